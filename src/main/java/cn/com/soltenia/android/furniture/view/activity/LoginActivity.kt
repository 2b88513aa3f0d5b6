/*
 * Runs a phone-number login screen that switches between password and SMS-code modes, checks the
 * input and passes it to LoginVM. Every click goes through one onClick, and results come back as
 * LiveData keyed "getCode", "timer" and "login", which initObserver watches. loginType is the
 * shared state: it decides whether loginCodeTv requests a code with a countdown or acts as a
 * forgot-password link, and it is sent with each login. A successful login stores the user id,
 * token and phone through sph, then replaces this screen with MainActivity.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityLoginBinding
import cn.com.soltenia.android.furniture.model.UserBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view_model.LoginVM

/**
 * 登录页面
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginVM>(), View.OnClickListener {

    /**
     * 登录方式 1 输入框输入密码登录 2 输入框输入验证码登录 默认输入验证码登录
     */
    private var loginType = 2

    /**
     * Builds a new LoginVM through its no-argument constructor rather than taking one held by a
     * ViewModelStore.
     */
    override fun getViewModel(): LoginVM? = ViewModelProvider.NewInstanceFactory().create(LoginVM::class.java)

    override fun layoutId(): Int = R.layout.activity_login

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            //初始化头部标题
            it.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "登录"
            //添加事件类
            it.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
            // All listeners point at this activity, and onClick picks the action by view id, so a
            // new clickable view needs both a listener here and a branch there.
            it.loginTypeTv.setOnClickListener(this)
            it.loginRegisterTv.setOnClickListener(this)
            it.loginBtn.setOnClickListener(this)
            it.loginCodeTv.setOnClickListener(this)
            it.loginAgreementTv.setOnClickListener(this)
            it.loginLawTv.setOnClickListener(this)
            it.loginRuleCheckIv.setOnClickListener(this)
        }
    }

    /**
     * 初始化观察者模式
     */
    override fun initObserver() {
        // Calls the base first so its observers are registered before the page-specific ones.
        super.initObserver()
        // The code request only surfaces its message, whatever its result; the countdown is
        // started separately when the request is sent.
        mViewModel?.getData<Any>("getCode")?.observe(this, Observer {
            showToast(it.msg)
        })
        // Each value is the number of seconds left. For example, 3, 2, 1, 0 shows "3s", "2s" and
        // "1s"; at 0 the text "0s" is replaced at once by the request label and the link is
        // re-enabled.
        mViewModel?.getData<Long>("timer")?.observe(this, Observer { it ->
            // In password mode the same view is the forgot-password link, which the ticks leave as
            // it is.
            if (2 == loginType) binding.loginCodeTv.text = "${it.data}s"
            it.data?.let {
                // The link is re-enabled at 0 in both modes, but in password mode it is already
                // enabled by the mode switch.
                if (0L == it) {
                    binding.loginCodeTv.isEnabled = true
                    if (2 == loginType) binding.loginCodeTv.text = "获取验证码"
                }
            }
        })
        mViewModel?.getData<UserBean>("login")?.observe(this, Observer {
            // Only a code equal to Contacts.HTTP_SUCCESS counts as a login; any other code shows
            // the server message and stays on this screen.
            if (Contacts.HTTP_SUCCESS == it.code) {
                it.data?.let {
                    // The credentials are saved before MainActivity starts, so the next screen can
                    // read them.
                    sph?.setUserId(it.userId)
                    sph?.setToken(it.uToken)
                    sph?.setPhone(it.phone)
                }
                startActivity(Intent(mContext, MainActivity::class.java))
                // Finishing removes the login screen from the back stack, so Back from
                // MainActivity does not return here.
                finish()
            } else {
                showToast(it.msg)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                //后退
                R.id.title_left_ib -> onBackPressed()
                //密码登录或验证码登录
                R.id.login_type_tv -> {
                    binding?.let {
                        if (2 == loginType) {
                            loginType = 1
                            it.loginCodeEt.hint = "请输入密码"
                            // Clears the field when switching, because a half-typed code or
                            // password has no meaning in the other mode.
                            it.loginCodeEt.setText("")
                            // Adding the password variation to the text class makes the field mask
                            // what is typed.
                            it.loginCodeEt.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                            it.loginCodeTv.setTextColor(ActivityCompat.getColor(mContext, R.color.colorTitleBlack))
                            it.loginCodeTv.text = "忘记密码？"
                            // Enabled even during a countdown, so the forgot-password link always
                            // works.
                            it.loginCodeTv.isEnabled = true
                            it.loginTypeTv.text = "验证码登录"
                            it.loginCodeLabel.text = "密码"
                        } else {
                            loginType = 2
                            it.loginCodeEt.hint = "请输入验证码"
                            it.loginCodeEt.setText("")
                            // Codes are digits only, so a numeric keyboard is used.
                            it.loginCodeEt.inputType = InputType.TYPE_CLASS_NUMBER
                            it.loginCodeTv.setTextColor(ActivityCompat.getColor(mContext, R.color.colorMain))
                            it.loginCodeTv.text = "获取验证码"
                            // Still disabled while a countdown runs; its next tick shows the seconds.
                            it.loginCodeTv.isEnabled = 0L == (mViewModel?.getData<Long>("timer")?.value?.data ?: 0L)
                            it.loginTypeTv.text = "密码登录"
                            it.loginCodeLabel.text = "验证码"
                        }
                    }
                }
                //注册
                R.id.login_register_tv -> {
                    startActivity(Intent(mContext, RegisterActivity::class.java))
                }
                //登录
                R.id.login_btn -> {
                    // Both branches check in the same order: phone, then code or password, then
                    // the agreement box. The first failure shows a toast and returns. The two
                    // branches differ only in the empty-field message.
                    if (2 == loginType) {//验证码登录
                        val phone = binding.loginPhoneEt.text.toString().trim()
                        if (TextUtils.isEmpty(phone)) {
                            showToast("请输入手机号")
                            return
                        }
                        val code = binding.loginCodeEt.text.toString().trim()
                        if (TextUtils.isEmpty(code)) {
                            showToast("请输入验证码")
                            return
                        }
                        if (!binding.loginRuleCheckIv.isSelected) {
                            showToast("阅读并同意本协议后才能登录")
                            return
                        }
                        // loginType goes to the view model so it can tell whether the second value
                        // is an SMS code or a password.
                        mViewModel?.login(phone, code, loginType)
                    } else {//密码登录
                        val phone = binding.loginPhoneEt.text.toString().trim()
                        if (TextUtils.isEmpty(phone)) {
                            showToast("请输入手机号")
                            return
                        }
                        val code = binding.loginCodeEt.text.toString().trim()
                        if (TextUtils.isEmpty(code)) {
                            showToast("请输入密码")
                            return
                        }
                        if (!binding.loginRuleCheckIv.isSelected) {
                            showToast("阅读并同意本协议后才能登录")
                            return
                        }
                        mViewModel?.login(phone, code, loginType)
                    }
                }
                //获取验证码
                R.id.login_code_tv -> {
                    // In code mode this view requests a code; in password mode the same view opens
                    // password recovery.
                    if (2 == loginType) {
                        val phone = binding.loginPhoneEt.text.toString().trim()
                        if (TextUtils.isEmpty(phone)) {
                            showToast("请输入手机号")
                            return
                        }
                        // The link stays disabled in code mode until the timer observer sees 0 and
                        // re-enables it, which blocks repeated code requests during the countdown.
                        it.isEnabled = false
                        mViewModel?.getCode(phone)
                        // The countdown starts as soon as the request is sent, without waiting for
                        // its response.
                        mViewModel?.timer()
                    } else {
                        // The activity_type extra tells PwdActivity to run its forgot-password
                        // flow.
                        startActivity(Intent(mContext, PwdActivity::class.java).also { it.putExtra("activity_type", Contacts.ACTIVITY_TYPE_FORGET_PWD) })
                    }

                }
                //用户协议
                R.id.login_agreement_tv -> {
                    // WebActivity takes the page title and address as extras.
                    startActivity(Intent(mContext, WebActivity::class.java).also {
                        it.putExtra("title", "用户协议")
                        it.putExtra("url", "https://app.homestore.example/api/appinfo/userxy")
                    })
                }

                //隐私政策
                R.id.login_law_tv -> {
                    startActivity(Intent(mContext, WebActivity::class.java).also {
                        it.putExtra("title", "隐私政策")
                        it.putExtra("url", "https://app.homestore.example/api/appinfo/yinszc")
                    })
                }
                //勾选
                R.id.login_rule_check_iv -> {
                    // The selected state of this view serves as the agreement flag that both login
                    // branches check.
                    it.isSelected = !it.isSelected
                }
                else -> {}
            }
        }
    }
}
