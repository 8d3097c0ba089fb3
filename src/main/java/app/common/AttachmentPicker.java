/*
 * Offers a choice of attachment source (camera, album or file), either in a SelectListMenu or in a
 * bottom popup, and starts the chosen source once permissions are granted. Two parallel lists
 * drive the two UIs: menuItems backs the menu and selectionItems backs the popup.
 * initCameraAndFileItems, showFileOnlyMenu and showAllMenu rewrite these lists, so they must run
 * before show or showUploadPopup. Both click handlers dispatch on the item's label text, which
 * makes the labels act as action keys. maxCount, pickMode, fileMode and multiSelect are stored
 * ahead of time and read only later, inside the permission callbacks.
 */
package app.common;

import navigation.ActivityJump;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.evtevia.ui.window.BottomSingleChoiceView;
import com.daltaza.fkb.saas.android.bean.SelfAttachmentSelectionBean;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;

import java.util.ArrayList;
import java.util.List;

import app.dialog.CancelListener;
import app.callback3.NameListCallback;
import filepicker.FilePickerBuilder;
import listener.OnItemClickListener;
import toast.ToastUtils2;
import app.util.PermissionDialog;

/**
 * 选择附件工具类
 *
 */

public class AttachmentPicker implements OnItemClickListener {

    private final Activity activity;
    private final SelectListMenu menu;
    /**
     * Used when fileMode is 1; fileSuffixes covers every other fileMode value.
     */
    private final String[] documentSuffixes = {".ofd", ".xml", ".pdf"};
    private final String[] fileSuffixes = {".pdf",  ".doc",  ".docx",".xls",".xlsx",  ".ofd"};
    /**
     * Stays 0 unless setCameraMode switches it to 1; it is passed unchanged to
     * Navigator.openCamera.
     */
    private int pickMode = 0;
    /**
     * Set only by show and showUploadPopup, so it stays 0 if a picker runs before either has been
     * called.
     */
    private int maxCount;
    private int fileMode = 0;
    private CancelListener cancelCallback;
    private final List<String> menuItems = new ArrayList<>();
    private final ArrayList<SelfAttachmentSelectionBean> selectionItems = new ArrayList<>();
    /**
     * Passed to the album and camera launchers; the file picker ignores it and always enables
     * multi-select.
     */
    public boolean multiSelect;

    private OnItemClickListener itemClickListener;

    public AttachmentPicker(Activity activity) {
        this.activity = activity;
        menu = new SelectListMenu(activity);
        // A new picker starts in camera-and-album mode until one of the show*Menu methods replaces
        // the items.
        initCameraAndFileItems();
        menu.setItemClickListener(this::onItemClick);
        // Cancelling the menu is reported through the same cancelCallback that the
        // permission-denial paths use.
        menu.setCancelListener(() -> notifyCancel());
    }

    private void notifyCancel() {
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    /**
     * The index points into selectionItems, the list handed to the popup through setList; trim
     * tolerates surrounding whitespace in a bean's content, and an unmatched label does nothing
     * once the popup has closed.
     */
    private void onPopupItemClick(BottomSingleChoiceView bottomSingleChoiceView, View view, int i, int id) {
        bottomSingleChoiceView.dismiss();
        switch (selectionItems.get(i).getContent().trim()) {
            case "拍照":
                openCamera();
                break;
            case "相册":
                openGallery();
                break;
            case "文件":
                pickFile();
                break;
            }
    }


    @Override
    public void onItemClick(View view, int i) {
        // The menu is dismissed before the permission request starts, so any permission dialog
        // does not appear over it.
        menu.dismiss();
        // The index i points into menuItems, the same list passed to menu.setItems, so the two
        // must not be changed between show and the click.
        switch (menuItems.get(i)) {
            case "拍照":
                openCamera();
                break;
            case "相册":
                openGallery();
                break;
            case "文件":
                pickFile();
                break;

            case "选择费用明细":
                itemClickListener.onItemClick(view, i);
                break;
        }
    }

    /**
     * 初始化拍照&相册选项
     */
    public void initCameraAndFileItems() {
        menuItems.clear();
        menuItems.add("拍照");
        menuItems.add("相册");
        menu.setStringData(menuItems);
        selectionItems.clear();
        selectionItems.add(new SelfAttachmentSelectionBean("拍照"));
        selectionItems.add(new SelfAttachmentSelectionBean("相册"));

    }

    /**
     * 显示选择文件
     */
    public void showFileOnlyMenu() {
        // Only menuItems changes here; selectionItems keeps its earlier contents, so
        // showUploadPopup still lists the previous options.
        menuItems.clear();
        menuItems.add("文件");
        menu.setStringData(menuItems);
    }

    /**
     * 显示全选
     */

    public void showAllMenu() {
        // Both lists receive the same three labels in the same order, so the menu and the popup
        // offer identical choices.
        menuItems.clear();
        menuItems.add("拍照");
        menuItems.add("相册");
        menuItems.add("文件");
        menu.setStringData(menuItems);

        selectionItems.clear();
        selectionItems.add(new SelfAttachmentSelectionBean("拍照"));
        selectionItems.add(new SelfAttachmentSelectionBean("相册"));
        selectionItems.add(new SelfAttachmentSelectionBean("文件"));
    }

    public void show(int maxCount) {
        // Stored for the pickers that launch after a click and a permission grant.
        this.maxCount = maxCount;
        menu.show();
    }

    public void showUploadPopup(int maxCount, String tips) {
        this.maxCount = maxCount;
        BottomSingleChoiceView bottomSingleChoiceView = new BottomSingleChoiceView(activity);
        bottomSingleChoiceView.setItemType(30001);
        // The prompt row is shown only when tips is neither null nor empty.
        bottomSingleChoiceView.setShowPrompt(!TextUtils.isEmpty(tips));
        bottomSingleChoiceView.setTvPrompt(tips);
        bottomSingleChoiceView.setOnItemClickListener((view, i, id) -> onPopupItemClick(bottomSingleChoiceView, view, i, id));
        bottomSingleChoiceView.setTitle("上传附件");
        // The popup lists selectionItems, the same list that onPopupItemClick indexes by position.
        bottomSingleChoiceView.setList(selectionItems);

        new XPopup.Builder(activity)
                .asCustom(bottomSingleChoiceView)
                .show();
    }

    /**
     * 打开文件选择器
     */
    private void pickFile() {
        PermissionDialog.requestPermissionsWithRetryDialog(activity, false, new NameListCallback() {
            @Override
            public void onSuccess() {
                // Document mode caps the count at min(maxCount, 1), so at most one file is picked;
                // otherwise the cap is min(maxCount, 9), e.g. maxCount 20 gives 9 and maxCount 3
                // gives 3.
                if (fileMode == 1) {
                    new FilePickerBuilder()
                            .from(activity)
                            .requestCode(5896)
                            .maxCount(Math.min(maxCount, 1))
                            .initialDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                            .multiSelect(true)
                            .filterExtensions(documentSuffixes)
                            .start();
                } else {
                    new FilePickerBuilder()
                            .from(activity)
                            .requestCode(5896)
                            .maxCount(Math.min(maxCount, 9))
                            .initialDirectory(Environment.getExternalStorageDirectory().getAbsolutePath())
                            .multiSelect(true)
                            .filterExtensions(fileSuffixes)
                            .start();
                }

            }

            // Unlike the album and camera paths, a denial here only shows a toast and does not
            // call cancelCallback.
            @Override
            public void onListReady(List<String> deniedPermissions) {
                ToastUtils2.show("未获取到权限，无法选择文件");
            }
        }, "我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意",
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    private void openGallery() {
        PermissionDialog.requestPermissionsWithRetryDialog(activity, false, new NameListCallback() {
            @Override
            public void onSuccess() {
                ActivityJump.openPictureSelector(activity, maxCount, multiSelect);
            }

            @Override
            public void onListReady(List<String> deniedPermissions) {
                // A permission denial is reported as a cancellation before the toast is shown.
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                ToastUtils2.show("未获取到权限，无法选择图片");
            }
        }, "我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意",
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    public void openCamera() {
        // The camera path requests CAMERA together with storage, while the album and file paths
        // request storage only.
        PermissionDialog.requestPermissionsWithRetryDialog(activity, false, new NameListCallback() {
            @Override
            public void onSuccess() {
                ActivityJump.openCamera(activity, pickMode, multiSelect);
            }

            @Override
            public void onListReady(List<String> deniedPermissions) {
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                ToastUtils2.show("未获取到权限，无法打开相机");
            }
        }, "我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意",
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    public void setCameraMode() {
        this.pickMode = 1;
    }

    public void setDismissOnTouchOutside() {
        // Passes false, so after this call a tap outside the menu no longer cancels it and does
        // not reach cancelCallback.
        menu.setCanceledOnTouchOutside(false);
    }

    public void setCancelCallback(CancelListener cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public void setFileMode(int fileMode) {
        this.fileMode = fileMode;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
