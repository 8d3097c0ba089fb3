/*
 * Builds an address-setting list from section beans: a city header, home and office addresses, and
 * a search result. addTopAddress and setCityList2 store the beans in fields. setMode then chooses
 * which of the stored beans go into items and refreshes the list, so it must be called after the
 * data is stored for that data to appear. Each row's view type is its bean's type, which selects
 * the holder, and each holder's callback forwards item actions to the listener set for that
 * section, together with the view type.
 */
package com.daltaza.fkb.saas.android.adapter.didi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.DidiAddressBean;
import com.daltaza.fkb.saas.android.bean.DidiCityBean;
import com.daltaza.fkb.saas.android.bean.TopAddressBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ViewLongClickCallback;

import app.invoice.ItemBinder;

import app.didi.holder.AddressHistoryViewHolder;
import app.didi.holder.CityHeaderViewHolder;
import app.didi.holder.TopAddressViewHolder;

/**
 * 设置地址 adapter
 */
public class SetAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DidiCityBean> cityList;
    /**
     * A type 0 bean built by setCityList2. It is the city header row.
     */
    private TopAddressBean cityAddress;
    /**
     * 3 shows only the city header, and 1 or 2 show home and office. Any other mode shows the city
     * header only when expanded is set.
     */
    private int mode = 1;
    /**
     * Rows shown, rebuilt on every setMode call from the stored beans.
     */
    private List<TopAddressBean> items = new ArrayList<>();
    private boolean searchMode;
    /**
     * Adds the city header in any mode and is also passed to the home and office holders when they
     * bind.
     */
    private boolean expanded;
    private TopAddressBean homeAddress;
    private TopAddressBean officeAddress;
    private TopAddressBean historyAddress;
    private TopAddressBean searchAddress;
    private boolean visible = true;
    /**
     * One listener per section. Each is called from its holder's callback with the item view, the
     * position and the section's view type.
     */
    private ViewLongClickCallback officeListener;
    private ViewLongClickCallback homeListener;
    private ViewLongClickCallback cityListener;
    private ViewLongClickCallback searchListener;

    final LayoutInflater inflater;
    final Context context;

    public SetAddressAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Example: mode 1, not searching, not expanded gives the home then office rows, if each is
     * set. mode 2 with expanded gives city, home, office. searchMode shows only the search result
     * and ignores mode and expanded.
     */
    public void setMode(int mode, boolean searchMode, boolean expanded) {
        this.mode = mode;
        this.searchMode = searchMode;
        this.expanded = expanded;
        items.clear();
        if (searchMode) {
            if (searchAddress != null) {
                items.add(searchAddress);
            }
        } else {
            // The city header is added before home and office, so it is always the top row when
            // present.
            if (mode == 3 || expanded) {
                if (cityAddress != null) {
                    items.add(cityAddress);
                }
            }
            if (mode == 1 || mode == 2) {
                if (homeAddress != null) {
                    items.add(homeAddress);
                }
                if (officeAddress != null) {
                    items.add(officeAddress);
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Home and office rows bind the stored fields, which are the same beans placed in items. A
        // type with no case here, such as 3, gets no binding.
        int type = items.get(position).getType();
        switch (type) {
            case 0:
                ((CityHeaderViewHolder) holder).bindCities(cityList);
                break;
            case 1:
                ((AddressHistoryViewHolder) holder).bind(homeAddress, expanded);
                break;
            case 2:
                ((AddressHistoryViewHolder) holder).bind(officeAddress, expanded);
                break;
            case 4:
                ((TopAddressViewHolder) holder).bind(searchAddress);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.address_head, parent, false);
                // The callback captures viewType and passes it as the third argument, so
                // cityListener must be set before the header's callback runs.
                holder = new CityHeaderViewHolder(view, new ItemBinder() {
                    @Override
                    public void bindView(View itemView, int position) {
                        cityListener.onViewLongClick(itemView, position, viewType);
                    }
                });
                break;
            case 1:
                // Home and office rows reuse the same address_head layout as the city header.
                view = inflater.inflate(R.layout.address_head, parent, false);
                holder = new AddressHistoryViewHolder(view, new ItemBinder() {
                    @Override
                    public void bindView(View itemView, int position) {
                        homeListener.onViewLongClick(itemView, position, viewType);
                    }
                });
                break;
            case 2:
                view = inflater.inflate(R.layout.address_head, parent, false);
                holder = new AddressHistoryViewHolder(view, new ItemBinder() {
                    @Override
                    public void bindView(View itemView, int position) {
                        officeListener.onViewLongClick(itemView, position, viewType);
                    }
                });
                ((AddressHistoryViewHolder) holder).setTopAddress(homeAddress);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_address_list, parent, false);
                // Search result actions go through notifyItemClick to searchListener.
                holder = new TopAddressViewHolder(view, (itemView, position) -> notifyItemClick(viewType, itemView, position));
                break;
        }
        return holder;
    }

    /**
     * Builds a bean of the given type and stores it in the matching field. It does not refresh the
     * list, so the bean is shown only after the next setMode. An unknown type produces a bean that
     * is stored nowhere.
     */
    public void addTopAddress(List<DidiAddressBean> addresses, int type) {
        TopAddressBean bean;
        bean = new TopAddressBean(type);
        bean.setList(addresses);
        // This first title is replaced below. For type 4 this expression would pick the history
        // title, and the switch then sets the search result title.
        bean.setTitle(context.getString(type == 1 ? R.string.didi_home_address
                : type == 2 ? R.string.didi_office_address : R.string.didi_his_address));
        int titleResId;
        switch (type) {
            case 1:
                titleResId = R.string.didi_home_address;
                homeAddress = bean;
                break;
            case 2:
                titleResId = R.string.didi_office_address;
                officeAddress = bean;
                break;
            case 3:
                historyAddress = bean;
                titleResId = R.string.didi_his_address;
                break;
            case 4:
                searchAddress = bean;
                titleResId = R.string.didi_search_result;
                break;
            default:
                titleResId = 0;
                break;
        }
        // unknown types get an empty title
        String title = titleResId != 0 ? context.getString(titleResId) : "";
        bean.setTitle(title);

    }

    /**
     * Returns the stored bean for types 1 to 4, or null if that type was never added. Type 0, the
     * city header, is not covered and also gives null.
     */
    public TopAddressBean getTopAddress(int type) {
        TopAddressBean bean;
        switch (type) {

            case 1:
                bean = homeAddress;
                break;
            case 2:
                bean = officeAddress;
                break;
            case 3:
                bean = historyAddress;
                break;
            case 4:
                bean = searchAddress;
                break;

            default:
                bean = null;
                break;
        }
        return bean;


    }


    /**
     * Replaces the city header bean on each call. Like addTopAddress, it takes effect only at the
     * next setMode.
     */
    public void setCityList2(List<DidiCityBean> cityList) {
        this.cityList = cityList;
        cityAddress = new TopAddressBean(0);
        cityAddress.setCityList(cityList);
    }

    /**
     * Forwards a search result action, with the section type as the third argument.
     */
    private void notifyItemClick(int type, View view, int position) {
        searchListener.onViewLongClick(view, position, type);
    }

    public void setHomeListener(ViewLongClickCallback listener) {
        this.homeListener = listener;
    }

    public void setOfficeListener(ViewLongClickCallback listener) {
        this.officeListener = listener;
    }

    public void setSearchListener(ViewLongClickCallback listener) {
        this.searchListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean type is the view type, matching the 0, 1, 2 and 4 cases in onCreateViewHolder.
        return items.get(position).getType();
    }

    public void setCityListener(ViewLongClickCallback listener) {
        this.cityListener = listener;
    }
}
