package com.tool.audio.common.bean.eventbus;

/**
 * Payload of TAG_FOLLOW_STATE_CHANGE: the author and the follow state (1 followed, 0 not).
 */
public class ChangeFollowStateBean {
    private long author_id;
    private int author_follow_State;

    public ChangeFollowStateBean(long author_id, int author_follow_State) {
        this.author_id = author_id;
        this.author_follow_State = author_follow_State;
    }

    public long getAuthor_id() {
        return author_id;
    }

    public int getAuthor_follow_State() {
        return author_follow_State;
    }
}
