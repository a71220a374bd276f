package com.tool.audio.mine.api.bean

/**
 * Phone binding fills mobile and verify_code, WeChat binding the three wx_ fields. Null fields are
 * left out of the request body.
 */
class BindRequest {
    var mobile: String? = null
    var verify_code: String? = null
    var wx_openid: String? = null
    var wx_name: String? = null
    var wx_avatar: String? = null
}
