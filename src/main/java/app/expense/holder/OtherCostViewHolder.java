/*
 * Edits one extra cost entry, made up of a fee amount, a rate and a currency, and shows the
 * computed amount beside them. bindCost copies an OtherCostTypeDTOListBean into the views and,
 * unless the entry is read-only, attaches this holder as TextWatcher on both inputs. Each edit
 * then runs recalculate, which writes the amount, the rate and their product back to the bean and
 * calls the ClearCallback listener. Tapping the currency view opens a popup built from the
 * money-type options given to bindCost and stores the chosen value on the bean. A delete tap
 * reports the row position to the PositionCallback and then calls the same listener.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.OtherCostTypeDTOListBean;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;
import com.daltaza.fkb.saas.android.view.PopWindowBelowForView;

import app.filter.IdCardFilter;

import app.filter.MaxIntegerDecimalFilter;

import app.trip.holder.ApplyComponentViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

import app.callback3.PopItemCallback;
import app.callback3.PositionCallback;
import app.callback3.ClearCallback;

import com.lxj.xpopup.enums.PopupPosition;

import filter.EmojiInputFilter;

import app.util2.DecimalUtils;
import app.util2.NumberUtils;

public class OtherCostViewHolder extends ApplyComponentViewHolder implements View.OnClickListener, TextWatcher {

    private final TextView feeNameView;
    private final TextView totalAmountView;
    private final TextView rateNameView;
    private final EditText feeEditText;
    private final View deleteLayout;
    private final View deleteTextView;
    private final EditText rateEditText;
    private final TextView currencyTypeView;
    private final TextView amountRmbView;

    /**
     * Set on every bindCost. When true, recalculate returns at once.
     */
    private boolean readOnly;
    private ClearCallback listener;
    /**
     * Money-type choices for the popup, replaced on every bindCost. When the list is null or
     * empty, no popup is shown.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options;
    /**
     * The bean being edited. recalculate and the popup write into it directly.
     */
    private OtherCostTypeDTOListBean costType;
    private PositionCallback deleteListener;
    private final TextView titleView;
    /**
     * Chinese numerals one to twenty, used to title added costs. The index is taken modulo 20, so
     * the 21st added cost reuses the first title.
     */
    private String[] Letters = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九",
            "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十"};

    public OtherCostViewHolder(@NonNull View itemView) {
        super(itemView);
        feeNameView = itemView.findViewById(R.id.fee_name);
        totalAmountView = itemView.findViewById(R.id.all_amount);
        rateNameView = itemView.findViewById(R.id.rate_name);
        feeEditText = itemView.findViewById(R.id.fee_et);
        deleteLayout = itemView.findViewById(R.id.deleteLayout);
        titleView = itemView.findViewById(R.id.titleTv);
        deleteTextView = itemView.findViewById(R.id.deleteTv);
        // The delete view is optional, so its listener is attached only when the layout provides
        // it.
        if (deleteTextView != null) {
            deleteTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (deleteListener != null) {
                        // The position is read when the tap happens, so it reflects the row's
                        // current place in the adapter.
                        deleteListener.onPositionSelected(getBindingAdapterPosition());
                    }
                    if (listener != null) {
                        // The listener runs after the delete callback, so totals are recomputed
                        // after the owner has handled the deletion.
                        listener.onClear();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        // The fee input allows at most 17 integer digits and 20 characters in total. That leaves
        // up to three characters for the decimal point and fraction.
        MaxIntegerDecimalFilter filter = new MaxIntegerDecimalFilter();
        filter.setMaxIntegerDigits(17);
        InputFilter[] filters = new InputFilter[]{filter, new InputFilter.LengthFilter(20)};
        feeEditText.setFilters(filters);
        rateEditText = itemView.findViewById(R.id.rate_et);
        rateEditText.setFilters(new InputFilter[]{new IdCardFilter(), new InputFilter.LengthFilter(18)});
        currencyTypeView = itemView.findViewById(R.id.currencyType);
        amountRmbView = itemView.findViewById(R.id.amount_rmb);
        currencyTypeView.setOnClickListener(this);
    }

    /**
     * Counts the options whose isShowList is true. bindCost subtracts this count from the row
     * position to number the added costs from zero.
     */
    private int countVisibleOptions(List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsBeanList) {
        int number = 0;
        for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean jsonObjectBean: optionsBeanList) {
            if (jsonObjectBean.isShowList()) {
                number = number + 1;
            }
        }
        return number;
    }

    /**
     * Both fields must parse as doubles. Both parses come before any setter, so an empty or
     * invalid field throws, the exception is logged, and neither the bean nor the total changes.
     * For example, rate "0.5" and amount "200" store rmb as the fixed string of 100 and display
     * the formatted 100 followed by 元.
     */
    private void recalculate() {

        if (readOnly) {
            return;
        }
        String strRate = rateEditText.getText().toString();
        String strCost = feeEditText.getText().toString();
        try {
            double coefficient = Double.parseDouble(strRate);
            double costAmount = Double.parseDouble(strCost);
            costType.setCostAmount(strCost);
            costType.setRate(strRate);
            Double price = DecimalUtils.multiplyTruncated(coefficient, costAmount);
            costType.setRmb(NumberUtils.toFixedString(price));
            totalAmountView.setText(DecimalUtils.formatMoney(String.valueOf(price)) + " 元");
            // The listener is called only after the bean holds the new values, so a total computed
            // from the beans includes this edit.
            listener.onClear();
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Builds a new popup view on each tap. The selection callback updates the label and the
        // bean's money type, but does not call recalculate or the listener.
        PopWindowBelowForView popWindowBelowForView = new PopWindowBelowForView(itemView.getContext());
        popWindowBelowForView.setPopWindowItemClick(new PopItemCallback() {
            @Override
            public void onPopItemSelected(PopWindowItemBean item) {
                currencyTypeView.setText(item.getTitle());
                costType.setMoneyType(item.getValue());

            }
        });
        ArrayList<PopWindowItemBean> popWindowItemBeans = new ArrayList<>();
        // With no options nothing opens, but the click is still reported to analytics.
        if (options != null && !options.isEmpty()) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsBean : options) {
                PopWindowItemBean item = new PopWindowItemBean(optionsBean.getLabel());
                item.setValue(optionsBean.getValue());
                item.setTitle(optionsBean.getLabel());
                popWindowItemBeans.add(item);
            }
            // Preselects the bean's current money-type value.
            popWindowBelowForView.setSelect(costType.getMoneyType());
            popWindowBelowForView.setList(popWindowItemBeans);
            // Anchors the popup below the currency view with no dimmed background and no shift for
            // the keyboard. Touching outside or pressing back dismisses it.
            new XPopup.Builder(itemView.getContext())
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .atView(currencyTypeView)
                    .popupPosition(PopupPosition.Bottom)
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .asCustom(popWindowBelowForView)
                    .show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Watchers are removed before the fields are filled from the bean, so that filling does not
     * trigger recalculate and overwrite the bean. They are added back only in editable mode, after
     * the text has been set.
     */
    public void bindCost(OtherCostTypeDTOListBean costType, boolean readOnly,
                         List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> otherMoneyTypeOptions,
                                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsBeanList) {
        this.readOnly = readOnly;
        feeEditText.removeTextChangedListener(this);
        rateEditText.removeTextChangedListener(this);
        this.costType = costType;
        feeNameView.setText(costType.getCostTypeName());
        rateNameView.setText(costType.getRateName());
        feeEditText.setHint(costType.getCostTypeInfo());
        rateEditText.setHint(costType.getRateInfo());
        feeEditText.setText(costType.getCostAmount());
        rateEditText.setText(costType.getRate());
        amountRmbView.setText(costType.getRmbName());
        // Shows the money type when the bean has one, otherwise the bean's money-type name.
        if (TextUtils.isEmpty(costType.getMoneyType())) {
            currencyTypeView.setText(costType.getMoneyTypeName());
        } else {
            currencyTypeView.setText(costType.getMoneyType());
        }
        // The read-only branch below replaces this text.
        totalAmountView.setText(DecimalUtils.formatMoney(String.valueOf(costType.getRmb())) + " 元");
        this.options = otherMoneyTypeOptions;

        //判断如果是只读不可编辑就取服务端传来的数据
        if (readOnly) {
            // Read-only mode rearranges the server values. The fee field shows the rmb amount with
            // 元, the total view shows the cost amount, and the fee name is joined to the money
            // type.
            feeEditText.setFocusable(false);
            rateEditText.setFocusable(false);
            // Input filters also apply to text set in code, so they are swapped before the
            // formatted amount and suffix are written into the fee field.
            feeEditText.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(30)});
            currencyTypeView.setVisibility(View.GONE);
            // Clearing the listener makes the currency view stop opening the popup.
            currencyTypeView.setOnClickListener(null);
            amountRmbView.setText(costType.getRmbName() + ":");
            feeEditText.setText(DecimalUtils.formatMoney(costType.getStrRmb()) + " 元");
            totalAmountView.setText(DecimalUtils.formatMoney(costType.getCostAmount()));
            feeNameView.setText(costType.getCostTypeName() + ":" + costType.getMoneyType());
        } else {
            feeEditText.addTextChangedListener(this);
            rateEditText.addTextChangedListener(this);
            if (costType.isAdd()) {
                deleteLayout.setVisibility(View.VISIBLE);
                // Subtracting the visible options from the position gives the added cost's index.
                // For example, position 5 with 3 visible options uses Letters[2], which is 三.
                int number = getBindingAdapterPosition() - countVisibleOptions(optionsBeanList);
                titleView.setText("新增费用" + Letters[number % 20]);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A change in either field recalculates from the current text of both fields.
        recalculate();
    }

    /**
     * recalculate calls this listener without a null check, so it must be set before the first
     * edit.
     */
    public void setListener(ClearCallback listener) {
        this.listener = listener;
    }

    /**
     * Receives the row position when the delete view is tapped.
     */
    public void setDeleteListener(PositionCallback deleteListener) {
        this.deleteListener = deleteListener;
    }
}
