/*
 * Shows a label followed by a colon, then the component's data text, and collapses the whole row
 * when the data is null or empty. bind reads the showSpace flag, so setShowSpace must be called
 * before bind to affect the spacer.
 */
package app.viewholder2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

/**
 * Holder showing a label and its text value.
 */
public class LabelValueHolder extends RecyclerView.ViewHolder {
    private final TextView labelView, valueView;
    private boolean showSpace = false;
    final View rootView;
    private final View spaceView;

    public LabelValueHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.label);
        valueView = itemView.findViewById(R.id.value);
        rootView = itemView.findViewById(R.id.rootView);
        spaceView = itemView.findViewById(R.id.viewSpace);
    }

    public void bind(DtComponentListBean bean) {
        String value = bean.getData();
        if (value == null || bean.getData().length() <= 0) {
            // A hidden recycled holder is made visible again by the next bind that has data.
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        labelView.setText(new StringBuilder(bean.getLabel())
                .append(itemView.getContext().getString(R.string.colon)));
        String v = bean.getData();
        valueView.setText(TextUtils.isEmpty(v) ? bean.getValue() : v);
        // The spacer follows showSpace, which defaults to false.
        spaceView.setVisibility(showSpace ? View.VISIBLE : View.GONE);
    }

    public void setShowSpace(boolean showSpace) {
        this.showSpace = showSpace;
    }
}
