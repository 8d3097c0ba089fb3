/*
 * Lists previously used Bluetooth positioning devices in a RecyclerView and lets the user
 * reconnect to a device or delete its record. The adapter holds the row list and passes each item
 * to ListHolder.setData. setData picks a label and icon from the device name, then styles the
 * status views from either the live BluetoothDeviceManager state or the row's own status string.
 * Tapping the connect button marks the row as connecting, sends the stored account and server
 * settings to the manager, selects the device and refreshes the list. A long press opens a shared
 * confirmation dialog that removes the record from the list stored under the key listBean and
 * makes that list the adapter's data.
 */
package cn.renrevan.api.location.bds;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.renrevan.api.mapsdk.R;
import cn.renrevan.api.utils.ToastUtil;
import cn.renrevan.commons.utils.SharedPreferencesUtil;
import cn.renrevan.commons.utils.TextUtils;

import com.obrinor.protocols.bluetooth.BluetoothDeviceManager;
import com.obrinor.protocols.bluetooth.model.DeviceModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HistoryDevAdapter extends RecyclerView.Adapter<HistoryDevAdapter.ListHolder> {

    /**
     * Rows in display order. A null list gives zero items. After a deletion the whole list is
     * replaced by the holder's stored copy.
     */
    List<BluetoothInfo> connectedDeviceList;
    /**
     * Every holder uses this context for the device manager, the dialog and the finishing check.
     * The long-press path casts it to Activity, so it must be one.
     */
    Context mContext;

    public HistoryDevAdapter(List<BluetoothInfo> list, Context context) {
        this.connectedDeviceList = list;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return connectedDeviceList != null ? connectedDeviceList.size() : 0;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {

        // Binding is delegated so that a reused holder restyles all of its views for the new item.
        holder.setData(connectedDeviceList.get(position));

    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_bluetooth_history, null);
        // The holder gets the adapter's context rather than the parent's, and uses it for
        // resources and for the dialog.
        return new ListHolder(itemView, mContext);
    }


    /**
     * Binds one history row and handles its taps and long press. Each instance reads its own copy
     * of the stored history when it is created.
     */
    class ListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvDeviceName;
        TextView tv_status;
        TextView tv_id;
        ImageView iv_type;
        TextView clickLink;
        RelativeLayout rlDevConnected;
        Context listContext;
        /**
         * Overwritten at the end of the constructor with the stored list. The delete path edits
         * and saves this copy, not connectedDeviceList.
         */
        private ArrayList<BluetoothInfo> listBean = new ArrayList<>();
        private ListDataSave dataSave;
        private BluetoothDeviceManager bluetoothDeviceManager;

        public ListHolder(View itemView, final Context context) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_deviceName);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_id = itemView.findViewById(R.id.tv_id);
            iv_type = itemView.findViewById(R.id.iv_type);
            clickLink = itemView.findViewById(R.id.clickLink);
            rlDevConnected = itemView.findViewById(R.id.rl_dev_connected);

            // Both this view and rlDevConnected go to onClick, but only a tap on clickLink starts
            // a connection there.
            clickLink.setOnClickListener(this);

            rlDevConnected.setOnClickListener(this);

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The item is looked up by adapter position at press time, so the dialog names
                    // the device currently bound to this holder.
                    BluetoothInfo bluetoothInfo = HistoryDevAdapter.this.connectedDeviceList.get(getAdapterPosition());
                    String name = bluetoothInfo != null ? bluetoothInfo.getName() : "";
                    // The dialog is built again for each long press unless one is already showing,
                    // so its message and listeners match the pressed row.
                    if (selfDialog == null || !selfDialog.isShowing()) {
                        selfDialog = new SelfDialog(mContext);
                        selfDialog.setTitle("提示");
                        selfDialog.setMessage("是否删除这个设备的连接记录：" + name + "?");
                        selfDialog.setYesOnclickListener("取消", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                selfDialog.dismiss();
                            }
                        });
                        // The button labelled 确定 is set on the no listener and performs the
                        // deletion; 取消 on the yes listener only dismisses.
                        selfDialog.setNoOnclickListener("确定", new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.dismiss();

                                if (listBean != null) {
                                    Log.i("remove", "befor remove, listbean count is " + listBean.size());
                                    // Only the first stored entry whose name matches is removed.
                                    // The break stops the enhanced for loop right after remove,
                                    // since iterating an ArrayList further after removal throws
                                    // ConcurrentModificationException.
                                    for (BluetoothInfo info : listBean
                                    ) {
                                        Log.i("remove", "listBean is " + info.getName());
                                        if (bluetoothInfo != null) {
                                            if (info.getName().equals(bluetoothInfo.getName())) {
                                                listBean.remove(info);
                                                break;
                                            }
                                        }
                                    }
                                    // Saving before the swap keeps the stored history and the
                                    // displayed rows the same after a deletion.
                                    SharedPreferencesUtil.saveList("listBean", listBean);
                                    Log.i("remove", "after remove, listbean count is " + listBean.size());
                                    // From here on the adapter shows this holder's stored copy
                                    // instead of the list it was built with.
                                    HistoryDevAdapter.this.connectedDeviceList = listBean;
                                    HistoryDevAdapter.this.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    // Showing is skipped if the dialog is already up or the Activity is finishing,
                    // so no window is opened on an Activity that is going away.
                    if (selfDialog != null && !selfDialog.isShowing() && mContext != null && !((Activity) mContext).isFinishing()) {
                        selfDialog.show();
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            this.listContext = context;
            if (bluetoothDeviceManager == null) {
                // The manager comes from getInstance with the adapter's context and is used both
                // for binding and for connecting.
                bluetoothDeviceManager = BluetoothDeviceManager.getInstance(mContext);
            }
            listBean = SharedPreferencesUtil.getList("listBean", BluetoothInfo.class);
        }


        /**
         * Sets the not-connected look first and then overrides it, so a recycled holder never
         * keeps another row's text or colours.
         */
        public void setData(BluetoothInfo bluetoothInfo) {
            String deviceName = "北斗单频定位仪";
            int img = R.drawable.icon_danpindingweiyi;
            // Example: "204xRT" becomes the bracelet label and icon. "2041" keeps the default
            // single-frequency label. "2050A" fails the "204" prefix test and gets the
            // dual-frequency label. An empty name keeps the default.
            if (!TextUtils.isEmpty(bluetoothInfo.getName())) {
                if (bluetoothInfo.getName().startsWith("204")) {
                    if (bluetoothInfo.getName().contains("RT")) {
                        deviceName = "北斗智能手环";
                        img = R.drawable.icon_zhinengshouhuan;
                    }
                } else if (bluetoothInfo.getName().startsWith("2050")) {
                    img = R.drawable.icon_shuangpindingweiyi;
                    deviceName = "北斗双频定位仪";
                }
            }

            if (tvDeviceName != null) {
                tvDeviceName.setText(deviceName);
            }
            if (iv_type != null) {
                iv_type.setBackground(listContext.getResources().getDrawable(img));
            }
            if (tv_id != null) {
                tv_id.setText(bluetoothInfo.getName());
            }
            if (tv_status != null) {
                tv_status.setTextColor(listContext.getResources().getColor(R.color.gray));
            }
            if (tv_status != null) {
                tv_status.setText("未连接");
            }

            if (clickLink != null) {
                clickLink.setTextColor(listContext.getResources().getColor(R.color.aegis_bddwy_blue));
            }
            if (clickLink != null) {
                clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.aegis_bg_round_rect_empty_blue));
            }
            if (clickLink != null) {
                clickLink.setText("点击连接");
            }

            if (tv_id != null) {
                tv_id.setText(bluetoothInfo.getName());
            }
            // With no manager, the defaults set above stay.
            if (bluetoothDeviceManager != null) {
                DeviceModel deviceModel = bluetoothDeviceManager.queryDeviceModel();
                // Live status is used only for the device the manager currently reports. Every
                // other row falls back to its stored status string.
                if (deviceModel != null && deviceModel.getName().equals(bluetoothInfo.getName())) {
                    int deviceStatus = bluetoothDeviceManager.queryBluetoothStatus();
                    Log.i("TATATA", "deviceStatus" + deviceStatus);
                    if (tv_status != null) {
                        tv_status.setTextColor(listContext.getResources().getColor(R.color.green));
                    }
                    if (clickLink != null) {
                        clickLink.setTextColor(listContext.getResources().getColor(R.color.white));
                    }
                    if (clickLink != null) {
                        clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.bg_round_green));
                    }
                    // Codes 2, 3 and 4 count as connected. For any other code, a stored "fail"
                    // shows the red retry look; otherwise the row shows as still connecting.
                    if (deviceStatus == 2 || deviceStatus == 3 || deviceStatus == 4) {
                        if (tv_status != null) {
                            tv_status.setText("已连接");
                        }
                        if (clickLink != null) {
                            clickLink.setText("已连接");
                        }
                        //刷新条目状态
                        if (callbackInterface != null) {
                            // This runs on every bind of the connected row, not only when the row
                            // first enters that state.
                            callbackInterface.connected(bluetoothInfo);
                        }
                        // The status is written onto the list item itself, so later binds and the
                        // caller see it.
                        bluetoothInfo.setStatus("connected");
                    } else {
                        if (bluetoothInfo.getStatus() != null && bluetoothInfo.getStatus().equals("fail")) {
                            if (tv_status != null) {
                                tv_status.setTextColor(listContext.getResources().getColor(R.color.aegis_red));
                            }
                            if (clickLink != null) {
                                clickLink.setTextColor(listContext.getResources().getColor(R.color.aegis_red));
                            }
                            if (clickLink != null) {
                                clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.bg_round_rect_empty_red));
                            }
                            if (tv_status != null) {
                                tv_status.setText("设备连接失败");
                            }
                            if (clickLink != null) {
                                clickLink.setText("重新连接");
                            }
                        } else {
                            if (tv_status != null) {
                                tv_status.setText("设备连接中...");
                            }
                            if (clickLink != null) {
                                clickLink.setText("正在连接");
                            }
                        }
                    }
                } else {
                    // If the status is null or any other value, including "connected" for a device
                    // the manager no longer reports, the not-connected defaults stay.
                    if (bluetoothInfo.getStatus() != null && bluetoothInfo.getStatus().equals("connecting")) {
                        if (tv_status != null) {
                            tv_status.setTextColor(listContext.getResources().getColor(R.color.green));
                        }
                        if (clickLink != null) {
                            clickLink.setTextColor(listContext.getResources().getColor(R.color.white));
                        }
                        if (clickLink != null) {
                            clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.bg_round_green));
                        }
                        if (tv_status != null) {
                            tv_status.setText("设备连接中...");
                        }
                        if (clickLink != null) {
                            clickLink.setText("正在连接");
                        }
                    } else if (bluetoothInfo.getStatus() != null && bluetoothInfo.getStatus().equals("fail")) {
                        if (tv_status != null) {
                            tv_status.setTextColor(listContext.getResources().getColor(R.color.aegis_red));
                        }
                        if (clickLink != null) {
                            clickLink.setTextColor(listContext.getResources().getColor(R.color.aegis_red));
                        }
                        if (clickLink != null) {
                            clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.bg_round_rect_empty_red));
                        }
                        if (tv_status != null) {
                            tv_status.setText("设备连接失败");
                        }
                        if (clickLink != null) {
                            clickLink.setText("重新连接");
                        }
                    } else if (bluetoothInfo.getStatus() != null && bluetoothInfo.getStatus().equals("unConnect")) {
                        if (tv_status != null) {
                            tv_status.setTextColor(listContext.getResources().getColor(R.color.gray));
                        }
                        if (tv_status != null) {
                            tv_status.setText("未连接");
                        }
                        if (clickLink != null) {
                            clickLink.setTextColor(listContext.getResources().getColor(R.color.aegis_bddwy_blue));
                        }
                        if (clickLink != null) {
                            clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.aegis_bg_round_rect_empty_blue));
                        }
                        if (clickLink != null) {
                            clickLink.setText("点击连接");
                        }
                    }
                }
            }
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // The item is read by adapter position at click time, as in the long-press handler.
            BluetoothInfo bluetoothInfo = connectedDeviceList.get(getAdapterPosition());
            if (bluetoothInfo != null) {
                // The status is set whichever view was tapped. Tapping rlDevConnected therefore
                // only changes the status string, which shows at the next bind.
                bluetoothInfo.setStatus("connecting");
                int i = v.getId();

                if (i == R.id.clickLink) {
                    // Both ip and port must be stored. The port must parse as an integer, or
                    // parseInt throws.
                    if (!TextUtils.isEmpty(BluetoothSpV2Util.getIp()) && !TextUtils.isEmpty(BluetoothSpV2Util.getPort())) {

                        if (bluetoothDeviceManager != null) {
                            // Account and server details are configured before selectDevice, so
                            // the manager has them when it connects to the named device.
                            bluetoothDeviceManager.configAccountInfo(
                                    BluetoothSpV2Util.getMount(), BluetoothSpV2Util.getUser(), BluetoothSpV2Util.getPasswd()
                            );
                            bluetoothDeviceManager.configServerInfo(
                                    BluetoothSpV2Util.getIp(), Integer.parseInt(BluetoothSpV2Util.getPort())
                            );
                            bluetoothDeviceManager.selectDevice(3, bluetoothInfo.getName());
                            Log.d("HistoryAdapter", "selectDevice()");

                        }

                        if (callbackInterface != null) {
                            callbackInterface.callbackMethod(getAdapterPosition());
                        }
                        // Rebinding all rows shows the connecting state just set on this item.
                        HistoryDevAdapter.this.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(listContext, "当前还未配置有效的账号和密码。");
                    }
                }
            }
            // Click tracking runs for every click, whichever branch was taken.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * One dialog per adapter, shared by all holders. While it is showing, another long press
     * neither rebuilds nor reshows it.
     */
    private SelfDialog selfDialog;

    /**
     * callbackMethod receives the adapter position of a connection just started. connected
     * receives an item that was found connected during binding.
     */
    public interface CallbackInterface {
        void callbackMethod(int position);

        void connected(BluetoothInfo bluetoothInfo);
    }

    /**
     * Checked for null before each use, so leaving it unset just skips these notifications.
     */
    CallbackInterface callbackInterface;


}
