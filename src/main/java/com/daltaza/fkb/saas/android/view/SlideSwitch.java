/*
 * Draws an on/off switch as a thick track with rounded ends and a white round thumb. All of its
 * geometry comes from the measured width. onMeasure must run before drawing or touch handling,
 * because until then every coordinate is 0. Touch events drag the thumb to the finger. On release
 * the thumb snaps to the nearer end, and the listener is told only when isOn actually flips.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义滑动按钮
 */
public class SlideSwitch extends View {
    //画笔
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //按钮状态 false：关闭（滑到左边） true：开启（滑到右边）
    boolean isOn = false;
    /**
     * Optional; while it is null the switch still toggles, but nobody is notified.
     */
    OnStateChangedListener stateListener;
    //滑动按钮定点坐标
    float thumbX = 0;
    //滑动按钮半径
    float thumbRadius;
    //滑动按钮粗细
    float strokeWidth;
    //按钮左边点横坐标
    float leftX;
    //按钮纵坐标
    float trackY;
    //按钮右边点横坐标
    float rightX;
    float downX = 0;
    /**
     * Splits the width into four equal units, and every size and coordinate in onMeasure is a
     * multiple of one unit.
     */
    final int segmentCount = 4;
    //view宽度
    float viewWidth;

    public SlideSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideSwitch(Context context) {
        super(context);
    }

    /**
     * thumbX holds the finger's raw position during a drag, so it is clamped into [leftX, rightX]
     * before drawing. The part of the track left of the thumb is drawn green and the part to its
     * right grey.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        thumbX = thumbX > rightX ? rightX : thumbX;
        thumbX = thumbX < leftX ? leftX : thumbX;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor("#32D74B"));
        canvas.drawLine(leftX, trackY, thumbX, trackY, paint);
        paint.setColor(Color.parseColor("#D3D3D6"));
        canvas.drawLine(thumbX, trackY, rightX, trackY, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#D3D3D6"));
        // Each end gets a filled circle whose radius is half the stroke width, which rounds off
        // the square line ends. Each circle takes the colour of the segment next to it.
        canvas.drawCircle(rightX, trackY, strokeWidth / 2, paint);
        paint.setColor(Color.parseColor("#32D74B"));
        canvas.drawCircle(leftX, trackY, strokeWidth / 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(thumbX, trackY, thumbRadius, paint);
    }

    /**
     * The height is forced to half the width. For a width of 200 this gives height 100,
     * thumbRadius 50, strokeWidth 100, trackY 50, leftX 50 and rightX 150. The thumb radius equals
     * half the stroke, so the thumb spans the full height of the track.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 2 / segmentCount);
        viewWidth = getMeasuredWidth();
        thumbRadius = viewWidth / segmentCount;
        strokeWidth = viewWidth / segmentCount * 2;
        // Each measure pass starts the thumb at the left (off) end.
        thumbX = viewWidth / segmentCount;
        trackY = getMeasuredWidth() / segmentCount;
        leftX = viewWidth / segmentCount;
        rightX = leftX * 3;
    }

    /**
     * Every event moves the thumb under the finger. Only ACTION_UP settles the state, by comparing
     * the finger with half the view width. For a width of 200, releasing at x = 120 is past 100,
     * so the thumb snaps to rightX (150) and the switch turns on. The listener is called before
     * isOn is updated.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        thumbX = event.getX();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (thumbX > viewWidth / 2) {
                thumbX = rightX;
                if (!isOn) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(true);
                    }
                    isOn = true;
                }
            } else {
                thumbX = leftX;
                if (isOn) {
                    if (stateListener != null) {
                        stateListener.onStateChanged(false);
                    }
                    isOn = false;
                }
            }
        }
        invalidate();
        // Consuming every event keeps the move and up events of the drag coming to this view.
        return true;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.stateListener = listener;
    }

    public interface OnStateChangedListener {
        /**
         * true means the switch has just turned on (thumb at the right); false means off.
         */
        void onStateChanged(boolean newState);
    }

}
