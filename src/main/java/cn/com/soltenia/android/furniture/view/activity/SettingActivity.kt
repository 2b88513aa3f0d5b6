/*
 * Settings screen that shows the cache size and push-notification state. Taps go to system
 * settings, to the password screen, or to a shared AlertPopupWindow. showAlert passes a style
 * number (1 clear cache, 2 log out, 8 doCancellation), and onClickBtn acts on the popup's type,
 * using those same numbers, when its confirm button is tapped. The doCancellation result arrives
 * through LiveData. On success, as with a confirmed logout, the screen clears the login, opens
 * LoginActivity, posts LoginOutEvent and finishes.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.common.utils.PhoneUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivitySettingBinding
import cn.com.soltenia.android.furniture.event.LoginOutEvent
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.popup.AlertPopupWindow
import cn.com.soltenia.android.furniture.view_model.SettingVM
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingVM>(), View.OnClickListener, BasePopupWindow.OnClickBtnListener {

    /**
     * Created on the first showAlert and reused for every style, with this activity as its button
     * listener.
     */
    private var alertPopup: AlertPopupWindow? = null

    override fun getViewModel() = ViewModelProvider.NewInstanceFactory().create(SettingVM::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "设置"

            // Cache size and push status are read once, when the view is built.
            it.settingCacheTv.text = CacheUtil.getTotalCacheSize(mContext)

            if(PhoneUtil.checkPushSwitchStatus(mContext)){
                it.settingNoticeTv.text =  "已开启"
            }else{
                it.settingNoticeTv.text =  "已关闭"
            }

            it.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
            it.settingNoticeLayout.setOnClickListener(this)
            it.settingCacheLayout.setOnClickListener(this)
            it.settingPasswordLayout.setOnClickListener(this)
            it.settingLoginOutBtn.setOnClickListener(this)
            it.settingCancellationLayout.setOnClickListener(this)
        }
    }

    override fun initObserver() {
        super.initObserver()

        // The message is toasted on every result; the logout steps run only on success.
        mViewModel?.getData<Any>("doCancellation")?.observe(this, Observer<BaseEntity<Any>> { entity ->
            showToast(entity.msg)
            if (Contacts.HTTP_SUCCESS == entity.code){
                sph?.loginOut()
                startActivity(Intent(mContext, LoginActivity::class.java))
                finish()
                EventBus.getDefault().post(LoginOutEvent())
            }
        })
    }

    override fun onClick(v: View?) {
        v?.let {
            when(it.id){
                R.id.title_left_ib-> onBackPressed()

                R.id.setting_notice_layout-> PhoneUtil.startPermissionSettingActivity(mContext)

                R.id.setting_cache_layout-> showAlert(1)

                R.id.setting_login_out_btn-> showAlert(2)

                R.id.setting_password_layout -> startActivity(Intent(mContext, PwdActivity::class.java))

                R.id.setting_cancellation_layout -> showAlert(8)

                else ->{}
            }
        }
    }

    /**
     * Sets the style each time before showing, because one popup instance serves all three
     * prompts.
     */
    private fun showAlert(style: Int){
        if(null == alertPopup){
            alertPopup = AlertPopupWindow(mContext)
            alertPopup?.onClickBtnListener = this
        }
        alertPopup?.setStyle(style)
        alertPopup?.showPopupWindow()
    }

    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        if(popupWindow is AlertPopupWindow){
            // Only the confirm button acts; other buttons on the popup trigger nothing here.
            if(1 == popupWindow.type){
                if(view.id == R.id.popup_alert_sure_btn){
                    CacheUtil.clearAllCache(mContext)
                    // The label is set to a fixed "0MB" instead of being measured again after
                    // clearing.
                    binding?.settingCacheTv?.text = "0MB"
                }
            }else if(2 == popupWindow.type){
                if(view.id == R.id.popup_alert_sure_btn){
                    startActivity(Intent(mContext, LoginActivity::class.java))
                    sph?.loginOut()
                    EventBus.getDefault().post(LoginOutEvent())
                    finish()
                }
            }else if(8 == popupWindow.type){
                if(view.id == R.id.popup_alert_sure_btn){
                    // Only sends the request; the follow-up happens in the observer set up in
                    // initObserver.
                    mViewModel?.doCancellation()
                }
            }
        }
    }

    override fun layoutId() = R.layout.activity_setting
}
