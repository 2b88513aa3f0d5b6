/*
 * Wraps a failing Throwable as its cause, together with a numeric error code and a message that
 * callers read after the failure.
 */
package cn.com.soltenia.android.common.retrofit

/**
 * 统一的异常处理类
 */
class ApiException : Exception {

    /**
     * 错误类型
     */
    var code = 0


    var msg: String = ""

    constructor(throwable: Throwable, code: Int) : this(throwable) {
        this.code = code
    }

    constructor(throwable: Throwable, code: Int, msg: String) : this(throwable) {
        this.code = code
        this.msg = msg
    }

    /**
     * The other constructors chain here, so the cause is always kept.
     */
    constructor(throwable: Throwable) : super(throwable) {}



}
