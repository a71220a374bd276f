package com.tool.audio.mine.event

/**
 * Posted after a login succeeds (EventBusUtil.postLoginSuccessEvent).
 */
class LoginSuccessEvent
