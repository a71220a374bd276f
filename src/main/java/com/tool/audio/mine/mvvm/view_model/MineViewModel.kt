/*
 * Drives a profile screen where one RecyclerView shows one of three paged lists (works, likes,
 * follows) by swapping its adapter according to mOptions. initView builds the three adapters and
 * their callbacks, fills the user header from SharedPreferences, requests the first page of works,
 * and wires pull-to-refresh and load-more to setPage followed by getData. Replies to MineModel
 * requests arrive in success, which dispatches on responseName, replaces or appends the matching
 * cached list, and shows it only when its tab is current; otherwise noData shows the placeholder.
 * Login, logout and upload events arrive over EventBus, registered in initView and unregistered in
 * onCleared.
 */
package com.tool.audio.mine.mvvm.view_model

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.common.widget.dialog.ConfirmDialog
import com.tool.audio.data.AudioItemData
import com.tool.audio.databinding.FragmentMyBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.event.UploadAudioEvent
import com.tool.audio.mine.adapter.DynamicAdapter
import com.tool.audio.mine.adapter.FocusAdapter
import com.tool.audio.mine.adapter.LikeAdapter
import com.tool.audio.mine.api.bean.GetDynamicResponse
import com.tool.audio.mine.api.bean.GetFocusResponse
import com.tool.audio.mine.api.bean.GetLikeResponse
import com.tool.audio.mine.event.LoginSuccessEvent
import com.tool.audio.mine.event.LogoutEvent
import com.tool.audio.mine.mvvm.model.MineModel
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.mine.ui.VideoContentEdit2Activity
import com.tool.audio.mine.ui.VideoContentEditActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps one cached list and one page counter per tab; mOptions 0, 1 and 2 select works, likes and
 * follows, and every branch on it ignores other values.
 */
class MineViewModel : BaseViewModel<FragmentMyBinding>() {

    /**
     * Nullable and set in initView, so the safe calls in success and selectOptions do nothing if a
     * reply or tab switch comes before initView.
     */
    private var mDynamicAdapter: DynamicAdapter? = null
    private var mLikeAdapter: LikeAdapter? = null
    private var mFocusAdapter: FocusAdapter? = null

    fun initView() {
        // Registered before anything else so the @Subscribe handlers below can receive events as
        // soon as the screen is set up.
        eventBusRegister(this)

        mDynamicAdapter = DynamicAdapter(mContext).apply {
            setIDynamicAdapter(object : DynamicAdapter.IDynamicAdapter {

                // The id is also kept in mDeleteAudioId, because the deleteAudio branch of success
                // finds the row to remove by that field, not by anything in the reply.
                override fun deleteDynamicData(audio_id: Int) {
                    mDeleteAudioId = audio_id
                    // A new dialog is built for each delete. It closes itself before calling
                    // back.
                    mDeleteConfirmDialog = ConfirmDialog.newInstance()
                        .apply {
                            setTitleAndContent("确定要删除此条动态？", "确定")
                            setOnDialogDismissListener(object : ConfirmDialog.OnDialogDismissListener {
                                override fun onConfirm() {
                                    // Only confirming sends the request; cancel and dismiss do
                                    // nothing, and the row stays on screen until the deleteAudio
                                    // reply arrives in success.
                                    mModel.deleteAudio(audio_id)
                                }

                                override fun onCancel() {
                                }

                                override fun onDismiss() {
                                }

                            })
                        }
                    // Casts mContext to AppCompatActivity to reach its fragment manager; any other
                    // kind of context throws ClassCastException here.
                    mDeleteConfirmDialog?.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
                }

                // Reopens a work in an editor: API 33 (TIRAMISU) and above get
                // VideoContentEditActivity, older versions VideoContentEdit2Activity, and both
                // receive the id under KEY_AUDIO_ID.
                override fun retryAgain(audio_id: Int) {
                    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Intent(
                            mContext,
                            VideoContentEditActivity::class.java
                        )
                    } else {
                        Intent(
                            mContext,
                            VideoContentEdit2Activity::class.java
                        )
                    }
                    intent.putExtra("KEY_AUDIO_ID", audio_id)
                    mContext.startActivity(intent)
                }

            })
        }

        // Tapping a liked item opens the read view for that item's audio_id.
        mLikeAdapter = LikeAdapter(mContext).apply {
            setOnItemClickListener(object :
                BaseRecyclerViewAdapter.OnItemClickListener<AudioItemData> {
                override fun onItemClick(item: AudioItemData, position: Int) {
                    val intent = Intent(
                        mContext,
                        VideoContentReadActivity::class.java
                    )
                    intent.putExtra("KEY_AUDIO_ID", item.audio_id)
                    mContext.startActivity(intent)
                }

            })
        }

        // Tapping a followed author opens DynamicInfoActivity with the author_id; the follow
        // button goes through iFocusAdapter below.
        mFocusAdapter = FocusAdapter(mContext).apply {
            setOnItemClickListener(object :
                BaseRecyclerViewAdapter.OnItemClickListener<GetFocusResponse.GetFocusDTO> {
                override fun onItemClick(item: GetFocusResponse.GetFocusDTO, position: Int) {
                    val intent = Intent(
                        mContext,
                        DynamicInfoActivity::class.java
                    )
                    intent.putExtra("AUTHOR_ID", item.author_id)
                    mContext.startActivity(intent)
                }

            })
        }

        mFocusAdapter?.iFocusAdapter = object : FocusAdapter.IFocusAdapter {

            override fun focusAuthor(author_id: Int) {
                // The reply is handled in the focusAuthor branch of success, which reloads the
                // follow list from page 1.
                mModel.focusAuthor(author_id)
            }

        }

        // The works adapter is attached first because mOptions starts at 0.
        mDataBinding.rvData.layoutManager = LinearLayoutManager(mContext)
        mDataBinding.rvData.adapter = mDynamicAdapter

        // Here a non-empty nickname counts as logged in, while selectOptions checks USER_TOKEN
        // instead.
        val user_name = SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME")

        if (!user_name.isNullOrEmpty()) {
            mDataBinding.tvUserName.text = user_name
            mDataBinding.tvUserId.text = SharedPreferencesTool.getSharedPreferencesString("USER_NUMBER")
            mDataBinding.tvToLoginPage.visibility = View.GONE
        } else {
            mDataBinding.groupUserInfo.visibility = View.GONE
            mDataBinding.tvToLoginPage.visibility = View.VISIBLE
            // Shows the login hint in place of the list; the getDynamic call below is still sent.
            noData("您还未登录，请先登录", R.drawable.icon_no_login_hint)
        }

        // Sent whether or not a user is logged in; mDynamicPage is still 1 here, so the reply
        // replaces the works cache.
        mModel.getDynamic(mDynamicPage)

        mDataBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {

            // Resets the current tab to page 1 and fetches it again; on the likes tab with
            // mLikePage 3, this becomes getLike(1).
            override fun onRefresh(it: RefreshLayout) {
                setPage(0)
                getData()
            }

        })
        mDataBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            // The page goes up before the request, so success appends rather than replaces:
            // mDynamicPage 2 becomes 3, and the getDynamic(3) reply is added after the existing
            // works.
            override fun onLoadMore(it: RefreshLayout) {
                setPage(1)
                getData()
            }

        })
    }

    // type 0 resets the current tab to its first page, any other value moves to the next page
    private fun setPage(type: Int) {
        when (mOptions) {
            0 -> {
                if (type == 0) {
                    mDynamicPage = 1
                } else {
                    mDynamicPage++
                }
            }
            1 -> {
                if (type == 0) {
                    mLikePage = 1
                } else {
                    mLikePage++
                }
            }
            2 -> {
                if (type == 0) {
                    mFocusPage = 1
                } else {
                    mFocusPage++
                }
            }
        }
    }

    /**
     * Requests the current page of the current tab; the reply goes to the matching branch of
     * success.
     */
    private fun getData() {
        when (mOptions) {
            0 -> {
                mModel.getDynamic(mDynamicPage)
            }
            1 -> {
                mModel.getLike(mLikePage)
            }
            2 -> {
                mModel.getFocus(mFocusPage)
            }
        }
    }

    /**
     * Reloads from page 1 any list that MyFragment's shared flags mark as stale; success clears a
     * flag only when a non-empty page arrives.
     */
    fun checkUpdate() {
        if (MyFragment.isFocusUpdate) {
            mFocusPage = 1
            mModel.getFocus(mFocusPage)
        }

        if (MyFragment.isLikeUpdate) {
            mLikePage = 1
            mModel.getLike(mLikePage)
        }
    }

    /**
     * Also refreshes the nickname and avatar from preferences; unlike checkUpdate it does not look
     * at isLikeUpdate.
     */
    fun updateContent() {
        if (MyFragment.isFocusUpdate) {
            mFocusPage = 1
            mModel.getFocus(mFocusPage)
        }

        mDataBinding.tvUserName.text = SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME")

        val imageUrl = SharedPreferencesTool.getSharedPreferencesString("USER_COVER")

        // A missing or empty cover URL falls back to the default avatar, so a previous user's
        // image is not left in place.
        if (!imageUrl.isNullOrEmpty()) {
            Glide
                .with(App.instance)
                .load(imageUrl)
                .into(mDataBinding.ivAvatar)
        } else {
            mDataBinding.ivAvatar.setImageResource(R.mipmap.app_default_avatar)
        }
    }

    /**
     * On login, shows the user header and then, for the current tab only, either requests page 1
     * when its cache is empty or puts the cached list back on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(loginSuccessEvent: LoginSuccessEvent) {
        mDataBinding.groupUserInfo.visibility = View.VISIBLE
        mDataBinding.tvUserName.text = SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME")
        mDataBinding.tvUserId.text = SharedPreferencesTool.getSharedPreferencesString("USER_NUMBER")
        mDataBinding.tvToLoginPage.visibility = View.GONE

        when (mOptions) {
            0 -> {
                if (mDynamicList.isEmpty()) {
                    mDynamicPage = 1
                    mModel.getDynamic(mDynamicPage)
                } else {
                    haveData()
                    mDataBinding.rvData.adapter = mDynamicAdapter
                }
            }
            1 -> {
                if (mLikeList.isEmpty()) {
                    mLikePage = 1
                    mModel.getLike(mLikePage)
                } else {
                    haveData()
                    mDataBinding.rvData.adapter = mLikeAdapter
                }
            }
            2 -> {
                if (mFocusList.isEmpty()) {
                    mFocusPage = 1
                    mModel.getFocus(mFocusPage)
                } else {
                    haveData()
                    mDataBinding.rvData.adapter = mFocusAdapter
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: LogoutEvent) {
        // Clears all three caches so a later login or tab switch fetches from the server instead
        // of showing the previous user's lists.
        mDynamicList.clear()
        mLikeList.clear()
        mFocusList.clear()

        mDataBinding.groupUserInfo.visibility = View.GONE
        mDataBinding.tvToLoginPage.visibility = View.VISIBLE
        noData("您还未登录，请先登录", R.drawable.icon_no_login_hint)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadAudioEvent(uploadAudioEvent: UploadAudioEvent) {
        // Goes back to page 1, so the reply replaces the works list and a later load more goes on
        // from there.
        mDynamicPage = 1
        mModel.getDynamic(mDynamicPage)
    }

    /**
     * Highlights the chosen title and records the tab. Without a USER_TOKEN it returns before
     * loading; otherwise it requests page 1 for an empty cache or shows the cached list.
     */
    fun selectOptions(options: Int) {
        mOptions = options

        when (mOptions) {
            0 -> {
                mDataBinding.tvTitleSelected.visibility = View.VISIBLE
                mDataBinding.tvTitleNormal.visibility = View.GONE

                mDataBinding.tvTitleSelected2.visibility = View.GONE
                mDataBinding.tvTitleNormal2.visibility = View.VISIBLE

                mDataBinding.tvTitleSelected3.visibility = View.GONE
                mDataBinding.tvTitleNormal3.visibility = View.VISIBLE

                val userToken = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")

                // Returning here still leaves mOptions changed, so later refreshes and replies act
                // on the newly chosen tab.
                if (userToken.isNullOrEmpty()) return

                if (mDynamicList.isEmpty()) {
                    mDynamicPage = 1
                    mModel.getDynamic(mDynamicPage)
                } else {
                    haveData()
                    // The adapter gets the cached list again because the three adapters share one
                    // RecyclerView and only the attached one is drawn.
                    mDynamicAdapter?.setData(mDynamicList)
                    mDataBinding.rvData.adapter = mDynamicAdapter
                }
            }
            1 -> {
                mDataBinding.tvTitleSelected.visibility = View.GONE
                mDataBinding.tvTitleNormal.visibility = View.VISIBLE

                mDataBinding.tvTitleSelected2.visibility = View.VISIBLE
                mDataBinding.tvTitleNormal2.visibility = View.GONE

                mDataBinding.tvTitleSelected3.visibility = View.GONE
                mDataBinding.tvTitleNormal3.visibility = View.VISIBLE

                val userToken = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")

                if (userToken.isNullOrEmpty()) return

                if (mLikeList.isEmpty()) {
                    mLikePage = 1
                    mModel.getLike(mLikePage)
                } else {
                    haveData()
                    mLikeAdapter?.setData(mLikeList)
                    mDataBinding.rvData.adapter = mLikeAdapter
                }
            }
            2 -> {
                mDataBinding.tvTitleSelected.visibility = View.GONE
                mDataBinding.tvTitleNormal.visibility = View.VISIBLE

                mDataBinding.tvTitleSelected2.visibility = View.GONE
                mDataBinding.tvTitleNormal2.visibility = View.VISIBLE

                mDataBinding.tvTitleSelected3.visibility = View.VISIBLE
                mDataBinding.tvTitleNormal3.visibility = View.GONE

                val userToken = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")

                if (userToken.isNullOrEmpty()) return

                if (mFocusList.isEmpty()) {
                    mFocusPage = 1
                    mModel.getFocus(mFocusPage)
                } else {
                    haveData()
                    mFocusAdapter?.setData(mFocusList)
                    mDataBinding.rvData.adapter = mFocusAdapter
                }
            }
        }
    }

    /**
     * Counterpart of noData: shows the list and hides the placeholder layout.
     */
    private fun haveData() {
        mDataBinding.includeData.visibility = View.GONE
        mDataBinding.rvData.visibility = View.VISIBLE
    }

    /**
     * Each list branch stops both the refresh and the load-more spinners first, whichever of the
     * two started the request.
     */
    override fun success(json: BaseResponse) {
        super.success(json)

        when (json.responseName) {
            "deleteAudio" -> {
                // Removes the first entry whose audio_id matches mDeleteAudioId and notifies its
                // index. The break matters, because after a removal the loop's iterator would
                // throw ConcurrentModificationException on the next step.
                for ((index, data) in mDynamicList.withIndex()) {
                    if (data.audio_id == mDeleteAudioId) {
                        mDynamicList.remove(data)
                        mDynamicAdapter?.notifyItemRemoved(index)
                        break
                    }
                }

                // Deleting the last work shows the empty placeholder in place of the now empty
                // list.
                if (mDynamicList.size == 0){
                    noData("暂无内容", R.drawable.hint_no_data_withdraw)
                }
            }
            "getDynamic" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                val response = json as GetDynamicResponse

                // A null content skips all of this, leaving the cache and views as they were apart
                // from the stopped spinners.
                response.content?.let { getDynamicDto ->
                    val list = getDynamicDto.list
                    // An empty page 1 means there are no works, so the cache is cleared; an empty
                    // later page leaves the existing list untouched.
                    if (list.isNullOrEmpty()) {
                        if (mDynamicPage == 1) {
                            mDynamicList.clear()
                            if (mOptions == 0) {
                                noData("暂无内容", R.drawable.hint_no_data_withdraw)
                            }
                        }
                    } else {
                        // Page 1 replaces and later pages append: a 10-item page 1 followed by a
                        // 10-item page 2 leaves 20 entries in mDynamicList.
                        if (mDynamicPage == 1) {
                            mDynamicList.clear()
                        }
                        mDynamicList.addAll(list)
                        mDynamicAdapter?.setData(mDynamicList)

                        // Attached and shown whenever this tab is current, also for an
                        // upload-triggered reload, so a first work shows after publishing.
                        if (mOptions == 0) {
                            mDataBinding.rvData.adapter = mDynamicAdapter
                            haveData()
                        }
                    }
                }
            }
            "getLike" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()

                val response = json as GetLikeResponse

                // Here content is the list itself, whereas the works reply nests its list inside
                // content.
                val listDto = response.content
                if (listDto.isNullOrEmpty()) {
                    if (mLikePage == 1) {
                        mLikeList.clear()
                        if (mOptions == 1) {
                            noData("暂无内容", R.drawable.hint_no_data_withdraw)
                        }
                    }
                } else {
                    if (mLikePage == 1) {
                        mLikeList.clear()
                    }
                    mLikeList.addAll(listDto)
                    mLikeAdapter?.setData(mLikeList)

                    // Shown whenever this tab is current, also for a reload after a like made
                    // elsewhere (isLikeUpdate), which may replace the empty placeholder.
                    if (mOptions == 1) {
                        mDataBinding.rvData.adapter = mLikeAdapter
                        haveData()
                    }

                    // Cleared only after a non-empty reply; an empty one leaves isLikeUpdate set,
                    // so the next checkUpdate requests likes again.
                    MyFragment.isLikeUpdate = false
                }
            }
            "focusAuthor" -> {
                // After a follow change, the cache is dropped and page 1 requested so the getFocus
                // reply rebuilds the list; the toast shows the server's message.
                mFocusPage = 1
                mFocusList.clear()
                mModel.getFocus(mFocusPage)
                ToastUtils.showToast(json.message)
            }
            "getFocus" -> {
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()

                val response = json as GetFocusResponse

                val listDto = response.content
                // Same rules as for likes: an empty page 1 clears the cache and shows the
                // placeholder only if the follows tab is current.
                if (listDto.isNullOrEmpty()) {
                    if (mFocusPage == 1) {
                        mFocusList.clear()
                        if (mOptions == 2) {
                            noData("暂无内容", R.drawable.hint_no_data_withdraw)
                        }
                    }
                } else {
                    if (mFocusPage == 1) {
                        mFocusList.clear()
                    }
                    mFocusList.addAll(listDto)
                    mFocusAdapter?.setData(mFocusList)

                    if (mOptions == 2) {
                        mDataBinding.rvData.adapter = mFocusAdapter
                        haveData()
                    }

                    // As with likes, the stale flag stays set when the reply is empty.
                    MyFragment.isFocusUpdate = false
                }
            }
            else -> {

            }
        }
    }

    /**
     * Hides the list and fills the shared placeholder layout with the given image and text; it
     * serves both the login hint and the empty-content message.
     */
    private fun noData(text: String, imgId: Int) {
        mDataBinding.rvData.visibility = View.GONE
        mDataBinding.includeData.visibility = View.VISIBLE
        mDataBinding.includeData.findViewById<ImageView>(R.id.ivStatus).setImageResource(imgId)
        val tvStatus = mDataBinding.includeData.findViewById<TextView>(R.id.tvStatus)
        tvStatus.text = text
    }

    /**
     * Only stops both spinners; the caches and page counters are left as they were.
     */
    override fun error(json: BaseResponse) {
        super.error(json)
        mDataBinding.refreshLayout.finishRefresh()
        mDataBinding.refreshLayout.finishLoadMore()
    }

    /**
     * Property initializers run at construction in source order, so this and the fields below
     * exist before initView or any handler runs.
     */
    internal var mModel = MineModel(this)
    /**
     * Per-tab caches kept across tab switches, so selectOptions can show a tab again without a
     * request.
     */
    private var mDynamicList: MutableList<GetDynamicResponse.GetDynamicDTO.ListDTO> = arrayListOf()
    private var mLikeList: MutableList<AudioItemData> = arrayListOf()
    private var mFocusList: MutableList<GetFocusResponse.GetFocusDTO> = arrayListOf()

    /**
     * Set only by selectOptions; success, setPage and getData read it to decide which tab a reply
     * or refresh belongs to.
     */
    private var mOptions = 0

    /**
     * Counters start at 1, and every branch in success treats page 1 as replacing the list instead
     * of appending to it.
     */
    private var mDynamicPage = 1
    private var mLikePage = 1
    private var mFocusPage = 1

    /**
     * Holds the most recent delete dialog; each delete request replaces it with a new one.
     */
    internal var mDeleteConfirmDialog: ConfirmDialog? = null

    /**
     * The id waiting for server confirmation, read by the deleteAudio branch of success.
     */
    internal var mDeleteAudioId = 0

    /**
     * Pairs with the registration in initView, so the bus stops delivering events here once the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        eventBusUnRegister(this)
    }

}
