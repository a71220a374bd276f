/*
 * Lets the logged-in user change avatar, nickname and sex, each saved on its own through
 * saveUserInfo. Nickname and sex go straight to saveUserInfo. The avatar takes a longer path:
 * ImagePicker returns the choice to onActivityResult, which turns it into a file path and uploads
 * it with PictureUploadPresenter, and backPictureUpload then saves the returned file_url. Every
 * save ends in backEditUserInfo, which stores the returned user and redraws from UserUtils. A
 * loading dialog opens before each upload or save and closes in the matching reply or error
 * callback.
 */
package com.tool.audio.mine.ui

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.tool.audio.R
import com.tool.audio.common.bean.PictureUploadBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.mvp.contract.PictureUploadContract
import com.tool.audio.common.mvp.contract.my.user_info.UserInfoContract
import com.tool.audio.common.mvp.presenter.PictureUploadPresenter
import com.tool.audio.common.mvp.presenter.my.user_info.UserInfoPresenter
import com.tool.audio.common.utils.ImageDisplayHelper
import com.tool.audio.common.utils.UserUtils
import com.tool.audio.common.widget.dialog.EditUserNickNameDialog
import com.tool.audio.databinding.ActivityUserInfoBinding
import com.tool.audio.framework.base.BaseActivity
import com.tool.audio.framework.crash.system_change_support.GetPathFromUri4kitkat
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.StatusUtils
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.ui.my.user_info.GlideImageLoader
import java.io.File

/**
 * 编辑资料: avatar (picked, uploaded, then saved), nickname (EditUserNickNameDialog) and sex. Each
 * change is saved at once with sendEditUserInfo and the returned user is stored.
 */
class UserInfoActivity : BaseActivity(), UserInfoContract.View, PictureUploadContract.View {

    companion object {
        /**
         * Matches the picker's answer to this request in onActivityResult.
         */
        private const val REQUEST_CODE_SELECT = 2000
    }

    private lateinit var binding: ActivityUserInfoBinding
    private var userInfoPresenter: UserInfoPresenter? = null
    private var pictureUploadPresenter: PictureUploadPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun attachViewForPresenter() {
        userInfoPresenter = UserInfoPresenter()
        userInfoPresenter?.attachView(this)
        pictureUploadPresenter = PictureUploadPresenter()
        pictureUploadPresenter?.attachView(this)
    }

    override fun detachViewForPresenter() {
        userInfoPresenter?.detachView()
        pictureUploadPresenter?.detachView()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        StatusUtils.setViewBarHeight(binding.viewStatusBar)
    }

    override fun initData() {
        // The page is drawn once here; after that it is redrawn only when a save succeeds.
        showUserInfo()
    }

    override fun initEvent() {
        binding.viewTitleBack.setOnClickListener { finish() }
        binding.layoutAvatar.setOnClickListener {
            if (DoubleClickHelper.isFastDoubleClick()) {
                TypeConstant.printFastDoubleClickLog()
                return@setOnClickListener
            }
            // The picker settings are written onto the shared instance before each launch: no
            // camera, single mode, no crop and a limit of one. So the result list holds at most
            // one image.
            val imagePicker = ImagePicker.getInstance()
            imagePicker.imageLoader = GlideImageLoader()
            imagePicker.isShowCamera = false
            imagePicker.isMultiMode = false
            imagePicker.isCrop = false
            imagePicker.selectLimit = 1
            startActivityForResult(Intent(this, ImageGridActivity::class.java), REQUEST_CODE_SELECT)
        }
        binding.layoutNickName.setOnClickListener {
            // The current name is null when no user is stored, and it is passed on as it is.
            val name = UserUtils.getUserInfo()?.author_name
            val dialog = EditUserNickNameDialog.newInstance(name)
            dialog.setOriginalUserNickName(name)
            dialog.setOnDialogDismissListener(object : EditUserNickNameDialog.OnDialogDismissListener {
                override fun onDismiss() {

                }

                override fun modifyNickName(str: String) {
                    saveUserInfo(null, str, null)
                }
            })
            dialog.showDialogByDefaultTag(supportFragmentManager)
        }
        // Sex is sent as the string "1" or "0". These are the same codes that showUserInfo
        // compares gender against.
        binding.tvSexMale.setOnClickListener { saveUserInfo(null, null, "1") }
        binding.tvSexFemale.setOnClickListener { saveUserInfo(null, null, "0") }
    }

    private fun showUserInfo() {
        // With no stored user, the page keeps its layout defaults.
        val userInfo = UserUtils.getUserInfo() ?: return
        ImageDisplayHelper.displayAvatar(binding.ivAvatar, userInfo.author_avatar)
        binding.tvUserName.text = userInfo.author_name
        // 0 女, 1 男: the current one is marked in the theme colour.
        val gray = ContextCompat.getColor(this, R.color.text_gray)
        val marked = ContextCompat.getColor(this, R.color.themes_color)
        // A gender that is neither 0 nor 1 leaves both labels gray.
        binding.tvSexMale.setTextColor(if (userInfo.gender == 1) marked else gray)
        binding.tvSexFemale.setTextColor(if (userInfo.gender == 0) marked else gray)
    }

    /**
     * Only the non-null field is changed on the server.
     */
    private fun saveUserInfo(avatar: String?, nickname: String?, sex: String?) {
        // The presenter is reached through apply on a nullable reference. When it is null, no
        // dialog appears and nothing is sent.
        userInfoPresenter?.apply {
            Loading.show(mContext)
            // This page always passes null as the fourth field.
            sendEditUserInfo(avatar, nickname, sex, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a picker answer carrying items, for this request code and with data, is handled.
        // Any other result is ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT && data != null) {
            @Suppress("UNCHECKED_CAST")
            val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
            if (images != null && images.size > 0) {
                // The picked item's uri is turned into a file path. On null, the hint is shown and
                // the method returns before any loading dialog is opened, so nothing needs
                // closing.
                val path = GetPathFromUri4kitkat.getPath(mContext, images[0].uri)
                if (path == null) {
                    TypeConstant.showHintDialog("路径转File失败")
                    return
                }
                pictureUploadPresenter?.apply {
                    Loading.show(mContext)
                    // Type 2: image.
                    sendPictureUpload(File(path), 2)
                }
            }
        }
    }

    override fun backPictureUpload(bodyOut: BodyOut, s_type: Int) {
        // The upload's dialog is closed first, because saveUserInfo opens a new one for the save
        // step.
        Loading.close()
        if (bodyOut.isSuccess) {
            // bodyOut.data is parsed into PictureUploadBean. A failed parse shows a hint and saves
            // nothing.
            val bean = JacksonUtils.parseObject(bodyOut.data, PictureUploadBean::class.java)
            if (bean != null) {
                saveUserInfo(bean.file_url, null, null)
            } else {
                TypeConstant.showHintDialog("json解析出错")
            }
        } else {
            // A successful upload shows no hint here; the hint appears later in backEditUserInfo,
            // once the save answers.
            TypeConstant.showHintDialog(bodyOut)
        }
    }

    override fun backPictureUploadError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    override fun backEditUserInfo(bodyOut: BodyOut) {
        Loading.close()
        TypeConstant.showHintDialog(bodyOut)
        if (bodyOut.isSuccess) {
            // The returned user replaces the stored one before the redraw, so showUserInfo reads
            // the saved values.
            UserUtils.setUserInfo(bodyOut.data)
            showUserInfo()
        }
    }

    override fun backEditUserInfoError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }
}
