package com.tool.audio.network.http

import okhttp3.Call
import org.json.JSONObject
import java.io.IOException

/**
 * Answer of HttpUtilKt.post, delivered on the main thread.
 */
open class HttpCallBack {

    /**
     * The whole reply envelope of a successful request (code 10000).
     */
    open fun onSuccess(json: JSONObject) {
    }

    /**
     * No reply, a reply that is not JSON, or a code other than 10000 (e carries the message).
     */
    open fun onFailure(call: Call?, e: IOException?) {
        e?.printStackTrace()
    }
}
