package refresh.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ic.d_2;
import ic.g_2;
import ic.h_2;

import jc.b_2;
import jc.c_2;

/**
 * Lets any plain View serve as the refresh header. The overridden methods with empty bodies do
 * nothing, and those returning a value return 0 or false.
 */
public class ViewRefreshHeader implements d_2 {
    private c_2 spinnerStyle;
    private View view;


    public ViewRefreshHeader(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void d(@NonNull g_2 kernel, int height, int maxDragHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only SmartRefreshLayout.LayoutParams carry field a; any other params skip the kernel
        // call entirely.
        if (params instanceof SmartRefreshLayout.LayoutParams){
            kernel.d(((SmartRefreshLayout.LayoutParams) params).a);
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
    public c_2 getSpinnerStyle() {
        // The style is resolved once and cached, so later changes to the view's layout params are
        // ignored.
        if (this.spinnerStyle != null) {
            return this.spinnerStyle;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            // A null b leaves the field null, so the height rules below decide, and that result is
            // then cached.
            this.spinnerStyle = ((SmartRefreshLayout.LayoutParams) params).b;
            if (this.spinnerStyle != null) {
                return this.spinnerStyle;
            }
        }
        if (params != null) {
            // Height 0 selects Scale; any other height, or no params at all, selects Translate.
            if (params.height == 0/*MATCH_CONSTRAINT*/) {
                return this.spinnerStyle = c_2.Scale;
            }
        }
        return this.spinnerStyle = c_2.Translate;
    }

    @Override
    public boolean a(boolean minimizing) {
        return false;
    }

    @Override
    public void j(h_2 refreshLayout, int height, int minimizing) {

    }

    @Override
    public void c(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void e(h_2 refreshLayout, int height, int minimizing) {

    }


    @Override
    public void l(h_2 refreshLayout, b_2 oldState, b_2 newState) {

    }

    @Override
    public void k(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void h(float percent, int offset, int height) {

    }

    @Override
    public int b(h_2 refreshLayout, boolean isSuccess) {
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean i() {
        return false;
    }
}
