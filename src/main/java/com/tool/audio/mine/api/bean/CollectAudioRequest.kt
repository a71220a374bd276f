package com.tool.audio.mine.api.bean

/**
 * s_type is 1 to like the audio and 0 to take the like back.
 */
class CollectAudioRequest {
    var audio_id: Int = 0
    var s_type: Int = 0
}
