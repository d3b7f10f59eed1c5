/*
 * Draws a horizontal scale of SIZE intervals with a draggable blue dot and reports the value under
 * the dot. setting sets the start value, the step and the interval count. onDraw splits the width
 * minus reduce into equal spacing, draws long labelled ticks at even indexes and short ticks at
 * odd ones, then calls the listener on every redraw. Touch moves progress to the finger's x, and
 * lifting the finger snaps it to the nearest tick through handleProgress.
 */
package com.lm.suda.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lm.component_base.util.utilcode.util.LogUtils;

public class Ruler extends View {

    String TAG = "TunerView";
    int SIZE = 8;           // 调音尺的刻度线数量

    int reduce = 55;       // 左右两边删除的宽度
    int spacing;           // 每一个刻度间隔


    private Paint paint;           // 通用画笔
    private Paint mPaint;          // 中心圆的画笔
    private Paint textPaint;       // 刻度线旁边的文本画笔
    private Paint selectText;       // 选中刻度的文本画笔
    float progress = 10;                   // 进度
    /**
     * The canvas is translated by this amount before drawing, so the ticks and the dot both appear
     * this many pixels right of their computed x.
     */
    float move = 18;                // 调音器向右移动的距离
    boolean isCanMove = false;
    /**
     * Set in onMeasure and read by onDraw.
     */
    int WIDTH;
    int HEIGHT;
    private int startIndex;
    private int step;

    public Ruler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public Ruler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Ruler(Context context) {
        super(context);
        Log.d(TAG, "TunerView: ");
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);// 宽度 的测量的模式
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);// 宽度 的测量的大小
        HEIGHT = MeasureSpec.getSize(heightMeasureSpec); // 直接设置，无论是wrap_content还是match_parent,还是具体的值

        switch (wSpecMode) {
            case MeasureSpec.EXACTLY:
                WIDTH = wSpecSize;// match_parent 或具体的值
                break;
            case MeasureSpec.AT_MOST:// wrap_content
                WIDTH = wSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                // Falls through to default, which only breaks.
                WIDTH = 500;// 测试的大小；
            default:
                break;
        }
        setMeasuredDimension(WIDTH, HEIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a WIDTH of 855 gives (855 - 55) / 8 = 100 px per interval, with the remainder
        // dropped. WIDTH must be at least reduce + SIZE so that spacing is not 0, because onDraw
        // divides by it.
        spacing = (WIDTH - reduce) / SIZE;

        canvas.translate(move, 0);

        // SIZE + 1 ticks mark SIZE intervals; the last tick has no line segment after it.
        for (int i = 0; i < SIZE + 1; i++) {

            // 画出横线
            if (i != SIZE) {
                // Tick i sits at x = i * spacing + 10, the same formula handleProgress snaps to.
                canvas.drawLine(i * spacing + 10, HEIGHT / 2,
                        i * spacing + 10 + spacing, HEIGHT / 2, paint);
            }

            if (i % 2 == 1) {
                // 画小短竖线
                canvas.drawLine(i * spacing + 10, HEIGHT / 2 - 18, i
                        * spacing + 10, HEIGHT / 2 + 18, paint);
            } else {
                // 画大长竖线和文本
                canvas.drawLine(i * spacing + 10, HEIGHT / 2 - 30, i
                        * spacing + 10, HEIGHT / 2 + 30, paint);
                // 画文本
                if ((int) (progress - 10) / spacing == i) {
                    canvas.drawText(i * step + startIndex + "", i
                            * spacing - 25, HEIGHT / 2 - 50, selectText);
                } else {
                    canvas.drawText(i * step + startIndex + "", i
                            * spacing - 5, HEIGHT / 2 - 50, textPaint);
                }
            }
        }
        // The dot's radius is a quarter of an interval.
        canvas.drawCircle(progress, HEIGHT / 2, spacing / 4, mPaint);
        if (myListener != null) {
            // Integer division picks the interval: progress 210 and spacing 100 give index 2, so
            // the value is startIndex + 2 * step. A finger past either end reports that end.
            int index = Math.max(0, Math.min(SIZE, (int) (progress - 10) / spacing));
            LogUtils.e("index----", index + "startIndex------------" + startIndex);
            myListener.listener(startIndex + index * step);
        }

    }

    private void init(Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#666666"));
        paint.setStrokeWidth(2);
        paint.setStyle(Style.FILL);// 样式
        paint.setAntiAlias(true);// 抗锯齿

        mPaint = new Paint();
        mPaint.setStyle(Style.FILL);// 样式
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.parseColor("#38a3eb"));
        mPaint.setAntiAlias(true);// 抗锯齿

        textPaint = new Paint();
        textPaint.setStyle(Style.FILL);// 样式
        textPaint.setStrokeWidth(1);
        textPaint.setTextSize(30);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setAntiAlias(true);// 抗锯齿

        selectText = new Paint();
        selectText.setStyle(Style.FILL);// 样式
        selectText.setStrokeWidth(1);
        selectText.setTextSize(60);
        selectText.setColor(Color.parseColor("#38a3eb"));
        selectText.setAntiAlias(true);// 抗锯齿
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        final float x = event.getX();

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling snaps the dot to the nearest tick; down and move only
                // redraw at the finger.
                progress = event.getX();
                handleProgress();
                break;
            case MotionEvent.ACTION_DOWN:
                progress = x;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                progress = event.getX();
                invalidate();
                break;
            default:
                break;
        }
        // Always consumes the event, so this view keeps receiving move and up.
        return true;
    }

    /**
     * 吸附到最近的刻度
     */
    private void handleProgress() {

        // Example with spacing 100 and progress 260: tick 2 (x 210) and tick 3 (x 310) are both 50
        // away, and the strict < keeps the first, so ties go to the left tick.
        int position = 0;

        float last = progress;

        for (int i = 0; i < SIZE + 1; i++) {
            if (Math.abs(progress - (i * spacing + 10)) < last) {
                last = Math.abs(progress - (i * spacing + 10));
                position = i;
            }
        }

        progress = position * spacing + 10;

        invalidate();

    }

    /**
     * Called from every onDraw, so it fires repeatedly during a drag, not only on release.
     */
    public tunerViewListener myListener;

    public interface tunerViewListener {
        public void listener(int position);
    }

    // 暴漏给外界一个监听的方法
    public void setListener(tunerViewListener listener) {
        this.myListener = listener;
    }

    public void setting(float start, float end, int step) {
        // start is truncated to int, and SIZE is (end - start) / step truncated; for example, 0 to
        // 100 by 10 gives 10 intervals.
        this.startIndex = (int) start;
        this.step = step;
        // The dot returns to tick 0 before the snap.
        progress = 10;
        SIZE = (int) ((end - start) / step);
        // Snapping from 10 lands on tick 0 whatever the old spacing was, and the redraw then
        // recomputes spacing for the new SIZE and reports startIndex.
        requestLayout();
        handleProgress();

    }

}
