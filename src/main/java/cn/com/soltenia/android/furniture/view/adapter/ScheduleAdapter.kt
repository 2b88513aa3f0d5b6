/*
 * Fills one item_scheduling_layout row per SchedulingBean, showing its order source name, the two
 * confirmation server fields, the name and the phone. createHolder only inflates the row and
 * attaches no listeners. bindHolder reads list[position] and writes each field into its own text
 * view.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.view.ViewGroup
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.SchedulingBean

/**
 * @ Name: 今日日程
 */
class ScheduleAdapter(mContext: Context, list: ArrayList<SchedulingBean>) :
    BaseRvAdapter<SchedulingBean>(mContext, list){
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies layout params for the XML's sizes.
        val view = inflater.inflate(R.layout.item_scheduling_layout, parent, false)
        return BaseViewHolder(view)
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean=list[position]
        holder.setText(R.id.item_schedule_title,bean.order_source_name)
        holder.setText(R.id.item_schedule_time,bean.confirmation_server_at)
        holder.setText(R.id.item_schedule_time_2,bean.confirmation_server_time)
        holder.setText(R.id.item_schedule_name,bean.name)
        holder.setText(R.id.item_schedule_phone,bean.phone)
    }
}
