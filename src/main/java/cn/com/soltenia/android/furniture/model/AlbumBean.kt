/*
 * Describes one album item by path, with both flags starting false.
 */
package cn.com.soltenia.android.furniture.model

class AlbumBean {
    var isSelected = false
    var path = ""
    var showCover = false
}
