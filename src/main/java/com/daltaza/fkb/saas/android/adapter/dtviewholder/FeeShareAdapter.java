/*
 * Shows an editable list of shared-fee entries, optionally followed by one add row that appends a
 * blank entry. setData must run before the RecyclerView asks for rows, because counting and
 * binding read the list and the first otherprop entry that it stores. Entry rows get this adapter
 * as their action listener, and bindView removes the entry at the given position. Both adding and
 * removing change the list returned by getShareFeeList and then redraw every row.
 */
package com.daltaza.fkb.saas.android.adapter.dtviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SelfFeeListBean;

import java.util.List;

import app.expense.holder.EmptyComponentHolder;
import app.expense.holder.SharedFeeHolder;
import app.invoice.ItemBinder;

public class FeeShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemBinder
{
	private final LayoutInflater inflater;
	/**
	 * View type for entry rows, with typeAdd marking the trailing add row. getItemViewType picks
	 * typeItem for any position inside the list and typeAdd for the one past it.
	 */
	private final int typeItem = 1;
	private final int typeAdd = 2;
	private List<SelfFeeListBean> shareFeeList;
	private ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherpropBean;
	/**
	 * Entry limit at which the add row is hidden. setData replaces this default of 10 with the
	 * component's maxlen.
	 */
	private int maxLength = 10;
	private String dateFormat;

	public FeeShareAdapter(Context context)
	{
		inflater = LayoutInflater.from(context);
	}


	@Override
	public void bindView(View view, int position)
	{
		// Called back from an entry row. It drops that entry and rebuilds all rows, so every later
		// entry moves up one position.
		shareFeeList.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount()
	{
		// The add row appears only when adding is allowed and the list is below the limit. With
		// maxLength 10, 9 entries give 10 rows with the add row last, and 10 entries give 10 rows
		// with no add row.
		return otherpropBean.isAddFlag()
				&& shareFeeList.size() < maxLength
				? shareFeeList.size() + 1 : shareFeeList.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		return position < shareFeeList.size()
				? typeItem : typeAdd;
	}

	public void setData(Object data)
	{
		ApplyDetailBean.DataBean.DtComponentListBean dtBean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
		otherpropBean = dtBean.getOtherpropJsonObject().get(0);
		dateFormat = dtBean.getDateformat();
		maxLength = dtBean.getMaxlen();
		shareFeeList = dtBean.getShareFeeList();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		// Add rows use EmptyComponentHolder and need no binding. Entry rows also receive the
		// current list size and the date format.
		if (holder instanceof SharedFeeHolder)
		{
			((SharedFeeHolder) holder).bindFee(shareFeeList.get(position)
					, otherpropBean
					, shareFeeList.size(), dateFormat);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder holder;

		// Any type other than typeAdd builds an entry row.
		if (viewType != typeAdd)
		{
			View view = inflater.inflate(R.layout.self_fee_item_layout, parent, false);
			SharedFeeHolder tempHolder = new SharedFeeHolder(view);
			tempHolder.setActionListener(this);
			holder = tempHolder;
		}
		else
		{
			View view = inflater.inflate(R.layout.self_fee_add_layout, parent, false);
			holder = new EmptyComponentHolder(view);
			holder.itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				@SensorsDataInstrumented
				public void onClick(View v)
				{
					// Appending a blank entry makes getItemCount re-evaluate, so the add row
					// disappears once the list reaches maxLength.
					shareFeeList.add(new SelfFeeListBean());
					notifyDataSetChanged();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		}

		return holder;
	}
}
