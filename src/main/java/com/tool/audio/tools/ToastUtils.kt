package com.tool.audio.tools

import android.widget.Toast

import com.tool.audio.App

/**
 * Short toasts on the application context.
 */
object ToastUtils {
    private var mToast: Toast? = null

    fun showToast(msg: String?) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the toast of the previous showSingleToast if it is still showing.
     */
    fun showSingleToast(msg: String?) {
        mToast?.cancel()
        mToast = Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT)
        mToast?.show()
    }
}
