package com.tool.audio.home.api.bean

/**
 * Body of /api/v1/topic/info.
 */
class TopicInfoRequest {
    var topic_id: Int = 0
}
