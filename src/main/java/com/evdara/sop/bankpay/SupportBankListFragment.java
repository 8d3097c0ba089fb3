/*
 * Turns a card type into a fetched list of banks shown through SupportBankListAdapter, with an
 * EmptyLayoutFrame covering the list while loading or after an error. newInstance stores the card
 * type in the arguments, onCreate reads it back, and onCreateView builds a fresh adapter before
 * starting the request. The request's Disposable is kept so onDestroyView can cancel a pending
 * call before its callbacks reach views that no longer exist. The remaining lifecycle overrides
 * only forward events to Sensors Data auto-tracking.
 */
package com.evdara.sop.bankpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.evdara.sop.R;
import com.evdara.sop.http.httpImp.ApiRequestParam;
import com.evdara.sop.http.httpImp.Entity.SupportBankEntity;
import com.evdara.sop.http.httpImp.NetworkData;
import com.evdara.sop.widget.emptyLayout.EmptyLayoutFrame;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

/**
 * Lists the banks that support the card type given to newInstance. It fetches the list once each
 * time its view is created, and again when the error view's button is tapped after a failure.
 */
public class SupportBankListFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Card type read from the arguments; it stays null when the fragment is created without
     * arguments.
     */
    private String CRDTYP;
    private RecyclerView recyclerView;
    private SupportBankListAdapter mAdapter;
    private EmptyLayoutFrame emptyLayoutFrame;
    private Disposable mDisposable;


    public SupportBankListFragment() {
        // Required empty public constructor
    }

    public static SupportBankListFragment newInstance(String param1) {
        SupportBankListFragment fragment = new SupportBankListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            CRDTYP = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support_bank_list, container, false);
        emptyLayoutFrame = view.findViewById(R.id.empty_layout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // A new adapter per view means a recreated view starts empty and does not keep rows from
        // an earlier one.
        mAdapter = new SupportBankListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // The loading state stays up until onNext hides it or onError replaces it.
        emptyLayoutFrame.showLoading();
        getSupportBankList();
        return view;
    }

    private void getSupportBankList() {
        ApiRequestParam param = new ApiRequestParam();
        param.addBody("CARD_TYPE", CRDTYP);
        NetworkData.getInstance().SupportBankList(param, new Observer<SupportBankEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroyView can dispose it; a retry overwrites it with the newest
                // request.
                mDisposable = d;
            }

            @Override
            public void onNext(SupportBankEntity supportBankEntity) {
                // getREC's rows are appended and then the whole list is redrawn, because addItems
                // does not notify the adapter.
                mAdapter.addItems(supportBankEntity.getREC());
                mAdapter.notifyDataSetChanged();
                emptyLayoutFrame.setGone();
            }

            @Override
            public void onError(Throwable e) {
                // The error view shows the exception message and a button; tapping it puts the
                // loading state back and repeats the request with the same CRDTYP.
                emptyLayoutFrame.showError(e.getMessage(), "重新加载", v -> {
                    emptyLayoutFrame.showLoading();
                    getSupportBankList();
                });
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView stops a late onNext or onError from touching the
        // adapter or the empty layout after the view is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Each of these overrides calls the framework method first and then reports the same event to
     * FragmentTrackHelper, so page views and visibility changes are tracked.
     */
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
