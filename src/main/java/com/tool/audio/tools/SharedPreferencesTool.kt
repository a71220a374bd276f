package com.tool.audio.tools

import android.content.Context
import android.content.SharedPreferences

import com.tool.audio.App

/**
 * Strings in the app's default preferences file, the same file BaseLocalStorageManager uses. Keys
 * are the names in framework/mvvmbase/MyAppConstant.kt.
 */
object SharedPreferencesTool {
    private fun getPreferences(): SharedPreferences {
        val context: Context = App.instance
        return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun getSharedPreferencesString(key: String): String? {
        return getPreferences().getString(key, "")
    }

    fun putSharedPreferencesString(key: String, value: String?) {
        getPreferences().edit().putString(key, value).apply()
    }
}
