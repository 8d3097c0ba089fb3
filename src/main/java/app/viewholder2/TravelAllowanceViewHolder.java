/*
 * Shows a travel-allowance component: a title, a list of allowance items drawn by SubsidyAdapter,
 * an auto-compute icon and a calculation view. bindData takes the bean's items and fills each
 * item's value from the component's JSON value before handing the list to the adapter. Tapping an
 * item calls onRangeChanged, which records that item and, for action 2, opens an amount dialog.
 * The entered amount goes through applyAmount, which checks it against a standard taken from the
 * ViewModel's remark, stores the formatted value and rebuilds the JSON with buildOtherpropJson.
 * syncComponentValue feeds that remark from component 13004 into the ViewModel.
 */
package app.viewholder2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.approval2.SubsidyAdapter;
import app.callback3.RangeCallback;
import app.config.ServerConfig;
import app.trip.holder.OrderBaseViewHolder;
import navigation.ActivityJump;
import reimbursement.FeeInfo;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util.ScreenUtils;
import reimbursement.ReimbursementViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelAllowanceViewHolder extends OrderBaseViewHolder implements RangeCallback {
    private final View topSpaceView;
    private final TextView titleView;
    private final RecyclerView recyclerView;
    private final SubsidyAdapter adapter11;
    private final TextView travelAllowanceView;
    private final ImageView autoComputeIcon;
    private final AmountCNYDialog amountDialog;
    /**
     * The bean's allowance items. Each one's value is kept in step with the JSON stored in
     * componentBean's value.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherpropList;
    /**
     * The item last picked in onRangeChanged. applyAmount writes to it, so it must be set before
     * the dialog returns an amount.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean selectedOtherprop;
    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    /**
     * Stays null when the context is not an AppCompatActivity.
     */
    private ReimbursementViewModel viewModel;

    public TravelAllowanceViewHolder(View itemView, int spanCount) {
        super(itemView);
        Context ctx = itemView.getContext();
        // Without an activity there is no ViewModel and no remark observer, so the standard stays
        // "" and applyAmount treats it as 0.
        if(ctx instanceof AppCompatActivity) {
            viewModel = new ViewModelProvider((AppCompatActivity) ctx).get(ReimbursementViewModel.class);
        }

        topSpaceView = itemView.findViewById(R.id.item_reimburse_kit_ta_top_space);
        titleView = itemView.findViewById(R.id.title_tv);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        DividerItemDecoration divider = new DividerItemDecoration(ctx, LinearLayoutManager.VERTICAL);
        divider.setShowLastDivider(false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        adapter11 = new SubsidyAdapter(ctx, spanCount);
        adapter11.setChooser(this);
        recyclerView.setAdapter(adapter11);

        autoComputeIcon = itemView.findViewById(R.id.is_auto_compute);
        travelAllowanceView = itemView.findViewById(R.id.item_reimburse_travel_allowance_calculate_view);
        autoComputeIcon.setOnClickListener(this::onAutoComputeClick);
        // A span count of 3 removes the title's drawables and leaves the title without a tap
        // action.
        if(spanCount == 3) {
            titleView.setCompoundDrawables(null, null, null, null);
        } else {
            titleView.setOnClickListener(v -> {
                onTitleClick(itemView, ctx, v);
            });
        }
        // A one-element array lets the observer lambda and the dialog lambda share one mutable
        // value. The observer writes the latest remark into it, and applyAmount reads it.
        String[] selectedText = {""};
        if(viewModel != null) {
            viewModel.getRemark().observe((AppCompatActivity) ctx, remark -> storeSelectedText(selectedText, remark));
        }
        amountDialog = new AmountCNYDialog(ctx);
        amountDialog.setListener(amount -> applyAmount(selectedText, amount));
    }

    /**
     * Rewrites componentBean's value as a map from each item's bizAlias to its value. Empty values
     * become "0.00" in both the value and the data of that item. For items A with "12.5" and B
     * empty, the result is {"A":"12.5","B":"0.00"}. A null or empty list writes "{}". If two items
     * share a bizAlias, the later one wins.
     */
    private void buildOtherpropJson() {
        JSONObject jsonObject = new JSONObject();
        if(otherpropList != null && otherpropList.size() > 0) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean : otherpropList) {
                String value = bean.getValue();
                if(!TextUtils.isEmpty(value)) {
                    double dValue = Double.parseDouble(value);
                }
                try {
                    boolean empty = TextUtils.isEmpty(bean.getValue());
                    if(empty) {
                        bean.setValue("0.00");
                        bean.setData("0.00");
                    }
                    jsonObject.put(bean.getBizAlias(), empty ? "0.00" : value);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
        }
        componentBean.setValue(jsonObject.toString());
    }

    /**
     * A non-empty JSON value sets each item's value from its bizAlias key. Missing keys, empty
     * strings and "null" become "0.00". JSON null reads back as the string "null" through
     * getString. The parsed JSON is then stored back as it was, so keys not in the list stay and
     * missing keys are not added. An empty value builds the JSON from the items' current values
     * instead.
     */
    private void fillOtherpropValues(String json) {
        BigDecimal totalBigDecimal = new BigDecimal("0");
        if(json != null && json.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if(otherpropList != null && otherpropList.size() > 0) {
                    for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean : otherpropList) {
                        String travelAllowanceType = bean.getBizAlias();
                        String feeValue = jsonObject.has(travelAllowanceType) ? jsonObject.getString(travelAllowanceType) : "0.00";
                        if (feeValue.length() == 0 || "null".equals(feeValue)) {
                            feeValue = "0.00";
                        }
                        bean.setValue(feeValue);
                        BigDecimal feeBigDecimal = new BigDecimal(feeValue);
                        totalBigDecimal = totalBigDecimal.add(feeBigDecimal);
                    }
                }
                // Runs even when the list is null or empty.
                componentBean.setValue(jsonObject.toString());
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        } else {
            buildOtherpropJson();
        }
    }

    @SensorsDataInstrumented
    private void onAutoComputeClick(View v) {
        // Without a callback, the tap is only tracked.
        if (callback == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        callback.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onTitleClick(View itemView, Context ctx, View v) {
        String title = itemView.getContext().getResources().getString(R.string.travel_support);
        int companyId = UserManager.getInstance(ctx).getOrgId2();
        String url = ServerConfig.h5BaseUrl + "helpNoteBook/stander?companyId=" + companyId;
        ActivityJump.openWebPage(ctx, title, url);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The standard is the remark parsed as an integer, with an empty remark counted as 0. A
     * standard of 0 always stores 0. With a non-zero standard, an amount for which the first
     * checkSubsidyLimit call returns false is stored unchanged. If that call returns true, the
     * item's current value is checked as well: true stores 0, false returns without changing
     * anything. A non-integer remark makes Integer.parseInt throw.
     */
    private void applyAmount(String[] selectedText, double amount) {
        double result;
        FeeInfo manager = FeeInfo.getInstance();
        if (TextUtils.isEmpty(selectedText[0])) {
            selectedText[0] = "0";
        }
        if (Integer.parseInt(selectedText[0]) != 0){
            int standard = Integer.parseInt(selectedText[0]);
            if (FeeInfo.getInstance().checkSubsidyLimit(amount, selectedOtherprop.getBizAlias(), standard, true)) {
                if (FeeInfo.getInstance().checkSubsidyLimit(Double.parseDouble(selectedOtherprop.getValue()), selectedOtherprop.getBizAlias(), standard, false)) {
                    result = 0;
                } else {
                    return;
                }
            } else {
                result = amount;
            }
        } else {
            result = 0;
        }
        // 把手动填充标识置为true
        List<ActType> actTypes = manager.getActTypes();
        if (actTypes != null && actTypes.size() > 0) {
            ActType actType =  actTypes.get(0);
            actType.setManualFeeFlag(true);
        }
        // US symbols keep '.' as the decimal separator, which the BigDecimal parsing in
        // fillOtherpropValues needs. 1234.5 becomes "1234.50" and 0 becomes "0.00".
        DecimalFormat df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String amountStr = df.format(result);
        selectedOtherprop.setValue(amountStr);
        // Rebuilds the JSON value from all items so it matches the new amount, then redraws the
        // whole list.
        buildOtherpropJson();
        adapter11.notifyDataSetChanged();
    }

    public void applyPadding() {
        // Sets 20dp side padding and replaces the list's layout params with match-parent width and
        // wrap-content height.
        int padding = ScreenUtils.dpToPx(itemView.getContext(), 20.0F);
        recyclerView.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(params);
    }

    public void syncComponentValue(ArrayList<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentList) {
        // Stops at the first component with id 13004. Its value goes to the ViewModel, whose
        // observer copies it into the shared standard.
        for (ApplyDetailBean.DataBean.DtComponentListBean bean : dtComponentList) {
            switch (bean.getComponentId()) {
                case 13004:
                    if(viewModel != null) {
                        viewModel.setRemark(bean.getValue());
                    }
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * For compute type 1, the calculation view shows only when isShow is false. For any other type
     * it stays hidden. In both cases the icon follows isShow.
     */
    public void setTravelVisibility(int travelSubsidyComputeType, boolean isShow) {
        if(travelSubsidyComputeType == 1) {
            travelAllowanceView.setVisibility(isShow ? View.GONE : View.VISIBLE);
            autoComputeIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            travelAllowanceView.setVisibility(View.GONE);
            autoComputeIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bindData(Object data) {
        // otherpropList must be assigned before fillOtherpropValues, which reads it.
        componentBean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        otherpropList = componentBean.getOtherpropJsonObject();
        String title = componentBean.getLabel();
        titleView.setText(title);
        fillOtherpropValues(componentBean.getValue());
        adapter11.setItems(otherpropList);
    }

    @Override
    public void onRangeChanged(int actionType, int position) {
        // The position indexes otherpropList directly. Action types other than 2 only record the
        // selection.
        selectedOtherprop = otherpropList.get(position);
        if (actionType == 2) {
            amountDialog.show();
        }
    }

    /**
     * Static so the observer lambda captures only the array and not this holder.
     */
    private static void storeSelectedText(String[] selectedText, String remark) {
        selectedText[0] = remark;
    }

    /**
     * 隐藏上方的间距
     */
    public void hideTopSpace() {
        // Hides the spacer above the component.
        topSpaceView.setVisibility(View.GONE);
    }

    public TextView getTravelAllowanceView() {
        return travelAllowanceView;
    }
}
