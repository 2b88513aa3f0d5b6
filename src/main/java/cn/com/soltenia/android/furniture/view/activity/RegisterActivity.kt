/*
 * Drives the account sign-up screen: it wires click handlers on the binding's views, checks the
 * form input, and hands requests to RegisterVM, whose results come back through LiveData looked up
 * by key ("getCode", "timer", "register") in initObserver. Tapping the code label disables it,
 * asks the view model for a verification code and starts its countdown. The timer observer writes
 * each remaining second into that label and re-enables it at zero. The register button calls
 * RegisterVM.register only after every field check and the agreement checkbox pass, and a success
 * code closes the screen.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityRegisterBinding
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view_model.RegisterVM

/**
 * 注册
 *
 */
class RegisterActivity : BaseActivity<ActivityRegisterBinding, RegisterVM>(), View.OnClickListener {

    /**
     * Builds a fresh RegisterVM through its no-argument constructor via NewInstanceFactory, rather
     * than fetching one from the activity's ViewModelStore.
     */
    override fun getViewModel(): RegisterVM? {
        return ViewModelProvider.NewInstanceFactory().create(RegisterVM::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_register
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "注册"
            // The left title button and every tappable view below route to this activity's
            // onClick, which dispatches on the view id.
            titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@RegisterActivity)
            registerLoginTv.setOnClickListener(this@RegisterActivity)
            registerRuleCheckIv.setOnClickListener(this@RegisterActivity)
            registerBtn.setOnClickListener(this@RegisterActivity)
            registerCodeTv.setOnClickListener(this@RegisterActivity)
            registerAgreementTv.setOnClickListener(this@RegisterActivity)
            registerLawTv.setOnClickListener(this@RegisterActivity)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.apply {
            getData<Any>("getCode")?.observe(this@RegisterActivity, Observer<BaseEntity<Any>> {
                showToast(it.msg)
            })
            // Emits the remaining seconds: a value of 42 shows "42s", and 0 restores the label
            // text and makes it clickable again after onClick disabled it.
            getData<Long>("timer")?.observe(this@RegisterActivity, Observer<BaseEntity<Long>> {
                binding.registerCodeTv.text = "${it?.data}s"
                if (it?.data == 0L) {
                    binding.registerCodeTv.isEnabled = true
                    binding.registerCodeTv.text = "获取验证码"
                }
            })
            getData<Any>("register")?.observe(this@RegisterActivity, Observer<BaseEntity<Any>> {
                // Only a code equal to Contacts.HTTP_SUCCESS closes the screen; any other code
                // just shows the message so the user can try again.
                if (Contacts.HTTP_SUCCESS == it?.code) {
                    showToast(it.msg)
                    finish()
                } else {
                    showToast(it?.msg)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored; the returns below leave onClick itself because run is inline.
        v ?: return
        binding.run {
            when (v.id) {
                //返回
                R.id.title_left_ib -> onBackPressed()
                //登录
                R.id.register_login_tv -> finish()
                //勾选协议
                R.id.register_rule_check_iv -> v.isSelected = !v.isSelected
                //注册
                R.id.register_btn -> {
                    // Checks run in field order and stop at the first failure with one toast, so
                    // only the earliest problem is reported; each value is trimmed first, so input
                    // made only of spaces counts as empty.
                    val phone = registerPhoneEt.text.toString().trim()
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号")
                        return
                    }
                    val name = registerNameEt.text.toString().trim()
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入您的真实姓名")
                        return
                    }
                    val code = registerCodeEt.text.toString().trim()
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码")
                        return
                    }
                    val pwd = registerPwdEt.text.toString().trim()
                    if (TextUtils.isEmpty(pwd)) {
                        showToast("请输入密码")
                        return
                    }
                    // Only a lower bound is enforced here: "abc12345" (8 characters) passes, while
                    // "abc1234" is rejected.
                    if (pwd.length < 8) {
                        showToast("请输入8-16位密码")
                        return
                    }
                    val pwdAgain = registerPwdAgainEt.text.toString().trim()
                    if (TextUtils.isEmpty(pwdAgain)) {
                        showToast("请再输入一次密码")
                        return
                    }
                    // The comparison runs after trimming, so the two entries match even if one had
                    // surrounding spaces.
                    if (!TextUtils.equals(pwd, pwdAgain)) {
                        showToast("两次密码不一致")
                        return
                    }
                    if (!registerRuleCheckIv.isSelected) {
                        showToast("阅读并同意本协议后才能注册")
                        return
                    }

                    // The referrer and emergency-contact fields are optional and are sent even
                    // when empty.
                    val params = HashMap<String, String>()
                    //手机号
                    params["au_phone"] = phone
                    //真实姓名
                    params["au_name"] = name
                    //验证码
                    params["yzm"] = code
                    //密码
                    params["au_pass"] = pwd
                    //重复密码
                    params["au_passre"] = pwdAgain
                    //推荐人
                    params["au_phonetui"] = registerReferencesEt.text.toString().trim()
                    //紧急联系人
                    params["au_phonejin"] = registerEmergencyEt.text.toString().trim()
                    mViewModel?.register(params)
                }
                //获取验证码
                R.id.register_code_tv -> {
                    val phone = registerPhoneEt.text.toString().trim()
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号")
                        return
                    }
                    // Disabled before the requests so repeated taps cannot start more countdowns;
                    // the timer observer re-enables it when the count reaches zero.
                    v.isEnabled = false
                    mViewModel?.getCode(phone)
                    mViewModel?.timer()
                }
                //协议
                R.id.register_agreement_tv -> {
                    // Both links open WebActivity, passing the page title and address as the
                    // "title" and "url" extras.
                    val intent = Intent(mContext, WebActivity::class.java)
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("url", "https://app.shop-host.example/api/appinfo/userxy")
                    startActivity(intent)
                }
                //隐私政策
                R.id.register_law_tv -> {
                    val intent = Intent(mContext, WebActivity::class.java)
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("url", "https://app.shop-host.example/api/appinfo/yinszc")
                    startActivity(intent)
                }
                else -> {}
            }
        }
    }

}
