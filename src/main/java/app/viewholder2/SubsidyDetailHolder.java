/*
 * Shows the subsidy items carried in a component bean's otherprop list through a nested adapter,
 * with an auto-compute control and an optional advance-amount hint. setDateRange and setSettlement
 * only store values, so they must be called before bindData for the adapter range and the hint to
 * reflect them. Taps on nested items and on the auto-compute control both leave through the
 * callback inherited from the base holder. Item taps first record the item's bizAlias and label in
 * FeeInfo.
 */
package app.viewholder2;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.apply.MoreSubsidyDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SettlementSheetBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.config.ServerConfig;
import app.invoice.ItemBinder;
import navigation.ActivityJump;
import app.trip.holder.OrderBaseViewHolder;
import reimbursement.FeeInfo;
import app.user.UserManager;
import app.util2.NumberUtils;

import java.util.List;

public class SubsidyDetailHolder extends OrderBaseViewHolder implements ItemBinder,
        View.OnClickListener {

    private final MoreSubsidyDetailAdapter subsidyAdapter;
    private final TextView title;
    private final boolean checkModifiable;
    private final boolean readOnly;

    private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> subsidyItems;
    private final View autoComputeView;
    private final FeeInfo controller;

    private long rangeStart;
    private long rangeEnd;
    private final TextView hintView;
    /**
     * The -1 default means no settlement amount has been given, which keeps the hint hidden.
     */
    private double advanceAmount = -1;

    public SubsidyDetailHolder(View itemView, boolean readOnly, boolean modifiable) {
        super(itemView);
        title =  itemView.findViewById(R.id.title_tv);
        this.readOnly = readOnly;
        this.checkModifiable = modifiable;
        RecyclerView recyclerView =  itemView.findViewById(R.id.recyclerView);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemView.getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        subsidyAdapter = new MoreSubsidyDetailAdapter(itemView.getContext());

        subsidyAdapter.setCallback(this);
        hintView = itemView.findViewById(R.id.subsidyHintTV);
        autoComputeView = itemView.findViewById(R.id.is_auto_compute);
        // The title opens a help web page whose address is the H5 base URL plus the user's org id
        // as the companyId parameter.
        title.setOnClickListener(v -> {
            String helpTitle = itemView.getContext().getResources().getString(R.string.travel_support);
            int companyId = UserManager.getInstance(itemView.getContext()).getOrgId2();
            String helpUrl = ServerConfig.h5BaseUrl + "helpNoteBook/stander?companyId=" + companyId;
            ActivityJump.openWebPage(itemView.getContext(), helpTitle, helpUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recyclerView.setAdapter(subsidyAdapter);
        controller = FeeInfo.getInstance();
    }

    @Override
    public void bindView(View view, int position) {
        // Stores the tapped item's bizAlias and label in FeeInfo before forwarding, so
        // the receiver can read them. The forwarded position is this holder's, not the inner
        // item's index.
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean objectBean = subsidyItems.get(position);
        controller.setReimType(objectBean.getBizAlias());
        controller.setBillNo(objectBean.getLabel());
        callback.bindView(view, getBindingAdapterPosition());
    }

    @Override
    public void bindData(Object bean) {
        ApplyDetailBean
                .DataBean.DtComponentListBean componentListBean = (ApplyDetailBean.DataBean.DtComponentListBean) bean;
        this.subsidyItems = componentListBean.getOtherpropJsonObject();
        title.setText(componentListBean.getLabel());

        // The control shows only when the row is not read-only and either modifiability is not
        // checked or the bean can be modified. In that case this holder also becomes its click
        // listener.
        if (checkModifiable) {
            if (componentListBean.isCanModify()) {
                if (readOnly) {
                    autoComputeView.setVisibility(View.GONE);
                } else {
                    autoComputeView.setVisibility(View.VISIBLE);
                    autoComputeView.setOnClickListener(this);
                }
            } else {
                autoComputeView.setVisibility(View.GONE);
            }
        } else {
            if (readOnly) {
                autoComputeView.setVisibility(View.GONE);
            } else {
                autoComputeView.setVisibility(View.VISIBLE);
                autoComputeView.setOnClickListener(this);
            }
        }


        // Items are editable only when modifiability is checked and the bean cannot be modified.
        // For example, checkModifiable true with canModify false gives an editable list and a
        // hidden auto-compute control.
        subsidyAdapter.setEditable(checkModifiable && !componentListBean.isCanModify());
        subsidyAdapter.setRange(rangeStart, rangeEnd);
        subsidyAdapter.setItems(subsidyItems, componentListBean.getData());
        // An advance amount of 0 still shows the hint; only a negative value hides it.
        if (advanceAmount >= 0) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(Html.fromHtml(String.format(itemView.getContext().getString(R.string.str_subsidy_advance_hint), "" + NumberUtils.toFixedString(advanceAmount))));
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Without a callback, the tap is only tracked.
        if(callback!=null) {
            callback.bindView(view, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setDateRange(long start, long end) {
        // The range reaches the adapter at the next bindData.
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    public void setSettlement(SettlementSheetBean settlementBean) {
        // A null settlement leaves any earlier amount in place.
        if (settlementBean != null) {
            advanceAmount = settlementBean.getAdvanCarObjTotalAmount();
        }
    }
}
