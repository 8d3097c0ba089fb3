/*
 * Edits one budget cost line: a title, an amount chosen through an AmountCNYDialog, and an
 * optional explanation with a length counter. bindCost keeps a reference to the bean, and text
 * watchers write each edit straight back into it, while amount changes come back through
 * onAmountChanged. setChangeListener must be called before the user deletes a row or picks an
 * amount, because both paths call the change listener directly.
 */
package app.apply.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import app.common.MoneyFormatter;

import listener.CostChangeListener;
import listener.DeleteListener;

/**
 * 详情：预算
 * <p>
 */

public class CostEditHolder extends RecyclerView.ViewHolder implements AmountCNYDialog.AmountListener {
    private final TextView countView;
    /**
     * One dialog per holder, created in the constructor with this holder registered as its
     * listener.
     */
    private final AmountCNYDialog amountDialog;
    private final TextView amountView;
    private final EditText explainEdit;
    private final View explainLayout;
    private final EditText titleEdit;
    /**
     * The bean last passed to bindCost; onAmountChanged writes into it, so a cost must be bound
     * before the dialog is shown.
     */
    private ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean costBean;
    private DeleteListener deleteListener;
    private CostChangeListener changeListener;

    public CostEditHolder(View itemView) {
        super(itemView);
        titleEdit = itemView.findViewById(R.id.fee_title);
        amountView = itemView.findViewById(R.id.amount_layout);
        explainEdit = itemView.findViewById(R.id.fee_explain);
        explainLayout = itemView.findViewById(R.id.fee_explain_layout);
        amountDialog = new AmountCNYDialog(itemView.getContext());
        amountDialog.setListener(this);
        countView = itemView.findViewById(R.id.num_tv);
        itemView.findViewById(R.id.deleteTV).setOnClickListener(this::onDeleteClick);
        amountView.setOnClickListener(this::onAmountClick);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        if (deleteListener != null) {
            // getBindingAdapterPosition gives this row's position in the adapter that bound it, or
            // NO_POSITION (-1) if the holder is no longer bound.
            deleteListener.onDelete(getBindingAdapterPosition());
        }
        // Called after the delete notification, whether or not a delete listener is set.
        changeListener.onCostChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAmountConfirmed(double amount) {
        // The bean is updated before the display and the notification, so a listener that reads
        // the bean sees the new amount.
        costBean.setAmount(amount);
        amountView.setText(MoneyFormatter.format(amount));
        changeListener.onCostChanged();
    }

    public void bindCost(ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean cost, boolean showExplain) {
        if (cost == null) {
            return;
        }
        costBean = cost;

        titleEdit.setText(cost.getCostName());
        // The watchers write every edit into the currently bound bean.
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                costBean.setCostName(s.toString());
            }
        });
        if (showExplain) {
            explainLayout.setVisibility(View.VISIBLE);
            explainEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    costBean.setCostInfo(s.toString());
                    // The counter shows the current length against 50; for example 12 characters
                    // show "12/50".
                    countView.setText(s.length() + "/50");
                }
            });
        } else {
            explainLayout.setVisibility(View.GONE);
        }
        // These values are set after the watchers are attached, so when the explanation is shown,
        // setting its text fires afterTextChanged, which writes the same value back into the bean
        // and refreshes the counter.
        amountView.setText(MoneyFormatter.format(cost.getAmount()));
        explainEdit.setText(cost.getCostInfo());
    }

    @SensorsDataInstrumented
    private void onAmountClick(View v) {
        // The chosen value arrives later through onAmountChanged.
        amountDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setChangeListener(CostChangeListener listener) {
        this.changeListener = listener;
    }
}
