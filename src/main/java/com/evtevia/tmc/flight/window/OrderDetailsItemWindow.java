/*
 * Fills a centred popup with the details of one flight order item: a status header, one or two
 * flight segment views, and a price breakdown that ends in a total row. onCreate looks up the
 * views and then hands control to bindOrderStatus. That method picks a layout variant from the
 * numeric order status and binds the old flight info, plus the changed flight info for some
 * statuses. Every handled status ends by appending one row per price entry and then the total row.
 * The bean must be supplied before the popup is created, because binding reads it only once,
 * during onCreate.
 */
package com.evtevia.tmc.flight.window;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.FlightInfoBean;
import com.evtevia.tmc.flight.bean.OrderDetailsItemBean;
import com.evtevia.tmc.flight.bean.PriceInfoBean;
import com.evtevia.tmc.flight.view.PrivateFlightInfoView;
import com.evtevia.tmc.flight.view.PrivateOriginFlightInfoView;

import java.util.List;

import app.util.ScreenUtils;

import flight.PrivateFlightLogger;

/**
 * 订单详情 item 窗口
 */
public class OrderDetailsItemWindow extends CenterPopupView {
    /**
     * Source data for the whole window; bindOrderStatus reads it without a null check, so it must
     * be non-null when onCreate runs.
     */
    private OrderDetailsItemBean orderDetailsItemBean;

    private TextView titleView;
    private LinearLayout confirmImageLayout;
    private TextView statusView;
    private FrameLayout originTicketTitleLayout;
    private PrivateOriginFlightInfoView originFlightInfoView;
    private TextView ticketTitleView;
    private PrivateFlightInfoView flightInfoView;
    private LinearLayout priceListLayout;

    public OrderDetailsItemWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_order_details_item;
    }

    @Override
    protected int getMaxHeight() {
        // Height and width are both capped at 80% of the real screen size; for example, a 2400 px
        // tall screen allows 1920 px.
        return (int) (ScreenUtils.getRealScreenHeight(getContext()) * 0.8);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (ScreenUtils.getRealScreenWidth(getContext()) * 0.8);
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_window_od_title_view);
        confirmImageLayout = (LinearLayout) findViewById(R.id.ll_window_od_confirm_image_layout);
        statusView = (TextView) findViewById(R.id.tv_window_od_status_view);
        originTicketTitleLayout = (FrameLayout) findViewById(R.id.fl_window_od_origin_ticket_title_layout);
        originFlightInfoView = (PrivateOriginFlightInfoView) findViewById(R.id.item_pf_origin_flight_info_view);
        ticketTitleView = (TextView) findViewById(R.id.tv_window_od_ticket_title_view);
        flightInfoView = (PrivateFlightInfoView) findViewById(R.id.item_pf_flight_info_view);
        priceListLayout = (LinearLayout) findViewById(R.id.ll_window_od_price_list_layout);

        // Bold is set once here because bindOrderStatus only changes the text of this title, never
        // its style.
        ticketTitleView.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onCreate() {
        initViews();
        // Order matters: bindOrderStatus writes to the fields that initViews fills.
        bindOrderStatus();
    }

    private void bindOrderStatus() {
        OrderDetailsItemBean.DataBean dataBean = orderDetailsItemBean.getData();
        // A missing data block or missing flight details leave every view as inflated from the
        // layout, with no price rows.
        if (dataBean == null)
            return;

        OrderDetailsItemBean.DataBean.OrderFlightDetailsBean orderFlightDetails = dataBean.getOrderFlightDetails();
        if (orderFlightDetails == null)
            return;

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Statuses 1, 2, 4 and 8 share one branch. The status text goes in the title, the confirm
        // image and original-ticket section are hidden, and only the old flight info is shown,
        // without its rule. Any status not listed binds nothing.
        switch (orderFlightDetails.getOrderStatus()) {
            case 1:
            case 8:
            case 4:
            case 2: {
                String statusDesc = orderFlightDetails.getOrderStatusDesc();
                titleView.setText(statusDesc);

                confirmImageLayout.setVisibility(View.GONE);
                originTicketTitleLayout.setVisibility(View.GONE);
                originFlightInfoView.setVisibility(View.GONE);
                ticketTitleView.setText("航段信息");

                FlightInfoBean flightInfo = orderFlightDetails.getOldFlightInfo();
                flightInfoView.setShowRule(false);
                flightInfoView.bindData(flightInfo);

                PriceInfoBean priceInfo = orderFlightDetails.getPriceInfo();
                // getPriceInfo is dereferenced directly, so every handled status needs non-null
                // price info. A null or empty price list still gets the total row.
                List<PriceInfoBean.PriceListBean> priceList = priceInfo.getPriceList();
                addPriceItems(inflater, priceList);
                addTotalPriceItem(inflater, priceInfo);
            }
            break;

            // Status 3 differs from the first group in two ways: it shows the confirm image, and
            // it puts the status text in statusView instead of the title.
            case 3: {
                confirmImageLayout.setVisibility(View.VISIBLE);

                String statusDesc = orderFlightDetails.getOrderStatusDesc();
                statusView.setText(statusDesc);
                originTicketTitleLayout.setVisibility(View.GONE);
                originFlightInfoView.setVisibility(View.GONE);
                ticketTitleView.setText("航段信息");

                FlightInfoBean flightInfo = orderFlightDetails.getOldFlightInfo();
                flightInfoView.setShowRule(false);
                flightInfoView.bindData(flightInfo);

                PriceInfoBean priceInfo = orderFlightDetails.getPriceInfo();
                List<PriceInfoBean.PriceListBean> priceList = priceInfo.getPriceList();
                addPriceItems(inflater, priceList);
                addTotalPriceItem(inflater, priceInfo);
            }
            break;

            // Status 7 shows the confirm image and its status text in statusView. It never calls
            // setShowRule, so the main flight view keeps whatever rule setting it already had.
            case 7: {
                confirmImageLayout.setVisibility(View.VISIBLE);

                String statusDesc = orderFlightDetails.getOrderStatusDesc();
                statusView.setText(statusDesc);
                ticketTitleView.setText("新票信息");

                String changeType = orderFlightDetails.getChangeType();
                FlightInfoBean flightInfo = orderFlightDetails.getOldFlightInfo();
                // Change type "1" shows only the old flight, in the main view. Any other value,
                // including null, shows the old flight in the original-ticket view and the changed
                // flight in the main view. Example: changeType "2" binds getOldFlightInfo to
                // originFlightInfoView and getChangeFlightInfo to flightInfoView.
                if ("1".equals(changeType)) {
                    originTicketTitleLayout.setVisibility(View.GONE);
                    originFlightInfoView.setVisibility(View.GONE);

                    flightInfoView.bindData(flightInfo);
                } else {
                    originTicketTitleLayout.setVisibility(View.VISIBLE);
                    originFlightInfoView.setVisibility(View.VISIBLE);

                    originFlightInfoView.bindData(flightInfo);

                    FlightInfoBean changeFlightInfo = orderFlightDetails.getChangeFlightInfo();
                    flightInfoView.bindData(changeFlightInfo);
                }

                PriceInfoBean priceInfo = orderFlightDetails.getPriceInfo();
                List<PriceInfoBean.PriceListBean> priceList = priceInfo.getPriceList();
                addPriceItems(inflater, priceList);
                addTotalPriceItem(inflater, priceInfo);
            }
            break;

            // Status 6 matches status 7, except that the confirm image is hidden and the status
            // text goes in the title.
            case 6: {
                confirmImageLayout.setVisibility(View.GONE);

                String statusDesc = orderFlightDetails.getOrderStatusDesc();
                titleView.setText(statusDesc);
                ticketTitleView.setText("新票信息");

                String changeType = orderFlightDetails.getChangeType();
                FlightInfoBean flightInfo = orderFlightDetails.getOldFlightInfo();
                if ("1".equals(changeType)) {
                    originTicketTitleLayout.setVisibility(View.GONE);
                    originFlightInfoView.setVisibility(View.GONE);

                    flightInfoView.bindData(flightInfo);
                } else {
                    originTicketTitleLayout.setVisibility(View.VISIBLE);
                    originFlightInfoView.setVisibility(View.VISIBLE);

                    originFlightInfoView.bindData(flightInfo);

                    FlightInfoBean changeFlightInfo = orderFlightDetails.getChangeFlightInfo();
                    flightInfoView.bindData(changeFlightInfo);
                }

                PriceInfoBean priceInfo = orderFlightDetails.getPriceInfo();
                List<PriceInfoBean.PriceListBean> priceList = priceInfo.getPriceList();
                addPriceItems(inflater, priceList);
                addTotalPriceItem(inflater, priceInfo);
            }
            break;

            // Single-segment view with the confirm image. The old flight info is bound.
            case 9: {
                confirmImageLayout.setVisibility(View.VISIBLE);

                String statusDesc = orderFlightDetails.getOrderStatusDesc();
                statusView.setText(statusDesc);
                // Unlike status 3, setShowRule is not called here, so the main flight view's rule
                // setting is left as it was.
                ticketTitleView.setText("航段信息");

                originTicketTitleLayout.setVisibility(View.GONE);
                originFlightInfoView.setVisibility(View.GONE);

                FlightInfoBean oldFlightInfo = orderFlightDetails.getOldFlightInfo();
                flightInfoView.bindData(oldFlightInfo);

                PriceInfoBean priceInfo = orderFlightDetails.getPriceInfo();
                List<PriceInfoBean.PriceListBean> priceList = priceInfo.getPriceList();
                addPriceItems(inflater, priceList);
                addTotalPriceItem(inflater, priceInfo);
            }
            break;

            // Status 5 hides the confirm image but writes the status text to both the title and
            // statusView. It also hides the rule on the main flight view in both change-type
            // branches.
            case 5: {
                String statusDesc = orderFlightDetails.getOrderStatusDesc();
                titleView.setText(statusDesc);

                confirmImageLayout.setVisibility(View.GONE);

                statusView.setText(statusDesc);
                ticketTitleView.setText("新票信息");

                String changeType = orderFlightDetails.getChangeType();
                FlightInfoBean flightInfo = orderFlightDetails.getOldFlightInfo();
                if ("1".equals(changeType)) {
                    originTicketTitleLayout.setVisibility(View.GONE);
                    originFlightInfoView.setVisibility(View.GONE);

                    flightInfoView.setShowRule(false);
                    flightInfoView.bindData(flightInfo);
                } else {
                    originTicketTitleLayout.setVisibility(View.VISIBLE);
                    originFlightInfoView.setVisibility(View.VISIBLE);

                    originFlightInfoView.bindData(flightInfo);

                    FlightInfoBean changeFlightInfo = orderFlightDetails.getChangeFlightInfo();
                    flightInfoView.setShowRule(false);
                    flightInfoView.bindData(changeFlightInfo);
                }

                PriceInfoBean priceInfo = orderFlightDetails.getPriceInfo();
                List<PriceInfoBean.PriceListBean> priceList = priceInfo.getPriceList();
                addPriceItems(inflater, priceList);
                addTotalPriceItem(inflater, priceInfo);
            }
            break;

            // Unknown statuses bind nothing, so no price rows or total row are added.
            default: {

            }
            break;
        }
    }

    /**
     * Appends one inflated row per price entry to priceListLayout, in list order, after any rows
     * already there. Inflating with attachToRoot false lets the parent's layout params apply,
     * while the row itself is added explicitly below. A null or empty list adds nothing.
     */
    private void addPriceItems(LayoutInflater inflater, List<PriceInfoBean.PriceListBean> priceList) {
        if (priceList == null || priceList.isEmpty())
            return;

        for (PriceInfoBean.PriceListBean priceListBean : priceList) {
            View itemView = inflater.inflate(R.layout.item_details_price_layout, priceListLayout, false);

            TextView priceDescView = (TextView) itemView.findViewById(R.id.tv_item_dp_price_desc_view);
            TextView childFlagView = (TextView) itemView.findViewById(R.id.tv_item_dp_child_flag_view);
            TextView priceView = (TextView) itemView.findViewById(R.id.tv_item_dp_price_view);

            priceDescView.setText(priceListBean.getName());
            // The value string is shown as given after a ¥ sign; for example, value "1200" shows
            // as ¥1200.
            priceView.setText(String.format("¥%s", priceListBean.getValue()));

            String type = priceListBean.getType();
            // Entries of type "2" show the child flag; every other type, including null, hides it.
            if ("2".equals(type)) {
                childFlagView.setVisibility(View.VISIBLE);
            } else {
                childFlagView.setVisibility(View.GONE);
            }

            priceListLayout.addView(itemView);
        }
    }

    /**
     * Appends a single total row after the price rows. The left side shows the price-type
     * description, and the right side shows the total, styled by priceType.
     */
    private void addTotalPriceItem(LayoutInflater inflater, PriceInfoBean priceInfo) {
        //总价
        View itemView = inflater.inflate(R.layout.item_details_total_price_layout, priceListLayout, false);

        TextView leftView = (TextView) itemView.findViewById(R.id.item_dpt_left_view);
        TextView rightView = (TextView) itemView.findViewById(R.id.item_dpt_right_view);

        leftView.setText(priceInfo.getPriceTypeDesc());

        int priceType = priceInfo.getPriceType();
        String totalPrice = priceInfo.getTotalPrice();
        // priceType 1 shows the total unchanged in orange, and 2 shows it in red with a small ¥
        // prefix. Any other value only logs an error and leaves the right text as the layout sets
        // it. The row is added in every case.
        if (1 == priceType) {
            //priceType = 1 时不加 ¥
            rightView.setText(totalPrice);
            rightView.setTextColor(Color.parseColor("#FF8620"));
        } else if (2 == priceType) {
            //priceType = 2 时用红色显示，¥ 小号，金额大号
            int neoRedColor = Color.parseColor("#F74444");
            // The ¥ part and the amount each get their own color span object.
            ForegroundColorSpan foregroundColorSpanRed = new ForegroundColorSpan(neoRedColor);

            // Setting a span object that is already attached moves it rather than copying it. A
            // single shared color span would therefore cover only one piece once both pieces are
            // appended to the builder.
            final SpannableString rmbSpan = new SpannableString("¥");
            rmbSpan.setSpan(foregroundColorSpanRed, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // The true flag makes the size 11 dip, so the ¥ stays small next to the 18 dip amount
            // at any screen density.
            AbsoluteSizeSpan absoluteSizeSpanSmall = new AbsoluteSizeSpan(11, true);
            rmbSpan.setSpan(absoluteSizeSpanSmall, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            final SpannableString priceSpan = new SpannableString(totalPrice);
            AbsoluteSizeSpan absoluteSizeSpanBig = new AbsoluteSizeSpan(18, true);

            priceSpan.setSpan(new ForegroundColorSpan(neoRedColor), 0, totalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            priceSpan.setSpan(absoluteSizeSpanBig, 0, totalPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            final SpannableStringBuilder totalPriceBuilder = new SpannableStringBuilder();
            // Result for totalPrice "1280": "¥ 1280", with the ¥ at 11 dip and the amount at 18
            // dip, both red; the space between them carries no span.
            totalPriceBuilder.append(rmbSpan).append(" ").append(priceSpan);

            rightView.setText(totalPriceBuilder);
        } else {
            PrivateFlightLogger.logErrorWithTag("OrderDetailsItemWindow", "未知类型 priceType = " + priceType);
        }

        priceListLayout.addView(itemView);
    }

    /**
     * Must be called before the popup is created; onCreate reads the bean once, and later calls do
     * not rebind the views.
     */
    public void setOrderDetailsItemBean(OrderDetailsItemBean orderDetailsItemBean) {
        this.orderDetailsItemBean = orderDetailsItemBean;
    }
}
