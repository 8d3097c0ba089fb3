/*
 * Lists practice persons for an expert fee service as editable rows. Each row lets the user delete
 * it, enter pre-tax, after-tax or tax amounts through an amount dialog, pick a charge unit from a
 * popup, pick a bank card and type a number. Pre-tax and tax edits recompute the other value
 * locally, while an after-tax edit and a bank card click send a request through PracticeModel,
 * whose answer comes back to onData. Because those answers arrive later, the row being edited is
 * kept in selectedPerson/bankCardView or pendingPerson/viewHolder until the reply comes. Edits end
 * by calling the optional OnChangeListener so the owner can react.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.view.RTSAmountCNYDialog;
import com.lxj.xpopup.XPopup;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.LaborCostCalculationOfAmountBean;
import com.daltaza.fkb.saas.android.bean.LaborCostCalculationOfAmountData;
import com.daltaza.fkb.saas.android.bean.ListPaymentInfos;
import com.daltaza.fkb.saas.android.bean.ListPaymentInfosBean;
import com.daltaza.fkb.saas.android.bean.PracticePerson;
import com.daltaza.fkb.saas.android.view.BankListDialog;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import callback.DataCallback;

import app.reimbursement.navigation.MoneyMath;

import app.approval.PracticeModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

import app.loading.LoadingDialogHelper;

import app.filter.PriceInputFilter;

import toast.ToastUtils2;

public class ExpertFeeServiceAdapter extends BaseListAdapter<PracticePerson> implements BaseDialogFragment.ResultListener, DataCallback {
    /**
     * Built with this adapter as its DataCallback, so its replies land in onData and its failures
     * in onError3.
     */
    private final PracticeModel feeCalculator;
    private final Context context;
    /**
     * selectedPerson is the row awaiting a bank card, and pendingPerson is the row awaiting a
     * server tax calculation. A new request replaces the previous one, so only the latest row gets
     * the reply.
     */
    PracticePerson selectedPerson, pendingPerson;
    TextView bankCardView;
    /**
     * Built the first time the picker opens and reused afterwards.
     */
    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> chargeUnitOptions;
    ItemViewHolder viewHolder;
    OnChangeListener listener;

    public ExpertFeeServiceAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
        feeCalculator = new PracticeModel(context, this);
    }

    /**
     * Offers month (value 2), day (1) and hour (3), with the row's current unit preselected. The
     * popup is destroyed on dismiss, so a new window is built on each call.
     */
    private void showChargeUnitPicker(TextView textView, PracticePerson item) {
        if (chargeUnitOptions == null) {
            chargeUnitOptions = new ArrayList<>();
            chargeUnitOptions.add(createChargeUnitOption("2", "月"));
            chargeUnitOptions.add(createChargeUnitOption("1", "日"));
            chargeUnitOptions.add(createChargeUnitOption("3", "小时"));
        }
        DTSingleSelectWindow window = new DTSingleSelectWindow(context);
        window.setTitle("选择时长单位");
        window.setTargetLabel(item.getChargeUnitDesc());
        window.setTargetValue(item.getChargeUnit());
        window.setOptions(chargeUnitOptions);
        window.setOnItemClickListener2((view, position, bean) -> applyChargeUnit(item, textView, view, position, bean));

        XPopup.Builder builder = new XPopup.Builder(context);
        builder.isDestroyOnDismiss(true).asCustom(window).show();
    }

    private ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean createChargeUnitOption(String value, String label) {
        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObjectBean = new ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean();
        optionsJsonObjectBean.setValue(value);
        optionsJsonObjectBean.setLabel(label);
        return optionsJsonObjectBean;
    }

    /**
     * The position was captured when the row was bound; notifyDataSetChanged rebinds every row, so
     * the remaining rows' delete handlers get their shifted positions.
     */
    private void onDeleteClick(int position, View view) {
        remove(position);

        if (listener != null) {
            listener.onChanged();
        }
        notifyDataSetChanged();
    }


    /**
     * Only the after-tax amount comes from the user here. Pre-tax and tax come back from the
     * server request into onData, which reads the pendingPerson and viewHolder set here. The
     * listener fires now with the new after-tax value and again when the reply fills in the rest.
     */
    private void applyAfterTaxAmount(PracticePerson item, ItemViewHolder holder, View view, String content) {
        this.pendingPerson = item;
        this.viewHolder = holder;
        item.setAfterTaxAmount(content);
        holder.setText2(R.id.tvAfterTaxAmount, MoneyMath.formatAmount(item.getAfterTaxAmount()));

        LoadingDialogHelper.show(view.getContext());
        feeCalculator.loadLaborCostCalculation(item.getAfterTaxAmount(), 1);

        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Rejects a tax above the current pre-tax amount; otherwise it derives after-tax as pre-tax
     * minus tax. For example, pre-tax 1000 and tax 200 store after-tax "800.0" via doubleValue. If
     * either amount can't be parsed, including a null pre-tax, the exception is logged and nothing
     * changes.
     */
    private void applyTaxes(PracticePerson item, ItemViewHolder holder, String content) {
        try {
            String preTaxAmount = item.getPreTaxAmount();
            if (Double.parseDouble(content) > Double.parseDouble(preTaxAmount)) {
                ToastUtils2.show("税额不能大于税前总金额，请调整");
                return;
            }
            item.setAfterTaxAmount(MoneyMath.subtractStr(preTaxAmount, content).doubleValue() + "");
            item.setTaxes(content);
            holder.setText2(R.id.tvTaxes, MoneyMath.formatAmount(item.getTaxes()));
            holder.setText2(R.id.tvAfterTaxAmount, MoneyMath.formatAmount(item.getAfterTaxAmount()));

            if (listener != null) {
                listener.onChanged();
            }
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
    }

    /**
     * Stores the row and its card view before the request, so onData and then onBankCardSelected
     * know which row to update.
     */
    private void onBankCardClick(PracticePerson item, TextView textView, View view) {
        selectedPerson = item;
        bankCardView = textView;

        LoadingDialogHelper.show(context);
        feeCalculator.loadPaymentInfos(item.getPersonCode(), 3);

        if (listener != null) {
            listener.onChanged();
        }
    }

    private void onChargeUnitClick(TextView textView, PracticePerson item, View view) {
        showChargeUnitPicker(textView, item);
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * A null option from the popup leaves the row unchanged and skips the listener.
     */
    private void applyChargeUnit(PracticePerson item, TextView view, View view1, int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObjectBean) {
        if (optionsJsonObjectBean == null) {
            return;
        }

        item.setChargeUnitDesc(optionsJsonObjectBean.getLabel());
        item.setChargeUnit(optionsJsonObjectBean.getValue());
        view.setText(optionsJsonObjectBean.getLabel());

        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * The dialog returns the chosen card under "item". With no selected row or no item the row is
     * left as is, yet the listener still fires.
     */
    private void onBankCardSelected(int requestCode, int resultCode, Bundle resultData) {
        ListPaymentInfos item = (ListPaymentInfos) resultData.getSerializable("item");
        if (selectedPerson != null && item != null) {
            selectedPerson.setBankCardNum(item.getBankCardNum());
            selectedPerson.setBankCardId(item.getId());
            bankCardView.setText(item.getBankCardNum() + "");
        }

        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Mirror of applyTaxes: rejects a pre-tax amount below after-tax; otherwise tax becomes
     * pre-tax minus after-tax. For example, after-tax 800 and pre-tax 1000 store tax "200.0".
     * Parse failures are logged and leave the row unchanged.
     */
    private void applyPreTaxAmount(ItemViewHolder holder, PracticePerson item, String amount) {
        try {
            String afterTaxAmount = item.getAfterTaxAmount();
            double tax = Double.parseDouble(afterTaxAmount);
            if (Double.parseDouble(amount) < tax) {
                ToastUtils2.show("税前总金额不能小于税后总金额，请调整");
                return;
            }

            item.setTaxes(MoneyMath.subtractStr(amount, afterTaxAmount).doubleValue() + "");
            item.setPreTaxAmount(amount);
            holder.setText2(R.id.tvTaxes, MoneyMath.formatAmount(item.getTaxes()));
            holder.setText2(R.id.tvPreTaxAmount, MoneyMath.formatAmount(item.getPreTaxAmount()));

            if (listener != null) {
                listener.onChanged();
            }
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
        }
    }

    private void showAmountDialog(Context context, RTSAmountCNYDialog.OnTextSubmitListener submitListener, int decimal, int maxLength) {
        RTSAmountCNYDialog inputView2 = new RTSAmountCNYDialog(context);
        inputView2.setMaxDecimals(decimal);
        inputView2.setMaxLength(maxLength);
        inputView2.setTextListener(submitListener);
        inputView2.show();
    }

    private void showPaymentDialog(BaseDialogFragment dialogFragment, List<ListPaymentInfos> listPaymentInfos, int specialShowStyle) {
        // The selection goes to this lambda, not to the adapter's own onResult.
        dialogFragment.setResultListener((requestCode, resultCode, resultData) -> onBankCardSelected(requestCode, resultCode, resultData));

        Bundle bundle = new Bundle();
        // The card list goes under "data" and the row's current card id under "bankCardId"; the
        // dialog gets both alongside the style tag.
        bundle.putSerializable("data", (Serializable) listPaymentInfos);
        if (selectedPerson != null) {
            bundle.putString("bankCardId", selectedPerson.getBankCardId());
        }
        bundle.putInt("tag", specialShowStyle);

        // The cast requires the adapter's context to be a FragmentActivity; any other context
        // throws ClassCastException here.
        dialogFragment.showDialog((FragmentActivity) context,
                bundle, ""
        );
    }

    /**
     * Click handlers are recreated on every bind, so they capture this bind's item, holder and
     * position.
     */
    @Override
    public void bindItem(ItemViewHolder holder, PracticePerson item, int position) {
        TextView textView = holder.getView(R.id.tvBankCardNum);
        holder.getView(R.id.llDelete).setOnClickListener(v -> onDeleteClick(position, v));
        holder.getView(R.id.tvPreTaxAmount).setOnClickListener(v -> onPreTaxClick(holder, item, v));
        holder.getView(R.id.tvAfterTaxAmount).setOnClickListener(v -> onAfterTaxClick(item, holder, v));
        holder.getView(R.id.tvTaxes).setOnClickListener(v -> onTaxesClick(item, holder, v));
        holder.getView(R.id.llBankCardNum).setOnClickListener(v -> onBankCardClick(item, textView, v));

        TextView chargeUnitDesc = holder.getView(R.id.tvChargeUnitDesc);
        holder.getView(R.id.llChargeUnitDesc).setOnClickListener(v -> onChargeUnitClick(chargeUnitDesc, item, v));

        EditText editText = holder.getView(R.id.tvNumber);
        // The previous watcher is kept in the EditText's tag and removed first. Without this, a
        // recycled row would keep writing typed numbers into the person it showed before.
        Object oldWatcher = editText.getTag(R.id.tvNumber);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        NumberTextWatcher numberWatcher = new NumberTextWatcher(editText, item);
        editText.addTextChangedListener(numberWatcher);
        editText.setTag(R.id.tvNumber, numberWatcher);

        holder.setText2(R.id.tvName, item.getName());
        holder.setText2(R.id.tvCertifNum, item.getCertifNum());
        holder.setText2(R.id.tvPreTaxAmount, MoneyMath.formatAmount(item.getPreTaxAmount()));
        holder.setText2(R.id.tvNumber, item.getNumber());
        holder.setText2(R.id.tvChargeUnitDesc, item.getChargeUnitDesc());
        holder.setText2(R.id.tvAfterTaxAmount, MoneyMath.formatAmount(item.getAfterTaxAmount()));
        holder.setText2(R.id.tvTaxes, MoneyMath.formatAmount(item.getTaxes()));
        holder.setText2(R.id.tvBankCardNum, item.getBankCardNum());
    }

    @Override
    public void onData(Object t, int requestCode) {
        LoadingDialogHelper.dismiss();
        if (t instanceof ListPaymentInfosBean) {
            List<ListPaymentInfos> data = ((ListPaymentInfosBean) t).getData();
            if (data != null) {
                BankListDialog bankListDialog = BankListDialog.newInstance();
                showPaymentDialog(bankListDialog, data, 3);
            }
        }

        if (t instanceof LaborCostCalculationOfAmountBean) {
            LaborCostCalculationOfAmountData data = ((LaborCostCalculationOfAmountBean) t).getData();
            if (data != null) {
                String revenueAmount = data.getRevenueAmount();
                String taxPayableAmount = data.getTaxPayableAmount();
                pendingPerson.setPreTaxAmount(revenueAmount);
                pendingPerson.setTaxes(taxPayableAmount);
                viewHolder.setText2(R.id.tvTaxes, MoneyMath.formatAmount(pendingPerson.getTaxes()));
                viewHolder.setText2(R.id.tvPreTaxAmount, MoneyMath.formatAmount(pendingPerson.getPreTaxAmount()));

                if (listener != null) {
                    listener.onChanged();
                }
            }
        }
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onResult(int requestCode, int resultCode, Bundle resultData) {

    }

    /**
     * One watcher per EditText, tied to the person shown in that row, copies the typed number into
     * the model.
     */
    class NumberTextWatcher implements TextWatcher {
        EditText editText;
        PracticePerson item;

        NumberTextWatcher(EditText editText, PracticePerson item) {
            this.editText = editText;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Three cases. Any text with a dot switches the field to a price filter plus a
         * 12-character limit, and those filters stay on the EditText afterwards. A leading zero
         * followed by more characters collapses to "0", so "05" becomes "0". Text longer than 10
         * characters is cut to 10, so "12345678901" becomes "1234567890". setText re-enters this
         * method, and the second pass finds nothing left to trim.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            String strResult = editable.toString();
            if (strResult.contains(".")) {
                InputFilter[] fs = new InputFilter[]{new PriceInputFilter(), new InputFilter.LengthFilter(12)};
                editText.setFilters(fs);
            } else if (strResult.startsWith("0") && strResult.trim().length() > 1) {
                if (!strResult.substring(1, 2).equals(".")) {
                    editText.setText(strResult.subSequence(0, 1));
                    editText.setSelection(1);
                }
            } else if (!TextUtils.isEmpty(strResult) && strResult.length() > 10) {
                editText.setText(strResult.subSequence(0, 10));
                editText.setSelection(10);
            }

            // Reads the field back rather than using strResult, since the branches above may have
            // rewritten it.
            String endStr = editText.getText().toString();
            item.setNumber(endStr);

            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    private void onPreTaxInput(ItemViewHolder holder, PracticePerson item, String pendingNum) {
        applyPreTaxAmount(holder, item, pendingNum);
    }

    private void onPreTaxClick(ItemViewHolder holder, PracticePerson item, View v) {
        showAmountInput(v.getContext(), pendingNum -> onPreTaxInput(holder, item, pendingNum));
    }

    private void onAfterTaxClick(PracticePerson item, ItemViewHolder holder, View v) {
        showAmountInput(v.getContext(), pendingNum -> applyAfterTaxAmount(item, holder, v, pendingNum));
    }

    private void onTaxesClick(PracticePerson practiceDetailBean, ItemViewHolder holder, View v) {
        showAmountInput(v.getContext(), pendingNum -> applyTaxes(practiceDetailBean, holder, pendingNum));
    }

    /**
     * All three amount fields share this dialog, which allows at most 2 decimals and 13
     * characters.
     */
    private void showAmountInput(Context context, RTSAmountCNYDialog.OnTextSubmitListener textListener) {
        showAmountDialog(context, textListener, 2, 13);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses the same layout whatever the view type.
        return R.layout.item_expert_fee_service_person_list;
    }

    public void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public interface OnChangeListener {
        void onChanged();
    }

    /**
     * Does not notify the adapter, so the caller must refresh the list itself.
     */
    public void clear() {
        items.clear();
    }
}
