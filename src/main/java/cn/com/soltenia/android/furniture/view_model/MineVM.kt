package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.model.UserBean

class MineVM : AppVM() {
    /**
     * 获取个人信息
     */
    fun getUserInfo(){
        // Takes no parameters and parses the result as UserBean.
        var call=MineVM@ getSubscribe<UserBean>("getUserInfo")
        var map=HashMap<String,String>()
        MineVM@ doSubscribe(MineVM@ api.getUserInfo(),call)
    }

    /**
     * 签到
     */
    fun signIn(){
        // Sign-in takes no parameters and reads no data from the response.
        var call=MineVM@ getSubscribe <Any>("signIn")
        MineVM@ doSubscribe (MineVM@ api.signIn(),call)
    }
}
