package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that is handed its item as a plain object; rows override bind (or bindData). */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public void bind(Object data) {
    }

    public void bindData(Object data) {
        bind(data);
    }
}
