/*
 * Read-only appointment record whose snake_case property names serve directly as the JSON keys.
 */
package cn.com.soltenia.android.furniture.model

/**
 * 预约单类
 */
class SchedulingBean {
    //服务名称
    val order_source_name = ""
    val phone = ""
    val two_name = ""
    val name = ""
    val confirmation_server_time = ""

    //确认状态
    val confirmation_server_at = ""
    val create_time = ""
}
