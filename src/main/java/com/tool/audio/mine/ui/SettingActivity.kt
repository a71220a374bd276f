/*
 * Reads the stored user through UserUtils and writes it into the rows. The page keeps no copy of
 * its own, so every redraw, whether on resume or after a successful WeChat bind, starts again from
 * UserUtils. Clicks only open other pages, send a view intent or send a WeChat auth request. The
 * bind reaches the server in three steps: the inherited getWeChatRepCode, then
 * getWeChatRepUserInfoResult, then UserInfoPresenter. attachViewForPresenter and
 * detachViewForPresenter call super first, so the base class's own setup still runs alongside
 * UserInfoPresenter.
 */
package com.tool.audio.mine.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tool.audio.R
import com.tool.audio.common.bean.eventbus.WeChatLoginRepCodeBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.mvp.contract.my.user_info.UserInfoContract
import com.tool.audio.common.mvp.presenter.my.user_info.UserInfoPresenter
import com.tool.audio.common.utils.UserUtils
import com.tool.audio.databinding.MineActivitySettingBinding
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.mvvmbase.PRIVACY_POLICY_AGREEMENT_URL
import com.tool.audio.framework.mvvmbase.USER_AGREEMENT_URL
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.StatusUtils
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.ui.my.user_info.phone_bind.PhoneAlreadyBindActivity
import com.tool.audio.ui.my.user_info.phone_bind.PhoneBindActivity
import com.tool.audio.wxapi.base.BaseWeChatLoginActivity
import com.tool.audio.wxapi.utils.WXShareHelper

/**
 * 设置: name, sex, WeChat and phone binding state of the logged-in user; edit info, the two
 * agreements, phone binding, WeChat binding (the WeChat chain ends here with sendWeChatBind),
 * about us and log out. The rows are read again on every resume.
 */
class SettingActivity : BaseWeChatLoginActivity(), UserInfoContract.View {

    /**
     * Set in initView; used by showUserInfo and every click handler.
     */
    private lateinit var binding: MineActivitySettingBinding
    private var userInfoPresenter: UserInfoPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_setting
    }

    /**
     * super comes first so the WeChat login parts of the base class are attached before this
     * page's presenter.
     */
    override fun attachViewForPresenter() {
        super.attachViewForPresenter()
        userInfoPresenter = UserInfoPresenter()
        userInfoPresenter?.attachView(this)
    }

    override fun detachViewForPresenter() {
        super.detachViewForPresenter()
        userInfoPresenter?.detachView()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // The status-bar view sits inside the included title layout, so it is found by id there
        // and not through a binding field.
        StatusUtils.setViewBarHeight(binding.includeTitle.findViewById(R.id.view_status_bar))
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        showUserInfo()
    }

    override fun initEvent() {
        binding.includeTitle.findViewById<View>(R.id.view_title_back).setOnClickListener { finish() }
        binding.layoutEditInfo.setOnClickListener {
            startActivity(Intent(this, UserInfoActivity::class.java))
        }
        binding.layoutAgreement1.setOnClickListener { openPage(USER_AGREEMENT_URL) }
        binding.layoutAgreement2.setOnClickListener { openPage(PRIVACY_POLICY_AGREEMENT_URL) }
        // The whole row around the state text is the click target.
        (binding.tvPhoneBindingState.parent as View).setOnClickListener {
            // An empty stored mobile opens the bind page; any stored number opens the page for an
            // already bound phone.
            if (StringHelper.isEmpty(UserUtils.getUserInfo()?.mobile)) {
                PhoneBindActivity.actionStart(mContext, true)
            } else {
                PhoneAlreadyBindActivity.actionStart(mContext)
            }
        }
        (binding.tvWechatBindingState.parent as View).setOnClickListener {
            // A tap that DoubleClickHelper reports as too soon after the last one is only logged
            // and dropped.
            if (DoubleClickHelper.isFastDoubleClick()) {
                TypeConstant.printFastDoubleClickLog()
                return@setOnClickListener
            }
            // Already bound: nothing to do. Otherwise WeChat answers through WXEntryActivity.
            if (StringHelper.isEmpty(UserUtils.getUserInfo()?.wx_name)) {
                // The snsapi_userinfo scope asks WeChat for a code that allows reading the user's
                // profile. The state value is returned with WeChat's reply, so the reply can be
                // told apart from a login.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "bind"
                WXShareHelper.getApi(this).sendReq(req)
            }
        }
        // Opens the About Us page.
        binding.layoutWe.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        binding.btnLoginOut.setOnClickListener { loginOut() }
    }

    private fun showUserInfo() {
        // With no stored user, every row keeps whatever it showed before.
        val userInfo = UserUtils.getUserInfo() ?: return
        binding.tvUserName.text = userInfo.author_name
        // 0 女, 1 男
        binding.tvUserSex.text = when (userInfo.gender) {
            1 -> "男"
            0 -> "女"
            else -> ""
        }
        val weChatBound = !StringHelper.isEmpty(userInfo.wx_name)
        // When WeChat is bound, the row shows the WeChat name and the arrow icon is hidden,
        // because tapping a bound row does nothing.
        binding.tvWechatBindingState.text = if (weChatBound) userInfo.wx_name else "未绑定"
        binding.ivWechatBindingStateMore.visibility = if (weChatBound) View.GONE else View.VISIBLE
        binding.tvPhoneBindingState.text =
            if (StringHelper.isEmpty(userInfo.mobile)) "未绑定" else userInfo.mobile
    }

    /**
     * Hands the address to whichever app handles ACTION_VIEW for it, usually a browser.
     */
    private fun openPage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Passes the code to the inherited step that fetches the WeChat user. Its result returns in
     * getWeChatRepUserInfoResult.
     */
    override fun getWeChatRepCode(event: WeChatLoginRepCodeBean) {
        startRequestWXAPIToGetUserInfo(event)
    }

    /**
     * The loading dialog of the WeChat chain is still open; the bind reply closes it.
     */
    override fun getWeChatRepUserInfoResult(openId: String, name: String, avatar: String) {
        userInfoPresenter?.sendWeChatBind(openId, name, avatar)
    }

    /**
     * The user is already logged in, so a bind only stores the returned user and stays here.
     */
    override fun backWeChatBind(bodyOut: BodyOut) {
        Loading.close()
        TypeConstant.showHintDialog(bodyOut)
        if (bodyOut.isSuccess) {
            // The user is stored and the rows are redrawn at once, so the WeChat row shows the new
            // name without waiting for the next resume.
            UserUtils.setUserInfo(bodyOut.data)
            showUserInfo()
        }
    }

    override fun backWeChatBindError() {
        // The error path also closes the dialog left open by the WeChat chain.
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    // Profile edits run on UserInfoActivity.
    override fun backEditUserInfo(bodyOut: BodyOut) {

    }

    override fun backEditUserInfoError() {

    }
}
