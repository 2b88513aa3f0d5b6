/*
 * Loads the paths of the device's images as a list of AlbumBean, published under the key
 * getAlbums. A MediaStore query emits one cursor, a map step turns its rows into beans, and the
 * result goes through the same doSubscribe path that the network calls in the other AppVM
 * subclasses use.
 */
package cn.com.soltenia.android.furniture.view_model

import android.app.Activity
import android.database.Cursor
import android.provider.MediaStore

import cn.com.soltenia.android.common.base.BaseEntity
import cn.com.soltenia.android.furniture.model.AlbumBean

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import java.io.File
import java.util.ArrayList

class AlbumVM : AppVM(){

    fun getAlbums(mContext:Activity){
        val subscribe = getSubscribe<ArrayList<AlbumBean>>("getAlbums")
        val observable = Observable.create(ObservableOnSubscribe<Cursor> {
            val key_DATA = MediaStore.Images.Media.DATA
            val key_ID = MediaStore.Images.Media._ID
            val thumbnailColumns = arrayOf(key_DATA, key_ID)
            // Only the path and id columns are read, newest first by DATE_TAKEN, so the list keeps
            // that order.
            val cursor = mContext.applicationContext.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                thumbnailColumns, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC"
            )
            it.onNext(cursor!!)
        }).map {
            val entity = BaseEntity<ArrayList<AlbumBean>>()
            val data = ArrayList<AlbumBean>()
            it.run {
                // use closes the cursor once the rows are read. A row whose file no longer exists
                // is skipped, so three rows with one deleted file give two beans.
                this?.use {
                    for (i in 0 until count) {
                        moveToPosition(i) //将游标移动到指定位置
                        val imgPath =
                            getString(getColumnIndex(MediaStore.Images.Media.DATA)) //获取图片路径
                        val file = File(imgPath)
                        if (file.exists()) {
                            val bean = AlbumBean()
                            bean.path=imgPath
                            data.add(bean)
                        }
                    }
                }
            }
            entity.data = data
            entity
        }
        doSubscribe(observable,subscribe)
    }

}
