package cn.com.soltenia.android.furniture.service

import com.huawei.hms.push.HmsMessageService

/**
 * Inherits every HmsMessageService callback unchanged.
 */
class HWPushService : HmsMessageService(){
}
