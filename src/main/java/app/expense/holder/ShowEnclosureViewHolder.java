/*
 * Shows a read-only list of attachments for a form item. bindComponent parses the component's
 * options into attachment entries and passes them to a nested adapter, and shows the label as the
 * title. No clicks or selections are handled here.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.business.DTShowMultipleEnclosureAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;

import app.trip.holder.ApplyComponentViewHolder;

import java.util.List;

import app.util2.JsonUtils;

/**
 * 展示附件列表
 */
public class ShowEnclosureViewHolder extends ApplyComponentViewHolder {

    private final DTShowMultipleEnclosureAdapter enclosureAdapter;
    private final TextView titleView;

    public ShowEnclosureViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_file_upload_title);
        RecyclerView imgRecycler = itemView.findViewById(R.id.pic_recycler);
        enclosureAdapter = new DTShowMultipleEnclosureAdapter(itemView.getContext());
        imgRecycler.setAdapter(enclosureAdapter);
        // Nested scrolling is off, so the inner list does not scroll on its own inside the form.
        imgRecycler.setHasFixedSize(true);
        imgRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void bindComponent(final ApplyDetailBean.DataBean.DtComponentListBean component) {
        // The parsed result goes to the adapter as is, with no empty-list fallback.
        List<EnclosureBean> enclosures = JsonUtils.fromJsonList(component.getOptions(), EnclosureBean.class);
        titleView.setText(component.getLabel());
        enclosureAdapter.setEnclosures(enclosures);
    }
}
