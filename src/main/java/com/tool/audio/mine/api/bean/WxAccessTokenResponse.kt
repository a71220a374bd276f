package com.tool.audio.mine.api.bean

/**
 * WeChat's OAuth token reply. It comes from WeChat, so it has no code/message envelope.
 */
class WxAccessTokenResponse {
    var access_token: String? = null
    var expires_in: Int = 0
    var refresh_token: String? = null
    var openid: String? = null
    var scope: String? = null
    var unionid: String? = null
}
