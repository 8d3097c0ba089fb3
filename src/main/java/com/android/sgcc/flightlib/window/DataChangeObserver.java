/*
 * Keeps FilterPopupView's strip of selected options in step with the checked flags. When the
 * right-hand option adapter reports a full data change, this rebuilds the popup's selected list
 * and hands it to the selected adapter.
 */
package com.android.sgcc.flightlib.window;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.FlightSelectedOptionBean;

import java.util.List;

class DataChangeObserver extends RecyclerView.AdapterDataObserver {
    final FilterPopupView popupView;

    DataChangeObserver(FilterPopupView popupView) {
        this.popupView = popupView;
    }

    /**
     * The options shown changed: the selected entries are collected again from every category's
     * checked options, in category then option order.
     */
    @Override
    public void onChanged() {
        // The popup's own list is cleared and refilled in place, so the list object shared with
        // the selected adapter stays the same.
        List<FlightSelectedOptionBean> selected = FilterPopupView.selectedOptionsOf(popupView);
        selected.clear();
        for (int i = 0; i < popupView.screenList.size(); i++) {
            FlightResultBean.DataBean.ScreenListBean screen = popupView.screenList.get(i);
            List<FlightResultBean.DataBean.ScreenListBean.OptionListBean> options = screen.getOptionList();
            for (int j = 0; j < options.size(); j++) {
                if (!options.get(j).isChecked()) continue;
                FlightSelectedOptionBean bean = new FlightSelectedOptionBean();
                bean.setOptionListBean(options.get(j));
                // For example, category 0 with option 0 checked and category 1 with option 1
                // checked give entries (0,0) and (1,1). onSelectedOptionClick later uses these
                // indexes to find and uncheck the option.
                bean.setFirstIndex(i);
                bean.setSecondIndex(j);
                bean.setParentType(screen.getScreenType());
                selected.add(bean);
            }
        }
        FilterPopupView.selectedAdapterOf(popupView).setNewData(selected);
    }
}
