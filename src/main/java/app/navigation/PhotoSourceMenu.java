/*
 * Shows a selection menu of attachment sources and, on a tap, requests permissions through
 * PermissionDialog before it opens the camera, the picture selector or a file picker. One of the
 * show...Items methods fills both the items list and the menu, and bindView maps the tapped
 * position back to that list by its label, so the two must stay in step. showWithLimit stores the
 * selection cap used by the album and file pickers and then shows the menu. A denied permission
 * shows a toast and, for the camera and album, also fires the dismiss callback, which runs on menu
 * cancel as well.
 */
package app.navigation;

import navigation.ActivityJump;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import app.callback3.NameListCallback;
import app.callback3.TriggerCallback;
import app.invoice.ItemBinder;
import app.util.PermissionDialog;
import filepicker.FilePickerBuilder;

public class PhotoSourceMenu implements ItemBinder {
    /**
     * Reason text passed with every permission request in this class.
     */
    private static final String PERMISSION_REASON = "我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意";
    private final Activity activity;
    private ItemBinder itemListener;
    private final SelectListMenu menu;
    /**
     * Stays 0 until enableCameraMode sets it to 1; it is passed as-is to ActivityJump.openCamera.
     */
    private int cameraMode = 0;
    /**
     * A value of 1 selects the single-file picker for OFD, XML and PDF files, and any other value
     * selects the multi-file picker.
     */
    private int fileMode = 0;
    private final List<String> items = new ArrayList<>();
    /**
     * Set only by showWithLimit, so it is 0 if the menu is shown some other way, and both file
     * caps then become 0.
     */
    private int maxCount;
    private TriggerCallback dismissCallback;
    public boolean compressEnabled;

    public PhotoSourceMenu(Activity activity) {
        this.activity = activity;
        this.menu = new SelectListMenu(activity);
        // The default item set is camera plus album until another show...Items call replaces it.
        showPhotoItems();
        menu.setItemClickListener(this);
        menu.setCancelListener(this::notifyDismiss);
    }

    private void notifyDismiss() {
        if (dismissCallback != null) {
            dismissCallback.onTriggered();
        }
    }

    @Override
    public void bindView(View view, int adapterPosition) {
        // The menu closes before the chosen action starts.
        menu.dismiss();
        // The code switches on the label rather than the position because the same position means
        // different entries in different sets: position 0 is 选择费用明细 after showAllItems but 拍照
        // after showPhotoItems.
        switch (items.get(adapterPosition)) {
            case "拍照":
                openCamera();
                break;
            case "相册":
                PermissionDialog.requestPermissionsWithRetryDialog(activity, false, new NameListCallback() {
                    @Override
                    public void onSuccess() {
                        ActivityJump.openPictureSelector(activity,maxCount,compressEnabled);
                    }

                    @Override
                    public void onListReady(List<String> list) {
                        // On a denied storage permission the dismiss callback is notified, as for
                        // the camera.
                        if (dismissCallback != null) {
                            dismissCallback.onTriggered();
                        }
                        ToastUtils2.showToast("未获取到权限，无法选择图片");
                    }
                }, PERMISSION_REASON,"android.permission.MANAGE_EXTERNAL_STORAGE");
                break;
            case "文件":
                // file mode 1 picks a single OFD, XML or PDF file
                if (fileMode == 1) {
                    PermissionDialog.requestPermissionsWithRetryDialog(activity, false, new NameListCallback() {
                        @Override
                        public void onSuccess() {
                            new FilePickerBuilder()
                                    .from(activity)
                                    .requestCode(5896)
                                    .maxCount(Math.min(maxCount, 1))
                                    .initialDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                                    .showHidden(true)
                                    .filterExtensions(new String[]{".ofd", ".xml", ".pdf"})
                                    .start();
                        }

                        // Unlike the camera and album branches, a denial in either file branch
                        // only shows a toast and does not fire the dismiss callback.
                        @Override
                        public void onListReady(List<String> list) {
                            ToastUtils2.showToast("未获取到权限，无法选择文件");
                        }
                    }, PERMISSION_REASON,"android.permission.MANAGE_EXTERNAL_STORAGE");
                } else {
                    PermissionDialog.requestPermissionsWithRetryDialog(activity, false, new NameListCallback() {
                        @Override
                        public void onSuccess() {
                            new FilePickerBuilder()
                                    .from(activity)
                                    .requestCode(5896)
                                    .maxCount(Math.min(maxCount, 9))
                                    .initialDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                                    .showHidden(true)
                                    .filterExtensions(new String[]{".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ofd"})
                                    .start();
                        }

                        @Override
                        public void onListReady(List<String> list) {
                            ToastUtils2.showToast("未获取到权限，无法选择文件");
                        }
                    }, PERMISSION_REASON,"android.permission.MANAGE_EXTERNAL_STORAGE");
                }
                break;
            case "选择费用明细":
                // Forwards to the listener from setItemListener, which must be set before the
                // 选择费用明细 entry from showAllItems can be tapped.
                itemListener.bindView(view, adapterPosition);
                break;
        }
    }


    public void showPhotoItems() {
        // The list is cleared first so that bindView sees only the labels of this set.
        this.items.clear();
        this.items.add("拍照");
        this.items.add("相册");
        this.menu.addStrings(this.items);
    }

    public void showFileItems() {
        this.items.clear();
        this.items.add("文件");
        this.menu.addStrings(this.items);
    }

    public void showPhotoAlbumFileItems() {
        this.items.clear();
        this.items.add("拍照");
        this.items.add("相册");
        this.items.add("文件");
        this.menu.addStrings(this.items);
    }

    public void showAllItems() {
        this.items.clear();
        this.items.add("选择费用明细");
        this.items.add("拍照");
        this.items.add("相册");
        this.items.add("文件");
        this.menu.addStrings(this.items);
    }

    /**
     * Stores the cap before showing, because the picker callbacks read maxCount only after a tap.
     */
    public void showWithLimit(int limitCount) {
        this.maxCount = limitCount;
        menu.show();
    }

    public void openCamera() {
        PermissionDialog.requestPermissionsWithRetryDialog(activity, false, new NameListCallback() {
            @Override
            public void onSuccess() {
                ActivityJump.openCamera(activity,cameraMode,compressEnabled);
            }

            @Override
            public void onListReady(List<String> list) {
                if (dismissCallback != null) {
                    dismissCallback.onTriggered();
                }
                ToastUtils2.showToast("未获取到权限，无法打开相机");
            }
        }, PERMISSION_REASON, "android.permission.CAMERA", "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    public void enableCameraMode() {
        this.cameraMode = 1;
    }

    public void disableOutsideCancel() {
        this.menu.setCanceledOnTouchOutside(false);
    }

    public void setDismissCallback(TriggerCallback callback) {
        this.dismissCallback = callback;
    }

    public void setFileMode(int mode) {
        this.fileMode = mode;
    }

    public void setCompressEnabled(boolean compressEnabled) {
        this.compressEnabled = compressEnabled;
    }

    public void setItemListener(ItemBinder itemListener) {
        this.itemListener = itemListener;
    }
}
