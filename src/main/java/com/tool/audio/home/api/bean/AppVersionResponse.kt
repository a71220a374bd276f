package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

/**
 * Reply of the version check; nothing reads more than the envelope.
 */
class AppVersionResponse : BaseResponse()
