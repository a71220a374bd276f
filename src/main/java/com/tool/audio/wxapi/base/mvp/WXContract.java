package com.tool.audio.wxapi.base.mvp;

/**
 * WeChat OAuth steps: get token, check token, refresh token, get user info. Each answer is the raw
 * JSON text of WeChat's reply, with the values the chain carries on.
 */
public interface WXContract {

    interface View {

        void backGetToken(String backData);

        void backGetTokenError();

        void backCheckToken(String backData, String openId, String accessToken, String refreshToken, String scope);

        void backCheckTokenError();

        void backRefreshToken(String backData, String openId, String accessToken, String refreshToken, String scope);

        void backRefreshTokenError();

        void backGetUserInfo(String backData, String openId, String accessToken, String refreshToken, String scope);

        void backGetUserInfoError();
    }

    interface Presenter<T> {

        void sendGetToken(String code);

        void sendRefreshToken(String openId, String accessToken, String refreshToken, String scope);

        void sendCheckToken(String openId, String accessToken, String refreshToken, String scope);

        void sendGetUserInfo(String openId, String accessToken, String refreshToken, String scope);
    }
}
