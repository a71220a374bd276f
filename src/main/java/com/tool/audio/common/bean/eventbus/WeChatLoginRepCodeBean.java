package com.tool.audio.common.bean.eventbus;

/**
 * Payload of TAG_WE_CHAT_LOGIN_REP_CODE: the code WeChat's authorization returned.
 */
public class WeChatLoginRepCodeBean {
    private String repCode;

    public WeChatLoginRepCodeBean(String repCode) {
        this.repCode = repCode;
    }

    public String getRepCode() {
        return repCode;
    }
}
