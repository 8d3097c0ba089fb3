/*
 * Helpers for the hotel room screens: price formatting and totals, star-filter selection state,
 * and conversion of room-list beans into PrivateHotelRoomDetailsBean. The to*Details methods copy
 * scalar fields and list references, then fill the derived parts through the matching
 * buildRoomInfo and convert helpers. There is one set of helpers for ListBeanX and a parallel set
 * for its nested ListBean. Price totals read the room count from the HotelSearchParams singleton,
 * so they reflect whatever search state is current. The DecimalFormat fields are shared static
 * instances, and the two methods that use them are synchronized.
 */
package hotel.room;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelPriceBean;
import com.evtevia.tmc.hotel.bean.HotelRoomsListBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.evtevia.tmc.hotel.bean.PrivateHotelRoomDetailsBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import search.SearchState;
import hotel.HotelDataStore;
import hotel.HotelSearchParams;

public class HotelRoomUtils {
    
    /**
     * Groups every three digits and keeps two decimals, so 1234.5 formats as "1,234.50".
     * DecimalFormat is not thread-safe, which is why the methods here that use it are
     * synchronized.
     */
    public static final DecimalFormat PRICE_FORMAT = new DecimalFormat(",##0.00");
    /**
     * Grouped whole number: 1234.0 formats as "1,234". Fractional input is rounded with
     * DecimalFormat's default half-even mode.
     */
    public static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("#,##0");

    /**
     * Null gives an empty string. The value is rendered with exactly two decimals and a trailing
     * ".00" is dropped, so 120 gives "120" while 120.5 gives "120.50". Unlike PRICE_FORMAT, no
     * grouping separators are added.
     */
    public static String formatPrice(BigDecimal price) {
        if (price == null) {
            return "";
        }
        String strPrice = new DecimalFormat("0.00").format(price.doubleValue());
        if (strPrice.endsWith(".00")) {
            strPrice = strPrice.substring(0, strPrice.length() - 3);
        }
        return strPrice;
    }

    /**
     * Returns at the first selected star; a null or empty list counts as nothing selected.
     */
    public static boolean hasSelectedStar(List<HotelStarBean> starList) {
        if (starList != null) {
            for (HotelStarBean starBean : starList) {
                if (starBean.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears every flag in place; a null list is a no-op.
     */
    public static void clearStarSelection(List<HotelStarBean> starList) {
        if (starList == null) {
            return;
        }
        for (HotelStarBean star : starList) {
            star.setSelected(false);
        }
    }

    /**
     * Builds a new detail bean for each source facility, carrying its name and value and keeping
     * the source order.
     */
    public static List<PrivateHotelRoomDetailsBean.FacilityListBeanX> convertRoomFacilities(
            HotelRoomsListBean.DataBean.ListBeanX roomListBean) {
        List<PrivateHotelRoomDetailsBean.FacilityListBeanX> facilityList = new ArrayList<>();
        List<HotelRoomsListBean.DataBean.ListBeanX.FacilityListBean> sourceFacilities = roomListBean.facilityList;
        for (int k = 0; k < sourceFacilities.size(); k++) {
            PrivateHotelRoomDetailsBean.FacilityListBeanX facilityListBeanX = new PrivateHotelRoomDetailsBean.FacilityListBeanX();
            facilityListBeanX.name = sourceFacilities.get(k).name;
            facilityListBeanX.value = sourceFacilities.get(k).value;
            facilityList.add(facilityListBeanX);
        }
        return facilityList;
    }

    /**
     * Full conversion of a room-list entry for the detail screen. imageList, priceList and
     * reservePolicyList are assigned by reference, so the detail bean shares those lists with the
     * source. roomInfo, roomInfoList, facilityList and policyList are built fresh.
     */
    public static PrivateHotelRoomDetailsBean toRoomDetails(Context context,
            HotelRoomsListBean.DataBean.ListBeanX roomListBean, String hotelCode) {
        PrivateHotelRoomDetailsBean roomDetailsBean = new PrivateHotelRoomDetailsBean();
        roomDetailsBean.hotelCode = hotelCode;
        roomDetailsBean.roomName = roomListBean.roomName;
        roomDetailsBean.roomCode = roomListBean.roomCode;
        roomDetailsBean.price = roomListBean.price;
        roomDetailsBean.bedName = roomListBean.bedName;
        roomDetailsBean.roomType = roomListBean.roomType;
        roomDetailsBean.cancelType = roomListBean.cancelType;
        roomDetailsBean.cancelTypeText = roomListBean.cancelTypeText;
        roomDetailsBean.roomInfo = buildRoomInfo(roomListBean, context);
        roomDetailsBean.imageList = roomListBean.imageList;
        roomDetailsBean.roomInfoList = convertRoomInfoList(roomListBean);
        roomDetailsBean.facilityList = convertRoomFacilities(roomListBean);
        roomDetailsBean.policyList = convertRoomPolicies(roomListBean);
        roomDetailsBean.priceList = roomListBean.priceList;
        roomDetailsBean.personNum = roomListBean.personNum;
        roomDetailsBean.cancelPolicy = roomListBean.cancelPolicy;
        roomDetailsBean.reservePolicyList = roomListBean.reservePolicyList;
        roomDetailsBean.needIdNo = roomListBean.needIdNo;
        roomDetailsBean.tMCPrice = roomListBean.tMCPrice;
        roomDetailsBean.priceName = roomListBean.priceName;
        roomDetailsBean.showPriceName = roomListBean.showPriceName;
        roomDetailsBean.averagePrice = roomListBean.averagePrice;
        roomDetailsBean.isWindow = roomListBean.isWindow;
        return roomDetailsBean;
    }

    /**
     * Sums every nightly price in listBean.priceList, then multiplies by the current room count.
     * Nights of 300 and 320 with 2 rooms give 1240, shown as "1240". The bean's own price field is
     * not used.
     */
    public static String calculateBeanPrice(HotelRoomsListBean.DataBean.ListBeanX.ListBean listBean) {
        BigDecimal totalPrice = BigDecimal.valueOf(0);
        for (HotelPriceBean priceBean : listBean.priceList) {
            totalPrice = totalPrice.add(new BigDecimal(priceBean.price));
        }
        totalPrice = totalPrice.multiply(BigDecimal.valueOf(HotelSearchParams.getInstance().getRoomCount()));
        return formatPrice(totalPrice);
    }

    /**
     * Computes the same total as calculateBeanPrice for the outer room entry, but a null entry or
     * null price list yields an empty string. For example, 199.5 and 200 for one room give 399.5,
     * formatted as "399.50".
     */
    public static String calculateRoomPrice(HotelRoomsListBean.DataBean.ListBeanX listBeanX) {
        if (listBeanX == null || listBeanX.priceList == null) {
            return "";
        }
        BigDecimal totalPrice = BigDecimal.valueOf(0);
        for (HotelPriceBean priceBean : listBeanX.priceList) {
            totalPrice = totalPrice.add(new BigDecimal(priceBean.price));
        }
        totalPrice = totalPrice.multiply(BigDecimal.valueOf(HotelSearchParams.getInstance().getRoomCount()));
        return formatPrice(totalPrice);
    }

    /**
     * A lighter copy than toRoomDetails. cancelPolicy, reservePolicyList, tMCPrice, priceName,
     * showPriceName, averagePrice and isWindow are not copied, so they keep whatever
     * PrivateHotelRoomDetailsBean initializes them to.
     */
    public static PrivateHotelRoomDetailsBean toSimpleRoomDetails(Context context,
            HotelRoomsListBean.DataBean.ListBeanX listBeanX, String str) {
        PrivateHotelRoomDetailsBean roomDetailsBean = new PrivateHotelRoomDetailsBean();
        roomDetailsBean.hotelCode = str;
        roomDetailsBean.roomName = listBeanX.roomName;
        roomDetailsBean.roomCode = listBeanX.roomCode;
        roomDetailsBean.price = listBeanX.price;
        roomDetailsBean.bedName = listBeanX.bedName;
        roomDetailsBean.roomType = listBeanX.roomType;
        roomDetailsBean.cancelType = listBeanX.cancelType;
        roomDetailsBean.cancelTypeText = listBeanX.cancelTypeText;
        roomDetailsBean.roomInfo = buildRoomInfo(listBeanX, context);
        roomDetailsBean.imageList = listBeanX.imageList;
        roomDetailsBean.roomInfoList = convertRoomInfoList(listBeanX);
        roomDetailsBean.facilityList = convertRoomFacilities(listBeanX);
        roomDetailsBean.policyList = convertRoomPolicies(listBeanX);
        roomDetailsBean.priceList = listBeanX.priceList;
        roomDetailsBean.personNum = listBeanX.personNum;
        roomDetailsBean.needIdNo = listBeanX.needIdNo;
        return roomDetailsBean;
    }

    /**
     * A null policy list yields an empty list, never null; otherwise there is one name/value bean
     * per policy, in order.
     */
    public static List<PrivateHotelRoomDetailsBean.PolicyListBean> convertRoomPolicies(
            HotelRoomsListBean.DataBean.ListBeanX listBeanX) {
        List<PrivateHotelRoomDetailsBean.PolicyListBean> policyList = new ArrayList<>();
        List<HotelRoomsListBean.DataBean.ListBeanX.PolicyListBean> policies = listBeanX.policyList;
        if (policies != null) {
            for (int i = 0; i < policies.size(); i++) {
                PrivateHotelRoomDetailsBean.PolicyListBean policyListBean = new PrivateHotelRoomDetailsBean.PolicyListBean();
                HotelRoomsListBean.DataBean.ListBeanX.PolicyListBean sourcePolicy = policies.get(i);
                policyListBean.name = sourcePolicy.name;
                policyListBean.value = sourcePolicy.value;
                policyList.add(policyListBean);
            }
        }
        return policyList;
    }

    /**
     * Joins area, breakfast and bed name, each followed by the separator string, then adds a
     * window label for code "1" (no window), "2" (has window) or "3" (some rooms have windows);
     * any other code adds nothing. For example, area "25", no breakfast, bed "B", code "2" and
     * personNum "2" give area, bed, window label, separator, then 2 and the person label.
     */
    public static String buildRoomInfo(HotelRoomsListBean.DataBean.ListBeanX roomListBean, Context context) {
        StringBuilder roomInfoBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(roomListBean.squaremetre)) {
            roomInfoBuilder.append(roomListBean.squaremetre);
            roomInfoBuilder.append(context.getString(R.string.private_hotel_middle_dot));
        }
        if (!TextUtils.isEmpty(roomListBean.breakfast)) {
            roomInfoBuilder.append(roomListBean.breakfast);
            roomInfoBuilder.append(context.getString(R.string.private_hotel_middle_dot));
        }
        if (!TextUtils.isEmpty(roomListBean.bedName)) {
            roomInfoBuilder.append(roomListBean.bedName);
            roomInfoBuilder.append(context.getString(R.string.private_hotel_middle_dot));
        }

        if (roomListBean.isWindow.equals("1")) {
            roomInfoBuilder.append(context.getString(R.string.private_hotel_no_window));
        } else if (roomListBean.isWindow.equals("2")) {
            roomInfoBuilder.append(context.getString(R.string.private_hotel_has_window));
        } else if (roomListBean.isWindow.equals("3")) {
            roomInfoBuilder.append(context.getString(R.string.private_hotel_some_has_window));
        }

        // A person count other than "0" goes after a separator, which is added only when the text
        // does not already end with one, so separators are never doubled.
        if (!roomListBean.personNum.equals("0")) {
            if (!roomInfoBuilder.toString().endsWith(context.getString(R.string.private_hotel_middle_dot))) {
                roomInfoBuilder.append(context.getString(R.string.private_hotel_middle_dot));
            }
            roomInfoBuilder.append(roomListBean.personNum);
            roomInfoBuilder.append(context.getString(R.string.private_hotel_person));
        }

        // Whenever the person label was appended, the text ends with it and its last character is
        // dropped. If personNum is "0" and no window code matched, the result keeps its trailing
        // separator.
        if (roomInfoBuilder.toString().endsWith(context.getString(R.string.private_hotel_person))) {
            return roomInfoBuilder.toString().substring(0, roomInfoBuilder.length() - 1);
        }
        return roomInfoBuilder.toString();
    }

    /**
     * A null source list gives an empty list; otherwise there is one name/value bean per entry, in
     * order.
     */
    public static List<PrivateHotelRoomDetailsBean.RoomInfoListBean> convertRoomInfoList(
            HotelRoomsListBean.DataBean.ListBeanX listBeanX) {
        List<PrivateHotelRoomDetailsBean.RoomInfoListBean> roomInfoList = new ArrayList<>();
        List<HotelRoomsListBean.DataBean.ListBeanX.RoomInfoListBeanX> roomInfoListBeanXList = listBeanX.roomInfoList;
        if (roomInfoListBeanXList == null) {
            return roomInfoList;
        }
        for (int j = 0; j < roomInfoListBeanXList.size(); j++) {
            PrivateHotelRoomDetailsBean.RoomInfoListBean roomInfoListBean = new PrivateHotelRoomDetailsBean.RoomInfoListBean();
            HotelRoomsListBean.DataBean.ListBeanX.RoomInfoListBeanX sourceInfo = roomInfoListBeanXList.get(j);
            roomInfoListBean.name = sourceInfo.name;
            roomInfoListBean.value = sourceInfo.value;
            roomInfoList.add(roomInfoListBean);
        }
        return roomInfoList;
    }

    /**
     * Counterpart of convertRoomFacilities for the nested ListBean; a null facility list gives an
     * empty list.
     */
    public static List<PrivateHotelRoomDetailsBean.FacilityListBeanX> convertFacilities(
            HotelRoomsListBean.DataBean.ListBeanX.ListBean listBean) {
        List<PrivateHotelRoomDetailsBean.FacilityListBeanX> facilityList = new ArrayList<>();
        List<HotelRoomsListBean.DataBean.ListBeanX.ListBean.FacilityListBeanX> sourceFacilities = listBean.facilityList;
        if (sourceFacilities == null) {
            return facilityList;
        }
        for (int k = 0; k < sourceFacilities.size(); k++) {
            PrivateHotelRoomDetailsBean.FacilityListBeanX facilityListBeanX = new PrivateHotelRoomDetailsBean.FacilityListBeanX();
            HotelRoomsListBean.DataBean.ListBeanX.ListBean.FacilityListBeanX sourceFacility = sourceFacilities.get(k);
            facilityListBeanX.name = sourceFacility.name;
            facilityListBeanX.value = sourceFacility.value;
            facilityList.add(facilityListBeanX);
        }
        return facilityList;
    }

    /**
     * Counterpart of toRoomDetails for a nested ListBean, using the Bean-specific helpers.
     * cancelTypeText is not copied here, and lists are shared by reference as in toRoomDetails.
     */
    public static PrivateHotelRoomDetailsBean toRoomDetailsFromBean(Context context, HotelRoomsListBean.DataBean.ListBeanX.ListBean listBean, String str) {
        PrivateHotelRoomDetailsBean roomDetailsBean = new PrivateHotelRoomDetailsBean();
        roomDetailsBean.hotelCode = str;
        roomDetailsBean.roomName = listBean.roomName;
        roomDetailsBean.roomCode = listBean.roomCode;
        roomDetailsBean.price = listBean.price;
        roomDetailsBean.bedName = listBean.bedName;
        roomDetailsBean.roomType = listBean.roomType;
        roomDetailsBean.cancelType = listBean.cancelType;
        roomDetailsBean.roomInfo = buildBeanRoomInfo(context, listBean);
        roomDetailsBean.imageList = listBean.imageList;
        roomDetailsBean.roomInfoList = convertBeanRoomInfoList(listBean);
        roomDetailsBean.facilityList = convertFacilities(listBean);
        roomDetailsBean.policyList = convertBeanPolicies(listBean);
        roomDetailsBean.priceList = listBean.priceList;
        roomDetailsBean.personNum = listBean.personNum;
        roomDetailsBean.cancelPolicy = listBean.cancelPolicy;
        roomDetailsBean.reservePolicyList = listBean.reservePolicyList;
        roomDetailsBean.needIdNo = listBean.needIdNo;
        roomDetailsBean.tMCPrice = listBean.tMCPrice;
        roomDetailsBean.priceName = listBean.priceName;
        roomDetailsBean.showPriceName = listBean.showPriceName;
        roomDetailsBean.averagePrice = listBean.averagePrice;
        roomDetailsBean.isWindow = listBean.isWindow;
        return roomDetailsBean;
    }

    /**
     * A null policy list gives an empty list.
     */
    public static List<PrivateHotelRoomDetailsBean.PolicyListBean> convertBeanPolicies(
            HotelRoomsListBean.DataBean.ListBeanX.ListBean listBean) {
        List<PrivateHotelRoomDetailsBean.PolicyListBean> policyList = new ArrayList<>();
        List<HotelRoomsListBean.DataBean.ListBeanX.ListBean.PolicyListBean> policies = listBean.policyList;
        if (policies != null) {
            for (int i = 0; i < policies.size(); i++) {
                PrivateHotelRoomDetailsBean.PolicyListBean policyListBean = new PrivateHotelRoomDetailsBean.PolicyListBean();
                HotelRoomsListBean.DataBean.ListBeanX.ListBean.PolicyListBean sourcePolicy = policies.get(i);
                policyListBean.name = sourcePolicy.name;
                policyListBean.value = sourcePolicy.value;
                policyList.add(policyListBean);
            }
        }
        return policyList;
    }

    /**
     * Applies the same text rules as buildRoomInfo to a nested ListBean, choosing the window label
     * with a string switch; codes with no matching case append nothing.
     */
    public static String buildBeanRoomInfo(Context context,
            HotelRoomsListBean.DataBean.ListBeanX.ListBean listBean) {
        StringBuilder roomInfoBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(listBean.squaremetre)) {
            roomInfoBuilder.append(listBean.squaremetre);
            roomInfoBuilder.append(context.getString(R.string.private_hotel_middle_dot));
        }
        if (!TextUtils.isEmpty(listBean.breakfast)) {
            roomInfoBuilder.append(listBean.breakfast);
            roomInfoBuilder.append(context.getString(R.string.private_hotel_middle_dot));
        }
        if (!TextUtils.isEmpty(listBean.bedName)) {
            roomInfoBuilder.append(listBean.bedName);
            roomInfoBuilder.append(context.getString(R.string.private_hotel_middle_dot));
        }
        switch (listBean.isWindow) {
            case "1":
                roomInfoBuilder.append(context.getString(R.string.private_hotel_no_window));
                break;
            case "2":
                roomInfoBuilder.append(context.getString(R.string.private_hotel_has_window));
                break;
            case "3":
                roomInfoBuilder.append(context.getString(R.string.private_hotel_some_has_window));
                break;
        }
        if (!listBean.personNum.equals("0")) {
            if (!roomInfoBuilder.toString().endsWith(context.getString(R.string.private_hotel_middle_dot))) {
                roomInfoBuilder.append(context.getString(R.string.private_hotel_middle_dot));
            }
            roomInfoBuilder.append(listBean.personNum);
            roomInfoBuilder.append(context.getString(R.string.private_hotel_person));
        }
        // Returns the text unchanged unless it ends with the person label, in which case the last
        // character is removed, as in buildRoomInfo.
        if (!roomInfoBuilder.toString().endsWith(context.getString(R.string.private_hotel_person))) {
            return roomInfoBuilder.toString();
        } else {
            return roomInfoBuilder.substring(0, roomInfoBuilder.length() - 1);
        }
    }

    /**
     * A null source list gives an empty list; entries are copied by name and value in order.
     */
    public static List<PrivateHotelRoomDetailsBean.RoomInfoListBean> convertBeanRoomInfoList(
            HotelRoomsListBean.DataBean.ListBeanX.ListBean listBean) {
        List<PrivateHotelRoomDetailsBean.RoomInfoListBean> roomInfoList = new ArrayList<>();
        List<HotelRoomsListBean.DataBean.ListBeanX.ListBean.RoomInfoListBean> roomInfoListBeanList = listBean.roomInfoList;
        if (roomInfoListBeanList != null) {
            for (int j = 0; j < roomInfoListBeanList.size(); j++) {
                PrivateHotelRoomDetailsBean.RoomInfoListBean roomInfoListBean = new PrivateHotelRoomDetailsBean.RoomInfoListBean();
                HotelRoomsListBean.DataBean.ListBeanX.ListBean.RoomInfoListBean sourceInfo = roomInfoListBeanList.get(j);
                roomInfoListBean.name = sourceInfo.name;
                roomInfoListBean.value = sourceInfo.value;
                roomInfoList.add(roomInfoListBean);
            }
        }
        return roomInfoList;
    }

    /**
     * Runs the callback of the SearchState held in HotelDataStore. A null context returns
     * silently. With no SearchState stored, a long toast asks for a callback to be set and nothing
     * else happens.
     */
    public static void triggerCallBack(Context context) {

        if (null == context) {
            return;
        }
        SearchState ds = HotelDataStore.getInstance().getData();
        if (ds == null) {
            Toast.makeText(context, context.getString(R.string.private_hotel_set_call_back_please), Toast.LENGTH_LONG).show();
            return;
        }

        ds.onCallBack();
    }

    /**
     * Empty or null text gives "0". Text ending in ".00" or ".0" becomes a grouped whole number
     * ("1234.00" gives "1,234"). Other decimals keep two places ("1234.5" gives "1,234.50"), and
     * text without a point is grouped ("1234" gives "1,234"). Non-numeric text makes
     * Double.valueOf throw NumberFormatException.
     */
    public static synchronized String formatPriceText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "0";
        }

        if (text.endsWith(".00") || text.endsWith(".0")) {
            return INTEGER_FORMAT.format(Double.valueOf(text));
        } else if (text.contains(".")) {
            return PRICE_FORMAT.format(Double.valueOf(text));
        } else {
            return INTEGER_FORMAT.format(Double.valueOf(text));
        }
    }

    /**
     * Always two decimals with grouping, so "1234" gives "1,234.00". Empty or null text gives "0",
     * with no decimals.
     */
    public static synchronized String formatPriceDecimal(String text) {
        if (TextUtils.isEmpty(text)) {
            return "0";
        }

        return PRICE_FORMAT.format(Double.valueOf(text));
    }

    /**
     * Selects index 0 and clears the rest in place, so [off, on, on] becomes [on, off, off]. Null
     * or empty lists are left alone.
     */
    public static void selectOnlyFirstStar(List<HotelStarBean> starList) {
        if (starList == null || starList.size() <= 0) {
            return;
        }
        for (int i = 0; i < starList.size(); i++) {
            if (i == 0) {
                starList.get(i).setSelected(true);
            } else {
                starList.get(i).setSelected(false);
            }
        }
    }
}
