/*
 * Turns one approval list item into a screen launch: route switches on the item's business type,
 * and each handler picks a screen and a type argument from pageType, the approve-or-be-approved
 * flag and the status. pageType is the only mutable state and is read when route runs, so
 * setPageType must be called first; until then it is 0. Most handlers pass their arguments to
 * ActivityJump, while openReimburse, openClockIn and openPostClockIn build Intents themselves.
 * Business types missing from the switch open nothing.
 */
package app.navigation;

import navigation.ActivityJump;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evtevia.trip.business.patrol.ui.activity.ApprovalClockInActivity;
import com.evtevia.trip.business.patrol.ui.activity.ApprovalPatrolReimburseActivity;
import com.evtevia.trip.business.patrol.ui.activity.ApprovalPostClockInActivity;
import com.evtevia.trip.business.patrol.ui.activity.CalendarClockInActivity;
import com.daltaza.fkb.saas.android.activity.approval.ClockInReimbursementActivity;
import com.daltaza.fkb.saas.android.activity.patrol.dynamicform.ProductReimbursementDetailsActivity;
import com.daltaza.fkb.saas.android.bean.ApproveListBean;
import com.daltaza.fkb.saas.android.bean.ReimburseListBean;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.ext.DateExtKt;
import app.ext.JsonObjectExtensionsKt;
import app.util.DateUtils;
import app.util2.JsonUtils;

public class ApprovalRouter {

    private final Activity activity;
    /**
     * Value 11 sends every ActivityJump handler and one openReimburse branch to a fixed shortcut,
     * and 9 sends post clock-in items to the calendar screen.
     */
    private int pageType;

    public ApprovalRouter(Activity activity) {
        this.activity = activity;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * No default case, so an unlisted bussType such as 2 or 33 returns without starting any
     * screen.
     */
    public void route(ApproveListBean.DataBean.ListBean data) {
        switch (data.getBussType()) {
            case 1: routeSimple(data); break;
            case 3: routeReimburse(data, false); break;
            case 5: routeWithBatch(data); break;
            case 6: routeSingleAction(data); break;
            case 7: routeUnbound(data); break;
            case 8: openClockIn(data); break;
            case 9: routeRelease(data); break;
            case 11: openReimburse(data); break;
            case 13:
            case 29:
            case 31:
            case 32: routeBussTypeGroup(data); break;
            case 15: case 16: case 17: case 18:
            case 19: case 20: case 21: case 22:
            case 23: case 24: case 25: case 26:
            case 27: case 28: case 34:
                routePlainReview(data); break;
            case 30: openPostClockIn(data); break;
            case 35: routeAction35(data); break;
        }
    }

    private void routeSimple(ApproveListBean.DataBean.ListBean data) {
        // With pageType 11 the flag and status are ignored and 11 itself is passed as the type.
        if (pageType == 11) {
            ActivityJump.openApprovalApplyDetails(activity, data.getBussId(), 11, data.getId());
            return;
        }
        // Flag 1 opens the approver view, whose type is 1 when status is 2 and 2 otherwise; for
        // example status 0 gives type 2. Any other flag opens the applicant detail with mode 3 and
        // code "41" when the update flag is set, else "4".
        if (data.getApproveOrBeapproveFlag() == 1) {
            int type = data.getStatus() != 2 ? 2 : 1;
            ActivityJump.openApprovalApplyDetails(activity, data.getBussId(), type, data.getId());
        } else {
            String msg = data.getBussId();
            if (data.isUpdateFlag()) {
                ActivityJump.openApplyDetailWithStatus(activity, msg, 3, "41");
            } else {
                ActivityJump.openApplyDetailWithStatus(activity, msg, 3, "4");
            }
        }
    }

    /**
     * Public so it can be called with isFromOAApprove, which is only forwarded to the target
     * screen. The bussJson parse runs before the pageType check, so it happens even for pageType
     * 11.
     */
    public void routeReimburse(ApproveListBean.DataBean.ListBean data, boolean isFromOAApprove) {
        ReimburseListBean.DataBean.ResultBean bean = JsonUtils.fromJson3(data.getBussJson(), ReimburseListBean.DataBean.ResultBean.class);
        int supplySubmitType = bean.getSupplySubmitType();
        String bussId = data.getBussId();
        String id = data.getId();
        if (pageType == 11) {
            ActivityJump.openApprovalReimburseDetails(activity, 2, 11, bussId, id, isFromOAApprove, false);
            return;
        }
        if (1 == data.getApproveOrBeapproveFlag()) {
            int type = 2 != data.getStatus() ? 2 : 1;
            // supplySubmitType 0 opens the normal detail; a non-zero value opens a screen only
            // when reimType is 5, with the last flag set to true, and any other pair opens
            // nothing.
            if (supplySubmitType == 0) {
                ActivityJump.openApprovalReimburseDetails(activity, type, pageType, bussId, id, isFromOAApprove, false);
            } else if (bean.getReimType() == 5) {
                ActivityJump.openApprovalReimburseDetails(activity, type, pageType, bussId, id, isFromOAApprove, true);
            }
        } else {
            // The applicant side keeps the same supplement rules but uses mode 3 instead of the
            // status-derived type.
            if (supplySubmitType == 0) {
                ActivityJump.openReimburseDetailNotSupplement(activity, bussId, 3, isFromOAApprove);
            } else if (bean.getReimType() == 5) {
                ActivityJump.openReimburseDetail(activity, bussId, 3, isFromOAApprove, true);
            }
        }
    }

    /**
     * Same flag and status rules as routeSimple; the applicant side gets only the business id.
     */
    private void routeSingleAction(ApproveListBean.DataBean.ListBean data) {
        String id = data.getBussId();
        if (pageType == 11) {
            ActivityJump.openDidiApplyDetail(activity, 11, id, data.getId());
            return;
        }
        if (1 == data.getApproveOrBeapproveFlag()) {
            int type = 2 != data.getStatus() ? 2 : 1;
            ActivityJump.openDidiApplyDetail(activity, type, id, data.getId());
        } else {
            ActivityJump.openVehicleDetail(activity, id);
        }
    }

    /**
     * Same pattern as routeSingleAction, with reimbursement screens in place of the apply screens.
     */
    private void routeUnbound(ApproveListBean.DataBean.ListBean data) {
        String bussId = data.getBussId();
        String id = data.getId();
        if (pageType == 11) {
            ActivityJump.openDidiReim(activity, 11, bussId, id);
            return;
        }
        if (1 == data.getApproveOrBeapproveFlag()) {
            int type = 2 != data.getStatus() ? 2 : 1;
            ActivityJump.openDidiReim(activity, type, bussId, id);
        } else {
            ActivityJump.openDidiReimbursementDetail(activity, bussId);
        }
    }

    /**
     * Same pattern again, for the exceeding-standard screens.
     */
    private void routeRelease(ApproveListBean.DataBean.ListBean data) {
        String bussId = data.getBussId();
        String id = data.getId();
        if (pageType == 11) {
            ActivityJump.openExceedingStandardApplyApprove(activity, 11, bussId, id);
            return;
        }
        if (1 == data.getApproveOrBeapproveFlag()) {
            int type = 2 != data.getStatus() ? 2 : 1;
            ActivityJump.openExceedingStandardApplyApprove(activity, type, bussId, id);
        } else {
            ActivityJump.openExceedingStandardDetail(activity, bussId);
        }
    }

    private void routeWithBatch(ApproveListBean.DataBean.ListBean data) {
        // A null bussJson is parsed as an empty string with an empty object as the fallback, so
        // the "id" read below falls back to 0.
        JSONObject json = JsonObjectExtensionsKt.parseJsonObjectOrDefault(data.getBussJson() == null ? "" : data.getBussJson(), new JSONObject());
        long id = JsonObjectExtensionsKt.getLongOrDefault(json, "id", 0L);
        String billId = data.getBussId();
        String id4 = data.getId();
        int batchNo = data.getBatchNo();

        if (pageType == 11) {
            ActivityJump.openRts(activity, billId, id4, 11, id, batchNo);
            return;
        }

        // For approvers, status 2 gives type 1 with batchNo forced to -1; any other status gives
        // type 2 and keeps the item's batch number. The applicant branch always passes type 3 and
        // -1.
        if (data.getApproveOrBeapproveFlag() == 1) {
            int status = data.getStatus();
            int type = status == 2 ? 1 : 2;
            batchNo = status == 2 ? -1 : batchNo;
            ActivityJump.openRts(activity, billId, id4, type, id, batchNo);
        } else {
            ActivityJump.openRts(activity, billId, id4, 3, id, -1);
        }
    }

    private void routeBussTypeGroup(ApproveListBean.DataBean.ListBean data) {
        String bussId = data.getBussId();
        String id = data.getId();
        int status = data.getStatus();
        int bussType = data.getBussType();
        // Computed before the switch because all three subtypes share it: status 2 gives 1,
        // anything else gives 2.
        int type = 2 == status ? 1 : 2;

        if (pageType == 11) {
            // pageType 11 passes the raw bussType and status so one screen can serve all four
            // subtypes.
            ActivityJump.openBusinessOrder(activity, 11, bussId, id, bussType, status);
            return;
        }

        // The subtypes share the approver screen and differ only in which detail screen the
        // applicant sees.
        switch (bussType) {
            case 13:
                if (1 == data.getApproveOrBeapproveFlag()) {
                    ActivityJump.openBusinessOrder(activity, type, bussId, id, bussType, status);
                } else {
                    ActivityJump.openBusiness3(activity, bussId);
                }
                break;
            case 29:
            case 31:
                if (data.getApproveOrBeapproveFlag() == 1) {
                    ActivityJump.openBusinessOrder(activity, type, bussId, id, bussType, status);
                } else {
                    ActivityJump.openCarComingToBJDetail(activity, bussId);
                }
                break;
            case 32:
                if (data.getApproveOrBeapproveFlag() == 1) {
                    ActivityJump.openBusinessOrder(activity, type, bussId, id, bussType, status);
                } else {
                    ActivityJump.openBusinessNewDetail(activity, bussId);
                }
                break;
        }
    }

    private void routePlainReview(ApproveListBean.DataBean.ListBean data) {
        String bussId = data.getBussId();
        String id4 = data.getId();
        if (pageType == 11) {
            ActivityJump.openBusinessNew(activity, 11, bussId, id4);
            return;
        }
        if (1 == data.getApproveOrBeapproveFlag()) {
            int type = 2 != data.getStatus() ? 2 : 1;
            ActivityJump.openBusinessNew(activity, type, bussId, id4);
        } else {
            ActivityJump.openBusinessNewDetail(activity, bussId);
        }
    }

    /**
     * The approver branch parses bussJson with the extension helper. The other branch uses a plain
     * JSONObject and opens nothing when bussJson is missing or cannot be parsed.
     */
    private void openReimburse(ApproveListBean.DataBean.ListBean listBean) {
        String id = listBean.getId();
        String billId = listBean.getBussId();
        int status = listBean.getStatus();
        int bussType = listBean.getBussType();
        if (listBean.getApproveOrBeapproveFlag() == 1) {
            Intent intent = new Intent(activity, ApprovalPatrolReimburseActivity.class);
            JSONObject bussJson = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(listBean.getBussJson() == null ? "" : listBean.getBussJson());
            // A true dynamicFormFlag only swaps the target class; the extras below are the same
            // for both screens.
            if (JsonObjectExtensionsKt.getBooleanOrFalse(bussJson, "dynamicFormFlag"))
                intent.setClass(activity, ClockInReimbursementActivity.class);
            // Status 2 gives type 1, anything else gives 2, the same rule the ActivityJump
            // handlers use.
            int type = 2 == listBean.getStatus() ? 1 : 2;
            intent.putExtra("id", id);
            intent.putExtra("trip_order_num", billId);
            intent.putExtra("status", status);
            intent.putExtra("pageType", pageType);
            intent.putExtra("bussId", billId);
            intent.putExtra("bussType", bussType);
            intent.putExtra("type", type);
            activity.startActivity(intent);
        } else {
            Intent intent;
            try {
                JSONObject json = new JSONObject(listBean.getBussJson() == null ? "" : listBean.getBussJson());
                // A bussJson without the dynamicFormFlag key opens nothing for the applicant.
                if (json.has("dynamicFormFlag")) {
                    if (json.getBoolean("dynamicFormFlag")) {
                        // pageType 11 reuses the clock-in reimbursement screen with a fixed type
                        // of 11 instead of the product details screen.
                        if (pageType == 11) {
                            intent = new Intent(activity, ClockInReimbursementActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("trip_order_num", billId);
                            intent.putExtra("status", status);
                            intent.putExtra("pageType", pageType);
                            intent.putExtra("bussId", billId);
                            intent.putExtra("bussType", bussType);
                            intent.putExtra("type", 11);
                            activity.startActivity(intent);
                        } else {
                            intent = new Intent(activity, ProductReimbursementDetailsActivity.class);
                            intent.putExtra("reimOrderNo", listBean.getBussId());
                            intent.putExtra("pageType", pageType);
                            intent.putExtra("id", id);
                            intent.putExtra("bussId", billId);
                            activity.startActivity(intent);
                        }
                    } else {
                        // A false flag always opens the patrol reimbursement screen with type 2,
                        // whatever the status or pageType.
                        intent = new Intent(activity, ApprovalPatrolReimburseActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("status", status);
                        intent.putExtra("pageType", pageType);
                        intent.putExtra("bussId", billId);
                        intent.putExtra("bussType", bussType);
                        intent.putExtra("data", billId);
                        intent.putExtra("type", 2);
                        activity.startActivity(intent);
                    }
                }
            } catch (JSONException e) {
                // A missing or malformed bussJson opens nothing.
            }
        }
    }

    /**
     * Opens the same clock-in approval screen whatever the flag, status or pageType, passing the
     * business id under both "bussId" and "data".
     */
    private void openClockIn(ApproveListBean.DataBean.ListBean listBean) {
        String id = listBean.getId();
        int status = listBean.getStatus();
        String billId = listBean.getBussId();
        Intent exemptionIntent = new Intent(activity, ApprovalClockInActivity.class);
        exemptionIntent.putExtra("id", id);
        exemptionIntent.putExtra("status", status);
        exemptionIntent.putExtra("pageType", pageType);
        exemptionIntent.putExtra("bussId", billId);
        exemptionIntent.putExtra("data", billId);
        exemptionIntent.putExtra("siApproval", true);
        activity.startActivity(exemptionIntent);

    }

    private void openPostClockIn(ApproveListBean.DataBean.ListBean data) {
        String id = data.getId();
        String billId = data.getBussId();
        // When bussJson is null, or when parsing gives null, the method returns without opening a
        // screen.
        JSONObject bussJson = data.getBussJson() == null ? null : JsonObjectExtensionsKt.parseJsonObject(data.getBussJson());
        if (bussJson == null) return;
        String date = JsonObjectExtensionsKt.getStringOrDefault(bussJson, "clockInDate", "");
        int count = JsonObjectExtensionsKt.getIntOrDefault(bussJson, "postClockInCount", 0);

        Intent intent;

        // pageType 9 opens the calendar with today's date when clockInDate is empty, otherwise the
        // parsed date, which parseOrNow replaces with the current time when parsing fails; count
        // is not passed on this path.
        if (9 == pageType) {
            intent = new Intent(activity, CalendarClockInActivity.class);
            if (TextUtils.isEmpty(date)) {
                intent.putExtra("selectDate", new Date());
            } else {
                intent.putExtra("selectDate", DateExtKt.parseOrNow(DateUtils.DATE_FORMAT, date));
            }
            intent.putExtra("id", id);
            intent.putExtra("postClockInNumber", billId);
            intent.putExtra("type", pageType);
        } else {
            // Every other pageType opens the post clock-in approval screen with the raw date
            // string and count, and pageType goes under the "type" key.
            intent = new Intent(activity, ApprovalPostClockInActivity.class);
            intent.putExtra("type", pageType);
            intent.putExtra("id", id);
            intent.putExtra("date", date);
            intent.putExtra("count", count);
            intent.putExtra("postClockInNumber", billId);
        }
        activity.startActivity(intent);
    }

    /**
     * Follows the same branches as routeSimple but opens the visit-family screens.
     */
    private void routeAction35(ApproveListBean.DataBean.ListBean data) {
        if (pageType == 11) {
            ActivityJump.openApprovalVisitFamilyApplyDetails(activity, data.getBussId(), 11, data.getId());
            return;
        }
        if (data.getApproveOrBeapproveFlag() == 1) {
            int type = data.getStatus() != 2 ? 2 : 1;
            ActivityJump.openApprovalVisitFamilyApplyDetails(activity, data.getBussId(), type, data.getId());
        } else {
            String msg = data.getBussId();
            if (data.isUpdateFlag()) {
                ActivityJump.openVisitFamilyDetail(activity, msg, 3, "41");
            } else {
                ActivityJump.openVisitFamilyDetail(activity, msg, 3, "4");
            }
        }
    }
}
