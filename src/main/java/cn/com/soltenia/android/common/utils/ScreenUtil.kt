/*
 * Reads the width, height and density of an Activity's default display, and converts between dp
 * and px using the Context's display density. Each call reads the metrics afresh, so the results
 * follow configuration changes such as rotation.
 */
package cn.com.soltenia.android.common.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

object ScreenUtil {
    /**
     * 获取屏幕宽度,单位px
     */
    fun getWindowWidth(mContext: Activity): Int {
        val wm = mContext.windowManager
        val outMetrics = DisplayMetrics()
        // getMetrics reports the size available to the app, which may be smaller than the physical
        // panel.
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels

    }

    /**
     * 获取屏幕高度,单位px
     */
    fun getWindowHeight(mContext: Activity): Int {
        val wm = mContext.windowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * dp转px
     */
    fun dp2px(mContext: Context, dp: Float): Int {
        // Adding 0.5 before toInt rounds positive values to the nearest integer: 10.3 dp at
        // density 2.0 is 20.6 + 0.5 = 21.1, which gives 21.
        return (dp * mContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * px转dp
     */
    fun px2dp(mContext: Context, px: Float): Int {
        // The same rounding applies in reverse: 21 px at density 2.0 is 10.5 + 0.5 = 11.0, which
        // gives 11.
        return (px / mContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 得到屏幕密度
     */
    fun getScreenDensity(mContext: Activity): Float {
        val displayMetrics = DisplayMetrics()
        mContext.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.density
    }
}
