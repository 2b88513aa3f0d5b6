/*
 * Shows the real-name verification result from the intent extras "number", "name" and "avatar",
 * and opens IdentityActivity from its button. A missing or empty number switches the page to the
 * unverified state. Otherwise the number is shown masked by hideIdNumber. The avatar is loaded
 * only when that extra is present.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.utils.GlideUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityAuthBinding
import cn.com.soltenia.android.furniture.view_model.AppVM

/**
 * 实名认证结果页面
 */
class AuthActivity : BaseActivity<ActivityAuthBinding, AppVM>(), View.OnClickListener {

    /**
     * Returns null, so the base class receives no view model for this page.
     */
    override fun getViewModel(): AppVM? {
        return null
    }

    override fun layoutId(): Int {
        return R.layout.activity_auth
    }

    override fun initView(savedInstanceState: Bundle?) {
        val number = intent.getStringExtra("number")
        val name = intent.getStringExtra("name")
        val avatar = intent.getStringExtra("avatar")

        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "实名认证"
        // A missing name extra is rendered by the string template as the text "null".
        binding.authNameTv.text = "真实姓名：${name}"

        if (TextUtils.isEmpty(number)) {
            hideView(binding.authPassIv)
            binding.authPassTv.text = "未审核"
            binding.authStatusTv.text = "未认证"
        } else {
            // The !! cannot throw here, because isEmpty returned false and so number is not null.
            binding.authIdentityTv.text = "身份证号码：${hideIdNumber(number!!)}"
        }

        if (avatar != null) {
            GlideUtil.loadImage(mContext, avatar, binding.authAvatarIv, -1)
        }

        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
        binding.authBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_ib -> onBackPressed()

            R.id.auth_btn -> startActivity(Intent(mContext, IdentityActivity::class.java))
        }
    }

    /**
     * Keeps the first and last characters and replaces each one between them with an asterisk, so
     * "123456" becomes "1****6". One- and two-character inputs come back unchanged.
     */
    private fun hideIdNumber(number: String): String {
        val cs = number.toCharArray()
        val builder = StringBuilder()
        for (x in cs.indices) {
            if (x == 0 || x == cs.size - 1) {
                builder.append(cs[x])
            } else {
                builder.append("*")
            }
        }
        return builder.toString()
    }
}
