/*
 * Wraps an arbitrary view so SmartRefreshLayout can use it as a refresh footer, since the class
 * implements RefreshFooter. It supplies only the view, a footer background colour request and a
 * spinner style. Every pull, release, finish and state callback is empty, so the view does not
 * animate on its own, and setNoMoreData keeps no state.
 */
package refresh.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ViewRefreshHeader implements RefreshFooter {
    private SpinnerStyle spinnerStyle;
    private View view;


    public ViewRefreshHeader(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Only SmartRefreshLayout.LayoutParams carry a background colour, and here it is requested
        // for the footer slot; with plain params, no request is made.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams){
            kernel.requestDrawBackgroundForFooter(((SmartRefreshLayout.LayoutParams) params).backgroundColor);
        }
    }

    /**
     * 内容视图 View
     */
    @NonNull
    @Override
    public View getView() {
        return view;
    }

    /**
     * 布局参数中指定了样式时使用该样式，否则高度为 0 时使用 Scale，其余使用 Translate
     */

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The style is resolved once and cached, so later changes to the layout params do not
        // change it.
        if (this.spinnerStyle != null) {
            return this.spinnerStyle;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            this.spinnerStyle = ((SmartRefreshLayout.LayoutParams) params).spinnerStyle;
            if (this.spinnerStyle != null) {
                return this.spinnerStyle;
            }
        }
        // For example, a view laid out with height 0 and no style gets Scale, while WRAP_CONTENT
        // (−2), a fixed size, or missing params all give Translate.
        if (params != null) {
            if (params.height == 0/*MATCH_CONSTRAINT*/) {
                return this.spinnerStyle = SpinnerStyle.Scale;
            }
        }
        return this.spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public boolean setNoMoreData(boolean minimizing) {
        // Returns false and stores nothing, whichever value is passed.
        return false;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int minimizing) {

    }

    @Override
    public void onPullingUp(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int minimizing) {

    }


    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean isSuccess) {
        // No finish work is done, and 0 is returned as the result.
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports no horizontal drag support, matching the empty onHorizontalDrag.
        return false;
    }
}
