package com.daltaza.fkb.saas.android.adapter.dtviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.OtherCostTypeDTOListBean;
import com.daltaza.fkb.saas.android.view.ChooseCostTypeDialog;

import toast.ToastUtils2;

import app.trip.holder.ApplyComponentViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.callback3.PositionCallback;
import app.callback3.ClearCallback;

import app.expense.holder.OtherCostViewHolder;
import app.expense.holder.EmptyComponentHolder;

import app.util2.JsonUtils;

/**
 * Other cost entries with an optional trailing add row. Detail mode switches rows to the detail
 * layout and never shows the add row.
 */
public class OtherFeeAdapter extends RecyclerView.Adapter<ApplyComponentViewHolder>
		implements PositionCallback
{
	private final LayoutInflater inflater;
	private List<OtherCostTypeDTOListBean> costTypeList;
	private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> extraOptionsList;
	private List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsList;
	private ClearCallback callback;
	private boolean showAddButton;
	private boolean detailMode;


	public OtherFeeAdapter(Context context)
	{
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Count of options flagged for display, used as the baseline for the add cap.
	 */
	private int countVisibleOptions()
	{
		int visibleSize = 0;
		for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean : optionsList)
		{
			if (bean.isShowList())
			{
				visibleSize++;
			}
		}
		return visibleSize;
	}

	/**
	 * Only options flagged for display are offered in the chooser.
	 */
	private void showCostTypeDialog()
	{
		List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> visibleList = new ArrayList<>();
		for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean : optionsList)
		{
			if (bean.isShowList())
			{
				visibleList.add(bean);
			}
		}

		ChooseCostTypeDialog dialog = new ChooseCostTypeDialog(inflater.getContext());
		dialog.addCostTypes(visibleList);
		dialog.setOnSelectListener(costTypes -> onCostTypesChosen(dialog, costTypes));
		new XPopup.Builder(inflater.getContext())
				.moveUpToKeyboard(false)
				.enableDrag(true)
				.asCustom(dialog).show();
	}

	/**
	 * costTypeList must be non-empty. The first entry is serialised and parsed back as the
	 * template, then currency, rate and amounts are reset: rate "1", amounts "0".
	 */
	private void addCostType(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean selectedCost)
	{
		String json = JsonUtils.toJson3(costTypeList.get(0));
		OtherCostTypeDTOListBean costTypeDTOListBean = JsonUtils.fromJson3(json, OtherCostTypeDTOListBean.class);

		costTypeDTOListBean.setMoneyTypeName("货币类型");
		costTypeDTOListBean.setMoneyType(null);
		costTypeDTOListBean.setRate("1");
		costTypeDTOListBean.setCostAmount("0");
		costTypeDTOListBean.setCostTypeName(selectedCost.getCostName());
		costTypeDTOListBean.setCostTypeInfo(selectedCost.getValue());
		costTypeDTOListBean.setRmb("0");
		// Marks the entry as added through this dialog rather than loaded.
		costTypeDTOListBean.setAdd(true);

		costTypeList.add(costTypeDTOListBean);
		// The new entry goes last in the list, just before the add row, so a single insert
		// notification covers it.
		notifyItemInserted(costTypeList.size() - 1);
	}

	/**
	 * Only the first chosen cost type is added. An empty selection adds nothing.
	 */
	private void onCostTypesChosen(ChooseCostTypeDialog dia, ArrayList<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> costTypes)
	{
		if (costTypes.size() != 0)
		{
			addCostType(costTypes.get(0));
		}

		dia.dismiss();
	}

	/**
	 * Keeps dataList by reference, so later additions and removals change the caller's list.
	 */
	public void setData(List<OtherCostTypeDTOListBean> dataList, boolean showAddButton
			, List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> extraOptionsList
			, List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsList)
	{
		costTypeList = dataList;
		this.optionsList = optionsList;
		this.extraOptionsList = extraOptionsList;
		this.showAddButton = showAddButton;
	}

	@NonNull
	@Override
	public ApplyComponentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		ApplyComponentViewHolder holder = null;

		// Type 1 is a cost row and 0 is the add row. Any other value returns null.
		switch (viewType)
		{
			case 1:
				View view = detailMode
						? inflater.inflate(R.layout.other_fee_detail_layout, parent, false)
						: inflater.inflate(R.layout.other_fee_layout, parent, false);
				OtherCostViewHolder tempHolder = new OtherCostViewHolder(view);
				tempHolder.setDeleteListener(this);
				tempHolder.setListener(callback);
				holder = tempHolder;
				break;
			case 0:
				View addView = inflater.inflate(R.layout.buisiness_fee_add_layout, parent, false);
				addView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					@SensorsDataInstrumented
					public void onClick(View v)
					{
						// Entries added beyond the visible cost types are capped at 20
						int visibleSize = countVisibleOptions();
						// Example: 3 visible options and 23 entries gives 20, so the add is
						// refused.
						if (costTypeList.size() - visibleSize >= 20)
						{
							ToastUtils2.show("无法新增，已经超过新增数量上限");
							SensorsDataAutoTrackHelper.trackViewOnClick(v);
							return;
						}
						showCostTypeDialog();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
				((TextView) addView.findViewById(cn.udesk.R.id.title)).setText("新增其他费用");
				holder = new EmptyComponentHolder(addView);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull ApplyComponentViewHolder holder, int position)
	{
		if (holder instanceof OtherCostViewHolder)
		{
			((OtherCostViewHolder) holder).bindCost(costTypeList.get(position), detailMode, extraOptionsList, optionsList);
		}
	}

	/**
	 * A null list counts as zero rows. The add row appears only outside detail mode and when
	 * showAddButton is set.
	 */
	@Override
	public int getItemCount()
	{
		if (costTypeList != null)
		{
			return detailMode
					|| !showAddButton
					? costTypeList.size()
					: costTypeList.size() + 1;
		}
		else
		{
			return 0;
		}

	}

	/**
	 * Positions past the list map to the add row.
	 */
	@Override
	public int getItemViewType(int position)
	{
		return position < costTypeList.size()
				? 1 : 0;
	}

	/**
	 * Called by a cost row to delete its entry.
	 */
	@Override
	public void onPositionSelected(int position)
	{
		costTypeList.remove(position);
		notifyItemRemoved(position);
	}

	public void setClearCallback(ClearCallback callback)
	{
		this.callback = callback;
	}

	/**
	 * Only read when view holders are created, so set it before the rows are first laid out.
	 */
	public void setDetailMode(boolean mode)
	{
		detailMode = mode;
	}


}
