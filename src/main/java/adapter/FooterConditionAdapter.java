package adapter;

import android.content.Context;

import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.evtevia.tmc.hotel.view.PrivateFlowDeletLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chosen search conditions as removable chips in a PrivateFlowDeletLayout at the foot of
 * the hotel list. The list is the caller's own (shared, not copied); a tap on a chip is reported
 * to the delete listener with its position.
 */
public class FooterConditionAdapter {

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    private final Context context;
    private final List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> items;
    private PrivateFlowDeletLayout layout;
    private OnItemDeleteListener deleteListener;

    public FooterConditionAdapter(Context context, List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public void bindLayout(PrivateFlowDeletLayout layout) {
        this.layout = layout;
        layout.setLayoutId(R.layout.hotel_private_item_list_info_foot_content_layout);
        layout.setClickListener(position -> {
            if (deleteListener != null) {
                deleteListener.onItemDelete(position);
            }
        });
        refreshData();
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    public List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> getItems() {
        return items;
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
        }
        refreshData();
    }

    /** Redraws the chips from the current list. */
    public void refreshData() {
        if (layout == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (MultipleLevelMenuPositionBean.DataBeanX.DataBean item : items) {
            names.add(item.name == null ? "" : item.name);
        }
        layout.setData(names);
    }
}
