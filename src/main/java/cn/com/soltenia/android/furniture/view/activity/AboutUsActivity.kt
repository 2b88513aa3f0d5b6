/*
 * Shows the company information screen. initView sets the title, sends the back button and both
 * agreement links to onClick, and asks the view model to load the info. initObserver listens on
 * the LiveData keyed "getUsInfo". When the response code equals Contacts.HTTP_SUCCESS, the name,
 * company, phone and address fields fill four text views; otherwise the server message is shown as
 * a toast. Each link opens WebActivity with its own title and page address.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityAboutUsBinding
import cn.com.soltenia.android.furniture.model.UsBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view_model.AboutUsVM

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding, AboutUsVM>(), View.OnClickListener {
    /**
     * NewInstanceFactory creates a fresh view model that is not kept in the activity's
     * ViewModelStore, so it is not retained across configuration changes.
     */
    override fun getViewModel(): AboutUsVM =
        ViewModelProvider.NewInstanceFactory().create(AboutUsVM::class.java)

    override fun layoutId(): Int = R.layout.activity_about_us

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "关于我们"
        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
        binding.usUserAgreementTv.setOnClickListener(this)
        binding.usPrivacyPolicyTv.setOnClickListener(this)
        mViewModel?.getUsInfo()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.getData<UsBean>("getUsInfo")?.observe(this, { data ->
            if (Contacts.HTTP_SUCCESS == data.code) {
                // A successful response with a null payload changes nothing, and the views keep
                // their layout text.
                data.data?.run {
                    binding.aboutUsTitleTv.text = name
                    binding.aboutUsContentTv.text = company
                    binding.aboutUsTelTv.text = phone
                    binding.aboutUsAddressTv.text = address
                }
            } else {
                showToast(data.msg)
            }
        })
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // A null view is ignored, so no branch below has to check for it.
        v ?: return
        when (v.id) {
            R.id.title_left_ib -> onBackPressed()
            // 用户协议
            R.id.us_user_agreement_tv -> {
                // The page title and address travel as extras under the keys "title" and "url".
                val intent = Intent(mContext, WebActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", "https://app.homestore.example/api/appinfo/userxy")
                startActivity(intent)
            }
            // 隐私政策
            R.id.us_privacy_policy_tv -> {
                val intent = Intent(mContext, WebActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", "https://app.homestore.example/api/appinfo/yinszc")
                startActivity(intent)
            }
        }
    }
}
