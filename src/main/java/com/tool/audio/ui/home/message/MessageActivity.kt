/*
 * Shows a paged message list in a pull-to-refresh RecyclerView whose pages are fetched by a
 * presenter. initView creates the binding, initData builds the adapter over a shared mutable list
 * and starts the first load, and initEvent wires the back, refresh and load-more listeners.
 * Refresh always asks the presenter for page 1 and load-more for the page after the last one
 * loaded. The presenter answers through backMessageList or backMessageListError, and both end in
 * refreshUI, which stops the spinners and picks between the list and the hint view. binding is
 * lateinit, so initView must run before initData, initEvent or any callback reads it.
 */
package com.tool.audio.ui.home.message

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tool.audio.R
import com.tool.audio.common.bean.home.MessageItemBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.mvp.contract.home.message.MessageListContract
import com.tool.audio.common.mvp.presenter.home.message.MessageListPresenter
import com.tool.audio.databinding.ActivityMessageBinding
import com.tool.audio.framework.base.BaseActivity
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.StatusUtils
import com.tool.audio.framework.view.ClickImageView

/**
 * @Description: 消息列表
 */
class MessageActivity : BaseActivity(), MessageListContract.View {
    private var messageListPresenter: MessageListPresenter? = null

    private lateinit var binding: ActivityMessageBinding

    /**
     * 消息列表
     */
    private var messageAdapter: MessageAdapter? = null
    /**
     * The adapter holds this same list instance, so changes here followed by notifyDataSetChanged
     * update the screen; reassigning the field would break that link.
     */
    private val messageItemBeanList: MutableList<MessageItemBean> = ArrayList<MessageItemBean>()

    /**
     * Last page loaded successfully; it changes only on a successful response, so a failed
     * load-more asks for the same next page again. Example: after pages 1 and 2 load, pageNum is 2
     * and load-more requests 3.
     */
    private var pageNum: Int = 1

    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, MessageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun attachViewForPresenter() {
        messageListPresenter = MessageListPresenter()
        messageListPresenter?.attachView(this)
    }

    override fun detachViewForPresenter() {
        messageListPresenter?.detachView()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        StatusUtils.setViewBarHeight(binding.viewStatusBar)
    }

    override fun initData() {
        messageAdapter =
            MessageAdapter(messageItemBeanList, object : MessageAdapter.OnClickListener {
                override fun toTopicPage(itemBean: MessageItemBean) {
                }
            })
        binding.rvUserSearchResult.setLayoutManager(LinearLayoutManager(mContext))
        binding.rvUserSearchResult.setAdapter(messageAdapter)
        messageAdapter!!.notifyDataSetChanged()
        // Starts the first load through the refresh listener set in initEvent, which requests page
        // 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun initEvent() {
        binding.viewTitleBack.setOnClickListener(object : ClickImageView.OnClickListener {
            override fun onClick() {
                finish()
            }
        })

        binding.refreshLayout.setEnableRefresh(true)
        // Load-more stays off until a response brings a non-empty page.
        binding.refreshLayout.setEnableLoadMore(false)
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

    private fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            messageListPresenter?.sendMessageList(1)
        } else {
            messageListPresenter?.sendMessageList(pageNum + 1)
        }
    }

    /**
     * The pageNum parameter is the page the presenter reports and shadows the field, hence the
     * explicit this.pageNum.
     */
    override fun backMessageList(bodyOut: BodyOut, pageNum: Int) {
        if (bodyOut.isSuccess) {
            this.pageNum = pageNum

            // Page 1 replaces the whole list; any later page is appended.
            if (pageNum == 1) {
                messageItemBeanList.clear()
            }

            val list: List<MessageItemBean> = JacksonUtils.parseObjectList(
                bodyOut.data, MessageItemBean::class.java
            )
            // An empty page turns load-more off as the end of the data. Example: pages 1 and 2
            // hold items, page 3 is empty, so load-more is disabled and pageNum stays 3.
            if (list != null && list.isNotEmpty()) {
                messageItemBeanList.addAll(list)
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
            messageAdapter?.notifyDataSetChanged()
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
        // Runs on success and on a failed response alike, passing false for no-network and the
        // server message as the empty-state text.
        refreshUI(false, bodyOut.apiMsg)
    }

    override fun backMessageListError() {
        TypeConstant.showInterfaceError()
        // A request error shows the no-network state with no text.
        refreshUI(true, "")
    }

    /**
     * 刷新界面
     */
    private fun refreshUI(isNoNet: Boolean, noDataStr: String) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()

        // The choice rests on the adapter's item count, not on this request, so a failed refresh
        // keeps earlier items visible.
        if (messageAdapter != null && messageAdapter!!.itemCount > 0) {
            binding.contentView.visibility = View.VISIBLE
            binding.hintView.normal()
        } else {
            binding.contentView.visibility = View.GONE
            binding.hintView.abnormal(isNoNet, noDataStr)
            binding.hintView.showReloadButton()
            // The listener is set again each time the empty state shows; the double-click guard
            // drops rapid repeat taps before a new refresh starts.
            binding.hintView.setReloadOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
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
     * initView passes this layout to setContentView to build the binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_message
    }
}
