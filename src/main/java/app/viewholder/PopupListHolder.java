/*
 * Shows a PopupListBean's name as a checkable row. The row is checked and highlighted when its
 * index equals the selected index. Taps report the bean from the last bind and the current
 * position through the nested ItemClickListener.
 */
package app.viewholder;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PopupListBean;

public class PopupListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CheckedTextView nameView;
    /**
     * Kept from the last bind so onClick can hand the bean back; it is null until the first bind.
     */
    PopupListBean item = null;
    private ItemClickListener listener = null;

    public PopupListHolder(View itemView) {
        super(itemView);
        nameView = (CheckedTextView) itemView.findViewById(R.id.tv_check);
        itemView.setOnClickListener(this);
    }

    /**
     * index is the row position supplied by the caller, not read from the holder. For example,
     * index 3 with selectIndex 3 gives the highlight colour and a check.
     */
    public void bind(int index, final PopupListBean bean, int selectIndex) {
        item = bean;
        nameView.setText(bean.getName());
        if (index == selectIndex) {
            nameView.setTextColor(nameView.getContext().getResources().getColor(R.color.color_13b5b1));
            nameView.setChecked(true);
        } else {
            nameView.setTextColor(nameView.getContext().getResources().getColor(R.color.color_666666));
            nameView.setChecked(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(item, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bean from the last bind and the current adapter position, which may be
     * NO_POSITION.
     */
    public interface ItemClickListener {
        void onItemClick(PopupListBean bean, int index);
    }
}
