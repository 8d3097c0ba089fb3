package dialogholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BankCheckListBean;

/**
 * One card in the bank-card confirmation list: the holder's name, the check message and, for a
 * card that must be updated, the update message. The last of several rows has no divider.
 */
public class BankConfirmViewHolder extends RecyclerView.ViewHolder {

    private final TextView userNameView;
    private final TextView messageView;
    private final TextView updateMsgView;
    private final View dividerView;

    public BankConfirmViewHolder(View itemView) {
        super(itemView);
        userNameView = itemView.findViewById(R.id.tv_bank_user_name);
        messageView = itemView.findViewById(R.id.tv_bank_message);
        updateMsgView = itemView.findViewById(R.id.tv_bank_update_msg);
        dividerView = itemView.findViewById(R.id.view_bank_divider);
    }

    public void bind(boolean isLast, BankCheckListBean.DataBean.BankCardInfoListBean card) {
        userNameView.setText(card.getUserName());
        messageView.setText(card.getMessage());
        messageView.setVisibility(TextUtils.isEmpty(card.getMessage()) ? View.GONE : View.VISIBLE);
        boolean showUpdate = card.isIsUpdate() && !TextUtils.isEmpty(card.getUpdateMsg());
        updateMsgView.setText(card.getUpdateMsg());
        updateMsgView.setVisibility(showUpdate ? View.VISIBLE : View.GONE);
        dividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
