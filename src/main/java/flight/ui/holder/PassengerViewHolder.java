/*
 * Shows one passenger row of an order and forwards its clicks. The constructor looks up all child
 * views once. Row clicks and check-box changes both call the ItemBinder with the current adapter
 * position. The cancel check-in icon posts the passenger's employee number and name as a pair to
 * the activity-scoped TipsViewModel. bindPassenger must run before a cancel click, because that
 * click reads userId and passengerName stored by it. The check state comes from the shared
 * RefundChangeSelection singleton.
 */
package flight.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.flight.api.RefundChangeSelection;
import app.invoice.ItemBinder;
import app.util.DataMasker;

import booking.TipsViewModel;

import kotlin.Pair;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.OrderDetailsBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PassengerViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

    /**
     * Employee number of the bound passenger, kept for the cancel check-in pair.
     */
    private String userId;
    private String passengerName;
    /**
     * Receives row clicks and check changes. While it is null, clicks are only tracked.
     */
    private ItemBinder clickListener;
    /**
     * Shared selection. Its isSelected sets the check box each time the row is bound.
     */
    private final RefundChangeSelection orderManager = RefundChangeSelection.getInstance();

    private final TextView checkInHintView;
    private final View contentGroup;
    private final View topLineView;
    private final View bottomLineView;
    private final CheckedTextView checkBox;
    private final TextView nameView;

    private final TextView idLabelView;
    private final TextView idNumberView;
    private final TextView phoneLabelView;
    private final TextView phoneNumberView;
    private final TextView priceView;
    private final TextView tipPriceView;

    private final TextView ticketNumberLabelView;
    private final TextView goTicketNumberView;
    private final TextView backTicketNumberView;
    private final LinearLayout goTicketLayout;
    private final LinearLayout backTicketLayout;
    private final ImageView goIconView;
    private final ImageView backIconView;

    private final ImageView cancelCheckInView;

    public PassengerViewHolder(@NonNull View itemView) {
        super(itemView);
        checkInHintView = itemView.findViewById(R.id.item_public_flight_passenger_info_check_in_hint_view);
        contentGroup = itemView.findViewById(R.id.item_public_flight_passenger_info_content_group);
        topLineView = itemView.findViewById(R.id.item_public_flight_passenger_info_top_line_view);
        bottomLineView = itemView.findViewById(R.id.item_public_flight_passenger_info_bottom_line_view);
        checkBox = itemView.findViewById(R.id.item_public_flight_passenger_info_choice_view);
        nameView = itemView.findViewById(R.id.item_item_public_flight_passenger_info_name_view);
        idLabelView = itemView.findViewById(R.id.item_public_flight_passenger_info_id_content_label_view);
        idNumberView = itemView.findViewById(R.id.item_public_flight_passenger_info_id_number_content_view);
        phoneLabelView = itemView.findViewById(R.id.item_public_flight_passenger_info_phone_number_label_view);
        phoneNumberView = itemView.findViewById(R.id.item_public_flight_passenger_info_phone_number_content_view);
        priceView = itemView.findViewById(R.id.item_public_flight_passenger_info_price_view);
        tipPriceView = itemView.findViewById(R.id.item_public_flight_passenger_info_tip_price_view);
        ticketNumberLabelView = itemView.findViewById(R.id.item_public_flight_passenger_info_ticket_number_label_view); // 电子客票号
        goTicketNumberView = itemView.findViewById(R.id.item_public_flight_passenger_info_go_ticket_number_content_view);
        backTicketNumberView = itemView.findViewById(R.id.item_public_flight_passenger_info_back_ticket_number_content_view);
        goTicketLayout = itemView.findViewById(R.id.item_public_flight_passenger_info_go_ticket_number_layout);
        backTicketLayout = itemView.findViewById(R.id.item_public_flight_passenger_info_back_ticket_number_layout);
        goIconView = itemView.findViewById(R.id.item_public_flight_passenger_info_go_icon_view);
        backIconView = itemView.findViewById(R.id.item_public_flight_passenger_info_back_icon_view);
        cancelCheckInView = itemView.findViewById(R.id.item_public_flight_passenger_info_cancel_check_in_view);

        // The cancel icon handler gets the row view, so the activity is looked up from the row's
        // context.
        itemView.setOnClickListener(clickedView->onItemClick(clickedView));
        cancelCheckInView.setOnClickListener(clickedView->onCancelCheckInClick(itemView,clickedView));
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // getAdapterPosition is NO_POSITION while the row is pending layout or removed. Such
        // clicks are tracked but not forwarded.
        if (clickListener != null && RecyclerView.NO_POSITION != getAdapterPosition()) {
            clickListener.bindView(view, getAdapterPosition());
        }
        // Tracking runs for every click, whether it was forwarded or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 点击取消值机
     */
    @SensorsDataInstrumented
    private void onCancelCheckInClick(View itemView, View v) {

        Context context = itemView.getContext();
        // Only an AppCompatActivity can scope the view model. Any other context posts nothing but
        // still tracks the click.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // An activity-scoped provider returns the same TipsViewModel instance to every holder
            // of that activity, including StatusViewHolder.
            TipsViewModel viewModel = new ViewModelProvider(activity).get(TipsViewModel.class);
            // The pair is (employee number, name) from the last bindPassenger. Both are null if no
            // bind has run yet.
            Pair<String, String> data = new Pair<>(userId, passengerName);
            viewModel.setTipsPair(data);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Enabled rows use the darker grey and disabled rows the lighter grey. The label views keep
     * their own color in both states.
     */
    private void updateTextColor(boolean enableState){
        int color;
        if (enableState){
            color = Color.rgb(51,51,51);
        } else {
            color = Color.rgb(153,153,153);
        }
        nameView.setTextColor(color);
        idNumberView.setTextColor(color);
        goTicketNumberView.setTextColor(color);
        backTicketNumberView.setTextColor(color);
        priceView.setTextColor(color);
        phoneNumberView.setTextColor(color);
    }

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (clickListener != null && RecyclerView.NO_POSITION != getAdapterPosition()) {
            clickListener.bindView(itemView, getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public void setClickListener(ItemBinder clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Fills the row from the passenger: name, masked certificate number and phone, fare and the
     * ticket numbers (the second one only for a two-voyage order, voyageCount). The check box
     * follows the refund/change selection; rows of other orders (enabled false) are greyed. The
     * cancel check-in icon shows only when the passenger can cancel a check-in.
     */
    public void bindPassenger(String orderSource, OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean passenger, boolean enabled, String orderNumber, int voyageCount, int size) {
        // Kept in fields because the cancel check-in click uses them after binding.
        userId = passenger.getEmployeeNo();
        passengerName = passenger.getUserName();
        nameView.setText(passengerName);
        idNumberView.setText(DataMasker.maskIdCard(passenger.getCredentialsCode()));
        phoneNumberView.setText(DataMasker.maskPhone(passenger.getMobile()));
        // An empty text when the fare is null. Otherwise the value's string form follows the yuan
        // sign.
        priceView.setText(passenger.getPrice() == null ? "" : "¥" + passenger.getPrice());

        // The first-leg number falls back to the general ticket number. The go row hides when the
        // chosen value is null or empty.
        String goTicket = passenger.getFirstTicketNum() != null ? passenger.getFirstTicketNum() : passenger.getTicketNum();
        goTicketNumberView.setText(goTicket == null ? "" : goTicket);
        goTicketLayout.setVisibility(goTicket == null || goTicket.isEmpty() ? View.GONE : View.VISIBLE);
        String backTicket = passenger.getSecondTicketNum();
        backTicketNumberView.setText(backTicket == null ? "" : backTicket);
        // The return ticket row needs exactly two voyages and a non-empty second number. A one-way
        // order hides it even when a second number exists.
        backTicketLayout.setVisibility(voyageCount == 2 && backTicket != null && !backTicket.isEmpty() ? View.VISIBLE : View.GONE);

        cancelCheckInView.setVisibility(passenger.isHasCancelCheckin() ? View.VISIBLE : View.GONE);
        // The check state is taken from the shared selection, so a rebind shows any toggles made
        // through other rows.
        checkBox.setChecked(orderManager.isSelected(passenger));
        // A row of another order keeps its check state shown, but its box is disabled and its text
        // greyed.
        checkBox.setEnabled(enabled);
        updateTextColor(enabled);
    }

}
