/*
 * Fills a Template row with the display name of a chosen city and refreshes the adapter.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import android.os.Message;

import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public class SelectCityAction extends BaseAction<Template> {
    @Override
    public native void action(Message message);

    /**
     * 选择城市
     *
     * @param fromBody
     * @param objects
     */
    private void onCitySelected(FromBody fromBody, List objects) {
        // Only the first entry counts, and a null or empty list changes nothing. The entry must be
        // a CommonCityBean or the cast throws.
        if (objects != null && objects.size() > 0) {
            CommonCityBean cityBean = (CommonCityBean) objects.get(0);
            // The same showName goes into both value and valueData.
            fromBody.setValue(cityBean.getShowName());
            fromBody.setValueData(cityBean.getShowName());
            notifyDataSetChanged();
        }
    }
}
