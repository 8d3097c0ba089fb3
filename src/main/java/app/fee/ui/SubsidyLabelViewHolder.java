/*
 * Holds a row's label view and content view and exposes both through getters. Callers set their
 * text and styling directly, since there is no bind method.
 */
package app.fee.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;

/**
 * 标签视图持有者
 * 显示标签和内容
 */
public class SubsidyLabelViewHolder extends RecyclerView.ViewHolder {
    
    private final TextView labelView;
    private final TextView contentView;
    
    public SubsidyLabelViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.item_tssl_label_view);
        contentView = itemView.findViewById(R.id.item_tssl_content_view);
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getLabelView() {
        return labelView;
    }
}
