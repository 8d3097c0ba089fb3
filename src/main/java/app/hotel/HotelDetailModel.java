/*
 * Builds the network requests behind the hotel detail screen and lays out its facility tags. Each
 * request reads its filters from the inherited store, serializes them to JSON with Gson, posts
 * them through a standard client with the shared headers, and hands the decoded bean to the
 * DetailView given to the constructor. Good replies go to view.onData and failures to
 * view.onError3. A basic-data reply whose status code is not 200 goes to view.onStatusError
 * instead. The three requests do not depend on each other and can be made in any order, while
 * addFacilityTags only builds views and touches neither the network nor the store.
 */
package app.hotel;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelDetailsBean;
import com.evtevia.tmc.hotel.bean.HotelNearListBean;
import com.evtevia.tmc.hotel.bean.HotelRoomsListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adapter.ClientFactory;
import network.HeaderProvider;
import callback.SimpleResponseCallback;
import hotel.ApiUrls;
import hotel.room.HotelRoomUtils;
import ui.DetailView;
import app.util.LogUtils2;
import app.util.ScreenUtils;

/**
 * 酒店详情页-model
 */
public class HotelDetailModel extends BaseModel2 {
    /**
     * Log tag taken from the class name, used only by the error and trace logs of these requests.
     */
    private final String tag = HotelDetailModel.class.getSimpleName();

    /**
     * Typed as DetailView so the callbacks can reach onStatusError as well as onData and onError3.
     */
    private final DetailView view;

    public HotelDetailModel(Context context, DetailView myView) {
        super(context, myView);
        this.view = myView;
    }

    /**
     * 基础数据
     *
     * @param hotelCode 酒店code
     */
    public void loadHotelFoundation(String hotelCode) {
        // Only the city and hotel code are sent, so dates and price filters in the store do not
        // change the basic data.
        Map params = new HashMap();
        params.put("cityCode", store.getCityCode());
        params.put("hotelCode", hotelCode);
        String body = new Gson().toJson(params);
        ClientFactory.getInstance().createStandardClientB().setId(1)
                .setUrl(ApiUrls.getUrl("api/hotelData/getHotelFoundation"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(body)
                .setClazz(HotelDetailsBean.class).asBuilder()
                .request(new SimpleResponseCallback<HotelDetailsBean>() {
            @Override
            public void onError(Exception e, int requestType, String msg) {
                LogUtils2.logLongError(tag, "酒店详情页 基础数据 返回错误，原因是：：："
                        + msg + ", e = " + e);
                view.onError3(requestType);
            }

            @Override
            public void onSuccess(HotelDetailsBean bean, int requestType) {
                // The status code is checked directly instead of through isError, so any non-200
                // reply is handed with its bean to onStatusError rather than onError3.
                if (bean.getStatusCode() == 200) {
                    view.onData(bean, requestType);
                } else {
                    view.onStatusError(bean);
                }
            }
        });

    }

    /**
     * 获取房型列表数据
     */
    public void queryRoomTypes(String hotelCode, ArrayList<String> quickTags) {
        Map map = new HashMap();
        map.put("hotelCode", hotelCode);
        map.put("checkInDate", store.getStartTime());
        map.put("checkOutDate", store.getEndTime());
        // Prices are formatted by HotelRoomUtils before sending, and the quick tags list is
        // serialized as a JSON array.
        String price = HotelRoomUtils.formatPrice(store.getMinPrice());
        map.put("minPrice", price);
        map.put("quick", quickTags);
        String maxPrice = HotelRoomUtils.formatPrice(store.getMaxPrice());
        // A maximum of 1000 or more is sent as "0" instead of its value. For example, 800 is sent
        // formatted, while 1000 or 1500 both become "0". The test is numeric on the BigDecimal,
        // unlike the nearby-hotel request.
        if (store.getMaxPrice().compareTo(BigDecimal.valueOf(1000)) >= 0) {
            maxPrice = "0";
        }
        map.put("maxPrice", maxPrice);
        // The room count is sent as a string, like the formatted prices.
        map.put("roomCount", String.valueOf(store.getRoomCount()));
        map.put("cityCode", store.getCityCode());
        String body = new Gson().toJson(map);
        ClientFactory.getInstance().createStandardClientB().setId(2)
                .setUrl(ApiUrls.getUrl("api/hotelData/queryRoomTypeList"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(body)
                .setClazz(HotelRoomsListBean.class).asBuilder()
                .request(new SimpleResponseCallback<HotelRoomsListBean>() {
            @Override
            public void onSuccess(HotelRoomsListBean bean, int requestType) {
                // An error bean is routed to onError3 with no logging, and a transport failure
                // below takes the same path.
                if (isError(bean, false)) {
                    view.onError3(requestType);
                } else {
                    view.onData(bean, requestType);
                }
            }

            @Override
            public void onError(Exception e, int requestType, String msg) {
                view.onError3(requestType);
            }
        });

    }

    /**
     * 附近酒店列表
     *
     * @param hotelCode 酒店code
     */
    public void queryNearbyHotels(String hotelCode) {
        HashMap map = new HashMap();
        map.put("cityCode", store.getCityCode());
        map.put("hotelCode", hotelCode);
        String price = HotelRoomUtils.formatPrice(store.getMinPrice());
        map.put("minPrice", price);
        String maxPrice = HotelRoomUtils.formatPrice(store.getMaxPrice());
        // Here the substitution depends on the formatted text: "0" is sent only when formatPrice
        // yields exactly "1000". Any other text, including that of values above 1000, is sent as
        // formatted.
        map.put("maxPrice", maxPrice.equals("1000") ? "0" : HotelRoomUtils.formatPrice(store.getMaxPrice()));
        map.put("checkInDate", store.getStartTime());
        map.put("checkOutDate", store.getEndTime());

        String body = new Gson().toJson(map);
        ClientFactory.getInstance().createStandardClientB().setHeader(HeaderProvider.getInstance().getHeaders())
                .setClazz(HotelNearListBean.class).setId(3)
                .setUrl(ApiUrls.getUrl("api/hotelData/queryNearbyHotelList")).setContent(body).asBuilder()
                .request(new SimpleResponseCallback<HotelNearListBean>() {
            @Override
            public void onError(Exception e, int requestType, String msg) {
                view.onError3(requestType);
                LogUtils2.logLongError(tag, "酒店详情页 附近酒店列表 返回错误");
            }

            @Override
            public void onSuccess(HotelNearListBean bean, int requestType) {
                // The whole bean is logged through the error-level logger on every reply, before
                // it is checked.
                LogUtils2.logLongError(tag, "酒店详情页 附近酒店列表 返回数据：" + bean);
                if (isError(bean, false)) {
                    view.onError3(requestType);
                } else {
                    view.onData(bean, requestType);
                }
            }
        });

    }

    /**
     * 添加设施标签
     */
    public void addFacilityTags(LinearLayout ll_facility, String[] strings) {
        // Clearing first lets the method run again on the same layout without stacking old tags
        // beside new ones.
        if (ll_facility.getChildCount() != 0) {
            ll_facility.removeAllViews();
        }
        for (int i = 0; i < strings.length; i++) {
            TextView iv_tag = new TextView(context);
            //设置标签的属性,字号和颜色
            iv_tag.setTextSize(10);
            iv_tag.setTextColor(ContextCompat.getColor(context, R.color.color_63a2ff));
            // Labels longer than four characters are cut to their first four, so "ABCDEF" shows as
            // "ABCD", and shorter labels are shown whole.
            if (strings[i].length() > 4) {
                iv_tag.setText(strings[i].substring(0, 4));
            } else {
                iv_tag.setText(strings[i]);
            }
            //标签背景色
            iv_tag.setBackgroundResource(R.drawable.hotel_private_bg_facility_tag);
            //设置padding
            iv_tag.setPadding(
                    ScreenUtils.dpToPx(context, 4), ScreenUtils.dpToPx(context, 2),
                    ScreenUtils.dpToPx(context, 4), ScreenUtils.dpToPx(context, 2)
            );
            //设置标签之间的margin
            if (i != 0) {
                // Only tags after the first get explicit params with a 7dp left margin. The first
                // tag sits flush with the layout's start, and each later tag is spaced from the
                // one before.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(ScreenUtils.dpToPx(context, 7), 0, 0, 0);
                iv_tag.setLayoutParams(layoutParams);
            }
            ll_facility.addView(iv_tag);
        }
    }

}
