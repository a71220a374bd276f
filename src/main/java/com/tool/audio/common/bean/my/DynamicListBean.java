package com.tool.audio.common.bean.my;

import java.util.List;

/**
 * One page of an author's works with the author's work total.
 */
public class DynamicListBean {
    private List<MyWorkItemBean> list;
    private long total_number;

    public List<MyWorkItemBean> getList() {
        return list;
    }

    public void setList(List<MyWorkItemBean> list) {
        this.list = list;
    }

    public long getTotal_number() {
        return total_number;
    }

    public void setTotal_number(long total_number) {
        this.total_number = total_number;
    }
}
