/*
 * Lists name and price pairs as rows. The first part is shown as is, and the second is parsed as a
 * number, formatted with the money format and shown after a yuan sign. setList swaps in the
 * caller's list and redraws every row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util2.NumberUtils;

import app.model2.Pair2;

public class CarDetailAdapter extends RecyclerView.Adapter<CarDetailAdapter.CarDetailViewHolder> {
    private List<Pair2<String, String>> items;

    public CarDetailAdapter(){
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public CarDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_detail_layout, parent, false);
        return new CarDetailViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CarDetailViewHolder holder, int position) {
        Pair2<String, String> pair = items.get(position);

        holder.nameView.setText(pair.first);
        // A null price throws NullPointerException, and text that is not a number throws
        // NumberFormatException while binding; for example, "12.5" parses to 12.5 before
        // formatting.
        String ps = Objects.requireNonNull(pair.second);
        double price = Double.parseDouble(ps);
        String formatPrice = NumberUtils.formatWith(NumberUtils.MONEY_FORMAT, price);
        holder.priceView.setText(String.format("¥ %s",formatPrice));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setList(List<Pair2<String, String>> list){
        // The caller's list is kept by reference, not copied, so later changes to it affect this
        // adapter.
        items = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the two text views so binding does no lookups.
     */
    static class CarDetailViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        TextView priceView;
        CarDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_cd_name_view);
            priceView = itemView.findViewById(R.id.item_cd_price_view);
        }
    }
}
