package com.tool.audio.home.event

/**
 * Posted by ui/Main before the recorder opens; every feed pauses its playback on it.
 */
class PauseAudioEvent
