/*
 * Fills one airport pickup or drop-off row and lets the user phone the driver. bind sets the title
 * and time label from patternType, then fills in the time, both addresses, and car and driver
 * details. It also keeps the driver's number in driverPhone and attaches the call listener. A tap
 * asks for the CALL_PHONE permission, shows a confirmation popup and, once confirmed, starts a
 * direct call.
 */
package trip.list.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.TripListBean;
import com.daltaza.fkb.saas.android.dialog.CallPhonePopup;

import java.util.Date;
import java.util.List;

import app.callback3.NameListCallback;
import app.util.DateUtils;
import app.util.PermissionDialog;
import toast.ToastUtils2;

public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView titleName;
    private final TextView startPlace;
    private final TextView endPlace;
    private final TextView timeLabel;
    private final TextView timeValue;
    private final TextView carInfo;
    private final TextView driverInfo;
    private final TextView callView;
    /**
     * Written by each bind and read only when the call is placed, which can be after the
     * permission and confirmation steps.
     */
    private String driverPhone;


    public ServiceViewHolder(View itemView) {
        super(itemView);
        titleName = itemView.findViewById(R.id.item_ht_service_title_name_view);
        timeLabel = itemView.findViewById(R.id.item_ht_service_time_text_view);
        timeValue = itemView.findViewById(R.id.item_ht_service_time_value_view);
        startPlace = itemView.findViewById(R.id.item_ht_service_start_place_view);
        endPlace = itemView.findViewById(R.id.item_ht_service_end_place_view);
        carInfo = itemView.findViewById(R.id.item_ht_service_car_info_view);
        driverInfo = itemView.findViewById(R.id.item_ht_service_driver_info_view);
        callView = itemView.findViewById(R.id.item_ht_service_call_view);
    }

    public void bind(TripListBean.DataBean.ListBean.TravelbookticketinfoVoListBean ticket) {
        //17 是接机
        //18 是送机
        String patternType = ticket.getPatternType();
        if ("17".equals(patternType)) {
            titleName.setText("接机");
            timeLabel.setText("接机时间");
        }
        if ("18".equals(patternType)) {
            titleName.setText("送机");
            timeLabel.setText("送机时间");
        }

        long startDate = ticket.getStartDate();
        Date date = new Date(startDate);
        String format = DateUtils.formatDate(DateUtils.timeFormat, date);
        timeValue.setText(format);
        startPlace.setText(ticket.getDepartAddress());
        endPlace.setText(ticket.getArriveAddress());
        String plateNumber = ticket.getPlateNumber();
        String vehicleName = ticket.getVehicleName();
        // Plate and vehicle name are joined with a space, and driver and phone with "|". A null
        // part is printed as "null" by String.format.
        carInfo.setText(String.format("%s %s", plateNumber, vehicleName));
        String driver = ticket.getDriver();

        driverPhone = ticket.getDriverMobilereal();
        driverInfo.setText(String.format("%s|%s", driver, driverPhone));
        // The same listener is set on every bind. onClick reads driverPhone at tap time, so it
        // follows whichever ticket was bound last.
        callView.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no number there is nothing to call, but the click is still reported to analytics
        // before returning.
        if (TextUtils.isEmpty(driverPhone)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The permission request comes first. Only onSuccess goes on to the confirmation popup,
        // while onListReady, given the denied permissions, only shows a no-permission toast.
        PermissionDialog.requestPermissionsWithRetryDialog(
                (Activity) itemView.getContext(),
                false,
                new NameListCallback() {
                    @Override
                    public void onSuccess() {
                        CallPhonePopup callPhonePopup = new CallPhonePopup();
                        // this::dialPhone refers to the anonymous callback's own private method,
                        // which the popup invokes with the user's choice.
                        callPhonePopup.showCallPhone(v, driverPhone, this::dialPhone);
                    }

                    @Override
                    public void onListReady(List<String> deniedList) {
                        ToastUtils2.showTextRes(R.string.no_permission_to_make_calls);
                    }

                    private void dialPhone(boolean confirmed) {
                        if (confirmed) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // ACTION_CALL dials immediately without the dialer screen, which is
                            // why CALL_PHONE is requested first. Hyphens are stripped, so
                            // "010-1234" becomes "tel:0101234".
                            intent.setData(Uri.parse("tel:" + driverPhone.replaceAll("-", "")));
                            itemView.getContext().startActivity(intent);
                        }
                    }
                },
                "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意",
                Manifest.permission.CALL_PHONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
