package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils2;

import app.util2.JsonUtils;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.EditCostCarNumAdapter;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.lnvoiceclip.bean.OtherpropBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import listener.OnItemClickListener;

/**
 * 接送车的车牌号
 */
public class CarNumberViewHolder extends BaseViewHolder<Template> implements View.OnClickListener,
        EditCostCarNumAdapter.CarNumItemListener {
    private TextView title;
    private TextView nature;
    private TextView count;
    private View containerView;

    private FromBody fromBody;
    private RecyclerView recyclerView;
    private EditCostCarNumAdapter adapter;
    private TextView hintText;
    /**
     * Extension field. It stays null until set, and each new adapter receives it.
     */
    private OtherpropBean otherProp = null;//扩展字段


    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();


    @Override
    protected native void bindData( Template data, int position);

    /**
     * Applies a chosen option: the passed car gets the option label, and the entry at position
     * gets the option value. The list is read fresh from the body's JSON, so position must be a
     * valid index in that stored list.
     */
    private void bindHolderTemplate(MainEntity car, FromBody body, int position, ComponentOptions options) {
        car.setNature(options.getLabel());
        List<MainEntity> mData = JsonUtils.fromJsonList(body.getValueData(), MainEntity.class);
        MainEntity item = mData.get(position);
        item.setNature(options.getValue());
        adapter.notifyDataSetChanged();
        Template temp = getData();
        // Writing the re-read list back is what keeps the new value on the template.
        saveCarNumbers(mData, temp);
    }

    public static void callBindHolderTemplate(CarNumberViewHolder holder, MainEntity car, FromBody body, int position, ComponentOptions options) {
        holder.bindHolderTemplate(car, body, position, options);
    }


    /**
     * The display value is the first plate. For more than one car it is the multi-select string
     * with the count, e.g. three cars give the first plate plus 3. A null or empty list clears
     * both fields. Action 300004 fires in every case.
     */
    private void saveCarNumbers(List<MainEntity> mCarNumberInfo, Template temp) {
        FromBody fromBody = temp.getFromBody();
        if (mCarNumberInfo != null && mCarNumberInfo.size() > 0) {
            String val = mCarNumberInfo.get(0).getCarNo();
            if (mCarNumberInfo.size() > 1) {
                String tips = getContext().getResources().getString(R.string.rts_multi_select_value);
                val = String.format(tips, val, mCarNumberInfo.size());
            }
            // When fromBody is null the change is only logged, but the action below still fires.
            if (fromBody != null && mCarNumberInfo.size() > 0) {
                String valueData = JsonUtils.toJson3(mCarNumberInfo);
                fromBody.setValueData(valueData);
                fromBody.setValue(val);
            }else{
                LogUtils2.logError("context == null || fromBody == null || temp == null");
            }
        }else{
            fromBody.setValueData("");
            fromBody.setValue("");
        }
        IAction action = getAction(300004);
        if (action != null) {
            Message message = Message.obtain();
            message.what = temp.getComponentId();
            action.action(message);
        }
    }

    /**
     * Each call builds a new adapter with the extension field and this holder as item listener. It
     * then hides the hint and shows the list.
     */
    private void showCarNumbers( Template temp, List<MainEntity> mCarNumberInfo) {
        adapter = new EditCostCarNumAdapter(getContext());
        adapter.setOtherProp(otherProp);
        adapter.setItemListener(this);
        adapter.setNewData(mCarNumberInfo);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public native void onItemClick(int position, View view);
        });

        hintText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Template temp = getData();
        // The component id is passed on as the index.
        int index = temp.getComponentId();
        u(temp, index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private native void u(Template temp, int index);

    @Override
    public native void onSelect(MainEntity entity, int index);

    private native void w(Template temp);


    @Override
    public native void onAction(int index);
}
