/*
 * Customer-service page that only sets its title and goes back on the back button. It uses no view
 * model and adds no observers beyond those of the base class.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityComplainBinding
import cn.com.soltenia.android.furniture.view_model.AppVM

/**
 * 客服投诉
 */
class ComplainActivity : BaseActivity<ActivityComplainBinding, AppVM>(), View.OnClickListener {

    /**
     * Returns null, so the base class gets no view model for this page.
     */
    override fun getViewModel(): AppVM? {
        return null
    }

    override fun layoutId(): Int {
        return R.layout.activity_complain
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "客服"

        binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
    }

    override fun initObserver() {
        super.initObserver()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back button is the only click handled here.
            R.id.title_left_ib -> onBackPressed()
        }
    }
}
