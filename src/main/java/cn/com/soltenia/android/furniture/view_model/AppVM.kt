/*
 * Base view model that keeps one BaseSubscribe per string key, so a request method and the UI that
 * observes getData with the same key share one LiveData.
 */
package cn.com.soltenia.android.furniture.view_model

import androidx.lifecycle.MutableLiveData

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.base.BaseVM
import cn.com.soltenia.android.common.retrofit.BaseSubscribe
import cn.com.soltenia.android.furniture.api.AppApi

import java.util.HashMap

open class AppVM : BaseVM<AppApi>(AppApi::class.java){
    private val subscribes=HashMap<String, BaseSubscribe<*>>()

    protected fun <T> getSubscribe(key:String): BaseSubscribe<T> {
        var subscribe=subscribes.get(key)
        if (subscribe==null){
            subscribe= BaseSubscribe<T>(disposables)
            subscribes.put(key, subscribe)
        }
        // The cast is unchecked, so a key should be read with the same T it was created with.
        return subscribe as BaseSubscribe<T>
    }

    fun <T> getData(key:String): MutableLiveData<BaseEntity<T>> {
        val subscribe = getSubscribe<T>(key)
        return subscribe.datas
    }

    override fun destroy() {
        super.destroy()
        // Cleared after super.destroy, so later calls build new subscribes instead of feeding the
        // old LiveData.
        subscribes.clear()
    }

}
