package com.tool.audio.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date text helpers.
 */
object DateUtils {
    private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * Adds seconds to a "yyyy-MM-dd HH:mm:ss" text and returns the result in the same format:
     * ("2024-01-01 23:59:58", 3) gives "2024-01-02 00:00:01".
     */
    fun dateAdd(date: String, second: Int): String {
        val format = SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.time = format.parse(date)!!
        calendar.add(Calendar.SECOND, second)
        return format.format(calendar.time)
    }

    /**
     * The app's date text, "yyyy-MM-dd", of a server time in seconds.
     */
    fun getThisAppTimeFormatStr(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time * 1000))
    }
}
