// Stand-in for XPopup 2.x AttachPopupView: a popup placed next to its anchor view (atView).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = info().atView;
        // Without atView this stub leaves the content at the top-left corner, while the library
        // places it at the touch point it records on watchView.
        if (anchor == null || contentFrame == null) return;
        int[] a = new int[2];
        int[] me = new int[2];
        anchor.getLocationOnScreen(a);
        getLocationOnScreen(me);
        int ax = a[0] - me[0], ay = a[1] - me[1];
        int w = contentFrame.getMeasuredWidth(), h = contentFrame.getMeasuredHeight();
        int x = info().isCenterHorizontal ? ax + (anchor.getWidth() - w) / 2 : ax;
        x += info().offsetX;
        x = Math.max(0, Math.min(x, (right - left) - w));
        boolean above = info().popupPosition == PopupPosition.Top
                || info().popupPosition == null && ay + anchor.getHeight() + h > bottom - top && ay - h >= 0;
        int y = above ? ay - h - info().offsetY : ay + anchor.getHeight() + info().offsetY;
        contentFrame.layout(x, y, x + w, y + h);
    }
}
