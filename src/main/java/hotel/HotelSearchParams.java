/*
 * Holds the hotel search filters in one shared instance: city, keyword, dates, room count, price
 * range, stars, coordinates, menus and the selected list items. Most setters log and raise the
 * dirty flag so readers can tell that the filters changed. The class never lowers that flag
 * itself, so only a caller's setDirty(false) clears it. reset restores defaults for most fields,
 * and the static clearSelection un-selects every item of a multi-level menu.
 */
package hotel;

import com.evtevia.tmc.hotel.bean.HotelCheckInUserBean;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.evtevia.tmc.hotel.bean.MyLocationBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.LogUtils2;

public class HotelSearchParams {

  /**
   * Created when the class loads, so getInstance never returns null and every caller shares the
   * same filter state.
   */
  private static final HotelSearchParams instance = new HotelSearchParams();

  /**
   * Walks up to three menu levels under menuBean.data.list and sets every select flag to false.
   * menuBean and its data must be non-null. A null top list returns at once, and null or empty
   * lower lists are skipped.
   */
  public static void clearSelection(MultipleLevelMenuPositionBean menuBean) {
    List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> menuData = menuBean.data.list;
    if (menuData == null) {
      return;
    }
    // 清除各级菜单的选中状态
    for (int i = 0; i < menuData.size(); i++) {
      menuData.get(i).select = false;

      if (menuData.get(i).list != null) {
        for (int j = 0; j < menuData.get(i).list.size(); j++) {
          // When a second-level item has children, its flag is cleared inside the third-level
          // loop. A null or empty child list falls to the else branch, so the second-level item is
          // still cleared.
          if (menuData.get(i).list.get(j).list != null && !menuData.get(i).list.get(j).list.isEmpty()) {
            for (int k = 0; k < menuData.get(i).list.get(j).list.size(); k++) {
              menuData.get(i).list.get(j).select = false;
              menuData.get(i).list.get(j).list.get(k).select = false;
            }
          } else {
            menuData.get(i).list.get(j).select = false;
          }
        }
      }
    }
  }

  /**
   * Private, so getInstance is the only way to reach this state.
   */
  private HotelSearchParams() {
  }

  /**
   * Marks the filters dirty and restores defaults. The three selection lists are emptied in place,
   * so lists already returned by getCityList, getBrandList or getAreaList are emptied too. userId,
   * hotelOrderNum and sortList are left untouched and survive a reset.
   */
  public void reset() {
    // 用于判断用户是不是又重新选择过筛选项
    dirty = true;

    // 城市id
    cityCode = null;
    // 城市名称
    cityName = null;
    // 【城市】
    cityNum = null;
    // A fresh empty bean rather than null, matching the field initializer, so getAttribute returns
    // a non-null bean after a reset.
    attribute = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
    // 筛选项
    menuBean = null;
    zoneMenu = null;
    // 【关键字】
    keyword = null;
    // 【城市】
    cityList.clear();
    // 【品牌】
    brandList.clear();
    // 【位置】
    areaList.clear();
    // 【金额区间】
    maxPrice = BigDecimal.valueOf(0);
    // Both price bounds go back to zero rather than null, the same values the fields start with.
    minPrice = BigDecimal.valueOf(0);
    // 【经度】
    longitude = 0;
    // 【星级】
    starList = null;
    // Both the star options and the chosen stars become null, so their getters return null until
    // they are set again.
    selectedStars = null;
    // 【纬度】
    latitude = 0;
    // 【间数】
    roomCount = 0;
    // 【入住日期】
    startTime = null;
    // 【离开日期】
    endTime = null;
    // 【入住人】
    checkInUser = null;
    // 【酒店名称】
    hotelName = null;
    // 【位置】
    location = null;
    // Writes into the current checkInfo array instead of replacing it. The array given to
    // setCheckInfo must therefore have at least two slots, and a caller still holding that array
    // sees both entries become empty strings.
    checkInfo[0] = "";
    checkInfo[1] = "";
    // 排序
    sortByDistance = false;
    // Distance sorting is switched off and the distance item is cleared along with it.
    distanceItem = null;
  }

  public static HotelSearchParams getInstance() {
    return instance;
  }

  /**
   * 筛选条件是否被修改过
   */
  private boolean dirty = true;

  /**
   * Two string slots, both initially empty.
   */
  private String[] checkInfo = {"", ""};

  /**
   * 酒店名称
   */
  private String hotelName;

  /**
   * Unlike most setters, this one does not mark the filters dirty.
   */
  public void setHotelName(String hotelName) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setHotelName");
    this.hotelName = hotelName;
  }

  /**
   * Starts as an empty bean rather than null.
   */
  private MultipleLevelMenuPositionBean.DataBeanX.DataBean attribute = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();

  /**
   * 【位置】
   */
  private MyLocationBean location;

  /**
   * 【城市】
   */
  private String cityNum;

  /**
   * 【城市】
   */
  private String cityName;

  /**
   * 【城市id】
   */
  private String cityCode;

  /**
   * 【城市】
   */
  private List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> cityList = new ArrayList<>();

  /**
   * 【品牌】
   */
  private final List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> brandList = new ArrayList<>();

  /**
   * 【位置】
   */
  private final List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> areaList = new ArrayList<>();

  /**
   * 【入住人】
   */
  private HotelCheckInUserBean checkInUser;

  /**
   * 【订单号】
   */
  private String hotelOrderNum;

  /**
   * 【星级】
   */
  private List<HotelStarBean> starList;
  /**
   * 【排序】 the sort options of the hotel list, the first one selected by default.
   */
  private List<HotelStarBean> sortList;
  /**
   * Kept separately from starList; setSelectedStars and setStarList each mark the filters dirty.
   */
  private List<HotelStarBean> selectedStars;

  /**
   * 【关键字】
   */
  private String keyword;

  /**
   * 【离开日期】
   */
  private String endTime;

  /**
   * 【入住日期】
   */
  private String startTime;

  /**
   * 【间数】
   */
  private int roomCount;

  /**
   * 【金额区间】
   */
  private BigDecimal minPrice = BigDecimal.valueOf(0);
  /**
   * Both bounds start at zero.
   */
  private BigDecimal maxPrice = BigDecimal.valueOf(0);

  /**
   * 距离筛选项
   */
  private HotelDistanceItemBean distanceItem;

  /**
   * 【经度】
   */
  private double longitude;

  /**
   * Set through setZoneMenu, which raises dirty only when it replaces a menu already held.
   */
  private MultipleLevelMenuPositionBean zoneMenu;

  /**
   * 【纬度】
   */
  private double latitude;

  /**
   * 用户 Id
   */
  private String userId;

  /**
   * Changed through setSortByDistance without touching dirty; reset sets it back to false.
   */
  private boolean sortByDistance = false;

  private MultipleLevelMenuPositionBean menuBean;

  /**
   * Raises dirty even when the same bean is passed again, because no setter compares the old and
   * new values.
   */
  public void setAttribute(MultipleLevelMenuPositionBean.DataBeanX.DataBean attribute) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setAttr");
    setDirty(true);
    this.attribute = attribute;
  }


  /**
   * Stores the array reference as given and does not mark the filters dirty.
   */
  public void setCheckInfo(String[] checkInfo) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "checkInfo = " + Arrays.toString(checkInfo));
    this.checkInfo = checkInfo;
  }

  public void setCityCode(String cityCode) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setCityCode");
    setDirty(true);
    this.cityCode = cityCode;
  }

  public void setCityNum(String cityNum) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setCityNUM");
    setDirty(true);
    this.cityNum = cityNum;
  }

  public void setCityName(String cityName) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setCityName");
    setDirty(true);
    this.cityName = cityName;
  }

  public void setEndTime(String endTime) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setEndTime");
    setDirty(true);
    this.endTime = endTime;
  }

  public void setCheckInUser(HotelCheckInUserBean checkInUser) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setHotelCheckInUserBean");
    setDirty(true);
    this.checkInUser = checkInUser;
  }

  /**
   * Marks the filters dirty, although reset does not clear the order number.
   */
  public void setHotelOrderNum(String hotelOrderNum) {
    LogUtils2.logInfoWithTag("PrivateHotelStaticData", "setHotelOrderNum() ->" + hotelOrderNum);
    setDirty(true);
    this.hotelOrderNum = hotelOrderNum;
  }

  public void setSelectedStars(List<HotelStarBean> selectedStars) {
    setDirty(true);
    this.selectedStars = selectedStars;
  }

  public void setKeyword(String keyword) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setKeyword");
    setDirty(true);
    this.keyword = keyword;
  }

  public void setLatitude(double latitude) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setLatitude");
    setDirty(true);
    this.latitude = latitude;
  }

  public void setLocation(MyLocationBean location) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setLocationZoneBean");
    setDirty(true);
    this.location = location;
  }

  public void setLongitude(double longitude) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setLongitude");
    setDirty(true);
    this.longitude = longitude;
  }

  public void setMaxPrice(BigDecimal maxPrice) {
    LogUtils2.logInfoWithTag("PrivateHotelStaticData", "setMaxPrice() ->" + maxPrice);
    setDirty(true);
    this.maxPrice = maxPrice;
  }

  /**
   * The first assignment, made while no menu is held, leaves dirty unchanged; only replacing an
   * existing menu raises it. For example, after reset menuBean is null, so the next setMenuBean
   * leaves dirty as it is, but a second call raises it.
   */
  public void setMenuBean(MultipleLevelMenuPositionBean menuBean) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setMenuBean");
    if (this.menuBean != null) {
      setDirty(true);
    }
    this.menuBean = menuBean;
  }

  public void setMinPrice(BigDecimal minPrice) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setMinprice");
    setDirty(true);
    this.minPrice = minPrice;
  }

  /**
   * Same rule as setMenuBean: dirty is raised only if a zone menu was already set.
   */
  public void setZoneMenu(MultipleLevelMenuPositionBean zoneMenu2) {
    if (zoneMenu != null) {
      setDirty(true);
    }
    zoneMenu = zoneMenu2;
  }

  public void setRoomCount(int roomCount) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setRoomCount() roomCount = " + roomCount);
    setDirty(true);
    this.roomCount = roomCount;
  }

  /**
   * Empties the three selection lists in place without marking dirty and without touching any
   * other field.
   */
  public void clearLists() {
    cityList.clear();
    brandList.clear();
    areaList.clear();
  }

  public void setStarList(List<HotelStarBean> starList) {
    setDirty(true);
    this.starList = starList;
  }

  public void setStartTime(String startTime) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "setStartTime");
    setDirty(true);
    this.startTime = startTime;
  }

  /**
   * Neither cleared by reset nor marking dirty.
   */
  public void setUserId(String userId) {
    LogUtils2.logDebugWithTag("PrivateHotelStaticData", "userId = " + userId);
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }

  public boolean isSortByDistance() {
    return sortByDistance;
  }

  /**
   * True at start, after reset and after any dirtying setter; it is false only after
   * setDirty(false).
   */
  public boolean isDirty() {
    return dirty;
  }

  /**
   * Does not mark dirty; reset sets it back to null.
   */
  public void setDistanceItem(HotelDistanceItemBean distanceItem) {
    this.distanceItem = distanceItem;
  }

  public void setSortByDistance(boolean sortByDistance) {
    this.sortByDistance = sortByDistance;
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  public MultipleLevelMenuPositionBean.DataBeanX.DataBean getAttribute() {
    return attribute;
  }

  public String[] getCheckInfo() {
    return checkInfo;
  }

  public String getCityCode() {
    return cityCode;
  }

  public String getCityNum() {
    return cityNum;
  }

  /**
   * Returns the live list, so callers edit selections directly, and such edits do not raise dirty.
   */
  public List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> getCityList() {
    return cityList;
  }

  public HotelDistanceItemBean getDistanceItem() {
    return distanceItem;
  }

  public String getEndTime() {
    return endTime;
  }

  public List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> getAreaList() {
    return areaList;
  }

  public String getHotelName() {
    return hotelName;
  }

  public String getHotelOrderNum() {
    return hotelOrderNum;
  }

  public List<HotelStarBean> getSelectedStars() {
    return selectedStars;
  }

  public String getKeyword() {
    return keyword;
  }

  public double getLatitude() {
    return latitude;
  }

  public MyLocationBean getLocation() {
    return location;
  }

  public double getLongitude() {
    return longitude;
  }

  public BigDecimal getMaxPrice() {
    return maxPrice;
  }

  public MultipleLevelMenuPositionBean getMenuBean() {
    return menuBean;
  }

  public BigDecimal getMinPrice() {
    return minPrice;
  }

  public List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> getBrandList() {
    return brandList;
  }

  public MultipleLevelMenuPositionBean getZoneMenu() {
    return zoneMenu;
  }

  public int getRoomCount() {
    return roomCount;
  }

  public List<HotelStarBean> getStarList() {
    return starList;
  }

  public String getStartTime() {
    return startTime;
  }

  public List<HotelStarBean> getSortList() {
    return sortList;
  }

  /**
   * Set without marking dirty and not cleared by reset.
   */
  public void setSortList(List<HotelStarBean> sortList) {
    this.sortList = sortList;
  }
}
