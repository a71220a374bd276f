package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

/**
 * content is one topic, in the shape of a topic-list row; it stays null unless the response fills
 * it.
 */
class TopicInfoResponse : BaseResponse() {
    var content: TopicResponse.TopicDTO? = null
}
