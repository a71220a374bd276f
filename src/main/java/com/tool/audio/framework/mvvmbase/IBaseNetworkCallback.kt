package com.tool.audio.framework.mvvmbase

import io.reactivex.disposables.Disposable

/**
 * How a model reports a request back to its view model.
 */
interface IBaseNetworkCallback {
    /** Reply with code 10000. */
    fun success(json: BaseResponse)

    /** Reply with any other code. */
    fun error(json: BaseResponse)

    /** No reply: network or parse failure. */
    fun failure(e: Throwable)

    /** The request's Disposable, so the owner can cancel it. */
    fun untie(disposable: Disposable)
}
