/*
 * Shows a form component that holds a list of WBS entries decoded from the component's JSON data.
 * bindComponent observes the activity view model's LiveData for the component id and reloads the
 * list on each change. If there is no such LiveData, it decodes the component's own data once. In
 * edit mode, a swipe menu deletes an entry and writes the re-encoded list back to the component,
 * and tapping the select view opens the WBS picker with the current JSON. A single observer
 * instance is kept so a rebind can detach it from the previous LiveData.
 */
package app.expense.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.daltaza.fkb.saas.android.adapter.WBSMultAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessWbsBean;
import com.daltaza.fkb.saas.android.view.NotSideScrollRecyclerView;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;

import app.trip.holder.ApplyComponentViewHolder;

import app.user.UserManager;

import applyform.ApplyViewModel;

import java.util.List;
import java.util.Objects;

import app.util.ScreenUtils;

import navigation.ActivityJump;

import app.util2.JsonUtils;

import app.config.CostAssignmentType;

public class WbsSelectHolder extends ApplyComponentViewHolder implements View.OnClickListener, OnItemMenuClickListener {
    /**
     * 提示控件
     */
    private final TextView labelView;
    /**
     * 提示控件
     */
    private final TextView selectOrderView;
    /**
     * 适配器
     */
    private final WBSMultAdapter adapter;

    private int componentId;
    /**
     * 编辑后json
     */
    private String dataJson;

    private List<BusinessWbsBean> wbsList;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private final ApplyViewModel viewModel;
    /**
     * One instance is held so removeObserver detaches exactly the observer registered on the
     * previous component's LiveData.
     */
    private final Observer<ApplyDetailBean.DataBean.DtComponentListBean> wbsObserver = this::loadWbsData;
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedData;

    public WbsSelectHolder(View itemView, boolean isEdit) {
        super(itemView);
        NotSideScrollRecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), RecyclerView.VERTICAL, R.drawable.sgcc_shape_radius10_00000000));
        selectOrderView = itemView.findViewById(R.id.selectOrder);
        if (isEdit) {
            // Swipe deletion and the select tap are wired only in edit mode; read-only mode hides
            // the select view.
            recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> createSwipeMenu(itemView, leftMenu, rightMenu, position));
            recyclerView.setOnItemMenuClickListener(this);
            selectOrderView.setOnClickListener(this);
        } else {
            selectOrderView.setVisibility(View.GONE);
        }
        adapter = new WBSMultAdapter(itemView.getContext());
        adapter.setEditMode(isEdit);
        recyclerView.setAdapter(adapter);
        labelView = itemView.findViewById(R.id.label);
        viewModel = new ViewModelProvider((BaseActivity) itemView.getContext()).get(ApplyViewModel.class);
    }

    /**
     * Both items go into the right menu: index 0 is a 10dp spacer and index 1 is the delete icon,
     * 70dp wide. onItemClick relies on this order.
     */
    private static void createSwipeMenu(View itemView, SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        Context context = itemView.getContext();
        Objects.requireNonNull(context);
        Context applicationContext = context;
        int width = ScreenUtils.dpToPx(context, 10);
        int height = ScreenUtils.dpToPx(itemView.getContext(), 70);
        //间隔
        SwipeMenuItem leftItem = new SwipeMenuItem(itemView.getContext());
        leftItem.setHeight(-1);
        leftItem.setWidth(width);
        rightMenu.addMenuItem(leftItem);
        //删除按钮
        SwipeMenuItem rightItem = new SwipeMenuItem(itemView.getContext());
        rightItem.setImage(R.drawable.common_icon_list_card_delete);
        rightItem.setHeight(-1);
        rightItem.setWidth(height);
        rightMenu.addMenuItem(rightItem);
    }

    /**
     * The emitted component's data replaces both dataJson and wbsList, and the adapter is
     * refreshed with the new list.
     */
    private void loadWbsData(ApplyDetailBean.DataBean.DtComponentListBean value) {
        this.dataJson = value.getData();
        wbsList = JsonUtils.fromJsonList(dataJson, BusinessWbsBean.class);
        adapter.setWbsList(wbsList);
    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge, int position) {
        bridge.closeMenu();
        // Only menu position 1, the delete button added second in createSwipeMenu, removes an
        // entry; the spacer at position 0 just closes the menu.
        if (bridge.getDirection() == -1 && bridge.getPosition() == 1) {
            wbsList.remove(position);
            adapter.notifyItemRemoved(position);
            dataJson = JsonUtils.toJson3(wbsList);
            // The re-encoded list is written to both data and value, so the bound component
            // carries the edited selection.
            component.setData(dataJson);
            component.setValue(dataJson);
        }
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        super.bindComponent(component);
        this.component = component;
        selectOrderView.setText(component.getPlaceholder());
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> componentData = viewModel.getComponent(component.getComponentId());
        // The holder is detached from the previous component's LiveData first; otherwise a
        // recycled holder would also receive updates for the component it showed before.
        if (observedData != null) {
            observedData.removeObserver(wbsObserver);
        }
        observedData = componentData;
        if (componentData != null) {
            // LiveData delivers a value it already holds once the activity is at least started, so
            // loadWbsData runs without waiting for a new change.
            componentData.observe((BaseActivity) itemView.getContext(), wbsObserver);
        } else {
            dataJson = component.getData();
            wbsList = JsonUtils.fromJsonList(dataJson, BusinessWbsBean.class);
            adapter.setWbsList(wbsList);
        }
        // componentId is cached for onClick, which opens the picker for this component.
        componentId = component.getComponentId();
        labelView.setText(component.getLabel());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Activity activity = (Activity) v.getContext();
        String projectCode = UserManager.getInstance(v.getContext()).getProfitCenter3();
        // The picker receives the profit center as the project code, the WBS cost-assignment code,
        // the title, the current JSON and the component's max length.
        ActivityJump.openWbsSelectForWhite(activity, componentId, projectCode, CostAssignmentType.WBS.getCode(), "请选择WBS", "", dataJson, component.getMaxlen());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
