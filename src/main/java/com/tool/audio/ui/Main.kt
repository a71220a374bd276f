/*
 * Hosts the app's two main tabs, a home fragment and the shared MyFragment instance, in one
 * container and switches between them with hide/show rather than replace, so each tab keeps its
 * state. On first run, initData shows a privacy dialog, and runtime permissions are requested only
 * after the user dismisses it; choosing exit kills the process instead. A comment panel inside the
 * layout, driven by BaseCommentActivity, is opened by an EventBus event that carries an audio id
 * and a comment count. The panel is closed by its outside area, its close icon or the back key.
 * Two back presses within 2000 ms close all activities and kill the process, and a token-error
 * event logs out a user who is logged in.
 */
package com.tool.audio.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.common.bean.UserInfoData
import com.tool.audio.common.bean.eventbus.StartOpenCommentDialogBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.BaseEventBusEvent
import com.tool.audio.common.widget.dialog.AccountAbnormalDialog
import com.tool.audio.common.widget.dialog.AppPrivateDialog
import com.tool.audio.common.widget.dialog.NoPostPermissionDialog
import com.tool.audio.framework.utils.shared_preferences.ThisAppLocalStorageManager
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.framework.utils.system.LoginStateController
import com.tool.audio.framework.utils.update_version.XUpdateUtils
import com.tool.audio.home.event.PauseAudioEvent
import com.tool.audio.home.ui.HomeFragment
import com.tool.audio.home.ui.RecordActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.tools.checkLogin
import com.tool.audio.ui.home.video_content_read.BaseCommentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class Main : BaseCommentActivity() {
    /**
     * Time in ms of the last back press that showed the exit hint. Starting at 0 means the first
     * press always shows the hint, because the current time minus 0 exceeds 2000.
     */
    private var exitTime: Long = 0
    /**
     * Begun when the activity is constructed and committed once in initView. A committed
     * transaction cannot be reused, so each later tab switch opens its own.
     */
    val mFt: FragmentTransaction = supportFragmentManager.beginTransaction()

    /**
     * 首页+我的   两个碎片
     */
    override fun initView() {
        // Local instance captured by both tab listeners below, so they hide and show this same
        // object.
        val homeFragment = HomeFragment()
        mFt.add(R.id.content_main, homeFragment)
        // A single static MyFragment instance is added here, and the "my" tab listener uses the
        // same object to call checkUpdate.
        mFt.add(R.id.content_main, MyFragment.sMyFragment)

        // Home tab: hides the shared fragment, shows home, and sets the icon pair to home selected
        // and "my" default.
        findViewById<LinearLayout>(R.id.btn_main).setOnClickListener {
            val ft = supportFragmentManager.beginTransaction()
            ft.hide(MyFragment.sMyFragment)
            ft.show(homeFragment)
            ft.commit()
            findViewById<ImageView>(R.id.btn_my_src).setImageResource(R.drawable.home_mind_default)
            findViewById<ImageView>(R.id.btn_main_src).setImageResource(R.drawable.home_selected)
        }

        findViewById<LinearLayout>(R.id.btn_my).setOnClickListener {
            val ft = supportFragmentManager.beginTransaction()
            ft.hide(homeFragment)
            ft.show(MyFragment.sMyFragment)
            ft.commit()
            findViewById<ImageView>(R.id.btn_my_src).setImageResource(R.drawable.home_mind_selected)
            findViewById<ImageView>(R.id.btn_main_src).setImageResource(R.drawable.home_default)

            // Runs on every switch to this tab, not only the first.
            MyFragment.sMyFragment.checkUpdate()
        }

        // Initial state: both fragments are added, but only home is visible, which matches the
        // home icon marked selected below.
        mFt.hide(MyFragment.sMyFragment)
        mFt.show(homeFragment)
        mFt.commit()
        findViewById<ImageView>(R.id.btn_main_src).setImageResource(R.drawable.home_selected)

        findViewById<ImageView>(R.id.btn_recor).setOnClickListener {

            // When checkLogin returns true, the tap is ignored and RecordActivity is not started.
            if (mContext!!.checkLogin()) {
                return@setOnClickListener
            }
            // Posted before RecordActivity opens, so subscribers can pause playback first.
            EventBus.getDefault().post(PauseAudioEvent())
            startActivity(
                Intent(
                    this@Main,
                    RecordActivity::class.java
                )
            )
        }

    }

    override fun initEvent() {
        findViewById<RelativeLayout>(R.id.rl_comment)
            .setOnClickListener {
                initInputTextMsgDialog(null, null, -1)
            }
        // The outside area and the close icon only hide the panel. Loaded comments and audio_id
        // stay, so reopening it for the same audio skips the reload in
        // onStartOpenCommentDialogEvent.
        findViewById<View>(R.id.layout_comment_outside)
            .setOnClickListener {
                findViewById<LinearLayout>(R.id.layout_comment_dialog).visibility =
                    View.GONE
            }
        findViewById<ImageView>(R.id.iv_close_dialog)
            .setOnClickListener {
                findViewById<LinearLayout>(R.id.layout_comment_dialog).visibility =
                    View.GONE
            }
    }

    override fun initData() {
        // Hands the comment list and its refresh layout to the base class before any comment event
        // can open the panel.
        initCommentConfigure(
            findViewById<RecyclerView>(R.id.dialog_bottomsheet_rv_lists),
            findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        )
        // A stored true means the privacy dialog was already accepted, so permissions are
        // requested at once. Otherwise the dialog is shown, and initCanUseData runs from its
        // dismiss callback.
        if (ThisAppLocalStorageManager.getIsShowAppPrivateDialog()) {
            /*用户同意之后 执行的操作*/
            initCanUseData()
        } else {
            showAppPrivateDialog()
        }
    }


    private fun initCanUseData() {
        // Permission checks run only above API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(
                    this@Main,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Either missing permission requests the whole PERMISSIONS_STORAGE set, camera
                // included. Results come back to onRequestPermissionsResult under
                // REQUEST_PERMISSION_CODE.
                ActivityCompat.requestPermissions(
                    this@Main, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE
                )
            }

            if (ActivityCompat.checkSelfPermission(
                    this@Main,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@Main, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE
                )
            }
        }
    }

    private var noPostPermissionDialog: NoPostPermissionDialog? = null
    private fun showNoPostPermissionDialog() {
        if (noPostPermissionDialog == null) {
            noPostPermissionDialog = NoPostPermissionDialog.newInstance()
        }
        if (noPostPermissionDialog != null) {
            noPostPermissionDialog!!.setAccountDesc("您没有权限哦")
            noPostPermissionDialog!!.showDialogByDefaultTag(supportFragmentManager)
        }
    }

    private var appPrivateDialog: AppPrivateDialog? = null
    /**
     * The dialog is created once and reused; each call sets the text and the listener again before
     * showing it.
     */
    private fun showAppPrivateDialog() {
        if (appPrivateDialog == null) {
            appPrivateDialog = AppPrivateDialog.newInstance()
        }
        if (appPrivateDialog != null) {
            appPrivateDialog!!.setAccountDesc(
                "欢迎使用心毒APP，为了更好的保护您的隐私和个人信息安全，我们根据国家法律规定，拟定了相关协议，请你在使用之前仔细阅读【用户协议】和【隐私协议】并同意。"
            )
            // onDismiss saves acceptance so later launches skip the dialog, then requests
            // permissions. onExitApp ends the app through finishMainActivity.
            appPrivateDialog!!.setOnDialogDismissListener(object : AppPrivateDialog.OnDialogDismissListener {
                override fun onDismiss() {
                    ThisAppLocalStorageManager.saveIsShowAppPrivateDialog(true)
                    initCanUseData()
                }

                override fun onExitApp() {
                    finishMainActivity()
                }
            })
            appPrivateDialog!!.showDialogByDefaultTag(supportFragmentManager)
        }
    }

    private var accountAbnormalDialog: AccountAbnormalDialog? = null
    private fun showAccountAbnormalDialog() {
        if (accountAbnormalDialog == null) {
            accountAbnormalDialog = AccountAbnormalDialog.newInstance()
        }
        if (accountAbnormalDialog != null) {
            accountAbnormalDialog!!.setAccountDesc("账号涉嫌违规已被封禁可以联系appeal@support.example进行解封")
            accountAbnormalDialog!!.showDialogByDefaultTag(supportFragmentManager)
        }
    }

    private fun testUpdateVersion() {
        XUpdateUtils.customUpdateByUpdateJsonStr(this, "", object : XUpdateUtils.UpdateAppListener {
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_home
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are only logged, with grantResults read at the same index as permissions; a
        // denial has no other effect here.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (i in permissions.indices) {
                Log.i(
                    "MainActivity",
                    "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_DOWN
        ) {
            // Back first closes an open comment panel and consumes the event without touching the
            // exit timer.
            if (findViewById<LinearLayout>(R.id.layout_comment_dialog).visibility ==
                View.VISIBLE
            ) {
                findViewById<LinearLayout>(R.id.layout_comment_dialog).visibility =
                    View.GONE
                return true
            }

            // Example: a press at t=10000 with exitTime 0 shows the hint and sets exitTime to
            // 10000. A press at 11500 (1500 ms later) exits, while one at 12500 would show the
            // hint again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                TypeConstant.showHintDialog("再按一次返回键退出！")
                exitTime = System.currentTimeMillis()
            } else {
                finishMainActivity()
            }
            return true
        }
        // Other keys, and back events that are not ACTION_DOWN, get the default handling.
        return super.onKeyDown(keyCode, event)
    }

    fun finishMainActivity() {
        // Closes every activity the App instance tracks, then kills the process, so no code after
        // this call runs.
        App.instance.closeAllActivity()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStringEvent(baseEventBusEvent: BaseEventBusEvent<String?>) {
        // Only the "TAG_TOKEN_ERROR" tag is handled; other String events are ignored.
        // LoginStateController calls login or noLogin depending on the current state.
        when (baseEventBusEvent.tag) {
            "TAG_TOKEN_ERROR" -> LoginStateController.operation(object :
                LoginStateController.LoginStateBaseListener {
                override fun login(userInfoData: UserInfoData?) {
                    TypeConstant.printLog("之前是登录状态，进行处理")
                    // Shows the event text, passing the token-error string resource to
                    // StringHelper.notNull as the fallback.
                    TypeConstant.showHintDialog(
                        StringHelper.notNull(
                            baseEventBusEvent.data,
                            mContext!!.resources.getString(R.string.token_error_default_msg)
                        )
                    )
                    loginOut()
                }

                override fun noLogin() {
                    TypeConstant.printLog("已经是未登录状态，不处理")
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartOpenCommentDialogEvent(baseEventBusEvent: BaseEventBusEvent<StartOpenCommentDialogBean?>) {
        if ("TAG_START_OPEN_COMMENT_DIALOG_EVENT" == baseEventBusEvent.tag) {
            val startOpenCommentDialogBean: StartOpenCommentDialogBean? =
                baseEventBusEvent.data
            if (null != startOpenCommentDialogBean) {
                // The count and the panel visibility update on every event, even for the same
                // audio.
                total_comment_num = startOpenCommentDialogBean.total_comment_num
                refreshCommentNumLayout()
                findViewById<LinearLayout>(R.id.layout_comment_dialog).visibility =
                    View.VISIBLE
                // Comments reload only when the audio id changes. The reload is posted to the
                // panel view so it runs after the visibility change has been queued.
                if (audio_id != startOpenCommentDialogBean.audio_id) {
                    audio_id =
                        startOpenCommentDialogBean.audio_id
                    findViewById<LinearLayout>(R.id.layout_comment_dialog)
                        .post(Runnable { refreshAudioComment() })
                }
            }
        }
    }

    override fun refreshCommentNumLayout() {
        // Fills the panel title with the count formatted by defaultNumShowText; overrides the base
        // class hook.
        findViewById<TextView>(R.id.tv_comment_num).text =
            java.lang.String.format(
                "评论（%s）",
                TypeConstant.defaultNumShowText(total_comment_num)
            )
    }

    companion object {
        /**
         * Requested together whenever either storage or record-audio permission is missing.
         */
        private val PERMISSIONS_STORAGE = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        //请求状态码
        private const val REQUEST_PERMISSION_CODE = 1
    }
}
