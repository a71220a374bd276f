package com.tool.audio.home.event

/**
 * Posted after a work is published, so the Mine tab reloads its works list.
 */
class UploadAudioEvent
