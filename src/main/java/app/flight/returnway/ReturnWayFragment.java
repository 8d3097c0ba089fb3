/*
 * Return-trip search form backed by the FlightBookingManager singleton (store), which holds the
 * departure and arrival cities, both times and the cabin group; refreshView draws them and enables
 * search. A search tap validates the values, then hands them to
 * ReturnWayPresenter.checkApplication. Results come back through onData or onError3, and onData's
 * result flag picks an OutOfScopeDialogHelper dialog. Confirming that dialog reaches onConfirm,
 * which sets a count on the activity-scoped FlightQueryViewModel and opens the flight query. City
 * and cabin taps only write to that view model, and its status changes trigger a redraw.
 */
package app.flight.returnway;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.flight2.OutOfScopeDialogHelper;

import ui.fragment.BaseFragment;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.Check4ReturnWayBean;
import com.android.sgcc.flightlib.bean.CityBean;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.dialog.MessageDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.flight.api.FlightBookingManager;

import callback.DataCallback;

import toast.ToastUtils2;

import app.flight3.ReturnWayPresenter;

import booking.FlightQueryViewModel;

import navigation.FlightNavigator;

import app.loading.LoadingDialogHelper;

import app.util.DateUtils;

import app.result.BookingResult;

import androidx.core.util.Pair;

import app.util.LogUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class ReturnWayFragment extends BaseFragment implements DataCallback, OutOfScopeDialogHelper.RangeActionListener {
    private TextView departureCityView;
    private TextView arrivalCityView;
    private ImageView reverseView;
    private TextView startDateView;
    private TextView startWeekView;
    private TextView endDateView;
    private TextView endWeekView;
    private LinearLayout standardLayout;
    private TextView cabinNameView;
    private TextView userNameView;
    private TextView searchView;
    /**
     * Assigned in initView; every read of cities, times and cabin group goes through it, so
     * refreshView and validateAndSearch need initView to have run first.
     */
    private FlightBookingManager store;
    private FlightQueryViewModel viewModel;
    /**
     * Built in initData with this fragment as its DataCallback, which is how checkApplication
     * results reach onData and onError3.
     */
    private ReturnWayPresenter queryTask;
    /**
     * Holds the OutOfScopeDialogHelper, not a presenter; it was created with this fragment as
     * RangeActionListener, so its confirm action lands in onConfirm.
     */
    private OutOfScopeDialogHelper presenter;
    /**
     * Trip code read once in initData; an empty value blocks every search in validateAndSearch.
     */
    private String applyNo;
    /**
     * Both flags are written only by refreshView, true when the city has a non-empty name; search
     * is clickable only when both are true.
     */
    boolean departureSelected = false;
    boolean arrivalSelected = false;

    /**
     * Checks run in order and stop at the first failure, so only one tip dialog shows per tap. The
     * loading dialog opens only once every check passes; onData or onError3 closes it.
     */
    private void validateAndSearch() {
        CityBean departureCity = store.getDepartureCity();
        if(null == departureCity){
            showTip("请选择出发城市");
            return;
        }
        CityBean arrivalCity = store.getArrivalCity();
        if(null == arrivalCity){
            showTip("请选择到达城市");
            return;
        }
        // The null-city checks above must come first because getCityCode is called on these
        // objects; the empty-code checks below still catch a city that exists but has no code.
        String departureCode=departureCity.getCityCode();
        String arrivalCode=arrivalCity.getCityCode();
        String start= DateUtils.formatDate(DateUtils.dateFormat, new Date(store.getDepartureTime()));
        String end= DateUtils.formatDate(DateUtils.dateFormat, new Date(store.getReturnTime()));
        if(TextUtils.isEmpty(applyNo)){
            showTip("申请单号不能为空，请检查申请单");
            return;
        }
        if(TextUtils.isEmpty(departureCode)){
            showTip("请选择出发城市");
            return;
        }
        if(TextUtils.isEmpty(arrivalCode)){
            showTip("请选择到达城市");
            return;
        }
        // Cities are compared by code. Null codes were already rejected above, so equality here
        // means the same non-empty code.
        if(java.util.Objects.equals(departureCode, arrivalCode)){
            showTip("出发和到达不能为同一城市");
            return;
        }
        if(TextUtils.isEmpty(start)){
            showTip("请选择出发日期");
            return;
        }
        if(TextUtils.isEmpty(end)){
            showTip("请选择返回日期");
            return;
        }
        // The loading dialog opens only on this path, so none of the early returns leaves a
        // spinner on screen.
        LoadingDialogHelper.show(requireContext());
        queryTask.checkApplication(applyNo, departureCode, arrivalCode, start, end);
    }

    @SensorsDataInstrumented
    private void onReverseClick(View v) {
        // The departure city is held in a local because setDepartureCity overwrites it before the
        // arrival side is set; refreshView then redraws both names and the button state.
        CityBean cityBean = store.getDepartureCity();
        store.setDepartureCity(store.getArrivalCity());
        store.setArrivalCity(cityBean);
        refreshView();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSearchClick(View v) {
        // The mode is written to the shared manager before validation, so it stays set even when a
        // check stops the search.
        FlightBookingManager.getInstance().setMode(200);
        validateAndSearch();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A null status is ignored and a status of 1 skips the refresh; any other value redraws from
     * the store. The first value is the status code and the second the message.
     */
    private void onResultChanged(Pair<Integer, String> result) {
        LogUtils2.logDebugWithTag("PublicFlightQueryActivity", result.second);
        // result itself must be non-null, since result.second is logged before the status is
        // checked.
        Object status = result.first;
        if (status == null) {
            return;
        }
        if (1 == ((Integer) status).intValue()) {
            return;
        }
        refreshView();
    }

    private void showTip(String message) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance(message);
        // Each tip dialog dismisses itself on confirm; every tip uses the same fragment tag.
        dialog.setConfirmListener(v-> onTipConfirm(dialog, v));
        dialog.show(getParentFragmentManager(), "dialog");
    }

    private void refreshView() {
        // With no cabin group the whole standard row is hidden instead of showing empty text.
        FlightResultBean.DataBean.CabinGroupBean standardBean = store.getCabinGroup();
        if (standardBean == null) {
            standardLayout.setVisibility(View.GONE);
        } else {
            standardLayout.setVisibility(View.VISIBLE);
            String cabinName = standardBean.getCabinName();
            String users = standardBean.getUsers();
            cabinNameView.setText(cabinName);
            userNameView.setText(users);
        }

        CityBean cityDepBean = store.getDepartureCity();
        // A city with a null or empty name leaves the label as it was and counts as not selected.
        if (cityDepBean == null || TextUtils.isEmpty(cityDepBean.getCityName())) {
            departureSelected = false;
        } else {
            departureSelected = true;
            departureCityView.setText(cityDepBean.getCityName());
        }

        CityBean cityArriveBean = store.getArrivalCity();
        if (cityArriveBean == null || TextUtils.isEmpty(cityArriveBean.getCityName())) {
            arrivalSelected = false;
        } else {
            arrivalSelected = true;
            arrivalCityView.setText(cityArriveBean.getCityName());
        }

        long fromTime = store.getDepartureTime();
        Date fromDate = new Date(fromTime);
        // A time that is zero, negative or before today's start shows the weekday. A later time
        // shows DateUtils.getRelativeDayLabel, falling back to the weekday when that label is
        // empty. For example, 0 shows the weekday of the epoch date.
        if (fromTime <= 0 || fromTime < DateUtils.getTodayStartSeconds()) {
            startWeekView.setText(DateUtils.getWeekdayOfDate(fromDate));
        } else {
            String label = DateUtils.getRelativeDayLabel(fromTime);
            if (!TextUtils.isEmpty(label)) {
                startWeekView.setText(label);
            } else {
                startWeekView.setText(DateUtils.getWeekdayOfDate(fromDate));
            }
        }

        // Same rule as the departure label, applied to the return time.
        long returnTime = store.getReturnTime();
        Date returnDate = new Date(returnTime);
        if (returnTime <= 0 || returnTime < DateUtils.getTodayStartSeconds()) {
            endWeekView.setText(DateUtils.getWeekdayOfDate(returnDate));
        } else {
            String label = DateUtils.getRelativeDayLabel(returnTime);
            if (!TextUtils.isEmpty(label)) {
                endWeekView.setText(label);
            } else {
                endWeekView.setText(DateUtils.getWeekdayOfDate(returnDate));
            }
        }

        // Month-day text is always set, even for a zero time.
        startDateView.setText(DateUtils.chineseMonthDayFormat.format(fromDate));
        endDateView.setText(DateUtils.chineseMonthDayFormat.format(returnDate));

        // The background drawable is swapped together with clickability, so the button looks
        // disabled whenever either city is missing.
        if (arrivalSelected && departureSelected) {
            searchView.setClickable(true);
            searchView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pb_flight_bg_cyan_enable_true));
        } else {
            searchView.setClickable(false);
            searchView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.pb_flight_bg_cyan_enable_false));
        }
    }

    @Override
    public void onData(Object data, int type) {
        // Dismissed before the type is checked, so the loading dialog closes for any callback
        // type.
        LoadingDialogHelper.dismiss();
        // Only type 1 is handled, and its data is cast to Check4ReturnWayBean; a missing inner
        // data object ends silently.
        if (type == 1) {
            Check4ReturnWayBean bookingBean = (Check4ReturnWayBean) data;
            if (bookingBean.getData() == null) {
                return;
            }
            int tpm = bookingBean.getData().getTpm();
            // Flag 0 runs the scope check, 1 and 2 show the two route-too-far dialogs with tpm,
            // and any other flag does nothing.
            switch (bookingBean.getData().getResultFlag()) {
                case 0:
                    presenter.checkScope();
                    break;
                case 1:
                    presenter.showRouteTooFarMultiDialog(tpm);
                    break;
                case 2:
                    presenter.showRouteTooFarDialog(tpm);
                    break;
            }
        }
    }

    @Override
    public void onConfirm() {
        // The count is set on the shared view model before navigation starts.
        viewModel.setCount(100);
        FlightNavigator.startFlightQuery(requireActivity());
    }

    @Override
    public void initData() {
        applyNo = FlightBookingManager.getInstance().getTripCode();
        queryTask = new ReturnWayPresenter(this);
        // The view model is scoped to the activity, so other fragments of the same activity see
        // the same instance; bindListeners observes it and so depends on this line.
        viewModel = new ViewModelProvider(requireActivity()).get(FlightQueryViewModel.class);
    }

    @Override
    public void initView(View parent, Bundle savedInstanceState) {
        store = FlightBookingManager.getInstance();
        departureCityView = parent.findViewById(R.id.pbfq_return_way_departure_city_view);
        arrivalCityView = parent.findViewById(R.id.pbfq_return_way_arrival_city_view);
        reverseView = parent.findViewById(R.id.pbfq_return_way_reverse_view);
        startDateView = parent.findViewById(R.id.pbfq_return_way_start_date_view);
        startWeekView = parent.findViewById(R.id.pbfq_return_way_start_week_view);
        endDateView = parent.findViewById(R.id.pbfq_return_way_end_date_view);
        endWeekView = parent.findViewById(R.id.pbfq_return_way_end_week_view);
        standardLayout = parent.findViewById(R.id.pbfq_return_way_standard_layout);
        cabinNameView = parent.findViewById(R.id.pbfq_return_way_cabin_name_view);
        userNameView = parent.findViewById(R.id.pbfq_return_way_user_name_view);
        searchView = parent.findViewById(R.id.pbfq_return_way_search_view);
        presenter = new OutOfScopeDialogHelper(requireActivity(), this);
    }

    @Override
    public void onError3(int err) {
        // The loading dialog is closed for every error, but only error 1 shows a toast; other
        // codes fail silently.
        LoadingDialogHelper.dismissAfter(0);
        if (err == 1) {
            ToastUtils2.show("网络不稳定");
            return;
        }
    }

    @Override
    public void bindListeners() {
        departureCityView.setOnClickListener(v-> onDepartureCityClick(v));
        arrivalCityView.setOnClickListener(v-> onArrivalCityClick(v));
        reverseView.setOnClickListener(v-> onReverseClick(v));
        startDateView.setOnClickListener(v-> onStartDateClick(v));
        // The end-date view opens the return-date picker through onArrivalDateClick.
        endDateView.setOnClickListener(v-> onArrivalDateClick(v));
        standardLayout.setOnClickListener(v-> onReturnWayClick(v));
        searchView.setOnClickListener(v-> onSearchClick(v));
        // The observer is tied to the fragment view's lifecycle, so it is removed when the view is
        // destroyed.
        viewModel.getStatus().observe(getViewLifecycleOwner(), result-> onResultChanged(result));
    }

    @SensorsDataInstrumented
    private void onDepartureCityClick(View v) {
        // A city tap only records which side is being picked; the choice reaches the store
        // elsewhere and shows up here through the status observer.
        viewModel.setType(BookingResult.CITY_DEP);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onArrivalCityClick(View v) {
        viewModel.setType(BookingResult.CITY_ARRIVE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onArrivalDateClick(View v) {
        // The two date pickers differ only in title and request value, 260 here and 259 for
        // departure.
        FlightNavigator.openDatePicker(requireActivity(), "请选择到达日期", 260, false, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onStartDateClick(View v) {
        FlightNavigator.openDatePicker(requireActivity(), "请选择出发日期", 259, false, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReturnWayClick(View v) {
        // Tapping the cabin-standard row sends this fixed text to the view model.
        viewModel.setText("往返");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onTipConfirm(MessageDialogFragment dialog, View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.return_way_fragment_layout;
    }
}
