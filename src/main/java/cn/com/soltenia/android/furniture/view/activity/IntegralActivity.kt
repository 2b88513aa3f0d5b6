/*
 * Shows the user's credit-score total, the monthly score and a list of score records, with an
 * entry to a rules screen. initView styles the title bar and installs an empty IntegralAdapter,
 * then asks the view model for the list. The getIntegralList observer fills both totals and passes
 * the returned items to the adapter. In the title bar, the left button goes back and the right
 * text opens RuleActivity.
 */
package cn.com.soltenia.android.furniture.view.activity

import cn.com.soltenia.android.furniture.model.IntegralBean
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityIntegralBinding
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.IntegralAdapter
import cn.com.soltenia.android.furniture.view.widget.RecycleViewDivider
import cn.com.soltenia.android.furniture.view_model.IntegralVM

class IntegralActivity : BaseActivity<ActivityIntegralBinding, IntegralVM>(), View.OnClickListener {

    /**
     * Colors the status bar with colorMainBg, the same color initView gives the title bar, and
     * switches it to light mode.
     */
    override fun setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(
            mContext,
            ActivityCompat.getColor(mContext, R.color.colorMainBg)
        )
        StatusBarUtil.statusBarLightMode(mContext)
    }

    override fun layoutId() = R.layout.activity_integral

    override fun getViewModel(): IntegralVM? =
        ViewModelProvider.NewInstanceFactory().create(IntegralVM::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarLayout.run {
            setBackgroundColor(ActivityCompat.getColor(mContext, R.color.colorMainBg))
            findViewById<TextView>(R.id.title_tv).text = "信用积分"
            findViewById<TextView>(R.id.title_right_tv).text = "规则"
            // The rules entry goes through showView before it is given its click listener below.
            showView(findViewById(R.id.title_right_tv))
        }
        binding.integralRecycler.run {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(RecycleViewDivider(mContext, LinearLayout.HORIZONTAL))
            // The observer casts the recycler's adapter to IntegralAdapter, so it relies on the
            // adapter set here.
            adapter = IntegralAdapter(mContext, arrayListOf())
        }
        binding.titleBarLayout.run {
            findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this@IntegralActivity)
            findViewById<TextView>(R.id.title_right_tv).setOnClickListener(this@IntegralActivity)
        }
        // The request goes out only after the adapter is in place.
        mViewModel?.getIntegralList()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel?.run {
            getData<ArrayList<IntegralBean>>("getIntegralList")?.observe(this@IntegralActivity, Observer {
                if (Contacts.HTTP_SUCCESS == it.code) {
                    // Both totals are written straight from the reply, whether or not it carries a
                    // list.
                    binding.integralTotalTv.text = it.score
                    binding.integralMonthTv.text = it.monthScore
                    // Rows are passed to the adapter only when the reply carries data.
                    it.data?.also { data ->
                        (binding.integralRecycler.adapter as IntegralAdapter).addAll(data)
                    }
                } else {
                    // On failure, the totals and list keep whatever they already showed.
                    showToast(it.msg)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            when (id) {
                R.id.title_left_ib -> onBackPressed()
                R.id.title_right_tv -> startActivity(Intent(mContext, RuleActivity::class.java))
            }
        }
    }
}
