/*
 * Shows one author's public profile and that author's list of works. The author id comes from the
 * launching Intent. A pull-to-refresh calls getData, which asks two presenters for the profile and
 * for page 1 of the works. Their contract callbacks fill workItemBeanList, which the adapter
 * shares, and switch between the content, hint and no-visit layouts. A third presenter sends
 * follow and unfollow requests, and EventBus handlers keep the follow buttons and the signature
 * row in step with changes made on other screens.
 */
package com.tool.audio.ui.my.user_center

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tool.audio.R
import com.tool.audio.common.bean.UserCenterUserInfoBean
import com.tool.audio.common.bean.UserInfoData
import com.tool.audio.common.bean.eventbus.ChangeFollowStateBean
import com.tool.audio.common.bean.my.DynamicListBean
import com.tool.audio.common.bean.my.MyWorkItemBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.BaseEventBusEvent
import com.tool.audio.common.mvp.contract.UserCenterUserInfoContract
import com.tool.audio.common.mvp.contract.my.FollowUserContract
import com.tool.audio.common.mvp.contract.my.MyWorkListContract
import com.tool.audio.common.mvp.presenter.UserCenterUserInfoPresenter
import com.tool.audio.common.mvp.presenter.my.FollowUserPresenter
import com.tool.audio.common.mvp.presenter.my.MyWorkListPresenter
import com.tool.audio.common.utils.ImageDisplayHelper
import com.tool.audio.common.utils.UserUtils
import com.tool.audio.databinding.ActivityUserCenterBinding
import com.tool.audio.framework.base.BaseActivity
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.LoginStateController
import com.tool.audio.framework.view.ClickImageView
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.ui.my.fragment.adapter.MyWorkAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCenterActivity : BaseActivity(), MyWorkListContract.View, FollowUserContract.View,
    UserCenterUserInfoContract.View {

    private lateinit var binding: ActivityUserCenterBinding
    private var myWorkListPresenter: MyWorkListPresenter? = null
    private var followUserPresenter: FollowUserPresenter? = null
    private var userCenterUserInfoPresenter: UserCenterUserInfoPresenter? = null
    /**
     * Backing list handed to MyWorkAdapter by reference, so every change here must be followed by
     * notifyDataSetChanged to reach the RecyclerView.
     */
    private val workItemBeanList: MutableList<MyWorkItemBean> = ArrayList()
    private var workAdapter: MyWorkAdapter? = null
    /**
     * Last page that actually returned items; load-more asks for pageNum + 1. For example, after
     * page 1 returns items, pageNum is 1 and the next load asks for 2; if page 2 comes back empty,
     * pageNum stays 1 and the next load asks for 2 again.
     */
    private var pageNum = 1
    /**
     * Keeps the sentinel when the Intent lacks KEY_USER_ID, which makes initData close the screen.
     */
    private var authorId: Long = TypeConstant.NO_RESULT_LONG
    /**
     * Null until a profile response parses successfully; showFollowButton and the EventBus
     * handlers leave the follow layout untouched while it is null.
     */
    private var userCenterUserInfoBean: UserCenterUserInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_user_center
    }

    override fun attachViewForPresenter() {
        myWorkListPresenter = MyWorkListPresenter()
        myWorkListPresenter!!.attachView(this)
        followUserPresenter = FollowUserPresenter()
        followUserPresenter!!.attachView(this)
        userCenterUserInfoPresenter = UserCenterUserInfoPresenter()
        userCenterUserInfoPresenter!!.attachView(this)
    }

    /**
     * Safe calls let detaching run even if a presenter was never created.
     */
    override fun detachViewForPresenter() {
        myWorkListPresenter?.detachView()
        followUserPresenter?.detachView()
        userCenterUserInfoPresenter?.detachView()
    }

    override fun initView() {
        // Assigns the lateinit binding; every other method that touches binding needs this to have
        // run first, or it throws.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun initData() {
        if (intent != null) {
            authorId = intent.getLongExtra(KEY_USER_ID, TypeConstant.NO_RESULT_LONG)
            TypeConstant.printLog("作者的ID" + authorId)
        }
        // Returning here skips creating the adapter and the first refresh, so no request is sent
        // and workAdapter stays null; refreshUI checks for that.
        if (authorId == TypeConstant.NO_RESULT_LONG) {
            TypeConstant.showHintDialog("获取不到传过来的作者ID，即将关闭界面")
            finish()
            return
        }
        // The adapter receives the same list instance that backMyWorkList later clears and appends
        // to.
        workAdapter =
            MyWorkAdapter(workItemBeanList, false, object : MyWorkAdapter.ClickListener {
                override fun toUserCenter(itemBean: MyWorkItemBean?) {

                }

                override fun deleteWork(itemBean: MyWorkItemBean?) {}
                override fun toAudioContentReadPage(itemBean: MyWorkItemBean?) {
                    // Drops a second tap that arrives within DoubleClickHelper's window, so one
                    // tap never opens the reader twice.
                    if (DoubleClickHelper.isFastDoubleClick()) {
                        TypeConstant.printFastDoubleClickLog()
                        return
                    }
                    if (itemBean != null) {
                        val intent = Intent(mContext, VideoContentReadActivity::class.java)
                        intent.putExtra("KEY_AUDIO_ID", itemBean.audio_id)
                        startActivity(intent)
                    }
                }
            })
        binding.rvUserSearchResult.layoutManager = LinearLayoutManager(mContext)
        binding.rvUserSearchResult.adapter = workAdapter
        workAdapter!!.notifyDataSetChanged()
        // Triggers the OnRefreshListener set in initEvent, which calls getData(true) and so loads
        // both the profile and page 1.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * The signature edit icon is hidden first and shown again only when the profile belongs to the
     * logged-in user with a positive id. The follow layout appears once a profile exists, and
     * TypeConstant.changeFollowListState picks which of the two follow buttons to show from
     * author_follow_status.
     */
    private fun showFollowButton() {
        binding.ivToSignature.visibility = View.GONE
        if (userCenterUserInfoBean != null) {
            if (userCenterUserInfoBean!!.author_id == UserUtils.getUserId() && UserUtils.getUserId() > 0) {
                binding.ivToSignature.visibility = View.VISIBLE
            }
            binding.layoutFollowState.visibility = View.VISIBLE
            TypeConstant.changeFollowListState(
                binding.btnFollowState, binding.btnFollowNoState,
                userCenterUserInfoBean!!.author_follow_status, authorId.toString()
            )
        }
    }

    override fun initEvent() {
        binding.viewTitleBack.setOnClickListener(object : ClickImageView.OnClickListener {
            override fun onClick() {
                finish()
            }
        })
        binding.layoutToSignature.setOnClickListener {
            toSignatureActivity()
        }
        // The "not followed" button sends type 1 and the "followed" button sends type 0. The
        // Loading spinner stays up until backFollowUser or backFollowUserError closes it; with no
        // presenter, neither the spinner nor a request happens.
        binding.btnFollowNoState.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                if (followUserPresenter != null) {
                    Loading.show(mContext)
                    followUserPresenter!!.sendFollowUser(
                        authorId,
                        1
                    )
                }
            }
        })
        binding.btnFollowState.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                if (followUserPresenter != null) {
                    Loading.show(mContext)
                    followUserPresenter!!.sendFollowUser(
                        authorId,
                        0
                    )
                }
            }
        })
        // Load-more starts off and is switched on only after a page returns at least one item in
        // backMyWorkList.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getData(true)
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getData(false)
            }
        })
    }


    /**
     * LoginStateController.operation hands back the logged-in user's data; the signature settings
     * open only when that user is the author shown here.
     */
    private fun toSignatureActivity() {
        if (DoubleClickHelper.isFastDoubleClick()) {
            TypeConstant.printFastDoubleClickLog()
            return
        }
        LoginStateController.operation(mContext, object : LoginStateController.LoginActivityListener {
            override fun login(data: UserInfoData) {
                if (authorId == data.author_id) {
                    SettingSignatureActivity.actionStart(mContext)
                }
            }
        })
    }

    /**
     * A refresh reloads both the profile and page 1, while load-more fetches only the next works
     * page. Safe calls mean nothing is sent if the presenters are not attached.
     */
    private fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            userCenterUserInfoPresenter?.sendUserCenterUserInfo(authorId)
            myWorkListPresenter?.sendMyWorkList(authorId.toString(), 1)
            return
        }
        myWorkListPresenter?.sendMyWorkList(authorId.toString(), pageNum + 1)
    }

    /**
     * Both refresh and load-more indicators are finished on every reply, since either could have
     * started it. On page 1 the list is cleared and pageNum reset before parsing, so a refresh
     * whose body fails to parse still ends with an empty list.
     */
    override fun backMyWorkList(bodyOut: BodyOut, page: Int) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (bodyOut.isSuccess) {
            if (page == 1) {
                pageNum = page
                workItemBeanList.clear()
            }
            val result =
                JacksonUtils.parseObject(bodyOut.data, DynamicListBean::class.java)
            if (page == 1) {
                // The count comes from total_number, not from the list size; with total_number 25
                // the label reads "(共25条)", and a null parse shows 0.
                val dynamicCount = if (result != null) result.total_number else 0L
                binding.tvDynamicNum.text =
                    String.format("(共%s条)", dynamicCount)
            }
            val datas: List<MyWorkItemBean>? = if (result != null) result.list else null
            // pageNum advances only when items arrive, so an empty page never moves the paging
            // cursor forward.
            if (datas != null && datas.size > 0) {
                pageNum = page
                workItemBeanList.addAll(datas)
            }
            // Any non-empty page keeps load-more open, so the end of the list is detected only
            // after one extra request returns an empty or missing list.
            if (datas != null && datas.size >= 1) {
                binding.refreshLayout.setEnableLoadMore(true)
                binding.refreshLayout.setNoMoreData(false)
            } else {
                binding.refreshLayout.setNoMoreData(true)
            }
            workAdapter?.notifyDataSetChanged()
            refreshUI(false, bodyOut.apiMsg)
        } else {
            // The no-visit case shows its own layout and skips refreshUI, which would hide that
            // layout again.
            if (bodyOut.isUserNoVisitCode()) {
                showStateLayout(true)
            } else {
                TypeConstant.showHintDialog(bodyOut.apiMsg)
                refreshUI(false, bodyOut.apiMsg)
            }
        }
    }

    /**
     * Existing items are kept on a network error; refreshUI shows the no-network hint only when
     * the adapter is empty.
     */
    override fun backMyWorkListError() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        TypeConstant.showInterfaceError()
        refreshUI(true, "")
    }

    private fun showStateLayout(isUserNoVisit: Boolean) {
        binding.layoutUserNoVisit.visibility = if (isUserNoVisit) View.VISIBLE else View.GONE
        binding.layoutContent.visibility = if (isUserNoVisit) View.GONE else View.VISIBLE
    }

    /**
     * Always hides the no-visit layout first. If the adapter holds items, the content is shown and
     * the hint is reset. Otherwise, including when workAdapter is null, the hint view shows the
     * message with a reload button that reruns the full refresh through autoRefresh.
     */
    private fun refreshUI(isNoNet: Boolean, noDataStr: String?) {
        showStateLayout(false)
        if (workAdapter != null) {
            if (workAdapter!!.itemCount > 0) {
                binding.contentView.visibility = View.VISIBLE
                binding.hintView.normal()
                return
            }
        }
        binding.contentView.visibility = View.GONE
        binding.hintView.abnormal(isNoNet, noDataStr)
        binding.hintView.showReloadButton()
        binding.hintView.setReloadOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                binding.refreshLayout.autoRefresh()
            }
        })
    }


    /**
     * Nothing here updates userCenterUserInfoBean or the buttons; on this screen they change only
     * in onFollowStateChange.
     */
    override fun backFollowUser(bodyOut: BodyOut, author_id: Long, s_type: Int) {
        Loading.close()
        TypeConstant.processBackFollowUser(bodyOut, author_id, s_type)
    }

    override fun backFollowUserError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }


    /**
     * On failure the previous profile and buttons stay as they were. When the body parses to null,
     * the text views keep their old values, but showFollowButton still hides the signature icon.
     */
    override fun backUserCenterUserInfo(bodyOut: BodyOut) {
        if (bodyOut.isSuccess) {
            userCenterUserInfoBean =
                JacksonUtils.parseObject(bodyOut.data, UserCenterUserInfoBean::class.java)
            if (userCenterUserInfoBean != null) {
                ImageDisplayHelper.displayAvatar(
                    binding.ivAvatar,
                    userCenterUserInfoBean!!.author_avatar
                )
                binding.tvUserName.text = StringHelper.notNull(
                    userCenterUserInfoBean!!.author_name
                )
                // For author_id 1024 the label reads "ID:1024".
                binding.tvUserId.text =
                    String.format("ID:%s", userCenterUserInfoBean!!.author_id)
                binding.tvToSignature.text = StringHelper.notNull(
                    userCenterUserInfoBean!!.introduction
                )
            }
            showFollowButton()
        }
    }

    /**
     * Only shows the error notice; the follow layout and profile fields keep whatever an earlier
     * reply set.
     */
    override fun backUserCenterUserInfoError() {
        TypeConstant.showInterfaceError()
    }

    /**
     * EventBus matches on the erased BaseEventBusEvent type, so this handler and the two below
     * receive every such event; the tag check picks the ones that apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowStateChange(event: BaseEventBusEvent<ChangeFollowStateBean>) {
        if ("TAG_FOLLOW_STATE_CHANGE" == event.tag) {
            val bean = event.data
            // Applies the change only once a profile is loaded and only for this author, then
            // redraws the buttons from the updated status.
            if (bean != null && userCenterUserInfoBean != null && bean.author_id == authorId) {
                userCenterUserInfoBean!!.author_follow_status = bean.author_follow_State
                showFollowButton()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBooleanEvent(event: BaseEventBusEvent<Boolean?>) {
        when (event.tag) {
            "TAG_LOGIN_SUCCESS" -> showFollowButton()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfoEvent(event: BaseEventBusEvent<Boolean>) {
        when (event.tag) {
            "TAG_UPDATE_USER_INFO" -> {
                if (userCenterUserInfoBean != null) {
                    if (userCenterUserInfoBean!!.author_id == UserUtils.getUserId() &&
                        UserUtils.getUserId() > 0
                    ) {
                        binding.tvToSignature.text = UserUtils.getUserIntroduction()
                        binding.ivToSignature.visibility = View.VISIBLE
                    } else {
                        binding.ivToSignature.visibility = View.GONE
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_USER_ID = "KEY_USER_ID"
        /**
         * Puts the id under KEY_USER_ID, the key initData reads; the caller should pass a real
         * author id, because the sentinel value makes the screen close at once.
         */
        fun actionStart(context: Context, user_id: Long) {
            val intent = Intent(context, UserCenterActivity::class.java)
            intent.putExtra(KEY_USER_ID, user_id)
            context.startActivity(intent)
        }
    }
}
