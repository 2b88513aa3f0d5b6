package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.model.UserBean

class MineVM : AppVM() {
    /**
     * 获取个人信息
     */
    fun getUserInfo(){
        // Takes no parameters and parses the result as UserBean.
        val call=getSubscribe<UserBean>("getUserInfo")
        doSubscribe(api.getUserInfo(),call)
    }

    /**
     * 签到
     */
    fun signIn(){
        // Sign-in takes no parameters and reads no data from the response.
        val call=getSubscribe<Any>("signIn")
        doSubscribe(api.signIn(),call)
    }
}
