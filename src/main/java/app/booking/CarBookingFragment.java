/*
 * Runs a car booking form tied to an approved travel for service type 2. Tapping the order row
 * opens the travel dialog and loads travels through CarServiceModel, and the results come back in
 * onData or onError3. onSelect stores the chosen travel's order id, city and start date. The city
 * gates the saved-address screen, whose result sets the departure, and the start date bounds the
 * pick-up time picker. Submit validates every field, then calls reserveCarOrder, and result type 3
 * opens the order detail. initData must run before bindListeners, because the listeners use the
 * presenter's dialog.
 */
package app.booking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.StateListener;

import app.approval.CarServiceModel;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.user.UserManager;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.AssociatedTravelBean;
import com.daltaza.fkb.saas.android.bean.CarServiceOrderBean;
import com.daltaza.fkb.saas.android.bean.CarUsuallyAddressList;
import com.daltaza.fkb.saas.android.dialog.AssociatedTravelDialog;
import com.daltaza.fkb.saas.android.view.MonthCombineDayTimePicker;

import toast.ToastUtils2;

import java.util.Calendar;
import java.util.TimeZone;

import ui.fragment.BaseFragment;

/**
 * Serves as the presenter's data callback and state listener, the click handler for every tappable
 * view, and the travel dialog's select listener, so all results and taps come back to this one
 * object.
 */
public class CarBookingFragment extends BaseFragment implements DataCallback, StateListener, View.OnClickListener,
        AssociatedTravelDialog.SelectListener {

    private TextView selectOrderView, departureView, destinationView,
            submitView;
    private AssociatedTravelDialog selectDialog;
    private LinearLayout departureLayout, destinationLayout,
            carTimeLayout;
    /**
     * Vehicle type code sent with the reservation. It starts at "003", the value the frame_car tap
     * sets, and the frame_business_car tap switches it to "004".
     */
    private String carType = "003";
    /**
     * Saved address from the address screen. It stays null until onActivityResult gets one, and
     * isInputValid blocks submission while it is null or its address is empty.
     */
    private CarUsuallyAddressList.Data.DataBean departure;
    /**
     * Both come from the travel picked in onSelect. selectedCity gates the address screen, and
     * selectedOrderId is the first field isInputValid checks.
     */
    private String selectedOrderId, selectedCity;
    private CarServiceModel presenter;
    /**
     * Kept for its start date, which sets the default and the cut-off for the pick-up time in
     * onCarTimeClicked.
     */
    private AssociatedTravelBean.DataBean selectedTravel;
    private UserManager userSession;
    private TextView carTimeView;
    /**
     * The formatted string from the time picker, sent unchanged as the reservation time.
     */
    private String carTime;
    private ImageView carImage, businessCarImage;

    /**
     * Stores the application number in the arguments. requestData reads it back through
     * requireArguments, which throws if the fragment was built without arguments.
     */
    public static CarBookingFragment newInstance(String applyNo) {
        Bundle args = new Bundle();
        args.putString("applyNo", applyNo);
        CarBookingFragment fragment = new CarBookingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coming_bj_car;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        selectOrderView = rootView.findViewById(R.id.tv_select_order);
        departureLayout = rootView.findViewById(R.id.lin_departure);
        departureView = rootView.findViewById(R.id.tv_departure);
        destinationLayout = rootView.findViewById(R.id.lin_destination);
        destinationView = rootView.findViewById(R.id.tv_destination);
        carTimeLayout = rootView.findViewById(R.id.lin_car_time);
        carTimeView = rootView.findViewById(R.id.tv_car_time);
        submitView = rootView.findViewById(R.id.tv_order);
        carImage = rootView.findViewById(R.id.img_car);
        businessCarImage = rootView.findViewById(R.id.img_business_car);
        TextView carTextView = rootView.findViewById(R.id.car_text);
        // The passenger captions are HTML string resources, so Html.fromHtml renders their markup
        // as styled text.
        carTextView.setText(Html.fromHtml(getString(R.string.four_passengers)));
        TextView businessCarTextView = rootView.findViewById(R.id.business_car_text);
        businessCarTextView.setText(Html.fromHtml(getString(R.string.six_passengers)));
    }

    @Override
    public void initData() {
        // The presenter reports loaded travels and order results to onData and onError3, and state
        // changes to onStateChanged2.
        presenter = new CarServiceModel(getContext(), this);
        presenter.setListener(this);
        // The same value 2 is passed as the first argument to loadAssociatedTravels and
        // reserveCarOrder in this fragment.
        selectDialog = new AssociatedTravelDialog(getContext(), 2);
        userSession = UserManager.getInstance(getHostActivity());
    }

    /**
     * Shows the loader, then loads the travels for the stored application number and the user's
     * organization id. onData or onError3 dismisses the loader.
     */
    private void requestData() {
        LoadingDialogHelper.show(requireContext());
        String applyNo = requireArguments().getString("applyNo");
        int orgId = userSession.getOrgId2();
        presenter.loadAssociatedTravels(2, applyNo, orgId);
    }

    /**
     * Uses selectDialog, which is created in initData, so that method must already have run.
     */
    @Override
    public void bindListeners() {
        selectOrderView.setOnClickListener(this);
        departureView.setOnClickListener(this);
        carTimeLayout.setOnClickListener(this);
        selectDialog.setSelectListener(this);
        submitView.setOnClickListener(this);
        rootView.findViewById(R.id.frame_car).setOnClickListener(this);
        rootView.findViewById(R.id.frame_business_car).setOnClickListener(this);
        // Submit is enabled only when both the time text and the departure text are non-empty.
        // Each watcher checks its own text and then the other view's trimmed text, so a change in
        // either field re-checks the pair.
        carTimeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    submitView.setEnabled(false);
                } else {
                    submitView.setEnabled(!TextUtils.isEmpty(departureView.getText().toString().trim()));
                }
            }
        });
        departureView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    submitView.setEnabled(false);
                } else {
                    submitView.setEnabled(!TextUtils.isEmpty(carTimeView.getText().toString().trim()));
                }
            }
        });
    }

    /**
     * Dispatches each tap by view id, and every path ends with the analytics auto-track call. The
     * early return for a missing city makes that call itself before leaving.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_select_order) {
            // The dialog opens before loading starts, and onData or onError3 then sets its status.
            selectDialog.show();
            requestData();
        } else if (id == R.id.tv_departure) {
            // The address screen is filtered by city, which is set only once onSelect has stored a
            // travel.
            if (TextUtils.isEmpty(selectedCity)) {
                ToastUtils2.show("请先关联申请单");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ActivityJump.openSelectCommonAddress(this, getContext(), selectedCity);
        } else if (id == R.id.lin_car_time) {
            onCarTimeClicked();
        } else if (id == R.id.tv_order) {
            // isInputValid toasts the first missing field and stops there. Only a complete form
            // shows the loader and submits.
            if (isInputValid()) {
                LoadingDialogHelper.show(requireContext());
                String mobile = userSession.getMobile2();
                presenter.reserveCarOrder(2, selectedOrderId, departure, carType, carTime, mobile);
            }
        } else if (id == R.id.frame_car) {
            // Each frame tap sets its type code and swaps which of the two images is visible, so
            // exactly one of them shows.
            carType = "003";
            carImage.setVisibility(View.GONE);
            businessCarImage.setVisibility(View.VISIBLE);
        } else if (id == R.id.frame_business_car) {
            carType = "004";
            carImage.setVisibility(View.VISIBLE);
            businessCarImage.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Pick-up time: from one hour from now, at most one hour before the trip starts or three days ahead
    private void onCarTimeClicked() {
        long startDate = selectedTravel.getStartDate();
        // A start date of zero or below opens no picker.
        if (startDate <= 0) {
            return;
        }
        // All three calendars are in GMT+8, so their field arithmetic and the values the picker
        // shows do not depend on the device zone.
        Calendar defaultCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        defaultCalendar.setTimeInMillis(startDate);
        // The default is one hour before the trip starts, so a 10:00 start gives 09:00.
        defaultCalendar.add(Calendar.HOUR_OF_DAY, -1);
        Calendar minCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // The earliest pick-up is one hour from now.
        minCalendar.add(Calendar.HOUR_OF_DAY, 1);
        Calendar maxCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Three calendar days from now serves as the other limit.
        maxCalendar.add(Calendar.DAY_OF_MONTH, 3);
        // Opens only when the default lies strictly after the minimum. For example, at 08:30 the
        // minimum is 09:30, so a 10:00 trip, whose default is 09:00, shows the toast instead.
        if (isAfter(defaultCalendar, minCalendar)) {
            showTimePicker(minCalendar, defaultCalendar, maxCalendar);
        } else {
            ToastUtils2.show("超过预约车时间了！");
        }
    }

    private void showTimePicker(Calendar minCalendar, Calendar defaultCalendar, Calendar maxCalendar) {
        MonthCombineDayTimePicker dialog = new MonthCombineDayTimePicker(getHostActivity());
        // The upper bound comes from laterOf, which returns the earlier of default and max. A trip
        // five days out is capped at now plus three days, and a trip tomorrow at one hour before
        // its start.
        dialog.buildOptions(minCalendar, laterOf(defaultCalendar, maxCalendar));
        // Only the formatted result is used; setCarTime ignores the year, month and day.
        dialog.setListener((result, year, month, day) -> setCarTime(result, year, month, day));
        dialog.showPicker();
    }

    /**
     * Compares instants strictly, so equal times give false.
     */
    private boolean isAfter(Calendar first, Calendar second) {
        return first.getTimeInMillis() > second.getTimeInMillis();
    }

    /**
     * Returns first only when it is strictly before second; otherwise, including equal instants,
     * it returns second.
     */
    private Calendar laterOf(Calendar first, Calendar second) {
        return first.before(second) ? first : second;
    }

    /**
     * Setting the text fires the time watcher, which re-checks whether submit is enabled.
     */
    private void setCarTime(String result, String year, String month, String day) {
        carTime = result;
        carTimeView.setText(result);
        carTimeView.setTextSize(18);
    }

    /**
     * Checks in order the linked order, the departure and its address, the time, then the vehicle
     * type. It toasts only the first failure.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(selectedOrderId)) {
            ToastUtils2.show("请选择关联申请单");
            return false;
        }
        if (departure == null || TextUtils.isEmpty(departure.getAddress())) {
            ToastUtils2.show("请选择出发地");
            return false;
        }
        if (TextUtils.isEmpty(carTime)) {
            ToastUtils2.show("请选择用车时间");
            return false;
        }
        if (TextUtils.isEmpty(carType)) {
            ToastUtils2.show("请选择车型");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 0. departure is replaced even when the
        // extra is null, but the text is updated only for a non-null address.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            CarUsuallyAddressList.Data.DataBean address = (CarUsuallyAddressList.Data.DataBean) data
                    .getSerializableExtra("select_code");
            departure = address;
            if (address != null) {
                departureView.setText(address.getShortName());
                departureView.setTextSize(18);
            }
        }
    }

    @Override
    public void onData(Object o, int type) {
        // The loader is dismissed first, for every result type.
        LoadingDialogHelper.dismissAfter(0L);
        switch (type) {
            // Type 1 is the travel list. Missing or empty data sets dialog status 2; otherwise the
            // list is loaded with status 1.
            case 1:
                AssociatedTravelBean bean = (AssociatedTravelBean) o;
                if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                    selectDialog.setStatus(2, null);
                } else {
                    selectDialog.setData(bean.getData());
                    selectDialog.setStatus(1, null);
                }
                break;
            // Type 3 is the reservation. It opens the detail for the returned order id and
            // finishes the host activity, so going back does not return to this form.
            case 3:
                CarServiceOrderBean carOrder = (CarServiceOrderBean) o;
                String orderNo = carOrder.getData().getOrderId();
                ActivityJump.openCarComingToBJDetail(getContext(), orderNo);
                requireActivity().finish();
                break;
        }
    }

    /**
     * Only a failed travel load, type 1, changes the dialog: it moves to status 3 with a retry
     * that reloads. Other failures only dismiss the loader.
     */
    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismissAfter(0L);
        if (type == 1) {
            selectDialog.setStatus(3, retryListener);
        }
    }

    /**
     * A null selection is ignored. Otherwise the destination, time and departure rows appear, the
     * destination row shows the travel's start port name, and the order id, city and travel are
     * stored for the later steps.
     */
    @Override
    public void onSelect(AssociatedTravelBean.DataBean data) {
        if (data != null) {
            destinationLayout.setVisibility(View.VISIBLE);
            carTimeLayout.setVisibility(View.VISIBLE);
            departureLayout.setVisibility(View.VISIBLE);
            selectedOrderId = data.getOrderId();
            selectedCity = data.getCity();
            selectOrderView.setText(selectedOrderId);
            selectOrderView.setTextSize(18);
            destinationView.setText(data.getStartPortName());
            destinationView.setTextSize(18);
            selectedTravel = data;
        }
    }

    /**
     * One listener instance is held, so every error or state update gives the dialog the same
     * retry callback.
     */
    private final View.OnClickListener retryListener = this::onRetryClick;

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        requestData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only a true state changes the dialog, to status 4 with the same retry.
     */
    @Override
    public void onStateChanged2(boolean state, int reason) {
        if (state) {
            selectDialog.setStatus(4, retryListener);
        }
    }
}
