/*
 * Fills a shadowed drop-down panel with the per-person fare breakdown for adults and, when child
 * fares exist, for children. Callers set the segment list, passenger counts and service fee before
 * the popup is created. onCreate looks up the views and then binds the adult rows, followed by the
 * child rows; both read the same list and fee. Each row shows a unit amount followed by x and the
 * passenger count. The totals are per-person sums rounded to whole units, not multiplied by the
 * count.
 */
package com.evtevia.tmc.flight.window;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivateBookInfoBean;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.util.NumberFormats;

import app.ext.StringExtKt;

public class PayDetailsWindow extends PartShadowPopupView {
    /**
     * Final and filled by addAll, so repeated setFlightInfoList calls append segments instead of
     * replacing them.
     */
    private final List<PrivateBookInfoBean.DataBean.FlightInfoListBean> flightInfoList = new ArrayList<>();
    private int adultCount = 0;
    private int childNumber = 0;
    /**
     * Kept as the raw string; each bind method parses it separately, and a value that does not
     * parse above zero counts as no fee.
     */
    private String serviceFee; //服务费
    private TextView ticketPriceView;
    private TextView taxPriceView;
    private TextView oilTaxPriceView;
    private TextView adultServiceFeeLabelView;
    private TextView adultServiceFeeValueView;
    private TextView totalPriceView;
    private ConstraintLayout childPriceListLayout;
    private TextView childTicketPriceView;
    private TextView childTaxPriceView;
    private TextView childOilTaxPriceView;
    private TextView childServiceFeeLabelView;
    private TextView childServiceFeeValueView;
    private ConstraintLayout totalPriceLayout;
    private TextView childTotalPriceView;

    public PayDetailsWindow(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pay_details_window;
    }

    private void initViews() {
        ticketPriceView = (TextView) findViewById(R.id.tv_pdw_ticket_price_view);
        taxPriceView = (TextView) findViewById(R.id.tv_pdw_tax_price_view);
        oilTaxPriceView = (TextView) findViewById(R.id.tv_pdw_oil_tax_price_view);
        adultServiceFeeLabelView = (TextView) findViewById(R.id.window_prf_pd_adult_service_fee_label_view);
        adultServiceFeeValueView = (TextView) findViewById(R.id.window_prf_pd_adult_service_fee_value_view);
        totalPriceView = (TextView) findViewById(R.id.tv_pdw_total_price_view);
        childPriceListLayout = (ConstraintLayout) findViewById(R.id.cl_pdw_child_price_list_layout);
        childTicketPriceView = (TextView) findViewById(R.id.tv_pdw_child_ticket_price_view);
        childTaxPriceView = (TextView) findViewById(R.id.tv_pdw_child_tax_price_view);
        childOilTaxPriceView = (TextView) findViewById(R.id.tv_pdw_child_oil_tax_price_view);
        childServiceFeeLabelView = (TextView) findViewById(R.id.window_prf_pd_child_service_fee_label_view);
        childServiceFeeValueView = (TextView) findViewById(R.id.window_prf_pd_child_service_fee_value_view);
        totalPriceLayout = (ConstraintLayout) findViewById(R.id.cl_pdw_total_price_layout_2);
        childTotalPriceView = (TextView) findViewById(R.id.tv_pdw_child_total_price_view);
    }

    @Override
    protected void onCreate() {
        initViews();
        bindAdultPrices();
        bindChildPrices();
    }

    private void bindAdultPrices() {
        String price = "0";
        String taxPrice = "0";
        String oilPrice = "0";
        // Each pass overwrites the three strings, so after the loop they hold the last segment's
        // adult prices. With an empty list they stay "0".
        for (int i = 0, size = flightInfoList.size(); i < size; i++) {
            final PrivateBookInfoBean.DataBean.FlightInfoListBean infoListBean = flightInfoList.get(i);
            price = infoListBean.getPrice();  //机票价格
            taxPrice = infoListBean.getTaxPrice(); //机场建设费
            oilPrice = infoListBean.getOilFeePrice(); //燃油费
        }

        ticketPriceView.setText(MessageFormat.format("¥{0}x{1}", price, adultCount));
        taxPriceView.setText(String.format("¥%sx%s", taxPrice, adultCount));
        oilTaxPriceView.setText(String.format("¥%sx%s", oilPrice, adultCount));

        // new BigDecimal(String) throws on null or non-numeric text, so each price string from the
        // segment must be a plain number.
        BigDecimal totalPrice = new BigDecimal(price).add(new BigDecimal(taxPrice)).add(new BigDecimal(oilPrice));
        double sf = StringExtKt.toDoubleOr(serviceFee, 0.0);
        if (sf <= 0.0) {
            adultServiceFeeLabelView.setVisibility(View.GONE);
            adultServiceFeeValueView.setVisibility(View.GONE);
        } else {
            totalPrice = totalPrice.add(new BigDecimal(serviceFee));
            adultServiceFeeLabelView.setVisibility(View.VISIBLE);
            adultServiceFeeValueView.setVisibility(View.VISIBLE);

            final String sfp = NumberFormats.getPriceFormat().format(sf);
            adultServiceFeeValueView.setText(MessageFormat.format("¥{0}x{1}", sfp, adultCount));
        }
        // Example: price 1200, tax 50, oil 0 and fee 20.5 sum to 1270.5. That rounds half up to
        // 1271 and shows as ¥1271x2 for two adults.
        final long totalPriceResult = Math.round(totalPrice.doubleValue());
        totalPriceView.setText(String.format("¥%sx%s", totalPriceResult, adultCount));
    }

    private void bindChildPrices() {
        // The Handler values accumulate across every child-fare segment and only decide
        // visibility. The Value strings are overwritten on each match and supply the displayed
        // amounts and the total.
        String sumChildPriceValue = "0";
        BigDecimal sumChildPriceHandler = new BigDecimal("0");

        String sumChildTaxPriceValue = "0";
        BigDecimal sumChildTaxPriceHandler = new BigDecimal("0");

        String sumChildOilPriceValue = "0";
        BigDecimal sumChildOilPriceHandler = new BigDecimal("0");

        double sf = StringExtKt.toDoubleOr(serviceFee, 0.0);
        BigDecimal sfHandler;
        if (sf <= 0.0) {
            sfHandler = new BigDecimal("0");
        } else {
            // The raw string becomes a BigDecimal only when it parsed above zero; otherwise the
            // fee counts as zero.
            sfHandler = new BigDecimal(serviceFee);
        }

        for (int i = 0; i < flightInfoList.size(); i++) {
            PrivateBookInfoBean.DataBean.FlightInfoListBean infoListBean = flightInfoList.get(i);
            String childTicketType = infoListBean.getChildTicketType();

            // Only segments whose child ticket type is "1" count; the others add nothing.
            if ("1".equals(childTicketType)) {
                sumChildPriceValue = infoListBean.getChildPrice();
                sumChildPriceHandler = sumChildPriceHandler.add(new BigDecimal(sumChildPriceValue));

                sumChildTaxPriceValue = infoListBean.getChildTaxPrice();
                sumChildTaxPriceHandler = sumChildTaxPriceHandler.add(new BigDecimal(sumChildTaxPriceValue));

                sumChildOilPriceValue = infoListBean.getChildOilFeePrice();
                sumChildOilPriceHandler = sumChildOilPriceHandler.add(new BigDecimal(sumChildOilPriceValue));
            }
        }

        BigDecimal sumChildHandler = sumChildPriceHandler.add(sumChildTaxPriceHandler)
                .add(sumChildOilPriceHandler);
        // Both child sections are hidden when no segment matched or when all matched prices add to
        // zero. childNumber plays no part in this check.
        if (0.0 == sumChildHandler.doubleValue()) {
            childPriceListLayout.setVisibility(View.GONE);
            totalPriceLayout.setVisibility(View.GONE);
        } else {
            childPriceListLayout.setVisibility(View.VISIBLE);
            totalPriceLayout.setVisibility(View.VISIBLE);

            //儿童机票价格
            childTicketPriceView.setText(String.format("¥%sx%s", sumChildPriceValue, childNumber));
            //儿童机建费
            childTaxPriceView.setText(String.format("¥%sx%s", sumChildTaxPriceValue, childNumber));
            //儿童燃油费
            childOilTaxPriceView.setText(String.format("¥%sx%s", sumChildOilPriceValue, childNumber));

            if (sfHandler.doubleValue() <= 0.0) {
                childServiceFeeLabelView.setVisibility(View.GONE);
                childServiceFeeValueView.setVisibility(View.GONE);
            } else {
                childServiceFeeLabelView.setVisibility(View.VISIBLE);
                childServiceFeeValueView.setVisibility(View.VISIBLE);

                final String sfp = NumberFormats.getPriceFormat().format(sf);
                childServiceFeeValueView.setText(String.format("¥%sx%s", sfp, childNumber));
            }

            // Example: child segments priced 600 and then 500, with zero tax, oil and fee, give a
            // non-zero sum of 1100, so the rows show. The displayed price and total come from the
            // last match: ¥500 and a total of 500.
            BigDecimal totalHandler = new BigDecimal(sumChildPriceValue)
                    .add(new BigDecimal(sumChildTaxPriceValue))
                    .add(new BigDecimal(sumChildOilPriceValue))
                    .add(sfHandler);
            final long totalPriceResult = Math.round(totalHandler.doubleValue());

            //儿童总计单价
            childTotalPriceView.setText(String.format("¥%sx%s", totalPriceResult, childNumber));
        }
    }

    /**
     * Must run before the popup is created; a null list makes addAll throw.
     */
    public void setFlightInfoList(List<PrivateBookInfoBean.DataBean.FlightInfoListBean> list) {
        this.flightInfoList.addAll(list);
    }

    /**
     * The counts appear only as multipliers in the row texts and never enter a calculation.
     */
    public void setAdultCount(int value) {
        adultCount = value;
    }

    public void setChildNumber(int number) {
        childNumber = number;
    }

    /**
     * Should be a plain number string, because bindAdultPrices builds a BigDecimal from it when it
     * parses above zero.
     */
    public void setServiceFee(String fee) {
        serviceFee = fee;
    }
}
