/*
 * Shows a header and one line of read-only text taken from the component's label and data, and
 * hides the whole row when the data is empty.
 */
package app.apply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.base.BaseViewHolder3;

// 内容仅显示文本
public class TextRowViewHolder extends BaseViewHolder3 {
    private final TextView headerView;
    private final TextView contentView;
    private final View rootView;

    public TextRowViewHolder(View itemView) {
        super(itemView);

        headerView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        rootView = itemView.findViewById(R.id.root_view);
    }

    @Override
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean component) {
        // Null and empty data both hide the root view.
        if (TextUtils.isEmpty(component.getData())) {
            rootView.setVisibility(View.GONE);
            return;
        }

        // The row is made visible again explicitly because a reused holder may still be hidden
        // from an earlier bind that had no data.
        rootView.setVisibility(View.VISIBLE);

        headerView.setText(component.getLabel());
        contentView.setText(component.getData());
    }
}
