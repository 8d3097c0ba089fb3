/*
 * Base order holder that can show or hide a second view and binds data through the abstract
 * bindData. Callbacks are injected through setters into protected fields for subclasses to use.
 * When visible is true, showContent makes itemView2 visible and then binds obj. When it is false,
 * it only hides itemView2 and skips binding.
 */
package app.trip.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import picker.DateSelectCallback;

import app.callback3.PositionCallback;
import app.callback3.TextIndexCallback;
import app.invoice.ItemBinder;

public abstract class OrderBaseViewHolder extends RecyclerView.ViewHolder {

    protected DateSelectCallback clickHandler;
    protected ItemBinder callback;
    protected PositionCallback adapter;
    protected TextIndexCallback listener;
    public void showContent(Object obj,boolean visible){
        if(visible){
            if(itemView2!=null) {
                itemView2.setVisibility(View.VISIBLE);
            }
            bindData(obj);
        }else{
            if(itemView2!=null) {
                itemView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left null by this class; showContent checks for null, so a subclass that never assigns it
     * still binds when visible.
     */
    protected android.view.View itemView2;
    public OrderBaseViewHolder(@NonNull View itemView) {
        super(itemView);

    }

    public void setClickHandler(DateSelectCallback clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setCallback(ItemBinder callback) {
        this.callback = callback;
    }

    public void setAdapter2(PositionCallback adapter) {
        this.adapter = adapter;
    }

    public void setListener(TextIndexCallback listener) {
        this.listener = listener;
    }

    public abstract void bindData(Object obj);
}
