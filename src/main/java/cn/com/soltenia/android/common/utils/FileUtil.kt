package cn.com.soltenia.android.common.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUtil {

    /**
     * A content URI for a file under the app's cache, served by the FileProvider that the manifest
     * declares as "<package>.fileprovider".
     */
    fun file2Uri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
