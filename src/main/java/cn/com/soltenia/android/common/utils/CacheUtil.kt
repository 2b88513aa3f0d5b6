package cn.com.soltenia.android.common.utils

import android.content.Context
import cn.com.soltenia.android.common.BaseApplication
import java.io.File
import java.util.Locale

/**
 * The app's cache folders and their size. CACHE_DIR is read from the application, so it is usable
 * as soon as the application has been created, before any activity.
 */
object CacheUtil {

    /**
     * The external cache folder when there is one, else the internal one.
     */
    val CACHE_DIR: String
        get() = cacheDirs(BaseApplication.app).first().absolutePath

    /**
     * Compressed photos and camera output; callers create it when missing.
     */
    val CACHE_IMG: String
        get() = CACHE_DIR + File.separator + "img"

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.externalCacheDir, context.cacheDir).distinct()

    fun getTotalCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { sizeOf(it) }
        return if (size == 0L) "0MB" else String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0)
    }

    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { deleteFile(it.absolutePath) } }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    fun deleteFile(path: String) {
        File(path).deleteRecursively()
    }

    private fun sizeOf(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}
