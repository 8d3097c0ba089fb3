/*
 * A badge view whose drawing and size come from BadgeViewHelper. setTargetView puts the badge in
 * the same frame as a target view, wrapping the target in a new AutoFrameLayout when needed, so
 * the badge is drawn over it.
 */
package com.raldezo.badgeview;

import app.badge.BadgeViewHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhy.autolayout.AutoFrameLayout;

/**
 * 角标View
 */
public class BaseBadgeView extends View {
    BadgeViewHelper helper;

    public BaseBadgeView(Context ctx) {
        this(ctx, null);
    }

    public BaseBadgeView(Context ctx, AttributeSet attrs) {
        // Passes -1 as defStyleAttr.
        this(ctx, attrs, -1);
    }

    public BaseBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new BadgeViewHelper(this, context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        helper.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // After the helper lays out the badge for the new size, its width and height are written
        // into the existing layout params. This assumes the view already has a parent.
        helper.layoutBadge(w, h, true);

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = helper.getHeight();
        params.width = helper.getWidth();
    }

    /**
     * 设置目标view
     *
     * @param targetView ：目标View
     */
    public void setTargetView(View targetView) {
        // Always detaches from any earlier parent first, so passing null simply removes the badge.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this); // 把自己从原来的父控件中移除
        }

        if (targetView == null) {
            return;
        }

        // When the target already sits in an AutoFrameLayout, the badge is added as the last
        // child, which draws it above the target.
        if (targetView.getParent() instanceof AutoFrameLayout) {
            ((AutoFrameLayout) targetView.getParent()).addView(this);
        } else if (targetView.getParent() instanceof ViewGroup) {
            // 获得父控件
            ViewGroup parentContainer = (ViewGroup) targetView.getParent();

            // The index is kept so the wrapper takes the target's old place among its siblings.
            int targetViewIndex = parentContainer.indexOfChild(targetView);
            parentContainer.removeView(targetView);

            // 用容器把targetView包起来，并添加到父控件中
            FrameLayout badgeContainer = new AutoFrameLayout(getContext());
            // The wrapper takes over the target's original layout params, and the target is set to
            // fill the wrapper.
            ViewGroup.LayoutParams targetLayoutParams = targetView.getLayoutParams();
            badgeContainer.setLayoutParams(targetLayoutParams);
            targetView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(badgeContainer, targetViewIndex, targetLayoutParams);
            badgeContainer.addView(targetView);

            // 添加自己
            badgeContainer.addView(this);
        } else if (targetView.getParent() == null) {
            // When the target has no parent, nothing is attached and the badge stays detached.
            Log.e(getClass().getSimpleName(), "ParentView is needed");
        }
    }
}
