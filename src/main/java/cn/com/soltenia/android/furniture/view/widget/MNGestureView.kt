package cn.com.soltenia.android.furniture.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Frame whose content can be dragged down to close: the listener says whether a drag may start,
 * hears its distance, and is told whether it passed a quarter of the height.
 */
class MNGestureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSwipeListener {
        fun canSwipe(): Boolean
        fun downSwipe()
        fun overSwipe()
        fun onSwiping(deltaY: Float)
    }

    var mHeight = 0

    private var onSwipeListener: OnSwipeListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var swiping = false

    fun setOnSwipeListener(listener: OnSwipeListener) {
        onSwipeListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHeight = h
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.rawX
            downY = ev.rawY
        }
        return startsSwipe(ev) || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> if (swiping || startsSwipe(event)) {
                val deltaY = event.rawY - downY
                translationY = deltaY
                onSwipeListener?.onSwiping(deltaY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (swiping) {
                swiping = false
                if (event.rawY - downY > mHeight / 4f) {
                    onSwipeListener?.downSwipe()
                } else {
                    animate().translationY(0f)
                    onSwipeListener?.overSwipe()
                }
            }
        }
        return true
    }

    // A drag that goes down more than sideways starts a swipe when the listener allows it.
    private fun startsSwipe(ev: MotionEvent): Boolean {
        if (!swiping && ev.action == MotionEvent.ACTION_MOVE) {
            val dy = ev.rawY - downY
            swiping = dy > touchSlop && dy > Math.abs(ev.rawX - downX) && onSwipeListener?.canSwipe() == true
        }
        return swiping
    }
}
