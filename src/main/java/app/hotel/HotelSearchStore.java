package app.hotel;

import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.util.List;

import hotel.HotelSearchParams;

/**
 * The private hotel search state as the search screens name it: the chosen place (selected item),
 * its position, filter and keyword selections and the two menus, all held by HotelSearchParams.
 */
public class HotelSearchStore {

    private HotelSearchStore() {
    }

    private static HotelSearchParams params() {
        return HotelSearchParams.getInstance();
    }

    public static String getCityCode() {
        return params().getCityCode();
    }

    public static String getOrderNum() {
        return params().getHotelOrderNum();
    }

    public static String getKeyword() {
        return params().getKeyword();
    }

    public static void setKeyword(String keyword) {
        params().setKeyword(keyword);
    }

    /** The place chosen on the search screens (a keyword, landmark or area). */
    public static MultipleLevelMenuPositionBean.DataBeanX.DataBean getSelectedItem() {
        return params().getAttribute();
    }

    public static void setSelectedItem(MultipleLevelMenuPositionBean.DataBeanX.DataBean item) {
        params().setAttribute(item);
    }

    /** 【位置】 */
    public static List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> getPositionSelections() {
        return params().getAreaList();
    }

    /** 【品牌】 */
    public static List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> getFilterSelections() {
        return params().getBrandList();
    }

    /** 【城市】 */
    public static List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> getKeywordSelections() {
        return params().getCityList();
    }

    /** The filter menu (筛选). */
    public static MultipleLevelMenuPositionBean getFilterMenu() {
        return params().getMenuBean();
    }

    /** The position menu (位置区域). */
    public static MultipleLevelMenuPositionBean getPositionMenu() {
        return params().getZoneMenu();
    }
}
