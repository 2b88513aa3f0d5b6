/*
 * Draws a progress gauge as the upper half of a circle: a pale green arc over the top, a white arc
 * on it covering mCurrentProgress / mMaxProgress of the length, and five dots at 0, 25, 50, 75 and
 * 100 percent of the arc. A dot turns white once the fraction has passed it. The view measures
 * itself square, and only setmCurrentProgress triggers a redraw, so the maximum should be set
 * before the current value.
 */
package cn.com.soltenia.android.furniture.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.com.soltenia.android.common.utils.MLog;

public class StarProgress extends View {

    private Paint                   mCirclePaint;//圆点画笔
    private Paint                   mCirclePaint1;//圆点画笔
    private int                     mBorderWidth   = 15;//路径的宽度
    private int                     mCircleRadius  = 15;//圆点的半径
    private Paint                   outPaint;
    private Paint                   innerPaint;
    private int                     mCurrentProgress = 0; //当前的进度
    private int                     mMaxProgress     = 0; //进度总数
    /**
     * Canvas angles run clockwise from 3 o'clock, so starting at 180 and sweeping 180 traces the
     * top half from the left end to the right end.
     */
    private int                     startAngle       = 180;
    private int                     sweepAngle       = 180;
    private float[]                 pos              = new float[2];
    private float[]                 pos2              = new float[2];

    public StarProgress(Context context) {
        super(context);
        initPaint();
    }

    public StarProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public StarProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint(){
        outPaint = new Paint();
        outPaint.setColor(0xffb3e4be);
        outPaint.setAntiAlias(true);
        outPaint.setStyle(Paint.Style.STROKE);
        outPaint.setStrokeCap(Paint.Cap.ROUND);
        outPaint.setStrokeWidth(mBorderWidth);

        innerPaint = new Paint();
        innerPaint.setColor(0xffffffff);
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeCap(Paint.Cap.ROUND);
        innerPaint.setStrokeWidth(mBorderWidth);


        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mCirclePaint1 = new Paint();
        mCirclePaint1.setAntiAlias(true);
        mCirclePaint1.setColor(0xffb3e4be);
        mCirclePaint1.setStyle(Paint.Style.FILL);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int resultWidth = MeasureSpec.getSize(widthMeasureSpec);
        int resultHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Takes the smaller spec size for both sides, e.g. 600 by 400 gives 400 by 400; the spec
        // mode is not consulted.
        if (resultWidth >= resultHeight) {                //宽度比较大，则以高度为主
            setMeasuredDimension(resultHeight,resultHeight);
        } else {
            setMeasuredDimension(resultWidth,resultWidth);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Inset by mBorderWidth (15), so the arc ends sit at x = 15 and x = width − 15 and the
        // radius-15 dots there reach exactly to the view's edges.
        RectF rectF =new RectF(mBorderWidth,mBorderWidth,getWidth()-mBorderWidth,getHeight()-mBorderWidth);//以布局左上角为原点定位

        MLog.INSTANCE.i("width:"+(getWidth()-mBorderWidth)+"------height:"+(getHeight()-mBorderWidth)+"----","===");

        Path path = new Path();
        path.arcTo(rectF,startAngle,sweepAngle);
        canvas.drawPath(path,outPaint);



        // Fraction to fill, e.g. 3 of 4 gives 0.75; while mMaxProgress is 0 this is a float
        // division by zero, giving NaN or infinity rather than an exception.
        float v = mCurrentProgress /(float) mMaxProgress;

        Path path1 = new Path();
        path1.arcTo(rectF,startAngle,sweepAngle*v);
        canvas.drawPath(path1,innerPaint);

        // All five measures walk the full background path, so the dots keep fixed positions
        // whatever the progress.
        PathMeasure pathMeasure = new PathMeasure(path,false);
        PathMeasure pathMeasure1 = new PathMeasure(path,false);
        PathMeasure pathMeasure2 = new PathMeasure(path,false);
        PathMeasure pathMeasure3 = new PathMeasure(path,false);
        PathMeasure pathMeasure4 = new PathMeasure(path,false);

        pathMeasure.getPosTan(pathMeasure.getLength() * 0.0f, pos, null);
        pathMeasure1.getPosTan(pathMeasure1.getLength()*0.25f,pos2,null);
        pathMeasure2.getPosTan(pathMeasure2.getLength()*0.5f,pos3,null);
        pathMeasure3.getPosTan(pathMeasure3.getLength()*0.75f,pos4,null);
        pathMeasure4.getPosTan(pathMeasure4.getLength()*1.0f,pos5,null);

        canvas.drawCircle(pos[0], pos[1], mCircleRadius, mCirclePaint);
        // With v = 0.75 the 25 and 50 percent dots are white, but the 75 percent dot stays green
        // until v exceeds 0.75; the end dot needs v ≥ 1, and the first dot is always white.
        canvas.drawCircle(pos2[0], pos2[1], mCircleRadius, v>0.25?mCirclePaint:mCirclePaint1);
        canvas.drawCircle(pos3[0], pos3[1], mCircleRadius, v>0.50?mCirclePaint:mCirclePaint1);
        canvas.drawCircle(pos4[0], pos4[1], mCircleRadius, v>0.75?mCirclePaint:mCirclePaint1);
        canvas.drawCircle(pos5[0], pos5[1], mCircleRadius, v>=1?mCirclePaint:mCirclePaint1);
    }

    private float[]                 pos3              = new float[2];
    private float[]                 pos4              = new float[2];
    private float[]                 pos5              = new float[2];


    public synchronized void setmCurrentProgress(int mCurrentProgress) {
        this.mCurrentProgress = mCurrentProgress;
        invalidate();
    }

    public synchronized void setmMaxProgress(int mMaxProgress) {
        // Does not invalidate, so a new maximum shows only on the next redraw.
        this.mMaxProgress = mMaxProgress;
    }
}
