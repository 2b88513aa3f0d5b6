/*
 * Launch screen that decides where the app starts. On a first start it shows a consent popup, and
 * that popup's buttons come back through onClickBtn. Agreeing initializes JPush, clears the
 * first-start flag and continues; declining twice closes the app. On later starts it goes straight
 * to jump2App, which routes by the stored user id and then finishes this screen.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.soltenia.android.common.BaseApplication
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityStartBinding
import cn.com.soltenia.android.furniture.view.popup.PermissionPopupWindow
import cn.com.soltenia.android.furniture.view_model.AppVM
import cn.jpush.android.api.JPushInterface

class StartActivity : BaseActivity<ActivityStartBinding, AppVM>(), BasePopupWindow.OnClickBtnListener {

    private var permissionPopup: PermissionPopupWindow? = null


    override fun getViewModel(): AppVM? {
        // No view model is used; the screen works only through sph.
        return null
    }

    override fun layoutId(): Int {
        return R.layout.activity_start
    }

    override fun initView(savedInstanceState: Bundle?) {
        sph?.let {
            if(it.isFirstStart()){
                // Posting to the layout delays the popup until the view is attached, because a
                // popup window needs the activity's window token.
                binding.startLayout.post(Runnable {
                    showPermissionPopup(0)
                })
            }else{
                jump2App()
            }
        }
    }

    fun jump2App() {
        if (TextUtils.isEmpty(sph?.getUserId())) {
            startActivity(Intent(mContext, LoginActivity::class.java))
        } else {
            startActivity(Intent(mContext, MainActivity::class.java))
        }
        // Finishing removes this screen, so back from login or main does not return here.
        finish()
    }

    fun showPermissionPopup(type:Int) {
        // The popup is created once and reused; later calls only change its type.
        if (permissionPopup == null) {
            permissionPopup = PermissionPopupWindow(mContext)
            permissionPopup?.let {
                it.onClickBtnListener = this@StartActivity
            }
        }
        permissionPopup?.setType(type)
        permissionPopup?.showPopupWindow()
    }


    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        when (popupWindow) {
            is PermissionPopupWindow -> {
                when (view.id) {
                    R.id.popup_permission_cancel -> {
                        // Style 0 is the first prompt: cancelling it reopens the popup as type 1,
                        // and cancelling that ends every activity.
                        if (popupWindow.style == 0){
                            popupWindow.dismiss()
                            showPermissionPopup(1)
                        }else{
                            popupWindow.dismiss()
                            BaseApplication.killAll()
                        }
                    }
                    R.id.popup_permission_content_tv -> {
                        //协议
                        if (1 == tag) {
                            val intent = Intent(mContext, WebActivity::class.java)
                            intent.putExtra("title", "用户协议")
                            intent.putExtra("url", "https://app.service-host.example/api/appinfo/userxy")
                            startActivity(intent)
                        } else {
                            val intent = Intent(mContext, WebActivity::class.java)
                            intent.putExtra("title", "隐私政策")
                            intent.putExtra("url", "https://app.service-host.example/api/appinfo/yinszc")
                            startActivity(intent)
                        }
                    }
                    R.id.popup_permission_sure -> {
                        popupWindow.dismiss()
                        // The flag is cleared only after the user agrees, so a declined prompt
                        // appears again on the next launch.
                        JPushInterface.init(this) //极光初始化
                        sph?.setFirstStart(false)
                        jump2App()
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }


}
