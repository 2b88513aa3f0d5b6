/*
 * Holds a single text value read from the content key.
 */
package cn.com.soltenia.android.furniture.model

class RuleBean {

    //文本
    var content = ""

}
