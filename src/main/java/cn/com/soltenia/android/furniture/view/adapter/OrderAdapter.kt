/*
 * Renders order rows, filling customer, address, price and time fields from each OrderBean and
 * choosing which action buttons show. Four views per row (two action buttons, the business view
 * and the phone text) all report to the shared onClickItemListener with the row position, so the
 * listener must tell them apart by the clicked view. The orderType field switches every row
 * between a status-driven action layout and an income layout. It is read only in bindHolder, so
 * shown rows need a rebind after it changes.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.OrderBean

import java.util.ArrayList

class OrderAdapter(mContext: Context, list: ArrayList<OrderBean>) : BaseRvAdapter<OrderBean>(mContext, list) {

    /**
     * Zero selects the per-status button layout in bindHolder. Any other value hides both action
     * buttons and the business view, and shows the status and income views instead.
     */
    var orderType = 0

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = inflater.inflate(R.layout.item_order_layout, parent, false)
        val holder = BaseViewHolder(view)
        // Listeners are attached once per holder here, not in bindHolder. holder.layoutPosition is
        // read when the click happens, so a recycled holder reports the row it currently shows.
        // The last argument is always -1, and clicks are dropped while no listener is set.
        holder.getView<View>(R.id.item_order_chargeback_btn).setOnClickListener {
            onClickItemListener?.onClickItem(this@OrderAdapter, it, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_order_sure_btn).setOnClickListener {
            onClickItemListener?.onClickItem(this@OrderAdapter, it, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_order_business).setOnClickListener {
            onClickItemListener?.onClickItem(this@OrderAdapter, it, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_order_phone).setOnClickListener {
            onClickItemListener?.onClickItem(this@OrderAdapter, it, holder.layoutPosition, -1)
        }
        return holder
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        holder.setText(R.id.item_order_city, "${bean.city}·${bean.region}")
        holder.setText(R.id.item_order_customer, bean.customer)
        holder.setText(R.id.item_order_phone, bean.phone)
        holder.setText(R.id.item_order_create_time, bean.createTime)
        holder.setText(R.id.item_order_address, bean.street.toString())
        holder.setText(R.id.item_order_remark, bean.remark.toString())
        // A payType of 10 shows mPrice and every other payType shows price. The income text below
        // follows the same rule.
        if (10 == bean.payType) {
            holder.setText(R.id.item_order_price, "￥${bean.mPrice}")
        } else {
            holder.setText(R.id.item_order_price, "￥${bean.price}")
        }
        // Business view visibility follows businessPhone here, but the non-zero orderType branch
        // hides it again regardless, so this step must run before that branch.
        if (TextUtils.isEmpty(bean.businessPhone)) {
            holder.hideView(R.id.item_order_business)
        } else {
            holder.showView(R.id.item_order_business)
        }

        // Each status branch sets both action buttons' visibility explicitly, because reused
        // holders would otherwise keep the previous row's state. For example, status 30 shows only
        // the chargeback button and takes the time from visitTime. Statuses 10 and 20 take it from
        // serviceTime, with a placeholder when that is empty.
        if (0 == orderType) {
            when (bean.status) {
                10 -> {
                    holder.hideView(R.id.item_order_chargeback_btn)
                    holder.showView(R.id.item_order_sure_btn)
                    holder.setText(R.id.item_order_sure_btn, "确认接单")
                    if (TextUtils.isEmpty(bean.serviceTime)) {
                        holder.setText(R.id.item_order_time, "未定")
                    } else {
                        holder.setText(R.id.item_order_time, bean.serviceTime)
                    }
                    holder.setText(R.id.item_order_time_label, "意向时间")
                }
                20 -> {
                    holder.showView(R.id.item_order_chargeback_btn)
                    holder.showView(R.id.item_order_sure_btn)
                    holder.setText(R.id.item_order_sure_btn, "上门时间")
                    if (TextUtils.isEmpty(bean.serviceTime)) {
                        holder.setText(R.id.item_order_time, "未定")
                    } else {
                        holder.setText(R.id.item_order_time, bean.serviceTime)
                    }
                    holder.setText(R.id.item_order_time_label, "意向时间")
                }
                30 -> {
                    holder.showView(R.id.item_order_chargeback_btn)
                    holder.hideView(R.id.item_order_sure_btn)
                    holder.setText(R.id.item_order_time, bean.visitTime)
                    holder.setText(R.id.item_order_time_label, "上门时间")
                }
                40 -> {
                    holder.hideView(R.id.item_order_chargeback_btn)
                    holder.showView(R.id.item_order_sure_btn)
                    holder.setText(R.id.item_order_time, bean.visitTime)
                    holder.setText(R.id.item_order_sure_btn, "确认完成")
                    holder.setText(R.id.item_order_time_label, "上门时间")
                }
                else -> {
                    // Statuses not listed above hide both action buttons, so those rows offer no
                    // actions.
                    holder.hideView(R.id.item_order_chargeback_btn)
                    holder.hideView(R.id.item_order_sure_btn)
                    holder.setText(R.id.item_order_time, bean.visitTime)
                    holder.setText(R.id.item_order_time_label, "上门时间")
                }
            }
        } else {
            // In the income layout the time always comes from visitTime, whatever the status.
            holder.hideView(R.id.item_order_chargeback_btn)
            holder.hideView(R.id.item_order_sure_btn)
            holder.hideView(R.id.item_order_business)
            holder.showView(R.id.item_order_status_tv)
            holder.showView(R.id.item_order_income_tv)
            holder.setText(R.id.item_order_time, bean.visitTime)
            if (10 == bean.payType) {
                holder.setText(R.id.item_order_income_tv, "￥${bean.mPrice}")
            } else {
                holder.setText(R.id.item_order_income_tv, "￥${bean.price}")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns ITEM_TYPE_LOAD only for the position one past the last item; every row inside
        // list gets ITEM_TYPE_NORMAL.
        return if (position == list.size) ITEM_TYPE_LOAD else ITEM_TYPE_NORMAL
    }
}
