/*
 * Turns a list of OrderBean records into item views for an order list, on top of BaseOrderAdapter.
 * createHolder inflates item_p_install_layout once per holder and routes clicks on five child
 * views to onClickItemListener. bindHolder then fills the shared fields and picks which views are
 * visible, first by orderType and then by data.status. Next it builds the install-content text,
 * with a thumbnail icon for items that have urls, and finally judgeReturnOrPInstall sets labels by
 * childTypeId. A holder is bound again for other positions, so each branch sets visibility with
 * explicit showView and hideView calls instead of relying on the layout's defaults.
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

import androidx.core.app.ActivityCompat

import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.OrderBean

/**
 * The list and context go straight to BaseOrderAdapter, and the list is read there by position in
 * bindHolder. orderType is the only state this class adds, and it changes how every row is bound.
 */
class PInstallAdapter(mContext: Context, list: ArrayList<OrderBean>) : BaseOrderAdapter(mContext, list) {

    /**
     * The value 0 or 1 sends bindHolder through the per-status branches, and any other value uses
     * the income display. It is read only while a row is bound, so rows already on screen keep
     * their old look until they are bound again.
     */
    var orderType: Int = 0

    /**
     * Listeners are attached once, when the holder is created, not on each bind. Each one reads
     * layoutPosition at click time, so a recycled holder reports its current row. All five pass -1
     * as the last argument, so the receiver can tell them apart only by the clicked view. When
     * onClickItemListener is null, the safe call makes a click do nothing.
     */
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(inflater.inflate(R.layout.item_p_install_layout, parent, false)).apply {
                getView<View>(R.id.item_order_sure_btn).setOnClickListener {
                    onClickItemListener?.onClickItem(this@PInstallAdapter, it, layoutPosition, -1)
                }
                getView<View>(R.id.item_order_content_tv).setOnClickListener {
                    onClickItemListener?.onClickItem(this@PInstallAdapter, it, layoutPosition, -1)
                }
                getView<View>(R.id.item_order_chargeback_btn).setOnClickListener {
                    onClickItemListener?.onClickItem(this@PInstallAdapter, it, layoutPosition, -1)
                }
                getView<View>(R.id.item_order_phone_tv).setOnClickListener {
                    onClickItemListener?.onClickItem(this@PInstallAdapter, it, layoutPosition, -1)
                }
                getView<View>(R.id.item_order_order_phone_tv).setOnClickListener {
                    onClickItemListener?.onClickItem(this@PInstallAdapter, it, layoutPosition, -1)
                }
            }


    /**
     * Binding runs in a fixed order: shared text fields, then the visibility and labels chosen by
     * orderType and status, then a few overrides, then the install content, the addition text and
     * the labels picked by childTypeId. Later writes win, so moving a step can change what a row
     * shows.
     */
    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        val data = list[position]
        // In Kotlin a string template prints a null field as the text "null". This applies to
        // every "${...}" value in this method.
        holder.setText(R.id.item_order_region_tv, "${data.city}·${data.region}")
        // TextUtils.isEmpty is true for both null and "", so a missing toName hides the type tag.
        if (TextUtils.isEmpty(data.toName)) {
            holder.hideView(R.id.item_order_type_tv)
        } else {
            holder.showView(R.id.item_order_type_tv)
            holder.setText(R.id.item_order_type_tv, "${data.toName}")
        }
        // The sender city, region and street are joined with no separator.
        holder.setText(R.id.item_order_goods_address_tv, "${data.senderCity}${data.senderRegion}${data.senderStreet}")
        holder.setText(R.id.item_order_goods_count_tv, "${data.packageCount}")
        holder.setText(R.id.item_order_create_time, data.createTime)
        holder.setText(R.id.item_order_address_tv, "${data.street}")
        holder.setText(R.id.item_order_remark_tv, "${data.remark}")
        // The last-price field shows mPrice when payType is 10 and price for any other payType.
        // The income field in the else branch below uses the same rule.
        if (data.payType == 10) {
            holder.setText(R.id.item_order_last_price_tv, "￥" + data.mPrice)
        } else {
            holder.setText(R.id.item_order_last_price_tv, "￥" + data.price)
        }



        // The business view is shown only when businessPhone has text. In the income display, the
        // else branch later hides it whatever the phone holds.
        if (TextUtils.isEmpty(data.businessPhone)) {
            holder.hideView(R.id.item_order_business)
        } else {
            holder.showView(R.id.item_order_business)
        }

        when {
            // Each status branch below sets its own price_tv visibility, its time label, and the
            // state of the sure button, the chargeback button and the status text.
            orderType == 0 || orderType == 1 -> {
                when (data.status) {
                    // Status 10 is the only branch that shows the price and time_tv views and
                    // hides the create time and the detail layouts.
                    10 -> {
                        // With payType 10, price_tv shows the word "报价" in black instead of an
                        // amount, and isOffer decides between the sure button and the status text.
                        // Any other payType shows "确认接单" on the sure button and the price in red.
                        if(data.payType == 10){
                            holder.setText(R.id.item_order_price_tv,"报价")
                            holder.setTextColor(R.id.item_order_price_tv, ActivityCompat.getColor(mContext, R.color.colorTitleBlack))
                            //0:未报价  1：已报价
                            if(1 == data.isOffer){
                                holder.hideView(R.id.item_order_sure_btn)
                                holder.showView(R.id.item_order_status_tv)
                                holder.setText(R.id.item_order_status_tv,"已报价:${data.mPrice}元")
                            }else{
                                holder.showView(R.id.item_order_sure_btn)
                                holder.hideView(R.id.item_order_status_tv)
                                holder.setText(R.id.item_order_sure_btn,"报价")
                            }
                        }else{
                            holder.showView(R.id.item_order_sure_btn)
                            holder.hideView(R.id.item_order_status_tv)
                            holder.setText(R.id.item_order_sure_btn, "确认接单")
                            // 非报价单 才设置价格
                            holder.setText(R.id.item_order_price_tv, "￥" + data.price)
                            holder.setTextColor(R.id.item_order_price_tv, ActivityCompat.getColor(mContext, R.color.colorTxtRed))
                        }
                        // These calls run for both payType cases of status 10, after the inner if
                        // has set the button and status-text visibility.
                        holder.showView(R.id.item_order_price_tv)
                        holder.showView(R.id.item_order_time_tv)
                        holder.hideView(R.id.item_order_create_time)
                        holder.hideView(R.id.item_order_logistics_layout)
                        holder.hideView(R.id.item_order_logistics_number_layout)
                        holder.hideView(R.id.item_order_customer_layout)
                        holder.hideView(R.id.item_order_phone_layout)
                        holder.hideView(R.id.item_order_order_phone_layout)
                        holder.hideView(R.id.item_order_last_price_layout)
                        holder.hideView(R.id.item_order_remark_layout)
                        holder.hideView(R.id.item_order_chargeback_btn)
                        holder.hideView(R.id.item_order_add_price_layout)
                        holder.setText(R.id.item_order_time_label,"意向时间")
                        // A null or empty serviceTime shows "未定". Statuses 21 and 20 use the same
                        // rule.
                        if (TextUtils.isEmpty(data.serviceTime)) {
                            holder.setText(R.id.item_order_time, "未定")
                        } else {
                            holder.setText(R.id.item_order_time, data.serviceTime)
                        }
                    }
                    // The chargeback button is relabelled "转单". A null or empty videoPicturesUrl
                    // shows the sure button as "验货情况", and any other value swaps it for the status
                    // text "等待验货".
                    30 -> {
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.setText(R.id.item_order_time_label,"上门时间")
                        holder.showView(R.id.item_order_chargeback_btn)
                        holder.setText(R.id.item_order_chargeback_btn, "转单")
                        holder.setText(R.id.item_order_time, data.visitTime)
                        holder.hideView(R.id.item_order_add_price_layout)
                        if (data.videoPicturesUrl.isNullOrEmpty()) {
                            holder.showView(R.id.item_order_sure_btn)
                            holder.hideView(R.id.item_order_status_tv)
                            holder.setText(R.id.item_order_sure_btn, "验货情况")
                        } else {
                            holder.hideView(R.id.item_order_sure_btn)
                            holder.showView(R.id.item_order_status_tv)
                            holder.setText(R.id.item_order_status_tv, "等待验货")
                        }
                    }
                    //已验收
                    50 -> {
                        // Status 50 shows no buttons, only the fixed status text "已验收", and the
                        // detail layouts stay visible.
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
                        holder.setText(R.id.item_order_time, data.visitTime)
                        holder.setText(R.id.item_order_status_tv, "已验收")
                        holder.setText(R.id.item_order_time_label,"上门时间")
                        // The add-price row is hidden only when addPrice equals the exact string
                        // "0.00". For example, "0", "0.0" or null all count as non-zero and show
                        // the row; "0" would show as "￥0".
                        if("0.00".equals(data.addPrice)){
                            holder.hideView(R.id.item_order_add_price_layout)
                        }else{
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv,"￥${data.addPrice}")
                        }
                    }
                    // Status 40 first shows the sure button as "确认完成". When addPrice is "0.00",
                    // the chargeback button is offered as "加价". Otherwise the added price is
                    // shown, and isIncrease 0 replaces the sure button with "等待支付".
                    40 -> {
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.hideView(R.id.item_order_status_tv)
                        holder.setText(R.id.item_order_time_label,"上门时间")
                        holder.showView(R.id.item_order_sure_btn)
                        holder.setText(R.id.item_order_time, data.visitTime)
                        holder.setText(R.id.item_order_sure_btn, "确认完成")
                        holder.setText(R.id.item_order_time_label,"上门时间")
                        if("0.00".equals(data.addPrice)){
                            holder.showView(R.id.item_order_chargeback_btn)
                            holder.setText(R.id.item_order_chargeback_btn, "加价")
                            holder.hideView(R.id.item_order_add_price_layout)
                        }else{
                            holder.hideView(R.id.item_order_chargeback_btn)
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv,"￥${data.addPrice}")
                            //0未支付  1已支付
                            if(data.isIncrease == 0){
                                holder.hideView(R.id.item_order_sure_btn)
                                holder.showView(R.id.item_order_status_tv)
                                holder.setText(R.id.item_order_status_tv, "等待支付")
                            }else{
                                holder.showView(R.id.item_order_sure_btn)
                                holder.hideView(R.id.item_order_status_tv)
                            }
                        }
                    }
                    // Status 41 is read-only: no buttons and the status text "等待验收". The add-price
                    // row follows the same "0.00" rule as the other statuses.
                    41 -> {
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
                        holder.setText(R.id.item_order_time_label,"上门时间")
                        holder.setText(R.id.item_order_time, data.visitTime)
                        holder.setText(R.id.item_order_status_tv, "等待验收")
                        if("0.00".equals(data.addPrice)){
                            holder.hideView(R.id.item_order_add_price_layout)
                        }else{
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv,"￥${data.addPrice}")
                        }
                    }
                    // Status 21 is the only branch that shows the two logistics layouts. Status 10
                    // hides them, and the other branches leave their visibility as it is. Here the
                    // sure button is labelled "上门时间" and the time shown is serviceTime, not
                    // visitTime.
                    21 -> {
                        holder.hideView(R.id.item_order_price_tv)
                        holder.hideView(R.id.item_order_time_tv)
                        holder.showView(R.id.item_order_create_time)
                        holder.showView(R.id.item_order_logistics_layout)
                        holder.showView(R.id.item_order_logistics_number_layout)
                        holder.showView(R.id.item_order_customer_layout)
                        holder.showView(R.id.item_order_phone_layout)
                        holder.showView(R.id.item_order_order_phone_layout)
                        holder.showView(R.id.item_order_last_price_layout)
                        holder.showView(R.id.item_order_remark_layout)
                        holder.setText(R.id.item_order_time_label,"意向时间")
                        holder.showView(R.id.item_order_sure_btn)
                        holder.hideView(R.id.item_order_status_tv)
                        holder.hideView(R.id.item_order_chargeback_btn)
                        holder.setText(R.id.item_order_sure_btn, "上门时间")
                        if (TextUtils.isEmpty(data.serviceTime)) {
                            holder.setText(R.id.item_order_time, "未定")
                        } else {
                            holder.setText(R.id.item_order_time, data.serviceTime)
                        }
                        holder.hideView(R.id.item_order_add_price_layout)
                    }
                    // Within status 20, later calls overwrite earlier ones. The visitTime text is
                    // replaced by serviceTime or "未定". The chargeback button is hidden and then
                    // shown as "转单", so the final state is the status text "等待支付" together with
                    // the "转单" button.
                    20 -> {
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
                        holder.setText(R.id.item_order_time, data.visitTime)
                        holder.setText(R.id.item_order_status_tv, "等待支付")
                        holder.setText(R.id.item_order_time_label,"意向时间")
                        if (TextUtils.isEmpty(data.serviceTime)) {
                            holder.setText(R.id.item_order_time, "未定")
                        } else {
                            holder.setText(R.id.item_order_time, data.serviceTime)
                        }
                        holder.showView(R.id.item_order_chargeback_btn)
                        holder.setText(R.id.item_order_chargeback_btn, "转单")
                        holder.hideView(R.id.item_order_add_price_layout)
                    }
                    else -> {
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
                        holder.setText(R.id.item_order_time, data.visitTime)
                        holder.setText(R.id.item_order_time_label,"上门时间")
                        if("0.00".equals(data.addPrice)){
                            holder.hideView(R.id.item_order_add_price_layout)
                        }else{
                            holder.showView(R.id.item_order_add_price_layout)
                            holder.setText(R.id.item_order_add_price_tv,"￥${data.addPrice}")
                        }
                    }
                }
            }
            else -> {
                holder.hideView(R.id.item_order_chargeback_btn)
                holder.hideView(R.id.item_order_sure_btn)
                holder.hideView(R.id.item_order_business)
                holder.showView(R.id.item_order_status_tv)
                holder.showView(R.id.item_order_income_tv)
                holder.setText(R.id.item_order_time, data.visitTime)
                if (data.payType == 10) {
                    holder.setText(R.id.item_order_income_tv, "￥" + data.mPrice)
                } else {
                    holder.setText(R.id.item_order_income_tv, "￥" + data.price)
                }
                if("0.00".equals(data.addPrice)){
                    holder.hideView(R.id.item_order_add_price_layout)
                }else{
                    holder.showView(R.id.item_order_add_price_layout)
                    holder.setText(R.id.item_order_add_price_tv,"￥${data.addPrice}")
                }
            }
        }

        // Region is written again after the branches. Address is rewritten only when street has
        // text; otherwise the value set near the top stays.
        holder.setText(R.id.item_order_region_tv, "${data.city}·${data.region}")
        if (!TextUtils.isEmpty(data.street)) {
            holder.setText(R.id.item_order_address_tv, data.street)
        }
        // time_tv always gets createTime, but only status 10 and the income display make it
        // visible.
        holder.setText(R.id.item_order_time_tv, data.createTime)
        holder.showView(R.id.item_order_other_layout)
        // The status branches show or hide item_order_price_tv themselves. Only the income layout
        // leaves it to this line.
        if (orderType != 0 && orderType != 1) holder.showView(R.id.item_order_price_tv)
        // The content view gets either styled text or plain text. Which one depends on whether any
        // ImageSpan was added in the loop below.
        val contentTv = holder.getView(R.id.item_order_content_tv) as TextView
        // An empty installs list clears the content text, which also removes text left by an
        // earlier binding.
        if (data.installs.size > 0) {
            val spannableBuilder = SpannableStringBuilder("")
            val plainContent = StringBuilder("")

            // Two texts are built in the same pass. plainContent lists every named item, and
            // spannableBuilder lists them too, with an icon after each item that has urls. The
            // styled one wins whenever it holds an icon.
            for (install in data.installs) {
                // An install with an empty goodsName adds nothing to either text.
                if (install.goodsName.isEmpty()) {
                    continue
                }
                // This replaces a null or empty unit with "" on the install object itself, so the
                // value stays in the list for later binds and "null" never appears in the content.
                if (TextUtils.isEmpty(install.unit)) {
                    install.unit = ""
                }
                plainContent.append("${install.goodsName}${install.totalNum}${install.unit}")
                plainContent.append(";")
                // An install with no urls is appended to the styled text as plain characters,
                // ending in its own ';'.
                if (install.urls.isEmpty()) {
                    spannableBuilder.append("${install.goodsName}${install.totalNum}${install.unit};")
                    continue
                }
                //1，获取需要显示的字符串
                val str = "${install.goodsName}${install.totalNum}${install.unit};"
                //2,根据资源获取到一个bitmap
                val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.thumbnail_icon)



                //3,定义SpannableString
                val imageSpan = ImageSpan(mContext, bitmap)

                // The bitmap is decoded again for every install that has urls, each time the row
                // is bound. Each icon gets its own ImageSpan.
                val spannableString = SpannableString(str)
                // The icon span covers only the last character of str, so the item's own trailing
                // ';' is drawn as the thumbnail. For "沙发2套;" (length 5) the span covers index 4 to
                // 5. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after it out of the span.
                spannableString.setSpan(imageSpan, str.length - 1, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableBuilder.append(spannableString)
                // This ';' is a plain separator after the icon. It stays out of the span, whose end
                // is exclusive.
                spannableBuilder.append(";")
            }

            // For example, "沙发2套" with urls followed by "床1张" without urls builds "沙发2套▣;床1张;"
            // with the icon on the fifth character. Deleting the last ';' gives "沙发2套▣;床1张", while
            // plainContent would be "沙发2套;床1张;".
            if (spannableBuilder.getSpans(0, spannableBuilder.length, ImageSpan::class.java).isNotEmpty()) {
                // This drops only the last ';' added above. The icon character of the last item
                // stays.
                spannableBuilder.delete(spannableBuilder.length - 1, spannableBuilder.length)
                //4,设置到TextView上去
                contentTv.text = spannableBuilder
            } else {
                // With no icon, the plain text keeps its trailing ';'; "床1张" alone shows as
                // "床1张;".
                contentTv.text = "$plainContent"
            }

        } else {
            contentTv.text = ""
        }
        // The addition view is filled from data.additionList on every bind, including rows with no
        // installs.
        setAdditionContent(holder.getView(R.id.item_order_addition_tv) as TextView, data.additionList)
        // This runs last because it writes the labels and values of the customer, phone, logistics
        // and flag fields. The branches above only decide whether their layouts are visible.
        judgeReturnOrPInstall(holder, data)

    }

    /**
     * Both branches write the same set of label views and most value views, so a holder moved from
     * one kind of order to the other gets no stale labels. Only the "4" branch hides the
     * elevator-size and goods-count layouts, and only the other branch shows them again.
     */
    private fun judgeReturnOrPInstall(holder: BaseViewHolder, orderBean: OrderBean) {
        // Kotlin's == on strings is null-safe, so a null childTypeId takes the else branch.
        if ("4" == orderBean.childTypeId) {
            // An empty return field is written as "".
            if (!TextUtils.isEmpty(orderBean.returnCustomer)) {
                holder.setText(R.id.item_order_customer_tv, orderBean.returnCustomer)
            } else {
                holder.setText(R.id.item_order_customer_tv, "")
            }

            if (!TextUtils.isEmpty(orderBean.returnPhone)) {
                holder.setText(R.id.item_order_phone_tv, orderBean.returnPhone)
            } else {
                holder.setText(R.id.item_order_phone_tv, "")
            }

            if (!TextUtils.isEmpty(orderBean.returnOrderPhone)) {
                holder.setText(R.id.item_order_order_phone_tv, orderBean.returnOrderPhone)
            } else {
                holder.setText(R.id.item_order_order_phone_tv, "")
            }

            // These two layouts are hidden in this branch, and the else branch shows them again.
            holder.hideView(R.id.item_order_elevator_size_layout)
            holder.hideView(R.id.item_order_goods_count_layout)
            holder.setText(R.id.item_order_address_label, "返货地址")
            holder.setText(R.id.item_order_goods_address_label, "收货地址")
            // The logistics label and value views are reused here to show the customer's name and
            // phone. The customer and phone views above hold the return contact instead.
            holder.setText(R.id.item_order_logistics_label, "客户姓名")
            holder.setText(R.id.item_order_logistics_tv, "${orderBean.customer}")
            holder.setText(R.id.item_order_logistics_number_label, "客户电话")
            holder.setText(R.id.item_order_logistics_number_tv, "${orderBean.phone}")
            holder.setText(R.id.item_order_customer_label, "返货姓名")
            holder.setText(R.id.item_order_phone_label, "返货电话")
            holder.setText(R.id.item_order_goods_label, "返货数量")
            holder.setText(R.id.item_order_content_label, "返货内容")
            holder.setText(R.id.item_order_home_label, "是否拆卸")
            holder.setText(R.id.item_order_elevator_label, "包装")
            holder.setText(R.id.item_order_floor_label, "打木架")

            // Each flag reads as "否" only when it is 0. Any other value shows "是", so a flag of 2
            // reads the same as 1.
            holder.setText(R.id.item_order_home_tv, if (orderBean.isChai == 0) "否" else "是")
            holder.setText(R.id.item_order_elevator_tv, if (orderBean.isBaoZ == 0) "否" else "是")
            holder.setText(R.id.item_order_floor_tv, if (orderBean.isMuJia == 0) "否" else "是")
        } else {
            // customer and phone are written directly, while an empty orderPhone is written as "".
            holder.setText(R.id.item_order_customer_tv, orderBean.customer)
            holder.setText(R.id.item_order_phone_tv, orderBean.phone)
            if (!TextUtils.isEmpty(orderBean.orderPhone)) {
                holder.setText(R.id.item_order_order_phone_tv, orderBean.orderPhone)
            } else {
                holder.setText(R.id.item_order_order_phone_tv, "")
            }
            holder.showView(R.id.item_order_goods_count_layout)
            holder.showView(R.id.item_order_elevator_size_layout)
            holder.setText(R.id.item_order_address_label, "服务地址")
            holder.setText(R.id.item_order_goods_address_label, "提货地址")
            holder.setText(R.id.item_order_logistics_label, "物流名称")
            holder.setText(R.id.item_order_logistics_number_label, "物流单号")
            holder.setText(R.id.item_order_logistics_tv, orderBean.expressName)
            holder.setText(R.id.item_order_logistics_number_tv, orderBean.expressNo)
            holder.setText(R.id.item_order_customer_label, "客户姓名")
            holder.setText(R.id.item_order_phone_label, "客户电话")
            holder.setText(R.id.item_order_goods_label, "包裹数量")
            holder.setText(R.id.item_order_content_label, "安装内容")
            holder.setText(R.id.item_order_home_label, "送货上门")
            holder.setText(R.id.item_order_elevator_label, "电梯")
            holder.setText(R.id.item_order_floor_label, "楼层")

            holder.setText(R.id.item_order_home_tv, if (orderBean.isCarry == 0) "否" else "是")
            // isElevator 0 shows "无" and any other value "有". A null or empty elevatorSize also
            // shows "无", otherwise its text is shown.
            holder.setText(R.id.item_order_elevator_tv, if (orderBean.isElevator == 0) "无" else "有")
            holder.setText(R.id.item_order_elevator_size_tv, if (TextUtils.isEmpty(orderBean.elevatorSize)) "无" else "${orderBean.elevatorSize}")
            // floor goes through a string template, so a non-text value is shown as text and a
            // null floor reads "null".
            holder.setText(R.id.item_order_floor_tv, "${orderBean.floor}")
        }
    }
}
