/*
 * Drives the sign-up screen. Each network method fetches a subscriber by tag, builds a request and
 * passes both to doSubscribe. The timer method runs a local countdown on its own.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

class RegisterVM : AppVM() {

    fun register(params: HashMap<String, String>) {
        val subscribe = getSubscribe<Any>("register")
        val observable = api.register(params)
        doSubscribe(observable, subscribe)
    }

    fun getCode(phone: String) {
        val subscribe = getSubscribe<Any>("getCode")
        val params = HashMap<String, String>()
        params["au_phone"] = phone
        // The first argument names the register purpose, and the phone number is sent under
        // au_phone.
        val observable = api.getCode("au_yzm_register", params)
        doSubscribe(observable, subscribe)
    }

    fun timer() {
        val subscribe = getSubscribe<Long>("timer")
        // The source emits 0 to 60: the first value at once, then one each second. The map turns
        // these into 60 down to 0, so the observer gets 61 values over 60 seconds.
        Observable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map {
                    val entity = BaseEntity<Long>()
                    entity.data = 60 - it
                    entity
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe)
    }
}
