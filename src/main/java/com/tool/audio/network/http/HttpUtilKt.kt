/*
 * post builds the address and sends the RequestData's toString() as a JSON body through one lazily
 * created client. The answer reaches an HttpCallBack by posting onto the main looper. The reply
 * body is read and parsed on OkHttp's callback thread; only the choice between onSuccess and
 * onFailure runs on the main thread.
 */
package com.tool.audio.network.http

import android.os.Handler
import android.os.Looper
import com.tool.audio.config.Config
import com.tool.audio.data.RequestData
import com.tool.audio.framework.http.MovieApiModule
import com.tool.audio.framework.utils.system.MD5Helper

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import com.tool.audio.framework.http.bean.BodyOut

/**
 * JSON POSTs to the server for the feeds, on the same OkHttp setup as MovieApi.
 */
object HttpUtilKt {

    /**
     * Built on the first post and reused by every later one.
     */
    private val client: OkHttpClient by lazy { MovieApiModule.provideOkHttpClient() }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val JSON = MediaType.parse("application/json; charset=utf-8")

    /**
     * POSTs data as JSON to {Config.BASE_URL_STATIC}/api/v1/{path}/{key} (just /api/v1/{key} when
     * path is empty), e.g. "audio" + "list" is /api/v1/audio/list, "" + "recommend" is
     * /api/v1/recommend.
     */
    fun post(path: String, key: String, cb: HttpCallBack, data: RequestData) {
        // trimEnd('/') keeps a base address that ends in "/" from producing "//api/v1/".
        val url = Config.BASE_URL_STATIC.trimEnd('/') + "/api/v1/" +
                (if (path.isEmpty()) "" else "$path/") + key
        val request = Request.Builder()
            .url(url)
            .post(RequestBody.create(JSON, data.toString()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { cb.onFailure(call, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // A missing body becomes "", which fails parsing and is reported as not JSON.
                val text = response.body()?.string() ?: ""
                val json = try {
                    JSONObject(text)
                } catch (e: JSONException) {
                    null
                }
                mainHandler.post {
                    when {
                        // Only the JSON code field decides success; the HTTP status appears only
                        // in this not-JSON message.
                        json == null -> cb.onFailure(call, IOException("not JSON: HTTP " + response.code()))
                        // Any other code fails with the reply's message; optString gives "" when
                        // the reply has none.
                        json.optInt("code") == BodyOut.CODE_SUCCESS -> cb.onSuccess(json)
                        else -> cb.onFailure(call, IOException(json.optString("message")))
                    }
                }
            }
        })
    }

    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    fun md5(str: String): String = MD5Helper.md5(str)
}
