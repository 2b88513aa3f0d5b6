/*
 * Rotates a list of BannerBean names through a single-line ticker, sliding one entry up and out
 * while the next slides in from below. Two stacked TextViews take turns as the outgoing and
 * incoming line. A self-reposting Runnable on a Handler refills their texts from the shared tabs
 * list and index, then animates their translationY. Callers add entries with add() and then call
 * start(), which begins only once two or more entries exist; stop() cancels pending runs.
 */
package cn.com.soltenia.android.furniture.view.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import cn.com.soltenia.android.furniture.R
import cn.com.soltenia.android.furniture.model.BannerBean
import java.lang.ref.WeakReference

class ScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var index: Int = 0
    private var textSize = 0f
    private var textColor = Color.GRAY
    private lateinit var tabTv1: TextView
    private lateinit var tabTv2: TextView
    private var isStart: Boolean = false
    private var scrollTime = 3000
    private lateinit var tabs: ArrayList<BannerBean>
    private lateinit var mHandler: ScrollHandler
    private lateinit var scrollRunnable: Runnable
    private var isShow: Boolean = false
    private var startY1: Float = 0f
    private var endY1: Float = 0f
    private var startY2: Float = 0f
    private var endY2: Float = 0f

    init {

        val array = context.obtainStyledAttributes(attrs, R.styleable.ScrollTextView)
        // getDimension yields pixels, so the fallback is 14 px rather than 14 sp; setTextSize
        // below uses COMPLEX_UNIT_PX so that value is not converted again.
        textSize = array.getDimension(R.styleable.ScrollTextView_textSize, 14f)
        textColor = array.getColor(R.styleable.ScrollTextView_textColor, Color.GRAY)
        // Milliseconds, used both as the delay before the first scroll and as the interval between
        // scrolls, while each slide lasts 500 ms.
        scrollTime = array.getInteger(R.styleable.ScrollTextView_scrollTime, 3000)
        array.recycle()

        tabTv1 = TextView(context)
        tabTv1.maxLines = 1
        tabTv1.ellipsize = TextUtils.TruncateAt.END
        tabTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tabTv1.setTextColor(textColor)

        tabTv2 = TextView(context)
        tabTv2.maxLines = 1
        tabTv2.ellipsize = TextUtils.TruncateAt.END
        tabTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        tabTv2.setTextColor(textColor)

        addView(tabTv1, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(tabTv2, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        tabs = ArrayList()
        mHandler = ScrollHandler(this)
        // Alternates the two TextViews: one slides out upwards while the other slides in with the next tab
        scrollRunnable = object : Runnable {
            override fun run() {
                // Flipping isShow makes the two views swap roles each run. With tabs A, B, C, run
                // 1 sets tabTv1=A, index=1, tabTv2=B and moves tabTv1 from 0 to -height and tabTv2
                // from height to 0. Run 2 sets tabTv2=B, index=2, tabTv1=C and moves them the
                // other way. Run 3 sets tabTv1=C, wraps index to 0 and sets tabTv2=A.
                isShow = !isShow
                if (isShow) {
                    tabTv1.text = tabs[index++].name
                    if (index >= tabs.size) {
                        index = 0
                    }
                    tabTv2.text = tabs[index].name
                } else {
                    tabTv2.text = tabs[index++].name
                    if (index >= tabs.size) {
                        index = 0
                    }
                    tabTv1.text = tabs[index].name
                }
                startY1 = if (isShow) 0f else height.toFloat()
                endY1 = if (isShow) -height.toFloat() else 0f
                val objectAnimator1 = ObjectAnimator.ofFloat(tabTv1, "translationY", startY1, endY1)
                objectAnimator1.duration = 500
                objectAnimator1.start()

                startY2 = if (isShow) height.toFloat() else 0f
                endY2 = if (isShow) 0f else -height.toFloat()
                val objectAnimator2 = ObjectAnimator.ofFloat(tabTv2, "translationY", startY2, endY2)
                objectAnimator2.duration = 500
                objectAnimator2.start()
                // Reposting keeps the loop going until stop() removes the pending callback.
                mHandler.postDelayed(this, scrollTime.toLong())
            }

        }

    }

    fun add(tab:BannerBean){
        tabs.add(tab)
        // Shows the first added entry at once, matching the text the first run gives tabTv1 before
        // sliding it out.
        if(TextUtils.isEmpty(tabTv1.text)){
            tabTv1.text = tab.name
        }
    }

    fun start() {
        if (isStart) {
            return
        }
        // With fewer than two entries there is nothing to rotate, and isStart stays false so a
        // later call can still start.
        if(tabs.size<2){
            return
        }
        isStart = true
        mHandler.postDelayed(scrollRunnable, scrollTime.toLong())
    }

    fun stop() {
        // Only pending runs are cancelled, so an animator already started still finishes its
        // slide.
        mHandler.removeCallbacks(scrollRunnable)
        isStart = false
    }

    fun getItemData():BannerBean{
        // After each run, index points at the entry that just slid into view, and before any run
        // it is the first entry. With no entries added, this access throws
        // IndexOutOfBoundsException.
        return tabs[index]
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this view,
     * so every scroll runs on that thread.
     */
    private class ScrollHandler(scrollTextView: ScrollTextView) : Handler() {
        private var mReference: WeakReference<ScrollTextView> = WeakReference(scrollTextView)
    }

}
