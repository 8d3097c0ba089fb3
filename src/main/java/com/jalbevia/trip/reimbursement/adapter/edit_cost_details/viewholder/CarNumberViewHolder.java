/*
 * Edits the cars that a row keeps as JSON in its valueData. A tap on the container, or a row's own
 * action, sends the template to the action registered under its component id, which opens the car
 * picker. bindData parses valueData and shows either the list or the placeholder. Removing a car
 * or choosing a car's nature goes through saveCarNumbers, which rewrites valueData and the summary
 * value and then fires action 300004 with the component id.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.jalbevia.trip.reimbursement.dialog.SelectMenuDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import listener.OnItemClickListener;
import listener.OptionSelectListener;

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
    /**
     * Null until the first bind that has cars. bindHolderTemplate calls notifyDataSetChanged on
     * it, which works because onSelect is only called from that adapter, so one exists by then.
     */
    private EditCostCarNumAdapter adapter;
    private TextView hintText;
    private OtherpropBean otherProp = null;//扩展字段


    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_car_number_style_view;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.tvItemTitle);
        nature = findViewById(R.id.tvNature);
        count = findViewById(R.id.tvSize);
        containerView = findViewById(R.id.llLayoutSelectCar);
        recyclerView = findViewById(R.id.recyclerViewCar);
        hintText = findViewById(R.id.tvHintMessage);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        containerView.setOnClickListener(CarNumberViewHolder.this);
    }


    /**
     * Shows the cars kept in the row's valueData as a list, or the placeholder when there are
     * none. The extension field comes from the template's otherprop JSON.
     */
    @Override
    protected void bindData( Template data, int position) {
        title.setText("" + data.getLabel());
        // Reset before parsing so a recycled holder does not carry another template's extension
        // field into the nature column or into the new adapter.
        otherProp = null;
        if (!TextUtils.isEmpty(data.getOtherprop())) {
            otherProp = (OtherpropBean) JsonUtils.fromJsonType(data.getOtherprop(), new CarNumberOtherpropTypeToken(this).getType());
        }
        // The nature column is shown only where the row asks for the nature of assets.
        setVisibility(nature, otherProp != null && otherProp.getShowNatureOfAssets() == 1);
        fromBody = data.getFromBody();
        // The count and list come from the saved JSON, so each rebind reflects the last
        // saveCarNumbers.
        List<MainEntity> cars = fromBody == null ? null : JsonUtils.fromJsonList(fromBody.getValueData(), MainEntity.class);
        if (cars != null && cars.size() > 0) {
            count.setText("" + cars.size());
            showCarNumbers(data, cars);
        } else {
            showPlaceholder(data);
        }
    }

    private void bindHolderTemplate(MainEntity car, FromBody body, int position, ComponentOptions options) {
        // The car shown on screen gets the option's label, while the copy saved below gets its
        // value. For example, picking an option labelled L with value V shows L in the list and
        // stores V as the nature in valueData.
        car.setNature(options.getLabel());
        // valueData is parsed afresh and the change lands at position, so position must index the
        // same order as the displayed list. The displayed list is refreshed but not rebuilt.
        List<MainEntity> mData = JsonUtils.fromJsonList(body.getValueData(), MainEntity.class);
        MainEntity item = mData.get(position);
        item.setNature(options.getValue());
        adapter.notifyDataSetChanged();
        Template temp = getData();
        saveCarNumbers(mData, temp);
    }

    /**
     * Static entry point into the private bindHolderTemplate, used by onSelect's option listener.
     */
    public static void callBindHolderTemplate(CarNumberViewHolder holder, MainEntity car, FromBody body, int position, ComponentOptions options) {
        holder.bindHolderTemplate(car, body, position, options);
    }


    private void saveCarNumbers(List<MainEntity> mCarNumberInfo, Template temp) {
        FromBody fromBody = temp.getFromBody();
        if (mCarNumberInfo != null && mCarNumberInfo.size() > 0) {
            // The summary value is the first car's number. With more cars, that number and the
            // count fill rts_multi_select_value; for example, three cars give the format filled
            // with the first car's number and 3.
            String val = mCarNumberInfo.get(0).getCarNo();
            if (mCarNumberInfo.size() > 1) {
                String tips = getContext().getResources().getString(R.string.rts_multi_select_value);
                val = String.format(tips, val, mCarNumberInfo.size());
            }
            // With a null body nothing is written and an error is logged, but action 300004 below
            // still fires.
            if (fromBody != null && mCarNumberInfo.size() > 0) {
                String valueData = JsonUtils.toJson3(mCarNumberInfo);
                fromBody.setValueData(valueData);
                fromBody.setValue(val);
            }else{
                LogUtils2.logError("context == null || fromBody == null || temp == null");
            }
        }else{
            // A null or empty list clears both fields, which leaves the row with no saved cars.
            fromBody.setValueData("");
            fromBody.setValue("");
        }
        // Fired after every save, whether the list was filled or cleared, with what set to the
        // template's component id.
        IAction action = getAction(300004);
        if (action != null) {
            Message message = Message.obtain();
            message.what = temp.getComponentId();
            action.action(message);
        }
    }

    private void showCarNumbers( Template temp, List<MainEntity> mCarNumberInfo) {
        // A new adapter is built on each bind, so the delete listener below captures this bind's
        // list and template.
        adapter = new EditCostCarNumAdapter(getContext());
        adapter.setOtherProp(otherProp);
        adapter.setItemListener(this);
        adapter.setNewData(mCarNumberInfo);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new OnItemClickListener() {
            /**
             * The row's delete: the car at position leaves the list and the rest is written back.
             */
            @Override
            public void onItemClick(int position, View view) {
                // Out-of-range positions are ignored. A valid delete removes the car, saves the
                // shorter list and rebinds from the value just written, so the count and list
                // follow the deletion.
                if (position >= 0 && position < mCarNumberInfo.size()) {
                    mCarNumberInfo.remove(position);
                    saveCarNumbers(mCarNumberInfo, temp);
                    bindData(temp, getPosition());
                }
            }
        });

        hintText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Template temp = getData();
        // The component id doubles as the key of the action that opens the picker.
        int index = temp.getComponentId();
        openCarPicker(temp, index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the car picker through the action registered for the row's component.
     */
    private void openCarPicker(Template temp, int index) {
        IAction action = getAction(index);
        if (action != null) {
            Message message = Message.obtain();
            // The picker's receiver gets the whole template in obj and the component id in what.
            message.obj = temp;
            message.what = temp.getComponentId();
            action.action(message);
        }
    }

    /**
     * A car whose nature may be chosen: the row's options are offered, and the one picked is kept
     * for the car at index.
     */
    @Override
    public void onSelect(MainEntity entity, int index) {
        final Template temp = getData();
        List<ComponentOptions> options = temp.getOptionsJsonObject();
        // With no options, no dialog opens.
        if (options == null || options.size() == 0) {
            return;
        }
        SelectMenuDialog dialog = new SelectMenuDialog();
        dialog.setOptions(options);
        dialog.setOptionListener(new OptionSelectListener() {
            @Override
            public void onOptionSelected(ComponentOptions item) {
                if (item != null) {
                    // index is the position the adapter reported; it is used as the position in
                    // the saved list.
                    callBindHolderTemplate(CarNumberViewHolder.this, entity, temp.getFromBody(), index, item);
                }
            }
        });
        // The context must be a FragmentActivity, or the cast throws.
        dialog.show2((FragmentActivity) getContext());
    }

    /**
     * No car picked: the placeholder shows instead of the list.
     */
    private void showPlaceholder(Template temp) {
        // The count is cleared to an empty string rather than set to 0.
        count.setText("");
        hintText.setText(temp.getPlaceholder());
        hintText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


    /**
     * A row's own action opens the picker again, as a tap on the row does.
     */
    @Override
    public void onAction(int index) {
        Template temp = getData();
        openCarPicker(temp, temp.getComponentId());
    }
}
