/*
 * Shows the rules page: initView requests the rule info from RuleVM, and the observer registered
 * in initObserver renders the returned HTML content and the customer-service phone number. The
 * number is cached in the phone field, so tapping the phone text dials it through PhoneUtil.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.utils.PhoneUtil
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityRuleBinding
import cn.com.soltenia.android.furniture.model.RuleEntity
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view_model.RuleVM

class RuleActivity : BaseActivity<ActivityRuleBinding, RuleVM>(),View.OnClickListener {

    /**
     * Holds the service number from the last successful rule response; the dial action reads it.
     */
    private var phone: String = ""

    override fun layoutId(): Int {
        return R.layout.activity_rule
    }

    override fun setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(mContext, ContextCompat.getColor(mContext, R.color.colorMainBg))
        //浅色主题，白底黑字
        StatusBarUtil.statusBarLightMode(mContext)
    }

    override fun getViewModel(): RuleVM? {
        // Creates a new RuleVM with its no-argument constructor instead of using a ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(RuleVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            titleBarLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorMainBg))
            titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "规则详情"

            titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@RuleActivity)
            rulePhoneTv.setOnClickListener(this@RuleActivity)


            // Only starts the request; the result reaches the "getRuleInfo" observer.
            mViewModel?.getRuleInfo()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.apply {
            getData<RuleEntity>("getRuleInfo")?.observe(this@RuleActivity,Observer<BaseEntity<RuleEntity>> {
                if (Contacts.HTTP_SUCCESS == it?.code){
                    // A success response with null data leaves the screen unchanged.
                    it.data?.apply {
                        phone = this.service!!.phone
                        // FROM_HTML_MODE_LEGACY renders the rule's HTML markup as styled text
                        // rather than as raw tags.
                        binding.ruleContentTv.text = Html.fromHtml(this.rule!!.content,Html.FROM_HTML_MODE_LEGACY)
                        binding.rulePhoneTv.text = "客服热线：$phone"
                    }
                }else{
                    // Non-success codes keep the current text and only show the server message.
                    showToast(it?.msg)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_ib -> onBackPressed()
            R.id.rule_phone_tv -> PhoneUtil.dialPhone(mContext,phone)
        }
    }
}
