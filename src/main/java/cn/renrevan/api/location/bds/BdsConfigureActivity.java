/*
 * Runs a multi-step settings screen for a correction-server connection, with five panels that take
 * turns being visible. Steps 1 and 2 take the server address, port, mount, user and password on
 * first setup. Step 3 is a summary that leads to step 4, which changes the account, and to step 5,
 * which changes the server. Entered values are stored through BluetoothSpV2Util, and saves from
 * steps 4 and 5 are also pushed to the device through the Bluetooth device manager. showBuzou and
 * the currentItem field that it writes decide which panel the back arrow and the handlers act on.
 */
package cn.renrevan.api.location.bds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renrevan.api.mapsdk.R;
import cn.renrevan.api.utils.ToastUtil;

import com.obrinor.protocols.bluetooth.BluetoothDeviceManager;
import com.obrinor.protocols.bluetooth.listener.OnDeviceInfoQueryListener;
import com.obrinor.protocols.bluetooth.model.DeviceInfoModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Holds every view reference as a field so the click handlers made in initView can read and change
 * other panels after onCreate has returned.
 */
public class BdsConfigureActivity extends Activity {
    /**
     * Step whose panel is showing, from 1 to 5. Only showBuzou writes it, and the back arrow reads
     * it to decide whether to return to step 3 or leave the screen.
     */
    private int currentItem = 1;
    private Context mContext;
    private RelativeLayout rl_configure_1;
    private RelativeLayout rl_configure_2;
    private RelativeLayout rl_configure_3;
    private RelativeLayout rl_configure_4;
    private RelativeLayout rl_configure_5;
    private EditText config_ip;
    private EditText config_port;
    private EditText config_mount;
    private EditText config_user;
    private EditText config_password;
    private EditText config_password4;
    private TextView btn_done;
    private TextView btn_done4;
    private TextView btn_up;
    private TextView btn_down;
    private TextView btn_down5;
    private ImageView iv_back;
    private TextView tv_title;
    private TextView user_4;
    private EditText config_user4;
    private EditText config_ip5;
    private EditText config_port5;
    private EditText config_mount5;
    private RelativeLayout rl_zhanghao;
    private RelativeLayout rl_peizhi;
    private RelativeLayout rl_guanyu;
    /**
     * Tracks whether config_password is shown in plain text. Its icon and input type are changed
     * in the same handler, so this flag matches what the user sees.
     */
    private boolean passwordVisiable = false;
    /**
     * Does the same job as passwordVisiable, but for config_password4 on the account step.
     */
    private boolean passwordVisiable2 = false;

    /**
     * Set unconditionally at the end of initView and checked for null again in the save handlers.
     * onDestroy uses it to detach the device-info listener.
     */
    private BluetoothDeviceManager bluetoothDeviceManager;

    /**
     * Both visibility flags are reset before initView runs, because initView sets both password
     * fields to the masked input type and the flags must agree with that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bds_configure);
        mContext = this;
        passwordVisiable = false;
        passwordVisiable2=false;
        initView();
    }

    /**
     * Only forwards the intent to push tracking. initView runs only from onCreate, so a "from"
     * extra in a new intent does not change the step that is shown.
     */
    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Clearing the listener first means a device-info result that arrives after the screen closes
     * will not try to update this activity's labels.
     */
    @Override
    protected void onDestroy() {
        if (bluetoothDeviceManager != null) {
            bluetoothDeviceManager.setDeviceInfoQueryListener(null);
        }
        super.onDestroy();
    }

    /**
     * Binds the views, fills the step 1 and 2 fields from stored values, and attaches every click
     * handler. It then picks the first step from the intent and the stored IP, and starts the
     * device-info query. tv_title is bound before any showBuzou call because showBuzou uses it
     * without a null check.
     */
    private void initView() {
        rl_configure_1 = (RelativeLayout) findViewById(R.id.rl_configure_1);
        rl_configure_2 = (RelativeLayout) findViewById(R.id.rl_configure_2);
        rl_configure_3 = (RelativeLayout) findViewById(R.id.rl_configure_3);
        rl_configure_4 = (RelativeLayout) findViewById(R.id.rl_configure_4);
        rl_configure_5 = (RelativeLayout) findViewById(R.id.rl_configure_5);
        tv_title = (TextView) findViewById(R.id.tv_title);
        config_ip = (EditText) findViewById(R.id.config_ip);
        config_port = (EditText) findViewById(R.id.config_port);
        config_mount = (EditText) findViewById(R.id.config_mount);
        config_user = (EditText) findViewById(R.id.config_user);
        config_password = (EditText) findViewById(R.id.config_password);
        btn_done = (TextView) findViewById(R.id.btn_done);
        btn_up = (TextView) findViewById(R.id.btn_up);
        btn_down = (TextView) findViewById(R.id.btn_down);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        // Pre-fills the first-setup fields with what is already stored, so returning to this
        // screen shows the current values and does not show blank fields.
        config_ip.setText(BluetoothSpV2Util.getIp());
        config_port.setText(BluetoothSpV2Util.getPort());
        config_mount.setText(BluetoothSpV2Util.getMount());
        config_user.setText(BluetoothSpV2Util.getUser());
        config_password.setText(BluetoothSpV2Util.getPasswd());
        // A local view that the anonymous click listener captures. It starts with the "gone" icon
        // to match the masked input type set just below.
        ImageView iv_visiable = (ImageView) findViewById(R.id.iv_visiable);
        iv_visiable.setBackground(getResources().getDrawable(R.drawable.icon_gone));

        // Starts the field masked. Its matching flag, passwordVisiable, is false.
        if (config_password != null) {
            config_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Each tap switches the icon, the flag and the input type together. Two taps bring the
        // field back to the masked state.
        iv_visiable.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!passwordVisiable) {
                    passwordVisiable = true;
                    iv_visiable.setBackground(getResources().getDrawable(R.drawable.icon_visiable));
                    if (config_password != null) {
                        // Combines the text class with the visible-password variation so the
                        // characters show without being replaced by dots.
                        config_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_NORMAL);
                    }
                } else {
                    passwordVisiable = false;
                    iv_visiable.setBackground(getResources().getDrawable(R.drawable.icon_gone));
                    if (config_password != null) {
                        config_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Moves from step 1 to step 2 only if the domain is non-empty and the port is valid.
        // Nothing is stored here. Storing waits for btn_done.
        if (btn_down != null) {
            btn_down.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (config_ip != null) {
                        if (TextUtils.isEmpty(config_ip.getText())) {
                            // Each failed check shows a toast, records the click and returns, so
                            // the user stays on step 1.
                            ToastUtil.show(mContext,"请输入域名");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    if (config_port != null) {
                        if (TextUtils.isEmpty(config_port.getText())) {
                            ToastUtil.show(mContext,"请输入端口");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    // The port must parse as an integer between 0 and 65535, inclusive at both ends.
                    // Non-numeric text goes to the catch block and gets the same message.
                    try {
                        int aa = Integer.parseInt(config_port.getText().toString());
                        if (aa < 0 || aa > 65535) {
                            ToastUtil.show(mContext, "端口有效取值：0-65535");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "端口有效取值：0-65535");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Switches panels 1 and 2 directly and does not call showBuzou. currentItem
                    // and the title therefore keep the values they had before the switch.
                    if (rl_configure_1 != null) {
                        rl_configure_1.setVisibility(View.GONE);
                    }
                    if (rl_configure_2 != null) {
                        rl_configure_2.setVisibility(View.VISIBLE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Goes back from step 2 to step 1 by switching the same two panels directly. Like
        // btn_down, it leaves currentItem and the title as they were.
        if (btn_up != null) {
            btn_up.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (rl_configure_1 != null) {
                        rl_configure_1.setVisibility(View.VISIBLE);
                    }
                    if (rl_configure_2 != null) {
                        rl_configure_2.setVisibility(View.GONE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Finishes first setup. IP and port are always written. Mount, user and password are
        // written only when non-empty, so a blank field keeps whatever value was stored before.
        if (btn_done != null) {
            btn_done.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    BluetoothSpV2Util.setIP(config_ip.getText().toString());
                    BluetoothSpV2Util.setPort(config_port.getText().toString());
                    if (!TextUtils.isEmpty(config_mount.getText())) {
                        BluetoothSpV2Util.setMount(config_mount.getText().toString());
                    }
                    if (!TextUtils.isEmpty(config_user.getText())) {
                        BluetoothSpV2Util.setUser(config_user.getText().toString());
                    }
                    if (!TextUtils.isEmpty(config_password.getText())) {
                        BluetoothSpV2Util.setPasswd(config_password.getText()
                                .toString());
                    }
                    // Opens the main tab screen and finishes this one, so pressing back there does
                    // not return to setup.
                    Intent intent = new Intent(BdsConfigureActivity.this, BdsMainTabActivity.class);
                    startActivity(intent);
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Binds the views for steps 3, 4 and 5. This happens after the step 1 and 2 handlers are
        // set up but before the back handler, which uses several of them.
        user_4 = (TextView) findViewById(R.id.user_4);
        config_user4 = (EditText) findViewById(R.id.config_user4);
        btn_done4 = (TextView) findViewById(R.id.btn_done4);
        config_password4 = (EditText) findViewById(R.id.config_password4);
        config_ip5 = (EditText) findViewById(R.id.config_ip5);
        config_port5 = (EditText) findViewById(R.id.config_port5);
        config_mount5 = (EditText) findViewById(R.id.config_mount5);
        btn_down5 = (TextView) findViewById(R.id.btn_down5);
        rl_zhanghao = (RelativeLayout) findViewById(R.id.rl_zhanghao);
        rl_peizhi = (RelativeLayout) findViewById(R.id.rl_peizhi);
        rl_guanyu = (RelativeLayout) findViewById(R.id.rl_guanyu);

        // Password visibility for the account step. It works like iv_visiable but is tied to
        // passwordVisiable2 and config_password4.
        ImageView iv_visiable2 = (ImageView) findViewById(R.id.iv_visiable_2);
        iv_visiable2.setBackground(getResources().getDrawable(R.drawable.icon_gone));

        if (config_password4 != null) {
            config_password4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        iv_visiable2.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!passwordVisiable2) {
                    passwordVisiable2 = true;
                    iv_visiable2.setBackground(getResources().getDrawable(R.drawable.icon_visiable));
                    if (config_password4 != null) {
                        config_password4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_NORMAL);
                    }
                } else {
                    passwordVisiable2 = false;
                    iv_visiable2.setBackground(getResources().getDrawable(R.drawable.icon_gone));
                    if (config_password4 != null) {
                        config_password4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // On steps 4 and 5 the arrow returns to the step 3 summary. On steps 1, 2 and 3 it calls
        // onBackPressed, which this class does not override.
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (currentItem == 4 || currentItem == 5) {
                        // Leaves steps 4 and 5 without saving. Any unsaved edits on those panels
                        // stay in their fields.
                        showBuzou(3);

                        // Both password fields switch to the visible variant here, and
                        // both flags are set so the next tap on either icon masks again.
                        passwordVisiable = true;
                        iv_visiable.setBackground(getResources().getDrawable(R.drawable.icon_visiable));
                        if (config_password != null) {
                            config_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_NORMAL);
                        }
                        passwordVisiable2 = true;
                        iv_visiable2.setBackground(getResources().getDrawable(R.drawable.icon_visiable));
                        if (config_password4 != null) {
                            config_password4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_NORMAL);
                        }
                        // Rebuilds the summary labels from stored values. Each label is looked up
                        // twice, and the null check skips ids that the layout does not contain.
                        if ((TextView) findViewById(R.id.tv_user) != null) {
                            ((TextView) findViewById(R.id.tv_user)).setText(BluetoothSpV2Util.getUser());
                        }
                        if ((TextView) findViewById(R.id.user_4) != null) {
                            ((TextView) findViewById(R.id.user_4)).setText(BluetoothSpV2Util.getUser());
                        }
                        if ((TextView) findViewById(R.id.tv_ip) != null) {
                            ((TextView) findViewById(R.id.tv_ip)).setText("域名:" + BluetoothSpV2Util.getIp());
                        }
                        if ((TextView) findViewById(R.id.tv_mount) != null) {
                            ((TextView) findViewById(R.id.tv_mount)).setText("挂载点:" + BluetoothSpV2Util.getMount());
                        }
                        if ((TextView) findViewById(R.id.tv_port) != null) {
                            ((TextView) findViewById(R.id.tv_port)).setText("端口:" + BluetoothSpV2Util.getPort());
                        }
                    } else {
                        onBackPressed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Opens the account-change step.
        if (rl_zhanghao != null) {
            rl_zhanghao.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showBuzou(4);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Validates and stores a new user and password. It then sends the full stored account and
        // server settings to the device and closes the screen.
        if (btn_done4 != null) {
            btn_done4.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Writes the stored user name into user_4 before validation. If a check below
                    // fails, the label still shows the account that was in effect.
                    user_4.setText(BluetoothSpV2Util.getUser());
                    if (config_user4 != null) {
                        if (TextUtils.isEmpty(config_user4.getText())) {
                            ToastUtil.show(mContext, "新的用户名不能为空");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    if (config_password4 != null) {
                        if (TextUtils.isEmpty(config_password4.getText())) {
                            ToastUtil.show(mContext, "新的密码不能为空");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }

                    // Writes the new values first, and the calls below read them back. The device
                    // therefore receives exactly what was stored.
                    BluetoothSpV2Util.setUser(config_user4.getText().toString());
                    BluetoothSpV2Util.setPasswd(config_password4.getText().toString());
                    ToastUtil.show(getApplicationContext(), "切换成功！");
                    user_4.setText(BluetoothSpV2Util.getUser());

                    // The manager is normally already set by initView. This lookup covers the case
                    // where it is still null.
                    if (bluetoothDeviceManager == null) {
                        bluetoothDeviceManager = BluetoothDeviceManager.getInstance(mContext);
                    }
                    // Account info is sent before server info. The port is stored as text, so it
                    // is converted here: for example, a stored "2101" becomes 2101.
                    bluetoothDeviceManager.configAccountInfo(BluetoothSpV2Util.getMount(),BluetoothSpV2Util.getUser(),BluetoothSpV2Util.getPasswd());
                    bluetoothDeviceManager.configServerInfo(BluetoothSpV2Util.getIp(), Integer.parseInt(BluetoothSpV2Util.getPort()));
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Opens the server-change step. showBuzou(5) reloads that panel's fields from the stored
        // values.
        if (rl_peizhi != null) {
            rl_peizhi.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    showBuzou(5);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Validates and stores a new server, then sends the settings to the device and closes. The
        // port rule is the same as in step 1, but the number is checked outside the try block.
        if (btn_down5 != null) {
            btn_down5.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (config_ip5 != null) {
                        if (TextUtils.isEmpty(config_ip5.getText())) {
                            ToastUtil.show(mContext,"请输入域名");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    if (config_port5 != null) {
                        if (TextUtils.isEmpty(config_port5.getText())) {
                            ToastUtil.show(mContext,"请输入端口");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    int aa;
                    try {
                        // Text that is not a number, such as "21a", fails here. A number outside
                        // the range, such as "70000", parses here and is rejected by the range
                        // check below.
                        aa = Integer.parseInt(config_port5.getText().toString());
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "端口有效取值：0-65535");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (aa < 0 || aa > 65535) {
                        ToastUtil.show(mContext, "端口有效取值：0-65535");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Unlike btn_done, the mount is written even when empty, so clearing the field
                    // stores an empty mount.
                    BluetoothSpV2Util.setIP(config_ip5.getText().toString());
                    BluetoothSpV2Util.setPort(config_port5.getText().toString());
                    BluetoothSpV2Util.setMount(config_mount5.getText().toString());

                    ToastUtil.show(getApplicationContext(), "修改成功！");

                    if (bluetoothDeviceManager == null) {
                        bluetoothDeviceManager = BluetoothDeviceManager.getInstance(mContext);
                    }
                    // The user and password come from storage because step 5 does not edit them.
                    // Only the server part changed.
                    bluetoothDeviceManager.configAccountInfo(BluetoothSpV2Util.getMount(),BluetoothSpV2Util.getUser(),BluetoothSpV2Util.getPasswd());
                    bluetoothDeviceManager.configServerInfo(BluetoothSpV2Util.getIp(), Integer.parseInt(BluetoothSpV2Util.getPort()));

                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Only shows a toast. It does not change the step.
        if (rl_guanyu != null) {
            rl_guanyu.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ToastUtil.show(getApplicationContext(),"功能开发中...");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // A "from" value of "detail" opens the summary directly. Otherwise the stored IP decides
        // between starting at step 2 and starting at step 1.
        String from = getIntent().getStringExtra("from");
        // isEmpty rejects a null extra before equals runs. Any value other than "detail" falls
        // through to the stored-IP check.
        if (!TextUtils.isEmpty(from) && from.equals("detail")) {
            showBuzou(3);
            ((TextView)findViewById(R.id.config_user4)).setText(BluetoothSpV2Util.getUser());
            ((TextView)findViewById(R.id.config_password4)).setText(BluetoothSpV2Util.getPasswd());

            ((TextView)findViewById(R.id.tv_user)).setText(BluetoothSpV2Util.getUser());
            ((TextView)findViewById(R.id.user_4)).setText(BluetoothSpV2Util.getUser());
            ((TextView)findViewById(R.id.tv_ip)).setText("域名:" + BluetoothSpV2Util.getIp());
            ((TextView)findViewById(R.id.tv_mount)).setText("挂载点:" + BluetoothSpV2Util.getMount());
            ((TextView)findViewById(R.id.tv_port)).setText("端口:" + BluetoothSpV2Util.getPort());
        } else {
            // A non-empty stored IP skips straight to the account step and hides btn_up. Setup
            // then cannot go back to step 1. With no stored IP the user starts at step 1, and
            // btn_up stays available.
            if (BluetoothSpV2Util.getIp() != null && !BluetoothSpV2Util.getIp().isEmpty()) {
                showBuzou(2);
                if (btn_up != null) {
                    btn_up.setVisibility(View.GONE);
                }
            } else {
                if (btn_up != null) {
                    btn_up.setVisibility(View.VISIBLE);
                }
                showBuzou(1);
            }
        }
        // Assigned on every creation and replaces any value set before. The listener below is
        // attached to this instance.
        bluetoothDeviceManager = BluetoothDeviceManager.getInstance(this);
        // Fills the device-version labels on step 3 when the device reports its information.
        bluetoothDeviceManager.setDeviceInfoQueryListener(new OnDeviceInfoQueryListener() {
            @Override
            public void onDeviceInfoResult(DeviceInfoModel deviceInfo) {
                // A null result is ignored and the labels keep their text.
                if (deviceInfo != null) {
                    Log.i("BluetoothListener","设备信息：deviceId:" + deviceInfo.getDeviceId() +
                            ",btV:" + deviceInfo.getBtVersion() +
                            ",McuV:" + deviceInfo.getMcuVersion() + ",ele:" + deviceInfo.getElectricity()+
                            ",WifiV:" + deviceInfo.getWifiVersion() +
                            ",GnssV:" + deviceInfo.getGnssVersion());
                    // Each label is looked up by id and set only if the layout contains it.
                    if ((TextView) findViewById(R.id.tv_MCU) != null) {
                        ((TextView) findViewById(R.id.tv_MCU)).setText("MCU版本号:" + deviceInfo.getMcuVersion());
                    }
                    if ((TextView) findViewById(R.id.tv_GNSS) != null) {
                        ((TextView) findViewById(R.id.tv_GNSS)).setText("GNSS版本号:" + deviceInfo.getGnssVersion());
                    }
                    if ((TextView) findViewById(R.id.tv_WIFI) != null) {
                        ((TextView) findViewById(R.id.tv_WIFI)).setText("WIFI版本号:" + deviceInfo.getWifiVersion());
                    }
                    if ((TextView) findViewById(R.id.tv_BT) != null) {
                        ((TextView) findViewById(R.id.tv_BT)).setText("BT版本号:" + deviceInfo.getBtVersion());
                    }

                }
            }

            // Battery level results are received but not used on this screen.
            @Override
            public void onElectricityResult(float electricity) {
            }

        });
        // The query is sent only after the listener is attached, so its result has a receiver.
        bluetoothDeviceManager.queryDeviceInfo();
    }

    // Shows the panel for the given step (1-5) and hides the others
    private void showBuzou(int index) {
        // currentItem is updated first, even for an index other than 1 to 5. In that case the
        // panels and title are left unchanged.
        currentItem = index;
        // Each branch makes one panel visible and hides the other four. tv_title is used without a
        // null check.
        if (index == 1) {
            tv_title.setText("配置服务器地址");
            if (rl_configure_1 != null) {
                rl_configure_1.setVisibility(View.VISIBLE);
            }
            if (rl_configure_2 != null) {
                rl_configure_2.setVisibility(View.GONE);
            }
            if (rl_configure_3 != null) {
                rl_configure_3.setVisibility(View.GONE);
            }
            if (rl_configure_4 != null) {
                rl_configure_4.setVisibility(View.GONE);
            }
            if (rl_configure_5 != null) {
                rl_configure_5.setVisibility(View.GONE);
            }
        } else if (index == 2) {
            tv_title.setText("配置账号信息");
            if (rl_configure_1 != null) {
                rl_configure_1.setVisibility(View.GONE);
            }
            if (rl_configure_2 != null) {
                rl_configure_2.setVisibility(View.VISIBLE);
            }
            if (rl_configure_3 != null) {
                rl_configure_3.setVisibility(View.GONE);
            }
            if (rl_configure_4 != null) {
                rl_configure_4.setVisibility(View.GONE);
            }
            if (rl_configure_5 != null) {
                rl_configure_5.setVisibility(View.GONE);
            }
        } else if (index == 3) {
            // Step 3 is the summary panel. Its labels are filled by the back arrow and by the
            // "detail" start path.
            tv_title.setText("设置");
            if (rl_configure_1 != null) {
                rl_configure_1.setVisibility(View.GONE);
            }
            if (rl_configure_2 != null) {
                rl_configure_2.setVisibility(View.GONE);
            }
            if (rl_configure_3 != null) {
                rl_configure_3.setVisibility(View.VISIBLE);
            }
            if (rl_configure_4 != null) {
                rl_configure_4.setVisibility(View.GONE);
            }
            if (rl_configure_5 != null) {
                rl_configure_5.setVisibility(View.GONE);
            }
        } else if (index == 4) {
            tv_title.setText("账号");
            if (rl_configure_1 != null) {
                rl_configure_1.setVisibility(View.GONE);
            }
            if (rl_configure_2 != null) {
                rl_configure_2.setVisibility(View.GONE);
            }
            if (rl_configure_3 != null) {
                rl_configure_3.setVisibility(View.GONE);
            }
            if (rl_configure_4 != null) {
                rl_configure_4.setVisibility(View.VISIBLE);
            }
            if (rl_configure_5 != null) {
                rl_configure_5.setVisibility(View.GONE);
            }
        } else if (index == 5) {
            // Step 5 uses the same title as step 1 because both edit the server address.
            tv_title.setText("配置服务器地址");
            if (rl_configure_1 != null) {
                rl_configure_1.setVisibility(View.GONE);
            }
            if (rl_configure_2 != null) {
                rl_configure_2.setVisibility(View.GONE);
            }
            if (rl_configure_3 != null) {
                rl_configure_3.setVisibility(View.GONE);
            }
            if (rl_configure_4 != null) {
                rl_configure_4.setVisibility(View.GONE);
            }
            if (rl_configure_5 != null) {
                rl_configure_5.setVisibility(View.VISIBLE);
            }
            // Reloads the stored values each time step 5 is shown, so edits left unsaved on an
            // earlier visit are discarded.
            if (config_ip5 != null) {
                config_ip5.setText(BluetoothSpV2Util.getIp());
            }
            if (config_port5 != null) {
                config_port5.setText(BluetoothSpV2Util.getPort());
            }
            if (config_mount5 != null) {
                config_mount5.setText(BluetoothSpV2Util.getMount());
            }
        }
    }
}
