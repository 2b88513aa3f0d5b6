/*
 * Runs the user's profile screen. It requests the user's info on start, on pull-to-refresh and on
 * each UserInfo event, then fills the avatar, greeting, masked phone, balance, integral, order
 * count and grade label from the reply. Taps on the tiles are sent by view id to open an activity,
 * start a sign-in request or show the share popup, whose buttons call WXApiHelper.shareWeb.
 * Replies come back through LiveData that initObserver takes from the view model by key. The
 * grade, integral and order count are kept in userGrade so the star-rule tile can pass the last
 * loaded values on, and both popups are built once and then reused.
 */
package cn.com.soltenia.android.furniture.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseFragment
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.utils.GlideUtil
import cn.com.soltenia.android.common.utils.PhoneUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.FragmentMineBinding
import cn.com.soltenia.android.furniture.event.UserInfo
import cn.com.soltenia.android.furniture.model.UserBean
import cn.com.soltenia.android.furniture.model.UserGradeBean
import cn.com.soltenia.android.furniture.util.Contacts
import cn.com.soltenia.android.furniture.util.WXApiHelper
import cn.com.soltenia.android.furniture.view.activity.AboutUsActivity
import cn.com.soltenia.android.furniture.view.activity.BalanceActivity
import cn.com.soltenia.android.furniture.view.activity.BondActivity
import cn.com.soltenia.android.furniture.view.activity.HelpActivity
import cn.com.soltenia.android.furniture.view.activity.HistoryActivity
import cn.com.soltenia.android.furniture.view.activity.IntegralActivity
import cn.com.soltenia.android.furniture.view.activity.MInfoActivity
import cn.com.soltenia.android.furniture.view.activity.MyOrderActivity
import cn.com.soltenia.android.furniture.view.activity.ServiceActivity
import cn.com.soltenia.android.furniture.view.activity.SettingActivity
import cn.com.soltenia.android.furniture.view.activity.StarRuleActivity
import cn.com.soltenia.android.furniture.view.popup.SharePopupWindow
import cn.com.soltenia.android.furniture.view.popup.SignPopupWindow
import cn.com.soltenia.android.furniture.view_model.MineVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<FragmentMineBinding, MineVM>(),
    View.OnClickListener,
    BasePopupWindow.OnClickBtnListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Built on first use in showSharePopup and reused after that; this fragment is its button
     * listener, so share taps arrive in onClickBtn.
     */
    private var sharePopup: SharePopupWindow? = null
    /**
     * Built once in showSignPopup and reused; only its message changes for each sign-in.
     */
    private var signPopup: SignPopupWindow? = null
    //  用户等级的数据
    var userGrade: UserGradeBean = UserGradeBean()

    /**
     * NewInstanceFactory builds a new MineVM through its no-argument constructor on each call
     * instead of taking one from a ViewModelStore.
     */
    override fun getViewModel(): MineVM {
        return ViewModelProvider.NewInstanceFactory()
            .create(MineVM::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If binding is null, nothing here runs, including the first user-info request.
        binding?.run {
            mineRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
            // A pull-down calls onRefresh. The user-info observer stops the spinner when any reply
            // arrives.
            mineRefreshLayout.setOnRefreshListener(this@MineFragment)

            // Every view registered here goes to onClick, which picks a branch by view id. A view
            // added here without its own branch falls into the empty else.
            mineSignInIb.setOnClickListener(this@MineFragment)
            mineInfoTv.setOnClickListener(this@MineFragment)
            mineInviteTv.setOnClickListener(this@MineFragment)
            mineHelpTv.setOnClickListener(this@MineFragment)
            mineBondTv.setOnClickListener(this@MineFragment)
            mineSettingTv.setOnClickListener(this@MineFragment)
            mineIntegralLayout.setOnClickListener(this@MineFragment)
            mineBalanceLayout.setOnClickListener(this@MineFragment)
            mineOrderLayout.setOnClickListener(this@MineFragment)
            mineServiceTv.setOnClickListener(this@MineFragment)
            mineUsTv.setOnClickListener(this@MineFragment)
            mineStarRule.setOnClickListener(this@MineFragment)
            mineMyOrderLayout.setOnClickListener(this@MineFragment)
            // First load; the result comes back through the "getUserInfo" observer.
            mViewModel?.getUserInfo()
        }
    }

    override fun initObserver() {
        super.initObserver()

        // This key must match the one the view model posts user info under. The fragment is the
        // lifecycle owner.
        mViewModel?.getData<UserBean>("getUserInfo")
            ?.observe(this, object : Observer<BaseEntity<UserBean>> {
                override fun onChanged(it: BaseEntity<UserBean>?) {
                    // The spinner is cleared before the code is checked, so failed replies also
                    // stop it.
                    binding!!.mineRefreshLayout.isRefreshing = false
                    it!!.run {
                        if (Contacts.HTTP_SUCCESS == this.code) {
                            it.data?.run {
                                var uri = ""
                                // The avatar is loaded only when it is non-empty; otherwise the
                                // image view keeps what it already shows.
                                if (!it.data!!.avatar.isNullOrEmpty()) {
                                    uri = it.data!!.avatar.toString()
                                    GlideUtil.loadImage(
                                        context!!,
                                        uri,
                                        binding!!.mineAvatarIv,
                                        -1
                                    )
                                }
                                // For example, the username "Ann" is shown as "Hi~, Ann".
                                binding!!.mineNameTv.text = "Hi~, ${it.data!!.username}"
                                binding!!.minePhoneTv.text =
                                    PhoneUtil.hidePhoneNumber(it.data!!.phone)
                                binding!!.mineBalanceTv.text = it.data!!.balance
                                binding!!.mineIntegralTv.text = it.data!!.integral
                                binding!!.mineOrderTv.text = it.data!!.orderCount
                                //  用户等级要单独存起来
                                if (it.data?.userGrade != null) {
                                    this@MineFragment.userGrade = it.data!!.userGrade
                                    binding!!.mineStarRule.text =
                                        "等级：${it.data!!.userGrade.level_name}"
                                }
                                // Integral and order count are copied into userGrade on every
                                // successful reply, even one without a grade, so the star-rule
                                // screen gets the latest numbers.
                                this@MineFragment.userGrade.integral = it.data!!.integral
                                this@MineFragment.userGrade.order_count = it.data!!.orderCount
                            }
                        } else {
                            // Any code other than HTTP_SUCCESS shows the server's message as a
                            // toast.
                            showToast(it.msg)
                        }
                    }
                }
            })
        // For a sign-in reply, success shows the server's message in the sign popup and failure
        // shows it as a toast.
        mViewModel?.getData<Any>("signIn")
            ?.observe(this, object : Observer<BaseEntity<Any>> {
                override fun onChanged(it: BaseEntity<Any>?) {
                    it!!.run {
                        if (Contacts.HTTP_SUCCESS == this.code) {
                            showSignPopup(it.msg)
                        } else {
                            showToast(it.msg)
                        }
                    }
                }

            })
    }

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_mine

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.mine_sign_in_ib -> {
                    // The result is handled later by the "signIn" observer, not here.
                    mViewModel?.signIn()
                }
                R.id.mine_balance_layout -> {
                    startActivity(Intent(context, BalanceActivity::class.java))
                }
                R.id.mine_info_tv -> {
                    startActivity(Intent(context, MInfoActivity::class.java))
                }
                R.id.mine_my_order_layout -> {
                    startActivity(Intent(context, MyOrderActivity::class.java))
                }
                R.id.mine_invite_tv -> {
                    // Invite opens the share popup rather than an activity.
                    showSharePopup()
                }
                R.id.mine_help_tv -> {
                    startActivity(Intent(context, HelpActivity::class.java))
                }
                R.id.mine_bond_tv -> {
                    startActivity(Intent(context, BondActivity::class.java))
                }
                R.id.mine_setting_tv -> {
                    startActivity(Intent(context, SettingActivity::class.java))
                }
                R.id.mine_integral_layout -> {
                    startActivity(Intent(context, IntegralActivity::class.java))
                }
                R.id.mine_order_layout -> {
                    startActivity(Intent(context, HistoryActivity::class.java))
                }
                R.id.mine_service_tv -> {
                    startActivity(Intent(context, ServiceActivity::class.java))

                }
                R.id.mine_us_tv -> {
                    startActivity(Intent(context, AboutUsActivity::class.java))
                }
                // Sends whatever userGrade holds at the moment of the tap, which is the empty
                // default bean if no user info has loaded yet.
                R.id.mine_star_rule -> {
                    //  跳转 会员制度：
                    startActivity(
                        Intent(context, StarRuleActivity::class.java)
                            .putExtra("userGrade", userGrade)
                    )
                }

                else -> {}
            }
        }
    }

    private fun showSignPopup(message: String) {
        if (null == signPopup) {
            // activity!! throws if the fragment is not attached when sign-in succeeds.
            signPopup = SignPopupWindow(activity!!)
        }
        signPopup?.setMessage(message)
        signPopup?.showPopupWindow()
    }

    private fun showSharePopup() {
        if (null == sharePopup) {
            sharePopup = SharePopupWindow(activity!!)
            // The listener is set only when the popup is built, because the same instance is
            // reused later.
            sharePopup!!.onClickBtnListener = this
        }
        sharePopup?.showPopupWindow()
    }

    override fun onClickBtn(popupWindow: BasePopupWindow<*>, view: View, tag: Int) {
        // Only taps from the share popup are handled; taps from any other popup that uses this
        // listener are ignored.
        if (popupWindow is SharePopupWindow) {
            when (view.id) {
                // Both share buttons send the same title, an empty string and null. They differ
                // only in the first argument: 0 for this button and 1 for the circle button.
                R.id.popup_share_wchat_tv -> {
                    WXApiHelper.getInstance(context!!)
                        .shareWeb(
                            0, "放心安", "", null
                        )
                }
                R.id.popup_share_circle_tv -> {
                    WXApiHelper.getInstance(context!!)
                        .shareWeb(
                            1, "放心安", "", null
                        )
                }
            }
        }
    }

    override fun onRefresh() {
        // Sends the same request as the first load; its observer then clears the spinner.
        mViewModel?.getUserInfo()
    }

    override fun registerEventBus(): Boolean {
        // Returns true so the base fragment registers for EventBus, which lets onEvent receive
        // UserInfo events.
        return true
    }

    /**
     * Runs on the main thread. Any UserInfo event re-requests the profile, and the screen updates
     * through the same observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfo) {
        //  更新个人信息
        mViewModel?.getUserInfo()
    }
}
