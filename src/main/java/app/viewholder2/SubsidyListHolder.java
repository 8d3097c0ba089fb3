/*
 * Shows the multi-person travel subsidy component: a title that opens a help web page, a list of
 * fee items drawn by MoreSubsidyAdapter, an auto-compute icon, and a hint with the advance amount.
 * The holder is the adapter's ItemBinder, so a tapped item comes back to bindView. bindView checks
 * the dates in the shared FeeInfo, records the item's alias and label there and opens the money
 * editor. Taps on the auto-compute icon go to the inherited callback with the holder's position.
 * bindData must run before any item tap, because bindView reads the list that bindData stores.
 */
package app.viewholder2;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.approval2.MoreSubsidyAdapter;
import app.config.ServerConfig;
import app.invoice.ItemBinder;
import navigation.ActivityJump;
import tracking.EventTracker;
import tracking.TrackEvent;
import app.trip.holder.OrderBaseViewHolder;
import reimbursement.FeeInfo;
import app.user.UserManager;
import app.util2.NumberUtils;
import toast.ToastUtils2;

import java.util.List;

/**
 * Holder for the multi-person travel subsidy component.
 */
public class SubsidyListHolder extends OrderBaseViewHolder implements ItemBinder, View.OnClickListener {
    private final boolean editable;
    private final boolean modifiable, autoCompute;
    private final ImageView autoComputeIcon;
    private final MoreSubsidyAdapter adapter6;
    private final TextView titleView;
    private List<OtherpropJsonObjectBean> otherPropList;
    private final FeeInfo config;
    private final TextView hintView;
    /**
     * A value of 0 or more replaces FeeInfo's advance car total in the hint; -1 means there is
     * none.
     */
    private double fixedAmount = -1;
    /**
     * 0 turns on the date checks in bindView and picks the Approval tracking ID, 1 picks the
     * ToApproval ID. setViewType also passes it to the adapter.
     */
    private int viewType;

    /**
     * autoCompute follows the sheet type held by FeeInfo, not the sheetType argument,
     * which only goes to the adapter. fixedSubsidy becomes modifiable.
     */
    public SubsidyListHolder(View itemView, int sheetType, boolean fixedSubsidy, boolean editable) {
        super(itemView);
        this.editable = editable;
        Context context = itemView.getContext();
        autoComputeIcon = itemView.findViewById(R.id.is_auto_compute);
        autoCompute = FeeInfo.getInstance().getSheetType() == 1;
        modifiable = fixedSubsidy;
        titleView = itemView.findViewById(R.id.title_tv);
        // The lambda captures the itemView and the context from construction for the help page.
        titleView.setOnClickListener(v -> openTravelSupport(itemView, context, v));
        hintView = itemView.findViewById(R.id.subsidyHintTV);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        DividerItemDecoration divider = new DividerItemDecoration(context,
                1,
                R.drawable.sgcc_shape_radius0d5_efefef);
        divider.setShowLastDivider(false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter6 = new MoreSubsidyAdapter(context, sheetType);
        adapter6.setListener(this);
        recyclerView.setAdapter(adapter6);
        this.config = FeeInfo.getInstance();
    }

    @SensorsDataInstrumented
    private void openTravelSupport(View itemView, Context context, View clicked) {
        TrackEvent event = new TrackEvent();
        if (viewType == 1) {
            event.setEventId("s_home_ToDo_ToApproval_detail_MulSubsidies");
            event.setEventName("首页_待办事项_待审批_审批单详情_多人差旅补助说明点击事件");
        } else {
            event.setEventId("s_home_ToDo_Approval_detail_MulSubsidies");
            event.setEventName("首页_待办事项_已审批_审批单详情_多人差旅补助说明点击事件");
        }
        EventTracker.track(event);
        // The current user's company id is added as a query parameter to the h5 base URL.
        String url = ServerConfig.h5BaseUrl + "helpNoteBook/stander?companyId=" + UserManager.getInstance(itemView.getContext()).getOrgId2();
        ActivityJump.openWebPage(context, context.getResources()
                .getString(R.string.travel_support), url);
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
    }

    private void showAdvanceHint(double amount) {
        // Zero still shows the hint; only a negative amount hides it.
        if (amount >= 0) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(Html.fromHtml(String.format(itemView.getContext()
                    .getString(R.string.str_subsidy_advance_hint), "" + NumberUtils.toFixedString(amount))));
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * index points into otherPropList, so bindData must have run first. With viewType 0, both
     * dates must be chosen before editing; the start date is checked first, and each missing one
     * stops with a toast. The item's alias and label are stored in the shared FeeInfo
     * before the edit screen opens. The context must be an Activity for the cast.
     */
    @Override
    public void bindView(View v, int index) {
        if (viewType == 0) {
            if (FeeInfo.getInstance().getStartDate() == null) {
                ToastUtils2.show("请选择出发日期");
                return;
            }
            if (FeeInfo.getInstance().getEndDate() == null) {
                ToastUtils2.show("请选择返回日期");
                return;
            }
            // Called only after both dates are known to be set.
            config.fillMissingCalendar();
        }
        // An index outside the stored list throws.
        OtherpropJsonObjectBean jsonObject = otherPropList.get(index);
        String type = jsonObject.getBizAlias();
        config.setReimType(type);
        config.setBillNo(jsonObject.getLabel());
        ActivityJump.openEditMoney((Activity) itemView.getContext(), true,
                jsonObject.isCanEdit(), editable, 11017);
    }

    @Override
    public void bindData(Object data) {
        // A null bean leaves the previous list and views as they were.
        if (data == null) {
            return;
        }
        DtComponentListBean bean = (DtComponentListBean) data;
        otherPropList = bean.getOtherpropJsonObject();
        // The icon is hidden when auto-compute is on, or in the fixed-subsidy case when the bean
        // cannot be modified. Otherwise it is shown and taps go to onClick.
        if (modifiable) {
            if (bean.isCanModify()) {
                if (autoCompute) {
                    autoComputeIcon.setVisibility(View.GONE);
                } else {
                    autoComputeIcon.setVisibility(View.VISIBLE);
                    autoComputeIcon.setOnClickListener(this);
                }
            } else {
                autoComputeIcon.setVisibility(View.GONE);
            }
        } else {
            if (autoCompute) {
                autoComputeIcon.setVisibility(View.GONE);
            } else {
                autoComputeIcon.setVisibility(View.VISIBLE);
                autoComputeIcon.setOnClickListener(this);
            }
        }
        titleView.setText(bean.getLabel());
        // Items are editable only in the fixed-subsidy case when the bean reports it cannot be
        // modified: modifiable true with canModify false gives true.
        adapter6.setEditable(modifiable && !bean.isCanModify());
        adapter6.setItems(otherPropList, bean.getValue());
        if (fixedAmount >= 0) {
            showAdvanceHint(fixedAmount);
        } else {
            showAdvanceHint(config.getAdvanceCarTotal());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a callback the tap is only tracked.
        if (callback == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        callback.bindView(v, getBindingAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Keeps the holder and its adapter on the same viewType. Call it before rows are tapped so
     * that the date check and the tracking IDs match.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        adapter6.setViewType(viewType);
    }
}
