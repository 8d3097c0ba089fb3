/*
 * Shows one WBS row: its code, its name, and an optional amount field, plus a delete button for
 * rows marked as added. Tapping the selector, code or description records this row's position in
 * ApplyViewModel and opens the WBS picker. Each amount edit writes into the bound bean and
 * notifies the change listener. bindWbs must run before any tap or edit, because both read the
 * bound bean.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.BusinessWbsBean;

import app.filter.MaxIntegerDecimalFilter;
import app.user.UserManager;
import app.config.CostAssignmentType;
import applyform.ApplyViewModel;
import app.callback3.ClearCallback;
import app.callback3.IndexCallback;
import navigation.ActivityJump;

import java.util.Locale;

public class WbsItemViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
    private BusinessWbsBean wbs;
    private final View unitView;
    private final TextView codeView;
    private final EditText amountEdit;
    private final TextView labelView;
    private final View deleteView;
    private final TextView nameView;
    private final ApplyViewModel viewModel;
    private IndexCallback deleteListener;
    private ClearCallback changeListener;

    public WbsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        codeView = itemView.findViewById(R.id.wbs_code);
        unitView = itemView.findViewById(R.id.unit_name);
        amountEdit = itemView.findViewById(R.id.wbs_amount_et);
        labelView = itemView.findViewById(R.id.item_label);
        deleteView = itemView.findViewById(R.id.deleteTV);
        nameView = itemView.findViewById(R.id.wbs_name_tv);
        // The item view's context must be a BaseActivity. The provider is scoped to that activity,
        // so every row shares one ApplyViewModel.
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
        // One listener serves all three views, so tapping any of them opens the same picker for
        // this row.
        View.OnClickListener listener = v -> onSelectWbs(itemView, v);
        itemView.findViewById(R.id.selectIv).setOnClickListener(listener);
        itemView.findViewById(R.id.wbs_code).setOnClickListener(listener);
        itemView.findViewById(R.id.wbs_describe).setOnClickListener(listener);
    }

    public void setDeleteListener(IndexCallback l) {
        deleteListener = l;
    }

    /**
     * Receives onClear after each amount edit, for example so a parent can recompute its total. It
     * may stay null, in which case edits only update the bean.
     */
    public void setChangeListener(ClearCallback l) {
        changeListener = l;
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        // The position is -1 when the holder is no longer bound, for example during removal. The
        // click is still tracked, but no deletion is requested.
        if (-1 == getBindingAdapterPosition()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (deleteListener != null) {
            deleteListener.onIndexSelected(getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSelectWbs(View itemView, View v) {
        int index = getBindingAdapterPosition();
        // The row's position is stored before the picker opens, so this row can be matched to the
        // picker's result. The row's current code is passed along as well.
        viewModel.setSelectedIndex(index);
        UserManager userManager = UserManager.getInstance(itemView.getContext());
        // The cost center passed to the picker is the current user's getProfitCenter3 value.
        String costCenter = userManager.getProfitCenter3();
        ActivityJump.openWbsSelectForWhiteSingle((BaseActivity) itemView.getContext(), 558, costCenter, CostAssignmentType.WBS.getCode(), "请选择WBS", wbs.getCode());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the raw text, after the input filters, as the amount and then lets the listener
        // recompute. For example, typing "12.5" leaves the bean's amount as "12.5".
        wbs.setAmount(s.toString());
        if (changeListener != null) {
            changeListener.onClear();
        }
    }

    public void bindWbs(BusinessWbsBean bean, boolean hasUnit, boolean editable) {
        // The bean is assigned before setText below. A watcher left attached from an earlier
        // editable bind will then write into this bean, with its own amount, rather than into the
        // previous one.
        wbs = bean;
        // Numbering follows the binding adapter position plus one, so the first row reads "项目1".
        labelView.setText(String.format(Locale.CHINA, "项目%d", getBindingAdapterPosition() + 1));
        codeView.setText(bean.getCode());
        nameView.setText(bean.getName());
        amountEdit.setText(bean.getAmount());
        // The unit label and the amount field are shown or hidden together.
        if (hasUnit) {
            unitView.setVisibility(View.VISIBLE);
            amountEdit.setVisibility(View.VISIBLE);
        } else  {
            unitView.setVisibility(View.GONE);
            amountEdit.setVisibility(View.GONE);
        }
        if (editable) {
            // The watcher is removed before it is added, so rebinding never attaches it twice. Two
            // watchers would call onClear twice per edit.
            amountEdit.removeTextChangedListener(this);
            amountEdit.setEnabled(true);
            MaxIntegerDecimalFilter decimalFilter = new MaxIntegerDecimalFilter();
            // Amounts are limited to seven integer digits by the decimal filter and to twelve
            // characters in total.
            decimalFilter.setMaxIntegerDigits(7);
            amountEdit.setFilters(new InputFilter[]{decimalFilter, new InputFilter.LengthFilter(12) });
            amountEdit.addTextChangedListener(this);
            // Only rows flagged as added show a delete button. Its click handler is set again on
            // every editable bind.
            if (bean.isAdd()) {
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setOnClickListener(v -> onDeleteClick(v));
            } else {
                deleteView.setVisibility(View.GONE);
            }
        } else {
            // In read-only mode the watcher is detached and the field disabled, so the shown
            // amount no longer changes the bean.
            amountEdit.removeTextChangedListener(this);
            amountEdit.setEnabled(false);
            deleteView.setVisibility(View.GONE);
        }
    }


}
