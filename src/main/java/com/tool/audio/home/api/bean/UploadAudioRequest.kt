package com.tool.audio.home.api.bean

/**
 * Body of /api/v1/audio/save. audio_path and cover are the URLs the upload returned.
 */
class UploadAudioRequest {
    var audio_path: String? = null
    var cover: String? = null
    var title: String? = null
    var topic_id: Int = 0
    var introduction: String? = null
}
