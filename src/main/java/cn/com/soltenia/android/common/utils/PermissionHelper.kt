/*
 * Checks runtime permissions through one shared instance and asks the user for any that are
 * missing. getInstance lazily creates that instance with the application context of the first
 * caller. On Android 6.0 and above, isPermission filters the given permissions down to the denied
 * ones and requests them from an Activity or Fragment. The answer then arrives in that caller's
 * onRequestPermissionsResult under requestCode.
 */
package cn.com.soltenia.android.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.ArrayList

/**
 *  Func    : 统一权限检查帮助类
 */
class PermissionHelper private constructor(private val mContext: Context) {

    companion object {

        const val PERMISSION_TYPE_READ_PHONE_NUMBER = 1  // 读手机权限
        const val PERMISSION_TYPE_READ_ALBUM = 2  // 读相册权限
        const val PERMISSION_TYPE_READ_MAIL_LIST = 3  //读联系人
        const val PERMISSION_TYPE_RECORD = 4  // 录音
        const val PERMISSION_TYPE_LOCATION = 5  // 位置
        const val PERMISSION_TYPE_WRITE = 6  // 写权限
        const val PERMISSION_TYPE_CAMERA = 7  // 拍照

        @Volatile
        private var instance: PermissionHelper? = null

        /**
         * Double-checked locking on the volatile field creates a single instance; later calls
         * ignore their mContext argument.
         */
        fun getInstance(mContext: Context): PermissionHelper {
            if (instance == null) {
                synchronized(PermissionHelper::class.java) {
                    if (instance == null) { // 双重检查
                        instance = PermissionHelper(mContext.applicationContext) // 保证全局context
                    }
                }
            }
            return instance!!
        }

    }

    /**
     * Activity、Fragment请求权限统一处理
     */
    fun isPermission(obj: Any, permissions: Array<String>, requestCode: Int): Boolean {
        // Below API 23, permissions are granted at install, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needPermissions = needPermissions(permissions)
            if (needPermissions.size > 0) {
                if (obj is Activity) {
                    ActivityCompat.requestPermissions(obj, needPermissions.toTypedArray(), requestCode)
                } else if (obj is Fragment) {
                    obj.requestPermissions(needPermissions.toTypedArray(), requestCode)
                }
                // Returns false whenever a permission is missing, even if obj is neither Activity
                // nor Fragment and no request was sent; the final outcome comes only from the
                // result callback.
                return false
            }
        }
        return true
    }

    /**
     * 筛选出尚未授予的权限
     */
    private fun needPermissions(permissions: Array<String>): ArrayList<String> {
        // Keeps input order and duplicates; an empty array yields an empty list, which makes
        // isPermission return true.
        val needRequestPermissionList = ArrayList<String>()
        permissions.forEach {
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(
                    mContext, it
                )
            ) {
                needRequestPermissionList.add(it)
            }
        }

        return needRequestPermissionList
    }

}
