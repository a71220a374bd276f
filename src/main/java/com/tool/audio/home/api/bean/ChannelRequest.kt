package com.tool.audio.home.api.bean

/**
 * Body of /api/v1/channel/list; it carries no fields.
 */
class ChannelRequest
