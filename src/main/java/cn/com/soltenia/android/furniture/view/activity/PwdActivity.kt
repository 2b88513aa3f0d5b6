/*
 * Drives a screen for either resetting a forgotten password or changing the current one, chosen by
 * the "activity_type" intent extra read in initView. Clicks on the code and submit views validate
 * the form and call PwdVM. Results come back through four LiveData entries keyed "getCode",
 * "timer", "editPwd" and "forgetPwd", each observed in initObserver. A successful code request
 * disables the code button and starts the view model's timer, whose ticks are shown on that button
 * until it reaches zero.
 */
package cn.com.soltenia.android.furniture.view.activity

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
import cn.com.soltenia.android.furniture.databinding.ActivityPwdBinding
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view_model.PwdVM

/**
 * The activity is its own click listener for the back button, code button and submit button, and
 * onClick dispatches on the view id.
 */
class PwdActivity : BaseActivity<ActivityPwdBinding, PwdVM>(), View.OnClickListener {

    // 2: forgot password, anything else: change password
    private var activityType = 0

    /**
     * NewInstanceFactory.create builds a new PwdVM directly on each call, without going through a
     * ViewModelStore.
     */
    override fun getViewModel(): PwdVM? = ViewModelProvider.NewInstanceFactory().create(PwdVM::class.java)

    override fun layoutId(): Int = R.layout.activity_pwd

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra defaults to 0, and any value other than ACTIVITY_TYPE_FORGET_PWD selects
        // change-password mode.
        activityType = intent.getIntExtra("activity_type", 0)
        if (Contacts.ACTIVITY_TYPE_FORGET_PWD == activityType) {
            binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "忘记密码"
        } else {
            binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "修改密码"
        }
        // If sph or its phone is null, setText receives null and the field stays empty.
        binding.pwdPhoneEt.setText(sph?.getPhone())
        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
        binding.pwdCodeTv.setOnClickListener(this)
        binding.pwdBtn.setOnClickListener(this)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.let {
            it.getData<Any>("getCode")?.observe(this, object : Observer<BaseEntity<Any>>{
                override fun onChanged(value: BaseEntity<Any>) {
                    // The button is disabled before the countdown starts, so another code cannot
                    // be requested while the timer runs.
                    if (Contacts.HTTP_SUCCESS == value.code) {
                        showToast(value.msg)
                        binding.pwdCodeTv.isEnabled = false
                        mViewModel?.timer()
                    } else {
                        showToast(value.msg)
                    }
                }
            })
        }
        mViewModel?.let {
            it.getData<Long>("timer")?.observe(this, object : Observer<BaseEntity<Long>>{
                override fun onChanged(value: BaseEntity<Long>) {
                    // Each tick shows the remaining seconds on the button, so 42 shows "42s".
                    binding.pwdCodeTv.text = "${value.data}s"
                    // At zero the button is re-enabled and its prompt text is restored, which
                    // overwrites the "0s" set just above.
                    if (value.data != null && 0L == value.data) {
                        binding.pwdCodeTv.isEnabled = true
                        binding.pwdCodeTv.text = "获取验证码"
                    }
                }
            })
        }
        mViewModel?.let {
            it.getData<Any>("editPwd")?.observe(this, object : Observer<BaseEntity<Any>> {
                override fun onChanged(value: BaseEntity<Any>) {
                    // Change-password and reset both close the screen on success, and on failure
                    // they only show the server message.
                    if (Contacts.HTTP_SUCCESS == value.code) {
                        showToast("修改成功")
                        finish()
                    } else {
                        showToast(value.msg)
                    }
                }
            })
        }
        mViewModel?.let {
            it.getData<Any>("forgetPwd")?.observe(this, object : Observer<BaseEntity<Any>> {
                override fun onChanged(value: BaseEntity<Any>) {
                    if (Contacts.HTTP_SUCCESS == value.code) {
                        showToast("修改成功")
                        finish()
                    } else {
                        showToast(value.msg)
                    }
                }
            })
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.title_left_ib -> onBackPressed()
                R.id.pwd_code_tv -> {
                    val mobile = binding.pwdPhoneEt.text.toString().trim()
                    if (TextUtils.isEmpty(mobile)) {
                        showToast("请输入手机号")
                        return
                    }
                    // activityType is sent with the phone number so the code request can tell the
                    // two flows apart.
                    mViewModel?.getCode(mobile, activityType)
                }
                // The checks run in a fixed order (phone, code, password, repeat, then equality)
                // and stop at the first failure, so only one toast appears per click.
                R.id.pwd_btn -> {
                    val mobile = binding.pwdPhoneEt.text.toString().trim()
                    if (TextUtils.isEmpty(mobile)) {
                        showToast("请输入手机号")
                        return
                    }
                    val code = binding.pwdCodeEt.text.toString().trim()
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入验证码")
                        return
                    }
                    val pwd = binding.pwdEt.text.toString().trim()
                    if (TextUtils.isEmpty(pwd)) {
                        showToast("请输入密码")
                        return
                    }
                    val pwdAgain = binding.pwdAgainEt.text.toString().trim()
                    if (TextUtils.isEmpty(pwdAgain)) {
                        showToast("请在数一次密码")
                        return
                    }
                    // Both values are compared after trimming, so "abc " and "abc" count as equal.
                    if (! TextUtils.equals(pwd, pwdAgain)) {
                        showToast("两次密码不一致")
                        return
                    }
                    // A reset sends the phone number, while a change sends only the code and the
                    // new password, so the phone field is checked but not used in that case.
                    if (Contacts.ACTIVITY_TYPE_FORGET_PWD == activityType) {
                        mViewModel?.forgetPwd(mobile, code, pwd)
                    } else {
                        mViewModel?.editPwd(code, pwd)
                    }
                }
                else -> {}
            }
        }
    }
}
