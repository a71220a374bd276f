package com.tool.audio.home.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.tool.audio.R

/**
 * The "more" menu of an author's profile: 屏蔽 and 拉黑用户. A tap hands its label to
 * iMorePopupWindow and closes the menu; a tap outside only closes it.
 */
class MorePopupWindow(context: Context) : PopupWindow(context) {

    interface IMorePopupWindow {
        fun switchType(str: String)
    }

    var iMorePopupWindow: IMorePopupWindow? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.home_popup_window_more, null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        for (id in intArrayOf(R.id.tv_shielding, R.id.tv_black_list)) {
            val item = contentView.findViewById<TextView>(id)
            item.setOnClickListener {
                dismiss()
                iMorePopupWindow?.switchType(item.text.toString())
            }
        }
    }
}
