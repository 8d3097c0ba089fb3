/*
 * Shows a single-choice popup of dates for a date component, limited to the date options whose use
 * type matches the value stored in component 1 of the ApplyViewModel. The options come from the
 * first entry of the component's extra properties. When the user taps an entry, the popup closes
 * and the chosen date bean is written into the view model with its display text through
 * setDateComponent.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.DateOptionsBean;
import com.daltaza.fkb.saas.android.window.SingleChoiceView;

import listener.OnItemClickListener;

import applyform.ApplyViewModel;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class DiDiDateClickLogic extends BaseLogic {

    public DiDiDateClickLogic(Context context) {
        super(context);
    }

    @Override
    public void onComponentSelected(DtComponentListBean component) {
        SingleChoiceView choiceView = new SingleChoiceView(context);
        ApplyViewModel viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);
        // tripType is read once when the popup opens. A later change to component 1 does not
        // refilter the list until the next click.
        String tripType = viewModel.getComponent(1).getValue().getValue();
        List<DateOptionsBean> daitaOptions = component.getOtherpropJsonObject().get(0).getDateOptionsBean();
        List<DateOptionsBean.DatesBean> dates = new ArrayList<>();
        for (DateOptionsBean bean : daitaOptions) {
            // An empty tripType matches nothing, so the popup then shows no dates. For example,
            // tripType "2" keeps only options with use type 2 and merges all their dates in option
            // order.
            if (!TextUtils.isEmpty(tripType) && bean.getUseType() == Integer.parseInt(tripType)) {
                dates.addAll(bean.getDates());
            }
        }
        choiceView.setDataForDate(dates);
        new XPopup.Builder(context).moveUpToKeyboard(true).asCustom(choiceView).show();
        choiceView.show();
        choiceView.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                choiceView.dismiss();
                // position indexes the same dates list passed to setDataForDate, so the tapped row
                // maps straight to its bean.
                boolean isFreeDay = dates.get(position).getReturnFlag();
                JSONObject object = new JSONObject();
                try {
                    object.put("useDate", dates.get(position).getUseDate());
                    object.put("holidayFlag", isFreeDay);
                    viewModel.setDateComponent(component.getComponentId(), dates.get(position).getShowContent(), dates.get(position));
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }

            }
        });
    }
}
