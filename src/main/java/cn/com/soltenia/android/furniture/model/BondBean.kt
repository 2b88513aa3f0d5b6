/*
 * Keeps money as a number while price and tel stay strings.
 */
package cn.com.soltenia.android.furniture.model

class BondBean {
    var money = 0.0
    var content = ""
    var price = ""
    var tel = ""
}
