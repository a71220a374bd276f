package com.tool.audio.ui.home.video_content_read

import android.content.Intent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tool.audio.common.bean.UserInfoData
import com.tool.audio.framework.utils.system.LoginStateController
import com.tool.audio.mine.ui.LoginActivity
import com.tool.audio.ui.comment.widget.InputTextMsgDialog

/**
 * 打开评论输入框前的登录检查：已登录时弹出输入框，发送的内容作为一级评论发布；未登录时打开登录页。
 * position and item name the comment being answered; only first-level comments are sent, so
 * they are not read.
 */
class InitInputTextMsgDialogLoginListener(
    private val activity: BaseCommentActivity,
    position: Int,
    item: MultiItemEntity?
) : LoginStateController.LoginStateBaseListener {

    override fun login(userInfoData: UserInfoData?) {
        val dialog = InputTextMsgDialog(activity) { msg -> activity.actionPublishFirstComment(msg) }
        // Kept by the activity, which closes it when the keyboard hides or a new one opens.
        activity.inputTextMsgDialog = dialog
        dialog.show()
    }

    override fun noLogin() {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }
}
