/*
 * Places a car order for an approved trip. initData loads the trip detail by the id extra and
 * requests location permissions; when they are granted, a single location fix is requested and its
 * coordinates are stored. The detail result fills the route, type and date views and the adapter's
 * input components. A return trip also shows a button that swaps departure and destination.
 * Confirm validates the inputs, checks fine location permission and sends the order with the
 * chosen direction, three components and the stored coordinates. The order result's detail URL is
 * then opened in a web page and this screen closes.
 */
package com.daltaza.fkb.saas.android.activity.didi;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.approval.DidiCarModel;

import callback.DataCallback;

import cn.renrevan.api.location.RenreVanLocation;
import cn.renrevan.api.location.RenreVanLocationClient;
import cn.renrevan.api.location.RenreVanLocationClientOption;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.adapter.didi.DidiCallCarAdapter;
import com.daltaza.fkb.saas.android.bean.DidiCallCarDetailBean;

import app.util2.StatusBarHelper;

import java.util.List;

import app.callback3.NameListCallback;

import app.loading.LoadingDialogHelper;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils2;

import app.util.DateUtils;
import app.util.LogUtils2;
import app.util.PermissionDialog;

public class DidiCallCarActivity extends BaseActivity implements View.OnClickListener, DataCallback {
    private TextView titleBar;
    private DidiCarModel presenter;
    private RecyclerView callCarList;
    private DidiCallCarAdapter callCarAdapter;
    private TextView departureText;
    private TextView destinationText;
    private TextView useTypeText;
    private TextView useDateText;
    private ImageView exchangeButton;

    /**
     * Trip detail from the code-3 result; the exchange click and order creation read it, so both
     * need the detail to have loaded.
     */
    private DidiCallCarDetailBean.DataBean detailData;
    /**
     * True means the trip runs from the trip's departure to its destination; each exchange click
     * flips it.
     */
    private boolean fromDeparture = true;
    /**
     * Created only after location permission is granted, so it stays null when permission is
     * denied.
     */
    private RenreVanLocationClient locationClient;
    /**
     * Both coordinates stay 0.0 until a fix arrives, and createOrder receives whatever is stored
     * at the moment the user confirms.
     */
    private double latitude;
    private double longitude;
    /**
     * Built in initView and shown on confirm when fine location permission is missing.
     */
    private IOSDialog locationDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_didi_call_car;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btConfirm).setOnClickListener(this);
        exchangeButton.setOnClickListener(this);
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        StatusBarHelper.setImmersive(this);//沉浸式状态栏
    }

    @Override
    public void onData(Object data, int requestCode) {
        LoadingDialogHelper.dismissAfter(0);
        switch (requestCode) {
            case 3:
                detailData = ((DidiCallCarDetailBean) data).getData();
                departureText.setText(detailData.getFromName());
                destinationText.setText(detailData.getToName());
                useTypeText.setText(detailData.getUseTypeName());
                // The use date is a millisecond value, formatted with the slash date pattern.
                String useDate = DateUtils.formatMillis(DateUtils.slashDateFormat, detailData.getUseDate());
                useDateText.setText(useDate);
                // The swap button shows only for return trips; a one-way trip cannot change its
                // direction.
                exchangeButton.setVisibility(detailData.isReturnFlag() ? View.VISIBLE : View.GONE);
                // The model turns the detail into form components, which the adapter validates on
                // confirm.
                callCarAdapter.setComponents(presenter.buildComponents(detailData));
                break;
            case 4:
                try {
                    // The code-4 result is a raw JSON string; without a "data" object nothing
                    // happens and the screen stays open.
                    JSONObject object = new JSONObject((String) data);
                    if (object.has("data")) {
                        // A missing didiDetailUrl throws JSONException, which is only logged, so
                        // the event and navigation below are skipped.
                        String url = object.getJSONObject("data").getString("didiDetailUrl");
                        EventSender.sendSignal1048593();
                        //跳转滴滴订单详情
                        ActivityJump.openDidiWeb(this, url);
                        finish();
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                break;
        }
    }

    @Override
    public void onError3(int requestCode) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("id");
        presenter = new DidiCarModel(this, this);
        // 显示 loading
        LoadingDialogHelper.show(this);
        // The detail request is sent before the permission request, so both can be pending at the
        // same time.
        presenter.loadUseCarDetail(orderId);
        //控制权限
        PermissionDialog.requestPermissionsWithRetryDialog(this, false,
                new NameListCallback(){
                    private void updateLocation(RenreVanLocation location){
                        DidiCallCarActivity.this.longitude = location.getLongitude();
                        DidiCallCarActivity.this.latitude = location.getLatitude();
                    }
                    @Override
                    public void onSuccess() {
                        DidiCallCarActivity.this.initLocationClient();
                        // Each location update overwrites the stored coordinates.
                        DidiCallCarActivity.this.locationClient.setLocationListener(location -> {
                            updateLocation(location);
                        });
                        DidiCallCarActivity.this.locationClient.startLocation();
                    }
                    @Override
                    public void onListReady(List<String> deniedList) {
                        // On denial only a toast appears; the client is never created and the
                        // coordinates stay 0.0.
                        ToastUtils2.show("定位权限获取失败");
                    }
                }, "我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意",
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @SensorsDataInstrumented
    private void onLocationSettingsClick(DialogInterface dialog, int which){
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opens the system location settings; this activity does not override onActivityResult.
        startActivityForResult(intent, 0);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        callCarList = findViewById(R.id.rvCallCarList);
        departureText = findViewById(R.id.tvDeparture);
        destinationText = findViewById(R.id.tvDestination);
        useTypeText = findViewById(R.id.tvUseTypeName);
        useDateText = findViewById(R.id.tvUseDate);
        exchangeButton = findViewById(R.id.ivExchange);

        callCarAdapter = new DidiCallCarAdapter(this);
        callCarList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        callCarList.setAdapter(callCarAdapter);
        titleBar.setText("呼叫用车");

        locationDialog = new IOSDialog(this);
        locationDialog.setTitle(R.string.prompt);
        locationDialog.setMessageCentered("系统定位尚未打开，为了您更好使用用车服务。请到设置->应用管理中开启【出行助手】定位服务。");
        locationDialog.setNegativeButtonWithLayout("取消", null);
        // The positive button closes the dialog and then opens the settings screen through
        // onLocationSettingsClick.
        locationDialog.setPositiveButtonAndDismiss("设置", this::onLocationSettingsClick);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.ivExchange) {
            fromDeparture = !fromDeparture;
            // Swaps only the displayed names; the actual direction is sent to createOrder through
            // fromDeparture.
            departureText.setText(fromDeparture ? detailData.getFromName() : detailData.getToName());
            destinationText.setText(fromDeparture ? detailData.getToName() : detailData.getFromName());
        } else if (v.getId() == R.id.btConfirm && callCarAdapter.validate()) {
            if(hasLocationPermission()){
                LoadingDialogHelper.show(this);
                // Components 109, 112 and 113 are fetched from the adapter by id and sent along
                // with the direction and the stored coordinates.
                presenter.createOrder(detailData, fromDeparture,
                        callCarAdapter.findComponentById(109),
                        callCarAdapter.findComponentById(112),
                        callCarAdapter.findComponentById(113),
                        latitude, longitude);
            } else {
                locationDialog.show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initLocationClient(){
        // The host is set statically before the client is created so the new client picks it up.
        RenreVanLocationClient.setHost("https://map.example");

        locationClient = new RenreVanLocationClient(this);

        RenreVanLocationClientOption option = new RenreVanLocationClientOption();
        // Requests a single, latest fix with address, without cached or mock locations, in
        // high-accuracy mode.
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        option.setLocationCacheEnable(false);
        option.setMockEnable(false);
        option.setInterval(5000);
        option.setLocationMode(RenreVanLocationClientOption.RenreVanLocationMode.HIGHT_ACCURACY);//高精度
        locationClient.setLocationOption(option);
    }

    @Override
    protected void onDestroy() {
        // Null when permission was never granted; stopping, destroying and clearing the client
        // here releases location updates with the activity.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    public boolean hasLocationPermission(){
        // Only fine location is checked, although both permissions are requested, so a coarse-only
        // grant still leads to the settings dialog.
        return this.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
