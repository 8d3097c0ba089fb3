/*
 * Shows a multiple-choice popup for a component's options, preselects the options whose labels
 * appear in the component's display text, and saves the new choice into the ApplyViewModel. The
 * chosen labels become comma-joined display text. The saved value is the comma-joined option
 * values for component 101, and the JSON of the chosen options for any other component. For
 * component 6, a chosen value of "2" first shows a confirmation dialog: its continue button saves,
 * and its reselect button reopens the same popup without saving.
 */
package com.daltaza.fkb.saas.android.dt.logic;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;
import com.daltaza.fkb.saas.android.window.MultipleChoiceView;

import applyform.ApplyViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.JsonUtils;

public class MultipleOptionsSelectLogic extends BaseLogic {

    /**
     * Comma-joined values of the latest choice. onOptionsChosen sets it before calling
     * saveSelection, which reads it for the component 6 check.
     */
    private String chosenValues = "";

    public MultipleOptionsSelectLogic(Context context) {
        super(context);
    }

    @Override
    public void onComponentSelected(DtComponentListBean dtComponentListBean) {
        List<DtComponentListBean.OptionsJsonObjectBean> list = dtComponentListBean.getOptionsJsonObject();
        MultipleChoiceView view = new MultipleChoiceView(context);
        view.setData(list);
        view.setSelectBean(filterSelected(dtComponentListBean.getData(), list));
        view.setListener(optionList -> onOptionsChosen(view, dtComponentListBean, optionList));
        new XPopup.Builder(context).moveUpToKeyboard(true).asCustom(view).show();

    }

    /**
     * Matching is by exact label text after splitting on commas, so a label that itself contains a
     * comma never matches. Results follow option-list order, and empty data gives an empty list.
     */
    private List<BaseSelectBean> filterSelected(String data, List<DtComponentListBean.OptionsJsonObjectBean> list) {
        ArrayList<BaseSelectBean> selectedItems = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            String[] labels = data.split(",");
            for (DtComponentListBean.OptionsJsonObjectBean item : list) {
                for (String value : labels){
                    if(value.equals(item.getLabel())){
                        selectedItems.add(item);
                    }
                }
            }
        }
        return selectedItems;
    }

    private void onOptionsChosen(MultipleChoiceView view, DtComponentListBean dtComponentListBean, List<BaseSelectBean> list) {
        StringBuilder data = new StringBuilder();
        StringBuilder values = new StringBuilder();
        // Example: options with labels A and B and values 1 and 2, both chosen, give data "A,B"
        // and values "1,2".
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                data.append(",");
                values.append(",");
            }
            DtComponentListBean.OptionsJsonObjectBean bean = (DtComponentListBean.OptionsJsonObjectBean) list.get(i);
            data.append(bean.getLabel());
            values.append(bean.getValue());
        }
        view.dismiss();
        chosenValues = values.toString();
        String saveValue = dtComponentListBean.getComponentId() == 101 ? values.toString() : JsonUtils.toJson3(list);
        saveSelection(dtComponentListBean.getComponentId(), data.toString(), saveValue, view);

    }


    private void saveSelection(int id, String showValue, String collectionValue, MultipleChoiceView view) {
        ApplyViewModel viewModel = new ViewModelProvider((BaseActivity) context).get(ApplyViewModel.class);

        if (id == 6) {
            //包含出租车，弹框警告，
            if (Arrays.asList(chosenValues.split(",")).contains("2")) {
                IOSDialog dialog = new IOSDialog(context);
                dialog.setTitle("用车提示");
                dialog.setMessageCentered("“出租车”仅用于申请审批，不可在线上垫付叫车，需通过其他渠道自行支付用车。");
                // Only the continue path saves; the view model stays unchanged until it is
                // pressed.
                dialog.setPositiveButtonAndDismiss("继续", ((dialog1, which) -> confirmSelection(dialog, viewModel, id, showValue, collectionValue, dialog1, which)));
                // Reselect shows the same MultipleChoiceView instance again, which onOptionsChosen
                // had dismissed.
                dialog.setNegativeButtonWithLayout("重选", (dialog12, which) -> reopenSelector(view, dialog12, which));
                dialog.show();
            } else {
                viewModel.setComponentValue(id, showValue, collectionValue);
            }
        } else {
            viewModel.setComponentValue(id, showValue, collectionValue);
        }
    }

    @SensorsDataInstrumented
    private static void confirmSelection(IOSDialog dialog, ApplyViewModel viewModel, int id, String showValue, String collectionValue, DialogInterface dialog1, int which) {
        dialog.dismiss();
        viewModel.setComponentValue(id, showValue, collectionValue);
        // The click is reported to the analytics helper after the value is saved and the dialog is
        // dismissed.
        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }

    @SensorsDataInstrumented
    private void reopenSelector(MultipleChoiceView view, DialogInterface dialog12, int which) {
        new XPopup.Builder(context).moveUpToKeyboard(true).asCustom(view).show();
        SensorsDataAutoTrackHelper.trackDialog(dialog12, which);
    }
}
