package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

/**
 * One page of an audio's comments. total_number counts every comment, not just this page.
 */
class AudioCommentsResponse : BaseResponse() {
    class AudioCommentsDTO {
        var total_number: Int = 0
        var list: List<AddCommentsResponse.AddCommentsDTO>? = null
    }

    var content: AudioCommentsDTO? = null
}
