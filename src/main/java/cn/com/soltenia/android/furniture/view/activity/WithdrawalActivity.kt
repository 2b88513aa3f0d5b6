/*
 * Withdrawal screen for a balance passed in as the "total_price" extra. An input filter limits the
 * amount field to two decimal digits, and a text watcher enables the withdraw button only while
 * the amount does not exceed the balance. The isOverstepped flag, shared with the watcher, makes
 * these UI changes run only when that state flips. initView asks WithdrawalVM for the saved
 * account, and the "getAliNo" observer fills it in. The withdraw click sends the account and
 * amount to withdrawalPost, whose reply message is toasted.
 */
package cn.com.soltenia.android.furniture.view.activity

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.utils.StatusBarUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityWithdrawalBinding
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.view_model.WithdrawalVM

/**
 * desc :提现
 */
class WithdrawalActivity : BaseActivity<ActivityWithdrawalBinding, WithdrawalVM>(),
    View.OnClickListener {
    /**
     * Balance as a decimal string. It is shown in the text, used by the "all" button, and parsed
     * with toFloat in the watcher, so it must be numeric.
     */
    private var totalPrice = ""

    /**
     * Starts true so that the first amount within the balance takes the else branch, which enables
     * the button and restores the balance text. After that, UI updates happen only when the amount
     * crosses the balance.
     */
    private var isOverstepped: Boolean = true

    override fun setStatusBarColor() {
        StatusBarUtil.setStatusBarColor(mContext, ActivityCompat.getColor(mContext, R.color.colorMainBg))
        StatusBarUtil.statusBarLightMode(mContext)
    }

    override fun getViewModel(): WithdrawalVM {
        return ViewModelProvider.NewInstanceFactory().create(WithdrawalVM::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.activity_withdrawal
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The caller must supply "total_price", since the !! throws without it.
        totalPrice = intent.getStringExtra("total_price")!!

        binding?.let { binding ->
            binding.titleBarLayout.setBackgroundColor(ActivityCompat.getColor(mContext, R.color.colorMainBg))
            binding.titleBarLayout.findViewById<TextView>(R.id.title_tv).text = "提现"
            binding.balanceTv.text = "当前余额${totalPrice}元，"
            // Stays disabled until a numeric amount no greater than the balance is entered.
            binding.withdrawalBtn.isEnabled = false
            binding.titleBarLayout.findViewById<ImageButton>(R.id.title_left_ib).setOnClickListener(this)
            binding.balanceAllTv.setOnClickListener(this)
            binding.withdrawalBtn.setOnClickListener(this)
            addEditTextListener()
            // The fetched account arrives through the "getAliNo" observer.
            mViewModel?.getAliNo()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // On success the saved account is pre-filled, and on failure the field is left alone.
        mViewModel?.getData<String>("getAliNo")?.observe(
                this,
                Observer<BaseEntity<String>> { entity ->
                    if (Contacts.HTTP_SUCCESS == entity.code) {
                        entity.data?.let {
                            binding.aliNoEt.setText(it)
                        }
                    }
                })
        // Every result, success or not, is only toasted.
        mViewModel?.getData<Any>("withdrawalPost")?.observe(this, Observer<BaseEntity<Any>> {
            showToast(it.msg)
        })
    }

    /**
     * 增加编辑框监听
     */
    private fun addEditTextListener() {

        binding.moneyEt.filters = arrayOf(object : InputFilter {
            // Maximum digits allowed after the dot.
            val decimalDigits = 2   //保留两位小数

            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
                // 删除等特殊字符，直接返回
                if (("" == source)) {
                    return null
                }
                var dotPos = -1
                // The digits after the first dot are counted in the text the edit would give, so an
                // edit before the dot passes and the inserted text is cut to what fits. "12.34"
                // with a "5" typed at the end gives count 1 and the "5" becomes ""; typed at the
                // start it gives 0 and passes. Without a dot everything passes.
                val parts = (dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)).split(".")
                // Kotlin's split(".") is literal, not a regex, so parts has more than one element
                // only when a dot is present.
                if (parts.size > 1) {
                    dotPos = parts[0].length
                }
                if (dotPos >= 0) {
                    // 保证小数点后有2位
                    val count = parts[1].length - decimalDigits

                    if (count > 0) {
                        // maxOf stops the range from inverting when more digits are over the limit
                        // than the insertion adds, in which case nothing is inserted.
                        return source.subSequence(start, maxOf(start, end - count))
                    }
                }
                return null
            }
        })

        binding.moneyEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val price = s.toString().trim()
                // Text that does not parse, such as "" or ".", leaves the flag and button as they
                // were.
                price.toFloatOrNull()?.let {
                    // With balance "100", typing "150" turns the text red and disables the button,
                    // and then "50" restores the text and enables the button.
                    if (it > totalPrice.toFloat()) {
                        if (!isOverstepped) { //如果不是超过了当前余额
                            isOverstepped = true
                            binding.balanceTv.text = "提现金额超过余额，"
                            binding.withdrawalBtn.isEnabled = false
                            binding.balanceTv.setTextColor(ActivityCompat.getColor(mContext, R.color.colorTxtRed))
                        }
                    } else {
                        if (isOverstepped) { //如果超过了当前余额
                            isOverstepped = false
                            binding.balanceTv.text = "当前余额${totalPrice}元，"
                            binding.withdrawalBtn.isEnabled = true
                            binding.balanceTv.setTextColor(ActivityCompat.getColor(mContext, R.color.colorTitleBlack))
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_left_ib -> { //返回
                onBackPressed()
            }

            R.id.balance_all_tv -> { //全部
                // This setText passes through the filter and the watcher, so the button becomes
                // enabled when the balance fits.
                binding.moneyEt.setText(totalPrice)
            }

            R.id.withdrawal_btn -> { //提现
                val aliNo = binding.aliNoEt.text.toString().trim()
                // Only the account is checked here, because the amount is already gated by the
                // button's enabled state.
                if (TextUtils.isEmpty(aliNo)) {
                    showToast("请输入支付宝账号")
                    return
                }

                // Both values are sent as trimmed strings, and the reply is toasted by the
                // "withdrawalPost" observer.
                mViewModel?.withdrawalPost(aliNo, binding.moneyEt.text.toString().trim())
            }
        }
    }

}
