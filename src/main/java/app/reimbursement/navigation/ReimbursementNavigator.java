/*
 * Collects the reimbursement module's screen launches into static helpers. Most of them build an
 * Intent carrying the extras the target screen reads, usually add FLAG_ACTIVITY_NO_ANIMATION, and
 * call startActivity or startActivityForResult. The image helpers instead configure
 * PictureSelector for gallery or camera use. The class keeps no state of its own; the only session
 * value it reads is ReimburseSession's pending key, which picks the second-level fee-type layout.
 * Results from the for-result helpers come back to the calling Activity's onActivityResult under
 * each call's request code, which is either passed in by the caller or fixed here (188, 189, 909,
 * 910, 4101, 100050 or 0x12c), so the caller's result handling must match these codes and extra
 * keys.
 */
package app.reimbursement.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalbevia.trip.reimbursement.activity.AffirmPictureActivity;
import com.jalbevia.trip.reimbursement.activity.ChooseDepartmentActivity;
import com.jalbevia.trip.reimbursement.activity.ChooseFeeCollectActivity;
import com.jalbevia.trip.reimbursement.activity.ChooseShareDepartmentActivity;
import com.jalbevia.trip.reimbursement.activity.ChooseWBSMoreActivity;
import com.jalbevia.trip.reimbursement.activity.CreateRTSActivity;
import com.jalbevia.trip.reimbursement.activity.EditApportionDetailsActivity;
import com.jalbevia.trip.reimbursement.activity.EditBillDetailsActivity;
import com.jalbevia.trip.reimbursement.activity.EditCostDetails1Activity;
import com.jalbevia.trip.reimbursement.activity.EditFileNameActivity;
import com.jalbevia.trip.reimbursement.activity.EmptyDetailsActivity;
import com.jalbevia.trip.reimbursement.activity.FeeTypeFirstLevelActivity;
import com.jalbevia.trip.reimbursement.activity.FileDataDetailsActivity;
import com.jalbevia.trip.reimbursement.activity.LoanAndApplyDetailActivity;
import com.jalbevia.trip.reimbursement.activity.LoanBillActivity;
import com.jalbevia.trip.reimbursement.activity.LookOverPeopleListActivity;
import com.jalbevia.trip.reimbursement.activity.MoreOrSingleSelectActivity;
import com.jalbevia.trip.reimbursement.activity.PurchaseOrderActivity;
import com.jalbevia.trip.reimbursement.activity.PurchaseOrderDetailsActivity;
import com.jalbevia.trip.reimbursement.activity.RTSApprovePersonActivity;
import com.jalbevia.trip.reimbursement.activity.RTSNodeApproveActivity;
import com.jalbevia.trip.reimbursement.activity.ReimbursementListActivity;
import com.jalbevia.trip.reimbursement.activity.SecondFeeTypeActivity;
import com.jalbevia.trip.reimbursement.activity.SecondFeeTypeVerticalActivity;
import com.jalbevia.trip.reimbursement.activity.SelectApplicationFormActivity;
import com.jalbevia.trip.reimbursement.activity.ServicePersonnelActivity;
import com.jalbevia.trip.reimbursement.activity.ServicePersonnelChooseActivity;
import com.jalbevia.trip.reimbursement.activity.ViewApportionDetailsActivity;
import com.jalbevia.trip.reimbursement.activity.ViewDetailsActivity;
import com.jalbevia.trip.reimbursement.activity.ViewHandleApportionDetailsActivity;
import com.jalbevia.trip.reimbursement.bean.ApportionRegularItemBean;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FirstFeeTypeBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.webview.RtsWebActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import picture.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import app.reimburse.ReimburseSession;
import app.util.LogUtils2;
import app.util2.JsonUtils;

/**
 * RTS 模块跳转导航：统一 startActivity / startActivityForResult / 启动图片选择器
 */
public class ReimbursementNavigator {

    /**
     * Builds the "id" extra as a String ("" + id, so 42 becomes "42"), so this path and
     * startCreateRtsForCostType both deliver "id" to CreateRTSActivity as a String extra.
     */
    public static void startCreateRts(Context context, long id, int type, boolean finish) {
        Intent intent = new Intent(context, CreateRTSActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("type", type);
        intent.putExtra("updateLoanInfoFlag", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("updateLoanInfoFlag", finish);
        context.startActivity(intent);
    }


    /**
     * Opens a new reimbursement form for the chosen fee type; CreateRTSActivity reads its name and
     * code from "jump_name" and "jump_code".
     */
    public static void returnFeeType(Context context, FirstFeeTypeBean.DataBean.ListBean bean) {
        Intent intent = new Intent(context, CreateRTSActivity.class);
        intent.putExtra("jump_name", bean.getName());
        intent.putExtra("jump_code", bean.getCode());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Takes no extras from the caller; the first-level fee-type screen opens with only the
     * no-animation flag.
     */
    public static  void startFeeTypeFirstLevel(Context context) {
        Intent intent = new Intent(context, FeeTypeFirstLevelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an existing ReimbursementListActivity in the task:
     * the activities above it are finished and it receives the new Intent through onNewIntent
     * rather than being recreated. A tabIndex of 2 therefore reaches the existing list as "type" =
     * 2.
     */
    public static  void startReimbursementList(Context context, int tabIndex) {
        Intent intent = new Intent(context, ReimbursementListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", tabIndex);
        context.startActivity(intent);
    }

    /**
     * Opens the advance (prepayment) picker for a cost's advance row; the picked advance comes back
     * under 4101 as that row's FromBody in the "data" extra.
     */
    public static void startAdvancePaymentForResult(Activity context, FromBody fromBody) {
        // The target is named by a string, so the compiler does not check it; if that class is
        // renamed or missing from the manifest, startActivityForResult throws
        // ActivityNotFoundException at run time.
        Intent intent = new Intent();
        intent.setClassName(context, "com.jalbevia.trip.reimbursement.activity.AdvancePaymentActivity");
        intent.putExtra("fromBody", fromBody);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivityForResult(intent, 4101);
    }

    /**
     * Opens the form in type 1 with the first-level cost-type code and updateLoanInfoFlag set to
     * true; textCode travels as the String "id".
     */
    public static void startCreateRtsForCostType(Context context, String textCode, String costCode) {
        Intent intent = new Intent(context, CreateRTSActivity.class);
        intent.putExtra("id", textCode);
        intent.putExtra("type", 1);
        intent.putExtra("firstCostTypeCode", costCode);
        intent.putExtra("updateLoanInfoFlag", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Opens the form in type 1 with only the collect flag, so CreateRTSActivity gets no "id" extra
     * on this path.
     */
    public static void startCreateRtsCollect(Context context, boolean costManualCollect) {
        Intent intent = new Intent(context, CreateRTSActivity.class);
        intent.putExtra("isCollect", costManualCollect);
        intent.putExtra("type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Changes the caller's own Intent: setClass replaces its target, extras the caller already put
     * stay in place, and "costId"/"billId" overwrite any earlier values under those keys. The
     * caller should not reuse that Intent for another screen afterwards.
     */
    public static void startEditBillDetailsForResult(Activity context, String costKey, String billId, int requestCode, Intent intent) {
        intent.setClass(context, EditBillDetailsActivity.class);
        intent.putExtra("costId", costKey);
        intent.putExtra("billId", billId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The list is cast to Serializable, so billId must be a Serializable implementation such as
     * ArrayList; otherwise the cast throws ClassCastException before the screen opens.
     */
    public static void startEditBillDetailsWithInvoices(Activity context, String costId, int requestCode, List<String> billId) {
        Intent intent = new Intent();
        intent.setClass(context, EditBillDetailsActivity.class);
        intent.putExtra("costId", costId);
        intent.putExtra("selectInvoiceIds", (Serializable) billId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes no extras and no NO_ANIMATION flag, so this screen opens with the normal transition.
     */
    public static void startEmptyDetails(Activity context) {
        Intent intent = new Intent(context, EmptyDetailsActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳转到服务人员选择册，结果通过 onActivityResult requestCode 判断
     */
    public static void startServicePersonnelChooseForResult(Activity activity) {
        Intent intent = new Intent(activity, ServicePersonnelChooseActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The request code is fixed at 100050 and cannot be chosen by the caller, so other flows
        // in the same Activity must not reuse that value.
        activity.startActivityForResult(intent, 100050);
    }

    /**
     * The textId argument goes under the "costId" key.
     */
    public static void startFileDataDetails(Context context, String textId) {
        Intent intent = new Intent(context, FileDataDetailsActivity.class);
        intent.putExtra("costId", textId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * The arguments are renamed on the way: orderNo is sent as "xmlOrderNo", personnel as
     * "personCode" and textType as "laborWageType".
     */
    public static void startLookOverPeopleList(Context context, String orderNo, String personnel, String textType) {
        Intent intent = new Intent(context, LookOverPeopleListActivity.class);
        intent.putExtra("xmlOrderNo", orderNo);
        intent.putExtra("personCode", personnel);
        intent.putExtra("laborWageType", textType);
        context.startActivity(intent);
    }

    /**
     * maxSize travels as "maxLen" and caps what the loan-bill screen lets the user pick; the
     * result returns under the caller's requestCode.
     */
    public static void startLoanBillForResult(Activity activity, int requestCode, int maxSize) {
        final Intent intent = new Intent(activity, LoanBillActivity.class);
        intent.putExtra("maxLen", maxSize);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * orderId is sent under "orderNo".
     */
    public static void startLoanAndApplyDetail(Context mContext, String orderId) {
        Intent intent = new Intent(mContext, LoanAndApplyDetailActivity.class);
        intent.putExtra("orderNo", orderId);
        mContext.startActivity(intent);
    }

    /**
     * The node data is passed as one string under "jump_data", the same key startRtsApprovePerson
     * uses for its string.
     */
    public static void startRtsNodeApprove(Activity activity, String rtsNodeData) {
        Intent intent = new Intent(activity, RTSNodeApproveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("jump_data", rtsNodeData);
        activity.startActivity(intent);
    }

    /**
     * patchData goes under "id" and orderNo under "purchase_id".
     */
    public static void startPurchaseOrderDetails(Context context, String patchData, String orderNo) {
        Intent intentPurchase = new Intent(context, PurchaseOrderDetailsActivity.class);
        intentPurchase.putExtra("id", patchData);
        intentPurchase.putExtra("purchase_id", orderNo);
        context.startActivity(intentPurchase);
    }

    public static void startSecondFeeType(Activity activity, String firstCostTypeCode, int requestCode) {
        Intent intent;
        // The session's pending key picks between the two second-level layouts.
        String pendingKey = ReimburseSession.getInstance().getPendingKey();
        // TextUtils.isEmpty is true for both null and "", so a missing key defaults to "1". This
        // also keeps the equals call below from running on null.
        if (TextUtils.isEmpty(pendingKey)) {
            pendingKey = "1";
        }
        // For example, a null or "1" key opens SecondFeeTypeActivity, while any other value such
        // as "2" opens SecondFeeTypeVerticalActivity. Both receive the first-level code as
        // "action" and return under the same requestCode.
        if (pendingKey.equals("1")) {

            //左右
            intent = new Intent(activity, SecondFeeTypeActivity.class);
        } else {
            intent = new Intent(activity, SecondFeeTypeVerticalActivity.class);
        }
        intent.putExtra("action", firstCostTypeCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * optionsList is cast to Serializable, so it must be a list type such as ArrayList. maxLen
     * limits how many forms can be picked.
     */
    public static void startSelectApplicationForm(Activity activity, List<ComponentOptions> optionsList, int maxLen, int requestCode) {
        Intent intentImportLoan = new Intent(activity, SelectApplicationFormActivity.class);
        intentImportLoan.putExtra("key_documentstype", (Serializable) optionsList);
        intentImportLoan.putExtra("maxLen", maxLen);
        activity.startActivityForResult(intentImportLoan, requestCode);
    }

    /**
     * 打开系统相册（图片多选，带预览）
     *
     * @param activity    当前 Activity
     * @param maxSelectNum 最大可选数量
     */
    public static void openGalleryPicker(Activity activity, int maxSelectNum) {
        // At least one image must be chosen (minSelectNum 1), the grid shows three per row, the
        // camera tile is hidden and cropping is off. The picked paths come back through
        // PictureSelector's result in onActivityResult.
        PictureSelectionModel pictureModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false);
        // An empty cache-dir path turns compression off entirely, so the originals are returned
        // instead of compressed copies written to a missing directory.
        String path = PictureFileUtils.getDiskCacheDir(activity);
        boolean isFile = !TextUtils.isEmpty(path);
        // Logs only whether a cache dir was found, not the path itself.
        LogUtils2.logLongError("是否有缓存    ", " " + isFile);
        if (isFile) {
            pictureModel.compress(true)
                    .compressSavePath(path)
                    .minimumCompressSize(200);//小于多少kb开始启动压缩
        } else {
            pictureModel.compress(false);
        }
        // forResult must come last: it ends the builder chain and starts the picker, so any option
        // set after it would not apply to this launch.
        pictureModel
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(false)
                .cropCompressQuality(100)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isDragFrame(false)
                .forResult(PICTURE_SELECTOR_REIM_REQUEST_CODE);
    }

    /**
     * The request code under which openGalleryPicker's selection returns; the caller's
     * onActivityResult must check for 188.
     */
    public static final int PICTURE_SELECTOR_REIM_REQUEST_CODE = 188;
    /**
     * Used only by openGalleryPickerForGroup. Because groupName is not carried back, this separate
     * code (189) is the only thing that tells a group pick apart from a plain one in
     * onActivityResult.
     */
    public static final int PICTURE_SELECTOR_REIM_REQUEST_CODE_GROUP = 189;

    /**
     * Sets up the same picker as openGalleryPicker and differs only in its request code, so option
     * changes made to one should be mirrored in the other.
     */
    public static void openGalleryPickerForGroup(Activity activity, int maxSelectNum, String groupName) {
        PictureSelectionModel pictureModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .setOutputCameraPath("/CustomPath")
                .enableCrop(false);
        String path = PictureFileUtils.getDiskCacheDir(activity);
        boolean isFile = !TextUtils.isEmpty(path);
        LogUtils2.logLongError("是否有缓存    ", " " + isFile);
        if (isFile) {
            pictureModel.compress(true)
                    .compressSavePath(path)
                    .minimumCompressSize(200);//小于多少kb开始启动压缩
        } else {
            pictureModel.compress(false);
        }

        // The selector's forResult takes only the request code (189); its result Intent does not
        // carry this groupName extra.
        Intent data = new Intent();
        data.putExtra("groupName", groupName);
        pictureModel
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(false)
                .cropCompressQuality(100)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isDragFrame(false)
                .forResult(PICTURE_SELECTOR_REIM_REQUEST_CODE_GROUP);
    }

    /**
     * xmlOrderNo is passed on unchanged under the same key.
     */
    public static void startServicePersonnel(Context context, String xmlOrderNo) {
        Intent intent = new Intent(context, ServicePersonnelActivity.class);
        intent.putExtra("xmlOrderNo", xmlOrderNo);
        context.startActivity(intent);
    }

    public static void startViewDetails(Activity context, int protText, String textId) {
        // A null or empty textId returns without opening anything, so the caller gets no feedback.
        if (TextUtils.isEmpty(textId)) {
            return;
        }
        Intent intent = new Intent(context, ViewDetailsActivity.class);
        intent.putExtra("id", textId);
        intent.putExtra("detailsType", protText);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Uses the same empty-id guard as startViewDetails. The int i is sent as "detailsType".
     */
    public static void startViewDetailsWithOrder(Activity context, int i, String textId, String orderNo) {
        if (TextUtils.isEmpty(textId)) {
            return;
        }
        Intent intent = new Intent(context, ViewDetailsActivity.class);
        intent.putExtra("id", textId);
        intent.putExtra("detailsType", i);
        intent.putExtra("orderNo", orderNo);
        // "from" is the String "1", not an int, so a reader of this extra must use getStringExtra.
        intent.putExtra("from", "1");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Unlike the other two details launchers, this one has no empty check: it always opens
     * ViewDetailsActivity with "detailsType" fixed at 1. taskId goes as a long "task_id" and the
     * from argument goes under "type".
     */
    public static void startViewDetailsForTask(Activity context, long taskId, String orderId, int from, String editCostId) {
        Intent intent = new Intent(context, ViewDetailsActivity.class);
        intent.putExtra("type", from);
        intent.putExtra("task_id", taskId);
        intent.putExtra("detailsType", 1);
        intent.putExtra("orderNo", orderId);
        intent.putExtra("id", editCostId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }


    public static void openWebUrl(Context context, String name, String url) {
        // An empty url is dropped here. Otherwise the call delegates with showAction true and
        // showTitle false.
        if (TextUtils.isEmpty(url)) return;
        openRtsWeb(context, name, url, true, false);
    }

    public static void openRtsWeb(Context context, String title, String url, boolean showAction, boolean showTitle) {
        // Repeats the empty-url check so that direct callers of this method are covered too. Only
        // title and url are sent as extras.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, RtsWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The rename screen gets the group, the current name, the list position and a length limit
     * ("renameMaxLen"), and returns under the caller's requestCode.
     */
    public static void startEditFileName(Activity context, String groupName, String fileName, int checkPosition, int requestCode, int maxLen) {
        Intent intentEditFileName = new Intent(context, EditFileNameActivity.class);
        intentEditFileName.putExtra("fileName", fileName);
        intentEditFileName.putExtra("groupName", groupName);
        intentEditFileName.putExtra("position", checkPosition);
        intentEditFileName.putExtra("renameMaxLen", maxLen);
        context.startActivityForResult(intentEditFileName, requestCode);
    }

    public static void startPurchaseOrderForResult(Activity activity, List<OrderDetailsData.DataDTO.ListDTO> patchData, boolean needCanChangeSum, int requestCode) {
        Intent intentOrder = new Intent(activity, PurchaseOrderActivity.class);
        // The list is turned into a single string by JsonUtils.toJson3 rather than put as
        // Serializable, so the receiver gets it as a String under "jump_data".
        intentOrder.putExtra("jump_data", JsonUtils.toJson3(patchData));
        intentOrder.putExtra("autoCalcByReimbAmountProportion", needCanChangeSum);
        activity.startActivityForResult(intentOrder, requestCode);
    }

    /**
     * A plain launch with no extras, no flags and no result.
     */
    public static void startChooseFeeCollect(Context context) {
        context.startActivity(new Intent(context, ChooseFeeCollectActivity.class));
    }

    /**
     * 打开系统相机（拍照）
     */
    public static void openCameraPicker(Activity activity) {
        // Opens the camera for a single photo. There is no selection count because the camera
        // returns only the shot it took.
        PictureSelectionModel model = PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage());
        // Photos are saved under a "Camera" folder and compressed into the disk cache only when a
        // cache dir exists; with an empty path, compression is turned off.
        String diskCacheDir = PictureFileUtils.getDiskCacheDir(activity);

        if (!TextUtils.isEmpty(diskCacheDir)) {
            model.setOutputCameraPath(File.separator + "Camera")
                    .compress(true)
                    .compressSavePath(diskCacheDir)
                    .minimumCompressSize(100);//大于100kb时压缩
        } else {
            model.compress(false);
        }
        // Returns under 909, the code kept for this plain camera flow.
        model.forResult(PICTURE_SELECTOR_REIM_CAM_REQUEST_CODE);
    }

    /**
     * 打开系统相机（拍照）并带 Intent 回调
     */
    public static void openCameraPickerForResult(Activity activity, Intent data) {
        // Same camera setup, but the result returns on 909 + 1 = 910; the two camera flows are told
        // apart by code. The selector's forResult takes only the request code.
        PictureSelectionModel model = PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage());
        // Same cache-dir test as openCameraPicker; the two methods should stay alike.
        String diskCacheDir = PictureFileUtils.getDiskCacheDir(activity);

        if (!TextUtils.isEmpty(diskCacheDir)) {
            model.setOutputCameraPath(File.separator + "Camera")
                    .compress(true)
                    .compressSavePath(diskCacheDir)
                    .minimumCompressSize(100);//大于100kb时压缩
        } else {
            model.compress(false);
        }
        model.forResult(PICTURE_SELECTOR_REIM_CAM_REQUEST_CODE + 1);
    }

    /**
     * The base camera request code. openCameraPicker returns under 909 and
     * openCameraPickerForResult under 910, so a handler for either must test its exact value.
     */
    public static final int PICTURE_SELECTOR_REIM_CAM_REQUEST_CODE = 909;

    /**
     * Changes the caller's data Intent in place: its target becomes AffirmPictureActivity and the
     * no-animation flag is added to whatever flags it already had. The caller's other extras pass
     * through to the confirm screen.
     */
    public static void startAffirmPictureForResult(Activity activity, int requestCode, Intent data) {
        data.setClass(activity, AffirmPictureActivity.class);
        data.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(data, requestCode);
    }

    /**
     * 打开编辑分摊明细页
     */
    public static void startEditApportionDetails(Context context, String costId, String apportionId,
                                                 double waitApportionAmount, List<ApportionRegularItemBean> itemShareList,
                                                 int requestCode, String editCostTypeCode, String deptCode, String companyCode, int maxLen) {
        // context is cast to Activity so that a result can be returned, so callers must pass an
        // Activity; any other Context throws ClassCastException.
        Intent intentTo = new Intent(context, EditApportionDetailsActivity.class);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intentTo.putExtra("cost_id", costId);
        intentTo.putExtra("apportion_id", apportionId);
        // The key is spelled "wait_apportion_amout", and the receiving screen must read that exact
        // spelling. The amount is sent as a double, for example 1250.5.
        intentTo.putExtra("wait_apportion_amout", waitApportionAmount);
        // itemShareList is cast to Serializable, so it must be a list type such as ArrayList.
        intentTo.putExtra("apportion_regular_list", (Serializable) itemShareList);
        intentTo.putExtra("costTypeCode", editCostTypeCode);
        intentTo.putExtra("maxLen", maxLen);
        intentTo.putExtra("companyId", deptCode);
        intentTo.putExtra("deptCode", companyCode);
        ((Activity) context).startActivityForResult(intentTo, requestCode);
    }
    /**
     * Same Activity cast as the other apportion helpers, though nothing is returned here. applyNo
     * travels as "apportion_id".
     */
    public static void startViewApportionDetails(Context context,String applyNo) {
        Intent intentTo = new Intent(context, ViewApportionDetailsActivity.class);
        intentTo.putExtra("apportion_id", applyNo);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ((Activity) context).startActivity(intentTo);
    }

    /**
     * Shares the "apportion_id" key with startViewApportionDetails, but opens the handle-details
     * screen instead.
     */
    public static void startViewHandleApportionDetails(Context context,String handleApplyNo) {
        Intent intentTo = new Intent(context, ViewHandleApportionDetailsActivity.class);
        intentTo.putExtra("apportion_id", handleApplyNo);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ((Activity) context).startActivity(intentTo);
    }

    /**
     * tag is sent as the int "type" beside the string "jump_data".
     */
    public static void startRtsApprovePerson(Context context, String data, int tag) {
        Intent intentApprove = new Intent(context, RTSApprovePersonActivity.class);
        intentApprove.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intentApprove.putExtra("jump_data", data);
        intentApprove.putExtra("type", tag);
        context.startActivity(intentApprove);
    }

    /**
     * Returns under the fixed code 0x12c, which is 300 in decimal, so the caller's
     * onActivityResult must check 300. context must be an Activity because of the cast on the
     * launch line.
     */
    public static void startChooseDepartment(Context context, List<MainEntity> entities, String editCostTypeCode, String deptId, String comName, String isShare) {
        Intent intentTo = new Intent(context, ChooseDepartmentActivity.class);
        // entities is cast to Serializable and so must be a list type such as ArrayList.
        intentTo.putExtra("jump_data", (Serializable) entities);
        intentTo.putExtra("costTypeCode", editCostTypeCode);
        intentTo.putExtra("companyId", deptId);
        intentTo.putExtra("deptCode", comName);
        intentTo.putExtra("shareRule", isShare);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ((Activity) context).startActivityForResult(intentTo, 0x12c);
    }

    /**
     * The caller chooses the request code here, unlike startChooseDepartment. context must still
     * be an Activity, and entities a Serializable list.
     */
    public static void startChooseShareDepartment(Context context, List<MainEntity> entities, String costTypeCode, String deptId, String comName, String shareRule, int requestCode, int type, int count) {
        Intent intentTo = new Intent(context, ChooseShareDepartmentActivity.class);
        intentTo.putExtra("jump_data", (Serializable) entities);
        intentTo.putExtra("costTypeCode", costTypeCode);
        intentTo.putExtra("companyId", deptId);
        intentTo.putExtra("deptCode", comName);
        intentTo.putExtra("count", type);
        intentTo.putExtra("type", count);
        intentTo.putExtra("shareRule", shareRule);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ((Activity) context).startActivityForResult(intentTo, requestCode);
    }

    public static void startMoreOrSingleSelect(Activity activity, List<ComponentOptions> optionArr, int maxLen, String title, int type, int requestCode, int id, String lineItems) {
        // Does nothing when there are no options or no room to select (maxLen of 0 or less). In
        // that case no screen opens and onActivityResult never fires for requestCode.
        if (optionArr == null || optionArr.size() == 0 || maxLen <= 0) {
            return;
        }
        // A null or empty title is replaced with the default prompt, so the screen always has a
        // heading.
        if (TextUtils.isEmpty(title)) {
            title = "请选择";
        }
        Intent intent = new Intent();
        // optionArr is cast to Serializable and must be a list type such as ArrayList.
        intent.putExtra("options", (Serializable) optionArr);
        intent.putExtra("maxCount", maxLen);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("showType", type);
        intent.putExtra("jsonString", lineItems);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setClass(activity, MoreOrSingleSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The int arguments are sent under different key names: type goes under "count", customFlag
     * under "type", and minSelectCount under "size".
     */
    public static void startChooseWbsMore(Activity activity, FromBody component, int requestCode, List<MainEntity> selectedComponents, int type, int customFlag, int minSelectCount) {
        Intent intentTo = new Intent();
        intentTo.putExtra("data", component);
        // selectedComponents is cast to Serializable, so it must be a list type such as ArrayList.
        intentTo.putExtra("list", (Serializable) selectedComponents);
        intentTo.putExtra("count", type);
        intentTo.putExtra("type", customFlag);
        intentTo.putExtra("size", minSelectCount);
        intentTo.setClass(activity, ChooseWBSMoreActivity.class);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intentTo, requestCode);
    }

    /**
     * context must be an Activity because of the cast on the launch line; applyNo is sent as
     * "orderNo".
     */
    public static void startEditCostDetails1ForResult(Context context, String applyNo, int requestCode) {
        Intent intentTo = new Intent(context, EditCostDetails1Activity.class);
        intentTo.putExtra("orderNo", applyNo);
        intentTo.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ((Activity) context).startActivityForResult(intentTo, requestCode);
    }

    /**
     * Opens the same EditCostDetails1Activity as startEditCostDetails1ForResult, but sends the
     * "import" boolean instead of an order number.
     */
    public static void startEditCostDetails1Import(Activity activity, int requestCode, boolean launchFlag) {
        Intent editIntent = new Intent(activity, EditCostDetails1Activity.class);
        editIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        editIntent.putExtra("import", launchFlag);
        activity.startActivityForResult(editIntent, requestCode);
    }

    public static native void h(Context context, Template template, int number, String text, String otherText, int otherNumber);

    public static native void j(Activity activity, FromBody fromBody, int number, int otherNumber);

    /**
     * Opens the bill-department chooser for fromBody's component; the chosen value comes back
     * under number as a FromBody in the "data" extra.
     */
    public static void openComponent(Activity activity, FromBody fromBody, int number) {
        Intent intent = new Intent();
        // The target is named by a string, so a renamed or unregistered class fails only at
        // launch, with ActivityNotFoundException.
        intent.setClassName(activity, "com.jalbevia.trip.reimbursement.activity.ChooseBillDepartmentActivity");
        intent.putExtra("data", fromBody);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, number);
    }

    public static native void l(Activity activity, FromBody fromBody, int number, String text);

    public static native void m(Activity activity, FromBody fromBody, String text, int first, int second, int third, int fourth);

    public static native void n(Activity activity, FromBody fromBody, int number);

    public static native void q(Activity activity, FromBody fromBody, int number);

    public static native void s(Activity activity, FromBody fromBody, boolean flag, int number, int otherNumber);

    /**
     * Opens the payee picker for one payee (employees and other payees by the session's payment
     * type); fromBusiness has the pick come back as the payee's default card fields, otherwise
     * as fromBody in the "data" extra. The result comes back under number.
     */
    public static void startChoosePayerForResult(Activity activity, FromBody fromBody, boolean fromBusiness, int number) {
        Intent intent = new Intent();
        // Like the other string-named targets, this class must be declared in the manifest under
        // exactly this name.
        intent.setClassName(activity, "com.jalbevia.trip.reimbursement.activity.ChoosePayerNewActivity");
        intent.putExtra("data", fromBody);
        intent.putExtra("fromBusiness", fromBusiness);
        // Single or multiple selection is signalled by this literal string under "isMore", not by
        // a boolean, so the receiving screen compares the text.
        intent.putExtra("isMore", "单选");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, number);
    }

    public static native void u(Activity activity, FromBody fromBody, boolean flag, String text, int number, int otherNumber);

    public static native void v(Activity activity, FromBody fromBody, int number);

    public static native void x(Activity activity, FromBody fromBody, String text, String otherText);
}
