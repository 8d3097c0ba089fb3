/*
 * Feeds a RecyclerView from the adapter's own copy of the given items. Each row is inflated from
 * the factory's layout id, and the factory builds its holder. In loop mode the adapter reports
 * three times the item count and maps every adapter position back to an item with a modulo, so the
 * list seems to repeat. Clicks reach the listener, when one is present, with the item's data index
 * rather than the adapter position.
 */
package adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import holder.ItemViewHolder;

import holder.ViewHolderFactory;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的 Loop 模式适配器，用于在 RecyclerView 中展示数据项。
 * 支持循环滑动模式（Loop 模式），并通过 ViewHolderFactory 创建 ItemViewHolder。
 *
 */
public class LoopAdapter<T> extends RecyclerView.Adapter<ItemViewHolder<T>> {

    /**
     * The adapter's own ArrayList, filled by the constructor, so later changes to the caller's
     * list do not show here; subclasses that change it must notify the RecyclerView themselves.
     */
    protected List<T> items = new ArrayList<>();
    private final ViewHolderFactory<T> viewHolderFactory;
    private boolean loopEnabled;
    private OnItemClickListener itemClickListener;

    /**
     * 构造方法
     *
     * @param factory     ViewHolderFactory，用于创建 ViewHolder
     * @param dataList    初始化数据列表
     * @param loopEnabled 是否启用无限循环模式
     */
    public LoopAdapter(ViewHolderFactory<T> factory, List<T> dataList, boolean loopEnabled) {
        this.viewHolderFactory = factory;
        // A null dataList makes addAll throw NullPointerException.
        items.addAll(dataList);
        this.loopEnabled = loopEnabled;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for an empty list also means onBindViewHolder never runs with size 0, where
        // the modulo below would divide by zero.
        if (items.size() == 0) {
            return 0;
        }
        // 如果启用循环模式，返回数据列表的三倍大小（用于支持无限滑动）
        return loopEnabled ? items.size() * 3 : items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<T> holder, int position) {
        // Example: 4 items with loop on gives a count of 12, and adapter position 9 binds item 9 %
        // 4 = 1; with loop off the modulo leaves positions unchanged.
        int dataPosition = position % items.size();  // 计算数据实际索引
        holder.bind(items.get(dataPosition));        // 绑定数据到 ViewHolder
        if (itemClickListener != null) {
            // Each bind makes a new handler holding the data index, so a recycled view reports the
            // item it shows now.
            holder.itemView.setOnClickListener(new ItemClickHandler(dataPosition));  // 设置点击事件
        }
    }

    @Override
    public ItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The factory gives one layout for every row; viewType is not consulted.
        int layoutRes = viewHolderFactory.getLayoutId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return viewHolderFactory.createViewHolder(view);  // 创建对应的 ViewHolder
    }

    /**
     * 获取有效数据项数量（去除循环重复计数）
     */
    public int getDataSize() {
        return items.size();
    }

    /**
     * 获取当前是否启用循环模式
     */
    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    /**
     * 设置是否启用循环模式
     */
    public void setLoopEnabled(boolean loopEnabled) {
        // Changes only the flag; getItemCount uses it on its next call, so the RecyclerView must
        // be notified before the new count takes effect.
        this.loopEnabled = loopEnabled;
    }

    /**
     * 内部类，处理列表项点击事件
     */
    class ItemClickHandler implements View.OnClickListener {

        /**
         * The data index, already reduced by the modulo in onBindViewHolder.
         */
        private int position;

        ItemClickHandler(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The listener is checked again at click time.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
            // Reports the click to SensorsData auto tracking after the listener has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
