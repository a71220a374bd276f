package com.tool.audio.framework.mvvmbase

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base for data-binding fragments. onCreateView calls setDataBinding, then initDataBindingViewModel,
 * which hands the view model the hosting activity and the binding.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel<B>> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDataBinding: B

    // Whether the subclass has run its one-time setup.
    private var navigationViewInit = false

    fun setDataBinding(layoutId: Int, inflater: LayoutInflater, container: ViewGroup?) {
        mDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
    }

    fun initDataBindingViewModel(cls: Class<VM>) {
        mViewModel = ViewModelProvider(this).get(cls)
        mViewModel.setContext(requireActivity())
        mViewModel.setDataBinding(mDataBinding)
    }

    fun isNavigationViewInit(): Boolean {
        return navigationViewInit
    }

    fun setNavigationViewInit(navigationViewInit: Boolean) {
        this.navigationViewInit = navigationViewInit
    }
}
