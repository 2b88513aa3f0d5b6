/*
 * Decorates a RecyclerView with a 1px line after each laid-out child, in the colorTxtGray colour.
 * getItemOffsets reserves that pixel and onDraw paints into exactly that gap, so both must test
 * orientation the same way.
 */
package cn.com.soltenia.android.furniture.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.soltenia.android.furniture.R

/**
 * A 1px line after each item: below it for LinearLayoutManager.HORIZONTAL (0), at its right
 * otherwise.
 */
class RecycleViewDivider(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.colorTxtGray) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the HORIZONTAL constant reserves space at the bottom; VERTICAL (1) or any other
        // value reserves it at the right.
        if (orientation == LinearLayoutManager.HORIZONTAL) outRect.set(0, 0, 0, 1) else outRect.set(0, 0, 1, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the children attached at this moment are drawn, so the lines move with the items on
        // each redraw while scrolling.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, paint)
            } else {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), child.right + 1f, child.bottom.toFloat(), paint)
            }
        }
    }
}
