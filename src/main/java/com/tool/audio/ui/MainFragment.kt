/*
 * Shows a vertically paged feed of audio items, fetched page by page over HTTP, and plays the item
 * snapped into view through one shared MediaPlayer. A PagerSnapHelper subclass reports each target
 * page to pageLoad, which moves mCurPlayIndex, fetches more data halfway through the recommend
 * feed and restarts loading after a short delay; onPrepared then starts playback and sizes the
 * current item's seek bar. Work from the timer thread, network callbacks and EventBus events is
 * mostly funnelled into the main-looper handler as Config message codes, so the player and view
 * work in its branches runs in order on the main thread. The mIsPrepare, mIsPause, mIsCompletion
 * and mIsLoopPlay flags, with mCurPlayView and mCurPlayIndex, form the shared playback state these
 * paths read and reset. Presenter replies for follow, collect, share, dislike, delete and comments
 * close the loading indicator and either update the comment dialog or post events that patch
 * mDataList and redraw the current item.
 */
package com.tool.audio.ui

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.common.bean.comment.AudioCommentApiBean
import com.tool.audio.common.bean.comment.AudioCommentBean
import com.tool.audio.common.bean.eventbus.AudioCommentTotalNumBean
import com.tool.audio.common.bean.eventbus.AudioShareNumChangeBean
import com.tool.audio.common.bean.eventbus.ChangeAudioLikeStateBean
import com.tool.audio.common.bean.eventbus.ChangeFollowStateBean
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.event_bus.BaseEventBusEvent
import com.tool.audio.common.event_bus.EventBusUtil
import com.tool.audio.common.mvp.contract.AudioCommentContract
import com.tool.audio.common.mvp.contract.AudioDeleteContract
import com.tool.audio.common.mvp.contract.AudioItemContract
import com.tool.audio.common.mvp.contract.my.FollowUserContract
import com.tool.audio.common.mvp.presenter.AudioCommentPresenter
import com.tool.audio.common.mvp.presenter.AudioDeletePresenter
import com.tool.audio.common.mvp.presenter.AudioItemPresenter
import com.tool.audio.common.mvp.presenter.my.FollowUserPresenter
import com.tool.audio.common.utils.ImageDisplayHelper
import com.tool.audio.common.widget.dialog.ShareDialog
import com.tool.audio.common.widget.dialog.WorkMoreFunctionDialog
import com.tool.audio.config.Config
import com.tool.audio.data.AudioItemData
import com.tool.audio.data.RequestData
import com.tool.audio.framework.base.BaseFragment
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.framework.utils.system.DoubleClickHelper
import com.tool.audio.framework.view.CircleImageView
import com.tool.audio.framework.view.HintView
import com.tool.audio.framework.view.loading.Loading
import com.tool.audio.framework.view.roundedimageview.RoundedImageView
import com.tool.audio.home.event.PauseAudioEvent
import com.tool.audio.home.ui.HomeFragment
import com.tool.audio.home.ui.TopicActivity
import com.tool.audio.network.http.HttpCallBack
import com.tool.audio.network.http.HttpUtilKt
import com.tool.audio.tools.DateUtils
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.tools
import com.tool.audio.ui.comment.OpenCommentDialog
import com.tool.audio.ui.comment.OpenCommentDialogListener
import com.tool.audio.ui.home.audio_report.AudioReportActivity
import com.tool.audio.ui.my.user_center.UserCenterActivity
import com.tool.audio.wxapi.utils.WXShareHelper

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Acts as its own MediaPlayer listener and as the view for four presenters; the type decides which
 * feed is requested and which App handler slot the handler is put in.
 */
class MainFragment(type: Int, parent: HomeFragment?) : BaseFragment(), MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, AudioItemContract.View, FollowUserContract.View, AudioCommentContract.View, AudioDeleteContract.View {

    private var shareDialog: ShareDialog? = null
    /**
     * The single player shared by every item: created in initMediaPlayer, released and nulled in
     * onDestroy, and checked for null by the timer task before each tick.
     */
    var mediaPlayer: MediaPlayer? = null
    private var openCommentDialog: OpenCommentDialog? = null
    private var workMoreFunctionDialog: WorkMoreFunctionDialog? = null
    private var mRecyclerView: RecyclerView? = null
    private var mRecyclerViewAdapter: CommonRecyclerViewAdapter? = null
    /**
     * Built in initViews; the snap helper picks the item nearest the centre and its subclass
     * drives pageLoad.
     */
    var mPagerLayoutManager: LinearLayoutManager? = null
    var mSnapHelper: SnapHelper? = null
    public val mParent:HomeFragment?
    var mCurPlayView: View? = null
    /**
     * Items in feed order; its indexes match adapter positions and mCurPlayIndex, and it grows as
     * pages arrive.
     */
    var mDataList: ArrayList<AudioItemData>? = ArrayList<AudioItemData>()
    /**
     * True from onPrepared until a track is reset, ends or is removed; while false,
     * CHECK_MUSIC_STATUS skips its end test and CONTINUE_PLAY loads the source afresh.
     */
    var mIsPrepare = false
    var mIsCompletion = false
    /**
     * Set when playback was paused or completed, so playMusic resumes instead of reloading and
     * onPrepared does not start playback.
     */
    var mIsPause: Boolean = false
    /**
     * Mirrors the item's loop mode button; that button also sets the player's own isLooping.
     */
    var mIsLoopPlay = false
    /**
     * Index into mDataList of the item being played; pageLoad moves it and a deletion before it
     * shifts it down.
     */
    var mCurPlayIndex: Int = 0
    private var mType = type
    /**
     * Runs timerTask off the main thread; cancelled in onDestroy.
     */
    private val timer = Timer()
    /**
     * Next page number to request: starts at 1, advances only after a non-empty page and returns
     * to 1 on a feed reset.
     */
    var mPageNum = 1
    /**
     * Start time of the current source load, read by the timer as a watchdog and cleared by
     * onPrepared or when the watchdog fires.
     */
    var mOldDate: Date? = null
    /**
     * Bound holders keyed by the md5 of item id followed by layout position, used by
     * updateViewByIndex to rebind one item in place.
     */
    var mDataManager = HashMap<String, DataItem>()
    var audioItemPresenter: AudioItemPresenter? = null
    var followUserPresenter: FollowUserPresenter? = null
    private var audioCommentPresenter:AudioCommentPresenter?=null
    private var audioDeletePresenter : AudioDeletePresenter?=null
    /**
     * Main-looper handler for every message code this class sends; callers on other threads post
     * codes here so the player and view work below runs on the main thread.
     */
    var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Sent once by the watchdog when a load has not prepared in time; the feed moves on to
            // the next item.
            if (msg.what == Config.ERR) {
                ToastUtils.showSingleToast(Config.PLAY_ERR_CODE_CONTEXT)
                nextMusic()
            } else if (msg.what == Config.UPDATE_VIEW_INDEX) {
                updateViewByIndex(msg.data.getInt("index"))
            } else if (msg.what == Config.UPDATE_TIME) {
                // Copies the player position into the current seek bar and its time label; the
                // timer sends this only while playing and the bar is not held.
                val seekBar = getCurSeekBar()
                if (mediaPlayer != null) {
                    seekBar!!.progress = mediaPlayer!!.currentPosition
                    val textView = getCurrentTime()
                    textView!!.text = tools.getTime(seekBar!!.progress)
                }
            } else if (msg.what == Config.UPDATE_SNAP) {
                // Rebinds every item after data was added or cleared.
                mRecyclerViewAdapter!!.notifyDataSetChanged()
            } else if (msg.what == Config.NEXT_MUSIC) {
                nextMusic()
            } else if (msg.what == Config.ADD_DATA) {
                // Fetches the next page into mDataList.
                initData()
            }else if (msg.what == Config.RESET_ALL_DATA) {
                // Clears the feed and fetches page 1 again.
                subDataAndUpdateView(0)
            }else if (msg.what == Config.ON_PAGE_CHANGE) {
                onChangePage()
            } else if (msg.what == Config.STOP_PLAY) {
                // Shows the play icon on the current item and pauses; an empty list is ignored.
                if (mDataList!!.size > 0) {
                    resetMediaPlayerStopState(mCurPlayView)
                    if (mCurPlayView != null) {
                        stopMusic(mCurPlayView!!, 0)
                    }
                }
            } else if (msg.what == Config.CONTINUE_PLAY) {
                if (mDataList!!.size > 0) {
                    resetMediaPlayerPlayState(mCurPlayView)
                    // Before the first prepare or after a reset, the source is loaded from scratch
                    // with mIsPause cleared so onPrepared starts it; a prepared player goes
                    // through playMusic, which resumes when paused.
                    if (!mIsPrepare) {
                        mIsPause = false
                        // A removed last item or a short list's lost snap can leave the index
                        // outside the list; the nearest item is loaded instead.
                        mCurPlayIndex = mCurPlayIndex.coerceIn(0, mDataList!!.size - 1)
                        showTopicLayout(mDataList!!.get(mCurPlayIndex))
                        // Arms the prepare watchdog, as playMusic does, so a failed first load,
                        // a source that cannot be set included, toasts and skips too.
                        mOldDate = Date()
                        try {
                            mediaPlayer!!.reset()
                            mediaPlayer!!.setDataSource(mDataList!!.get(mCurPlayIndex).audio_path)
                            mediaPlayer!!.prepareAsync()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (mCurPlayView != null) {
                        playMusic(mCurPlayView!!, 0)
                    }
                }
            } else if (msg.what == Config.CHECK_MUSIC_STATUS) {
                if (getCurSeekBar() != null) {
                    val seekBar = getCurSeekBar()
                    // status is 1 only once prepared, so before that the product is 0 and the test
                    // passes only if the bar's max is 0 or less. Example: max 180000 (set from the
                    // duration in onPrepared), progress 179400 and position 180000 give 180000 >=
                    // 180000, and the end handling runs. Taking the larger value also catches a
                    // bar dragged to its end.
                    var status = if (mIsPrepare) 1 else 0
                    if (Math.max(
                            seekBar!!.progress,
                            mediaPlayer!!.currentPosition
                        ) * status >= seekBar!!.max
                    ) {
                        // Clearing mIsPrepare makes later ticks skip this test, so one ending is
                        // handled once; the default state sets the play icon, a disabled bar at 0
                        // and the non-loop mode button.
                        mIsPrepare = false
                        resetMediaPlayerDefaultState()
                        // In loop mode the player itself repeats (isLooping is set by the mode
                        // button), so only the play icon and the loop mode button are restored
                        // here.
                        if (!mIsLoopPlay) {
                            stopMusic(mCurPlayView!!, 0)
                            nextMusic()
                        } else {
                            resetMediaPlayerPlayState(mCurPlayView)
                            val btn = mCurPlayView!!.findViewById<TextView>(R.id.btn_mode_select)
                            btn.text = "1"
                            btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fg_main_item_loop, 0, 0)
                        }
                    }
                }
            }
        }
    }
    /**
     * The fragment manager restores a fragment through a no-argument constructor. The page adds its
     * own feed again when it is created, so a restored one has no type and takes no handler.
     */
    constructor() : this(-1, null)

    /**
     * Only the recommend and follow feeds register the handler with App; any other type, -1 from
     * the restore constructor included, registers none.
     */
    init {
        mParent = parent
        if (mType==Config.HOME_TYPE_TUIJIAN) {
            App.setTuijianHandler(handler!!)
        }else if(mType==Config.HOME_TYPE_GUANZHU){
            App.setGuanZhuHandler(handler!!)
        }
    }
    /**
     * Runs every Config.TICK_TIME on the Timer thread: first the load watchdog, then a position
     * update request, then an end-of-track check request.
     */
    var timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            if (mediaPlayer == null) {
                return
            }
            // The deadline is counted from mOldDate cut down to whole seconds, since this pattern
            // has no milliseconds.
            val formatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The watchdog acts only while a load is pending: mOldDate set and the player not yet
            // prepared.
            if (mOldDate != null && !mIsPrepare) {
                val nowDate: Long = Date().getTime()
                val deadline = formatter.parse(
                    DateUtils.dateAdd(
                        formatter.format(mOldDate),
                        Config.PLAY_ERR_CHECK_TIME
                    )
                ).time
                if (nowDate >= deadline) {
                    // Clearing mOldDate before sending makes ERR fire once per load.
                    mOldDate = null
                    handler!!.sendEmptyMessage(Config.ERR)
                }
            }
            val seekBar = getCurSeekBar()
            // A held bar is left alone so the user's drag is not overwritten by the player
            // position.
            if (mediaPlayer!!.isPlaying && !seekBar!!.isPressed) {
                handler!!.sendEmptyMessage(Config.UPDATE_TIME)
            }
            if (mediaPlayer != null) {
                // Sent on each tick while a player exists; the handler decides whether the track
                // has ended.
                handler!!.sendEmptyMessage(Config.CHECK_MUSIC_STATUS)
            }
        }
    }
    /**
     * Creates and attaches the four presenters; onViewCreated calls this once, before any request
     * can be made from this fragment.
     */
    override fun attachViewForPresenter() {
        audioItemPresenter = AudioItemPresenter()
        audioItemPresenter!!.attachView(this)
        followUserPresenter = FollowUserPresenter()
        followUserPresenter!!.attachView(this)
        audioCommentPresenter = AudioCommentPresenter()
        audioCommentPresenter!!.attachView(this)
        audioDeletePresenter = AudioDeletePresenter()
        audioDeletePresenter!!.attachView(this)
    }

    /**
     * Replies to uploadAudioStatistics are ignored, success and error alike.
     */
    override fun backAudioStatistics(bodyOut: BodyOut?, audio_id: Long, current_time: Long, total_time: Long) {

    }

    override fun backAudioStatisticsError(audio_id: Long, current_time: Long, total_time: Long) {

    }

    /**
     * Each presenter is detached only if it was created.
     */
    override fun detachViewForPresenter() {
        if (audioItemPresenter != null) {
            audioItemPresenter!!.detachView()
        }
        if (followUserPresenter != null) {
            followUserPresenter!!.detachView()
        }
        if (audioCommentPresenter != null) {
            audioCommentPresenter!!.detachView()
        }
        if (audioDeletePresenter != null) {
            audioDeletePresenter!!.detachView()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_main
    }

    override fun bind(view: View) {

    }

    override fun initEvent() {

    }

    override fun onLazyLoad() {

    }

    /**
     * mRecyclerView is set inside initViews, so this setup runs once per fragment instance; that
     * also keeps timerTask from being scheduled twice, which Timer rejects with an exception.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mRecyclerView == null) {
            attachViewForPresenter()
            EventBus.getDefault().register(this)//注册
            initViews()
            initMediaPlayer()
            // The first tick runs at once, then one every Config.TICK_TIME milliseconds.
            timer.schedule(timerTask, 0, Config.TICK_TIME)
        }
    }

    /**
     * The listeners are this fragment, so onPrepared, onBufferingUpdate and onCompletion receive
     * this player. A failure here is only printed; if the constructor itself throws, mediaPlayer
     * stays null.
     */
    fun initMediaPlayer() {
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mediaPlayer!!.setOnBufferingUpdateListener(this)
            mediaPlayer!!.setOnPreparedListener(this)
            mediaPlayer!!.setOnCompletionListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The topic bar is hidden first; the list is built in code, placed into pagerWrap and paged by
     * the snap helper so one item is centred at a time.
     */
    private fun initViews() {
        initTopicLayout()
        mRecyclerView = RecyclerView(this.context!!)
        mPagerLayoutManager = LinearLayoutManager(
            this.context, RecyclerView.VERTICAL, false
        )
        mRecyclerView!!.layoutManager = mPagerLayoutManager
        mRecyclerViewAdapter = CommonRecyclerViewAdapter()
        mRecyclerView!!.adapter = mRecyclerViewAdapter
        this.requireView().findViewById<FrameLayout>(R.id.pagerWrap).addView(mRecyclerView)
        mSnapHelper = object : PagerSnapHelper() {
            override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
                // Every fling or snap runs through here, so pageLoad sees each target page;
                // nextMusic calls pageLoad itself.
                val pos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
                // pos can be RecyclerView.NO_POSITION (-1) when no snap view is found; pageLoad
                // then moves nothing unless the list has fewer than 3 items.
                pageLoad(pos)
                return pos
            }
        }
        mSnapHelper!!.attachToRecyclerView(mRecyclerView)
    }

    /**
     * Moves playback to pos. Leaving the item at the middle of the recommend feed requests the
     * next page: with 10 items, moving away from index 5 (10 / 2) fetches, and with 7 items the
     * trigger is index 3. The test uses the index being left, before it changes.
     */
    fun pageLoad(pos: Int) {
        if (mCurPlayIndex != pos) {
            if (mCurPlayIndex == mDataList!!.size / 2 && mType == Config.HOME_TYPE_TUIJIAN) {
                handler!!.sendEmptyMessage(Config.ADD_DATA)
            }
        }
        // A valid new position restarts loading for it. With fewer than 3 items every call
        // restarts, even for the same position or -1; playMusic then skips an index outside the
        // list.
        if ((pos >= 0 && mCurPlayIndex != pos && pos < mDataList!!.size) || mDataList!!.size < 3) {
            mCurPlayIndex = pos
            resetMusic()
        }
        Log.e("updateViewByIndex::","updateViewByIndex"+pos)
        // The current item is redrawn after each call, through UPDATE_VIEW_INDEX.
        notifyCurItem()
    }

    fun subDataAndUpdateView(authorId: Long) {

        // On an empty list this only fetches. Otherwise it pauses, clears the list, the holder map
        // and the page counter, then fetches page 1 and refreshes. This path needs mCurPlayView to
        // be set; it is then dropped with the old audio's prepared state, so the new list's first
        // item is loaded and played as on a first load.
        if (mDataList!!.size <= 0) {
            handler!!.sendEmptyMessage(Config.ADD_DATA)
        } else {
            mCurPlayIndex = 0
            mDataList!!.clear()
            mDataManager.clear()
            mPageNum = 1
            stopMusic(mCurPlayView!!, 0)
            mIsPrepare = false
            mCurPlayView = null
            handler!!.sendEmptyMessage(Config.ADD_DATA)
            handler!!.sendEmptyMessage(Config.UPDATE_SNAP)
        }
    }

    /**
     * Requests page mPageNum as parameter p. The follow feed posts to REQ_SAUDIO with FUN_LIST,
     * the recommend feed uses an empty path with REQ_RECOMMEND, and any other type sends both
     * empty.
     */
    override fun initData() {
        val data: RequestData = RequestData()
        data.add("p", mPageNum.toString())
        var path = ""
        var key = ""
        if (mType == Config.HOME_TYPE_GUANZHU) {
            path = Config.REQ_SAUDIO
            key = Config.FUN_LIST
        } else if (mType == Config.HOME_TYPE_TUIJIAN) {
            key = Config.REQ_RECOMMEND
        }
        HttpUtilKt.post(
            path,
            key,
            object : HttpCallBack() {
                override fun onSuccess(json: JSONObject) {
                    // Each element of content is parsed on its own; one that parses to null is
                    // skipped and the rest of the page is still added.
                    val jsonArray = json.getJSONArray("content")
                    Log.e("HttpUtilKt:" + mType + ":" + mPageNum, jsonArray.toString())
                    if (jsonArray.length() > 0) {
                        var length = jsonArray.length()
                        var i = 0
                        while (i < length) {
                            val data = JacksonUtils.parseObject<AudioItemData>(jsonArray.get(i).toString(), AudioItemData::class.java)
                            if (data != null) {
                                mDataList!!.add(data)
                            }
                            i++
                        }
                        // The counter advances only after a non-empty page, so after an empty
                        // reply the next request asks for the same page.
                        mPageNum++
                        handler!!.sendEmptyMessage(Config.UPDATE_SNAP)
                    }
                    // A filled feed shows its list; an empty one the hint view with its reload button.
                    refreshUI(false, "")
                }

                // A failed request leaves mPageNum unchanged, so the reload button asks for the
                // same page again.
                override fun onFailure(call: Call?, e: IOException?) {
                    super.onFailure(call, e)
                    refreshUI(true, "")
                }
            },
            data

        )
    }

    /**
     * Runs through View.post on the UI thread, whatever thread the callback used. It reads the
     * adapter count, which is the list size, so items just added count even before UPDATE_SNAP
     * runs. noDataStr is empty at every call here.
     */
    private fun refreshUI(isNoNet: Boolean, noDataStr: String) {
        this.requireView().findViewById<FrameLayout>(R.id.pagerWrap).post(object : Runnable {
            override fun run() {
                if (mRecyclerViewAdapter != null && mRecyclerViewAdapter!!.itemCount > 0) {
                    requireView().findViewById<FrameLayout>(R.id.pagerWrap).visibility = View.VISIBLE
                    requireView().findViewById<HintView>(R.id.hint_view).normal()
                } else {
                    requireView().findViewById<FrameLayout>(R.id.pagerWrap).visibility = View.GONE
                    requireView().findViewById<HintView>(R.id.hint_view).abnormal(isNoNet, noDataStr)
                    requireView().findViewById<HintView>(R.id.hint_view).showReloadButton()
                    // Reload sends ADD_DATA, which re-runs initData with the current page number.
                    requireView().findViewById<HintView>(R.id.hint_view).setReloadOnClickListener(View.OnClickListener { handler!!.sendEmptyMessage(Config.ADD_DATA) })
                }
            }
        })
    }

    /**
     * Returns true in every case, so onChangePage sends CONTINUE_PLAY each time.
     */
    fun thisIsCurPage(): Boolean {
        return true
    }

    private fun setCurPlayState() {
        val data = mDataList!!.get(mCurPlayIndex)
        mRecyclerViewAdapter!!.notifyItemChanged(mCurPlayIndex)
    }

    /**
     * The topic bar stays invisible until showTopicLayout runs for a loaded item; a tap opens the
     * topic of the item at mCurPlayIndex, and fast repeat taps are dropped.
     */
    private fun initTopicLayout() {
        this.requireView().findViewById<View>(R.id.layout_to_topic_page).visibility = View.INVISIBLE
        this.requireView().findViewById<View>(R.id.layout_to_topic_page).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                val data = mDataList!!.get(mCurPlayIndex)
                TopicActivity.actionStart(mContext, data.topic_id.toInt())
            }
        })
    }

    /**
     * Called from playMusic and CONTINUE_PLAY, so the bar names the topic of the item being loaded
     * or resumed.
     */
    private fun showTopicLayout(data: AudioItemData) {
        this.requireView().findViewById<View>(R.id.layout_to_topic_page).visibility = View.VISIBLE
        this.requireView().findViewById<TextView>(R.id.tv_topic_name).text = data.topic_name
        this.requireView().findViewById<TextView>(R.id.tv_topic_hot_degree).text = String.format("热度%s",data.topic_heat)
    }

    /**
     * Makes view the current item view, so it must not be null, then plays mCurPlayIndex when it
     * lies inside the list. A paused player resumes at its position; otherwise the source is reset
     * and prepared asynchronously, and onPrepared starts it.
     */
    fun playMusic(view: View?, position: Int) {
        val data: AudioItemData
        mCurPlayView = view!!
        if (!mDataList!!.isEmpty() && mDataList!!.size > 0 && mCurPlayIndex < mDataList!!.size && mCurPlayIndex >= 0) {
             data = mDataList!!.get(mCurPlayIndex)
                showTopicLayout(data)
                Log.e("mIsPause::", "mIsPause!!" + mIsPause)
                if (mIsPause) {
                    mIsPause = false
                    mediaPlayer!!.seekTo(mediaPlayer!!.currentPosition)
                    mediaPlayer!!.start()
                    this.getMaxTime()!!.setText(tools.getTime(mediaPlayer!!.duration))
                } else {
                    // Starts the prepare watchdog checked by timerTask, also for a source that
                    // cannot be set.
                    mOldDate = Date()
                    try {
                        mediaPlayer!!.reset()
                        mediaPlayer!!.setDataSource(data.audio_path)
                        mediaPlayer!!.prepareAsync()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    } catch (e: java.lang.IllegalStateException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            Log.e("playMusic", "playMusic")
        }
    }

    /**
     * Pauses the shared player whatever view is passed and marks it paused, so the next playMusic
     * resumes rather than reloads.
     */
    fun stopMusic(view: View, position: Int) {
        if (mediaPlayer != null) {
            mediaPlayer!!.pause()
            mIsPause = true
        }
    }

    /**
     * Clears every playback flag, then after Config.PLAY_MUSIC_READY_TIME loads the snapped item
     * and resets its controls. Since the delay is posted on mCurPlayView, nothing is scheduled
     * while that view is null.
     */
    private fun resetMusic() {
        mIsPrepare = false
        mIsPause = false
        mIsCompletion = false
        mIsLoopPlay = false
        mCurPlayView?.postDelayed(object : Runnable {
            override fun run() {
                // playMusic runs before the reset: it makes the snapped view mCurPlayView, so the
                // reset then applies to the new item and not the old one.
                playMusic(mSnapHelper!!.findSnapView(mRecyclerView!!.layoutManager)!!, 0)
                resetMediaPlayerDefaultState()
            }
        }, Config.PLAY_MUSIC_READY_TIME)

    }

    private fun nextMusic() {
        // The item being left shows its play icon before the move.
        resetMediaPlayerStopState(mCurPlayView)
        // The next position is taken directly: for a snapped item sitting exactly at the centre,
        // PagerSnapHelper's fling target is that item itself. pageLoad runs as a snap runs it.
        val position = Math.min(mCurPlayIndex + 1, mDataList!!.size - 1)
        pageLoad(position)
        mRecyclerView!!.smoothScrollToPosition(position)
    }

    /**
     * This and the next three lookups return a view inside mCurPlayView, or null when no item is
     * current.
     */
    private fun getCurSeekBar(): SeekBar? {
        if (mCurPlayView == null) {
            return null
        }
        return mCurPlayView!!.findViewById<SeekBar>(R.id.seekbar)
    }

    private fun getCurrentTime(): TextView? {
        if (mCurPlayView == null) {
            return null
        }
        return mCurPlayView!!.findViewById<TextView>(R.id.current_time)
    }

    private fun getMaxTime(): TextView? {
        if (mCurPlayView == null) {
            return null
        }
        return mCurPlayView!!.findViewById<TextView>(R.id.max_play_time)
    }

    private fun getCurrenBtnPlay(): TextView? {
        if (mCurPlayView == null) {
            return null
        }
        return mCurPlayView!!.findViewById<TextView>(R.id.btn_play)
    }

    /**
     * Binds one holder: fills its data, wires all its controls and records it in mDataManager. The
     * key joins id and layout position as text, so id 42 at position 3 hashes "423";
     * updateViewByIndex rebuilds it from the list index, so a holder is found only while that
     * position still matches.
     */
    fun updateViewStatus(holder: CommonRecyclerViewAdapter.CommonRecyclerViewHV, audioItemData: AudioItemData) {
        var md5Str = HttpUtilKt.md5("" + audioItemData.id + holder.layoutPosition )
        val hasUpdate = mDataManager.get(md5Str) == null
        holder.fillView(audioItemData)
        val authorId = audioItemData.author_id
        val btn_play = holder.mItemVIew.findViewById<TextView>(R.id.btn_play)
        val tvCurrent = holder.mItemVIew.findViewById<TextView>(R.id.current_time)
        val seelBar = holder.mItemVIew.findViewById<SeekBar>(R.id.seekbar)
        val tvMax = holder.mItemVIew.findViewById<TextView>(R.id.max_play_time)
        val btn_mode_select = holder.mItemVIew.findViewById<TextView>(R.id.btn_mode_select)

        // Only the first bind for a key zeroes and disables the bar; rebinding a recorded key
        // keeps its progress, so updateViewByIndex can redraw the current item without clearing
        // its playback controls.
        if (hasUpdate) {
            tvMax.text = tools.getTime(0)
            seelBar.progress = 0
            seelBar.secondaryProgress = 0
            seelBar.isEnabled = false

        }
        // The button text is the state: empty means stopped, so a tap plays; "1" means playing, so
        // a tap pauses.
        btn_play.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (TextUtils.equals(btn_play.text, "")) {
                    resetMediaPlayerPlayState(holder.mItemVIew)
                    playMusic(holder.mItemVIew, 0)
                } else {
                    resetMediaPlayerStopState(holder.mItemVIew)
                    stopMusic(holder.mItemVIew, 0)
                }
            }
        })
        seelBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tvCurrent.text = tools.getTime(seelBar.progress)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // On release: a playing player just seeks; a prepared but paused one seeks and starts;
            // a completed one clears its flags, seeks and plays again. With none of these the
            // player is untouched and only mIsPause is cleared.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.seekTo(seelBar.progress)
                    if (mediaPlayer != null) {
                        handler!!.sendEmptyMessage(Config.CHECK_MUSIC_STATUS)
                    }
                    tvCurrent.text = tools.getTime(seelBar.progress)
                } else {
                    if (mIsPrepare) {
                        mediaPlayer!!.seekTo(seelBar.progress)
                        if (mediaPlayer != null) {
                            handler!!.sendEmptyMessage(Config.CHECK_MUSIC_STATUS)
                        }
                        tvCurrent.text = tools.getTime(seelBar.progress)
                        mediaPlayer!!.start()
                        resetMediaPlayerPlayState(holder.mItemVIew)
                    } else if (mIsCompletion) {
                        mIsPrepare = false
                        mIsCompletion = false
                        mediaPlayer!!.seekTo(seelBar.progress)
                        if (mediaPlayer != null) {
                            handler!!.sendEmptyMessage(Config.CHECK_MUSIC_STATUS)
                        }
                        tvCurrent.text = tools.getTime(seelBar.progress)
                        resetMediaPlayerPlayState(holder.mItemVIew)
                        playMusic(holder.mItemVIew, 0)
                        mediaPlayer!!.start()
                    }
                    mIsPause = false
                }
            }

        })
        // Text "1" marks loop mode; the flag and the player's isLooping switch together.
        btn_mode_select.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (TextUtils.equals(btn_mode_select.text, "")) {
                    btn_mode_select.text = "1"
                    btn_mode_select.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fg_main_item_loop, 0, 0);
                    mIsLoopPlay = true
                    mediaPlayer!!.isLooping = true
                } else {
                    btn_mode_select.text = ""
                    btn_mode_select.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.fg_main_item_followthebad,
                        0,
                        0
                    );
                    mIsLoopPlay = false
                    mediaPlayer!!.setLooping(false);
                }
            }
        })
        holder.tv_see_more_audio_content.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })
        holder.iv_avatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                this@MainFragment.toUserCenterPage(authorId)
            }
        })
        holder.tv_user_name.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (DoubleClickHelper.isFastDoubleClick()) {
                    TypeConstant.printFastDoubleClickLog()
                    return
                }
                this@MainFragment.toUserCenterPage(authorId)
            }
        })
        // Follow, unfollow, more, share, like and comment taps go to listener objects given this
        // fragment or the item's data.
        holder.btn_follow_no_state.setOnClickListener(FollowClickListener(this, authorId))
        holder.btn_follow_state.setOnClickListener(UnfollowClickListener(this, authorId))
        holder.iv_more.setOnClickListener(MoreClickListener(this, audioItemData))
        holder.layout_share.setOnClickListener(ShareClickListener(this, audioItemData))
        holder.layout_like.setOnClickListener(LikeClickListener(this, audioItemData))
        holder.layout_comment.setOnClickListener(CommentClickListener(audioItemData))

        // The first holder bound while no item is current becomes the current view.
        if (mCurPlayView == null) {
            Log.e("position::", "position")
            mCurPlayView = holder.mItemVIew
            this@MainFragment.thisIsCurPage()
            // The feed on screen starts playing its first audio; a feed off screen starts when its
            // page resumes.
            if (isResumed) {
                handler!!.sendEmptyMessage(Config.CONTINUE_PLAY)
            }
        }
        // Stored after wiring, replacing any holder recorded earlier under the same key.
        val item = DataItem()
        item.data = audioItemData
        item.view = holder
        mDataManager.put(md5Str, item)
    }

    /**
     * The buffered percent is scaled onto the bar's max: with max 200000 and 37 percent, secondary
     * progress is 200000 * 37 / 100 = 74000. Buffering also unlocks the bar.
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        val seekBar = this.getCurSeekBar()
        seekBar!!.isEnabled = true
        seekBar!!.secondaryProgress = seekBar!!.max * percent / 100
    }

    /**
     * Marks the track paused and completed and asks the handler to run its end check; the bar and
     * play button stay enabled so a drag can restart the track through the seek listener.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mIsPause = true
        mIsCompletion = true
        if (mediaPlayer != null) {
            handler!!.sendEmptyMessage(Config.CHECK_MUSIC_STATUS)
        }
        Log.e("onCompletion", "onCompletion")
        val seekBar = this.getCurSeekBar()
        seekBar!!.isEnabled = true
        this.mediaPlayer = mp
        val btn_play = this.getCurrenBtnPlay()
        btn_play!!.isEnabled = true
    }

    /**
     * Ends the watchdog by clearing mOldDate and sizes the bar to the duration, so progress, max
     * and player position share one unit. Playback starts only when no pause was requested while
     * loading.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mIsPrepare = true
        mOldDate = null
        val seekBar = this.getCurSeekBar()
        Log.e("onPrepared", "onPrepared")
        this.mediaPlayer = mp
        seekBar!!.isEnabled = true
        seekBar!!.max = mp!!.duration
        this.getMaxTime()!!.text = tools.getTime(mp!!.duration)
        val btn_play = this.getCurrenBtnPlay()
        btn_play!!.isEnabled = true
        resetMediaPlayerPlayState(mCurPlayView)
        if (!mIsPause) {
            mediaPlayer!!.start()
        }
    }

    /**
     * The stopped look: empty text and the play icon. A given view becomes current only when none
     * is set; with neither, nothing changes.
     */
    private fun resetMediaPlayerStopState(view: View?) {
        if (mCurPlayView == null) {
            mCurPlayView = view
        }
        if (mCurPlayView == null) {
            return
        }
        this.getCurrenBtnPlay()!!.text = ""
        this.getCurrenBtnPlay()!!.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fg_main_item_play, 0, 0)
    }

    /**
     * The playing look: text "1" and the stop icon, matching the play button's click test.
     */
    private fun resetMediaPlayerPlayState(view: View?) {
        if (mCurPlayView == null) {
            mCurPlayView = view
        }
        if (mCurPlayView == null) {
            return
        }
        this.getCurrenBtnPlay()!!.text = "1"
        this.getCurrenBtnPlay()!!.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fg_main_item_stop, 0, 0)
    }

    /**
     * Puts the current item back to its unplayed look: play icon, disabled bar at 0, time 00:00:00
     * and the mode button in non-loop.
     */
    private fun resetMediaPlayerDefaultState() {
        resetMediaPlayerStopState(mCurPlayView)
        if (mCurPlayView == null) {
            return
        }
        val seekBar = this.getCurSeekBar()
        seekBar!!.isEnabled = false
        seekBar!!.progress = 0
        val currentTime = this.getCurrentTime()
        currentTime!!.text = "00:00:00"
        val btn = mCurPlayView!!.findViewById<TextView>(R.id.btn_mode_select)
        btn.text = ""
        btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fg_main_item_followthebad, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus calls from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this)
        timer.cancel()
        // The timer is cancelled first and its queued messages dropped, and the player is nulled
        // after release, so a late tick returns early on the null check.
        handler!!.removeCallbacksAndMessages(null)
        mediaPlayer!!.release()
        mediaPlayer = null
    }

    /**
     * Reads mDataList directly, so each list change needs a notify call for the view to follow.
     */
    inner class CommonRecyclerViewAdapter : RecyclerView.Adapter<CommonRecyclerViewAdapter.CommonRecyclerViewHV>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRecyclerViewHV {
            val view: View = LayoutInflater.from(this@MainFragment.context)
                .inflate(R.layout.fragment_main_item, parent, false)
            return CommonRecyclerViewHV(view)
        }

        override fun getItemCount(): Int {
            return if (mDataList == null) 0 else mDataList!!.size
        }

        /**
         * Each bind goes through updateViewStatus, which also wires the controls and can make this
         * holder current.
         */
        override fun onBindViewHolder(holder: CommonRecyclerViewHV, position: Int) {
            if (mDataList == null) {
                return
            }
            val data: AudioItemData = mDataList!!.get(position)
            updateViewStatus(holder, data)
        }

        /**
         * Looks up its child views once at creation; fillView then only writes data into them.
         */
        inner class CommonRecyclerViewHV constructor(var mItemVIew: View) : RecyclerView.ViewHolder(mItemVIew), View.OnClickListener {

            var iv_avatar: CircleImageView
            var tv_user_name: TextView
            var btn_follow_state: TextView
            var btn_follow_no_state: TextView

            var tv_time: TextView
            var lb_title: TextView
            var iv_audio_img: RoundedImageView
            var tv_audio_content: TextView
            var tv_see_more_audio_content: TextView

            var iv_more: ImageView
            var layout_share: ConstraintLayout
            var tv_share: TextView
            var layout_like: ConstraintLayout
            var iv_like: ImageView
            var tv_like: TextView
            var layout_comment: ConstraintLayout
            var tv_comment: TextView

            init {
                iv_avatar = mItemVIew.findViewById<CircleImageView>(R.id.iv_avatar)
                tv_user_name = mItemVIew.findViewById<TextView>(R.id.tv_user_name)
                btn_follow_state = mItemVIew.findViewById<TextView>(R.id.btn_follow_state)
                btn_follow_no_state = mItemVIew.findViewById<TextView>(R.id.btn_follow_no_state)

                tv_time = mItemVIew.findViewById<TextView>(R.id.tv_time)
                lb_title = mItemVIew.findViewById<TextView>(R.id.lb_title)
                iv_audio_img = mItemVIew.findViewById<RoundedImageView>(R.id.iv_audio_img)
                tv_audio_content = mItemVIew.findViewById<TextView>(R.id.tv_audio_content)
                tv_see_more_audio_content = mItemVIew.findViewById<TextView>(R.id.tv_see_more_audio_content)

                iv_more = mItemVIew.findViewById<ImageView>(R.id.iv_more)
                layout_share = mItemVIew.findViewById<ConstraintLayout>(R.id.layout_share)
                tv_share = mItemVIew.findViewById<TextView>(R.id.tv_share)
                layout_like = mItemVIew.findViewById<ConstraintLayout>(R.id.layout_like)
                iv_like = mItemVIew.findViewById<ImageView>(R.id.iv_like)
                tv_like = mItemVIew.findViewById<TextView>(R.id.tv_like)
                layout_comment = mItemVIew.findViewById<ConstraintLayout>(R.id.layout_comment)
                tv_comment = mItemVIew.findViewById<TextView>(R.id.tv_comment)
            }

            override fun onClick(v: View?) {
            }

            /**
             * Writes every display field of one item, with texts passed through
             * StringHelper.notNull and counts through defaultNumShowText.
             */
            public fun fillView(audioItemData: AudioItemData) {
                ImageDisplayHelper.displayAvatar(iv_avatar, audioItemData.author_avatar)
                tv_user_name.setText(StringHelper.notNull(audioItemData.author_name))
                tv_time.setText(DateUtils.getThisAppTimeFormatStr(audioItemData.create_time))
                lb_title.setText(StringHelper.notNull(audioItemData.title))
                ImageDisplayHelper.displayVideoImg(iv_audio_img, audioItemData.cover)
                tv_audio_content.setText(StringHelper.notNull(audioItemData.introduction))
                showFollowButton(audioItemData.author_id, audioItemData.author_follow_status)
                TypeConstant.changeLikeState(iv_like, audioItemData.give_status)
                tv_share.setText(TypeConstant.defaultNumShowText(audioItemData.share_num))
                tv_like.setText(TypeConstant.defaultNumShowText(audioItemData.give_num))
                tv_comment.setText(TypeConstant.defaultNumShowText(audioItemData.comment_num))
            }

            private fun showFollowButton(authorId: Long, followState: Int) {
                TypeConstant.changeFollowListState(btn_follow_state, btn_follow_no_state, followState, authorId.toString())
            }
        }
    }

    /**
     * Each item by that author takes the new state, as one author can appear several times; only
     * the current item is redrawn now, the others show it on their next bind.
     */
    private fun changeFollowStateData(author_id: Long, state: Int) {
        for (data in mDataList!!) {
            if (data.author_id == author_id) {
                data.author_follow_status = state
            }
        }
        notifyCurItem()
    }

    /**
     * Sends the current index to the handler, so updateViewByIndex runs on the main thread after
     * messages already queued.
     */
    private fun notifyCurItem() {
        val message = Message()
        message.data.putInt("index", mCurPlayIndex)
        message.what = Config.UPDATE_VIEW_INDEX
        handler!!.sendMessage(message)
    }

    /**
     * Sets like state and count on each matching item, with num taken from the event's
     * collect_num. A null or empty list changes nothing and redraws nothing.
     */
    private fun changeLikeStateData(audio_id: Long, state: Int, num: Long) {
        if (mDataList != null) {
            if (mDataList!!.size > 0) {
                for (i in mDataList!!.indices) {
                    if (mDataList!![i].id == audio_id) {
                        mDataList!![i].give_status = state
                        mDataList!![i].give_num = num
                    }
                }
                notifyCurItem()
            }
        }
    }
    /**
     * 刷新界面
     * @param index Int
     */
    fun updateViewByIndex(index: Int) {
        // Rebinds only when the index is in range and its holder is recorded and still attached to
        // a parent; otherwise the next ordinary bind shows the new data.
        if (!mDataManager.isEmpty() && mDataList != null && mDataList!!.size > index && index >= 0) {
            val key = HttpUtilKt.md5("" + mDataList!![index].id + index)
            if (mDataManager.get(key) != null) {
                val item = mDataManager.get(key)
                if (item!!.data != null && item.view != null) {
                    val view: CommonRecyclerViewAdapter.CommonRecyclerViewHV = item.view!!
                    if (view.mItemVIew.parent != null) {
                        updateViewStatus(item.view!!, mDataList!![index])
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowStateChange(event: BaseEventBusEvent<ChangeFollowStateBean>) {
        // In the follow feed any follow change reloads the feed from page 1; other feeds patch the
        // author's items in place.
        if ("TAG_FOLLOW_STATE_CHANGE" == event.tag) {
            val data = event.data
            if (data != null) {
                if (mType == Config.HOME_TYPE_GUANZHU) {
                    handler!!.sendEmptyMessage(Config.RESET_ALL_DATA)
                }else{
                    changeFollowStateData(data.author_id, data.author_follow_State)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioLikeStateChange(event: BaseEventBusEvent<ChangeAudioLikeStateBean>) {
        // Like events carry the audio id, the new like state and its count.
        if ("TAG_AUDIO_LIKE_STATE_CHANGE" == event.tag) {
            val data = event.data
            if (data != null) {
                changeLikeStateData(data.audio_id, data.audio_like_state, data.collect_num)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioCommentTotalNumChange(event: BaseEventBusEvent<AudioCommentTotalNumBean>) {
        // Each matching item takes the new total; the current item is redrawn even when no item
        // matched.
        if ("TAG_AUDIO_COMMENT_TOTAL_NUM_EVENT" == event.tag) {
            val data = event.data
            if (data != null) {
                if (mDataList != null) {
                    if (mDataList!!.size > 0) {
                        for (item in mDataList!!) {
                            if (item.id == data.audio_id) {
                                item.comment_num = data.total_comment_num
                            }
                        }
                    }
                }
                notifyCurItem()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioShareNumChange(event: BaseEventBusEvent<AudioShareNumChangeBean>) {
        // backAudioShare posts this event with the new count, so a share made from this feed also
        // lands here.
        if ("TAG_AUDIO_SHARE_NUM_CHANGE_EVENT" == event.tag) {
            val data = event.data
            if (data != null) {
                if (mDataList != null) {
                    if (mDataList!!.size > 0) {
                        for (item in mDataList!!) {
                            if (item.id == data.audio_id) {
                                item.share_num = data.share_num
                            }
                        }
                    }
                }
                notifyCurItem()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAudioWorkSuccessEvent(event: BaseEventBusEvent<Long?>) {
        when (event.tag) {
            "TAG_DELETE_AUDIO_WORK_SUCCESS_EVENT" -> {
                val needDeleteAudioId: Long? = event.data
                if (needDeleteAudioId != null) {
                    val index = mDataList!!.indexOfFirst { it.id == needDeleteAudioId }
                    if (index >= 0) {
                        // The feed loses that audio. If it was the current one, playback stops and the
                        // next play loads the audio that takes its place.
                        if (index == mCurPlayIndex) {
                            stopMusic(mCurPlayView!!, 0)
                            mIsPrepare = false
                            mIsPause = false
                        } else if (index < mCurPlayIndex) {
                            // Items before the current one shift down: with the current index 4,
                            // deleting index 2 makes it 3, still the same audio.
                            mCurPlayIndex--
                        }
                        mDataList!!.removeAt(index)
                        if (mRecyclerViewAdapter != null)
                        {  mRecyclerViewAdapter!!.notifyItemRemoved(index)}
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPauseAudioEvent(event: PauseAudioEvent) {
        // A pause request from elsewhere takes the same STOP_PLAY path as the handler's own stop.
        handler!!.sendEmptyMessage(Config.STOP_PLAY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBooleanEvent(event: BaseEventBusEvent<Boolean>) {
        // After login a non-empty feed is only rebound; an empty follow feed fetches its first
        // page, while an empty recommend feed waits.
        when (event.tag) {
            "TAG_LOGIN_SUCCESS" -> {
                Log.e("登录成功", "登录成功")
                if (mDataList != null) {
                    if (mDataList!!.size > 0) {
                        if (mRecyclerViewAdapter != null)
                            mRecyclerViewAdapter!!.notifyDataSetChanged()
                        return
                    }
                }
                if (mType == Config.HOME_TYPE_GUANZHU) {
                    handler!!.sendEmptyMessage(Config.ADD_DATA)
                }
            }
        }
    }

    /**
     * thisIsCurPage returns true, so this sends CONTINUE_PLAY.
     */
    fun onChangePage() {
        if (thisIsCurPage()) {
            handler!!.sendEmptyMessage(Config.CONTINUE_PLAY)
        } else {
            handler!!.sendEmptyMessage(Config.STOP_PLAY)
        }
    }

    /**
     * Does nothing until attachViewForPresenter has created the presenter.
     */
    fun uploadAudioStatistics(audio_id: Long, current_time: Long, total_time: Long) {
        if (audioItemPresenter != null) {
            audioItemPresenter!!.sendAudioStatistics(audio_id, current_time, total_time)
        }
    }

    fun toUserCenterPage(authorId: Long) {
        activity?.let {
            UserCenterActivity.actionStart(it, authorId)
        }
    }

    /**
     * The dialog is created once and reused, but its listener is set again on each show so the
     * callbacks act on this audio_id. Delete leads to backAudioDelete, not interested to
     * backAudioDislike, and report opens a separate screen.
     */
    internal fun showWorkMoreFunctionDialog(authorId: Long, audio_id: Long) {
        if (workMoreFunctionDialog == null) {
            workMoreFunctionDialog = WorkMoreFunctionDialog.newInstance()
        }
        if (workMoreFunctionDialog != null) {
            workMoreFunctionDialog!!.setShowDeleteButton(authorId, 1)
            workMoreFunctionDialog!!.setOnDialogDismissListener(object : WorkMoreFunctionDialog.OnDialogDismissListener {
                override fun onClickWorkDelete() {
                    if (DoubleClickHelper.isFastDoubleClick()) {
                        TypeConstant.printFastDoubleClickLog()
                        return
                    }
                    if (audioDeletePresenter != null) {
                        Loading.show(mContext)
                        audioDeletePresenter!!.sendAudioDelete(audio_id)
                    }
                }

                override fun onClickWorkReport() {
                    if (DoubleClickHelper.isFastDoubleClick()) {
                        TypeConstant.printFastDoubleClickLog()
                        return
                    }
                    getActivity()?.let { AudioReportActivity.actionStart(it, audio_id) }
                }

                override fun onClickWorkNotInterested() {
                    if (audioItemPresenter != null) {
                        Log.e("audio_id:::",""+audio_id)
                        Loading.show(mContext)
                        audioItemPresenter!!.sendAudioDislike(audio_id)
                    }
                }

                override fun onDismiss() {

                }
            })
            workMoreFunctionDialog!!.showDialogByDefaultTag(childFragmentManager)
        }
    }

    /**
     * share_num is captured when the dialog opens, and after a share the reply posts that value
     * plus one. An empty share link stops before the dialog is shown.
     */
    internal fun showShareDialog(audioItemData: AudioItemData) {
        val audio_id = audioItemData.id
        val share_num = audioItemData.share_num
        val share_url = audioItemData.audio_share_url
        if (StringHelper.isEmpty(share_url)) {
            TypeConstant.showHintDialog("分享链接为空")
            return
        }
        if (shareDialog == null) {
            shareDialog = ShareDialog.newInstance()
        }
        if (shareDialog != null) {
            shareDialog!!.setOnDialogDismissListener(object : ShareDialog.OnDialogDismissListener {
                override fun onClickFriend() {
                    val activity = activity
                    if (activity != null) {
                        // The last argument is true here and false for the circle share; the share
                        // is reported to the server after the hand-off, whatever the share helper
                        // did.
                        WXShareHelper.shareAudio(
                            activity,
                            share_url!!,
                            StringHelper.notNull(audioItemData.title),
                            StringHelper.notNull(audioItemData.introduction),
                            true
                        )
                        if (audioItemPresenter != null) {
                            Loading.show(getActivity())
                            audioItemPresenter!!.sendAudioShare(audio_id, share_num)
                        }
                    }
                }

                override fun onClickFriendCircle() {
                    if (getActivity() != null) {
                        WXShareHelper.shareAudio(
                            getActivity(),
                            share_url!!,
                            StringHelper.notNull(audioItemData.title),
                            StringHelper.notNull(audioItemData.introduction),
                            false
                        )
                        if (audioItemPresenter != null) {
                            Loading.show(getActivity())
                            audioItemPresenter!!.sendAudioShare(audio_id, share_num)
                        }
                    }
                }

                override fun onDismiss() {

                }
            })
            shareDialog!!.showDialogByDefaultTag(childFragmentManager)
        }
    }

    /**
     * A new dialog is built on each open. Its requests all carry audio_id, and their replies come
     * back through the backAudioComment callbacks into this dialog. The first page is requested as
     * page 1 and top-level comments use parent id 0.
     */
    private fun showCommentDialog(audio_id: Long) {
        openCommentDialog = OpenCommentDialog(
            activity,
            object : OpenCommentDialogListener {
                override fun getFirstComment(page_last_comment_id: String) {
                    if (audioCommentPresenter != null)
                    {   Loading.show(getActivity())
                        audioCommentPresenter!!.sendAudioCommentList(audio_id, 1)
                    }
                }

                override fun startCommentFirstLevel(content: String) {
                    TypeConstant.printLog("发布一级评论:"+content)
                    if (audioCommentPresenter !=null)
                    {   Loading.show(getActivity())
                        audioCommentPresenter!!.sendAudioCommentAdd(audio_id, 0, content )
                    }

                }

                // A like sends 1 and a cancel sends 0 for the same comment id.
                override fun sendCommentLike(comment_user_id: String, comment_id: String, level: Int) {
                    if (audioCommentPresenter !=null)
                    {  Loading.show(getActivity())
                        audioCommentPresenter!!.sendAudioCommentLike(audio_id, comment_id.toLong(), 1)
                    }
                }

                // A reply uses the first-level comment id as its parent; p_user_id is not sent.
                override fun startCommentSecondLevel(content: String, p_user_id: String, p_id: String) {
                    TypeConstant.printLog("发布二级评论:"+content)
                        if (audioCommentPresenter !=null){
                            Loading.show(getActivity())
                            audioCommentPresenter!!.sendAudioCommentAdd(audio_id, p_id.toLong(), content )}
                }

                override fun sendCancelCommentLike(comment_id: String, level: Int) {
                    if (audioCommentPresenter !=null) {
                        Loading.show(getActivity())
                        audioCommentPresenter!!.sendAudioCommentLike(audio_id, comment_id.toLong(), 0)
                    }
                }

                override fun getSecondCommentByFirstLevelId(p_user_id: String, p_id: String, page_last_comment_id: String) {

                }

                override fun sendDelComment(comment_id: String, level: Int, content: String, view: View, isMySelf: Boolean) {
                }
            })
        openCommentDialog!!.show()
    }

    /**
     * Closes the loading indicator, then hands the reply to TypeConstant.
     */
    override fun backFollowUser(bodyOut: BodyOut, author_id: Long, s_type: Int) {
        Loading.close()
        TypeConstant.processBackFollowUser(bodyOut, author_id, s_type)
    }

    override fun backFollowUserError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    override fun backAudioCollect(bodyOut: BodyOut, audio_id: Long, s_type: Int, collect_num: Long) {
        Loading.close()
        TypeConstant.processBackAudioCollectSuccess(bodyOut, audio_id, s_type, collect_num)
    }

    override fun backAudioCollectError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    /**
     * On success the new count travels as an event, so onAudioShareNumChange here and any other
     * subscriber update the item.
     */
    override fun backAudioShare(bodyOut: BodyOut, audio_id: Long, share_num: Long) {
        Loading.close()
        TypeConstant.showHintDialog(bodyOut)
        if (bodyOut.isSuccess) {
            EventBusUtil.postAudioShareNumChangeEvent(
                AudioShareNumChangeBean(audio_id, TypeConstant.addOne(share_num))
            )
        }
    }

    override fun backAudioShareError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    /**
     * Drops every item with that id, then pauses and clears the playback flags. STOP_PLAY is
     * handled after this method returns, so its stopMusic sets mIsPause back to true. After 200 ms
     * pageLoad gets the unchanged index, which reloads only when fewer than 3 items remain, and
     * the current item is redrawn.
     */
    override fun backAudioDislike(bodyOut: BodyOut, audio_id: Long) {
        Loading.close()
        TypeConstant.showHintDialog(bodyOut)
        if (bodyOut.isSuccess) {
            val needRemoveList: MutableList<AudioItemData> = ArrayList()
            for (data in mDataList!!) {
                if (data.id == audio_id) {
                    needRemoveList.add(data)
                }
            }
            for (data in needRemoveList) {
                mDataList!!.remove(data)
            }
            handler!!.sendEmptyMessage(Config.STOP_PLAY)
            mIsPrepare = false
            mIsPause = false
            mIsCompletion = false
            mIsLoopPlay = false
            if (mRecyclerViewAdapter != null)
            {  mRecyclerViewAdapter!!.notifyDataSetChanged()}
            mCurPlayView!!.postDelayed(object : Runnable {
                override fun run() {
                    pageLoad(mCurPlayIndex)
                    notifyCurItem()
                }
            }, 200)

        }
    }
    override fun backAudioDislikeError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    /**
     * A successful delete is announced as an event; this fragment removes the item in
     * onDeleteAudioWorkSuccessEvent.
     */
    override fun backAudioDelete(bodyOut: BodyOut, audio_id: Long) {
        Loading.close()
        TypeConstant.showHintDialog(bodyOut)
        if (bodyOut.isSuccess) {
            EventBusUtil.postDeleteAudioWorkSuccessEvent(audio_id)
        }

    }

    override fun backAudioDeleteError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    /**
     * The reply data is parsed as a comment and added to the open dialog's top level.
     */
    override fun backAudioCommentAdd(bodyOut: BodyOut, audio_id: Long, comments_id: Long, content: String?) {
        Loading.close()
        if (bodyOut.isSuccess) {
            val bean = JacksonUtils.parseObject<AudioCommentBean>(bodyOut.data, AudioCommentBean::class.java)
            if (openCommentDialog != null) {
                openCommentDialog!!.addFirstLevelComment(bean)
            }
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }
    override fun backAudioCommentAddError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    override fun backAudioCommentLike(bodyOut: BodyOut, audio_id: Long, comments_id: Long, s_type: Int) {
        Loading.close()
        if (bodyOut.isSuccess) {
            if (openCommentDialog != null) {
                openCommentDialog!!.changeOneLevelCommentLikeState(comments_id.toString(), s_type)
            }
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }
    override fun backAudioCommentLikeError() {
        Loading.close()
        TypeConstant.showInterfaceError()
    }

    /**
     * The refresh indicator is closed before the result is checked, so it stops on success and
     * failure alike.
     */
    override fun backAudioCommentList(bodyOut: BodyOut, page: Int) {
        Loading.close()
        if (openCommentDialog != null) {
            openCommentDialog!!.onCloseFinishRefreshLayout()
        }
        if (bodyOut.isSuccess) {
            val dataBean = JacksonUtils.parseObject<AudioCommentApiBean>(bodyOut.data, AudioCommentApiBean::class.java)
            val data = dataBean.list
            if (openCommentDialog != null) {
                openCommentDialog!!.setFirstLevelBeanList(data)
            }
        } else {
            TypeConstant.showHintDialog(bodyOut)
        }
    }
    override fun backAudioCommentListError() {
        Loading.close()
        TypeConstant.showInterfaceError()
        if (openCommentDialog != null) {
            openCommentDialog!!.onCloseFinishRefreshLayout()
        }
    }

    companion object {
        /**
         * The arguments bundle stays empty; type and parent reach the fragment only through the
         * constructor.
         */
        fun create(type: Int, parent: HomeFragment): MainFragment {
            val args = Bundle()
            val fragment = MainFragment(type, parent)
            fragment.arguments = args
            return fragment
        }
    }

}
