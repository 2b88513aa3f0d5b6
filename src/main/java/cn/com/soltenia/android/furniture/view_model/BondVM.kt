/*
 * Builds form maps or request bodies for bond rules, the user's bond, payment orders, image
 * upload, complaints and level rules. Each resulting Observable goes to doSubscribe with a
 * subscriber from getSubscribe, tagged with the method's own name. Alipay payment runs the SDK's
 * PayTask inside an Observable. It keeps only the resultStatus string, wrapped in a BaseEntity, so
 * the outcome reaches the view through the same subscriber path as server responses. aliPay needs
 * an order-info string for PayTask, while getAlipayOrder's subscriber is typed to receive a
 * String.
 */
package cn.com.soltenia.android.furniture.view_model

import android.app.Activity
import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.util.BitmapUtil
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.model.BondBean
import cn.com.soltenia.android.furniture.model.WXPayBean
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BondVM : AppVM() {

    fun getBondRule(type: Int) {
        val map = HashMap<String, String>()
        map.put("type", type.toString())
        val subscribe = getSubscribe<BondBean>("getBondRule")
        doSubscribe(api.getBondRule(map), subscribe)
    }

    fun myBond(sourceId: String, bondId: String) {
        val map = HashMap<String, String>()
        map.put("order_source_id", sourceId)
        map.put("bond_id", bondId)
        val subscribe = getSubscribe<BondBean>("myBond")
        doSubscribe(api.myBond(map), subscribe)
    }

    fun getAlipayOrder(money: String) {
        val subscribe = getSubscribe<String>("getAlipayOrder")
        val map = HashMap<String, String>()
        map.put("money", money)
        doSubscribe(api.getAlipayOrder(map), subscribe)
    }

    /**
     * payV2 is a synchronous SDK call, and this Observable sets no subscribeOn, so the thread it
     * runs on depends on doSubscribe. Only the resultStatus entry of the SDK's result map
     * survives, as the data of a new BaseEntity; every other key is dropped.
     */
    fun aliPay(mContext: Activity, orderInfo: String) {
        val observable = Observable.create(ObservableOnSubscribe<Map<String, String>> { emitter ->
            emitter?.onNext(PayTask(mContext).payV2(orderInfo, true))
        }).map { result ->
            BaseEntity<String>().apply { data = result["resultStatus"] }
        }
        doSubscribe(observable, getSubscribe("aliPay"))
    }

    fun getWChatPayOrder(money: String, netIp: String, serviceId: String) {
        val subscribe = getSubscribe<WXPayBean>("getWChatPayOrder")
        val map = HashMap<String, String>()
        map.put("money", money)
        map.put("ip", netIp)
        map.put("order_source_id", serviceId)
        doSubscribe(api.getWChatPayOrder(map), subscribe)
    }

    fun uploadImg(file: File) {
        // Compress the image on an IO thread, then upload it from the main thread
        Observable.create<File> { emitter ->
            emitter?.onNext(File(BitmapUtil.compress(file.absolutePath)))
        }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This runs on the main thread with the compressed file. The token travels as
                    // a separate text/plain part next to the image part named img.
                    val subscribe = getSubscribe<Any>("uploadImg")
                    val body = RequestBody.create(MediaType.parse("multipart/form-data"), it)
                    val part = MultipartBody.Part.createFormData("img", it.name, body)
                    val map = HashMap<String, RequestBody>()
                    val tokenBody = RequestBody.create(MediaType.parse("text/plain"), "TOKEN_PLACEHOLDER")
                    map.put("token", tokenBody)
                    doSubscribe(api.upload(map, part), subscribe)
                }, { getSubscribe<Any>("uploadImg").onError(it) }).also { disposables.add(it) }

    }

    fun complain(urls: ArrayList<String>, supplement: String) {
        val map = HashMap<String, Any>()
        // Because the map is serialized by Gson into one JSON body, type goes out as the number 2
        // and pics as a JSON array of the URL strings, not as form fields.
        map.put("type", 2)
        map.put("pics", urls)
        map.put("content", supplement)
        val gson = Gson()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map))
        val subscribe = getSubscribe<Any>("complain")
        doSubscribe(api.complain(body), subscribe)
    }

    fun getLevelRule() {
        val subscribe = getSubscribe<BannerBean>("getLevelRule")
        doSubscribe(api.getLevelRule(), subscribe)
    }

}
