/*
 * Displays shared-fee entries read-only. setData parses the component's JSON data into a list and
 * keeps the first otherprop entry, and each row binds one parsed entry together with that settings
 * object. setData must be called before the list is shown, since getItemCount and binding read
 * both fields.
 */
package com.daltaza.fkb.saas.android.adapter.dtviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SelfFeeListBean;

import java.util.List;

import app.expense.holder.FeeShareViewHolder;

import app.util2.JsonUtils;

public class FeeShareDetailAdapter extends RecyclerView.Adapter<FeeShareViewHolder>
{
	private final LayoutInflater inflater;
	private List<SelfFeeListBean> shareFeeList;
	private ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherpropBean;

	public FeeShareDetailAdapter(Context context)
	{
		inflater = LayoutInflater.from(context);
	}

	public void setData(Object data)
	{
		ApplyDetailBean.DataBean.DtComponentListBean dtBean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
		otherpropBean = dtBean.getOtherpropJsonObject().get(0);
		// Rows come from the component's JSON data string, not from a list held on the bean.
		shareFeeList = JsonUtils.fromJsonList(dtBean.getData(), SelfFeeListBean.class);
	}

	@Override
	public FeeShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = inflater.inflate(R.layout.self_fee_detail_item_layout, parent, false);
		return new FeeShareViewHolder(view);
	}

	@Override
	public int getItemCount()
	{
		// Every position is an entry row, and there is no add row here.
		return shareFeeList.size();
	}

	@Override
	public void onBindViewHolder(@NonNull FeeShareViewHolder holder, int position)
	{
		holder.bindFee(shareFeeList.get(position), otherpropBean);
	}
}
