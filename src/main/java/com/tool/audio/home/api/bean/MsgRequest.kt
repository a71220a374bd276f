package com.tool.audio.home.api.bean

/**
 * Body of /api/v1/sys_message.
 */
class MsgRequest {
    var p: Int = 1
}
