/*
 * Drives the login screen: login and getCode put form fields into a string map and pass the api
 * request, together with a call from getSubscribe, to doSubscribe. The timer method feeds a local
 * countdown to a call of the same kind. The countdown wraps each value in a BaseEntity, so its
 * subscriber reads it the same way as a network result.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.model.UserBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LoginVM : AppVM() {

    /**
     * 登录
     * @param phone 手机号
     * @param pwd 密码或验证码
     * @param type 登录方式 1密码 其他验证码
     */
    fun login(phone: String, pwd: String, type: Int) {
        val call = getSubscribe<UserBean>("login")
        val params = HashMap<String, String>()
        params["au_phone"] = phone
        // Only type 1 sends pwd as au_pass, and any other type sends it as yzm. For example, type
        // 2 with 123456 gives au_phone, yzm=123456 and type=2.
        if (1 == type) {
            params["au_pass"] = pwd
        } else {
            params["yzm"] = pwd
        }
        params["type"] = type.toString()
        doSubscribe(api.login(params), call)
    }

    fun getCode(phone: String) {
        val call = getSubscribe<Any>("getCode")
        val params = HashMap<String, String>()
        params["au_phone"] = phone
        // The first argument differs per screen: it is au_yzm_login here, and au_yzm_all or
        // au_yzm_register in the phone and password view models.
        doSubscribe(api.getCode("au_yzm_login", params), call)
    }

    fun timer() {
        // intervalRange emits t from 0 to 60 with no initial delay, so 60 - t gives 61 values: 60
        // at once and 0 sixty seconds later.
        val call = getSubscribe<Long>("timer")
        // 每秒倒数一次，从60到0
        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())//在这些线程处理时间事件
                .map { t -> BaseEntity<Long>().apply { data = 60 - t } }
                .observeOn(AndroidSchedulers.mainThread()) //主线程中处理回调
                .subscribe(call)
    }

}
