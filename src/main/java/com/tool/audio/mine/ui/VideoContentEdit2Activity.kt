package com.tool.audio.mine.ui

/**
 * The re-edit page opened below API 33; it is the same screen as VideoContentEditActivity.
 */
class VideoContentEdit2Activity : VideoContentEditActivity()
