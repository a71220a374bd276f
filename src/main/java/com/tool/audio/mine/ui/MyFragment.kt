package com.tool.audio.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tool.audio.R
import com.tool.audio.common.event_bus.BaseEventBusEvent
import com.tool.audio.databinding.FragmentMyBinding
import com.tool.audio.framework.mvvmbase.BaseFragment
import com.tool.audio.mine.mvvm.view_model.MineViewModel
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Mine tab: hosts MineViewModel on fragment_my. The update flags mark the followed and liked
 * lists as stale; checkUpdate() reloads what is marked.
 */
class MyFragment : BaseFragment<FragmentMyBinding, MineViewModel>() {
    companion object {
        /**
         * Fields rather than properties, so that setFocusUpdate below does not clash with a
         * generated setter.
         */
        @JvmField
        var isFocusUpdate: Boolean = false
        @JvmField
        var isLikeUpdate: Boolean = false
        var sMyFragment = MyFragment()

        fun setFocusUpdate(focusUpdate: Boolean) {
            isFocusUpdate = focusUpdate
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBusRegister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.fragment_my, inflater, container)
        initDataBindingViewModel(MineViewModel::class.java)
        return mDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The guard keeps initView() from running again when the view is recreated.
        if (!isNavigationViewInit()) {
            mViewModel.initView()
            mDataBinding.tvTitleNormal.setOnClickListener { mViewModel.selectOptions(0) }
            mDataBinding.tvTitleNormal2.setOnClickListener { mViewModel.selectOptions(1) }
            mDataBinding.tvTitleNormal3.setOnClickListener { mViewModel.selectOptions(2) }
            mDataBinding.tvToLoginPage.setOnClickListener {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
            mDataBinding.tvSetting.setOnClickListener {
                startActivity(Intent(requireContext(), SettingActivity::class.java))
            }
            setNavigationViewInit(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from login, settings or a profile: header and stale follow list are refreshed.
        if (isNavigationViewInit()) {
            mViewModel.updateContent()
        }
    }

    /**
     * Called by ui/Main on every tap of the Mine tab.
     */
    fun checkUpdate() {
        if (isNavigationViewInit()) {
            mViewModel.checkUpdate()
        }
    }

    /**
     * Follow and like changes made on the MVP screens mark the matching list for reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaseEvent(event: BaseEventBusEvent<*>) {
        when (event.tag) {
            "TAG_FOLLOW_STATE_CHANGE" -> isFocusUpdate = true
            "TAG_AUDIO_LIKE_STATE_CHANGE" -> isLikeUpdate = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusUnRegister(this)
        // The view model goes with this fragment, so a re-added instance must set up its new one.
        setNavigationViewInit(false)
    }
}
