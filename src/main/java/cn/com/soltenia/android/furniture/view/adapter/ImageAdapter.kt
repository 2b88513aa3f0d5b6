/*
 * Shows up to nine AlbumBean images in item_image_layout rows. An entry without a path gets the
 * add drawable, and the remove control is hidden on the last list entry. Taps on the image and on
 * the remove control both go to onClickItemListener, which tells them apart by the view passed in.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.view.View
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.AlbumBean

import java.util.ArrayList

class ImageAdapter(mContext: Context, list: ArrayList<AlbumBean>) : BaseRvAdapter<AlbumBean>(mContext, list) {

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_image_layout, parent, false)

        val holder = BaseViewHolder(view)
        holder.getView<View>(R.id.item_image_iv).setOnClickListener {
            onClickItemListener?.onClickItem(this, it, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_image_reduce).setOnClickListener {
            onClickItemListener?.onClickItem(this, it, holder.layoutPosition, -1)
        }
        return holder
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        if (TextUtils.isEmpty(bean.path)) {
            holder.setImageRes(R.id.item_image_iv, R.drawable.img_add)
        } else {
            holder.setImageUrl(mContext, R.id.item_image_iv, bean.path)
        }
        // This compares with list.size - 1, not with the visible count. With 12 entries only 9
        // rows show, so position 8 still shows the remove control.
        if (position == list.size - 1) {
            holder.hideView(R.id.item_image_reduce)
        } else {
            holder.showView(R.id.item_image_reduce)
        }
    }

    override fun getItemCount(): Int {
        // Caps the row count at nine: 5 entries give 5 rows, and 12 give 9.
        if (list.size <= 9) {
            return list.size
        }
        return 9
    }

}
