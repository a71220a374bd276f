package com.tool.audio.framework.http.bean;

/**
 * The server's reply {"code", "message", "content"}: code, apiMsg (message) and data (the raw JSON
 * text of content). The backend uses the same codes as the constants below.
 */
public class BodyOut {

    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 10000;
    /**
     * token 失效，需要重新登录
     */
    public static final int CODE_TOKEN_ERROR = 20001;
    /**
     * 已经关注了该用户
     */
    public static final int CODE_USER_ALREADY_FOLLOW = 20101;
    /**
     * 不能关注自己
     */
    public static final int CODE_FOLLOW_MY_SELF = 20102;
    /**
     * 已经点赞（收藏）过该音频
     */
    public static final int CODE_AUDIO_ALREADY_COLLECT = 20201;
    /**
     * 已经点赞过该评论
     */
    public static final int CODE_COMMENT_ALREADY_LIKE = 20202;
    /**
     * 该用户主页不可见
     */
    public static final int CODE_USER_NO_VISIT = 20301;
    /**
     * 音频已提交，正在审核中
     */
    public static final int CODE_UPLOAD_AUDIO_IN_REVIEW = 20401;

    private int code;
    private String apiMsg;
    private String data;

    public BodyOut() {
    }

    public BodyOut(int code, String apiMsg, String data) {
        this.code = code;
        this.apiMsg = apiMsg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getApiMsg() {
        return apiMsg;
    }

    public void setApiMsg(String apiMsg) {
        this.apiMsg = apiMsg;
    }

    /**
     * JSON text of content; "" when the reply had none.
     */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isTokenError() {
        return code == CODE_TOKEN_ERROR;
    }

    public boolean isTheUserIsAlreadyFollowCode() {
        return code == CODE_USER_ALREADY_FOLLOW;
    }

    public boolean isFollowMySelfCode() {
        return code == CODE_FOLLOW_MY_SELF;
    }

    public boolean isTheAudioIsAlreadyCollect() {
        return code == CODE_AUDIO_ALREADY_COLLECT;
    }

    public boolean isTheCommentIsAlreadyLike() {
        return code == CODE_COMMENT_ALREADY_LIKE;
    }

    public boolean isUserNoVisitCode() {
        return code == CODE_USER_NO_VISIT;
    }

    public boolean isUploadAudioInReview() {
        return code == CODE_UPLOAD_AUDIO_IN_REVIEW;
    }
}
