/*
 * Shows a form popup that collects a trimmed text note, pictures and, optionally, a located
 * address, in one of two layouts picked by setStyle. In style 0 the pictures live in a horizontal
 * RecyclerView whose ImageAdapter list always ends with one empty AlbumBean placeholder, so
 * inserts go just before it and clearing puts it back. In style 1 three fixed image views are used
 * instead, and loadImg fills them by view id. Taps on submit or on those three views are passed to
 * onClickBtnListener, which decides what to do next. startLocation asks for permissions, and
 * onLocationChanged writes the address into locationInfo and the screen.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.Manifest
import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.common.utils.GlideUtil
import cn.com.soltenia.android.common.utils.PermissionHelper
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupCompleteLayoutBinding
import cn.com.soltenia.android.furniture.model.AlbumBean
import cn.com.soltenia.android.furniture.util.LocationHelper
import cn.com.soltenia.android.furniture.view.adapter.ImageAdapter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

/**
 * 资料完善页面类
 */
class CompletePopupWindow(mContext: Activity) : BasePopupWindow<PopupCompleteLayoutBinding>(mContext),
    View.OnClickListener, AMapLocationListener {

    var theme = 0
    /**
     * Stays as it was until a fix with errorCode 0 arrives, so callers may read an empty string or
     * an older address.
     */
    var locationInfo = ""

    override fun getPopupView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_complete_layout, null)
    }

    override fun initView() {
        super.initView()
        //上传图片
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        dataBinding.popupCompleteImgRecycler.layoutManager = manager
        val list = ArrayList<AlbumBean>()
        // The placeholder entry is kept last in the list, and add and addAll insert relative to
        // it.
        list.add(AlbumBean())
        val adapter = ImageAdapter(mContext, list)
        dataBinding.popupCompleteImgRecycler.adapter = adapter
        //提交按钮
        dataBinding.popupCompleteBtn.setOnClickListener(this)
        //取消按钮
        dataBinding.popupCompleteCancelIb.setOnClickListener(this)
        //图片上传
        dataBinding.popupCompleteImg1.setOnClickListener(this)
        dataBinding.popupCompleteImg2.setOnClickListener(this)
        dataBinding.popupCompleteImg3.setOnClickListener(this)
    }

    /**
     * 设置图片
     */
    fun loadImg(viewId: Int, path: String) {
        // Ids other than the three image slots are ignored, so nothing is loaded.
        when (viewId) {
            R.id.popup_complete_img_1 -> {
                GlideUtil.loadImage(mContext, path, dataBinding.popupCompleteImg1)
            }
            R.id.popup_complete_img_2 -> {
                GlideUtil.loadImage(mContext, path, dataBinding.popupCompleteImg2)
            }
            R.id.popup_complete_img_3 -> {
                GlideUtil.loadImage(mContext, path, dataBinding.popupCompleteImg3)
            }
        }
    }

    /**
     * 添加图片
     */
    fun add(album: AlbumBean) {
        val adapter = dataBinding.popupCompleteImgRecycler.adapter as ImageAdapter
        // Index size - 1 puts the new item before the trailing placeholder. For example, a list of
        // [placeholder] gives index 0, and the result is [album, placeholder]. It needs at least
        // one entry in the list, or the index would be -1.
        adapter.add(album, adapter.list.size - 1)
    }

    /**
     * 批量添加
     */
    fun addAll(albums: ArrayList<AlbumBean>) {
        val adapter = dataBinding.popupCompleteImgRecycler.adapter as ImageAdapter
        // The list is changed directly rather than through the adapter, so the full
        // notifyDataSetChanged is what refreshes the RecyclerView.
        adapter.list.addAll(adapter.list.size - 1, albums)
        adapter.notifyDataSetChanged()
    }

    /**
     * 图片删除监听
     */
    fun addOnClickItemListener(onClickItemListener: BaseRvAdapter.OnClickItemListener) {
        val adapter = dataBinding.popupCompleteImgRecycler.adapter as ImageAdapter
        // Each call replaces the adapter's previous listener rather than adding another.
        adapter.onClickItemListener = onClickItemListener
    }

    /**
     * 获取已上传的图片
     */
    val list: ArrayList<AlbumBean> get() {
        // Builds a new list on every read. Entries whose path is null or empty are skipped, so
        // only filled pictures are returned.
        return ArrayList<AlbumBean>().also {
            val adapter = dataBinding.popupCompleteImgRecycler.adapter as ImageAdapter
            for (data in adapter.list) {
                if (!TextUtils.isEmpty(data.path)) {
                    it.add(data)
                }
            }
        }
    }

    /**
     * 说明
     */
    fun getSupplement(): String {
        return dataBinding.popupCompleteContentEt.text.toString().trim()
    }

    /**
     * 设置类型
     */
    fun setStyle(style: Int) {
        // Values other than 0 and 1 change nothing. Style 0 does not reset the title, hint or sign
        // view, so after style 1 those keep the customer-service text.
        when (style) {
            0 ->{
                //完善厅店，图片上传，定位
                showView(dataBinding.popupCompleteImgRecycler)
                showView(dataBinding.popupCompleteLocationLayout)
                hideView(dataBinding.popupCompleteImgLayout)
                dataBinding.popupCompleteCountTv.text = "上传图片（1~9张）"
            }
            1 -> {
                //联系客服，图片上传 上传3张
                hideView(dataBinding.popupCompleteImgRecycler)
                hideView(dataBinding.popupCompleteLocationLayout)
                showView(dataBinding.popupCompleteImgLayout)
                dataBinding.popupCompleteTitleTv.text = "联系客服"
                dataBinding.popupCompleteContentEt.hint = "请留言"
                showView(dataBinding.popupCompleteSignTv)
                dataBinding.popupCompleteCountTv.text = "上传图片（1~3张）"
            }
        }
    }

    /**
     * 清除内容
     */
    fun clear() {
        // Puts the add icon back in all three fixed slots and clears the list. locationInfo and
        // the location text are left as they are.
        dataBinding.popupCompleteContentEt.setText("")
        dataBinding.popupCompleteImg1.setImageResource(R.drawable.img_add)
        dataBinding.popupCompleteImg2.setImageResource(R.drawable.img_add)
        dataBinding.popupCompleteImg3.setImageResource(R.drawable.img_add)
        clearRecycler()
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        // ACCESS_BACKGROUND_LOCATION exists only from Android Q, and from Android R on the system
        // refuses it when it is asked for with the foreground rights, so only Q asks for it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // On Q the permission list also includes background location.
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Location starts only when isPermission returns true. Nothing here starts it later.
            if (PermissionHelper.getInstance(mContext)
                    .isPermission(this, permissions, PermissionHelper.PERMISSION_TYPE_LOCATION)
            ) {
                // Location starts here only when the helper reports all permissions already
                // granted.
                LocationHelper.getInstance(mContext).startLocation(this)
            }
        } else {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (PermissionHelper.getInstance(mContext)
                    .isPermission(this, permissions, PermissionHelper.PERMISSION_TYPE_LOCATION)) {
                // Same check as the Q branch, without the background permission.
                LocationHelper.getInstance(mContext).startLocation(this)
            }
        }
    }

    /**
     * 清除列表
     */
    private fun clearRecycler() {
        // Clearing and re-adding one empty AlbumBean restores the invariant that add and addAll
        // rely on.
        val adapter = dataBinding.popupCompleteImgRecycler.adapter as ImageAdapter
        adapter.list.clear()
        adapter.list.add(AlbumBean())
        adapter.notifyDataSetChanged()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Only the picture list is reset on dismiss. The note text, the three slots and
        // locationInfo survive until clear is called.
        clearRecycler()
    }

    override fun getAnimView(): View {
        return dataBinding.popupAnimLayout
    }

    override fun getShowAnimation(): Animation {
        return showScaleAnim()
    }

    override fun getDisAnimation(): Animation {
        return disScaleAnim()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch. Submit and the three image slots share one callback with
        // position -1, so the listener must tell them apart by the view's id.
        when (v?.id) {
            //保存
            R.id.popup_complete_btn,
            //图片点击事件
            R.id.popup_complete_img_1, R.id.popup_complete_img_2, R.id.popup_complete_img_3 -> {
                onClickBtnListener?.let {
                    it.onClickBtn(this, v as View, -1)
                }
            }
            R.id.popup_complete_cancel_ib -> {
                dismiss()
            }
        }
    }

    /**
     * 高德定位监听
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // The helper is destroyed before the result is checked, so each startLocation yields at
        // most one update, even one that failed.
        LocationHelper.getInstance(mContext).destroy()
        // A null location or a non-zero errorCode leaves the previous address and text untouched.
        if (null != aMapLocation && 0 == aMapLocation.errorCode) {
            locationInfo = aMapLocation.province + aMapLocation.city + aMapLocation.district + aMapLocation.street + aMapLocation.streetNum
            dataBinding.popupCompleteLocationTv.text = locationInfo
        }
    }
}
