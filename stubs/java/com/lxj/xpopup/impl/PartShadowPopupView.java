// Stand-in for XPopup 2.x PartShadowPopupView: a full-width popup that opens under its anchor and dims only below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Places the content frame above or below info().atView by popupPosition and offsetY, then, unless
 * hasShadowBg is false, paints a translucent black band over the window on the popup's side of the
 * anchor.
 */
public class PartShadowPopupView extends BasePopupView {

    private final Paint shadowPaint = new Paint();
    private int shadowTop;
    private int shadowBottom;

    public PartShadowPopupView(Context context) {
        super(context);
        setWillNotDraw(false);
        shadowPaint.setColor(0x7f000000);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected boolean dimsWholeWindow() {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = info().atView;
        if (anchor == null || contentFrame == null) return;
        int[] a = new int[2];
        int[] me = new int[2];
        anchor.getLocationOnScreen(a);
        getLocationOnScreen(me);
        int ay = a[1] - me[1];
        int h = contentFrame.getMeasuredHeight();
        if (info().popupPosition == PopupPosition.Top) {
            int y = ay - h - info().offsetY;
            contentFrame.layout(0, y, right - left, y + h);
            shadowTop = 0;
            shadowBottom = ay;
        } else {
            int y = ay + anchor.getHeight() + info().offsetY;
            contentFrame.layout(0, y, right - left, y + h);
            shadowTop = y;
            shadowBottom = bottom - top;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!Boolean.FALSE.equals(info().hasShadowBg)) {
            canvas.drawRect(0, shadowTop, getWidth(), shadowBottom, shadowPaint);
        }
    }
}
