package com.tool.audio.wxapi.utils

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tool.audio.wxapi.WxConstants

/**
 * Sending to WeChat: a web page to a friend or to Moments.
 */
object WXShareHelper {

    /**
     * The shared SDK instance; registered here when no login page has done it yet.
     */
    fun getApi(context: Context): IWXAPI {
        return WxConstants.api ?: WXAPIFactory.createWXAPI(context, WxConstants.APP_ID, false).also {
            it.registerApp(WxConstants.APP_ID)
            WxConstants.api = it
        }
    }

    /**
     * @param toFriend true: a chat (WXSceneSession); false: Moments (WXSceneTimeline)
     */
    fun shareAudio(activity: Activity?, url: String, title: String, desc: String, toFriend: Boolean) {
        val message = WXMediaMessage(WXWebpageObject(url))
        message.title = title
        message.description = desc
        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        req.scene = if (toFriend) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        getApi(activity ?: return).sendReq(req)
    }
}
