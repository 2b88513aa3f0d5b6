/*
 * ViewModel base that creates an API object of the given interface type through the shared
 * ApiFactory. doSubscribe applies ComposeTransform before attaching the given BaseSubscribe.
 * destroy disposes each entry in disposables that is not yet disposed and then empties the list.
 */
package cn.com.soltenia.android.common.base

import androidx.lifecycle.ViewModel
import cn.com.soltenia.android.common.ApiFactory
import cn.com.soltenia.android.common.retrofit.BaseSubscribe
import cn.com.soltenia.android.common.retrofit.ComposeTransform
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayList

open class BaseVM<T>(clazz: Class<T>) : ViewModel() {


    protected val apiFactory = ApiFactory.instance;

    protected val api = apiFactory.createApi<T>(clazz);

    var disposables = ArrayList<Disposable>()

    open fun <T> doSubscribe(observable: Observable<BaseEntity<T>>, subscribe: BaseSubscribe<T>) {
        observable.compose(ComposeTransform<BaseEntity<T>>()).subscribe(subscribe)
    }

    open fun destroy() {
        disposables.forEach {
            if (it != null && !it.isDisposed) {
                it.dispose();
            }
        }
        disposables.clear();
    }

}
