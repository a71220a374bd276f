package com.tool.audio.common.bean.eventbus;

/**
 * Payload of TAG_AUDIO_LIKE_STATE_CHANGE: the audio, its like state (1 liked) and its new like count.
 */
public class ChangeAudioLikeStateBean {
    private long audio_id;
    private int audio_like_state;
    private long collect_num;

    public ChangeAudioLikeStateBean(long audio_id, int audio_like_state, long collect_num) {
        this.audio_id = audio_id;
        this.audio_like_state = audio_like_state;
        this.collect_num = collect_num;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public int getAudio_like_state() {
        return audio_like_state;
    }

    public long getCollect_num() {
        return collect_num;
    }
}
