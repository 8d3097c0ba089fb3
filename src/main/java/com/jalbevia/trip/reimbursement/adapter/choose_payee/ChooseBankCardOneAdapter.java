/*
 * Binds DisposableBank entries into rows that show the account bank name and the last four digits
 * of the account number, and labels every row as a debit card (借记卡). Each row's tap goes to
 * BankCardOneClickListener, which forwards the bound position to the listener set through
 * setOnItemClickListener. It follows the same binding path as ChooseBankCardAdapter but uses its
 * own layout and item type.
 */
package com.jalbevia.trip.reimbursement.adapter.choose_payee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.DisposableBank;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

public class ChooseBankCardOneAdapter extends BaseListAdapter<DisposableBank> {

    Context context;
    OnItemClickListener listener;
    /**
     * 匹配方式
     */
    int matchMode = 0;

    boolean enabled = true;

    DisposableBank selectedCard;

    /**
     * 设置当前选择的银行卡
     */
    public void setSelectedCard(DisposableBank selectedCard) {
        this.selectedCard = selectedCard;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 设置匹配方式
     *
     * @param matchMode 匹配方式
     */
    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    public ChooseBankCardOneAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    @Override
    public int getLayoutId(int i) {
        // Every position uses this one row layout, so the adapter has a single view type.
        return R.layout.rts_item_choose_bank_card_one;
    }

    /**
     * Fills the row through bindViews, then installs a new click listener that holds this
     * position. This replaces whatever listener a recycled row was carrying.
     */
    @Override

    public void bindItem(ItemViewHolder holder, DisposableBank disposableBank, int position) {
        TextView tvBankName = holder.getView(R.id.tv_bank_name);
        ImageView ivIcon = holder.getView(R.id.rts_iv_icon);
        TextView tvBankNumber = holder.getView(R.id.tv_bank_number);
        TextView tvBankType = holder.getView(R.id.tv_bank_type);

        bindViews(disposableBank, tvBankName, ivIcon, tvBankNumber, tvBankType);

        View convertView = holder.getConvertView();
        BankCardOneClickListener bankCardOneClickListener = new BankCardOneClickListener(this, position, convertView);
        convertView.setOnClickListener(bankCardOneClickListener);

    }

    private void bindViews(DisposableBank disposableBank, TextView tvBankName, ImageView ivIcon, TextView tvBankNumber, TextView tvBankType) {
        tvBankName.setText(disposableBank.getAccountBankName());

        String cardNumber = disposableBank.getAccountNumber();

        // accountNumber must be non-null and at least four characters long, or substring throws.
        // Example: "6222021234567890" shows "7890".
        tvBankNumber.setText(tvBankNumber.getContext().getString(R.string.rts_card_number, cardNumber.substring(cardNumber.length() - 4)));

        // The label is fixed. No field of the entry is consulted here, unlike
        // ChooseBankCardAdapter, which picks the label from the card type.
        tvBankType.setText("借记卡");
    }

}
