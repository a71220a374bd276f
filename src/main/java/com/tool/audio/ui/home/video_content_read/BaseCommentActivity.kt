/*
 * Shows a two-level comment list for one audio item in a pull-to-refresh RecyclerView, and loads,
 * posts and likes comments through AudioCommentPresenter. Subclasses pass in their own views
 * through initCommentConfigure, set audio_id, and implement refreshCommentNumLayout. Server pages
 * reach backAudioCommentList as AudioCommentBean lists, which are converted into FirstLevelBean
 * entries in mFirstLevelBeanList. dataSort then flattens that tree into allCommentDataList, the
 * list the adapter renders. Each action that shows Loading relies on its success or error callback
 * to close it, and every change to the total goes through totalCommentNumChange.
 */
package com.tool.audio.ui.home.video_content_read

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.audio.R
import com.tool.audio.common.bean.UserInfoData
import com.tool.audio.common.bean.comment.AudioCommentApiBean
import com.tool.audio.common.bean.comment.AudioCommentBean
import com.tool.audio.common.bean.eventbus.AudioCommentTotalNumBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.EventBusUtil
import com.tool.audio.common.mvp.contract.AudioCommentContract
import com.tool.audio.common.mvp.presenter.AudioCommentPresenter
import com.tool.audio.framework.base.BaseActivity
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.utils.system.LoginStateController
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.ui.comment.adapter.CommentDialogMultiAdapter
import com.tool.audio.ui.comment.bean.CommentCollectionBean
import com.tool.audio.ui.comment.bean.CommentMoreBean
import com.tool.audio.ui.comment.bean.FirstLevelBean
import com.tool.audio.ui.comment.bean.SecondLevelBean
import com.tool.audio.ui.comment.util.BeanConverterHelper
import com.tool.audio.ui.comment.util.SoftKeyBoardListener
import com.tool.audio.ui.comment.widget.InputTextMsgDialog
import com.tool.audio.ui.my.user_center.UserCenterActivity

/**
 * 文章内容播放页面共用评论布局
 */
abstract class BaseCommentActivity:BaseActivity(),AudioCommentContract.View {

    /**
     * Stays null until attachViewForPresenter runs. Every action reaches it through ?.run, so a
     * call made before attach sends no request.
     */
    private var audioCommentPresenter: AudioCommentPresenter? = null

    override fun attachViewForPresenter() {
        audioCommentPresenter = AudioCommentPresenter().apply {
            attachView(this@BaseCommentActivity)
        }
    }

    override fun detachViewForPresenter() {
        audioCommentPresenter?.detachView()
    }

    //底部弹出内容
    private var dialogBottomsheetRvLists: RecyclerView? = null//评论的recyler_view
    private var bottomSheetAdapter: CommentDialogMultiAdapter? = null//评论的适配器
    private var refreshLayout: SmartRefreshLayout? = null//刷新控件
    /**
     * dismissInputDialog dismisses and cancels it, then sets it back to null.
     */
    internal var inputTextMsgDialog: InputTextMsgDialog? = null//评论框
    /**
     * Inside this class it is written only by totalCommentNumChange. It is set from total_number
     * on page 1 and raised after a successful post.
     */
    protected var total_comment_num: Long = 0//这条音频总共的评论数
    /**
     * Starts at TypeConstant.NO_RESULT_LONG. The subclass must set it before list, post or like
     * requests, because each one sends it unchanged.
     */
    protected var audio_id: Long = TypeConstant.NO_RESULT_LONG//本条音频id
    /**
     * Holds the last page that returned at least one comment. An empty later page does not update
     * it, so the next load more asks for that same page again.
     */
    private var pageNum = 1//加载到第几页评论

    /**
     * Must run before refreshAudioComment, setFirstLevelBeanList or addFirstLevelComment, because
     * they dereference bottomSheetAdapter with !!. The adapter is built on the allCommentDataList
     * object, and setNewData gets that same object back.
     */
    protected fun initCommentConfigure(dialogBottomsheetRvLists: RecyclerView,refreshLayout: SmartRefreshLayout){
        this.dialogBottomsheetRvLists = dialogBottomsheetRvLists
        this.refreshLayout = refreshLayout
        bottomSheetAdapter = CommentDialogMultiAdapter(allCommentDataList)
        dialogBottomsheetRvLists.setHasFixedSize(true)
        dialogBottomsheetRvLists.layoutManager = LinearLayoutManager(mContext)
        dialogBottomsheetRvLists.adapter = bottomSheetAdapter

        // Listeners are attached only after the adapter exists, because initListener dereferences
        // bottomSheetAdapter with !!.
        initListener()
        //准备评论数据
        mFirstLevelBeanList.clear()
        allCommentDataList.clear()
        // mFirstLevelBeanList was just cleared, so dataSort leaves a single empty-state
        // placeholder row until the first page loads.
        dataSort(0)
        bottomSheetAdapter!!.setNewData(allCommentDataList)

        SoftKeyBoardListener.setListener(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                //软键盘打开
            }

            // Hiding the keyboard tears down the input dialog through dismissInputDialog.
            override fun keyBoardHide(height: Int) {
                //软键盘关闭,如果输入框对象不为空，应该关闭
                dismissInputDialog()
            }
        })
    }
    //刷新音频评论数据
    protected fun refreshAudioComment(){
        //准备评论数据
        mFirstLevelBeanList.clear()
        allCommentDataList.clear()
        dataSort(0)
        bottomSheetAdapter!!.setNewData(allCommentDataList)

        // autoRefresh fires the refresh listener set in initListener, which requests page 1. The
        // placeholder row shows while that request is pending.
        refreshLayout?.autoRefresh()
    }
    private fun initListener() {

        //下拉加载，上拉加载条件    -允许下拉加载，不允许上拉加载
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableRefresh(true)
        // Refresh always asks for page 1, while load more asks for the page after pageNum (see
        // actionGetCommentList).
        refreshLayout?.setOnRefreshListener {
            //下拉刷新
            actionGetCommentList(true)
        }
        refreshLayout?.setOnLoadMoreListener {
            //上拉加载更多
            actionGetCommentList(false)
        }
        //条目点击事件
        bottomSheetAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            var type: Int
            // Each clickable child view carries its item type as a tag. A missing or non-numeric
            // tag makes parseInt throw and turns into -10000, which matches no branch, so the
            // click is ignored.
            try {
                type = Integer.parseInt(view.tag.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                type = -10000
            }

            when (type) {
                CommentDialogMultiAdapter.TYPE_COMMENT_PARENT -> {//一级评论
                    when (view.id) {
                        R.id.ll_like -> {//点击点赞
                            // position indexes the flattened list the adapter renders, not
                            // mFirstLevelBeanList.
                            val bean = adapter.data[position] as FirstLevelBean
                            bean.run {
                                actionLikeFirstComment(this)
                            }
                        }
                        // Both the content text and the avatar open the author's user center.
                        R.id.tv_content,R.id.iv_header -> {//跳转到一级评论用户的个人中心
                            val bean = adapter.data[position] as FirstLevelBean
                            bean.run {
                                actionToUserForFirstComment(this)
                            }
                        }

                        else -> {
                        }
                    }

                }
                CommentDialogMultiAdapter.TYPE_COMMENT_CHILD -> {//二级评论
                    when (view.id) {
                        R.id.ll_like -> {//点击点赞
                            val bean = adapter.data[position] as SecondLevelBean
                        }

                        else -> {
                        }
                    }

                }
                CommentDialogMultiAdapter.TYPE_COMMENT_MORE -> {//更多评论
                    when (view.id) {
                        else -> {
                            val bean = adapter.data[position] as CommentMoreBean
                        }
                    }
                }
                CommentDialogMultiAdapter.TYPE_COMMENT_COLLAPSE -> {//结点类型：1条第一级的回复其后面没有二级评论
                    val bean = adapter.data[position] as CommentCollectionBean
                    // getFirst_level_comment_position holds the running count that dataSort gave
                    // the parent, not the parent's index in mFirstLevelBeanList.
                    TypeConstant.printLog("ATU 一级评论的位置" + bean.getFirst_level_comment_position())
                }
            }
        }

        //长按每个条目
        bottomSheetAdapter!!.setOnItemChildLongClickListener { adapter, view, position ->
            var type: Int
            try {
                type = Integer.parseInt(view.tag.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                type = -10000
            }

            when (type) {
                CommentDialogMultiAdapter.TYPE_COMMENT_PARENT -> {//一级评论

                    when (view.id) {
                        R.id.rl_group -> {//长按文本框的布局
                            val bean = adapter.data[position] as FirstLevelBean
                        }
                        else -> {
                        }
                    }
                }
                CommentDialogMultiAdapter.TYPE_COMMENT_CHILD -> {//二级评论
                    when (view.id) {
                        R.id.rl_group -> {//长按的布局
                            val bean = adapter.data[position] as SecondLevelBean
                        }
                        else -> {
                        }
                    }
                }
            }
            // Returning true consumes every long press, including ones with an unparsable tag or
            // an unmatched view id.
            true
        }

    }
    /**
     * 初始化输入的弹框 手动显示软键盘
     * @param view  展示出来的依赖view
     */
    protected fun initInputTextMsgDialog(view: View?, item: MultiItemEntity?, position: Int) {
        // Any dialog left from an earlier call is torn down first. The rest happens only once
        // LoginStateController lets the operation through, with position and item handed to the
        // listener.
        dismissInputDialog()
        LoginStateController.operation(InitInputTextMsgDialogLoginListener(this,position, item))
    }
    /**
     * 关闭输入框
     */
    private fun dismissInputDialog() {
        // The dialog is dismissed only if it is showing, then cancelled and dropped, so a later
        // call finds null and skips all of this.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog!!.isShowing) {
                inputTextMsgDialog?.dismiss()
            }
            inputTextMsgDialog?.cancel()
            inputTextMsgDialog = null
        }
    }
    /**
     * 当评论数据在第一位时候，插入一条新评论，必须保持位置0
     * @param tempItem
     */
    open fun addFirstLevelComment(tempItem: AudioCommentBean?) {
        // A null comment changes nothing, including the scroll position.
        if (tempItem==null){
            return
        }
        //保持数据源的一致
        val bean = BeanConverterHelper.audioCommentBean2FirstLevelBean(tempItem)
        // The new comment goes into mFirstLevelBeanList, not the flat list, and dataSort(0) then
        // rebuilds the flat list from scratch. Example: with parents A and B shown, the new
        // comment C becomes index 0 and the flat list starts with C.
        mFirstLevelBeanList.add(0, bean)
        //要解析过的子数据
        dataSort(0)
        bottomSheetAdapter!!.notifyDataSetChanged()
        // Scrolls to the top so the new comment at index 0 is visible.
        dialogBottomsheetRvLists?.scrollToPosition(0)
    }
    /**
     * 重新设置一级评论数据
     * @param tempData
     * @param isRefresh
     */
    fun setFirstLevelBeanList(tempData: List<AudioCommentBean>?, isRefresh: Boolean) {
        // isRefresh true replaces everything, while false appends the converted page after the
        // existing parents. With isRefresh true and no data, only the placeholder row remains.
        if (isRefresh) {
            mFirstLevelBeanList.clear()
            allCommentDataList.clear()
        }
        if (tempData != null && tempData.isNotEmpty()) {
            for (bean in tempData) {
                val firstLevelBean = BeanConverterHelper.audioCommentBean2FirstLevelBean(bean)
                mFirstLevelBeanList.add(firstLevelBean)
            }
        }
        // The whole flat list is rebuilt even when only a page was appended, because dataSort(0)
        // clears it first.
        dataSort(0)
        bottomSheetAdapter!!.notifyDataSetChanged()
    }

    /**
     * 改变一级评论的点赞状态
     */
    open fun changeOneLevelCommentLikeState(commentId: String, s_type: Int) {
        // Matches by id string and stops at the first hit. s_type 1 marks the comment liked and
        // passes its count through TypeConstant.addOne; any other value unmarks it and uses
        // subOne. If nothing matches, the list is untouched.
        if (mFirstLevelBeanList.isNotEmpty()) {
            val size = mFirstLevelBeanList.size
            for (i in 0..size-1) {
                val bean = mFirstLevelBeanList[i]
                if (bean.id == commentId) {
                    bean.setIsLike(s_type)
                    bean.setLikeCount(if (s_type == 1) TypeConstant.addOne(bean.getLikeCount()) else TypeConstant.subOne(bean.getLikeCount()))
                    bottomSheetAdapter?.notifyDataSetChanged()
                    break
                }
            }
        }
    }
    /**
     * 改变二级评论点赞状态
     */
    open fun changeTwoLevelCommentLikeState(commentId: String, isLike: Boolean) {
        // Searches each parent's loaded replies for the id. isLike maps to 1 or 0 for setIsLike
        // and picks addOne or subOne for the count. Replies that are not in getSecondLevelBeans
        // are not found.
        if (mFirstLevelBeanList.isNotEmpty()) {
            val size = mFirstLevelBeanList.size
            for (i in 0..size-1) {
                val twoLevelList = mFirstLevelBeanList[i].getSecondLevelBeans()
                if (twoLevelList != null && twoLevelList.isNotEmpty()) {
                    for (secondLevelBean in twoLevelList) {
                        if (secondLevelBean.id == commentId) {
                            secondLevelBean.setIsLike(if (isLike) 1 else 0)
                            secondLevelBean.setLikeCount(if (isLike) TypeConstant.addOne(secondLevelBean.getLikeCount()) else TypeConstant.subOne(secondLevelBean.getLikeCount()))
                            bottomSheetAdapter?.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        }
    }
    private val allCommentDataList = mutableListOf<MultiItemEntity>()//所有评论的数据源
    private val mFirstLevelBeanList = mutableListOf<FirstLevelBean>()//第一层评论的集合
    /**
     * 对数据进行重新解析
     * @param position
     */
    private fun dataSort(position: Int) {
        //没有评论的时候，添加空数据占位条目
        if (mFirstLevelBeanList.isEmpty()) {
            // With no parents at all, the flat list becomes exactly one placeholder row of type
            // TypeConstant.SIX_HALF_COMMENT_NULL, whatever position is.
            allCommentDataList.clear()
            allCommentDataList.add(MultiItemEntity { TypeConstant.SIX_HALF_COMMENT_NULL })
            return
        }
        // A position of 0 or less rebuilds from scratch. A larger position keeps the existing flat
        // list and appends rows only for parents from that index on.
        if (position <= 0) {
            allCommentDataList.clear()
        }
        //恢复后面位置的评论数据
        var size = allCommentDataList.size
        for (i in 0..mFirstLevelBeanList.size-1) {
            //如果这个循环比标记值小的话 直接跳过
            if (i < position) {
                continue
            }
            val bean = mFirstLevelBeanList[i]
            // size counts rows including this one, so setPosition gets a running count, not a
            // zero-based index. Example: parent A has 2 loaded replies out of 5, and parent B has
            // none with a count of 0. The rows come out as A (position 1), reply, reply, a more
            // row (positionCount 3), then B (position 5).
            size++
            bean.setPosition(size)
            allCommentDataList.add(bean)//讲一级评论添加到list中

            val twoLevelList = bean.getSecondLevelBeans()
            if (twoLevelList != null && !twoLevelList.isEmpty()) {
                for (j in twoLevelList.indices) {
                    val secondLevelBean = twoLevelList[j]
                    size++
                    allCommentDataList.add(secondLevelBean)//讲二级评论添加到list中
                }
                //如果 一级下面的二级评论数量小于 这条一级评论的 所有二级评论 就需要显示 更多双排布局
                if (twoLevelList.size < bean.getS_comment_count()) {
                    // Fewer replies are loaded than getS_comment_count reports, so a more row is
                    // added. It records the parent's user and id, the parent's index i, the row
                    // count so far and the id of the last loaded reply.
                    val moreBean = CommentMoreBean()
                    moreBean.setP_user_id(bean.userId)
                    moreBean.setP_id(bean.id)
                    moreBean.setPosition(i)//一级评论的位置
                    moreBean.setPositionCount(size)
                    moreBean.setLast_comment_id(twoLevelList[twoLevelList.size - 1].id)
                    size++
                    allCommentDataList.add(moreBean)//讲更多-二级评论 横排 添加到list中
                } else {
                    // Every reply the count reports is loaded, so a collapse row is added instead.
                    // It holds the parent's id and user, the parent's index in mFirstLevelBeanList
                    // and the running count the parent got above.
                    val collapseBean = CommentCollectionBean()
                    collapseBean.position=i//当前结点的位置，是一级评论的数据集中位置
                    collapseBean.setFirst_level_comment_id(bean.id)
                    collapseBean.setFirst_level_comment_user_id(bean.userId)//把当前结点的一级评论的用户编号赋值给第一评论结点
                    collapseBean.setFirst_level_comment_position(bean.getPosition())//当前结点的一级评论在所有评论list中的位置
                    size++
                    allCommentDataList.add(collapseBean)//讲列表收起类型
                }
            } else {
                //本身就是没有二级评论的，需要显示成 点击回复的布局
                if (bean.getS_comment_count() > 0) {//如果没有二级评论 就变成 点击回复
                    // A parent with no loaded replies gets a more row only when the server counts
                    // some; with a count of 0 nothing follows the parent. The last id is
                    // TypeConstant.DEFAULT_PAGE_LAST_COMMENT_ID because no reply is loaded yet.
                    val moreBean = CommentMoreBean()
                    moreBean.setP_user_id(bean.userId)
                    moreBean.setP_id(bean.id)
                    moreBean.setPosition(i)//一级评论的位置
                    moreBean.setPositionCount(size)
                    moreBean.setLast_comment_id(TypeConstant.DEFAULT_PAGE_LAST_COMMENT_ID)//所有的二级评论筛选条件，id小于这个参数的 就加载就可以
                    size++
                    allCommentDataList.add(moreBean)//讲点击更多评论或者回复  添加到list中
                }
            }
        }
    }

    /**
     * 跳转到一级评论用户的个人中心
     */
    fun actionToUserForFirstComment(item: FirstLevelBean){
        // A repeated tap that DoubleClickHelper flags only writes a log line. Otherwise the
        // author's userId string is parsed to Long and passed to UserCenterActivity.
        if (DoubleClickHelper.isFastDoubleClick()) {
            // 防止多次重复点击
            TypeConstant.printFastDoubleClickLog()
        } else {
            UserCenterActivity.actionStart(mContext,item.userId.toLong())
        }
    }
    /**
     * 获取评论的列表接口
     */
    fun actionGetCommentList(isRefresh: Boolean) {
        audioCommentPresenter?.run {
            // Example: after page 3 has loaded, load more requests page 4 and refresh requests
            // page 1. pageNum itself changes only in backAudioCommentList.
            val page = if (isRefresh) 1 else pageNum + 1
            sendAudioCommentList(audio_id, page)
        }
    }
    /**
     * 发布一级评论
     */
    fun actionPublishFirstComment(msg: String) {
        // Runs only through LoginStateController. Loading is shown before the request and closed
        // by backAudioCommentAdd or its error callback.
        LoginStateController.operation(mContext,object : LoginStateController.LoginActivityListener {
            override fun login(data: UserInfoData) {
                audioCommentPresenter?.run {
                    Loading.show(mContext)
                    sendAudioCommentAdd(audio_id, 0, msg)
                }
            }
        })
    }
    /**
     * 点赞一级评论
     */
    fun actionLikeFirstComment(item: FirstLevelBean) {
        LoginStateController.operation(mContext,object : LoginStateController.LoginActivityListener {
            override fun login(data: UserInfoData) {
                audioCommentPresenter?.run {
                    Loading.show(mContext)
                    // Sends the opposite of the current like state: 0 becomes 1 and any other
                    // value becomes 0. The list changes only when backAudioCommentLike reports
                    // back.
                    val isLike = if (item.getIsLike() == 0) 1 else 0
                    sendAudioCommentLike(audio_id, item.id.toLong(), isLike)
                }
            }
        })
    }
    //--------------------------------  实现评论回调  ----------------------------------S
    //获取评论列表
    override fun backAudioCommentList(bodyOut: BodyOut, page: Int) {
        //关闭loading
        refreshLayout?.finishLoadMore()
        // Both finish calls run no matter which gesture started the request, so the refresh header
        // and the load-more footer both stop.
        refreshLayout?.finishRefresh()
        Loading.close()
        if (bodyOut.isSuccess) {
            val bean = JacksonUtils.parseObject(
                bodyOut.data,
                AudioCommentApiBean::class.java
            )
            // A non-empty page moves pageNum to it and turns load more on. Page 1 replaces the
            // list; any other page is appended.
            if (bean.list != null && bean.list!!.isNotEmpty()) {
                this@BaseCommentActivity.pageNum = page
                setFirstLevelBeanList(bean.list, page == 1)
                //是否允许 上拉刷新
                refreshLayout?.setEnableLoadMore(true)
            } else {
                // An empty page 1 clears the list and turns load more off. An empty later page
                // leaves both.
                if (page == 1) {
                    setFirstLevelBeanList(bean.list, true)
                    //是否允许 上拉刷新
                    refreshLayout?.setEnableLoadMore(false)
                }
            }
            // Only page 1 resets the total, taking it from the response's total_number.
            if (page == 1) {
                //刷新完成需要重新设置总评论数量
                totalCommentNumChange(bean.total_number)
            }
        } else {
            // A failed body shows the server hint and leaves the list, pageNum and load-more state
            // unchanged.
            TypeConstant.showHintDialog(bodyOut)
        }
    }
    //获取评论列表
    override fun backAudioCommentListError() {
        //关闭loading
        refreshLayout?.finishLoadMore()
        // A failed request leaves pageNum and the list as they were, so the next load more asks
        // for the same page again.
        refreshLayout?.finishRefresh()

        Loading.close()
        TypeConstant.showInterfaceError()
    }
    //点赞评论
    override fun backAudioCommentLike(bodyOut: BodyOut, audio_id: Long, comments_id: Long, s_type: Int) {
        Loading.close()

        // The server reporting the comment as already liked counts as success here, so the local
        // state is still set to s_type.
        if (bodyOut.isSuccess || bodyOut.isTheCommentIsAlreadyLike) {
            changeOneLevelCommentLikeState(comments_id.toString(), s_type)
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }
    //点赞评论
    override fun backAudioCommentLikeError() {
        Loading.close()

        TypeConstant.showInterfaceError()
    }
    //发布评论
    override fun backAudioCommentAdd(bodyOut: BodyOut, audio_id: Long, comments_id: Long, content: String?) {
        Loading.close()

        if (bodyOut.isSuccess) {
            val commentBean = JacksonUtils.parseObject(
                bodyOut.data,
                AudioCommentBean::class.java
            )
            // Only a parsed comment is inserted, after which the total goes through
            // TypeConstant.addOne. If parsing gives null, the list and the count stay unchanged.
            if (commentBean!=null) {
                addFirstLevelComment(commentBean)//添加并且滚动到第0条
                totalCommentNumChange(TypeConstant.addOne(total_comment_num))//新增评论
            }
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }
    //发布评论
    override fun backAudioCommentAddError() {
        Loading.close()

        TypeConstant.showInterfaceError()
    }

    /**
     * 改变评论数量
     */
    private fun totalCommentNumChange(newTotalCommentNum: Long){
        // Stores the count, posts it with audio_id as an AudioCommentTotalNumBean through
        // EventBusUtil, then calls the subclass's refreshCommentNumLayout.
        total_comment_num = newTotalCommentNum
        EventBusUtil.postAudioCommentTotalNumEvent(AudioCommentTotalNumBean(audio_id,newTotalCommentNum))
        //刷新对应的评论数量布局
        refreshCommentNumLayout()
    }

    /**
     * 刷新评论数量布局
     */
    abstract fun refreshCommentNumLayout()
//--------------------------------  实现评论回调  ----------------------------------E
}
