/*
 * Draws its bitmap clipped to a circle with an optional stroke border, falling back to normal
 * ImageView drawing for drawables that are not bitmaps. onMeasure fixes a square size from the
 * smaller measured side plus the border, and onDraw fills and strokes a circle centred in that
 * square using a shader that initBitmapShader scales to cover it.
 */
package cn.com.soltenia.android.furniture.view.widget

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import cn.com.soltenia.android.furniture.R

/**
 * 圆形ImageView
 */
class CircleImageView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var borderWidth=0f

    private var borderColor= Color.BLUE

    private val mPaint: Paint
    private var mRadius = 0f
    private var mWidth = 0f
    private var mHeight = 0f
    private val mMatrix: Matrix
    private val borderPaint: Paint

    init {

        val ta = context?.obtainStyledAttributes(attrs, R.styleable.CircleImageView)
        // getDimension returns the default as-is, so without the attribute the border is 2 pixels,
        // not 2dp.
        borderWidth = ta?.getDimension(R.styleable.CircleImageView_border_width, 2f)!!
        borderColor = ta?.getColor(R.styleable.CircleImageView_border_color, Color.BLUE)!!
        ta?.recycle()

        //初始化画笔
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true

        //初始化边框画笔
        borderPaint = Paint()
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = borderColor
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true

        //初始化矩阵
        mMatrix = Matrix()
        //设置图片可view的大小一致
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: measured 100x80 with a 2px border gives radius 40 and a side of ceil(80 + 4) =
        // 84, leaving room for the stroke.
        mRadius = Math.min(measuredWidth, measuredHeight) / 2f
        mWidth = Math.ceil((mRadius * 2 + 2 * borderWidth).toDouble()).toFloat()
        mHeight = Math.ceil((mRadius * 2 + 2 * borderWidth).toDouble()).toFloat()
        setMeasuredDimension(mWidth.toInt(), mHeight.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        // Only a BitmapDrawable supplies the bitmap the shader needs; any other drawable is drawn
        // by ImageView with the CENTER_CROP set in init.
        if (drawable == null || drawable !is BitmapDrawable) {
            super.onDraw(canvas)
            return
        } else {
            mPaint.shader = initBitmapShader(drawable)
            canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius, mPaint)
            if (borderWidth > 0) {
                // The stroke is centred on the fill's circle, so half its width falls outside the
                // image, inside the margin added in onMeasure.
                canvas.drawCircle(mWidth / 2, mHeight / 2, mRadius, borderPaint)
            }
        }
    }

    private fun initBitmapShader(drawable: BitmapDrawable): BitmapShader {
        var bitmap = drawable.bitmap
        val bitmapShader = BitmapShader(
            bitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )

        // The larger ratio makes the bitmap cover the square: a 200x100 bitmap in an 84px view
        // scales by 0.84 to 168x84. With no translation, the excess is cut from the right or
        // bottom.
        var scale = Math.max(
            mWidth / bitmap.width.toFloat(),
            mHeight / bitmap.height.toFloat()
        )
        mMatrix.setScale(scale, scale)
        bitmapShader.setLocalMatrix(mMatrix)
        return bitmapShader
    }
}
