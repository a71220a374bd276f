package com.tool.audio.mine.api.bean

/**
 * Null fields are left out of the request body, so only the fields set are changed.
 */
class ModifyUserInfoRequest {
    var author_name: String? = null
    var gender: String? = null
    var author_avatar: String? = null
    var introduction: String? = null
}
