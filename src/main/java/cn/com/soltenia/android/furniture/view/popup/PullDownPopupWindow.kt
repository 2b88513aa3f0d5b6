/*
 * Shows a list of StatusBean entries in a popup whose list slides down from above when shown and
 * back up when dismissed. initView sets up the RecyclerView with an empty PullDownStatesAdapter
 * and makes this window its item-click listener. setData then appends entries to that adapter, so
 * it must run after initView. showAsPopupWindow shows the window and stores a callback. Tapping an
 * entry passes its status_name and status to that callback, then closes the popup.
 */
package cn.com.soltenia.android.furniture.view.popup

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.soltenia.android.common.base.BasePopupWindow
import cn.com.soltenia.android.common.base.BaseRvAdapter
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.databinding.PopupPullDownBinding
import cn.com.soltenia.android.furniture.model.StatusBean
import cn.com.soltenia.android.furniture.view.adapter.PullDownStatesAdapter
import cn.com.soltenia.android.furniture.view.widget.RecycleViewDivider
import java.util.ArrayList

/*
 * 下拉 PopupWindow
 */
class PullDownPopupWindow(mContext: Activity) : BasePopupWindow<PopupPullDownBinding>(mContext), BaseRvAdapter.OnClickItemListener {
    /**
     * Set by showAsPopupWindow and read only when an item is tapped; if it is null, a tap just
     * dismisses the popup.
     */
    private var mOnInputComplete: ((String, Int) -> Unit)? = null

    override fun getPopupView(): View = LayoutInflater.from(mContext).inflate(R.layout.popup_pull_down, null)

    override fun getAnimView(): View? = dataBinding.popupRecyclerView

    override fun getShowAnimation(): Animation {
        // The Y offset runs from -1 to 0 of the view's own height, so the list drops in from just
        // above its final place; fillAfter keeps it there when the animation ends.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF,
                0f)
        animation.duration = 500
        animation.fillAfter = true
        return animation
    }

    override fun initView() {
        super.initView()
        val manager = LinearLayoutManager(mContext)
        dataBinding.popupRecyclerView.layoutManager = manager
        dataBinding.popupRecyclerView.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL))
        val adapter = PullDownStatesAdapter(mContext, arrayListOf())
        dataBinding.popupRecyclerView.adapter = adapter
        adapter.onClickItemListener = this
    }

    fun setData(list : ArrayList<StatusBean>){
        (dataBinding.popupRecyclerView.adapter as PullDownStatesAdapter).addAll(list)
    }
    override fun getDisAnimation(): Animation {
        // This reverses the show animation, moving Y from 0 to -1 of its own height; fillAfter is
        // false so the view does not stay shifted after the animation.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                 Animation.RELATIVE_TO_SELF, -1f)
        animation.duration = 500
        animation.fillAfter = false
        return animation
    }

    /**
     * The callback is stored after showing; that order is fine because it is read only on a later
     * item tap.
     */
    fun showAsPopupWindow(layout: LinearLayout, onInputComplete: ((String, Int) -> Unit)? = null) {
        showPopupWindow(layout)
        mOnInputComplete = onInputComplete
    }

    override fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int) {
        // The cast assumes the adapter holds only StatusBean entries, as setData supplies.
        val bean = adapter.list[position] as StatusBean
        mOnInputComplete?.invoke(bean.status_name,bean.status)
        dismiss()
    }
}
