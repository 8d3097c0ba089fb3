/*
 * Draws one hotel city tab whose look depends on whether its adapter position equals the selected
 * index passed to bind. The selected row gets highlight-coloured text at the distance_16 size and
 * a line in the same colour. Other rows get plain text at distance_14 and a white line. Taps
 * anywhere on the item go, with the position, to an optional ItemBinder and are then tracked.
 */
package app.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.HotelCityBean;

import app.invoice.ItemBinder;

public class HotelCityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    private TextView nameView;
    private ImageView lineView;
    private ItemBinder itemClickListener;
    /**
     * The context passed to the constructor, used in bind to resolve colours and dimensions.
     */
    private Context context;

    public HotelCityHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        nameView = itemView.findViewById(R.id.tv);
        lineView = itemView.findViewById(R.id.line);
        itemView.setOnClickListener(this);
    }

    public void bind(HotelCityBean bean, int selectedIndex) {
        if (getBindingAdapterPosition() != selectedIndex) {
            nameView.setTextColor(ContextCompat.getColor(context, R.color.color_313333));
            // getDimension returns pixels, so the unit must be COMPLEX_UNIT_PX; using sp here
            // would scale the size a second time.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.distance_14));
            lineView.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        } else {
            nameView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
            lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_16c9c5));
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.distance_16));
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
