package com.tool.audio.home.mvvm.view_model

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.tool.audio.App
import com.tool.audio.config.Config
import com.tool.audio.databinding.HomeFragmentFocusBinding
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.ui.HomeFragment
import com.tool.audio.ui.MainFragment

/**
 * Follow page: the feed itself is a ui/MainFragment; this page drives it through the Handler it
 * gives App.
 */
class FocusViewModel : BaseViewModel<HomeFragmentFocusBinding>() {

    fun initView() {
        // The page's root is the container. The feed is a child of the page fragment, and the pager
        // sits inside HomeFragment's view.
        val page: Fragment = FragmentManager.findFragment(mDataBinding.root)
        val home: HomeFragment = FragmentManager.findFragment(mDataBinding.root.parent as View)
        page.childFragmentManager.beginTransaction()
            .add(mDataBinding.root.id, MainFragment.create(Config.HOME_TYPE_GUANZHU, home))
            .commit()
    }

    /**
     * Resumes this page's playback; the recommend feed stops, so only the page on screen plays.
     */
    fun setBtnPlay() {
        App.getTuijianHandler()?.sendEmptyMessage(Config.STOP_PLAY)
        App.getGuanZhuHandler()?.sendEmptyMessage(Config.ON_PAGE_CHANGE)
    }

    /**
     * Drops the loaded audios and fetches page 1 again.
     */
    fun refreshFocus() {
        App.getGuanZhuHandler()?.sendEmptyMessage(Config.RESET_ALL_DATA)
    }

    fun loadAudio() {
        App.getGuanZhuHandler()?.sendEmptyMessage(Config.ADD_DATA)
    }
}
