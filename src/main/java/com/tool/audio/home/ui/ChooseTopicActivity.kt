package com.tool.audio.home.ui

import android.os.Bundle

import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityChooseTopicBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.ChooseTopicViewModel

/**
 * Topic chooser. A tapped topic goes back with result code KEY_REQUEST_RESULT_CODE and the extras
 * "TOPIC_ID" (Int) and "TOPIC_NAME" (String).
 */
class ChooseTopicActivity : BaseActivity<HomeActivityChooseTopicBinding, ChooseTopicViewModel>() {

    companion object {
        // Used as request code and as result code; it differs from ImagePicker's 1004.
        const val KEY_REQUEST_RESULT_CODE = 1010
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(
            ChooseTopicViewModel::class.java,
            R.layout.home_activity_choose_topic
        )
        mViewModel.initView()
        mDataBinding.viewTitleBack.setOnClickListener { finish() }
    }
}
