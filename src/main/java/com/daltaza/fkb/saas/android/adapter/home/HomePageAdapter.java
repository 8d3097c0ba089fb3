/*
 * Builds the home page as a run of header sections followed by the user's trips. The header list,
 * itemTypes, is rebuilt on every getItemCount call from UserManager's data and from whether any
 * trips exist, and trip rows take the positions after it. Most setters store a value and notify
 * the row that shows it. appendTrips, clearTrips and replaceTrips edit tripList and report the
 * matching range changes. The listeners from setNumberListener and setTripClickListener reach
 * holders only when those holders are created, so they must be set before the first layout.
 */
package com.daltaza.fkb.saas.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BannerDataBean;
import com.daltaza.fkb.saas.android.bean.HomeBusinessItemBean;
import com.daltaza.fkb.saas.android.bean.MyTripBean;

import app.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import app.callback3.DataChangeCallback;

import app.ext.RecyclerViewExtensionsKt;

import app.viewholder.EmptyViewHolder;

import app.home.holder.MainBusinessViewHolder;
import app.home.holder.OfficialTravelViewHolder;
import app.home.holder.OtherFunctionViewHolder;
import app.home.holder.PrivateServicesViewHolder;
import app.home.holder.TripCountViewHolder;

import app.expense.holder.EmptyComponentHolder;

import app.ui.widget.ItemBinder;

import trip.viewholder.BannerViewHolder;
import trip.viewholder.TripViewHolder;

public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * These constants are the view types. The first three also serve as row positions, because
	 * rebuildItemTypes always places banner, main business and official travel at 0, 1 and 2.
	 */
	private static final int
			typeBanner = 0,
			typeMainBusiness = 1,
			typeOfficialTravel = 2,
			typeOtherService = 3,
			typeQuickNavi = 4,
			typeEmptyTop = 5,
			typeTrip = 6,
			typeEmpty = 7;

	private final UserManager dataSource;
	private BannerDataBean banner;
	private ItemBinder<Integer> numberListener;
	private DataChangeCallback<MyTripBean.DataBean.ResultBean> tripClickListener;
	/**
	 * The count passed to the main business row. setHeaderState maps null to 0.
	 */
	private int headerState;
	private String tipText = "";
	/**
	 * The value bound into the row just above the trips. setTipState stores it without a refresh.
	 */
	private int tipState = 0;
	private final List<MyTripBean.DataBean.ResultBean> tripList = new ArrayList<>();
	private final List<Integer> itemTypes = new ArrayList<>();

	public HomePageAdapter(Context context)
	{
		dataSource = UserManager.getInstance(context);
	}

	/**
	 * The sections after the fixed three depend on state. Other services and quick navigation
	 * appear only when UserManager returns non-empty lists, and the empty-state row is added only
	 * when there are no trips. For example, both lists filled with no trips gives [0,1,2,3,4,5,7].
	 */
	private void rebuildItemTypes()
	{
		itemTypes.clear();
		itemTypes.add(typeBanner);
		itemTypes.add(typeMainBusiness);
		itemTypes.add(typeOfficialTravel);

		List<HomeBusinessItemBean> privateServeList = dataSource.getPrivateServeIcons2();
		if (privateServeList != null && privateServeList.size() > 0)
		{
			itemTypes.add(typeOtherService);
		}

		List<HomeBusinessItemBean> quickNaviList = dataSource.getQuickNaviIcons();
		if (quickNaviList != null && quickNaviList.size() > 0)
		{
			itemTypes.add(typeQuickNavi);
		}

		itemTypes.add(typeEmptyTop);

		if (tripList.isEmpty())
		{
			itemTypes.add(typeEmpty);
		}
	}

	public void setHeaderState(Integer headerState)
	{
		if (headerState == null)
		{
			this.headerState = 0;
		}
		else
		{
			this.headerState = headerState;
		}
		notifyItemChanged(typeMainBusiness);
	}

	public void setTipText(String tipText)
	{
		this.tipText = tipText;
		// The quick navigation row can sit at index 3 or 4, depending on whether the services row
		// exists, so it is identified here by its view type.
		RecyclerViewExtensionsKt.notifyViewTypeChanged(this, typeQuickNavi);
	}

	@Override
	public int getItemCount()
	{
		// Rebuilding here keeps itemTypes in step with UserManager and tripList each time the
		// count is asked for. Example: with services and quick navigation present and 3 trips, 6
		// header rows plus 3 trips give 9 rows.
		rebuildItemTypes();
		return itemTypes.size() + tripList.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		if (position < itemTypes.size())
		{
			return itemTypes.get(position);
		}
		else
		{
			// Positions past the header rows are trip rows, and the empty type is returned only
			// when no trips exist.
			return tripList.size() > 0
					? typeTrip
					: typeEmpty;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		// The typeOtherService and typeEmpty rows have no case here. They get all they need when
		// they are created.
		int type = getItemViewType(position);

		switch (type)
		{
			case typeBanner:
				((BannerViewHolder) holder).setBannerData(banner);
				break;
			case typeMainBusiness:
				MainBusinessViewHolder mgrHolder = (MainBusinessViewHolder) holder;
				mgrHolder.updateCount(headerState);
				break;
			case typeOfficialTravel:
				OfficialTravelViewHolder travelHolder = (OfficialTravelViewHolder) holder;
				// The list's visibility follows UserManager's business list on each bind, and it
				// is hidden when that list is null or empty.
				List<HomeBusinessItemBean> list = dataSource.getBusinessList2();
				if (list != null && list.size() > 0)
				{
					travelHolder.getRecyclerView().setVisibility(View.VISIBLE);
				}
				else
				{
					travelHolder.getRecyclerView().setVisibility(View.GONE);
				}
				break;
			case typeQuickNavi:
				OtherFunctionViewHolder quickNavHolder = (OtherFunctionViewHolder) holder;
				quickNavHolder.bindWaitBillCount(tipText);
				break;
			case typeEmptyTop:
				((TripCountViewHolder) holder).bindCount(tipState);
				break;
			case typeTrip:
				TripViewHolder tripHolder = (TripViewHolder) holder;
				// Trip rows are offset by the header count. With 6 header rows, position 7 binds
				// tripList.get(1).
				int realPosition = position - itemTypes.size();
				tripHolder.bind(tripList.get(realPosition));
				break;
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder holder;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view;

		switch (viewType)
		{
			case typeBanner:
				view = inflater.inflate(R.layout.item_home_page_top_layout3, parent, false);
				holder = new BannerViewHolder(view);
				break;
			case typeMainBusiness:
				view = inflater.inflate(R.layout.item_home_main_business_layout, parent, false);
				MainBusinessViewHolder managerHolder = new MainBusinessViewHolder(view);
				managerHolder.bindItems(numberListener);
				holder = managerHolder;
				break;
			case typeOfficialTravel:
				view = inflater.inflate(R.layout.item_home_offical_travel_layout, parent, false);
				OfficialTravelViewHolder travelHolder = new OfficialTravelViewHolder(view);
				travelHolder.bindItems(numberListener);
				holder = travelHolder;
				break;
			case typeOtherService:
				view = inflater.inflate(R.layout.item_home_private_services_layout, parent, false);
				PrivateServicesViewHolder serviceHolder = new PrivateServicesViewHolder(view);
				serviceHolder.bindItems(numberListener);
				holder = serviceHolder;
				break;
			case typeQuickNavi:
				view = inflater.inflate(R.layout.item_home_other_function_layout, parent, false);
				OtherFunctionViewHolder quickNaviHolder = new OtherFunctionViewHolder(view);
				quickNaviHolder.bindItems(numberListener);
				holder = quickNaviHolder;
				break;
			case typeEmptyTop:
				view = inflater.inflate(R.layout.item_tip_top_layout, parent, false);
				holder = new TripCountViewHolder(view);
				break;
			case typeTrip:
				view = inflater.inflate(R.layout.item_new_my_stroke_layout, parent, false);
				TripViewHolder tripHolder = new TripViewHolder(view);
				tripHolder.setItemClickListener(tripClickListener);
				holder = tripHolder;
				break;
			case typeEmpty:
				view = inflater.inflate(R.layout.index_empty, parent, false);
				holder = new EmptyViewHolder(view);
				break;
			// Unknown view types fall back to a blank row.
			default:
				view = inflater.inflate(R.layout.item_empty_layout, parent, false);
				EmptyComponentHolder emptyHolder = new EmptyComponentHolder(view);
				holder = emptyHolder;
				break;
		}

		return holder;
	}

	public void appendTrips(List<MyTripBean.DataBean.ResultBean> newTrips)
	{
		// The count taken before adding is where the new rows start. Calling it also rebuilds
		// itemTypes first.
		int position = getItemCount();
		tripList.addAll(newTrips);
		notifyItemRangeInserted(position, newTrips.size());
	}

	public void clearTrips()
	{
		int oldSize = tripList.size();
		tripList.clear();
		if (oldSize > 0)
		{
			// The trip rows go and the empty-state row takes their place.
			notifyItemRangeRemoved(itemTypes.size(), oldSize);
			notifyItemInserted(itemTypes.size());
		}
	}

	public void setBanner(BannerDataBean banner)
	{
		this.banner = banner;
		notifyItemChanged(typeBanner);
	}

	public void replaceTrips(List<MyTripBean.DataBean.ResultBean> newTrips)
	{
		int oldSize = tripList.size();

		// With no previous trips, a single row at itemTypes.size() is reported removed instead of
		// a trip range. In both cases the new trips are then reported inserted from that index.
		if (oldSize == 0)
		{
			notifyItemRangeRemoved(itemTypes.size(), 1);
		}
		else
		{
			tripList.clear();
			notifyItemRangeRemoved(itemTypes.size(), oldSize);
		}
		tripList.addAll(newTrips);
		notifyItemRangeInserted(itemTypes.size(), tripList.size());
	}

	public Integer getHeaderState()
	{
		return headerState;
	}

	public void setTripClickListener(DataChangeCallback<MyTripBean.DataBean.ResultBean> tripClickListener)
	{
		this.tripClickListener = tripClickListener;
	}

	public void setNumberListener(ItemBinder<Integer> numberListener)
	{
		this.numberListener = numberListener;
	}

	public void setTipState(int tipLevel)
	{
		// Only stored; the tip row picks it up the next time it is bound.
		tipState = tipLevel;
	}
}
