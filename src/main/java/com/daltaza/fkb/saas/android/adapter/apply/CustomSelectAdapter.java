/*
 * Shows selectable options, each bound through a SelectOptionViewHolder along with whether its
 * position is checked and a style code. resolveViewType returns 1 (multi) or 2 (single) when the
 * option's contentValue is in contentValues, otherwise 3 or 4. onCreateViewHolder picks the layout
 * by multiSelect, passes itemCallback to each holder, and creates checkedMap if it is missing,
 * which onBindViewHolder then relies on.
 */
package com.daltaza.fkb.saas.android.adapter.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BaseSelectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.viewholder2.SelectOptionViewHolder;

import app.invoice.ItemBinder;

/**
 * 功能：自定义-多选
 */
public class CustomSelectAdapter extends RecyclerView.Adapter<SelectOptionViewHolder> {

    private final LayoutInflater inflater;
    private ItemBinder itemCallback;
    private final List<BaseSelectBean> items = new ArrayList<>();
    /**
     * Keyed by row position; a present key means that row is shown checked.
     */
    private Map<Integer,BaseSelectBean> checkedMap;
    private String[] contentValues;
    private boolean multiSelect = false;


    public CustomSelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    private int resolveViewType(String value) {
        if (contentValues != null) {
            for (String contentValue : contentValues) {
                if (contentValue.equals(value)) {
                    return multiSelect ? 1 : 2;
                }
            }
        }
        return multiSelect ? 3 : 4;
    }


    @Override
    public SelectOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This first layout is replaced when multiSelect is false.
        View inflate = inflater.inflate(R.layout.custom_list_item, parent,
                false);
        if (!multiSelect) {

            inflate = inflater.inflate(R.layout.custom_list__mutil_item, parent,
                    false);

        }
        SelectOptionViewHolder optionViewHolder = new SelectOptionViewHolder(inflate);
        optionViewHolder.setListener(itemCallback);
        if (checkedMap == null) {
            checkedMap = new HashMap<>();
        }
        return optionViewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SelectOptionViewHolder holder, int position) {
        holder.bindOption(items.get(position),
                checkedMap.containsKey(position),resolveViewType(items.get(position).getContentValue()));
    }
}
