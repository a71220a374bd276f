package com.tool.audio.ui.comment

import android.view.View

/**
 * OpenCommentDialog 把列表加载、发布评论、点赞和取消点赞交给调用方完成
 */
interface OpenCommentDialogListener {
    //获取第一页一级评论
    fun getFirstComment(page_last_comment_id: String)

    //发布一级评论
    fun startCommentFirstLevel(content: String)

    //点赞
    fun sendCommentLike(comment_user_id: String, comment_id: String, level: Int)

    //发布二级评论
    fun startCommentSecondLevel(content: String, p_user_id: String, p_id: String)

    //取消点赞
    fun sendCancelCommentLike(comment_id: String, level: Int)

    //获取一级评论下的二级评论
    fun getSecondCommentByFirstLevelId(p_user_id: String, p_id: String, page_last_comment_id: String)

    //删除评论
    fun sendDelComment(comment_id: String, level: Int, content: String, view: View, isMySelf: Boolean)
}
