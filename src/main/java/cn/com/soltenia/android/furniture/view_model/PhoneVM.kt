/*
 * Changes the account phone number: getCode requests a code, timer counts down the wait before a
 * resend, and editPhone sends the code with the new number. Requests go through doSubscribe, while
 * timer subscribes its call to a local countdown.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PhoneVM : AppVM() {
    /**
     * 获取验证码
     * @param phone 手机号
     */
    fun getCode(phone: String) {
        val call = getSubscribe<Any>("getCode")
        val params = HashMap<String, String>()
        params["au_phone"] = phone
        // This screen asks for code type au_yzm_all, while LoginVM uses au_yzm_login.
        doSubscribe(api.getCode("au_yzm_all", params), call)
    }

    fun timer() {
        val call = getSubscribe<Long>("timer")
        // Emits t from 0 to 60, one per second and starting at once. Mapped to 60 - t, the values
        // run 60, 59 … 0, and then the stream completes.
        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).map { t -> BaseEntity<Long>().apply { data = 60 - t } }
                .observeOn(AndroidSchedulers.mainThread()).subscribe(call)
    }

    /**
     * 修改手机号
     * @param code 验证码
     * @param phone 手机号
     */
    fun editPhone(code: String, phone: String) {
        val params = HashMap<String, String>()
        // The code and the new number are sent together in one request.
        params["yzm"] = code
        params["au_phone"] = phone
        val call = this.getSubscribe<Any>("editPhone")
        this.doSubscribe(this.api.editPhone(params), call)
    }
}
