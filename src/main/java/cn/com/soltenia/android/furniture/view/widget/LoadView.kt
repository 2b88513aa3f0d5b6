/*
 * Draws an open white ring and spins it as a loading indicator. startAnim builds one endless,
 * linear 360-degree rotation of the whole view on first use and restarts that same animator on
 * later calls. stopAnim cancels it and does nothing before the first start.
 */
package cn.com.soltenia.android.furniture.view.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Loading indicator of the load popup: an open ring that turns while started.
 */
class LoadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 4dp converted to pixels, so 8px at density 2.
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val rect = RectF()
    private var animator: ObjectAnimator? = null

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the line inside the view: an 8px stroke on a 100px
        // view gives a rect from 4 to 96.
        val half = paint.strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        canvas.drawArc(rect, 0f, 270f, false, paint)
    }

    fun startAnim() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        animator?.start()
    }

    fun stopAnim() {
        animator?.cancel()
    }
}
