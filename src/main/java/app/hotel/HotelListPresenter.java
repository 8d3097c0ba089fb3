/*
 * Builds and sends the hotel list query and the requests that fill its filter menus, and hands
 * each reply to the DataCallback given at construction. The filter state lives in the inherited
 * store: menu trees whose entries carry select flags, the city, area and brand lists, the distance
 * item, stars, price bounds, dates and keyword. ensureFilterData fetches any missing menu.
 * syncSelectionState makes parent flags agree with their children. collectSelectedItems turns the
 * selected entries into the area and brand lists and a display list, and deselectItem removes
 * single entries from those lists. loadHotelList reads the store when it is called, so the filters
 * must be written to the store before it runs.
 */
package app.hotel;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.evtevia.tmc.hotel.bean.HotelDistanceWrapperBean;
import com.android.sgcc.hotel.bean.HotelDynamicBean;
import com.evtevia.tmc.hotel.bean.HotelListDynamicConditionBean;
import com.evtevia.tmc.hotel.bean.HotelListRequestBean;
import com.evtevia.tmc.hotel.bean.HotelListResponseBean;
import com.evtevia.tmc.hotel.bean.HotelRoomStarBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import adapter.ClientFactory;
import callback.DataCallback;
import callback.SimpleResponseCallback;
import app.ext.JsonObjectExtensionsKt;
import network.HeaderProvider;
import hotel.ApiUrls;
import app.util.LogUtils2;
import app.login.LoginState;
import hotel.room.HotelRoomUtils;
import app.util2.HighlightTextBuilder;

/**
 * Extends BaseModel2, which supplies the context, callback and store fields and the hasError and
 * handleError helpers used throughout.
 */
public class HotelListPresenter extends BaseModel2 {
    /**
     * Used as the log tag. Inside the anonymous callbacks an int parameter is also named tag and
     * hides this field, so those callbacks must write HotelListPresenter.this.tag to reach it.
     */
    public final String tag = HotelListPresenter.class.getCanonicalName();

    public HotelListPresenter(Context context, DataCallback callback) {
        super(context, callback);
    }

    /**
     * 取消选中了某个条目
     *
     * @param dataList     返回的数据实体类中的类别列表
     * @param dataPosition 要取消选中的列表条目
     */
    public void deselectItem(List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> dataList, int dataPosition) {
        // Only this one code is compared. When it is empty the area loop below can never match,
        // and the brand loop matches by name instead of code.
        String code1 = dataList.get(dataPosition).code;
        // An area entry matches only when both code and type are equal. The break removes just the
        // first match and also ends the loop before the index shift caused by remove() can skip an
        // element.
        for (int i = 0; i < store.getAreaList().size(); i++) {
            String code2 = store.getAreaList().get(i).code;
            if (!TextUtils.isEmpty(code1) && code1.equals(code2)
                    && dataList.get(dataPosition).type.equals(store.getAreaList().get(i).type)) {
                store.getAreaList().remove(i);
                break;
            }
        }
        // With an empty code a brand entry matches on name alone. Otherwise it needs the same code
        // and type, for example code "B1" with type "2" matches only a stored entry whose code is
        // "B1" and whose type is "2".
        for (int i = 0; i < store.getBrandList().size(); i++) {
            if (TextUtils.isEmpty(code1)) {
                if (dataList.get(dataPosition).name.equals(store.getBrandList().get(i).name)) {
                    store.getBrandList().remove(i);
                    break;
                }
            } else {
                if (code1.equals(store.getBrandList().get(i).code)
                        && dataList.get(dataPosition).type.equals(store.getBrandList().get(i).type)) {
                    store.getBrandList().remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Posts only the store's city code and forwards the distance options to the callback under id
     * 9.
     */
    public void loadDistanceList() {
        JSONObject jsonObject = new JSONObject();
        JsonObjectExtensionsKt.putObject(jsonObject, "cityCode", store.getCityCode());
        ClientFactory.getInstance().createStandardClientB()
                .setId(9)
                .setUrl(ApiUrls.buildUrl("api/hotelData/getDistanceList"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(jsonObject.toString())
                .setClazz(HotelDistanceWrapperBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelDistanceWrapperBean>() {
                    @Override
                    public void onSuccess(HotelDistanceWrapperBean incomingData, int tag) {
                        // A reply that hasError rejects is reported through onError3, the same as
                        // a transport failure, so the receiver handles both cases the same way.
                        if (hasError(incomingData, false)) {
                            callback.onError3(tag);
                        } else {
                            callback.onData(incomingData, tag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int tag, String msg) {
                        callback.onError3(tag);
                    }
                });
    }

    /**
     * 加载酒店列表
     *
     * @param nowDataPageNum 当前页码
     * @param sortDateIndex  当前所处的那条排序规则，过来的参数从0开始，需要加1才是我们真正要传递的值
     * @param quickSelects   条目列表，需要将里面被选中的条目的code拼起来（要一口气带去加载列表上），需要考虑并未查询快捷列表的情况
     */
    public void loadHotelList(int nowDataPageNum, int sortDateIndex, List<HotelDynamicBean> quickSelects) {

        // Every field is filled from the store at the moment of the call, apart from the page
        // number, the sort index and the quick options passed in, and the whole object is then
        // serialised by Gson.
        HotelListRequestBean hotelListRequestBean = new HotelListRequestBean();

        // 经纬度信息
        hotelListRequestBean.hotelLonAndLat = new HotelListRequestBean.HotelLonAndLat();
        // Coordinates are converted to text, so the request body carries them as strings, not
        // numbers.
        hotelListRequestBean.hotelLonAndLat.lat = String.valueOf(store.getLatitude());
        hotelListRequestBean.hotelLonAndLat.lon = String.valueOf(store.getLongitude());

        // 城市code
        hotelListRequestBean.cityCode = store.getCityCode();

        // 最低价
        hotelListRequestBean.minPrice = HotelRoomUtils.formatPrice(store.getMinPrice());

        // 高德地图城市code
        if (store.getCityNum() != null) {
            // When the store has no city number, a fixed resource string is sent in its place.
            hotelListRequestBean.autonaviCityCode = store.getCityNum();
        } else {
            hotelListRequestBean.autonaviCityCode = context.getString(R.string.private_hotel_empty);
        }
        // 最高价
        hotelListRequestBean.maxPrice = HotelRoomUtils.formatPrice(store.getMaxPrice());
        // The formatted maximum is written first and then overwritten here. Any maximum of 1000 or
        // more sends the fixed resource string instead, so 1000 and 1500 produce the same request,
        // while 999 sends its formatted value.
        if (store.getMaxPrice().compareTo(BigDecimal.valueOf(1000)) >= 0) {
            hotelListRequestBean.maxPrice = context.getString(R.string.private_hotel_digit_zero);
        }

        // 每页的数量
        hotelListRequestBean.pageSize = 10;
        // 传递过来当前的页码数
        hotelListRequestBean.pageIndex = nowDataPageNum;
        //开始时间
        hotelListRequestBean.checkInDate = store.getStartTime();
        //结束时间
        hotelListRequestBean.checkOutDate = store.getEndTime();

        // 排序规则
        hotelListRequestBean.sortType = sortDateIndex + 1;

        // 这段进行综合列表筛选信息的设置
        hotelListRequestBean.comprehensiveList = new ArrayList<>();
        // Each city list entry is copied into a new request item. A non-empty parentName is
        // prefixed to the name, so parentName "A" with name "B" is sent as "AB".
        for (int i = 0; i < store.getCityList().size(); i++) {
            HotelListRequestBean.ComprehensiveListBean comprehensiveListBean = new HotelListRequestBean.ComprehensiveListBean();
            MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = store.getCityList().get(i);
            comprehensiveListBean.code = dataBean.code;
            if (TextUtils.isEmpty(dataBean.parentName)) {
                comprehensiveListBean.name = dataBean.name;
            } else {
                comprehensiveListBean.name = dataBean.parentName + dataBean.name;
            }
            comprehensiveListBean.type = dataBean.type;
            hotelListRequestBean.comprehensiveList.add(comprehensiveListBean);
        }

        // 将距离数据信息放入综合筛选中
        HotelDistanceItemBean distanceItemBean = store.getDistanceItem();
        // A distance item, if present, goes at the end of the same comprehensive list, with its
        // type converted to a string to match the other items.
        if (distanceItemBean != null) {
            HotelListRequestBean.ComprehensiveListBean distanceBean = new HotelListRequestBean.ComprehensiveListBean();
            distanceBean.code = distanceItemBean.getCode();
            distanceBean.name = distanceItemBean.getName();
            distanceBean.type = String.valueOf(distanceItemBean.getType());
            hotelListRequestBean.comprehensiveList.add(distanceBean);
        }

        // 选择的快捷列表  要判断一下是否查询到了
        hotelListRequestBean.quick = getSelectedQuickCodes(quickSelects);

        // 选择的星级  要判断一下是否查询到了
        if (HotelRoomUtils.hasSelectedStar(store.getStarList())) {
            List<String> codeList = new ArrayList<>();
            for (int i = 0; i < store.getStarList().size(); i++) {
                if (store.getStarList().get(i).isSelected()) {
                    codeList.add(String.valueOf(store.getStarList().get(i).getCode()));
                }
            }
            hotelListRequestBean.stars = codeList;
        } else {
            hotelListRequestBean.stars = new ArrayList<>();
        }

        //房间数量
        hotelListRequestBean.roomCount = store.getRoomCount();

        // 模糊搜索关键字
        hotelListRequestBean.keyword = store.getKeyword();

        Gson gson = new Gson();
        String json = gson.toJson(hotelListRequestBean);
        ClientFactory.getInstance().createStandardClientB()
                .setId(1)
                .setUrl(ApiUrls.buildUrl("api/hotelData/queryHotelList"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(json)
                .setClazz(HotelListResponseBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelListResponseBean>() {
                    @Override
                    public void onError(Exception e, int tag, String msg) {
                        // The message depends on connectivity. A failure while connected shows the
                        // page error text, and a failure while offline shows the network error
                        // text.
                        if (LoginState.instance.isNetworkConnected2()) {
                            handleError(e, msg, context.getResources().getString(R.string.private_hotel_no_page), true);
                        } else {
                            handleError(e, msg, context.getResources().getString(R.string.private_hotel_network_error), true);
                        }
                        LogUtils2.logLongError(HotelListPresenter.this.tag, "获取酒店列表 失败，原因是：：：" + msg + ", e = " + e);
                        callback.onError3(tag);
                    }

                    @Override
                    public void onSuccess(HotelListResponseBean incomingData, int tag) {
                        // A reply that passes hasError goes to onData under the request id 1. Any
                        // other reply is reported as an error under the same tag.
                        if (!hasError(incomingData, false)) {
                            callback.onData(incomingData, tag);
                        } else {
                            callback.onError3(tag);
                        }
                    }
                });
    }

    /**
     * 获取当前被选中的条目的code列表
     *
     * @param quickSelects 条目列表，需要将里面被选中的条目的code拼起来（要一口气带去加载列表上）
     * @return 被选中条目的code列表
     */
    public ArrayList<String> getSelectedQuickCodes(List<HotelDynamicBean> quickSelects) {
        // Keeps the list order of the selected entries and turns each code into a string. For
        // example, entries with codes 3, 5 and 8 of which only 3 and 8 are selected give ["3",
        // "8"].
        ArrayList<String> codeList = new ArrayList<>();
        // 这个列表有可能为空，需要进行判断
        if (quickSelects != null) {
            for (int i = 0; i < quickSelects.size(); i++) {
                if (quickSelects.get(i).isSelected()) {
                    codeList.add(String.valueOf(quickSelects.get(i).getCode()));
                }
            }
        }
        return codeList;
    }

    /**
     * 根据预设条件选中筛选条件对应的列表条目
     *
     * @param responseBody 筛选条件返回的对象
     * @return 是否选择成功,如果返回false，那么不修改综合筛选选中的条件
     */
    public boolean selectMatchingItem(MultipleLevelMenuPositionBean responseBody) {
        // Looks for the entry whose type and code equal store.getAttribute() and marks its
        // whole path as selected. It stops at the first match. responseBody.data must not be null.
        // With no top-level entries it logs and returns false.
        List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> list = responseBody.data.list;
        if (list == null || list.size() < 1) {
            LogUtils2.logLongError(tag, context.getString(R.string.private_filtrate_condition_no_data));
            return false;
        }

        for (int i = 0; i < list.size(); i++) {
            // A top-level entry with no children ends the search at once, and the entries after it
            // are never examined.
            if (list.get(i).list == null || list.get(i).list.size() < 1) {
                break;
            } else {
                // The depth of the tree is decided from the first child alone. If that child has
                // no children, every child is treated as a leaf; otherwise every child is treated
                // as a middle level.
                if (list.get(i).list.get(0).list == null || list.get(i).list.get(0).list.size() < 1) {
                    for (int j = 0; j < list.get(i).list.size(); j++) {
                        // In the two-level case a child must also have a non-null name. Only the
                        // top entry and the matching child are flagged.
                        if (list.get(i).list.get(j).name != null && list.get(i).list.get(j).type.equals(store.getAttribute().type)
                                && list.get(i).list.get(j).code.equals(store.getAttribute().code)) {
                            list.get(i).select = true;
                            //第一层级
                            list.get(i).list.get(j).select = true;
                            //第二层级
                            return true;
                        }
                    }
                } else {
                    // In the three-level case all three entries on the path are flagged. Other
                    // select flags are left unchanged, so earlier selections stay in place.
                    for (int j = 0; j < list.get(i).list.size(); j++) {
                        for (int k = 0; k < list.get(i).list.get(j).list.size(); k++) {
                            MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = list.get(i).list.get(j).list.get(k);
                            if (dataBean.type.equals(store.getAttribute().type) && dataBean.code.equals(store.getAttribute().code)) {
                                list.get(i).select = true;
                                //第一层级
                                list.get(i).list.get(j).select = true;
                                //第二层级
                                dataBean.select = true;
                                //第三层级
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 进入条件筛选弹窗的时候要确保某些数据必须有，如果没有，要去拿
     */
    public void ensureFilterData() {
        //位置区域
        if (store.getZoneMenu() == null) {
            // Tags 3 and 4 let the receiver tell the two menu replies apart. The sort list is
            // loaded with updateCallback false, so its result only lands in the store and no
            // callback fires.
            loadLocationArea(3);
        }
        //筛选信息
        if (store.getMenuBean() == null) {
            loadScreenList(4);
        }
        //排序规则
        if (store.getSortList() == null) {
            loadSortList(false);
        }
    }

    /**
     * iot-快捷选项: 近地铁,
     * 入-查询快捷列表
     */
    public void loadQuickOptions() {
        // The empty map serialises to "{}", so the request carries an empty JSON object as its
        // body.
        Map<String, String> mapParams = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(mapParams);
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setId(2)
                .setClazz(HotelListDynamicConditionBean.class)
                .setUrl(ApiUrls.buildUrl("api/hotelData/queryQuickOptionList"))
                .setContent(json)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelListDynamicConditionBean>() {
                    @Override
                    public void onSuccess(HotelListDynamicConditionBean incomingData, int tag) {
                        if (!hasError(incomingData, false)) {
                            callback.onData(incomingData, tag);
                        } else {
                            callback.onError3(tag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int tag, String msg) {
                        // Uses the two-argument handleError, unlike the menu loaders, which pass
                        // an explicit null message and false.
                        handleError(e, msg);
                        callback.onError3(tag);
                    }
                });
    }

    /**
     * iot-位置区域
     * 入-根据城市code查询位置区域
     */
    public void loadLocationArea(int tag) {
        // The caller's tag becomes the request id, and both outcomes forward the tag they receive.
        // The reply is not stored here; the receiver decides what to do with it.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("cityCode", store.getCityCode());
        Gson gson = new Gson();
        String json = gson.toJson(mapParams);
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setId(tag)
                .setClazz(MultipleLevelMenuPositionBean.class)
                .setUrl(ApiUrls.buildUrl("api/hotelData/getLocationArea"))
                .setContent(json)
                .asBuilder()
                .request(new SimpleResponseCallback<MultipleLevelMenuPositionBean>() {
                    @Override
                    public void onSuccess(MultipleLevelMenuPositionBean incomingData, int tag) {
                        if (!hasError(incomingData, false)) {
                            callback.onData(incomingData, tag);
                        } else {
                            callback.onError3(tag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int tag, String msg) {
                        // Unlike loadHotelList, no custom message is given here and the last flag
                        // is false.
                        handleError(e, msg, null, false);
                        callback.onError3(tag);
                    }
                });
    }

    /**
     * 获取布局上的筛选栏摘要
     *
     * @return 摘要
     */
    public String getConditionSummary() {
        // Price text is built first and the selected star names are appended after it.
        StringBuilder zhaoYao = new StringBuilder();
        //添加价格筛选条件显示
        if (store.getMinPrice().signum() <= 0 && store.getMaxPrice().signum() > 0 && store.getMaxPrice().compareTo(BigDecimal.valueOf(1000)) < 0) {
            HighlightTextBuilder builder = HighlightTextBuilder.create();
            builder.append(context.getString(R.string.private_hotel_money_flag))
                    .append(store.getMaxPrice())
                    .append(context.getString(R.string.private_hotel_below));
            zhaoYao.append(builder.toString());
        } else if (store.getMinPrice().signum() > 0 && (store.getMaxPrice().signum() <= 0 || store.getMaxPrice().compareTo(BigDecimal.valueOf(950)) > 0)) {
            HighlightTextBuilder builder = HighlightTextBuilder.create();
            builder.append(context.getString(R.string.private_hotel_money_flag))
                    .append(store.getMinPrice())
                    .append(context.getString(R.string.private_hotel_above));
            zhaoYao.append(builder.toString());
        } else if (store.getMinPrice().signum() > 0 && store.getMaxPrice().signum() > 0) {
            HighlightTextBuilder builder = HighlightTextBuilder.create();
            builder.append(context.getString(R.string.private_hotel_money_flag))
                    .append(store.getMinPrice())
                    .append(context.getString(R.string.private_hotel_gang_rmb))
                    .append(store.getMaxPrice());
            zhaoYao.append(builder.toString());
        }
        // 将星级简介添加到顶部筛选条件栏上
        if (HotelRoomUtils.hasSelectedStar(store.getStarList())) {
            // A separator goes between the price text and the stars only when there is price text.
            if (!TextUtils.isEmpty(zhaoYao.toString())) {
                zhaoYao.append(context.getString(R.string.private_hotel_dou_hao));
            }
            for (int i = 0; i < store.getStarList().size(); i++) {
                if (store.getStarList().get(i).isSelected()) {
                    zhaoYao.append(store.getStarList().get(i).getName());
                    // A separator follows each selected name unless it sits at the last index of
                    // the whole list. So when the last selected star is not the last list entry,
                    // the text ends with a trailing separator.
                    if (i != store.getStarList().size() - 1) {
                        zhaoYao.append(context.getString(R.string.private_hotel_dou_hao));
                    }
                }
            }
            if (zhaoYao.toString().endsWith(context.getString(R.string.private_hotel_dou_hao))) {
                // The trailing separator is cut by dropping the final character of the text.
                StringBuilder star = new StringBuilder(zhaoYao.substring(0, zhaoYao.length() - 1));
                return star.toString();
            }
            return zhaoYao.toString();
        } else {
            // With no stars selected, every separator in the price text is replaced by the empty
            // resource string.
            return zhaoYao.toString().replace(context.getString(R.string.private_hotel_dou_hao), context.getString(R.string.private_hotel_empty));
        }
    }

    /**
     * iot-筛选信息
     * 入-根据城市code查询筛选信息
     *
     * @param tag 标识码，用来区分加载那一个列表出来的（位置区域、筛选信息还是排序）
     */
    public void loadScreenList(int tag) {
        // Follows the same path as loadLocationArea with a different endpoint. The menu comes back
        // through the callback under the caller's tag and is not written to the store here.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("cityCode", store.getCityCode());
        Gson gson = new Gson();
        String json = gson.toJson(mapParams);
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setId(tag)
                .setClazz(MultipleLevelMenuPositionBean.class)
                .setUrl(ApiUrls.buildUrl("api/hotelData/screenHotelList"))
                .setContent(json)
                .asBuilder()
                .request(new SimpleResponseCallback<MultipleLevelMenuPositionBean>() {
                    @Override
                    public void onSuccess(MultipleLevelMenuPositionBean incomingData, int tag) {
                        if (!hasError(incomingData, false)) {
                            callback.onData(incomingData, tag);
                        } else {
                            callback.onError3(tag);
                        }
                    }

                    @Override
                    public void onError(Exception e, int tag, String msg) {
                        handleError(e, msg, null, false);
                        callback.onError3(tag);
                    }
                });
    }

    /**
     * iot-
     * 获取排序列表，请求返回后根据需要决定是否回调到调用者方法，根据接口定义可判断是否请求返回
     *
     * @param updateCallback 请求返回后需不需要进行回调
     */
    public void loadSortList(boolean updateCallback) {
        Map<String, String> mapParams = new HashMap<>();
        Gson gson = new Gson();
        String json = gson.toJson(mapParams);
        ClientFactory.getInstance().createStandardClientB()
                .setId(8)
                .setUrl(ApiUrls.buildUrl("api/hotelData/querySortList"))
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setContent(json)
                .setClazz(HotelRoomStarBean.class)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelRoomStarBean>() {

                    @Override
                    public void onSuccess(HotelRoomStarBean incomingData, int tag) {
                        // Only a status of 200 is acted on. Any other status leaves the store
                        // unchanged and calls nothing, even when updateCallback is true.
                        int statusCode = incomingData.getStatusCode();
                        if (statusCode == 200) {
                            HotelRoomStarBean hotelRoomStarBean = incomingData;
                            List<HotelStarBean> sortBeanList = hotelRoomStarBean.getData().getList();
                            if (sortBeanList != null) {
                                if (sortBeanList.size() > 0) {
                                    // The first sort rule becomes the default selection and all
                                    // the others are cleared: three rules give true, false, false.
                                    // A null or empty list leaves the previously stored sort list
                                    // in place.
                                    for (int i = 0; i < sortBeanList.size(); i++) {
                                        sortBeanList.get(i).setSelected(i == 0);
                                    }
                                    store.setSortList(sortBeanList);
                                }
                            }
                            if (updateCallback) {
                                // The fixed 8 matches the request id, so the receiver sees the
                                // same tag it would from the client.
                                callback.onData(incomingData, 8);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, int tag, String msg) {

                    }
                });
    }

    /**
     * iot-根据接口返回决定是否：
     * 获取星级信息，请求返回后根据需要决定是否回调到调用者方法，根据接口定义可判断是否请求返回
     *
     * @param updateCallback 请求返回后需不需要进行回调
     */
    public void loadStarList(boolean updateCallback) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("cityCode", store.getCityCode());
        Gson gson = new Gson();
        String json = gson.toJson(mapParams);
        ClientFactory.getInstance().createStandardClientB()
                .setHeader(HeaderProvider.getInstance().getHeaders())
                .setId(7)
                .setClazz(HotelRoomStarBean.class)
                .setUrl(ApiUrls.buildUrl("api/hotelData/queryStarList"))
                .setContent(json)
                .asBuilder()
                .request(new SimpleResponseCallback<HotelRoomStarBean>() {
                    @Override
                    public void onSuccess(HotelRoomStarBean incomingData, int tag) {
                        // Same flow as loadSortList, except that the select flags arrive exactly
                        // as the server sent them, and only a non-empty list replaces the stored
                        // stars.
                        int statusCode = incomingData.getStatusCode();
                        if (statusCode == 200) {
                            HotelRoomStarBean hotelRoomStarBean = incomingData;
                            List<HotelStarBean> sortBeanList = hotelRoomStarBean.getData().getList();
                            if (sortBeanList != null) {
                                if (sortBeanList.size() > 0) {
                                    store.setStarList(sortBeanList);
                                }
                            }
                            if (updateCallback) {
                                callback.onData(incomingData, 7);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, int tag, String msg) {
                        // Failures reach the receiver only when it asked for a callback, so silent
                        // preloads raise no error.
                        if (updateCallback) {
                            callback.onError3(tag);
                        }
                    }
                });
    }

    /**
     * 同步位置区域各层级的选择状态，让选择的状态能一致起来
     */
    public void syncSelectionState() {
        // Without a zone menu there is nothing to sync.
        MultipleLevelMenuPositionBean positionBean = store.getZoneMenu();
        if (positionBean == null) {
            return;
        }
        List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> list = positionBean.data.list;
        for (int i = 0; i < list.size(); i++) {
            // 是否具有下级列表
            if (list.get(i).list.size() >= 1) {
                // Two-level case: the parent is recomputed as the OR of its children, so children
                // false and true make the parent true, and all false clears it.
                if (list.get(i).list.get(0).list == null) {
                    list.get(i).select = false;
                    for (int j = 0; j < list.get(i).list.size(); j++) {
                        list.get(i).select = list.get(i).select || list.get(i).list.get(j).select;
                    }
                } else {
                    // 同步第三级别的选中计数，然后从第三级同步到第二级，然后从第二级同步到第一级
                    if (list.get(i).list.size() >= 1) {
                        // Three-level case: the leaf flags are the source of truth. The top flag
                        // is reset once before the middle loop, so it ends true if any leaf under
                        // any middle entry is selected, and each middle entry is true only for its
                        // own leaves.
                        list.get(i).select = false;
                        for (int j = 0; j < list.get(i).list.size(); j++) {
                            list.get(i).list.get(j).select = false;
                            for (int k = 0; k < list.get(i).list.get(j).list.size(); k++) {
                                // 当下层级被选中的时候，上面一层需要被选中
                                if (list.get(i).list.get(j).list.get(k).select) {
                                    list.get(i).select = true;
                                    list.get(i).list.get(j).select = true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 从列表中把选中的数据和当点已有的数据收集起来,并且将距离数据单独保存起来
     *
     * @param datalist 列表数据
     */
    public void collectSelectedItems(List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> datalist) {
        // The caller's list and the store's area and brand lists are emptied and rebuilt from the
        // menus' select flags. Any earlier deselectItem change lasts only until the next call
        // here.
        datalist.clear();
        List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> list;
        store.getAreaList().clear();
        store.getBrandList().clear();
        //位置区域数据收集
        MultipleLevelMenuPositionBean multipleLevelMenuPositionBean = store.getZoneMenu();
        if (multipleLevelMenuPositionBean != null) {
            list = store.getZoneMenu().data.list;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // As in selectMatchingItem, a top entry with no children stops the zone scan,
                    // and later entries are not collected.
                    if (list.get(i).list == null || list.get(i).list.size() < 1) {
                        break;
                    } else {
                        if (list.get(i).list.get(0).list == null || list.get(i).list.get(0).list.size() < 1) {
                            for (int j = 0; j < list.get(i).list.size(); j++) {
                                MultipleLevelMenuPositionBean.DataBeanX.DataBean levelTwo = list.get(i).list.get(j);
                                if (levelTwo.select) {
                                    boolean canCopy = true;
                                    // Entries whose type and code match any city list entry are
                                    // skipped. loadHotelList already sends the city list, so this
                                    // keeps those entries out of the area list.
                                    for (int k = 0; k < store.getCityList().size(); k++) {
                                        if (store.getCityList().get(k).type.equals(levelTwo.type)
                                                && store.getCityList().get(k).code.equals(levelTwo.code)) {
                                            canCopy = false;
                                        }
                                    }
                                    if (canCopy) {
                                        datalist.add(levelTwo);
                                        store.getAreaList().add(levelTwo);
                                    }
                                }
                            }
                        } else {
                            // The loop condition stops at the first middle entry whose children
                            // are null or empty, so the middle entries after it are not scanned.
                            for (int k = 0; k < list.get(i).list.size() && list.get(i).list.get(k).list != null
                                    && list.get(i).list.get(k).list.size() >= 1; k++) {
                                for (int h = 0; h < list.get(i).list.get(k).list.size(); h++) {
                                    MultipleLevelMenuPositionBean.DataBeanX.DataBean levelThree = list.get(i).list.get(k).list.get(h);
                                    if (levelThree.select) {
                                        boolean canCopy = true;
                                        for (int j = 0; j < store.getCityList().size(); j++) {
                                            if (store.getCityList().get(j).type.equals(levelThree.type)
                                                    && store.getCityList().get(j).code.equals(levelThree.code)) {
                                                canCopy = false;
                                            }
                                        }
                                        if (canCopy) {
                                            datalist.add(levelThree);
                                            store.getAreaList().add(levelThree);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        // 筛选信息数据收集
        MultipleLevelMenuPositionBean screenMultipleLevel = store.getMenuBean();
        if (screenMultipleLevel != null) {
            list = store.getMenuBean().data.list;
            // A null screen list returns from the method here, which also skips the distance step
            // at the end.
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).list == null || list.get(i).list.size() < 1) {
                    break;
                } else {
                    if (list.get(i).list.get(0).list == null || list.get(i).list.get(0).list.size() < 1) {
                        for (int j = 0; j < list.get(i).list.size(); j++) {
                            if (list.get(i).list.get(j).select) {
                                boolean canCopy = true;
                                for (int k = 0; k < store.getCityList().size(); k++) {
                                    if (store.getCityList().get(k).type.equals(list.get(i).list.get(j).type)
                                            && store.getCityList().get(k).code.equals(list.get(i).list.get(j).code)) {
                                        canCopy = false;
                                    }
                                }
                                if (canCopy) {
                                    datalist.add(list.get(i).list.get(j));
                                    // Selected screen entries go to the brand list, while zone
                                    // entries go to the area list; both also go into the caller's
                                    // list.
                                    store.getBrandList().add(list.get(i).list.get(j));
                                }
                            }
                        }
                    } else {
                        for (int k = 0; k < list.get(i).list.size() && list.get(i).list.get(k).list != null
                                && list.get(i).list.get(k).list.size() >= 1; k++) {
                            for (int h = 0; h < list.get(i).list.get(k).list.size(); h++) {
                                if (list.get(i).list.get(k).list.get(h).select) {
                                    boolean canCopy = true;
                                    for (int j = 0; j < store.getCityList().size(); j++) {
                                        if (store.getCityList().get(j).type.equals(list.get(i).list.get(k).list.get(h).type)
                                                && store.getCityList().get(j).code.equals(list.get(i).list.get(k).list.get(h).code)) {
                                            canCopy = false;
                                        }
                                    }
                                    if (canCopy) {
                                        datalist.add(list.get(i).list.get(k).list.get(h));
                                        store.getBrandList().add(list.get(i).list.get(k).list.get(h));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 将距离数据单独进行保存，并且确定列表中是否已经选中了
        HotelDistanceItemBean distanceItemBean = store.getDistanceItem();
        // The distance item is added only to the caller's list, never to the area or brand lists,
        // and only when no collected entry has the same code. Objects.equals treats two null codes
        // as equal.
        if (distanceItemBean != null) {
            boolean has = false;
            String code = distanceItemBean.getCode();
            for (MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean : datalist) {
                if (Objects.equals(dataBean.code, code)) {
                    has = true;
                    break;
                }
            }
            if (!has) {
                LogUtils2.logInfoWithTag(tag, "添加距离数据");
                // Builds a display entry from the distance fields, with the type turned into a
                // string, the same way loadHotelList builds its request item.
                MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
                dataBean.code = distanceItemBean.getCode();
                dataBean.name = distanceItemBean.getName();
                dataBean.type = String.valueOf(distanceItemBean.getType());
                datalist.add(dataBean);
            }
        } else {
            LogUtils2.logInfoWithTag(tag, "updateInfo() -> distanceDataBean is null");
        }
    }
}
