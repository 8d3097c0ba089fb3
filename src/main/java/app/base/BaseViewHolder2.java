package app.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnItemClickListener;

/** A list row that is handed its item as a plain object; rows override bind (or bindData). */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    /** The row's outer view, which a row may hide to take itself out of the list. */
    protected View rootView;

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public void bind(Object data) {
    }

    public void bindData(Object data) {
        bind(data);
    }

    /** Height of the row before bind(data, false) collapsed it; restored when it is shown again. */
    private Integer shownHeight;

    /** Binds a form row that is shown; a hidden row is bound with nothing and takes no space. */
    public void bind(Object data, boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null && visible == (shownHeight != null)) {
            if (visible) {
                params.height = shownHeight;
                shownHeight = null;
            } else {
                shownHeight = params.height;
                params.height = 0;
            }
            itemView.setLayoutParams(params);
        }
        if (visible) {
            bindData(data);
        }
    }

    /** Runs at the end of a row's bind; rows override it to finish their binding. */
    protected void afterBind(Object data) {
    }

    /** Told when the row is tapped; rows that report taps read it. */
    protected OnItemClickListener onItemClickListener;

    public void setListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Told with the row's position when the row, or a part of it, is tapped. */
    protected OnItemClickListener clickListener;

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
