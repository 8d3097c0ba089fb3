/*
 * Shows an order confirmation dialog listing flights with either passengers (mode 1) or employees
 * and costs (mode 2). A factory method puts the mode and Parcelable lists in the arguments Bundle,
 * and onCreate copies the lists into fields. onViewCreated then builds the content: title, tip, a
 * spacer, a price detail or empty view chosen by the booking manager's cabin state, the mode's
 * rows and a closing spacer. Title, tip, remark, costs and the confirm listener come from setters,
 * which must be called before the view is created to show.
 */
package com.android.sgcc.flightlib.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.android.sgcc.flightlib.bean.OrderDetailsBean;
import com.android.sgcc.flightlib.bean.ReserveEmployeeBean;
import com.android.sgcc.flightlib.bean.TicketChangeFeeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.flight.api.FlightBookingManager;
import app.util2.ViewUtils;

public class ConfirmOrderFragment extends DialogFragment {

    private TextView titleView;
    private LinearLayout contentLayout;
    private TextView confirmButton;
    private TextView tipView;

    /**
     * Only the lists for the current mode are filled in onCreate; the other mode's list stays
     * null.
     */
    private ArrayList<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> userList;
    private ArrayList<FlightResultBean.DataBean.FlightListBean> flightList;
    private ArrayList<ReserveEmployeeBean.DataBean.EmployeeListBean> employeeList;

    private List<TicketChangeFeeBean.DataBean.CostListBean> costList;

    private View.OnClickListener confirmClickListener;

    private String title;
    private double amount;
    private String tipText;
    private String remark;

    private String reason;
    private String note;

    /**
     * Static, so one value is shared by all instances; the factory methods set it, while onCreate
     * and onViewCreated read the mode from the arguments instead.
     */
    private static int mode;//1展示乘机人 2展示员工信息
    private CharSequence hint;
    private boolean flagEnabled;


    /**
     * Mode 1: flights go under flightBeanList and passengers under userBeanList, so both survive
     * recreation with the arguments.
     */
    public static ConfirmOrderFragment newInstanceForUsers(ArrayList<FlightResultBean.DataBean.FlightListBean> flightList,
                                                           ArrayList<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> userList) {
        mode = 1;
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 1);
        bundle.putParcelableArrayList("flightBeanList", flightList);
        bundle.putParcelableArrayList("userBeanList", userList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Mode 2: the same flight key, with employees under employeeList.
     */
    public static ConfirmOrderFragment newInstanceForEmployees(ArrayList<FlightResultBean.DataBean.FlightListBean> flightList,
                                                               ArrayList<ReserveEmployeeBean.DataBean.EmployeeListBean> employeeList) {
        mode = 2;
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 2);
        bundle.putParcelableArrayList("flightBeanList", flightList);
        bundle.putParcelableArrayList("employeeList", employeeList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments exist, as they do after a factory method; any mode but 1 takes the
        // employee branch, including a missing mode, which getInt reads as 0.
        if (getArguments().getInt("mode") == 1) {
            userList = getArguments().getParcelableArrayList("userBeanList");
            flightList = getArguments().getParcelableArrayList("flightBeanList");
        } else {
            employeeList = getArguments().getParcelableArrayList("employeeList");
            flightList = getArguments().getParcelableArrayList("flightBeanList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up here for onViewCreated to fill; container supplies layout params
        // without the view being attached to it.
        View view = inflater.inflate(R.layout.dialog_confirm_order, container, false);
        titleView = view.findViewById(R.id.flight_title_view);
        contentLayout = view.findViewById(R.id.content_layout);
        confirmButton = view.findViewById(R.id.confirm_button);
        tipView = view.findViewById(R.id.tip_view);
        return view;
    }

    /**
     * Called from onStart on every start; empty here, so the window keeps its default settings
     * unless a subclass overrides it.
     */
    protected void initWindow() {
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null or empty title falls back to the default heading.
        titleView.setText(TextUtils.isEmpty(title) ? "确认订单" : title);

        // The confirm button dismisses and then runs confirmClickListener, if one is set.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handleDismissClick also reports the click to the analytics helper before the
                // listener runs, and the listener field is read at click time, so a later
                // setConfirmClickListener still takes effect.
                handleDismissClick(ConfirmOrderFragment.this, v);
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(v);
                }
            }
        });
        // tipText is shown as is; null gives empty text.
        tipView.setText(tipText);

        // requireContext throws unless the fragment is attached, which it is during onViewCreated.
        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());

        contentLayout.addView(ViewUtils.createHeightSpace(requireContext(), 10));

        // The shared booking manager's cabin check decides whether a price detail section or an
        // empty view comes first.
        if (FlightBookingManager.getInstance().isCabinSelected()) {
            showPriceDetail();
        } else {
            addEmptyView();
        }

        // Rows follow the mode in the arguments, which matches the lists onCreate loaded.
        if (getArguments().getInt("mode") == 1) {
            addFlightViews(layoutInflater);
            addPassengerViews(layoutInflater);
            // The remark row is added only for a non-empty remark, so setRemark must come before
            // the view is created.
            if (!TextUtils.isEmpty(remark)) {
                addRemarkView(layoutInflater);
            }
        } else {
            addEmployeeViews(layoutInflater);
            addCostViews(layoutInflater);
        }

        contentLayout.addView(ViewUtils.createHeightSpace(requireContext(), 10));
        // The analytics helper is told last, after all content is built.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void addEmptyView() {
    }

    public void showPriceDetail() {
    }

    private void addCostViews(LayoutInflater layoutInflater) {
    }

    private void addEmployeeViews(LayoutInflater layoutInflater) {
    }

    /**
     * Returns the first certificate marked checked, scanning in list order, or the first entry
     * when none is checked; for flags false, true, true it returns the second. The list must be
     * non-null and non-empty, because get(0) throws on an empty list.
     */
    private static ReserveEmployeeBean.DataBean.EmployeeListBean.CertificateListBean findCheckedCertificate(List<ReserveEmployeeBean.DataBean.EmployeeListBean.CertificateListBean> certificateList) {
        ReserveEmployeeBean.DataBean.EmployeeListBean.CertificateListBean checkedCertificate = null;
        for (int i = 0; i < certificateList.size(); i++) {
            ReserveEmployeeBean.DataBean.EmployeeListBean.CertificateListBean certificate = certificateList.get(i);
            if (certificate.isChecked()) {
                checkedCertificate = certificate;
                break;
            }
        }
        if (checkedCertificate == null) {
            checkedCertificate = certificateList.get(0);
        }
        return checkedCertificate;
    }

    private void addFlightViews(LayoutInflater layoutInflater) {
    }

    private void addPassengerViews(LayoutInflater layoutInflater) {
    }

    private void addRemarkView(LayoutInflater layoutInflater) {
    }

    /**
     * Runs after the dialog has been asked to dismiss on a confirm click; null means confirm only
     * dismisses.
     */
    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * This and the setters below store plain fields, not arguments, so a fragment the system
     * recreates gets its lists back but not these values.
     */
    public void setCostList(List<TicketChangeFeeBean.DataBean.CostListBean> costList) {
        this.costList = costList;
    }

    public void setFlagEnabled(boolean flagEnabled) {
        this.flagEnabled = flagEnabled;
    }

    /**
     * Read only in onViewCreated; calling this once the view exists does not change the shown
     * title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Also read only in onViewCreated, so it must be set before the view is created.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setNote(String note) {
        this.note = note;
    }


    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    /**
     * Static entry point that lets DismissClickListener and the confirm button reach the private
     * dismissOnClick.
     */
    public static void handleDismissClick(ConfirmOrderFragment fragment, View view) {
        fragment.dismissOnClick(view);
    }

    @SensorsDataInstrumented
    private void dismissOnClick(View view) {
        // dismiss comes first, then the click is recorded for analytics.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
