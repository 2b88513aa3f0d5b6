package cn.com.soltenia.android.furniture.event

/**
 * Asks MainActivity to switch to the bottom tab at position.
 */
class TabEvent {
    var position: Int = 0
}
