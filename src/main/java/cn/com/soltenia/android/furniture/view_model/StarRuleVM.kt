/*
 * Loads the star grade list as UserGradeBean items for the subscriber tagged getStarList.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.model.UserGradeBean

class StarRuleVM : AppVM() {

    fun getStarList() {
        val subscribe = getSubscribe<ArrayList<UserGradeBean>>("getStarList")
        val observable = api.getStarList()
        doSubscribe(observable, subscribe)
    }
}
