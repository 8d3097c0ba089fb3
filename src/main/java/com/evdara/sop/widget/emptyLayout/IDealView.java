/*
 * Contract EmptyLayoutFrame uses to fill any placeholder; implementations ignore setters they have
 * no widget for.
 */
package com.evdara.sop.widget.emptyLayout;

import android.view.View;

interface IDealView {
    void setVisibility(boolean b);

    void setTipText(String tip);

    void setBtnText(String btnText);

    void setContent(String content);

    void setIconResource(int resId);

    void setClickLister(View.OnClickListener onClickListener);
}
