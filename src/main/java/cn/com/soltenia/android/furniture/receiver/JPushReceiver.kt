package cn.com.soltenia.android.furniture.receiver

import cn.jpush.android.service.JPushMessageReceiver

/**
 * Inherits every JPushMessageReceiver callback unchanged.
 */
class JPushReceiver : JPushMessageReceiver() {
}
