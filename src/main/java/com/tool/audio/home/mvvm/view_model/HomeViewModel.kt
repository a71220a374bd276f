package com.tool.audio.home.mvvm.view_model

import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.tool.audio.R
import com.tool.audio.databinding.FragmentHomeBinding
import com.tool.audio.framework.mvvmbase.BaseViewModel

/**
 * Home pager tabs: 0 关注, 1 推荐, 2 话题.
 */
class HomeViewModel : BaseViewModel<FragmentHomeBinding>() {

    fun initView() {
        // Nothing to prepare: the tab of the starting page is marked by setPageText when the pager
        // selects it.
    }

    fun setTabSelect(index: Int) {
        mDataBinding.viewPager.currentItem = index
    }

    /**
     * Marks the tab of the page at position and clears the others.
     */
    fun setPageText(position: Int) {
        val tabs = arrayOf(mDataBinding.tvTab1, mDataBinding.tvTab2, mDataBinding.tvTab3)
        for (i in tabs.indices) {
            val selected = i == position
            tabs[i].isSelected = selected
            tabs[i].setTextColor(ContextCompat.getColor(mContext, if (selected) R.color.themes_color else R.color.text_gray))
            tabs[i].typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
