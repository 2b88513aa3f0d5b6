/*
 * Holds an item's name, quantity and unit as strings, empty by default.
 */
package cn.com.soltenia.android.furniture.model

class AdditionBean {
    var unit = ""
    var quantity = ""
    var name = ""
}
