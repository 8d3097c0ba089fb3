package refresh.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ic.e_2;
import ic.g_2;
import ic.h_2;

import jc.b_2;
import jc.c_2;

/**
 * Footer counterpart of ViewRefreshHeader with the same caching. Field a goes to kernel.a rather
 * than kernel.d, and Scale is chosen for MATCH_PARENT rather than 0.
 */
public class ViewRefreshFooter implements e_2 {
    private c_2 spinnerStyle;
    private View view;


    public ViewRefreshFooter(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void d(@NonNull g_2 kernel, int height, int maxDragHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams){
            kernel.a(((SmartRefreshLayout.LayoutParams) params).a);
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
    public c_2 getSpinnerStyle() {
        // Cached after the first call; later layout param changes are not seen.
        if (this.spinnerStyle != null) {
            return this.spinnerStyle;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            this.spinnerStyle = ((SmartRefreshLayout.LayoutParams) params).b;
            if (this.spinnerStyle != null) {
                return this.spinnerStyle;
            }
        }
        if (params != null) {
            // MATCH_PARENT (-1) selects Scale. A fixed or WRAP_CONTENT height, or missing params,
            // selects Translate.
            if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                return this.spinnerStyle = c_2.Scale;
            }
        }
        return this.spinnerStyle = c_2.Translate;
    }

    @Override
    public int b(h_2 refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void f(h_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void l(h_2 refreshLayout, b_2 oldState, b_2 newState) {

    }

    @Override
    public void g(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void m(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void j(h_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void h(float percent, int offset, int height) {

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
