/*
 * Base RecyclerView adapter over a caller-owned ArrayList. Subclasses build and bind ordinary rows
 * through createHolder and bindHolder, while rows of type ITEM_TYPE_LOAD share a footer layout
 * whose spinner and message follow loadMoreStatus. The item count adds headCount and footCount to
 * the list size, and addAll and add shift the positions they notify by headCount so that list
 * indices line up with adapter rows.
 */
package cn.com.soltenia.android.common.base

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import cn.com.soltenia.android.common.R
import java.util.ArrayList

/**
 * The list is used by reference, so addAll and add change the caller's ArrayList, and any change
 * made elsewhere needs its own notify call.
 */
abstract class BaseRvAdapter<T>(protected val mContext: Context, val list: ArrayList<T>) :
        RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        const val ITEM_TYPE_NORMAL = 0
        const val ITEM_TYPE_LOAD = 1
        const val ITEM_TYPE_HEAD = 2
    }

    protected val inflater: LayoutInflater
    /**
     * The footer reads this only when it is bound, so a new status shows once the footer row is
     * rebound.
     */
    var loadMoreStatus = LoadMoreStatus.IN_LOADING
    var headCount = 0
    var footCount = 0

    var onClickItemListener: OnClickItemListener? = null

    init {
        inflater = LayoutInflater.from(mContext)
    }

    /**
     * no more/loading/error/no data
     */
    enum class LoadMoreStatus(val status: Int, val msg: String) {
        NO_MORE(0, "没有更多数据啦~"), IN_LOADING(1, "正在为您加载数据..."), ERROR(2, "数据异常~"), NO_DATA(3, "暂无数据~")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ITEM_TYPE_LOAD -> {
                val view = inflater.inflate(R.layout.foot_load_more_layout, parent, false);
                BaseViewHolder(view);
            }
            else -> {
                createHolder(parent, viewType);
            }
        }
    }

    abstract fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder

    /**
     * Footer rows show the progress view only while IN_LOADING and always set the status message.
     * Every other type goes to bindHolder with the raw adapter position.
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_LOAD -> {
                when (loadMoreStatus) {
                    LoadMoreStatus.IN_LOADING -> viewHolder.showView(R.id.foot_progress)
                    else -> viewHolder.hideView(R.id.foot_progress)
                }
                viewHolder.setText(R.id.foot_message, loadMoreStatus.msg);
            }
            else -> bindHolder(viewHolder, position)
        }
    }

    abstract fun bindHolder(holder: BaseViewHolder, position: Int)

    override fun getItemCount(): Int = list.size + headCount + footCount;

    interface OnClickItemListener {
        fun onClickItem(adapter: BaseRvAdapter<*>, view: View, position: Int, tag: Int)
    }

    /**
     * 是否需要动画
     *
     */
    open fun openAnim(): Boolean {
        return false;
    }

    /**
     * This runs on every attach, including when a recycled holder scrolls back in, so rows replay
     * the 300 ms scale-up from 0.9 and the slide up from 20 px.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder);
        if (openAnim()) {
            val animatorSet = AnimatorSet();
            val scalX = ObjectAnimator.ofFloat(holder.itemView, "scaleX", 0.9f, 1.0f);
            val scalY = ObjectAnimator.ofFloat(holder.itemView, "scaleY", 0.9f, 1.0f);
            val transY = ObjectAnimator.ofFloat(holder.itemView, "translationY", 20f, 0f);
            scalX.interpolator = LinearInterpolator()
            scalY.interpolator = LinearInterpolator()
            transY.interpolator = LinearInterpolator()
            animatorSet.duration = 300
            animatorSet.playTogether(scalX, scalY, transY)
            animatorSet.start()
        }

    }

    /**
     * Empty input is ignored, even on refresh, so the old rows stay. A refresh replaces all rows;
     * otherwise the new rows are appended and only their range, shifted by headCount, is announced.
     */
    fun addAll(collections: Collection<T>, isRefresh: Boolean = true) {
        if (collections.isEmpty()) return
        if (isRefresh) {
            list.clear()
            list.addAll(collections)
            notifyDataSetChanged()
        } else {
            val oldSize = list.size
            list.addAll(collections)
            notifyItemRangeInserted(oldSize + headCount, collections.size)
        }
    }


    /**
     * The position is a list index, and the notified adapter position adds headCount. For example,
     * index 3 with one header notifies position 4.
     */
    fun add(data: T, position: Int = list.size) {
        list.add(position, data)
        notifyItemInserted(position + headCount)
    }
}
