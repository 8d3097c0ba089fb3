/*
 * Sends the hotel detail screen's network requests and lays out its facility tags. Each request
 * method builds a parameter map from its arguments and the inherited userSession. It turns the map
 * into JSON with the shared Gson and posts it through ClientFactory with headers from
 * RequestHeaders and a fixed id: favourite 4, facilities 1, nearby 3, room types 2. Results go
 * back to the view: facilities through showHotelDetails, the others through onData, and failures
 * through onError3 with the same id. When setPriceUnlimited(true) is called first, the nearby and
 * room-type queries send 0 for both price bounds.
 */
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

import listener.ActivityCallback;
import contract.HotelDetailsContract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HotelDetailModel extends HotelBaseModel {

    /**
     * Receives the outcome of every request. The id passed to onData or onError3 tells the view
     * which request it was.
     */
    private final HotelDetailsContract view;
    /**
     * Log tag. getCanonicalName gives the class name with its package.
     */
    private final String tag = HotelDetailModel.class.getCanonicalName();
    private ActivityCallback callback;
    //为true时价格上下限都传0
    private boolean priceUnlimited;

    public HotelDetailModel(Context context, HotelDetailsContract view) {
        super(context, view);
        this.view = view;
    }

    /**
     * Saves or removes a favourite: isCollect true sends type "1" and false sends "0". When
     * checkResult(response, true) returns true, the response is reported through onError3;
     * otherwise it goes to onData.
     */
    public void collectHotel(String code, String cityId, boolean isCollect) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("hotelCode", code);
        map.put("type", isCollect ? "1" : "0");
        String params = NetworkExtendKt.getGson().toJson(map);

        // All four requests here use the same createWithLimits(60, 60, 1) arguments. Id 4 marks
        // this request in the view callbacks.
        ClientFactory.getInstance().createWithLimits(60, 60, 1)
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setClazz(BaseBean.class)
                .setId(4)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelData/saveHotelStore"))
                .setContent(params)
                .asBuilder().request(new SimpleResponseCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean response, int requestId) {
                        LogUtils2.logLongError(tag, "酒店详情页 收藏酒店 返回数据：" + response);
                        if (checkResult(response, true)) {
                            view.onError3(requestId);
                        } else {
                            view.onData(response, requestId);
                        }
                    }

                    @Override
                    public void onError(Exception e, int requestId, String message) {
                        // The view gets only the id. The exception and message go no further than
                        // this callback.
                        view.onError3(requestId);
                        LogUtils2.logLongError(tag, "酒店详情页 收藏酒店 返回错误");
                    }
                });

    }

    /**
     * Fetches the facilities of one hotel in the session's city. Success calls showHotelDetails
     * rather than onData, so id 1 reaches the view only on failure.
     */
    public void loadFoundation(String code) {
        //查询酒店基础设施
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", userSession.getCityCode());
        map.put("hotelCode", code);

        String params = NetworkExtendKt.getGson().toJson(map);
        ClientFactory.getInstance().createWithLimits(60, 60, 1)
                .setId(1)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelData/getHotelFoundation"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(params).setClazz(HotelDetailsBean.class).asBuilder()
                .request(new SimpleResponseCallback<HotelDetailsBean>() {
                    @Override
                    public void onSuccess(HotelDetailsBean response, int requestId) {
                        view.showHotelDetails(response);
                    }

                    @Override
                    public void onError(Exception e, int requestId, String message) {
                        view.onError3(requestId);
                    }
                });
    }

    /**
     * Queries the hotels near the given one. The price bounds come from the session unless
     * priceUnlimited is set, and the dates depend on productType.
     */
    public void loadNearbyHotels(String code) {
        //查询附近酒店接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityCode", userSession.getCityCode());
        map.put("hotelCode", code);
        if (priceUnlimited) {
            map.put("minPrice", "0");
            map.put("maxPrice", "0");
        } else {
            map.put("minPrice", AmountFormatter.format(userSession.getMinPrice()));
            BigDecimal maxPrice = userSession.getMaxPrice();
            String maxPriceString = AmountFormatter.format(maxPrice);
            // A formatted maximum of exactly "1200" is sent as "0", the same value used for
            // unlimited prices. Example: if the session maximum formats to "1200" it becomes "0",
            // while "1000" stays as it is.
            if (Objects.equals(maxPriceString, "1200")) {
                maxPriceString = "0";
            }
            map.put("maxPrice", maxPriceString);
        }
        // applicationNum is added only when a travel order exists; otherwise the key is absent
        // from the JSON.
        if (userSession.getTravelOrder() != null) {
            map.put("applicationNum", userSession.getTravelOrder().applicationNum);
        }
        int productType = userSession.getProductType();

        // A productType other than 0 sends the check-in date as both check-in and check-out. Type
        // 0 sends the session's own check-out date.
        if (productType != 0) {
            map.put("checkInDate", userSession.getCheckInDate());
            map.put("checkOutDate", userSession.getCheckInDate());
        } else {
            map.put("checkInDate", userSession.getCheckInDate());
            map.put("checkOutDate", userSession.getCheckOutDate());
        }

        // Sent here as a string, while loadRoomTypes puts the int itself into its map.
        map.put("productType", String.valueOf(productType));

        String params = NetworkExtendKt.getGson().toJson(map);
        ClientFactory.getInstance().createWithLimits(60, 60, 1)
                .setId(3)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelData/queryNearbyHotelList"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(params).setClazz(HotelNearListBean.class).asBuilder()
                .request(new SimpleResponseCallback<HotelNearListBean>() {
                    @Override
                    public void onSuccess(HotelNearListBean response, int requestId) {
                        view.onData(response, requestId);
                    }

                    @Override
                    public void onError(Exception e, int requestId, String message) {
                        view.onError3(requestId);
                    }
                });

    }

    /**
     * Lists the room types of one hotel. A non-empty patternId replaces the session city code, and
     * brandIds is sent under the key "quick".
     */
    public void loadRoomTypes(String code, String patternId, ArrayList<String> brandIds) {
        int productType = userSession.getProductType();
        Map<String, Object> map = new HashMap<>();
        map.put("hotelCode", code);
        if (productType != 0) {
            map.put("checkInDate", userSession.getCheckInDate());
            map.put("checkOutDate", userSession.getCheckInDate());
        } else {
            map.put("checkInDate", userSession.getCheckInDate());
            map.put("checkOutDate", userSession.getCheckOutDate());
        }
        map.put("quick", brandIds);

        // Without priceUnlimited, the lower bound is the larger of the session minimum and the
        // travel-standard minimum, compared by their int parts.
        if (!priceUnlimited) {
            //判断是否有差标
            HotelTravelOrderDetailsBean.DataBean entity = userSession.getTravelOrder();
            BigDecimal minPriceType = userSession.getMinPrice();
            //差标最小
            BigDecimal minStanPrice = userSession.getMinStandardPrice();

            // Example: a session minimum of 150.5 and a standard minimum of 200 compare as 200 >
            // 150, so the standard minimum is sent. When the int parts are equal, the session
            // value is sent.
            if (minStanPrice.intValue() > minPriceType.intValue()) {
                map.put("minPrice", AmountFormatter.format(minStanPrice));
            } else {
                map.put("minPrice", AmountFormatter.format(minPriceType));
            }

            //差标最大
            BigDecimal maxPriceType = userSession.getMaxPrice();
            BigDecimal maxStanPrice = userSession.getMaxStandardPrice();

            // Stays "0" when there is no travel order.
            String maxPrice = "0";
            if (entity != null) {
                //是否是可超预订 true是可超
                if (entity.isWeakControl()) {
                    // Weak control: a positive standard maximum is sent as its int part, and zero
                    // or below leaves "0".
                    if (maxStanPrice.intValue() > 0) {
                        maxPrice = String.valueOf(maxStanPrice.intValue());
                    }
                } else {
                    // Strict control: uses the standard maximum if it is positive, else the
                    // session maximum, both cut to int. Example: standard 0 and session 800.9 give
                    // "800"; standard 450.7 gives "450".
                    maxPrice = maxStanPrice.intValue() <= 0 ? String.valueOf(maxPriceType.intValue()) : String.valueOf(maxStanPrice.intValue());
                }
            }
            map.put("maxPrice", maxPrice);
        } else {
            map.put("minPrice", "0");
            map.put("maxPrice", "0");
        }

        map.put("roomCount", String.valueOf(userSession.getRoomCount()));
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // session city code.
        if (TextUtils.isEmpty(patternId)) {
            map.put("cityCode", userSession.getCityCode());
        } else {
            map.put("cityCode", patternId);
        }
        // Unlike loadNearbyHotels, applicationNum is always put here, and it is read straight from
        // the session.
        map.put("applicationNum", userSession.getApplicationNum());
        map.put("productType", productType);

        String params = NetworkExtendKt.getGson().toJson(map);
        ClientFactory.getInstance().createWithLimits(60, 60, 1)
                .setId(2)
                .setUrl(EnvironmentConfig.hotelUrl("api/hotelData/queryRoomTypeList"))
                .setHeader(RequestHeaders.getInstance().getHeaders())
                .setContent(params)
                .setClazz(HotelRoomsListBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelRoomsListBean>() {
                    @Override
                    public void onSuccess(HotelRoomsListBean response, int requestId) {
                        view.onData(response, requestId);
                    }

                    @Override
                    public void onError(Exception e, int requestId, String message) {
                        view.onError3(requestId);
                    }
                });
    }

    /**
     * 动态显示酒店设施标签
     */

    public void addFacilityTags(LinearLayout linearLayout, String[] strings) {
        // Rebuilds the tag row: converts the dp sizes to pixels, removes the old children, then
        // adds one TextView for each string, in order.
        int dpMargin = ScreenUtils.dpToPx(context, 7f);
        int dpVertical = ScreenUtils.dpToPx(context, 2f);
        int dpHorizontal = ScreenUtils.dpToPx(context, 4f);
        // Clearing first stops repeated calls from stacking duplicate tags.
        if (linearLayout.getChildCount() != 0) {
            linearLayout.removeAllViews();
        }
        for (int i = 0; i < strings.length; i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(10f);
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_63a2ff));
            // A label longer than four characters is cut to its first four. Example: a
            // six-character name shows only its first four characters.
            if (strings[i].length() > 4) {
                textView.setText(strings[i].substring(0, 4));
            } else {
                textView.setText(strings[i]);
            }

            textView.setBackgroundResource(R.drawable.bg_hotel_facility_tag);
            textView.setPadding(dpHorizontal, dpVertical, dpHorizontal, dpVertical);
            // Only tags after the first get a left margin, so space appears between tags but not
            // before the first one. The first tag keeps the default layout params.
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
     * Affects only maps built after this call, because the nearby and room-type queries read the
     * flag while building them.
     */
    public void setPriceUnlimited(boolean priceUnlimited) {
        this.priceUnlimited = priceUnlimited;
    }

    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
    }

}
