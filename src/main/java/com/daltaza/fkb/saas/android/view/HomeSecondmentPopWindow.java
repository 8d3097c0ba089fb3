/*
 * Shows a hint bubble as a PopupWindow just below an anchor view, with a triangle pointer in the
 * inflated layout. Callers set the anchor width and end margin first. showAnchoredTo uses them to
 * place the triangle, then reads the anchor's screen position and shows the window from it.
 * Tapping the content closes the bubble, and because the window is focusable and
 * outside-touchable, tapping outside it closes it too.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeSecondmentPopWindow extends PopupWindow {

    /**
     * Pointer view whose end margin is rewritten on every show.
     */
    private final View triangleView;
    private int anchorWidth;
    private int marginEnd;
    public Context context;

    public HomeSecondmentPopWindow(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private HomeSecondmentPopWindow(Context context, int width, int height) {
        this.context = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // 设置宽高
        setWidth(width);
        setHeight(height);

        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_home_company_hint_window, null);
        contentView.setOnClickListener(this::onContentClick);
        triangleView = contentView.findViewById(R.id.layout_home_company_triangle_view);
        // 设置 PopupWindow 的内容
        setContentView(contentView);
    }

    @SensorsDataInstrumented
    private void onContentClick(View view) {
        if (isShowing()) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showAnchoredTo(View anchorView) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_company_hint_top_triangle);
        int size = 0;
        if (drawable != null) {
            size = drawable.getMinimumWidth();
        }
        // Half the difference between the anchor and triangle widths. Example: anchorWidth 100, a
        // 20-pixel triangle and marginEnd 50 give value 40 and an end margin of 10.
        int value = (anchorWidth - size) / 2;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        // If either width is zero, the plain marginEnd is used unchanged.
        if (anchorWidth != 0 && size != 0) {
            params.setMarginEnd(marginEnd - value);
        } else {
            params.setMarginEnd(marginEnd);
        }
        triangleView.setLayoutParams(params);
        anchorView.getLocationOnScreen(location);
        // showAtRect reads only the left, right and top of this rect; the doubled height in the
        // bottom edge is not used there.
        anchorRect.set(location[0], location[1], location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight() * 2);
        showAtRect(anchorView, anchorRect, Gravity.NO_GRAVITY);
    }

    /**
     * Reused across shows instead of being allocated each time.
     */
    private final Rect anchorRect = new Rect();
    private final int[] location = new int[2];

    private void showAtRect(View anchorView, Rect anchorRect, int gravity) {
        // With NO_GRAVITY these are screen offsets: the window's left edge goes at the anchor's
        // right edge and its top at the anchor's bottom.
        int x = anchorRect.right;
        int y = anchorRect.top + anchorView.getHeight();
        showAtLocation(anchorView, gravity, x, y);
    }

    public void setAnchorWidth(int anchorWidth) {
        this.anchorWidth = anchorWidth;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }
}
