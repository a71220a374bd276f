package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

/**
 * One page of an author's posts. total_number counts all of them, not just this page.
 */
class GetDynamicResponse : BaseResponse() {
    class GetDynamicDTO {
        class ListDTO {
            var audio_id: Int = 0
            var author_id: Int = 0
            var title: String? = null
            var introduction: String? = null
            var cover: String? = null
            var audio_path: String? = null
        }

        var total_number: Int = 0
        var list: List<ListDTO>? = null
    }

    var content: GetDynamicDTO? = null
}
