/*
 * Shows BannerBean notices in item_notice_layout rows with no click handling. The name goes to the
 * title view, title goes to the content view, and time is formatted as a date.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.view.ViewGroup

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.common.utils.TimeFormatUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.BannerBean

import java.util.ArrayList

class NoticeAdapter(mContext: Context, list: ArrayList<BannerBean>) : BaseRvAdapter<BannerBean>(mContext, list) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_notice_layout, parent, false)
        return BaseViewHolder(view)
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        holder.setText(R.id.item_notice_title_tv, bean.name)
        // time is passed to TimeFormatUtil.long2String with the pattern "yyyy.MM.dd", giving the
        // year, month and day separated by dots.
        holder.setText(R.id.item_notice_time_tv, TimeFormatUtil.long2String(bean.time, "yyyy.MM.dd"))
        holder.setText(R.id.item_notice_content_tv, bean.title)
    }
}
