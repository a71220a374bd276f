package com.tool.audio.mine.api.bean

import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseResponse

/**
 * One audio, in the same shape as a feed item.
 */
class AudioInfoResponse : BaseResponse() {
    var content: AudioItemData? = null
}
