/*
 * Fragment that shows a camera preview, decodes only QR codes and uses the decoded text as a
 * device id to connect through a Bluetooth device manager. onCreateView inflates the layout, then
 * onViewCreated runs initUI, which builds the CameraScan, configures decoding and starts the
 * camera once camera permission is granted. The first accepted scan sets the isDone latch, pushes
 * stored server and account settings into the manager, stops the camera and starts a one-second
 * timeout runnable. onBluetoothStatusUpdate with status 2 updates the stored device history, opens
 * the detail screen and sets isGone, which stops the timeout. If the timeout fires first, a
 * failure dialog clears isDone and restarts the camera.
 */
package cn.renrevan.api.location.zxing;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import cn.renrevan.api.location.bds.BdsDetailActivity;
import cn.renrevan.api.location.bds.BdsMainTabActivity;
import cn.renrevan.api.location.bds.BluetoothInfo;
import cn.renrevan.api.location.bds.BluetoothSpV2Util;
import cn.renrevan.api.location.bds.SelfDialog;
import cn.renrevan.api.location.bds.SelfLoading;
import cn.renrevan.api.location.device.PlatformStatus;
import cn.renrevan.api.location.zxing.analyze.MultiFormatAnalyzer;
import cn.renrevan.api.location.zxing.util.BrandsUtils;
import cn.renrevan.api.location.zxing.util.LoadingDialog;
import cn.renrevan.api.location.zxing.util.LogUtils;
import cn.renrevan.api.location.zxing.util.PermissionUtils;
import cn.renrevan.api.mapsdk.R;
import cn.renrevan.api.utils.ToastUtil;
import cn.renrevan.commons.utils.SharedPreferencesUtil;

import com.obrinor.protocols.bluetooth.BluetoothDeviceManager;
import com.obrinor.protocols.bluetooth.model.DeviceModel;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机扫码 Fragment：扫描定位仪二维码并通过蓝牙连接该设备。
 */
public class CaptureFragment extends Fragment implements CameraScan.OnScanResultCallback {

  private static final String TAG = CaptureFragment.class.getSimpleName();

  /**
   * 预览布局
   */
  protected PreviewView previewView;

  /**
   * 扫码扫描框布局
   */
  protected ViewfinderView viewfinderView;

  /**
   * 闪光灯布局
   */
  protected View ivFlashlight;


  /**
   * Label next to the flashlight button; toggleTorchState rewrites it to offer the opposite
   * action.
   */
  private TextView tvFlashlight;
  /**
   * CameraScan 的实体类
   */
  private CameraScan mCameraScan;

  /**
   * activity 引用
   */
  private Activity mActivity;

  /**
   * 根布局
   */
  private View mRootView;
  private static final int PERMISSON_REQUESTCODE = 0;
  /**
   * Request code routed by onRequestPermissionsResult to requestCameraPermissionResult; other
   * codes are only logged.
   */
  private static final int CAMERA_PERMISSION_REQUEST_CODE = 134;
  /**
   * Created lazily as a LoadingDialog on the first handled scan, reused afterwards, dismissed by
   * the timeout or in onDestroy.
   */
  private ProgressDialog progressDialog;
  private SelfLoading selfLoading;
  /**
   * Decoded text of the last accepted scan; passed to selectDevice, matched against stored history
   * names and sent as the "name" extra.
   */
  private String selectId = "";
  private int mDeviceStatus = 0;
  private PlatformStatus mPlatformStatus = PlatformStatus.None;
  /**
   * Device history stored in shared preferences under key "listBean"; reloaded in initUI and on
   * every onResume, so edits made elsewhere are picked up.
   */
  private ArrayList<BluetoothInfo> listBean = new ArrayList<>();
  /**
   * Latch that lets only one scan result be handled at a time; cleared by onCreateView, the
   * timeout failure path and resetCamera.
   */
  private boolean isDone = false;
  /**
   * Set once camera permission is confirmed; the timeout only reports failure when it is true, and
   * resetCamera uses it to skip the permission check.
   */
  private boolean hasPermission = false;
  /**
   * Set when navigating to the detail screen; stops the timeout from rescheduling itself and makes
   * hideWaitingDialog do nothing.
   */
  private boolean isGone = false;

  /**
   * Request code for the settings screens; onActivityResult restarts the camera for any code, this
   * one is only logged.
   */
  private static final int CODE_REQUEST_CAMERA_PERMISSIONS = 1;//相机权限请求返回code
  /**
   * Stays null when the no-argument constructor is used; onScanResultCallback then shows a toast
   * instead of connecting.
   */
  private BluetoothDeviceManager bluetoothDeviceManager = null;

  public CaptureFragment() {
  }

  public CaptureFragment(BluetoothDeviceManager bluetoothDeviceManager) {
    this.bluetoothDeviceManager = bluetoothDeviceManager;
  }

  /**
   * 打开设置权限页面
   *
   * @param activity activity
   */
  public static void settingPermissionActivity(Activity activity) {
    // On MIUI the vendor permission editor is tried first, and only if some activity resolves the
    // intent; otherwise the standard app details screen opens.
    if (TextUtils.equals(BrandsUtils.getSystemInfo().getOs(), "sys_miui")) {
      Intent rintent = new Intent("miui.intent.action.APP_PERM_EDITOR");
      rintent.putExtra("extra_pkgname", activity.getPackageName());//要打开的应用
      if (activity.getPackageManager().queryIntentActivities(rintent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
        activity.startActivityForResult(rintent, CODE_REQUEST_CAMERA_PERMISSIONS);
        return;
      }
    }
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
    intent.setData(uri);
    activity.startActivityForResult(intent, CODE_REQUEST_CAMERA_PERMISSIONS);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The root view is inflated only when isContentView returns true; initUI reads mRootView, so
    // it must be set by then.
    if (isContentView()) {
      mRootView = createRootView(inflater, container);
    }
    // Clears the latch so a recreated view accepts a new scan.
    isDone = false;
    mActivity = getActivity();
    return mRootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initUI();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
      requestCameraPermissionResult(permissions, grantResults);
    } else {
      Log.d(TAG, " onRequestPermissionsResult grantResults" + grantResults.length);
    }
  }

  @Override
  public boolean onScanResultCallback(Result result) {
    // Later results arriving while a connect is pending are only logged, because isDone stays true
    // until a failure or reset.
    if (!isDone) {
      isDone = true;
      selectId = result.getText();
      Log.i(TAG, "onScanResultCallback: 进入处理" + selectId);
      // A stored server IP and port are required before any connect attempt. Account info is sent
      // only when a user name is stored.
      if (!cn.renrevan.commons.utils.TextUtils.isEmpty(BluetoothSpV2Util.getIp())
          && !cn.renrevan.commons.utils.TextUtils.isEmpty(BluetoothSpV2Util.getPort())) {
        if (bluetoothDeviceManager != null) {
          if (!cn.renrevan.commons.utils.TextUtils.isEmpty(BluetoothSpV2Util.getUser())) {
            bluetoothDeviceManager.configAccountInfo(BluetoothSpV2Util.getMount(),
                BluetoothSpV2Util.getUser(), BluetoothSpV2Util.getPasswd());
          }
          // The stored port is parsed with Integer.parseInt, so a non-numeric value throws
          // NumberFormatException here.
          bluetoothDeviceManager.configServerInfo(BluetoothSpV2Util.getIp(), Integer.parseInt(BluetoothSpV2Util.getPort()));
          bluetoothDeviceManager.configAutoConnect(false);
          bluetoothDeviceManager.selectDevice(3, selectId);

          // The timeout first runs after 100 ms and then every second, counting recLen 0→1→2→3; on
          // the fourth run, about 3.1 s after the scan, recLen is 3 (> 2) and failure is reported.
          recLen = 0;
          handler.postDelayed(runnable, 100);
          Log.i(TAG, "历史设备，开始连接。。。。");
          // The dialog is shown only while the host activity exists and is not finishing, to avoid
          // showing a window on a dying activity.
          if (progressDialog == null) {
            progressDialog = new LoadingDialog(getActivity());
            if (getActivity() != null && !getActivity().isFinishing()) {
              progressDialog.show();
            }
          } else {
            if (!progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
              progressDialog.show();
            }
          }

          // Frames stop being analysed while connecting; the camera restarts from the failure
          // dialog or resetCamera.
          if (mCameraScan != null) {
            mCameraScan.stopCamera();
          }

          if (viewfinderView != null) {
            viewfinderView.stopScanner();
          }
        } else {
          Log.i(TAG, "iBluetoothDeviceLocationProvider is null");
          ToastUtil.show(getActivity(), "加载定位扩展库失败。");
        }
      } else {
        Log.i(TAG, "onScanResultCallback: 当前还未配置有效的账号和密码");
        ToastUtil.show(getActivity(), "当前还未配置有效的账号和密码。");
      }
    } else {
      Log.i(TAG, "onScanResultCallback: 正在处理");
    }
    return true;
  }

  /**
   * Ids of 0 or -1 from the viewfinder, flashlight and back getters mean the view is absent, so
   * subclasses can drop them; the preview id is always looked up.
   */
  public void initUI() {
    previewView = mRootView.findViewById(getPreviewViewId());
    int viewfinderId = getViewfinderViewId();
    if (viewfinderId != 0 && viewfinderId != -1) {
      viewfinderView = mRootView.findViewById(viewfinderId);
    }
    int flashId = getFlashlightId();
    if (flashId != 0 && flashId != -1) {
      ivFlashlight = mRootView.findViewById(flashId);
      if (ivFlashlight != null) {
        ivFlashlight.setOnClickListener(v -> onClickFlashlight());
      }
    }
    // Looked up with a fixed id rather than an overridable getter, so it is null when the layout
    // lacks that view; toggleTorchState checks for this.
    tvFlashlight = mRootView.findViewById(R.id.tvFlashlight);

    int backId = getBackId();
    if (backId != 0 && backId != -1) {
      ImageView backIdView = mRootView.findViewById(backId);
      if (backIdView != null) {
        backIdView.setOnClickListener(v -> onClickFlashBack());
      }
    }
    listBean = SharedPreferencesUtil.getList("listBean", BluetoothInfo.class);
    // Must run before the getCameraScan() chain below, which returns the mCameraScan created here,
    // and after previewView is found.
    initCameraScan();
    // 解码配置
    DecodeConfig config = new DecodeConfig();
    config.setHints(DecodeFormatManager.QR_CODE_HINTS)  //只识别二维码
        .setSupportVerticalCode(true)                   //是否支持垂直码识别
        .setSupportLuminanceInvert(true)            //是否支持识别反色码（黑白反色的码）
        .setAreaRectRatio(0.8f)                       //设置识别区域比例，在预览区域裁剪基于此比例的一个矩形进行扫码识别
        .setFullAreaScan(false);                         //是否全区域识别
    // 设置CameraScan
    getCameraScan()
        .setPlayBeep(true)                      //设置是否播放音效
        .setNeedAutoZoom(false)                                        //二维码太小时是否自动缩放
        .setNeedTouchZoom(true)                                       //设置是否支持双指缩放操作
        .setDarkLightLux(45f)                                          //设置光照低于此数值时自动打开闪光灯
        .setBrightLightLux(100f)                                       //设置光照高于此数值时才可通过代码关闭闪光灯
        .setOnScanResultCallback(this)                              //设置扫码回调
        .setAnalyzer(new MultiFormatAnalyzer(config))              //添加码识别分析器
        .setAnalyzeImage(true);                                      //是否分析图片
    // 启动预览
    startCameraWithPermission();
  }


  /**
   * Once isGone is set the dialog is left alone, since the fragment is leaving for the detail
   * screen.
   */
  private void hideWaitingDialog() {
    if (!isGone) {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  /**
   * Connection-failure dialog, built once and reused for later timeouts.
   */
  private SelfDialog selfDialog;
  private SelfDialog permissionDialog;
  /**
   * The no-argument Handler binds to the looper of the thread constructing the fragment, so the
   * runnable runs on that thread.
   */
  Handler handler = new Handler();
  /**
   * Timeout tick counter, reset to 0 on each handled scan and after a failure.
   */
  int recLen = 0;
  /**
   * 每秒检查一次连接，超时后提示连接失败
   */
  Runnable runnable = new Runnable() {

    @Override
    public void run() {
      // Without permission the count keeps growing but no failure is shown; the runnable keeps
      // rescheduling until permission is set or isGone becomes true.
      if (recLen > 2 && hasPermission && !isGone) {
        recLen = 0;
        if (getActivity() != null) {
          hideWaitingDialog();
          // Reopens the latch so the next scan after restart is handled.
          isDone = false;
          Log.i(TAG, "历史设备，连接失败。。。。");
          if (selfDialog == null) {
            selfDialog = new SelfDialog(getActivity(), true);
            selfDialog.setTitle("连接失败");
            selfDialog.setMessage("请检查二维码是否正确或定位仪是否已开启");
            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
              @Override
              public void onYesClick() {
                selfDialog.dismiss();
                // Restarts through the permission check rather than starting the camera directly.
                startCameraWithPermission();
              }
            });
          }
          if (selfDialog != null && !selfDialog.isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
              selfDialog.show();
            }
          }
        }
      } else if (!isGone) {
        recLen++;
        handler.postDelayed(this, 1000);
      }
    }
  };

  /**
   * 初始化 CameraScan
   */
  public void initCameraScan() {
    // The scanner is bound to this fragment and previewView, so previewView must already be found.
    mCameraScan = new DefaultCameraScan(this, previewView);
    mCameraScan.setOnScanResultCallback(this);
  }

  /**
   * 请求相机权限 检查权限
   */
  public void startCameraWithPermission() {
    if (mCameraScan != null) {
      // When permission is missing, the request result comes back through
      // onRequestPermissionsResult with CAMERA_PERMISSION_REQUEST_CODE; nothing happens if
      // mCameraScan is null.
      if (PermissionUtils.checkPermission(getContext(), Manifest.permission.CAMERA)) {
        hasPermission = true;
        Log.i(TAG, "startCameraWithPermission checked!");
        mCameraScan.startCamera();
        if (viewfinderView != null) {
          viewfinderView.showScanner();
        }
      } else {
        LogUtils.d("checkPermissionResult != PERMISSION_GRANTED");
        PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
      }
    }
  }

  /**
   * 请求相机权限结果
   *
   * @param permissions  permissions
   * @param grantResults grantResults
   */
  public void requestCameraPermissionResult(String[] permissions, int[] grantResults) {
    // On denial the dialog offers the settings screen or closing, and "我知道了" finishes the host
    // activity.
    if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
      hasPermission = true;
      startCameraWithPermission();
    } else {
      if (permissionDialog == null) {
        permissionDialog = new SelfDialog(getActivity());
        permissionDialog.setTitle("相机权限未开启");
        permissionDialog.setMessage("请在设置中打开相机权限");
        permissionDialog.setYesOnclickListener("前往设置", new SelfDialog.onYesOnclickListener() {
          @Override
          public void onYesClick() {
            permissionDialog.dismiss();
            settingPermissionActivity(getActivity());
          }
        });
        permissionDialog.setNoOnclickListener("我知道了", new SelfDialog.onNoOnclickListener() {
          @Override
          public void onNoClick() {
            permissionDialog.dismiss();
            if (getActivity() != null) {
              getActivity().finish();
            }
          }
        });
      }
      // The camera and scanner are stopped only when the dialog was not already showing.
      if (permissionDialog != null && !permissionDialog.isShowing()) {
        if (getActivity() != null && !getActivity().isFinishing()) {
          permissionDialog.show();
        }

        if (mCameraScan != null) {
          mCameraScan.stopCamera();
        }
        if (viewfinderView != null) {
          viewfinderView.stopScanner();
        }
      }

    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    Log.i(TAG, "fragment中： onActivityResult:" + requestCode + "，resultCode=" + resultCode);
    super.onActivityResult(requestCode, resultCode, data);
    // Any result, whatever its code, ends in resetCamera, so returning from settings retries the
    // camera.
    if (requestCode == CODE_REQUEST_CAMERA_PERMISSIONS) {
      Log.i(TAG, "onActivityResult requestCode is CODE_REQUEST_CAMERA_PERMISSIONS ");
    }
    resetCamera();

  }

  /**
   * 恢复相机预览
   */
  public void resetCamera() {
    // Clears the latch first so scanning resumes even if a connect attempt was pending.
    isDone = false;
    if (hasPermission) {
      Log.i(TAG, "PERMISSIONS resetCamera start Camera,hasPermission:" + hasPermission);
      if (mCameraScan != null) {
        mCameraScan.startCamera();
      }
      if (viewfinderView != null) {
        viewfinderView.showScanner();
      }
    } else {
      startCameraWithPermission();
    }

  }

  /**
   * 释放相机
   */
  private void releaseCamera() {
    // Called from onDestroyView so the camera is released before the preview view goes away.
    if (mCameraScan != null) {
      mCameraScan.release();
    }
  }

  /**
   * 绑定后退的回调监听
   */
  protected void onClickFlashBack() {
    // The host must be a BdsMainTabActivity, otherwise this cast throws ClassCastException.
    BdsMainTabActivity act = (BdsMainTabActivity) getActivity();
    if (act != null) {
      act.onFinish();
    }
  }

  /**
   * 绑定闪光灯开关的回调监听
   */
  protected void onClickFlashlight() {
    toggleTorchState();
  }

  /**
   * 切换闪光灯状态（开启/关闭）
   */
  protected void toggleTorchState() {
    if (mCameraScan != null) {
      // Reads the current state and flips it; if the torch was on, it is turned off and the label
      // offers "打开", and vice versa.
      boolean isTorchEnabled = mCameraScan.isTorchEnabled();
      mCameraScan.enableTorch(!isTorchEnabled);
      if (ivFlashlight != null) {
        ivFlashlight.setSelected(!isTorchEnabled);
      }
      if (tvFlashlight != null) {
        tvFlashlight.setText("点击" + (isTorchEnabled ? "打开" : "关闭") + "手电筒");
      }
    }
  }

  /**
   * 获取当前 fragment 的布局 id
   *
   * @return 布局 id
   */
  public int getLayoutId() {
    return R.layout.capture_fragment_layout;
  }

  /**
   * 是否是布局 id 提供内容视图
   *
   * @return 默认为true
   */
  public boolean isContentView() {
    return true;
  }

  /**
   * 创建当前 rootView，即 fragment 中 onCreateView 的具体实现
   */
  public View createRootView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(getLayoutId(), container, false);
  }

  /**
   * These id getters are meant to be overridden by subclasses with a different layout.
   */
  public int getPreviewViewId() {
    return R.id.previewView;
  }

  public int getFlashlightId() {
    return R.id.ivFlashlight;
  }

  public int getViewfinderViewId() {
    return R.id.viewfinderView;
  }
  public int getBackId() {
    return R.id.ivBack;
  }

  public View getRootView() {
    return mRootView;
  }

  public CameraScan getCameraScan() {
    return mCameraScan;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onDestroyView() {
    // Camera released before the view hierarchy is torn down.
    releaseCamera();
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads the history so entries saved while paused are visible.
    refresh();
    Log.d(TAG, "CaptureFragment onResume");
  }

  @Override
  public void onPause() {
    super.onPause();
    Log.d(TAG, "CaptureFragment onpause");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the pending timeout so it cannot run after destruction; dialogs are dismissed and
    // dropped so they are not kept across the fragment's end.
    handler.removeCallbacks(runnable);
    if (selfDialog != null) {
      selfDialog.dismiss();
      selfDialog = null;
    }
    if (permissionDialog != null){
      permissionDialog.dismiss();
      permissionDialog = null;
    }
    if (progressDialog != null){
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  public void refresh() {
    listBean = SharedPreferencesUtil.getList("listBean", BluetoothInfo.class);

    // Logs the whole list each time, using a fixed tag instead of TAG.
    Log.d("blue123", "capturefragment refresh=" + listBean);
  }

  /**
   * Only logs the value.
   */
  public void onPlatformStatusUpdate(int v) {
    Log.d(TAG, " onPlatformStatusUpdate =" + v);
  }


  public void onBluetoothStatusUpdate(int status) {
    Log.d(TAG, " onBluetoothStatusUpdate=" + status);
    // Only status 2 is acted on; every other value is just logged.
    if (status == 2) {
      DeviceModel device = bluetoothDeviceManager.queryDeviceModel();
      Log.d(TAG, "cur   name=" + device.getName() + " , address=" + device.getAddress());
      // Removes the first entry named like the scanned id; the break is needed because removing
      // inside a for-each loop would throw ConcurrentModificationException on the next step.
      if (listBean != null && listBean.size() > 0) {
        for (BluetoothInfo info : listBean) {
          if (info != null) {
            if (info.getName().equals(selectId)) {
              listBean.remove(info);
              break;
            }
          }
        }
      }
      // The new entry uses the name the device reports, not selectId, so when the two differ the
      // old entry stays; nothing is saved when the name is empty.
      if (!cn.renrevan.commons.utils.TextUtils.isEmpty(device.getName())) {
        Log.i(TAG, "BluetoothInfo add " + System.currentTimeMillis());
        BluetoothInfo info = new BluetoothInfo(device.getName(), device.getAddress(), System.currentTimeMillis());
        listBean.add(info);
        SharedPreferencesUtil.saveList("listBean", listBean);

      }
      Activity activity = getActivity();
      BdsMainTabActivity beaconScanTabActivity = (BdsMainTabActivity) activity;

      // mActivity is captured in onCreateView; isGone is set first so the timeout stops, then the
      // detail screen opens with request code 10030 and the host activity is finished.
      if (mActivity != null && this.isAdded()) {
        isGone = true;
        Intent intent = new Intent(mActivity, BdsDetailActivity.class);
        intent.putExtra("name", selectId);
        startActivityForResult(intent, 10030);
        if (beaconScanTabActivity != null) {
          beaconScanTabActivity.finish();
        }

      } else {
        Log.i(TAG, "onScanResultCallback: 跳转失败，activity为空");
      }
    }
  }

  /**
   * These device and search callbacks are empty; only onSearchResult logs, reading the list size
   * and the current recLen.
   */
  public void onDeviceFound(DeviceModel deviceModel) {

  }

  public void onSearchResult(List<DeviceModel> list, String text) {
    Log.d(TAG, "onSearchResult() list=" + list.size() + " ,s=" + text + "," + recLen);
  }

  public void onSearchStarted() {

  }

  public void onSearchStopped() {

  }

  public void onSearchCancelled() {

  }

  public void onExceptionOccurred(int code, String message) {

  }
}
