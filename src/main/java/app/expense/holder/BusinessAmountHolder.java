/*
 * Renders a cost component as a title, a total and an optional amount in Chinese capital
 * characters, above a nested list of its individual cost entries. In edit mode the list uses
 * BusinessAmountThirdAdapter and stays visible, and that adapter gets this holder as its
 * ClearCallback so it can trigger a recount. In view mode the list uses
 * BusinessAmountThirdDetailAdapter and starts collapsed behind a toggle. Binding stores the
 * component, fills the header and hands the component to the active adapter. It then calls
 * onClear, which sums the entries and writes the total back into the component's data.
 */
package app.expense.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.BusinessAmountThirdAdapter;
import com.daltaza.fkb.saas.android.adapter.BusinessAmountThirdDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.List;

import app.trip.holder.ApplyComponentViewHolder;

import app.callback3.ClearCallback;

import app.train.StringChain;

import app.util2.ChineseCurrencyUtils;
import app.util2.NumberUtils;

public class BusinessAmountHolder extends ApplyComponentViewHolder implements ClearCallback {
    private final TextView headFirstText;
    private final TextView feeAllAmountText;
    private final TextView titleText;
    private final TextView capitalText;
    private final View closeOpenView;
    private final ImageView arrowImage;

    // 当前 Component 的数据
    private ApplyDetailBean.DataBean.DtComponentListBean component;

    // 当前控件是否是展开状态
    private boolean expanded = false;
    /**
     * Only one of the two adapters is created, chosen by isEdit in the constructor; the other
     * stays null, and bindComponent tests thirdAdapter to decide which one receives the data.
     */
    private BusinessAmountThirdAdapter thirdAdapter;
    private BusinessAmountThirdDetailAdapter thirdDetailAdapter;

    public BusinessAmountHolder(View itemView, boolean isEdit) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.VERTICAL, false));
        headFirstText = itemView.findViewById(R.id.head_first);
        feeAllAmountText = itemView.findViewById(R.id.feeAllAmount);
        titleText = itemView.findViewById(R.id.titleTv);
        capitalText = itemView.findViewById(R.id.capital);
        closeOpenView = itemView.findViewById(R.id.close_open_iv);
        arrowImage = itemView.findViewById(R.id.arrowIv);
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(),
                1, R.drawable.sgcc_shape_radius10_00000000));
        if (isEdit) {
            thirdAdapter = new BusinessAmountThirdAdapter(itemView.getContext());
            recyclerView.setAdapter(thirdAdapter);
            thirdAdapter.setListener(this);
            // Edit mode has no collapse toggle, so the entry list is always shown there.
            closeOpenView.setVisibility((View.GONE));

        } else {
            recyclerView.setVisibility(View.GONE);
            thirdDetailAdapter = new BusinessAmountThirdDetailAdapter(itemView.getContext());
            recyclerView.setAdapter(thirdDetailAdapter);
            closeOpenView.setVisibility((View.VISIBLE));
            closeOpenView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // expanded is a field that bindComponent does not reset, so a recycled holder
                    // keeps the open or closed state it had for the previous component.
                    expanded = !expanded;
                    if (expanded) {
                        arrowImage.setImageResource(R.drawable.icon_arrow_up);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        arrowImage.setImageResource(R.drawable.icon_arrow_down);
                        recyclerView.setVisibility(View.GONE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        super.bindComponent(component);
        this.component = component;
        // Labels longer than 8 characters are cut, so a 10-character label shows its first 8
        // characters followed by "...". The label must be non-null here, and non-empty for
        // charAt(0) below.
        if (component.getLabel().length() > 8) {
            titleText.setText(component.getLabel().substring(0, 8) + "...");
        } else {
            titleText.setText(component.getLabel());
        }
        String first = String.valueOf(component.getLabel().charAt(0));
        headFirstText.setText(first);
        if (thirdAdapter != null) {
            thirdAdapter.setData(component);
        } else {
            thirdDetailAdapter.setData(component);
        }
        // Recounting at bind time makes the shown total and the component's data match the entry
        // list, even if the stored data held an older value.
        onClear();
    }

    @Override
    public void onClear() {
        // Each entry's amount is folded into the running total through NumberUtils.sumTwo,
        // starting from 0. An empty entry list therefore leaves the total at 0, and the entry list
        // itself must be non-null.
        double amount = 0;
        List<ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean> data = component.getEveryCostList();
        for (ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean model : data) {
            amount = NumberUtils.sumTwo(amount, model.getAmount());
        }
        feeAllAmountText.setText(StringChain.formatMoney(String.valueOf(amount)));
        // Storing the total as the component's data is how the computed amount leaves this holder;
        // String.valueOf on a double gives text such as "0.0" for an empty list.
        component.setData(String.valueOf(amount));

        // Only the first entry of the other-properties list is read, so that list must hold at
        // least one element; its capital-amount flag decides whether the capital line appears.
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherpropJsonObjectBean = component.getOtherpropJsonObject().get(0);
        if (otherpropJsonObjectBean.isCapitalAmount()) {
            capitalText.setVisibility(View.VISIBLE);
            capitalText.setText(ChineseCurrencyUtils.toChineseAmount(String.valueOf(amount)));
        } else {
            capitalText.setVisibility(View.GONE);
        }
    }
}
