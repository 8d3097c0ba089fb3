/*
 * Builds the grouped keyword menu of the hotel search page. Each group row gets a title, an icon
 * chosen by dataType, and up to two lines of keyword chips from a nested FlowLayout adapter.
 * Tapping a chip writes that keyword into the shared HotelSearchParams singleton, clears earlier
 * city, brand, area and menu selections, posts an EventBus message and finishes the hosting search
 * activity. For groups other than history, the chip is also pushed to the front of a
 * SharedPreferences history list kept at eight entries. History groups show a clear button instead
 * of the go and more links.
 */
package com.evtevia.tmc.hotel.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.activity.PrivateHotelSearchActivity;
import com.evtevia.tmc.hotel.bean.HotelKeyWordBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.evtevia.ui.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.util2.JsonUtils;

import hotel.HotelSearchParams;

import org.greenrobot.eventbus.EventBus;

/**
 * 国内酒店-》搜索
 */
public class HotelSearchMenuAdapter extends BaseQuickAdapter<HotelKeyWordBean.DataBean.ListBeanX, BaseViewHolder> {

    /**
     * This context is used to build chip adapters, read preferences and strings, and is cast to
     * PrivateHotelSearchActivity to finish it, so it must be that activity.
     */
    private final Context context;

    /**
     * The HotelSearchParams singleton is fetched once and shared with whatever else reads the
     * search state.
     */
    private final HotelSearchParams searchManager;

    public HotelSearchMenuAdapter(int layoutResId, @Nullable List<HotelKeyWordBean.DataBean.ListBeanX> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.searchManager = HotelSearchParams.getInstance();
    }

    /**
     * A null group leaves the holder untouched.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder helper, final HotelKeyWordBean.DataBean.ListBeanX item) {
        if (item == null) {
            return;
        }
        // Title and clear taps are only registered here; they arrive through BaseQuickAdapter's
        // child-click callback, not through the chip listener.
        helper.addOnClickListener(R.id.rl_hotel_search_menu_title);
        helper.setText(R.id.tv_hotel_search_title, item.name);
        helper.addOnClickListener(R.id.tv_hotel_search_menu_clear);
        View imageView = helper.getView(R.id.iv_hotel_search_title);
        // Known dataType values pick fixed icons. Any other value, including null, falls back to
        // the location marker.
        if ("areaData".equals(item.dataType)) {
            imageView.setBackgroundResource(R.mipmap.hotel_private_icon_xingzhengqu);
        } else if ("businessData".equals(item.dataType)) {
            imageView.setBackgroundResource(R.mipmap.hotel_private_icon_remen);
        } else if ("metroData".equals(item.dataType)) {
            imageView.setBackgroundResource(R.mipmap.hotel_private_icon_ditie);
        } else if ("brandData".equals(item.dataType)) {
            imageView.setBackgroundResource(R.mipmap.hotel_private_icon_pinpai);
        } else if ("private_history".equals(item.dataType)) {
            imageView.setBackgroundResource(R.mipmap.hotel_private_icon_sousuo);
        } else if ("landMarkData".equals(item.dataType)) {
            imageView.setBackgroundResource(R.drawable.private_hotel_icon_land_mark_1);
        } else {
            imageView.setBackgroundResource(R.drawable.private_hotel_icon_location_mark);
        }
        View go_all = helper.getView(R.id.tv_hotel_search_menu_go);
        View clear_all = helper.getView(R.id.tv_hotel_search_menu_clear);
        View more = helper.getView(R.id.tv_hotel_search_menu_more);
        // The go, more and clear links are reset to their defaults on every bind before the
        // history override, so a recycled history row does not leave them hidden.
        go_all.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);
        clear_all.setVisibility(View.GONE);
        if (item.his) {
            go_all.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            clear_all.setVisibility(View.VISIBLE);
        }
        FlowLayout recyclerView = helper.getView(R.id.rv_hotel_search_menu_content);
        // Chips are capped at two lines regardless of how many keywords the group holds.
        recyclerView.setMaxLine(2);
        // A fresh chip adapter over this group's list is made on each bind.
        HotelKeywordAdapter chipCityAdapter = new HotelKeywordAdapter(context, item.list);
        recyclerView.setAdapter(chipCityAdapter);

        bindKeywordClick(chipCityAdapter, item);
    }

    /**
     * 绑定关键词点击事件
     *
     * @param chipCityAdapter 适配器
     * @param item            数据对象
     */
    private void bindKeywordClick(HotelKeywordAdapter chipCityAdapter, HotelKeyWordBean.DataBean.ListBeanX item) {
        // The listener captures this row's item, so the position it receives indexes that group's
        // own list.
        chipCityAdapter.setItemClickListener(position -> onKeywordClick(item, position));
    }

    /**
     * 关键词菜单点击回调
     *
     * @param item     数据对象
     * @param position 位置
     */
    private void onKeywordClick(HotelKeyWordBean.DataBean.ListBeanX item, int position) {
        // A message with what 30000 and obj true is posted before the search state changes.
        Message message = Message.obtain();
        message.what = 30000;
        message.obj = true;
        EventBus.getDefault().post(message);
        // The search state is marked dirty, and the tapped chip's code, name and type are copied
        // into the attribute with select cleared.
        searchManager.setDirty(true);
        searchManager.getAttribute().code = item.list.get(position).code;
        searchManager.getAttribute().name = item.list.get(position).name;
        searchManager.getAttribute().type = item.list.get(position).type;
        searchManager.getAttribute().select = false;


        // A new code/name/type bean is built from the attribute just set. It becomes the only
        // entry of the city list once the three lists are cleared.
        MultipleLevelMenuPositionBean.DataBeanX.DataBean codeNameBean = new MultipleLevelMenuPositionBean.DataBeanX.DataBean();
        codeNameBean.name = searchManager.getAttribute().name;
        codeNameBean.code = searchManager.getAttribute().code;
        codeNameBean.type = searchManager.getAttribute().type;

        searchManager.getCityList().clear();
        searchManager.getBrandList().clear();
        searchManager.getAreaList().clear();

        searchManager.getCityList().add(codeNameBean);

        // Selections in the zone menu and menu bean are cleared only when those menus exist.
        if (searchManager.getZoneMenu() != null) {
            HotelSearchParams.clearSelection(searchManager.getZoneMenu());
        }
        if (searchManager.getMenuBean() != null) {
            HotelSearchParams.clearSelection(searchManager.getMenuBean());
        }
        // A chip with a code searches by that code and drops any free-text keyword. A chip with an
        // empty code, say name "West Lake", uses "West Lake" as the keyword instead.
        if (!TextUtils.isEmpty(item.list.get(position).code)) {
            searchManager.setKeyword(null);
        } else {
            searchManager.setKeyword(item.list.get(position).name);
        }
        ((PrivateHotelSearchActivity)context).finish();


        // finish does not end this method, so history is still saved afterwards. Chips tapped
        // inside the history group are never re-recorded.
        if (!item.his) {
            SharedPreferences mShared = context.getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE);
            String keyWord = mShared.getString("private_history", null);
            // History is one JSON group stored under "private_history" in "private_KEYWORD". A
            // match needs both code and name equal, where code may be empty.
            if (!TextUtils.isEmpty(keyWord)) {
                // The stored JSON is parsed back into one history group.
                HotelKeyWordBean.DataBean.ListBeanX listBeanX = JsonUtils.fromJson3(keyWord, HotelKeyWordBean.DataBean.ListBeanX.class);
                boolean ha = false;
                for (int i = 0; i < listBeanX.list.size(); i++) {
                    if (TextUtils.equals(listBeanX.list.get(i).code, item.list.get(position).code) && TextUtils.equals(listBeanX.list.get(i).name, item.list.get(position).name)) {
                        ha = true;
                        break;
                    }
                }
                // A duplicate leaves the stored history untouched. Otherwise the chip goes to
                // index 0; with 8 entries stored, the list grows to 9, and copying indices 0 to 7
                // drops the oldest last entry.
                if (!ha) {
                    listBeanX.list.add(0, item.list.get(position));
                    if (listBeanX.list.size() > 8) {
                        List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> list = new ArrayList<>();
                        for (int i = 0; i < 8; i++) {
                            list.add(listBeanX.list.get(i));
                        }
                        listBeanX.list = list;
                    }
                    // The whole group is serialized and written back with apply, which saves
                    // asynchronously.
                    String string = new Gson().toJson(listBeanX);
                    context.getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE).edit().putString("private_history", string).apply();
                }
            } else {
                // With no saved history, a new group is created, flagged his so it renders with
                // the clear button, named from string resources and holding just the tapped chip.
                HotelKeyWordBean.DataBean.ListBeanX listBeans = new HotelKeyWordBean.DataBean.ListBeanX();
                listBeans.list = new ArrayList<>();
                listBeans.his = true;
                listBeans.name = context.getString(R.string.private_hotel_history);
                listBeans.dataType = context.getString(R.string.private_hotel_history_english);
                listBeans.list.add(0, item.list.get(position));
                String string = new Gson().toJson(listBeans);
                context.getSharedPreferences("private_KEYWORD", Context.MODE_PRIVATE).edit().putString("private_history", string).apply();
            }
        }
    }
}
