/*
 * Shows a RecyclerView list of Bluetooth locator devices, each row labelled with a device type
 * taken from its name and carrying a connect button. onCreateViewHolder inflates a row and builds
 * a ListHolder, which finds its views, sends clicks to itself and loads the saved connection
 * history. onBindViewHolder passes the row's BluetoothInfo to setData. Pressing the connect button
 * pushes the stored account and server settings to BluetoothDeviceManager, selects the device,
 * moves it to the end of the saved history and rebinds every row. setData styles the button from
 * the manager's reported status when the row matches the manager's current device model, and
 * reports progress through the optional callbackInterface.
 */
package cn.renrevan.api.location.bds;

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

public class FindDevAdapter extends RecyclerView.Adapter<FindDevAdapter.ListHolder>{

    /**
     * The adapter keeps the caller's list reference, so later changes to that list show only after
     * a notify call.
     */
    List<BluetoothInfo> deviceList;
    Context mContext;

    /**
     * Receives the clicked position after each connect-button press, and receives the bound device
     * each time a matching row is bound while the status is 2, 3 or 4.
     */
    public interface CallbackInterface {
        public void callbackMethod(int position);
        public void connected(BluetoothInfo bluetoothInfo);
    }

    public FindDevAdapter(List<BluetoothInfo> deviceList, Context context){
        this.deviceList=deviceList;
        mContext = context;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        if(null!=deviceList) {
            return deviceList.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(FindDevAdapter.ListHolder holder, int position) {
        holder.setData(deviceList.get(position));
    }

    @Override
    public FindDevAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_bluetooth_connected,null);
        FindDevAdapter.ListHolder listHolder=new FindDevAdapter.ListHolder(view, mContext);
        return listHolder;
    }

    /**
     * Optional listener; every call through it is guarded by a null check.
     */
    CallbackInterface callbackInterface;

    class ListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        Context listContext;
        TextView tvDeviceName, tv_id, clickLink;
        ImageView iv_type;
        RelativeLayout rlDevConnected;
        private BluetoothDeviceManager bluetoothDeviceManager;

        private ArrayList<BluetoothInfo> listBean = new ArrayList<BluetoothInfo>();//定义已经连接过的设备集合

        public ListHolder(View itemView, Context context) {
            super(itemView);
            tvDeviceName=itemView.findViewById(R.id.tv_deviceName);
            tv_id=itemView.findViewById(R.id.tv_id);
            iv_type=itemView.findViewById(R.id.iv_type);
            clickLink=itemView.findViewById(R.id.clickLink);
            rlDevConnected=itemView.findViewById(R.id.rl_dev_connected);

            if (null != clickLink) {
                clickLink.setOnClickListener(this);
            }
            if (null != rlDevConnected) {
                rlDevConnected.setOnClickListener(this);
            }
            listContext = context;

            if(null == bluetoothDeviceManager) {
                bluetoothDeviceManager = BluetoothDeviceManager.getInstance(context);
            }

            // Each holder reads its own copy of the history saved under "listBean" when it is
            // created, so edits made through one holder are not seen by holders created earlier.
            listBean = SharedPreferencesUtil.getList("listBean", BluetoothInfo.class);

        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {

            // The position is read at click time, so it reflects the row's current place in
            // deviceList even if rows moved after this holder was bound.
            final int position = getAdapterPosition();

            BluetoothInfo bluetoothInfo = deviceList.get(position);
            if(null != bluetoothInfo && null != listContext) {
                // Only the connect text starts a connection; a press on the surrounding row layout
                // only reaches the tracking call at the end.
                if(v.getId() == R.id.clickLink) {

                    // A blank stored IP or port means no server is configured. In that case only
                    // the toast is shown and the history is left unchanged.
                    if(!TextUtils.isEmpty(BluetoothSpV2Util.getIp()) && !TextUtils.isEmpty(BluetoothSpV2Util.getPort())) {
                        if(null != bluetoothDeviceManager) {
                            // Account and server details are pushed before selectDevice so the
                            // connection uses the current settings.
                            bluetoothDeviceManager.configAccountInfo(BluetoothSpV2Util.getMount(), BluetoothSpV2Util.getUser(), BluetoothSpV2Util.getPasswd());
                            // The stored port must be a decimal integer string, since parseInt
                            // throws otherwise.
                            bluetoothDeviceManager.configServerInfo(BluetoothSpV2Util.getIp(), Integer.parseInt(BluetoothSpV2Util.getPort()));
                            bluetoothDeviceManager.selectDevice(3, bluetoothInfo.getName());
                            Log.d("Adapter", "selectDevice()");


                        }
                        // Drops the first history entry with the same name. Breaking straight
                        // after the removal ends the for-each loop before its iterator sees the
                        // changed list.
                        if (listBean != null && listBean.size() > 0) {
                            for(BluetoothInfo info: listBean) {
                                if(info != null && info.getName().equals(bluetoothInfo.getName()) ) {
                                    listBean.remove(info);
                                    break;
                                }
                            }

                        }
                        // Re-adding with the current time puts this device at the end, so a
                        // history that held one entry per name keeps that property, ordered oldest
                        // to newest press. For example, [A, B] becomes [A, B'] if B is pressed and
                        // [B, A'] if A is pressed.
                        if(null != bluetoothInfo.getName()) {
                            BluetoothInfo info = new BluetoothInfo(bluetoothInfo.getName(), bluetoothInfo.getAddress(), System.currentTimeMillis());
                            listBean.add(info);
                            SharedPreferencesUtil.saveList("listBean", listBean);
                        }

                        // Rebinds all rows so each setData reads the manager's status again after
                        // the selection.
                        notifyDataSetChanged();
                    }
                    else{
                        ToastUtil.show(listContext, "当前还未配置有效的账号和密码。");
                    }

                    // Runs whether or not the settings were present, so the listener hears of
                    // every press on a row with a device.
                    if (null != callbackInterface) {
                        //回调传值
                        callbackInterface.callbackMethod(position);
                    }

                }

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }


        /**
         * Type comes from the name. Blank names, names starting with "204" and any other names
         * keep the single-frequency icon and label. A "205" name containing "rtk" in any case,
         * e.g. "205-RTK1", gets the bracelet icon, and any other "205" name, e.g. "2051", gets the
         * dual-frequency icon.
         */
        public void setData(BluetoothInfo bluetoothInfo) {
                int devType = R.drawable.icon_danpindingweiyi;
                String strType = "北斗单频定位仪";
                if (TextUtils.isEmpty(bluetoothInfo.getName())) {
                    ;
                } else if (bluetoothInfo.getName().startsWith("204")) {

                } else if (bluetoothInfo.getName().startsWith("205")) {
                    if (bluetoothInfo.getName().toLowerCase().contains("rtk")) {
                        devType = R.drawable.icon_zhinengshouhuan;
                        strType = "北斗智能手环";
                    } else {
                        devType = R.drawable.icon_shuangpindingweiyi;
                        strType = "北斗双频定位仪";
                    }
                }

                if(null != tvDeviceName) {
                    tvDeviceName.setText(strType);
                }

                if(null != iv_type) {
                    iv_type.setBackground(listContext.getResources().getDrawable(devType));
                }
                if(null != tv_id) {
                    tv_id.setText(bluetoothInfo.getName());
                }

                // These defaults are applied on every bind because holders are reused, so a row
                // that earlier showed connected or failed styling is reset.
                if(null != clickLink) {
                    clickLink.setTextColor(listContext.getResources().getColor(R.color.aegis_bddwy_blue));
                }
                if(null != clickLink) {
                    clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.aegis_bg_round_rect_empty_blue));
                }
                if(null != clickLink) {
                    clickLink.setText("点击连接");
                }

                if(null != tv_id) {
                    tv_id.setText(bluetoothInfo.getName());
                }


                if(null != bluetoothDeviceManager) {

                    DeviceModel model = bluetoothDeviceManager.queryDeviceModel();
                    // Only the row whose name equals the manager's current device model is
                    // restyled by status; all others keep the default connect button.
                    if (null != model && model.getName().equals(bluetoothInfo.getName())) {
                        int type = bluetoothDeviceManager.queryBluetoothStatus();

                        if(null != clickLink) {
                            clickLink.setTextColor(listContext.getResources().getColor(R.color.white));
                        }
                        if(null != clickLink) {
                            clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.bg_round_green));
                        }

                        if(null != clickLink) {
                        // Status 0 falls through to 1, and 2 and 3 fall through to 4. Any other
                        // value leaves the green button showing the default text.
                        switch (type) {
                            case 0:

                            case 1:

                                clickLink.setText("正在连接");

                                // A row whose own status is "fail" shows the retry styling even
                                // while the manager reports status 0 or 1.
                                if (null != bluetoothInfo.getStatus() && bluetoothInfo.getStatus().equals("fail")) {
                                    if(null != clickLink) {
                                        clickLink.setTextColor(listContext.getResources().getColor(R.color.aegis_red));
                                    }
                                    if(null != clickLink) {
                                        clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.bg_round_rect_empty_red));
                                    }
                                    if(null != clickLink) {
                                        clickLink.setText("重新连接");
                                    }
                                }
                                break;

                            case 2:


                            case 3:

                            case 4:
                                clickLink.setText("已连接");

                                    // Fires on every bind of the matching row while its status is
                                    // 2 to 4, including rebinds from notifyDataSetChanged, so the
                                    // listener can be told more than once.
                                    if (null != callbackInterface) {
                                        //回调传值
                                        callbackInterface.connected(bluetoothInfo);
                                    }

                                break;
                            case 5:
                                // Uses the adapter's context, the same one handed to each holder
                                // as listContext.
                                ToastUtil.show(mContext, "连接失败，请检查定位仪");
                                Log.i("FindDevFragment","搜索附近设备，连接失败。。。。");
                                if(null != clickLink) {
                                    clickLink.setTextColor(listContext.getResources().getColor(R.color.aegis_red));
                                }
                                if(null != clickLink) {
                                    clickLink.setBackground(listContext.getResources().getDrawable(R.drawable.bg_round_rect_empty_red));
                                }
                                if(null != clickLink) {
                                    clickLink.setText("重新连接");
                                }
                                break;
                        }
                        }


                    }
                }


            }



    }

}
