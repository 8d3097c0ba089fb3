/*
 * Turns hotel prices into display text and copies a room type row, or one price plan under it,
 * into the HotelRoomDetailsBean that the details views read. format is the base of the amount
 * methods: formatPrice parses text into it, and totalOf sums the nightly prices and scales them by
 * the room count held in HotelSearchParams. The two build methods copy fields one by one and
 * convert the room info, facility and policy lists into the details bean's own entry types.
 * roomInfo joins the room's features into one line. Every member is static, and the class holds no
 * state.
 */
package app.hotel.support;

import android.content.Context;
import android.text.TextUtils;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelPriceBean;
import com.android.sgcc.hotel.bean.HotelRoomDetailsBean;
import com.android.sgcc.hotel.bean.HotelRoomTypeBean;
import com.android.sgcc.hotel.bean.HotelStarBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import hotel.common.HotelSearchParams;

/**
 * Prices and room details of the corporate hotel screens: amounts as text, a room's total for the
 * stay, and the room details bean the details popup and the booking screen read.
 */
public class AmountFormatter {

    private AmountFormatter() {
    }

    /** Two decimals with a ".00" ending dropped: 180 -> "180", 180.5 -> "180.50"; "" for null. */
    public static String format(BigDecimal amount) {
        if (amount == null) {
            return "";
        }
        // An amount with more than two decimals is rounded by DecimalFormat's default half-even
        // mode, so 2.125 gives "2.12".
        String text = new DecimalFormat("0.00").format(amount.doubleValue());
        if (text.endsWith(".00")) {
            // Only an exact ".00" ending is cut: 180.5 keeps "180.50", and zero becomes "0".
            text = text.substring(0, text.length() - 3);
        }
        return text;
    }

    /** The amount text behind the currency sign. */
    public static String formatCurrency(String amount) {
        // A null amount gives the bare sign "¥".
        return "¥" + (amount == null ? "" : amount);
    }

    /** A price given as text, formatted as format does; "0" for an empty or non-numeric text. */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            // An empty text gives "0", whereas format gives "" for a null amount.
            return "0";
        }
        try {
            return format(new BigDecimal(price));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** Clears the price filter's star choice: only the first entry (no limit) stays selected. */
    public static void formatAmount(List<HotelStarBean> starList) {
        if (starList == null || starList.isEmpty()) {
            return;
        }
        // The entries are changed in place. With three entries, the first becomes selected and the
        // other two are cleared.
        for (int i = 0; i < starList.size(); i++) {
            starList.get(i).setSelected(i == 0);
        }
    }

    /** The nightly prices summed and multiplied by the searched room count; "" without prices. */
    private static String totalOf(List<HotelPriceBean> priceList) {
        // A null list gives "", but an empty list sums to zero and gives "0".
        if (priceList == null) {
            return "";
        }
        BigDecimal total = BigDecimal.ZERO;
        for (HotelPriceBean priceBean : priceList) {
            // Null entries and null prices add nothing to the total.
            if (priceBean != null && priceBean.price != null) {
                total = total.add(priceBean.price);
            }
        }
        // A room count of 0 or below is treated as 1, so the total is never scaled to zero. For
        // example, nights of 300 and 320.5 with 2 rooms give 620.5 × 2 = 1241, shown as "1241".
        int roomCount = Math.max(1, HotelSearchParams.getInstance().getRoomNum());
        return format(total.multiply(BigDecimal.valueOf(roomCount)));
    }

    public static String getOriginalPrice(HotelRoomTypeBean.ItemBean itemBean) {
        // A null row gives "" rather than a total.
        return itemBean == null ? "" : totalOf(itemBean.priceList);
    }

    public static String getItemOriginalPrice(HotelRoomTypeBean.ItemBean itemBean) {
        // Gives the same result as getOriginalPrice.
        return getOriginalPrice(itemBean);
    }

    public static String getChildOriginalPrice(HotelRoomTypeBean.ItemBean.ListBean listBean) {
        return listBean == null ? "" : totalOf(listBean.priceList);
    }

    public static String getListOriginalPrice(HotelRoomTypeBean.ItemBean.ListBean listBean) {
        // Gives the same result as getChildOriginalPrice.
        return getChildOriginalPrice(listBean);
    }

    /** Area, breakfast, bed, window and persons joined by middle dots, each only when given. */
    private static String roomInfo(Context context, String squaremetre, String breakfast, String bedName,
                                   String isWindow, String personNum) {
        // The separator comes from the app's resources, not from a literal.
        String dot = context.getString(R.string.hotel_middle_dot);
        List<String> parts = new ArrayList<>();
        if (!TextUtils.isEmpty(squaremetre)) {
            parts.add(squaremetre);
        }
        if (!TextUtils.isEmpty(breakfast)) {
            parts.add(breakfast);
        }
        if (!TextUtils.isEmpty(bedName)) {
            parts.add(bedName);
        }
        // Window codes 1, 2 and 3 map to the no-window, has-window and some-window texts. Any
        // other value adds nothing.
        if ("1".equals(isWindow)) {
            parts.add(context.getString(R.string.hotel_no_window));
        } else if ("2".equals(isWindow)) {
            parts.add(context.getString(R.string.hotel_has_window));
        } else if ("3".equals(isWindow)) {
            parts.add(context.getString(R.string.hotel_some_has_window));
        }
        // A person count of "0" is left out, just like an empty one. For example, area 25m², no
        // breakfast, bed King, window "2" and persons "2" join as area, bed, window text and
        // persons, each separated by the dot.
        if (!TextUtils.isEmpty(personNum) && !"0".equals(personNum)) {
            parts.add(personNum + context.getString(R.string.hotel_person));
        }
        return TextUtils.join(dot, parts);
    }

    /** The details of a room type row, for the details popup and the booking screen. */
    public static HotelRoomDetailsBean buildRoomDetailsBean(Context context, HotelRoomTypeBean.ItemBean itemBean,
                                                           String hotelCode) {
        // itemBean must not be null: unlike getOriginalPrice, this method does not check it.
        HotelRoomDetailsBean bean = new HotelRoomDetailsBean();
        bean.hotelCode = hotelCode;
        bean.roomName = itemBean.roomName;
        bean.roomCode = itemBean.roomCode;
        bean.roomType = itemBean.roomType;
        bean.bedName = itemBean.bedName;
        bean.price = itemBean.price;
        bean.tMCPrice = itemBean.tMCPrice;
        bean.priceName = itemBean.priceName;
        bean.showPriceName = itemBean.showPriceName;
        // priceList and imageList are shared with the source row, while the three lists below are
        // rebuilt entry by entry.
        bean.priceList = itemBean.priceList;
        bean.cancelType = itemBean.cancelType;
        bean.cancelTypeText = itemBean.cancelTypeText;
        bean.bookTag = itemBean.bookTag;
        bean.isWindow = itemBean.isWindow;
        bean.personNum = itemBean.getPersonNum();
        bean.setNeedIdNo(itemBean.needIdNo);
        bean.setHourlyInfo(itemBean.getHourlyInfo());
        bean.imageList = itemBean.imageList;
        bean.cancelPolicy = itemBean.cancelPolicy;
        bean.reservePolicyList = itemBean.reservePolicyList;
        bean.roomInfo = roomInfo(context, itemBean.squaremetre, itemBean.breakfast, itemBean.bedName,
                itemBean.isWindow, itemBean.getPersonNum());
        // Each list is created even when the source's list is null, so readers get an empty list,
        // never null.
        bean.roomInfoList = new ArrayList<>();
        if (itemBean.roomInfoList != null) {
            for (HotelRoomTypeBean.ItemBean.RoomInfoListBeanX source : itemBean.roomInfoList) {
                HotelRoomDetailsBean.RoomInfoListBean target = new HotelRoomDetailsBean.RoomInfoListBean();
                target.name = source.name;
                target.value = source.value;
                bean.roomInfoList.add(target);
            }
        }
        bean.facilityList = new ArrayList<>();
        if (itemBean.facilityList != null) {
            for (HotelRoomTypeBean.ItemBean.FacilityListBean source : itemBean.facilityList) {
                HotelRoomDetailsBean.FacilityListBeanX target = new HotelRoomDetailsBean.FacilityListBeanX();
                target.name = source.name;
                target.value = source.value;
                bean.facilityList.add(target);
            }
        }
        bean.policyList = new ArrayList<>();
        if (itemBean.policyList != null) {
            for (HotelRoomTypeBean.ItemBean.PolicyListBean source : itemBean.policyList) {
                HotelRoomDetailsBean.PolicyListBean target = new HotelRoomDetailsBean.PolicyListBean();
                target.name = source.name;
                target.value = source.value;
                bean.policyList.add(target);
            }
        }
        return bean;
    }

    /** The same details for one price plan under a room type. */
    public static HotelRoomDetailsBean buildChildRoomDetailsBean(Context context,
                                                                HotelRoomTypeBean.ItemBean.ListBean listBean,
                                                                String hotelCode) {
        HotelRoomDetailsBean bean = new HotelRoomDetailsBean();
        bean.hotelCode = hotelCode;
        bean.roomName = listBean.roomName;
        bean.roomCode = listBean.roomCode;
        bean.roomType = listBean.roomType;
        bean.bedName = listBean.bedName;
        bean.price = listBean.price;
        bean.tMCPrice = listBean.tMCPrice;
        bean.priceName = listBean.priceName;
        bean.showPriceName = listBean.showPriceName;
        bean.priceList = listBean.priceList;
        bean.cancelType = listBean.cancelType;
        bean.cancelTypeText = listBean.cancelTypeText;
        bean.bookTag = listBean.bookTag;
        // The plan's window and person values are read through getters, and unlike
        // buildRoomDetailsBean no hourly info is set.
        bean.isWindow = listBean.getIsWindow();
        bean.personNum = listBean.getPersonNum();
        bean.setNeedIdNo(listBean.needIdNo);
        bean.imageList = listBean.imageList;
        bean.cancelPolicy = listBean.cancelPolicy;
        bean.reservePolicyList = listBean.reservePolicyList;
        bean.roomInfo = roomInfo(context, listBean.squaremetre, listBean.breakfast, listBean.bedName,
                listBean.getIsWindow(), listBean.getPersonNum());
        bean.roomInfoList = new ArrayList<>();
        if (listBean.roomInfoList != null) {
            for (HotelRoomTypeBean.ItemBean.ListBean.RoomInfoListBean source : listBean.roomInfoList) {
                HotelRoomDetailsBean.RoomInfoListBean target = new HotelRoomDetailsBean.RoomInfoListBean();
                target.name = source.name;
                target.value = source.value;
                bean.roomInfoList.add(target);
            }
        }
        bean.facilityList = new ArrayList<>();
        if (listBean.facilityList != null) {
            for (HotelRoomTypeBean.ItemBean.ListBean.FacilityListBeanX source : listBean.facilityList) {
                HotelRoomDetailsBean.FacilityListBeanX target = new HotelRoomDetailsBean.FacilityListBeanX();
                target.name = source.name;
                target.value = source.value;
                bean.facilityList.add(target);
            }
        }
        // Only each entry's name and value are copied into the details bean's own policy type.
        bean.policyList = new ArrayList<>();
        if (listBean.policyList != null) {
            for (HotelRoomTypeBean.ItemBean.ListBean.PolicyListBean source : listBean.policyList) {
                HotelRoomDetailsBean.PolicyListBean target = new HotelRoomDetailsBean.PolicyListBean();
                target.name = source.name;
                target.value = source.value;
                bean.policyList.add(target);
            }
        }
        return bean;
    }
}
