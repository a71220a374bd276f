package com.tool.audio.data

/**
 * What DgNormal shows: the message, the confirm (btnText1) and cancel (btnText2) labels, and the
 * action each button runs after the dialog closes. A null action only closes the dialog.
 */
class DgMessageData(
    val content: String,
    val btnText1: String,
    val btnText2: String,
    val btn1Action: (() -> Unit)?,
    val btn2Action: (() -> Unit)?
)
