/*
 * Shared transformer that gives each stream composed with it the same threading and error mapping.
 */
package cn.com.soltenia.android.common.retrofit

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//在 io 线程订阅、主线程观察，并统一转换异常
class ComposeTransform<T> : ObservableTransformer<T, T> {

    override fun apply(@io.reactivex.annotations.NonNull upstream: Observable<T>): ObservableSource<T> {
        // Errors are mapped before observeOn, so subscribers such as BaseSubscribe receive an
        // ApiException on the main thread.
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(BaseFunc<T>())
                .observeOn(AndroidSchedulers.mainThread())

    }
}
