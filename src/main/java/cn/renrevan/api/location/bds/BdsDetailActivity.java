/*
 * Shows a map with a live readout of fixes from an external positioning device reached through
 * BluetoothDeviceManager. onCreate requests the map, and once the style loads it builds the
 * location layer and calls initLocation. initLocation sets the Bluetooth manager listeners and the
 * location listener, then starts continuous updates through setBdsConfig. Each fix is routed by
 * its flag either to the full detail panel or to the status panel from setViewStatus, and its
 * values are written into the text views. Buttons disconnect the device, copy the coordinates or
 * open BdsConfigureActivity, and onDestroy clears the listeners that initLocation set.
 */
package cn.renrevan.api.location.bds;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.renrevan.api.camera.CameraPosition;
import cn.renrevan.api.camera.CameraUpdateFactory;
import cn.renrevan.api.geometry.LatLng;
import cn.renrevan.api.location.RenreVanLocation;
import cn.renrevan.api.location.RenreVanLocationClient;
import cn.renrevan.api.location.RenreVanLocationClientOption;
import cn.renrevan.api.location.RenreVanLocationListener;
import cn.renrevan.api.location.device.BluetoothDeviceInfo;
import cn.renrevan.api.location.device.DeviceParam;
import cn.renrevan.api.location.device.DeviceStatus;
import cn.renrevan.api.location.device.OnBluetoothDeviceListener;
import cn.renrevan.api.location.device.PlatformStatus;
import cn.renrevan.api.maps.MapView;
import cn.renrevan.api.maps.OnMapReadyCallback;
import cn.renrevan.api.maps.RenreVan;
import cn.renrevan.api.maps.Style;
import cn.renrevan.api.mapsdk.R;
import cn.renrevan.api.plugins.location.LocationLayerPlugin;
import cn.renrevan.api.utils.ToastUtil;

import com.obrinor.protocols.bluetooth.BluetoothDeviceManager;
import com.obrinor.protocols.bluetooth.listener.OnDeviceInfoQueryListener;
import com.obrinor.protocols.bluetooth.listener.OnDeviceSearchListener;
import com.obrinor.protocols.bluetooth.listener.OnDeviceStatusUpdateListener;
import com.obrinor.protocols.bluetooth.model.DeviceInfoModel;
import com.obrinor.protocols.bluetooth.model.DeviceModel;

import java.text.DecimalFormat;
import java.util.List;

/**
 * View fields are bound by initView at the end of onCreate. mRenreVan, locationLayerPlugin and
 * both clients stay null until the map and style callbacks run, so code reached from buttons
 * checks them before use.
 */
public class BdsDetailActivity extends Activity implements View.OnClickListener {
    private static String TAG = BdsDetailActivity.class.getSimpleName();
    private MapView mapView;
    private RenreVan mRenreVan;
    /**
     * Default camera target, applied at zoom 12 when the map becomes ready and kept until the
     * first usable fix recentres the view.
     */
    private LatLng target = new LatLng(39.906359208716, 116.40097959225);
    private LocationLayerPlugin locationLayerPlugin;
    private RenreVanLocationClient renreVanLocationClient;
    private Location mCurrentLocation;
    private TextView bdsPlatformStatus;
    private ImageView iv_type;
    private ImageView iv_xinhao;
    private RelativeLayout rl_loc_detail;
    private LinearLayout ll_loc_info;
    private RelativeLayout rl_no_loc;
    private LinearLayout rl_configure_2;
    private BluetoothDeviceManager bluetoothDeviceManager;
    private TextView bdsFlag;
    private TextView bdsQuantityOfElectricity;
    private TextView bdsDeviceStatus;
    private TextView bdsDetailLocation, bdsDetailAltitude, bdsDetailSpeed, bdsDetailAngle;

    /**
     * Cleared by the first fix that moves the camera, so later fixes never pull the view back.
     */
    private boolean isFirstLoc = true;
    private Context mContext;
    private SelfDialog selfDialog;
    private ImageView iv_back, iv_setting;
    private TextView bdsCardName;
    private TextView bdsDisconnect, bdsDisconnect_white, resetConnect;
    /**
     * Becomes false only after the user confirms a disconnect; elsewhere it is only logged in
     * onBackPressed.
     */
    boolean isConnect = true;
    private ClipboardManager clipboardManager;
    private TextView tv_status;
    private ImageView iv_status;
    private LinearLayout ll_status;
    private View bdsCopy;
    private boolean alreadyToast = false;
    /**
     * Limits the no-network toast to once per outage: set when the toast shows, reset by the next
     * fix that finds a network.
     */
    private boolean netToast = false;
    private boolean showNoAuthDialog = false;
    private boolean showBluetoothDisconnectDialog = false;
    /**
     * Cached so setViewStatus can refill the device views. While this is empty, setViewStatus
     * leaves the current text in place.
     */
    private String bdsName = "";//设备名，北斗型号
    /**
     * Holds the formatted battery text from onElectricityResult, for example "剩余电量85.0%", so
     * setViewStatus can restore it.
     */
    private String bdsElectricity = "";//电量

    /**
     * Binds every view and clipboard field used later. This activity handles six buttons through
     * onClick, and the recentre button gets its own listener.
     */
    private void initView() {
        clipboardManager = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        bdsPlatformStatus = findViewById(R.id.bdsPlatformStatus);
        bdsQuantityOfElectricity = findViewById(R.id.bdsQuantityOfElectricity);
        bdsCardName = findViewById(R.id.bdsCardName);
        iv_type = findViewById(R.id.iv_type);
        iv_xinhao = findViewById(R.id.iv_xinhao);
        rl_loc_detail = findViewById(R.id.rl_loc_detail);
        ll_loc_info = findViewById(R.id.ll_loc_info);
        rl_no_loc = findViewById(R.id.rl_no_loc);
        rl_configure_2 = findViewById(R.id.rl_configure_2);
        bdsDetailLocation = findViewById(R.id.bdsDetailLocation);
        bdsDetailAltitude = findViewById(R.id.bdsDetailAltitude);
        bdsDetailSpeed = findViewById(R.id.bdsDetailSpeed);
        bdsDetailAngle = findViewById(R.id.bdsDetailAngle);
        bdsFlag = findViewById(R.id.bdsFlag);
        bdsDeviceStatus = findViewById(R.id.bdsDeviceStatus);
        iv_back = findViewById(R.id.iv_back);
        iv_setting = findViewById(R.id.iv_setting);
        bdsDisconnect = findViewById(R.id.bdsDisconnect);
        bdsDisconnect_white = findViewById(R.id.bdsDisconnect_white);
        resetConnect = findViewById(R.id.resetConnect);
        bdsCopy = findViewById(R.id.bdsCopy);
        ll_status = findViewById(R.id.ll_status);
        iv_status = findViewById(R.id.iv_status);
        tv_status = findViewById(R.id.tv_status);

        iv_back.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        bdsDisconnect.setOnClickListener(this);
        bdsDisconnect_white.setOnClickListener(this);
        resetConnect.setOnClickListener(this);
        bdsCopy.setOnClickListener(this);
        // Recentres only after the style is ready. A location from the client is preferred over
        // mCurrentLocation, and if the client is still null initLocation is run first. Nothing
        // moves when neither source has a location, and 300 is the animation duration.
        findViewById(R.id.sg_back_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRenreVan != null) {
                    mRenreVan.getStyle(new Style.OnStyleLoaded() {
                        @Override
                        public void onStyleLoaded(Style style) {
                            Location lastKnowLocation = mCurrentLocation;
                            if (renreVanLocationClient == null) {
                                initLocation();
                            }
                            if (renreVanLocationClient != null) {
                                lastKnowLocation = renreVanLocationClient.getLastKnownLocation();
                            }
                            if (lastKnowLocation != null) {
                                mRenreVan.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lastKnowLocation.getLatitude(), lastKnowLocation.getLongitude())), 300);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. When there
     * is no active network it returns false, which onLocationChanged uses to decide on its warning
     * toast.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }

        return false;
    }

    /**
     * renreVanLocationClient must already be assigned. Updates are continuous, without address
     * lookup.
     */
    private void setBdsConfig() {
        // Enables the external provider, turns off address lookup and asks for repeated fixes.
        // startLocation comes after setLocationOption so the first request already uses these
        // settings.
        RenreVanLocationClientOption option = new RenreVanLocationClientOption();
        option.setExtLocationProviderEnable(true);
        option.setNeedAddress(false);
        option.setOnceLocation(false);
        renreVanLocationClient.setLocationOption(option);
        renreVanLocationClient.startLocation();
    }

    /**
     * Switches the screen from the detail panel to ll_status. "1" is passed for flag-1 fixes and
     * shows the reconnect button; "0" is passed for other weak fixes and shows the weak-signal
     * text with the normal disconnect button. Any other value keeps the default text and leaves
     * the three buttons as they were.
     */
    private void setViewStatus(String connectType) {

        // Restores cached device text, since other calls may have overwritten these views.
        if (bdsQuantityOfElectricity != null && !TextUtils.isEmpty(bdsElectricity)) {
            bdsQuantityOfElectricity.setText(bdsElectricity);
        }
        if (bdsDeviceStatus != null && !TextUtils.isEmpty(bdsName)) {
            bdsDeviceStatus.setText(bdsName);
        }
        // Default message, used for "1" and for any value other than "0".
        String tvString = "北斗差分平台\n连接异常请检查";
        if (connectType.equals("1")) {
            //北斗服务异常
            bdsDisconnect.setVisibility(View.GONE);
            bdsDisconnect_white.setVisibility(View.VISIBLE);
            resetConnect.setVisibility(View.VISIBLE);
        } else if (connectType.equals("0")) {
            //信号弱
            bdsDisconnect.setVisibility(View.VISIBLE);
            bdsDisconnect_white.setVisibility(View.GONE);
            resetConnect.setVisibility(View.GONE);
            tvString = "当前北斗卫星信号弱\n请移动至开阔区域";
        }
        // In this status mode iv_xinhao always gets icon_xinhaoruo, whichever type was passed.
        if (iv_xinhao != null) {
            iv_xinhao.setBackground(getResources().getDrawable(R.drawable.icon_xinhaoruo));
            iv_xinhao.setVisibility(View.VISIBLE);
        }
        if (ll_loc_info != null) ll_loc_info.setVisibility(View.GONE);
        if (rl_no_loc != null) rl_no_loc.setVisibility(View.GONE);
        if (rl_configure_2 != null) rl_configure_2.setVisibility(View.GONE);
        if (bdsCopy != null) bdsCopy.setVisibility(View.GONE);
        if (ll_status != null) {
            ll_status.setVisibility(View.VISIBLE);
            if (tv_status != null) tv_status.setText(tvString);
            if (iv_status != null)
                iv_status.setBackground(getResources().getDrawable(R.drawable.xxhdpi_icon_xinhr));
        }
    }

    /**
     * Every callback is empty. The object is registered in initLocation only so that the manager
     * has a search listener.
     */
    private OnDeviceSearchListener onDeviceSearchListener = new OnDeviceSearchListener() {
        @Override
        public void onSearchStarted() {
            //搜索蓝牙开始
        }

        @Override
        public void onDeviceFound(DeviceModel deviceModel) {
            //发现设备
        }

        @Override
        public void onSearchStopped() {
            //搜索蓝牙停止
        }

        @Override
        public void onSearchCancelled() {
            //取消搜索
        }

        @Override
        public void onSearchResult(List<DeviceModel> list, String s) {
            //搜索蓝牙设备结果通知
        }
    };

    private OnBluetoothDeviceListener onBluetoothDeviceListener = new OnBluetoothDeviceListener() {
        @Override
        public void onDeviceElectricity(float ele) {
            bdsElectricity = "剩余电量" + ele + "%";
            bdsQuantityOfElectricity.setText("剩余电量" + ele + "%");
        }

        @Override
        public void onDeviceReady(DeviceStatus deviceStatus) {
            Log.i("BluetoothListener", "当前设备状态:" + ConfigUtil.getBluetoothStatus(deviceStatus));
            bluetoothDeviceManager.queryDeviceModel();
            if (deviceStatus == DeviceStatus.Disconnected) {
                //连接异常，跳转回页面
                if (selfDialog == null)
                    selfDialog = new SelfDialog(mContext, true);
                if (selfDialog != null) {
                    selfDialog.setTitle("当前连接已断开");
                    selfDialog.setMessage("请检查当前蓝牙状态、定位设备是否关机或距离过远");
                    selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            finish();
                        }
                    });
                    if (!selfDialog.isShowing() && !isFinishing())
                        selfDialog.show();
                }
            }
        }

        @Override
        public void onPlatformReady(PlatformStatus platformStatus) {
            Log.i("BluetoothListener", "当前平台状态：" + ConfigUtil.getPlatformStatus(platformStatus));
            bdsPlatformStatus.setText("(平台" + ConfigUtil.getPlatformStatus(platformStatus) + ")");
        }

        @Override
        public void onQueryDeviceParam(DeviceParam deviceParam) {
        }

        @Override
        public void onSearchResult(List<BluetoothDeviceInfo> list, String s) {
        }
    };

    /**
     * 定位客户端异常错误、状态及定位结果回调
     */
    public void initLocation() {
        // Each call creates a new client. The back-to-location button calls this only when
        // renreVanLocationClient is still null.
        renreVanLocationClient = new RenreVanLocationClient(this);
        // The manager comes from getInstance, so each initLocation call replaces the listeners on
        // the same manager.
        bluetoothDeviceManager = BluetoothDeviceManager.getInstance(this);
        bluetoothDeviceManager.setDeviceSearchListener(onDeviceSearchListener);
        // Device details are only logged. The battery level is stored and shown, so a value of
        // 85.0 becomes "剩余电量85.0%" because float concatenation keeps the ".0".
        bluetoothDeviceManager.setDeviceInfoQueryListener(new OnDeviceInfoQueryListener() {
            @Override
            public void onDeviceInfoResult(DeviceInfoModel deviceInfoModel) {
                //设备状态，电量，固件版本等
                if (deviceInfoModel != null) {
                    Log.i("BluetoothListener", "设备信息：" + "deviceId:" + deviceInfoModel.getDeviceId() + ",btV:" +deviceInfoModel.getBtVersion() + ",McuV:" + deviceInfoModel.getMcuVersion() + ",ele:" + deviceInfoModel.getElectricity() + ",WifiV:" + deviceInfoModel.getWifiVersion() + ",GnssV:" + deviceInfoModel.getGnssVersion());
                }
            }

            @Override
            public void onElectricityResult(float ele) {
                bdsElectricity = "剩余电量" + ele + "%";
                bdsQuantityOfElectricity.setText("剩余电量" + ele + "%");
            }
        });
        // The status callback writes its log from queryBluetoothStatus rather than from the
        // argument, and discards the result of queryDeviceModel.
        bluetoothDeviceManager.setDeviceStatusUpdateListener(new OnDeviceStatusUpdateListener() {
            @Override
            public void onBluetoothStatusUpdate(int bluetoothStatus) {
                Log.i("BluetoothListener", "当前设备状态:" + ConfigUtil.getBluetoothStatus(bluetoothDeviceManager.queryBluetoothStatus()));
                bluetoothDeviceManager.queryDeviceModel();
                // On status 5, one SelfDialog is reused and given its title, message and a Yes
                // action that finishes the activity. It is shown only if not already visible, so
                // repeated disconnect events do not stack dialogs.
                if (bluetoothStatus == 5) {//Disconnected  蓝牙断开连接
                    //连接异常，跳转回页面
                    if (selfDialog == null)
                        selfDialog = new SelfDialog(mContext, true);
                    if (selfDialog != null) {
                        selfDialog.setTitle("当前连接已断开");
                        selfDialog.setMessage("请检查当前蓝牙状态、定位设备是否关机或距离过远");
                        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                finish();
                            }
                        });
                        // isFinishing is checked so that no dialog window is opened for an
                        // activity already closing.
                        if (!selfDialog.isShowing() && !isFinishing())
                            selfDialog.show();
                    }
                }
            }

            @Override
            public void onPlatformStatusUpdate(int platformStatus) {
                Log.i("BluetoothListener", "当前平台状态：" + ConfigUtil.getPlatformStatus(platformStatus));
                // Shows the platform state text from ConfigUtil in parentheses next to the device
                // info.
                bdsPlatformStatus.setText("(平台" + ConfigUtil.getPlatformStatus(platformStatus) + ")");
            }

            @Override
            public void onExceptionOccurred(int i, String s) {
                //蓝牙设备异常通知

            }
        });
        // Every fix is handled here. The first check drops fixes that arrive after the map view is
        // destroyed, before any view is touched.
        renreVanLocationClient.setLocationListener(new RenreVanLocationListener() {
            @Override
            public void onLocationChanged(RenreVanLocation renreVanLocation) {
                if (mapView != null && mapView.isDestroyed()) {
                    return;
                }
                mCurrentLocation = renreVanLocation;
                // The fix is still processed without a network; only a one-time toast is raised
                // until connectivity returns.
                if (!isNetworkConnected(mContext)) {//无网络连接
                    if (!netToast) {
                        netToast = true;
                        ToastUtil.show(mContext, "当前无网络连接，无法获取北斗高精度定位");
                    }
                } else {
                    netToast = false;
                }
                // Routing: flag 1 increments connectFailCount, shows the status panel with
                // reconnect and returns before any text field is updated. Flags 2, 4 and 5 show
                // the detail panel. Any other flag, such as 0 or 6, shows the weak-signal panel
                // but still updates the text fields below.
                int flag = renreVanLocation.getFlag();
                Log.i(TAG, "onLocationChanged flag:" + flag);
                if (flag == 1) {
                    //北斗服务异常
                    connectFailCount++;
                    setViewStatus("1");
                    return;
                } else {
                    connectFailCount = 0;
                    if (flag == 5 || flag == 4 || flag == 2) {

                        alreadyToast = false;
                        if (iv_xinhao != null) {
                            if (flag == 2) {
                                // Flag 2 gets icon_xinhaozhong; flags 4 and 5 get
                                // icon_xinhaoqiang.
                                iv_xinhao.setBackground(getResources().getDrawable(R.drawable.icon_xinhaozhong));
                            } else {
                                iv_xinhao.setBackground(getResources().getDrawable(R.drawable.icon_xinhaoqiang));
                            }
                            iv_xinhao.setVisibility(View.VISIBLE);
                        }
                        if (rl_loc_detail != null) rl_loc_detail.setVisibility(View.VISIBLE);
                        if (rl_no_loc != null) rl_no_loc.setVisibility(View.GONE);
                        if (rl_configure_2 != null) rl_configure_2.setVisibility(View.VISIBLE);
                        if (ll_loc_info != null) ll_loc_info.setVisibility(View.VISIBLE);
                        if (bdsCopy != null) bdsCopy.setVisibility(View.VISIBLE);
                        // The map marker moves only for flags 2, 4 and 5. locationLayerPlugin is
                        // non-null here because the style callback creates it before calling
                        // initLocation.
                        locationLayerPlugin.forceLocationUpdate(renreVanLocation);
                        if (ll_status != null) ll_status.setVisibility(View.GONE);
                        bdsDisconnect.setVisibility(View.VISIBLE);
                        bdsDisconnect_white.setVisibility(View.GONE);
                        resetConnect.setVisibility(View.GONE);
                    } else {
                        //信号弱
                        setViewStatus("0");
                    }
                }
                bdsFlag.setText("(" + getFlag(flag) + ")");
                // Longitude comes first, then latitude, each with six decimals. 116.40097959225
                // becomes "116.400980", and this string is what the copy button places on the
                // clipboard.
                String bdsDetailLocationStr = locToString(renreVanLocation.getLongitude()) + "，" + locToString(renreVanLocation.getLatitude());
                bdsDetailLocation.setText(bdsDetailLocationStr);
                String bdsDetailAltitudeStr = doubleToString(renreVanLocation.getAltitude());
                bdsDetailAltitude.setText(bdsDetailAltitudeStr + "米");
                // The speed from Location is in metres per second, so it is multiplied by 3.6 to
                // give kilometres per hour: 2.5 gives "9.00".
                String bdsDetailSpeedStr = doubleToString(renreVanLocation.getSpeed() * 3.6);
                bdsDetailSpeed.setText(bdsDetailSpeedStr + "公里/小时");
                // The heading is shown only above 1 m/s; slower fixes show "--度" instead.
                if (renreVanLocation.getSpeed() > 1f) {
                    String bdsDetailAngleStr = doubleToString(renreVanLocation.getBearing());
                    bdsDetailAngle.setText(bdsDetailAngleStr + "度");
                } else {
                    bdsDetailAngle.setText("--度");
                }
                // Only the first fix whose flag is neither 0 nor 1 recentres the camera. Later fixes
                // leave the user's panning alone. mRenreVan is set here because initLocation runs
                // from the style callback.
                if (isFirstLoc && flag != 0) {
                    isFirstLoc = false;
                    LatLng latLng = new LatLng();
                    latLng.setLongitude(renreVanLocation.getLongitude());
                    latLng.setLatitude(renreVanLocation.getLatitude());
                    mRenreVan.setCameraPosition(new CameraPosition.Builder().target(latLng).build());
                }

            }
        });

        // Runs after every listener is set, so no early fix or status event arrives without a
        // handler.
        setBdsConfig();
    }

    @Override
    public void onBackPressed() {
        Log.i("Activity", "BdsDetailActivity 中：onActivityResult: onBackPressed" + isConnect);
        finish();
        super.onBackPressed();
    }
    /**
     * Counts consecutive flag-1 fixes; any other flag resets it to zero.
     */
    int connectFailCount = 0;
    /**
     * Dispatches by view id: back, disconnect (both variants), copy, and settings or reconnect,
     * which both open the configuration screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.bdsDisconnect || v.getId() == R.id.bdsDisconnect_white) {//断开连接
            // A fresh dialog is built and configured on each click unless one is already showing.
            if (selfDialog == null || !selfDialog.isShowing()) {
                selfDialog = new SelfDialog(mContext);
                selfDialog.setTitle("提示");
                selfDialog.setMessage("是否断开当前定位仪连接");
                selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        selfDialog.dismiss();

                        isConnect = false;

                        // The manager may still be null if the style never loaded, so the shared
                        // instance is fetched here. After stopping, the device views are reset to
                        // placeholders, the buttons are hidden and the screen closes through
                        // onBackPressed.
                        if(bluetoothDeviceManager == null) {
                            bluetoothDeviceManager = BluetoothDeviceManager.getInstance(mContext);
                        }
                        if(bluetoothDeviceManager != null) {
                            bluetoothDeviceManager.stopLocation();//停止定位
                            bluetoothDeviceManager.selectDevice(3, "");
                        }

                        if (bdsDeviceStatus != null) bdsDeviceStatus.setText("-");
                        if (bdsPlatformStatus != null) bdsPlatformStatus.setText("未连接");
                        if (bdsQuantityOfElectricity != null) bdsQuantityOfElectricity.setText("剩余电量--");
                        ToastUtil.show(mContext, "设备已断开");

                        if(bdsDisconnect != null) bdsDisconnect.setVisibility(View.GONE);
                        if(bdsDisconnect_white != null) bdsDisconnect_white.setVisibility(View.GONE);
                        if(resetConnect != null) resetConnect.setVisibility(View.GONE);
                        onBackPressed();
                    }
                });
                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
            }
            // Shows the dialog built above, or leaves it alone if it is already visible.
            if (selfDialog != null && !selfDialog.isShowing() && !isFinishing())
                selfDialog.show();

        } else if (v.getId() == R.id.bdsCopy) {//复制tvlocation
            // Copies the text exactly as displayed, so the clipboard holds the
            // "longitude，latitude" string from the last fix.
            ClipData clipData = ClipData.newPlainText("Label", bdsDetailLocation.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.iv_setting || v.getId() == R.id.resetConnect) {//北斗配置
            // The "from" extra tells BdsConfigureActivity that it was opened from this screen.
            Intent serverIntent = new Intent(this, BdsConfigureActivity.class);
            serverIntent.putExtra("from", "detail");
            startActivity(serverIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Activity", "BdsDetailActivity 中：onActivityResult: oncreate");
        // The layout must be set before any findViewById call, and mapView.onCreate must receive
        // the saved state before the other lifecycle forwards reach it.
        setContentView(R.layout.activity_bds_detail);
        mContext = this;
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(RenreVan renreVan) {
                mRenreVan = renreVan;
                // Tilt gestures are turned off and the camera starts at the default target before
                // the style finishes loading.
                renreVan.getUiSettings().setTiltGesturesEnabled(false);
                renreVan.setCameraPosition(new CameraPosition.Builder().target(target).zoom(12).build());
                renreVan.setStyle("aegis://styles/aegis/Streets-App-v2",//输入样式
                        new Style.OnStyleLoaded() {
                            @Override
                            public void onStyleLoaded(Style style) {

                                // Created before initLocation because onLocationChanged calls
                                // forceLocationUpdate on it.
                                locationLayerPlugin = new LocationLayerPlugin(mapView, mRenreVan);
                                locationLayerPlugin.setLocationLayerVisibility(true);
                                initLocation();

                                if (bluetoothDeviceManager != null) {
                                    // Picks the label and icon from the device name. A name
                                    // starting "204" and containing "RT" gives 北斗智能手环, and one
                                    // starting "2050" gives 北斗双频定位仪. Any other name, including
                                    // "204" without "RT" or an empty one, keeps the
                                    // single-frequency default.
                                    DeviceModel deviceModel = bluetoothDeviceManager.queryDeviceModel();
                                    if (deviceModel != null) {
                                        bdsDeviceStatus.setText(deviceModel.getName());

                                        int deviceNameType = R.drawable.icon_danpindingweiyi;

                                        String deviceName = "北斗单频定位仪";
                                        // Cached for setViewStatus, which writes it back into
                                        // bdsDeviceStatus.
                                        bdsName = deviceModel.getName();
                                        if (!TextUtils.isEmpty(deviceModel.getName())) {
                                            if (deviceModel.getName().startsWith("204")) {
                                                if (deviceModel.getName().contains("RT")) {
                                                    deviceName = "北斗智能手环";
                                                    deviceNameType = R.drawable.icon_zhinengshouhuan;
                                                }

                                            } else if (deviceModel.getName().startsWith("2050")) {
                                                deviceName = "北斗双频定位仪";
                                                deviceNameType = R.drawable.icon_shuangpindingweiyi;

                                            }

                                        }

                                        if (bdsCardName != null) bdsCardName.setText(deviceName);
                                        if (iv_type != null) {
                                            iv_type.setBackground(getResources().getDrawable(deviceNameType));
                                        }

                                    }
                                    bluetoothDeviceManager.queryDeviceModel();
                                }

                            }
                        });
            }
        });
        initView();
    }

    /**
     * Clears the location and Bluetooth listeners so that no callback reaches views of a destroyed
     * activity, then releases the map and drops the dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(locationLayerPlugin != null){
            locationLayerPlugin.onDestory();
        }
        if (renreVanLocationClient != null) {
            renreVanLocationClient.setLocationListener(null);
            renreVanLocationClient.onDestroy();
        }
        if (bluetoothDeviceManager != null) {
            bluetoothDeviceManager.setDeviceSearchListener(null);
            bluetoothDeviceManager.setDeviceInfoQueryListener(null);
            bluetoothDeviceManager.setDeviceStatusUpdateListener(null);
        }
        mapView.onDestroy();
        if (selfDialog != null) {
            selfDialog.dismiss();
            selfDialog = null;
        }
    }

    /**
     * MapView needs each host lifecycle event forwarded to it; these overrides call the matching
     * mapView method right after the superclass.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * Formats with exactly two decimals and pads with zeros, so 9 gives "9.00" and 1.5 gives
     * "1.50".
     */
    public static String doubleToString(double num) {
        //使用0.00不足位补0
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * Labels the flags 1, 2, 4, 5 and 6; 0, 3 and any other value fall through to the default
     * "无效".
     */
    public static String getFlag(int flag) {
        String str = "无效";
        switch (flag) {
            case 1:
                str = "单点定位";
                break;
            case 2:
                str = "差分定位";
                break;
            case 4:
                str = "RTK固定解定位";
                break;
            case 5:
                str = "RTK浮点解定位";
                break;
            case 6:
                str = "推算定位";
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * Formats with exactly six decimals and pads with zeros, so 39.9 gives "39.900000".
     */
    public static String locToString(double num) {
        //保留六位小数，不足位补0
        return new DecimalFormat("0.000000").format(num);
    }

}
