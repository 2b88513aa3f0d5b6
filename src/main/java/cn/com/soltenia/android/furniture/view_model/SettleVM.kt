/*
 * Backs the settle-in application. It loads service types, the bond flag, regions and worker
 * counts, uploads images and ID documents, then submits or resubmits the application and reads its
 * status. Most calls fetch a tagged subscriber and hand the request to doSubscribe. uploadCard is
 * different: it first compresses the image on an io thread with RxJava, then builds the multipart
 * request inside its own subscription, whose disposable is kept in disposables. Each result
 * reaches only the subscriber registered under that call's tag.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.util.BitmapUtil
import cn.com.soltenia.android.furniture.model.RegionBean
import cn.com.soltenia.android.furniture.model.ServiceBean
import cn.com.soltenia.android.furniture.model.SettleBean
import cn.com.soltenia.android.furniture.model.TypeBean
import cn.com.soltenia.android.furniture.model.UploadBean
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SettleVM : AppVM() {

    /**
    获取服务类型
     */
    fun getServiceTypes() {
        val subscribe = getSubscribe<ArrayList<ServiceBean>>("getServiceTypes")
        // The map is sent empty; no filter keys are added.
        val params = HashMap<String, String>()
        val observable = api.getServiceTypes(params)
        doSubscribe(observable, subscribe)
    }

    /**
    是否需要保证金
     */
    fun isBond() {
        val subscribe = getSubscribe<TypeBean>("isBond")

        val observable = api.isBond()
        doSubscribe(observable, subscribe)
    }

    /**
    获取区域列表
     */
    fun getRegion(pId: String) {
        val params = HashMap<String, String>()
        params["pid"] = pId

        val subscribe = getSubscribe<ArrayList<RegionBean>>("getRegion")
        val observable = api.getRegion(params)
        doSubscribe(observable, subscribe)
    }

    /**
    上传
     */
    fun uploadImg(file: File) {
        val subscribe = getSubscribe<UploadBean>("uploadImg")
        // The whole file is the part body, sent under the form field img with its own file name.
        // The token is passed as a separate argument.
        val requestBody = RequestBody.create(MultipartBody.FORM, file)
        val body = MultipartBody.Part.createFormData("img", file.name, requestBody)

        val observable = api.upload("YOUR_API_TOKEN", body)
        doSubscribe(observable, subscribe)
    }

    /**
    上传证件
     */
    fun uploadCard(file: File, photoType: Int) {
        // compress on an io thread, then upload the compressed file on the main thread
        Observable.create<File> { emitter -> emitter.onNext(BitmapUtil.compressImg2Kb(file.absolutePath, 4096)) }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The subscriber is fetched only after compression has produced a file. If
                    // compression fails, the error consumer passes it to onError of the uploadCard
                    // subscriber instead.
                    val mSubscribe = getSubscribe<Any>("uploadCard")
                    val reqBody = RequestBody.create(MultipartBody.FORM, it)
                    val mPart = MultipartBody.Part.createFormData("img", it.name, reqBody)

                    // photoType picks the endpoint. With 0 or 1 it calls getIdcard, with type
                    // front or back. With 2 it calls getDrive, and with 3 getTravel, both without
                    // a type field. Any other value sends no request.
                    when (photoType) {
                        0 -> {
                            val map = HashMap<String, RequestBody>()
                            // Each map entry is a plain-text part, so token and type travel as
                            // text form fields next to the image part.
                            val token = RequestBody.create(MediaType.parse("text/plain"), "YOUR_API_TOKEN")
                            map["token"] = token
                            val typeBody = RequestBody.create(MediaType.parse("text/plain"), "front")
                            map["type"] = typeBody
                            val observable = api.uploadCard("getIdcard", map, mPart)
                            doSubscribe(observable, mSubscribe)
                        }
                        1 -> {
                            val map = HashMap<String, RequestBody>()
                            val token = RequestBody.create(MediaType.parse("text/plain"), "YOUR_API_TOKEN")
                            map["token"] = token
                            val typeBody = RequestBody.create(MediaType.parse("text/plain"), "back")
                            map["type"] = typeBody
                            val observable = api.uploadCard("getIdcard", map, mPart)
                            doSubscribe(observable, mSubscribe)
                        }
                        2 -> {
                            val map = HashMap<String, RequestBody>()
                            val token = RequestBody.create(MediaType.parse("text/plain"), "YOUR_API_TOKEN")
                            map["token"] = token
                            val observable = api.uploadCard("getDrive", map, mPart)
                            doSubscribe(observable, mSubscribe)
                        }
                        3 -> {
                            val map = HashMap<String, RequestBody>()
                            val token = RequestBody.create(MediaType.parse("text/plain"), "YOUR_API_TOKEN")
                            map["token"] = token
                            val observable = api.uploadCard("getTravel", map, mPart)
                            doSubscribe(observable, mSubscribe)
                        }
                    }
                }, Consumer { getSubscribe<Any>("uploadCard").onError(it) }).also { disposables.add(it) }
    }

    /**
    提交入驻申请
     */
    fun applySettle(params: Map<String, Any>) {
        val subscribe = getSubscribe<Any>("applySettle")
        val gson = Gson()
        // Gson writes the whole map as one JSON object; for example, mapOf("a" to 1) becomes
        // {"a":1}. It is sent as a UTF-8 JSON body, not as form fields.
        val strEntity = gson.toJson(params)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity)

        doSubscribe(api.settleInPost(body), subscribe)
    }

    /**
    入驻状态
     */
    fun isSettleIn() {
        val subscribe = getSubscribe<SettleBean>("isSettleIn")
        val observable = api.isSettleIn()
        doSubscribe(observable, subscribe)
    }

    /**
    获取各区域师傅数量
     */
    fun getWorkCount(region: String) {
        val params = HashMap<String, String>()
        // The region string is sent under qu, and the count arrives as an Int.
        params["qu"] = region
        val subscribe = getSubscribe<Int>("getWorkCount")
        val observable = api.getWorkerCount(params)
        doSubscribe(observable, subscribe)
    }

    /**
    重新入驻
     */
    fun backSettleIn(serviceId: String) {
        val params = HashMap<String, String>()
        // The service id is sent unchanged under servetype.
        params["servetype"] = serviceId
        val subscribe = getSubscribe<Any>("backSettleIn")
        val observable = api.backSettleIn(params)
        doSubscribe(observable, subscribe)
    }
}
