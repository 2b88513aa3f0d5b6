/*
 * Renders ServiceBeans as selectable tiles, where each bean's isSelected flag sets the selected
 * state of three views and picks which icon Glide loads. Taps on a tile go to onClickItemListener
 * with the holder's current position. The adapter never changes isSelected itself, so a tap shows
 * up only after the bean is updated and the row is bound again. selectedList then collects the
 * flagged beans.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.common.utils.GlideUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.ServiceBean

/**
 * @ Name: 入驻设置-服务介绍
 */
class SettleServiceAdapter(mContext: Context, list: ArrayList<ServiceBean>):
    BaseRvAdapter<ServiceBean>(mContext,list){
    var lastSelectedPosition=0
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_settle_service_layout, parent, false)
        var viewHolder = BaseViewHolder(view)
        viewHolder.getView<View>(R.id.item_settle_service_layout).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (onClickItemListener!=null){
                    onClickItemListener!!.onClickItem(this@SettleServiceAdapter,v,viewHolder.layoutPosition,-1)
                }
            }
        })
        return viewHolder
    }

    /**
     * 使用selector
     */
    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        // All three views get the flag on every bind, so each selector shows the right state and a
        // recycled row never keeps the previous bean's state.
        holder.getView<View>(R.id.item_settle_service_layout).isSelected=bean.isSelected
        holder.getView<View>(R.id.item_settle_service_tv).isSelected=bean.isSelected
        holder.getView<View>(R.id.item_settle_service_iv).isSelected=bean.isSelected
        holder.setText(R.id.item_settle_service_tv, bean.name)
        // Selected beans show selectedIcon and the others show normalIcon, so the icon swaps
        // together with the selector state.
        if (bean.isSelected){
            GlideUtil.loadImage(
                mContext,
                bean.selectedIcon,
                holder.getView(R.id.item_settle_service_iv) as ImageView
            )
        }else{
            GlideUtil.loadImage(
                mContext,
                bean.normalIcon,
                holder.getView(R.id.item_settle_service_iv) as ImageView
            )
        }

    }

    /**
     * 获取选择的item
     */
    val selectedList: ArrayList<ServiceBean> get() {
        // A new list is built on each read, in adapter order, and is empty when nothing is
        // selected; adding to or removing from it leaves the adapter's list unchanged.
        val selectedList=ArrayList<ServiceBean>()
        for (bean in list){
            if (bean.isSelected){
                selectedList.add(bean)
            }
        }
        return selectedList
    }
}
