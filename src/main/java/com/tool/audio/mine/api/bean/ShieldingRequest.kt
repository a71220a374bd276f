package com.tool.audio.mine.api.bean

/**
 * s_type is 1 to hide the author's posts (屏蔽) and 2 to block the author (拉黑).
 */
class ShieldingRequest {
    var author_id: Int = 0
    var s_type: Int = 0
}
