package com.tool.audio.mine.api.bean

/**
 * Phone login fills account and verify_code, WeChat login the three wx_ fields. Null fields are
 * left out of the request body.
 */
class LoginRequest {
    var account: String? = null
    var verify_code: String? = null
    var wx_openid: String? = null
    var wx_name: String? = null
    var wx_avatar: String? = null
}
