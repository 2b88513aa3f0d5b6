/*
 * Shows order records as transport rows in a list. createHolder inflates one row layout and sends
 * taps on five of its views to the shared item-click callback. bindHolder then fills a holder for
 * one OrderBean in two passes. First it picks which views are shown and what the labels say, based
 * on the outside-set orderType and, for types 0 and 1, on bean.status and bean.payType. Then it
 * writes the fields every row shares, and builds the goods text, adding a thumbnail icon after
 * each item that has package pictures. getItemViewType marks the slot after the last item as the
 * loading row.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.view.View
import android.content.Context
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.widget.TextView

import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.OrderBean

import java.util.ArrayList

/**
 * The constructor passes the context and the order list to BaseOrderAdapter. The list, inflater,
 * mContext and onClickItemListener used below are not declared in this class, so they come from
 * that base.
 */
class TransportAdapter(mContext: Context, list: ArrayList<OrderBean>) : BaseOrderAdapter(mContext, list) {

    /**
     * Chooses the layout in bindHolder. With 0 or 1 each row follows its own bean.status; any
     * other value gives one fixed layout. Rows already bound keep their old look until they are
     * bound again, so set this before binding.
     */
    var orderType: Int = 0

    /**
     * Each listener is attached once per holder, not on every bind. The position is read when the
     * tap happens, so a recycled holder reports the row it currently shows.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = inflater.inflate(R.layout.item_transport_layout, parent, false)
        val holder = BaseViewHolder(view)
        // All five listeners make the same call with -1 as the last argument. The receiver can
        // only tell the actions apart by the clicked view passed as it, so a new clickable view
        // needs its own listener here.
        holder.getView<View>(R.id.item_transport_btn).setOnClickListener {
            onClickItemListener?.onClickItem(this@TransportAdapter, it, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_transport_sender_content_tv).setOnClickListener {
            onClickItemListener?.onClickItem(this@TransportAdapter, it, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_transport_chargeback_btn).setOnClickListener {
            onClickItemListener?.onClickItem(this@TransportAdapter, it, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_transport_phone_tv).setOnClickListener {
            onClickItemListener?.onClickItem(this@TransportAdapter, it, holder.layoutPosition, -1)
        }
        holder.getView<View>(R.id.item_order_order_phone_tv).setOnClickListener {
            onClickItemListener?.onClickItem(this@TransportAdapter, it, holder.layoutPosition, -1)
        }
        return holder
    }

    /**
     * A reused holder keeps the visibility and text the previous row left behind. That is why the
     * branches below hide or show each view they care about instead of relying on the layout
     * defaults.
     */
    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val bean = list[position]
        // The status codes below are plain integers taken from the bean. A status not listed falls
        // into the inner else, which looks like statuses 40 and 50 but shows no status text.
        when (orderType) {
            0, 1 -> {
                when (bean.status) {
                    // Status 10 is the only branch that sets the price label to its quote text and
                    // writes the region inside the branch. Its button text depends on payType and
                    // on whether an offer already exists.
                    10 -> {
                        holder.setText(R.id.item_transport_price_label, "报价")
                        holder.showView(R.id.item_transport_price_label)
                        holder.setText(R.id.item_transport_region_tv, bean.city + "·" + bean.region)
                        // For payType 10 the row is in quote mode. If isOffer is exactly 1, the
                        // button is hidden and the status text shows the offered mPrice, e.g.
                        // mPrice 120 gives the text ending in "120元". Otherwise the button asks
                        // for a quote, and the price view is blanked in both cases.
                        if (bean.payType == 10) {
                            if (1 == bean.isOffer) {
                                holder.hideView(R.id.item_transport_btn)
                                holder.showView(R.id.item_transport_status_tv)
                                holder.setText(R.id.item_transport_status_tv, "已报价:${bean.mPrice}元")
                            } else {
                                holder.showView(R.id.item_transport_btn)
                                holder.hideView(R.id.item_transport_status_tv)
                                holder.setText(R.id.item_transport_btn, "报价")
                            }
                            holder.setText(R.id.item_transport_price_tv, "")
                        } else {
                            holder.showView(R.id.item_transport_btn)
                            holder.hideView(R.id.item_transport_status_tv)
                            holder.setText(R.id.item_transport_btn, "确认接单")
                            holder.setText(R.id.item_transport_price_tv, "￥${bean.price}")
                        }
                        holder.showView(R.id.item_transport_price_tv)
                        holder.showView(R.id.item_transport_time_tv)
                        holder.hideView(R.id.item_transport_create_time)
                        holder.hideView(R.id.item_transport_last_price_layout)
                        holder.hideView(R.id.item_transport_customer_layout)
                        holder.hideView(R.id.item_transport_phone_layout)
                        holder.hideView(R.id.item_order_order_phone_layout)
                        holder.hideView(R.id.item_transport_chargeback_btn)
                        holder.hideView(R.id.item_order_add_price_layout)
                        holder.setText(R.id.item_transport_receiver_time_label, "意向时间")
                        // TextUtils.isEmpty is true for both null and the empty string, so an
                        // unset service time shows the placeholder text instead of nothing.
                        if (TextUtils.isEmpty(bean.serviceTime)) {
                            holder.setText(R.id.item_transport_receiver_time_tv, "未定")
                        } else {
                            holder.setText(R.id.item_transport_receiver_time_tv, bean.serviceTime)
                        }
                    }
                    // Status 30 looks like status 10 without the quote path. It always offers the
                    // accept button and shows the fixed price under its own label.
                    30 -> {
                        holder.showView(R.id.item_transport_btn)
                        holder.hideView(R.id.item_transport_status_tv)
                        holder.setText(R.id.item_transport_btn, "确认接单")
                        holder.setText(R.id.item_transport_price_label, "一口价：")
                        holder.showView(R.id.item_transport_price_tv)
                        holder.setText(R.id.item_transport_price_tv, "￥${bean.price}")
                        holder.showView(R.id.item_transport_price_label)
                        holder.hideView(R.id.item_transport_last_price_layout)
                        holder.hideView(R.id.item_transport_create_time)
                        holder.showView(R.id.item_transport_time_tv)
                        holder.hideView(R.id.item_transport_customer_layout)
                        holder.hideView(R.id.item_transport_phone_layout)
                        holder.hideView(R.id.item_order_order_phone_layout)
                        holder.hideView(R.id.item_transport_chargeback_btn)
                        holder.hideView(R.id.item_transport_status_tv)
                        holder.hideView(R.id.item_order_add_price_layout)
                        holder.setText(R.id.item_transport_receiver_time_label, "意向时间")
                        if (TextUtils.isEmpty(bean.serviceTime)) {
                            holder.setText(R.id.item_transport_receiver_time_tv, "未定")
                        } else {
                            holder.setText(R.id.item_transport_receiver_time_tv, bean.serviceTime)
                        }
                    }
                    // Status 31 shows the customer details and both phone rows. It reuses the
                    // chargeback button with a different label and the main button with a
                    // delivery-time label.
                    31 -> {
                        holder.showView(R.id.item_transport_create_time)
                        holder.hideView(R.id.item_transport_time_tv)
                        holder.hideView(R.id.item_transport_price_label)
                        holder.showView(R.id.item_transport_last_price_layout)
                        holder.setText(R.id.item_transport_receiver_time_label, "意向时间")
                        holder.showView(R.id.item_transport_customer_layout)
                        holder.showView(R.id.item_transport_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_transport_chargeback_btn)
                        holder.setText(R.id.item_transport_chargeback_btn, "转单")
                        holder.hideView(R.id.item_transport_status_tv)
                        holder.showView(R.id.item_transport_btn)
                        holder.setText(R.id.item_transport_btn, "送达时间")
                        if (TextUtils.isEmpty(bean.serviceTime)) {
                            holder.setText(R.id.item_transport_receiver_time_tv, "未定")
                        } else {
                            holder.setText(R.id.item_transport_receiver_time_tv, bean.serviceTime)
                        }
                        holder.hideView(R.id.item_order_add_price_layout)
                    }
                    // Status 20 shows customer details and a waiting-for-payment status text
                    // instead of the main button. The receiver time ends as serviceTime or the
                    // placeholder.
                    20 -> {
                        holder.hideView(R.id.item_transport_price_tv)
                        holder.hideView(R.id.item_transport_time_tv)
                        holder.showView(R.id.item_transport_create_time)
                        holder.showView(R.id.item_transport_last_price_layout)
                        holder.showView(R.id.item_transport_customer_layout)
                        holder.showView(R.id.item_transport_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.hideView(R.id.item_transport_chargeback_btn)
                        holder.hideView(R.id.item_transport_btn)
                        holder.showView(R.id.item_transport_status_tv)
                        holder.setText(R.id.item_transport_receiver_time_tv, bean.visitTime)
                        holder.setText(R.id.item_transport_status_tv, "等待支付")
                        holder.setText(R.id.item_transport_receiver_time_label, "意向时间")
                        if (TextUtils.isEmpty(bean.serviceTime)) {
                            holder.setText(R.id.item_transport_receiver_time_tv, "未定")
                        } else {
                            holder.setText(R.id.item_transport_receiver_time_tv, bean.serviceTime)
                        }
                        holder.showView(R.id.item_transport_chargeback_btn)
                        holder.setText(R.id.item_transport_chargeback_btn, "转单")
                        holder.hideView(R.id.item_order_add_price_layout)
                    }
                    // Status 21 shows customer details, hides the chargeback button and labels the
                    // main button for the visit time.
                    21 -> {
                        holder.hideView(R.id.item_transport_price_tv)
                        holder.hideView(R.id.item_transport_time_tv)
                        holder.showView(R.id.item_transport_create_time)
                        holder.showView(R.id.item_transport_last_price_layout)
                        holder.showView(R.id.item_transport_customer_layout)
                        holder.showView(R.id.item_transport_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.setText(R.id.item_transport_receiver_time_label, "意向时间")
                        holder.showView(R.id.item_transport_btn)
                        holder.hideView(R.id.item_transport_status_tv)
                        holder.hideView(R.id.item_transport_chargeback_btn)
                        holder.setText(R.id.item_transport_btn, "上门时间")
                        if (TextUtils.isEmpty(bean.serviceTime)) {
                            holder.setText(R.id.item_transport_receiver_time_tv, "未定")
                        } else {
                            holder.setText(R.id.item_transport_receiver_time_tv, bean.serviceTime)
                        }
                        holder.hideView(R.id.item_order_add_price_layout)
                    }
                    // Statuses 40 and 50 differ only in the status text they show. Both switch the
                    // time label to the delivery wording and show visitTime.
                    40 -> {
                        holder.showView(R.id.item_transport_create_time)
                        holder.hideView(R.id.item_transport_time_tv)
                        holder.hideView(R.id.item_transport_price_label)
                        holder.showView(R.id.item_transport_last_price_layout)
                        holder.showView(R.id.item_transport_customer_layout)
                        holder.showView(R.id.item_transport_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.setText(R.id.item_transport_receiver_time_label, "送达时间")
                        holder.hideView(R.id.item_transport_chargeback_btn)
                        holder.hideView(R.id.item_transport_btn)
                        holder.showView(R.id.item_transport_status_tv)
                        holder.setText(R.id.item_transport_status_tv, "等待验收")
                        holder.setText(R.id.item_transport_receiver_time_tv, bean.visitTime)
                        // The extra charge is hidden only when addPrice equals the exact string
                        // "0.00". "0", "0.0" or a null value would show the layout. For example,
                        // "15.00" displays "￥15.00".
                        if ("0.00" == bean.addPrice) {
                            holder.hideView(R.id.item_order_add_price_layout)
                        } else {
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv, "￥${bean.addPrice}")
                        }
                    }
                    // Same layout as status 40, with the received-goods status text instead.
                    50 -> {
                        holder.showView(R.id.item_transport_create_time)
                        holder.hideView(R.id.item_transport_time_tv)
                        holder.hideView(R.id.item_transport_price_label)
                        holder.showView(R.id.item_transport_last_price_layout)
                        holder.showView(R.id.item_transport_customer_layout)
                        holder.showView(R.id.item_transport_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.setText(R.id.item_transport_receiver_time_label, "送达时间")
                        holder.hideView(R.id.item_transport_chargeback_btn)
                        holder.hideView(R.id.item_transport_btn)
                        holder.showView(R.id.item_transport_status_tv)
                        holder.setText(R.id.item_transport_status_tv, "已收货")
                        holder.setText(R.id.item_transport_receiver_time_tv, bean.visitTime)
                        if ("0.00" == bean.addPrice) {
                            holder.hideView(R.id.item_order_add_price_layout)
                        } else {
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv, "￥${bean.addPrice}")
                        }
                    }
                    else -> {
                        // Fallback for status codes not matched above: the delivery layout with no
                        // status text and no buttons.
                        holder.showView(R.id.item_transport_create_time)
                        holder.hideView(R.id.item_transport_time_tv)
                        holder.hideView(R.id.item_transport_price_label)
                        holder.showView(R.id.item_transport_last_price_layout)
                        holder.showView(R.id.item_transport_customer_layout)
                        holder.showView(R.id.item_transport_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.setText(R.id.item_transport_receiver_time_label, "送达时间")
                        holder.hideView(R.id.item_transport_chargeback_btn)
                        holder.hideView(R.id.item_transport_btn)
                        holder.hideView(R.id.item_transport_status_tv)
                        holder.setText(R.id.item_transport_receiver_time_tv, bean.visitTime)
                        if ("0.00" == bean.addPrice) {
                            holder.hideView(R.id.item_order_add_price_layout)
                        } else {
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv, "￥${bean.addPrice}")
                        }
                    }
                }
            }
            else -> {
                // Used for any orderType other than 0 or 1, no matter the status. It gives a fixed
                // delivery-style row whose buttons are hidden.
                holder.showView(R.id.item_transport_create_time)
                holder.hideView(R.id.item_transport_time_tv)
                holder.hideView(R.id.item_transport_price_label)
                holder.setText(R.id.item_transport_receiver_time_label, "送达时间")
                holder.showView(R.id.item_transport_customer_layout)
                holder.showView(R.id.item_transport_phone_layout)
                holder.showView(R.id.item_order_order_phone_layout)
                holder.hideView(R.id.item_transport_chargeback_btn)
                holder.hideView(R.id.item_transport_btn)
                holder.setText(R.id.item_transport_btn, "上门时间")
                holder.setText(R.id.item_transport_receiver_time_tv, bean.visitTime)
                if ("0.00" == bean.addPrice) {
                    holder.hideView(R.id.item_order_add_price_layout)
                } else {
                    holder.showView(R.id.item_order_add_price_layout)
                    holder.setText(R.id.item_order_add_price_tv, "￥${bean.addPrice}")
                }
            }
        }
        // This runs after every branch. The final-price view shows mPrice for payType 10 and price
        // for any other payType, e.g. payType 10 with mPrice 95 gives "￥95".
        if (10 == bean.payType) {
            holder.setText(R.id.item_transport_last_price_tv, "￥${bean.mPrice}")
        } else {
            holder.setText(R.id.item_transport_last_price_tv, "￥${bean.price}")
        }
        // The status 10 branch sets the region too; every other row gets it only here.
        holder.setText(R.id.item_transport_region_tv, bean.city + "·" + bean.region)
        // Both time views get createTime. The branches above decide which of the two is visible
        // for this row.
        holder.setText(R.id.item_transport_time_tv, bean.createTime)
        holder.setText(R.id.item_transport_create_time, bean.createTime)
        holder.setText(R.id.item_transport_customer_tv, bean.customer)
        holder.setText(R.id.item_transport_phone_tv, bean.phone)
        // The order phone is blanked when empty, so a recycled row never keeps the previous
        // order's number.
        if (!TextUtils.isEmpty(bean.orderPhone)){
            holder.setText(R.id.item_order_order_phone_tv,bean.orderPhone)
        } else {
            holder.setText(R.id.item_order_order_phone_tv, "")
        }
        holder.setText(R.id.item_transport_distance_tv, java.lang.String.valueOf(bean.distance))
        // Sender and receiver addresses are joined with no separator, e.g. city, region and street
        // run straight together.
        holder.setText(R.id.item_transport_sender_address_tv, "${bean.senderCity}${bean.senderRegion}${bean.senderStreet}")
        holder.setText(R.id.item_transport_receiver_address_tv, "${bean.city}${bean.region}${bean.street}")
        // Only 0 maps to the first label; any other value, not only 1, maps to the second. The
        // same holds for isCargo and isElevator.
        holder.setText(R.id.item_transport_entrucking_tv, if (bean.isEntrucking == 0) "否" else "是")
        holder.setText(R.id.item_transport_cargo_tv, if (bean.isCargo == 0) "否" else "是")
        holder.setText(R.id.item_transport_elevator_tv, if (bean.isElevator == 0) "无" else "有")
        // A null or empty elevatorSize shows the placeholder; any other value is shown as its
        // text.
        holder.setText(R.id.item_order_elevator_size_tv, if (TextUtils.isEmpty(bean.elevatorSize)) "无" else java.lang.String.valueOf(bean.elevatorSize))
        holder.setText(R.id.item_transport_floor_tv, java.lang.String.valueOf(bean.floor))
        holder.setText(R.id.item_transport_remark_tv, java.lang.String.valueOf(bean.remark))

        // The cast throws ClassCastException if this id is ever bound to a view that is not a
        // TextView.
        val senderContentTv = holder.getView(R.id.item_transport_sender_content_tv) as TextView
        // Two texts are built in one pass. nameAndNumBuilder is plain and spannable can carry
        // icons, while names gathers only goods names for the name view.
        if (bean.installs.size > 0) {
            val names = StringBuilder("")
            var spannable = SpannableStringBuilder("")
            val nameAndNumBuilder = StringBuilder("")
            for (install in bean.installs) {
                names.append(install.goodsName)
                names.append(",")
                // TextUtils.isEmpty covers null too. The empty unit is written back into the
                // install object itself, so the change stays in the list's data after this bind.
                if(TextUtils.isEmpty(install.unit)){
                    install.unit = ""
                }
                // Each entry is name, package count and unit joined directly. For example, name
                // "Sofa", count 2 and an empty unit give "Sofa2;".
                nameAndNumBuilder.append(install.goodsName + install.packageNum + install.unit)
                nameAndNumBuilder.append(";")
                // Items without package pictures still go into spannable as plain text, so
                // spannable keeps every item in list order, not only pictured ones.
                if (install.packageUrls.isEmpty()) {
                    spannable.append(install.goodsName + install.packageNum + install.unit + ";")
                    continue
                }
                // The trailing ";" is replaced by a thumbnail icon for items that have package pictures
                val itemText = install.goodsName + install.packageNum + install.unit + ";"
                // The icon bitmap is decoded again for each pictured item on each bind, and every
                // ImageSpan gets its own instance.
                val bmp = BitmapFactory.decodeResource(mContext.resources, R.drawable.thumbnail_icon)
                val span = ImageSpan(mContext, bmp)
                val ss = SpannableString(itemText)
                // The span covers only the last character of itemText, the ";", so the icon replaces
                // that separator. The text before it stays plain, and the icon then marks the end
                // of that item.
                ss.setSpan(span, itemText.length - 1, itemText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.append(ss)
                // A pictured item ends with the icon over its own ";" followed by a real ";".
                // Plain items end with ";" as well, so spannable always ends in exactly one plain
                // ";".
                spannable.append(";")
            }
            // Once at least one item has package pictures, this text is shown, with an icon after
            // each pictured item. The plain fallback is used when no item has pictures.
            if (spannable.getSpans(0, spannable.length, ImageSpan::class.java).isNotEmpty()) {
                // Removes that final plain separator. For example, a pictured "Sofa2" then a plain
                // "Bed1" give "Sofa2[icon];Bed1;", which becomes "Sofa2[icon];Bed1". delete
                // changes the builder in place and returns it.
                spannable = spannable.delete(spannable.length - 1, spannable.length)
                senderContentTv.text = spannable
            } else {
                // The fallback text keeps its trailing ";", e.g. "Sofa2;Bed1;".
                senderContentTv.text = nameAndNumBuilder.toString()
            }
            // names ends with a comma because the list is not empty, so this drops that comma.
            // With a single item whose name is empty, names goes from "," to empty and the
            // placeholder is shown.
            names.deleteCharAt(names.length - 1)
            if (names.isNotEmpty()) {
                holder.setText(R.id.item_transport_goods_name_tv, names.toString())
            } else {
                holder.setText(R.id.item_transport_goods_name_tv, "无")
            }

        } else {
            // Both goods views are reset when the order has no installs, so a recycled row shows
            // no leftover items.
            senderContentTv.text = ""
            holder.setText(R.id.item_transport_goods_name_tv, "无")
        }

        val addition = holder.getView(R.id.item_order_addition_tv) as TextView
        setAdditionContent(addition, bean.additionList)

    }

    /**
     * Only the position one past the last list item gets ITEM_TYPE_LOAD; every data row is
     * ITEM_TYPE_NORMAL. createHolder ignores viewType and always inflates the transport row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == list.size) {
            ITEM_TYPE_LOAD
        } else {
            ITEM_TYPE_NORMAL
        }
    }
}
