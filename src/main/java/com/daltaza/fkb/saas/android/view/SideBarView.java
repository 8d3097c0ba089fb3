/*
 * Draws a vertical index bar of 27 labels, A to Z and then "#", spaced evenly down the view's
 * height, and turns touches into label picks. dispatchTouchEvent maps the finger's Y position to
 * an index into LETTERS. When that index changes, it notifies the listener, shows the label in an
 * optional TextView overlay and stores it in selectedIndex. onDraw reads selectedIndex to
 * highlight that label. Lifting or cancelling the touch clears the selection, hides the overlay
 * and removes the pressed background.
 */
package com.daltaza.fkb.saas.android.view;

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

import com.jalbevia.trip.R;

import java.math.BigDecimal;

/**
 * @Description: 自定义的字母侧边栏，用于排序
 */
public class SideBarView extends View {
    /**
     * Optional callback; while it is null, touches still update the highlight and overlay but
     * report nothing.
     */
    private OnTouchingLetterChangedListener listener;
    /**
     * The order sets the slot each label takes from top to bottom. onDraw divides the height by
     * the literal 27.0 rather than by LETTERS.length, so the slot count there must match this
     * array.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z", "#"};

    /**
     * -1 means no label is highlighted. Only dispatchTouchEvent writes it, and onDraw compares
     * each index against it.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();
    /**
     * Optional overlay that shows the label under the finger; it is shown on each new pick and
     * hidden on release.
     */
    private TextView textView;

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBarView(Context context) {
        super(context);
    }


    /**
     * Takes the touch here and returns true, so this view keeps getting the move and up events of
     * a gesture. The index is a proportion of the height: with a height of 540 and y = 100, 100 /
     * 540 * 27 truncates to 5, which is "F". The cast truncates toward zero, so y = -10 still
     * gives 0 ("A"). A point below the bottom gives 27 or more, which the range check drops.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获取当前触屏动作
        final int action = event.getAction();
        //获取当前触屏位置Y轴坐标
        final float y = event.getY();
        //保存原来被选中索引
        final int oldSelected = selectedIndex;
        //保存接口实例
        final OnTouchingLetterChangedListener listener = this.listener;
        //根据实际触屏位置算出数组中实际索引
        final int c = (int) (y / getHeight() * SideBarView.LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Restores a transparent background so the bar looks unpressed again after the
                // finger lifts.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                // Resetting to -1 makes the next onDraw highlight nothing. It also makes the next
                // touch count as a change, even on the same label.
                selectedIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;
            // Every other action, including down and move, shows the pressed background.
            // The listener fires only when the index changes, so dragging within one letter does
            // not repeat it.
            default:
                setBackgroundResource(R.drawable.sidebar_background);
                if (oldSelected != c) {
                    // An out-of-range index is ignored entirely, so the previous selection,
                    // overlay text and highlight stay as they were.
                    if (c >= 0 && c < LETTERS.length) {
                        if (listener != null) {
                            listener.onLetterChanged(LETTERS[c]);
                        }
                        if (textView != null) {
                            textView.setText(LETTERS[c]);
                            textView.setVisibility(View.VISIBLE);
                        }
                        selectedIndex = c;
                        // Redraws so onDraw moves the highlight to the new selectedIndex.
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Each label gets one slot of height / 27, and its text size is half a slot, capped at 36 px.
     * For a height of 540, the slot is 20, the text size is 10, and label i sits on a baseline of
     * 20 * (i + 1) - 10 * 2 / 3, so "A" is at about 13.3.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();//控件的高度
        int width = getWidth();//控件的宽度
        //计算每个字母平均的高度
        float singleHeight = height / 27.0F;
        float halfHeight = singleHeight / 2.0F;

        // On each pass the paint is set up again, possibly recoloured for the selected label, used
        // to centre the text at width / 2 minus half its measured width, and then reset. width / 2
        // is integer division, so a width of 41 centres on 20. The reset is why colour, typeface
        // and size are set anew every time.
        for (int i = 0; i < LETTERS.length; i++) {
            //为画笔设置文字颜色
            paint.setColor(Color.rgb(33, 65, 98));
            paint.setTypeface(Typeface.DEFAULT_BOLD);//字体是否高亮
            paint.setAntiAlias(true);//是否是抗锯齿字体
            //计算文字的大小（获取较小的值作为文字大小）
            float textSize = halfHeight > 36 ? 36 : halfHeight;
            paint.setTextSize(textSize);


            //设置选中时字体颜色
            if (i == selectedIndex) {
                // The highlight colour and fake bold apply only to the selected label, and the
                // reset at the end of the pass stops them carrying over to the next one.
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            //计算x轴字母所居于位置的横坐标
            float posX = BigDecimal.valueOf(width / 2).subtract(BigDecimal.valueOf(paint.measureText(LETTERS[i]) / 2)).floatValue();
            //y轴偏移量
            float posY = singleHeight * (i + 1) - halfHeight * 2 / 3;

            //绘制每个字母和位置
            canvas.drawText(LETTERS[i], posX, posY, paint);
            //重置画笔为初始状态，防止改变后的样式影响之后的绘制
            paint.reset();
        }

    }

    //设置接口实例
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        // Replaces any earlier listener; passing null turns the callbacks off.
        this.listener = onTouchingLetterChangedListener;
    }

    //设置控件
    public void setTextView(TextView textView) {
        // The view only shows, hides and sets text on this TextView. Passing null turns the
        // overlay off.
        this.textView = textView;
    }

    /**
     * @Description: 自定义的回调接口
     */
    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the picked entry from LETTERS, one of "A" to "Z" or "#".
         */
        void onLetterChanged(String s);
    }
}
