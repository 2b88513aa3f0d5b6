/*
 * Binds album entries to recycler rows, each showing an image loaded from the entry's path, a
 * cover layer that can be hidden and a selection marker. createHolder wires the click targets once
 * per holder and sends every click to onClickItemListener. bindHolder then copies each entry's
 * showCover and isSelected state onto the views.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.view.View
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.AlbumBean

import java.util.ArrayList

class AlbumAdapter(mContext: Context, list: ArrayList<AlbumBean>) : BaseRvAdapter<AlbumBean>(mContext,list) {
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_album_layout, parent, false)
        val holder = BaseViewHolder(view)
        // Listeners are attached once when the holder is created, so holder.layoutPosition is read
        // at click time to get the row the holder shows now.
        holder.getView<View>(R.id.item_album_image).setOnClickListener {
            //图片点击事件
            if (onClickItemListener != null) {
                // All three targets pass the same position and -1, so a listener can tell them
                // apart only by the clicked view it receives.
                onClickItemListener!!.onClickItem(this@AlbumAdapter, it, holder.layoutPosition, -1)
            }
        }
        holder.getView<View>(R.id.item_album_cover_layout).setOnClickListener {
            //图片点击事件
            if (onClickItemListener != null) {
                onClickItemListener!!.onClickItem(this@AlbumAdapter, it, holder.layoutPosition, -1)
            }
        }
        holder.getView<View>(R.id.item_album_select_tv).setOnClickListener {
            //选择变化事件 即 对应选择框的点击事件
            if (onClickItemListener != null) {
                onClickItemListener!!.onClickItem(this@AlbumAdapter, it, holder.layoutPosition, -1)
            }
        }
        return holder
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        // Both branches are needed because holders are reused, and a cover shown for one entry
        // would otherwise stay visible for the next.
        if (bean.showCover) holder.showView(R.id.item_album_cover_layout) else holder.hideView(R.id.item_album_cover_layout)
        holder.setImageUrl(mContext, R.id.item_album_image, bean.path)
        (holder.getView(R.id.item_album_select_tv) as ImageView).isSelected = bean.isSelected
    }
}
