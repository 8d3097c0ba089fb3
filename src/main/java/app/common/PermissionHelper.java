/*
 * Gates four actions behind runtime permissions: running a caller callback, opening the picture
 * gallery, opening a document picker and opening the camera. Each public method first checks
 * whether the permission is already held and acts at once if so. Otherwise it shows an explanatory
 * dialog, and only the confirm button starts the actual permission request. The request callback
 * runs the action only when every requested permission is granted, and shows a failure toast for a
 * partial grant or a denial. openFilePicker holds the document-picker settings shared by
 * requestFilePicker.
 */
package app.common;

import android.Manifest;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import app.invoice2.InvoiceNavigator;

import com.evtevia.ui.dialog.IOSDialog;

import filepicker.FilePickerBuilder;

import kotlin.jvm.functions.Function0;

import toast.ToastUtils2;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionRequester;

public class PermissionHelper {

    public static void checkStoragePermission(FragmentActivity activity, Function0<Void> callback) {
        // Every storage-gated path here uses the MANAGE_EXTERNAL_STORAGE permission string.
        String storagePermission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        // When the permission is already held, the callback runs synchronously and no dialog
        // appears.
        if (PermissionRequester.isGranted(activity, storagePermission)) {
            callback.invoke();
        } else {
            IOSDialog dialog = new IOSDialog(activity);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            // The positive button dismisses the dialog and then starts the request, so the system
            // prompt appears only after the user confirms.
            dialog.setPositiveButtonAndDismiss("确定", (dialogInterface, i) -> {
                PermissionRequester.with(activity)
                        .permission(storagePermission)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                // A partial grant is treated the same as a failure, so the
                                // callback runs only when allGranted is true.
                                if (allGranted) {
                                   callback.invoke();
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                // A denial shows the same toast whether or not doNotAskAgain is
                                // set, and no settings redirect is offered.
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            // This is the only method whose cancel button also shows the failure toast; the other
            // three only dismiss.
            dialog.setNegativeButtonWithLayout("取消",
                    (dialogInterface, i) -> {
                        ToastUtils2.show("获取权限失败");
                        dialogInterface.dismiss();
                    });
            dialog.show();
        }
    }

    /**
     * 相册选择图片权限申请
     */
    public static void requestImagePicker(FragmentActivity activity, int selectedSize) {
        String storagePermission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        if (PermissionRequester.isGranted(activity, storagePermission)) {
            // selectedSize is passed unchanged to the gallery, unlike the file picker, which caps
            // it.
            InvoiceNavigator.openPictureGallery(activity, selectedSize);
        } else {
            IOSDialog dialog = new IOSDialog(activity);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            dialog.setPositiveButtonAndDismiss("确定", (dialogInterface, i) -> {
                PermissionRequester.with(activity)
                        .permission(storagePermission)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    InvoiceNavigator.openPictureGallery(activity, selectedSize);
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            // Cancelling dismisses the dialog silently, without a toast.
            dialog.setNegativeButtonWithLayout("取消",
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
            dialog.show();
        }
    }

    /**
     * 文件选择器权限申请
     */
    public static void requestFilePicker(FragmentActivity activity, int selectedSize) {
        String storagePermission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
        if (PermissionRequester.isGranted(activity, storagePermission)) {
            // Both the immediate path and the post-grant path go through openFilePicker, so picker
            // settings change in one place.
            openFilePicker(activity, selectedSize);
        } else {
            IOSDialog dialog = new IOSDialog(activity);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            dialog.setPositiveButtonAndDismiss("确定", (dialogInterface, i) -> {
                PermissionRequester.with(activity)
                        .permission(storagePermission)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    openFilePicker(activity, selectedSize);
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            dialog.setNegativeButtonWithLayout("取消",
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
            dialog.show();

        }
    }

    /**
     * 打开文件选择器
     */
    static void openFilePicker(FragmentActivity activity, int selectedSize) {
        // Package-private and without its own permission check, so it should only be reached after
        // storage access is granted, as requestFilePicker ensures.
        new FilePickerBuilder().from(activity)
                .requestCode(4098)
                //选中文件的最大数量
                .maxCount(Math.min(selectedSize, 9))
                //设置起始目录
                .initialDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
//                是否显示隐藏文件
                .showHidden(true)
                //选择的文件必须为以下后缀
                .filterExtensions(new String[]{".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ofd"})
                .start();
    }

    /**
     * 相机权限请求
     */
    public static void openImagePicker(FragmentActivity activity) {
        // Camera and storage permissions are checked and requested together, and onGranted's
        // allGranted must be true for the camera to open.
        String[] cameraPermission = {Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        if (PermissionRequester.isGranted(activity, cameraPermission)) {
            InvoiceNavigator.openCamera3(activity);
        } else {
            IOSDialog dialog = new IOSDialog(activity);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            dialog.setPositiveButtonAndDismiss("确定", (dialogInterface, i) -> {
                PermissionRequester.with(activity)
                        .permission(cameraPermission)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                if (allGranted) {
                                    InvoiceNavigator.openCamera3(activity);
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            dialog.setNegativeButtonWithLayout("取消",
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });
            dialog.show();
        }
    }
}
