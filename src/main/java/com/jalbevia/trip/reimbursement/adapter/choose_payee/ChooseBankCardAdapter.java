/*
 * Binds BankCard entries into rows that show the bank name, the last four digits of the account
 * and a debit or credit label. Each row's tap goes to BankCardClickListener, which forwards the
 * bound position to the listener set through setOnItemClickListener. The match mode, enabled flag
 * and selected card are held in fields that callers fill through their setters.
 */
package com.jalbevia.trip.reimbursement.adapter.choose_payee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.BankCard;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import listener.OnItemClickListener;

public class ChooseBankCardAdapter extends BaseListAdapter<BankCard> {

    Context context;
    OnItemClickListener listener;
    /**
     * 匹配方式
     */
    int matchMode = 0;

    boolean enabled = true;

    BankCard selectedCard;

    /**
     * 设置当前选择的银行卡
     */
    public void setSelectedCard(BankCard selectedCard) {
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

    public ChooseBankCardAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.rts_item_choose_bank_card;
    }

    /**
     * Looks up the four row views and fills them through bindViews. It then replaces the row's
     * click listener with one bound to this position, so a recycled row does not keep the position
     * it had before.
     */
    @Override
    public void bindItem(ItemViewHolder holder, BankCard bankCard, int position) {
        TextView tvBankName = holder.getView(R.id.tv_bank_name);
        ImageView ivIcon = holder.getView(R.id.rts_iv_icon);
        TextView tvBankNumber = holder.getView(R.id.tv_bank_number);
        TextView tvBankType = holder.getView(R.id.tv_bank_type);

        bindViews(bankCard, tvBankName, ivIcon, tvBankNumber, tvBankType);

        View convertView = holder.getConvertView();
        BankCardClickListener bankCardClickListener = new BankCardClickListener(this, position, convertView);
        convertView.setOnClickListener(bankCardClickListener);

    }

    private void bindViews(BankCard bankCard, TextView tvBankName, ImageView ivIcon, TextView tvBankNumber, TextView tvBankType) {
        tvBankName.setText(bankCard.getBankName());

        String cardNumber = bankCard.getBankAccount();

        // The account string must be non-null and at least four characters long, or substring
        // throws. Only its last four characters go into the rts_card_number format; for example
        // "6214830012345678" passes "5678".
        tvBankNumber.setText(tvBankNumber.getContext().getString(R.string.rts_card_number, cardNumber.substring(cardNumber.length() - 4)));

        // Type "1" is labelled as a debit card (借记卡); any other value, null included, is labelled
        // as a credit card (信用卡).
        tvBankType.setText("1".equals(bankCard.getType()) ? "借记卡" : "信用卡");
    }

}
