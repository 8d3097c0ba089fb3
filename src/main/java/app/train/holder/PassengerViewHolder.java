/*
 * Binds one passenger row with a checkbox, name, ID card number, masked phone, card type and an
 * optional status message. A row is checked when the given selection list holds an entry with the
 * same personnel number and card code. Clicks on the edit icon open the rider edit screen for this
 * passenger; clicks on the checkbox report the new checked state and adapter position to a
 * CheckListener. bind must run before any click, because onClick reads the stored passenger.
 */
package app.train.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DataMasker;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.activity.TrainEditRiderActivity;
import com.jalbevia.trip.train.bean.PassengerBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Objects;

public class PassengerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final CheckBox checkBox;
    private final TextView nameText;
    private final TextView idCardText;
    private final TextView phoneText;
    private final TextView statusText;
    private final TextView typeText;
    private PassengerBean passenger;
    private CheckListener listener;

    public PassengerViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.cb_check);
        nameText = itemView.findViewById(R.id.tv_name);
        idCardText = itemView.findViewById(R.id.tv_idcard);
        phoneText = itemView.findViewById(R.id.tv_tel);
        statusText = itemView.findViewById(R.id.tv_status);
        ImageView editBtn = itemView.findViewById(R.id.iv_edit);
        typeText = itemView.findViewById(R.id.tv_type_name);
        editBtn.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    public void bind(PassengerBean model, ArrayList<PassengerBean> passengers) {
        this.passenger = model;

        // 检查是否选中
        boolean isChecked = false;
        // Matching needs both fields to be equal; Objects.equals counts two nulls as equal, so
        // entries with null number and null code match each other.
        if(passengers != null && !passengers.isEmpty()) {
            for(PassengerBean p : passengers) {
                if(Objects.equals(p.getPersonnelNum(), model.getPersonnelNum())
                        && Objects.equals(p.getCardCode(),model.getCardCode())) {
                    isChecked = true;
                    break;
                }
            }
        }

        checkBox.setChecked(isChecked);
        // The status line is hidden first and shown again below only when a message is present,
        // which clears leftovers from a recycled row.
        statusText.setVisibility(View.GONE);

        // Only the value "0" counts as usable: the text is dark and the checkbox can be used. Any
        // other value, null included, greys the text and makes the checkbox INVISIBLE, so it keeps
        // its space in the layout.
        if("0".equals(model.getVaild())){
            nameText.setTextColor(itemView.getResources().getColor(R.color.color_333333));;
            idCardText.setTextColor(itemView.getResources().getColor(R.color.color_333333));
            phoneText.setTextColor(itemView.getResources().getColor(R.color.color_333333));

            checkBox.setVisibility(View.VISIBLE);
        }else{
            nameText.setTextColor(itemView.getResources().getColor(R.color.color_c6cccc));
            idCardText.setTextColor(itemView.getResources().getColor(R.color.color_c6cccc));
            phoneText.setTextColor(itemView.getResources().getColor(R.color.color_c6cccc));
            checkBox.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(model.getVaildMsg())){
            statusText.setText(model.getVaildMsg());
            statusText.setVisibility(View.VISIBLE);
        }
        // The type text is cleared when there is no card name, so a recycled row does not show the
        // previous passenger's type.
        if (!TextUtils.isEmpty(model.getCardName())){
            typeText.setText(model.getCardName());
        } else {
            typeText.setText("");
        }
        nameText.setText(model.getPersonnelName());
        idCardText.setText(model.getCardNum());
        phoneText.setText(DataMasker.maskPhone(model.getPhone()));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The edit screen gets the personnel number, supUserNo, card code and card name as extras
        // under the keys given here.
        if(view.getId() == R.id.iv_edit) {
            Intent intent = new Intent(view.getContext(), TrainEditRiderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("id", passenger.getPersonnelNum());
            intent.putExtra("supUserNo",passenger.getSupUserNo());
            intent.putExtra("cardType",passenger.getCardCode());
            intent.putExtra("cardName", passenger.getCardName());
            view.getContext().startActivity(intent);
        }else{
            // A CheckBox has already flipped its state when onClick runs, so isChecked() is the
            // new state. setListener must have been called before the checkbox is clicked, because
            // there is no null check here.
            listener.onCheckChanged(checkBox.isChecked(),getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public void setListener(CheckListener listener) {
        this.listener = listener;
    }
    public interface CheckListener {
        void onCheckChanged(boolean checked, int position);
    }
}
