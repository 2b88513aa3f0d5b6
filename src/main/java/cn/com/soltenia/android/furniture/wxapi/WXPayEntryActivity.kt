/*
 * Receives WeChat payment results. initView hands the launching intent to the shared WXApiHelper
 * API, which passes the result to onResp. onResp turns the error code into a toast. Only a
 * successful response whose type is COMMAND_PAY_BY_WX also posts a PayEvent on the default
 * EventBus, so subscribers elsewhere can react. The activity then finishes whatever the outcome.
 */
package cn.com.soltenia.android.furniture.wxapi

import android.os.Bundle

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityWxpayEntryBinding
import cn.com.soltenia.android.furniture.event.PayEvent
import cn.com.soltenia.android.furniture.util.WXApiHelper
import cn.com.soltenia.android.furniture.view_model.AppVM

import com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : BaseActivity<ActivityWxpayEntryBinding, AppVM>(), IWXAPIEventHandler {
    override fun initView(savedInstanceState: Bundle?) {
        WXApiHelper.getInstance(mContext).wxApi.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp?) {
        baseResp?.apply {
            // Error codes other than OK, user cancel and ERR_COMM show no toast but still reach
            // finish below.
            when (errCode) {
                BaseResp.ErrCode.ERR_OK ->
                    if (type == COMMAND_PAY_BY_WX) {
                        showToast("保证金支付成功，您可以开始接单啦")
                        // A new PayEvent is posted, so subscribers registered on the default bus
                        // learn that the payment succeeded.
                        EventBus.getDefault()
                            .post(PayEvent())
                    }
                BaseResp.ErrCode.ERR_USER_CANCEL -> showToast("取消支付")
                BaseResp.ErrCode.ERR_COMM -> showToast("交易错误")
            }
        }
        // This sits outside the null-safe apply, so the activity closes even when baseResp is
        // null.
        finish()
    }

    override fun getViewModel(): AppVM? =null


    override fun layoutId(): Int = R.layout.activity_wxpay_entry
    /**
     * 微信请求回调
     */
    override fun onReq(req: BaseReq?) {

    }
}
