/*
 * Lists search keywords in an AdapterView, inflating a fresh row on every getView call and showing
 * each bean's name. A tap on a name passes the view and its index to the ItemBinder set through
 * setClickListener, then reports the click to the analytics helper.
 */
package hotel.details.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.bean.HotelKeyWordBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.invoice.ItemBinder;
import app.util.ScreenUtils;

import java.util.List;

public class KeywordAdapter extends BaseAdapter {
    List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> keywords;
    Context context;

    public KeywordAdapter(Context context, List<HotelKeyWordBean.DataBean.ListBeanX.ListBean> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public Object getItem(int i) {
        return keywords.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply positions, so they do not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_hotel_search_keyword_layout, viewGroup, false);
        TextView tv_hotel_name = (TextView) convertView.findViewById(R.id.tv_hotel_search_keyword_item);
        // Caps the name's width at half the screen width, for example 540 px on a 1080 px wide
        // screen.
        tv_hotel_name.setMaxWidth(ScreenUtils.getScreenWidth(context) / 2);
        convertView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv_hotel_name.setText(((HotelKeyWordBean.DataBean.ListBeanX.ListBean) getItem(i)).name);
        tv_hotel_name.setOnClickListener(v -> {
            // The listener field is read when the tap happens, so a binder set after rows are
            // built still receives it.
            if (clickListener != null) {
                clickListener.bindView(v, i);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return convertView;
    }

    private ItemBinder clickListener;

    public void setClickListener(ItemBinder clickListener) {
        this.clickListener = clickListener;
    }
}
