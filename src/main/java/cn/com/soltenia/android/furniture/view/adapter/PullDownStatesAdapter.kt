/*
 * Lists StatusBean entries by their status_name in a pull-down popup. A tap on a row's title goes
 * to the shared onClickItemListener with that row's current layout position.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.StatusBean

import java.util.ArrayList

class PullDownStatesAdapter(mContext: Context, list: ArrayList<StatusBean>) : BaseRvAdapter<StatusBean>(mContext, list) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_pull_down_popup, parent, false)
        val holder = BaseViewHolder(view)
        // Only the title view is clickable. The position is read at click time, and the last
        // argument is always -1.
        holder.getView<View>(R.id.item_popup_title).setOnClickListener {
            onClickItemListener?.onClickItem(this@PullDownStatesAdapter, it, holder.layoutPosition, -1)
        }
        return holder
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        holder.setText(R.id.item_popup_title, bean.status_name)
    }
}
