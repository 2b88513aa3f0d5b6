/*
 * Observer that adds its Disposable to the list it is given, so the owner can dispose it later,
 * and publishes each result or failure through datas. A response with code 900 is not published; a
 * BusyEvent goes out on the default EventBus instead, so observers of datas never see that code
 * from onNext.
 */
package cn.com.soltenia.android.common.retrofit

import androidx.lifecycle.MutableLiveData

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.common.event.BusyEvent
import cn.com.soltenia.android.common.utils.MLog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

//把接口返回的 BaseEntity 或错误信息写入 LiveData
class BaseSubscribe<T>(private val disposables: ArrayList<Disposable>) : Observer<BaseEntity<T>> {

    var datas = MutableLiveData<BaseEntity<T>>()


    override fun onComplete() {

    }

    override fun onSubscribe(@io.reactivex.annotations.NonNull d: Disposable) {
        disposables.add(d)
    }

    override fun onNext(@io.reactivex.annotations.NonNull t: BaseEntity<T>) {
        if (t.code == 900) {
            EventBus.getDefault().post(BusyEvent())
            return
        }

        // Setting value must happen on the main thread, so the stream has to be observed there, as
        // ComposeTransform does.
        datas.value = t
    }

    override fun onError(@io.reactivex.annotations.NonNull e: Throwable) {
        MLog.i("BaseSubscribe onError : ${e.message}")
        if (e is ApiException) {
            // An ApiException carries the code and msg chosen by FactoryException; any other error
            // gets code 4, the same code FactoryException uses for unknown errors.
            datas.value = BaseEntity<T>().apply { msg =e.msg;
                code = e.code }
        } else {
            datas.value = BaseEntity<T>().apply { msg ="未知错误";code = 4 }

        }
    }
}
