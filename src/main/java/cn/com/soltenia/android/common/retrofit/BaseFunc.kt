/*
 * Turns any upstream error into the ApiException built by FactoryException and re-emits it as an
 * error, as the onErrorResumeNext step expects.
 */
package cn.com.soltenia.android.common.retrofit

import io.reactivex.Observable
import io.reactivex.functions.Function

class BaseFunc<T> : Function<Throwable, Observable<out T>> {
    override fun apply(@io.reactivex.annotations.NonNull t: Throwable): Observable<out T> {
        return Observable.error(FactoryException.analysisException(t))
    }
}
