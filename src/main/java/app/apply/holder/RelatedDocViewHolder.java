/*
 * Shows a list of related documents stored as a JSON array in the component's data, through a
 * BusinessRelateDocAdapter in a nested recycler view. The list comes from the component's live
 * data in the shared ApplyFormViewModel when that exists, and otherwise straight from the bean.
 * When isInterceptEvent is true, rows get a swipe menu whose delete action removes the row and
 * writes the remaining list back into the bean as JSON. Tapping the select label then hands
 * control to the component's logic. When isInterceptEvent is false, the select label is hidden and
 * the list cannot be edited.
 */
package app.apply.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.base.BaseViewHolder3;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.daltaza.fkb.saas.android.adapter.BusinessRelateDocAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;
import com.daltaza.fkb.saas.android.view.NotSideScrollRecyclerView;

import app.util.ScreenUtils;

import app.form.ApplyFormViewModel;

import java.util.List;
import java.util.Objects;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import app.util2.JsonUtils;

/**
 * 关联单据
 *
 */

public class RelatedDocViewHolder extends BaseViewHolder3 implements View.OnClickListener, OnItemMenuClickListener {

    /**
     * The adapter is created once per holder and reused across binds; loadRelatedDocs only
     * replaces its data.
     */
    private final BusinessRelateDocAdapter adapter;
    private TextView selectOrderView;
    private DtComponentListBean component;
    private ApplyFormViewModel viewModel;
    private LiveData<DtComponentListBean> observedLiveData;
    private Observer<DtComponentListBean> docObserver;

    /**
     * isInterceptEvent fixes editability for the whole life of the holder, because the swipe menu
     * and the click listeners are attached only here.
     */
    public RelatedDocViewHolder(View itemView, boolean isInterceptEvent) {
        super(itemView);
        NotSideScrollRecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL, R.drawable.sgcc_shape_radius10_00000000));
        adapter = new BusinessRelateDocAdapter(itemView.getContext());


        selectOrderView = itemView.findViewById(R.id.selectOrder);

        if (isInterceptEvent) {
            // The right menu gets two items in order: the first with the 10dp margin value and the
            // second with the delete icon and the 70dp width value. Both dp values are converted
            // to pixels for the current screen.
            recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                    Context context = Objects.requireNonNull(itemView.getContext());
                    int margin = ScreenUtils.dpToPx(context, 10);
                    int width = ScreenUtils.dpToPx(itemView.getContext(), 70);

                    SwipeMenuItem closeItem = new SwipeMenuItem(itemView.getContext());
                    closeItem.setHeight(Color.WHITE);
                    closeItem.setWidth(margin);
                    rightMenu.addMenuItem(closeItem);

                    SwipeMenuItem deleteItem = new SwipeMenuItem(itemView.getContext());
                    deleteItem.setImage(R.drawable.common_icon_list_card_delete);
                    deleteItem.setHeight(Color.WHITE); // 背景。
                    deleteItem.setWidth(width); // 宽度。
                    rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧Menu。

                }
            });
            recyclerView.setOnItemMenuClickListener(this);
            selectOrderView.setOnClickListener(this);
        } else {
            selectOrderView.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Null or empty JSON clears the list; otherwise the string is parsed into BusinessListBean
     * list beans that replace the adapter data.
     */
    private void loadRelatedDocs(String docs) {
        if (TextUtils.isEmpty(docs)) {
            adapter.clearItems();
        } else {
            List<BusinessListBean.DataBean.ListBean> relatedDoc = JsonUtils.fromJsonList(docs, BusinessListBean.DataBean.ListBean.class);
            adapter.setItems(relatedDoc);
        }
    }

    @Override
    public void bind(DtComponentListBean componentListBean) {
        super.bind(componentListBean);

        viewModel = new ViewModelProvider(((BaseActivity) itemView.getContext())).get(ApplyFormViewModel.class);
        component = componentListBean;
        selectOrderView.setText(componentListBean.getPlaceholder());

        // With live data present, the observer reloads the list on every change, so the bean's own
        // data is used only as a fallback when no live data exists.
        LiveData<DtComponentListBean> dtComponentListBeanLiveData = viewModel.getComponent(componentListBean.getComponentId());
        if (observedLiveData != null) {
            observedLiveData.removeObserver(docObserver);
        }
        observedLiveData = dtComponentListBeanLiveData;
        if (dtComponentListBeanLiveData != null) {
            docObserver = new Observer<DtComponentListBean>() {
                @Override
                public void onChanged(DtComponentListBean data) {
                    loadRelatedDocs(data.getData());
                }
            };
            dtComponentListBeanLiveData.observe((BaseActivity) itemView.getContext(), docObserver);
        } else {
            loadRelatedDocs(componentListBean.getData());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Choosing documents is delegated to the component's logic object; with no logic attached,
        // only the tracking call runs.
        if (component.getLogic() != null) {
            component.getLogic().onComponentSelected(component);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
        bridge.closeMenu(); // 关闭该Item。
        // The row at adapterPosition is removed only by the right menu's delete item (position 1,
        // after the spacer); any other item leaves the list and the bean unchanged.
        if (bridge.getDirection() == -1 && bridge.getPosition() == 1) {
            adapter.removeItem(adapterPosition);

            // Removing the last document sets value and data to null rather than to an empty JSON
            // array, so the component reads as empty. Otherwise both get the serialized remaining
            // list.
            List<BusinessListBean.DataBean.ListBean> relatedData = adapter.getItems();
            //如果删除后关联单据为空，则清空component数据
            if (relatedData != null && relatedData.size() == 0) {
                component.setValue(null);
                component.setData(null);

            } else {
                String relatedDocs = JsonUtils.toJson3(relatedData);
                component.setValue(relatedDocs);
                component.setData(relatedDocs);
            }
        }
    }
}
