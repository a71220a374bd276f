package com.tool.audio.framework.mvvmbase

/**
 * The server's reply envelope {"code", "message", "content"}; subclasses add their content.
 * Code 10000 is success.
 */
open class BaseResponse {
    var code: Int = 0
    var message: String = ""

    /**
     * Client-only tag set by the model, so one callback can tell replies apart. Not in the JSON.
     */
    @Transient
    var responseName: String = ""
}
