/*
 * Shows one paged list of audio items, either an author's works or the current user's liked audio,
 * depending on the arguments given to newInstance. A pull to refresh or a load-more gesture goes
 * through getData, which checks login state and asks one of two presenters for a page. Their
 * callbacks lead to processSuccessResult or processErrorResult, which update myWorkItemBeanList,
 * the adapter and the empty-state hint. Deleting an item goes through a confirm dialog and a third
 * presenter, and the row is removed only when the resulting EventBus event arrives. EventBus also
 * carries login, logout and like-state changes, so the registration in initData pairs with the
 * unregister in onDestroy.
 */
package com.tool.audio.ui.my.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.tool.audio.R
import com.tool.audio.common.bean.UserInfoData
import com.tool.audio.common.bean.eventbus.ChangeAudioLikeStateBean
import com.tool.audio.common.bean.my.DynamicListBean
import com.tool.audio.common.bean.my.MyWorkItemBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.BaseEventBusEvent
import com.tool.audio.common.event_bus.EventBusUtil
import com.tool.audio.common.mvp.contract.AudioDeleteContract
import com.tool.audio.common.mvp.contract.my.MyLikeListContract
import com.tool.audio.common.mvp.contract.my.MyWorkListContract
import com.tool.audio.common.mvp.presenter.AudioDeletePresenter
import com.tool.audio.common.mvp.presenter.my.MyLikeListPresenter
import com.tool.audio.common.mvp.presenter.my.MyWorkListPresenter
import com.tool.audio.common.widget.dialog.ConfirmDialog
import com.tool.audio.databinding.FragmentWorkBinding
import com.tool.audio.framework.base.BaseFragment
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.LoginStateController
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.ui.my.fragment.adapter.MyWorkAdapter
import com.tool.audio.ui.my.user_center.UserCenterActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的作品，我的喜欢列表
 */
class MyWorkFragment : BaseFragment(), MyWorkListContract.View,
    MyLikeListContract.View, AudioDeleteContract.View {

    /**
     * Assigned in bind; any access before that throws because it is lateinit.
     */
    private lateinit var binding: FragmentWorkBinding

    /* P层相关 */
    private var myWorkListPresenter: MyWorkListPresenter? = null

    /**
     * Used only when isWork is false; getData uses the works presenter otherwise.
     */
    private var myLikeListPresenter: MyLikeListPresenter? = null

    private var audioDeletePresenter: AudioDeletePresenter? = null

    /* 数据相关 */
    /**
     * 作者的ID
     */
    private var authorId:String? = null
    /**
     * 列表数据
     */
    private val myWorkItemBeanList = ArrayList<MyWorkItemBean>()

    /**
     * 是否是作品列表
     */
    private var isWork = true
    /**
     * 页码
     */
    private var pageNum = 1

    /* 适配器相关 */
    private var myWorkAdapter:MyWorkAdapter? = null

    /* Dialog相关 */

    private var deleteAudioHintDialog: ConfirmDialog? = null

    /* 自定义接口相关 */
    override fun attachViewForPresenter() {
        // The fragment is attached as the view of each of the three presenters, so their callbacks
        // (backMyWorkList, backMyLikeList, backAudioDelete and the error variants) arrive in this
        // class.
        myWorkListPresenter = MyWorkListPresenter()
        myWorkListPresenter?.attachView(this)

        myLikeListPresenter = MyLikeListPresenter()
        myLikeListPresenter?.attachView(this)

        audioDeletePresenter = AudioDeletePresenter()
        audioDeletePresenter?.attachView(this)
    }

    /**
     * Detaches all three; a presenter that was never created is skipped by the safe calls.
     */
    override fun detachViewForPresenter() {
        myWorkListPresenter?.detachView()
        myLikeListPresenter?.detachView()
        audioDeletePresenter?.detachView()
    }

    /**
     * ================================================================================
     * 静态方法相关
     * Static method correlation
     * ================================================================================
     */

    /**
     * 参数设置
     */
    companion object {
        const val KEY_AUTHOR_ID = "KEY_AUTHOR_ID"
        const val KEY_IS_WORK = "KEY_IS_WORK"

        /**
         * Stores both values in the arguments bundle for initData to read back, so a fragment
         * created any other way shows the works list with a null author ID.
         */
        fun newInstance(authorId:String?, isWork:Boolean): MyWorkFragment {
            val fragment = MyWorkFragment()
            val bundle = Bundle()
            bundle.putString(KEY_AUTHOR_ID, authorId)
            bundle.putBoolean(KEY_IS_WORK, isWork)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * ================================================================================
     * 系统函数体相关
     * System function body correlation
     * ================================================================================
     */

    override fun getContentViewId(): Int {
        return R.layout.fragment_work
    }

    /**
     * 初始化视图
     */
    override fun bind(view: View) {
        // The non-null assertion throws if the inflated layout has no data binding, and the rest
        // of the class relies on this binding.
        binding = DataBindingUtil.bind(view)!!
    }

    override fun onLazyLoad() {
        // Starts a refresh through the refresh layout; the listener set in initEvent turns it into
        // getData(true), so the first page is requested here and not in initData.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 初始化数据类
     */
    override fun initData() {

        // EventBus matches subscribers by the raw event class, so every BaseEventBusEvent reaches
        // all three @Subscribe methods below whatever its type argument; each method checks the
        // tag to pick out its own events.
        EventBus.getDefault().register(this)

        /*params*/
        arguments?.run {
            authorId = getString(KEY_AUTHOR_ID)
            // Defaults to true when the key is missing, matching the field's default.
            isWork = getBoolean(KEY_IS_WORK, true)
        }

        // The adapter holds this same list object, so clearing or appending to myWorkItemBeanList
        // and then calling notifyDataSetChanged is how the screen updates; the list is never
        // replaced.
        myWorkAdapter = MyWorkAdapter(myWorkItemBeanList, isWork, object : MyWorkAdapter.ClickListener {
            /**
             * 跳转用户中心
             */
            override fun toUserCenter(itemBean: MyWorkItemBean?) {
                // Each click path first drops taps that DoubleClickHelper reports as too fast, so
                // repeated taps don't open two pages or two dialogs.
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                itemBean?.run {
                    TypeConstant.printLog("作者的ID$author_id")
                    /*跳转用户详情*/
                    UserCenterActivity.actionStart(mContext, author_id)
                }
            }

            override fun toAudioContentReadPage(itemBean: MyWorkItemBean?) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                itemBean?.run {

                    /* 打开音频页 */
                    val intent = Intent(mContext, VideoContentReadActivity::class.java)
                    // The receiving page must read the audio ID under this same extra key.
                    intent.putExtra("KEY_AUDIO_ID", audio_id)
                    startActivity(intent)
                }
            }

            /**
             * 删除作品
             */
            override fun deleteWork(itemBean: MyWorkItemBean?) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                itemBean?.run {
                    // Only opens the confirmation; nothing is removed until the delete succeeds.
                    showDeleteAudioHintDialog(this)
                }
            }
        })

        binding.rvUserSearchResult.layoutManager = LinearLayoutManager(mContext)
        binding.rvUserSearchResult.adapter = myWorkAdapter
        /*刷新数据*/
        myWorkAdapter!!.notifyDataSetChanged()
    }

    /**
     * 事件监听
     */
    override fun initEvent() {
        // Load more stays off until a page returns data (see processSuccessResult); refresh is
        // always allowed.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            /*刷新数据*/
            getData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            getData(false)
        }
    }

    /**
     * 获取数据相关
     */
    private fun getData(isRefresh:Boolean) {
        // Requests are sent only in the login branch; the noLogin branch sends none and instead
        // ends the indicators and shows the login prompt.
        LoginStateController.operation(object: LoginStateController.LoginStateBaseListener {
            override fun login(userInfoData: UserInfoData) {
                showLoginLayout()
                if (isRefresh) {
                    /*刷新数据*/
                    if (isWork) {
                        // A refresh always asks for page 1; pageNum is reset only when that page
                        // comes back successfully.
                        myWorkListPresenter!!.sendMyWorkList(authorId,1)
                    } else {
                        myLikeListPresenter!!.sendMyLikeList(1)
                    }
                } else {
                    if (isWork) {
                        // pageNum holds the last page that returned rows, so with pageNum 2 this
                        // asks for page 3; if page 3 is empty pageNum stays 2 and the next load
                        // more asks for 3 again.
                        myWorkListPresenter!!.sendMyWorkList(authorId,pageNum+1)
                    } else {
                        myLikeListPresenter!!.sendMyLikeList(pageNum+1)
                    }
                }
            }

            override fun noLogin() {
                showNoLoginLayout()
            }
        })
    }

    /**
     * 展示已登录的布局
     */
    private fun showLoginLayout() {
        binding.layoutNoLogin.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
    }

    /**
     * 展示未登录的布局
     */
    private fun showNoLoginLayout() {
        // Ends any running refresh or load-more indicator, since no request is sent in this state
        // and no callback would end it.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.layoutNoLogin.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
    }

    /**
     * 显示删除本条动态的确认框
     */
    private fun showDeleteAudioHintDialog(itemBean:MyWorkItemBean) {
        // The dialog is reused while it exists; onDismiss clears the field so the next delete
        // builds a new one.
        if (deleteAudioHintDialog == null) {
            deleteAudioHintDialog = ConfirmDialog.newInstance()
        }
        deleteAudioHintDialog!!.setTitleAndContent("确认删除本条动态？", "确定")
        // The listener is replaced on each call, so onConfirm always deletes the item passed to
        // the latest call.
        deleteAudioHintDialog!!.setOnDialogDismissListener(object : ConfirmDialog.OnDialogDismissListener {
            override fun onDismiss() {
                deleteAudioHintDialog = null
            }

            override fun onConfirm() {
                audioDeletePresenter?.run{
                    mContext.let {
                        // The loading overlay stays until backAudioDelete or backAudioDeleteError
                        // closes it.
                        Loading.show(it)
                    }
                    sendAudioDelete(itemBean.audio_id)
                }
            }

            override fun onCancel() {
            }
        })
        deleteAudioHintDialog!!.showDialogByDefaultTag(this.childFragmentManager)
    }

    /**
     * 关闭删除动态的弹出框
     */
    private fun closeDeleteAudioHintDialog() {
        deleteAudioHintDialog?.run {
            try {
                this.dismissAllowingStateLoss()
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * ================================================================================
     * 网络访问回调相关
     * Net access callback correlation
     * ================================================================================
     */

    override fun backMyLikeList(bodyOut: BodyOut, pageNum: Int) {
        // Passes false so processSuccessResult parses the body as a plain array of items.
        processSuccessResult(bodyOut,pageNum, false)
    }

    override fun backMyLikeListError() {
        processErrorResult()
    }

    override fun backMyWorkList(bodyOut: BodyOut, pageNum: Int) {
        // Passes true so the body is parsed as a wrapper object whose list field holds the items.
        processSuccessResult(bodyOut,pageNum, true)
    }

    override fun backMyWorkListError() {
        processErrorResult()
    }

    /**
     * 处理成功的回调
     */
    private fun processSuccessResult(bodyOut: BodyOut, page: Int,isWork:Boolean) {
        // Both indicators are finished whatever kind of request this was, because the request kind
        // is not tracked.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (bodyOut.isSuccess) {

            // Page 1 means a refresh: old rows are cleared even if the new page is empty, so an
            // empty first page leaves an empty list.
            if (page == 1) {
                /*刷新页码*/
                pageNum = page
                myWorkItemBeanList.clear()
            }
            /*解析数据*/
            var dataList: List<MyWorkItemBean>? = null
            if (isWork) {
                // The isWork parameter shadows the field; it comes from which callback was hit,
                // not from the fragment's mode.
                dataList = JacksonUtils.parseObject(bodyOut.data, DynamicListBean::class.java)?.list
            } else {
                dataList = JacksonUtils.parseObjectList(bodyOut.data, MyWorkItemBean::class.java)
            }
            /*刷新页码*/
            if (dataList != null && dataList.size > 0) {
                // pageNum advances only for a page that brought rows; an empty later page leaves
                // it unchanged.
                pageNum = page
                myWorkItemBeanList.addAll(dataList)
            }

            /*设置是否还有更多数据*/
            if (dataList == null || dataList.size < 1) {
                // An empty or unparseable page marks the end of data; any non-empty page
                // re-enables load more, even a short one, so one further request may come back
                // empty.
                binding.refreshLayout.setNoMoreData(true)
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
                binding.refreshLayout.setNoMoreData(false)
            }
            /*刷新数据*/
            myWorkAdapter!!.notifyDataSetChanged()
        } else {
            // On an API failure the list is left as it was and the server message is shown.
            TypeConstant.showHintDialog(bodyOut.apiMsg)
        }
        // Runs for both outcomes; apiMsg becomes the empty-state text if the list ends up empty.
        refreshUI(false, bodyOut.apiMsg)
    }

    /**
     * 处理失败结果
     */
    private fun processErrorResult() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        TypeConstant.showInterfaceError()
        // true marks the empty state as a network failure rather than missing data.
        refreshUI(true, "")
    }

    /**
     * ================================================================================
     * 视图刷新相关
     * View Refresh Related
     * ================================================================================
     */

    /**
     * 刷新UI
     */
    private fun refreshUI(isNoNet: Boolean, noDataStr: String) {
        // Counts the adapter's rows, not the list, so it follows whatever rows MyWorkAdapter
        // builds from the items.
        val dataCount = myWorkAdapter?.let {
            it.itemCount
        } ?: 0
        // With rows, the hint view is set back to normal; with none, the content is hidden and the
        // hint view shows the message and a reload button.
        if (dataCount > 0) {
            binding.contentView.visibility = View.VISIBLE
            binding.hintView.normal()
        } else {
            binding.contentView.visibility = View.GONE
            binding.hintView.abnormal(isNoNet, noDataStr)
            binding.hintView.showReloadButton()
            binding.hintView.setReloadOnClickListener(View.OnClickListener {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return@OnClickListener
                }
                // The reload button follows the same path as a pull to refresh.
                binding.refreshLayout.autoRefresh()
            })
        }
    }

    /**
     * ================================================================================
     * Other Methods
     * ================================================================================
     */

    override fun backAudioDelete(bodyOut: BodyOut, audio_id: Long) {
        Loading.close()
        // The result message is shown for both success and failure.
        TypeConstant.showHintDialog(bodyOut)
        // The list is not edited here; the posted event comes back to
        // onDeleteAudioWorkSuccessEvent in this fragment and in every other registered subscriber,
        // which remove the item.
        if (bodyOut.isSuccess) {
            /*发送通知列表，删除对应的音频作品*/
            EventBusUtil.postDeleteAudioWorkSuccessEvent(audio_id)
        }
    }

    override fun backAudioDeleteError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    /**
     * ================================================================================
     * 事件回调相关
     * Event Callback Related
     * ================================================================================
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBooleanEvent(event: BaseEventBusEvent<Boolean>) {
        with(event) {
            when (tag) {
                "TAG_LOGIN_OUT" -> {
                    // Logout drops all rows and resets paging before the login prompt is shown.
                    pageNum = 1
                    myWorkItemBeanList.clear()
                    myWorkAdapter?.notifyDataSetChanged()
                    /*展示未登录布局*/
                    showNoLoginLayout()
                }
                "TAG_LOGIN_SUCCESS" -> {
                    pageNum = 1
                    myWorkItemBeanList.clear()
                    myWorkAdapter?.notifyDataSetChanged()
                    // A visible fragment loads page 1 at once; a hidden one only shows the content
                    // layout with a pull-to-refresh hint, since the list was just emptied.
                    if (userVisibleHint) {
                        getData(true)
                    } else {
                        showLoginLayout()
                        refreshUI(false,"下拉刷新数据")
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * 监听删除结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAudioWorkSuccessEvent(event: BaseEventBusEvent<Long>) {
        with(event) {
            when (tag) {
                "TAG_DELETE_AUDIO_WORK_SUCCESS_EVENT" -> {
                    // A null payload becomes ID 0, which removes only items whose audio_id is 0.
                    val audio_id = data ?: 0L
                    if (myWorkItemBeanList.size > 0) {
                        // The iterator allows removal while walking, and every item with the
                        // matching ID is removed, not just the first.
                        val iterator = myWorkItemBeanList.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().audio_id == audio_id) {
                                iterator.remove()
                            }
                        }
                        myWorkAdapter?.notifyDataSetChanged()
                        // If the last row was removed, refreshUI switches to the empty-state hint
                        // with this text.
                        refreshUI(false, "暂无更多数据")
                    }
                }
                else -> {
                }
            }
        }

    }

    /**
     * 监听音频更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioLikeStateChange(event: BaseEventBusEvent<ChangeAudioLikeStateBean>) {
        if ("TAG_AUDIO_LIKE_STATE_CHANGE" == event.tag) {
            // The works list ignores like changes; only the liked list reacts.
            if (isWork) {
                //在动态的fragment中 不执行任何操作
                TypeConstant.printLog("在动态的fragment中喜不喜欢音频操作暂时不执行任何操作")
            } else {
                val data = event.data
                if (data != null) {
                    // State 1 changes nothing; any other state removes the audio from the liked
                    // list, e.g. a change with state 0 and audio_id 42 drops every row with ID 42.
                    if (data.audio_like_state == 1) {
                        TypeConstant.printLog("在喜欢的fragment中喜欢音频操作暂时不执行任何操作")
                    } else {
                        val audio_id = data.audio_id
                        if (myWorkItemBeanList.size > 0) {
                            val iterator = myWorkItemBeanList.iterator()
                            while (iterator.hasNext()) {
                                if (iterator.next().audio_id == audio_id) {
                                    iterator.remove()
                                }
                            }
                            myWorkAdapter?.notifyDataSetChanged()
                            refreshUI(false, "暂无更多数据")
                        }

                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData; without it EventBus would keep a reference to
        // the fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }
}
