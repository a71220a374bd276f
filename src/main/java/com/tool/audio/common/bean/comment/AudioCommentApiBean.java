package com.tool.audio.common.bean.comment;

import java.util.List;

/**
 * One page of an audio's comments with the audio's comment total.
 */
public class AudioCommentApiBean {
    private List<AudioCommentBean> list;
    private long total_number;

    public List<AudioCommentBean> getList() {
        return list;
    }

    public void setList(List<AudioCommentBean> list) {
        this.list = list;
    }

    public long getTotal_number() {
        return total_number;
    }

    public void setTotal_number(long total_number) {
        this.total_number = total_number;
    }
}
