/*
 * Provides a region picker popup that slides up from the bottom and works in one of two modes,
 * chosen by maxCount. When maxCount is 1, tapping a row writes its name into the province text, as
 * a replacement or an append depending on regionType, and passes the row's id to
 * onClickBtnListener. For any other maxCount, taps toggle row selection up to maxCount rows and
 * show the chosen names comma-joined in the area text. areaIds joins the selected rows' ids the
 * same way. The cancel button dismisses; the confirm button notifies the listener and then
 * dismisses; tapping the province text clears the area text and notifies the listener.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.utils.ScreenUtil
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupRegionLayoutBinding
import cn.com.soltenia.android.furniture.model.RegionBean
import cn.com.soltenia.android.furniture.view.adapter.RegionAdapter
import java.util.ArrayList

class RegionPopupWindow(mContext: Activity) : BasePopupWindow<PopupRegionLayoutBinding>(mContext), View.OnClickListener
        , BaseRvAdapter.OnClickItemListener {
    // A value of 1 selects single-pick mode in onClickItem; any other value is the most rows that
    // may be selected at once.
    var maxCount: Int = 5

    /*服务类型*/
    var serviceType = ""
    // Used only in single-pick mode: 0 replaces the province text with the tapped name, and 1
    // appends ",name". Other values leave the text unchanged but still forward the id.
    var regionType = 0

    override fun getPopupView(): View = LayoutInflater.from(mContext).inflate(R.layout.popup_region_layout, null)

    override fun initView() {
        super.initView()
        dataBinding.apply {
            popupRegionRecycler.layoutManager = LinearLayoutManager(mContext)
            val adapter = RegionAdapter(mContext, arrayListOf())
            adapter.onClickItemListener = this@RegionPopupWindow
            popupRegionRecycler.adapter = adapter
            (popupRegionRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            popupRegionCancel.setOnClickListener(this@RegionPopupWindow)
            popupRegionSure.setOnClickListener(this@RegionPopupWindow)
            popupRegionProvinceTv.setOnClickListener(this@RegionPopupWindow)
            popupRegionAreaTv.setOnClickListener(this@RegionPopupWindow)
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.popup_region_cancel -> dismiss()
                R.id.popup_region_province_tv -> {
                    // The area text is cleared before the listener is told, so a new province
                    // choice does not keep stale area names.
                    dataBinding.popupRegionAreaTv.text = ""
                    onClickBtnListener?.onClickBtn(this@RegionPopupWindow, v, -1)
                }
                R.id.popup_region_sure ->{
                    onClickBtnListener?.onClickBtn(this@RegionPopupWindow, v, -1)
                    dismiss()
                }
            }
        }
    }

    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        if (adapter is RegionAdapter && view.id == R.id.item_region_layout) {
            val bean = adapter.list[position] as RegionBean
            // Single-pick mode never changes isSelected, so selectedList and areaIds are not
            // affected by taps here.
            if (1 == maxCount) {
                if (regionType == 0) {
                    //省
                    dataBinding.popupRegionProvinceTv.text = bean.name
                } else if (1 == regionType) {
                    //市
                    dataBinding.popupRegionProvinceTv.text = "${dataBinding.popupRegionProvinceTv.text},${bean.name}"
                }
                onClickBtnListener?.onClickBtn(this@RegionPopupWindow, view, bean.id)
            } else {
                //未选中时判断选中数量
                if (!bean.isSelected && adapter.selectedList.size >= maxCount) {
                    return
                }
                bean.isSelected = !bean.isSelected
                adapter.notifyItemChanged(position)
                val list = adapter.selectedList
                if (list.size > 0) {
                    val sb = StringBuilder()
                    list.forEach { bean ->
                        sb.append("${bean.name},")
                    }
                    // With rows A and B selected the builder holds "A,B,", and deleting the last
                    // character leaves "A,B"; the size check above keeps sb from being empty here.
                    dataBinding.popupRegionAreaTv.text = sb.deleteCharAt(sb.length - 1)
                } else {
                    dataBinding.popupRegionAreaTv.text = ""
                }
            }
        }
    }

    // isRefresh is passed straight to the adapter; scrolling to 0 makes each newly loaded list
    // start at its first entry.
    fun addAll(list: ArrayList<RegionBean>, isRefresh: Boolean) {
        (dataBinding.popupRegionRecycler.adapter as RegionAdapter).addAll(list, isRefresh)
        dataBinding.popupRegionRecycler.scrollToPosition(0)
    }


    // The getter trims surrounding whitespace, but the area getter below returns its text as is.
    var province: String
        get() = dataBinding.popupRegionProvinceTv.text.toString().trim()
        set(value) {
            dataBinding.popupRegionProvinceTv.text = value
        }

    var area: String
        get() = dataBinding.popupRegionAreaTv.text.toString()
        set(value) {
            dataBinding.popupRegionAreaTv.text = value
        }

    // Example: selected ids 11 and 12 give "11,12"; with no selection the result is the empty
    // string.
    val areaIds: String get() {
        val adapter = dataBinding.popupRegionRecycler.adapter as RegionAdapter
        val selectedList = adapter.selectedList
        if (selectedList.size > 0) {
            val sb = StringBuilder()
            selectedList.forEach { bean ->
                sb.append("${bean.id},")
            }
            return sb.deleteCharAt(sb.length - 1).toString()
        } else {
            return ""
        }
    }

    override fun getAnimView(): View? = dataBinding.popupRegionAnimLayout
    override fun getShowAnimation(): Animation {
        // The panel starts 650dp below its resting place, converted to pixels, and decelerates to
        // 0 over 500 ms. The dismiss animation below moves it the same distance downward in 200 ms
        // while accelerating.
        val translateAnimation = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                ScreenUtil.dp2px(mContext, 650f).toFloat(),
                Animation.ABSOLUTE, 0f)
        translateAnimation.duration = 500
        translateAnimation.interpolator = DecelerateInterpolator()
        return translateAnimation
    }

    override fun getDisAnimation(): Animation {
        val translateAnimation = TranslateAnimation(
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                0f,
                Animation.ABSOLUTE,
                ScreenUtil.dp2px(mContext, 650f).toFloat())
        translateAnimation.duration = 200
        translateAnimation.interpolator = AccelerateInterpolator()
        return translateAnimation
    }
}
