/*
 * Gates the attachment pickers behind runtime permissions. Each public method first checks whether
 * its permission is already held, and if so it opens its camera, file or gallery picker at once.
 * If not, it shows a notice dialog explaining why access is needed, and only the confirm button
 * starts the permission request. The picker then opens only from the granted callback, and only
 * when every requested permission came back granted; a partial grant or a denial ends in the same
 * failure toast. The camera methods ask for camera and storage together, while the file and
 * gallery methods ask for storage alone.
 */
package app.attachment;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.FragmentActivity;

import com.evtevia.ui.dialog.IOSDialog;

import app.reimbursement.navigation.ReimbursementNavigator;

import filepicker.FilePickerBuilder;

import toast.ToastUtils2;

import permission.PermissionCallback;
import permission.PermissionRequester;

import java.util.List;

public class AttachmentPermissionHelper {

    /*
     * 判断是否有相机权限、存储权限
     * */
    public static void openCamera(FragmentActivity context) {
        // Both permissions go into one request, so the picker opens only when the callback reports
        // all of them granted.
        String[] mPermission = {
                Manifest.permission.CAMERA
                , Manifest.permission.MANAGE_EXTERNAL_STORAGE
        };
        // Fast path: when the check passes, the picker opens with no dialog and none of the
        // callbacks below are created.
        if (PermissionRequester.hasPermissions(context, mPermission)) {
            ReimbursementNavigator.openCameraPicker(context);
        } else {
            // The dialog is built on the same activity that later hosts the permission request and
            // the picker.
            IOSDialog dialog = new IOSDialog(context);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            // The confirm handler closes the dialog and starts the request. The picker is reached
            // only through onGranted, so nothing opens before the user answers the prompt.
            dialog.setPositiveButtonAndDismiss("确定", (dialog1, which) -> {
                PermissionRequester.with(context)
                        .permissions(mPermission)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only some of the requested permissions were
                                // granted. In that case the picker stays closed and the same toast
                                // as a denial is shown.
                                if (all) {
                                    ReimbursementNavigator.openCameraPicker(context);
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            // Cancel only dismisses the dialog; no request is made and no toast appears.
            dialog.setNegativeButtonWithLayout("取消", (dialog12, which) -> {
                dialog12.dismiss();
            });
            dialog.show();
        }


    }

    /**
     * Same flow as openCamera, except that the caller's Intent is passed as is to
     * openCameraPickerForResult, both on the immediate path and after the grant.
     */
    public static void openCameraWithIntent(FragmentActivity context, Intent data) {
        String[] mPermission = {
                Manifest.permission.CAMERA
                , Manifest.permission.MANAGE_EXTERNAL_STORAGE
        };
        if (PermissionRequester.hasPermissions(context, mPermission)) {
            ReimbursementNavigator.openCameraPickerForResult(context, data);
        } else {
            IOSDialog dialog = new IOSDialog(context);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            dialog.setPositiveButtonAndDismiss("确定", (dialog1, which) -> {
                PermissionRequester.with(context)
                        .permissions(mPermission)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    ReimbursementNavigator.openCameraPickerForResult(context, data);
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            dialog.setNegativeButtonWithLayout("取消", (dialog12, which) -> {
                dialog12.dismiss();
            });
            dialog.show();
        }

    }

    /*
     * 选择文件
     * */
    public static void requestPickFiles(FragmentActivity context, int canAdd) {
        // File picking checks only the storage permission, not the camera one.
        if (PermissionRequester.hasPermissions(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // pickFiles issues its own storage request and opens the picker from that callback, so
            // it does not depend on this check having passed.
            pickFiles(context, canAdd);
        } else {
            IOSDialog dialog = new IOSDialog(context);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            dialog.setPositiveButtonAndDismiss("确定", (dialog1, which) -> {
                PermissionRequester.with(context)
                        .permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    pickFiles(context, canAdd);
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            dialog.setNegativeButtonWithLayout("取消", (dialog12, which) -> {
                dialog12.dismiss();
            });
            dialog.show();
        }
    }

    /*
     * 选择文件
     * */
    public static void requestPickFilesWithGroup(FragmentActivity context, int canAdd, String groupName) {
        // Same flow as requestPickFiles, but groupName is carried on to pickFilesWithGroup, which
        // attaches it to the picker launch.
        if (PermissionRequester.hasPermissions(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            pickFilesWithGroup(context, canAdd, groupName);
        } else {
            IOSDialog dialog = new IOSDialog(context);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            dialog.setPositiveButtonAndDismiss("确定", (dialog1, which) -> {
                PermissionRequester.with(context)
                        .permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    pickFilesWithGroup(context, canAdd, groupName);
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            dialog.setNegativeButtonWithLayout("取消", (dialog12, which) -> {
                dialog12.dismiss();
            });
            dialog.show();
        }
    }

    /*
     * 选择文件
     * */
    static void pickFiles(FragmentActivity context, int canAdd) {
        // Package-private entry point. It always goes through a permission request itself and
        // starts the file picker only inside onGranted, and only when all is true.
        PermissionRequester.with(context)
                .permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // Results arrive under request code 4098, which sets them apart from
                            // the grouped picker's 911. maxCount caps the selection at nine:
                            // canAdd 12 gives 9, canAdd 3 gives 3, and zero or a negative value
                            // passes through unchanged. Browsing starts at the external storage
                            // root, several files may be chosen, and only the listed document,
                            // spreadsheet, OFD and archive extensions are offered.
                            new FilePickerBuilder().from(context)
                                    .requestCode(4098)
                                    .maxCount(Math.min(canAdd, 9))
                                    .initialDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                                    .multiSelect(true)
                                    .filterExtensions(new String[]{".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ofd", ".zip", ".rar", ".7z"})
                                    .start();
                        } else {
                            ToastUtils2.show("获取权限失败");
                        }
                    }
                });
    }

    /*
     * 选择文件
     * */
    static void pickFilesWithGroup(FragmentActivity context, int canAdd, String groupName) {
        PermissionRequester.with(context)
                .permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // groupName is stored under the extra key "groupName" on a fresh
                            // Intent that startWithIntent launches with; a null groupName is
                            // stored as a null extra.
                            Intent data = new Intent();
                            data.putExtra("groupName", groupName);
                            // Same cap, start directory and extension filter as pickFiles, but
                            // under request code 911 so that its result can be told apart.
                            new FilePickerBuilder().from(context)
                                    .requestCode(911)
                                    .maxCount(Math.min(canAdd, 9))
                                    .initialDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                                    .multiSelect(true)
                                    .filterExtensions(new String[]{".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ofd", ".zip", ".rar", ".7z"})
                                    .startWithIntent(data);
                        } else {
                            ToastUtils2.show("获取权限失败");
                        }
                    }
                });
    }

    /*
     * 选择图片
     * */
    public static void requestGallery(FragmentActivity context, int releaseCondition) {
        // Gallery selection checks only storage. releaseCondition is passed untouched to
        // openGalleryPicker on either path.
        if (PermissionRequester.hasPermissions(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ReimbursementNavigator.openGalleryPicker(context, releaseCondition);
        } else {
            IOSDialog dialog = new IOSDialog(context);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            dialog.setPositiveButtonAndDismiss("确定", (dialog1, which) -> {
                PermissionRequester.with(context)
                        .permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    ReimbursementNavigator.openGalleryPicker(context, releaseCondition);
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            dialog.setNegativeButtonWithLayout("取消", (dialog12, which) -> {
                dialog12.dismiss();
            });
            dialog.show();
        }
    }

    /*
     * 选择图片
     * */
    public static void requestGalleryWithName(FragmentActivity context, int maxCount, String groupName) {
        // maxCount and groupName go straight to openGalleryPickerForGroup, with no nine-item cap
        // applied here, unlike the file picker.
        if (PermissionRequester.hasPermissions(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ReimbursementNavigator.openGalleryPickerForGroup(context, maxCount, groupName);
        } else {
            IOSDialog dialog = new IOSDialog(context);
            dialog.setTitle("提示");
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意");
            dialog.setPositiveButtonAndDismiss("确定", (dialog1, which) -> {
                PermissionRequester.with(context)
                        .permissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    ReimbursementNavigator.openGalleryPickerForGroup(context, maxCount, groupName);
                                } else {
                                    ToastUtils2.show("获取权限失败");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                ToastUtils2.show("获取权限失败");
                            }
                        });
            });
            dialog.setNegativeButtonWithLayout("取消", (dialog12, which) -> {
                dialog12.dismiss();
            });
            dialog.show();
        }
    }
}
