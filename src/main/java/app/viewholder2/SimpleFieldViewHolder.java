/*
 * Read-only field row that shows a component's label and text. Component id 3 is filled from
 * UserManager's org name, which is also written into the bean. Other ids show their data, or show
 * the placeholder as a hint when the data is empty. The content view's compound drawables are
 * captured once and restored on each bind, except for three ids that show none.
 */
package app.viewholder2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;

import app.trip.holder.OrderBaseViewHolder;
import app.user.UserManager;

public class SimpleFieldViewHolder extends OrderBaseViewHolder {
    private final TextView titleView;
    private final TextView contentView;
    /**
     * The drawables from the layout, captured before any bind so they can be put back on rows
     * where an earlier bind removed them.
     */
    private final Drawable[] contentDrawables;

    public SimpleFieldViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.table_header);
        contentView = itemView.findViewById(R.id.table_content);
        contentDrawables = contentView.getCompoundDrawables();
        this.itemView2 = itemView.findViewById(R.id.root_view);
    }

    @Override
    public void bindData(Object object) {
        if (object instanceof DtComponentListBean) {
            DtComponentListBean component = (DtComponentListBean) object;
            // Cleared first so that a recycled row never shows the previous item's text.
            contentView.setText(null);
            int componentId = component.getComponentId();
            if (componentId == 3) {
                String orgName = UserManager.getInstance(itemView.getContext()).getOrgName2();
                contentView.setText(orgName);
                // Both value and data are overwritten with the org name on every bind.
                component.setValue(orgName);
                component.setData(orgName);
            } else if (component.getData() != null && !component.getData().isEmpty()) {
                contentView.setText(component.getData());
            } else {
                contentView.setHint(component.getPlaceholder());
            }
            if (componentId == 10017 || componentId == 10014
                    || componentId == 13014) {
                //这些组件不显示右侧图标
                contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                // Restores the four layout drawables; setCompoundDrawables uses each drawable's
                // existing bounds.
                contentView.setCompoundDrawables(contentDrawables[0], contentDrawables[1], contentDrawables[2], contentDrawables[3]);
            }
            titleView.setText(component.getLabel());
        }
    }
}
