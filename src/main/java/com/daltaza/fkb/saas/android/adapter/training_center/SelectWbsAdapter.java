/*
 * Shows a single-choice list of WBS entries laid out by type: "2" shows the WBS and the monomer
 * WBS with their codes, and any other type shows a name and a code. The checked radio is the item
 * whose code equals selectedCode. A user tap that checks a radio passes that item's code to the
 * TextInputCallback, and setSelectedCode stores a code and rebinds every row so the checked radio
 * moves.
 */
package com.daltaza.fkb.saas.android.adapter.training_center;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;

import java.util.List;

import app.callback3.TextInputCallback;

public class SelectWbsAdapter extends BaseQuickAdapter<ApplyCommonBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Compared with each item's code on every bind, so setSelectedCode must not be given null:
     * convert calls equals on it.
     */
    private String selectedCode = "";//标识已选

    private String type;

    private TextInputCallback listener;

    public SelectWbsAdapter(List<ApplyCommonBean.DataBean.ListBean> data, String type) {
        super(R.layout.item_select_wbs, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyCommonBean.DataBean.ListBean item) {
        if (item == null) {
            return;
        }
         if ("2".equals(type)) {
         //显示WBS、单体WBS及各自编码
             helper.setText(R.id.tvWbsName,"WBS："+item.getName());
             helper.setText(R.id.tvWbsCode,"编码 "+item.getCode());
             helper.setText(R.id.monomerWbsDesc,"单体WBS："+item.getMonomerWbsDesc());
             helper.setText(R.id.monomerWbsCode,"编码 "+item.getMonomerWbsCode());
        }else {
             // In the other types the code is written into the monomerWbsCode view, and the two
             // views that type "2" uses for codes and descriptions are hidden.
             helper.setText(R.id.tvWbsName,item.getName());
             helper.setText(R.id.monomerWbsCode,item.getCode());
             // The type is fixed per adapter, so views hidden here never need to be shown again on
             // recycled rows.
             helper.setGone(R.id.tvWbsCode,false);
             helper.setGone(R.id.monomerWbsDesc,false);
         }
        RadioButton radioButton = helper.getView(cn.udesk.R.id.radio);
        // Set before the new listener is attached; the previous bind's listener still fires, but
        // its isPressed check ignores the change.
        radioButton.setChecked(selectedCode.equals(item.getCode()));

        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只处理用户点击引起的变化
                if (!buttonView.isPressed()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    return;
                }
                if (isChecked) {
                    // Only checking reports a code, and unchecking is ignored. The callback is
                    // invoked without a null check, so setWbsListener must be called before the
                    // user can tap.
                    listener.onTextInput(item.getCode());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

    }

    public void setSelectedCode(String code) {
        this.selectedCode = code;
        // Rebinding every row is what unchecks the previously selected radio, since each row's
        // state comes only from selectedCode.
        notifyDataSetChanged();
    }

    public void setWbsListener(TextInputCallback listener){
        this.listener=listener;
    }
}
