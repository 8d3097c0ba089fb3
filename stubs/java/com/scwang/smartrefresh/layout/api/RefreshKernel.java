// Stand-in for SmartRefreshLayout 1.x RefreshKernel: what a header or footer may ask of its layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(RefreshState state);

    RefreshKernel requestDrawBackgroundForHeader(int backgroundColor);

    RefreshKernel requestDrawBackgroundForFooter(int backgroundColor);
}
