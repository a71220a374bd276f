package com.tool.audio.mine.ui

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tool.audio.R
import com.tool.audio.common.bean.eventbus.WeChatLoginRepCodeBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.mvp.contract.login.LoginContract
import com.tool.audio.common.mvp.presenter.login.LoginPresenter
import com.tool.audio.databinding.ActivityLoginBinding
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.StatusUtils
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.mine.mvvm.view_model.LoginViewModel
import com.tool.audio.wxapi.WxConstants
import com.tool.audio.wxapi.base.BaseWeChatLoginActivity

/**
 * 登录页: WeChat login (the WeChat chain of BaseWeChatLoginActivity ends here with sendWXLogin)
 * and the entry to phone login. LoginViewModel registers the app with WeChat and closes this page
 * on LoginSuccessEvent, so a phone login finishes it too.
 */
class LoginActivity : BaseWeChatLoginActivity(), LoginContract.View {

    private lateinit var binding: ActivityLoginBinding
    private var loginPresenter: LoginPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun attachViewForPresenter() {
        super.attachViewForPresenter()
        loginPresenter = LoginPresenter()
        loginPresenter?.attachView(this)
    }

    override fun detachViewForPresenter() {
        super.detachViewForPresenter()
        loginPresenter?.detachView()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        StatusUtils.setViewBarHeight(binding.viewStatusBar)
        val viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel.setContext(this)
        viewModel.setDataBinding(binding)
        viewModel.initView()
    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.viewTitleBack.setOnClickListener { finish() }
        binding.btnWeChatLogin.setOnClickListener {
            if (DoubleClickHelper.isFastDoubleClick()) {
                TypeConstant.printFastDoubleClickLog()
                return@setOnClickListener
            }
            // WeChat answers through WXEntryActivity, which posts the code back to this page.
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "login"
            WxConstants.api?.sendReq(req)
        }
        binding.btnPhoneLogin.setOnClickListener {
            startActivity(Intent(this, LoginByPhoneActivity::class.java))
        }
    }

    override fun getWeChatRepCode(event: WeChatLoginRepCodeBean) {
        startRequestWXAPIToGetUserInfo(event)
    }

    /**
     * The loading dialog of the WeChat chain is still open; the login reply closes it.
     */
    override fun getWeChatRepUserInfoResult(openId: String, name: String, avatar: String) {
        loginPresenter?.sendWXLogin(openId, name, avatar)
    }

    override fun backWXLogin(bodyOut: BodyOut) {
        Loading.close()
        loginSuccess(bodyOut)
    }

    override fun backWXLoginError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    // Phone login runs on LoginByPhoneActivity.
    override fun backUserLogin(bodyOut: BodyOut) {

    }

    override fun backUserLoginError() {

    }
}
