package hotel2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelDetailsBean;
import com.android.sgcc.hotel.bean.HotelNearListBean;
import com.android.sgcc.hotel.bean.HotelRoomsListBean;
import com.android.sgcc.hotel.bean.HotelTravelOrderDetailsBean;
import com.android.sgcc.hotel.model.HotelBaseModel;

import app.headers.RequestHeaders;
import app.request.NetworkExtendKt;
import app.util.LogUtils2;
import app.util.ScreenUtils;
import app.hotel.support.AmountFormatter;
import adapter.ClientFactory;
import callback.SimpleResponseCallback;
import hotel.common.EnvironmentConfig;

import hotelview.ActivityCallback;
import hotelview.HotelDetailsView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Sends the hotel detail requests and reports each result to the view with its request id: 1
 * facilities, 2 room types, 3 nearby hotels, 4 favourite.
 */
public class HotelDetailModel extends HotelBaseModel {

    private final HotelDetailsView view;
    private final String tag = HotelDetailModel.class.getCanonicalName();
    private ActivityCallback callback;
    //为true时价格上下限都传0
    private boolean priceUnlimited;

    public HotelDetailModel(Context context, HotelDetailsView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * isCollect true sends type "1" and false sends "0"; the same endpoint handles both
     * directions.
     */
    public void collectHotel(String code, String cityId, boolean isCollect) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("hotelCode", code);
        map.put("type", isCollect ? "1" : "0");
        String params = NetworkExtendKt.getGson().toJson(map);

        ClientFactory.getInstance().newRequest()
                .headers(RequestHeaders.getInstance().getHeaders())
                .responseType(BaseBean.class)
                .id(4)
                .url(EnvironmentConfig.hotelUrl("api/hotelData/saveHotelStore"))
                .content(params)
                .build().execute(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response, int requestId) {
                        LogUtils2.logLongError(tag, "酒店详情页 收藏酒店 返回数据：" + response);
                        // When checkResult returns true the response goes to the failure path, so
                        // onRequestSuccess only gets responses that pass that check.
                        if (checkResult(response, true)) {
                            view.onRequestFailed(requestId);
                        } else {
                            view.onRequestSuccess(response, requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String message) {
                        view.onRequestFailed(requestId);
                        LogUtils2.logLongError(tag, "酒店详情页 收藏酒店 返回错误");
                    }
                });

    }

    public void loadFoundation(String code) {
        //查询酒店基础设施
        Map<String, Object> map = new HashMap<>();
        // The city comes from the shared search state and only the hotel code from the caller.
        map.put("cityCode", hotelSearchState.getCityCode());
        map.put("hotelCode", code);

        String params = NetworkExtendKt.getGson().toJson(map);
        ClientFactory.getInstance().newRequest()
                .id(1)
                .url(EnvironmentConfig.hotelUrl("api/hotelData/getHotelFoundation"))
                .headers(RequestHeaders.getInstance().getHeaders())
                .content(params).responseType(HotelDetailsBean.class).build()
                .execute(new SimpleResponseCallback<HotelDetailsBean>() {
                    @Override
                    public native void onSuccess(HotelDetailsBean response, int requestId);

                    @Override
                    public void onError(Exception e, int requestId, String message) {
                        view.onRequestFailed(requestId);
                    }
                });
    }

    public void loadNearbyHotels(String code) {
        //查询附近酒店接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityCode", hotelSearchState.getCityCode());
        map.put("hotelCode", code);
        // With priceUnlimited both bounds go as "0", whatever prices the search state holds.
        if (priceUnlimited) {
            map.put("minPrice", "0");
            map.put("maxPrice", "0");
        } else {
            map.put("minPrice", AmountFormatter.format(hotelSearchState.getMinPrice()));
            BigDecimal maxPrice = hotelSearchState.getMaxPrice();
            String maxPriceString = AmountFormatter.format(maxPrice);
            // Only the exact formatted string "1200" becomes "0", the same value the unlimited
            // branch sends; any other text passes through unchanged.
            if (Objects.equals(maxPriceString, "1200")) {
                maxPriceString = "0";
            }
            map.put("maxPrice", maxPriceString);
        }
        if (hotelSearchState.getTravelOrder() != null) {
            map.put("applicationNum", hotelSearchState.getTravelOrder().applicationNum);
        }
        int productType = hotelSearchState.getProductType();

        // Any productType other than 0 sends the check-in date as both dates; only type 0 sends
        // the real check-out date.
        if (productType != 0) {
            map.put("checkInDate", hotelSearchState.getCheckInDate());
            map.put("checkOutDate", hotelSearchState.getCheckInDate());
        } else {
            map.put("checkInDate", hotelSearchState.getCheckInDate());
            map.put("checkOutDate", hotelSearchState.getCheckOutDate());
        }

        // productType goes as a string here but as a number in loadRoomTypes.
        map.put("productType", String.valueOf(productType));

        String params = NetworkExtendKt.getGson().toJson(map);
        ClientFactory.getInstance().newRequest()
                .id(3)
                .url(EnvironmentConfig.hotelUrl("api/hotelData/queryNearbyHotelList"))
                .headers(RequestHeaders.getInstance().getHeaders())
                .content(params).responseType(HotelNearListBean.class).build()
                .execute(new SimpleResponseCallback<HotelNearListBean>() {
                    @Override
                    public native void onSuccess(HotelNearListBean response, int requestId);

                    @Override
                    public void onError(Exception e, int requestId, String message) {
                        view.onRequestFailed(requestId);
                    }
                });

    }

    public void loadRoomTypes(String code, String patternId, ArrayList<String> brandIds) {
        int productType = hotelSearchState.getProductType();
        Map<String, Object> map = new HashMap<>();
        map.put("hotelCode", code);
        // Same date rule as loadNearbyHotels.
        if (productType != 0) {
            map.put("checkInDate", hotelSearchState.getCheckInDate());
            map.put("checkOutDate", hotelSearchState.getCheckInDate());
        } else {
            map.put("checkInDate", hotelSearchState.getCheckInDate());
            map.put("checkOutDate", hotelSearchState.getCheckOutDate());
        }
        map.put("quick", brandIds);

        if (!priceUnlimited) {
            //判断是否有差标
            HotelTravelOrderDetailsBean.DataBean entity = hotelSearchState.getTravelOrder();
            BigDecimal minPriceType = hotelSearchState.getMinPrice();
            //差标最小
            BigDecimal minStanPrice = hotelSearchState.getMinStandardPrice();

            // The higher of the standard minimum and the chosen minimum is sent, compared after
            // truncating to int. Example: 150.8 against 150.2 are both 150, so the chosen 150.2 is
            // kept.
            if (minStanPrice.intValue() > minPriceType.intValue()) {
                map.put("minPrice", AmountFormatter.format(minStanPrice));
            } else {
                map.put("minPrice", AmountFormatter.format(minPriceType));
            }

            //差标最大
            BigDecimal maxPriceType = hotelSearchState.getMaxPrice();
            BigDecimal maxStanPrice = hotelSearchState.getMaxStandardPrice();

            // Stays "0" when there is no travel order. Weak control sends the standard maximum
            // only when it is above 0. Otherwise the standard maximum is sent, or the chosen
            // maximum when the standard one is 0 or less.
            String maxPrice = "0";
            if (entity != null) {
                //是否是可超预订 true是可超
                if (entity.isWeakControl()) {
                    if (maxStanPrice.intValue() > 0) {
                        maxPrice = String.valueOf(maxStanPrice.intValue());
                    }
                } else {
                    // Values are truncated, not rounded: 499.9 is sent as "499".
                    maxPrice = maxStanPrice.intValue() <= 0 ? String.valueOf(maxPriceType.intValue()) : String.valueOf(maxStanPrice.intValue());
                }
            }
            map.put("maxPrice", maxPrice);
        } else {
            map.put("minPrice", "0");
            map.put("maxPrice", "0");
        }

        map.put("roomCount", String.valueOf(hotelSearchState.getRoomCount()));
        // A non-empty patternId replaces the search state city code.
        if (TextUtils.isEmpty(patternId)) {
            map.put("cityCode", hotelSearchState.getCityCode());
        } else {
            map.put("cityCode", patternId);
        }
        map.put("applicationNum", hotelSearchState.getApplicationNum());
        // Sent as a number here, unlike the string in loadNearbyHotels.
        map.put("productType", productType);

        String params = NetworkExtendKt.getGson().toJson(map);
        ClientFactory.getInstance().newRequest()
                .id(2)
                .url(EnvironmentConfig.hotelUrl("api/hotelData/queryRoomTypeList"))
                .headers(RequestHeaders.getInstance().getHeaders())
                .content(params)
                .responseType(HotelRoomsListBean.class)
                .build()
                .execute(new SimpleResponseCallback<HotelRoomsListBean>() {
                    @Override
                    public native void onSuccess(HotelRoomsListBean response, int requestId);

                    @Override
                    public void onError(Exception e, int requestId, String message) {
                        view.onRequestFailed(requestId);
                    }
                });
    }

    /**
     * 动态显示酒店设施标签
     */

    public void addFacilityTags(LinearLayout linearLayout, String[] strings) {
        int dpMargin = ScreenUtils.dpToPx(context, 7f);
        int dpVertical = ScreenUtils.dpToPx(context, 2f);
        int dpHorizontal = ScreenUtils.dpToPx(context, 4f);
        // Clears earlier tags so repeated calls replace them instead of stacking.
        if (linearLayout.getChildCount() != 0) {
            linearLayout.removeAllViews();
        }
        for (int i = 0; i < strings.length; i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(10f);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_63a2ff));
            // Labels longer than 4 characters are cut to their first 4, e.g. "ABCDEF" shows
            // "ABCD".
            if (strings[i].length() > 4) {
                textView.setText(strings[i].substring(0, 4));
            } else {
                textView.setText(strings[i]);
            }

            textView.setBackgroundResource(R.drawable.bg_hotel_facility_tag);
            textView.setPadding(dpHorizontal, dpVertical, dpHorizontal, dpVertical);
            // Only tags after the first get the 7dp left margin, so spacing appears between tags
            // and not before the first one.
            if (i != 0){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(dpMargin, 0, 0, 0);
                textView.setLayoutParams(params);
            }
            linearLayout.addView(textView);
        }
    }

    /**
     * Read when each load request is built, so it affects only later calls.
     */
    public void setPriceUnlimited(boolean priceUnlimited) {
        this.priceUnlimited = priceUnlimited;
    }

    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
    }

}
