/*
 * Shows a label and value pair for one detail component and lets the value be copied with a long
 * press. bindData ignores any bean that is not a DtComponentListBean. It attaches the long-click
 * handler only for component id 25 and clears it otherwise, so a recycled holder does not keep it.
 * The long press copies the displayed content to the system clipboard as plain text and shows a
 * toast.
 */
package app.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.trip.holder.OrderBaseViewHolder;
import toast.ToastUtils2;

public class CopyableDetailHolder extends OrderBaseViewHolder implements View.OnLongClickListener {
    private final TextView headerView;
    private final TextView contentView;

    public CopyableDetailHolder(View itemView) {
        super(itemView);
        headerView = (TextView) itemView.findViewById(R.id.table_header);
        contentView = (TextView) itemView.findViewById(R.id.table_content);
        // itemView2 is inherited from OrderBaseViewHolder and is set here to the root_view child
        // instead of the whole item.
        itemView2 = itemView.findViewById(R.id.root_view);
    }

    @Override
    public void bindData(Object bean) {
        if (bean instanceof ApplyDetailBean.DataBean.DtComponentListBean) {
            final ApplyDetailBean.DataBean.DtComponentListBean trip = ((ApplyDetailBean.DataBean.DtComponentListBean) bean);
            if (trip.getComponentId() == 25) {
                contentView.setOnLongClickListener(this);
            } else {
                contentView.setOnLongClickListener(null);
            }
            contentView.setText(trip.getData());
            headerView.setText(trip.getLabel());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, contentView.getText());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils2.showText("已复制");
        // Returning false leaves the long press unconsumed, so other handling of the same gesture
        // can still run.
        return false;
    }
}
