/*
 * Feeds a ViewPager from a fixed list of views and uses each view as its own page key. Every
 * position is taken modulo the list size.
 */
package cn.com.soltenia.android.furniture.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import java.util.ArrayList

class BannerAdapter(var views: ArrayList<out View>) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return views.size
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        if (views.size > 0) {
            // A view can have only one parent, so it is detached from any earlier container before
            // it is added here.
            if (views[position % views.size].parent != null) {
                (views[position % views.size].parent as ViewGroup).removeView(
                    views[position % views.size]
                )
            }
        }
        try {
            // Any exception from addView is swallowed, and the same view is still returned as the
            // page key.
            container.addView(views[position % views.size], 0)
        } catch (e: Exception) {

        }

        return views[position % views.size]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(views[position % views.size])
    }
}
