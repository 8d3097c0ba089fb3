/*
 * A RelativeLayout that filters touches before its children get them. Any event carrying more than
 * one pointer is consumed without being dispatched. When noClick is set, a release near the press
 * point is delivered as a cancel. The raw screen y of the last down and up is kept across calls so
 * that each up can be compared with its down.
 */
package com.evtevia.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class EnableRelationLayout extends RelativeLayout {

    private float downRawY;
    private float upRawY;
    boolean noClick = false;

    public EnableRelationLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获取多点触控的手指个数
        int count = ev.getPointerCount();
        // 这里来判断如果是多点触控的话,就不处理.
        if(count > 1){
            // Returning true consumes the event here, so neither the children nor this layout's
            // own touch handling see multi-pointer events.
            return true;
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                //抬起时y轴位置
                upRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_DOWN:
                //按下时y轴位置
                downRawY = ev.getRawY();
                break;
            default:
                break;
        }
        // With noClick set, children receive the whole gesture, but an up whose raw y is within
        // 80 px of the down raw y reaches them as a cancel, so short taps do not click.
        if(noClick){
            if (action != MotionEvent.ACTION_UP
                    || downRawY - upRawY >80
                    || upRawY - downRawY >80) {
                return super.dispatchTouchEvent(ev);
            }else {
                // The action is switched to cancel only for this dispatch and then put back, so
                // the caller gets the event unchanged.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                ev.setAction(action);
                return true;
            }
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public EnableRelationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoClick(boolean noClick) {
        this.noClick = noClick;
    }
}
