/*
 * Shows each ServiceBean as a row with its name and codeRegion, and forwards taps on the row's
 * edit button to onClickItemListener. The click handler is attached once per holder in
 * createHolder rather than on every bind, so it has to work out at click time which row was
 * tapped.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.ServiceBean

/**
 * @ Name: 服务设置
 */
class ServiceAdapter(mContext: Context, list: ArrayList<ServiceBean>):
    BaseRvAdapter<ServiceBean>(mContext,list){

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_service_layout, parent, false)
        var viewHolder= BaseViewHolder(view)
        viewHolder.getView<View>(R.id.item_service_edit_ib).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (onClickItemListener!=null){
                    // layoutPosition is read when the tap happens, so a recycled holder reports
                    // the row it currently shows rather than the row it was created for.
                    onClickItemListener!!.onClickItem(this@ServiceAdapter,v,viewHolder.layoutPosition,-1)
                }
            }
        })
        return viewHolder
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean=list[position]
        holder.setText(R.id.item_service_content_tv,bean.name)
        holder.setText(R.id.item_service_region_tv,bean.codeRegion)
    }
}
