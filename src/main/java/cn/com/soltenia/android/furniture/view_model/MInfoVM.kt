/*
 * Loads and edits the user's profile. getMInfo and editName send their requests through
 * doSubscribe. uploadImg first compresses the picture on an io thread, then posts it as multipart
 * form data from the main thread. Each method takes its call from getSubscribe under its own name,
 * including the upload's error path, and the upload's outer subscription is added to disposables.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.util.BitmapUtil
import cn.com.soltenia.android.furniture.model.UserBean
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class MInfoVM : AppVM() {
    /**
     * 获取个人信息
     */
    fun getMInfo(){
        val call=getSubscribe<UserBean>("getMInfo")
        doSubscribe(api.getMInfo(),call)
    }

    /**
     * 编辑姓名
     * @param params
     */
    fun editName(params:Map<String,Any>){
        val call=getSubscribe<Any>("editName")
        // Gson writes the whole map as one JSON object, so each value follows Gson's own
        // serialization, and the body is sent as UTF-8 application/json.
        var gson= Gson()
        var requestBody=RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(params)
        )
        doSubscribe(api.editName(requestBody),call)
    }

    fun uploadImg(file: File){
        // Compression runs inside this emitter on an io thread, and the compressed file is then
        // observed on the main thread, where the request is built and started. A failure in
        // compress reaches the error lambda, which reports it through a fresh uploadImg call.
        Observable.create<File> {
            var filePath=file.absolutePath
            // 压缩图片
            var compressFile = BitmapUtil.compress(filePath)
            it.onNext(File(compressFile))
        }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())//设定执行的线程。
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ f ->
                    var call=getSubscribe<Any>("uploadImg")
                    var fileBody=RequestBody.create(MultipartBody.FORM,f)
                    // The image goes in the form part named img under the compressed file's own
                    // name, while the token travels as a separate text/plain part in the map.
                    var part= MultipartBody.Part.createFormData("img",f.name,fileBody)
                    var map=HashMap<String,RequestBody>()
                    map["token"]=RequestBody.create(MediaType.parse("text/plain"),"YOUR_UPLOAD_TOKEN")
                    doSubscribe(api.upload(map,part),call)
                }, { getSubscribe<Any>("uploadImg").onError(it) }).also { disposables.add(it) }
    }
}
