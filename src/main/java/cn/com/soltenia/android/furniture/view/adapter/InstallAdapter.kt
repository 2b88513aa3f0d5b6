/*
 * Binds OrderBean orders to item_install_layout rows, filling in price, address, times and
 * contents text. Parts of the layout switch by the adapter-wide serviceId, which the caller sets
 * before binding. Taps on the action button and on the contents text go to onClickItemListener
 * with the row's layoutPosition. The contents line is built from the order's installs, and items
 * that have urls get an inline icon.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.view.View
import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.OrderBean

import java.util.ArrayList

class InstallAdapter(mContext: Context, list: ArrayList<OrderBean>) : BaseRvAdapter<OrderBean>(mContext, list) {

    /**
     * 3:维修单,其余:安装单
     */
    var serviceId = 0

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_install_layout, parent, false)

        val holder = BaseViewHolder(view)
        holder.getView<View>(R.id.item_install_btn).setOnClickListener {
            onClickItemListener?.onClickItem(this, it, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_install_content_tv).setOnClickListener {
            onClickItemListener?.onClickItem(this, it, holder.layoutPosition, -1)
        }
        return holder
    }

    /**
     * The position just past the last order is reported as ITEM_TYPE_LOAD, and every other
     * position as ITEM_TYPE_NORMAL.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == list.size) {
            return ITEM_TYPE_LOAD
        }
        return ITEM_TYPE_NORMAL
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        // payType 10 shows the fixed quote label in black in place of a price. Then isOffer 1
        // hides the button and shows the quoted mPrice in the status view, while any other isOffer
        // value shows the button labelled for quoting.
        if (bean.payType == 10) {
            holder.setText(R.id.item_install_price_tv, "报价")
            holder.setTextColor(R.id.item_install_price_tv, ActivityCompat.getColor(mContext, R.color.colorTitleBlack))
            if (1 == bean.isOffer) {
                holder.hideView(R.id.item_install_btn)
                holder.showView(R.id.item_install_status_tv)
                holder.setText(R.id.item_install_status_tv, "已报价:${bean.mPrice}元")
            } else {
                holder.showView(R.id.item_install_btn)
                holder.hideView(R.id.item_install_status_tv)
                holder.setText(R.id.item_install_btn, "报价")
            }
        } else {
            // Every other payType shows the button for confirming the order and hides the status
            // view. It prints price in red after a yuan sign.
            holder.showView(R.id.item_install_btn)
            holder.hideView(R.id.item_install_status_tv)
            holder.setText(R.id.item_install_btn, "确认接单")
            holder.setText(R.id.item_install_price_tv, "￥${bean.price}")
            holder.setTextColor(R.id.item_install_price_tv, ActivityCompat.getColor(mContext, R.color.colorTxtRed))
        }
        holder.setText(R.id.item_install_region_tv, "${bean.city}·${bean.region}")
        // A null or empty street writes an empty string, so a reused row does not keep the
        // previous order's address.
        if (!TextUtils.isEmpty(bean.street)) {
            holder.setText(R.id.item_install_address_tv, bean.street)
        } else {
            holder.setText(R.id.item_install_address_tv, "")
        }
        // A null or empty serviceTime shows the undetermined label instead.
        if (TextUtils.isEmpty(bean.serviceTime)) {
            holder.setText(R.id.item_install_appoint_time_tv, "未定")
        } else {
            holder.setText(R.id.item_install_appoint_time_tv, bean.serviceTime)
        }
        holder.setText(R.id.item_install_time_tv, bean.createTime)
        // serviceId 2 and every value other than 3 bind the same way: the carry, elevator and
        // floor block and the price are shown under the installation label. serviceId 3 hides both
        // and uses the repair label. Each branch sets visibility in both directions because
        // holders are reused.
        when (serviceId) {
            2 -> {
                holder.showView(R.id.item_install_other_layout)
                // Any nonzero isCarry or isElevator reads as yes or has; only 0 reads as no or
                // none.
                holder.setText(R.id.item_install_home_tv, if (bean.isCarry != 0) "是" else "否")
                holder.setText(R.id.item_install_elevator_tv, if (bean.isElevator != 0) "有" else "无")
                holder.setText(R.id.item_install_floor_tv, "${bean.floor}")
                holder.showView(R.id.item_install_price_tv)
                holder.setText(R.id.item_install_content_label, "安装内容")
            }
            3 -> {
                holder.hideView(R.id.item_install_other_layout)
                holder.hideView(R.id.item_install_price_tv)
                holder.setText(R.id.item_install_content_label, "维修内容")
            }
            else -> {
                holder.showView(R.id.item_install_other_layout)
                holder.setText(R.id.item_install_home_tv, if (bean.isCarry != 0) "是" else "否")
                holder.setText(R.id.item_install_elevator_tv, if (bean.isElevator != 0) "有" else "无")
                holder.setText(R.id.item_install_floor_tv, "${bean.floor}")
                holder.showView(R.id.item_install_price_tv)
                holder.setText(R.id.item_install_content_label, "安装内容")
            }
        }
        val tv = holder.getView(R.id.item_install_content_tv) as TextView
        if (bean.installs.size > 0) {
            var content = SpannableStringBuilder("")
            var goodsNames = StringBuilder("")
            // Items with an empty goodsName are skipped entirely. Names go into goodsNames and into
            // content, where an item that has urls gets an icon.
            for (install in bean.installs) {
                if (install.goodsName.isEmpty()) {
                    continue
                }
                goodsNames.append(install.goodsName).append(";")
                if (install.urls.isEmpty()) {
                    content.append("${install.goodsName};")
                    continue
                }
                val tag = "${install.goodsName};"
                val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.thumbnail_icon)
                val span = ImageSpan(mContext, bitmap)
                val spannableString = SpannableString(tag)
                // The span covers only the last character of tag. For "Sofa;" (length 5) it spans
                // index 4 to 5, so the icon is drawn in place of that ";" and the next append
                // supplies the visible separator.
                spannableString.setSpan(span, tag.length - 1, tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                content.append(spannableString)
                content.append(";")
            }
            // If any item had urls, content is shown; e.g. two such items build "A[icon];B[icon];"
            // and the trailing ";" is deleted. Otherwise the plain goodsNames list is used, keeping
            // its trailing ";".
            if (content.getSpans(0, content.length, ImageSpan::class.java).isNotEmpty()) {
                content.delete(content.length - 1, content.length)
                tv.text = content
            } else {
                tv.text = goodsNames.toString()
            }
        } else {
            // An order with no installs clears the text, so a reused row shows nothing left over
            // from an earlier order.
            tv.text = ""
        }
    }
}
