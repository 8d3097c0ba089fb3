/*
 * Shows a read-only grid of a cost's invoices. Binding parses the row's form value as a JSON list
 * of BillItemData and replaces the adapter's items with it. Tapping an invoice rebuilds a picture
 * list from every adapter item and opens a photo viewer at the tapped position.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.R;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.BillRecordDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.PicSearchDialog;

import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

/**
 * 费用记录，不可修改
 */
public class BillRecordUnModifyViewHolder extends BaseViewHolder<Template> implements OnItemClickListener {
    /**
     * 费用记录列表
     */
    private RecyclerView rvBillRecordDetails;
    /**
     * 费用记录适配器
     */
    private BillRecordDetailsAdapter billRecordDetailsAdapter;
    /**
     * Title text, set from the template label on each bind.
     */
    private TextView tvBillRecordShow;

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_item_costdetails_bill_record_unmodify_style;
    }

    @Override
    protected void initView() {
        tvBillRecordShow = findViewById(R.id.tvBillRecordShow);
        rvBillRecordDetails = findViewById(R.id.recyclerViewBillRecord);
        // Three invoices per row in the grid.
        rvBillRecordDetails.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Nested scrolling is off, so the grid scrolls with the outer cost-detail list.
        rvBillRecordDetails.setNestedScrollingEnabled(false);
        billRecordDetailsAdapter = new BillRecordDetailsAdapter(getContext());
        // The holder itself gets item taps, through onItemClick.
        billRecordDetailsAdapter.setDetailListener(this);
        rvBillRecordDetails.setAdapter(billRecordDetailsAdapter);
    }

    /**
     * The cost's invoices are the JSON of the row's value.
     */
    @Override
    protected void bindData(Template data, int position) {
        tvBillRecordShow.setText(data.getLabel());
        FromBody body = data.getFromBody();
        // A missing body or empty value skips parsing, and a null parse result becomes an empty
        // list, so the adapter never gets null.
        List<BillItemData> bills = body == null || TextUtils.isEmpty(body.getValueData()) ? null
                : JsonUtils.fromJsonList(body.getValueData(), BillItemData.class);
        billRecordDetailsAdapter.replaceItems(bills == null ? new ArrayList<>() : bills);
    }

    /**
     * A tap on an invoice shows its picture large.
     */
    @Override
    public void onItemClick(int position, View view) {
        // A negative position, such as RecyclerView's -1 for no position, is ignored.
        if (position < 0) return;
        List<PicUpBean> pictures = new ArrayList<>();
        // Pictures are built for all items, not only the tapped one, so the tapped position
        // indexes the same list and the viewer can page through the others.
        for (BillItemData bill : billRecordDetailsAdapter.items) {
            PicUpBean picture = new PicUpBean();
            picture.setUrl(bill.getImageUrl());
            picture.setStatus(1);
            pictures.add(picture);
        }
        new PicSearchDialog(getContext()).showPhotos(pictures, position);
    }
}
