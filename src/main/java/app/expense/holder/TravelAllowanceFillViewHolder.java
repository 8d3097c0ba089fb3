/*
 * Edits the travel allowance amounts of a component. Each entry of the component's otherprop list
 * is a row in SubsidyAdapter. A row event, bindView or onRangeChanged with type 2, records that
 * entry as selectedProp and opens the amount dialog. onAmountEntered then checks the amount
 * against the subsidy limits, stores it with two decimals, and rebuilds the component's value JSON
 * keyed by each entry's bizAlias. bindComponent must run before any row event, since it sets
 * otherProps and loads the stored amounts into them.
 */
package app.expense.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import app.approval2.SubsidyAdapter;
import app.callback3.RangeCallback;
import app.config.ServerConfig;
import app.ext.JsonObjectExtensionsKt;
import app.invoice.ItemBinder;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.trip.holder.ApplyComponentViewHolder;
import app.user.UserManager;
import app.util.LogUtils2;
import toast.ToastUtils2;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class TravelAllowanceFillViewHolder extends ApplyComponentViewHolder implements ItemBinder, RangeCallback {


    private final TextView titleView;
    private final Space bottomSpace;

    private final SubsidyAdapter adapter;
    private final AmountCNYDialog amountDialog;

    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherProps;
    private ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean selectedProp;

    //补助限额
    private List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> subsidyList = new ArrayList<>();

    /**
     * Its only effect is that a stored amount also sends event 1048583.
     */
    private boolean readOnly = false;

    public TravelAllowanceFillViewHolder(View itemView, int type, final boolean hideAutoCompute) {
        super(itemView);
        Context context = itemView.getContext();
        ImageView autoComputeView = itemView.findViewById(R.id.is_auto_compute);
        if (hideAutoCompute) {
            autoComputeView.setVisibility(View.GONE);
        } else {
            autoComputeView.setVisibility(View.VISIBLE);
        }
        titleView = itemView.findViewById(R.id.title_tv);
        // Type 3 removes the title's drawables and gives it no help link; every other type opens
        // the help page on a title click.
        if (type == 3) {
            titleView.setCompoundDrawables(null, null, null, null);
        } else {
            titleView.setOnClickListener(view -> openHelpNote(itemView, view));
        }

        // init recycler view
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SubsidyAdapter(context, type);
        adapter.setChooser(this);
        recyclerView.setAdapter(adapter);

        // init amount dialog
        amountDialog = new AmountCNYDialog(context);
        amountDialog.setListener(this::onAmountEntered);

        bottomSpace = itemView.findViewById(R.id.item_reimburse_kit_ta_bottom_space);
    }

    /**
     * Replaces the component value with a fresh JSON built only from otherProps, so keys not among
     * them are dropped. Empty amounts become "0.00" in both value and data. For example, A "12.5"
     * and B empty give {"A":"12.5","B":"0.00"}. No props give "{}".
     */
    private void updateValue() {
        JSONObject newValue = new JSONObject();
        if (otherProps != null && otherProps.size() > 0) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean propJsonObject : otherProps) {
                boolean isEmpty = TextUtils.isEmpty(propJsonObject.getValue());
                if (isEmpty) {
                    propJsonObject.setValue("0.00");
                    propJsonObject.setData("0.00");
                }
                JsonObjectExtensionsKt.putObject(newValue, propJsonObject.getBizAlias(), isEmpty ? "0.00" : propJsonObject.getValue());
            }
        }
        String newValueStr = newValue.toString();
        LogUtils2.logInfoWithTag("TravelAllowanceFillViewHolder", "dtBean.value is null,new value = " + newValueStr);
        component.setValue(newValueStr);
    }

    /**
     * A null or empty stored value is rebuilt from the props. Otherwise each prop takes its amount
     * by bizAlias, with a missing or "null" amount becoming "0.00". The JSON is written back as it
     * was parsed, so missing keys are not added to it here. A non-numeric amount makes new
     * BigDecimal throw.
     */
    private void loadValue(String value) {
        BigDecimal initCount = (new BigDecimal("0"));
        if (value == null || value.length() == 0) {
            updateValue();
        } else {
            JSONObject oldObj = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(value);
            if (otherProps != null && otherProps.size() > 0) {
                for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean propJsonObject : otherProps) {
                    String money = JsonObjectExtensionsKt.getStringOrDefault(oldObj, propJsonObject.getBizAlias(), "");
                    if (money.length() == 0 || "null".equals(money)) {
                        money = "0.00";
                    }
                    propJsonObject.setValue(money);
                    initCount = initCount.add(new BigDecimal(money));
                }
            }
            String newValueStr = oldObj.toString();
            LogUtils2.logInfoWithTag("TravelAllowanceFillViewHolder", "initCount()，newValueStr = " + newValueStr);
            component.setValue(newValueStr);
        }
    }

    @SensorsDataInstrumented
    private static void openHelpNote(View itemView, View view) {
        // The web page gets the org id from UserManager as its companyId query parameter.
        String title = itemView.getContext().getResources().getString(R.string.travel_support);
        int companyId = UserManager.getInstance(itemView.getContext()).getOrgId2();
        String url = ServerConfig.h5BaseUrl + "helpNoteBook/stander?companyId=" + companyId;
        ActivityJump.openWebPage(itemView.getContext(), title, url);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * An amount over the limit shows a toast, and then the prop's current amount is checked
     * silently. With a limit of 100, a current "80" and an entry of 150, the 80 is kept. With a
     * current "120", the prop is reset to "0.00".
     */
    private void onAmountEntered(double num) {
        // check limit
        if (!checkLimit(num, selectedProp.getBizAlias(), 1, true)) {
            if (checkLimit(Double.parseDouble(selectedProp.getValue()), selectedProp.getBizAlias(), 1, false)) {
                return;
            }
            num = 0.0;
        }
        // US symbols keep the decimal separator a dot whatever the device locale, and the pattern
        // gives two decimals with at least one integer digit, for example 5 becomes "5.00".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String alterNum = decimalFormat.format(num);
        selectedProp.setValue(alterNum);
        updateValue();
        // Every row is refreshed, not just the edited one.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (readOnly) {
            EventSender.sendWhat(1048583);
        }
    }

    /**
     * Opens the dialog for the tapped row without any type check, unlike onRangeChanged.
     */
    @Override
    public void bindView(View root, int index) {
        selectedProp = otherProps.get(index);
        amountDialog.show();
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean dt) {
        component = dt;
        otherProps = dt.getOtherpropJsonObject();
        titleView.setText(dt.getLabel());
        loadValue(component.getValue());
        adapter.setItems(otherProps);
    }

    @Override
    public void onRangeChanged(int type, int position) {
        // Every event updates selectedProp, but only type 2 opens the amount dialog.
        selectedProp = otherProps.get(position);
        if (type == 2) {
            amountDialog.show();
        }
    }

    /**
     * Returns true, meaning allowed, when there are no limits, the amount is exactly 0, the type
     * is empty or multi is 0. Otherwise the first limit whose fee code equals type decides, and
     * with no match the amount is allowed. Both sides are rounded half up to two decimals: with a
     * limit of 150.0 and multi 1, 150.004 passes and 150.005 becomes 150.01 and fails.
     */
    public boolean checkLimit(double money, String type, int multi, boolean showToast) {
        if (subsidyList == null || subsidyList.size() == 0) {
            return true;
        }
        //1. 过滤金额为0
        if (money == 0) {
            return true;
        }
        if (TextUtils.isEmpty(type)) {
            return true;
        }
        //2. 是否管控
        if (multi == 0) {
            return true;
        }

        for (ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean limit : subsidyList) {
            BigDecimal moneyDecimal = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
            BigDecimal limitDecimal = BigDecimal.valueOf(limit.getAmount() * multi).setScale(2, RoundingMode.HALF_UP);
            if (type.equals(limit.getSubsidyFeeCode())) {
                if (moneyDecimal.compareTo(limitDecimal) > 0) {
                    if (showToast) {
                        ToastUtils2.show(limit.getErrMsg());
                    }
                    return false;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Removes the title's icon and help link, as type 3 does in the constructor.
     */
    public void reset() {
        titleView.setCompoundDrawables(null, null, null, null);
        titleView.setOnClickListener(null);
    }

    /**
     * A null list keeps the previous limits; any other list replaces their contents.
     */
    public void setSubsidyList(List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> list) {
        if (list != null) {
            subsidyList.clear();
            subsidyList.addAll(list);
        }
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void hideBottomSpace() {
        bottomSpace.setVisibility(View.GONE);
    }
}
