/*
 * Shows IntegralBean point records in item_integral_layout rows: the name and time as text, and
 * the score signed and coloured by state.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.core.app.ActivityCompat

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.IntegralBean

import java.util.ArrayList

class IntegralAdapter(mContext: Context, list: ArrayList<IntegralBean>) : BaseRvAdapter<IntegralBean>(mContext, list) {
    /**
     * These rows have no click handling, so the holder is returned straight after inflating.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_integral_layout, parent, false)
        return BaseViewHolder(view)
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        holder.setText(R.id.item_integral_content_tv, bean.name)
        holder.setText(R.id.item_integral_time_tv, bean.time)
        // Only state 1 counts as a gain: score 50 shows "+50" in red. Any other state shows "-50"
        // in black. The sign comes from state alone and is put in front of score as it stands.
        if (1 == bean.state) {
            holder.setText(R.id.item_integral_tv, "+${bean.score}")
            holder.setTextColor(R.id.item_integral_tv, ActivityCompat.getColor(mContext, R.color.colorTxtRed))
        } else {
            holder.setText(R.id.item_integral_tv, "-${bean.score}")
            holder.setTextColor(R.id.item_integral_tv, ActivityCompat.getColor(mContext, R.color.colorTitleBlack))
        }
    }
}
