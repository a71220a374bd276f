package com.tool.audio.home.api.bean

/**
 * Body of /api/v1/topic: the page to fetch.
 */
class TopicRequest {
    var p: Int = 1
}
