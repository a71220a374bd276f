package com.tool.audio.common.bean.eventbus;

/**
 * Payload of TAG_START_OPEN_COMMENT_DIALOG_EVENT: the audio whose comments open and its comment
 * total.
 */
public class StartOpenCommentDialogBean {
    private long audio_id;
    private long total_comment_num;

    public StartOpenCommentDialogBean(long audio_id, long total_comment_num) {
        this.audio_id = audio_id;
        this.total_comment_num = total_comment_num;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public long getTotal_comment_num() {
        return total_comment_num;
    }
}
