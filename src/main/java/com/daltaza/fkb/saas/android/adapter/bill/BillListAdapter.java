package com.daltaza.fkb.saas.android.adapter.bill;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.CostListBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callback3.RangeCallback;
import bill.holder.BillBaseViewHolder;
import bill.holder.BillCommonViewHolder;
import bill.holder.BillOtherViewHolder;
import bill.holder.HotelBillViewHolder;
import bill.holder.InnerTrafficBillViewHolder;

/**
 * 自付单据列表。行按费用类型选用单据行（1-4 通用，5 酒店，6 市内交通，其余其他）；
 * 勾选由 getSelectState 切换并返回结果状态：0 未选，1 已选，2 同一订单已选，
 * 3 费用未填写，4 人员信息未补充，5 仅可选一个，6 不属于当前报销人。
 */
public class BillListAdapter extends RecyclerView.Adapter<BillBaseViewHolder> {
    private final Context context;
    private final List<CostListBean.DataBean.ResultBean> items = new ArrayList<>();
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private final Map<String, CostListBean.DataBean.ResultBean> selectedBeans = new LinkedHashMap<>();
    private RangeCallback listener;
    private int itemStyle;
    private boolean optionEnabled = true;
    private boolean showOperateView;
    private boolean singleSelect;
    private int ownerUserId;
    private List<KOrderInfoDTOItemBean> orderInfoList = new ArrayList<>();

    public BillListAdapter(Context context) {
        this.context = context;
    }

    public void setOperateListener(RangeCallback listener) {
        this.listener = listener;
    }

    /**
     * 1: 选择列表，行带勾选框。
     */
    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
        notifyDataSetChanged();
    }

    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
        notifyDataSetChanged();
    }

    public void setShowOperateView(boolean showOperateView) {
        this.showOperateView = showOperateView;
        notifyDataSetChanged();
    }

    public void setOrderInfoList(List<KOrderInfoDTOItemBean> orderInfoList) {
        this.orderInfoList = orderInfoList == null ? new ArrayList<>() : orderInfoList;
        notifyDataSetChanged();
    }

    /**
     * 事中报销闪开单且含交通费时只可选一个自付单。
     */
    public void setSelectMode(boolean tripReimbursement, boolean hasVehicle) {
        this.singleSelect = tripReimbursement && hasVehicle;
    }

    /**
     * 0 表示不限报销人。
     */
    public void setOwnerUserId(int ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setItems(List<CostListBean.DataBean.ResultBean> list) {
        items.clear();
        addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<CostListBean.DataBean.ResultBean> list) {
        int start = items.size();
        int count = addAll(list);
        notifyItemRangeInserted(start, count);
    }

    private int addAll(List<CostListBean.DataBean.ResultBean> list) {
        if (list == null) {
            return 0;
        }
        for (CostListBean.DataBean.ResultBean bean : list) {
            items.add(bean);
            if (selectedIds.contains(bean.getId())) {
                selectedBeans.put(bean.getId(), bean);
            }
        }
        return list.size();
    }

    public List<CostListBean.DataBean.ResultBean> getList() {
        return items;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        String id = items.remove(position).getId();
        selectedIds.remove(id);
        selectedBeans.remove(id);
        notifyItemRemoved(position);
    }

    public String getBeanId(int position) {
        return items.get(position).getId();
    }

    public void selectItems(List<CostListBean.DataBean.ResultBean> list) {
        for (CostListBean.DataBean.ResultBean bean : list) {
            selectedIds.add(bean.getId());
            selectedBeans.put(bean.getId(), bean);
        }
        notifyDataSetChanged();
    }

    public void selectByIds(List<String> ids) {
        selectedIds.addAll(ids);
        for (CostListBean.DataBean.ResultBean bean : items) {
            if (selectedIds.contains(bean.getId())) {
                selectedBeans.put(bean.getId(), bean);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 切换该行的勾选，返回结果状态（见类注释）。
     */
    public int getSelectState(int position) {
        if (position < 0 || position >= items.size()) {
            return 0;
        }
        CostListBean.DataBean.ResultBean bean = items.get(position);
        String id = bean.getId();
        int state;
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
            selectedBeans.remove(id);
            state = 0;
        } else if (ownerUserId != 0 && bean.getOwnerUserId() != ownerUserId) {
            state = 6;
        } else if (singleSelect && !selectedIds.isEmpty()) {
            state = 5;
        } else if (hasSameOrderSelected(bean)) {
            state = 2;
        } else if (!bean.isSaveStatus()) {
            state = 3;
        } else if (bean.isCompleteStatus(context)) {
            state = 4;
        } else {
            selectedIds.add(id);
            selectedBeans.put(id, bean);
            state = 1;
        }
        notifyItemChanged(position);
        return state;
    }

    public int getItemSelectState(int position) {
        return getSelectState(position);
    }

    private boolean hasSameOrderSelected(CostListBean.DataBean.ResultBean bean) {
        String orderNo = bean.getFeeDetailNo();
        if (TextUtils.isEmpty(orderNo)) {
            return false;
        }
        for (CostListBean.DataBean.ResultBean selected : selectedBeans.values()) {
            if (orderNo.equals(selected.getFeeDetailNo())) {
                return true;
            }
        }
        return false;
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public List<String> getSelectedIds() {
        return new ArrayList<>(selectedIds);
    }

    public List<CostListBean.DataBean.ResultBean> getSelectedItems() {
        return new ArrayList<>(selectedBeans.values());
    }

    public Map<String, CostListBean.DataBean.ResultBean> getSelectedMap() {
        return selectedBeans;
    }

    /**
     * 已选单据的名称，以顿号隔开。
     */
    public String getSelectedSummary() {
        StringBuilder builder = new StringBuilder("已选：");
        boolean first = true;
        for (CostListBean.DataBean.ResultBean bean : selectedBeans.values()) {
            String name = TextUtils.isEmpty(bean.getFeeDetailName()) ? bean.getFeeDesc() : bean.getFeeDetailName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (!first) {
                builder.append("、");
            }
            builder.append(name);
            first = false;
        }
        return builder.toString();
    }

    @Override
    public int getItemViewType(int position) {
        int feeType = items.get(position).getFeeType();
        return feeType >= 1 && feeType <= 4 ? 1 : feeType;
    }

    @NonNull
    @Override
    public BillBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean selectable = itemStyle == 1 && optionEnabled;
        switch (viewType) {
            case 1:
                return new BillCommonViewHolder(
                        inflater.inflate(R.layout.bill_list_item_common, parent, false), selectable, true);
            case 5:
                return new HotelBillViewHolder(
                        inflater.inflate(R.layout.bill_list_item_hotel, parent, false), selectable);
            case 6:
                return new InnerTrafficBillViewHolder(
                        inflater.inflate(R.layout.bill_list_item_inner_traffic, parent, false), selectable);
            default:
                return new BillOtherViewHolder(
                        inflater.inflate(R.layout.bill_list_item_other, parent, false), selectable);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BillBaseViewHolder holder, int position) {
        CostListBean.DataBean.ResultBean bean = items.get(position);
        holder.setListener(listener);
        holder.setOrderItems(orderInfoList);
        holder.setActionVisible(showOperateView);
        holder.bind(bean, selectedIds.contains(bean.getId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
