/*
 * Binds a list of BannerBean entries to item_help_layout rows, showing each entry's name and
 * passing taps on that text to the shared onClickItemListener.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.view.View
import android.content.Context
import android.view.ViewGroup

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.BannerBean

import java.util.ArrayList

class HelpAdapter(mContext: Context, list: ArrayList<BannerBean>) : BaseRvAdapter<BannerBean>(mContext, list) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_help_layout, parent, false)

        val holder = BaseViewHolder(view)
        // The listener is attached once per holder and reads layoutPosition when tapped, so a
        // recycled holder reports the row it shows now; the last argument is always -1.
        holder.getView<View>(R.id.item_help_content_tv).setOnClickListener {
            onClickItemListener?.onClickItem(this, it, holder.layoutPosition, -1)
        }
        return holder
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        holder.setText(R.id.item_help_content_tv, bean.name)
    }
}
