/*
 * Provides a bottom popup that filters hotels by star rating and by a price range, reading and
 * writing the shared HotelSearchParams instance. initViews builds a three-column star grid from
 * the stored star list and sets up a RangeSeekBar from 0 to 1000. Then updatePriceDisplay loads
 * any stored range into the bar and the label. While the user drags, the range listener keeps
 * selectedMinPrice and selectedMaxPrice rounded with NumberUtils.roundToTen and rewrites the
 * label. Confirm counts the active filters for the star-count callback. Every dismissal writes
 * changed prices back to the store and reports the range to OnPriceSelectListener.
 */
package hotel.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import hotel.HotelSearchParams;
import com.evtevia.tmc.hotel.adapter.HotelRoomTypeAdapter;
import com.android.sgcc.hotel.bean.HotelStarBean;
import app.callback4.IndexCallback;
import com.evtevia.tmc.app.decoration.SpaceItemDecoration;
import app.util.LogUtils2;
import app.util.ScreenUtils;
import app.util2.HighlightTextBuilder;
import app.util2.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class HotelPricePopup extends PopupWindow {

    /**
     * MAX_PRICE is the top of the slider. A maximum at this value counts as no upper limit: the
     * label shows it with the add-sign string, and onConfirmClick does not count it as a price
     * filter.
     */
    private static final int MAX_PRICE = 1000;
    private static final int PRICE_INTERVAL = 50;

    private final Context context;
    /**
     * selected* hold the bar's current values after rounding. initial* keep what was loaded from
     * the store, so dismiss writes back only a bound that changed. maxPrice is set to MAX_PRICE in
     * initViews.
     */
    private int maxPrice, selectedMaxPrice = 0, selectedMinPrice = 0, initialMaxPrice = 0, initialMinPrice = 0;
    private RangeSeekBar seekBar;
    private final HotelSearchParams priceStore;
    private TextView priceTextView;
    private HotelRoomTypeAdapter starAdapter;
    public HotelPricePopup.OnPriceSelectListener listener;
    private final boolean showBack;

    public HotelPricePopup(Context context, boolean showBack) {
        this.showBack = showBack;
        this.context = context;
        // The store comes from getInstance, so star selections and prices written here are visible
        // to any other code that reads the same instance.
        priceStore = HotelSearchParams.getInstance();
        initViews(context);
    }

    private void setupWindow() {
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.anim.push_bottom_in);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initViews(Context context) {
        View contentView = View.inflate(context, R.layout.hotel_private_dialog_home_price_layout, null);
        LinearLayout llLayout = contentView.findViewById(R.id.llLayout);
        setContentView(contentView);
        setupWindow();
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_home_price_star_rating_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(
                new SpaceItemDecoration(3, ScreenUtils.dpToPx(context, 15f), 0));
        List<HotelStarBean> starRatingList = priceStore.getStarList();
        // When the store has no star list, starAdapter stays null. onConfirmClick and onResetClick
        // check for that before touching the stars.
        if (starRatingList != null) {
            starAdapter = new HotelRoomTypeAdapter(R.layout.item_private_hotel_star_rating, starRatingList);
            recyclerView.setAdapter(starAdapter);
            starAdapter.setOnItemClickListener(this::onStarItemClick);
        }
        TextView btnConfirm = contentView.findViewById(R.id.tv_hotel_price_dg_ok);
        TextView btnReset = contentView.findViewById(R.id.tv_hotel_price_dg_no);
        TextView tvMaxPrice = contentView.findViewById(R.id.tv_max_price);
        // showBack picks between two looks: a white layout with the back view shown, or a
        // transparent layout with the top view shown. Both views dismiss the popup.
        if (showBack) {
            contentView.findViewById(R.id.back).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.top).setVisibility(View.GONE);
            llLayout.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        } else {
            llLayout.setBackgroundColor(context.getResources().getColor(R.color.color_transparent));
            contentView.findViewById(R.id.back).setVisibility(View.GONE);
            contentView.findViewById(R.id.top).setVisibility(View.VISIBLE);
        }
        contentView.findViewById(R.id.back).setOnClickListener(this::onBackClick);
        contentView.findViewById(R.id.top).setOnClickListener(this::onTopClick);
        btnConfirm.setOnClickListener(this::onConfirmClick);
        btnReset.setOnClickListener(this::onResetClick);
        seekBar = contentView.findViewById(R.id.rsb_hotel_price_dg);
        priceTextView = contentView.findViewById(R.id.tv_hotel_price_current);

        StringBuilder stringBuilder = new StringBuilder();
        seekBar.setTickMarkMode(0);
        seekBar.setTickMarkInRangeTextColor(context.getResources().getColor(R.color.color_949999));
        seekBar.setTickMarkTextColor(context.getResources().getColor(R.color.color_949999));
        seekBar.setTickMarkTextSize(14);
        seekBar.setTickMarkTextMargin(Utils.dp2px(context, 16f));
        seekBar.setTickMarkLayoutGravity(0);
        seekBar.setMaxShowTinkAdd(true);
        maxPrice =MAX_PRICE;
        priceTextView.setText(context.getString(R.string.private_hotel_nolimit));
        if (maxPrice == 0) {
            maxPrice = MAX_PRICE;
        }
        // Because maxPrice equals MAX_PRICE here, the upper label reads 1000 followed by the
        // add-sign string.
        stringBuilder.append(maxPrice);
        if (maxPrice == MAX_PRICE) {
            stringBuilder.append(context.getString(R.string.private_hotel_add_sign));
        }
        tvMaxPrice.setText(stringBuilder.toString());
        // With PRICE_INTERVAL 50 below maxPrice 1000, the else branch runs: the bar spans 0 to
        // 1000, and 50 is passed as the third setRange argument, the minimum interval between the
        // two thumbs.
        if (PRICE_INTERVAL >= maxPrice) {
            seekBar.setRange(0, maxPrice, maxPrice - 1);
        } else {
            seekBar.setRange(0, maxPrice, PRICE_INTERVAL);
        }
        // updatePriceDisplay needs seekBar, priceTextView and maxPrice to be set already. The
        // range listener is attached only afterwards, so the setProgress call made while loading
        // does not run the listener's rounding and label code.
        updatePriceDisplay();
        setupRangeListene();
        seekBar.invalidate();
    }

    private void onStarItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Toggles the clicked star and writes the whole list to the store at once. A star change
        // therefore persists even if the popup is closed through back or top instead of confirm.
        HotelStarBean item = starAdapter.getData().get(position);
        item.setSelected(!item.isSelected());
        priceStore.setStarList(starAdapter.getData());
        starAdapter.notifyItemChanged(position);
    }


    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // level counts the selected stars, plus one when a price limit is active. The price counts
        // when min is above 0, or when min is 0 and max is neither 0 nor maxPrice. For example,
        // two stars with 0–300 give 3, and two stars with 0–1000 give 2.
        int level = 0;
        if (starAdapter != null) {
            List<HotelStarBean> starRatingList = starAdapter.getData();
            for (HotelStarBean item : starRatingList) {
                if (item.isSelected()) {
                    level++;
                }
            }
        }
        if (selectedMinPrice == 0) {
            if (selectedMaxPrice != 0 && selectedMaxPrice != maxPrice) {
                level++;
            }
        } else {
            level++;
        }
        LogUtils2.logInfoWithTag("HotelHomePricePop", "min = " + selectedMinPrice);
        LogUtils2.logInfoWithTag("HotelHomePricePop", "max = " + selectedMaxPrice);
        LogUtils2.logInfoWithTag("HotelHomePricePop", "maxPrice = " + maxPrice);
        // The count is reported before dismiss. dismiss then writes the prices to the store and
        // fires the price listener.
        if (starCountListener != null) {
            starCountListener.onIndexChanged(level);
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onResetClick(View view) {
        if (starAdapter != null) {
            for (HotelStarBean item : starAdapter.getData()) {
                item.setSelected(false);
            }
            // Clearing the selections is also written to the store. Reset does not dismiss, and
            // prices reach the store only inside dismiss.
            priceStore.setStarList(starAdapter.getData());
            starAdapter.notifyItemRangeChanged(0, starAdapter.getItemCount());
        }
        seekBar.setProgress(0, maxPrice);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismiss() {
        // Every path that closes the popup runs this write-back and callback: confirm, back, top
        // and outside calls to dismiss. For example, if 0–500 was loaded and the user moves max to
        // 300, only setMaxPrice(300) is called.
        super.dismiss();
        if (selectedMinPrice != initialMinPrice) {
            priceStore.setMinPrice(BigDecimal.valueOf(selectedMinPrice));
        }
        if (selectedMaxPrice != initialMaxPrice) {
            priceStore.setMaxPrice(BigDecimal.valueOf(selectedMaxPrice));
        }
        if (listener != null) {
            // A max of 0 means no stored max was loaded and the bar never reported a change, so
            // maxPrice (1000) is reported as the upper bound.
            if (selectedMaxPrice == 0) {
                listener.onPriceSelected(selectedMinPrice, maxPrice);
            } else {
                listener.onPriceSelected(selectedMinPrice, selectedMaxPrice);
            }
        }
    }

    public void updatePriceDisplay() {
        // The stored range is used only when max is above 0 and min is at least 0. getMinPrice and
        // getMaxPrice must not return null. intValue drops any fraction, so 299.9 becomes 299.
        // Otherwise the bar resets to the full range and the selected fields keep their current
        // values.
        if ((priceStore.getMaxPrice()).doubleValue() > 0 && priceStore.getMinPrice().doubleValue() >= 0) {
            selectedMaxPrice = priceStore.getMaxPrice().intValue();
            selectedMinPrice = priceStore.getMinPrice().intValue();
            initialMaxPrice = selectedMaxPrice;
            initialMinPrice = selectedMinPrice;
            seekBar.setProgress(selectedMinPrice, selectedMaxPrice);
        } else {
            seekBar.setProgress(0, maxPrice);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The label cases work like this. Min 0 with max under maxPrice gives the "max below"
        // text, for example 0–300. Both bounds positive with max at most maxPrice minus 50 gives a
        // min–max text, for example 200–600. Min 0 with max at the top gives the no-limit text.
        // Anything else, such as 200–1000, gives the "min above" text.
        if (selectedMinPrice <= 0 && selectedMaxPrice > 0 && selectedMaxPrice < maxPrice) {
            stringBuilder.append(HighlightTextBuilder.create()
                    .append(context.getString(R.string.private_hotel_money_flag))
                    .append(selectedMaxPrice)
                    .append(context.getString(R.string.private_hotel_below))
                    .toString());
        } else if (selectedMinPrice <= 0 || (selectedMaxPrice > 0 && selectedMaxPrice <= maxPrice - 50)) {
            if (selectedMinPrice > 0 && selectedMaxPrice > 0) {
                stringBuilder.append(HighlightTextBuilder.create()
                        .append(context.getString(R.string.private_hotel_money_flag))
                        .append(selectedMinPrice)
                        .append(context.getString(R.string.private_hotel_gang_rmb))
                        .append(selectedMaxPrice)
                        .toString());
            } else if (selectedMinPrice == 0 && selectedMaxPrice >= maxPrice) {
                stringBuilder.append(context.getString(R.string.private_hotel_nolimit));
            }
        } else {
            stringBuilder.append(
                    HighlightTextBuilder.create()
                            .append(context.getString(R.string.private_hotel_money_flag))
                            .append(selectedMinPrice)
                            .append(context.getString(R.string.private_hotel_above))
                            .toString());
        }
        // Some pairs fall through every branch and leave the builder empty, for example min 0 and
        // max 0. The label then falls back to the no-limit text.
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            priceTextView.setText(context.getString(R.string.private_hotel_nolimit));
        } else {
            priceTextView.setText(stringBuilder.toString());
        }
        seekBar.setTickMarkTextArray(
                new String[]{String.valueOf(selectedMinPrice), String.valueOf(selectedMaxPrice == 0 ? 1000 : selectedMaxPrice)});
        seekBar.invalidate();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchor.getLocationInWindow(a);
            // y is the anchor's top within its window plus the anchor's height plus yoff, which
            // places the popup just below the anchor on API 24.
            showAtLocation(anchor, 0, xoff, a[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] a = new int[2];
            anchor.getLocationInWindow(a);
            showAtLocation(anchor, Gravity.TOP, 0, a[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }

    public interface OnPriceSelectListener {
        void onPriceSelected(int minPrice, int maxPrice);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTopClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setupRangeListene() {
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean fromUsertouch) {
                // The float thumb values are truncated to int and then passed through roundToTen.
                // The tick texts repeat the same computation on the raw values, so the ticks match
                // the stored fields.
                selectedMinPrice = (int) min;
                selectedMaxPrice = (int) max;
                selectedMinPrice = NumberUtils.roundToTen(selectedMinPrice);
                selectedMaxPrice = NumberUtils.roundToTen(selectedMaxPrice);
                seekBar.setTickMarkTextArray(new String[]{
                        String.valueOf(NumberUtils.roundToTen((int) min)),
                        String.valueOf(NumberUtils.roundToTen((int) max))
                });
                seekBar.invalidate();
                StringBuilder stringBuilder = new StringBuilder();
                // Uses the same case order as updatePriceDisplay, with PRICE_INTERVAL in place of
                // its literal 50. There is no empty-string fallback here, so whatever the builder
                // holds is shown as is.
                if (selectedMinPrice <= 0 && selectedMaxPrice > 0 && selectedMaxPrice < maxPrice) {
                    stringBuilder.append(HighlightTextBuilder.create()
                            .append(context.getString(R.string.private_hotel_money_flag))
                            .append(selectedMaxPrice)
                            .append(context.getString(R.string.private_hotel_below))
                            .toString());
                } else if (selectedMinPrice <= 0 || (selectedMaxPrice > 0 && selectedMaxPrice <= maxPrice - PRICE_INTERVAL)) {
                    if (selectedMinPrice > 0 && selectedMaxPrice > 0) {
                        stringBuilder.append(HighlightTextBuilder.create()
                                .append(context.getString(R.string.private_hotel_money_flag))
                                .append(selectedMinPrice)
                                .append(context.getString(R.string.private_hotel_gang_rmb))
                                .append(selectedMaxPrice)
                                .toString());
                    } else if (selectedMinPrice == 0 && selectedMaxPrice >= maxPrice) {
                        stringBuilder.append(context.getString(R.string.private_hotel_nolimit));
                    }
                } else {
                    stringBuilder.append(
                            HighlightTextBuilder.create()
                                    .append(context.getString(R.string.private_hotel_money_flag))
                                    .append(selectedMinPrice)
                                    .append(context.getString(R.string.private_hotel_above))
                                    .toString());
                }
                priceTextView.setText(stringBuilder.toString());
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
    }

    /**
     * Receives the active-filter count from onConfirmClick. While it is null, no count is
     * reported.
     */
    private IndexCallback starCountListener;

    /**
     * 方法用于设置星级变化的回调接口。
     */
    public void setStarCountListener(IndexCallback listener) {
        this.starCountListener = listener;
    }

    public void setListener(HotelPricePopup.OnPriceSelectListener listener) {
        this.listener = listener;
    }
}
