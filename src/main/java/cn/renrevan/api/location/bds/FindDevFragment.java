/*
 * Runs a Bluetooth device search screen: it checks and requests permissions, asks the
 * BluetoothDeviceManager to search, and shows a wave animation together with one of three panels
 * (searching, found, failed) that a 15 s timeout settles. Results arrive through public callback
 * methods such as onDeviceFound, which must be called from outside. Those methods collect devices,
 * de-duplicated by address, into deviceList, which FindDevAdapter renders. Tapping an item starts
 * a polling runnable that checks the connection status about 3 s later. A connected callback
 * stores the device in a persisted history list and opens BdsDetailActivity. onCreateView must run
 * before initData or any callback, because they all use its views and the adapter.
 */
package cn.renrevan.api.location.bds;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.renrevan.api.location.device.PlatformStatus;
import cn.renrevan.api.location.zxing.util.BrandsUtils;
import cn.renrevan.api.mapsdk.R;
import cn.renrevan.api.utils.ToastUtil;
import cn.renrevan.commons.utils.SharedPreferencesUtil;

import com.obrinor.protocols.bluetooth.BluetoothDeviceManager;
import com.obrinor.protocols.bluetooth.model.DeviceModel;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindDevFragment extends Fragment {
    private static final String TAG = FindDevFragment.class.getSimpleName();
    private String mFrom;
    private FindDevAdapter deviceAdapter;
    /**
     * The adapter holds this same list object, so it is cleared in place and never replaced.
     */
    private ArrayList<BluetoothInfo> deviceList = new ArrayList<BluetoothInfo>();
    private RecyclerView rvBluetooth;
    private int mDeviceStatus = 0;
    private PlatformStatus mPlatformStatus = PlatformStatus.None;
    /**
     * Keyed by address for de-duplication in onDeviceFound. Only onSearchStarted clears it;
     * initData clears deviceList but leaves this map as it is.
     */
    private Map<String, BluetoothInfo> deviceListMap = new HashMap<String, BluetoothInfo>();
    /**
     * History of connected devices, persisted under the key "listBean". It is reloaded in
     * onCreateView and refresh, and rewritten in connected.
     */
    private ArrayList<BluetoothInfo> listBean=new ArrayList<>();
    private View rootView;
    private static final int CODE_REQUEST_CAMERA_PERMISSIONS = 1;
    private static final int BLUETOOTH_PERMISSION_REQUEST_CODE = 111;
    private boolean hasPermission = true;
    private ArrayList<String> mPermissionList = new ArrayList<>();
    private BluetoothDeviceManager bluetoothDeviceManager = null;
    private TextView tvRefresh,otherDev;
    private int count = 0;
    /**
     * True from a tap until either connected arrives or the polling runnable finishes. The
     * runnable reports a failure only while this is still true.
     */
    private boolean waiting = false;
    private RelativeLayout rlOther;
    private RelativeLayout rlSearching,searched,searchFailed;
    private WaveView mWaveView;
    /**
     * Index into deviceList of the tapped item, or -1. It is reset whenever the list is cleared,
     * so the runnable never indexes an entry from an earlier search.
     */
    private int mPosition=-1;
    /**
     * Kept so that each new post can first cancel the pending one.
     */
    private Runnable searchTimeout;
    public FindDevFragment() {
    }

    /**
     * The from argument is not stored; mFrom is read only from the arguments in onCreate. The
     * no-argument constructor leaves the manager null.
     */
    public FindDevFragment(String from, BluetoothDeviceManager bluetoothDeviceManager) {
        this.bluetoothDeviceManager = bluetoothDeviceManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!= null){
            mFrom = getArguments().getString("from");
        }

    }

    @SuppressLint("WrongViewCast")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is reused across view recreation. It is detached from its old parent
        // first, because a View can have only one parent and adding it again would throw
        // IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.find_dev_fragment_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ImageView ivLeft = rootView.findViewById(R.id.iv_left);
        rvBluetooth = rootView.findViewById(R.id.rv_bluetooth);
        tvRefresh = rootView.findViewById(R.id.tv_refresh);
        otherDev = rootView.findViewById(R.id.other_dev);
        TextView btnSearchAgain = rootView.findViewById(R.id.btn_search_again);
        rlOther = rootView.findViewById(R.id.rl_other);
        rlSearching = rootView.findViewById(R.id.searching);
        searched = rootView.findViewById(R.id.searched);
        searchFailed = rootView.findViewById(R.id.search_failed);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BdsMainTabActivity activity = (BdsMainTabActivity) getActivity();
                if (activity != null) {
                    activity.onFinish();
                }
            }
        });
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        btnSearchAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
        mWaveView = rootView.findViewById(R.id.wave_view);
        mWaveView.setDuration(7000);
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setColor(R.color.red);
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
        rlOther.setVisibility(View.GONE);
        listBean = SharedPreferencesUtil.getList("listBean",BluetoothInfo.class);
        // When permissions are already granted, this calls initData, which starts a search and
        // posts a timeout. The code below then restarts the animation and status, and
        // removeCallbacks drops that first timeout, so only one stays pending.
        checkPermission();
        // Issues a second permission request with code 1001; onRequestPermissionsResult only logs
        // that code.
        initPermission();
        mWaveView.start();
        setSearchStatus(0);
        // Ends the search animation after 15 s and shows the failed state if nothing was found,
        // otherwise the found state. initData posts the same timeout for each new search, and each
        // post drops the one still pending.
        mWaveView.removeCallbacks(searchTimeout);
        mWaveView.postDelayed(searchTimeout = new Runnable() {
            @Override
            public void run() {
                mWaveView.stop();
                if (deviceList.isEmpty()) {
                    setSearchStatus(2);
                } else {
                    setSearchStatus(1);
                }

            }
        }, 15000);
        return rootView;
    }

    /**
     * From API 31 on, five permissions are checked instead of the two location ones. At the first
     * missing one, the whole array is requested with code 111 and the loop stops. The request goes
     * through the activity, so this fragment's onRequestPermissionsResult sees the answer only if
     * the activity forwards it.
     */
    private void checkPermission() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        hasPermission = true;
        for (String permission : permissions) {
            // With no activity nothing is checked, hasPermission stays true, and initData then
            // returns early by itself.
            if (getActivity() != null) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限，申请权限
                    ActivityCompat.requestPermissions(getActivity(), permissions, BLUETOOTH_PERMISSION_REQUEST_CODE);
                    hasPermission = false;
                    break;
                }
            }
        }
        if (hasPermission) {
            initData();
        } else {
            requestBluetoothPermissions();
        }
    }

    /**
     * Starts one search cycle: it empties the list in place, clears the selection, rebinds the
     * adapter, and asks the manager to search with the argument 3 as given. It then restarts the
     * wave, the searching panel and the 15 s timeout.
     */
    private void initData() {
        if(getActivity()==null){
            return;
        }
        if (deviceList != null) {
            deviceList.clear();
        }
        mPosition = -1;
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
        preDeviceAdapter();
        if (bluetoothDeviceManager!= null) {
            bluetoothDeviceManager.searchDevice(3);
        }
        Log.d(TAG, "search_device() ");
        mWaveView.start();
        setSearchStatus(0);
        mWaveView.removeCallbacks(searchTimeout);
        mWaveView.postDelayed(searchTimeout = new Runnable() {
            @Override
            public void run() {
                mWaveView.stop();
                if (deviceList.isEmpty()) {
                    setSearchStatus(2);
                } else {
                    setSearchStatus(1);
                }
            }
        }, 15000);

    }

    /**
     * On API 31 and above it requests only the three Bluetooth permissions, and below that only
     * the two location ones. The list is appended to on each call and never cleared.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            mPermissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            mPermissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (mPermissionList.size() > 0 && getActivity() != null) {
            ActivityCompat.requestPermissions(getActivity(), mPermissionList.toArray(new String[mPermissionList.size()]), 1001);
        }
    }

    /**
     * The adapter is created once around deviceList. The layout manager, the adapter binding and
     * the callback are set again on every call, so the latest callback always replaces the earlier
     * one.
     */
    private void preDeviceAdapter() {
        if (deviceAdapter == null) {
            deviceAdapter = new FindDevAdapter(deviceList, getActivity());
        }
        rvBluetooth.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBluetooth.setAdapter(deviceAdapter);
        deviceAdapter.callbackInterface = new FindDevAdapter.CallbackInterface() {
            @Override
            public void callbackMethod(int position) {
                // Starts the polling runnable. The first run comes after 100 ms and then one every
                // 1000 ms. Trace: at 0.1 s recLen goes 0→1, at 1.1 s 1→2, at 2.1 s 2→3, and at 3.1
                // s recLen > 2, so the status is checked about 3.1 s after the tap.
                recLen = 0;
                waiting = true;
                mPosition = position;
                handler.postDelayed(runnable, 100);
            }

            @Override
            public void connected(BluetoothInfo bluetoothInfo) {
                Log.d("blue123", "finddev connected=" + listBean);
                if (bluetoothInfo != null && !TextUtils.isEmpty(bluetoothInfo.getName())) {
                    waiting = false;
                    if (listBean != null && listBean.size() > 0) {
                        for (BluetoothInfo bean : listBean) {
                            if (bean != null && bean.getName().equals(bluetoothInfo.getName())) {
                                listBean.remove(bean);
                                // Leaving the for-each right after remove avoids a
                                // ConcurrentModificationException from continuing to iterate the
                                // changed list.
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(bluetoothInfo.getName())) {
                        BluetoothInfo bean = new BluetoothInfo(bluetoothInfo.getName(),
                                bluetoothInfo.getAddress(), System.currentTimeMillis());
                        listBean.add(bean);
                        SharedPreferencesUtil.saveList("listBean", listBean);
                    }
                    BdsMainTabActivity activity = (BdsMainTabActivity) getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, BdsDetailActivity.class);
                        intent.putExtra("name", bluetoothInfo.getName());
                        startActivityForResult(intent, 1030);
                        // The hosting activity is finished right after the detail activity is
                        // launched.
                        activity.finish();
                    } else {
                        Log.i(TAG, "activity 为空了啊");
                    }
                }

            }
        };
    }

    /**
     * Does not request anything itself. On API 31+ it shows a toast only when scan or connect is
     * missing and the system says a rationale should be shown for scan.
     */
    public void requestBluetoothPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            boolean pairShouldShowRequest = (getActivity()!=null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;
            boolean shouldShowRequest = pairShouldShowRequest && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.BLUETOOTH_SCAN);
            if (shouldShowRequest) {
                ToastUtil.show(getContext(), "无蓝牙权限会影响搜索功能，请授予蓝牙相关权限");
                Log.d(TAG, "无蓝牙权限会影响搜索功能，请授予蓝牙相关权限");
            }
        }
    }

    /**
     * Ignores grantResults and re-checks each returned permission live. If any is still missing,
     * checkPermission runs again and may issue a new request; otherwise the search starts.
     */
    public void requestCameraPermissionResult(String[] permissions, int[] grantResults) {
        Log.d(TAG, " requestCameraPermissionResult， count=" + count);
        boolean allGranted = true;
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), per)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (!allGranted) {
            checkPermission();
        } else {
            initData();
        }
    }

    /**
     * Only logs the result count; devices reach the list through onDeviceFound.
     */
    public void onSearchResult(final List<DeviceModel> devices, final String s) {
        Log.d(TAG, "onSearchResult() list=" + devices.size() + " ,s=" + s);
    }


    /**
     * Resets the list, the selection and the address map together. It does not notify the adapter.
     */
    public void onSearchStarted() {
        deviceList.clear();
        mPosition = -1;
        deviceListMap.clear();
    }

    /**
     * A second report with an address already in deviceListMap is ignored, so two reports for one
     * address give a single row. Needs deviceAdapter, which exists only after initData has run.
     */
    public void onDeviceFound(final DeviceModel model) {
        Log.d(TAG, " onDeviceFound() name=" + model.getName());
        if (deviceListMap.containsKey(model.getAddress())) {
            return;
        }
        BluetoothInfo bean = new BluetoothInfo(model.getName(),
                model.getAddress(), System.currentTimeMillis());
        deviceList.add(bean);
        deviceListMap.put(bean.getAddress(), bean);
        deviceAdapter.notifyDataSetChanged();
        // The list is non-empty right after an add, so rlOther becomes visible.
        if (deviceList.isEmpty()) {
            rlOther.setVisibility(View.GONE);
        } else {
            rlOther.setVisibility(View.VISIBLE);
        }
    }

    public void onExceptionOccurred(final int code, final String message) {

    }

    /**
     * Only redraws the list, so each row re-reads its state.
     */
    public void onBluetoothStatusUpdate(int status) {
        if(deviceAdapter!=null){
            deviceAdapter.notifyDataSetChanged();
        }
    }

    public void onSearchStopped() {

    }

    public void onSearchCancelled() {

    }

    public void onPlatformStatusUpdate(int Status) {

    }

    /**
     * Only code 111 is acted on. Every other code, including 1001 from initPermission, is just
     * logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, " onRequestPermissionsResult requestCode：" + requestCode + "，grantResults：" + grantResults);
        switch (requestCode) {
            case BLUETOOTH_PERMISSION_REQUEST_CODE:
                requestCameraPermissionResult(permissions, grantResults);
                break;
            default:
                Log.d(TAG, " onRequestPermissionsResult grantResults" + grantResults.length);
                break;
        }
    }

    /**
     * 0 means searching, 1 means found, and any other value means failed. otherDev is hidden in
     * state 1 and nothing here shows it again.
     */
    private void setSearchStatus(int type) {
        if (type == 0) {
            tvRefresh.setVisibility(View.GONE);
            rlSearching.setVisibility(View.VISIBLE);
            searched.setVisibility(View.GONE);
            searchFailed.setVisibility(View.GONE);
        } else if (type == 1) {
            tvRefresh.setVisibility(View.VISIBLE);
            rlSearching.setVisibility(View.GONE);
            searched.setVisibility(View.VISIBLE);
            searchFailed.setVisibility(View.GONE);
            otherDev.setVisibility(View.GONE);
        } else {
            tvRefresh.setVisibility(View.GONE);
            rlSearching.setVisibility(View.GONE);
            searched.setVisibility(View.GONE);
            searchFailed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When BrandsUtils reports the OS value "sys_miui", the vendor permission editor is opened if
     * an activity resolves that intent. Otherwise the standard app-details settings screen for
     * this package opens, with request code 1 in both cases.
     */
    public static void settingPermissionActivity(Activity activity) {
        String os= BrandsUtils.getSystemInfo().getOs();
        if(TextUtils.equals(os,"sys_miui")){
            Intent intent=new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname",activity.getPackageName());
            if(activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size()>0){
                activity.startActivityForResult(intent,1);
                return;
            }
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent,1);
    }

    /**
     * new Handler() binds to the Looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler();
    int recLen = 0;
    /**
     * Polling step started from callbackMethod. It reschedules itself each second until recLen
     * passes 2, then checks the manager's status once.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (recLen > 2) {
                int status = bluetoothDeviceManager.queryBluetoothStatus();
                if (getActivity() != null && waiting) {
                    // Only the status values 6 and 0 are treated as a failed connection; any other
                    // value ends polling silently.
                    if (status == 6 || status == 0) {
                        ToastUtil.show(getActivity(), "连接失败，请检查定位仪");
                        Log.i("TATATA", "历史设备，连接失败。。。。");
                        if(mPosition!=-1){
                            // Marks the tapped row with status "fail" and redraws so the adapter
                            // can show it.
                            deviceList.get(mPosition).setStatus("fail");
                            if(deviceAdapter!=null){
                                deviceAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Resets the counter and the wait flag so the next tap starts a fresh 3 s cycle.
                recLen = 0;
                waiting = false;
                return;
            }
            recLen++;
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history each time the screen returns to the foreground, for example after
        // the detail screen.
        refresh();
    }

    /**
     * Re-reads the persisted history and redraws the list; deviceList itself is left unchanged.
     */
    public void refresh(){
        listBean = SharedPreferencesUtil.getList("listBean", BluetoothInfo.class);
        Log.d("blue123", "finddev refresh=" + listBean);
        if(deviceAdapter!=null){
            deviceAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
