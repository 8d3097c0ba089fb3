/*
 * Shows the booked flights in a dialog list built from the shared FlightBookingManager, reading no
 * arguments. onViewCreated always lists the depart flight. The return flight is added only when it
 * exists and getRetryCount returns 200. If any listed flight has a non-empty segment list the
 * transfer adapter is used for all rows, otherwise the plain adapter.
 */
package com.android.sgcc.flightlib.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.adapter.FlightInfoAdapter;
import com.android.sgcc.flightlib.adapter.TransferFlightInfoAdapter;
import com.android.sgcc.flightlib.bean.FlightResultBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

import app.flight.api.FlightBookingManager;

public class FlightListFragment extends DialogFragment {

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfer_dialog,container,false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Used only as a case selector: 200 includes the return flight, and any other value shows
        // the depart flight alone.
        int caseType = FlightBookingManager.getInstance().getRetryCount();
        List<FlightResultBean.DataBean.FlightListBean> flightList = new ArrayList<>();
        // The depart flight must be non-null, since its segment list is read without a null check.
        FlightResultBean.DataBean.FlightListBean departFlight = FlightBookingManager.getInstance().getDepartFlight();
        // A null and an empty segment list both count as no transfer.
        boolean departTransfer = departFlight.getSegmentList() != null && !departFlight.getSegmentList().isEmpty();
        flightList.add(departFlight);
        boolean returnTransfer = false;
        FlightResultBean.DataBean.FlightListBean returnFlightBean = FlightBookingManager.getInstance().getReturnFlight();
        if (returnFlightBean != null) {
            if (caseType == 200) {
                // Checked only when the return flight is listed, so an unlisted return flight
                // never switches adapters.
                returnTransfer = returnFlightBean.getSegmentList() != null && !returnFlightBean.getSegmentList().isEmpty();
                flightList.add(returnFlightBean);
            }
        }
        // One transfer flight switches the whole list, so a direct departure with a transfer
        // return uses TransferFlightInfoAdapter for both rows.
        if (departTransfer || returnTransfer) {
            TransferFlightInfoAdapter adapter = new TransferFlightInfoAdapter(flightList);
            recyclerView.setAdapter(adapter);
        } else {
            FlightInfoAdapter adapter = new FlightInfoAdapter(flightList);
            recyclerView.setAdapter(adapter);
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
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

}
