/*
 * Binds each PopUpData to a row of the update-confirmation list: the new user name, the card
 * number, two markers that are visible only when the update flag is exactly "1", and a
 * change-of-name message shown only when it has text.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.PopUpData;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

public class UpDataConfirmAdapter extends BaseListAdapter<PopUpData> {

    public UpDataConfirmAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    @Override
    public void bindItem(ItemViewHolder holder, PopUpData data, int position) {
        // setText2 is this project's holder helper; the row just shows the item's new user name
        // and card number.
        holder.setText2(R.id.tvNewUserName, data.getNewUserName());
        holder.setText2(R.id.tvNewCardMixNo, data.getNewCardMixNo());
        ImageView tvUpdateFlag = (ImageView) holder.getView(R.id.tvUpdateFlag);
        ImageView ivRedNot = (ImageView) holder.getView(R.id.ivRedNot);
        // Only the exact string "1" shows the markers; every other value hides them.
        if (data.getUpdateFlag().equals("1")) {
            tvUpdateFlag.setVisibility(View.VISIBLE);
            ivRedNot.setVisibility(View.VISIBLE);
        } else {
            // The flag image collapses with GONE, while the red dot uses INVISIBLE and so keeps
            // its space in the row.
            tvUpdateFlag.setVisibility(View.GONE);

            ivRedNot.setVisibility(View.INVISIBLE);
        }
        TextView tvChangeUserNameMsg = (TextView) holder.getView(R.id.tvChangeUserNameMsg);
        String changeUserNameMsg = data.getChangeUserNameMsg();
        // TextUtils.isEmpty is true for both null and "", so either one collapses the message
        // line.
        if (!TextUtils.isEmpty(changeUserNameMsg)) {
            tvChangeUserNameMsg.setVisibility(View.VISIBLE);
            tvChangeUserNameMsg.setText(changeUserNameMsg);
        } else {
            tvChangeUserNameMsg.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses this one layout.
        return R.layout.item_updata_confirm_list;
    }
}
