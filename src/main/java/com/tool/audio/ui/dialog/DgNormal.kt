package com.tool.audio.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import com.tool.audio.R
import com.tool.audio.data.DgMessageData

/**
 * A message with a confirm and a cancel button, both taken from DgMessageData. Either button
 * closes the dialog and then runs its action.
 */
class DgNormal(private val data: DgMessageData, context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dg_normal)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<TextView>(R.id.tv_dg_content).text = data.content
        val btnConfirm = findViewById<TextView>(R.id.btn_dg_confirm)
        btnConfirm.text = data.btnText1
        btnConfirm.setOnClickListener {
            dismiss()
            data.btn1Action?.invoke()
        }
        val btnCancel = findViewById<TextView>(R.id.btn_dg_cancel)
        btnCancel.text = data.btnText2
        btnCancel.setOnClickListener {
            dismiss()
            data.btn2Action?.invoke()
        }
    }
}
