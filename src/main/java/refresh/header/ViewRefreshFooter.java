/*
 * Wraps an arbitrary view so SmartRefreshLayout can use it as a refresh header, since the class
 * implements RefreshHeader. It supplies only the view, a background colour request and a spinner
 * style. Every drag, release and state callback is empty, so the view itself does not react to
 * pulling and the layout moves or scales it according to the style.
 */
package refresh.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ViewRefreshFooter implements RefreshHeader {
    private SpinnerStyle spinnerStyle;
    private View view;


    public ViewRefreshFooter(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Only SmartRefreshLayout.LayoutParams carry a background colour; with plain params, no
        // background request is made.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams){
            kernel.requestDrawBackgroundForHeader(((SmartRefreshLayout.LayoutParams) params).backgroundColor);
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
     * 布局参数中指定了样式时使用该样式，否则高度为 MATCH_PARENT 时使用 Scale，其余使用 Translate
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
        // For example, params with height MATCH_PARENT and no style give Scale, while a fixed
        // height, or no params at all, gives Translate.
        if (params != null) {
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                return this.spinnerStyle = SpinnerStyle.Scale;
            }
        }
        return this.spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // No finish work is done, and 0 is returned as the result.
        return 0;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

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
