/*
 * Runs the same booking flow as the car form but with service type 1, choosing a destination
 * instead of a departure. A linked travel fills the flight number and station rows from its order
 * name and end port, and its destination city filters the saved-address screen. The wait time
 * comes from a scroll dialog; it starts at 30 and only its numeric part is sent. Submit validates
 * the fields and calls reserveCarOrder, and a result with an order id opens the detail and
 * finishes the activity. initData must run before bindListeners, because the listeners use the
 * dialogs it creates.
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
import com.daltaza.fkb.saas.android.dialog.ScrollControlDialog;

import toast.ToastUtils2;

import ui.fragment.BaseFragment;

/**
 * Receives presenter results, state changes, every tap and dialog selections in this one object.
 */
public class FlightBookingFragment extends BaseFragment implements DataCallback, StateListener, View.OnClickListener,
        AssociatedTravelDialog.SelectListener {

    private LinearLayout destinationLayout, flightNumberLayout, stationLayout, carTimeLayout;
    private TextView selectOrderView, destinationView, flightNumberView, stationView, submitView;
    /**
     * Address from the address screen. onActivityResult sets it, even to null, and isInputValid
     * needs it together with a non-empty address.
     */
    private CarUsuallyAddressList.Data.DataBean destination;
    private AssociatedTravelDialog selectDialog;
    /**
     * Vehicle type code: "003" at start and after a frame_car tap, "004" after a
     * frame_business_car tap.
     */
    private String carType = "003";
    private CarServiceModel presenter;
    private String selectedOrderId, selectedCity;
    private UserManager userSession;
    private TextView carTimeView;
    private ImageView carImage, businessCarImage;
    /**
     * Scroll list for the wait time. Picks from it go to setCarTime.
     */
    private ScrollControlDialog timeDialog;
    /**
     * Label that is shown and preselected in the list; its default matches the minutes value
     * below.
     */
    private String carTimeText = "30分钟";
    /**
     * The part of the label before the suffix, sent as the reservation time.
     */
    private String carTimeMinutes = "30";

    /**
     * Stores the application number that requestData reads back through requireArguments.
     */
    public static FlightBookingFragment newInstance(String applyNo) {
        Bundle args = new Bundle();
        args.putString("applyNo", applyNo);
        FlightBookingFragment fragment = new FlightBookingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as the car form. This screen fills its flight number, station and
        // second time rows.
        return R.layout.fragment_coming_bj_car;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        selectOrderView = rootView.findViewById(R.id.tv_select_order);
        flightNumberLayout = rootView.findViewById(R.id.lin_flight_number);
        flightNumberView = rootView.findViewById(R.id.tv_flight_number);
        stationLayout = rootView.findViewById(R.id.lin_station);
        stationView = rootView.findViewById(R.id.tv_station);
        destinationLayout = rootView.findViewById(R.id.lin_destination);
        destinationView = rootView.findViewById(R.id.tv_destination);
        carTimeLayout = rootView.findViewById(R.id.lin_car_time2);
        carTimeView = rootView.findViewById(R.id.tv_car_time2);
        submitView = rootView.findViewById(R.id.tv_order);
        carImage = rootView.findViewById(R.id.img_car);
        businessCarImage = rootView.findViewById(R.id.img_business_car);
        TextView carTextView = rootView.findViewById(R.id.car_text);
        carTextView.setText(Html.fromHtml(getString(R.string.four_passengers)));
        TextView businessCarTextView = rootView.findViewById(R.id.business_car_text);
        businessCarTextView.setText(Html.fromHtml(getString(R.string.six_passengers)));
    }

    @Override
    public void initData() {
        presenter = new CarServiceModel(getContext(), this);
        presenter.setListener(this);
        // Built with 1, the same value passed to loadAssociatedTravels and reserveCarOrder here.
        selectDialog = new AssociatedTravelDialog(getContext(), 1);
        timeDialog = new ScrollControlDialog(getContext());
        timeDialog.setListener(this::setCarTime);
        userSession = UserManager.getInstance(getHostActivity());
    }

    /**
     * Shows the picked item as text and keeps what comes before the suffix, so the default "30分钟"
     * gives "30". An item without the suffix is kept whole.
     */
    private void setCarTime(Object o) {
        carTimeText = String.valueOf(o);
        carTimeView.setText(carTimeText);
        String[] s = carTimeText.split("分钟");
        carTimeMinutes = s[0];
    }

    /**
     * Fetches UserManager again instead of using the field, then loads the travels for type 1 with
     * the application number and organization id. onData or onError3 dismisses the loader.
     */
    private void requestData() {
        LoadingDialogHelper.show(requireContext());
        String applyNo = requireArguments().getString("applyNo");
        UserManager userSession = UserManager.getInstance(getHostActivity());
        int orgId = userSession.getOrgId2();
        presenter.loadAssociatedTravels(1, applyNo, orgId);
    }

    /**
     * Uses selectDialog from initData. Submit tracks only the destination text, being enabled
     * whenever that text is non-empty.
     */
    @Override
    public void bindListeners() {
        selectOrderView.setOnClickListener(this);
        destinationView.setOnClickListener(this);
        selectDialog.setSelectListener(this);
        submitView.setOnClickListener(this);
        carTimeLayout.setOnClickListener(this);
        rootView.findViewById(R.id.frame_car).setOnClickListener(this);
        rootView.findViewById(R.id.frame_business_car).setOnClickListener(this);
        destinationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                submitView.setEnabled(!TextUtils.isEmpty(editable));
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches each tap by view id, and every path ends with the analytics auto-track call,
        // including the early return.
        int id = v.getId();
        if (id == R.id.tv_select_order) {
            selectDialog.show();
            requestData();
        } else if (id == R.id.tv_destination) {
            // The address screen needs the city that onSelect took from the travel's destination
            // city.
            if (TextUtils.isEmpty(selectedCity)) {
                ToastUtils2.show("请先关联申请单");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ActivityJump.openSelectCommonAddress(this, getContext(), selectedCity);
        } else if (id == R.id.tv_order) {
            if (isInputValid()) {
                LoadingDialogHelper.show(requireContext());
                String mobile = userSession.getMobile2();
                // The time argument is carTimeMinutes, the number part only.
                presenter.reserveCarOrder(1, selectedOrderId, destination, carType, carTimeMinutes, mobile);
            }
        } else if (id == R.id.frame_car) {
            carType = "003";
            carImage.setVisibility(View.GONE);
            businessCarImage.setVisibility(View.VISIBLE);
        } else if (id == R.id.frame_business_car) {
            carType = "004";
            carImage.setVisibility(View.VISIBLE);
            businessCarImage.setVisibility(View.GONE);
        } else if (id == R.id.lin_car_time2) {
            // Preselects the current label, so the list reopens on the last choice.
            timeDialog.setSelectedItem(carTimeText);
            timeDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks the linked order, the destination and its address, the minutes, then the vehicle
     * type, and toasts only the first failure.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(selectedOrderId)) {
            ToastUtils2.show("请选择关联申请单");
            return false;
        }
        if (destination == null || TextUtils.isEmpty(destination.getAddress())) {
            ToastUtils2.show("请选择目的地");
            return false;
        }
        if (TextUtils.isEmpty(carTimeMinutes)) {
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
        // Both codes must be 0. The text is set even when the address is null, which empties the
        // row and, through its watcher, disables submit.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            CarUsuallyAddressList.Data.DataBean address = (CarUsuallyAddressList.Data.DataBean) data
                    .getSerializableExtra("select_code");
            destination = address;
            destinationView.setText(address == null ? null : address.getShortName());
            destinationView.setTextSize(18);
        }
    }

    @Override
    public void onData(Object o, int type) {
        // The loader is dismissed before any result is handled.
        LoadingDialogHelper.dismissAfter(0L);
        switch (type) {
            case 1:
                AssociatedTravelBean bean = (AssociatedTravelBean) o;
                // For the travel list, missing or empty data sets status 2; otherwise the list is
                // loaded with status 1.
                if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
                    selectDialog.setStatus(2, null);
                } else {
                    selectDialog.setData(bean.getData());
                    selectDialog.setStatus(1, null);
                }
                break;
            case 3:
                CarServiceOrderBean carOrder = (CarServiceOrderBean) o;
                String orderNo = carOrder.getData().getOrderId();
                // An empty order id shows a toast and returns, so the form and the activity stay
                // open.
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtils2.show("订单号为空");
                    return;
                }
                ActivityJump.openCarComingToBJDetail(getContext(), orderNo);
                requireActivity().finish();
                break;
        }
    }

    /**
     * Only a failed travel load, type 1, sets status 3 with the retry that reloads.
     */
    @Override
    public void onError3(int type) {
        LoadingDialogHelper.dismissAfter(0L);
        if (type == 1) {
            selectDialog.setStatus(3, retryListener);
        }
    }

    /**
     * A null selection is ignored. Otherwise the flight, station, time and destination rows appear
     * and show the order name and end port, and the order id and destination city are stored for
     * the address and submit steps.
     */
    @Override
    public void onSelect(AssociatedTravelBean.DataBean data) {
        if (data != null) {
            flightNumberLayout.setVisibility(View.VISIBLE);
            stationLayout.setVisibility(View.VISIBLE);
            carTimeLayout.setVisibility(View.VISIBLE);
            destinationLayout.setVisibility(View.VISIBLE);
            selectedOrderId = data.getOrderId();
            selectedCity = data.getToCity();
            flightNumberView.setText(data.getOrderName());
            stationView.setText(data.getEndPortName());
            selectOrderView.setText(data.getOrderId());
            selectOrderView.setTextSize(18);
        }
    }

    /**
     * A single retry listener, reused for every error and state update.
     */
    private final View.OnClickListener retryListener = this::onRetryClick;

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        requestData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only a true state sets dialog status 4 with the retry.
     */
    @Override
    public void onStateChanged2(boolean state, int reason) {
        if (state) {
            selectDialog.setStatus(4, retryListener);
        }
    }
}
