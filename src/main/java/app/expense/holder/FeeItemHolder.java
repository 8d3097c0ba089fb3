/*
 * Edits one cost entry in a list: a name field, an optional explanation field with a character
 * counter, a tappable amount that opens an AmountCNYDialog, and a delete button. Edits are written
 * straight into the bound EveryCostListBean through text watchers and the dialog callback. After a
 * delete or a confirmed amount the holder calls its ClearCallback so the owner can recompute
 * totals. setCallback must therefore be called before the user can tap either control.
 */
package app.expense.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;

import app.callback3.ClearCallback;
import app.callback3.IndexCallback;

import app.util2.NumberUtils;

public class FeeItemHolder extends RecyclerView.ViewHolder implements AmountCNYDialog.AmountListener {
    private final EditText titleEdit;
    private final TextView amountText;
    private final EditText explainEdit;
    private final View explainLayout;
    private final AmountCNYDialog amountDialog;
    private final TextView wordCountText;
    /**
     * Optional: a null delete listener only skips the index report, while callback is used without
     * a null check.
     */
    private IndexCallback deleteListener;
    private ClearCallback callback;
    private ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean cost;
    /**
     * Watchers from the previous bind, kept so they can be removed before the fields are refilled.
     */
    private TextWatcher titleWatcher;
    private TextWatcher explainWatcher;

    public FeeItemHolder(@NonNull View itemView) {
        super(itemView);
        titleEdit = itemView.findViewById(R.id.fee_title);
        amountText = itemView.findViewById(R.id.amount_layout);
        explainEdit = itemView.findViewById(R.id.fee_explain);
        explainLayout = itemView.findViewById(R.id.fee_explain_layout);
        amountDialog = new AmountCNYDialog(itemView.getContext());
        amountDialog.setListener(this);
        wordCountText = itemView.findViewById(R.id.num_tv);
        itemView.findViewById(R.id.deleteTV).setOnClickListener(v -> {
            onDeleteClick(v);
        });
        amountText.setOnClickListener(v -> {
            onAmountClick(v);
        });
    }

    /**
     * 编辑
     */
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean cost,boolean useExplain) {
        // A null cost returns before anything changes, leaving the previous entry's text and
        // watchers in place.
        if (cost==null){
            return;
        }
        this.cost = cost;
        // Each old watcher captured the cost it was created for, so it must be removed first.
        // Otherwise setText below would write the new entry's text into the previous entry, and
        // later typing would update both.
        titleEdit.removeTextChangedListener(titleWatcher);
        explainEdit.removeTextChangedListener(explainWatcher);
        // The name is set before its watcher is attached, so filling the field does not write back
        // into cost.
        titleEdit.setText(cost.getCostName());
        titleEdit.addTextChangedListener(titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cost.setCostName(s.toString());
            }
        });
        // When useExplain is false no explanation watcher is attached, so that field's text is
        // never copied into cost.
        if (useExplain) {
            explainLayout.setVisibility(View.VISIBLE);
            explainEdit.addTextChangedListener(explainWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    cost.setCostInfo(s.toString());
                    // The counter shows the current length against 50; for example, 12 characters
                    // show as "12/50".
                    wordCountText.setText(s.length() + "/50");
                }
            });
        } else {
            explainLayout.setVisibility(View.GONE);
        }
        amountText.setText(NumberUtils.toFixedString(cost.getAmount()));
        // This runs after the explanation watcher is attached, so with useExplain true it fires
        // once. That rewrites costInfo with the same text, or an empty string if it was null, and
        // brings the counter up to date for the new entry.
        explainEdit.setText(cost.getCostInfo());
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        if (deleteListener != null) {
            // The reported index is the holder's current adapter position, which is
            // RecyclerView.NO_POSITION when the holder is no longer bound to an adapter.
            deleteListener.onIndexSelected(getBindingAdapterPosition());
        }
        callback.onClear();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAmountClick(View v) {
        amountDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setDeleteListener(IndexCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void onAmountConfirmed(double amount) {
        // The dialog result is stored in the bean first, then shown with
        // NumberUtils.toFixedString, the same formatting bind uses.
        cost.setAmount(amount);
        amountText.setText(NumberUtils.toFixedString(amount));
        callback.onClear();
    }

    public void setCallback(ClearCallback callback) {
        this.callback = callback;
    }
}
