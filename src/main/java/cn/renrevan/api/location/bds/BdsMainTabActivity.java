/*
 * Decides on creation whether to skip straight to the device detail screen or to show a three-tab
 * device picker. If the Bluetooth manager reports status 2, 3 or 4 and a named device model, it
 * opens BdsDetailActivity with that name and finishes. Otherwise it registers search and status
 * listeners that pass each event to the fragment of the visible tab, builds the scan, nearby and
 * history fragments, shows the nearby one and builds the matching tab bar. Tab changes swap
 * fragments and move the routing index. onDestroy dismisses dialogs and clears only the listeners
 * this screen still owns.
 */
package cn.renrevan.api.location.bds;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.renrevan.api.location.zxing.CaptureFragment;
import cn.renrevan.api.mapsdk.R;
import cn.renrevan.commons.utils.SharedPreferencesUtil;

import com.obrinor.protocols.bluetooth.BluetoothDeviceManager;
import com.obrinor.protocols.bluetooth.listener.OnDeviceSearchListener;
import com.obrinor.protocols.bluetooth.listener.OnDeviceStatusUpdateListener;
import com.obrinor.protocols.bluetooth.model.DeviceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 北斗设备的列表
 **/
public class BdsMainTabActivity extends FragmentActivity implements CustomTabView.OnTabCheckListener {
    public static final String TAG = "BdsMainTabActivity";
    /**
     * The fragment shown in home_container; onTabItemSelected hides it before showing the next
     * one, so it must point at an added fragment before the first tab switch.
     */
    private Fragment mContent;
    private SelfDialog selfDialog;
    /**
     * Fixed order: 0 scan (CaptureFragment), 1 nearby (FindDevFragment), 2 history
     * (HistoryDevFragment); the casts in the listeners and in onTabItemSelected depend on this
     * order.
     */
    private Fragment[] mFragmensts;
    private CustomTabView mCustomTabView;
    /**
     * Set only on the device-list path of onCreate, so onDestroy treats a non-null value as proof
     * that this screen registered listeners.
     */
    private Context mContext;
    /**
     * Index of the visible tab; every search and status callback goes to the fragment at this
     * index, and any value outside 0 to 2 drops the event.
     */
    private int currentFragmentPosition;
    private AlertDialog mAlertDialog;
    private ArrayList<String> mPermissionList = new ArrayList<>();

    private BluetoothDeviceManager bluetoothDeviceManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Both listener references are kept so onDestroy can check by identity that the manager still
     * holds this screen's listeners before clearing them.
     */
    private OnDeviceSearchListener deviceSearchListener;
    private OnDeviceStatusUpdateListener deviceStatusUpdateListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Activity", "BdsMainTabActivity 中：onActivityResult: requestCode == " + requestCode +
                ",resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10031 closes this screen; any other result is passed on to each non-null
        // fragment the support fragment manager holds.
        if (resultCode == 10031) {
            finish();
        } else {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList == null) {
                return;
            }
            for (Fragment fragemnt : fragmentList) {
                if (fragemnt != null) {
                    fragemnt.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("Activity", "BdsMainTabActivity 中：onActivityResult: oncreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_tab_ac_layout);

        int bdsdeviceFlag = 0;
        String deviceName = "";
        bluetoothDeviceManager = BluetoothDeviceManager.getInstance(this);
        // A device counts as already present when the status is 2, 3 or 4 and the manager reports
        // a model with a non-empty name; the status is queried again for each comparison.
        if (bluetoothDeviceManager != null && (bluetoothDeviceManager.queryBluetoothStatus() == 2 || bluetoothDeviceManager.queryBluetoothStatus() ==  3
                || bluetoothDeviceManager.queryBluetoothStatus() ==  4)) {
            DeviceModel deviceModel = bluetoothDeviceManager.queryDeviceModel();
            if (deviceModel != null && !TextUtils.isEmpty(deviceModel.getName())) {
                deviceName = deviceModel.getName();
                bdsdeviceFlag = 1;
            }
        }
        // With a known device the list is skipped: the detail screen opens with the name under key
        // "name" and this screen finishes, leaving mContext null and no listeners registered here.
        if (bdsdeviceFlag != 0) {
            Intent Intent = new Intent(BdsMainTabActivity.this, BdsDetailActivity.class);
            Intent.putExtra("name", deviceName);
            startActivityForResult(Intent, 10030);
            finish();
        } else {
            mContext = BdsMainTabActivity.this;

            if (bluetoothDeviceManager != null) {
                // On the list path auto-connect is switched off before the listeners are
                // installed.
                bluetoothDeviceManager.configAutoConnect(false);
                // Each search callback reaches only the visible tab's fragment, picked by
                // currentFragmentPosition and cast by its fixed index; for example after the
                // history tab is chosen, position 2 sends onDeviceFound to HistoryDevFragment and
                // the other two get nothing. mFragmensts is filled in later in this method.
                bluetoothDeviceManager.setDeviceSearchListener(deviceSearchListener = new OnDeviceSearchListener() {
                    @Override
                    public void onDeviceFound(DeviceModel deviceModel) {
                        Log.d(TAG, "blue postion onDeviceFound=" + currentFragmentPosition);
                        if (currentFragmentPosition == 0) {
                            ((CaptureFragment) mFragmensts[0]).onDeviceFound(deviceModel);
                        } else if (currentFragmentPosition == 1) {
                            ((FindDevFragment) mFragmensts[1]).onDeviceFound(deviceModel);
                        } else if (currentFragmentPosition == 2) {
                            ((HistoryDevFragment) mFragmensts[2]).onDeviceFound(deviceModel);
                        }
                    }

                    @Override
                    public void onSearchCancelled() {
                        Log.d(TAG, "blue postion onSearchCancelled=" + currentFragmentPosition);
                        if (currentFragmentPosition == 0) {
                            ((CaptureFragment) mFragmensts[0]).onSearchCancelled();
                        } else if (currentFragmentPosition == 1) {
                            ((FindDevFragment) mFragmensts[1]).onSearchCancelled();
                        } else if (currentFragmentPosition == 2) {
                            ((HistoryDevFragment) mFragmensts[2]).onSearchCancelled();
                        }
                    }

                    @Override
                    public void onSearchResult(List<DeviceModel> list, String s) {
                        Log.d(TAG, "blue postion onSearchResult=" + currentFragmentPosition);
                        if (currentFragmentPosition == 0) {
                            ((CaptureFragment) mFragmensts[0]).onSearchResult(list, s);
                        } else if (currentFragmentPosition == 1) {
                            ((FindDevFragment) mFragmensts[1]).onSearchResult(list, s);
                        } else if (currentFragmentPosition == 2) {
                            ((HistoryDevFragment) mFragmensts[2]).onSearchResult(list, s);
                        }

                    }

                    @Override
                    public void onSearchStarted() {
                        Log.d(TAG, "blue postion onSearchStarted=" + currentFragmentPosition);
                        if (currentFragmentPosition == 0) {
                            ((CaptureFragment) mFragmensts[0]).onSearchStarted();
                        } else if (currentFragmentPosition == 1) {
                            ((FindDevFragment) mFragmensts[1]).onSearchStarted();
                        } else if (currentFragmentPosition == 2) {
                            ((HistoryDevFragment) mFragmensts[2]).onSearchStarted();
                        }

                    }

                    @Override
                    public void onSearchStopped() {
                        Log.d(TAG, "blue postion onSearchStopped=" + currentFragmentPosition);
                        if (currentFragmentPosition == 0) {
                            ((CaptureFragment) mFragmensts[0]).onSearchStopped();
                        } else if (currentFragmentPosition == 1) {
                            ((FindDevFragment) mFragmensts[1]).onSearchStopped();
                        } else if (currentFragmentPosition == 2) {
                            ((HistoryDevFragment) mFragmensts[2]).onSearchStopped();
                        }
                    }
                });

                // Bluetooth status, exception and platform status events follow the same routing
                // by currentFragmentPosition.
                bluetoothDeviceManager.setDeviceStatusUpdateListener(deviceStatusUpdateListener = new OnDeviceStatusUpdateListener() {
                    @Override
                    public void onBluetoothStatusUpdate(int status) {
                        if (currentFragmentPosition == 0) {
                            ((CaptureFragment) mFragmensts[0]).onBluetoothStatusUpdate(status);
                        } else if (currentFragmentPosition == 1) {
                            ((FindDevFragment) mFragmensts[1]).onBluetoothStatusUpdate(status);
                        } else if (currentFragmentPosition == 2) {
                            ((HistoryDevFragment) mFragmensts[2]).onBluetoothStatusUpdate(status);
                        }
                    }

                    @Override
                    public void onExceptionOccurred(int expCode, String expString) {
                        if (currentFragmentPosition == 0) {
                            ((CaptureFragment) mFragmensts[0]).onExceptionOccurred(expCode, expString);
                        } else if (currentFragmentPosition == 1) {
                            ((FindDevFragment) mFragmensts[1]).onExceptionOccurred(expCode, expString);
                        } else if (currentFragmentPosition == 2) {
                            ((HistoryDevFragment) mFragmensts[2]).onExceptionOccurred(expCode, expString);
                        }
                    }

                    @Override
                    public void onPlatformStatusUpdate(int status) {
                        if (currentFragmentPosition == 0) {
                            ((CaptureFragment) mFragmensts[0]).onPlatformStatusUpdate(status);
                        } else if (currentFragmentPosition == 1) {
                            ((FindDevFragment) mFragmensts[1]).onPlatformStatusUpdate(status);
                        } else if (currentFragmentPosition == 2) {
                            ((HistoryDevFragment) mFragmensts[2]).onPlatformStatusUpdate(status);
                        }
                    }
                });
            } else {
                Log.d("BdsMainTabActivity", "iBluetoothDeviceLocationProvider is null ");
            }

            // On recreation the fragment manager has already restored the previous fragments; they
            // are removed in one transaction so only the fresh instances from getFragments end up
            // in home_container rather than old and new views stacked together.
            if (savedInstanceState != null) {
                FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
                for (Fragment restored : getSupportFragmentManager().getFragments()) {
                    removal.remove(restored);
                }
                removal.commit();
            }
            mFragmensts = getFragments();
            // Position 1, nearby devices, is shown first, matching the tab that initView checks
            // with setCurrentItem(1).
            currentFragmentPosition = 1;
            setDefaultFragment(mFragmensts[1]);
            SharedPreferencesUtil.init(this);
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still held are dismissed and dropped so they do not outlive the window.
        if (null != selfDialog) {
            selfDialog.dismiss();
            selfDialog = null;
        }
        if (null != mAlertDialog) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        // Only this screen's own listeners are cleared: the detail screen it opens may already
        // have registered its own before this one is destroyed.
        if (mContext != null && bluetoothDeviceManager != null) {
            if (bluetoothDeviceManager.mScheduler.deviceSearchListener == deviceSearchListener)
                bluetoothDeviceManager.setDeviceSearchListener(null);
            if (bluetoothDeviceManager.mScheduler.statusUpdateListener == deviceStatusUpdateListener)
                bluetoothDeviceManager.setDeviceStatusUpdateListener(null);
        }
    }

    public void onFinish() {
        finish();
    }

    /**
     * Lets callers switch tabs; does nothing when the tab bar was never built, as on the redirect
     * path.
     */
    public void onItemSelected(int index) {
        if (mCustomTabView != null)
            mCustomTabView.setCurrentItem(index);
    }

    /**
     * Adds the three tabs in the same order as mFragmensts, so a tab index equals a fragment
     * index; this activity is the check listener and tab 1 starts checked.
     */
    private void initView() {
        mCustomTabView = (CustomTabView) findViewById(R.id.custom_tab_container);
        CustomTabView.Tab tab_scan = new CustomTabView.Tab();
        tab_scan.setText("扫码添加")
                .setColor(getResources().getColor(android.R.color.black))
                .setCheckedColor(getResources().getColor(R.color.aegis_bddwy_blue))
                .setNormalIcon(R.drawable.icon_tianjia)
                .setPressedIcon(R.drawable.icon_tianjia_selected);
        mCustomTabView.addTab(tab_scan);

        CustomTabView.Tab tab_find = new CustomTabView.Tab();
        tab_find.setText("附近设备")
                .setColor(getResources().getColor(android.R.color.black))
                .setCheckedColor(getResources().getColor(R.color.aegis_bddwy_blue))
                .setNormalIcon(R.drawable.icon_fujinshebei)
                .setPressedIcon(R.drawable.icon_fujinshebei_selected);
        mCustomTabView.addTab(tab_find);

        CustomTabView.Tab tab_history = new CustomTabView.Tab();
        tab_history.setText("历史设备")
                .setColor(getResources().getColor(android.R.color.black))
                .setCheckedColor(getResources().getColor(R.color.aegis_bddwy_blue))
                .setNormalIcon(R.drawable.icon_lishishebei)
                .setPressedIcon(R.drawable.icon_lishishebei_selected);
        mCustomTabView.addTab(tab_history);
        mCustomTabView.setOnTabCheckListener(this);
        mCustomTabView.setCurrentItem(1);
    }

    /**
     * Moves currentFragmentPosition first so callbacks go to the new tab, refreshes the scan or
     * nearby fragment (history is not refreshed), then hides the current fragment and adds the
     * target the first time or shows it later. Example: starting on 1, choosing 0 hides
     * FindDevFragment and adds CaptureFragment; choosing 1 again hides CaptureFragment and shows
     * the already added FindDevFragment. Choosing the tab already shown commits nothing.
     */
    private void onTabItemSelected(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment to = null;
        currentFragmentPosition = index;
        switch (index) {
            case 0:
                to = mFragmensts[0];
                ((CaptureFragment) to).refresh();
                break;
            case 1:
                to = mFragmensts[1];
                ((FindDevFragment) to).refresh();
                break;
            case 2:
                to = mFragmensts[2];
                break;
            default:
                break;
        }

        if (to != null && mContent != to) {
            if (!to.isAdded()) {
                transaction.hide(mContent).add(R.id.home_container,
                        to).commit();
            } else {
                transaction.hide(mContent).show(to).commit();
            }
            mContent = to;
        }
    }

    /**
     * Only the first fragment is added here; the other two are added on first selection by
     * onTabItemSelected.
     */
    private void setDefaultFragment(Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.home_container, to).commit();
        mContent = to;
    }

    /**
     * Builds three new fragments that share this screen's bluetoothDeviceManager, in the index
     * order the rest of the class relies on.
     */
    public Fragment[] getFragments() {
        Fragment[] mFragmensts = new Fragment[]{
                new CaptureFragment(bluetoothDeviceManager),
                new FindDevFragment("find", bluetoothDeviceManager),
                new HistoryDevFragment("history", bluetoothDeviceManager)
        };
        return mFragmensts;
    }

    @Override
    public void onTabSelected(View v, int index) {
        onTabItemSelected(index);
    }
}
