/*
 * Draws a row of picture-category tabs in a RecyclerView from a list of names, where the tab
 * chosen through setSelectedPosition is shown larger, darker and underlined. Changing the
 * selection rebinds every row, and a tap on a tab hands the view and its position to the
 * ItemBinder, then to the analytics helper. The caller's list is kept by reference, not copied.
 */
package hotel.details.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.invoice.ItemBinder;

import java.util.List;

public class PicTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<String> tabNames;

    public PicTabAdapter(List<String> data) {
        this.tabNames = data;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        TabViewHolder viewHolder = (TabViewHolder) holder;
        // Both branches set size, colour and underline, so a recycled holder never keeps the look
        // of a previously selected tab; selected text is 16sp, the rest 14sp.
        if (selectedPosition == position) {
            viewHolder.titleView.setTextSize(16);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            viewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the underline's space in the layout while it is
            // hidden.
            viewHolder.lineView.setVisibility(View.INVISIBLE);
            viewHolder.titleView.setTextSize(14);
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_636666));
        }
        viewHolder.titleView.setText(tabNames.get(position));
        viewHolder.container.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.bindView(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_hotel_details_pic_list_tab, parent, false);
        TabViewHolder viewHolder = new TabViewHolder(view);
        view.setTag(viewHolder);
        return viewHolder;
    }

    /**
     * Defaults to 0, so the first tab shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is used because both the old and the new selected tab change look.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tabNames.size();
    }

    private ItemBinder clickListener;

    public void setClickListener(ItemBinder clickListener) {
        this.clickListener = clickListener;
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        public LinearLayout container;
        ImageView lineView;

        TabViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_item);
            titleView = itemView.findViewById(R.id.tb_item_tab);
            lineView = itemView.findViewById(R.id.tvLine);
        }
    }
}
