/*
 * Sends order actions to the api and publishes each reply under a key named after its method,
 * through the cached subscribes in AppVM. Most methods build a string map of form fields;
 * completeOrder and videoPicturesPost send a JSON body instead, and the two upload methods first
 * hop to the io scheduler and then back to the main thread before the multipart request is made.
 * Because a key's subscribe is reused, repeated calls such as paging feed one LiveData.
 */
package cn.com.soltenia.android.furniture.view_model

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import cn.com.soltenia.android.furniture.util.BitmapUtil
import cn.com.soltenia.android.furniture.model.BondBean
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.model.TypeBean

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BaseOrderVM : AppVM() {

    fun isBond() {
        val subscribe = getSubscribe<TypeBean>("isBond")
        doSubscribe(api.isBond(), subscribe)
    }

    /**
     * Sends the order source and bond ids as form fields and expects a BondBean back.
     */
    fun myBond(sourceId: String,bondId: String) {
        val param = HashMap<String, String>()
        param["order_source_id"] = sourceId
        param["bond_id"] = bondId
        val subscribe = getSubscribe<BondBean>("myBond")
        doSubscribe(api.myBond(param), subscribe)
    }

    /**
     * Pages are fixed at 15 rows; the caller picks the page number.
     */
    fun getOrderList(serviceId: Int, page: Int) {
        val param = HashMap<String, String>()
        param["order_source_id"] = serviceId.toString()
        param["page"] = page.toString()
        param["pagesize"] = "15"
        val subscribe = getSubscribe<ArrayList<OrderBean>>("getOrderList")
        doSubscribe(api.getOrderList(param), subscribe)
    }

    /**
     * receiveOrder sends the offer as price, while addPrice sends the same kind of value as
     * increase_price, each under its own key.
     */
    fun receiveOrder(orderId: String,price:String) {
        val param = HashMap<String, String>()
        param["order_id"] = orderId
        param["price"] = price
        val subscribe = getSubscribe<Any>("receiveOrder")
        doSubscribe(api.receiveOrder(param), subscribe)
    }

    fun addPrice(orderId: String,price:String) {
        val param = HashMap<String, String>()
        param["order_id"] = orderId
        param["increase_price"] = price
        val subscribe = getSubscribe<Any>("addPrice")
        doSubscribe(api.addPrice(param), subscribe)
    }

    /**
     * orderType 1 asks for the current list and any other value asks for history; both feed the
     * getMOrderList key, so observers cannot tell from the key which list arrived.
     */
    fun getMOrderList(serviceId: Int, page: Int,orderType:Int) {
        val param = HashMap<String, String>()
        param["order_source_id"] = serviceId.toString()
        param["page"] = page.toString()
        param["pagesize"] = "15"
        val subscribe = getSubscribe<ArrayList<OrderBean>>("getMOrderList")
        if (1==orderType){
            doSubscribe(api.getOrderList("myOrderList",param), subscribe)
        }else{
            doSubscribe(api.getHistoryOrderList(param), subscribe)
        }
    }

    fun transferOrder(orderId: String) {
        val param = HashMap<String, String>()
        param["order_id"] = orderId
        val subscribe = getSubscribe<Any>("transferOrder")
        doSubscribe(api.transferOrder(param), subscribe)
    }

    /**
     * The time is sent as its decimal string, so 1500 becomes "1500"; arriveTime sends the same
     * field name to a different endpoint.
     */
    fun serviceTime(orderId: String,time : Long) {
        val param = HashMap<String, String>()
        param["order_id"] = orderId
        param["confirmation_server_time"] = time.toString()
        val subscribe = getSubscribe<Any>("serviceTime")
        doSubscribe(api.serviceTime(param), subscribe)
    }

    fun receiveTransportOrder(orderId: String) {
        val param = HashMap<String, String>()
        param["order_id"] = orderId
        val subscribe = getSubscribe<Any>("receiveTransportOrder")
        doSubscribe(api.receiveTransportOrder(param), subscribe)
    }

    fun arriveTime(orderId: String,time: Long) {
        val param = HashMap<String, String>()
        param["order_id"] = orderId
        param["confirmation_server_time"] = time.toString()
        val subscribe = getSubscribe<Any>("arriveTime")
        doSubscribe(api.arriveTime(param), subscribe)
    }

    /**
     * address_name is added only when addressInfo is non-null. Gson writes urls as a JSON array,
     * so orderId "7" with two urls yields order_id "7" and order_img ["a","b"] in one object.
     */
    fun completeOrder(orderId: String,urls : ArrayList<String>, supplement : String,addressInfo : String?) {
        var param = HashMap<String, Any>()
        param["order_id"] = orderId
        param["order_img"] = urls
        param["supplement"] = supplement
        addressInfo?.let {
            param["address_name"] = it
        }
        val gson = Gson()
        val jsonString = gson.toJson(param)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        val subscribe = getSubscribe<Any>("completeOrder")
        doSubscribe(api.completeOrder(requestBody), subscribe)
    }

    /**
     * Compression runs on the io scheduler. The request is then built and sent from the main
     * thread.
     */
    fun uploadImg(file: File){
        // A compression failure goes to the uploadImg subscribe's onError, so observers of that
        // key see it, and the disposable for the whole chain is added to disposables.
        Observable.create(ObservableOnSubscribe<File>{ e ->
            val filePath = file.absolutePath
            //开始压缩
            val imgPath = BitmapUtil.compress(filePath)
            // Emits the compressed copy, not the original file, so the upload sends what
            // BitmapUtil wrote.
            e.onNext(File(imgPath))
        }).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<File> {
                // Runs on the main thread: the part is named img and carries the file's own name,
                // next to a plain-text token part.
                var subscribe=getSubscribe<Any>("uploadImg")
                val requestBody=
                    RequestBody.create(MultipartBody.FORM, it)
                val part= MultipartBody.Part.createFormData("img", it?.name, requestBody)
                var map=HashMap<String,RequestBody>()
                map.put("token",RequestBody.create(MediaType.parse("text/plain"), "YOUR_API_TOKEN"))
                doSubscribe(api.upload(map,part), subscribe)
            }, Consumer { getSubscribe<Any>("uploadImg").onError(it) }).also { disposables.add(it) }
    }

    fun uploadFile(file: File){
        // Same upload as uploadImg but without compression, reported under the uploadFile key so
        // its results stay apart from image uploads.
        Observable.create(ObservableOnSubscribe<File>{ e ->
            e.onNext(file)
        }).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<File> {
                var subscribe=getSubscribe<Any>("uploadFile")
                val requestBody=
                    RequestBody.create(MultipartBody.FORM, it)
                val part= MultipartBody.Part.createFormData("img", it?.name, requestBody)
                var map=HashMap<String,RequestBody>()
                map.put("token",RequestBody.create(MediaType.parse("text/plain"), "YOUR_API_TOKEN"))
                doSubscribe(api.upload(map,part), subscribe)
            })
    }

    /**
     * photoType goes as a string field and urls as a JSON array in one JSON body, built the same
     * way as in completeOrder.
     */
    fun videoPicturesPost(orderId: String,photoType: String,urls : ArrayList<String>) {
        var param = HashMap<String, Any>()
        param["order_id"] = orderId
        param["video_pictures_url"] = urls
        param["video_pictures_type"] = photoType

        val gson = Gson()
        val jsonString = gson.toJson(param)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        val subscribe = getSubscribe<Any>("videoPicturesPost")
        doSubscribe(api.videoPicturesPost(requestBody), subscribe)
    }
}
