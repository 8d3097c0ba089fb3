/*
 * Shows a list of InvoiceTypeBean items vertically inside an XPopup part-shadow popup built from
 * the lc_popup_slide_from_top layout. setData and setOnItemClickListener only store values, and
 * onCreate later hands them to a new PopWindowAdapter, so both are read when the popup is created.
 */
package com.jalbevia.trip.lnvoiceclip.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.adapter.PopWindowAdapter;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceTypeBean;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public class ListPopupView extends PartShadowPopupView
{
    private PopWindowAdapter adapter;
    private ArrayList<InvoiceTypeBean> data;
    private PopWindowAdapter.OnSelectListener itemClickListener;
    private Context context;

    public ListPopupView(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.pop_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PopWindowAdapter(context);
        // Each selection is passed on with its position and checked state to itemClickListener,
        // which is called without a null check, so a listener must be set before items are tapped.
        adapter.setListener(new PopWindowAdapter.OnSelectListener()
        {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onSelect(int position, boolean checked)
            {
                itemClickListener.onSelect(position, checked);
            }
        });
        // Takes data as it stands at creation; a later setData does not reach this adapter.
        adapter.setItems(data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getImplLayoutId()
    {
        return R.layout.lc_popup_slide_from_top;
    }

    public void setData(ArrayList<InvoiceTypeBean> data)
    {
        this.data = data;
    }

    public void setOnItemClickListener(PopWindowAdapter.OnSelectListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }
}
