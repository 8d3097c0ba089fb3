/*
 * Lists the business documents linked to a form component and, in edit mode, lets the user add
 * them through the select button and remove them by swiping. The list is stored as JSON in the
 * component's data. bindComponent reads it from the ApplyViewModel's LiveData for the component id
 * and re-renders on each change, or reads it once from the component itself when no LiveData
 * exists. Deleting a row rewrites both value and data of the bound component from the adapter's
 * remaining items. Choosing new documents is handed to the component's logic object.
 */
package app.expense.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.daltaza.fkb.saas.android.adapter.BusinessRelateDocAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.BusinessListBean;
import com.daltaza.fkb.saas.android.view.NotSideScrollRecyclerView;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ApplyViewModel;

import java.util.List;
import java.util.Objects;

import app.util.ScreenUtils;

import app.util2.JsonUtils;

public class RelatedDocHolder extends ApplyComponentViewHolder implements View.OnClickListener, OnItemMenuClickListener {
    private final BusinessRelateDocAdapter docAdapter;
    private ApplyViewModel viewModel;
    private ApplyDetailBean.DataBean.DtComponentListBean component;
    private TextView selectOrderText;
    /**
     * The observation from the last bind, removed on the next bind so a recycled holder stops
     * reacting to the previous component.
     */
    private LiveData<ApplyDetailBean.DataBean.DtComponentListBean> observedLiveData;
    private Observer<ApplyDetailBean.DataBean.DtComponentListBean> docObserver;

    public RelatedDocHolder(@NonNull View itemView, boolean isEdit) {
        super(itemView);
        NotSideScrollRecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(),
                1, R.drawable.sgcc_shape_radius10_00000000));
        docAdapter = new BusinessRelateDocAdapter(itemView.getContext());
        selectOrderText = itemView.findViewById(R.id.selectOrder);
        if (isEdit) {
            // Each row's right-hand menu gets two full-height items: a 10dp blank spacer first,
            // then a 70dp delete icon, which places the delete item at menu position 1.
            recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                    int width = ScreenUtils.dpToPx(Objects.requireNonNull(itemView.getContext()), 10);
                    int width2 = ScreenUtils.dpToPx(itemView.getContext(), 70);
                    SwipeMenuItem item = new SwipeMenuItem(itemView.getContext());
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the item is as tall as the
                    // row.
                    item.setHeight(-1);
                    item.setWidth(width);
                    rightMenu.addMenuItem(item);
                    SwipeMenuItem deleteItem = new SwipeMenuItem(itemView.getContext());
                    deleteItem.setImage(R.drawable.common_icon_list_card_delete);
                    deleteItem.setHeight(-1);
                    deleteItem.setWidth(width2);
                    rightMenu.addMenuItem(deleteItem);
                }
            });
            recyclerView.setOnItemMenuClickListener(this);
            selectOrderText.setOnClickListener(this);
        } else {
            // In view mode no swipe menu or click listener is installed, so the list is read-only.
            selectOrderText.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(docAdapter);
    }

    private void loadDocs(String data) {
        // Null or empty data clears the list; otherwise the text is parsed as a JSON array of
        // BusinessListBean.DataBean.ListBean.
        if (TextUtils.isEmpty(data)) {
            docAdapter.clearItems();
        } else {
            List<BusinessListBean.DataBean.ListBean> list = JsonUtils.fromJsonList(data, BusinessListBean.DataBean.ListBean.class);
            docAdapter.setItems(list);
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        // Only direction -1 with position 1, the delete icon, removes a row; a tap on the spacer
        // at position 0 only closes the menu.
        if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 1) { //删除
            docAdapter.removeItem(adapterPosition);
            List<BusinessListBean.DataBean.ListBean> models = docAdapter.getItems();
            // An emptied list stores null in both value and data rather than an empty JSON array,
            // so a later loadDocs call clears the list.
            if (models != null && models.size() == 0) {
                component.setValue(null);
                component.setData(null);
            } else {
                // Value and data receive the same JSON text of the remaining items.
                String json = JsonUtils.toJson3(models);
                component.setValue(json);
                component.setData(json);
            }
        }
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        super.bindComponent(component);
        // The context must be a BaseActivity; the activity-scoped provider returns the same
        // ApplyViewModel to every holder.
        viewModel = new ViewModelProvider(((BaseActivity) itemView.getContext())).get(ApplyViewModel.class);
        this.component = component;
        selectOrderText.setText(component.getPlaceholder());
        LiveData<ApplyDetailBean.DataBean.DtComponentListBean> componentLiveData = viewModel.getComponent(component.getComponentId());
        // Detaching the previous observer before anything else keeps the old component's updates
        // from reaching this adapter after the holder is recycled.
        if (observedLiveData != null && docObserver != null) {
            observedLiveData.removeObserver(docObserver);
        }
        observedLiveData = null;
        docObserver = null;
        if (componentLiveData != null) {
            docObserver = new Observer<ApplyDetailBean.DataBean.DtComponentListBean>() {
                @Override
                public void onChanged(ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean) {
                    loadDocs(dtComponentListBean.getData());
                }
            };
            observedLiveData = componentLiveData;
            // The activity is the lifecycle owner, so the observer stays registered until a later
            // bind removes it or the activity is destroyed.
            componentLiveData.observe((BaseActivity) itemView.getContext(), docObserver);
        } else {
            loadDocs(component.getData());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Without a logic object attached, a tap does nothing beyond tracking.
        if (component.getLogic() != null) {
            component.getLogic().onComponentSelected(component);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
