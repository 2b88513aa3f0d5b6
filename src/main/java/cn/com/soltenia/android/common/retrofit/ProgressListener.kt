/*
 * Callback that receives the bytes read so far and the body's reported total length.
 */
package cn.com.soltenia.android.common.retrofit

interface ProgressListener {
    fun onProgress(progress: Long, total: Long);
}
