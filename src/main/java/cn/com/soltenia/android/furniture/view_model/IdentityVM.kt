/*
 * Uploads identity-document photos and edits the user's name. uploadCard compresses the chosen
 * image on an IO thread. Then, on the main thread, it builds an img multipart part plus text/plain
 * fields and picks the endpoint name and type field from photoType. editName sends the caller's
 * map as a JSON body.
 */
package cn.com.soltenia.android.furniture.view_model

import cn.com.soltenia.android.furniture.util.BitmapUtil
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class IdentityVM : AppVM() {

    /**
     * photoType 0 and 1 both post to getIdcard and differ only in the type field, front or back.
     * Type 2 posts to getDrive and 3 to getTravel, with no type field. Any other value matches no
     * branch, so nothing is uploaded and the subscriber receives nothing. Compression errors go to
     * a new subscriber tagged uploadCard, and the Disposable is kept in disposables.
     */
    fun uploadCard(file: File, photoType: Int) {
        Observable.create<File> { emitter ->
            emitter?.onNext(File(BitmapUtil.compress(file.absolutePath)))
        }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ compressedFile ->
                    val subscribe = getSubscribe<Any>("uploadCard")
                    // The image part is built once and shared by every branch; only the text
                    // fields and the endpoint name change.
                    val body = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFile)
                    val part = MultipartBody.Part.createFormData("img", compressedFile.name, body)
                    // 0: ID card front, 1: ID card back, 2: driving licence, 3: travel licence
                    when (photoType) {
                        0 -> {
                            val map = HashMap<String, RequestBody>()
                            val tokenBody = RequestBody.create(MediaType.parse("text/plain"), "TOKEN_PLACEHOLDER")
                            map.put("token", tokenBody)
                            // The type field tells getIdcard which side of the card is in the
                            // image; branch 1 sends back instead.
                            val typeBody = RequestBody.create(MediaType.parse("text/plain"), "front")
                            map.put("type", typeBody)
                            doSubscribe(api.uploadCard("getIdcard", map, part), subscribe)
                        }
                        1 -> {
                            val map = HashMap<String, RequestBody>()
                            val tokenBody = RequestBody.create(MediaType.parse("text/plain"), "TOKEN_PLACEHOLDER")
                            map.put("token", tokenBody)
                            val typeBody = RequestBody.create(MediaType.parse("text/plain"), "back")
                            map.put("type", typeBody)
                            doSubscribe(api.uploadCard("getIdcard", map, part), subscribe)
                        }
                        2 -> {
                            val map = HashMap<String, RequestBody>()
                            val tokenBody = RequestBody.create(MediaType.parse("text/plain"), "TOKEN_PLACEHOLDER")
                            map.put("token", tokenBody)
                            // Licence uploads carry only the token field. The endpoint string,
                            // getDrive or getTravel, is the only thing that tells them apart.
                            doSubscribe(api.uploadCard("getDrive", map, part), subscribe)
                        }
                        3 -> {
                            val map = HashMap<String, RequestBody>()
                            val tokenBody = RequestBody.create(MediaType.parse("text/plain"), "TOKEN_PLACEHOLDER")
                            map.put("token", tokenBody)
                            doSubscribe(api.uploadCard("getTravel", map, part), subscribe)
                        }
                    }

                }, { getSubscribe<Any>("uploadCard").onError(it) }).also { disposables.add(it) }
    }

    /**
     * params is serialized as given, so the caller's keys become the JSON field names unchanged.
     */
    fun editName(params: Map<String, Any?>) {
        val subscribe = getSubscribe<Any>("editName")
        val gson = Gson()
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(params))
        doSubscribe(api.editName(body), subscribe)
    }

}
