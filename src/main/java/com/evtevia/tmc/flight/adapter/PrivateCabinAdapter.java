/*
 * Binds each cabin option of a flight into a row with price, seats left, discount rate, reserve
 * and rule buttons, and a horizontal strip of tag labels. When CityRouteStore reports restricted
 * mode, rows with dataType "0" hide the price and show the bean's text in bold instead, and all
 * other rows show the price. Taps on the reserve and rule views are registered as child clicks, so
 * they go to the child-click listener set on this adapter along with the row position.
 */
package com.evtevia.tmc.flight.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.bean.PrivateCabinBean;

import flight.manager.CityRouteStore;

import java.util.List;

import recycler.CommonAdapter;
import recycler.CommonViewHolder;

public class PrivateCabinAdapter extends BaseQuickAdapter<PrivateCabinBean.DataBean.CabinInfoBean, BaseViewHolder> {

    public PrivateCabinAdapter(List<PrivateCabinBean.DataBean.CabinInfoBean> data) {
        super(R.layout.item_cabin_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PrivateCabinBean.DataBean.CabinInfoBean item) {

        final Context context = helper.itemView.getContext();

        TextView symbolView = helper.getView(R.id.item_pcl_price_symbol_view);
        final TextView priceView = helper.getView(R.id.item_pcl_price_view);
        TextView changeView = helper.getView(R.id.item_pcl_change_hint_view);

        final String price = item.getPrice();

        // The mode is read from the CityRouteStore singleton on every bind, so a change shows only
        // after rows are rebound.
        if (CityRouteStore.getInstance().isRestrictedMode()) {
            final String dataType = item.getDataType();

            if ("0".equals(dataType)) {
                //展示改签提示，且不展示票面价
                symbolView.setVisibility(View.INVISIBLE);
                // INVISIBLE, not GONE, keeps the space the symbol and price take up, so the row
                // keeps the same shape as a priced row.
                priceView.setVisibility(View.INVISIBLE);
                changeView.setVisibility(View.VISIBLE);

                final TextPaint paint = changeView.getPaint();
                // The bold flag is set on the hint view's own paint, and the priced branches hide
                // that view rather than clearing the flag.
                paint.setFakeBoldText(true);

                changeView.setText(item.getText());
            } else {
                symbolView.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.VISIBLE);
                changeView.setVisibility(View.GONE);

                priceView.setText(price);
            }
        } else {
            symbolView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            changeView.setVisibility(View.GONE);

            priceView.setText(price);
        }

        final String cabinCount = item.getCabinCount();

        helper.setText(R.id.item_pcl_surplus_number_view, cabinCount);

        final String rate = item.getShippingLevelRate();

        // Example: a rate of "7.5" is shown as "7.5 | ", trailing separator included.
        helper.setText(R.id.item_pcl_cabin_discount_info_view, String.format("%s | ", rate));

        helper.addOnClickListener(R.id.item_pcl_reserve_view, R.id.item_pcl_rule_view);


        final RecyclerView tagLayout = helper.getView(R.id.item_pcl_tag_layout);

        final List<PrivateCabinBean.DataBean.CabinInfoBean.CabinTagBean> labels = item.getCabinLabels();

        // A null or empty label list hides the strip, so a recycled row never shows another
        // cabin's tags.
        if (labels == null || labels.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are attached to the nested list on every bind of
            // this row.
            tagLayout.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

            final DividerItemDecoration decoration = new DividerItemDecoration(context, RecyclerView.HORIZONTAL);
            Drawable drawableSpacing = ContextCompat.getDrawable(context, R.drawable.divider_transparent_w6_h8);
            if (drawableSpacing != null) {
                decoration.setDrawable(drawableSpacing);
                // The count check stops repeated binds of the same recycled RecyclerView from
                // stacking spacing decorations; if the drawable cannot be loaded, no decoration is
                // added at all.
                if (tagLayout.getItemDecorationCount() == 0) {
                    tagLayout.addItemDecoration(decoration);
                }
            }

            final CommonAdapter<PrivateCabinBean.DataBean.CabinInfoBean.CabinTagBean> adapter = new CommonAdapter<PrivateCabinBean.DataBean.CabinInfoBean.CabinTagBean>(labels, R.layout.item_private_cabin_tag_view) {
                @Override
                protected void convert(CommonViewHolder helper, PrivateCabinBean.DataBean.CabinInfoBean.CabinTagBean item, int position) {

                    // The item root is cast straight to TextView, so item_private_cabin_tag_view
                    // must have a TextView as its root view.
                    TextView textView = (TextView) helper.getConvertView();
                    textView.setText(item.getLabel());

                }
            };
            tagLayout.setAdapter(adapter);
        }
    }
}
