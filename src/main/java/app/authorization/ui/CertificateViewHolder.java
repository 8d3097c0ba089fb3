/*
 * Binds one certificate row of a RecyclerView: the constructor looks up the views once and makes
 * the whole row clickable, bind() fills them from a MyCertificatesBean list entry, and onClick
 * passes the click to the ItemBinder given to setListener. bind() first decides the invalidation
 * label and audit badge. These appear only when the possessively field is "R", ignoring case. It
 * then picks the type label, the name layout and the number formatting from the card type. A click
 * that arrives before a listener is set is only reported to the analytics helper.
 */
package app.authorization.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.MyCertificatesBean;

import app.invoice.ItemBinder;

import app.util.DataMasker;

import app.util2.NumberUtils;

public class CertificateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Optional click receiver. It stays null until setListener is called, and onClick skips it
     * while it is null.
     */
    private ItemBinder listener;
    private TextView userNameView;
    private TextView userNumberView;
    private ImageView loseEfficacyView;
    private TextView typeView;
    private final ImageView staffFlagView;

    public CertificateViewHolder(View itemView) {
        super(itemView);
        userNameView = itemView.findViewById(R.id.user_name);
        userNumberView = itemView.findViewById(R.id.user_number);
        loseEfficacyView = itemView.findViewById(R.id.tvLoseEfficacy);
        staffFlagView = itemView.findViewById(R.id.staffFlag);
        typeView = itemView.findViewById(R.id.type);
        itemView.setOnClickListener(this);
    }

    public void bind(MyCertificatesBean.DataBean.ListBean bindData) {
        String cardNo = bindData.getCardNo();
        // Any possessively value other than "R", including null, takes the else branch and hides
        // both the label and the badge.
        if ("R".equalsIgnoreCase(bindData.getPossessively())) {
            // The invalidation label shows when isHasInvalidation() is false and hides when it is
            // true.
            loseEfficacyView.setVisibility(bindData.isHasInvalidation() ? View.GONE : View.VISIBLE);
            // Drawable id for the audit badge, where 0 means no badge. Only checkUser values 1 and
            // 2 set it, so checkUser 0 or 3 leaves it at 0 and the badge is hidden below.
            int flag = 0; // 审核图标
            //凭证过期
            if (bindData.isHasInvalidation()) {
                if (bindData.getCheckUser() == 1) {
                    flag = R.drawable.sgcc_icon_pass_staff;
                } else if (bindData.getCheckUser() == 2) {
                    flag = R.drawable.sgcc_icon_staff_error;
                }
                staffFlagView.setImageResource(R.drawable.sgcc_icon_pass_staff);
            } else {
                // When isHasInvalidation() is false, the ash variants of the two icons are used
                // instead.
                if (bindData.getCheckUser() == 1) {
                    flag = R.drawable.sgcc_icon_pass_staff_ash;
                } else if (bindData.getCheckUser() == 2) {
                    flag = R.drawable.sgcc_icon_staff_error_ash;
                }
            }
            // Android resource ids are positive, so flag > 0 tells a chosen icon apart from the
            // default 0.
            if (flag > 0) {
                staffFlagView.setVisibility(View.VISIBLE);
                staffFlagView.setImageResource(flag);
            } else {
                staffFlagView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is reset here because holders are recycled and may still show the state
            // of an earlier row.
            loseEfficacyView.setVisibility(View.GONE);
            staffFlagView.setVisibility(View.GONE);
        }
        // Only card types 1 to 4 are handled. Any other type clears the type, name and number
        // views.
        switch (String.valueOf(bindData.getCardType())) {
            // Type 1 uses the single user name. Types 2 to 4 build the name as first name, a
            // space, then last name.
            case "1":
                typeView.setText("身份证");
                userNameView.setText(bindData.getUserName());
                userNumberView.setText(DataMasker.maskIdCard(cardNo));
                break;
            case "2":
                typeView.setText("护照");
                userNumberView.setText(DataMasker.maskPassport(bindData.getCardNo()));
                // String.format writes a null first or last name as the text "null".
                userNameView.setText(String.format("%s %s", bindData.getFirstName(), bindData.getLastName()));
                break;
            case "3":
                typeView.setText("港澳通行证");
                userNumberView.setText(NumberUtils.maskShortId(bindData.getCardNo()));
                userNameView.setText(String.format("%s %s", bindData.getFirstName(), bindData.getLastName()));
                break;
            case "4":
                typeView.setText("台胞证");
                userNumberView.setText(NumberUtils.maskNumber(bindData.getCardNo()));
                userNameView.setText(String.format("%s %s", bindData.getFirstName(), bindData.getLastName()));
                break;
            default:
                typeView.setText("");
                userNameView.setText("");
                userNumberView.setText("");
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (null != listener) {
            // The position is read at click time, so it matches the adapter's current data rather
            // than the position at bind time. It can be RecyclerView.NO_POSITION while the item is
            // being removed.
            listener.bindView(v, getBindingAdapterPosition());
        }
        // Tracking runs whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
