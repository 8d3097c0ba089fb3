/*
 * A bottom popup for picking cities from domestic and/or international panels, with the picked
 * cities held in the shared CityStaticData singleton rather than in the dialog. setCityModel must
 * run before the popup is created; it copies the model's preselected and unselectable cities into
 * that singleton. onCreate builds the tabs from tabMode and binds both CityCommonView panels to
 * this dialog and the model. It then chooses the visible panel and, in location modes 1 and 2,
 * either uses the known location city or asks for location permission. A granted permission starts
 * locating, and a fix goes to the model's location listener together with this dialog, which can
 * answer through onLocationCity to rebuild the location groups. Confirming hands the singleton's
 * list to the confirm listener.
 */
package com.jalbevia.trip.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import listener.PushResultDispatcher;
import listener.BankDialog;

import cn.renrevan.api.location.RenreVanLocation;

import com.example.common_components.R;
import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.common.bean.city.CityStaticData;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.common.bean.city.TopCityBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.city.TopCityUtil;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.LocationHelper;

import app.util2.AppUtils;

import permission.PermissionRequester;

/**
 * 不控制数据的弹出框
 */
public class CityUnControlDialog extends BottomPopupView implements TabLayout.OnTabSelectedListener, BankDialog {
    /**
     * Clicks on this view dismiss the popup, just like the close button.
     */
    private View rootView;
    private TextView closeView;
    private View sureView;
    private CommonCityModel model;
    private CityCommonView domesticView;
    private CityCommonView internationalView;
    /**
     * True while a tab at position 1 is selected; only onTabSelected changes it.
     */
    private boolean isInternational = false;
    // 当前界面使用的
    private CityCommonView currentView;
    /**
     * Created in onCreate and observed by the host activity's lifecycle until onDismiss removes
     * it.
     */
    private LocationHelper locationHelper;


    public CityUnControlDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.cc_dialog_city_uncontrol;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        rootView = findViewById(R.id.rootView);
        closeView = findViewById(R.id.tvClose);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(model.title);
        sureView = findViewById(R.id.tv_sure);
        TabLayout tabLayout = findViewById(R.id.apply_tab_layout);
        // Tags count up from 0, so in mode 2 the tabs get 0 and 1, while in mode 1 the lone
        // international tab gets 0. The domestic tab is added selected, so mode 2 opens on the
        // domestic list.
        int tabPosition = 0;
        if (model.tabMode == 0 || model.tabMode == 2) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(R.string.mn_city_domestic).setTag(tabPosition++).setContentDescription("国内城市");
            tabLayout.addTab(tab, true);
        }
        if (model.tabMode == 1 || model.tabMode == 2) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(R.string.mn_city_international).setTag(tabPosition).setContentDescription("国际城市");
            tabLayout.addTab(tab, false);
        }

        // The tab row shows only when both lists are offered.
        tabLayout.setVisibility(model.tabMode == 2 ? View.VISIBLE : View.GONE);
        domesticView = findViewById(R.id.ccv_domestic);
        domesticView.setInternational(false);
        domesticView.setData(this, model);
        internationalView = findViewById(R.id.ccv_international);
        internationalView.setInternational(true);
        internationalView.setData(this, model);
        // Run after both panels are bound, so currentView points at the visible panel before any
        // refresh uses it.
        updateDisplayView();
        // Added after the first tab was selected, so that initial selection does not go through
        // onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        tabLayout.setTabIndicatorFullWidth(false);
        Context context = getContext();
        locationHelper = new LocationHelper(context, true, true, false);
        // Location is tied to the activity lifecycle only when the context is an
        // AppCompatActivity.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(locationHelper);
        }
        bindListeners();
        // Mode 0 skips location. Modes 1 and 2 use the city given to the builder, or else request
        // permission and locate.
        if (model.locationMode == 1 || model.locationMode == 2) {
            if (model.locationCity == null) {
                requestLocationPermission();
            } else {
                refreshHistoryCities();
            }
        }
        // The confirm button appears only when more than one city may be picked.
        sureView.setVisibility(model.selectLimit > 1 ? VISIBLE : GONE);
    }

    @Override
    protected void onDismiss() {
        AppUtils.hideSoftInput((Activity) model.context);
        // Each show builds a new dialog, so the location helper is released here rather than at
        // the activity's destroy.
        if (locationHelper != null && getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) getContext()).getLifecycle().removeObserver(locationHelper);
            locationHelper.onDestroy((AppCompatActivity) getContext());
        }
        // The parent's onDismiss runs last, after the location helper has been released.
        super.onDismiss();
    }

    private void bindListeners() {
        closeView.setOnClickListener(this::onCloseClick);
        sureView.setOnClickListener(this::onSureClick);
        rootView.setOnClickListener(this::onRootClick);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        AppUtils.hideSoftInput((Activity) model.context);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRootClick(View view) {
        AppUtils.hideSoftInput((Activity) model.context);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A non-zero error code counts as a failed fix; it is dropped and nothing retries.
     */
    private void onLocationResult(RenreVanLocation bdLocation) {
        if (bdLocation.getErrorCode() != 0) {// 定位失败
            return;
        }
        // 回调出去城市信息
        if (model.locationListener != null) {
            model.locationListener.onLocation(bdLocation, this);
        }
    }

    /**
     * Stores the city the location listener resolved and rebuilds the location-related groups with
     * it.
     */
    @Override
    public void onLocationCity(CommonCityBean city) {
        this.model.locationCity = city;
        refreshHistoryCities();
    }

    private void requestLocationPermission() {
        PermissionRequester.with(getContext())
                .permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .request(new CityDialogListener(this));
    }

    /**
     * The permission list is ignored; only the granted flag matters, and a denial leaves the
     * location groups unchanged.
     */
    private void startLocating(List<String> permission, boolean granted) {
        if (granted) {
            locationHelper.startLocation2(bdLocation -> onLocationResult(bdLocation));
        }
    }

    // 供权限回调使用
    public static void dispatchPermissionResult(CityUnControlDialog dialog, List list, boolean granted) {
        // Static bridge so permission result handling can start locating on a given dialog
        // instance.
        dialog.startLocating(list, granted);
    }

    @SensorsDataInstrumented
    private void onSureClick(View view) {
        confirmSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 刷新推荐城市
     */
    private void refreshTopCities() {
        // Picks the group list for the visible panel: in mode 2, tabCityList for international and
        // topCityList for domestic; in mode 1, always tabCityList; otherwise topCityList.
        List<TopCityBean> list;
        if (model.tabMode == 2) {
            list = isInternational ? model.tabCityList : model.topCityList;
        } else {
            if (model.tabMode == 1) {
                list = model.tabCityList;
            } else {
                list = model.topCityList;
            }
        }
        List<CommonCityBean> selectCityList = CityStaticData.getInstance().getSelectCityList();
        // Keeps a selected-cities group in step with the shared selection. With picks, it fills
        // the existing group or creates one. With none, it empties an existing group but leaves it
        // in place.
        TopCityBean selectGroup = TopCityUtil.findByType(list, TopCityBean.SELECT_CITY);
        if (selectCityList != null && !selectCityList.isEmpty()) {
            if (selectGroup != null) {
                selectGroup.setCityList(selectCityList);
            } else {
                selectGroup = new TopCityBean();
                selectGroup.setType(TopCityBean.SELECT_CITY);
                selectGroup.setTitle("已选城市");
                selectGroup.setCityList(selectCityList);
                if (list != null) {
                    // A new group goes to index 0 so the picks head the list; with a null list the
                    // group is dropped and only the model is updated.
                    list.add(0, selectGroup);
                }
            }

            model.selectedCityList = selectCityList;
        } else {
            if (selectGroup != null) {
                selectGroup.setCityList(null);
            }
            model.selectedCityList = new ArrayList<>();
        }
        // Only the visible panel's adapter receives the updated groups.
        if (currentView != null) {
            currentView.cityListAdapter.setTopCities(list);
            currentView.cityListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With nothing picked, this shows a prompt built from the title (the default title gives
     * 请选择城市) and keeps the popup open. Otherwise it passes the shared list to the confirm
     * listener, which must be set.
     */
    public void confirmSelection() {
        List<CommonCityBean> targetList = CityStaticData.getInstance().getSelectCityList();
        if (targetList.isEmpty()) {
            ToastUtils2.show("请" + model.title);
            return;
        }
        model.confirmListener.onConfirm(CityStaticData.getInstance().getSelectCityList());
        AppUtils.hideSoftInput((Activity) model.context);
        dismiss();
    }

    /**
     * Only non-empty lists are copied, so a null or empty list leaves whatever the singleton
     * already holds. CommonCityModel resets the singleton before each uncontrolled popup
     * dismisses.
     */
    public void setCityModel(CommonCityModel model) {
        this.model = model;
        List<CommonCityBean> selectedCityList = model.selectedCityList;
        if (selectedCityList != null && !selectedCityList.isEmpty()) {
            CityStaticData.getInstance().setSelectCityList(model.selectedCityList);
        }
        List<CommonCityBean> unCanSelectCityList = model.unselectableCityList;
        if (unCanSelectCityList != null && !unCanSelectCityList.isEmpty()) {
            CityStaticData.getInstance().setUnCanSelectCityList(model.unselectableCityList);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a tag is only tracked; every tab built in onCreate carries a tag, so this
        // path is never taken for them.
        if (tab.getTag() == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }
        AppUtils.hideSoftInput((Activity) model.context);
        // Uses the tab's position, not its tag. For the lone international tab of mode 1 this
        // stays false, which updateDisplayView and refreshTopCities ignore in that mode.
        isInternational = tab.getPosition() != 0;
        updateDisplayView();
        refreshTopCities();
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    /**
     * In mode 2 the flag chooses the panel; in modes 0 and 1 the mode alone does. Any other mode
     * hides both panels and leaves currentView on the international panel.
     */
    private void updateDisplayView() {

        if (model.tabMode == 2) {
            domesticView.setVisibility(isInternational ? View.GONE : View.VISIBLE);
            internationalView.setVisibility(isInternational ? View.VISIBLE : View.GONE);
            currentView = isInternational ? internationalView : domesticView;
        } else {
            domesticView.setVisibility(model.tabMode == 0 ? View.VISIBLE : View.GONE);
            internationalView.setVisibility(model.tabMode == 1 ? View.VISIBLE : View.GONE);
            currentView = domesticView.getVisibility() == View.VISIBLE ? domesticView : internationalView;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Does nothing until a location city is known. Mode 1 replaces the type 5 group with just the
     * location city. Mode 2 marks the city as a history location and moves it to the front of the
     * type 2 group, dropping any entry with the same city code. For example, [B, A, C] with
     * location A becomes [A, B, C].
     */
    public void refreshHistoryCities() {
        if (model.locationCity == null) {
            return;
        }
        List<CommonCityBean> targetList;
        if (model.locationMode == 1) {
            TopCityBean historyCityGroup = TopCityUtil.findByType(model.topCityList, 5);
            if (historyCityGroup != null) {
                targetList = new ArrayList<>();
                targetList.add(model.locationCity);
                historyCityGroup.setCityList(targetList);
                domesticView.refreshList();
                internationalView.refreshList();
            }
        }

        if (model.locationMode == 2) {
            model.locationCity.setHistoryLocation(true);
            TopCityBean locationCityGroup = TopCityUtil.findByType(model.topCityList, 2);
            if (locationCityGroup == null) {
                // Without a type 2 group the method returns here, so the hot-group trim below is
                // skipped as well.
                return;
            }
            List<CommonCityBean> cityList = null;
            if (locationCityGroup.getCityBeans() == null || locationCityGroup.getCityBeans().isEmpty()) {
                cityList = new ArrayList<>();
                cityList.add(model.locationCity);
                locationCityGroup.setCityList(cityList);
            } else {
                cityList = locationCityGroup.getCityBeans();
                // The group's list is copied before removal, and a new list is built for the
                // result.
                cityList = new ArrayList<>(cityList);
                // 先移除这个城市
                Iterator<CommonCityBean> iterator = cityList.iterator();
                while (iterator.hasNext()) {
                    CommonCityBean next = iterator.next();
                    if (next.getCityCode().equals(model.locationCity.getCityCode())) {
                        iterator.remove();
                    }
                }
                List<CommonCityBean> newList = new ArrayList<>();
                newList.add(0, model.locationCity);
                newList.addAll(cityList);
                locationCityGroup.setCityList(newList);
            }

            domesticView.refreshList();
            internationalView.refreshList();
        }

        // 热门城市分组只显示前8个城市
        TopCityBean hotCityGroup = TopCityUtil.findHotGroup(model.topCityList);
        if (hotCityGroup != null && hotCityGroup.getCityBeans() != null) {
            if (hotCityGroup.getCityBeans().size() > 8) {
                // Keeps the first eight, so 12 hot cities become 8. subList returns a view backed
                // by the previous list, and the group now holds that view.
                hotCityGroup.setCityList(hotCityGroup.getCityBeans().subList(0, 8));
            }
        }
    }

}
