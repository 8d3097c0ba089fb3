/*
 * Shows one placeholder state at a time over the frame: loading, empty, error or detailed error.
 * Each show call clears the gone flag and detaches every cached placeholder. It then fetches or
 * lazily creates the placeholder for its type, attaches it, and pushes the icon, tip, button text,
 * content and listener into it. Placeholders are reused per type, so values a later call leaves
 * unchanged persist. setGone detaches them all and sets the flag that isGone reports.
 */
package com.evdara.sop.widget.emptyLayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evdara.sop.R;
import com.evdara.sop.widget.emptyLayout.DealViewFactory.DealViewType;

import java.util.HashMap;

public class EmptyLayoutFrame extends FrameLayout {
    private FrameLayout.LayoutParams params;
    private Context mContext;
    /**
     * Holds one placeholder per type, created on first use or supplied through setIdealView.
     * Hiding never removes entries; only setIdealView replaces them.
     */
    private HashMap<DealViewType, IDealView> viewMaps = new HashMap<>();
    private IDealView currentIdealView;
    /**
     * True after setGone until the next show call; it starts false.
     */
    private boolean gone;

    public EmptyLayoutFrame(Context context) {
        this(context, null);
    }

    public EmptyLayoutFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayoutFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Falls back to white only when no background came from XML attributes or the style.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    private IDealView getIdealViewByType(DealViewType type) {
        if (viewMaps.containsKey(type)) {
            return viewMaps.get(type);
        } else {
            IDealView temp = DealViewFactory.createIDealView(type, mContext);
            viewMaps.put(type, temp);
            return temp;
        }
    }

    /**
     * Unlike setGone, this leaves the gone flag untouched. Removing a view that is not a child has
     * no effect.
     */
    private void setGoneNoClear() {  //只是隐藏 并不清空
        for (IDealView item : viewMaps.values()) {
            if (item != null) {
                this.removeView((View) item);
            }
        }
    }

    public void setGone() {      //隐藏
        gone = true;
        for (IDealView item : viewMaps.values()) {
            if (item != null) {
                this.removeView((View) item);
            }
        }
    }

    @SuppressLint("ResourceType")
    private EmptyLayoutFrame showDealView(DealViewType viewType, int resourceId, String tip, String btnText, String content, View.OnClickListener onClickListener) {
        gone = false;
        // Detaching first matters because a cached view may still be a child from an earlier call,
        // and addView rejects a view that already has a parent.
        this.setGoneNoClear();
        final IDealView idealView = getIdealViewByType(viewType);
        if (idealView != null) {
            // Any view registered through setIdealView must therefore be a LinearLayout, or this
            // cast fails.
            this.addView((LinearLayout) idealView);
            idealView.setVisibility(true);
            // Zero or negative ids leave the icon as it was; for example, showEmpty(0, tip) keeps
            // the previous or inflated image.
            if (resourceId > 0) {
                idealView.setIconResource(resourceId);
            }
            // Implementations ignore empty tips and null listeners, so those keep the values from
            // the previous show of the same type.
            idealView.setTipText(tip);
            idealView.setBtnText(btnText);
            idealView.setContent(content);
            idealView.setClickLister(onClickListener);
        }
        return this;
    }

    /**
     * A null view is ignored. The new view is not attached until the next show call for its type.
     */
    public void setIdealView(DealViewType type, IDealView iDealView) {
        if (null != iDealView) {
            IDealView dealView = viewMaps.get(type);
            if (dealView != null) {
                this.removeView((View) dealView);
                viewMaps.remove(type);
            }
            viewMaps.put(type, iDealView);
        }
    }

    public void showLoading() {
        showDealView(DealViewType.Loading, R.drawable.empty_loading, "正在加载数据请稍候", "", "", null);
    }

    public void showEmpty(String tip) {
        showDealView(DealViewType.Empty, R.drawable.empty_no_data, tip, "", "", null);
    }

    public void showEmpty(int resId, String tip) {
        showDealView(DealViewType.Empty, resId, tip, "", "", null);
    }

    public void showError(String tip, String btnText, OnClickListener onClickListener) {
        showDealView(DealViewType.Error, R.drawable.empty_error, tip, btnText, "", onClickListener);
    }

    public void showError(int resId, String tip, String btnText, OnClickListener onClickListener) {
        showDealView(DealViewType.Error, resId, tip, btnText, "", onClickListener);
    }

    public void showError(int resId, String tip, String btnText, String content, OnClickListener onClickListener) {
        showDealView(DealViewType.ErrorDetail, resId, tip, btnText, content, onClickListener);
    }

    public void showError(String tip, String btnText, String content, OnClickListener onClickListener) {
        showDealView(DealViewType.ErrorDetail, R.drawable.empty_error, tip, btnText, content, onClickListener);
    }

    public boolean isGone() {
        return gone;
    }
}
