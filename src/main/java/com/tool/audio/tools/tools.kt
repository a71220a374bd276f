package com.tool.audio.tools

import android.content.Context
import android.content.Intent

import com.tool.audio.common.utils.UserUtils
import com.tool.audio.mine.ui.LoginActivity

import org.greenrobot.eventbus.EventBus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Player time text.
 */
object tools {
    /**
     * A duration in milliseconds as "HH:mm:ss": 3723000 gives "01:02:03".
     */
    fun getTime(ms: Int): String {
        val seconds = ms / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}

/**
 * How long ago a server time in seconds was: 刚刚, N分钟前, N小时前, N天前, then the date.
 */
fun getTimeUnit(time: Int): String {
    val diff = System.currentTimeMillis() / 1000 - time
    return when {
        diff < 60 -> "刚刚"
        diff < 3600 -> "${diff / 60}分钟前"
        diff < 86400 -> "${diff / 3600}小时前"
        diff < 86400 * 30 -> "${diff / 86400}天前"
        else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time * 1000L))
    }
}

/**
 * True when logged out; the login screen is then opened, and the caller stops.
 */
fun Context.checkLogin(): Boolean {
    if (UserUtils.isLogin()) {
        return false
    }
    startActivity(Intent(this, LoginActivity::class.java))
    return true
}

/**
 * Same as context.checkLogin().
 */
@JvmName("checkLoginOf")
fun checkLogin(context: Context): Boolean {
    return context.checkLogin()
}

/**
 * Registers with EventBus once; a repeated call does nothing.
 */
fun eventBusRegister(subscriber: Any) {
    if (!EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().register(subscriber)
    }
}

fun eventBusUnRegister(subscriber: Any) {
    if (EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().unregister(subscriber)
    }
}
