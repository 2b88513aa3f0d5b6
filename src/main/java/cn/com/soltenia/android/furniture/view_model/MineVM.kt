package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.api.AppApi

class MineVM : AppVM() {
    /**
     * 获取个人信息
     */
    fun getUserInfo(){
        // Takes no parameters and parses the result as UserEntity.
        var call=MineVM@ getSubscribe<UserEntity>("getUserInfo")
        var map=HashMap<String,String>()
        MineVM@ doSubscribe(MineVM@ getApi<AppApi>().getUserInfo(),call)
    }

    /**
     * 签到
     */
    fun signIn(){
        // Sign-in takes no parameters and parses the response as SignInEntity.
        var call=MineVM@ getSubscribe <SignInEntity>("signIn")
        MineVM@ doSubscribe (MineVM@ getApi<AppApi>().signIn(),call)
    }
}
