/*
 * Shows a component's label as a section heading: binding runs the base holder's binding first and
 * then puts the label into the head text.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import app.trip.holder.ApplyComponentViewHolder;

public class ApplyHeadHolder extends ApplyComponentViewHolder{

    final TextView headView;

    public ApplyHeadHolder(@NonNull View itemView) {
        super(itemView);
        headView = itemView.findViewById(R.id.head);
    }

    @Override
    public void bindComponent(DtComponentListBean component) {
        super.bindComponent(component);
        headView.setText(component.getLabel());
    }

}
