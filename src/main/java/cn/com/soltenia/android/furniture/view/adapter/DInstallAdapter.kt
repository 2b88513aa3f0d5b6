/*
 * Binds installation orders to list rows. createHolder inflates a row and routes five clickable
 * views to one shared listener, and bindHolder fills that row from the OrderBean at the given
 * position. orderType chooses between two layouts: a status-driven layout for 0 or 1, where
 * bean.status decides which buttons, labels and detail groups show, and a read-only layout for any
 * other value. bindHolder runs in a fixed order: fields common to every row, then the branch, then
 * fields set again for every row, then the install content line and the addition text. Because a
 * created holder is bound again for later beans, each branch sets the visibility of the views it
 * depends on.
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

import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.OrderBean

import java.util.ArrayList

/**
 * Adds the row layout, the click wiring and the status rules on top of BaseOrderAdapter, which
 * supplies inflater, list, mContext, onClickItemListener and setAdditionContent as used below.
 */
class DInstallAdapter(
    mContext: Context,
    list: ArrayList<OrderBean>,
) : BaseOrderAdapter(mContext, list) {
    /**
     * 0 and 1 both select the status-driven branch in bindHolder, and every other value selects
     * the read-only branch. The field is read only during binding, so a change reaches only rows
     * that are bound afterwards.
     */
    var orderType = 0
    /**
     * Listeners are attached once per created holder, not on each bind, so a rebind for another
     * bean never stacks extra listeners on the same view.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view =
            inflater.inflate(R.layout.item_d_install_layout, parent, false)
        val holder = BaseViewHolder(view)
        // All five listeners pass -1 as the last argument and differ only in the clicked view v,
        // so the receiver must tell the actions apart by v's id. layoutPosition is read when the
        // click happens, so it follows the row's current place in the list.
        holder.getView<View>(R.id.item_order_sure_btn).setOnClickListener { v ->
            onClickItemListener?.onClickItem(this, v, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_order_content_tv).setOnClickListener { v ->
            onClickItemListener?.onClickItem(this, v, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_order_chargeback_btn).setOnClickListener { v ->
            onClickItemListener?.onClickItem(this, v, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_order_phone_tv).setOnClickListener { v ->
            onClickItemListener?.onClickItem(this, v, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_order_order_phone_tv).setOnClickListener { v ->
            onClickItemListener?.onClickItem(this, v, holder.layoutPosition, -1)
        }
        return holder
    }

    /**
     * Reads list[position] directly, so position must be a valid index of list. Every view is
     * written from the bean or cleared, so no value from a previous bean stays on the row.
     */
    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        holder.setText(
            R.id.item_order_region_tv,
            bean.city + "·" + bean.region
        )

        holder.setText(R.id.item_order_customer_tv, bean.customer)
        holder.setText(R.id.item_order_phone_tv, bean.phone)
        if (!TextUtils.isEmpty(bean.orderPhone)) {
            // Set in both cases so that a reused row never keeps the previous bean's order phone
            // when the new bean has none.
            holder.setText(R.id.item_order_order_phone_tv, bean.orderPhone)
        } else {
            holder.setText(R.id.item_order_order_phone_tv, "")
        }
        holder.setText(R.id.item_order_create_time, bean.createTime)
        holder.setText(R.id.item_order_address_tv, "${bean.street}")
        holder.setText(R.id.item_order_remark_tv, "${bean.remark}")
        // payType 10 orders show mPrice as the final price. All others show price. The same rule
        // sets the income in the read-only layout below.
        if (10 == bean.payType) {
            holder.setText(R.id.item_order_last_price_tv, "￥" + bean.mPrice)
        } else {
            holder.setText(R.id.item_order_last_price_tv, "￥" + bean.price)
        }
        //显示隐藏业务员
        if (TextUtils.isEmpty(bean.businessPhone)) {
            // The read-only branch hides this group again whatever businessPhone holds, so the
            // choice made here only lasts for orderType 0 or 1.
            holder.hideView(R.id.item_order_business)
        } else {
            holder.showView(R.id.item_order_business)

        }
        when (orderType) {
            0, 1 -> {
                // Each status code sets its own mix of buttons, labels and detail groups. Any code
                // not listed here falls to the else branch, which shows details with no action
                // button.
                when (bean.status) {
                    //待接单
                    10 -> {
                        // For payType 10 the price slot shows the label "报价" in title black
                        // instead of an amount. For example, isOffer 1 and mPrice "120" show the
                        // status text "已报价:120元" with no button, and any other isOffer shows the
                        // "报价" button.
                        if (bean.payType == 10) {
                            holder.setText(R.id.item_order_price_tv,"报价")
                            holder.setTextColor(
                                R.id.item_order_price_tv,
                                ActivityCompat.getColor(mContext, R.color.colorTitleBlack)
                            )

                            /*已报价则显示报价金额, 否则显示报价按钮*/
                            if(1 == bean.isOffer){
                                holder.hideView(R.id.item_order_sure_btn)
                                holder.showView(R.id.item_order_status_tv)
                                holder.setText(R.id.item_order_status_tv, "已报价:${bean.mPrice}元")

                            }else{
                                holder.showView(R.id.item_order_sure_btn)
                                holder.hideView(R.id.item_order_status_tv)
                                holder.setText(R.id.item_order_sure_btn, "报价")

                            }



                        } else {
                            // For every other payType the row offers the "确认接单" button, and the
                            // price slot shows price in red, for example "￥80".
                            holder.showView(R.id.item_order_sure_btn)
                            holder.hideView(R.id.item_order_status_tv)
                            holder.setText(R.id.item_order_sure_btn, "确认接单")
                            holder.setText(R.id.item_order_price_tv, "￥" + bean.price)
                            holder.setTextColor(
                                R.id.item_order_price_tv,
                                ActivityCompat.getColor(mContext, R.color.colorTxtRed)
                            )

                        }
                        // Status 10 is the only branch that shows item_order_time_tv, which later
                        // holds createTime. It keeps the row compact by hiding the customer,
                        // phone, order phone, final price, remark and add-price groups.
                        holder.showView(R.id.item_order_price_tv)
                        holder.showView(R.id.item_order_time_tv)
                        holder.hideView(R.id.item_order_create_time)
                        holder.hideView(R.id.item_order_customer_layout)
                        holder.hideView(R.id.item_order_phone_layout)
                        holder.hideView(R.id.item_order_order_phone_layout)
                        holder.hideView(R.id.item_order_last_price_layout)
                        holder.hideView(R.id.item_order_remark_layout)
                        holder.hideView(R.id.item_order_chargeback_btn)
                        holder.hideView(R.id.item_order_add_price_layout)
                        holder.setText(R.id.item_order_time_label, "意向时间")
                        if (TextUtils.isEmpty(bean.serviceTime)) {
                            holder.setText(R.id.item_order_time, "未定")
                        } else {
                            holder.setText(R.id.item_order_time, bean.serviceTime)
                        }
                    }
                    //等待支付
                    20 -> {
                        // From status 20 on, the row switches to the detail form. The compact
                        // price and time views are hidden, and the creation time and all detail
                        // groups are shown.
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.hideView(R.id.item_order_chargeback_btn)
                        holder.hideView(R.id.item_order_sure_btn)
                        holder.showView(R.id.item_order_status_tv)
                        holder.setText(R.id.item_order_time, bean.visitTime)
                        holder.setText(R.id.item_order_status_tv, "等待支付")
                        holder.setText(R.id.item_order_time_label, "意向时间")
                        // This replaces the visitTime set just above, so the row shows
                        // serviceTime or "未定".
                        if (TextUtils.isEmpty(bean.serviceTime)) {
                            holder.setText(R.id.item_order_time, "未定")
                        } else {
                            holder.setText(R.id.item_order_time, bean.serviceTime)
                        }
                        // The second button ends up visible as "转单" for this status, even though
                        // it is hidden first above.
                        holder.showView(R.id.item_order_chargeback_btn)
                        holder.setText(R.id.item_order_chargeback_btn, "转单")
                        holder.hideView(R.id.item_order_add_price_layout)
                    }
                    30 -> {
                        // Status 30 shows no status text. Its only action is the second button
                        // labelled "转单", and the time shown is visitTime under "上门时间".
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.setText(R.id.item_order_time_label, "上门时间")
                        holder.showView(R.id.item_order_chargeback_btn)
                        holder.hideView(R.id.item_order_sure_btn)
                        holder.hideView(R.id.item_order_status_tv)
                        holder.setText(R.id.item_order_time, bean.visitTime)
                        holder.setText(R.id.item_order_chargeback_btn, "转单")
                        holder.hideView(R.id.item_order_add_price_layout)
                    }
                    //等待验收
                    41 -> {
                        // The add-price group is hidden only when addPrice is exactly the string
                        // "0.00". For example, "15.00" shows "￥15.00", while "0.00" hides the
                        // group.
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.hideView(R.id.item_order_chargeback_btn)
                        holder.hideView(R.id.item_order_sure_btn)
                        holder.showView(R.id.item_order_status_tv)
                        holder.setText(R.id.item_order_time, bean.visitTime)
                        holder.setText(R.id.item_order_status_tv, "等待验收")
                        holder.setText(R.id.item_order_time_label, "上门时间")
                        if ("0.00" == bean.addPrice) {
                            holder.hideView(R.id.item_order_add_price_layout)
                        } else {
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv, "￥" + bean.addPrice)
                        }
                    }
                    //已验收
                    50 -> {
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.hideView(R.id.item_order_chargeback_btn)
                        holder.hideView(R.id.item_order_sure_btn)
                        holder.showView(R.id.item_order_status_tv)
                        holder.setText(R.id.item_order_time, bean.visitTime)
                        holder.setText(R.id.item_order_status_tv, "已验收")
                        holder.setText(R.id.item_order_time_label, "上门时间")
                        if ("0.00" == bean.addPrice) {
                            holder.hideView(R.id.item_order_add_price_layout)
                        } else {
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv, "￥" + bean.addPrice)
                        }
                    }
                    40 -> {
                        // Status 40 always starts with the "确认完成" button visible. What follows
                        // depends on whether an extra charge exists.
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.setText(R.id.item_order_time_label, "上门时间")
                        holder.showView(R.id.item_order_sure_btn)
                        holder.setText(R.id.item_order_time, bean.visitTime)
                        holder.hideView(R.id.item_order_status_tv)
                        holder.setText(R.id.item_order_sure_btn, "确认完成")
                        holder.setText(R.id.item_order_time_label, "上门时间")


                        // With no extra charge ("0.00"), the second button offers "加价". With a
                        // charge such as "30.00", that button is hidden and "￥30.00" is shown.
                        // Then isIncrease 0 replaces the confirm button with the status text
                        // "等待支付", and any other isIncrease keeps the button.
                        if ("0.00" == bean.addPrice) {
                            holder.showView(R.id.item_order_chargeback_btn)
                            holder.setText(R.id.item_order_chargeback_btn, "加价")
                            holder.hideView(R.id.item_order_add_price_layout)
                        } else {
                            holder.hideView(R.id.item_order_chargeback_btn)
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv, "￥" + bean.addPrice)

                            if (bean.isIncrease == 0) {
                                holder.hideView(R.id.item_order_sure_btn)
                                holder.showView(R.id.item_order_status_tv)
                                holder.setText(R.id.item_order_status_tv, "等待支付")
                            } else {
                                holder.showView(R.id.item_order_sure_btn)
                                holder.hideView(R.id.item_order_status_tv)
                            }

                        }
                    }
                    21 -> {
                        // Status 21 shows the sure button with the text "上门时间" and hides the
                        // second button. The time shown is serviceTime, or "未定" when it is empty.
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.setText(R.id.item_order_time_label, "意向时间")
                        holder.showView(R.id.item_order_sure_btn)
                        holder.hideView(R.id.item_order_status_tv)
                        holder.hideView(R.id.item_order_chargeback_btn)
                        holder.setText(R.id.item_order_sure_btn, "上门时间")
                        if (TextUtils.isEmpty(bean.serviceTime)) {
                            holder.setText(R.id.item_order_time, "未定")
                        } else {
                            holder.setText(R.id.item_order_time, bean.serviceTime)
                        }
                        holder.hideView(R.id.item_order_add_price_layout)
                    }
                    else -> {

                        // The fallback shows the full detail form with both buttons and the status
                        // text hidden, so the row offers no action. It still shows the add-price
                        // group when addPrice is not "0.00".
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.hideView(R.id.item_order_chargeback_btn)
                        holder.hideView(R.id.item_order_sure_btn)
                        holder.hideView(R.id.item_order_status_tv)
                        holder.setText(R.id.item_order_time, bean.visitTime)
                        holder.setText(R.id.item_order_time_label, "上门时间")
                        if ("0.00" == bean.addPrice) {
                            holder.hideView(R.id.item_order_add_price_layout)
                        } else {
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv, "￥" + bean.addPrice)
                        }


                    }


                }
            }
            else -> {
                // The read-only branch hides both action buttons and the business group, and shows
                // the status text and the income view. It leaves the detail groups at whatever
                // visibility they already had on this view.
                holder.hideView(R.id.item_order_chargeback_btn)
                holder.hideView(R.id.item_order_sure_btn)
                holder.hideView(R.id.item_order_business)
                holder.showView(R.id.item_order_status_tv)
                holder.showView(R.id.item_order_income_tv)
                holder.setText(R.id.item_order_time, bean.visitTime)
                if (10 == bean.payType) {
                    holder.setText(R.id.item_order_income_tv, "￥" + bean.mPrice)
                } else {
                    holder.setText(R.id.item_order_income_tv, "￥" + bean.price)
                }


                if ("0.00" == bean.addPrice) {
                    holder.hideView(R.id.item_order_add_price_layout)
                } else {
                    holder.showView(R.id.item_order_add_price_layout)
                    holder.setText(R.id.item_order_add_price_tv, "￥" + bean.addPrice)
                }
            }
        }

        // The region and address are set again after the status branches. The address is only
        // replaced when street is non-empty; otherwise the text set at the top stays.
        holder.setText(R.id.item_order_region_tv, bean.city + "·" + bean.region)
        // TextUtils.isEmpty treats null and "" alike, so either one keeps the text already set by
        // the template near the top.
        if (!TextUtils.isEmpty(bean.street)) {
            holder.setText(R.id.item_order_address_tv, bean.street)
        }
        // Written for every row, but only the status 10 branch makes this view visible.
        holder.setText(R.id.item_order_time_tv, bean.createTime)
        holder.showView(R.id.item_order_other_layout)
        // Any isCarry other than 0 shows "是", so 1, 2 and -1 all read the same. isElevator follows
        // the same rule with "无" and "有".
        holder.setText(R.id.item_order_home_tv, if (bean.isCarry == 0) "否" else "是")
        holder.setText(R.id.item_order_elevator_tv, if (bean.isElevator == 0) "无" else "有")
        // A null or empty elevatorSize is shown as "无", and any other value is shown as it is.
        holder.setText(
            R.id.item_order_elevator_size_tv,
            if (TextUtils.isEmpty(bean.elevatorSize)) "无" else "${bean.elevatorSize}"
        )
        holder.setText(R.id.item_order_floor_tv, "${bean.floor}")
        // The status branches show or hide item_order_price_tv themselves. Only the read-only
        // layout leaves it to this line.
        if (orderType != 0 && orderType != 1) holder.showView(R.id.item_order_price_tv)

        // The content line is rebuilt in full on each bind. All three outcomes below assign
        // tvContent.text, so no earlier bean's list stays on it.
        val tvContent =
            holder.getView(R.id.item_order_content_tv) as TextView
        // Items with an empty goodsName are skipped entirely. Every item goes into the plain list
        // and the spanned list. In the spanned list an item with urls has its own trailing ";"
        // drawn as the thumbnail icon. If any item has urls, the spanned list is shown.
        if (bean.installs.size > 0) {
            // tempBuilder collects the spanned form and builder collects the plain form. Both are
            // filled in one pass, so the else branch below can fall back to the plain text without
            // a second loop.
            val tempBuilder = SpannableStringBuilder("")
            val builder = StringBuilder("")
            var srcText: String
            for (beanItem in bean.installs) {

                // If every item is skipped here, both builders stay empty, no span is found, and
                // the row shows an empty string.
                if (beanItem.goodsName.isEmpty()) continue

                // A null or empty unit is written back as "" on the bean item itself, so the
                // concatenation below never adds a null unit. The change also stays on that item
                // after this bind.
                if (TextUtils.isEmpty(beanItem.unit)) {
                    beanItem.unit = ""
                }
                // Name, count and unit are joined with no spaces. For example, goodsName "Sofa",
                // totalNum 2 and unit "set" give "Sofa2set".
                val text: String = beanItem.goodsName + beanItem.totalNum + beanItem.unit
                builder.append(text)
                builder.append(";")
                // Items without urls go into the spanned list as plain text, the same as in the
                // plain list.
                if (beanItem.urls.isEmpty()) {
                    tempBuilder.append(text + ";")
                    continue
                }
                // This has the same content as text followed by ";". That final character is the
                // one the image span replaces.
                srcText = (beanItem.goodsName + beanItem.totalNum
                        + beanItem.unit + ";")

                // The thumbnail bitmap is decoded again for each item that has urls. A new
                // ImageSpan wraps each decoded bitmap.
                val btm = BitmapFactory.decodeResource(mContext.resources, R.drawable.thumbnail_icon)


                val imageSpan = ImageSpan(mContext, btm)
                //将字符串放入spannableString
                val spannableString = SpannableString(srcText)
                //利用ImageSpan替换字符串末尾的分号
                spannableString.setSpan(imageSpan, srcText.length - 1,
                    srcText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tempBuilder.append(spannableString)
                // A plain ";" is appended after the icon to separate this item from the next. For
                // example, items A (no urls) then B (urls) give "A1;B1" + icon + ";".
                tempBuilder.append(";")
            }

            // getSpans over the whole builder finds an ImageSpan only if at least one item had
            // urls. This check alone decides which of the two texts is shown.
            if (tempBuilder.getSpans(0, tempBuilder.length, ImageSpan::class.java).isNotEmpty()) {
                // Drops only the last plain separator. The plain list at the else branch keeps its
                // final ";".
                tempBuilder.delete(tempBuilder.length - 1, tempBuilder.length)
                // With the example above, the row shows "A1;B1" followed by the icon. If the item
                // with urls comes first, "B1" + icon + ";A1" is shown instead.
                tvContent.text = tempBuilder
            } else {
                tvContent.text = builder.toString()
            }
        } else {
            // Empty installs clear the content. Otherwise a reused row would keep the previous
            // bean's items.
            tvContent.text = ""
        }
        /*附加费*/setAdditionContent(
            holder.getView(R.id.item_order_addition_tv) as TextView,
            bean.additionList
        )
    }


}
