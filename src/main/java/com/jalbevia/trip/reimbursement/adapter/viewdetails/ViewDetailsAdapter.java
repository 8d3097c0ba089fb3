/*
 * Shows a Template list in which each row's view type is the template's style. Before the type is
 * returned, a template without a FromBody gets one recording its position, component id and
 * third-party code.
 */
package com.jalbevia.trip.reimbursement.adapter.viewdetails;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAdapter;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public class ViewDetailsAdapter extends BaseAdapter<Template> {



    public ViewDetailsAdapter(Context context) {
        super(context);
        // Tags the inherited request object with the context passed in.
        request.setTag(context);
    }

    @Override
    protected int convertItemViewType(int i, List<Template> data) {
        Template template = data.get(i);
        // A template that already has a FromBody is left as it is, so the recorded position is the
        // one from the first type lookup and is not updated if rows move.
        if (template != null && template.getFromBody() == null) {
            FromBody fromBody = new FromBody();
            fromBody.setPosition(i);
            fromBody.setComponentId(template.getComponentId());
            fromBody.setThirdPartyCod(template.getThirdPartyCode());
            template.setFromBody(fromBody);
        }
        return template.getStyle();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        request.setRecyclerView(recyclerView);
    }
}
