package com.tool.audio.framework.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view used as a button (e.g. the title bar's back arrow), with a click listener that takes
 * no view.
 */
class ClickImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    // A Kotlin interface, so a lambda passed to setOnClickListener still means View.OnClickListener.
    interface OnClickListener {
        fun onClick()
    }

    fun setOnClickListener(listener: OnClickListener) {
        setOnClickListener { listener.onClick() }
    }
}
