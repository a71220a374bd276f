package com.tool.audio.mine.api.bean

/**
 * WeChat's user info reply. It comes from WeChat, so it has no code/message envelope.
 */
class WxInfoResponse {
    var openid: String? = null
    var nickname: String? = null
    var sex: Int = 0
    var headimgurl: String? = null
    var unionid: String? = null
}
