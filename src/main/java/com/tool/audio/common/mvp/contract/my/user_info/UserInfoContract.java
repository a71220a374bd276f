package com.tool.audio.common.mvp.contract.my.user_info;

import com.tool.audio.framework.http.bean.BodyOut;

/**
 * 编辑用户信息、绑定微信
 */
public interface UserInfoContract {

    interface View {

        void backEditUserInfo(BodyOut bodyOut);

        void backEditUserInfoError();

        /**
         * Only screens that bind WeChat need these two.
         */
        default void backWeChatBind(BodyOut bodyOut) {
        }

        default void backWeChatBindError() {
        }
    }

    interface Presenter<T> {

        /**
         * Empty fields are not sent.
         */
        void sendEditUserInfo(String avatar, String nickname, String sex, String signature);

        void sendWeChatBind(String openId, String name, String avatar);
    }
}
