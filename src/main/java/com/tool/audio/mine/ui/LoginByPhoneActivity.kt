/*
 * Drives phone-number login through two presenters. The send-code button checks the number and
 * asks SendSMSPresenter for a code. The login button checks number and code, shows Loading and
 * calls LoginPresenter. Their answers come back through the back* callbacks of the two contracts,
 * which show the reply text and close the loading dialog where one was opened. A successful send
 * starts the countdown timer, which only exists once initData has built it. onDestroy cancels that
 * timer.
 */
package com.tool.audio.mine.ui

import androidx.databinding.DataBindingUtil
import com.tool.audio.R
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.EventBusUtil
import com.tool.audio.common.mvp.contract.login.LoginContract
import com.tool.audio.common.mvp.contract.login.SendSMSContract
import com.tool.audio.common.mvp.presenter.login.LoginPresenter
import com.tool.audio.common.mvp.presenter.login.SendSMSPresenter
import com.tool.audio.common.utils.UserUtils
import com.tool.audio.databinding.ActivityLoginByPhoneBinding
import com.tool.audio.framework.base.BaseActivity
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.StatusUtils
import com.tool.audio.framework.utils.system.VerificationCountDownTimer
import com.tool.audio.framework.view.loading.Loading

/**
 * 手机号登录: number, SMS code (the button counts down 60 s after a sent code), login. Success
 * stores the user and posts the login events, which also close the login page.
 */
class LoginByPhoneActivity : BaseActivity(), LoginContract.View, SendSMSContract.View {

    /**
     * Set in initView; touching any view before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginByPhoneBinding
    /**
     * Stays null until attachViewForPresenter runs. Every call goes through ?., so before that a
     * tap sends nothing.
     */
    private var loginPresenter: LoginPresenter? = null
    private var sendSMSPresenter: SendSMSPresenter? = null
    private var mCountDownTimer: VerificationCountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login_by_phone
    }

    override fun attachViewForPresenter() {
        loginPresenter = LoginPresenter()
        loginPresenter?.attachView(this)
        sendSMSPresenter = SendSMSPresenter()
        sendSMSPresenter?.attachView(this)
    }

    override fun detachViewForPresenter() {
        loginPresenter?.detachView()
        sendSMSPresenter?.detachView()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        StatusUtils.setViewBarHeight(binding.viewStatusBar)
    }

    override fun initData() {
        // A 60 000 ms span with a 1000 ms step gives one tick per second for a minute. onTick
        // shows whole seconds by integer division, e.g. 59 999 ms left shows "59 s".
        mCountDownTimer = object : VerificationCountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The button is disabled again on every tick, so it stays off for the whole
                // countdown and no second code can be requested until onFinish turns it back on.
                binding.btnSendAuthCode.isEnabled = false
                binding.btnSendAuthCode.text = "${millisUntilFinished / 1000} s"
            }

            override fun onFinish() {
                binding.btnSendAuthCode.isEnabled = true
                binding.btnSendAuthCode.text = "发送验证码"
            }
        }
    }

    override fun initEvent() {
        binding.viewTitleBack.setOnClickListener { finish() }
        binding.btnSendAuthCode.setOnClickListener {
            // A tap that DoubleClickHelper reports as too soon after the last one is only logged
            // and dropped.
            if (DoubleClickHelper.isFastDoubleClick()) {
                TypeConstant.printFastDoubleClickLog()
                return@setOnClickListener
            }
            val phoneNum = binding.editPhoneNum.text.toString()
            // The text is passed exactly as typed, with no trimming; the request goes out only
            // when verifyPhoneNum accepts it.
            if (TypeConstant.verifyPhoneNum(mContext, phoneNum)) {
                // Type 1: login code.
                sendSMSPresenter?.sendSms(phoneNum, 1)
            }
        }
        binding.btnLogin.setOnClickListener {
            if (DoubleClickHelper.isFastDoubleClick()) {
                TypeConstant.printFastDoubleClickLog()
                return@setOnClickListener
            }
            val phoneNum = binding.editPhoneNum.text.toString()
            val authCode = binding.editAuthCode.text.toString()
            if (TypeConstant.verifyPhoneNumAndAuthCode(mContext, phoneNum, authCode)) {
                loginPresenter?.apply {
                    // The dialog opened here is closed in both backUserLogin and
                    // backUserLoginError, whichever answer comes.
                    Loading.show(mContext)
                    // Type 1: phone number and SMS code.
                    sendUserLogin(1, phoneNum, authCode)
                }
            }
        }
    }

    override fun backSendSms(bodyOut: BodyOut, phone: String) {
        // The reply text is shown for failures and successes alike. Only a success starts the
        // countdown, so after a failed send the button stays usable.
        TypeConstant.showHintDialog(bodyOut)
        if (bodyOut.isSuccess) {
            mCountDownTimer?.timerStart(true)
        }
    }

    override fun backSendSmsError() {
        // Sending a code opens no loading dialog, so there is nothing to close here.
        TypeConstant.showInterfaceError()
    }

    override fun backUserLogin(bodyOut: BodyOut) {
        Loading.close()
        TypeConstant.showHintDialog(bodyOut)
        if (bodyOut.isSuccess) {
            // The user is stored before the event is posted, so anything reacting to the event
            // through UserUtils can already find the new user.
            UserUtils.setUserInfo(bodyOut.data)
            EventBusUtil.postLoginSuccessEvent()
            finish()
        }
    }

    override fun backUserLoginError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    // WeChat login runs on LoginActivity.
    override fun backWXLogin(bodyOut: BodyOut) {

    }

    override fun backWXLoginError() {

    }

    override fun onDestroy() {
        // Cancelling stops any later onTick or onFinish from writing to the button of a destroyed
        // page.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }
}
