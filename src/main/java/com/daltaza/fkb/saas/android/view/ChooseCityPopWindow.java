package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.adapter.ChooseCityPopUpAdapter;
import com.daltaza.fkb.saas.android.bean.HotelCityBean;
import com.daltaza.fkb.saas.android.bean.HotelCityListBean;
import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;

import app.approval.HotelModel;
import callback.DataCallback;

/**
 * Bottom picker of a province, then its cities (and so on down): each tap loads the children of
 * the tapped entry; an entry without children ends the pick and the listener gets the chosen path,
 * province first.
 */
public class ChooseCityPopWindow extends PopupWindow implements DataCallback {

    public interface OnSelectListener {
        void onSelected(List<HotelCityBean> cities);
    }

    private final Context context;
    private final TextView pathView;
    private final ChooseCityPopUpAdapter adapter;
    private final HotelModel model;
    private final List<HotelCityBean> path = new ArrayList<>();
    private List<HotelCityBean> selectedCities = new ArrayList<>();
    private OnSelectListener listener;

    public ChooseCityPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_choose_city, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = getContentView();
        pathView = root.findViewById(R.id.choose_city_path);
        RecyclerView listView = root.findViewById(R.id.choose_city_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChooseCityPopUpAdapter(context);
        adapter.setCityClickListener((view, position) -> onCityClick(position));
        listView.setAdapter(adapter);
        model = new HotelModel(context, this);
    }

    /** Shows the picker at the bottom of the anchor's window and loads the top level. */
    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        path.clear();
        updatePath();
        model.loadCityList("");
    }

    /** The path chosen earlier; its entry on each level is marked when that level shows. */
    public void setSelectedCities(List<HotelCityBean> cities) {
        selectedCities = cities == null ? new ArrayList<>() : cities;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void onCityClick(int position) {
        HotelCityBean city = adapter.getCity(position);
        if (city == null) {
            return;
        }
        path.add(city);
        updatePath();
        model.loadCityList(city.getCode());
    }

    private void updatePath() {
        StringBuilder text = new StringBuilder();
        for (HotelCityBean city : path) {
            text.append(city.getName()).append(" ");
        }
        text.append("请选择");
        pathView.setText(text.toString());
    }

    @Override
    public void onData(Object data, int id) {
        List<HotelCityBean> children = data instanceof HotelCityListBean ? ((HotelCityListBean) data).getData() : null;
        if (children == null || children.isEmpty()) {
            // No lower level: the path so far is the choice.
            if (!path.isEmpty()) {
                if (listener != null) {
                    listener.onSelected(new ArrayList<>(path));
                }
                dismiss();
            }
            return;
        }
        adapter.setCities(children);
        if (selectedCities.size() > path.size()) {
            adapter.selectCity(selectedCities.get(path.size()));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError3(int id) {
        // The current level stays on screen; a tap tries again.
        if (!path.isEmpty()) {
            path.remove(path.size() - 1);
            updatePath();
        }
    }
}
