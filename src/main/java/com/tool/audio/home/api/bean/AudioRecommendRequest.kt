package com.tool.audio.home.api.bean

/**
 * Body of /api/v1/recommend.
 */
class AudioRecommendRequest {
    var p: Int = 1
}
