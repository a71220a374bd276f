/*
 * Reuses the publish page of UploadVideoStoryActivity for an existing work. initData reads the id
 * and loads the work through AudioInfoPresenter. backAudioInfo then writes the cover, title,
 * topic, introduction and audio path into the inherited views and fields. attachViewForPresenter
 * and detachViewForPresenter call super first, so the base page's own setup still runs alongside
 * AudioInfoPresenter.
 */
package com.tool.audio.mine.ui

import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.mvp.contract.AudioInfoContract
import com.tool.audio.common.mvp.presenter.AudioInfoPresenter
import com.tool.audio.common.utils.ImageDisplayHelper
import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.ui.upload_video.UploadVideoStoryActivity

/**
 * 重新编辑作品: the publish page filled with a work loaded by the extra "KEY_AUDIO_ID" (any Number).
 * The work's audio is already on the server, so publishing only sends the info again with its
 * audio path.
 */
open class VideoContentEditActivity : UploadVideoStoryActivity(), AudioInfoContract.View {

    private var audioInfoPresenter: AudioInfoPresenter? = null

    override fun attachViewForPresenter() {
        super.attachViewForPresenter()
        audioInfoPresenter = AudioInfoPresenter()
        audioInfoPresenter?.attachView(this)
    }

    override fun detachViewForPresenter() {
        super.detachViewForPresenter()
        audioInfoPresenter?.detachView()
    }

    override fun initData() {
        // as? Number accepts both an Int and a Long extra. A missing extra, or one of another
        // type, falls back to NO_RESULT_LONG and closes the page.
        val audioId = (intent.extras?.get("KEY_AUDIO_ID") as? Number)?.toLong() ?: TypeConstant.NO_RESULT_LONG
        if (audioId == TypeConstant.NO_RESULT_LONG) {
            TypeConstant.showHintDialog("获取不到作品ID，即将关闭界面")
            finish()
            return
        }
        // The inherited picker is prepared, and the loading dialog opened, only once a usable id
        // is known.
        initImagePicker()
        Loading.show(mContext)
        audioInfoPresenter?.sendAudioInfo(audioId)
    }

    override fun backAudioInfo(bodyOut: BodyOut) {
        Loading.close()
        if (bodyOut.isSuccess) {
            val bean = JacksonUtils.parseObject(bodyOut.data, AudioItemData::class.java)
            if (bean != null) {
                ImageDisplayHelper.displayVideoImg(binding.ivImg, bean.cover)
                // The server cover address is kept on the image view as a tag, using the view's
                // own id as the key, beside the picture shown.
                binding.ivImg.setTag(binding.ivImg.id, bean.cover)
                binding.editTitle.setText(bean.title)
                topic_id = bean.topic_id
                topic_name = bean.topic_name
                // Called after topic_id and topic_name are set, so the layout shows the loaded
                // topic.
                showChooseTopicLayout()
                binding.editContent.setText(bean.introduction)
                // Holds the server path of the work's audio for the inherited publish step.
                audioFilePathOfServer = bean.audio_path
            } else {
                TypeConstant.showHintDialog("json解析出错")
            }
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }

    override fun backAudioInfoError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }
}
