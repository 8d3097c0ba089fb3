/*
 * Shows a two-tab travel-standard screen where tab 0 displays a transport-standard fragment and
 * tab 1 an accommodation-standard fragment in the same container. initView must run before
 * initData and initListener, because both use the views and fragment instances it creates.
 * initData adds the tabs, stores the FragmentManager and passes the transport fragment to the
 * container. Selecting a tab sends a tracking event and calls switchFragment, which uses the
 * stored FragmentManager, so initData must also have run before any tab selection.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.StatusBarHelper;

import travel.standard.AccommodationFragment;
import travel.standard.TravelFragment;

import tracking.EventTracker;
import tracking.TrackEvent;

/**
 * 差旅标准
 **/
public class TravelStandardActivity extends BaseActivity {
    /**
     * Set in initData and reused by every switchFragment call; null until then.
     */
    private FragmentManager fragmentManager;
    private TabLayout tabLayout;
    private View leftTitleView;
    private TextView titleView;
    private static final String TAG_TRANSPORT = "ts_transport";
    private static final String TAG_ACCOMMODATION = "ts_accommodation";
    /**
     * Both fragments are created, or taken back from the manager after recreation, once in
     * initView and kept for the activity's life, so switching tabs reuses the same instances
     * and their state.
     */
    private TravelFragment transportFragment;
    private AccommodationFragment accommodationFragment;

    @Override
    protected void initTrack() {
        super.initTrack();
        StatusBarHelper.setup(this);
    }

    @Override
    public void initData() {
        titleView.setText("差旅标准");
        // Tab order matters: position 0 must stay transport and 1 accommodation, to match the
        // cases in onTabSelected.
        tabLayout.addTab(tabLayout.newTab().setText("出行标准"));
        tabLayout.addTab(tabLayout.newTab().setText("住宿标准"));
        fragmentManager = getSupportFragmentManager();
        // Only the transport fragment is passed to the container here (or shown again when
        // restored); the accommodation fragment reaches it the first time its tab is selected,
        // through the not-added branch of switchFragment.
        switchFragment(transportFragment, accommodationFragment);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        leftTitleView = findViewById(R.id.left_title);
        titleView = findViewById(R.id.title_bar);
        tabLayout = findViewById(R.id.ts_tab_layout);
        Fragment restoredTransport = getSupportFragmentManager().findFragmentByTag(TAG_TRANSPORT);
        Fragment restoredAccommodation = getSupportFragmentManager().findFragmentByTag(TAG_ACCOMMODATION);
        transportFragment = restoredTransport instanceof TravelFragment
                ? (TravelFragment) restoredTransport : new TravelFragment();
        accommodationFragment = restoredAccommodation instanceof AccommodationFragment
                ? (AccommodationFragment) restoredAccommodation : new AccommodationFragment();
    }

    @Override
    public void initListener() {
        leftTitleView.setOnClickListener(this::onLeftTitleClick);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions other than 0 and 1 do nothing here but still reach the Sensors tab
                // report below.
                switch (tab.getPosition()) {
                    case 0:
                        TrackEvent eventBuilder = new TrackEvent();
                        eventBuilder.setEventId("s_home_Standard_travelStandard");
                        eventBuilder.setEventName("首页_差旅标准_出行标准点击事件");
                        EventTracker.track(eventBuilder);
                        switchFragment(transportFragment, accommodationFragment);
                        break;
                    case 1:
                        TrackEvent eventBuilder1 = new TrackEvent();
                        eventBuilder1.setEventId("s_home_Standard_sleepStandard");
                        eventBuilder1.setEventName("首页_差旅标准_住宿标准点击事件");
                        EventTracker.track(eventBuilder1);
                        switchFragment(accommodationFragment, transportFragment);
                        break;
                    default:
                        break;
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_travel_standard;
    }


    /**
     * 切换fragment
     *
     * @param toFragment   要显示的fragment
     * @param fromFragment 需要隐藏的fragment
     */
    private void switchFragment(Fragment toFragment, Fragment fromFragment) {
        // Each call works on a single FragmentTransaction obtained from beginTransaction() and ended with commit().
        // The isAdded check on the target chooses between show and add, so a fragment already in the
        // manager is never passed to the container id a second time.
        // The first addTab selects its tab before initData has the manager; initData adds that page.
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // fromFragment is skipped when it was never added, for example when returning to transport
        // before accommodation was ever shown.
        if (fromFragment.isAdded()) {
            transaction.hide(fromFragment);
        }
        if (toFragment.isAdded()) {
            transaction.show(toFragment);
        } else {
            transaction.add(R.id.ts_container_layout, toFragment,
                    toFragment == transportFragment ? TAG_TRANSPORT : TAG_ACCOMMODATION);
        }
        transaction.commit();
    }

    @SensorsDataInstrumented
    private void onLeftTitleClick(View view) {
        // The click is reported after finish(), which does not stop this method from running to
        // the end.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
