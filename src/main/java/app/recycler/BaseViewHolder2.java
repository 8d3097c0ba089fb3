/*
 * Row holder that runs initView from its constructor and leaves binding an item at a position to
 * bindData.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder2(View view) {
        super(view);
        initView();
    }

    public abstract void initView();

    public abstract void bindData(T data, int position);
}
