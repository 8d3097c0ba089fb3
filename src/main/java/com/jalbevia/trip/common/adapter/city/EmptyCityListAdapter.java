/*
 * Repeats the static search-empty layout once for each string in data; convert binds nothing, so
 * only the list's size matters.
 */
package com.jalbevia.trip.common.adapter.city;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common_components.R;

import java.util.List;

public class EmptyCityListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmptyCityListAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.cc_layout_search_empty, data);
    }

    /**
     * The layout has no per-item content to fill in.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
