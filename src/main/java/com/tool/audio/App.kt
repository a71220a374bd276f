package com.tool.audio

import android.app.Activity
import android.app.Application
import android.os.Handler
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tool.audio.ui.Main
import com.tool.audio.wxapi.WxConstants

/**
 * The application: reachable as App.instance (Kotlin) / App.Companion.getInstance() (Java). Keeps
 * the open screens, so they can be closed together, and the two feeds' player handlers.
 */
class App : Application() {

    private val activityList = ArrayList<Activity>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        WxConstants.api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID, false)
        WxConstants.api?.registerApp(WxConstants.APP_ID)
    }

    /**
     * Screens that are already gone are dropped here.
     */
    fun addActivity(activity: Activity) {
        activityList.removeAll { it.isFinishing || it.isDestroyed }
        activityList.add(activity)
    }

    fun closeAllActivity() {
        for (activity in activityList) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activityList.clear()
    }

    /**
     * Closes every screen but the main one (ui.Main).
     */
    fun closeAllActivityExceptMainActivity() {
        val iterator = activityList.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity !is Main) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
                iterator.remove()
            }
        }
    }

    companion object {
        lateinit var instance: App
            private set

        private var sTuijianHandler: Handler? = null
        private var sGuanZhuHandler: Handler? = null

        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }

        /**
         * Player handler of the recommend feed.
         */
        @JvmStatic
        fun setTuijianHandler(handler: Handler) {
            sTuijianHandler = handler
        }

        @JvmStatic
        fun getTuijianHandler(): Handler? = sTuijianHandler

        /**
         * Player handler of the follow feed.
         */
        @JvmStatic
        fun setGuanZhuHandler(handler: Handler) {
            sGuanZhuHandler = handler
        }

        @JvmStatic
        fun getGuanZhuHandler(): Handler? = sGuanZhuHandler
    }
}
