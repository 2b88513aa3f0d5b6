/*
 * Lets the user replace the account's phone number: the current number is prefilled from sph, a
 * new number is typed in, a verification code is requested for it, and then the code and new
 * number are submitted. Clicks pass through onClick to the view model's getCode and editPhone.
 * Results come back on three LiveData channels keyed "getCode", "timer" and "editPhone", which
 * initObserver subscribes to. A successful code request starts mViewModel.timer, whose emissions
 * drive the code button's countdown. A successful edit closes the screen.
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
import cn.com.soltenia.android.furniture.databinding.ActivityPhoneBinding
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view_model.PhoneVM

/**
 * <pre>
 *     @desc: 修改手机号
 * </pre>
 */
class PhoneActivity : BaseActivity<ActivityPhoneBinding, PhoneVM>(), View.OnClickListener {

    /**
     * Calling create on NewInstanceFactory directly builds a new PhoneVM without a ViewModelStore,
     * so the instance is not kept across a recreated activity.
     */
    override fun getViewModel(): PhoneVM =
        ViewModelProvider.NewInstanceFactory().create(PhoneVM::class.java)

    override fun layoutId(): Int = R.layout.activity_phone

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "修改手机号"
        // The number is prefilled only when sph and its phone are both non-null; otherwise the
        // field stays empty and the user types the old number.
        sph?.getPhone()?.let {
            binding.phoneEt.setText(it)
        }
        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
        binding.phoneCodeTv.setOnClickListener(this)
        binding.phoneBtn.setOnClickListener(this)
    }

    override fun initObserver() {
        super.initObserver()
        // The server message is shown either way, but only success disables the code button and
        // starts the countdown, which blocks repeat requests until it ends.
        mViewModel?.getData<Any>("getCode")?.observe(this, Observer<BaseEntity<Any>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                showToast(entity.msg)
                binding.phoneCodeTv.isEnabled = false
                mViewModel?.timer()
            } else {
                showToast(entity.msg)
            }
        })
        // Each emission rewrites the button text, so data 42 shows "42s"; at 0 the "0s" text is
        // replaced at once and the button is enabled again.
        mViewModel?.getData<Long>("timer")?.observe(this, Observer<BaseEntity<Long>> {
            binding.phoneCodeTv.text = "${it.data}s"
            if (it.data == 0L) {
                binding.phoneCodeTv.isEnabled = true
                binding.phoneCodeTv.text = "获取验证码"
            }
        })
        // On failure the screen stays open with the entered values, so the user can correct them
        // and submit again.
        mViewModel?.getData<Any>("editPhone")?.observe(this, Observer<BaseEntity<Any>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                showToast("修改成功")
                finish()
            } else {
                showToast(entity.msg)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_ib -> onBackPressed()
            R.id.phone_code_tv -> {
                // 获取验证码
                val phone = binding.phoneNewEt.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入新手机号")
                    return
                }
                mViewModel?.getCode(phone)
            }
            R.id.phone_btn -> {
                // 确定绑定
                val oldPhone = binding.phoneEt.text.toString()
                if (TextUtils.isEmpty(oldPhone.trim())) {
                    showToast("请输入原手机号")
                    return
                }
                val phone = binding.phoneNewEt.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入新手机号")
                    return
                }
                val code = binding.phoneCodeEt.text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码")
                    return
                }
                mViewModel?.editPhone(code, phone)
            }
        }
    }
}
