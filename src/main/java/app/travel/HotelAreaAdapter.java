/*
 * RecyclerView adapter that lists hotel price standards as a three-level tree. Each province row
 * gets one inflated city row per city, and each city row gets one inflated county row per county.
 * The city and county rows are built by hand inside the province's childLayout and the city's own
 * container. Both levels show the standard price with a ￥ prefix. A high-season date and price
 * line appears only when both values are non-empty. setList refills the same list object the
 * constructor received, so that caller's list changes with it.
 */
package app.travel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.HotelStandardBean;

import java.util.List;

import app.util.LogUtils2;

import app.util2.ViewUtils;

import app.viewholder.AreaHolder;

public class HotelAreaAdapter extends RecyclerView.Adapter<AreaHolder> {

    // 字段
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy. It must be non-null, because setList and
     * getItemCount dereference it.
     */
    private List<HotelStandardBean.DataBean.ListBeanXX> items;

    // 构造函数
    public HotelAreaAdapter(Context context, List<HotelStandardBean.DataBean.ListBeanXX> list) {
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(context);
    }

    // 更新列表
    public void setList(List<HotelStandardBean.DataBean.ListBeanXX> list) {
        // When the same object is passed in, clear() would empty it before addAll() could copy
        // from it, leaving zero rows. So the refill is skipped and only the notify runs.
        if (list != items) {
            items.clear();
            items.addAll(list);
        }
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    // 绑定县区视图
    private void bindCountyView(LinearLayout container, HotelStandardBean.DataBean.ListBeanXX.ListBeanX.ListBean item) {
        // Appends one freshly inflated county row. The caller clears the container beforehand, so
        // rebinding does not stack duplicate rows.
        View child = inflater.inflate(R.layout.item_area_county_layout, container, false);
        container.addView(child);
        TextView nameView = child.findViewById(R.id.item_acl_name_view);
        TextView price1View = child.findViewById(R.id.item_acl_price_view);
        TextView hotDateView = child.findViewById(R.id.item_acl_hot_date_view);
        TextView price2View = child.findViewById(R.id.item_acl_hot_price_view);
        Space midSpace = child.findViewById(R.id.item_acl_mid_space);
        Space bottomSpace = child.findViewById(R.id.item_acl_bottom_space);

        // 1.县区名称
        nameView.setText(item.getCountyName());
        // 2.标准价格
        price1View.setText(String.format("￥%s", item.getStandardPrice()));
        // 3.旺季时间
        String date = item.getHighSeaonTimeSpan();
        // 4.旺季价格
        String price = item.getHighSeaonPrice();

        // Both-or-nothing rule: with a date but a null price, both views are hidden. In that case
        // midSpace turns INVISIBLE to keep its gap and bottomSpace is removed. When both are
        // shown, the roles of the two spacers swap.
        if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(price)) {
            hotDateView.setVisibility(View.VISIBLE);
            price2View.setVisibility(View.VISIBLE);
            midSpace.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.INVISIBLE);
            hotDateView.setText(date);
            price2View.setText(String.format("￥%s", price));
        } else {
            hotDateView.setVisibility(View.GONE);
            price2View.setVisibility(View.GONE);
            midSpace.setVisibility(View.INVISIBLE);
            bottomSpace.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the text views of a city row that the caller has already inflated. Unlike the county
     * binder, it leaves the spacers alone, because the caller sets the city's bottom space from
     * its county list.
     */
    private void bindCityView(HotelStandardBean.DataBean.ListBeanXX.ListBeanX item, View parent) {
        TextView nameView = parent.findViewById(R.id.item_area_city_name_view);
        TextView price1View = parent.findViewById(R.id.item_area_city_price_view);
        TextView date2View = parent.findViewById(R.id.item_area_city_hot_date_view);
        TextView price2View = parent.findViewById(R.id.item_area_city_hot_price_view);

        // 1.城市名称
        nameView.setText(item.getCityName());
        // 2.标准价格
        price1View.setText(String.format("￥%s", item.getStandardPrice()));
        // 3.旺季时间
        String hotDate = item.getHighSeaonTimeSpan();
        // 4.旺季价格
        String hotPrice = item.getHighSeaonPrice();

        // Same rule as for counties: the high-season line needs both a date and a price.
        if (!TextUtils.isEmpty(hotDate) && !TextUtils.isEmpty(hotPrice)) {
            date2View.setVisibility(View.VISIBLE);
            date2View.setText(hotDate);
            price2View.setVisibility(View.VISIBLE);
            price2View.setText(String.format("￥%s", hotPrice));
        } else {
            date2View.setVisibility(View.GONE);
            price2View.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole city and county subtree on every bind. Recycled holders still carry the
     * rows of whatever province they showed last.
     */
    @Override
    public void onBindViewHolder(AreaHolder holder, int position) {
        // 0.相关对象
        HotelStandardBean.DataBean.ListBeanXX item = items.get(position);

        // 1.设置省份名称
        holder.areaNameView.setText(item.getProvinceName());

        // 2.绑定城市列表
        List<HotelStandardBean.DataBean.ListBeanXX.ListBeanX> cityList = item.getList();
        if (cityList != null && cityList.size() > 0) {
            holder.childLayout.setVisibility(View.VISIBLE);
            // Without this, a holder rebound from a province with 3 cities to one with 2 would
            // show 5 city rows.
            holder.childLayout.removeAllViews();
            for (HotelStandardBean.DataBean.ListBeanXX.ListBeanX city : cityList) {
                // 2.1 填充城市视图
                View cityView = inflater.inflate(R.layout.item_area_city_layout, holder.childLayout, false);
                holder.childLayout.addView(cityView);
                // A spacer with height argument 1 follows every city row, including the last.
                holder.childLayout.addView(ViewUtils.createHeightSpace(context, 1));
                bindCityView(city, cityView);

                // 县区列表
                Space space = cityView.findViewById(R.id.item_area_city_bottom_space);
                LinearLayout container = cityView.findViewById(R.id.item_area_city_child_list_layout);
                List<HotelStandardBean.DataBean.ListBeanXX.ListBeanX.ListBean> countyList = city.getList();
                // A city with counties hides its bottom space. A city without counties hides the
                // empty container and makes the space INVISIBLE, so it still takes up height.
                if (countyList != null && countyList.size() > 0) {
                    container.setVisibility(View.VISIBLE);
                    container.removeAllViews();
                    space.setVisibility(View.GONE);
                    for (HotelStandardBean.DataBean.ListBeanXX.ListBeanX.ListBean county : countyList) {
                        bindCountyView(container, county);
                    }
                } else {
                    LogUtils2.logDebug(city.getCityName() + "无下属区县");
                    container.setVisibility(View.GONE);
                    space.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Only hides the layout. Stale children stay inside it until the next bind with a
            // non-empty city list clears them.
            holder.childLayout.setVisibility(View.GONE);
        }

        // 3.设置底部间距
        if (position == items.size() - 1) {
            holder.bottomSpace.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public AreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row its layout params.
        View view = inflater.inflate(R.layout.item_area_layout, parent, false);
        return new AreaHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
