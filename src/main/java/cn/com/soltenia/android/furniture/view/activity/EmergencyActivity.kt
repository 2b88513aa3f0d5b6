/*
 * Edits the emergency contact number. The button reads the trimmed phone field and sends it
 * through EmergencyVM.editEmergency, and the result is observed under the "editEmergency" key. A
 * success shows a toast and closes the page. A failure shows the returned message and keeps the
 * page open for another try.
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
import cn.com.soltenia.android.furniture.databinding.ActivityEmergencyBinding
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view_model.EmergencyVM

/**
 * 紧急联系人
 */
class EmergencyActivity : BaseActivity<ActivityEmergencyBinding, EmergencyVM>(), View.OnClickListener {

    override fun getViewModel(): EmergencyVM? {
        return ViewModelProvider.NewInstanceFactory().create(EmergencyVM::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_emergency
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "紧急联系人"

        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
        binding.emergencyBtn.setOnClickListener(this)
    }

    override fun initObserver() {
        super.initObserver()

        // Registered once in initObserver, so every editEmergency answer runs this block.
        mViewModel?.getData<Any>("editEmergency")?.observe(this, Observer<BaseEntity<Any>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                showToast("修改成功")

                // The page closes only after the change has been saved successfully.
                finish()
            } else {
                showToast(entity.msg)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_ib -> onBackPressed()

            R.id.emergency_btn -> {
                val number = binding.emergencyPhoneEt.text.toString().trim()
                // Blank or whitespace-only input returns silently, sending no request and showing
                // no message.
                if (TextUtils.isEmpty(number)) {
                    return
                }

                mViewModel?.editEmergency(number)
            }
        }
    }
}
