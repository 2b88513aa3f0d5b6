/*
 * Holds identity fields as plain strings, all empty until assigned.
 */
package cn.com.soltenia.android.furniture.model

class IdentityBean {
    var address = ""
    var birth = ""
    var name = ""
    var nation = ""
    var number = ""
    var sex = ""
}
