/*
 * Binds one country row in a letter-grouped list: it shows the name and English text, shows a
 * letter header only where the first letter changes from the previous item, and shows a check mark
 * for selected entries. Clicks on the content area are passed to an ItemBinder with the adapter
 * position. bind needs the full list so it can compare the item with its neighbour.
 */
package app.train.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;
import com.jalbevia.trip.train.R;
import com.jalbevia.trip.train.bean.NationBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class NationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final TextView nameText;
    final TextView catalogText;
    final TextView englishText;

    private ItemBinder clickListener;
    private ImageView checkIcon;
    private View contentView;
    ArrayList<NationBean> nations;

    public NationViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.listItemTv);
        catalogText = itemView.findViewById(R.id.catalog);
        checkIcon = itemView.findViewById(R.id.iv_single);
        englishText = itemView.findViewById(R.id.tvPath);
        contentView =  itemView.findViewById(R.id.train_ll_content);
    }

    public void bind(NationBean model, ArrayList<NationBean> list) {
        this.nations = list;
        boolean isSelect = model.isSelect();
        nameText.setText(model.getCountryName());
        englishText.setText(model.getEnglish());
        // The position is found with indexOf on the list passed in, so it depends on NationBean
        // equality, not on the adapter position.
        int selection = nations.indexOf(model);
        // 与上一项首字母相同时不显示分组标题
        boolean sameAsPrevious = false;
        // The first item always shows its header. Otherwise the header is hidden when the first
        // letters match ignoring case, e.g. previous "b" and current "B" share one "B" header.
        if (selection != 0){
             sameAsPrevious = nations.get(selection-1).getFirstChar().equalsIgnoreCase(nations.get(selection).getFirstChar());
        }
        if (sameAsPrevious) {
            catalogText.setVisibility(View.GONE);
        } else {
            String firstChar = model.getFirstChar().toUpperCase();
            catalogText.setText(firstChar);
            catalogText.setVisibility(View.VISIBLE);
        }
        // Only the content view takes clicks, not the whole itemView; the listener is set again on
        // each bind.
        contentView.setOnClickListener(this);

        // Both branches set visibility, so a recycled row never keeps the previous row's check
        // mark.
        if (isSelect){
            checkIcon.setVisibility(View.VISIBLE);
            checkIcon.setImageResource(R.drawable.city_duigou);
        }else {
            checkIcon.setVisibility(View.GONE);
        }


    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.bindView(v, getAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setClickListener(ItemBinder clickListener) {
        this.clickListener = clickListener;
    }
}
