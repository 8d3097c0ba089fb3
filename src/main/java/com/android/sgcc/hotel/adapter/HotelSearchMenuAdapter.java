/*
 * Shows keyword groups, each a title over a two-column grid of keywords, with a delete icon on the
 * search-history group. Tapping a keyword writes it into the shared HotelSearchParams singleton as
 * the sole selected condition and resets both filter menus. The tap then posts an EventBus
 * message, finishes HotelSearchActivity, and updates the history saved as JSON under "history" in
 * the "KEYWORD" preferences. The history keeps at most 8 entries, newest first. Tapping an entry
 * of the history group moves it to the front instead of adding it.
 */
package com.android.sgcc.hotel.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.activity.HotelSearchActivity;
import com.android.sgcc.hotel.bean.HotelKeyWordBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.request.NetworkExtendKt;

import app.util2.JsonUtils;

import app.util.LogUtils2;


import hotel.common.HotelSearchParams;

import org.greenrobot.eventbus.EventBus;

public class HotelSearchMenuAdapter extends BaseQuickAdapter<HotelKeyWordBean.DataBean.ListBeanX, BaseViewHolder> {


    /**
     * Singleton search state shared with other screens. Every keyword tap rewrites its selection
     * and menus.
     */
    private final HotelSearchParams searchCache = HotelSearchParams.getInstance();

    public HotelSearchMenuAdapter(int layoutResId, List<HotelKeyWordBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelKeyWordBean.DataBean.ListBeanX item) {
        helper.setText(R.id.keyword_title_tv, item.name);
        // Title clicks go to whatever item-child click listener is set on this adapter.
        helper.addOnClickListener(R.id.rl_hotel_search_menu_title);
        if (item.historyItem) {
            helper.setImageResource(R.id.del_item_view, R.drawable.ic_delete_black);
            // The delete icon is shown only on the history group.
            helper.setGone(R.id.del_item_view, item.historyItem);
        } else {
            helper.setGone(R.id.del_item_view, item.historyItem);
        }
        // Deleting clears every key in the "KEYWORD" preferences, not only "history". It removes
        // the whole group from the shown list and redraws.
        helper.getView(R.id.del_item_view).setOnClickListener(v -> {

            SharedPreferences keyword = mContext.getSharedPreferences("KEYWORD", Context.MODE_PRIVATE);
            keyword.edit().clear().apply();
            mData.remove(item);
            notifyDataSetChanged();
        });

        RecyclerView recyclerView = helper.getView(R.id.keyword_recycler_view);
        // The nested grid gets a new two-column layout manager and KeywordAdapter on each bind.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        KeywordAdapter keywordAdapter = new KeywordAdapter(item);
        keywordAdapter.bindToRecyclerView(recyclerView);
        bindKeywordAdapter(keywordAdapter, item);
    }

    private void bindKeywordAdapter(KeywordAdapter keywordAdapter, HotelKeyWordBean.DataBean.ListBeanX item) {
        keywordAdapter.setOnItemClickListener((adapter1, view, position1) -> onKeywordItemClick(item, view, position1));
    }

    private void onKeywordItemClick(HotelKeyWordBean.DataBean.ListBeanX item, View view, int position) {
        Context context = view.getContext();
        // Marks the search params as changed before they are rewritten below.
        searchCache.setDirty(true);

        LogUtils2.logDebugWithTag("HotelSearchMenuAdapter", "item = " + item);
        HotelKeyWordBean.DataBean.ListBeanX.ListBean listBean = item.list.get(position);
        LogUtils2.logDebugWithTag("HotelSearchMenuAdapter", "listBean = " + listBean);
        // The tapped bean is stamped with the current search city. It is also the object saved to
        // history, so the city is stored with it.
        listBean.cityCode = searchCache.getSearchCity();
        searchCache.getSelectedItem().code = listBean.code;
        searchCache.getSelectedItem().name = listBean.name;
        searchCache.getSelectedItem().type = listBean.type;
        searchCache.getSelectedItem().lat = listBean.latitude;
        searchCache.getSelectedItem().lon = listBean.longitude;
        searchCache.getSelectedItem().select = false;
        MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean = new MultipleLevelMenuPositionBean.DataBean.ItemBean();
        itemBean.name = searchCache.getSelectedItem().name;
        itemBean.code = searchCache.getSelectedItem().code;
        itemBean.type = searchCache.getSelectedItem().type;
        itemBean.lat = searchCache.getSelectedItem().lat;
        itemBean.lon = searchCache.getSelectedItem().lon;
        // The menu conditions are replaced by this single item.
        searchCache.getMenuItems().clear();

        searchCache.getMenuItems().add(itemBean);

        LogUtils2.logInfoWithTag("HotelSearchMenuAdapter", "搜索页点击某项 conditionList = " + searchCache.getMenuItems());
        // Selected and recent menu items are emptied, so no earlier filter stays with the keyword
        // search.
        searchCache.getSelectedMenuItems().clear();
        searchCache.getRecentMenuItems().clear();
        // The two menus are reset only when they exist.
        if (searchCache.getPrimaryMenu() != null) {
            HotelSearchParams.resetValue(searchCache.getPrimaryMenu());
        }
        if (searchCache.getSecondaryMenu() != null) {
            HotelSearchParams.resetValue(searchCache.getSecondaryMenu());
        }
        // A keyword without a code is a free-text search and goes into keyword2, except type "-1",
        // which clears it. A keyword with a code also clears keyword2.
        if (TextUtils.isEmpty(listBean.code)) {
            if ("-1".equals(listBean.type)) {
                searchCache.setKeyword2(null);
            } else {
                searchCache.setKeyword2(listBean.name);
            }


        } else {
            searchCache.setKeyword2(null);
        }
        // what is 10000 and obj is true. Receivers of the EventBus post match on these values.
        Message msg = Message.obtain();
        msg.what = 10000;
        msg.obj = true;
        EventBus.getDefault().post(msg);
        ((HotelSearchActivity) view.getContext()).finish();
        // finish() only schedules the close, so the history update below still runs.
        SharedPreferences sharedPreferences = context.getSharedPreferences("KEYWORD", Context.MODE_PRIVATE);
        // 如果是历史记录的数据，拿到点击的个数据  添加到历史记录数据中（将历史当前项置顶），如果已经存在历史记录，移至最上方。
        if (item.historyItem) {
            // Taps inside the history group reorder the stored list and then return, never
            // reaching the add path.
            if (item.list == null || item.list.isEmpty()) {
                LogUtils2.logLongError("HotelSearchMenuAdapter", "无历史记录");
            } else {
                if (item.list.size() == 1) {
                    LogUtils2.logDebugWithTag("HotelSearchMenuAdapter", "无需操作");
                } else {
                    // Example: history [A, B, C], tap C, giving [C, A, B]. The list is copied
                    // before the move, and the copy then replaces item.list.
                    ArrayList<HotelKeyWordBean.DataBean.ListBeanX.ListBean> listBeanList = new ArrayList<>(item.list);


                    listBeanList.remove(listBean);
                    listBeanList.add(0, listBean);
                    item.list = listBeanList;
                    // The whole group, with its name and flags, is saved as the new history JSON.
                    String data = NetworkExtendKt.getGson().toJson(item);
                    sharedPreferences.edit().putString("history", data).apply();
                }

            }
            return;
        }

        // Duplicates are matched by code and name, where code may be empty.
        boolean isRepeatItem = false;
        String listStr = sharedPreferences.getString("history", null);
        if (!TextUtils.isEmpty(listStr)) {
            HotelKeyWordBean.DataBean.ListBeanX dataBeanX = JsonUtils.fromJson3(listStr, HotelKeyWordBean.DataBean.ListBeanX.class);
            for (int i = 0; i < dataBeanX.list.size(); i++) {
                HotelKeyWordBean.DataBean.ListBeanX.ListBean listBeanHistory = dataBeanX.list.get(i);
                if (TextUtils.equals(listBeanHistory.code, listBean.code) && TextUtils.equals(listBeanHistory.name, listBean.name)) {
                    isRepeatItem = true;
                    break;
                }
            }
            // A new keyword goes to the front. A repeat keeps its place and nothing is written.
            if (!isRepeatItem) {
                dataBeanX.list.add(0, listBean);
                // 最近搜索仅保存前8条
                if (dataBeanX.list.size() > 8) {
                    // Example: 9 entries after insertion leaves the first 8 kept and the oldest
                    // dropped.
                    List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> listBeans = new ArrayList<>();
                    for (int i = 0; i < 8; i++) {
                        listBeans.add(dataBeanX.list.get(i));
                    }
                    dataBeanX.list = listBeans;
                }

                String data = NetworkExtendKt.getGson().toJson(dataBeanX);
                sharedPreferences.edit().putString("history", data).apply();
            }
            // Returns, so the path below runs only when no history string has been saved yet.
            return;
        }
        // For the first saved keyword, builds a history group with the localized title and type
        // strings and that single entry.
        HotelKeyWordBean.DataBean.ListBeanX dataBeanX = new HotelKeyWordBean.DataBean.ListBeanX();
        dataBeanX.list = new ArrayList<>();
        dataBeanX.historyItem = true;
        dataBeanX.name = context.getString(R.string.hotel_history);
        dataBeanX.dataType = context.getString(R.string.hotel_history_english);
        dataBeanX.list.add(0, listBean);
        String data = NetworkExtendKt.getGson().toJson(dataBeanX);
        sharedPreferences.edit().putString("history", data).apply();
    }
}
