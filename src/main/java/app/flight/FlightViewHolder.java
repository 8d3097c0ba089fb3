/*
 * An abstract RecyclerView holder for flight list rows: subclasses fill their views in bind from a
 * KCIOFlightListItemBean and can use the ItemBinder set through setModel.
 */
package app.flight;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;

import com.evtevia.trip.cio.bean.KCIOFlightListItemBean;

public abstract class FlightViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays null until setModel is called, so subclasses reading it in bind depend on that call
     * coming first.
     */
    protected ItemBinder model;

    public FlightViewHolder(View itemView) {
        super(itemView);
    }

    public void setModel(ItemBinder model) {
        this.model = model;
    }

    public abstract void bind(KCIOFlightListItemBean bizQueryItem);
}
