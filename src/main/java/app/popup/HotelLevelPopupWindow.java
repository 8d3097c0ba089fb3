/*
 * Presents a hotel filter panel with a multi-select star grid and a two-thumb price slider, both
 * backed by the HotelSearchParams instance. Star taps write the whole star list back at once,
 * while slider moves only update the minPrice and maxPrice fields and the labels. Those prices
 * leave the window through OnPriceSelectedListener each time dismiss runs. The price cap comes
 * from the travel order: under strict control it is the order's maximum price, otherwise 1200.
 * Callers set minLimit and maxLimit and then call refreshPriceText to place the thumbs and rebuild
 * the labels.
 */
package app.popup;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.adapter.HotelStarRatingAdapter;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.OnRangeChangedListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;

import java.math.BigDecimal;
import java.util.Arrays;

import app.util.LogUtils2;
import app.util.ScreenUtils;

import hotel.common.HotelSearchParams;

import app.util2.NumberUtils;
import app.util2.HighlightTextBuilder;

import app.ui.decoration.GridSpacingItemDecoration;
import app.ext.ContextExtensions;

import listener.OnClearListener;

public class HotelLevelPopupWindow extends PopupWindow {

    private static final String TAG = "HotelLevelPopupWindow";

    private final Context context;
    private final HotelSearchParams dataManager;
    private RangeSeekBar priceRangeSeekBar;
    /**
     * These hold the last slider values after rounding. They start at 0 and 1200, so a dismiss
     * before the range listener has run reports 0 to 1200 whatever the cap is.
     */
    private int minPrice = 0;
    private int maxPrice = 1200;
    /**
     * These thumb positions come from the caller and are used only by refreshPriceText, where
     * maxLimit is clamped to the range end.
     */
    private int minLimit = 0;
    private int maxLimit = 0;
    private TextView currentPriceView;
    private HotelStarRatingAdapter starAdapter;
    /**
     * The upper end is fixed in initView; the label rules and dismiss compare against it, even
     * after refreshPriceText sets a different range.
     */
    private int maxAllowedPrice;
    private OnPriceSelectedListener priceSelectedListener;
    private OnClearListener clearListener;

    /**
     * This is chosen once at construction and decides which close area is visible and the panel
     * background.
     */
    private final boolean bottomMode;

    public HotelLevelPopupWindow(Context context, boolean bottomMode) {
        this.context = context;
        this.bottomMode = bottomMode;
        this.dataManager = HotelSearchParams.getInstance();

        // initView reads the star list and the travel order from dataManager, so dataManager must
        // be assigned before this call.
        initView(context);
    }

    private void setupWindow() {
        // 设置弹出窗口的宽度和高度
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗口的动画效果（这里使用push_bottom_in）
        this.setAnimationStyle(R.anim.push_bottom_in);

        // 让窗口可以获取焦点
        this.setFocusable(true);

        // 设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    // 设置弹窗内容
    private void initView(Context context) {

        View contentView = View.inflate(context, R.layout.dialog_hotel_level_layout, null);

        LinearLayout contentLl = contentView.findViewById(R.id.dialog_hl_content_layout);

        this.setContentView(contentView);
        setupWindow();
        // 获取子控件
        View topView = contentView.findViewById(R.id.dialog_hl_top_view);
        RecyclerView starRecyclerView = contentView.findViewById(R.id.dialog_hl_star_rating_recycler_view);

        TextView maxPriceView = contentView.findViewById(R.id.dialog_hl_max_price_view);
        //RecyclerView星级选择
        starRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        int space = ScreenUtils.dpToPx(context, 15.0F);
        starRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, space, false));
        starAdapter = new HotelStarRatingAdapter(dataManager.getStarList());
        starRecyclerView.setAdapter(starAdapter);
        starAdapter.setOnItemClickListener(this::onStarItemClick);

        TextView queryView = contentView.findViewById(R.id.dialog_hl_query_view);
        TextView clearView = contentView.findViewById(R.id.dialog_hl_clear_view);

        View bottomView = contentView.findViewById(R.id.dialog_hl_bottom_view);

        // Bottom mode hides the top tap-to-close area, paints the content white and shows the
        // bottom close area; otherwise the top area shows over a transparent background.
        if (bottomMode) {
            topView.setVisibility(View.GONE);
            contentLl.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
            bottomView.setVisibility(View.VISIBLE);

        } else {
            topView.setVisibility(View.VISIBLE);
            contentLl.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent));
            bottomView.setVisibility(View.GONE);
        }

        // 设置点击事件监听器
        topView.setOnClickListener(this::onBlankAreaClick);
        bottomView.setOnClickListener(this::onBottomCloseClick);
        queryView.setOnClickListener(this::onQueryClick);
        clearView.setOnClickListener(this::onClearClick);

        //价格滑动条
        priceRangeSeekBar = contentView.findViewById(R.id.dialog_hl_price_range_view);
        currentPriceView = contentView.findViewById(R.id.dialog_hl_current_price_view);
        priceRangeSeekBar.setTickMarkMode(0);
        priceRangeSeekBar.setTickMarkInRangeTextColor(ContextCompat.getColor(context, R.color.color_949999));
        priceRangeSeekBar.setTickMarkTextColor(ContextCompat.getColor(context, R.color.color_949999));
        priceRangeSeekBar.setTickMarkTextSize(14);
        priceRangeSeekBar.setTickMarkTextMargin(com.jaygoo.widget.Utils.dp2px(context, 16.0F));
        priceRangeSeekBar.setTickMarkLayoutGravity(0);
        priceRangeSeekBar.setMaxShowTinkAdd(true);
        HotelTravelOrderDetailsBean.DataBean orderDetail = dataManager.getTravelOrder();
        // Strict control means a travel order exists and is not weak control. Only then does the
        // cap come from the search parameters' max price, and the label starts as hotel_empty.
        if (orderDetail != null && !orderDetail.isWeakControl()) {
            maxAllowedPrice = dataManager.getMaxPrice().intValue();
            currentPriceView.setText(context.getString(R.string.hotel_empty));
        } else {
            maxAllowedPrice = 1200;
            currentPriceView.setText(context.getString(R.string.hotel_nolimit));
        }
        // A strict order whose max price is 0 also falls back to 1200, and the suffix check below
        // then skips it, so its label reads a plain 1200.
        if (maxAllowedPrice == 0) {
            maxAllowedPrice = 1200;
        }
        StringBuilder maxPriceText = new StringBuilder();
        maxPriceText.append(maxAllowedPrice);
        // The suffix marks the open-ended default cap, for example "1200" plus hotel_add_sign. It
        // appears only when there is no strict control.
        if ((orderDetail == null || orderDetail.isWeakControl()) && maxAllowedPrice == 1200) {
            maxPriceText.append(context.getString(R.string.hotel_add_sign));
        }
        maxPriceView.setText(maxPriceText.toString());
        // The third range argument is 50 for caps above 50. For a cap of 50 or less it is the cap
        // minus 1, for example 39 for a cap of 40, so it stays below the full span.
        if (50 >= maxAllowedPrice) {
            priceRangeSeekBar.setRange(0.0F, (float) maxAllowedPrice, (float) (maxAllowedPrice - 1));
        } else {
            priceRangeSeekBar.setRange(0.0F, (float) maxAllowedPrice, 50.0F);
        }

        setupRangeListener();
        priceRangeSeekBar.invalidate();
    }

    /**
     * The tapped star is toggled in place, so several stars can be selected at once. The adapter's
     * whole list is then written back to the search parameters, and every row is redrawn, not just
     * the tapped one.
     */
    private void onStarItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotelStarBean item = starAdapter.getData().get(position);
        item.setSelected(!item.isSelected());
        dataManager.setStarList2(starAdapter.getData());
        // 刷新全部条目
        starAdapter.notifyItemRangeChanged(0, starAdapter.getItemCount());
    }

    @SensorsDataInstrumented
    private void onQueryClick(View v) {
        // The dirty flag is set before dismiss, so it is already set when dismiss reports the
        // prices.
        dataManager.setDirty(true);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onClearClick(View v) {
        // Clear deselects every star, saves the list, and returns the slider to its full range of
        // 0 to maxAllowedPrice. It does not call dismiss, so no price is reported until the window
        // closes.
        for (HotelStarBean star : starAdapter.getData()) {
            star.setSelected(false);
        }
        dataManager.setStarList2(starAdapter.getData());
        starAdapter.notifyItemRangeChanged(0, starAdapter.getItemCount());
        priceRangeSeekBar.setRange(0.0F, (float) maxAllowedPrice);
        priceRangeSeekBar.setProgress(0.0F, (float) maxAllowedPrice);
        if (clearListener != null) {
            clearListener.onClear();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This only stores and logs the value; nothing moves until refreshPriceText runs.
     */
    public void setMinLimit(int minLimit) {
        this.minLimit = minLimit;
        LogUtils2.logInfoWithTag(TAG, "已选最小价格：" + minLimit);
    }

    public void setMaxLimit(int maxLimit) {
        this.maxLimit = maxLimit;
        LogUtils2.logInfoWithTag(TAG, "已选最大价格：" + maxLimit);
    }

    @Override
    public void dismiss() {
        // The query, blank-area and bottom-close handlers all close through here, and each close
        // reports the current fields. A maxPrice of 0 is replaced by the cap: with a cap of 800,
        // the values 100 and 0 are reported as 100 and 800.
        super.dismiss();
        if (priceSelectedListener != null) {
            if (maxPrice == 0) {
                priceSelectedListener.onPriceSelected(minPrice, maxAllowedPrice);
            } else {
                priceSelectedListener.onPriceSelected(minPrice, maxPrice);
            }
        }
    }

    public void refreshPriceText() {
        HotelTravelOrderDetailsBean.DataBean orderDetail = dataManager.getTravelOrder();
        // These locals shadow the minPrice and maxPrice fields and only size the slider; the label
        // and tick text below use this.minPrice and this.maxPrice from the last slider change.
        BigDecimal minPrice = dataManager.getMinPrice();
        BigDecimal maxPrice = dataManager.getMaxPrice();
        LogUtils2.logInfoWithTag(TAG, "当前申请单最小价格:" + minPrice.intValue());
        LogUtils2.logInfoWithTag(TAG, "当前申请单最大价格:" + maxPrice.intValue());
        // Under strict control the range ends at the order's max price, or at 1200 when that is 0,
        // and the right thumb is clamped to it: maxLimit 1500 with a cap of 900 puts it at 900.
        // Without strict control the range is 0 to 1200.
        if (orderDetail != null && !orderDetail.isWeakControl()) {
            int cap = maxPrice.intValue() == 0 ? 1200 : maxPrice.intValue();
            priceRangeSeekBar.setRange(0.0F, (float) cap);
            priceRangeSeekBar.setProgress((float) minLimit, (float) Math.min(maxLimit, cap));
        } else {
            priceRangeSeekBar.setRange(0.0F, 1200.0F);
            priceRangeSeekBar.setProgress((float) minLimit, (float) Math.min(maxLimit, 1200));
        }
        StringBuilder priceText = new StringBuilder();
        // The label rules are checked in order; with a cap of 1200: 0 to 500 reads as below 500;
        // 300 to 1200 reads as above 300, since 1200 exceeds 1150; 300 to 800 shows both ends; 0
        // to 1200 shows no limit unless the order's amountControlStatus is 2.
        if (this.minPrice <= 0 && this.maxPrice > 0 && this.maxPrice < maxAllowedPrice) {
            priceText.append(HighlightTextBuilder.create().append(context.getString(R.string.hotel_money_flag)).append(this.maxPrice).append(context.getString(R.string.hotel_below)).toString());
        } else if ((this.minPrice > 0 && (this.maxPrice <= 0 || this.maxPrice > (maxAllowedPrice - 50)))) {
            priceText.append(HighlightTextBuilder.create().append(context.getString(R.string.hotel_money_flag)).append(this.minPrice).append(context.getString(R.string.hotel_above)).toString());
        } else if (this.minPrice > 0) {
            priceText.append(HighlightTextBuilder.create().append(context.getString(R.string.hotel_money_flag)).append(this.minPrice).append(context.getString(R.string.hotel_gang_rmb)).append(this.maxPrice).toString());
        } else if (this.minPrice == 0 && this.maxPrice >= maxAllowedPrice) {
            if (dataManager.getTravelOrder() == null || (dataManager.getTravelOrder() != null && dataManager.getTravelOrder().amountControlStatus != 2)) {
                priceText.append(context.getString(R.string.hotel_nolimit));
            }
        }

        // An empty result under strict control leaves the label holding whatever text it had
        // before.
        if (TextUtils.isEmpty(priceText.toString())) {
            if (orderDetail == null || orderDetail.isWeakControl()) {
                currentPriceView.setText(context.getString(R.string.hotel_nolimit));
            }
        } else {
            currentPriceView.setText(priceText.toString());
        }

        String[] arrays = new String[2];
        arrays[0] = String.valueOf(this.minPrice);
        // A right value of 0 is shown as the cap.
        arrays[1] = String.valueOf(this.maxPrice == 0 ? maxAllowedPrice : this.maxPrice);
        LogUtils2.logDebugWithTag(TAG, "arrays = " + Arrays.toString(arrays));
        priceRangeSeekBar.setTickMarkTextArray(arrays);
        priceRangeSeekBar.invalidate();
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // On API level 24 only, the window is placed with showAtLocation at the anchor's window y
        // plus its height plus yOff, with x equal to xOff and gravity 0, instead of the superclass
        // drop-down. That call goes through the overridden showAtLocation.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            this.showAtLocation(anchor, 0, xOff, location[1] + anchor.getHeight() + yOff);
        } else {
            super.showAsDropDown(anchor, xOff, yOff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // This is the same placement as above, but with Gravity.TOP and no offsets.
            this.showAtLocation(anchor, Gravity.TOP, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

    @SensorsDataInstrumented
    private void onBlankAreaClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBottomCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setupRangeListener() {
        priceRangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // 更新价格范围值
                minPrice = (int) leftValue;
                maxPrice = (int) rightValue;

                // Both fields pass through NumberUtils.roundToTen, so dismiss reports the rounded
                // values; the tick labels are rounded from the raw floats the same way.
                minPrice = NumberUtils.roundToTen(minPrice);
                maxPrice = NumberUtils.roundToTen(maxPrice);
                LogUtils2.logDebugWithTag(TAG, "rightValue:" + rightValue);
                LogUtils2.logDebugWithTag(TAG, "max:" + maxPrice);
                // 更新标签显示
                String[] tags = new String[2];
                tags[0] = String.valueOf(NumberUtils.roundToTen((int) leftValue));
                tags[1] = String.valueOf(NumberUtils.roundToTen((int) rightValue));
                priceRangeSeekBar.setTickMarkTextArray(tags);
                priceRangeSeekBar.invalidate();
                HotelTravelOrderDetailsBean.DataBean orderDetail = dataManager.getTravelOrder();
                // 更新当前价格显示
                StringBuilder priceText = new StringBuilder();
                // These are the same ordered rules as in refreshPriceText, except that the
                // no-limit case depends on a missing or weak-control order rather than on
                // amountControlStatus. The label is also set when the text is empty, which blanks
                // it.
                if (minPrice <= 0 && maxPrice > 0 && maxPrice < maxAllowedPrice) {
                    priceText.append(HighlightTextBuilder.create().append(context.getString(R.string.hotel_money_flag)).append(maxPrice).append(context.getString(R.string.hotel_below)).toString());
                } else if ((minPrice > 0 && (maxPrice <= 0 || maxPrice > (maxAllowedPrice - 50)))) {
                    priceText.append(HighlightTextBuilder.create().append(context.getString(R.string.hotel_money_flag)).append(minPrice).append(context.getString(R.string.hotel_above)).toString());

                } else if (minPrice > 0) {
                    priceText.append(HighlightTextBuilder.create().append(context.getString(R.string.hotel_money_flag)).append(minPrice).append(context.getString(R.string.hotel_gang_rmb)).append(maxPrice).toString());
                } else if (minPrice == 0 && maxPrice >= maxAllowedPrice && (orderDetail == null || orderDetail.isWeakControl())) {
                    priceText.append(context.getString(R.string.hotel_nolimit));
                }
                currentPriceView.setText(priceText.toString());
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isFromUser) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isFromUser) {

            }


        });
    }

    /**
     * This is notified after the clear action has reset the stars and the slider.
     */
    public void setClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * This receives the prices on each dismiss; with no listener set, dismiss reports nothing.
     */
    public void setPriceSelectedListener(OnPriceSelectedListener listener) {
        this.priceSelectedListener = listener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Showing is routed through ContextExtensions.runIfAlive with the constructor's context.
        // Both showAsDropDown overrides also reach this path on API level 24.
        ContextExtensions.runIfAlive(context, () -> showAtLocationInternal(parent, gravity, x, y));
    }

    private Unit showAtLocationInternal(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        return Unit.INSTANCE;
    }

    /**
     * Callers implement this to receive the rounded minimum and the maximum, with a 0 maximum
     * replaced by maxAllowedPrice.
     */
    public interface OnPriceSelectedListener {
        void onPriceSelected(int minPrice, int maxPrice);
    }

}
