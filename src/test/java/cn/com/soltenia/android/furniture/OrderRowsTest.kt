/*
 * Checks that each order-list adapter, when it binds a new order into a row it has already used,
 * shows only that order's data. Each test builds orders with `order`. `row` then binds every order
 * in turn into one holder and returns that holder's view. The View helpers read texts, visibility
 * or image-span widths from that view. Several expectations are collected into one list, so a
 * single assertEquals reports them together.
 */
package cn.com.soltenia.android.furniture

import android.text.Spanned
import android.text.style.ImageSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.soltenia.android.furniture.model.InstallBean
import cn.com.soltenia.android.furniture.model.OrderBean
import cn.com.soltenia.android.furniture.view.adapter.DInstallAdapter
import cn.com.soltenia.android.furniture.view.adapter.HistoryAdapter
import cn.com.soltenia.android.furniture.view.adapter.InstallAdapter
import cn.com.soltenia.android.furniture.view.adapter.OrderAdapter
import cn.com.soltenia.android.furniture.view.adapter.PInstallAdapter
import cn.com.soltenia.android.furniture.view.adapter.RepairAdapter
import cn.com.soltenia.android.furniture.view.adapter.TransportAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order lists' rows as a RecyclerView recycles them: a row shows its own order and nothing of the one before. */
@RunWith(RobolectricTestRunner::class)
class OrderRowsTest {

    /**
     * Lazy, so `app` is read only when a test first needs a context, after the Robolectric runner
     * has created the application.
     */
    private val context by lazy { ContextThemeWrapper(app, R.style.AppTheme) }

    /**
     * Every order starts with addPrice "0.00", and `set` runs last, so a test can override
     * addPrice or any other field.
     */
    private fun order(status: Int, set: OrderBean.() -> Unit = {}) =
        OrderBean().apply { this.status = status; addPrice = "0.00"; set() }

    /**
     * A getter, so each use builds a fresh status-40 order that carries a surcharge and a phone,
     * which the next order bound must not inherit.
     */
    private val surcharged get() = order(40) { addPrice = "30.00"; orderPhone = "13700000001" }

    /** A goods item, with a photo (installed and packed) or without. */
    private fun item(name: String, photo: Boolean) = InstallBean().apply {
        goodsName = name; totalNum = "1"; packageNum = "1"; unit = "件"
        // A photographed item gets the same URL in both urls and packageUrls; an item without a
        // photo leaves both lists as created.
        if (photo) { urls.add("http://img/$name.png"); packageUrls.add("http://img/$name.png") }
    }

    /** The row of the last of [orders], bound after the others into the holder made for the first. */
    private fun row(adapter: (ArrayList<OrderBean>) -> RecyclerView.Adapter<*>, vararg orders: OrderBean): View {
        // The adapters are typed with their own holders, so the cast is needed to call
        // onCreateViewHolder and onBindViewHolder with a plain ViewHolder.
        @Suppress("UNCHECKED_CAST")
        val rows = adapter(arrayListOf(*orders)) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Only item 0's view type is used, so every order reuses this one holder, as a recycled
        // row would.
        val holder = rows.onCreateViewHolder(FrameLayout(context), rows.getItemViewType(0))
        // Binds in index order, so the returned view reflects the last order: with three orders,
        // binds 0, 1 and 2 land on the same views.
        orders.indices.forEach { rows.onBindViewHolder(holder, it) }
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Only VISIBLE counts as shown; GONE and INVISIBLE both give false.
     */
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /** How many characters each icon in the text covers. */
    private fun View.icons(id: Int) = (findViewById<TextView>(id).text as Spanned).let { s ->
        s.getSpans(0, s.length, ImageSpan::class.java).map { s.getSpanEnd(it) - s.getSpanStart(it) }
    }

    @Test
    fun dInstallRows() {
        val paying = row({ DInstallAdapter(context, it) }, surcharged,
            order(20) { installs = arrayListOf(item("沙发", true), item("床", false)) })
        // The content lists both goods with count and unit whether or not they have a photo.
        assertEquals(listOf(false, false, "", "沙发1件;;床1件"),
            listOf(paying.shown(R.id.item_order_price_tv), paying.shown(R.id.item_order_add_price_layout),
                paying.text(R.id.item_order_order_phone_tv), paying.text(R.id.item_order_content_tv)))
    }

    @Test
    fun historyRows() {
        val history = { list: ArrayList<OrderBean> -> HistoryAdapter(context, list) }
        // For serviceId 1 to 4, the first order has a phone and the second has none, so the phone
        // view must end empty.
        fun phoneAfterPhone(service: String) = row(history, order(50) { serviceId = service; orderPhone = "13700000001" },
            order(50) { serviceId = service }).text(R.id.item_order_order_phone_tv)
        // The first order's customer and phone must not remain once an order with childTypeId "4"
        // is bound.
        val returned = row(history, order(50) { serviceId = "2"; customer = "李四"; phone = "13900000001" },
            order(50) { serviceId = "2"; childTypeId = "4" })
        assertEquals(listOf("", "", "", "", "", ""),
            listOf(phoneAfterPhone("1"), phoneAfterPhone("2"), phoneAfterPhone("3"), phoneAfterPhone("4"),
                returned.text(R.id.item_order_customer_tv), returned.text(R.id.item_order_phone_tv)))
        // A service the app does not know is listed too.
        assertEquals("杭州·西湖区", row(history, order(50) { serviceId = "5"; city = "杭州"; region = "西湖区" }).text(R.id.item_order_region_tv))
    }

    @Test
    fun installRows() {
        // Only the first order sets payType, isOffer and a street, so the second, plain status-10
        // order must show the button, hide the status and clear the address.
        val fixed = row({ InstallAdapter(context, it) }, order(10) { payType = 10; isOffer = 1; street = "文一路1号" }, order(10))
        assertEquals(listOf(true, false, ""),
            listOf(fixed.shown(R.id.item_install_btn), fixed.shown(R.id.item_install_status_tv), fixed.text(R.id.item_install_address_tv)))
    }

    @Test
    fun orderRows() {
        // The earlier visit time must give way to the placeholder 未定 for an order with none.
        assertEquals("未定", row({ OrderAdapter(context, it) }, order(30) { visitTime = "2024-05-01 09:00" }, order(10)).text(R.id.item_order_time))
    }

    @Test
    fun pInstallRows() {
        val p = { list: ArrayList<OrderBean> -> PInstallAdapter(context, list) }
        // Each of the two photographed items should leave exactly one image span covering one
        // character, so listOf(1, 1).
        val paying = row(p, order(10) { price = "100" }, order(20) { installs = arrayListOf(item("沙发", true), item("床", true)) })
        val inspecting = row(p, order(20), order(30))
        assertEquals(listOf(false, listOf(1, 1), false),
            listOf(paying.shown(R.id.item_order_price_tv), paying.icons(R.id.item_order_content_tv), inspecting.shown(R.id.item_order_status_tv)))
    }

    @Test
    fun repairRows() {
        val r = { list: ArrayList<OrderBean> -> RepairAdapter(context, list) }
        val paying = row(r, surcharged, order(20))
        // The last two checks bind a surcharged order before a status-10 one, and a status-20
        // order before a status-21 one.
        assertEquals(listOf(false, "", false, false),
            listOf(paying.shown(R.id.item_order_add_price_layout), paying.text(R.id.item_order_order_phone_tv),
                row(r, surcharged, order(10)).shown(R.id.item_order_add_price_layout),
                row(r, order(20), order(21)).shown(R.id.item_order_chargeback_btn)))
    }

    @Test
    fun transportRows() {
        val t = { list: ArrayList<OrderBean> -> TransportAdapter(context, list) }
        val paying = row(t, surcharged, order(20))
        // The price text must be cleared when a priced status-30 order is followed by a payType-10
        // order.
        assertEquals(listOf("", false, false, false, "", false),
            listOf(row(t, order(30) { price = "80" }, order(10) { payType = 10 }).text(R.id.item_transport_price_tv),
                row(t, surcharged, order(10)).shown(R.id.item_order_add_price_layout),
                row(t, surcharged, order(30)).shown(R.id.item_order_add_price_layout),
                paying.shown(R.id.item_order_add_price_layout), paying.text(R.id.item_order_order_phone_tv),
                row(t, order(20), order(21)).shown(R.id.item_transport_chargeback_btn)))
    }
}
