package com.tool.audio.mine.event

/**
 * Posted after logging out (EventBusUtil.postLoginOutEvent).
 */
class LogoutEvent
