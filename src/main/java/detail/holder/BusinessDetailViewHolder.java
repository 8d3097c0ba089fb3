/*
 * Base for holders of one detail component: it keeps an expanded flag from its creator, finds the
 * columnTitle view, and leaves binding of the component to each subclass.
 */
package detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

public abstract class BusinessDetailViewHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses read this flag while binding; setExpanded changes only the flag, not the views.
     */
    public boolean expanded;

    public TextView titleView;

    public BusinessDetailViewHolder(View view, boolean expanded) {
        super(view);
        this.expanded = expanded;
        titleView = (TextView) view.findViewById(R.id.columnTitle);
    }

    public abstract void bind(BusinessDetailBean.DataBean.IndividDtComponent4AppListBean bean);

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
