/*
 * Binds a list of OrderBean records into four RecyclerView row layouts, one per serviceId, with a
 * fallback to the D layout for any other value. getItemViewType turns serviceId into a layout
 * number. onCreateViewHolder inflates the matching layout into a marker holder class, and
 * onBindViewHolder branches on that class to fill the row from the same list entry. Each row shows
 * its goods as text, with a thumbnail icon after items that have photos; tapping that text passes
 * the bean to startPhotoActivity or transportPhotoActivity, which open PhotoActivity with the
 * bean's http URLs. P rows are relabelled afterwards by judgeReturnOrPInstall.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.base.BaseViewHolder
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.AdditionEntity
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.view.activity.PhotoActivity

class HistoryAdapter(val mContext: Context, val list: ArrayList<OrderBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onClickItemListener: BaseRvAdapter.OnClickItemListener? = null
    /**
     * Layout numbers returned by getItemViewType and read by onCreateViewHolder. They start at 1,
     * so the default 0 from super.getItemViewType is never mistaken for one of them.
     */
    private val DINSTALL_ITEM_LAYOUT = 1
    private val PINSTALL_ITEM_LAYOUT = 2
    private val REPAIR_ITEM_LAYOUT = 3
    private val TRANSPORT_ITEM_LAYOUT = 4

    /**
     * These holders add nothing to BaseViewHolder; their classes only let onBindViewHolder tell
     * with `is` which layout a recycled holder was inflated from.
     */
    class DViewHolder(itemView: View) : BaseViewHolder(itemView) {}
    class PViewHolder(itemView: View) : BaseViewHolder(itemView) {}
    class RViewHolder(itemView: View) : BaseViewHolder(itemView) {}
    class TViewHolder(itemView: View) : BaseViewHolder(itemView) {}

    /**
     * RecyclerView calls this with the value getItemViewType gave for a position, so serviceId "2"
     * gives 2 here and inflates item_p_install_layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == DINSTALL_ITEM_LAYOUT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_d_install_layout, parent, false)
            return DViewHolder(view)
        } else if (viewType == PINSTALL_ITEM_LAYOUT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_p_install_layout, parent, false)
            return PViewHolder(view)
        } else if (viewType == REPAIR_ITEM_LAYOUT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_repair_layout, parent, false)
            return RViewHolder(view)
        } else if (viewType == TRANSPORT_ITEM_LAYOUT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transport_layout, parent, false)
            return TViewHolder(view)
        } else {
            // Any other viewType, such as the default 0 that getItemViewType gives an unknown
            // serviceId, gets the D install layout and is bound as a D row.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_d_install_layout, parent, false)
            return DViewHolder(view)
        }
    }

    /**
     * The holder class was picked from this same position's serviceId, so the branch taken always
     * matches the bean. Holders are reused across positions, so every view a branch touches is set
     * on both sides of each condition; otherwise a row would keep text or visibility left over
     * from an earlier order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]

        if (holder is DViewHolder) {
            holder.hideView(R.id.item_d_layout)
            holder.setText(R.id.item_order_region_tv, bean.city + "·" + bean.region)
            holder.setText(R.id.item_order_customer_tv, bean.customer)
            holder.setText(R.id.item_order_phone_tv, bean.phone)
            // Writing "" when orderPhone is empty clears any number a recycled row still shows
            // from its previous bean.
            if (!TextUtils.isEmpty(bean.orderPhone))
                holder.setText(R.id.item_order_order_phone_tv, bean.orderPhone)
            else
                holder.setText(R.id.item_order_order_phone_tv, "")
            holder.setText(R.id.item_order_create_time, bean.createTime)
            holder.setText(R.id.item_order_address_tv, bean.street.toString())
            holder.setText(R.id.item_order_remark_tv, bean.remark.toString())
            if (10 == bean.payType) {
                holder.setText(R.id.item_order_last_price_tv, "￥" + bean.price)
            } else {
                holder.setText(R.id.item_order_last_price_tv, "￥" + bean.price)
            }
            if (TextUtils.isEmpty(bean.businessPhone)) {
                holder.hideView(R.id.item_order_business)
            } else {
                holder.showView(R.id.item_order_business)
            }
            holder.hideView(R.id.item_order_chargeback_btn)
            holder.hideView(R.id.item_order_sure_btn)
            holder.hideView(R.id.item_order_business)
            holder.showView(R.id.item_order_status_tv)
            holder.showView(R.id.item_order_income_tv)
            holder.setText(R.id.item_order_time, bean.visitTime)
            // Income shows mPrice for payType 10 and price otherwise. With payType 10, mPrice
            // "80.00" and price "100.00", the view reads "￥80.00".
            if (10 == bean.payType) {
                holder.setText(R.id.item_order_income_tv, "￥" + bean.mPrice)
            } else {
                holder.setText(R.id.item_order_income_tv, "￥" + bean.price)
            }
            // The test is an exact string match, so only "0.00" hides the extra-price block; a
            // value such as "0" shows the block as "￥0".
            if ("0.00" == bean.addPrice) {
                holder.hideView(R.id.item_order_add_price_layout)
            } else {
                holder.showView(R.id.item_order_add_price_layout)
                holder.setText(R.id.item_order_add_price_tv, "￥" + bean.addPrice)
            }
            holder.setText(R.id.item_order_region_tv, bean.city + "·" + bean.region)
            if (!TextUtils.isEmpty(bean.street))
                holder.setText(R.id.item_order_address_tv, bean.street)
            holder.setText(R.id.item_order_time_tv, bean.createTime)
            holder.showView(R.id.item_order_other_layout)
            // A flag of 0 shows "否" (no) or "无" (none); any other value shows "是" or "有".
            holder.setText(R.id.item_order_home_tv, if (bean.isCarry == 0) "否" else "是")
            holder.setText(R.id.item_order_elevator_tv, if (bean.isElevator == 0) "无" else "有")
            holder.setText(R.id.item_order_elevator_size_tv, if (!TextUtils.isEmpty(bean.elevatorSize)) bean.elevatorSize.toString() else "无")
            holder.setText(R.id.item_order_floor_tv, bean.floor.toString())
            holder.showView(R.id.item_order_price_tv)
            val goodsTv = holder.getView(R.id.item_order_content_tv) as TextView
            // With no installs the goods view is set to "" below, again so a recycled row does not
            // keep old goods.
            if (bean.installs.size > 0) {
                val sb = SpannableStringBuilder("")
                val plainText = StringBuilder("")
                for (install in bean.installs) {
                    // Installs with an empty goodsName are left out of both texts, so they get
                    // neither an entry nor an icon.
                    if (install.goodsName.isEmpty()) continue
                    // An empty or null unit is replaced by "" on the install object itself, so the
                    // change persists in the bean held by list for later binds.
                    if (TextUtils.isEmpty(install.unit)) {
                        install.unit = ""
                    }
                    plainText.append(install.goodsName + install.totalNum + install.unit)
                    plainText.append(";")
                    // Items without photo URLs go into sb as plain text, with no icon.
                    if (install.urls.isEmpty()) {
                        sb.append(install.goodsName + install.totalNum + install.unit + ";")
                        continue
                    }
                    val itemText = install.goodsName + install.totalNum + install.unit + ";"
                    // The icon bitmap is decoded again for each install with photos on every bind;
                    // each ImageSpan gets its own bitmap.
                    val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.thumbnail_icon)// 图片资源
                    val icon = ImageSpan(mContext, bitmap)
                    val spannable = SpannableString(itemText)
                    // The span covers only the last character, the item's own ";", so the icon is
                    // drawn in place of that separator. For "A1pcs;" (length 6) the span runs from
                    // 5 to 6, and the ";" appended next becomes the visible separator.
                    spannable.setSpan(icon, itemText.length - 1, itemText.length,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sb.append(spannable)
                    sb.append(";")
                }
                // If any item has photos, sb is shown. The plain list in plainText is used only when
                // no item has photos. For example, "A1pcs" with photos and "B2pcs" without shows
                // "A1pcs", its icon and ";B2pcs".
                if (sb.getSpans(0, sb.length, ImageSpan::class.java).isNotEmpty()) {
                    // sb always ends with a ";" here, added either by the no-photo append or after
                    // the icon span, so deleting one character drops only the trailing separator.
                    // The sb is non-empty because it holds at least one ImageSpan.
                    sb.delete(sb.length - 1, sb.length)
                    goodsTv.text = sb
                } else {
                    // plainText keeps its trailing separator, so a single item without photos
                    // shows as "B2pcs;".
                    goodsTv.text = plainText.toString()
                }
            } else {
                goodsTv.text = ""
            }
            val additionTv = holder.getView(R.id.item_order_addition_tv) as TextView
            setAdditionContent(additionTv, bean.additionList)
            // The listener is replaced on every bind, so it always captures the bean now bound to
            // this holder, not the one from before recycling.
            goodsTv.setOnClickListener {
                startPhotoActivity(bean)
            }
        } else if (holder is PViewHolder) {
            holder.hideView(R.id.item_p_layout)
            holder.setText(R.id.item_order_region_tv, bean.city + "·" + bean.region)
            // An empty toName hides the type view; otherwise it is shown with toName, so both
            // states are set on every bind.
            if (TextUtils.isEmpty(bean.toName)) {
                holder.hideView(R.id.item_order_type_tv)
            } else {
                holder.showView(R.id.item_order_type_tv)
                holder.setText(R.id.item_order_type_tv, bean.toName.toString())
            }
            // City, region and street are joined without separators, unlike the region view, which
            // puts "·" between city and region.
            holder.setText(R.id.item_order_goods_address_tv, bean.senderCity + bean.senderRegion + bean.senderStreet)
            holder.setText(R.id.item_order_goods_count_tv, bean.packageCount.toString())
            holder.setText(R.id.item_order_create_time, bean.createTime)
            holder.setText(R.id.item_order_address_tv, bean.street.toString())
            holder.setText(R.id.item_order_remark_tv, bean.remark.toString())
            if (10 == bean.payType) {
                holder.setText(R.id.item_order_last_price_tv, "￥" + bean.price)
            } else {
                holder.setText(R.id.item_order_last_price_tv, "￥" + bean.price)
            }
            if (TextUtils.isEmpty(bean.businessPhone)) {
                holder.hideView(R.id.item_order_business)
            } else {
                holder.showView(R.id.item_order_business)
            }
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
            holder.setText(R.id.item_order_region_tv, bean.city + "·" + bean.region)
            if (!TextUtils.isEmpty(bean.street))
                holder.setText(R.id.item_order_address_tv, bean.street)
            holder.setText(R.id.item_order_time_tv, bean.createTime)
            holder.showView(R.id.item_order_other_layout)
            holder.showView(R.id.item_order_price_tv)
            val goodsTv = holder.getView(R.id.item_order_content_tv) as TextView
            // Same goods-text build as the D branch: installs with an empty name are skipped,
            // installs with urls get the icon in place of their ";", and the plain list is used
            // when no install has photos.
            if (bean.installs.size > 0) {
                val sb = SpannableStringBuilder("")
                val plainText = StringBuilder("")
                for (install in bean.installs) {
                    if (install.goodsName.isEmpty()) continue
                    if (TextUtils.isEmpty(install.unit)) {
                        install.unit = ""
                    }
                    plainText.append(install.goodsName + install.totalNum + install.unit)
                    plainText.append(";")
                    if (install.urls.isEmpty()) {
                        sb.append(install.goodsName + install.totalNum + install.unit + ";")
                        continue
                    }
                    val itemText = install.goodsName + install.totalNum + install.unit + ";"
                    val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.thumbnail_icon)// 图片资源
                    val icon = ImageSpan(mContext, bitmap)
                    val spannable = SpannableString(itemText)
                    spannable.setSpan(icon, itemText.length - 1, itemText.length,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sb.append(spannable)
                    sb.append(";")
                }
                if (sb.getSpans(0, sb.length, ImageSpan::class.java).isNotEmpty()) {
                    sb.delete(sb.length - 1, sb.length)
                    goodsTv.text = sb
                } else {
                    goodsTv.text = plainText.toString()
                }
            } else {
                goodsTv.text = ""
            }
            val additionTv = holder.getView(R.id.item_order_addition_tv) as TextView
            setAdditionContent(additionTv, bean.additionList)
            // Runs after the shared fields are set, so it decides the customer, phone, order
            // phone, labels and the home, elevator and floor values according to childTypeId. The
            // P branch sets none of those views itself.
            judgeReturnOrPInstall(holder, bean)
            goodsTv.setOnClickListener {
                startPhotoActivity(bean)
            }
        } else if (holder is RViewHolder) {
            // The repair row sets no home, elevator, elevator size or floor values, and unlike D
            // and P it calls hideView on item_order_price_tv.
            holder.hideView(R.id.item_r_layout)
            holder.setText(R.id.item_order_region_tv, bean.city + "·" + bean.region)
            holder.setText(R.id.item_order_customer_tv, bean.customer)
            holder.setText(R.id.item_order_phone_tv, bean.phone)
            if (!TextUtils.isEmpty(bean.orderPhone))
                holder.setText(R.id.item_order_order_phone_tv, bean.orderPhone)
            else
                holder.setText(R.id.item_order_order_phone_tv, "")
            holder.setText(R.id.item_order_create_time, bean.createTime)
            holder.setText(R.id.item_order_address_tv, bean.street.toString())
            holder.setText(R.id.item_order_remark_tv, bean.remark.toString())
            if (TextUtils.isEmpty(bean.businessPhone)) {
                holder.hideView(R.id.item_order_business)
            } else {
                holder.showView(R.id.item_order_business)
            }
            if (10 == bean.payType) {
                holder.setText(R.id.item_order_last_price_tv, "￥" + bean.price)
            } else {
                holder.setText(R.id.item_order_last_price_tv, "￥" + bean.price)
            }
            holder.hideView(R.id.item_order_price_tv)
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
            holder.setText(R.id.item_order_region_tv, bean.city + "·" + bean.region)
            if (!TextUtils.isEmpty(bean.street))
                holder.setText(R.id.item_order_address_tv, bean.street)
            holder.setText(R.id.item_order_time_tv, bean.createTime)
            val goodsTv = holder.getView(R.id.item_order_content_tv) as TextView
            // Same goods-text build as the D and P branches, using urls and totalNum.
            if (bean.installs.size > 0) {
                val sb = SpannableStringBuilder("")
                val plainText = StringBuilder("")
                for (install in bean.installs) {
                    if (install.goodsName.isEmpty()) continue
                    if (TextUtils.isEmpty(install.unit)) {
                        install.unit = ""
                    }
                    plainText.append(install.goodsName + install.totalNum + install.unit)
                    plainText.append(";")
                    if (install.urls.isEmpty()) {
                        sb.append(install.goodsName + install.totalNum + install.unit + ";")
                        continue
                    }
                    val itemText = install.goodsName + install.totalNum + install.unit + ";"
                    val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.thumbnail_icon)// 图片资源
                    val icon = ImageSpan(mContext, bitmap)
                    val spannable = SpannableString(itemText)
                    spannable.setSpan(icon, itemText.length - 1, itemText.length,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sb.append(spannable)
                    sb.append(";")
                }
                if (sb.getSpans(0, sb.length, ImageSpan::class.java).isNotEmpty()) {
                    sb.delete(sb.length - 1, sb.length)
                    goodsTv.text = sb
                } else {
                    goodsTv.text = plainText.toString()
                }
            } else {
                goodsTv.text = ""
            }
            val additionTv = holder.getView(R.id.item_order_addition_tv) as TextView
            setAdditionContent(additionTv, bean.additionList)
            goodsTv.setOnClickListener {
                startPhotoActivity(bean)
            }
        } else if (holder is TViewHolder) {
            // The transport row uses its own item_transport_* views plus some shared item_order_*
            // ids, such as the order phone, elevator size, extra price and addition views.
            holder.hideView(R.id.item_t_layout)
            // Both views get createTime; showView and hideView further down decide which of the
            // two is displayed.
            holder.setText(R.id.item_transport_time_tv, bean.createTime)
            holder.setText(R.id.item_transport_create_time, bean.createTime)
            holder.setText(R.id.item_transport_customer_tv, bean.customer)
            holder.setText(R.id.item_transport_phone_tv, bean.phone)
            if (!TextUtils.isEmpty(bean.orderPhone))
                holder.setText(R.id.item_order_order_phone_tv, bean.orderPhone)
            else
                holder.setText(R.id.item_order_order_phone_tv, "")
            holder.setText(R.id.item_transport_distance_tv, bean.distance.toString())
            holder.setText(R.id.item_transport_sender_address_tv,
                    bean.senderCity + bean.senderRegion + bean.senderStreet)
            holder.setText(R.id.item_transport_receiver_address_tv,
                    bean.city + bean.region + bean.street)
            holder.setText(R.id.item_transport_entrucking_tv, if (bean.isEntrucking == 0) "否" else "是")
            holder.setText(R.id.item_transport_cargo_tv, if (bean.isCargo == 0) "否" else "是")
            holder.setText(R.id.item_transport_elevator_tv, if (bean.isElevator == 0) "无" else "有")
            holder.setText(R.id.item_order_elevator_size_tv, if (TextUtils.isEmpty(bean.elevatorSize)) "无" else bean.elevatorSize.toString())
            holder.setText(R.id.item_transport_floor_tv, bean.floor.toString())
            holder.setText(R.id.item_transport_remark_tv, bean.remark.toString())
            val senderGoodsTv = holder.getView(R.id.item_transport_sender_content_tv) as TextView
            // Transport goods use packageNum and packageUrls rather than totalNum and urls, and
            // installs with an empty name are not skipped here.
            if (bean.installs.size > 0) {
                val goodsNames = StringBuilder("")
                val sb = SpannableStringBuilder("")
                val plainText = StringBuilder("")
                for (install in bean.installs) {
                    // Each install adds its name and a comma, so goodsNames has at least one
                    // character once the loop ends and the deleteCharAt below always has something
                    // to remove.
                    goodsNames.append(install.goodsName)
                    goodsNames.append(",")
                    if (TextUtils.isEmpty(install.unit)) {
                        install.unit = ""
                    }
                    plainText.append(install.goodsName + install.packageNum + install.unit)
                    plainText.append(";")
                    if (install.packageUrls.isEmpty()) {
                        sb.append(install.goodsName + install.packageNum + install.unit + ";")
                        continue
                    }
                    val itemText = install.goodsName + install.packageNum + install.unit + ";"
                    val bitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.thumbnail_icon)// 图片资源
                    val icon = ImageSpan(mContext, bitmap)
                    val spannable = SpannableString(itemText)
                    spannable.setSpan(icon, itemText.length - 1, itemText.length,
                            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    sb.append(spannable)
                    sb.append(";")
                }
                if (sb.getSpans(0, sb.length, ImageSpan::class.java).isNotEmpty()) {
                    sb.delete(sb.length - 1, sb.length)
                    senderGoodsTv.text = sb
                } else {
                    senderGoodsTv.text = plainText.toString()
                }
                // Removing the last comma gives "Sofa,Bed" from "Sofa,Bed,". If every name was
                // empty, a single install leaves "," which becomes "", and the else branch shows
                // "无".
                goodsNames.deleteCharAt(goodsNames.length - 1)
                if (goodsNames.isNotEmpty())
                    holder.setText(R.id.item_transport_goods_name_tv, goodsNames.toString())
                else
                    holder.setText(R.id.item_transport_goods_name_tv, "无")
            } else {
                senderGoodsTv.text = ""
                holder.setText(R.id.item_transport_goods_name_tv, "无")
            }

            holder.showView(R.id.item_transport_create_time)
            holder.hideView(R.id.item_transport_time_tv)
            holder.hideView(R.id.item_transport_price_label)
            // The receiver time label is set to "送达时间" and item_transport_receiver_time_tv gets
            // visitTime just below.
            holder.setText(R.id.item_transport_receiver_time_label, "送达时间")
            holder.showView(R.id.item_transport_customer_layout)
            holder.showView(R.id.item_transport_phone_layout)
            holder.showView(R.id.item_order_order_phone_layout)
            holder.hideView(R.id.item_transport_chargeback_btn)
            holder.hideView(R.id.item_transport_btn)
            // The button text is set to "上门时间" right after hideView is called on the same button.
            holder.setText(R.id.item_transport_btn, "上门时间")
            holder.setText(R.id.item_transport_receiver_time_tv, bean.visitTime)

            // Same exact "0.00" string test as the other branches.
            if ("0.00" == bean.addPrice) {
                holder.hideView(R.id.item_order_add_price_layout)
            } else {
                holder.showView(R.id.item_order_add_price_layout)
                holder.setText(R.id.item_order_add_price_tv, "￥" + bean.addPrice)
            }

            val additionTv = holder.getView(R.id.item_order_addition_tv) as TextView
            setAdditionContent(additionTv, bean.additionList)

            // Tapping the sender goods text goes to transportPhotoActivity, which reads
            // packageUrls, matching the icon test above.
            senderGoodsTv.setOnClickListener {
                transportPhotoActivity(bean)
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * serviceId is compared as a string, so "1" to "4" pick a layout. Any other value, including
     * null or " 1", falls through to super, which gives 0, and onCreateViewHolder inflates the D
     * layout for it.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = list[position]
        when (bean.serviceId) {
            "1" -> return DINSTALL_ITEM_LAYOUT
            "2" -> return PINSTALL_ITEM_LAYOUT
            "3" -> return REPAIR_ITEM_LAYOUT
            "4" -> return TRANSPORT_ITEM_LAYOUT
        }
        return super.getItemViewType(position)
    }

    /**
     * Relabels a P row for childTypeId "4" and restores the normal P labels otherwise. Both
     * branches write the same label ids and both call showView or hideView on the goods count and
     * elevator size layouts, so a holder recycled from one kind of P order into the other is fully
     * reset.
     */
    private fun judgeReturnOrPInstall(holder: BaseViewHolder, bean: OrderBean) {
        if ("4" == bean.childTypeId) {
            // An empty return value is written as "".
            if (!TextUtils.isEmpty(bean.returnCustomer))
                // For these orders the customer and phone views show the return contact, while the
                // real customer and phone move to the logistics views further down.
                holder.setText(R.id.item_order_customer_tv, bean.returnCustomer)
            else
                holder.setText(R.id.item_order_customer_tv, "")
            if (!TextUtils.isEmpty(bean.returnPhone))
                holder.setText(R.id.item_order_phone_tv, bean.returnPhone)
            else
                holder.setText(R.id.item_order_phone_tv, "")
            if (!TextUtils.isEmpty(bean.returnOrderPhone))
                holder.setText(R.id.item_order_order_phone_tv, bean.returnOrderPhone)
            else
                holder.setText(R.id.item_order_order_phone_tv, "")

            // These two layouts are hidden for these orders and shown again in the else branch.
            holder.hideView(R.id.item_order_elevator_size_layout)
            holder.hideView(R.id.item_order_goods_count_layout)
            // The address label becomes "返货地址" (return address) and the goods address label
            // becomes "收货地址" (receiving address); the logistics name and number views are reused
            // for the customer's name and phone.
            holder.setText(R.id.item_order_address_label, "返货地址")
            holder.setText(R.id.item_order_goods_address_label, "收货地址")
            holder.setText(R.id.item_order_logistics_label, "客户姓名")
            holder.setText(R.id.item_order_logistics_tv, bean.customer.toString())
            holder.setText(R.id.item_order_logistics_number_label, "客户电话")
            holder.setText(R.id.item_order_logistics_number_tv, bean.phone.toString())
            holder.setText(R.id.item_order_customer_label, "返货姓名")
            holder.setText(R.id.item_order_phone_label, "返货电话")
            holder.setText(R.id.item_order_goods_label, "返货数量")
            holder.setText(R.id.item_order_content_label, "返货内容")
            holder.setText(R.id.item_order_home_label, "是否拆卸")
            holder.setText(R.id.item_order_elevator_label, "包装")
            holder.setText(R.id.item_order_floor_label, "打木架")

            // The home, elevator and floor value views show isChai, isBaoZ and isMuJia, each 0 as
            // "否" and any other value as "是".
            holder.setText(R.id.item_order_home_tv, if (bean.isChai == 0) "否" else "是")
            holder.setText(R.id.item_order_elevator_tv, if (bean.isBaoZ == 0) "否" else "是")
            holder.setText(R.id.item_order_floor_tv, if (bean.isMuJia == 0) "否" else "是")
        } else {
            // Non-return P orders show the customer, phone and order phone straight from the bean,
            // with "" for an empty order phone.
            holder.setText(R.id.item_order_customer_tv, bean.customer)
            holder.setText(R.id.item_order_phone_tv, bean.phone)
            if (!TextUtils.isEmpty(bean.orderPhone))
                holder.setText(R.id.item_order_order_phone_tv, bean.orderPhone)
            else
                holder.setText(R.id.item_order_order_phone_tv, "")

            holder.showView(R.id.item_order_goods_count_layout)
            holder.showView(R.id.item_order_elevator_size_layout)
            // These are the default P labels, written back because an earlier bind of this holder
            // may have applied the return labels above.
            holder.setText(R.id.item_order_address_label, "服务地址")
            holder.setText(R.id.item_order_goods_address_label, "提货地址")
            holder.setText(R.id.item_order_logistics_label, "物流名称")
            holder.setText(R.id.item_order_logistics_number_label, "物流单号")
            holder.setText(R.id.item_order_logistics_tv, bean.expressName)
            holder.setText(R.id.item_order_logistics_number_tv, bean.expressNo)
            holder.setText(R.id.item_order_customer_label, "客户姓名")
            holder.setText(R.id.item_order_phone_label, "客户电话")
            holder.setText(R.id.item_order_goods_label, "包裹数量")
            holder.setText(R.id.item_order_content_label, "安装内容")
            holder.setText(R.id.item_order_home_label, "送货上门")
            holder.setText(R.id.item_order_elevator_label, "电梯")
            holder.setText(R.id.item_order_floor_label, "楼层")

            // Same flag-to-text mapping as the D row: isCarry and isElevator become 否/是 and 无/有,
            // and an empty elevatorSize shows "无".
            holder.setText(R.id.item_order_home_tv, if (bean.isCarry == 0) "否" else "是")
            holder.setText(R.id.item_order_elevator_tv, if (bean.isElevator == 0) "无" else "有")
            holder.setText(R.id.item_order_elevator_size_tv, if (TextUtils.isEmpty(bean.elevatorSize)) "无" else bean.elevatorSize.toString())
            holder.setText(R.id.item_order_floor_tv, bean.floor.toString())
        }
    }

    /**
     * Joins every addition from every AdditionEntity into one ";"-separated line, with each
     * addition written as name, quantity and unit with no spaces. One addition named "Glass" with
     * quantity 2 and unit "pcs" gives "Glass2pcs".
     */
    fun setAdditionContent(tv: TextView, list: ArrayList<AdditionEntity>) {
        // An empty outer list shows "无" directly.
        if (list.size == 0) {
            tv.setText("无")
        } else {
            val sb = StringBuilder("")
            for (entity in list) {
                val additionList = entity.additionList
                for (bean in additionList) {
                    sb.append(bean.name)
                    sb.append(bean.quantity)
                    sb.append(bean.unit)
                    sb.append(";")
                }
            }

            // If every entity's inner list was empty, "无;" is appended so the trailing-character
            // removal below still leaves "无" instead of working on an empty builder.
            if (sb.isEmpty()) {
                sb.append("无;")
            }

            // Drops the final ";" added after the last addition (or after "无").
            tv.setText(sb.deleteCharAt(sb.length - 1))
        }
    }

    /**
     * Gathers, in order, the URLs from every install's urls that begin with "http", and opens
     * PhotoActivity at index 0 with them in "image_urls".
     */
    fun startPhotoActivity(bean: OrderBean) {
        val list = ArrayList<String>()
        for (install in bean.installs) {
            for (url in install.urls) {
                // Only entries starting with "http" are kept, so a bound row can show an icon
                // (urls non-empty) while its tap opens nothing when none of its URLs match.
                if (url.startsWith("http")) {
                    list.add(url)
                }
            }
        }

        // When no URL qualifies, no activity is started and the tap has no visible effect.
        if (list.size > 0) {
            mContext.startActivity(Intent(mContext, PhotoActivity::class.java).also {
                it.putExtra("index", 0)
                it.putStringArrayListExtra("image_urls", list)
            })
        }
    }

    /**
     * Same as startPhotoActivity but reads each install's packageUrls, matching the icon test in
     * the transport row; URLs must start with "http", and nothing opens when none qualify.
     */
    fun transportPhotoActivity(bean: OrderBean) {
        val list = ArrayList<String>()
        for (install in bean.installs) {
            for (url in install.packageUrls) {
                if (url.startsWith("http")) {
                    list.add(url)
                }
            }
        }

        if (list.size > 0) {
            mContext.startActivity(Intent(mContext, PhotoActivity::class.java).also {
                it.putExtra("index", 0)
                it.putStringArrayListExtra("image_urls", list)
            })
        }
    }
}
