/*
 * Covers changing and resetting a password. getCode requests a code whose type is chosen by
 * activityType, timer counts down the wait before a resend, and editPwd or forgetPwd sends the
 * code with the new password. Each request passes a getSubscribe call to doSubscribe, while the
 * countdown goes to its call directly.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.util.Contacts
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PwdVM : AppVM() {
    /**
     * 获取验证码
     * @param phone 手机号
     */
    fun getCode(phone: String,activityType:Int) {
        val call = getSubscribe<Any>("getCode")
        val params = HashMap<String, String>()
        params["au_phone"] = phone
        // 0 asks for au_yzm_all and Contacts.ACTIVITY_TYPE_FORGET_PWD asks for au_yzm_register.
        // Any other value sends no request, so the getCode call gets no result.
        if (0==activityType){
            doSubscribe(api.getCode("au_yzm_all", params), call)
        }else if (Contacts.ACTIVITY_TYPE_FORGET_PWD==activityType){
            doSubscribe(api.getCode("au_yzm_register", params), call)
        }

    }

    fun timer() {
        // t runs from 0 to 60 with the first value emitted at once, giving 60 at time zero and 0
        // at sixty seconds.
        val call = getSubscribe<Long>("timer")
        // 每秒倒数一次，从60到0
        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())//在这些线程处理时间事件
                .map { t -> BaseEntity<Long>().apply { data = 60 - t } }
                .observeOn(AndroidSchedulers.mainThread()) //主线程中处理回调
                .subscribe(call)
    }

    /**
     * 修改密码
     * @param code 验证码
     * @param pwd 密码
     */
    fun editPwd(code: String, pwd: String) {
        val params = HashMap<String, String>()
        params["yzm"] = code
        // No phone is sent here, unlike forgetPwd: only the code and the new password go.
        params["au_pass"] = pwd
        val call = this.getSubscribe<Any>("editPwd")
        this.doSubscribe(this.api.editPwd(params), call)
    }

    /**
     * 忘记密码
     * @param phone 手机号
     * @param code 验证码
     * @param pwd 密码
     */
    fun forgetPwd(phone: String, code: String, pwd: String) {
        val params = HashMap<String, String>()
        // The phone, code and new password all go in one request.
        params["au_phone"] = phone
        params["yzm"] = code
        params["au_pass"] = pwd
        val call = this.getSubscribe<Any>("forgetPwd")
        this.doSubscribe(this.api.forgetPwd(params), call)
    }

}
