/*
 * Lists city sections (TopCityBean) first and plain city rows after them in one RecyclerView. An
 * adapter position p below topCities.size() is section p; any other p maps to cityList[p -
 * topCities.size()]. The selection lives in the CityStaticData singleton as a map keyed by city
 * code plus an ordered list, and toggleCitySelection keeps the two in step. After each change it
 * copies that list into the type-1 section, if one exists, and rebinds everything. listType picks
 * the city row layout and bind method, and maxSelectCount sets the selection rules. listener and
 * listType are read when holders are created, so they must be set before the list is shown.
 */
package com.jalbevia.trip.common.adapter.city;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_components.R;
import com.jalbevia.trip.common.bean.city.CityStaticData;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.jalbevia.trip.common.bean.city.TopCityBean;

import app.city.TopCityUtil;

import toast.ToastUtils2;

import app.city2.CityItemViewHolder;

import app.city2.CityHeadViewHolder;

import citylistener.CityActionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonCityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<CommonCityBean> cityList = new ArrayList<>();
    private final List<TopCityBean> topCities = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * A value of 1 means a new pick replaces the old one. A larger value caps how many cities can
     * be selected at once.
     */
    private int maxSelectCount;
    /**
     * A value of 1 picks the person-type row layout; 0 binds with bindCity and any other value
     * with bindCityWithColor.
     */
    private int listType;
    private CityActionListener listener;

    public CommonCityListAdapter(@NonNull Context ctx) {
        inflater = LayoutInflater.from(ctx);
        initialize();
    }

    // Top sections use their own type (below 100); plain city rows use 100
    @Override
    public int getItemViewType(int position) {
        // With two sections, position 1 returns the second section's type, and position 2 returns
        // 100, which is bound to cityList[0].
        return position < topCities.size() ? topCities.get(position).getType() : 100;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType < 100) {
            CityHeadViewHolder headHolder = (CityHeadViewHolder) holder;
            headHolder.setSelectedPosition(listType);
            // Only the first section type that has cities, as TopCityUtil decides, is told to hide
            // its empty view.
            headHolder.setHideEmptyView(TopCityUtil.getFirstTypeWithCities(topCities) == viewType);
            // The section is looked up by its type rather than by its position.
            headHolder.bind(TopCityUtil.findByType(topCities, viewType));
        } else {
            CityItemViewHolder itemHolder = (CityItemViewHolder) holder;
            itemHolder.setSelectionMode(maxSelectCount);
            if (listType == 0) {
                itemHolder.bindCity(cityList.get(position - topCities.size()), cityList);
            } else {
                itemHolder.bindCityWithColor(cityList.get(position - topCities.size()), cityList);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView reuses holders by view type, and all city rows share type 100. Changing
        // listType after holders exist therefore does not re-inflate the row layout.
        return viewType < 100 ? createHeadHolder(parent) : createCityHolder(parent);
    }

    private RecyclerView.ViewHolder createHeadHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.cc_layout_city_head, parent, false);
        CityHeadViewHolder holder = new CityHeadViewHolder(view);
        holder.setActionListener(listener);
        return holder;
    }

    private RecyclerView.ViewHolder createCityHolder(ViewGroup parent) {
        View view = listType == 1
                ? inflater.inflate(R.layout.cc_item_layout_person_type, parent, false)
                : inflater.inflate(R.layout.cc_item_layout_location_type, parent, false);
        CityItemViewHolder holder = new CityItemViewHolder(view);
        holder.setActionListener(listener);
        return holder;
    }

    public void setCities(@NonNull ArrayList<CommonCityBean> cities) {
        this.cityList.clear();
        this.cityList.addAll(cities);
        notifyDataSetChanged();
    }

    /**
     * For a section, position is an index into that section's cities; for a city row it is an
     * adapter position. A negative position or type 50 is ignored and returns false.
     */
    public boolean onItemSelected(int viewType, int position) {
        if (position < 0 || viewType == 50) return false;

        if (viewType < 100) {
            return toggleTopCity(viewType, position);
        } else {
            int listIndex = position - topCities.size();
            return toggleCitySelection(cityList.get(listIndex));
        }
    }

    private boolean toggleTopCity(int viewType, int position) {
        TopCityBean topCity = TopCityUtil.findByType(topCities, viewType);
        // A section with no cities cannot be toggled.
        if (topCity.getCityBeans() == null || topCity.getCityBeans().isEmpty()) return false;
        return toggleCitySelection(topCity.getCityBeans().get(position));
    }

    /**
     * Returns true only in single-select mode, when a city was picked or re-picked. Multi-select
     * adds and removes, and a refusal at the limit, all return false. For example, with a limit of
     * 3 and {A, B, C} selected, clicking D shows a toast and changes nothing, while clicking B
     * leaves [A, C].
     */
    public boolean toggleCitySelection(CommonCityBean clickCityBean) {
        if (clickCityBean == null || TextUtils.isEmpty(clickCityBean.getCityCode())) return false;
        String cityId = clickCityBean.getCityCode();
        Map<String, CommonCityBean> selectedMap = CityStaticData.getInstance().getSelectMap();
        List<CommonCityBean> selectedList = CityStaticData.getInstance().getSelectCityList();
        if (selectedMap.containsKey(cityId)) {
            // When maxSelectCount is 1 or less, clicking a city that is already selected keeps it
            // selected instead of removing it.
            if (this.maxSelectCount <= 1) return true;
            selectedList.remove(selectedMap.get(cityId));
            selectedMap.remove(cityId);
        } else {
            // In single mode the previous pick is dropped, so the map and the list each hold just
            // this city.
            if (this.maxSelectCount == 1) {
                selectedList.clear();
                selectedMap.clear();
                selectedMap.put(cityId, clickCityBean);
                selectedList.add(clickCityBean);
                return true;
            }
            // The limit is checked against the map size. With a limit of 0 the empty map already
            // meets it, so any first pick is refused.
            if (selectedMap.size() == this.maxSelectCount) {
                ToastUtils2.show(R.string.select_morethan_maximum_number);
                return false;
            }
            selectedMap.put(cityId, clickCityBean);
            selectedList.add(clickCityBean);
        }
        // Copies the selection into the type-1 section so that section shows the current picks
        // before every row is rebound.
        if (hasCityList() && CityStaticData.getInstance().getSelectCityList() != null) {
            TopCityUtil.findByType(topCities, 1).setCityList(CityStaticData.getInstance().getSelectCityList());
        }
        notifyDataSetChanged();
        return false;
    }

    /**
     * Returns an index into cityList, not an adapter position; the loop bound equals
     * cityList.size(). A lowercase first letter is shifted up by 32, so 'b' (98) becomes 'B' (66)
     * and matches letter 66. The first match wins, and -1 means no city starts with that letter.
     */
    public int findPositionByLetter(int letter) {
        for (int position = 0; position < getItemCount() - topCities.size(); position++) {
            String letterText = cityList.get(position).getSpellHead();
            if (!TextUtils.isEmpty(letterText)) {
                char charValue = letterText.charAt(0);
                if (charValue >= 'a' && charValue <= 'z') {
                    charValue -= 32;
                }
                if (charValue == letter) return position;
            }
        }
        return -1;
    }

    /**
     * Null leaves the current sections in place. No notify call follows, so a caller that changes
     * sections on a visible list must refresh it.
     */
    public void setTopCities(List<TopCityBean> data) {
        if (data != null) {
            this.topCities.clear();
            this.topCities.addAll(data);
        }
    }

    public List<TopCityBean> getTopCities() {
        return topCities;
    }

    private void initialize() {
    }

    public void setListener(CityActionListener listener) {
        this.listener = listener;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * True when a section of type 1 exists; toggleCitySelection copies the selection into that
     * section.
     */
    public boolean hasCityList() {
        return TopCityUtil.findByType(topCities, 1) != null;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    @Override
    public int getItemCount() {
        return cityList.size() + topCities.size();
    }
}
