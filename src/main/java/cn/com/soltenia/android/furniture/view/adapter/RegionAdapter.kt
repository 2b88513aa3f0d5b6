/*
 * Shows RegionBean names in a list where each row reflects its bean's isSelected flag, through the
 * text view's selected state and a hook icon. The selected beans can be read back through
 * selectedList. Row taps are only forwarded to onClickItemListener, and this adapter never changes
 * isSelected itself.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.RegionBean

import java.util.ArrayList

class RegionAdapter(mContext: Context, list: ArrayList<RegionBean>) : BaseRvAdapter<RegionBean>(mContext, list) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = inflater.inflate(R.layout.item_region_layout, parent, false)
        val holder = BaseViewHolder(view)
        holder.getView<View>(R.id.item_region_layout).setOnClickListener {
            onClickItemListener?.onClickItem(this@RegionAdapter, it, holder.layoutPosition, -1)
        }
        return holder
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        // Both the selected state and the hook are set on every bind, so recycled rows do not keep
        // an old row's selection.
        holder.getView<TextView>(R.id.item_region_content_tv).isSelected = bean.isSelected
        holder.setText(R.id.item_region_content_tv, bean.name)
        if (bean.isSelected) {
            holder.showView(R.id.item_region_hook_iv)
        } else {
            holder.hideView(R.id.item_region_hook_iv)
        }
    }

    /**
     * Builds a new list on each read, in list order. It is empty when nothing is selected.
     */
    val selectedList: ArrayList<RegionBean> get() {
        val selectedList = ArrayList<RegionBean>()
        for (data in list) {
            if (data.isSelected) {
                selectedList.add(data)
            }
        }
        return selectedList
    }
}
