package com.tool.audio.home.api.bean

/**
 * Body of /api/v1/audio/list: a page of a topic's audios, or of the followed authors' audios when
 * topic_id is left 0.
 */
class AdioListRequest {
    var p: Int = 1
    var topic_id: Int = 0
}
