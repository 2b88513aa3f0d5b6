/*
 * Binds OrderBean entries into rows of item_repair_layout on top of BaseOrderAdapter. createHolder
 * inflates a row and sends clicks on five of its views to the shared onClickItemListener, and
 * bindHolder then fills the row from list[position]. The public orderType chooses between two
 * layouts: one driven by status, payType, isOffer, addPrice and isIncrease, which decides the
 * buttons, labels and sections shown, and a read-only one with income and no action buttons. Both
 * are followed by the goods summary, optionally with thumbnail image spans, and the addition text.
 * orderType is read on every bind, so changing it only affects rows bound after the change.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.view.View
import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.widget.TextView

import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.OrderBean

/**
 * The context and list go straight to the base class. list, mContext, inflater and
 * onClickItemListener used below are all inherited from it.
 */
class RepairAdapter(mContext: Context, list: ArrayList<OrderBean>) : BaseOrderAdapter(mContext, list) {

    /**
     * A value of 0 or 1 selects the status-driven layout in bindHolder. Any other value selects
     * the read-only layout. The default 0 means the status-driven layout until a caller sets
     * something else.
     */
    var orderType = 0

    /**
     * Listeners are attached once per holder, not per bind, so a recycled holder keeps them.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = BaseViewHolder(inflater.inflate(R.layout.item_repair_layout, parent, false))
        // All five listeners pass the clicked view v, so the receiver tells them apart by the
        // view's id. holder.layoutPosition is read when the click happens, not when the listener
        // is attached, so a recycled holder reports the row it currently shows. The fourth
        // argument is -1 in every call.
        holder.getView<View>(R.id.item_order_sure_btn).setOnClickListener { v ->
            onClickItemListener?.run {
                onClickItem(this@RepairAdapter,v,holder.layoutPosition,-1)
            }
        }
        holder.getView<View>(R.id.item_order_content_tv).setOnClickListener { v ->
            onClickItemListener?.run {
                onClickItem(this@RepairAdapter,v,holder.layoutPosition,-1)
            }
        }
        holder.getView<View>(R.id.item_order_chargeback_btn).setOnClickListener { v ->
            onClickItemListener?.run {
                onClickItem(this@RepairAdapter,v,holder.layoutPosition,-1)
            }
        }
        holder.getView<View>(R.id.item_order_phone_tv).setOnClickListener { v ->
            onClickItemListener?.run {
                onClickItem(this@RepairAdapter,v,holder.layoutPosition,-1)
            }
        }
        holder.getView<View>(R.id.item_order_order_phone_tv).setOnClickListener { v ->
            onClickItemListener?.run {
                onClickItem(this@RepairAdapter,v,holder.layoutPosition,-1)
            }
        }
        return holder
    }

    /**
     * Holders are recycled, so every view must be set explicitly. A view that a branch does not
     * touch keeps whatever text or visibility the previously bound order left on it.
     */
    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean : OrderBean = list[position]
        holder.setText(R.id.item_order_region_tv, bean.city + "·" + bean.region)
        holder.setText(R.id.item_order_customer_tv, bean.customer)
        holder.setText(R.id.item_order_phone_tv, bean.phone)
        // An empty or null orderPhone writes "", so a reused row never shows the previous order's
        // number.
        if(!TextUtils.isEmpty(bean.orderPhone))holder.setText(R.id.item_order_order_phone_tv,bean.orderPhone)
        else holder.setText(R.id.item_order_order_phone_tv,"")
        holder.setText(R.id.item_order_create_time,bean.createTime)
        holder.setText(R.id.item_order_address_tv, bean.street.toString())
        holder.setText(R.id.item_order_remark_tv, bean.remark.toString())
        // In the read-only layout, the business view is hidden again later whatever businessPhone
        // holds.
        if (TextUtils.isEmpty(bean.businessPhone)) {
            holder.hideView(R.id.item_order_business)
        }else holder.showView(R.id.item_order_business)
        // payType 10 shows mPrice and every other payType shows price. For example, payType 10
        // with mPrice 120 gives "￥120". The read-only layout applies the same rule to
        // item_order_income_tv.
        if (10 == bean.payType) holder.setText(R.id.item_order_last_price_tv,"￥" + bean.mPrice)
        else holder.setText(R.id.item_order_last_price_tv,"￥" + bean.price)

        if(0 == orderType || 1 == orderType) {
            // Each status branch fixes which buttons, status text, time label and surcharge
            // section show. Status values not listed fall through to the final else branch.
            when (bean.status) {
                10 -> {
                    // Three outcomes are possible. With payType 10 and isOffer 1, the button is
                    // hidden and the status reads "已报价:" plus mPrice plus "元", for example
                    // "已报价:120元". With payType 10 and any other isOffer, the button reads "报价".
                    // With any other payType, the button reads "确认接单".
                    if (10 == bean.payType) {
                        if (1 == bean.isOffer) {
                            holder.hideView(R.id.item_order_sure_btn)
                            holder.showView(R.id.item_order_status_tv)
                            holder.setText(R.id.item_order_status_tv, "已报价:" + bean.mPrice + "元")
                        } else {
                            holder.showView(R.id.item_order_sure_btn)
                            holder.hideView(R.id.item_order_status_tv)
                            holder.setText(R.id.item_order_sure_btn, "报价")
                        }
                    } else {
                        holder.showView(R.id.item_order_sure_btn)
                        holder.hideView(R.id.item_order_status_tv)
                        holder.setText(R.id.item_order_sure_btn, "确认接单")
                    }
                    holder.showView(R.id.item_order_price_tv)
                    holder.showView(R.id.item_order_time_tv)
                    holder.hideView(R.id.item_order_create_time)
                    holder.hideView(R.id.item_order_last_price_layout)

                    // In status 10 the customer, phone, order-phone and remark sections are
                    // hidden. Every other status in this layout shows them.
                    holder.hideView(R.id.item_order_customer_layout)
                    holder.hideView(R.id.item_order_phone_layout)
                    holder.hideView(R.id.item_order_order_phone_layout)
                    holder.hideView(R.id.item_order_remark_layout)

                    holder.hideView(R.id.item_order_chargeback_btn)
                    holder.hideView(R.id.item_order_add_price_layout)
                    holder.setText(R.id.item_order_time_label, "意向时间")
                    // When serviceTime is empty, the time field shows "未定". The same fallback is
                    // used in statuses 20 and 21.
                    if (TextUtils.isEmpty(bean.serviceTime)) {
                        holder.setText(R.id.item_order_time, "未定")
                    } else holder.setText(R.id.item_order_time, bean.serviceTime)
                }
                // The net result for status 20 is no sure button, status text "等待支付", and the
                // chargeback button shown with the label "转单". The time field ends on serviceTime
                // or "未定", because the visitTime written first is overwritten a few lines later.
                20 -> {
                    holder.hideView(R.id.item_order_price_tv)
                    holder.hideView(R.id.item_order_time_tv)
                    holder.showView(R.id.item_order_create_time)
                    holder.showView(R.id.item_order_last_price_layout)

                    holder.showView(R.id.item_order_customer_layout)
                    holder.showView(R.id.item_order_phone_layout)
                    holder.showView(R.id.item_order_order_phone_layout)
                    holder.showView(R.id.item_order_remark_layout)

                    holder.hideView(R.id.item_order_chargeback_btn)
                    holder.hideView(R.id.item_order_sure_btn)
                    holder.showView(R.id.item_order_status_tv)

                    holder.setText(R.id.item_order_time, bean.visitTime)

                    holder.setText(R.id.item_order_status_tv, "等待支付")
                    holder.setText(R.id.item_order_time_label, "意向时间")
                    if (TextUtils.isEmpty(bean.serviceTime)) {
                        holder.setText(R.id.item_order_time, "未定")
                    } else holder.setText(R.id.item_order_time, bean.serviceTime)
                    holder.showView(R.id.item_order_chargeback_btn)
                    holder.setText(R.id.item_order_chargeback_btn, "转单")
                    holder.hideView(R.id.item_order_add_price_layout)
                }
                // In status 21 the sure button is shown with the label "上门时间", and no status text
                // or chargeback button appears.
                21 -> {
                    holder.hideView(R.id.item_order_price_tv)
                    holder.hideView(R.id.item_order_time_tv)
                    holder.showView(R.id.item_order_create_time)
                    holder.showView(R.id.item_order_last_price_layout)

                    holder.showView(R.id.item_order_customer_layout)
                    holder.showView(R.id.item_order_phone_layout)
                    holder.showView(R.id.item_order_order_phone_layout)
                    holder.showView(R.id.item_order_remark_layout)

                    holder.setText(R.id.item_order_time_label,"意向时间")
                    holder.showView(R.id.item_order_sure_btn)
                    holder.hideView(R.id.item_order_status_tv)
                    holder.hideView(R.id.item_order_chargeback_btn)

                    holder.setText(R.id.item_order_sure_btn,"上门时间")

                    if(TextUtils.isEmpty(bean.serviceTime)) {
                        holder.setText(R.id.item_order_time, "未定")
                    }else holder.setText(R.id.item_order_time,bean.serviceTime)
                    holder.hideView(R.id.item_order_add_price_layout)
                }
                // Here the time field shows visitTime under the label "上门时间", and the sure button
                // reads "确认完成" unless the surcharge branch below hides it.
                40->{
                    holder.hideView(R.id.item_order_price_tv)
                    holder.hideView(R.id.item_order_time_tv)
                    holder.showView(R.id.item_order_create_time)
                    holder.showView(R.id.item_order_last_price_layout)

                    holder.showView(R.id.item_order_customer_layout)
                    holder.showView(R.id.item_order_phone_layout)
                    holder.showView(R.id.item_order_order_phone_layout)
                    holder.showView(R.id.item_order_remark_layout)

                    holder.setText(R.id.item_order_time_label,"上门时间")
                    holder.showView(R.id.item_order_sure_btn)
                    holder.hideView(R.id.item_order_status_tv)

                    holder.setText(R.id.item_order_time,bean.visitTime)
                    holder.setText(R.id.item_order_sure_btn,"确认完成")
                    holder.setText(R.id.item_order_time_label,"上门时间")


                    // Only the exact string "0.00" counts as no surcharge. Values such as "0",
                    // "0.0" or null go to the surcharge branch. In that case the chargeback button
                    // reads "加价" and the surcharge section is hidden.
                    if("0.00" == bean.addPrice){//没加价
                        holder.showView(R.id.item_order_chargeback_btn)
                        holder.setText(R.id.item_order_chargeback_btn,"加价")
                        holder.hideView(R.id.item_order_add_price_layout)
                    }else{
                        holder.hideView(R.id.item_order_chargeback_btn)
                        holder.showView(R.id.item_order_add_price_layout)
                        holder.setText(R.id.item_order_add_price_tv,"￥" + bean.addPrice)
                        // With a surcharge, isIncrease 0 replaces the sure button with the status
                        // text "等待支付". Any other isIncrease value brings the sure button back,
                        // still labelled "确认完成".
                        if(0 == bean.isIncrease){//加价待支付
                            holder.hideView(R.id.item_order_sure_btn)
                            holder.showView(R.id.item_order_status_tv)
                            holder.setText(R.id.item_order_status_tv,"等待支付")
                        }else{//已经支付了加价金额
                            holder.showView(R.id.item_order_sure_btn)
                            holder.hideView(R.id.item_order_status_tv)
                        }
                    }
                }
                // In status 41 no buttons show, and the status reads "等待验收". The surcharge section
                // follows the same "0.00" rule as status 40.
                41->{
                    holder.hideView(R.id.item_order_price_tv)
                    holder.hideView(R.id.item_order_time_tv)
                    holder.showView(R.id.item_order_create_time)
                    holder.showView(R.id.item_order_last_price_layout)

                    holder.showView(R.id.item_order_customer_layout)
                    holder.showView(R.id.item_order_phone_layout)
                    holder.showView(R.id.item_order_order_phone_layout)
                    holder.showView(R.id.item_order_remark_layout)

                    holder.hideView(R.id.item_order_chargeback_btn)
                    holder.hideView(R.id.item_order_sure_btn)
                    holder.showView(R.id.item_order_status_tv)

                    holder.setText(R.id.item_order_time,bean.visitTime)
                    holder.setText(R.id.item_order_status_tv,"等待验收")
                    holder.setText(R.id.item_order_time_label,"上门时间")

                    if("0.00" == bean.addPrice) holder.hideView(R.id.item_order_add_price_layout)//未加价
                    else{
                        holder.showView(R.id.item_order_add_price_layout)
                        holder.setText(R.id.item_order_add_price_tv,"￥" + bean.addPrice)
                    }
                }
                // In status 50 no buttons show, and the status reads "等待支付". The surcharge section
                // follows the same "0.00" rule.
                50->{
                    holder.hideView(R.id.item_order_price_tv)
                    holder.hideView(R.id.item_order_time_tv)
                    holder.showView(R.id.item_order_create_time)
                    holder.showView(R.id.item_order_last_price_layout)

                    holder.showView(R.id.item_order_customer_layout)
                    holder.showView(R.id.item_order_phone_layout)
                    holder.showView(R.id.item_order_order_phone_layout)
                    holder.showView(R.id.item_order_remark_layout)

                    holder.hideView(R.id.item_order_chargeback_btn)
                    holder.hideView(R.id.item_order_sure_btn)
                    holder.showView(R.id.item_order_status_tv)

                    holder.setText(R.id.item_order_time,bean.visitTime)
                    holder.setText(R.id.item_order_status_tv,"等待支付")
                    holder.setText(R.id.item_order_time_label,"上门时间")

                    if("0.00" == bean.addPrice) {//没加价的话
                        holder.hideView(R.id.item_order_add_price_layout)
                    }else{
                        holder.showView(R.id.item_order_add_price_layout)
                        holder.setText(R.id.item_order_add_price_tv,"￥" + bean.addPrice)
                    }
                }
                // In status 30 only the chargeback button shows, labelled "转单". The time field
                // shows visitTime, and the surcharge section is hidden regardless of addPrice.
                30->{
                    holder.hideView(R.id.item_order_price_tv)
                    holder.hideView(R.id.item_order_time_tv)
                    holder.showView(R.id.item_order_create_time)
                    holder.showView(R.id.item_order_last_price_layout)

                    holder.showView(R.id.item_order_customer_layout)
                    holder.showView(R.id.item_order_phone_layout)
                    holder.showView(R.id.item_order_order_phone_layout)
                    holder.showView(R.id.item_order_remark_layout)

                    holder.setText(R.id.item_order_time_label, "上门时间")
                    holder.showView(R.id.item_order_chargeback_btn)
                    holder.setText(R.id.item_order_chargeback_btn, "转单")
                    holder.hideView(R.id.item_order_sure_btn)
                    holder.hideView(R.id.item_order_status_tv)
                    holder.setText(R.id.item_order_time, bean.visitTime)
                    holder.hideView(R.id.item_order_add_price_layout)
                }
                else->{
                    // For any unlisted status, no buttons or status text show. The surcharge
                    // section still appears whenever addPrice is not "0.00".
                    holder.hideView(R.id.item_order_price_tv)
                    holder.hideView(R.id.item_order_time_tv)
                    holder.showView(R.id.item_order_create_time)
                    holder.showView(R.id.item_order_last_price_layout)

                    holder.showView(R.id.item_order_customer_layout)
                    holder.showView(R.id.item_order_phone_layout)
                    holder.showView(R.id.item_order_order_phone_layout)
                    holder.showView(R.id.item_order_remark_layout)

                    holder.hideView(R.id.item_order_chargeback_btn)
                    holder.hideView(R.id.item_order_sure_btn)
                    holder.hideView(R.id.item_order_status_tv)

                    holder.setText(R.id.item_order_time,bean.visitTime)
                    holder.setText(R.id.item_order_time_label,"上门时间")

                    if("0.00" == bean.addPrice){//没加价
                        holder.hideView(R.id.item_order_add_price_layout)
                    }else{
                        holder.showView(R.id.item_order_add_price_layout)
                        holder.setText(R.id.item_order_add_price_tv,"￥" + bean.addPrice)
                    }
                }

            }
        }else{
            // In the read-only layout both action buttons and the business view are hidden. The
            // status text is made visible, but its text is not set in this branch.
            holder.hideView(R.id.item_order_price_tv)
            holder.hideView(R.id.item_order_chargeback_btn)
            holder.hideView(R.id.item_order_sure_btn)
            holder.hideView(R.id.item_order_business)
            holder.showView(R.id.item_order_status_tv)
            holder.showView(R.id.item_order_income_tv)
            holder.setText(R.id.item_order_time, bean.visitTime)
            if (10 == bean.payType) {
                holder.setText(R.id.item_order_income_tv,"￥" + bean.mPrice)
            }else{
                holder.setText(R.id.item_order_income_tv,"￥" + bean.price)
            }
            if("0.00" == bean.addPrice){//没加价
                holder.hideView(R.id.item_order_add_price_layout)
            }else{
                holder.showView(R.id.item_order_add_price_layout)
                holder.setText(R.id.item_order_add_price_tv,"￥" + bean.addPrice)
            }
        }

        // This rewrites the region line set at the top of the method. The address is only replaced
        // when street is non-empty, so otherwise the value written earlier from bean.street stays.
        holder.setText(R.id.item_order_region_tv, bean.city + "·" + bean.region)
        if (!TextUtils.isEmpty(bean.street)) {
            holder.setText(R.id.item_order_address_tv, bean.street)
        }
        // In the status layout this text is visible only in status 10; every other status hides
        // item_order_time_tv. The read-only layout leaves it as it was.
        holder.setText(R.id.item_order_time_tv, bean.createTime)
        val tv = holder.getView(R.id.item_order_content_tv) as TextView
        // Two texts are built at once. displaySp lists every named item, and sp lists them too,
        // with the thumbnail after each item that has images. When at least one item has images,
        // sp wins. For example, Sofa×2 套 with images and Bed×1 张 without gives "Sofa2套", the
        // thumbnail, ";Bed1张".
        if (bean.installs.size > 0) {
            // sp receives styled pieces with image spans. displaySp is plain text and keeps a
            // trailing ";". For example, Chair×4 个 and Desk×1 张, neither with images, give
            // "Chair4个;Desk1张;".
            val sp = SpannableStringBuilder("")
            val displaySp = StringBuilder("")
            for (install in bean.installs) {
                // Items with an empty goodsName are left out of both texts.
                if (install.goodsName.isEmpty()) {
                    continue
                }
                // This writes back into the bean, so the change persists on later binds of the
                // same order. It means a missing unit adds no text to the concatenations below.
                if (TextUtils.isEmpty(install.unit)) install.unit = ""
                displaySp.append(install.goodsName + install.totalNum + install.unit)
                displaySp.append(";")
                if (install.urls.isEmpty()) {
                    sp.append(install.goodsName + install.totalNum + install.unit + ";")
                    continue
                }
                val str = install.goodsName + install.totalNum + install.unit + ";"
                // The thumbnail bitmap is decoded again for each item that has images. Each item
                // also gets its own ImageSpan.
                val img = BitmapFactory.decodeResource(mContext.resources, R.drawable.thumbnail_icon)
                val imageSpan = ImageSpan(mContext, img)
                val ss = SpannableString(str)
                // The span covers only the last character of str, its ";", so the thumbnail is
                // drawn in place of that semicolon. The ";" appended next becomes the visible
                // separator.
                ss.setSpan(imageSpan, str.length - 1, str.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.append(ss)
                sp.append(";")
            }
            // Both branches of the loop end sp with a plain ";", so deleting one character removes
            // only that trailing separator. Any thumbnail before it stays.
            if (sp.getSpans(0, sp.length, ImageSpan::class.java).isNotEmpty()) {
                //删除最后的分号
                sp.delete(sp.length - 1, sp.length)
                tv.text = sp
            } else {
                tv.text = displaySp.toString()
            }
        } else tv.text = ""

        // setAdditionContent receives this order's additionList on every bind.
        val addTv = holder.getView(R.id.item_order_addition_tv) as TextView
        setAdditionContent(addTv,bean.additionList)

    }

}
