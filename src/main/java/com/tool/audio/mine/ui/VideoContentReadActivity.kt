/*
 * Loads one audio by id through AudioInfoPresenter. In backAudioInfo it fills the page and hands
 * audio_path to startPlay, which prepares a MediaPlayer asynchronously and starts it once ready.
 * isPrepared keeps the play/pause button inactive until then. onPause pauses playback and
 * onDestroy releases the player. The comment dialog can only be built after the info has loaded,
 * and its count callback keeps the comment button's label current.
 */
package com.tool.audio.mine.ui

import android.media.MediaPlayer

import androidx.databinding.DataBindingUtil

import com.tool.audio.R
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.mvp.contract.AudioInfoContract
import com.tool.audio.common.mvp.presenter.AudioInfoPresenter
import com.tool.audio.common.utils.ImageDisplayHelper
import com.tool.audio.config.Config
import com.tool.audio.data.AudioItemData
import com.tool.audio.databinding.ActivityVideoContentReadBinding
import com.tool.audio.framework.base.BaseActivity
import com.tool.audio.framework.http.bean.BodyOut
import com.tool.audio.framework.utils.json_parse.JacksonUtils
import com.tool.audio.mine.widget.CommentDialogFragment

/**
 * The audio page (extra "KEY_AUDIO_ID", Int or Long): the audio's info, played as soon as it
 * loads, and its comments in CommentDialogFragment.
 */
class VideoContentReadActivity : BaseActivity(), AudioInfoContract.View {

    private lateinit var binding: ActivityVideoContentReadBinding
    private var audioInfoPresenter: AudioInfoPresenter? = null

    /**
     * -404 means no audio id was passed in.
     */
    private var audioId: Long = TypeConstant.NO_RESULT_LONG
    private var audioItemData: AudioItemData? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Becomes true in the prepared listener and is never reset afterwards.
     */
    private var isPrepared = false
    private var commentDialogFragment: CommentDialogFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_video_content_read
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun attachViewForPresenter() {
        audioInfoPresenter = AudioInfoPresenter()
        // The !! cannot fail here, since the presenter was assigned on the line before.
        audioInfoPresenter!!.attachView(this)
    }

    override fun detachViewForPresenter() {
        audioInfoPresenter?.detachView()
    }

    override fun initData() {
        // as? Number accepts an Int or a Long extra; anything else falls back to NO_RESULT_LONG.
        audioId = (intent.extras?.get("KEY_AUDIO_ID") as? Number)?.toLong() ?: TypeConstant.NO_RESULT_LONG
        if (audioId == TypeConstant.NO_RESULT_LONG) {
            TypeConstant.showHintDialog("获取不到音频ID")
            finish()
            return
        }
        // No loading dialog is shown for this request, so neither reply path has one to close.
        audioInfoPresenter?.sendAudioInfo(audioId)
    }

    override fun initEvent() {
        binding.tvBack.setOnClickListener { finish() }
        binding.tvPlay.setOnClickListener { switchPlay() }
        binding.tvComment.setOnClickListener { showCommentDialog() }
    }

    override fun backAudioInfo(bodyOut: BodyOut) {
        if (!bodyOut.isSuccess) {
            TypeConstant.showHintDialog(bodyOut)
            return
        }
        // A failed parse returns without a message, so the page stays empty and nothing plays.
        val data = JacksonUtils.parseObject(bodyOut.data, AudioItemData::class.java) ?: return
        audioItemData = data
        binding.tvTitle.text = data.title
        binding.tvAuthorName.text = data.author_name
        binding.tvIntroduction.text = data.introduction
        // The label starts from the loaded comment_num; the dialog's callback updates it later.
        binding.tvComment.text = "评论(${data.comment_num})"
        ImageDisplayHelper.displayVideoImg(binding.ivCover, data.cover)
        // Playback starts only here, once the info has arrived.
        startPlay(data.audio_path)
    }

    override fun backAudioInfoError() {
        TypeConstant.showInterfaceError()
    }

    private fun startPlay(path: String) {
        mediaPlayer = MediaPlayer().apply {
            // The player is marked ready, started, and the label switched to pause.
            setOnPreparedListener {
                isPrepared = true
                it.start()
                binding.tvPlay.text = "暂停"
            }
            // On completion only the label changes; isPrepared stays true, so the next tap replays
            // the audio.
            setOnCompletionListener {
                binding.tvPlay.text = "播放"
            }
            // Returning true tells MediaPlayer the error was handled, so the completion listener
            // is not called after it.
            setOnErrorListener { _, _, _ ->
                TypeConstant.showHintDialog(Config.PLAY_ERR_CODE_CONTEXT)
                binding.tvPlay.text = "播放"
                true
            }
            // If setDataSource or prepareAsync throws, only the hint is shown. isPrepared stays
            // false, so the play button does nothing.
            try {
                setDataSource(path)
                prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                TypeConstant.showHintDialog(Config.PLAY_ERR_CODE_CONTEXT)
            }
        }
    }

    /**
     * Pauses while playing, else plays (from the start again after the end). Taps before the audio
     * is prepared do nothing.
     */
    private fun switchPlay() {
        val player = mediaPlayer ?: return
        if (!isPrepared) return
        if (player.isPlaying) {
            player.pause()
            binding.tvPlay.text = "播放"
        } else {
            player.start()
            binding.tvPlay.text = "暂停"
        }
    }

    /**
     * One dialog per page, so the loaded comments stay when it is opened again.
     */
    private fun showCommentDialog() {
        val data = audioItemData ?: return
        if (commentDialogFragment == null) {
            // The dialog takes Int ids, so both the audio id and the author id are narrowed with
            // toInt().
            commentDialogFragment = CommentDialogFragment(audioId.toInt(), data.author_id.toInt())
            commentDialogFragment!!.iCommentDialogFragment =
                object : CommentDialogFragment.ICommentDialogFragment {
                    override fun commentNum(num: Int) {
                        // The dialog reports each new count, and the label follows it.
                        binding.tvComment.text = "评论($num)"
                    }
                }
        }
        commentDialogFragment!!.showDialogByDefaultTag(supportFragmentManager)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page pauses playback. Nothing resumes it on return; only the play button
        // does.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer!!.pause()
            binding.tvPlay.text = "播放"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released and the reference dropped, so nothing touches a released player.
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
