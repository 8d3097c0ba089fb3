/*
 * Shows one component as a "label: value" row and hides the whole row when the component has no
 * data; setShowSpace controls an extra spacing view and must be called before bindField to take
 * effect.
 */
package app.holder2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

public class FieldValueViewHolder extends RecyclerView.ViewHolder {

    final View rootView;
    private final TextView labelView;
    private final TextView valueView;
    private final View spaceView;
    private boolean showSpace = false;

    public FieldValueViewHolder(View itemView) {
        super(itemView);
        labelView = (TextView) itemView.findViewById(R.id.label);
        valueView = (TextView) itemView.findViewById(R.id.value);
        rootView = itemView.findViewById(R.id.rootView);
        spaceView = itemView.findViewById(R.id.viewSpace);
    }

    /**
     * The label gets the colon string resource appended. Example: label "Reason" with data
     * "Meeting" shows "Reason" followed by the colon, and "Meeting" as the value; null or empty
     * data hides the row.
     */
    public void bindField(ApplyDetailBean.DataBean.DtComponentListBean model) {
        if (model.getData() != null && model.getData().length() > 0) {
            rootView.setVisibility(View.VISIBLE);
            labelView.setText(new StringBuilder(model.getLabel()).append(itemView.getContext().getString(R.string.colon)));
            String value = model.getData();
            if (TextUtils.isEmpty(value)) {
                value = model.getValue();
            }
            valueView.setText(value);
            spaceView.setVisibility(showSpace ? View.VISIBLE : View.GONE);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    public void setShowSpace(boolean showSpace) {
        this.showSpace = showSpace;
    }
}
