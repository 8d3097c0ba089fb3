/*
 * Shows a block made of a header, a four-column grid of per-day prices, an optional base-price
 * hint and up to three optional HTML hint lines. The setters only store state and change no views.
 * Nothing is redrawn until bindPrices runs, so callers set showBasePrice and the three hints
 * first. A null or empty price list hides the whole block, hints included, and empties the grid
 * adapter.
 */
package app.fee.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.train.fee.DayPriceAdapter;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TrainFeeConfirmBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日价格/入住提醒 ui
 */
public class DailyRateViewHolder extends RecyclerView.ViewHolder {
    
    private final TextView dailyRateView;
    private final TextView priceHintView;
    private final TextView checkInEarlyView;
    private final TextView delayOutEarlyView;
    private final TextView noDelayOutEarlyView;
    private final RecyclerView priceGrid;
    private final DayPriceAdapter priceAdapter;
    private final Space bottomSpace;
    
    private boolean showBasePrice;
    private String checkInHint;
    private String delayOutHint;
    private String noDelayOutHint;
    
    public DailyRateViewHolder(View itemView) {
        super(itemView);
        
        Context context = itemView.getContext();
        
        // 初始化视图组件
        dailyRateView = itemView.findViewById(R.id.item_apg_daily_rate_view);
        // Fake bold makes the Paint draw a bold-looking glyph without a bold typeface.
        dailyRateView.getPaint().setFakeBoldText(true);
        priceHintView = itemView.findViewById(R.id.item_apg_price_hint_view);
        checkInEarlyView = itemView.findViewById(R.id.item_apg_check_in_early_view);
        delayOutEarlyView = itemView.findViewById(R.id.item_apg_delay_out_early_view);
        noDelayOutEarlyView = itemView.findViewById(R.id.item_apg_no_delay_out_early_view);
        priceGrid = itemView.findViewById(R.id.item_apg_price_grid_view);
        bottomSpace = itemView.findViewById(R.id.item_apg_bottom_space);
        
        // 设置RecyclerView
        priceGrid.setLayoutManager(new GridLayoutManager(context, 4));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, RecyclerView.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.sgcc_shape_radius15_00000000);
        // DividerItemDecoration.setDrawable rejects null, so the decoration is attached only when
        // the drawable resolves. Otherwise the grid simply gets no divider.
        if (dividerDrawable != null) {
            itemDecoration.setDrawable(dividerDrawable);
            priceGrid.addItemDecoration(itemDecoration);
        }
        
        // 初始化适配器
        priceAdapter = new DayPriceAdapter();
        priceGrid.setAdapter(priceAdapter);
    }
    
    /**
     * 绑定每日价格数据
     * 
     * @param dayPriceList 每日价格列表
     */
    public void bindPrices(List<TrainFeeConfirmBean.DataBean.DayPriceListBean> dayPriceList) {
        // A non-empty list shows the header and the grid. Each optional line is then decided from
        // the state the setters stored.
        if (dayPriceList != null && dayPriceList.size() > 0) {
            dailyRateView.setVisibility(View.VISIBLE);
            // The base-price hint has no text of its own here; only its visibility follows the
            // flag.
            if (showBasePrice) {
                priceHintView.setVisibility(View.VISIBLE);
            } else {
                priceHintView.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty treats both null and "" as empty, so a hint that was never set
            // hides its line.
            if (TextUtils.isEmpty(checkInHint)) {
                checkInEarlyView.setVisibility(View.GONE);
            } else {
                checkInEarlyView.setVisibility(View.VISIBLE);
                // Every backslash is removed before Html.fromHtml parses the hint, so a stored a\b
                // renders as ab. The other two hints get the same treatment.
                checkInEarlyView.setText(Html.fromHtml(checkInHint.replace("\\", "")));
            }
            if (TextUtils.isEmpty(delayOutHint)) {
                delayOutEarlyView.setVisibility(View.GONE);
            } else {
                delayOutEarlyView.setVisibility(View.VISIBLE);
                delayOutEarlyView.setText(Html.fromHtml(delayOutHint.replace("\\", "")));
            }
            if (TextUtils.isEmpty(noDelayOutHint)) {
                noDelayOutEarlyView.setVisibility(View.GONE);
            } else {
                noDelayOutEarlyView.setVisibility(View.VISIBLE);
                noDelayOutEarlyView.setText(Html.fromHtml(noDelayOutHint.replace("\\", "")));
            }
            priceGrid.setVisibility(View.VISIBLE);
            priceAdapter.setDayPrices(dayPriceList);
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            // With no prices, every view is hidden whatever hints are stored, so a hint never
            // shows without a price grid.
            dailyRateView.setVisibility(View.GONE);
            priceHintView.setVisibility(View.GONE);
            checkInEarlyView.setVisibility(View.GONE);
            delayOutEarlyView.setVisibility(View.GONE);
            noDelayOutEarlyView.setVisibility(View.GONE);
            priceGrid.setVisibility(View.GONE);
            // A new empty list replaces the previous prices, so a recycled holder does not keep
            // the old day cells in its adapter.
            priceAdapter.setDayPrices(new ArrayList<>());
            bottomSpace.setVisibility(View.GONE);
        }
    }
    
    /**
     * 设置入住提前提醒
     * 
     * @param hint 提示文本
     */
    public void setCheckInHint(String hint) {
        // Stored only; the line updates on the next bindPrices call.
        this.checkInHint = hint;
    }
    
    /**
     * 设置延后退房提醒
     * 
     * @param hint 提示文本
     */
    public void setDelayOutHint(String hint) {
        // Stored only; the line updates on the next bindPrices call.
        this.delayOutHint = hint;
    }
    
    /**
     * 设置无延后退房提醒
     * 
     * @param hint 提示文本
     */
    public void setNoDelayOutHint(String hint) {
        // Stored only; the line updates on the next bindPrices call.
        this.noDelayOutHint = hint;
    }
    
    /**
     * 设置是否显示基准价提示
     * 
     * @param showBasePrice 是否显示基准价
     */
    public void setShowBasePrice(boolean showBasePrice) {
        // Stored only; the hint's visibility follows this flag on the next bindPrices call.
        this.showBasePrice = showBasePrice;
    }
}
