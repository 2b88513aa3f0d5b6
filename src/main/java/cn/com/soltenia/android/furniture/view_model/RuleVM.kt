/*
 * Loads the rule information as a RuleEntity for the subscriber tagged getRuleInfo.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.RuleEntity

class RuleVM : AppVM() {

    fun getRuleInfo() {
        val subscribe = getSubscribe<RuleEntity>("getRuleInfo")
        val observable = api.getRuleInfo()
        doSubscribe(observable, subscribe)
    }
}
