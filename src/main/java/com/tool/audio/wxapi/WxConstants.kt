package com.tool.audio.wxapi

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * WeChat settings: the app's id and secret (placeholders to fill in), the shared SDK instance and
 * the WeChat web API base URL.
 */
object WxConstants {
    const val APP_ID = "YOUR_WX_APP_ID"
    const val APP_SECRET = "YOUR_WX_APP_SECRET"

    var api: IWXAPI? = null

    /**
     * Base of the OAuth calls (sns/...), without a trailing "/".
     */
    @JvmField
    var WX_API_BASE = "https://api.weixin.qq.com"
}
