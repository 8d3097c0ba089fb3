/*
 * Binds one subsidy component: a title, an optional auto-compute icon, a hint line and a nested
 * list of sub-amount entries (otherProps) shown by SubsidyAdapter. bindData parses the component's
 * JSON value into those entries. A manual edit starts from onRangeChanged or bindView, goes
 * through the amount dialog into onAmountConfirmed, and that writes the formatted amount to the
 * chosen entry and calls syncOtherProps. syncOtherProps rebuilds the component's JSON value from
 * every entry and copies the recognised amounts into the first ActType held by the FeeInfo
 * singleton, so fee state is shared with that singleton. bindData must run before any dialog or
 * click handler, because those read component, otherProps and selectedProp.
 */
package app.viewholder2;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SettlementSheetBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.config.ServerConfig;
import app.invoice.ItemBinder;
import app.callback3.RangeCallback;
import app.approval2.SubsidyAdapter;
import navigation.ActivityJump;
import app.trip.holder.OrderBaseViewHolder;
import reimbursement.FeeInfo;
import app.user.UserManager;
import app.util.DateUtils;
import app.util.LogUtils2;
import app.util2.NumberUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补贴
 */
public class ApplyAmountHolder extends OrderBaseViewHolder implements ItemBinder, View.OnClickListener, RangeCallback {
    private final ImageView autoComputeView;
    private final TextView subsidyHint;
    private final TextView titleView;
    /**
     * Lists otherProps. Its chooser is this holder, so selections in the list arrive at
     * onRangeChanged.
     */
    private final SubsidyAdapter adapter10;
    private final AmountCNYDialog amountDialog;
    /**
     * When true, the auto-compute icon is hidden whatever the component allows.
     */
    private final boolean hideAutoCompute;
    private final boolean editable;
    /**
     * Entries keyed by bizAlias. They are replaced on every bindData, and their values are kept as
     * strings such as "0.00".
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherProps;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    /**
     * Entry that the next confirmed dialog amount is written to. bindView or onRangeChanged sets
     * it before the dialog is shown.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean selectedProp;
    /**
     * -1 means no settlement sheet was supplied, and bindData then falls back to FeeInfo's advance
     * total for the hint.
     */
    private double advanceAmount = -1;

    /**
     * spanCount is passed to the adapter. onlyVariable is captured by the dialog listener and
     * decides, for the holder's whole life, whether the subsidy limit check is skipped.
     */
    public ApplyAmountHolder(View view, int spanCount, boolean hideAutoCompute, boolean editable, boolean onlyVariable) {
        super(view);
        Context context = view.getContext();
        autoComputeView = view.findViewById(R.id.is_auto_compute);
        autoComputeView.setOnClickListener(this);
        subsidyHint = view.findViewById(R.id.subsidyHintTV);
        titleView = view.findViewById(R.id.title_tv);
        this.editable = editable;
        this.hideAutoCompute = hideAutoCompute;
        titleView.setOnClickListener(this);
        RecyclerView recyclerView =  view.findViewById(R.id.recyclerView);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 1);
        // Hides the divider after the last entry, so dividers appear only between entries.
        dividerItemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter10 = new SubsidyAdapter(context, spanCount);
        adapter10.setChooser(this);
        recyclerView.setAdapter(adapter10);
        amountDialog = new AmountCNYDialog(context);
        amountDialog.setListener((amount) -> onAmountConfirmed(onlyVariable, amount));
    }

    /**
     * Normalises every entry and mirrors it into JSON and into FeeInfo. For example, entries
     * foodFee "50" and otherFee "" set food 50 and other 0 on the first ActType, and the component
     * value becomes {"foodFee":"50","otherFee":"0.00"}. When otherProps is null or empty, the
     * value becomes "{}".
     */
    private void syncOtherProps() {
        JSONObject jsonObject = new JSONObject();
        if (otherProps != null && otherProps.size() > 0) {
            List<ActType> actTypes = FeeInfo.getInstance().getActTypes();
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherProp : otherProps) {
                try {
                    boolean noValue = TextUtils.isEmpty(otherProp.getValue());
                    if (noValue) {
                        // An empty entry is rewritten in place, so both the list and later
                        // parseDouble calls see "0.00".
                        otherProp.setValue("0.00");
                        otherProp.setData("0.00");
                    }
                    if (actTypes.size() > 0) {
                        ActType actType = actTypes.get(0);

                        switch (otherProp.getBizAlias()) {
                            case "foodFee":
                                actType.setFoodAmount(Double.parseDouble(otherProp.getValue()));
                                break;
                            case "arrive":
                                actType.setPublicAmount(Double.parseDouble(otherProp.getValue()));
                                // Only the "arrive" amount makes FeeInfo recompute the advance for
                                // the type, and the hint shown below reads that result.
                                FeeInfo.getInstance().updateAdvanceForType(actType);
                                break;
                            case "otherFee":
                                actType.setOtherAmount(Double.parseDouble(otherProp.getValue()));
                                break;
                            case "economizeFee":
                                actType.setEconomizeFee(Double.parseDouble(otherProp.getValue()));
                                break;
                            case "cityTrafficFee":
                                actType.setCityTrafficFee(Double.parseDouble(otherProp.getValue()));
                                break;
                            case "otherPublicFee":
                                actType.setOtherPublicFee(Double.parseDouble(otherProp.getValue()));
                                break;
                            // Aliases not listed here still go into the JSON, but they leave the
                            // ActType untouched.
                            default:
                                break;
                        }
                    }
                    jsonObject.put(otherProp.getBizAlias(), noValue ? "0.00" : otherProp.getValue());
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
        }
        component.setValue(jsonObject.toString());
        // The hint is refreshed from FeeInfo's total after the loop, because an "arrive" entry may
        // have changed it.
        showSubsidyHint(FeeInfo.getInstance().getAdvanceCarTotal());
    }

    /**
     * An empty content string builds the value from the entries instead. Otherwise each entry
     * takes its value from the key equal to its bizAlias, and "" or the literal "null" becomes
     * "0.00". For example, {"foodFee":"null","arrive":"30"} gives "0.00" and "30". A missing key
     * makes getString throw, which ends the loop and skips setValue. This path does not update
     * FeeInfo.
     */
    private void applyJsonValues(String content) {
        if (content == null || content.length() == 0) {
            syncOtherProps();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (otherProps != null && otherProps.size() > 0) {
                for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherProp : otherProps) {
                    String value = jsonObject.getString(otherProp.getBizAlias());
                    if (value.length() == 0 || "null".equals(value)) {
                        value = "0.00";
                    }
                    otherProp.setValue(value);
                }
            }
            component.setValue(jsonObject.toString());
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    //amount 值为输入弹框输入的金额
    private void onAmountConfirmed(boolean onlyVariable, double amount) {
        // When onlyVariable is false, the limit check runs with the inclusive day count of
        // FeeInfo's trip dates, or 0 if either date is missing. If the first check returns true, a
        // second check on the entry's current value decides the outcome: false leaves everything
        // unchanged, and true forces the amount to 0.
        FeeInfo manager = FeeInfo.getInstance();
        if (!onlyVariable) {
            int diff = 0;
            if (manager.getStartDate() != null && manager.getEndDate() != null) {
                diff = DateUtils.getInclusiveDayCount(manager.getStartDate(), manager.getEndDate());
            }
            if (FeeInfo.getInstance().checkSubsidyLimit(amount, selectedProp.getBizAlias(), diff, true)) {
                // The current value is parseable here because bindData has already normalised
                // blanks to "0.00".
                if (!FeeInfo.getInstance().checkSubsidyLimit(Double.parseDouble(selectedProp.getValue()), selectedProp.getBizAlias(), diff, false)) {
                    return;
                }
                amount = 0;
            }
        }

        // The pattern gives two decimals and no grouping, so 5 becomes "5.00" and 1234.5 becomes
        // "1234.50".
        String text = new DecimalFormat("##0.00").format(amount);
        List<ActType> actTypes = manager.getActTypes();
        if (actTypes != null && actTypes.size() > 0) {
            actTypes.get(0).setManualFeeFlag(true);  //设置本人填写补贴的标志
        }
        manager.setSubsidyResult(null);
        selectedProp.setValue(text);
        // Marks the entry as edited by hand. syncOtherProps then rewrites the JSON value and
        // FeeInfo from it.
        selectedProp.setAmountOutMovementFlag(1);
        syncOtherProps();
        // This adapter is the field inherited from the base holder, not adapter10, and it is told
        // about position 3.
        if (adapter != null) {
            adapter.onPositionSelected(3);
        }
    }

    /** 显示补贴提示语 */
    private void showSubsidyHint(double amount) {
        // A negative amount, such as the default -1, hides the hint. Otherwise the amount is
        // formatted into an HTML string resource.
        if (amount >= 0) {
            subsidyHint.setVisibility(View.VISIBLE);
            String hint = String.format(itemView.getContext().getString(R.string.str_subsidy_advance_hint), "" + NumberUtils.toFixedString(amount));
            subsidyHint.setText(Html.fromHtml(hint));
        } else {
            subsidyHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindView(View view, int i) {
        selectedProp = otherProps.get(i);
        amountDialog.show();
    }

    @Override
    public void bindData(Object obj) {
        if (obj == null) {
            return;
        }
        component = ((ApplyDetailBean.DataBean.DtComponentListBean) obj);
        if (editable) {
            if (component.isCanModify()) {
                if (hideAutoCompute) {
                    autoComputeView.setVisibility(View.GONE);
                } else {
                    autoComputeView.setVisibility(View.VISIBLE);
                    autoComputeView.setOnClickListener(this);
                }
            } else {
                autoComputeView.setVisibility(View.GONE);
            }
        } else {
            if (hideAutoCompute) {
                autoComputeView.setVisibility(View.GONE);
            } else {
                autoComputeView.setVisibility(View.VISIBLE);
                autoComputeView.setOnClickListener(this);
            }
        }
        // otherProps must be assigned before applyJsonValues, since that method iterates over it.
        otherProps = component.getOtherpropJsonObject();
        titleView.setText(component.getLabel());
        applyJsonValues(component.getValue());
        // An amount from a settlement sheet takes priority over FeeInfo's total.
        if (advanceAmount >= 0) {
            showSubsidyHint(advanceAmount);
        } else {
            showSubsidyHint(FeeInfo.getInstance().getAdvanceCarTotal());
        }
        // Marks the list as selected only in editable mode with a component that cannot be
        // modified.
        adapter10.setSelected(editable && !component.isCanModify());
        adapter10.setItems(otherProps);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_tv) {
            String title = itemView.getContext().getResources().getString(R.string.travel_support);
            int companyId = UserManager.getInstance(itemView.getContext()).getOrgId2();
            String url = ServerConfig.h5BaseUrl + "helpNoteBook/stander?companyId=" + companyId;
            ActivityJump.openWebPage(itemView.getContext(), title, url);
        } else if (id == R.id.is_auto_compute) {
            if (callback == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            callback.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRangeChanged(int level0, int level1) {
        selectedProp = otherProps.get(level1);
        if (level0 == 2) {
            amountDialog.show();
        }
    }

    /**
     * A null sheet keeps the previous amount. Call this before bindData for the amount to affect
     * the hint shown there.
     */
    public void setAdvanceBean(SettlementSheetBean sheetBean) {
        if (sheetBean != null) {
            advanceAmount = sheetBean.getAdvanCarObjTotalAmount();
        }
    }
}
