/*
 * Shows the Bluetooth devices saved in shared preferences under "listBean", reconnects to one when
 * its row is tapped, and can wipe the whole history. onResume calls initData, which through
 * refreshNowData copies the stored list into connectedDeviceList (the list the adapter draws) and
 * switches the empty-state views. A row tap arms waiting and starts runnable, which checks the
 * manager's status about three seconds later. The adapter's connected callback clears waiting,
 * moves the device to the end of the stored list with a new timestamp and opens BdsDetailActivity.
 * bluetoothDeviceManager must be set through the two-argument constructor before onDeviceFound or
 * runnable's check runs.
 */
package cn.renrevan.api.location.bds;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.renrevan.api.location.device.PlatformStatus;
import cn.renrevan.api.mapsdk.R;
import cn.renrevan.api.utils.ToastUtil;
import cn.renrevan.commons.utils.SharedPreferencesUtil;

import com.obrinor.protocols.bluetooth.BluetoothDeviceManager;
import com.obrinor.protocols.bluetooth.model.DeviceModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryDevFragment extends Fragment {
    private static final String TAG = HistoryDevFragment.class.getSimpleName();

    /**
     * Set only by the two-argument constructor; the no-argument one leaves it null, and both
     * onDeviceFound and runnable's status check call methods on it.
     */
    private BluetoothDeviceManager bluetoothDeviceManager;


    /**
     * 已配对设备
     **/
    private ArrayList<BluetoothInfo> connectedDeviceList = new ArrayList<>();

    private HistoryDevAdapter connectedDeviceAdapter;

    private boolean isSearching = false;

    /**
     * Last code returned by queryBluetoothStatus in onDeviceFound, also passed to
     * ConfigUtil.getBluetoothStatus for the log line.
     */
    private int mDeviceStatus = 0;
    private PlatformStatus mPlatformStatus = PlatformStatus.None;

    /**
     * In-memory copy of the persisted history: refreshNowData replaces it with what
     * SharedPreferencesUtil returns, and connected() and the delete-all handler write it back with
     * saveList. Its elements are the same objects that refreshNowData puts into
     * connectedDeviceList.
     */
    private ArrayList<BluetoothInfo> listBean = new ArrayList<>();

    private boolean isHandConnect = false;
    private String mFrom;
    private SelfDialog selfDialog;
    private View rootView;
    private LinearLayout llConnected;
    private LinearLayout llLoading;
    private RecyclerView rvConnectedDev;
    private TextView tv_no_data;
    private TextView tv_delete_all;

    private String selectId = "";

    /**
     * Only redraws the rows with notifyDataSetChanged; the list contents stay as they are.
     */
    public void onBluetoothStatusUpdate(int statusCode) {
        Log.d("TATATA", "11onBluetoothStatusUpdate:" + statusCode);
        if (connectedDeviceAdapter != null)
            connectedDeviceAdapter.notifyDataSetChanged();
    }

    public void onPlatformStatusUpdate(int statusCode) {
        Log.d("TATATA", "11onPlatformStatusUpdate:" + statusCode);
    }

    public void onExceptionOccurred(int exceptionCode, String exceptionMessage) {
        Log.d("TATATA", "11onExceptionOccurred:" + exceptionCode + "," + exceptionMessage);
    }

    public void onSearchStarted() {

    }

    public void onSearchCancelled() {

    }

    public void onSearchStopped() {

    }

    public void onSearchResult(List<DeviceModel> list, String s) {
        Log.d(TAG, "onSearchResult() list=" + list.size() + " ,s=" + s);
    }

    /**
     * Queries the manager's status instead of using the found model; only when the code is 2 does
     * it read the current device model and redraw the list, and the status is logged either way.
     */
    public void onDeviceFound(DeviceModel deviceModel) {
        Log.d(TAG, "onDeviceReady() deviceStatus=" + deviceModel.getName());
        mDeviceStatus = bluetoothDeviceManager.queryBluetoothStatus();
        if (mDeviceStatus == 2) {
            DeviceModel deviceModel2 = bluetoothDeviceManager.queryDeviceModel();
            Log.d(TAG, "cur   name=" + deviceModel2.getName() + " , address=" + deviceModel2.getAddress());
            refresh();
        }

        Log.d(TAG, "蓝牙连接状态：" + ConfigUtil.getBluetoothStatus(mDeviceStatus));
    }

    public HistoryDevFragment() {
    }

    /**
     * Only the manager is kept; mFrom is read from the "from" fragment argument in onCreate.
     */
    public HistoryDevFragment(String from, BluetoothDeviceManager bluetoothDeviceManager) {
        this.bluetoothDeviceManager = bluetoothDeviceManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFrom = getArguments().getString("from");
        }

    }

    @SuppressLint("WrongViewCast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view recreation, so the layout is inflated once and later calls reuse
        // it with its current widget state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.history_dev_fragment_layout, null);
        }
        //缓存的rootview需要判断是否已经被加过parent,如果有则从parent中移除,然后再添加
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Widgets are looked up and listeners set again on every call, always against the cached
        // rootView's children.
        ImageView ivLeft = rootView.findViewById(R.id.iv_left);
        tv_no_data = rootView.findViewById(R.id.tv_no_data);
        tv_delete_all = rootView.findViewById(R.id.tv_delete_all);
        rvConnectedDev = rootView.findViewById(R.id.rv_connected_dev);
        llConnected = rootView.findViewById(R.id.ll_connected);
        llLoading = rootView.findViewById(R.id.ll_loading);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The cast requires the host to be BdsMainTabActivity; any other host throws
                // ClassCastException here.
                BdsMainTabActivity activity = (BdsMainTabActivity) getActivity();
                if (activity != null) {
                    activity.onFinish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tv_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // With no history rows, only a toast is shown and the dialog is never built.
                if (connectedDeviceList != null && connectedDeviceList.isEmpty()) {
                    ToastUtil.show(getActivity(), "当前无历史连接设备");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The dialog is built once and reused on later taps; onDestroy dismisses it and
                // drops the reference.
                if (selfDialog == null) {
                    selfDialog = new SelfDialog(getActivity());
                    selfDialog.setTitle("提示");
                    selfDialog.setMessage("是否清空所有历史设备?");
                    selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            selfDialog.dismiss();
                            // Clearing listBean and saving it empties the stored history, so the
                            // next refreshNowData finds nothing to load.
                            if (listBean != null) {
                                listBean.clear();
                                SharedPreferencesUtil.saveList("listBean", listBean);
                                if (tv_delete_all != null) {
                                    tv_delete_all.setVisibility(View.GONE);
                                }
                            }
                            if (connectedDeviceList != null) {
                                connectedDeviceList.clear();
                            }
                            if (tv_no_data != null) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            if (connectedDeviceAdapter != null)
                                connectedDeviceAdapter.notifyDataSetChanged();
                        }
                    });
                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            selfDialog.dismiss();
                        }
                    });
                }
                // show is skipped while the dialog is already up or while the activity is missing
                // or finishing, when its window could not be attached.
                if (selfDialog != null && !selfDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    selfDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // Both sections start hidden; refreshNowData makes llConnected visible once there are
        // rows.
        llConnected.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);

        //准备已配对设备列表
        preDeviceAdapter();
        return rootView;
    }

    /**
     * refreshNowData runs only while attached to an activity. Unlike refreshNowData, this also
     * makes tv_delete_all visible when rows exist, so the delete button reappears after a reload.
     */
    private void initData() {
        if (getActivity() != null) {
            refreshNowData();
        }
        if (tv_delete_all != null) {
            if (connectedDeviceList.isEmpty()) {
                tv_delete_all.setVisibility(View.GONE);
                if (tv_no_data != null) {
                    tv_no_data.setVisibility(View.VISIBLE);
                }
            } else {
                tv_delete_all.setVisibility(View.VISIBLE);
                if (tv_no_data != null) {
                    tv_no_data.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * 准备已配对设备列表，点击设备连接蓝牙
     */
    private void preDeviceAdapter() {
        if (connectedDeviceAdapter == null) {
            // The adapter is created once around connectedDeviceList itself; refreshNowData and
            // the delete handler clear and refill that same list in place, which is how the
            // adapter sees their changes.
            connectedDeviceAdapter = new HistoryDevAdapter(connectedDeviceList, getActivity());
        }

        rvConnectedDev.setLayoutManager(new LinearLayoutManager(getContext()));
        rvConnectedDev.setAdapter(connectedDeviceAdapter);
        connectedDeviceAdapter.callbackInterface = new HistoryDevAdapter.CallbackInterface() {
            @Override
            public void callbackMethod(int position) {
                // Removing any pending run before posting means a second tap restarts a fresh wait
                // instead of running two pollers. mPositionInfo keeps the tapped object so
                // runnable can tell whether the row at mPosition changed meanwhile.
                recLen = 0;
                waiting = true;
                mPosition = position;
                mPositionInfo = connectedDeviceList.get(position);
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 100);
                Log.i("TATATA", "历史设备，开始连接。。。。" + position);
            }

            @Override
            public void connected(BluetoothInfo info) {
                if (info != null && !TextUtils.isEmpty(info.getName())) {
                    // Clearing waiting here stops a pending runnable check from reporting failure
                    // for this attempt.
                    waiting = false;
                    // Drops the first stored entry with the same name; the break ends the for-each
                    // right after remove, since continuing would throw
                    // ConcurrentModificationException. Example: stored [A, B], connecting to A
                    // gives [B, A with the current time].
                    if (listBean != null && listBean.size() > 0) {
                        for (BluetoothInfo infoBean : listBean) {
                            if (infoBean != null && infoBean.getName().equals(info.getName())) {
                                listBean.remove(infoBean);
                                break;
                            }
                        }
                    }

                    if (info.getName() != null) {
                        BluetoothInfo infoBean = new BluetoothInfo(info.getName(), info.getAddress(), System.currentTimeMillis());
                        listBean.add(infoBean);
                        SharedPreferencesUtil.saveList("listBean", listBean);
                    }
                    // Right after starting the detail screen, the host activity is finished as
                    // well.
                    Intent intent = new Intent(getActivity(), BdsDetailActivity.class);
                    intent.putExtra("name", info.getName());
                    startActivityForResult(intent, 10030);

                    BdsMainTabActivity activity = (BdsMainTabActivity) getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        };
    }


    /**
     * Number of one-second waits already done in the current poll; callbackMethod resets it to 0.
     */
    int recLen = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * runnable runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * True from a row tap until connected() runs or the poll ends; a failure can be reported only
     * while it is true.
     */
    private boolean waiting = false;
    /**
     * -1 means no row has been tapped yet.
     */
    private int mPosition = -1;
    private BluetoothInfo mPositionInfo;
    // Polls the connection state for about three seconds after a connect attempt
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: posted 100 ms after a tap with recLen 0, it counts up to 1, 2 and 3 at about
            // 0.1 s, 1.1 s and 2.1 s, and the run at about 3.1 s finds recLen 3 and checks the
            // status.
            if (recLen > 2) {
                int bleStatus = bluetoothDeviceManager.queryBluetoothStatus();
                // Failure is reported only while attached and still waiting, and only for status
                // codes 6 or 0; any other code ends the poll with no message.
                if (getActivity() != null && waiting && (bleStatus == 6 || bleStatus == 0)) {
                    ToastUtil.show(getActivity(), "连接失败，请检查定位仪");
                    Log.i("TATATA", "历史设备，连接失败。。。。");
                    if (mPosition != -1 && mPosition < connectedDeviceList.size()
                            && connectedDeviceList.get(mPosition) == mPositionInfo) {
                        // mPosition is the tapped row. It indexes connectedDeviceList as it is
                        // now, so the row is marked only if it still holds the tapped entry.
                        BluetoothInfo info = connectedDeviceList.get(mPosition);
                        info.setStatus("fail");
                        if (connectedDeviceAdapter != null)
                            connectedDeviceAdapter.notifyDataSetChanged();
                    }
                }
                // Reset in every outcome so the next tap starts counting from zero.
                recLen = 0;
                waiting = false;
            } else {
                recLen++;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending run keeps the poll from firing after the fragment is destroyed.
        handler.removeCallbacks(runnable);
        if (selfDialog != null) {
            selfDialog.dismiss();
            selfDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        Log.d("blue123", "history refresh onresume");
        // Reloads history from preferences on every resume, so entries saved by connected() or
        // cleared by the dialog show up when returning.
        initData();
        FragmentTrackHelper.trackFragmentResume(this);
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


    /**
     * 刷新本地蓝牙设备配对列表
     */
    public void refreshNowData() {
        // Replaces listBean with the stored list; when that is null or empty, connectedDeviceList
        // is left with its current rows.
        listBean = SharedPreferencesUtil.getList("listBean", BluetoothInfo.class);
        Log.d("blue123", "history refresh=" + listBean + ",connectedDeviceList=" + connectedDeviceList);
        if (listBean != null && !listBean.isEmpty()) {
            connectedDeviceList.clear();
            for (BluetoothInfo infoBean : listBean) {
                if (infoBean != null) {
                    // Each loaded entry starts as "unConnect", so rows carry no "fail" mark from
                    // an earlier attempt.
                    infoBean.setStatus("unConnect");
                }
                // Duplicates are dropped according to BluetoothInfo's equals, and the sort below
                // uses BluetoothInfo's own compareTo order.
                if (!connectedDeviceList.contains(infoBean)) {
                    connectedDeviceList.add(infoBean);
                }
            }
            Collections.sort(connectedDeviceList);
        }
        Log.d("blue123", "history refresh connectedDeviceList=" + connectedDeviceList);
        if (connectedDeviceAdapter != null)
            connectedDeviceAdapter.notifyDataSetChanged();

        // This branch never makes tv_delete_all visible; initData does that after calling here.
        if (connectedDeviceList != null && connectedDeviceList.isEmpty()) {
            if (llConnected != null) {
                llConnected.setVisibility(View.GONE);
            }
            if (tv_delete_all != null) {
                tv_delete_all.setVisibility(View.GONE);
            }
            if (tv_no_data != null) {
                tv_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            if (llConnected != null) {
                llConnected.setVisibility(View.VISIBLE);
            }
            if (tv_no_data != null) {
                tv_no_data.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only redraws; unlike refreshNowData it does not reload from preferences.
     */
    public void refresh() {
        if (connectedDeviceAdapter != null)
            connectedDeviceAdapter.notifyDataSetChanged();
    }
}
