/*
 * RecyclerView holder that finds child views by id once through getView and caches them in views.
 * Setters for text, colour, images, backgrounds and visibility all build on that cache. Each
 * setter checks the type of the view it finds and does nothing when the type does not match, and
 * setImageUrl also skips a null url. The cache lasts as long as the holder does, and clearView is
 * the only way to drop it.
 */
package cn.com.soltenia.android.common.base

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.soltenia.android.common.utils.GlideUtil

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val views: SparseArray<View> = SparseArray<View>()

    fun setText(viewId: Int, msg: String) {
        val view: View = getView(viewId);
        if (view is TextView) {
            view.text = msg;
        } else if (view is Button) {
            view.text = msg;
        }
    }

    fun setTextColor(viewId: Int, color: Int) {
        val view: View = getView(viewId);
        if (view is TextView) {
            view.setTextColor(color);
        } else if (view is Button) {
            view.setTextColor(color);
        }
    }

    fun setImageRes(viewId: Int, resId: Int) {
        val view: View = getView(viewId);
        if (view is ImageView) {
            view.setImageResource(resId);
        } else if (view is ImageButton) {
            view.setImageResource(resId);
        }
    }

    fun setImageUrl(mContext: Context, viewId: Int, url: String?, tag: Int = -1) {
        if (url != null) {
            val view = getView<View>(viewId);
            if (view is ImageView) {
                GlideUtil.loadImage(mContext, url, view, tag);
            }
        }
    }

    fun setBgRes(viewId: Int, resId: Int) {
        val view: View = getView(viewId);
        if (view is TextView) {
            view.setBackgroundResource(resId);
        } else if (view is Button) {
            view.setBackgroundResource(resId);
        } else if (view is View) {
            view.setBackgroundResource(resId);
        }
    }

    fun setBgColor(viewId: Int, color: Int) {
        val view: View = getView(viewId);
        if (view is TextView) {
            view.setBackgroundColor(color);
        } else if (view is Button) {
            view.setBackgroundColor(color);
        } else if (view is View) {
            view.setBackgroundColor(color);
        }
    }

    fun showView(viewId: Int) {
        val view = getView<View>(viewId);
        if (view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Only a view that is currently VISIBLE is changed, so hiding an INVISIBLE view with GONE
     * leaves it INVISIBLE.
     */
    fun hideView(viewId: Int, visibility: Int = View.GONE) {
        val view = getView<View>(viewId);
        if (view.visibility == View.VISIBLE) {
            view.visibility = visibility
        }
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type fails only where the caller
     * uses the result.
     */
    fun <T : View> getView(viewId: Int): T {
        var view: View? = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById<View>(viewId)
            views.put(viewId, view);
        }
        return view as T;
    }

    /**
     * 清空view，如果之后holder会被重用，则需要手动调用此方法清空
     */
    fun clearView() {
        views.clear();
    }

}
