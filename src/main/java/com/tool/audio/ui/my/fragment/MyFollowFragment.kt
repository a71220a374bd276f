/*
 * Shows the logged-in user's followed accounts as a paged, pull-to-refresh list, and lets each row
 * follow, unfollow or open that user's center. FollowListPresenter loads pages into
 * myFollowItemBeanList, which the adapter displays, and FollowUserPresenter sends follow changes.
 * The base class drives the calls: attachViewForPresenter, bind, initData (EventBus registration
 * and adapter) and initEvent (refresh listeners), and onLazyLoad starts the first refresh. Each
 * load first checks login state, then backFollowList merges the page and refreshUI switches
 * between the list and the hint view. EventBus events drop unfollowed authors from the list and
 * reset it on logout or login.
 */
package com.tool.audio.ui.my.fragment

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.tool.audio.R
import com.tool.audio.common.bean.UserInfoData
import com.tool.audio.common.bean.eventbus.ChangeFollowStateBean
import com.tool.audio.common.bean.my.MyFollowItemBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.BaseEventBusEvent
import com.tool.audio.common.mvp.contract.my.FollowListContract
import com.tool.audio.common.mvp.contract.my.FollowUserContract
import com.tool.audio.common.mvp.presenter.my.FollowListPresenter
import com.tool.audio.common.mvp.presenter.my.FollowUserPresenter
import com.tool.audio.common.widget.dialog.ConfirmDialog
import com.tool.audio.databinding.FragmentMyFollowBinding
import com.tool.audio.framework.base.BaseFragment
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.LoginStateController
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.ui.my.fragment.adapter.MyFollowAdapter
import com.tool.audio.ui.my.user_center.UserCenterActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements both presenter View contracts, so each presenter reports its results through the
 * back* methods below.
 */
class MyFollowFragment : BaseFragment(), FollowUserContract.View, FollowListContract.View {

    private var followUserPresenter: FollowUserPresenter? = null

    private var followListPresenter: FollowListPresenter? = null
    private lateinit var binding: FragmentMyFollowBinding
    private var authorId: String? = null //作者ID 即用户ID

    //页码
    private var pageNum = 1
    /**
     * This same list instance is given to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged. pageNum above holds the last page that returned data.
     */
    private val myFollowItemBeanList = ArrayList<MyFollowItemBean>()
    private var myFollowAdapter: MyFollowAdapter? = null
    /**
     * New presenters are created and attached on each call, and detachViewForPresenter detaches
     * both.
     */
    override fun attachViewForPresenter() {
        followListPresenter = FollowListPresenter()
        followListPresenter?.attachView(this)

        followUserPresenter = FollowUserPresenter()
        followUserPresenter?.attachView(this)
    }

    override fun detachViewForPresenter() {
        followListPresenter?.detachView()
        followUserPresenter?.detachView()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_my_follow
    }

    override fun bind(view: View) {
        // The result is asserted non-null, so fragment_my_follow must be a data binding layout.
        binding = (DataBindingUtil.bind(view))!!
    }

    override fun onLazyLoad() {
        // 懒加载时 根据逻辑 自动刷新数据
        getData(true)
    }

    override fun initData() {
        // Registering here is paired with the unregister in onDestroy, and it enables the two
        // @Subscribe handlers.
        EventBus.getDefault().register(this)
        arguments?.let {
            authorId = it.getString(KEY_AUTHOR_ID)
        }


        // 初始化全局UI
        myFollowAdapter = MyFollowAdapter(myFollowItemBeanList, object : MyFollowAdapter.FollowListener {
            override fun cancelFollow(myFollowItemBean: MyFollowItemBean) {
                showCancelFollowHintDialog(myFollowItemBean)
            }

            override fun follow(myFollowItemBean: MyFollowItemBean) {
                // Sends type 1 for a follow. The loading view shown here is closed by
                // backFollowUser or backFollowUserError.
                followUserPresenter?.let {
                    Loading.show(mContext)
                    it.sendFollowUser(myFollowItemBean.author_id, 1)
                }
            }

            override fun toUserCenter(itemBean: MyFollowItemBean) {
                //判断是否快速点击
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                //跳转到用户中心 作者的用户id
                TypeConstant.printLog("作者的ID" + itemBean.author_id)
                UserCenterActivity.actionStart(mContext, itemBean.author_id)
            }
        })

        binding.rvUserSearchResult.layoutManager = LinearLayoutManager(mContext)
        binding.rvUserSearchResult.adapter = myFollowAdapter
        myFollowAdapter?.notifyDataSetChanged()
    }

    private var cancelFollowHintDialog: ConfirmDialog? = null

    //取消关注前 的提示框
    private fun showCancelFollowHintDialog(itemBean: MyFollowItemBean) {
        // The dialog is created lazily and reused until dismissed, and onDismiss clears the field
        // so the next call builds a new one. The listener is set again on every call, so onConfirm
        // uses the row that was just tapped.
        if (cancelFollowHintDialog == null) {
            cancelFollowHintDialog = ConfirmDialog.newInstance()
        }
        cancelFollowHintDialog!!.setTitleAndContent("确定取消关注？", "确定")
        cancelFollowHintDialog!!.setOnDialogDismissListener(object : ConfirmDialog.OnDialogDismissListener {
            override fun onDismiss() {
                cancelFollowHintDialog = null
            }

            override fun onConfirm() {
                //确认后取消关注该用户
                followUserPresenter?.let {
                    Loading.show(mContext)
                    // Sends type 0 after confirmation. The row is not removed here: this fragment
                    // removes rows only in onFollowStateChange when a state-0 event arrives.
                    it.sendFollowUser(itemBean.author_id, 0)
                }

            }

            override fun onCancel() {

            }
        })

        cancelFollowHintDialog!!.showDialogByDefaultTag(childFragmentManager)
    }

    private fun closeCancelFollowHintDialog() {
        if (cancelFollowHintDialog != null) {
            // Exceptions thrown by the dismiss are caught and printed, not rethrown.
            try {
                cancelFollowHintDialog!!.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initEvent() {
        // Load-more starts disabled. backFollowList turns it on once a page returns at least one
        // item.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            getData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            getData(false)
        }

    }

    /**
     * Nothing is requested until the login check passes. A refresh asks for page 1 and load-more
     * asks for pageNum + 1. For example, after pages 1 and 2 have loaded, pageNum is 2 and the
     * next load asks for page 3.
     */
    private fun getData(isRefresh: Boolean) {
        LoginStateController.operation(object : LoginStateController.LoginStateBaseListener {
            override fun noLogin() {
                showNoLoginLayout()
            }

            override fun login(userInfoData: UserInfoData) {
                showLoginLayout()
                if (isRefresh) {
                    followListPresenter!!.sendFollowList(1)
                } else {
                    followListPresenter!!.sendFollowList(pageNum + 1)
                }
            }
        })
    }

    private fun showLoginLayout() {
        binding.layoutNoLogin.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
    }

    private fun showNoLoginLayout() {
        // Both indicators are finished here because no request is sent when logged out, so no
        // callback would end them.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.layoutNoLogin.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
    }

    /**
     * A page-1 response clears the list first, so a refresh replaces the list instead of appending
     * to it. pageNum moves forward only when the page is non-empty. If page 3 comes back empty,
     * pageNum stays 2 and no-more-data is set. On failure the list is left as it was and the API
     * message is shown.
     */
    override fun backFollowList(bodyOut: BodyOut, page: Int) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()

        if (bodyOut.isSuccess) {
            if (page == 1) {
                pageNum = page
                myFollowItemBeanList.clear()
            }
            val list = JacksonUtils.parseObjectList(bodyOut.data, MyFollowItemBean::class.java)
            if (list != null && list.size > 0) {
                pageNum = page
                myFollowItemBeanList.addAll(list)
            }

            if (list != null && list.size >= 1) {
                binding.refreshLayout.setEnableLoadMore(true)
                binding.refreshLayout.setNoMoreData(false)
            } else {
                binding.refreshLayout.setNoMoreData(true)
            }
            myFollowAdapter?.notifyDataSetChanged()
        } else {
            TypeConstant.showHintDialog(bodyOut.apiMsg)
        }
        // Runs on success and failure alike, and passes the API message as the empty-state text.
        refreshUI(false, bodyOut.apiMsg)
    }

    override fun backFollowListError() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        TypeConstant.showInterfaceError()
        // true selects the no-network form of the hint view.
        refreshUI(true, "")
    }

    override fun backFollowUser(bodyOut: BodyOut, author_id: Long, s_type: Int) {
        Loading.close()
        TypeConstant.processBackFollowUser(bodyOut, author_id, s_type)
    }

    override fun backFollowUserError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    /**
     * The choice rests on the adapter's item count, not on the last response, so an empty list
     * shows the hint view even after a successful call. The reload button calls autoRefresh, which
     * fires the refresh listener and so getData(true).
     */
    private fun refreshUI(isNoNet: Boolean, noDataStr: String) {
        //如果有数据 就显示主体内容
        if (myFollowAdapter != null && myFollowAdapter!!.itemCount > 0) {
            binding.contentView.visibility = View.VISIBLE
            binding.hintView.normal()
        } else {
            binding.contentView.visibility = View.GONE
            binding.hintView.abnormal(isNoNet, noDataStr)
            binding.hintView.showReloadButton()
            binding.hintView.setReloadOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    //判断是否快速点击
                    if (DoubleClickHelper.isFastDoubleClick()) {
                        TypeConstant.printFastDoubleClickLog()
                        return
                    }
                    binding.refreshLayout.autoRefresh()
                }
            })
        }
    }

    /**
     * Only events with this tag and follow state 0 change anything. The first row with a matching
     * author_id is removed and the loop stops there. The adapter is notified even when no row
     * matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowStateChange(event: BaseEventBusEvent<ChangeFollowStateBean>) {
        if ("TAG_FOLLOW_STATE_CHANGE" == event.tag) {
            val changeFollowStateBean = event.data
            //修改页面关注的用户的最新状态
            if (changeFollowStateBean != null) {
                //清除这些数据
                if (changeFollowStateBean.author_follow_State == 0) {
                    if (myFollowItemBeanList.size > 0) {

                        val myIterator = myFollowItemBeanList.iterator()
                        while (myIterator.hasNext()) {
                            val value =  myIterator.next()
                            if (value.author_id == (changeFollowStateBean.author_id)) {
                                myIterator.remove()
                                break
                            }
                        }
                        myFollowAdapter?.notifyDataSetChanged()
                        //更新页面的数据信息
                        refreshUI(false, "暂无更多数据")
                    }
                }
            }
        }
    }

    /**
     * Logout resets the page and list and shows the logged-out layout. After a login the data
     * loads at once only if the fragment is visible to the user. Otherwise the content layout is
     * shown with a pull-to-refresh hint, and nothing is fetched until a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBooleanEvent(event: BaseEventBusEvent<Boolean>) {
        when (event.tag) {
            //登出成功后
            "TAG_LOGIN_OUT" -> {
                pageNum = 1
                myFollowItemBeanList.clear()
                myFollowAdapter?.notifyDataSetChanged()
                showNoLoginLayout()
            }
            //登入成功后
            "TAG_LOGIN_SUCCESS" -> {
                pageNum = 1
                myFollowItemBeanList.clear()
                myFollowAdapter?.notifyDataSetChanged()
                if (userVisibleHint) {
                    getData(true)
                } else {
                    showLoginLayout()
                    refreshUI(false, "下拉刷新数据")
                }
            }
        }
    }

    /**
     * Balances the register in initData so the bus stops calling this fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val KEY_AUTHOR_ID = "KEY_AUTHOR_ID"
        /**
         * 获取新的Fragment对象
         *
         * @param authorId 作者ID
         */
        fun newInstance(authorId: String?): MyFollowFragment {
            // authorId is stored in the arguments under KEY_AUTHOR_ID and read back in initData. A
            // null value is stored as-is.
            val fragment = MyFollowFragment()
            val bundle = Bundle()
            bundle.putString(KEY_AUTHOR_ID, authorId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
