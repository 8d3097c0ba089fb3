/*
 * Binds a subsidy component: its title, a nested list of subsidy entries drawn by
 * MoreSubsidyDetailAdapter, an auto-compute control and an optional advance-amount hint.
 * setSubsidyAmounts and setSettlementSheet only store values, so they must be called before
 * bindData, which passes the amounts to the adapter and decides whether the hint shows. A tap on a
 * nested entry first records that entry's bizAlias and label on the shared ApplyDetailManager
 * instance, then reaches the outer click listener with this holder's position; taps on the
 * auto-compute control reach the same listener. Tapping the title opens a help web page for the
 * user's organisation.
 */
package app.holder2;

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
import com.daltaza.fkb.saas.android.view.ListDividerDecoration;

import app.common.MoneyFormatter;

import java.util.List;

import app.config2.ApplyDetailManager;
import app.config2.UserManager;
import navigation.ActivityJump;
import app.base.BaseViewHolder2;
import listener.OnItemClickListener;
import app.config.ServerConfig;

public class SubsidyDetailViewHolder extends BaseViewHolder2 implements OnItemClickListener, View.OnClickListener {
    private final MoreSubsidyDetailAdapter subsidyAdapter;
    private final TextView titleView;
    private final View autoComputeView;
    private final TextView hintView;
    private final boolean readOnly;
    private final ApplyDetailManager trackHelper;
    private final boolean editable;
    /**
     * A negative value means no settlement sheet has been applied. setSettlementSheet overwrites
     * it, and a null sheet leaves the previous value in place.
     */
    private double advanceAmount = -1d;
    private List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> items;
    private long subsidyTotal;
    private long subsidyPaid;

    public SubsidyDetailViewHolder(View itemView, boolean readOnly, boolean editable) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title_tv);
        this.readOnly = readOnly;
        this.editable = editable;
        // The nested list is vertical, with dividers between rows but not after the last one.
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        subsidyAdapter = new MoreSubsidyDetailAdapter(itemView.getContext());
        subsidyAdapter.setCallback(this::onItemClick);
        hintView = itemView.findViewById(R.id.subsidyHintTV);
        autoComputeView = itemView.findViewById(R.id.is_auto_compute);
        titleView.setOnClickListener(v -> {
            String title = itemView.getContext().getResources().getString(R.string.travel_support);
            int id = UserManager.getInstance(itemView.getContext()).getOrgId2();
            // The page address is the API base plus a fixed path, with the organisation id passed
            // as companyId.
            String url = ServerConfig.BASE_URL + "helpNoteBook/stander?companyId=" + id;
            ActivityJump.openWebPage(itemView.getContext(), title, url);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recyclerView.setAdapter(subsidyAdapter);
        trackHelper = ApplyDetailManager.getInstance();
    }


    /**
     * The nested adapter calls this with a position inside items, so items must be the list last
     * passed to bindData. The outer listener gets this holder's position instead and identifies
     * the tapped entry through ApplyDetailManager.
     */
    @Override
    public void onItemClick(View v, int position) {
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean item = items.get(position);
        trackHelper.setBizAlias(item.getBizAlias());
        trackHelper.setLabel(item.getLabel());
        clickListener.onItemClick(v, getBindingAdapterPosition());
    }

    @Override
    public void bindData(Object data) {
        ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        this.items = dtComponentListBean.getOtherpropJsonObject();
        titleView.setText(dtComponentListBean.getLabel());
        // The auto-compute control shows in two cases: editable with a modifiable component and
        // not read-only, or not editable and not read-only. Every other combination hides it.
        if (editable) {
            if (dtComponentListBean.isCanModify()) {
                if (!readOnly) {
                    autoComputeView.setVisibility(View.VISIBLE);
                    autoComputeView.setOnClickListener(this);
                } else {
                    autoComputeView.setVisibility(View.GONE);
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
        // The nested entries are read-only only when the holder is editable but the component
        // cannot be modified. When editable is false they stay editable even if readOnly is true.
        subsidyAdapter.setEditable(editable && !dtComponentListBean.isCanModify());
        subsidyAdapter.setRange(subsidyTotal, subsidyPaid);
        subsidyAdapter.setItems(items, dtComponentListBean.getData());
        // Example: an advance of 0 still shows the hint, because only a negative value hides it.
        // The formatted amount is inserted into the string resource and parsed as HTML, so markup
        // in it is rendered.
        if (advanceAmount >= 0) {
            hintView.setVisibility(View.VISIBLE);
            String content = String.format(itemView.getContext().getString(R.string.str_subsidy_advance_hint), "" + MoneyFormatter.format(advanceAmount));
            hintView.setText(Html.fromHtml(content));
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setSubsidyAmounts(long subsidyTotal, long subsidyPaid) {
        this.subsidyTotal = subsidyTotal;
        this.subsidyPaid = subsidyPaid;
    }

    public void setSettlementSheet(SettlementSheetBean bean) {
        if (bean != null) {
            advanceAmount = bean.getAdvanCarObjTotalAmount();
        }
    }
}
