/*
 * When the right-hand option adapter reports changed item positions, as after an option is
 * toggled, this reloads the whole option list of FilterPopupView's current category into that
 * adapter.
 */
package com.android.sgcc.flightlib.window;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.flightlib.bean.FlightResultBean;

class RangeChangeObserver extends RecyclerView.AdapterDataObserver {
    final FilterPopupView popupView;

    RangeChangeObserver(FilterPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        FlightResultBean.DataBean.ScreenListBean screenListBean
                = popupView.screenList.get(popupView.currentLeftIndex);
        popupView.rightAdapter.setNewData(screenListBean.getOptionList());
    }
}
