package app.flight.invoice;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.lnvoiceclip.core.BaseAdapter;

import java.util.List;

/**
 * The rows of a bill form, one per template, each drawn by the holder of the template's style. The
 * owner (the screen the form belongs to) is handed to every row, whose actions use it as the key of
 * the form's templates.
 */
public class TemplateAdapter extends BaseAdapter<Template> {

    public TemplateAdapter(Context context, Object owner) {
        super(context);
        adapterHelper.setTag(owner);
    }

    /** The list the rows are shown in, which the row holders measure against. */
    public void setRecyclerView(RecyclerView recyclerView) {
        adapterHelper.setParentView(recyclerView);
    }

    /** A template without a form body gets an empty one, so the row can store what is entered. */
    @Override
    protected int convertItemViewType(int position, List<Template> templates) {
        Template template = templates.get(position);
        if (template.getFromBody() == null) {
            FromBody fromBody = new FromBody();
            fromBody.setPosition(position);
            fromBody.setComponentId(template.getComponentId());
            fromBody.setThirdPartyCod(template.getThirdPartyCode());
            template.setFromBody(fromBody);
        }
        return template.getStyle();
    }
}
