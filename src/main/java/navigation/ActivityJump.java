/*
 * Static launch helpers that turn a caller's arguments into an Intent for one target screen, or
 * into a bottom popup, and start it from the given Context, Activity or Fragment. Most methods
 * follow one path: build the Intent, usually add FLAG_ACTIVITY_NO_ANIMATION and sometimes
 * CLEAR_TOP or NEW_TASK with CLEAR_TASK, copy the arguments into string-keyed extras that the
 * target screen reads back, then call startActivity or startActivityForResult with a fixed or
 * caller-supplied request code. The key names, not the parameter names, form the contract with
 * each screen, and several methods send an argument under a key with a different name. Shared
 * state lives outside this class: the login-page flags in LoginPageState, user data in
 * UserManager, and the header and data singletons that the ticket, train and hotel screens read,
 * which some methods fill before launching. The reimbursement entry points first run the seal-up
 * check and stop when it shows its dialog.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.android.sgcc.hotel.activity.HotelDetailsAccessActivity;
import com.android.sgcc.hotel.activity.HotelHomeActivity;
import com.google.gson.Gson;
import com.jalbevia.trip.checkinonline.activity.CIOFlightListActivity;
import com.jalbevia.trip.lnvoiceclip.activity.InvoiceLipActivity;
import com.jalbevia.trip.reimbursement.activity.ReimbursementListActivity;
import com.jalbevia.trip.reimbursement.bean.ApprovalOpinionBean;
import com.jalbevia.trip.train.activity.TrainQueryActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.home.ui.TravelActivity;
import com.evtevia.trip.business.login.ui.activity.NewLoginActivity;
import com.evtevia.trip.business.order.ui.activity.OrderListTravelActivity;
import com.evtevia.trip.business.patrol.ui.activity.FillFeeInfoActivity;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.SgccApplication;
import com.daltaza.fkb.saas.android.activity.OcrActivity;
import com.daltaza.fkb.saas.android.activity.SearchActivity;
import com.daltaza.fkb.saas.android.activity.SearchApprovalActivity;
import com.daltaza.fkb.saas.android.activity.SelectCostCenterActivity;
import com.daltaza.fkb.saas.android.activity.apply.ApplyChangeActivity;
import com.daltaza.fkb.saas.android.activity.apply.ApplyCreateActivity;
import com.daltaza.fkb.saas.android.activity.apply.ApplyDetailActivity;
import com.daltaza.fkb.saas.android.activity.apply.ApplyListActivity;
import com.daltaza.fkb.saas.android.activity.apply.ApproveRecordActivity;
import com.daltaza.fkb.saas.android.activity.apply.CodeSelectActivity;
import com.daltaza.fkb.saas.android.activity.apply.ExceedingStandardApplyActivity;
import com.daltaza.fkb.saas.android.activity.apply.ExceedingStandardDetailActivity;
import com.daltaza.fkb.saas.android.activity.apply.ExceedingStandardListActivity;
import com.daltaza.fkb.saas.android.activity.apply.SelectChildDepActivity;
import com.daltaza.fkb.saas.android.activity.apply.SelectDepartmentActivity;
import com.daltaza.fkb.saas.android.activity.apply.TripCardActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalApplyDetailsActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalListActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalReimburseDetailsActivity;
import com.daltaza.fkb.saas.android.activity.approval.ApprovalVisitFamilyApplyDetailsActivity;
import com.daltaza.fkb.saas.android.activity.approval.BusinessNewActivity;
import com.daltaza.fkb.saas.android.activity.approval.BusinessOrderActivity;
import com.daltaza.fkb.saas.android.activity.approval.DidiApplyDetailActivity;
import com.daltaza.fkb.saas.android.activity.approval.DidiReimActivity;
import com.daltaza.fkb.saas.android.activity.approval.EditCommonApprovalOpinionsActivity;
import com.daltaza.fkb.saas.android.activity.approval.ExceedingStandardApplyApproveActivity;
import com.daltaza.fkb.saas.android.activity.approval.RTSActivity;
import com.daltaza.fkb.saas.android.activity.approval.RefuseReasonSelectActivity;
import com.daltaza.fkb.saas.android.activity.authentication.BindNewTelActivity;
import com.daltaza.fkb.saas.android.activity.authentication.ForgetPWActivity;
import com.daltaza.fkb.saas.android.activity.authentication.ForgetPWSlidingBlockActivity;
import com.daltaza.fkb.saas.android.activity.business.Business3Activity;
import com.daltaza.fkb.saas.android.activity.business.BusinessCreateActivity;
import com.daltaza.fkb.saas.android.activity.business.BusinessDetailFormListActivity;
import com.daltaza.fkb.saas.android.activity.business.BusinessNewDetailActivity;
import com.daltaza.fkb.saas.android.activity.business.BusinessOrderItemDetailActivity;
import com.daltaza.fkb.saas.android.activity.business.BusinessSearchListActivity;
import com.daltaza.fkb.saas.android.activity.business.ChooseFeeLargeCollectActivity;
import com.daltaza.fkb.saas.android.activity.business.ChooseFeeSecondCollectActivity;
import com.daltaza.fkb.saas.android.activity.coming_bjcar.CarComingToBJActivity;
import com.daltaza.fkb.saas.android.activity.coming_bjcar.CarComingToBJDetailActivity;
import com.daltaza.fkb.saas.android.activity.coming_bjcar.SelectCommonAddressActivity;
import com.daltaza.fkb.saas.android.activity.custom_service.AllQuestionActivity;
import com.daltaza.fkb.saas.android.activity.custom_service.QuestionListActivity;
import com.daltaza.fkb.saas.android.activity.didi.DIDIReimbursementActivity;
import com.daltaza.fkb.saas.android.activity.didi.DIDIReimbursementDetailActivity;
import com.daltaza.fkb.saas.android.activity.didi.DidiApplyListActivity;
import com.daltaza.fkb.saas.android.activity.didi.DidiCallCarActivity;
import com.daltaza.fkb.saas.android.activity.didi.DidiHomeActivity;
import com.daltaza.fkb.saas.android.activity.didi.DidiReimburseListActivity;
import com.daltaza.fkb.saas.android.activity.didi.DidiReimburseRelatedOrderActivity;
import com.daltaza.fkb.saas.android.activity.didi.DidiSetHomeAddressActivity;
import com.daltaza.fkb.saas.android.activity.didi.DidiTimerActivity;
import com.daltaza.fkb.saas.android.activity.didi.VehicleApplicationActivity;
import com.daltaza.fkb.saas.android.activity.didi.VehicleDetailActivity;
import com.daltaza.fkb.saas.android.activity.main.IndexActivity;
import com.daltaza.fkb.saas.android.activity.message.BusinessMessageListActivity;
import com.daltaza.fkb.saas.android.activity.message.MessageWebActivity;
import com.daltaza.fkb.saas.android.activity.mine.AccessFirmAccountActivity;
import com.daltaza.fkb.saas.android.activity.mine.AddAttorneyActivity;
import com.daltaza.fkb.saas.android.activity.mine.AddBankCardActivity;
import com.daltaza.fkb.saas.android.activity.mine.AddCertificateActivity;
import com.daltaza.fkb.saas.android.activity.mine.AddChildManagerActivity;
import com.daltaza.fkb.saas.android.activity.mine.AddEmployeeActivity;
import com.daltaza.fkb.saas.android.activity.mine.AttorneyActivity;
import com.daltaza.fkb.saas.android.activity.mine.BankCardActivity;
import com.daltaza.fkb.saas.android.activity.mine.BankCardDetailActivity;
import com.daltaza.fkb.saas.android.activity.mine.BindOaActivity;
import com.daltaza.fkb.saas.android.activity.mine.OrderListSearchActivity;
import app.config.TravelType;
import com.daltaza.fkb.saas.android.activity.mine.CertificateActivity;
import com.daltaza.fkb.saas.android.activity.mine.ClosureDetailActivity;
import com.daltaza.fkb.saas.android.activity.mine.ClosureListActivity;
import com.daltaza.fkb.saas.android.activity.mine.ClosureUncolckActivity;
import com.daltaza.fkb.saas.android.activity.mine.CompanyManagerActivity;
import com.daltaza.fkb.saas.android.activity.mine.ContactActivity;
import com.daltaza.fkb.saas.android.activity.mine.CreateHotelRecommendActivity;
import com.daltaza.fkb.saas.android.activity.mine.EmployeeApproveActivity;
import com.daltaza.fkb.saas.android.activity.mine.EmployeeManageActivity;
import com.daltaza.fkb.saas.android.activity.mine.EstimateActivity;
import com.daltaza.fkb.saas.android.activity.mine.FeedbackActivity;
import com.daltaza.fkb.saas.android.activity.mine.HotelRecommendActivity;
import com.daltaza.fkb.saas.android.activity.mine.InsurancePolicyListActivity;
import com.daltaza.fkb.saas.android.activity.mine.InviteEmployeeActivity;
import com.daltaza.fkb.saas.android.activity.mine.LicencsActivity;
import com.daltaza.fkb.saas.android.activity.mine.LookForAccessAccountActivity;
import com.daltaza.fkb.saas.android.activity.mine.MyInfoActivity;
import com.daltaza.fkb.saas.android.activity.mine.OrderListActivity;
import com.daltaza.fkb.saas.android.activity.mine.PositionActivity;
import com.daltaza.fkb.saas.android.activity.mine.PostActivity;
import com.daltaza.fkb.saas.android.activity.mine.SelectProvinceActivity;
import com.daltaza.fkb.saas.android.activity.mine.SettingActivity;
import com.daltaza.fkb.saas.android.activity.mine.SettingChildCompanyActivity;
import com.daltaza.fkb.saas.android.activity.mine.SoftWareActivity;
import com.daltaza.fkb.saas.android.activity.mine.TravelStandardActivity;
import com.daltaza.fkb.saas.android.activity.order_payment.ApplyBillingActivity;
import com.daltaza.fkb.saas.android.activity.order_payment.BillingOrderPayActivity;
import com.daltaza.fkb.saas.android.activity.order_payment.BillingStatusActivity;
import com.daltaza.fkb.saas.android.activity.order_payment.RefundServiceDetailActivity;
import com.daltaza.fkb.saas.android.activity.order_payment.RefundServiceListActivity;
import com.daltaza.fkb.saas.android.activity.order_payment.SelectOrderPayActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.AddSelfOrderActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.CostTypeActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.CreateReimburseActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.CreateSupplementReimburseActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.EditMoneyActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.EditSubsidyActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.ExpenseTypeActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.FeeDetailActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.HistoryDocumentActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.NanRuiSelfPaymentActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.OldSelectCostCenterActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.PaymentDocActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.ReimburseDetailActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.ReimburseListActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.RelationApplyActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.RelationApplyPromptActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.RelationReimburseListActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.RelationReimburseListSearchActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.SelfDetailActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.SelfPaymentActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.SubsidyAutoComputeActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.WBSSelectForWhiteActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.trip.EditTripActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.trip.TripDetailsActivity;
import com.daltaza.fkb.saas.android.activity.setting.MessageAlertActivity;
import com.daltaza.fkb.saas.android.activity.setting.MessageManagerActivity;
import com.daltaza.fkb.saas.android.activity.setting.ModifyPWActivity;
import com.daltaza.fkb.saas.android.activity.setting.ModifyPhoneNumberActivity;
import com.daltaza.fkb.saas.android.activity.setting.SecurityActivity;
import com.daltaza.fkb.saas.android.activity.setting.SignatureSettingActivity;
import com.daltaza.fkb.saas.android.activity.setting.safe.FingerPrintSetActivity;
import com.daltaza.fkb.saas.android.activity.setting.safe.ForgetGraphicActivity;
import com.daltaza.fkb.saas.android.activity.setting.safe.GraphicSettingActivity;
import com.daltaza.fkb.saas.android.activity.setting.safe.GraphicsActivity;
import com.daltaza.fkb.saas.android.activity.setting.sign.SignatureActivity;
import com.daltaza.fkb.saas.android.activity.setting.sign.SignatureFullActivity;
import com.daltaza.fkb.saas.android.activity.training_center.InvitationActivity;
import com.daltaza.fkb.saas.android.activity.training_center.InvitationHistoryActivity;
import com.daltaza.fkb.saas.android.activity.training_center.SearchOaActivity;
import com.daltaza.fkb.saas.android.activity.training_center.SearchTripActivity;
import com.daltaza.fkb.saas.android.activity.training_center.SearchUnitActivity;
import com.daltaza.fkb.saas.android.activity.training_center.ShareOaActivity;
import com.daltaza.fkb.saas.android.activity.training_center.ShareTripActivity;
import com.daltaza.fkb.saas.android.activity.training_center.ShareUnitActivity;
import com.daltaza.fkb.saas.android.activity.training_center.TrainFeeConfirmNoticeActivity;
import com.daltaza.fkb.saas.android.activity.training_center.TrainingCenterListActivity;
import com.daltaza.fkb.saas.android.activity.training_center.TrainingDetailActivity;
import com.daltaza.fkb.saas.android.activity.trip.HistoryTripActivity;
import com.daltaza.fkb.saas.android.activity.visit_family.VisitFamilyCreateActivity;
import com.daltaza.fkb.saas.android.activity.visit_family.VisitFamilyDetailActivity;
import com.daltaza.fkb.saas.android.activity.visit_family.VisitFamilyListActivity;
import com.daltaza.fkb.saas.android.activity.web_view.AiRuDianWebActivity;
import com.daltaza.fkb.saas.android.activity.web_view.CtripBrowserActivity;
import com.daltaza.fkb.saas.android.activity.web_view.DidiWebActivity;
import com.daltaza.fkb.saas.android.activity.web_view.EmptyWebActivity;
import com.daltaza.fkb.saas.android.activity.web_view.FullScreenWebActivity;
import com.daltaza.fkb.saas.android.activity.web_view.HandDapWebViewActivity;
import com.daltaza.fkb.saas.android.activity.web_view.HomeTourProductActivity;
import com.daltaza.fkb.saas.android.activity.web_view.HomeTourProtocolActivity;
import com.daltaza.fkb.saas.android.activity.web_view.IntegralWebActivity;
import com.daltaza.fkb.saas.android.activity.web_view.InternationalAirTicketActivity;
import com.daltaza.fkb.saas.android.activity.web_view.ProtocolActivity;
import com.daltaza.fkb.saas.android.activity.web_view.WebActivity;
import com.daltaza.fkb.saas.android.activity.web_view.WhiteActionBarActivity;
import com.daltaza.fkb.saas.android.activity.web_view.WhiteTitleActivity;
import com.daltaza.fkb.saas.android.bean.AccessTokenBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApproveResultBean;
import com.daltaza.fkb.saas.android.bean.AuthorizationBean;
import com.daltaza.fkb.saas.android.bean.BannerDataBean;
import com.daltaza.fkb.saas.android.bean.ChildManagerBean;
import com.daltaza.fkb.saas.android.bean.DepartmentBean;
import com.daltaza.fkb.saas.android.bean.MessageListBean;
import com.daltaza.fkb.saas.android.bean.SingleLoginBean;
import com.daltaza.fkb.saas.android.bean.SubmitBean;
import com.daltaza.fkb.saas.android.bean.SubsidyRelationBean;
import com.daltaza.fkb.saas.android.bean.TrainingSearchOaBean;
import com.daltaza.fkb.saas.android.bean.TrainingTripBean;
import com.daltaza.fkb.saas.android.bean.WxUserInfo;
import com.daltaza.fkb.saas.android.utils.UdeskUtil;
import com.daltaza.fkb.saas.android.view.Camera2View;
import com.daltaza.fkb.saas.android.view.Camera2ViewResult;
import com.daltaza.fkb.saas.android.view.NodeApproveMergePopWindow;
import com.daltaza.fkb.saas.android.view.NodeApprovePopWindow;
import com.daltaza.fkb.saas.android.view.SelectApprovePersonMergerPopWindow;
import com.daltaza.fkb.saas.android.view.SelectApprovePersonPopWindow;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.CopyAddSelfOrderActivity;
import com.daltaza.fkb.saas.android.activity.reimburse.OcrDetailActivity;
import com.evtevia.trip.business.patrol.ui.activity.CalendarClockInActivity;
import com.jalbevia.trip.activity.FileLoadingActivity;
import com.android.sgcc.flightlib.activity.PublicFlightQueryActivity;

import app.config.ServerConfig;

import hotel.HotelDataManager;

import app.headers.RequestHeaders;

import headers.LcHeadHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util2.JsonUtils;

import androidx.fragment.app.Fragment;

import login.LoginPageState;

import scan.config.ScanConfig;

import ticket.TicketLaunchMode;
import ticket.TicketLauncher;

import app.flightlist.RequestHeaderProvider;

import tracking.TrackEvent;
import tracking.EventTracker;

import train.TrainDataManager;

import app.net.headers.CommonHeaders;

import app.user.UserManager;

import util.DateUtil;
import app.util.Logger;

import picture.GlideEngine;

/**
 * Holds no instance state: every member is static, and the only field is the log tag.
 */
public class ActivityJump {

    /**
     * Log tag used by the login-jump methods for their debug lines.
     */
    private static final String TAG = "ActivityJump";

    /**
     * Click handler for the seal-up dialog's one button, kept as a named method so the lambda in
     * showSealUpDialogIfNeeded stays a single call.
     */
    @SensorsDataInstrumented
    private static void onSealUpDialogClick(IOSDialog dialog, DialogInterface dialog1, int which) {
        // The IOSDialog wrapper is dismissed directly; the DialogInterface and button index
        // supplied by the click go only to the tracker.
        dialog.dismiss();
        // The click is reported after the dismiss, so tracking sees the same dialog and index the
        // click delivered.
        SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
    }

    /**
     * 报销已封账时弹出提示框
     *
     * @return true 表示已弹框，不再继续跳转
     */
    private static boolean showSealUpDialogIfNeeded(Context context) {
        // The flag comes from UserManager alone; when it is false nothing is shown and the caller
        // goes on to its own startActivity.
        if (UserManager.getInstance(context).isReimbursementSealUp()) {
            IOSDialog dialog = new IOSDialog(context);
            // The message is read through the nested user-setting beans, so getUserSetting,
            // getData, getBizSetting and getReimbursementSealUp must all return non-null whenever
            // the seal-up flag is true.
            dialog.setMessageCentered(UserManager.getInstance(context).getUserSetting().getData().getBizSetting().getReimbursementSealUp().getMessage());
            // The button label is a fixed escaped string; the lambda captures the outer dialog so
            // onSealUpDialogClick can dismiss it.
            dialog.setPositiveButtonAndDismiss("\u6211\u77e5\u9053\u4e86", (dialog1, which) -> onSealUpDialogClick(dialog, dialog1, which));
            dialog.show();
            // Returning true makes openCreateReimburse, openCreateSupplementReimburse and
            // openReimburseList skip their launch, so the user sees only the dialog.
            return true;
        }
        return false;
    }

    /**
     * Shortcut for openAccessFirmAccount with isDestroyActivity false; the flag is only forwarded
     * as an extra, and its effect is decided by the target screen.
     */
    public static void openAccessFirmAccountNotDestroy(Activity activity, String isBindingIsc) {
        openAccessFirmAccount(activity, isBindingIsc,false);
    }

    /**
     * Starts the vehicle application screen with no extras, whereas openVehicleApplication sends
     * trip_order_num and openVehicleApplicationWithType adds type 1 to it.
     */
    public static void openVehicleApplicationDefault(Activity activity) {
        Intent intent = new Intent(activity, VehicleApplicationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Delegates with submitType 0, which showApprovePersonPopup hands unchanged to whichever popup
     * it builds.
     */
    public static void showApprovePersonPopupDefault(Context context, String redisKey, int bussType) {
        showApprovePersonPopup(context,redisKey,bussType,0);
    }

    /**
     * Single-select shortcut in which arguments change role on the way: costCenterCode becomes the
     * id extra, wbsCodes the title extra and redisKey the data extra, with an empty select_list
     * and multiple 0.
     */
    public static void openWbsSelectForWhiteSingle(final Activity activity, final int requestCode, final String costCenterCode,
                                                   final int bussType, String wbsCodes, String redisKey) {
        openWbsSelectForWhite(activity,requestCode,costCenterCode,bussType,wbsCodes,redisKey,"",0);
    }

    /**
     * Delegates with isSupplement false, so supplement_reimburse is false; isFromApproval is sent
     * under is_jump_risk.
     */
    public static void openReimburseDetailNotSupplement(Context context, String orderNumber, int bussType, boolean isFromApproval) {
        openReimburseDetail(context,orderNumber,bussType,isFromApproval,false);
    }

    /**
     * 审批人弹框
     *
     * @param context    上下文
     * @param dataRedisKey 返回的数据的json字符串
     * @param bussType   业务类型
     */
    public static void showApprovePersonPopup(Context context, String dataRedisKey, int bussType,int submitType) {
        // An empty or null string returns before Gson runs, so no popup appears and no parse error
        // can occur.
        if (TextUtils.isEmpty(dataRedisKey)) {
            return;
        }
        // dataRedisKey holds the JSON text itself; it is parsed here only to pick the popup type,
        // and the raw string is handed to the popup, which reads it again.
        SubmitBean submitBean = new Gson().fromJson(dataRedisKey, SubmitBean.class);
        BottomPopupView basePopupView;

        // getData and getFlowObject are dereferenced without checks, so the JSON must contain both
        // objects even when the list inside is absent.
        ArrayList<SubmitBean.DataBean.FlowObjectBean> list = submitBean.getData().getFlowObject().getList();
        // A non-empty flow-object list picks the merged popup; a null or empty list picks the
        // single-person popup. For example, a response with two list entries shows
        // SelectApprovePersonMergerPopWindow.
        if (list != null && !list.isEmpty()) {
            //审批对象列表合并显示
            basePopupView = new SelectApprovePersonMergerPopWindow(context);
            ((SelectApprovePersonMergerPopWindow) basePopupView).setApproveData(bussType,dataRedisKey);
            ((SelectApprovePersonMergerPopWindow) basePopupView).setSupplySubmitType(submitType);
        } else {
            // This branch casts context to Activity, so the caller must pass an Activity whenever
            // the list is empty, or the cast throws; the merged branch accepts any Context.
            basePopupView = new SelectApprovePersonPopWindow((Activity) context);
            ((SelectApprovePersonPopWindow) basePopupView).initFromJson(bussType,dataRedisKey);
            ((SelectApprovePersonPopWindow) basePopupView).setSupplySubmitType(submitType);
        }
        // Both branches share one XPopup setup: the popup does not move up for the soft keyboard
        // and can be dragged.
        new XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .asCustom(basePopupView)
                .show();
    }

    /**
     * 打开历史差旅
     *
     * @param context 上下文
     */
    public static void openHistoryTrip(Context context) {
        Intent intent = new Intent(context, HistoryTripActivity.class);
        // With CLEAR_TOP, if HistoryTripActivity is already in the task the screens above it are
        // finished, so a second copy does not pile up on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);

    }

    /**
     * 打开历史单据
     */
    public static void openHistoryDocument(Activity activity, int bussType) {
        // bussType travels under the key type; no title or other data is passed.
        Intent intent = new Intent(activity, HistoryDocumentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", bussType);
        // The result comes back to the caller's onActivityResult under the fixed request code
        // 4098, which the caller must match.
        activity.startActivityForResult(intent, 4098);
    }

    /**
     * 打开相册选择图片
     *
     * @param maxSelectNum 最大选择数量，最多9张
     * @param isCompress   true 时不压缩
     */
    public static void openPictureSelector(Activity activity, int maxSelectNum, boolean isCompress) {
        // isHasCompress is read from the calling activity's own launch intent and defaults to true
        // when that intent has no isCompress extra; it is a second switch, separate from the
        // isCompress parameter.
        boolean isHasCompress = activity.getIntent().getBooleanExtra("isCompress",true);
        // Clamps the count to at most 9, so a request for 12 becomes 9; values below 1 pass
        // through unchanged while minSelectNum stays 1.
        if (maxSelectNum > 9) {
            maxSelectNum = 9;
        }
        // The picker is limited to images, three per row, multi-select, with no camera tile in the
        // list and cropping disabled.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .imageEngine(GlideEngine.createGlideEngine())// 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false);// 是否裁剪

        // The disk cache directory is used as the compression output; when it cannot be resolved
        // the picker is told not to compress at all.
        String compressSavePath = PictureFileUtils.getDiskCacheDir(activity);
        // Compression runs only when a cache path exists and isCompress is false, and then
        // isHasCompress decides. Trace: path found, isCompress false, launch extra absent gives
        // compress(true) into the cache with a 500 KB floor; isCompress true gives compress(false)
        // whatever the launch extra says.
        if (TextUtils.isEmpty(compressSavePath) || isCompress) {
            pictureSelectionModel.compress(false);
        } else {
            pictureSelectionModel.compress(isHasCompress)// 是否压缩 true or false
                    .compressSavePath(compressSavePath)// 压缩图片保存地址
                    .minimumCompressSize(500);// 小于500kb的图片不压缩
        }

        // These options are applied after the compression branch so both branches share them.
        // forResult starts the picker, and the chosen LocalMedia list returns under request code
        // 188, the same code openCamera and openCamera2ViewResult use.
        pictureSelectionModel.hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(99)// 裁剪压缩质量
                .synOrAsy(false)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 打开添加员工
     *
     * @param context 上下文
     * @param id      员工id
     */
    public static void openAddEmployee(Context context, int id) {
        Intent intent = new Intent(context, AddEmployeeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The int id goes under id with no type extra; openEditEmployee starts the same screen
        // with the same id key and adds type 1.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 审批人弹框，携带redisKey
     *
     * @param context 上下文
     */
    public static void showApprovePersonPopupWithRedisKey(Context context, String dataRedisKey, int bussType, String reqRedisKey) {
        // Same guard as showApprovePersonPopup: an empty string shows nothing and skips parsing.
        if (TextUtils.isEmpty(dataRedisKey)) {
            return;
        }
        SubmitBean submitBean = new Gson().fromJson(dataRedisKey, SubmitBean.class);
        BottomPopupView basePopupView;
        // The branch order is the reverse of showApprovePersonPopup but the choice is the same: a
        // null or empty list gives the single-person popup, which needs context to be an Activity.
        if (submitBean.getData().getFlowObject().getList() == null ||
                submitBean.getData().getFlowObject().getList().isEmpty()) {
            // This variant passes reqRedisKey to the popup instead of a submit type, so the popup
            // keeps its own default submit type.
            basePopupView = new SelectApprovePersonPopWindow((Activity) context);
            ((SelectApprovePersonPopWindow) basePopupView).initFromJson(bussType,dataRedisKey);
            ((SelectApprovePersonPopWindow) basePopupView).setRedisKey(reqRedisKey);
        } else {
            basePopupView = new SelectApprovePersonMergerPopWindow(context);
            //审批对象列表合并显示
            ((SelectApprovePersonMergerPopWindow) basePopupView).setApproveData(bussType,dataRedisKey);
            ((SelectApprovePersonMergerPopWindow) basePopupView).setRedisKey(reqRedisKey);
        }
        new XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .asCustom(basePopupView)
                .show();
    }

    /**
     * 打开省份选择
     */
    public static void openSelectProvince(Activity activity, final String url, String data, int requestCode, int bussType, String title) {
        // Generic picker screen: the caller supplies the url it loads its choices from, plus data,
        // title and bussType under type; the choice returns under the caller's requestCode.
        Intent intent = new Intent(activity, SelectProvinceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", data);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", bussType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAddSelfOrderForResult(Activity activity, String id, String title, int requestCode) {
        Intent intent = new Intent(activity, AddSelfOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        // type is fixed at -1 here, whereas openAddSelfOrder lets the caller pick it; the result
        // returns under requestCode.
        intent.putExtra("type", -1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开自主预订-添加
     *
     * @param context 上下文
     * @param applyOrder   单据号
     * @param title   标题
     * @param type    类型
     */
    public static void openAddSelfOrder(Context context, String applyOrder, int type, String title, boolean isQueryHistory, String traceId) {
        // applyOrder goes under id and traceId under apply_order, and isQueryHistory becomes
        // isHomePage. openAddSelfOrderFromHome, the four-argument openAddSelfOrder and the
        // four-argument openBillDetail all funnel into this method.
        Intent intent = new Intent(context, AddSelfOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", applyOrder);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("isHomePage", isQueryHistory);
        intent.putExtra("apply_order", traceId);
        context.startActivity(intent);
    }

    /**
     * 打开评估页面
     *
     * @param context 上下文
     */
    public static void openEstimate(Context context) {
        // Plain launch with no extras; FLAG_ACTIVITY_NO_ANIMATION suppresses the transition, as in
        // most methods here.
        Intent intent = new Intent(context, EstimateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openChooseFeeLarge(Activity activity, int position, String code) {
        // position is sent as an int and code under profitCenterCode.
        Intent intent = new Intent(activity, ChooseFeeLargeCollectActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("profitCenterCode", code);
        // Fixed request code 5905; openChooseFeeSecond uses 5906, so a caller handling both
        // results can tell them apart by code.
        activity.startActivityForResult(intent, 5905);
    }

    /**
     * 打开自主预订单据详情
     *
     * @param context          上下文
     */
    public static void openSelfDetail(Context context, String selectCode, String apply_order) {
        Intent intent = new Intent(context, SelfDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", selectCode);
        // calendarSummaryOrderNo is added only for a non-empty apply_order;
        // openBillDetail(Context, String) passes an empty string, so on that path the extra is
        // absent rather than empty.
        if (!TextUtils.isEmpty(apply_order)) {
            intent.putExtra("calendarSummaryOrderNo", apply_order);
        }
        context.startActivity(intent);
    }

    public static void openChooseFeeSecond(Activity activity, int position, String code, String city) {
        // Unlike openChooseFeeLarge, code is sent as parentCostCode and city as profitCenterCode,
        // with request code 5906.
        Intent intent = new Intent(activity, ChooseFeeSecondCollectActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("parentCostCode", code);
        intent.putExtra("profitCenterCode", city);
        activity.startActivityForResult(intent, 5906);
    }

    /**
     * 打开旅游产品页
     *
     * @param context 上下文
     */
    public static void openHomeTourProduct(Context context, String title, String url) {
        // Same url and title extras as openHomeTourProtocol; only the target class differs.
        Intent intent = new Intent(context, HomeTourProductActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 打开旅游协议页
     *
     * @param context 上下文
     */
    public static void openHomeTourProtocol(Context context, String title, String url) {
        // Same extras as openHomeTourProduct, sent to the protocol screen.
        Intent intent = new Intent(context, HomeTourProtocolActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 打开自主支付
     *
     * @param context          上下文
     * @param requestCode      请求码
     */
    public static void openSelfPayment(Activity context, int requestCode, Bundle bundle) {
        //南瑞的支付
        boolean hasNRuiPayment = UserManager.getInstance(context).hasIntegrate();
        // The payment screen is started with the caller's own Intent object rather than a new one,
        // so every extra the current screen was launched with travels along; the bundle and
        // pageType 1 are then layered on top, replacing any keys of the same name.
        Intent intent = context.getIntent();
        // The NanRui flag from UserManager alone chooses between the two payment screens. Both
        // get the same extras and the same request code.
        if (hasNRuiPayment) {
            intent.setClass(context, NanRuiSelfPaymentActivity.class);
        } else {
            intent.setClass(context, SelfPaymentActivity.class);
        }
        // addFlags adds to whatever flags the reused Intent already carried, so those flags apply
        // to the payment launch as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtras(bundle);
        intent.putExtra("pageType", 1);
        //使用startActivityForResult，以便可以得到下一界面关闭时所传递过来的数据
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开添加行程单
     *
     * @param context          上下文
     * @param bankUserId 差旅出行申请人
     */
    public static void openEditTrip(Activity context, int bankUserId, String title) {
        Intent intent = new Intent(context, EditTripActivity.class);
        // bankUserId is an int here, and the title goes under EditTripTitle.
        intent.putExtra("bankUserId", bankUserId);
        intent.putExtra("EditTripTitle", title);
        // Request code 5897 is shared with openEditTripWithReimTravel and openTripDetails, so
        // results from all three arrive under the same code.
        context.startActivityForResult(intent, 5897);
    }

    /**
     * 签到页面
     *
     * @param context       上下文
     * @param signTime      签到日期
     * @param inOutReason   原因
     * @param longitude     经度
     * @param latitude      纬度
     * @param currentCity   当前城市
     * @param locationAddress  地址
     * @param locationCityCode 当前城市的code
     * @param signType      打卡状态
     * @param currentAuditProfitCenterCode 利润中心
     * @param pageType      页面类型
     */
    public static void openFillFeeInfo(Context context, String signTime, String inOutReason, double longitude,
                                       double latitude, String currentCity, String locationAddress,
                                       String locationCityCode, int signType, String currentAuditProfitCenterCode, int pageType) {
        // Location-based variant of the fee form: both coordinates are sent as doubles, the city
        // appears as both code and name, and the user name is hidden.
        Intent intent = new Intent(context, FillFeeInfoActivity.class);
        intent.putExtra("date", signTime);
        intent.putExtra("reason", inOutReason);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("cityCode", locationCityCode);
        intent.putExtra("pageType", pageType);
        intent.putExtra("cityName", currentCity);
        intent.putExtra("address", locationAddress);
        intent.putExtra("clockInStatus", signType);
        intent.putExtra("isShowUserName", false);
        // Type 100 marks this entry; openFillFeeInfoCount uses 101 and openClockInFillFeeInfo 102
        // on the same FillFeeInfoActivity.
        intent.putExtra("type", 100);
        intent.putExtra("profitCenterCode", currentAuditProfitCenterCode);
        context.startActivity(intent);
    }

    /**
     * 申请开票
     *
     * @param price          价格
     * @param activity          activity实例
     * @param applyOrder 单据号
     */
    public static void openApplyBilling(Activity activity, String price, String applyOrder) {
        // price stays a String, so the caller's formatting reaches the billing screen unchanged.
        Intent intent = new Intent(activity, ApplyBillingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("apply_order", applyOrder);
        intent.putExtra("price", price);
        activity.startActivity(intent);
    }

    /**
     * 打开酒店推荐列表
     *
     * @param context 上下文
     */
    public static void openHotelRecommend(Context context) {
        // Plain launch of the recommendation list with no extras.
        Intent intent = new Intent(context, HotelRecommendActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开自主支付，携带单号
     *
     * @param context 上下文
     * @param selectCode   单据号
     */
    public static void openSelfPaymentWithOrder(Activity context, int requestCode, String selectCode, String invoiceInl, int bussType) {
        // Same screen choice and same reuse of the caller's Intent as openSelfPayment, so the
        // caller's existing extras travel along here too.
        Intent intent = context.getIntent();
        boolean hasNRuiPayment = UserManager.getInstance(context).hasIntegrate();
        if (hasNRuiPayment) {
            intent.setClass(context, NanRuiSelfPaymentActivity.class);
        } else {
            intent.setClass(context, SelfPaymentActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // selectCode is sent as orderNumber, invoiceInl as select_code and bussType as pageType,
        // instead of the fixed pageType 1 that openSelfPayment sends.
        intent.putExtra("orderNumber", selectCode);
        intent.putExtra("select_code", invoiceInl);
        intent.putExtra("pageType", bussType);
        //使用startActivityForResult，以便可以得到下一界面关闭时所传递过来的数据
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开添加行程单(预订行程单)
     *
     * @param context          上下文
     * @param bankUserId 差旅出行申请人
     * @param reimTravelId 差旅行程单号
     * @param reimStatus  完善类型
     */
    public static void openEditTripWithReimTravel(Activity context, int bankUserId, String reimTravelId, int reimStatus, String title) {
        // Extends openEditTrip with reim_travel_id and perfect_type; the result still returns
        // under 5897.
        Intent intent = new Intent(context, EditTripActivity.class);
        intent.putExtra("bankUserId", bankUserId);
        intent.putExtra("reim_travel_id", reimTravelId);
        intent.putExtra("perfect_type", reimStatus);
        intent.putExtra("EditTripTitle", title);
        context.startActivityForResult(intent, 5897);
    }

    /**
     * 封账详情
     *
     * @param context 上下文
     * @param code    用户id
     */
    public static void openClosureDetail(Activity context, long code) {
        Intent intent = new Intent(context, ClosureDetailActivity.class);
        // The long id is sent under userId, and the result returns under the fixed code 5910.
        intent.putExtra("userId", code);
        context.startActivityForResult(intent, 5910);
    }


    public static void openIndex(Context activity, boolean isLogin) {
        Intent intent = new Intent(activity, IndexActivity.class);
        intent.putExtra("isLogin", isLogin);
        // NEW_TASK with CLEAR_TASK empties the task before IndexActivity starts, so Back cannot
        // return to the calling screen; NEW_TASK also lets a non-Activity Context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);  //设置启动模式
        activity.startActivity(intent);
    }

    /**
     * 打开设置
     *
     * @param context 上下文
     */
    public static void openSetting(Context context) {
        // Plain launch of the settings screen.
        Intent intent = new Intent(context, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开行程卡
     *
     * @param context 上下文
     * @param data    数据
     */
    public static void openTripCard(Activity context, String data) {
        // The data string goes under data; although an Activity is required, only startActivity is
        // called and no result is awaited.
        Intent intent = new Intent(context, TripCardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 打开保单列表
     *
     * @param context 上下文
     */
    public static void openInsurancePolicyList(Context context) {
        // An empty Intent plus setClass gives the same target as the two-argument constructor used
        // elsewhere.
        Intent intent = new Intent();
        intent.setClass(context, InsurancePolicyListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开分享OA
     *
     * @param context        上下文
     * @param trip_order_num 单据标识
     * @param cost_center    成本中心
     */
    public static void openShareOa(Context context, String trip_order_num, String cost_center) {
        // Sends the same two keys as openShareTrip, trip_order_num and cost_center_code;
        // openShareUnit sends only the first.
        Intent intent = new Intent(context, ShareOaActivity.class);
        intent.putExtra("trip_order_num", trip_order_num);
        intent.putExtra("cost_center_code", cost_center);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开广告
     *
     * @param context 上下文
     * @param title   标题
     * @param url     跳转链接
     */
    public static void openAdvertiseWeb(Context context, String title, String url) {
        // No NO_ANIMATION flag is added here; key_advertise true is what sets this apart from
        // openWebPage, which opens the same WebActivity with only title and url.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("key_advertise", true);
        context.startActivity(intent);
    }

    /**
     * 打开编码选择列表
     *
     * @param context     上下文
     * @param id          标识
     * @param type        类型
     * @param title       标题
     * @param select_code 已选编码
     * @param extra       业务类型
     * @param date        日期
     * @param selected_id 列表单号
     */
    public static void openCodeSelect(Context context, String id, int type, String title, String select_code, int extra, String date, String selected_id) {
        // Argument names and keys differ: extra goes under businessType, date under dateStr and
        // selected_id under listOrderNo, while id, type, title and select_code keep their names.
        Intent intent = new Intent(context, CodeSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("businessType", extra);
        intent.putExtra("dateStr", date);
        intent.putExtra("listOrderNo", selected_id);
        intent.putExtra("title", title);
        intent.putExtra("select_code", select_code);
        context.startActivity(intent);
    }

    /**
     * 打开积分web
     *
     * @param context 上下文
     * @param title   标题
     * @param url     跳转链接
     */
    public static void openIntegralWeb(Context context, String title, String url) {
        // Same url and title extras as the other plain web screens, sent to IntegralWebActivity.
        Intent intent = new Intent(context, IntegralWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 打开分享行程
     *
     * @param context        上下文
     * @param trip_order_num 单据标识
     * @param cost_center    成本中心
     */
    public static void openShareTrip(Context context, String trip_order_num, String cost_center) {
        // Same two keys as openShareOa, sent to ShareTripActivity.
        Intent intent = new Intent(context, ShareTripActivity.class);
        intent.putExtra("trip_order_num", trip_order_num);
        intent.putExtra("cost_center_code", cost_center);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开Web
     *
     * @param context 上下文
     * @param url     跳转链接
     */
    public static void openAiRuDianWeb(Context context, String url) {
        // Only the url is passed; no title extra.
        Intent intent = new Intent(context, AiRuDianWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 打开常用地址选择
     *
     * @param context 发起页面
     * @param data    数据
     */
    public static void openSelectCommonAddress(Fragment context, Context activity, String data) {
        // The data string goes under data; the Context is needed only because a Fragment cannot
        // construct the Intent itself.
        Intent intent = new Intent(activity, SelectCommonAddressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", data);
        // The request code is always 0 and goes through the Fragment; the Context is used
        // only to build the Intent.
        context.startActivityForResult(intent, 0);
    }

    /**
     * 打开国际机票
     *
     * @param context 上下文
     * @param url     跳转链接
     */
    public static void openInternationalAirTicket(Context context, String url) {
        // Only the url is passed; no title extra.
        Intent intent = new Intent(context, InternationalAirTicketActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 打开分享单位
     *
     * @param context    上下文
     * @param trip_order_num 单据号
     */
    public static void openShareUnit(Context context, String trip_order_num) {
        // Only trip_order_num is sent, with no cost center, unlike openShareOa and openShareTrip.
        Intent intent = new Intent(context, ShareUnitActivity.class);
        intent.putExtra("trip_order_num", trip_order_num);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开全部问题
     *
     * @param context 上下文
     */
    public static void openAllQuestion(Context context) {
        Intent intent = new Intent(context, AllQuestionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开企业管理
     *
     * @param context 上下文
     */
    public static void openCompanyManager(Context context) {
        Intent intent = new Intent(context, CompanyManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开培训邀请记录
     *
     * @param context        上下文
     * @param showOa         是否展示OA
     * @param second         second标识
     * @param trip_order_num 单号
     */
    public static void openInvitationHistory(Context context, boolean showOa, boolean second, String trip_order_num) {
        // Both booleans and the order number are forwarded unchanged.
        Intent intent = new Intent(context, InvitationHistoryActivity.class);
        intent.putExtra("showOa", showOa);
        intent.putExtra("second", second);
        intent.putExtra("trip_order_num", trip_order_num);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开签名
     *
     * @param context 上下文
     * @param type    页面类型
     */
    public static void openSignature(Context context, int type) {
        // The int type is sent as pageType, not as type.
        Intent intent = new Intent(context, SignatureActivity.class);
        intent.putExtra("pageType", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开问题列表
     */
    public static void openQuestionList(Context context, int maxchoose, int id) {
        // Both id and maxchoose are ints here.
        Intent intent = new Intent(context, QuestionListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", id);
        intent.putExtra("maxchoose", maxchoose);
        context.startActivity(intent);
    }

    /**
     * 打开费用类型页面
     *
     * @param context        上下文
     * @param type           类型
     * @param apply_order 单据号
     */
    public static void openCostType(Context context, int type, String apply_order) {
        // The int type goes under type and the order number under apply_order.
        Intent intent = new Intent(context, CostTypeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("apply_order", apply_order);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开邀请员工
     *
     * @param context 上下文
     */
    public static void openInviteEmployee(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, InviteEmployeeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开全屏签名
     *
     * @param context 上下文
     * @param isPort  类型
     */
    public static void openSignatureFull(Context context, boolean isPort) {
        // The boolean isPort is stored under the key type, so the target must read it as a boolean
        // extra.
        Intent intent = new Intent(context, SignatureFullActivity.class);
        intent.putExtra("type", isPort);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }


    /**
     * 打开酒店推荐添加
     *
     * @param context 上下文
     * @param data    String[]  data[0]===id , data[1]===类型
     */
    public static void openCreateHotelRecommend(Context context, String... data) {
        Intent intent = new Intent(context, CreateHotelRecommendActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Missing varargs fall back to empty strings. Trace: no arguments gives id and type both
        // empty; one argument X gives id X and empty type; two arguments X, Y give id X and type
        // Y; three or more give id X and an empty type, since type is taken only when exactly two
        // are passed.
        intent.putExtra("id", data.length > 0 ? data[0] : "");
        intent.putExtra("type", data.length == 2 ? data[1] : "");
        context.startActivity(intent);
    }

    /**
     * 打开发票夹
     *
     * @param context 上下文
     * @param userId  用户id
     */
    public static void openInvoiceLip(Activity context, String userId) {
        // The token is stored in the LcHeadHelper header map before the launch, so it is already
        // there when the invoice screen starts.
        LcHeadHelper.getInstance().putHeader("token", UserManager.getInstance(context).getToken2());
        Intent intent = new Intent(context, InvoiceLipActivity.class);
        intent.putExtra("isFromReim", true);
        // maxCount is fixed at 5 and isFromReim at true for every launch from here.
        intent.putExtra("maxCount", 5);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 打开签名设置
     *
     * @param context 上下文
     */
    public static void openSignatureSetting(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, SignatureSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开新建报销
     *
     * @param context          上下文
     * @param title            数据
     * @param select_code      id
     * @param type             类型
     * @param isShowExchange 是否显示汇率
     */
    public static void openCreateReimburse(Context context, String title, String select_code, int type, boolean isShowExchange) {
        // Stops here when the seal-up dialog is shown; otherwise title goes under data and
        // select_code under id.
        if (showSealUpDialogIfNeeded(context)) return;
        Intent intent = new Intent(context, CreateReimburseActivity.class);
        intent.putExtra("data", title);
        intent.putExtra("id", select_code);
        intent.putExtra("type", type);
        intent.putExtra("isShowExchange", isShowExchange);
        // CLEAR_TOP finishes any screens above an existing CreateReimburseActivity in the task
        // instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开开源许可
     *
     * @param context 上下文
     */
    public static void openLicences(Context context) {
        // Plain launch of the licence list.
        Intent intent = new Intent(context, LicencsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开软件介绍
     *
     * @param context 上下文
     */
    public static void openSoftWare(Context context) {
        // Plain launch of the software introduction.
        Intent intent = new Intent(context, SoftWareActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开补充报销
     *
     * @param context          上下文
     * @param tripOrderNo        单据编号
     * @param type             类型
     */
    public static void openCreateSupplementReimburse(Context context, String select_code, String tripOrderNo, int type) {
        // Same seal-up guard as openCreateReimburse, but without CLEAR_TOP.
        if (showSealUpDialogIfNeeded(context)) return;
        Intent intent = new Intent(context, CreateSupplementReimburseActivity.class);
        intent.putExtra("id", select_code);
        intent.putExtra("tripOrderNo", tripOrderNo);
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开登陆，携带微信信息
     *
     * @param context context
     */
    public static void openLoginWithWx(Context context, boolean isClearTop, WxUserInfo userInfo, AccessTokenBean accessTokenBean) {
        // Uses the same guards as jumpLoginActivity, then also sends loginStatus 1 and the two
        // beans as extras.
        Logger.debug(TAG, "jumpLoginActivity() context = " + context.getClass().getCanonicalName());

        // 若与当前的Context是同一个Class
        if (NewLoginActivity.class.equals(context.getClass())) {
            Logger.debug(TAG, "jumpLoginActivity() 来自相同Activity");
            return;
        }

        // 登录页已启动，则直接返回
        if (LoginPageState.INSTANCE.isLoginPageStarted()) {
            Logger.debug(TAG, "jumpLoginActivity() NewLoginActivity已启动");
            return;
        }
        // The flag is set before startActivity, so a second call arriving before the login screen
        // appears is already refused.
        LoginPageState.INSTANCE.setLoginPageStarted(true);
        Intent intent = new Intent(context, NewLoginActivity.class);
        // Only with isClearTop is the task cleared; otherwise the login screen is pushed onto the
        // current task.
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("loginStatus", 1);
        intent.putExtra("wxUserInfo",userInfo);
        intent.putExtra("accessTokenBean",accessTokenBean);
        context.startActivity(intent);
    }

    /**
     * 差旅标准
     *
     * @param context 上下文
     */
    public static void openTravelStandard(Context context) {
        // Plain launch of the travel standard screen.
        Intent intent = new Intent(context, TravelStandardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开新建申请
     *
     * @param context        上下文
     * @param id             标识
     * @param type           类型
     * @param data           数据，为null时不传
     * @param create_type 创建类型，为null时不传
     */
    public static void openApplyCreate(Context context, String id, int type, String data, String create_type, int tripType) {
        Intent intent = new Intent(context, ApplyCreateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // CLEAR_TOP finishes the screens above an existing ApplyCreateActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", type);
        // id is always put, even when null; the two optional extras below are skipped for null.
        intent.putExtra("id", id);
        // Skipping null lets the target tell an extra that was never sent from an empty string.
        if (data != null) {
            intent.putExtra("data", data);
        }
        if (create_type != null) {
            intent.putExtra("create_type", create_type);
        }
        // tripType is always sent; both shortcut overloads below fix it at 1.
        intent.putExtra("tripType", tripType);
        context.startActivity(intent);
    }

    /**
     * Create by type and create_type only: id and data are null, so data is left out and id is
     * sent as null.
     */
    public static void openApplyCreateWithCreateType(Context context, int type, String createType) {
        openApplyCreate(context, null, type, null, createType, 1);
    }

    /**
     * Open with an id: data and create_type are null and therefore absent, and tripType is 1.
     */
    public static void openApplyCreateWithId(Context context, String id, int type) {
        openApplyCreate(context, id, type, null, null, 1);
    }

    /**
     * 打开部门选择页面
     *
     * @param context          上下文
     * @param requestCode      请求码
     * @param select_code 标题
     */
    public static void openSelectDepartment(Activity context, int requestCode, String select_code) {
        Intent intent = new Intent(context, SelectDepartmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The third argument, though named select_code, is sent as title;
        // openSelectDepartmentTypeZero adds type 0 on top of the same extras.
        intent.putExtra("title", select_code);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开登录页面，清空任务栈
     */
    public static void openLoginNewTask(Context context) {
        // There is no guard here: the flag is set and the login screen always starts in a cleared
        // task, even when one is already showing.
        LoginPageState.INSTANCE.setLoginPageStarted(true);
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 补贴自动计算
     */
    public static void openSubsidyAutoComputeForResult(Activity activity, String tripId, String userId,
                                                       long startDate, long endDate, String otherObject,
                                                       String type, int pageType, String today, int subsidyRule,
                                                       String startCode, long endCode, boolean tripClickInter) {
        // Each argument lands under a key other than its own name, for example tripId under
        // TemplateId, userId under trip_order_num, type under maxchoose, startCode under
        // reim_travel_id and endCode under current_userid; the key names are what the screen
        // reads.
        Intent intent = new Intent(activity, SubsidyAutoComputeActivity.class);
        intent.putExtra("TemplateId", tripId);
        intent.putExtra("trip_order_num", userId);
        intent.putExtra("start_date", startDate);
        intent.putExtra("end_date", endDate);
        intent.putExtra("other_object", otherObject);
        intent.putExtra("maxchoose", type);
        intent.putExtra("pageType", pageType);
        intent.putExtra("flow_car_status", today);
        intent.putExtra("bussType", subsidyRule);
        intent.putExtra("reim_travel_id", startCode);
        intent.putExtra("current_userid", endCode);
        intent.putExtra("tripClickInter", tripClickInter);
        // The request code is the pageType value itself, so the caller's onActivityResult must
        // compare against the pageType it passed.
        activity.startActivityForResult(intent, pageType);
    }

    /**
     * 打开申请单详情
     *
     * @param context 上下文
     * @param id      单据id
     * @param type    批次号
     * @param status  类型
     */
    public static void openApplyDetail(Context context, String id, int type, int status) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", status);
        intent.putExtra("id", id);
        // The int called type is turned into text and sent as batch_no, while the extra named type
        // carries status. For status 2 and type 5 the screen gets type 2 and batch_no "5".
        intent.putExtra("batch_no", String.valueOf(type));
        context.startActivity(intent);
    }

    /**
     * 打开部门选择页面，type为0
     *
     * @param context     上下文
     * @param requestCode 请求码
     * @param type        标题
     */
    public static void openSelectDepartmentTypeZero(Activity context, int requestCode, String type) {
        Intent intent = new Intent(context, SelectDepartmentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("title", type);
        // type 0 is the only difference from openSelectDepartment; the string argument is again
        // sent as title.
        intent.putExtra("type", 0);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * 打开登陆
     *
     * @param context context
     */
    public static void jumpLoginActivity(Context context, boolean isClearTop) {
        // Base guarded login jump; openLoginWithWx repeats these guards, and jumpLoginAndDeleteAll
        // and jumpLoginAndDeleteSetting call this method after clearing data.
        Logger.debug(TAG, "jumpLoginActivity() context = " + context.getClass().getCanonicalName());

        // 若与当前的Context是同一个Class
        if (NewLoginActivity.class.equals(context.getClass())) {
            Logger.debug(TAG, "jumpLoginActivity() 来自相同Activity");
            return;
        }

        // 登录页已启动，则直接返回
        if (LoginPageState.INSTANCE.isLoginPageStarted()) {
            Logger.debug(TAG, "jumpLoginActivity() NewLoginActivity已启动");
            return;
        }
        // Setting the flag first refuses repeat calls made before the login screen is up.
        LoginPageState.INSTANCE.setLoginPageStarted(true);
        Intent intent = new Intent(context, NewLoginActivity.class);
        // Without isClearTop the screen is pushed onto the current task and earlier screens stay
        // behind it.
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 补贴自动计算
     *
     * @param context       上下文
     * @param subsidyList   补贴列表
     * @param otherList     其他参数
     * @param pageType      页面类型
     */
    public static void openSubsidyAutoCompute(Context context, List<SubsidyRelationBean> subsidyList,
                                              List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherList,
                                              int pageType, long startDate, long endDate, String flowCarStatus,
                                              int bussType, String reimTravelId, long currentUserId) {
        // Both lists are serialized with JsonUtils.toJson3 and travel as plain string extras; type
        // is fixed at 1, and no result is awaited, unlike openSubsidyAutoComputeForResult.
        Intent intent = new Intent(context, SubsidyAutoComputeActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("subsidy_schedule", JsonUtils.toJson3(subsidyList));
        intent.putExtra("other_object", JsonUtils.toJson3(otherList));
        intent.putExtra("pageType", pageType);
        intent.putExtra("start_date", startDate);
        intent.putExtra("end_date", endDate);
        intent.putExtra("flow_car_status", flowCarStatus);
        intent.putExtra("bussType", bussType);
        intent.putExtra("reim_travel_id", reimTravelId);
        intent.putExtra("current_userid", currentUserId);
        context.startActivity(intent);
    }

    /**
     * 打开申请单详情
     *
     * @param context        上下文
     * @param applyNo        单据id
     * @param holidaySummary 类型
     * @param bussType       状态
     */
    public static void openApplyDetailWithStatus(Context context, String applyNo, int holidaySummary, String bussType) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        // setFlags replaces any flags, but a new Intent has none, so this matches addFlags;
        // bussType is a String here and goes under status, with holidaySummary under type.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", applyNo);
        intent.putExtra("type", holidaySummary);
        intent.putExtra("status", bussType);
        context.startActivity(intent);
    }

    /**
     * 滴滴申请单
     *
     * @param context 上下文
     */
    public static void openDidiApplyList(Context context) {
        // Plain launch of the application list.
        Intent intent = new Intent(context, DidiApplyListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 清空全部数据后打开登陆
     *
     * @param context context
     */
    public static void jumpLoginAndDeleteAll(Context context, boolean isClearTop) {
        Logger.debug(TAG, "jumpLoginAndDeleteAll() context = " + context.getClass().getCanonicalName());

        // 拦截重复启动
        if (LoginPageState.INSTANCE.isRepeatLaunch()) {
            Logger.debug(TAG, "jumpLoginAndDeleteAll() 拦截重复启动操作");
            return;
        }

        // 登录页已启动，则直接返回
        if (LoginPageState.INSTANCE.isLoginPageStarted()) {
            Logger.debug(TAG, "jumpLoginAndDeleteAll() NewLoginActivity已启动");
            return;
        }

        // UserManager data and Sandbox are cleared before the jump. If context is itself a
        // NewLoginActivity, the data is still cleared but jumpLoginActivity then returns without
        // starting anything.
        UserManager.getInstance(context).clearAll();
        Sandbox.clear();
        jumpLoginActivity(context, isClearTop);
    }

    /**
     * 清空设置数据后打开登陆
     *
     * @param context context
     */
    public static void jumpLoginAndDeleteSetting(Context context, boolean isClearTop) {
        Logger.debug(TAG, "jumpLoginAndDeleteSetting() context = " + context.getClass().getCanonicalName());

        // 拦截重复启动
        if (LoginPageState.INSTANCE.isRepeatLaunch()) {
            Logger.debug(TAG, "jumpLoginAndDeleteSetting() 拦截重复启动操作");
            return;
        }

        // 登录页已启动，则直接返回
        if (LoginPageState.INSTANCE.isLoginPageStarted()) {
            Logger.debug(TAG, "jumpLoginAndDeleteSetting() NewLoginActivity已启动");
            return;
        }

        // Works like jumpLoginAndDeleteAll, but only the settings part of UserManager is
        // cleared before the guarded jump.
        UserManager.getInstance(context).clearUserSetting();
        // Sandbox is cleared in full as in jumpLoginAndDeleteAll; only the UserManager call
        // differs.
        Sandbox.clear();
        jumpLoginActivity(context, isClearTop);
    }

    /**
     * 登录后按类型打开火车票、酒店等业务页面
     *
     * @param type    10 酒店详情 101 火车票 102 票务 103 酒店首页
     * @param orderNo 单号
     */
    public static void openTmcLogin(Context context, SingleLoginBean.DataBean bean, int type, String orderNo) {
        // Without a TMC login object nothing happens; the token read below comes from that object
        // for every branch.
        if (bean.getTmcLogin() == null) {
            return;
        }
        String token = bean.getTmcLogin().getToken();
        // Type 10 is handled in the else branch; the switch covers 101, 102 and 103, and any other
        // value falls to the empty default, so nothing launches.
        if (type != 10) {
            switch (type) {
                case 101:
                    // Train: the order number goes into TrainDataManager and the token into
                    // CommonHeaders before openTrainQueryDefault, which also stores the company
                    // and user ids and starts TrainQueryActivity.
                    TrainDataManager.getInstance().setApplyOrderNo(orderNo);
                    CommonHeaders.getInstance().putHeader("token", token);
                    openTrainQueryDefault(context);
                    break;
                case 102: {
                    // Tickets: the token goes into RequestHeaderProvider, a different holder from
                    // the one the train and hotel branches use.
                    RequestHeaderProvider.getInstance().putHeader("token", token);
                    TicketLauncher launcher;
                    // An empty order number gives a query-only launch without return journey;
                    // otherwise a normal launch carries the order number, the bean's
                    // return-journey flag and the current company and user ids. Trace: orderNo ""
                    // gives ONLY_QUERY and false; a set orderNo with isReturnJourney true gives
                    // NORMAL and true.
                    if (TextUtils.isEmpty(orderNo)) {
                        launcher = new TicketLauncher(TicketLaunchMode.ONLY_QUERY, context);
                        launcher.setReturnJourney(false);
                    } else {
                        int companyId = UserManager.getInstance(context).getOrgId2();
                        int userId = UserManager.getInstance(context).getUserId2();
                        launcher = new TicketLauncher(TicketLaunchMode.NORMAL, context);
                        launcher.setApplyOrderNo(orderNo);
                        launcher.setReturnJourney(bean.isReturnJourney());
                        launcher.setCompanyId(companyId);
                        launcher.setUserId(userId);
                    }
                    // launch() performs the start, so every setter above must run before it.
                    launcher.launch();
                    break;
                }
                case 103: {
                    // Hotel home: order number, token, company id and user id are stored in the
                    // shared singletons before startActivity, so they are in place when the screen
                    // opens.
                    HotelDataManager.getInstance().setApplyOrderNo(orderNo);
                    RequestHeaders.getInstance().putHeader("token", token);
                    int companyId = UserManager.getInstance(context).getOrgId2();
                    int userId = UserManager.getInstance(context).getUserId2();
                    HotelDataManager.getInstance().setCompanyId(companyId);
                    HotelDataManager.getInstance().setUserId(userId);
                    context.startActivity(new Intent(context, HotelHomeActivity.class));
                    break;
                }
                default:
                    break;
            }
        } else {
            // Type 10 opens hotel details with only the order number and token; no company or user
            // id is stored on this path.
            HotelDataManager.getInstance().setApplyOrderNo(orderNo);
            RequestHeaders.getInstance().putHeader("token", token);
            context.startActivity(new Intent(context, HotelDetailsAccessActivity.class));
        }
    }

    /**
     * 打开巴士详情
     *
     * @param context 上下文
     * @param data    数据
     * @param title   标题
     * @param max     maxchoose
     */
    public static void openBusinessOrderItemDetail(Context context, String data, String title, int max) {
        // No animation flag here, and max travels under maxchoose.
        Intent intent = new Intent(context, BusinessOrderItemDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        intent.putExtra("maxchoose", max);
        context.startActivity(intent);
    }

    /**
     * 打开wbs选择器
     *
     * @param activity         上下文
     * @param requestCode      请求码
     * @param id               标识
     * @param type             类别
     * @param title            标题
     * @param multiple         0代表单选  1代表多选
     */
    public static void openWbsSelectForWhite(final Activity activity, final int requestCode, final String id,
                                             final int type, final String title, final String data, String selectList, int multiple) {
        // openWbsSelectForWhiteSingle is the single-select shortcut into this method, with
        // multiple 0 and an empty select_list.
        Intent intent = new Intent(activity, WBSSelectForWhiteActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("data", data);
        intent.putExtra("select_list", selectList);
        intent.putExtra("multiple", multiple);
        // The result returns under the caller's requestCode.
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 封账列表
     *
     * @param context 上下文
     */
    public static void openClosureList(Context context) {
        // Plain launch with no flags or extras.
        Intent intent = new Intent(context, ClosureListActivity.class);
        context.startActivity(intent);
    }

    public static void openClosureUnlock(Context context) {
        // Builds and starts the Intent in one step; no extras.
        context.startActivity(new Intent(context, ClosureUncolckActivity.class));
    }

    /**
     * 打开申请单详情
     *
     * @param context        上下文
     * @param applyNo        单据id
     * @param holidaySummary 类型
     * @param bussType       状态
     * @param from           patrolSummary
     */
    public static void openPatrolApplyDetail(Context context, String applyNo, int holidaySummary, String bussType, String from, boolean isDate) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        // Same extras as openApplyDetailWithStatus plus patrolSummary and isPatrolSummary;
        // CLEAR_TOP finishes the screens above an existing ApplyDetailActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", applyNo);
        intent.putExtra("type", holidaySummary);
        intent.putExtra("status", bussType);
        intent.putExtra("patrolSummary", from);
        intent.putExtra("isPatrolSummary", isDate);
        context.startActivity(intent);
    }

    /**
     * 打开滴滴叫车
     *
     * @param context 上下文
     */
    public static void openDidiCallCar(Context context, String id) {
        // The id string is the only extra.
        Intent intent = new Intent(context, DidiCallCarActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开培训详情
     *
     * @param activity 上下文
     * @param id       培训id
     */
    public static void openTrainingDetail(Context activity, String id) {
        // Id only; openTrainingDetailWithDate adds a date and pageType 1 to the same screen.
        Intent intent = new Intent(activity, TrainingDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * The date is a long sent under the key data, and pageType 1 marks this entry.
     */
    public static void openTrainingDetailWithDate(Context context, String id, long date) {
        Intent intent = new Intent(context, TrainingDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", date);
        intent.putExtra("pageType", 1);
        context.startActivity(intent);
    }

    /**
     * 打开申请单列表
     *
     * @param context 上下文
     */
    public static void openApplyList(Context context) {
        // Plain launch of the application list, also reached through message type 3 in
        // openMessageDetail.
        Intent intent = new Intent(context, ApplyListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开用车详情
     *
     * @param context        上下文
     * @param trip_order_num 编号
     */
    public static void openVehicleDetail(Activity context, String trip_order_num) {
        // The order number goes under trip_order_num; no animation flag.
        Intent intent = new Intent(context, VehicleDetailActivity.class);
        intent.putExtra("trip_order_num", trip_order_num);
        context.startActivity(intent);
    }

    /**
     * 打开消息管理
     *
     * @param context 上下文
     */
    public static void openMessageManager(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, MessageManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openMessageAlert(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, MessageAlertActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openEditSubsidy(Activity activity, String templateId, String tripOrderNum,
                                       long startDate, long endDate, String otherObject,
                                       String maxChoose, String currentAct, int requestCode,
                                       String data, int flowCarStatus, long tempStartDate,
                                       long tempEndDate, int bussType, String reimTravelId, long currentUserId) {
        // Every argument except activity and requestCode becomes an extra; two date pairs,
        // start/end and temp_start/temp_end, travel side by side as longs.
        Intent intent = new Intent(activity, EditSubsidyActivity.class);
        intent.putExtra("TemplateId", templateId);
        intent.putExtra("trip_order_num", tripOrderNum);
        intent.putExtra("start_date", startDate);
        intent.putExtra("end_date", endDate);
        intent.putExtra("temp_start_date", tempStartDate);
        intent.putExtra("temp_end_date", tempEndDate);
        intent.putExtra("other_object", otherObject);
        intent.putExtra("maxchoose", maxChoose);
        intent.putExtra("data", data);
        intent.putExtra("current_act", currentAct);
        intent.putExtra("flow_car_status", flowCarStatus);
        intent.putExtra("bussType", bussType);
        intent.putExtra("reim_travel_id", reimTravelId);
        intent.putExtra("current_userid", currentUserId);

        // The result returns under the caller's requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开消息详情
     *
     * @param context           上下文
     * @param messageListBeanPageVo 需要类型和URL
     */
    public static void openMessageDetail(Context context, MessageListBean.DataBean.PageVoBean.MessageBean messageListBeanPageVo) {
        // intent stays null for case 6 and for any type without a case, such as 5; the null check
        // at the end then skips startActivity.
        Intent intent = null;
        switch (messageListBeanPageVo.getUrlType()) {
            case 1: //1=跳转url
                intent = new Intent(context, MessageWebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("url", messageListBeanPageVo.getUrl());
                intent.putExtra("title", messageListBeanPageVo.getTitle());
                break;
            case 2://2=待办
                intent = new Intent(context, ApprovalListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case 3:// 3=申请单列表
                intent = new Intent(context, ApplyListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case 4:// 4=报销单列表
                intent = new Intent(context, ReimburseListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                break;
            case 6:// 6=订单列表
                // The order list is launched directly with type 0, which picks OrderListActivity
                // rather than the 206 travel list; intent stays null so nothing starts twice.
                ActivityJump.openOrderList(context, 0);
                break;
            case 7:// 7=培训邀请
                // Cases 7 and 9 open the same invitation screen and differ only in type, 1 or 2,
                // and in the date pattern; getSendTime is read as epoch milliseconds by new
                // Date(long).
                intent = new Intent(context, InvitationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("training_num", messageListBeanPageVo.getTrainNo());
                intent.putExtra("id", messageListBeanPageVo.getId());
                intent.putExtra("type", 1);
                intent.putExtra("date", DateUtil.format(DateUtil.INVITATION_DATE_PATTERN, new Date(messageListBeanPageVo.getSendTime())));
                break;
            case 8:// 8=培训费用确认
                intent = new Intent(context, TrainFeeConfirmNoticeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                String trainNum = messageListBeanPageVo.getTrainNo();
                // Here the id is turned into a String and the training number goes under data,
                // unlike cases 7 and 9, which send the id unchanged and use training_num.
                intent.putExtra("id", String.valueOf(messageListBeanPageVo.getId()));
                intent.putExtra("data", trainNum);
                break;
            case 9:// 9=培训邀请
                intent = new Intent(context, InvitationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("training_num", messageListBeanPageVo.getTrainNo());
                intent.putExtra("id", messageListBeanPageVo.getId());
                intent.putExtra("type", 2);
                intent.putExtra("date", DateUtil.format(DateUtil.FORMAL_INVITATION_DATE_PATTERN, new Date(messageListBeanPageVo.getSendTime())));
                break;

        }
        // Only a branch that built an Intent reaches startActivity.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 打开滴滴定时页面
     *
     * @param context          上下文
     * @param docCurrentStatus 开始日期
     * @param receiptId        结束日期
     * @param thirdType        页面类型
     */
    public static void openDidiTimer(Context context, String docCurrentStatus,
                                     String receiptId, int thirdType) {
        // The arguments are sent, in order, under start_date, end_date and pageType; the key names
        // are what the timer screen reads.
        Intent intent = new Intent(context, DidiTimerActivity.class);
        intent.putExtra("start_date", docCurrentStatus);
        intent.putExtra("end_date", receiptId);
        intent.putExtra("pageType", thirdType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开审批列表
     */
    public static void openApprovalList(Context context, int messageCount) {
        Intent intent = new Intent(context, ApprovalListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // messageCount goes under account_count.
        intent.putExtra("account_count", messageCount);
        context.startActivity(intent);
    }

    public static void openApprovalVisitFamilyApplyDetails(Context context, String tripOrderNum, int type, String id) {
        // Same three extras as openApprovalApplyDetails; only the target class differs.
        Intent intent = new Intent(context, ApprovalVisitFamilyApplyDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        intent.putExtra("trip_order_num", tripOrderNum);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openApprovalApplyDetails(Context context, String tripOrderNum, int type, String id) {
        // Same three extras as openApprovalVisitFamilyApplyDetails.
        Intent intent = new Intent(context, ApprovalApplyDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        intent.putExtra("trip_order_num", tripOrderNum);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openDidiReimburseList(Context context) {
        // Plain launch of the reimbursement list with no extras.
        Intent intent = new Intent(context, DidiReimburseListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开滴滴报销相关订单
     *
     * @param context 上下文
     */
    public static void openDidiReimburseRelatedOrder(Activity context) {
        // Requires an Activity but only calls startActivity; no extras.
        Intent intent = new Intent(context, DidiReimburseRelatedOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 审批节点弹框，列表不为空时合并显示
     */
    public static void showNodeApprovePopup(Activity activity, String data) {
        // An empty string returns before parsing; otherwise the JSON is parsed directly as
        // ResultBean, and a non-empty list picks the merged popup. Both popups receive the
        // unparsed string through setData.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        ApproveResultBean.DataBean.ResultBean resultBean = new Gson().fromJson(data, ApproveResultBean.DataBean.ResultBean.class);
        BottomPopupView popupView;
        if (resultBean.getList() != null && !resultBean.getList().isEmpty()) {
            NodeApproveMergePopWindow window = new NodeApproveMergePopWindow(activity);
            popupView = window;
            window.setData(data);
        } else {
            NodeApprovePopWindow window = new NodeApprovePopWindow(activity);
            popupView = window;
            window.setData(data);
        }
        // Same popup settings as the approver popups; Boolean.FALSE is unboxed to false.
        new XPopup.Builder(activity).moveUpToKeyboard(Boolean.FALSE).enableDrag(true).asCustom(popupView).show();
    }

    public static void openTravel(Context context) {
        // Opens the booking home without an index extra; openBookingHome adds one and
        // openBusinessToolbox delegates here.
        Intent intent = new Intent(context, TravelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openExceedingStandardApplyApprove(Context context, int type, String tripOrderNum, String id) {
        // Same three extras as the approval detail launchers, sent to the over-standard approval
        // screen.
        Intent intent = new Intent(context, ExceedingStandardApplyApproveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("trip_order_num", tripOrderNum);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openDidiReimbursement(Context context, String selectCode) {
        // selectCode goes under select_code; openDidiReimbursementWithOrder sends trip_order_num
        // to the same screen instead.
        Intent intent = new Intent(context, DIDIReimbursementActivity.class);
        intent.putExtra("select_code", selectCode);
        context.startActivity(intent);
    }

    public static void openOcr(Activity activity, ArrayList<LocalMedia> list) {
        Intent intent = new Intent(activity, OcrActivity.class);
        // The selected LocalMedia list is sent as a parcelable array list under data.
        intent.putParcelableArrayListExtra("data", list);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    public static void openApproveRecord(Context context, String maxChoose, int pageType) {
        // maxChoose is a String here, under maxchoose.
        Intent intent = new Intent(context, ApproveRecordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("maxchoose", maxChoose);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    public static void openDidiReimbursementDetail(Context context, String orderNumber) {
        // The order number is the only extra.
        Intent intent = new Intent(context, DIDIReimbursementDetailActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        context.startActivity(intent);
    }

    public static void openDidiReimbursementWithOrder(Context context, String tripOrderNum) {
        // Same target as openDidiReimbursement, keyed by trip_order_num instead of select_code.
        Intent intent = new Intent(context, DIDIReimbursementActivity.class);
        intent.putExtra("trip_order_num", tripOrderNum);
        context.startActivity(intent);
    }

    /**
     * 打开消息列表
     */
    public static void openBusinessMessageList(Context context, String title, long id, String lineItemNumber) {
        // lineItemNumber goes under informEvent and id is a long.
        Intent intent = new Intent(context, BusinessMessageListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("informEvent", lineItemNumber);
        context.startActivity(intent);
    }

    /**
     * 打开登录
     *
     * @param activity 上下文
     * @param type     是否清空任务栈
     */
    public static void openLogin(Context activity, boolean type) {
        // No LoginPageState guard and no flag update: every call starts the screen, and type true
        // clears the task.
        Intent intent = new Intent(activity, NewLoginActivity.class);
        if (type) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开业务搜索列表
     *
     * @param context  上下文
     * @param tripType 业务标识
     */
    public static void openBusinessSearchList(Context context, int tripType) {
        // tripType is sent under business_tag.
        Intent intent = new Intent(context, BusinessSearchListActivity.class);
        intent.putExtra("business_tag", tripType);
        context.startActivity(intent);
    }

    /**
     * 打开个人信息
     *
     * @param activity 上下文
     */
    public static void openMyInfo(Context activity) {
        // Plain launch of the personal info screen.
        Intent intent = new Intent(activity, MyInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * 打开培训中心列表页面
     */
    public static void openTrainingCenterList(Context context) {
        // Plain launch of the training list.
        Intent intent = new Intent(context, TrainingCenterListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开报销审批详情页面
     *
     * @param context          上下文
     * @param bussType         类型
     * @param orderNumber   单号
     * @param select_code 标示id
     */
    public static void openApprovalReimburseDetails(Context context, int bussType, int type, String orderNumber,
                                                    String select_code, boolean isFromApproval, boolean isFromTraffic) {
        // bussType goes under type and the int type under pageType; isFromApproval becomes
        // is_jump_risk and isFromTraffic becomes supplement_reimburse, the same two keys
        // openReimburseDetail uses.
        Intent intent = new Intent(context, ApprovalReimburseDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", bussType);
        intent.putExtra("pageType", type);
        intent.putExtra("trip_order_num", orderNumber);
        intent.putExtra("id", select_code);
        intent.putExtra("is_jump_risk", isFromApproval);
        intent.putExtra("supplement_reimburse", isFromTraffic);
        context.startActivity(intent);
    }

    /**
     * 打开滴滴申请详情
     *
     * @param context 上下文
     */
    public static void openDidiApplyDetail(Activity context, int type, String orderNumber, String select_code) {
        // The order number goes under trip_order_num and select_code under id.
        Intent intent = new Intent(context, DidiApplyDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("trip_order_num", orderNumber);
        intent.putExtra("id", select_code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 打开滴滴报销审批页面
     *
     * @param context          上下文
     * @param select_code 类型
     * @param orderNumber 单号
     * @param type             id
     */
    public static void openDidiReim(Context context, int select_code, String orderNumber, String type) {
        // Keys follow position, not name: the String named type goes under id and the int named
        // select_code under type.
        Intent intent = new Intent(context, DidiReimActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("trip_order_num", orderNumber);
        intent.putExtra("id", type);
        intent.putExtra("type", select_code);
        context.startActivity(intent);
    }

    /**
     * 打开业务订单
     *
     * @param context  上下文
     * @param id       单号
     * @param status   id
     * @param tripType 类型
     */
    public static void openBusinessOrder(Context context, int tripType, String id, String status, int interPices, int price) {
        // Values map to keys by position, not name: id to trip_order_num, interPices to bussType,
        // status to id, tripType to type and price to status.
        Intent intent = new Intent(context, BusinessOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("trip_order_num", id);
        intent.putExtra("bussType", interPices);
        intent.putExtra("id", status);
        intent.putExtra("type", tripType);
        intent.putExtra("status", price);
        context.startActivity(intent);
    }

    /**
     * 打开费用类型选择
     */
    public static void openExpenseType(Activity activity, String id, int createType, int requestCode, String title, String token) {
        // The token argument travels under data, and the result returns under requestCode.
        Intent intent = new Intent(activity, ExpenseTypeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", id);
        intent.putExtra("type", createType);
        intent.putExtra("title", title);
        intent.putExtra("data", token);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openOldSelectCostCenter(Activity activity, int requestCode, Parcelable data,
                                               String costCenterName, String costCenterId) {
        // data may be any Parcelable; it sits beside the current cost center name and id.
        Intent intent = new Intent(activity, OldSelectCostCenterActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("currentCostCenterName", costCenterName);
        intent.putExtra("currentCostCenterId", costCenterId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开订单列表
     *
     * @param context 上下文
     * @param type    类型，206时打开差旅订单列表
     */
    public static void openOrderList(Context context, int type) {
        Intent intent = new Intent();
        // Type 206 picks the travel order list; any other value, including the 0 sent by
        // openMessageDetail, picks the general list, and both receive the type.
        if (type == 206) {
            intent.setClass(context, OrderListTravelActivity.class);
        } else {
            intent.setClass(context, OrderListActivity.class);
        }
        intent.putExtra("type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开探亲新建页面
     *
     * @param activity 上下文
     * @param orderNo  单号
     */
    public static void openVisitFamilyCreate(Context activity, String orderNo) {
        Intent intent = new Intent(activity, VisitFamilyCreateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // CLEAR_TOP finishes the screens above an existing VisitFamilyCreateActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
    }

    /**
     * 打开滴滴首页
     *
     * @param context 上下文
     */
    public static void openDidiHome(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, DidiHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openAttorney(Context context) {
        // Plain launch of the authorization list.
        Intent intent = new Intent(context, AttorneyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开关联申请，type为2
     *
     * @param context 上下文
     */
    public static void openRelationApplyType2(Context context) {
        // RelationApplyActivity has four launchers here: type 2 and type 1 without a result, type
        // 3 for a result, and openRelationApplyForResult with no type at all.
        Intent intent = new Intent(context, RelationApplyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }

    /**
     * 滴滴设置家地址
     *
     * @param context 上下文
     */
    public static void openDidiSetHomeAddress(Context context) {
        // No flags and no extras.
        final Intent intent = new Intent(context, DidiSetHomeAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开探亲详情
     *
     * @param context        上下文
     * @param applyNo        单据id
     * @param holidaySummary 类型
     * @param bussType       状态
     */
    public static void openVisitFamilyDetail(Context context, String applyNo, int holidaySummary, String bussType) {
        Intent intent = new Intent(context, VisitFamilyDetailActivity.class);
        // Same layout as openApplyDetailWithStatus, sent to the family-visit detail screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", applyNo);
        intent.putExtra("type", holidaySummary);
        intent.putExtra("status", bussType);
        context.startActivity(intent);
    }

    /**
     * 打开审批搜索
     *
     * @param activity 上下文
     */
    public static void openSearchApproval(Activity activity, int approvalSize) {
        Intent intent = new Intent(activity, SearchApprovalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // approvalSize is sent under type.
        intent.putExtra("type", approvalSize);
        activity.startActivity(intent);
    }

    /**
     * 打开银行卡
     *
     * @param context 上下文
     */
    public static void openBankCard(Context context) {
        // Plain launch of the bank card list.
        Intent intent = new Intent(context, BankCardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openPaymentDoc(Activity activity, String selectCode, int requestCode, ArrayList<String> businessTraveller,
                                      String startDate, String endDate, String title) {
        Intent intent = new Intent(activity, PaymentDocActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("select_code", selectCode);
        // is_after_apply is always true; businessTraveller is a String list extra and both dates
        // stay strings.
        intent.putExtra("is_after_apply", true);
        intent.putExtra("business_traveller", businessTraveller);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openVisitFamilyList(Context context) {
        // Plain launch of the family-visit list.
        Intent intent = new Intent(context, VisitFamilyListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开成本中心选择
     *
     * @param context 上下文
     * @param id      利润中心编码
     * @param type    请求码
     */
    public static void openSelectCostCenter(Activity context, String id, int type, String cypher) {
        // The int named type is the request code; id goes under profit_center_code and cypher
        // under cost_center_code.
        Intent intent = new Intent(context, SelectCostCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("profit_center_code", id);
        intent.putExtra("cost_center_code", cypher);
        context.startActivityForResult(intent, type);
    }

    /**
     * 打开银行卡详情
     *
     * @param context 上下文
     * @param id      记录
     * @param type    类型
     */
    public static void openBankCardDetail(Context context, int id, int type) {
        Intent intent = new Intent(context, BankCardDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Both ints are forwarded under id and type.
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openEditAttorney(Context context, AuthorizationBean.DataBean.ListBean bean) {
        Intent intent = new Intent(context, AddAttorneyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Edit mode: type is the string edit_info and the bean goes as JSON; openAddAttorney uses
        // add_info with an int code instead.
        intent.putExtra("type", "edit_info");
        intent.putExtra("data", JsonUtils.toJson3(bean));
        context.startActivity(intent);
    }

    /**
     * 打开个人报告
     *
     * @param context 上下文
     */
    public static void openPersonalReport(Context context) {
        Intent intent = new Intent(context, EmptyWebActivity.class);
        // Plain string concatenation, so WEB_BASE_URL must supply any separator needed before
        // report/personalReport.
        String url = ServerConfig.WEB_BASE_URL + "report/personalReport";
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 打开职位选择
     *
     * @param context 上下文
     * @param type    请求码
     */
    public static void openPosition(Activity context, int type) {
        Intent intent = new Intent(context, PositionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // type is the request code, and no extras are sent.
        context.startActivityForResult(intent, type);
    }

    /**
     * 打开开票订单支付
     *
     * @param context 上下文
     */
    public static void openBillingOrderPay(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, BillingOrderPayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 常用审批意见编辑页面
     *
     * @param activity 上下文
     * @param id            isThird
     * @param data           意见列表
     */
    public static void openEditCommonApprovalOpinions(Context activity, boolean id, ArrayList<ApprovalOpinionBean.DataBean.OpinionBean> data) {
        Intent intent = new Intent(activity, EditCommonApprovalOpinionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The opinion list is sent as JSON under select_code, and the boolean named id under
        // isThird.
        intent.putExtra("select_code", JsonUtils.toJson3(data));
        intent.putExtra("isThird", id);
        activity.startActivity(intent);
    }

    /**
     * 打开来京车辆
     *
     * @param context 上下文
     * @param id      记录
     */
    public static void openCarComingToBJ(Context context, String id) {
        Intent intent = new Intent(context, CarComingToBJActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The id string is the only extra.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 打卡信息填写
     *
     * @param trip_order_num    日期
     * @param codeString 次数
     * @param position   打卡类型
     */
    public static void openFillFeeInfoCount(Context context, String trip_order_num, int codeString, int position, int estimateSize, String idString, int bussType) {
        Intent intent = new Intent(context, FillFeeInfoActivity.class);
        // Type 101 variant of the fee form: date goes under date, codeString under count and
        // position under postClockInType.
        intent.putExtra("date", trip_order_num);
        intent.putExtra("type", 101);
        intent.putExtra("pageType", bussType);
        intent.putExtra("count", codeString);
        intent.putExtra("postClockInType", position);
        //postClockInType为1时不显示用户名
        intent.putExtra("isShowUserName", (position == 1) ? false : true);
        // estimateSize goes under clockInStatus and idString under profitCenterCode; bussType was
        // sent as pageType above.
        intent.putExtra("clockInStatus", estimateSize);
        intent.putExtra("profitCenterCode", idString);
        context.startActivity(intent);
    }

    public static void openPost(Activity activity, int requestCode, int id) {
        // The int id is the only extra; the result uses the caller's requestCode.
        Intent intent = new Intent(activity, PostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openBillingStatus(Activity activity, int type) {
        Intent intent = new Intent(activity, BillingStatusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The int type is the only extra; no result is awaited.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void openEditMoney(Activity activity, boolean isControl, boolean isCanEdit, boolean isFromApproval, int type) {
        Intent intent = new Intent(activity, EditMoneyActivity.class);
        intent.putExtra("isControl", isControl);
        intent.putExtra("isCanEdit", isCanEdit);
        intent.putExtra("isFromApproval", isFromApproval);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        // Three booleans and type are forwarded; the result returns under the fixed code 5632.
        activity.startActivityForResult(intent, 5632);
    }

    public static void openProtocol(Context context, String title, boolean visible, String url) {
        // Same three extras as openProtocolType1, without its type 1.
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("is_visible", visible);
        context.startActivity(intent);
    }

    /**
     * 打开第三方网页，url为空时不跳转
     */
    public static void openThirdWeb(Context context, String title, String url) {
        // The same empty check also runs inside openWeb; this method fixes isThird true and
        // withShare false.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        openWeb(context, title, url, true, false);
    }

    public static void openRelationApplyType1(Activity activity) {
        // Type 1 entry, started without a result.
        Intent intent = new Intent(activity, RelationApplyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    public static void openBindOa(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, BindOaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开网页，url为空时不跳转
     */
    public static void openWeb(Context context, String title, String url, boolean isThird, boolean withShare) {
        // An empty or null url returns quietly with no screen and no message.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isThird", isThird);
        intent.putExtra("with_share", withShare);
        context.startActivity(intent);
    }

    public static void openRelationApplyForResult(Activity activity, int requestCode) {
        // No type extra, unlike the other RelationApplyActivity launchers; the result uses
        // requestCode.
        Intent intent = new Intent(activity, RelationApplyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openBindNewTel(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, BindNewTelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openRts(Activity activity, String orderNo, String taskId, int type, long id, int batchNo) {
        Intent intent = new Intent(activity, RTSActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        intent.putExtra("task_id", taskId);
        // batch_no stays an int while id is turned into a String, and detailsType is fixed at 1.
        intent.putExtra("batch_no", batchNo);
        intent.putExtra("detailsType", 1);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("id", String.valueOf(id));
        activity.startActivity(intent);
    }

    /**
     * 打开banner网页，url为空时不跳转
     */
    public static void openBannerWeb(Context context, String title, String url,
                                     BannerDataBean.DataBean.ListByCityCodeBean bean, boolean isThird) {
        // Like openWeb with with_share always true, plus the banner bean under bannerItemBean.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("with_share", true);
        intent.putExtra("bannerItemBean", bean);
        intent.putExtra("isThird", isThird);
        context.startActivity(intent);
    }

    public static void openSearch(Activity activity, int type, int pageType) {
        // type and pageType are forwarded as ints.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }

    /**
     * 打开订单搜索
     *
     * @param status        订单类型
     * @param functionFront 0 因公订单，1 因私订单
     */
    public static void openOrderSearch(Activity activity, TravelType status, int functionFront) {
        Intent intent = new Intent(activity, OrderListSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // status is a TravelType stored through putExtra, and functionFront an int.
        intent.putExtra("status", status);
        intent.putExtra("functionFront", functionFront);
        activity.startActivity(intent);
    }

    public static void openModifyPhoneNumber(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, ModifyPhoneNumberActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openChildEmployeeManage(Context context) {
        Intent intent = new Intent(context, EmployeeManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Same screen as openEmployeeManage, marked with the string type child_employee.
        intent.putExtra("type", "child_employee");
        context.startActivity(intent);
    }

    public static void openReimbursementList(Activity activity) {
        Intent intent = new Intent(activity, ReimbursementListActivity.class);
        // CLEAR_TOP with no type extra; the overload below sends the same flags and adds type.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * type is the tab to select when the list is already open.
     */
    public static void openReimbursementList(Activity activity, int type) {
        Intent intent = new Intent(activity, ReimbursementListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // type is the only addition to the overload above.
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void openWebPage(Context context, String title, String url) {
        // There is no empty-url guard here, unlike openWeb.
        Intent intent = new Intent(context, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openVisitFamilyDetailWithBatch(Context context, String id, int type, int batchNo) {
        Intent intent = new Intent(context, VisitFamilyDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        // Same layout as openApplyDetail: batchNo turned into a String under batch_no.
        intent.putExtra("batch_no", String.valueOf(batchNo));
        context.startActivity(intent);
    }

    public static void openBusinessCreate(Context context, String tripOrderNum) {
        // The order number is the only extra.
        Intent intent = new Intent(context, BusinessCreateActivity.class);
        intent.putExtra("trip_order_num", tripOrderNum);
        context.startActivity(intent);
    }

    public static void openEmployeeManage(Context context) {
        // Plain launch without the child_employee type that openChildEmployeeManage adds.
        Intent intent = new Intent(context, EmployeeManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openWhiteTitle(Context context, String title, String url) {
        // Same url and title extras as openWhiteTitleVisible, without is_visible.
        Intent intent = new Intent(context, WhiteTitleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openBusinessCreateWithOrder(Context context, String tripOrderNum) {
        // Builds the same Intent as openBusinessCreate.
        Intent intent = new Intent(context, BusinessCreateActivity.class);
        intent.putExtra("trip_order_num", tripOrderNum);
        context.startActivity(intent);
    }

    public static void openExceedingStandardDetail(Context context, String tripOrderNum) {
        // The order number is the only extra.
        Intent intent = new Intent(context, ExceedingStandardDetailActivity.class);
        intent.putExtra("trip_order_num", tripOrderNum);
        context.startActivity(intent);
    }

    public static void openRefuseReasonSelect(Context context, ArrayList<String> data, ArrayList<String> selectCode) {
        Intent intent = new Intent(context, RefuseReasonSelectActivity.class);
        // Both lists are sent as String array lists.
        intent.putStringArrayListExtra("data", data);
        intent.putStringArrayListExtra("select_code", selectCode);
        context.startActivity(intent);
    }

    public static void openVehicleApplicationWithType(Activity activity, String tripOrderNum) {
        Intent intent = new Intent(activity, VehicleApplicationActivity.class);
        intent.putExtra("trip_order_num", tripOrderNum);
        // type 1 plus trip_order_num; openVehicleApplication sends only the number and
        // openVehicleApplicationDefault sends nothing.
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    public static void openExceedingStandardList(Context context, String tripOrderNum) {
        // The order number is the only extra.
        Intent intent = new Intent(context, ExceedingStandardListActivity.class);
        intent.putExtra("trip_order_num", tripOrderNum);
        context.startActivity(intent);
    }

    public static void openBusinessNewDetail(Context context, String tripOrderNum) {
        // openBusinessNewDetailWithLineItem sends this key plus two more to the same screen.
        Intent intent = new Intent(context, BusinessNewDetailActivity.class);
        intent.putExtra("trip_order_num", tripOrderNum);
        context.startActivity(intent);
    }

    public static void openExceedingStandardApply(Context context, String applyOrder) {
        Intent intent = new Intent(context, ExceedingStandardApplyActivity.class);
        // The order goes under apply_order; openExceedingStandardApplyWithType uses trip_order_num
        // and a String type instead.
        intent.putExtra("apply_order", applyOrder);
        context.startActivity(intent);
    }

    public static void openReimburseDetail(Context context, String id, int type, boolean isJumpRisk, boolean isSupplement) {
        // Base for openReimburseDetailNotSupplement, which passes isSupplement false.
        Intent intent = new Intent(context, ReimburseDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("is_jump_risk", isJumpRisk);
        intent.putExtra("supplement_reimburse", isSupplement);
        context.startActivity(intent);
    }

    public static void openCamera2ViewResult(Activity activity, String filePath) {
        Intent intent = new Intent(activity, Camera2ViewResult.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("file_path", filePath);
        // file_path carries the captured image path, and the result uses request code 188.
        activity.startActivityForResult(intent, 188);
    }

    public static void openEditEmployee(Context context, int id) {
        Intent intent = new Intent(context, AddEmployeeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", id);
        // type 1 marks this entry; openAddEmployee leaves type out.
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    public static void openBusinessNewDetailWithLineItem(Context context, String tripOrderNum, String tripOrderType, String lineItemNum) {
        Intent intent = new Intent(context, BusinessNewDetailActivity.class);
        intent.putExtra("trip_order_num", tripOrderNum);
        // Adds lineItemNum and trip_order_type to openBusinessNewDetail's single extra.
        intent.putExtra("lineItemNum", lineItemNum);
        intent.putExtra("trip_order_type", tripOrderType);
        context.startActivity(intent);
    }

    public static void openReimburseList(Context context) {
        // Seal-up guard first, then the list; no CLEAR_TOP.
        if (showSealUpDialogIfNeeded(context)) {
            return;
        }
        Intent intent = new Intent(context, ReimburseListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 拍照
     *
     * @param cameraType   0 使用图片选择库拍照 1 使用自定义相机
     * @param skipCompress true 时不压缩
     */
    public static void openCamera(Activity activity, int cameraType, boolean skipCompress) {
        // Read from the caller's launch intent with default true, as in openPictureSelector.
        boolean isHasCompress = activity.getIntent().getBooleanExtra("isCompress", true);
        // Type 0 uses the picker's camera and type 1 the custom Camera2View screen; any other
        // value does nothing. Both return under request code 188.
        if (cameraType == 0) {
            PictureSelectionModel pictureSelectionModel = PictureSelector.create(activity).openCamera(PictureMimeType.ofImage());
            String compressSavePath = PictureFileUtils.getDiskCacheDir(activity);
            // Compression needs a cache path and skipCompress false, and then isHasCompress
            // decides. Trace: path found, skipCompress false, extra absent gives compress(true)
            // into the cache with a 500 KB floor and the Camera output folder; skipCompress true
            // gives compress(false) and leaves the output path unset.
            if (!TextUtils.isEmpty(compressSavePath) && !skipCompress) {
                pictureSelectionModel.setOutputCameraPath(File.separator + "Camera").compress(isHasCompress)
                        .compressSavePath(compressSavePath).minimumCompressSize(500);
            } else {
                pictureSelectionModel.compress(false);
            }
            pictureSelectionModel.forResult(188);
        } else if (cameraType == 1) {
            // The custom camera receives no compression settings; only the request code is shared.
            Intent intent = new Intent(activity, Camera2View.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivityForResult(intent, 188);
        }
    }

    public static void openFeeDetail(Context context, String data, String title, String type, long startDate, long endDate) {
        Intent intent = new Intent(context, FeeDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", data);
        intent.putExtra("title", title);
        intent.putExtra("start_date", startDate);
        intent.putExtra("end_date", endDate);
        // type is a String here, and the dates are longs.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openRelationApplyPrompt(Context context) {
        Intent intent = new Intent(context, RelationApplyPromptActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Plain launch with no extras.
        context.startActivity(intent);
    }

    public static void openClockInFillFeeInfo(Context context, String date, boolean isClockIn, int clockInStatus,
                                              String cityName, String cityCode, String profitCenterCode, boolean from,
                                              String clockId, String orgId, String bussId, int pageType, String orderNo) {
        Intent intent = new Intent(context, FillFeeInfoActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("isClockIn", isClockIn);
        intent.putExtra("clockInStatus", clockInStatus);
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityCode", cityCode);
        // Type 102 variant: the user name is hidden, and the clock id, org id, business id and
        // order number are added; from is a boolean.
        intent.putExtra("type", 102);
        intent.putExtra("pageType", pageType);
        intent.putExtra("isShowUserName", false);
        intent.putExtra("profitCenterCode", profitCenterCode);
        intent.putExtra("from", from);
        intent.putExtra("clockId", clockId);
        intent.putExtra("orgId", orgId);
        intent.putExtra("bussId", bussId);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    public static void openRelationApplyType3ForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RelationApplyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Type 3 entry, with the result under requestCode.
        intent.putExtra("type", 3);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openContact(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, ContactActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openFeedback(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openRelationReimburseList(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, RelationReimburseListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openFingerPrintSet(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, FingerPrintSetActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openRelationReimburseListSearch(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, RelationReimburseListSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openAccessFirmAccount(Activity activity, String isBindingIsc, boolean isDestroyActivity) {
        Intent intent = new Intent(activity, AccessFirmAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Both values are forwarded as extras; openAccessFirmAccountNotDestroy passes false for
        // the second.
        intent.putExtra("isBindingIsc", isBindingIsc);
        intent.putExtra("isDestroyActivity", isDestroyActivity);
        activity.startActivity(intent);
    }

    public static void openForgetPw(Context context, int type) {
        // Always ForgetPWActivity, unlike openForgetPwWithData, which checks the sliding-block
        // switch.
        Intent intent = new Intent(context, ForgetPWActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 修改密码
     *
     * @param context 上下文
     * @param id      类型
     */
    public static void openModifyPw(Context context, int id) {
        Intent intent = new Intent(context, ModifyPWActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The int named id is sent under type.
        intent.putExtra("type", id);
        context.startActivity(intent);
    }

    /**
     * 打开查找企业账户
     *
     * @param context 上下文
     */
    public static void openLookForAccessAccount(FragmentActivity context) {
        // Takes a FragmentActivity but only starts the screen; no extras.
        Intent intent = new Intent(context, LookForAccessAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开忘记密码
     *
     * @param context 上下文
     * @param type    类型
     * @param data    数据
     */
    public static void openForgetPwWithData(Context context, int type, String data) {
        Intent intent;
        // SgccApplication.slidingBlockEnabled is read at call time, and both screens receive the
        // same type and data extras.
        if (SgccApplication.slidingBlockEnabled) {
            intent = new Intent(context, ForgetPWSlidingBlockActivity.class);
        } else {
            intent = new Intent(context, ForgetPWActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 打开来京车辆详情
     *
     * @param context 上下文
     * @param id      记录
     */
    public static void openCarComingToBJDetail(Context context, String id) {
        Intent intent = new Intent(context, CarComingToBJDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The id string is the only extra.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 打开扫码
     *
     * @param context 上下文
     */
    public static void openCapture(Activity context, int position) {
        Intent intent = new Intent(context, CaptureActivity.class);
        // A ScanConfig with full screen on is put under zxingConfig, and position serves as the
        // request code.
        ScanConfig config = new ScanConfig();
        config.setFullScreen(true);
        intent.putExtra("zxingConfig", config);
        context.startActivityForResult(intent, position);
    }

    /**
     * 打开添加授权
     *
     * @param context 上下文
     * @param data    code
     */
    public static void openAddAttorney(Context context, int data) {
        Intent intent = new Intent(context, AddAttorneyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // type add_info plus the int under code.
        intent.putExtra("type", "add_info");
        intent.putExtra("code", data);
        context.startActivity(intent);
    }

    /**
     * 打开搜索Oa
     *
     * @param activity 上下文
     * @param code     单号
     */
    public static void openSearchOa(final Activity activity, String code, List<TrainingSearchOaBean.DataBean> data) {
        Intent intent = new Intent(activity, SearchOaActivity.class);
        intent.putExtra("trip_order_num", code);
        // The list is cast to Serializable for putExtra; the cast fails at run time unless the
        // list is a Serializable implementation such as ArrayList. Request code 1 is shared with
        // openSearchTripForResult.
        intent.putExtra("data", (Serializable) data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 打开证件
     *
     * @param context 上下文
     */
    public static void openCertificate(Context context) {
        // Plain launch of the certificate list.
        Intent intent = new Intent(context, CertificateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开添加银行卡页面
     *
     * @param context 上下文
     * @param type    类型
     */
    public static void openAddBankCardForResult(final Activity context, int type, String userName, String bankUserid, String trip_order_num) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        // userName goes under BankUserName and bankUserid under bankUserId.
        intent.putExtra("BankUserName", userName);
        intent.putExtra("bankUserId", bankUserid);
        intent.putExtra("trip_order_num", trip_order_num);
        // The result returns under the fixed code 5893.
        context.startActivityForResult(intent, 5893);

    }

    /**
     * 打开变更申请页面
     *
     * @param context 上下文
     * @param id      单号
     * @param date    日期
     */
    public static void openApplyChange(Activity context, String id, long date) {
        Intent intent = new Intent(context, ApplyChangeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("id", id);
        // date is a long.
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    /**
     * 打开全屏显示网页
     *
     * @param context 上下文
     * @param url     链接
     * @param data    标题
     * @param title   是否可以后退
     */
    public static void openFullScreenWeb(Context context, String url, String data, boolean title, int id) {
        Intent intent = new Intent(context, FullScreenWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Values go to keys by position: url to url, data to title, the boolean named title to
        // back and id to type.
        intent.putExtra("url", url);
        intent.putExtra("title", data);
        intent.putExtra("back", title);
        intent.putExtra("type", id);
        context.startActivity(intent);
    }

    /**
     * 打开行程搜索
     *
     * @param activity 上下文
     */
    public static void openSearchTripForResult(final Activity activity) {
        Intent intent = new Intent(activity, SearchTripActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Request code 1, the same code openSearchOa uses.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 打开添加银行卡页面
     *
     * @param context 上下文
     * @param type    类型
     */
    public static void openAddBankCard(final Context context, int type) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Variant without a result, sending only type.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 打开子部门选择
     *
     * @param context 上下文
     */
    public static void openSelectChildDep(Context context, List<DepartmentBean.DataBean> data, String title) {
        Intent intent = new Intent(context, SelectChildDepActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Same Serializable cast rule as openSearchOa.
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 打开网页
     *
     * @param context 上下文
     * @param title   标题
     * @param url     跳转链接
     */
    public static void openHandDapWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, HandDapWebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Same url and title extras as the other plain web screens.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openSelectOrderPay(Context context, String data) {
        Intent intent = new Intent(context, SelectOrderPayActivity.class);
        // The data string is the only extra.
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开业务单据列表
     *
     * @param context 上下文
     */
    public static void openBusinessDetailFormList(Context context, String id) {
        Intent intent = new Intent(context, BusinessDetailFormListActivity.class);
        // id is sent under trip_order_num.
        intent.putExtra("trip_order_num", id);
        context.startActivity(intent);
    }

    /**
     * 打开设置手势密码
     *
     * @param activity 上下文
     */
    public static void openGraphicSetting(Activity activity) {
        // Plain launch with no extras.
        Intent intent = new Intent(activity, GraphicSettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    public static void openGraphics(Activity activity, boolean isModify) {
        Intent intent = new Intent(activity, GraphicsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // isModify is the only extra.
        intent.putExtra("isModify", isModify);
        activity.startActivity(intent);
    }

    public static void openSecurity(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, SecurityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openAddCertificateForResult(Activity activity) {
        Intent intent = new Intent(activity, AddCertificateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // switch_type is always true, and the result returns under the fixed code 5894.
        intent.putExtra("switch_type", true);
        activity.startActivityForResult(intent, 5894);
    }

    public static void openAddCertificate(Context context, String data, boolean type) {
        Intent intent = new Intent(context, AddCertificateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // data is a string and type a boolean here.
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void openSettingChildCompany(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, SettingChildCompanyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void openAddChildManager(Context context, String type, ChildManagerBean.DataBean.Results results) {
        Intent intent = new Intent(context, AddChildManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("type", type);
        // results goes under list, beside the string type.
        intent.putExtra("list", results);
        context.startActivity(intent);
    }

    /**
     * 打开业务申请
     *
     * @param context        上下文
     * @param trip_order_num 单据号
     */
    public static void openBusinessNew(Context context, int type, String trip_order_num, String id) {
        Intent intent = new Intent(context, BusinessNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The order number goes under trip_order_num and id under id.
        intent.putExtra("trip_order_num", trip_order_num);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 打开单位搜索
     *
     * @param activity 上下文
     * @param type     已选列表
     */
    public static void openSearchUnit(final Activity activity, ArrayList<TrainingTripBean.DataBean> data, ArrayList<TrainingTripBean.DataBean> type) {
        Intent intent = new Intent(activity, SearchUnitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Both lists become JSON strings; the one named type is the already-selected list.
        intent.putExtra("data", JsonUtils.toJson3(data));
        intent.putExtra("type", JsonUtils.toJson3(type));
        activity.startActivity(intent);
    }

    /**
     * 打开退款服务详情
     *
     * @param context        上下文
     * @param applyNo        单号
     */
    public static void openRefundServiceDetail(Activity context, String applyNo) {
        Intent intent = new Intent(context, RefundServiceDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The order number goes under trip_order_num.
        intent.putExtra("trip_order_num", applyNo);
        context.startActivity(intent);
    }

    /**
     * 打开退款服务列表
     *
     * @param activity 上下文
     */
    public static void openRefundServiceList(final Activity activity) {
        // Plain launch with no extras.
        Intent intent = new Intent(activity, RefundServiceListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }

    /**
     * 打开航班列表
     *
     * @param context 上下文
     */
    public static void openCioFlightList(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, CIOFlightListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 打开白色标题栏网页，url为空时不跳转
     *
     * @param context 上下文
     * @param title   标题
     * @param url     跳转链接
     */
    public static void openWhiteActionBarWeb(Context context, String title, String url, boolean isThird, boolean withShare) {
        // An empty url returns quietly; otherwise WhiteActionBarActivity gets the same four extras
        // that openWeb sends to WebActivity.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WhiteActionBarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isThird", isThird);
        intent.putExtra("with_share", withShare);
        context.startActivity(intent);
    }

    /**
     * 打开员工审核
     *
     * @param context         上下文
     * @param selected_bizid 标识
     */
    public static void openEmployeeApprove(Context context, int selected_bizid) {
        Intent intent = new Intent(context, EmployeeApproveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The int goes under the key list.
        intent.putExtra("list", selected_bizid);
        context.startActivity(intent);
    }

    /**
     * 打开用车申请单
     *
     * @param context 上下文
     * @param data    单号
     */
    public static void openVehicleApplication(Activity context, String data) {
        Intent intent = new Intent(context, VehicleApplicationActivity.class);
        // Only trip_order_num is sent, without the type 1 that openVehicleApplicationWithType
        // adds.
        intent.putExtra("trip_order_num", data);
        context.startActivity(intent);
    }

    /**
     * 打开白色标题网页
     *
     * @param context 上下文
     * @param url     标题
     * @param num     跳转链接
     */
    public static void openWhiteTitleVisible(Context context, String url, String num, boolean visible) {
        Intent intent = new Intent(context, WhiteTitleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Arguments go to keys by position: url is sent as title and num as url.
        intent.putExtra("url", num);
        intent.putExtra("is_visible", visible);
        intent.putExtra("title", url);
        context.startActivity(intent);
    }

    /**
     * 打开协议
     *
     * @param context 上下文
     * @param title   标题
     * @param visible 是否可见
     * @param url     链接
     */
    public static void openProtocolType1(Context context, String title, boolean visible, String url) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("is_visible", visible);
        // Adds type 1 to openProtocol's three extras.
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * 打开超标申请单
     *
     * @param context 上下文
     * @param data    单号
     */
    public static void openExceedingStandardApplyWithType(Context context, String data, String id) {
        Intent intent = new Intent(context, ExceedingStandardApplyActivity.class);
        intent.putExtra("trip_order_num", data);
        // data goes under trip_order_num and id as a String under type.
        intent.putExtra("type", id);
        context.startActivity(intent);
    }

    /**
     * 打开携程页面
     *
     * @param context 上下文
     * @param num     单号
     * @param url     业务类型
     */
    public static void openCtripBrowser(Context context, SingleLoginBean.DataBean numData, String num, int url) {
        // getCtripLogin must be non-null. The order number is written into that bean object before
        // serialization, so the caller's bean keeps the new order number afterwards.
        SingleLoginBean.DataBean.CtripLoginBean ctripData = numData.getCtripLogin();
        ctripData.setOrderNo(num);
        Intent intent = new Intent(context, CtripBrowserActivity.class);
        // Gson turns the bean into one JSON string extra.
        intent.putExtra("C_TripTokenNew", new Gson().toJson(ctripData));
        String initPage;
        // The int named url picks the start page name: 1, 2, 3, 4 and 6 each map to a fixed name,
        // while 5 or any other value sends an empty string. Trace: url 3 sends InitPage
        // HotelSearch.
        switch (url) {
            case 1:
                initPage = "TrainSearch";
                break;
            case 2:
                initPage = "FlightSearch";
                break;
            case 3:
                initPage = "HotelSearch";
                break;
            case 4:
                initPage = "SFCar";
                break;
            case 6:
                initPage = "CorpBusSearch";
                break;
            default:
                initPage = "";
                break;
        }
        intent.putExtra("InitPage", initPage);
        context.startActivity(intent);
    }

    /**
     * 打开在线客服
     *
     * @param context   上下文
     */
    public static void openUdeskService(Context context) {
        // 客服埋点
        TrackEvent data = new TrackEvent();
        // The event is tracked before any SDK work, so the click is recorded first.
        data.setEventId("service_online");
        data.setEventName("点击客服_在线客服");
        EventTracker.track(data);

        // A new UdeskUtil is built on every call, and initSdk runs before startChat on that same
        // instance.
        UdeskUtil udeskUtil = new UdeskUtil(context);
        udeskUtil.initSdk();
        udeskUtil.startChat();
    }

    /**
     * 打开忘记手势密码
     *
     * @param context 上下文
     */
    public static void openForgetGraphic(Activity context) {
        // Plain launch with no flags or extras.
        Intent intent = new Intent(context, ForgetGraphicActivity.class);
        context.startActivity(intent);
    }

    /**
     * 业务订单页面
     *
     * @param context        上下文
     * @param tripOrderNum 单据
     */
    public static void openBusiness3(Context context, String tripOrderNum) {
        Intent intent = new Intent(context, Business3Activity.class);
        // The order number is the only extra.
        intent.putExtra("trip_order_num", tripOrderNum);
        context.startActivity(intent);
    }

    public static void openTrainQueryDefault(Context context) {
        // A null bundle means no speech flag and no bundle extra.
        openTrainQuery(context, null);
    }

    /**
     * 打开火车票查询
     *
     * @param activity 上下文
     * @param data     语音识别数据，可为null
     */
    public static void openTrainQuery(Context activity, Bundle data) {
        // Company and user ids are stored in TrainDataManager before the launch, so they are in
        // place when the train screen opens.
        UserManager userInfoUtils = UserManager.getInstance(activity);
        int compId = userInfoUtils.getOrgId2();
        int id = userInfoUtils.getUserId2();
        TrainDataManager.getInstance().setCompanyId(compId);
        TrainDataManager.getInstance().setUserId(id);
        Intent intent = new Intent(activity, TrainQueryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The caller's Bundle is changed in place: isSpeechRecognition true is added to it, then
        // the whole bundle goes under the key bundle.
        if (data != null) {
            data.putBoolean("isSpeechRecognition", true);
            intent.putExtra("bundle", data);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开行程详情
     */
    public static void openTripDetails(Activity activity, int reimComponentBussType, String itemCode,
                                       int goodsCode, String extra) {
        // Reuses the caller's Intent as openSelfPayment does, so existing extras carry over;
        // reimComponentBussType is sent as bankUserId and goodsCode as type, with result code
        // 5897.
        Intent intent = activity.getIntent();
        intent.setClass(activity, TripDetailsActivity.class);
        intent.putExtra("bankUserId", reimComponentBussType);
        intent.putExtra("reim_travel_id", itemCode);
        intent.putExtra("type", goodsCode);
        intent.putExtra("data", extra);
        activity.startActivityForResult(intent, 5897);
    }

    /**
     * Add-self-order screen opened from a home order: the order id, add mode (type 1), home flag.
     */
    public static void openAddSelfOrderFromHome(Context context, String id) {
        openAddSelfOrder(context, id, 1, "", true, "");
    }

    /**
     * Fixes isHomePage false and an empty apply_order; note the argument order, title before type,
     * differs from the six-argument overload.
     */
    public static void openAddSelfOrder(Context context, String id, String title, int type) {
        openAddSelfOrder(context, id, type, title, false, "");
    }

    /**
     * 自付单据详情
     */
    public static void openBillDetail(Context context, String id, String title, int type) {
        // Makes the same call as openAddSelfOrder(Context, String, String, int).
        openAddSelfOrder(context, id, type, title, false, "");
    }

    /**
     * Delegates with an empty apply_order, so no calendarSummaryOrderNo extra is added.
     */
    public static void openBillDetail(Context context, String id) {
        openSelfDetail(context, id, "");
    }

    /**
     * 预订首页，tab 为打开时选中的页签
     */
    public static void openBookingHome(Context context, int tab) {
        Intent intent = new Intent(context, TravelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // tab is sent under index; openTravel opens the same screen without it.
        intent.putExtra("index", tab);
        context.startActivity(intent);
    }

    /**
     * 商旅工具：出差预订首页
     */
    public static void openBusinessToolbox(Context context) {
        // Delegates to openTravel, so no index extra is sent.
        openTravel(context);
    }

    /**
     * 考勤打卡日历
     */
    public static void openCalendarClockIn(Context context) {
        // Plain launch with no extras.
        Intent intent = new Intent(context, CalendarClockInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * 复制自付单据：复制页收到当前页面的全部参数
     */
    public static void openCopyAddSelfOrder(Activity activity) {
        Intent intent = new Intent(activity, CopyAddSelfOrderActivity.class);
        // putExtras(Intent) copies every extra of the current launch intent into the new one;
        // flags and the target class are not copied.
        intent.putExtras(activity.getIntent());
        activity.startActivity(intent);
    }

    /**
     * 滴滴订单详情网页
     */
    public static void openDidiWeb(Context context, String url) {
        Intent intent = new Intent(context, DidiWebActivity.class);
        // The url is the only extra; no flags.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 下载并打开文件
     */
    public static void openFileLoading(Context context, String url, String title) {
        Intent intent = new Intent(context, FileLoadingActivity.class);
        // url and title are the only extras.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 机票查询，voiceFlag 表示由语音入口打开
     */
    public static void openFlightQuery(Context context, boolean voiceFlag) {
        Intent intent = new Intent(context, PublicFlightQueryActivity.class);
        // voiceFlag is the only extra.
        intent.putExtra("voiceFlag", voiceFlag);
        context.startActivity(intent);
    }

    /**
     * 发票识别结果页，结果按 requestCode 返回
     */
    public static void openOcrDetail(Activity activity, String data, String selectCode, int type, String ocrId, int requestCode) {
        Intent intent = new Intent(activity, OcrDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("data", data);
        intent.putExtra("select_code", selectCode);
        intent.putExtra("type", type);
        intent.putExtra("ocrId", ocrId);
        // The result returns under the caller's requestCode; type is an int and ocrId a string.
        activity.startActivityForResult(intent, requestCode);
    }
}
