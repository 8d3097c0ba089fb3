/*
 * Bottom sheet that summarizes a refund before confirmation. Callers store flights, passengers,
 * fee data, the reason and the description through setters. onCreate then wires the close and
 * confirm buttons and appends rows to contentLayout in a fixed sequence: one FlightInfoView per
 * voyage, one line per passenger, the fee and voluntary lines, the reason, then the description.
 * Setters called after onCreate change nothing on screen.
 */
package com.android.sgcc.flightlib.window;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sgcc.flightlib.R;
import com.android.sgcc.flightlib.bean.OrderDetailsBean;
import com.android.sgcc.flightlib.view.FlightInfoView;
import com.android.sgcc.flightlib.bean.VoyageListBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PublicFlightConfirmRefundWindow extends BottomPopupView {
    private boolean voluntary;
    private String unknownMessage;
    private boolean hasFee;
    private String refundAndChangeDescRequiredFlag;
    private View.OnClickListener rightClickListener;
    private Pair<String, String> totalPair;
    private LinearLayout contentLayout;

    private List<VoyageListBean> flightList;
    private List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> userList;

    public PublicFlightConfirmRefundWindow(Context context) {
        super(context);
        // Starts empty, so the flight section adds nothing when setFlightList is never called;
        // initFlightList also skips a list set to null.
        flightList = new ArrayList<>();
    }

    private String refundAndChangeDesc;

    public static void handleClose(PublicFlightConfirmRefundWindow window, View view) {
        window.onCloseClick(view);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_public_flight_confirm_refund;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initViews must run first, because the other steps add rows to contentLayout, which it
        // looks up. Their call order is the order of the rows on screen.
        initViews();
        initFlightList();
        initUsers();
        initFee();
        initRefundReason();
        initDesc();
    }

    private void initViews() {
        contentLayout = findViewById(R.id.dct_content_layout);
        findViewById(R.id.dct_close_view).setOnClickListener(v -> handleClose(this, v));
        findViewById(R.id.dct_confirm_view).setOnClickListener(v -> {
            // The confirm button forwards to the caller's listener if one is set and does not
            // dismiss the sheet itself.
            if (rightClickListener != null) rightClickListener.onClick(v);
        });
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        // setPadding takes pixels, so these are 8 raw pixels above and below, not density-scaled.
        line.setPadding(0, 8, 0, 8);
        contentLayout.addView(line);
    }

    private void initFlightList() {
        if (flightList == null) return;
        for (VoyageListBean voyage : flightList) {
            FlightInfoView view = new FlightInfoView(getContext());
            // Each voyage row hides the type icon and is bound with showBackgroundColor false, so
            // its background is left unchanged.
            view.setShowIcon(false);
            view.bindVoyage(voyage, false);
            contentLayout.addView(view);
        }
    }

    private void initUsers() {
        if (userList == null) return;
        for (OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean user : userList) {
            // Each passenger line is a fixed prefix, the name, two spaces, and then the ticket
            // number, or nothing when the ticket number is null.
            addLine("\u4e58\u673a\u4eba\uff1a" + user.getUserName() + "  " + (user.getTicketNum() == null ? "" : user.getTicketNum()));
        }
    }

    private void initDesc() {
        if (refundAndChangeDesc != null && !refundAndChangeDesc.isEmpty()) addLine(refundAndChangeDesc);
    }

    private void initFee() {
        // The total is shown, as first and second around a fixed separator, only when hasFee is
        // set and a pair exists. Otherwise a non-empty unknownMessage is shown instead; with
        // neither, no fee line is added.
        if (hasFee && totalPair != null) {
            addLine(totalPair.first + "\uff1a" + totalPair.second);
        } else if (unknownMessage != null && !unknownMessage.isEmpty()) {
            addLine(unknownMessage);
        }
        // Added in every case: one fixed text when voluntary, another otherwise.
        addLine(voluntary ? "\u81ea\u613f\u9000\u7968" : "\u975e\u81ea\u613f\u9000\u7968");
    }

    private void initRefundReason() {
        // A null or empty reason adds no line; otherwise a fixed prefix comes before the reason.
        if (refundAndChangeReason != null && !refundAndChangeReason.isEmpty()) {
            addLine("\u9000\u7968\u539f\u56e0\uff1a" + refundAndChangeReason);
        }
    }

    public void setFlightList(List<VoyageListBean> flightList) {
        this.flightList = flightList;
    }

    public void setUserList(List<OrderDetailsBean.DataBean.PublicFenbeNixItemBean.ListBean.UsersBean> userList) {
        this.userList = userList;
    }

    public void setTotalPair(Pair<String, String> totalPair) {
        this.totalPair = totalPair;
    }

    public void setVoluntary(boolean voluntary) {
        this.voluntary = voluntary;
    }

    public void setUnknownMessage(String unknownMessage) {
        this.unknownMessage = unknownMessage;
    }

    public void setHasFee(boolean hasFee) {
        this.hasFee = hasFee;
    }

    public void setRefundAndChangeDescRequiredFlag(String refundAndChangeDescRequiredFlag) {
        this.refundAndChangeDescRequiredFlag = refundAndChangeDescRequiredFlag;
    }

    public void setRefundAndChangeDesc(String refundAndChangeDesc) {
        this.refundAndChangeDesc = refundAndChangeDesc;

    }

    public void setRefundAndChangeReason(String refundAndChangeReason) {
        this.refundAndChangeReason = refundAndChangeReason;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    private String refundAndChangeReason;

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
