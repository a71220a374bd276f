package com.tool.audio.framework.mvvmbase

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.tool.audio.App

/**
 * Base for data-binding screens. The subclass calls initDataBindingViewModel after super.onCreate;
 * that sets the content view and hands the view model this activity and the binding.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel<B>> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDataBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked by App like the MVP screens, so logging out closes this screen too.
        App.instance.addActivity(this)
    }

    fun initDataBindingViewModel(cls: Class<VM>, layoutId: Int) {
        mDataBinding = DataBindingUtil.setContentView(this, layoutId)
        mViewModel = ViewModelProvider(this).get(cls)
        mViewModel.setContext(this)
        mViewModel.setDataBinding(mDataBinding)
    }
}
