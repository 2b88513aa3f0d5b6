/*
 * Serves the main screen: it registers the push id, checks for a new version, loads notices and
 * downloads an update package. The first three pass an api request with a getSubscribe call to
 * doSubscribe. loadApk instead subscribes its own observer, writes the body to a cache file and
 * publishes that file through apkFile. The listener given to loadApk is stored on apiFactory
 * before the download request is made.
 */
package cn.com.soltenia.android.furniture.view_model

import androidx.lifecycle.MutableLiveData
import cn.com.soltenia.android.common.ApiFactory
import cn.com.soltenia.android.common.retrofit.ComposeTransform
import cn.com.soltenia.android.common.utils.CacheUtil
import cn.com.soltenia.android.furniture.api.AppApi
import cn.com.soltenia.android.furniture.model.BannerBean
import cn.com.soltenia.android.furniture.model.VersionBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class MainVM : AppVM() {

    /**
     * Set only after a download has been fully written and flushed, so a failed write leaves the
     * previous value in place.
     */
    var apkFile = MutableLiveData<File>()

    fun setPushId(pushId: String) {
        val map = HashMap<String, String>()
        map["jpush_id"] = pushId
        val call = getSubscribe<Any>("setPushId")
        doSubscribe(api.setPushId(map), call)
    }

    fun checkVersion() {
        val call = getSubscribe<VersionBean>("checkVersion")
        doSubscribe(api.checkVersion(), call)
    }

    /** The notices not yet cleared: the unread ones that the Notices tab's badge counts. */
    fun getNoticeList() {
        val call = getSubscribe<ArrayList<BannerBean>>("getNoticeList")
        doSubscribe(api.getNoticeList(), call)
    }

    fun loadApk(apkUrl: String, listener: ApiFactory.DownListener) {
        // Stored before the request starts, so it is in place for the whole download; a later
        // loadApk call replaces it.
        apiFactory.downListener = listener
        api.downFile(apkUrl).compose(ComposeTransform()).subscribe(object : Observer<ResponseBody> {
            override fun onComplete() {}
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: ResponseBody) {
                // The package always goes to this one path, so any earlier download is deleted
                // first.
                val file = File(CacheUtil.CACHE_DIR + File.separator + "Furniture.apk")
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                if (file.exists()) {
                    file.delete()
                }

                val inputStream = t.byteStream()
                var fileOutputStream: OutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(file)
                    // Each write copies only the len bytes that read filled, which can be fewer
                    // than the 1 MB buffer; a read result of -1 ends the loop.
                    val data = ByteArray(1024 * 1024)
                    var len = inputStream.read(data)
                    while (len != -1) {
                        fileOutputStream.write(data, 0, len)
                        len = inputStream.read(data)
                    }
                    fileOutputStream.flush()
                    apkFile.value = file
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // Both streams are closed here whether or not the copy succeeded; the output
                    // stream is still null only if opening the file failed.
                    try {
                        fileOutputStream?.close()
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onError(e: Throwable) {

            }
        })
    }

}
