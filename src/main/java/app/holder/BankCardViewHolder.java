/*
 * Binds one bank card entry to a list row: the divider, an update badge, an inline icon after the
 * name, an optional message line and the getUpdateMsg text.
 */
package app.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.evtevia.ui.view.IconImageSpan;
import com.daltaza.fkb.saas.android.bean.BankCheckListBean;

public class BankCardViewHolder extends RecyclerView.ViewHolder {

    private final View bottomLine;
    private final View badgeView;
    private final TextView userNameTv;
    private final TextView cardNumTv;
    private final TextView detailTv;



    public BankCardViewHolder(View view) {
        super(view);
        bottomLine = view.findViewById(R.id.bottomLine);
        badgeView = view.findViewById(R.id.badgeTv);
        userNameTv = view.findViewById(R.id.userNameTV);
        cardNumTv = view.findViewById(R.id.cardNum);
        detailTv = view.findViewById(R.id.tv_detail);
    }


    /**
     * A null bean returns early and leaves whatever the recycled row showed before. Otherwise
     * every view's visibility is set in both branches, so no state carries over from an earlier
     * row.
     */
    public void onCreateViewHolder(boolean isLast, BankCheckListBean.DataBean.BankCardInfoListBean bankCardInfoListBean) {
        if (bankCardInfoListBean == null) {
            return;
        }

        if (isLast) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }


        if (bankCardInfoListBean.isIsUpdate()) {
            badgeView.setVisibility(View.VISIBLE);
            // For the name "AB" the text is "AB  -" (length 5). The span over [4,5) draws the icon
            // in place of the trailing dash and leaves the two spaces as a gap.
            IconImageSpan imageSpan = new IconImageSpan(itemView.getContext(), R.drawable.icon_green_updated);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(bankCardInfoListBean.getUserName() + "  -");
            spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            userNameTv.setText(spannableString);
        } else {
            badgeView.setVisibility(View.GONE);
            userNameTv.setText(bankCardInfoListBean.getUserName());
        }

        if (TextUtils.isEmpty(bankCardInfoListBean.getMessage())) {
            detailTv.setVisibility(View.GONE);
        } else {
            detailTv.setVisibility(View.VISIBLE);
            detailTv.setText(bankCardInfoListBean.getMessage());
        }

        cardNumTv.setText(bankCardInfoListBean.getUpdateMsg());
    }
}
