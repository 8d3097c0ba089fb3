package com.android.sgcc.hotel.activity;

import android.content.Context;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelKeyWordBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.util2.JsonUtils;

/**
 * The search history the keyword screens write into the "KEYWORD" preferences: one history group,
 * newest first, at most 8 entries, no repeats.
 */
final class HotelKeywordHistory {

    private HotelKeywordHistory() {
    }

    /**
     * The stored history group (a new, empty one when none is stored), or null when it holds the
     * entry already (same non-empty code and same name).
     */
    static HotelKeyWordBean.DataBean.ListBeanX read(Context context, String code, String name) {
        String history = context.getSharedPreferences("KEYWORD", Context.MODE_PRIVATE).getString("history", null);
        if (history == null || history.isEmpty()) {
            HotelKeyWordBean.DataBean.ListBeanX group = new HotelKeyWordBean.DataBean.ListBeanX();
            group.list = new ArrayList<>();
            group.historyItem = true;
            group.name = context.getString(R.string.hotel_history);
            group.dataType = context.getString(R.string.hotel_history_english);
            return group;
        }
        HotelKeyWordBean.DataBean.ListBeanX group = JsonUtils.fromJson3(history, HotelKeyWordBean.DataBean.ListBeanX.class);
        for (HotelKeyWordBean.DataBean.ListBeanX.ListBean bean : group.list) {
            if (bean.code != null && !bean.code.isEmpty() && bean.code.equals(code) && bean.name.equals(name)) {
                return null;
            }
        }
        return group;
    }

    /** Puts the entry first in the history group, stamped with the searched city. */
    static void add(HotelKeyWordBean.DataBean.ListBeanX group, String code, String name, String type, String city) {
        HotelKeyWordBean.DataBean.ListBeanX.ListBean bean = new HotelKeyWordBean.DataBean.ListBeanX.ListBean();
        bean.code = code;
        bean.name = name;
        bean.type = type;
        bean.cityCode = city;
        group.list.add(0, bean);
    }

    /** Stores the history group, cut to its first 8 entries. */
    static void save(Context context, HotelKeyWordBean.DataBean.ListBeanX group) {
        if (group.list.size() > 8) {
            group.list = new ArrayList<>(group.list.subList(0, 8));
        }
        context.getSharedPreferences("KEYWORD", Context.MODE_PRIVATE).edit().putString("history", new Gson().toJson(group)).apply();
    }
}
