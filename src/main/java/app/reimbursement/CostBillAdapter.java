/*
 * Renders cost bill rows, and shows a single placeholder row when there is no data. replaceItems
 * adds a blank bean when given an empty list. getItemViewType marks a first row with an empty id
 * as type 2, getLayoutId maps that type to the empty layout, and bindItem skips it. Each real row
 * shows the type, the colored status, the payee and the amount, sends taps to the shared listener
 * with its position, and nests a horizontal list of verify statuses. The swipe flag is only read
 * during binding, so a change shows only on rows bound after it.
 */
package app.reimbursement;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.CostBillBean;
import com.jalbevia.trip.reimbursement.bean.VerifyStatusBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.ReimbursementNavigator;
import listener.OnItemClickListener;

public class CostBillAdapter extends BaseListAdapter<CostBillBean> {
    private OnItemClickListener listener;
    private boolean swipeEnabled = false;

    public CostBillAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is checked, so only a bean with a blank id in the first slot, such as
        // the one replaceItems adds for empty input, gets the empty layout as type 2.
        if (position == 0 && TextUtils.isEmpty(items.get(position).getId())) {
            return 2;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void replaceItems(List<CostBillBean> items) {
        // The adapter's own list is refilled with the caller's entries, so it does not hold the
        // caller's list object.
        this.items.clear();
        this.items.addAll(items);

        if (this.items.size() == 0) { // 没有数据时也显示一条空数据
            // For an empty input this leaves one bean with no id. getItemViewType(0) then returns
            // 2 and the empty layout is inflated.
            this.items.add(new CostBillBean());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int itemType) {

        if (itemType == 2) {
            return R.layout.rts_cost_bill_item_empty;
        } else {
            return R.layout.rts_fee_record_item_layout1;
        }
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    public void bindItem(ItemViewHolder holder, final CostBillBean costBillBean, final int pos) {
        // A bean with no id is the placeholder, and the empty layout has none of the views filled
        // below, so binding stops here.
        if (TextUtils.isEmpty(costBillBean.getId())) return;

        SwipeMenuLayout view = holder.getView(R.id.smlSwipeMenuLayout);
        view.setSwipeEnable(swipeEnabled);

        ((TextView) holder.getView(R.id.fee_type)).setText(costBillBean.getCostTypeName()); // 单据类型
        TextView feeStatus = holder.getView(R.id.fee_status); //状态
        feeStatus.setText(costBillBean.getCostStatusDesc());
        // On the first bind of a view, its layout text colors are stored under the fee_status tag.
        // Rows with no status color can then restore them, instead of keeping the color left by
        // the previous item bound to that recycled view.
        if (feeStatus.getTag(R.id.fee_status) == null) {
            feeStatus.setTag(R.id.fee_status, feeStatus.getTextColors());
        }
        if (!TextUtils.isEmpty(costBillBean.getCostStatusColor())) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such
            // as "red1". With no color given, the layout's original text color is restored.
            feeStatus.setTextColor(Color.parseColor(costBillBean.getCostStatusColor()));
        } else {
            feeStatus.setTextColor((ColorStateList) feeStatus.getTag(R.id.fee_status));
        }

        // A missing or empty payee name shows a fixed fallback text.
        final String person = TextUtils.isEmpty(costBillBean.getGatherName()) ? "暂无收款人" : costBillBean.getGatherName();
        ((TextView) holder.getView(R.id.fee_person)).setText(person); // 收款人
        ((TextView) holder.getView(R.id.fee_amount)).setText(MoneyMath.formatAmount(costBillBean.getInvoiceAmount() + "")); // 申请金额

        View layoutBill = holder.getView(R.id.fee_item_layout);
        // All three click handlers call the same listener with the same bound pos. The receiver
        // tells them apart by the view passed in.
        layoutBill.setOnClickListener(new View.OnClickListener() { // 整个item的点击事件
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onItemClick(pos, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.getView(R.id.fee_del).setOnClickListener(new View.OnClickListener() { // 删除按钮的点击事件
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onItemClick(pos, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //本身item的点击事件
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onItemClick(pos, v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 文件资料详情
        View tvFileData = holder.getView(R.id.tvFileData);
        // The file-data link is hidden while swiping is enabled and shown otherwise, and it
        // follows the flag's value at bind time.
        if (swipeEnabled) {
            tvFileData.setVisibility(View.GONE);
        } else {
            tvFileData.setVisibility(View.VISIBLE);
        }
        tvFileData.setOnClickListener(v -> openBillDetail(holder, costBillBean, v));

        // 审核状态
        bindVerifyList(holder, costBillBean);
    }

    @SensorsDataInstrumented
    private static void openBillDetail(ItemViewHolder holder, CostBillBean costBillBean, View v) {
        // The file-data detail screen is opened with the bill's id and the row's context.
        ReimbursementNavigator.startFileDataDetails(holder.getConvertView().getContext(), costBillBean.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindVerifyList(ItemViewHolder holder, CostBillBean costBillBean) {
        // A new layout manager and a new VerifyStatusAdapter are created on each bind that has
        // statuses. A null or empty status list only hides the nested list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false);
        RecyclerView recyclerView = holder.getView(R.id.rv_rts_verify);

        if (null == costBillBean.getList() || costBillBean.getList().size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            BaseListAdapter<VerifyStatusBean> adapter = new VerifyStatusAdapter(inflater);
            adapter.replaceItems(costBillBean.getList());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The click handlers in bindItem call this listener directly, so it is set before rows can be
     * tapped.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
