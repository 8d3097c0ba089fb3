/*
 * Draws a vertical strip of the 27 LETTERS entries and turns touches along it into letter picks.
 * onDraw splits the height into equal rows and highlights the row at selectedIndex.
 * dispatchTouchEvent maps the touch y to a row and reports each change to the listener. It also
 * mirrors the change in an optional hint TextView, and on release it clears the highlight and
 * hides the hint.
 */
package com.evtevia.tmc.flight.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 此类用于字母索引
 */
public class PrivateFlightSideBarView extends View {

    /**
     * 选择发生变化的回调接口
     */
    private OnLetterChangedListener listener;
    /**
     * 显示选择字符的TextView
     */
    private TextView hintView;
    /**
     * One Paint is shared by all letters and reset after each one, so every style setting has to
     * be applied again on each loop pass.
     */
    private Paint paint = new Paint();
    /**
     * 当前选择的字母，不需要每次都重画
     */
    private int selectedIndex = -1;


    /**
     * Array order is the top-to-bottom row order that both drawing and touch mapping rely on.
     */
    public static final String[] LETTERS =
            {"#", "A", "B", "C", "D", "E", "F", "G", "H",
                    "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
                    "V", "W", "X", "Y", "Z"};

    public PrivateFlightSideBarView(Context context) {
        super(context);
    }

    public PrivateFlightSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateFlightSideBarView(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer division leaves any remainder pixels unused at the bottom. For example, a height
        // of 540 gives 20 px per row.
        int singleHeight = height / LETTERS.length;// 获取每一个字母的高度

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(Color.rgb(33, 65, 98));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);//抗锯齿
            paint.setTextSize(30);
            // 选中的状态
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of row i. For example, with 20 px rows, i = 0 draws
            // at y = 20 and i = 1 at y = 40.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            paint.reset();//重置画笔
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();// 点击y坐标
        int oldSelect = selectedIndex;
        OnLetterChangedListener listener = this.listener;
        // For example, with a height of 540, y = 100 gives 100/540*27 ≈ 5.0, which is index 5,
        // "E". The cast truncates toward zero, so a slightly negative y such as -10 still maps to
        // 0, "#". A y at or below the bottom edge yields 27 or more, which the range check
        // rejects.
        final int c = (int) (y / getHeight() * LETTERS.length);// 点击y坐标所占总高度的比例*LETTERS数组的长度就等于点击的字母下标.

        switch (action) {
            case MotionEvent.ACTION_UP:
                // On release the background is made fully transparent.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                // Every action except ACTION_UP lands here, including down and move. The listener
                // fires only when the row changes, so moving within one row triggers no repeated
                // callbacks.
                if (oldSelect != c) {
                    // Rows outside the array leave the selection, the hint and the listener
                    // untouched.
                    if (c >= 0 && c < LETTERS.length) {
                        if (listener != null) {
                            listener.onLetterChanged(LETTERS[c]);
                        }
                        if (hintView != null) {
                            hintView.setText(LETTERS[c]);
                            hintView.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every event keeps the whole gesture coming here. Because super is
        // never called, onTouchEvent and any OnTouchListener do not run.
        return true;
    }

    /**
     * Replaces any earlier listener, and null stops callbacks.
     */
    public void setOnTouchingLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.listener = onLetterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String s);
    }

    /**
     * 设置显示选择的TextView
     */
    public void setTextView(TextView txView) {
        // The hint view is shown and updated while a letter is touched and hidden on release, and
        // null disables it.
        this.hintView = txView;
    }

}
