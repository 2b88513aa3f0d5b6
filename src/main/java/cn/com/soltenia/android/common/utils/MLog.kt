/*
 * Logs to Logcat only when IS_DEBUG is true; while it is false, both calls do nothing.
 */
package cn.com.soltenia.android.common.utils

import android.util.Log

object MLog {

    const val IS_DEBUG = false
    const val TAG = "Furniture"

    fun i(msg: String, tag: String = TAG) {
        if (IS_DEBUG) Log.i(tag, msg)
    }

    fun e(msg: String, tag: String = TAG) {
        if (IS_DEBUG) Log.e(tag, msg)
    }

}
