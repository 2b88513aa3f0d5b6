package cn.com.soltenia.android.furniture.service

import cn.jpush.android.service.JCommonService

/**
 * Inherits every JCommonService behaviour unchanged.
 */
class JPushService : JCommonService() {
}
