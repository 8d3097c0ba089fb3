/*
 * Binds a list row that shows a training-fee charge, filling the same text views either from a
 * trip reimbursement order through bindOrder or from a payment item through bindPayment. The
 * constructor looks up the views, builds a TaggingHelper over the two status views and wires the
 * click handlers. Those handlers later read the order or payment item stored by the most recent
 * bind. Tag status comes from the inherited taggingViewModel map, keyed by record id, and changes
 * made with the read and in-doubt buttons are reported with the helper's current status. The move
 * button hands the order's relation group id to a ReimbursementViewModel scoped to the hosting
 * activity.
 */
package app.fenbenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.TripReimbursementOrderBean;

import app.ext.ContextExtensions;
import app.trip.holder.TripOrderViewHolder;
import app.util.LogUtils2;
import app.util2.AppUtils;
import app.util2.DecimalUtils;
import approval2.TaggingHelper;
import kotlin.Unit;
import reimbursement.ReimbursementViewModel;
import toast.ToastUtils2;

public class TrainingCenterViewHolder extends TripOrderViewHolder {
    private final TextView trainingClassView;
    private final TextView trainingNameView;
    private final TextView trainingTitleView;
    private final TextView amountView;
    private final TextView applyOrderNumView;
    private final TextView trainingPersonView;
    private final TextView trainingDepTimeView;
    private final TextView trainingEndTimeView;
    private final TaggingHelper statusController;
    private final TextView voteStatusView;
    private final View lookVoteView;
    private final View actionLayout;
    private final ImageView moveOrderView;
    /**
     * Stays null until bindOrder runs, which is why onMoveOrderClick checks it before use.
     */
    private TripReimbursementOrderBean order;

    public TrainingCenterViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        applyOrderNumView = itemView.findViewById(R.id.apply_order_num);
        trainingClassView = itemView.findViewById(R.id.training_class);
        trainingNameView = itemView.findViewById(R.id.training_name);
        amountView = itemView.findViewById(R.id.amount);
        trainingPersonView = itemView.findViewById(R.id.training_person);
        selectionView = itemView.findViewById(R.id.supplementIcon);
        trainingDepTimeView = itemView.findViewById(R.id.training_dep_time);
        trainingEndTimeView = itemView.findViewById(R.id.training_end_time);
        trainingTitleView = itemView.findViewById(R.id.trainingTitle);
        voteStatusView = itemView.findViewById(R.id.tv_status_vote);
        lookVoteView = itemView.findViewById(R.id.look_vote);
        // The row view is passed along so copyOrderNum can get a Context for the clipboard.
        applyOrderNumView.setOnClickListener(v -> copyOrderNum(itemView, v));
        frameView = itemView.findViewById(R.id.item_payment_order_training_center_content_layer);
        actionLayout = itemView.findViewById(R.id.item_tagging_action_layout);
        moveOrderView = itemView.findViewById(R.id.item_order_training_center_move_order_view);
        // 创建与指定活动绑定的ViewModel
        ReimbursementViewModel reimbursementViewModel = null;
        // Only an AppCompatActivity context yields a ViewModel. With any other context the
        // variable stays null, and the move handler then only records the click.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            reimbursementViewModel = new ViewModelProvider(activity).get(ReimbursementViewModel.class);
        }
        // The status views must be found before the TaggingHelper is built, because the helper
        // receives them as constructor arguments.
        primaryStatusView = itemView.findViewById(R.id.item_tagging_read_view);
        secondaryStatusView = itemView.findViewById(R.id.item_tagging_in_doubt_view);
        statusController = new TaggingHelper(itemView.getContext(), primaryStatusView, secondaryStatusView);
        // The listener is a Kotlin function type, so it returns null for Unit. Whatever status the
        // helper passes in is applied to the content layer by onStatusResult.
        statusController.setListener(status -> {
            onStatusResult(status);
            return null;
        });
        // Both status views are null-checked, so a layout without them still binds without a click
        // listener.
        if (primaryStatusView != null) {
            primaryStatusView.setOnClickListener(v -> onReadClick(v));
        }
        if (secondaryStatusView != null) {
            secondaryStatusView.setOnClickListener(v -> onInDoubtClick(v));
        }
        // A local that is assigned once is needed because the lambda below can capture only
        // effectively final locals, and reimbursementViewModel is reassigned above.
        ReimbursementViewModel finalReimbursementViewModel = reimbursementViewModel;
        if (moveOrderView != null) {
            moveOrderView.setOnClickListener(v -> onMoveOrderClick(finalReimbursementViewModel, v));
        }
    }

    /**
     * 更新状态
     */
    private void updateStatus() {
        // With no payment item, an empty record id or an id absent from the map, the status is 0.
        // For example, an id whose map entry is 2 yields 2.
        String orderId = paymentItem == null ? "" : paymentItem.getRecordId();
        int status = 0;
        if (!TextUtils.isEmpty(orderId)) {
            Integer integer = taggingViewModel.getOrderStatusMap().get(orderId);
            status = integer == null ? 0 : integer;
        }
        // The helper and the row style receive the same value, so the buttons and the row agree.
        statusController.setStatusClamped(status);
        setStatusStyle(status);
    }

    public void bindOrder(TripReimbursementOrderBean tripOrderBean) {
        this.order = tripOrderBean;
        TripReimbursementOrderBean.TravelOrderInfoBean travelOrderInfo = tripOrderBean.getTravelOrderInfo();

        // Fee type strings 1, 2 and 3 select a specific training-fee title. Any other value falls
        // back to the plain training-fee title.
        switch (travelOrderInfo.getFeeType()) {
            case "1":
                trainingTitleView.setText("培训费-非固定培训费");
                break;
            case "2":
                trainingTitleView.setText("培训费-固定培训费");
                break;
            case "3":
                trainingTitleView.setText("培训费-餐费");
                break;
            default:
                trainingTitleView.setText("培训费");
                break;
        }
        trainingNameView.setText(travelOrderInfo.getTrainName());
        trainingDepTimeView.setText(travelOrderInfo.getTrainDepartureDateTime());
        trainingEndTimeView.setText(travelOrderInfo.getTrainArrivalDateTime());
        trainingClassView.setText(travelOrderInfo.getTrainingCourseNumber());
        trainingPersonView.setText(travelOrderInfo.getPassengerName());
        // The order number is inserted into the order_num format string. copyOrderNum later strips
        // the first five characters of this text.
        applyOrderNumView.setText(String.format(itemView.getContext().getString(R.string.order_num), travelOrderInfo.getOrderNo()));
        String fee = DecimalUtils.formatMoney(travelOrderInfo.getAmount());
        amountView.setText(fee);
        // 控制移单功能的展示
        // 获取上层的type类型
        Context context = itemView.getContext();
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            // A missing extra counts as type 1. For example, type 2 always hides the move button,
            // while type 1 shows it only when the order's canMove is 1, so canMove 0 hides it.
            int type = intent.getIntExtra("type", 1);
            LogUtils2.logDebugWithTag("TrainingCenterViewHolder", "type = " + type);
            if (2 == type) {
                if (moveOrderView != null) {
                    moveOrderView.setVisibility(View.GONE);
                }
            } else {
                // 判断单子是否能被移动
                if (order.getCanMove() == 1) {
                    // 表明能移动，显示移单的按钮
                    if (moveOrderView != null) {
                        moveOrderView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 不能移动，不显示移单按钮
                    if (moveOrderView != null) {
                        moveOrderView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Without an Activity there is no intent to read the type from, so the move button
            // stays hidden.
            if (moveOrderView != null) {
                moveOrderView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindPayment(PaymentItemBean paymentItemBean) {
        // paymentItem is stored first because updateStatus and the read and in-doubt handlers take
        // the record id from it.
        this.paymentItem = paymentItemBean;
        applyOrderNumView.setText(String.format(itemView.getContext().getString(R.string.order_num), paymentItem.getOrderNo()));
        trainingClassView.setText(paymentItem.getTrainingCourseNumber());
        trainingNameView.setText(paymentItem.getTrainName());
        String fee = DecimalUtils.formatMoney(paymentItem.getAmount());
        amountView.setText(fee);
        trainingPersonView.setText(paymentItem.getPassengerName());
        trainingDepTimeView.setText(paymentItem.getTrainDepartureDateTime());
        trainingEndTimeView.setText(paymentItem.getTrainArrivalDateTime());
        // Same title mapping as in bindOrder, here read from the payment item.
        switch (paymentItem.getFeeType()) {
            case "1":
                trainingTitleView.setText("培训费-非固定培训费");
                break;
            case "2":
                trainingTitleView.setText("培训费-固定培训费");
                break;
            case "3":
                trainingTitleView.setText("培训费-餐费");
                break;
            default:
                trainingTitleView.setText("培训费");
                break;
        }
        // 控制标记功能的展示
        if (tagEnabled && modifiable) {
            // Reached only when tagEnabled and modifiable both hold. If either flag is false, the
            // else branch hides the whole action layout.
            if (actionLayout != null) {
                actionLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (actionLayout != null) {
                actionLayout.setVisibility(View.GONE);
            }
        }
        // With tagOption set, status is refreshed only for orders that containsClockId() accepts.
        // Other items are reset to status 0.
        if (tagOption) {
            // 需要判断当前单子是否是已打卡的
            if (containsClockId()) {
                updateStatus();
            } else {
                // Status 0 is applied directly, clearing any status this holder showed for an
                // earlier item.
                statusController.setStatusClamped(0);
                setStatusStyle(0);
            }
        } else {
            updateStatus();
        }
        // An empty apply-merge status hides the label. Otherwise the item supplies both its text
        // and its color.
        if (TextUtils.isEmpty(paymentItem.getApplyMergeStatus())) {
            voteStatusView.setVisibility(View.GONE);
        } else {
            voteStatusView.setVisibility(View.VISIBLE);
            voteStatusView.setText(paymentItem.getApplyMergeStatus());
            // The color string must be in a form Color.parseColor accepts, such as #RRGGBB.
            voteStatusView.setTextColor(Color.parseColor(paymentItem.getApplyMergeStatusColor()));
        }
        // invoiceTypeNew 为 99 时展示查看按钮
        if ("99".equals(paymentItem.getInvoiceTypeNew())) {
            lookVoteView.setVisibility(View.VISIBLE);
            // The listener is set on each bind so that it captures the current bean rather than
            // one from an earlier bind.
            lookVoteView.setOnClickListener(view -> openPdf(paymentItemBean, view));
        } else {
            lookVoteView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    private void openPdf(PaymentItemBean paymentItemBean, View v) {
        String pdfUrl = paymentItemBean.geteTicketPdfUrl();
        // Previews the e-ticket PDF URL with file type pdf, also passing the item's original URL.
        AppUtils.previewFileWithTitle(itemView.getContext(), pdfUrl, "pdf", paymentItemBean.getOriginalUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void copyOrderNum(View itemView, View v) {
        String orderNum = applyOrderNumView.getText().toString();
        // Drops the first five characters of the displayed text, the part the code treats as the
        // order_num prefix, so only the rest is copied.
        ContextExtensions.copyToClipboard(itemView.getContext(), orderNum.substring(5));
        ToastUtils2.show(R.string.str_ui_copy_success);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 根据标记状态更新内容区域
     */
    private Unit onStatusResult(Integer integer) {
        // Returns null because the Kotlin listener expects a Unit result.
        statusController.applyStatusBackground(frameView, integer, true);
        return null;
    }

    /**
     * 已读状态点击
     */
    @SensorsDataInstrumented
    private void onReadClick(View v) {
        // The status is toggled before reporting, so the report sends the new status rather than
        // the one shown before the click. A missing payment item reports an empty id.
        statusController.toggleStatus();
        // 上报给接口
        String orderId = paymentItem == null ? "" : paymentItem.getRecordId();
        statusController.reportPaymentOrder(orderId, statusController.getCurrentStatus());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 存疑选择后的回调
     */
    private Unit onStatusSelected(String orderId, String content) {
        // Saves the chosen remark, marks the row in doubt, then reports. The orderId is the one
        // captured when the dialog was opened, not read again here.
        setRemarks(content);
        statusController.markInDoubt();
        // 上报给接口
        statusController.reportPaymentOrder(orderId, statusController.getCurrentStatus());
        return null;
    }

    /**
     * 存疑状态点击
     */
    @SensorsDataInstrumented
    private void onInDoubtClick(View v) {
        String orderId = paymentItem == null ? "" : paymentItem.getRecordId();
        // Status 2 is treated as in doubt, so a second click clears the mark and reports the
        // cleared status. Any other status opens the remark dialog prefilled with the current
        // remarks.
        if (statusController.getCurrentStatus() == 2) {
            // 已存疑,再点击就清除存疑标记
            statusController.clearMark();
            // 上报给接口
            statusController.reportPaymentOrder(orderId, statusController.getCurrentStatus());
        } else {
            // 否则弹框选择存疑
            statusController.showRemarksDialog(getRemarks(), content -> onStatusSelected(orderId, content));
        }
        // Tracking runs in both branches, even though the dialog result arrives later.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMoveOrderClick(ReimbursementViewModel reimbursementViewModel, View v) {
        // Each early return still records the click, so tracking happens on every path through
        // this handler.
        if (order == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (reimbursementViewModel == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Setting the order's relation group id on the activity-scoped ViewModel is this handler's
        // only effect.
        reimbursementViewModel.setRelationGroupId(order.getRelationGroupId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
