/*
 * Base for order lists that marks the row after the last order as the load-more footer and writes
 * add-on summaries into a TextView.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.widget.TextView

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.furniture.model.AdditionEntity
import cn.com.soltenia.android.furniture.model.OrderBean

import java.util.ArrayList

abstract class BaseOrderAdapter(
    mContext: Context,
    list: ArrayList<OrderBean>
) : BaseRvAdapter<OrderBean>(mContext, list) {

    override fun getItemViewType(position: Int): Int {
        // The row just past the last bean is the load-more footer; every real bean row is normal.
        return if (position == list.size) ITEM_TYPE_LOAD else ITEM_TYPE_NORMAL
    }

    /**
     * The list parameter shadows the adapter's own list. Each add-on item is written as name,
     * quantity and unit followed by ";", so items A/2/pcs and B/1/set give "A2pcs;B1set" once the
     * trailing separator is dropped.
     */
    fun setAdditionContent(tv: TextView, list: ArrayList<AdditionEntity>) {
        if (list.size == 0) {
            tv.text = "无"
            return
        }
        val sb: StringBuilder = StringBuilder("")
        for (entity in list) {
            for (bean in entity.additionList) {
                sb.append(bean.name)
                sb.append(bean.quantity)
                sb.append(bean.unit)
                sb.append(";")
            }
        }
        // This case covers entities that have no items. Adding "无;" lets the final deleteCharAt
        // strip the separator the same way as for real items, which leaves "无".
        if (sb.length == 0) {
            sb.append("无;")
        }
        tv.text = sb.deleteCharAt(sb.length - 1)
    }
}
