/*
 * Carries a class name and an album list, both empty until filled.
 */
package cn.com.soltenia.android.furniture.event

import cn.com.soltenia.android.furniture.model.AlbumBean

class AlbumEvent {
    var clazzName = ""
    var albums = ArrayList<AlbumBean>()
}
