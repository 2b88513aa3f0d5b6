/*
 * Starts push registration when the application is created, but skips it while the first-start
 * flag is still true.
 */
package cn.com.soltenia.android.furniture

import cn.com.soltenia.android.common.BaseApplication
import cn.com.soltenia.android.common.utils.SharePreferenceHelper
import cn.jpush.android.api.JPushInterface

class AppApplication: BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        if (!SharePreferenceHelper.getInstance(this).isFirstStart()) {
            JPushInterface.init(this)
        }
    }

}
