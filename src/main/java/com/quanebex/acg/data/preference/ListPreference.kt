/*
 * Holds the pager-mode flag in memory and mirrors it to the "list" preferences file once init has
 * run.
 */
package com.quanebex.acg.data.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * 列表浏览偏好（翻页模式）。调用方直接用对象，无注入；应用启动时 [init] 一次。
 * 未初始化时读到默认值（滚动加载），写入只留在内存。
 */
object ListPreference {
    private var prefs: SharedPreferences? = null
    private var pagerMode = false

    /**
     * Calling init after setPagerMode replaces the in-memory value with the stored one, so a
     * change made before init is lost.
     */
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("list", Context.MODE_PRIVATE)
        pagerMode = prefs!!.getBoolean("pager_mode", false)
    }

    /**
     * Returns the cached value without reading the preferences again.
     */
    fun getPagerMode(): Boolean = pagerMode

    fun setPagerMode(value: Boolean) {
        pagerMode = value
        prefs?.edit()?.putBoolean("pager_mode", value)?.apply()
    }
}
