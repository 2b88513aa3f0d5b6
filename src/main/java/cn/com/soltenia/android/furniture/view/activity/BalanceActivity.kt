/*
 * Shows the user's total, monthly and withdrawal figures above a list of entries, plus a popup
 * with the payment rules and a way into withdrawal. initView wires the clicks and asks BalanceVM
 * for the list and for any pending withdrawal. initObserver listens for the view model's data
 * under the keys "getBalanceList", "isWithdrawal" and "getLevelRule", each matching the request of
 * the same name. The total from the list response is kept in totalPrice and handed to
 * WithdrawalActivity. A single AlertPopupWindow is created on first use and reused each time the
 * rules are shown.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityBalanceBinding
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.model.IntegralBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view.adapter.IntegralAdapter
import cn.com.soltenia.android.furniture.view.popup.AlertPopupWindow
import cn.com.soltenia.android.furniture.view.widget.RecycleViewDivider
import cn.com.soltenia.android.furniture.view_model.BalanceVM

/**
 * 我的余额
 */
class BalanceActivity : BaseActivity<ActivityBalanceBinding, BalanceVM>(), View.OnClickListener,
    BasePopupWindow.OnClickBtnListener {

    //总收益
    private var totalPrice = ""

    /**
     * Created lazily by showAlertPopup and then kept, so its click listener is attached only once.
     */
    private var alertPopup: AlertPopupWindow? = null

    override fun setStatusBarColor() {
        // Uses the same main color as the title bar set in initView, which puts a white title,
        // back icon and right-hand text on top of it.
        StatusBarUtil.setStatusBarColor(mContext, ActivityCompat.getColor(mContext, R.color.colorMain))
    }

    override fun getViewModel(): BalanceVM? {
        return ViewModelProvider.NewInstanceFactory().create(BalanceVM::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_balance
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            it.titleBarLayout.setBackgroundColor(ActivityCompat.getColor(mContext, R.color.colorMain))
            it.titleBarLayout.findViewById<TextView>(R.id.title_tv).setTextColor(Color.WHITE)
            it.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "我的余额"
            it.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setImageResource(R.drawable.goon_left_white)
            it.titleBarLayout.findViewById<TextView>(R.id.title_right_tv).setTextColor(Color.WHITE)
            showView(it.titleBarLayout.findViewById<TextView>(R.id.title_right_tv))
            it.titleBarLayout.findViewById<TextView>(R.id.title_right_tv).text = "报酬规则"

            it.balanceRecycler.layoutManager = LinearLayoutManager(mContext)
            it.balanceRecycler.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL))
            // The adapter starts empty and is filled by the getBalanceList observer through
            // addAll.
            it.balanceRecycler.adapter = IntegralAdapter(mContext, arrayListOf())

            it.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
            it.titleBarLayout.findViewById<TextView>(R.id.title_right_tv).setOnClickListener(this)
            it.balanceWithdrawalTv.setOnClickListener(this)

            mViewModel?.getBalanceList()

            //查询是否在申请提现
            mViewModel?.isWithdrawal()
        }
    }

    override fun initObserver() {
        super.initObserver()

        //查询积分列表
        mViewModel?.getData<ArrayList<IntegralBean>>("getBalanceList")?.observe(this, Observer<BaseEntity<ArrayList<IntegralBean>>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                // Saved for the withdrawal click. If that button is pressed before this response
                // arrives, an empty string is passed on.
                totalPrice = entity.price
                binding.balanceTotalTv.text = entity.price
                binding.balanceMonthTv.text = entity.monthPrice
                binding.balanceWithdrawalCountTv.text = entity.withdrawalPrice

                // A null data list leaves the adapter unchanged, while the totals above are still
                // updated.
                entity.data?.run {
                    (binding.balanceRecycler.adapter as IntegralAdapter).addAll(this)
                }
            } else {
                showToast(entity.msg)
            }
        })

        //查询是否申请提现
        mViewModel?.getData<Any>("isWithdrawal")?.observe(this, Observer<BaseEntity<Any>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                // Any non-success answer is ignored, which leaves the button enabled with its
                // layout text.
                binding.balanceWithdrawalTv.text = "审核中"
                binding.balanceWithdrawalTv.isEnabled = false
            }
        })

        //查询报酬规则
        mViewModel?.getData<BannerBean>("getLevelRule")?.observe(this, Observer<BaseEntity<BannerBean>> { entity ->
            if (Contacts.HTTP_SUCCESS == entity.code) {
                entity.data?.run {
                    // The rule content is shown as HTML in the popup with style 7.
                    showAlertPopup(7, this.content)
                }
            } else {
                showToast(entity.msg)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_ib -> onBackPressed()

            // The answer arrives in the getLevelRule observer, which then opens the popup.
            R.id.title_right_tv -> mViewModel?.getLevelRule()

            R.id.balance_withdrawal_tv -> {
                val intent = Intent(mContext, WithdrawalActivity::class.java)
                intent.putExtra("total_price", totalPrice)
                startActivity(intent)
            }
        }
    }

    /**
     * 显示提示弹窗
     */
    fun showAlertPopup(type: Int, content: String) {
        if (alertPopup == null) {
            alertPopup = AlertPopupWindow(mContext)
            alertPopup?.onClickBtnListener = this
        }
        // Style and content are set on every call, so a reused popup always shows the latest
        // rules.
        alertPopup?.setStyle(type)
        alertPopup?.setContentWithHtml(content)
        alertPopup?.showPopupWindow()
    }

    /**
     * 关闭
     */
    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        // Dismisses the popup whichever of its buttons was pressed, because the tag is not
        // checked.
        if (popupWindow is AlertPopupWindow) {
            popupWindow.dismiss()
        }
    }
}
