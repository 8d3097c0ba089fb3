/*
 * Shows one city name with a mark that is visible only when the row's adapter position equals the
 * selected index given to bind. Taps on the item go, with the position, to an optional ItemBinder,
 * then to the analytics helper.
 */
package app.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.HotelCityBean;

import app.invoice.ItemBinder;

public class HotelCitySelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    private TextView nameView;
    private TextView selectedMarkView;
    private ItemBinder itemClickListener;
    private Context context;

    public HotelCitySelectHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        nameView = itemView.findViewById(R.id.tv);
        selectedMarkView = itemView.findViewById(R.id.tv_dui);
        itemView.setOnClickListener(this);
    }

    public void bind(HotelCityBean bean, int selectedIndex) {
        // Both branches set visibility because a recycled holder keeps whatever state its previous
        // row left. For example, with selectedIndex 2, only the row at position 2 shows the mark.
        if (getBindingAdapterPosition() != selectedIndex) {
            selectedMarkView.setVisibility(View.GONE);
        } else {
            selectedMarkView.setVisibility(View.VISIBLE);
        }
        nameView.setText(bean.getName());
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null)
            itemClickListener.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
