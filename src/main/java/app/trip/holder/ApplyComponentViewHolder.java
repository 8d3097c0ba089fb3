/*
 * Base RecyclerView holder for apply-detail components, whose bindComponent does nothing here and
 * can be overridden to fill the view from one component bean.
 */
package app.trip.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

public abstract class ApplyComponentViewHolder extends RecyclerView.ViewHolder {
    public ApplyComponentViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {

    }
}
