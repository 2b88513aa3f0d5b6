package cn.com.soltenia.android.common.event

/**
 * 服务器返回 code 900 时发送的事件
 */
class BusyEvent
