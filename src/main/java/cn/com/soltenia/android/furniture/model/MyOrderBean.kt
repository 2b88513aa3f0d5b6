/*
 * Holds four string fields, each empty until set.
 */
package cn.com.soltenia.android.furniture.model

class MyOrderBean {
    var a = ""
    var b = ""
    var c = ""
    var d = ""
}
