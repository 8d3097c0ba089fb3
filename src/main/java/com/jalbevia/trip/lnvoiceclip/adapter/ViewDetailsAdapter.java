/*
 * Chooses each row's view type from its Template's style. It attaches a FromBody with the
 * position, component id and third-party code to any Template that has none yet. One extra
 * position past the end of the list maps to type -1. The adapter helper is tied to the context
 * and, through setRecyclerView, to the list view.
 */
package com.jalbevia.trip.lnvoiceclip.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.lnvoiceclip.core.BaseAdapter;

import java.util.List;

public class ViewDetailsAdapter extends BaseAdapter<Template> {


    @Override
    protected int convertItemViewType(int position, List<Template> templates) {
        // Example: with four templates, positions 0 to 3 use their style and position 4 returns
        // -1.
        if (position != templates.size()) {
            Template template = templates.get(position);
            if (template != null && template.getFromBody() == null) {
                FromBody formBody = new FromBody();
                formBody.setPosition(position);
                formBody.setComponentId(template.getComponentId());
                formBody.setThirdPartyCod(template.getThirdPartyCode());
                template.setFromBody(formBody);
            }
            return template.getStyle();
        } else {
            return -1;
        }

    }


    /**
     * The item host gets the context as its tag here. The RecyclerView must be passed separately
     * through setRecyclerView.
     */
    public ViewDetailsAdapter(Context mContext) {
        super(mContext);
        adapterHelper.setTag(mContext);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        adapterHelper.setParentView(recyclerView);
    }
}
