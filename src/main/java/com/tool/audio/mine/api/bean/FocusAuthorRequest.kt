package com.tool.audio.mine.api.bean

/**
 * s_type is 1 to follow the author and 0 to unfollow.
 */
class FocusAuthorRequest {
    var author_id: Int = 0
    var s_type: Int = 0
}
