/*
 * Placeholder for the loading state that only shows a tip; icon, button text, content and click
 * listener calls do nothing.
 */
package com.evdara.sop.widget.emptyLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdara.sop.R;

class LoadingView extends LinearLayout implements IDealView {
    private ImageView mImageViewLoading;
    private TextView tvLoadingText;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the tip view is looked up, so the icon that showLoading passes has no effect here.
        tvLoadingText = (TextView) findViewById(R.id.tvLoadingText);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void setVisibility(boolean b) {
        setVisibility(b ? VISIBLE : GONE);
    }

    @Override
    public void setTipText(String tip) {
        // An empty tip keeps whatever text the layout or an earlier call set.
        if (!TextUtils.isEmpty(tip)) {
            this.tvLoadingText.setText(tip);
        }
    }

    @Override
    public void setBtnText(String btnText) {

    }

    @Override
    public void setContent(String content) {

    }

    @Override
    public void setIconResource(int resId) {

    }

    @Override
    public void setClickLister(OnClickListener onClickListener) {

    }
}
