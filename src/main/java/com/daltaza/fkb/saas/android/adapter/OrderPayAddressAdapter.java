/*
 * Shows either a list of order addresses or a list of invoices in one RecyclerView, chosen by the
 * mode set through setViewType. The mode drives getItemCount and getItemViewType, and those in
 * turn pick the row layout in onCreateViewHolder and the list read in onBindViewHolder. Both lists
 * only grow, because addAddresses and bindData append and then refresh. A mode of 1 shows
 * addresses and any other value, including the default 0, shows invoices.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener;
import app.viewholder.InvoiceAddressHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.AddressDetailBean;
import com.daltaza.fkb.saas.android.bean.InvoiceDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单地址和发票选择适配器----------------------------------------
 */
public class OrderPayAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Appended to and never cleared here, so repeated calls to addAddresses accumulate entries.
     */
    private final List<AddressDetailBean> addressList = new ArrayList<>();
    /**
     * Also append-only; bindData adds to whatever invoices are already held.
     */
    private final List<InvoiceDetailBean> invoiceList = new ArrayList<>();
    private ItemClickListener listener;
    /**
     * Current mode. Only the value 1 counts as address mode.
     */
    private int viewType;
    private final int addressType = 1;

    public OrderPayAddressAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * 初始化发票数据
     */
    public void bindData(List<InvoiceDetailBean> invoiceDetailBeanList) {

        if (invoiceDetailBeanList == null) {
            return;
        }
        invoiceList.addAll(invoiceDetailBeanList);
        notifyDataSetChanged();
    }

    /**
     * 绑定数据------------------------------------------------------------
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        int type = getItemViewType(i);
        InvoiceAddressHolder holder = (InvoiceAddressHolder) viewHolder;
        // The type comes from the mode, not the position, so every row in one pass reads the same
        // list. Index i stays inside that list because getItemCount measures the same list.
        if (type == addressType) {
            holder.bindAddress(addressList.get(i));
        } else {
            holder.bindInvoice(invoiceList.get(i));
        }
        // Hands over the listener currently held, which is still null if setListener was never
        // called with a non-null value.
        holder.setListener(listener);
    }

    /**
     * 创建容器------------------------------------------------------------
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int t) {

        View v = null;

        //下单地址选择----------------------------------------
        if (t == addressType) {
            v = inflater.inflate(R.layout.item_layout_order_address, viewGroup, false);
        } else {
            //发票选择----------------------------------------
            v = inflater.inflate(R.layout.item_layout_order_billing, viewGroup, false);
        }
        return new InvoiceAddressHolder(v);
    }

    /**
     * 绑定下单地址------------------------------------------------------------
     */
    public void addAddresses(List<AddressDetailBean> mList) {

        if (mList == null) {
            return;
        }
        addressList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: in mode 1 with three addresses and ten invoices, the count is 3.
        return viewType == addressType ? addressList.size() : invoiceList.size();
    }

    /**
     * 发票类型区分地址类型-----------------------------------------------------
     */
    @Override
    public int getItemViewType(int position) {

        // Any mode other than 1 yields 2, which onCreateViewHolder maps to the billing layout.
        return viewType == addressType ? addressType : 2;
    }

    /**
     * 设置监听----------------------------------------------------
     */
    public void setListener(ItemClickListener listener) {

        // A null argument keeps the previous listener rather than clearing it.
        if (listener == null) {
            return;
        }
        this.listener = listener;
    }

    /**
     * 设置选择类型----------------------------------------------------
     */
    public void setViewType(int viewType) {
        // Does not notify the adapter, so rows already shown keep their old type until the next
        // data change.
        this.viewType = viewType;
    }
}
