/*
 * Binds one reimbursement row and handles its two actions, tapping the row and voiding the order.
 * bindItem stores the bound item's audit state and order number in fields, and both click handlers
 * read them later. Swipe-to-delete is enabled only for audit state "0". Delete closes the swipe
 * menu and sends a Message holding the order number. A tap opens the edit screen for state "0" and
 * the details screen for any other state, using request code 5912. The status text color comes
 * from the server's color string when one is given, or else from the audit state.
 */
package app.reimb.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.ItemDelegate;
import app.reimbursement.navigation.MoneyMath;

import com.jalbevia.trip.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.activity.patrol.dynamicform.ProductReimbursementActivity;
import com.daltaza.fkb.saas.android.activity.patrol.dynamicform.ProductReimbursementDetailsActivity;
import com.daltaza.fkb.saas.android.bean.Reimb;

/**
 * 要展示的Item的格式
 * ProductItemDelegate
 */

public class ProductItemDelegate extends ItemDelegate<Reimb> {
    /**
     * Swipe container whose hidden menu holds the delete action; its swipe is enabled per item in
     * bindItem.
     */
    SwipeMenuLayout swipeMenu;
    private ImageView verificationIcon, autoVerificationIcon;
    private TextView startDateView, endDateView, orderNoView, submitPersonView, statusView, amountView;
    /**
     * Overwritten on every bindItem call, so these fields always describe the item currently bound
     * to this row.
     */
    private String auditState;
    private String orderNo;

    @Override
    protected void initItemView() {
        swipeMenu = (SwipeMenuLayout) findView(R.id.smlSwipeMenuLayout);
        // The whole row body opens the order; the delete button is handled separately below.
        findView(R.id.llLayout).setOnClickListener(this::onItemClick);
        submitPersonView = (TextView) findView(R.id.item_apr_submit_person_content_view);
        startDateView = (TextView) findView(R.id.item_apr_start_date_content_view);
        endDateView = (TextView) findView(R.id.item_apr_end_date_content_view);
        amountView = (TextView) findView(R.id.item_apr_reimburse_amount_content_view);
        orderNoView = (TextView) findView(R.id.item_apr_reimburse_number_view);
        statusView = (TextView) findView(R.id.item_apr_status_view);
        verificationIcon = (ImageView) findView(R.id.item_apr_verification_status_view);
        autoVerificationIcon = (ImageView) findView(R.id.auto_apr_verification_status_view);
        findView(R.id.del_reimbursement).setOnClickListener(this::onDeleteClick);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View view) {
        closeMenuAndDelete(swipeMenu);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void closeMenuAndDelete(SwipeMenuLayout swipeMenuLayout) {
        // The menu is closed first so the row is not left open after the delete request is sent.
        swipeMenuLayout.quickClose();
        // Message.obtain reuses a pooled message; what = -2 marks the delete request and obj
        // carries the order number of the bound item.
        Message message = Message.obtain();
        message.what = -2;
        message.obj = orderNo;
        dispatchMessage(message);
    }

    @Override
    protected void bindItem(Reimb itemData, int position) {
        auditState = itemData.getAuditState();
        orderNo = itemData.getReimOrderNo();
        submitPersonView.setText(itemData.getReimburser());
        startDateView.setText(itemData.getTravelStartDate());
        endDateView.setText(itemData.getTravelEndDate());
        amountView.setText(MoneyMath.formatAmount(itemData.getTotalAmount()) + "元");
        orderNoView.setText(itemData.getReimOrderNo());
        // Only orders in audit state "0" can be swiped, so the delete action is reachable only for
        // them.
        swipeMenu.setSwipeEnable("0".equals(auditState));

        statusView.setText(itemData.getAuditStateDesc());
        // A server-supplied color string takes priority; Color.parseColor throws
        // IllegalArgumentException if it is not a recognized color format.
        if (TextUtils.isEmpty(itemData.getAuditStateColor())) {
            setStatusColor(itemData);
        } else {
            statusView.setTextColor(Color.parseColor(itemData.getAuditStateColor()));
        }
        // 自动提交图标
        if (itemData.getReimSubmitType() == 1) {
            autoVerificationIcon.setVisibility(View.VISIBLE);
        } else {
            autoVerificationIcon.setVisibility(View.GONE);
        }
        setRiskIcon(itemData);

    }

    /**
     * Audit states map to colors: "3", "2" and "0" each get their own color, while "1", "4", "5"
     * and "-1" share one color. Any other state leaves the text color unchanged, which on a reused
     * row may be the color of the previous item.
     */
    private void setStatusColor(Reimb itemData) {
        switch (itemData.getAuditState()) {
            case "3":
                statusView.setTextColor(getContext2().getColor(R.color.color_21c448));
                break;
            case "2":
                statusView.setTextColor(getContext2().getColor(R.color.color_ff8620));
                break;
            case "0":
                statusView.setTextColor(getContext2().getColor(R.color.color_2a5fd1));
                break;
            case "1":
            case "4":
            case "5":
            case "-1":
                statusView.setTextColor(getContext2().getColor(R.color.color_ff4f4f));
                break;
            default:
                break;
        }
    }

    private void setRiskIcon(Reimb itemData) {
        // The icon is made visible first, and the default branch hides it again for risk levels
        // other than "1", "2" or "3".
        verificationIcon.setVisibility(View.VISIBLE);
        switch (itemData.getRiskLevel()) {
            case "2":
                verificationIcon.setImageResource(R.drawable.icon_red_check);
                break;
            case "3":
                verificationIcon.setImageResource(R.drawable.icon_orange_check);
                break;
            case "1":
                verificationIcon.setImageResource(R.drawable.icon_green_check);
                break;
            default:
                verificationIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_product;
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        openDetail();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void openDetail() {
        Intent intent = new Intent(getContext2(), ProductReimbursementDetailsActivity.class);
        // State "0" is opened in the editable reimbursement screen instead of the read-only
        // details screen.
        if ("0".equals(auditState)) {
            intent.setClass(getContext2(), ProductReimbursementActivity.class);
        }
        // The order number is read from the currently bound data, not from the cached orderNo
        // field.
        intent.putExtra("reimOrderNo", getData2().getReimOrderNo());
        ((Activity) getContext2()).startActivityForResult(intent, 5912);
    }
}
