package ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAdapter;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

/**
 * The rows of a bill being edited, one per template, each drawn by the holder of the template's
 * style. The owner (the screen the bill belongs to) is the tag every row's actions carry.
 */
public class BillAdapter extends BaseAdapter<Template> {

    public BillAdapter(Context context, Object owner) {
        super(context);
        request.setTag(owner);
    }

    /** A template without a form body gets an empty one, so the row can store what is entered. */
    @Override
    protected int convertItemViewType(int position, List<Template> data) {
        Template template = data.get(position);
        if (template != null && template.getFromBody() == null) {
            FromBody fromBody = new FromBody();
            fromBody.setPosition(position);
            fromBody.setComponentId(template.getComponentId());
            fromBody.setThirdPartyCod(template.getThirdPartyCode());
            template.setFromBody(fromBody);
        }
        return template != null ? template.getStyle() : super.convertItemViewType(position, data);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        request.setRecyclerView(recyclerView);
    }
}
