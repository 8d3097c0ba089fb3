/*
 * Shows a bottom menu for choosing pictures from the album or the camera. A click closes the menu
 * and checks permissions. If they are held, it opens PictureSelector on the host Activity. If not,
 * an explanation dialog leads to a permission request whose callback object calls back into
 * openGallery2 or openCamera2. Both sources report results to the host Activity under
 * PictureConfig.CHOOSE_REQUEST, so that Activity must handle that request code.
 */
package com.evtevia.tmc.flight.window

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import picture.GlideEngine
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.tmc.flight.R
import com.evtevia.ui.dialog.IOSDialog

import permission.PermissionRequester

import java.io.File

/**
 * @Description 选择图片弹出菜单，图册、拍照
 */
@SuppressLint("ViewConstructor")
class SelectPictureMenuWindow constructor(context: Context) : BottomPopupView(context) {

    /**
     * Resolved lazily from the inflated layout; onCreate is the first place they are used, so they
     * must not be read before the popup builds its content.
     */
    private val photoAlbumView: TextView by lazy {
        findViewById<TextView>(R.id.window_select_picture_menu_photo_album_view)
    }

    private val photographView: TextView by lazy {
        findViewById<TextView>(R.id.window_select_picture_menu_photograph_view)
    }

    private val cancelView: TextView by lazy {
        findViewById<TextView>(R.id.window_select_picture_menu_cancel_view)
    }

    /**
     * Upper limit for album selection, 3 unless setMaxSelect changes it; also read by
     * PhotoAlbumPermissionCallback after a grant.
     */
    internal var maxSelect: Int = 3

    override fun getImplLayoutId(): Int {
        return R.layout.window_select_picture_menu
    }

    /**
     * Wires the three menu entries. Each click handler calls dismiss() before doing anything else.
     */
    override fun onCreate() {
        photoAlbumView.setOnClickListener(this::onPhotoAlbumClick)
        photographView.setOnClickListener(this::onPhotographClick)
        cancelView.setOnClickListener(this::onCancelClick)
    }

    fun setMaxSelect(maxSelect: Int) {
        this.maxSelect = maxSelect
    }

    private fun onPhotoAlbumClick(view: View) {
        dismiss()
        // Browsing the album needs only read access; if the context is not an Activity, the click
        // ends after the dismiss with nothing opened.
        if (PermissionRequester.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            (context as? Activity)?.let {
                openGallery2(it, maxSelect)
            }
        } else {
            val dialog = IOSDialog(context)
            dialog.setTitle("提示")
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意")
            // Confirming closes the dialog and asks for read storage access; the result goes to
            // PhotoAlbumPermissionCallback.
            dialog.setPositiveButtonAndDismiss("确定") { _, _ ->
                requestStoragePermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // Cancelling only closes the dialog; no permission is requested and nothing opens.
            dialog.setNegativeButtonWithLayout("取消") {
                    dialogInterface, which -> dismissPhotoAlbumDialog(dialogInterface, which)
            }
            dialog.show()
        }
    }

    private fun onPhotographClick(view: View) {
        dismiss()
        // Capture needs camera and write storage access; the same array is passed both to the
        // check and to the request.
        val cameraAndStoragePermission = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (PermissionRequester.isGranted(context, *cameraAndStoragePermission)) {
            (context as? Activity)?.let {
                openCamera2(it)
            }
        } else {
            val dialog = IOSDialog(context)
            dialog.setTitle("提示")
            dialog.setMessageCentered("我们需要您授权“相机”、存储权限，用于支持上传附件拍照、上传图片、上传文件、保存图片、发票识别、扫码报名培训、语音小助手语音识别功能，请您同意")
            // Confirming closes the dialog and requests both permissions; the result goes to
            // CameraPermissionCallback.
            dialog.setPositiveButtonAndDismiss("确定") { _, _ ->
                requestCameraAndStoragePermission(cameraAndStoragePermission)
            }
            dialog.setNegativeButtonWithLayout("取消") {
                    dialogInterface, which -> dismissCameraDialog(dialogInterface, which)
            }
            dialog.show()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Launches a multi-select, image-only gallery with three columns, preview on, no camera tile
     * and no cropping, requiring one to maxSelect images. The limit is a parameter so the
     * permission callback can pass the field.
     */
    internal fun openGallery2(activity: Activity, maxSelect: Int) {
        val model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelect)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false)
        // Compress only when a disk cache directory is available
        val diskCacheDir = PictureFileUtils.getDiskCacheDir(activity)
        // When compressing, files go to the cache directory, and the library skips those below the
        // 200 threshold.
        if (!TextUtils.isEmpty(diskCacheDir)) {
            model.compress(true)
                    .compressSavePath(diskCacheDir)
                    .minimumCompressSize(200)
        } else {
            model.compress(false)
        }
        // These options apply to the same builder whichever branch ran above; forResult then
        // starts the picker.
        model.hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(false)
                .cropCompressQuality(50)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Requests one storage permission; the callback reopens the album on grant.
     */
    private fun requestStoragePermission(permission:String) {
        PermissionRequester.with(context)
                .permission(permission)
                .request(PhotoAlbumPermissionCallback(this))
    }

    /**
     * Closes only the explanation dialog, since the menu was already dismissed when it was
     * clicked; which is ignored.
     */
    private fun dismissPhotoAlbumDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Requests camera and storage together; the callback opens the camera on grant.
     */
    private fun requestCameraAndStoragePermission(cameraAndStoragePermission: Array<String>) {
        PermissionRequester.with(context)
                .permission(*cameraAndStoragePermission)
                .request(CameraPermissionCallback(this))
    }

    /**
     * Opens the system camera for one image with no count limit, reporting under the same
     * CHOOSE_REQUEST code as the gallery, so the request code alone cannot tell the two sources
     * apart.
     */
    internal fun openCamera2(activity: Activity) {
        val model = PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
        // Compress only when a disk cache directory is available
        val diskCacheDir = PictureFileUtils.getDiskCacheDir(activity)
        if (!TextUtils.isEmpty(diskCacheDir)) {
            // Photos go under a Camera output subpath and are compressed with a threshold of 100,
            // half the album's.
            model.setOutputCameraPath(File.separator + "Camera")
                    .compress(true)
                    .compressSavePath(diskCacheDir)
                    .minimumCompressSize(100)
        } else {
            model.compress(false)
        }
        model.forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Closes only the explanation dialog; the menu is already gone and which is ignored.
     */
    private fun dismissCameraDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
