/*
 * Shows the allowance sub-items of one form component in a SubsidyAdapter. The user picks an item
 * and enters an amount through AmountCNYDialog; the amount is checked against the org subsidy
 * rules. All item values are then written back into the component as a JSON object keyed by each
 * item's bizAlias. bind stores the component and its item list, normalises the saved value through
 * initValues, then gives the items to the adapter. Item clicks and actions record selectedItem,
 * which the dialog's confirm callback then updates. Limits apply only after setSubsidyList
 * supplies rules. dirty decides whether an edit posts an event through EventBusHelper.
 */
package app.apply.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apply.components.SubsidyAdapter;
import app.common.EventBusHelper;
import navigation.ActivityJump;
import app.config2.UserManager;
import app.json.JsonObjects;
import app.util.Logger;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import choice.ItemClickListener;

import toast.ToastUtils2;

import app.base.BaseViewHolder3;

import app.config.ServerConfig;

import org.json.JSONObject;

import listener.OnListItemSelectedListener;

public class TravelAllowanceViewHolder extends BaseViewHolder3 implements ItemClickListener, OnListItemSelectedListener {

    private final TextView titleView;
    private final AmountCNYDialog amountDialog;
    private final SubsidyAdapter adapter;
    private ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean selectedItem;
    private List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> subsidyList = new ArrayList<>();
    private boolean dirty = false;
    private final Space bottomSpace;
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    public TravelAllowanceViewHolder(View itemView, int status, boolean isCanCompute) {
        super(itemView);
        Context context = itemView.getContext();
        ImageView isAutoComputeIv = itemView.findViewById(R.id.is_auto_compute);

        // The auto-compute icon is visible only when computing is not allowed.
        if (isCanCompute) {
            isAutoComputeIv.setVisibility(View.GONE);
        } else {
            isAutoComputeIv.setVisibility(View.VISIBLE);
        }

        titleView = itemView.findViewById(R.id.title_tv);
        // In status 3 the title loses its drawables and gets no help click, the same as
        // clearTitleAction does later.
        if (status == 3) {
            titleView.setCompoundDrawables(null, null, null, null);
        } else {
            titleView.setOnClickListener(v -> openHelpNote(itemView, v));
        }

        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SubsidyAdapter(context, status);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        amountDialog = new AmountCNYDialog(context);
        amountDialog.setListener(amount -> TravelAllowanceViewHolder.this.onAmountEntered(amount));
        bottomSpace = itemView.findViewById(R.id.item_reimburse_kit_ta_bottom_space);
    }

    /**
     * Rebuilds the component value from the items alone. An empty item value is first set to
     * "0.00" in both value and data. For example, items A="12.50" and B="" give
     * {"A":"12.50","B":"0.00"}. component must already be set by bind.
     */
    private void updateValueJson() {
        JSONObject newValue = new JSONObject();
        if (otherpropList != null && otherpropList.size() > 0) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean : otherpropList) {
                if (TextUtils.isEmpty(bean.getValue())) {
                    bean.setValue("0.00");
                    bean.setData("0.00");
                }
                String value = TextUtils.isEmpty(bean.getValue()) ? "0.00" : bean.getValue();
                JsonObjects.putObject(newValue, bean.getBizAlias(), value);
            }
        }

        String newValueStr = newValue.toString();
        Logger.logInfo("TravelAllowanceFillViewHolder", "dtBean.value is null,new value = " + newValueStr);
        component.setValue(newValueStr);
    }

    private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherpropList;

    /**
     * A null or empty saved value is rebuilt from the items. Otherwise each item takes its value
     * from the parsed JSON, with a missing or "null" entry becoming "0.00" on the bean only. The
     * component value is then rewritten from the parsed object as it stands, without those
     * defaults. new BigDecimal throws if an entry is not numeric.
     */
    private void initValues(String value) {
        BigDecimal totalAmount = new BigDecimal("0");
        if (value == null || value.length() == 0) {
            updateValueJson();
            return;
        }
        JSONObject newValue = JsonObjects.parseObject(value);
        if (otherpropList!=null && otherpropList.size() > 0) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean : otherpropList) {
                String currentValue = JsonObjects.getStringOrDefault(newValue, bean.getBizAlias(), "");
                if (currentValue.length() == 0 || "null".equals(currentValue)) {
                    currentValue = "0.00";
                }

                bean.setValue(currentValue);
                totalAmount = totalAmount.add(new BigDecimal(currentValue));
            }
        }

        String newValueStr = newValue.toString();
        Logger.logInfo("TravelAllowanceFillViewHolder", "initCount()，newValueStr = " + newValueStr);
        component.setValue(newValueStr);
    }

    /**
     * Opens the company's allowance help page.
     */
    @SensorsDataInstrumented
    private static void openHelpNote(View view, View v) {
        String title = view.getContext().getResources().getString(R.string.travel_support);
        int orgId = UserManager.getInstance(view.getContext()).getOrgId2();
        // The org id from UserManager is appended as the companyId query parameter to the H5 base
        // URL.
        String url = ServerConfig.h5BaseUrl + "helpNoteBook/stander?companyId=" + orgId;
        ActivityJump.openWebPage(view.getContext(), title, url);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The entered amount is checked first, with a toast if it is over the limit. If it fails, the
     * item's current value is checked silently. When the current value is within the limit, the
     * edit is dropped and the old value stays; otherwise the item is reset to 0. For example, with
     * a limit of 100 and current "80", entering 150 keeps "80". With current "120", entering 150
     * stores "0.00".
     */
    private void onAmountEntered(double amount) {
        boolean b = checkSubsidyLimit(amount, selectedItem.getBizAlias(), 1, true);
        if (!b) {
            b = checkSubsidyLimit(Double.parseDouble(selectedItem.getValue()), selectedItem.getBizAlias(), 1, false);
            if (b) {
                return;
            }
            amount = 0;
        }
        // Formats to exactly two decimals using DecimalFormat's default HALF_EVEN rounding, so 5
        // becomes "5.00" and 0.5 becomes "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String s = decimalFormat.format(amount);
        selectedItem.setValue(s);
        updateValueJson();
        // Refreshes every row, because updateValueJson may have rewritten empty values to "0.00"
        // on other items too.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (dirty) {
            EventBusHelper.post();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // position indexes otherpropList directly. The selection must be set before the dialog
        // opens, since its confirm callback reads selectedItem.
        selectedItem = otherpropList.get(position);
        amountDialog.show();
    }

    @Override
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        this.component = bean;
        this.otherpropList = bean.getOtherpropJsonObject();
        titleView.setText(bean.getLabel());
        initValues(bean.getValue());
        adapter.setItems(otherpropList);
    }

    /**
     * Checks the amount against the first subsidy rule with the given fee code.
     */
    public boolean checkSubsidyLimit(double money, String feeCode, int quantity, boolean isTips) {
        // An amount is allowed when there are no rules, money or quantity is 0, the fee code is
        // empty, or no rule has this code. Otherwise only the first rule with a matching code
        // counts.
        if (subsidyList == null || subsidyList.size() == 0) {
            return true;
        }
        if (money == 0) {
            return true;
        }
        if (TextUtils.isEmpty(feeCode)) {
            return true;
        }
        if (quantity == 0) {
            return true;
        }
        for (ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean subsidyVoBean : subsidyList) {
            // Both sides are rounded half-up to two places before comparing. For example, 100.005
            // becomes 100.01, which is over a 100.00 limit, so the check returns false.
            BigDecimal amount = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP);
            BigDecimal limit = BigDecimal.valueOf(subsidyVoBean.getAmount() * quantity).setScale(2, RoundingMode.HALF_UP);
            if (feeCode.equals(subsidyVoBean.getSubsidyFeeCode())) {
                if (amount.compareTo(limit) > 0) {
                    if (isTips) {
                        ToastUtils2.showToast(subsidyVoBean.getErrMsg());
                    }
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public void onItemSelected(int action, int position) {
        // Every action updates the selection, but only action 2 opens the amount dialog.
        selectedItem = otherpropList.get(position);
        if (action == 2) {
            amountDialog.show();
        }
    }

    public void clearTitleAction() {
        titleView.setCompoundDrawables(null, null, null, null);
        titleView.setOnClickListener(null);
    }

    public void setSubsidyList(List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> orgSettingSubsidyVo) {
        // A null list is ignored and the previous rules stay. A non-null list replaces the
        // contents of this holder's own list.
        if (orgSettingSubsidyVo != null) {
            subsidyList.clear();
            subsidyList.addAll(orgSettingSubsidyVo);
        }
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void hideBottomSpace() {
        bottomSpace.setVisibility(View.GONE);
    }
}
