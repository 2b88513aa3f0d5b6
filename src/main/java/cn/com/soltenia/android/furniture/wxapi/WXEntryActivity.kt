/*
 * Receives WeChat SDK callbacks for this app. On creation, the launching intent is handed to the
 * shared WXApiHelper API, which calls back onResp or onReq on this activity. onResp closes the
 * screen for every non-null response. It shows a toast only when a login response reports that the
 * user cancelled, and it passes no result onward.
 */
package cn.com.soltenia.android.furniture.wxapi

import android.os.Bundle

import cn.com.soltenia.android.common.base.BaseActivity
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.ActivityWxentryBinding
import cn.com.soltenia.android.furniture.util.WXApiHelper
import cn.com.soltenia.android.furniture.view_model.AppVM

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : BaseActivity<ActivityWxentryBinding,AppVM>(), IWXAPIEventHandler {
    override fun initView(savedInstanceState: Bundle?) {
        // handleIntent needs the intent that started this activity. Because this activity is
        // passed as the handler, the SDK result arrives in onResp below.
        WXApiHelper.getInstance(mContext).wxApi.handleIntent(intent,this)
    }

    override fun onResp(baseResp: BaseResp?) {
        // finish is only called inside this check, so a null response leaves the activity open.
        if (baseResp!=null){
            when(baseResp.type){
                RETURN_MSG_TYPE_LOGIN ->{
                    // This cast makes baseResp a SendAuth.Resp for the rest of the branch, but
                    // only errCode, inherited from BaseResp, is read afterwards.
                    baseResp as SendAuth.Resp
                    when(baseResp.errCode){
                        BaseResp.ErrCode.ERR_USER_CANCEL ->{
                            showToast("取消授权")
                        }
                    }
                    finish()
                }
                else ->{
                    finish()
                }
            }
        }
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun getViewModel(): AppVM? =null

    override fun layoutId(): Int = R.layout.activity_wxentry

    companion object {
        // Response type of a WeChat login (SendAuth) request
        private const val RETURN_MSG_TYPE_LOGIN = 1
    }
}
