/*
 * Lets the user book a car from a linked application. Picking an associated order fills orderId
 * and toCity, which unlock the destination picker. The destination it returns enables the order
 * button, and submitting checks the fields and passes them to CarOrderPresenter. Presenter results
 * come back through onSuccess2 and onFailure2 by typeCode, and onStatusChanged and the retry
 * listener set the states of AssociatedTravelDialog. The time picker, the car frames and the
 * destination screen write the shared fields carType, minutes, timeText and selectedAddress, which
 * the submit reads.
 */
package app.carorder;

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

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.AssociatedTravelBean;
import com.daltaza.fkb.saas.android.bean.CarServiceOrderBean;
import com.daltaza.fkb.saas.android.bean.CarUsuallyAddressList;
import com.daltaza.fkb.saas.android.dialog.ScrollControlDialog;
import com.daltaza.fkb.saas.android.dialog.AssociatedTravelDialog;

import app.callback.ResultListener;
import navigation.ActivityJump;
import app.config2.UserManager;
import app.dialog.LoadingDialogHelper;
import app.order.CarOrderPresenter;

import ui.fragment.BaseFragment;

import client.StatusListener;

import toast.ToastUtils2;

public class ComingCarFragment extends BaseFragment implements ResultListener, StatusListener, View.OnClickListener, AssociatedTravelDialog.SelectListener {

    /**
     * These defaults match the frame_car choice and the "30分钟" time text, so a user who never
     * opens those pickers still passes checkInput on these two fields.
     */
    private String carType = "003";
    private String minutes = "30";
    private String orderId;
    private String timeText = "30分钟";
    private String toCity;

    private CarUsuallyAddressList.Data.DataBean selectedAddress;
    private AssociatedTravelDialog selectOrderDialog;
    private UserManager userManager;
    private CarOrderPresenter carOrderPresenter;
    private ScrollControlDialog scrollControlDialog;
    private TextView tvSelectOrder;
    private TextView tvDestination;
    private TextView tvFlightNumber;
    private TextView tvOrder;
    private ImageView imgCar;
    private ImageView imgBusinessCar;
    private LinearLayout linFlightNumber;
    private LinearLayout linStation;
    private LinearLayout linDestination;
    private LinearLayout linCarTime;
    private TextView tvStation;
    private TextView tvCarTime;
    /**
     * Held as one field so the failure state and the status state of the order dialog both reuse
     * the same retry action.
     */
    private final View.OnClickListener retryClickListener = view -> onRetryClick(view);

    /**
     * Retries the associated-order request from the dialog's retry button and reports the click to
     * the analytics helper.
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        requestAssociatedOrders();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the loading dialog, which onSuccess2 or onFailure2 later dismisses, then asks the
     * presenter for orders tied to the applyNo argument; requireArguments throws if the fragment
     * was not built by newInstance.
     */
    private void requestAssociatedOrders() {
        LoadingDialogHelper.showLoading(requireContext());
        String string = requireArguments().getString("applyNo");
        UserManager.getInstance(getAttachedContext()).getUserId2();
        this.carOrderPresenter.getAssociatedOrders(1, string);
    }

    /**
     * Takes the picker value, e.g. "45分钟", shows it unchanged and keeps the part before "分钟"
     * ("45") as minutes; a value without that suffix is kept whole, because split then returns the
     * full string.
     */
    private void onTimeSelected(Object obj) {
        String valueOf = String.valueOf(obj);
        this.timeText = valueOf;
        this.tvCarTime.setText(valueOf);
        this.minutes = this.timeText.split("分钟")[0];
    }

    /**
     * Use this factory so that applyNo is in the arguments that requestAssociatedOrders reads.
     */
    public static ComingCarFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("applyNo", str);

        ComingCarFragment myReserveCarFragment = new ComingCarFragment();
        myReserveCarFragment.setArguments(bundle);
        return myReserveCarFragment;
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first missing one, so with
     * no order and no address the user sees only the order prompt.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(this.orderId)) {
            ToastUtils2.showToast("请选择关联申请单");
            return false;
        }
        if (this.selectedAddress == null || TextUtils.isEmpty(selectedAddress.getAddress())) {
            ToastUtils2.showToast("请选择目的地");
            return false;
        }
        if (TextUtils.isEmpty(this.minutes)) {
            ToastUtils2.showToast("请选择用车时间");
            return false;
        }
        if (TextUtils.isEmpty(this.carType)) {
            ToastUtils2.showToast("请选择车型");
            return false;
        }
        return true;
    }

    /**
     * typeCode 3 is the submit result: a non-empty order id opens its detail screen and finishes
     * the host activity. typeCode 1 fills the order dialog, or shows its empty state when the list
     * is null or empty. Any other code only dismisses the loading dialog.
     */
    @Override
    public void onSuccess2(Object data, int typeCode) {
        AssociatedTravelDialog selectOrderDialog;
        LoadingDialogHelper.dismiss();
        if (typeCode == 3) {
            String orderId = ((CarServiceOrderBean) data).getData().getOrderId();
            if (TextUtils.isEmpty(orderId)) {
                ToastUtils2.showToast("订单号为空");
                return;
            } else {
                ActivityJump.openCarComingToBJDetail(getContext(), orderId);
                requireActivity().finish();
                return;
            }
        }
        if (typeCode != 1) {
            return;
        }
        AssociatedTravelBean associatedTravelBean = (AssociatedTravelBean) data;
        if (associatedTravelBean != null && associatedTravelBean.getData() != null && associatedTravelBean.getData().size() != 0) {
            this.selectOrderDialog.setData(associatedTravelBean.getData());
            this.selectOrderDialog.setStatus(1, null);
        } else {
            selectOrderDialog = this.selectOrderDialog;
            selectOrderDialog.setStatus(2, null);
        }
    }

    /**
     * A null selection changes nothing; otherwise the hidden rows become visible (0 is
     * View.VISIBLE) and orderId and toCity are stored, which checkInput and the destination click
     * depend on.
     */
    @Override
    public void onSelect(AssociatedTravelBean.DataBean travelInfoItem) {
        if (travelInfoItem != null) {
            this.linFlightNumber.setVisibility(0);
            this.linStation.setVisibility(0);
            this.linDestination.setVisibility(0);
            this.linCarTime.setVisibility(0);
            this.orderId = travelInfoItem.getOrderId();
            this.toCity = travelInfoItem.getToCity();
            this.tvFlightNumber.setText(travelInfoItem.getOrderName());
            this.tvStation.setText(travelInfoItem.getEndPortName());
            this.tvSelectOrder.setText(travelInfoItem.getOrderId());
            this.tvSelectOrder.setTextSize(18.0f);
        }
    }

    /**
     * Builds the presenter and the dialogs that bindListeners and onClick use, so it has to run
     * before them.
     */
    @Override
    public void initData() {
        this.carOrderPresenter = new CarOrderPresenter(getContext(), this);
        this.carOrderPresenter.setStatusListener(this);
        this.selectOrderDialog = new AssociatedTravelDialog(getContext(), 1);
        ScrollControlDialog dialog = new ScrollControlDialog(getContext());
        this.scrollControlDialog = dialog;
        dialog.setListener(bean -> ComingCarFragment.this.onTimeSelected(bean));
        this.userManager = UserManager.getInstance(getAttachedContext());
    }

    /**
     * Caches the views that later handlers use; the two passenger labels are rendered from HTML
     * string resources.
     */
    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {
        this.tvSelectOrder = (TextView) mRootView.findViewById(R.id.tv_select_order);
        this.linFlightNumber = (LinearLayout) mRootView.findViewById(R.id.lin_flight_number);
        this.tvFlightNumber = (TextView) mRootView.findViewById(R.id.tv_flight_number);
        this.linStation = (LinearLayout) mRootView.findViewById(R.id.lin_station);
        this.tvStation = (TextView) mRootView.findViewById(R.id.tv_station);
        this.linDestination = (LinearLayout) mRootView.findViewById(R.id.lin_destination);
        this.tvDestination = (TextView) mRootView.findViewById(R.id.tv_destination);
        this.linCarTime = (LinearLayout) mRootView.findViewById(R.id.lin_car_time2);
        this.tvCarTime = (TextView) mRootView.findViewById(R.id.tv_car_time2);
        this.tvOrder = (TextView) mRootView.findViewById(R.id.tv_order);
        this.imgCar = (ImageView) mRootView.findViewById(R.id.img_car);
        this.imgBusinessCar = (ImageView) mRootView.findViewById(R.id.img_business_car);
        TextView textView = (TextView) mRootView.findViewById(R.id.car_text);
        textView.setText(Html.fromHtml(getString(R.string.four_passengers)));
        TextView textView2 = (TextView) mRootView.findViewById(R.id.business_car_text);
        textView2.setText(Html.fromHtml(getString(R.string.six_passengers)));
    }

    /**
     * Every field wired here comes from initView or initData, so calling this any earlier throws a
     * NullPointerException.
     */
    @Override
    public void bindListeners() {
        this.tvSelectOrder.setOnClickListener(this);
        this.tvDestination.setOnClickListener(this);
        this.selectOrderDialog.setSelectListener(this);
        this.tvOrder.setOnClickListener(this);
        this.linCarTime.setOnClickListener(this);
        rootView.findViewById(R.id.frame_car).setOnClickListener(this);
        rootView.findViewById(R.id.frame_business_car).setOnClickListener(this);
        // Any change to the destination text toggles the order button, including a null address
        // from onActivityResult: empty text disables it and non-empty text enables it.
        this.tvDestination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ComingCarFragment.this.tvOrder.setEnabled(!TextUtils.isEmpty(editable));
            }
        });
    }

    /**
     * Only the associated-order request (typeCode 1) puts the dialog in its retry state; other
     * failures just drop the loading dialog.
     */
    @Override
    public void onFailure2(int typeCode) {
        LoadingDialogHelper.dismiss();
        if (typeCode == 1) {
            this.selectOrderDialog.setStatus(3, retryClickListener);
        }
    }

    /**
     * Accepts only requestCode 0 with resultCode 0 and non-null data. A missing select_code extra
     * clears selectedAddress and the destination text, and the watcher then disables the order
     * button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 0 && data != null) {
            CarUsuallyAddressList.Data.DataBean dataBean = (CarUsuallyAddressList.Data.DataBean) data.getSerializableExtra("select_code");
            this.selectedAddress = dataBean;
            this.tvDestination.setText(dataBean != null ? dataBean.getShortName() : null);
            this.tvDestination.setTextSize(18.0f);
        }
    }

    /**
     * A true status puts the order dialog in state 4 with the retry action; false is ignored.
     */
    @Override
    public void onStatusChanged(boolean status, int type2) {
        if (status) {
            selectOrderDialog.setStatus(4, retryClickListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coming_bj_car;
    }

    /**
     * Each branch reaches the tracking call at the end. The early return after the missing-city
     * toast tracks the click itself, so every path is reported exactly once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_select_order) {
            this.selectOrderDialog.show();
            // The dialog opens before any data arrives; onSuccess2 or onFailure2 later set its
            // state.
            requestAssociatedOrders();
        } else if (viewId == R.id.tv_destination) {
            if (TextUtils.isEmpty(this.toCity)) {
                ToastUtils2.showToast("请先关联申请单");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                ActivityJump.openSelectCommonAddress(this, getContext(), this.toCity);
            }
        } else if (viewId == R.id.tv_order) {
            // When a check fails, checkInput has already shown its toast and nothing is sent.
            if (checkInput()) {
                LoadingDialogHelper.showLoading(requireContext());
                String mobile = this.userManager.getMobile2();
                this.carOrderPresenter.submitCarOrder(1, this.orderId, this.selectedAddress, this.carType, this.minutes, mobile);
            }
        } else if (viewId == R.id.frame_car) {
            // Each frame click swaps which of the two images is visible, so exactly one is always
            // shown.
            this.carType = "003";

            this.imgCar.setVisibility(View.GONE);
            this.imgBusinessCar.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.frame_business_car) {
            this.carType = "004";
            this.imgCar.setVisibility(View.VISIBLE);
            this.imgBusinessCar.setVisibility(View.GONE);
        } else if (viewId == R.id.lin_car_time2) {
            // Preselects the current timeText so the picker opens at the last chosen value.
            this.scrollControlDialog.setSelectedItem(this.timeText);
            this.scrollControlDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
