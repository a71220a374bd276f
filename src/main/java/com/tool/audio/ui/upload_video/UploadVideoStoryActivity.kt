/*
 * Publishes a recorded audio file, whose local path arrives in the launching Intent, together with
 * a cover image, title, topic and content text. The image is picked through the shared ImagePicker
 * and uploaded at once with type 2, and the server URL it gets back is kept as a tag on ivImg. The
 * topic comes back from ChooseTopicActivity as an activity result. Publishing validates the form,
 * uploads the audio with type 3 if no server URL is cached, and then sends the info upload. A
 * success or an in-review reply closes the recording page and this screen.
 */
package com.tool.audio.ui.upload_video

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.databinding.DataBindingUtil

import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.lzy.imagepicker.view.CropImageView
import com.tool.audio.R
import com.tool.audio.common.bean.PictureUploadBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.EventBusUtil
import com.tool.audio.common.mvp.contract.PictureUploadContract
import com.tool.audio.common.mvp.contract.UploadAudioInfoContract
import com.tool.audio.common.mvp.presenter.PictureUploadPresenter
import com.tool.audio.common.mvp.presenter.UploadAudioInfoPresenter
import com.tool.audio.common.utils.ImageDisplayHelper
import com.tool.audio.data.DgMessageData
import com.tool.audio.databinding.ActivityUploadVideoStoryBinding
import com.tool.audio.framework.base.BaseActivity
import com.tool.audio.framework.crash.system_change_support.GetPathFromUri4kitkat
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.view.ClickImageView
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.home.event.UploadAudioEvent
import com.tool.audio.home.ui.ChooseTopicActivity
import com.tool.audio.ui.dialog.DgNormal
import com.tool.audio.ui.my.user_info.GlideImageLoader

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.ArrayList

/**
 * @exception description:上传视频/故事页面
 *
 */
open class UploadVideoStoryActivity : BaseActivity(), UploadAudioInfoContract.View, PictureUploadContract.View {

    /**
     * Both presenters are created in attachViewForPresenter and cleared in detachViewForPresenter.
     * Every upload path checks them for null first and does nothing, without showing Loading, when
     * they are missing.
     */
    private var uploadAudioInfoPresenter: UploadAudioInfoPresenter? = null
    private var pictureUploadPresenter: PictureUploadPresenter? = null

    //传过来的录音文件本地路径
    private var audioFilePath: String? = null
    //上传至服务器的录音文件线上地址
    protected var audioFilePathOfServer: String? = null

    /**
     * Assigned in initView. showChooseTopicLayout, initEvent and every result callback read it, so
     * any of them running before initView would throw UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ActivityUploadVideoStoryBinding

    //话题id
    protected var topic_id: Long = TypeConstant.NO_RESULT_LONG
    //话题名称
    protected var topic_name: String? = "尚未选择话题"


    override fun attachViewForPresenter() {
        uploadAudioInfoPresenter = UploadAudioInfoPresenter()
        uploadAudioInfoPresenter?.attachView(this)

        pictureUploadPresenter = PictureUploadPresenter()
        pictureUploadPresenter?.attachView(this)
    }

    override fun detachViewForPresenter() {
        uploadAudioInfoPresenter?.detachView()
        pictureUploadPresenter?.detachView()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Has to come after setContentView, because it writes into binding.tvTopicName.
        showChooseTopicLayout()

    }

    override fun initData() {
        if (intent != null) {
            audioFilePath = intent.getStringExtra(KEY_AUDIO_FILE_PATH)
        }

        // With no path there is nothing to publish, so the screen closes. The return also skips
        // initImagePicker.
        if (StringHelper.isEmpty(audioFilePath)) {
            TypeConstant.showHintDialog("传过来的音频文件路径为空，即将关闭界面")
            finish()
            return
        }

        initImagePicker()
    }

    override fun initEvent() {

        binding.viewTitleBack.setOnClickListener(object : ClickImageView.OnClickListener {
            override fun onClick() {
                // Goes through onBackPressed so that the title back button shows the same discard
                // confirmation as the system back key.
                onBackPressed()
            }
        })

        //选择图片图层
        binding.layoutChooseImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                selectPicture()
            }
        })

        //话题选择图层
        binding.layoutChooseTopicName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                // Reuses the topic screen's constant as the request code. onActivityResult
                // recognises topic results by resultCode being equal to that constant, not by
                // requestCode.
                startActivityForResult(Intent(mContext, ChooseTopicActivity::class.java), ChooseTopicActivity.KEY_REQUEST_RESULT_CODE)
            }
        })

        //发布
        binding.btnPublish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                //0.先拿到图片地址，如果为空，则终止
                if (StringHelper.isEmpty(binding.ivImg.getTag(binding.ivImg.id)?.toString())) {
                    TypeConstant.showHintDialog("请先选择图片")
                    return
                }
                //1.判断标题
                if (StringHelper.isEmpty(binding.editTitle.text.toString())) {
                    TypeConstant.showHintDialog("标题不能为空")
                    return
                }
                //2.判断话题
                if (topic_id == TypeConstant.NO_RESULT_LONG) {
                    TypeConstant.showHintDialog("请先选择话题")
                    return
                }
                //3.判断内容
                if (StringHelper.isEmpty(binding.editContent.text.toString())) {
                    TypeConstant.showHintDialog("请输入内容")
                    return
                }

                // audioFilePathOfServer is cached after the first audio upload succeeds. If the
                // info upload later fails, tapping publish again sends only the info and does not
                // upload the file again.
                if (StringHelper.isEmpty(audioFilePathOfServer)) {
                    uploadAudioFile()
                } else {
                    uploadAudioInfo()
                }
            }
        })

    }


    /**
     * 录音文件上传
     */

    private fun uploadAudioFile() {
        // If audioFilePath is null, the !! throws inside the try and file stays null, so the null
        // check below shows a dialog instead of crashing.
        var file: File? = null
        try {
            file = File(audioFilePath!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (file == null) {
            TypeConstant.showHintDialog("录音文件为空")
            return
        }
        if (!file.exists()) {
            TypeConstant.showHintDialog("录音文件不存在")
            return
        }
        if (pictureUploadPresenter != null) {
            Loading.show(mContext)
            // Type 3 marks this as the audio upload, so backPictureUpload stores the returned URL
            // and then chains into uploadAudioInfo.
            pictureUploadPresenter?.sendPictureUpload(File(audioFilePath!!), 3)
        }
    }

    /**
     * 音频信息上传
     */
    private fun uploadAudioInfo() {
        if (uploadAudioInfoPresenter != null) {
            Loading.show(mContext)
            // The title, content, topic and image tag are read when this runs. After an audio
            // upload this is the moment the upload finishes, so edits made while it was running
            // are included.
            uploadAudioInfoPresenter?.sendUploadAudioInfo(audioFilePathOfServer,
                binding.ivImg.getTag(binding.ivImg.id)?.toString(), binding.editTitle.text.toString(), topic_id, binding.editContent.text.toString())
        }
    }


    /**
     * 展示话题选择图层状态
     */

    protected fun showChooseTopicLayout() {
        // NO_RESULT_LONG is the marker for "no topic chosen". It is also what the publish check
        // compares against.
        if (topic_id == TypeConstant.NO_RESULT_LONG) {
            binding.tvTopicName.text = "尚未选择话题"
        } else {
            binding.tvTopicName.text = StringHelper.notNull(topic_name)
        }
    }


    /**
     * 图片选择库
     *
     */
    protected fun initImagePicker() {
        // ImagePicker is a singleton, so these settings stay in effect for every other screen that
        // uses it. Crop is off, so the 500-pixel focus and output sizes only matter if cropping is
        // switched on elsewhere.
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = GlideImageLoader() //设置图片加载器
        imagePicker.isShowCamera = false //显示拍照按钮
        imagePicker.isMultiMode = false //选多张 多选
        imagePicker.isCrop = false //设置剪切
        imagePicker.isSaveRectangle = true //剪切 是否按矩形区域剪切
        imagePicker.selectLimit = 1 //选几张
        imagePicker.style = CropImageView.Style.RECTANGLE //剪切 裁剪框的形状 方形
        imagePicker.focusWidth = 500 //剪切 裁剪的长宽  像素
        imagePicker.focusHeight = 500
        imagePicker.outPutX = 500  //剪切 保存的文件长宽 像素
        imagePicker.outPutY = 500

    }

    fun selectPicture() {
        val imagePicker = ImagePicker.getInstance()
        // Applies the single-image limit again on the shared instance just before opening the
        // grid. This keeps it in place even if the limit was changed after initImagePicker ran.
        imagePicker.selectLimit = 1 //选几张
        val intent = Intent(this, ImageGridActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_SELECT)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        TypeConstant.printLog("选择回来$requestCode== $resultCode${data ?: ""}")
        super.onActivityResult(requestCode, resultCode, data)
        // The branch is chosen by resultCode. Image results carry ImagePicker's item code, and
        // topic results carry ChooseTopicActivity.KEY_REQUEST_RESULT_CODE.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {// result_code=1004
            //选择图片
            if (requestCode == REQUEST_CODE_SELECT) {
                if (data == null) {
                    TypeConstant.showHintDialog("获取不到手机的照片")
                    return
                }
                try {
                    // The cast is unchecked. A ClassCastException or a failure while resolving the
                    // path is caught by the outer try and only logged. Only the first selected
                    // image is used.
                    val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>? //被选择的图片列表
                    if (images != null && images.size > 0) {
                        TypeConstant.printLog("照片的地址:" + GetPathFromUri4kitkat.getPath(mContext, images[0].uri))
                        var file: File? = null
                        try {
                            file = File(GetPathFromUri4kitkat.getPath(mContext, images[0].uri)) //照片地址
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (file == null) {
                            TypeConstant.showHintDialog("路径转File失败")
                            return
                        }
                        // Type 2 tells backPictureUpload to show the image and store its URL as
                        // the ivImg tag.
                        if (pictureUploadPresenter != null) {
                            Loading.show(mContext)
                            pictureUploadPresenter?.sendPictureUpload(file, 2)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                TypeConstant.printLog("不是选择图片请求")
            }
        } else if (resultCode == ChooseTopicActivity.KEY_REQUEST_RESULT_CODE && data != null) {
            // The topic id arrives as an Int and is widened to Long. If the extra is missing, it
            // falls back to TypeConstant.NO_RESULT converted to Long.
            topic_id = data.getIntExtra("TOPIC_ID", TypeConstant.NO_RESULT).toLong()
            topic_name = data.getStringExtra("TOPIC_NAME")
            showChooseTopicLayout()
        }
    }

    /**
     * s_type echoes the second argument given to sendPictureUpload: 2 for the cover image, 3 for
     * the audio file. Any other value is parsed but ignored. Loading is closed first in every
     * case.
     */
    override fun backPictureUpload(bodyOut: BodyOut, s_type: Int) {
        Loading.close()
        if (bodyOut.isSuccess) {
            val bean = JacksonUtils.parseObject(bodyOut.data, PictureUploadBean::class.java)
            if (bean != null) {
                when (s_type) {
                    2 -> {
                        ImageDisplayHelper.displayVideoImg(binding.ivImg, bean.file_url)
                        // This tag is the state that the publish check reads and that
                        // uploadAudioInfo sends as the image address.
                        binding.ivImg.setTag(binding.ivImg.id, bean.file_url)
                    }

                    3 -> {
                        // The URL is stored before the info upload so that a retry after an info
                        // failure skips re-uploading the audio.
                        audioFilePathOfServer = bean.file_url
                        uploadAudioInfo()
                    }

                }
            } else {
                TypeConstant.showHintDialog("json解析出错")
            }
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }

    override fun backPictureUploadError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    override fun backUploadAudioInfo(bodyOut: BodyOut) {
        Loading.close()
        // The server's message is shown for every response, whether or not it succeeded.
        TypeConstant.showHintDialog(bodyOut)

        if (bodyOut.isSuccess) {
            EventBusUtil.postCloseAudioRecordPageEvent()
            EventBus.getDefault().post(UploadAudioEvent())
            finish()
        } else if (bodyOut.isUploadAudioInReview) {
            EventBusUtil.postCloseAudioRecordPageEvent()
            EventBus.getDefault().post(UploadAudioEvent())
            finish()
        }
    }

    override fun backUploadAudioInfoError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    override fun onBackPressed() {
        // super.onBackPressed is called only inside the dialog's first callback, after the
        // close-recording event is posted. Back therefore never leaves the screen without
        // confirmation, and the second button's null callback only dismisses the dialog.
        val data = DgMessageData("取消会丢失已录制的内容，请谨慎操作", "依然取消", "我再想想", {
            EventBusUtil.postCloseAudioRecordPageEvent()
            super.onBackPressed()
        }, null)
        val dgNormal = DgNormal(data, this)
        dgNormal.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_video_story
    }

    companion object {

        private const val KEY_AUDIO_FILE_PATH = "KEY_AUDIO_FILE_PATH"

        /**
         * Checked only inside the ImagePicker result branch, to tell image-grid results apart from
         * other requests that return the same result code.
         */
        private const val REQUEST_CODE_SELECT = 2000

        /**
         * Puts the local audio path under KEY_AUDIO_FILE_PATH, which initData reads. A blank path
         * makes the screen close itself straight away.
         */
        fun actionStart(context: Context, audioFilePath: String) {
            val intent = Intent(context, UploadVideoStoryActivity::class.java)
            intent.putExtra(KEY_AUDIO_FILE_PATH, audioFilePath)
            context.startActivity(intent)
        }

    }

}
