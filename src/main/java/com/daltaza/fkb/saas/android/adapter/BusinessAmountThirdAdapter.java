/*
 * RecyclerView adapter for the fee items of one cost component, with an optional trailing "add
 * fee" row. setData reads allowAddFee and expenseDescription from the first
 * OtherpropJsonObjectBean and takes the component's cost list. getItemViewType maps items with
 * isAdd 2 to CostItemHolder2 (type 2), every other item to FeeItemHolder (type 3) with a delete
 * action, and the extra last position to the add row (type 1). The add row appends a new item with
 * isAdd 1, and the delete dialog removes an item by position.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ClearCallback;
import app.expense.holder.CostItemHolder2;
import app.expense.holder.EmptyComponentHolder;
import app.expense.holder.FeeItemHolder;

public class BusinessAmountThirdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setData assigns the list returned by getEveryCostList instead of copying it, and addCostItem
     * and deleteItem change that list in place.
     */
    private List<ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean> costList = new ArrayList<>();
    /**
     * Given to CostItemHolder2 and FeeItemHolder when they are created, so it has to be set before
     * rows are laid out.
     */
    private ClearCallback listener;
    private boolean allowAddFee;
    private boolean expenseDescription;
    private final LayoutInflater inflater;

    public BusinessAmountThirdAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (costList == null) {
            return 0;
        }
        // Example: with 3 costs and allowAddFee true the count is 4, and position 3 is the add
        // row.
        return allowAddFee ? costList.size() + 1 : costList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the list are cost items; any position past them is the add row, which
        // exists only when allowAddFee is true.
        if (position < costList.size()) {
            ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean costListBean = costList.get(position);
            if (costListBean.getIsAdd() == 2) {
                return 2;
            }
            return 3;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add-row holder (type 1) has nothing to bind and is skipped.
        if (holder instanceof CostItemHolder2) {
            ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean costListBean = costList.get(position);
            ((CostItemHolder2) holder).bindItem(costListBean, expenseDescription);
        } else if (holder instanceof FeeItemHolder) {
            ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean costListBean = costList.get(position);
            ((FeeItemHolder) holder).bind(costListBean, expenseDescription);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View item_add = inflater.inflate(R.layout.buisiness_fee_add_layout, parent, false);
                // Clicking the add row appends a new cost item.
                item_add.setOnClickListener(this::addCostItem);
                holder = new EmptyComponentHolder(item_add);
                break;
            case 2: {
                View item_child = inflater.inflate(R.layout.dt_business_fee_third_layout, parent, false);
                holder = new CostItemHolder2(item_child);
                ((CostItemHolder2) holder).setListener(listener);
            }
            break;
            case 3: {
                View item_child = inflater.inflate(R.layout.dt_business_fee_third_add_layout, parent, false);
                holder = new FeeItemHolder(item_child);
                ((FeeItemHolder) holder).setCallback(listener);
                ((FeeItemHolder) holder).setDeleteListener(this::showDeleteDialog);
            }
            break;
            default:
                break;
        }
        return holder;
    }

    private void showDeleteDialog(int position) {
        IOSDialog iosDialog = new IOSDialog(inflater.getContext());
        iosDialog.setNegativeButton("取消", (dialog, which) -> cancelDialog(iosDialog, dialog, which));
        iosDialog.setMessageCentered("你确定要删除此费用项目？");
        // The position is captured when the dialog opens, and deleteItem removes that index.
        iosDialog.setPositiveButtonAndDismiss("删除", ((dialog, which) -> deleteItem(iosDialog, position, dialog, which)));
        iosDialog.show();
    }

    @SensorsDataInstrumented
    private static void cancelDialog(IOSDialog iosDialog, DialogInterface dialog, int which) {
        iosDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void deleteItem(IOSDialog iosDialog, int position, DialogInterface dialog, int which) {
        iosDialog.dismiss();
        // Removes the item and redraws every row, so the positions shown by the remaining holders
        // are refreshed.
        costList.remove(position);
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public void setData(ApplyDetailBean.DataBean.DtComponentListBean feeComponent) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> jsonObject =
                feeComponent.getOtherpropJsonObject();
        // Only the first entry is read, so the list must contain at least one entry.
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean bean = jsonObject.get(0);
        allowAddFee = bean.isAllowAddFee();
        expenseDescription = bean.isExpenseDescription();
        costList = feeComponent.getEveryCostList();
        notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void addCostItem(View v) {
        ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean costListBean =
                new ApplyDetailBean.DataBean.DtComponentListBean.EveryCostListBean();
        // An isAdd value of 1 is not 2, so the new item renders as a type-3 FeeItemHolder that can
        // be deleted.
        costListBean.setIsAdd(1);
        costList.add(costListBean);
        // Example: with 3 costs the new item is inserted at position 3, and the add row moves down
        // to 4.
        notifyItemInserted(costList.size() - 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setListener(ClearCallback listener) {
        this.listener = listener;
    }
}
