/*
 * Static entry points that open the invoice screens and the picture picker. Screen launches add
 * FLAG_ACTIVITY_NO_ANIMATION, and the receiving activity reads its extras under the string keys
 * set here. Results come back to the calling activity's onActivityResult with the caller's request
 * code. The picture flows instead use the fixed codes 188 (gallery) and 909 (camera).
 */
package app.invoice2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalbevia.trip.lnvoiceclip.activity.AffirmPictureActivity;
import com.jalbevia.trip.lnvoiceclip.activity.EditBillDetailsActivity;
import com.jalbevia.trip.lnvoiceclip.activity.InvoiceFolderListActivity;
import com.jalbevia.trip.lnvoiceclip.activity.InvoiceFolderSearchActivity;
import com.jalbevia.trip.lnvoiceclip.activity.MoreOrSingleSelectActivity;
import com.jalbevia.trip.lnvoiceclip.activity.ReimListActivity;
import com.jalbevia.trip.lnvoiceclip.activity.ShowBillDetailsActivity;
import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import picture.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import app.util.LogUtils2;

public class InvoiceNavigator {

    /**
     * The caller's intent is reused, so any extras it already holds reach AffirmPictureActivity.
     * Only its target class and flags are changed here.
     */
    public static void startAffirmPicture(Activity activity, int requestCode, Intent intent) {
        intent.setClass(activity, AffirmPictureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns without doing anything when the options list is null or empty, when requestCode is
     * not positive, or when the title is empty. The requestCode argument travels as the "maxCount"
     * extra, and returnTag is the code actually passed to startActivityForResult.
     */
    public static void startMoreOrSingleSelect(Activity activity, List<ComponentOptions> componentOptions, int requestCode, String title, int id, int returnTag) {
        if (componentOptions == null || componentOptions.size() == 0) return;

        if (requestCode <= 0) return;

        if (TextUtils.isEmpty(title)) return;

        Intent intent = new Intent();
        // The cast requires the runtime list to be Serializable; otherwise a ClassCastException is
        // thrown here.
        intent.putExtra("options", (Serializable) componentOptions);
        intent.putExtra("maxCount", requestCode);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setClass(activity, MoreOrSingleSelectActivity.class);
        activity.startActivityForResult(intent, returnTag);
    }

    /**
     * Opens the editor for an item with both "id" and "billId" set, keeping any extras already in
     * the supplied intent.
     */
    public static void startEditBillDetailsWithBillId(Activity activity, String id, String billId, int requestCode, Intent intent) {
        intent.setClass(activity, EditBillDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("billId", billId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the same editor as startEditBillDetailsWithBillId but sets "fromDetail" to true
     * instead of a bill id, so the screen can tell where it was opened from.
     */
    public static void startEditBillDetailsFromDetail(Activity activity, String id, int requestCode, Intent intent) {
        intent.setClass(activity, EditBillDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fromDetail", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens a multi-select image gallery that needs at least one pick and allows up to
     * maxSelectNum. Cropping and the camera button are turned off, and the selection is returned
     * under request code 188.
     */
    public static void openPictureGallery(Activity activity, int maxSelectNum) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(2)// 单选or多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)
                //  拍照 录制等动画优化开启
                .imageEngine(GlideEngine.createGlideEngine()) // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false);// 是否裁剪

        // Compression is switched on only when a disk cache directory is available, and compressed
        // files are written there. Otherwise images come back uncompressed.
        String cacheDir = PictureFileUtils.getDiskCacheDir(activity);
        boolean hasCache = !TextUtils.isEmpty(cacheDir);
        LogUtils2.logLongError("是否有缓存    ", " " + hasCache);
        if (hasCache) {
            model.compress(true)
                    .compressSavePath(cacheDir)
                    .minimumCompressSize(200);
        } else {
            model.compress(false);
        }
        model.hideBottomControls(true)

                .isGif(false)

                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(50)// 裁剪压缩质量 默认90 int
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定) true or false
                .forResult(188);// 设置作为startActivityForResult(requestCode)的请求标识符
    }

    /**
     * Passes id, isReim, ticketStatus and invoiceChannel to the detail screen on top of whatever
     * the supplied intent already carries.
     */
    public static void startShowBillDetails(Activity activity, String id, int requestCode, Intent intent, String ticketStatus, String invoiceChannel, boolean isReim) {
        intent.setClass(activity, ShowBillDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isReim", isReim);
        intent.putExtra("ticketStatus", ticketStatus);
        intent.putExtra("invoiceChannel", invoiceChannel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the folder list without expecting a result.
     */
    public static void startInvoiceFolderList(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, InvoiceFolderListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * Starts the list screen with only "id" as an extra and without expecting a result.
     */
    public static void startReimList(Activity activity, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(activity, ReimListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    public static void startInvoiceFolderSearch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, InvoiceFolderSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * Opens the camera for one photo, with its result under request code 909. The "Camera" output
     * path and compression apply only when a disk cache directory exists.
     */
    public static void openCamera3(Activity activity) {
        PictureSelectionModel model = PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage());
        String cacheDir = PictureFileUtils.getDiskCacheDir(activity);
        if (!TextUtils.isEmpty(cacheDir)) {
            model.setOutputCameraPath(File.separator + "Camera")
                    .compress(true)
                    .compressSavePath(cacheDir)
                    .minimumCompressSize(100);
        } else {
            model.compress(false);
        }
        model.forResult(909);
    }
}
