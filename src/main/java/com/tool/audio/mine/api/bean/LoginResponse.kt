package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

/**
 * The logged-in user, token included.
 */
class LoginResponse : BaseResponse() {
    var content: UserInfoResponse.UserInfoDTO? = null
}
