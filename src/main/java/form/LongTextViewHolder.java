package form;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

/**
 * Read-only row of a long text field in a document's detail: the label and the whole text, which
 * wraps over as many lines as it needs. The shown text is the component's data, or its value when
 * there is no data.
 */
public class LongTextViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final TextView contentView;

    public LongTextViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.item_reimburse_kit_ltd_title_view);
        contentView = itemView.findViewById(R.id.item_reimburse_kit_ltd_content_view);
    }

    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        titleView.setText(component.getLabel());
        String text = TextUtils.isEmpty(component.getData()) ? component.getValue() : component.getData();
        contentView.setText(text);
    }
}
