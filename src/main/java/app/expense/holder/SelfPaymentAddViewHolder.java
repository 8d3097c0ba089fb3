/*
 * Shows a form item that lists self-paid expense documents under a count-and-total summary. Users
 * can add, delete, reorder, open and fold the rows. Rows come either from the component's JSON
 * value through bindComponent, which may observe the form view model and rebind on each change, or
 * directly from loadCostList. Deleting a row writes the list back into the component value as a
 * JSON array and recomputes the summary. When the calculator view model is in use, the summary
 * also feeds the total into it. Flags set through setters before loading decide what the adapter
 * shows and whether long-press drag is on.
 */
package app.expense.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.approval.data.KOrderInfoDTOItemBean;
import com.evtevia.trip.business.approval.vm.TaggingViewModel;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.bill.BillListAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;

import app.trip.holder.ApplyComponentViewHolder;

import applyform.ComponentStore;
import applyform.ApplyViewModel;
import applyform.AmountCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.util.LogUtils2;
import app.util.ScreenUtils;

import navigation.ActivityJump;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DecimalUtils;
import app.util2.JsonUtils;

import app.callback3.RangeCallback;

import app.viewmodel2.GlobalViewModel;

public class SelfPaymentAddViewHolder extends ApplyComponentViewHolder implements RangeCallback,
        OnItemMenuClickListener {
    /**
     * AmountCalculator when the holder is built with type 1, ApplyViewModel for any other type.
     * Both come from the hosting activity, so other components of that activity share them.
     */
    private final ComponentStore componentViewModel;
    private ApplyDetailBean.DataBean.DtComponentListBean componentBean;
    private final TextView titleView;
    private final SwipeRecyclerView itemRecycler;
    private final TextView orderInfoView;
    private final TextView dragTipView;
    private final TaggingViewModel taggingViewModel;
    /**
     * Passed to the adapter as its operate-view flag in loadCostList.
     */
    private boolean showLabel;

    /**
     * Together with editable, turns on long-press drag and the drag tip.
     */
    private boolean showTotal;
    /**
     * Selects adapter item style 1 when true and style 0 otherwise.
     */
    private boolean multiSelect;

    /**
     * 是否可编辑
     */
    boolean editable;

    private final View addIcon;
    /**
     * Format resource for the summary line. bindComponent switches it by the component's modify
     * flag, and it is filled with the row count first and the formatted total second.
     */
    private int labelResId = R.string.label_amount_html;
    private final boolean swipeEnabled;
    private final BillListAdapter billAdapter;
    /**
     * Current rows. loadCostList refills this list in place, while bindComponent2 replaces it with
     * a freshly parsed list.
     */
    private List<CostListBean.DataBean.ResultBean> costList = new ArrayList<>();
    /**
     * Set only by applyModifiable. refreshSummary pushes the total to the calculator only while
     * this is true.
     */
    private boolean modifiable = true;
    private final ImageView unfoldIcon;
    private final ImageView paymentControlIcon;
    /**
     * Fold state shared by both toggle handlers, so the layout toggle and the control icon flip
     * the same flag.
     */
    private boolean expanded = false;
    private ArrayList<KOrderInfoDTOItemBean> orderInfoList;
    /**
     * 是否使用路由进入添加页面
     */
    private boolean useRouter = true;
    /**
     * Lets bindComponent2 show the control icon when the parsed value has rows.
     */
    private boolean attachVisible = false;
    /**
     * 禁用添加与侧滑菜单
     */
    boolean disabled = false;
    /**
     * 是否限制编辑子单据详情
     */
    boolean restricted = false;

    public SelfPaymentAddViewHolder(View itemView, boolean swipeEnabled, int type) {
        super(itemView);
        // The item view's context must be a BaseActivity. It scopes the view models, owns the
        // live-data observers and starts navigation.
        BaseActivity activity = (BaseActivity) itemView.getContext();
        taggingViewModel = new ViewModelProvider((ViewModelStoreOwner) itemView.getContext()).get(TaggingViewModel.class);
        this.swipeEnabled = swipeEnabled;
        titleView = itemView.findViewById(cn.udesk.R.id.title);
        addIcon = itemView.findViewById(R.id.addIcon);
        addIcon.setOnClickListener(v -> onAddClick(activity, v));
        orderInfoView = itemView.findViewById(R.id.order_info);
        itemRecycler = itemView.findViewById(R.id.recyclerView);
        dragTipView = itemView.findViewById(R.id.tvDarg);
        itemRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemView.getContext(),
                1, R.drawable.sgcc_shape_radius10_00000000);
        dividerItemDecoration.setShowFirstDivider(false);
        itemRecycler.addItemDecoration(dividerItemDecoration);
        itemRecycler.setNestedScrollingEnabled(false);
        billAdapter = new BillListAdapter(itemView.getContext());
        billAdapter.setOperateListener(this);
        billAdapter.setOptionEnabled(false);
        ConstraintLayout constraintLayout = itemView.findViewById(R.id.payment_bg);
        //展开控制图标
        unfoldIcon = itemView.findViewById(R.id.unfoldIV);
        paymentControlIcon = itemView.findViewById(R.id.item_reimburse_payment_control_view);
        // type 1 picks the calculator view model. type 3 wires the fold toggle on the unfold icon.
        if (type == 1) {
            componentViewModel = new ViewModelProvider(activity).get(AmountCalculator.class);
        } else {
            componentViewModel = new ViewModelProvider(activity).get(ApplyViewModel.class);
        }

        if (type == 3) {
            if (expanded) {
                itemRecycler.setVisibility(View.VISIBLE);
                unfoldIcon.setImageResource(R.drawable.sgcc_icon_payment_order_open);
            }
            itemView.findViewById(R.id.unfoldIV).setOnClickListener(v -> onUnfoldLayoutClick(constraintLayout, itemView, v));
        }

        if (swipeEnabled) {
            // The creator runs for each row. createSwipeMenu adds nothing once disabled is set.
            itemRecycler.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, position)
                    -> createSwipeMenu(itemView, swipeLeftMenu, swipeRightMenu, position));

            itemRecycler.setOnItemMenuClickListener(this);
        } else {
            // Without swipe the add icon is hidden, and applyModifiable keeps it hidden because it
            // also checks swipeEnabled.
            addIcon.setVisibility(View.GONE);
        }
        itemRecycler.setAdapter(billAdapter);
        // The control icon may be absent from the layout, so it is wired only when found.
        if (paymentControlIcon != null) {
            paymentControlIcon.setOnClickListener(v -> {
                onUnfoldClick(v);
            });
        }
        // Drag reorder is attached regardless of the flags. The callback decides, at each long
        // press, whether a drag starts.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(createDragCallback());
        itemTouchHelper.attachToRecyclerView(itemRecycler);
    }


    /**
     * componentBean must already be bound, since its modify flag decides whether rows offer their options.
     */
    private void refreshAdapterData() {
        billAdapter.setOptionEnabled(componentBean.isCanModify());
        billAdapter.setItems(costList);
    }

    private GlobalViewModel obtainExpenseViewModel() {
        // Returns null when the context is not an AppCompatActivity, so callers must check before
        // use.
        GlobalViewModel expenseViewModel = null;
        Context context = itemView.getContext();
        if (context instanceof AppCompatActivity) {
            expenseViewModel = new ViewModelProvider((AppCompatActivity) context).get(GlobalViewModel.class);
        }
        return expenseViewModel;
    }

    /**
     * 保存数据
     */
    private void saveListToValue() {
        // An empty or null list still produces an empty JSON array, so the value is never left
        // stale after the last row is deleted.
        JSONArray jsonArray = new JSONArray();
        if (costList != null && costList.size() > 0) {
            for (CostListBean.DataBean.ResultBean costListBean : costList) {
                Gson gson = new Gson();
                String value = gson.toJson(costListBean);

                try {
                    // Each row is turned into JSON text by Gson and reparsed, so the array holds
                    // objects instead of quoted strings. A row that fails to parse is logged and
                    // left out.
                    JSONObject jsonObject = new JSONObject(value);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
        }
        // Requires a bound componentBean. The component's value is overwritten with the new array.
        componentBean.setValue(jsonArray.toString());
    }


    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {

        // Every menu click closes the menu, including a click on the spacer item, which changes
        // nothing else.
        menuBridge.closeMenu();

        // The delete item (position 1, after the spacer) removes the row, then saves the value and
        // recomputes the summary, so the value, the adapter and the totals stay in step.
        if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 1) {
            costList.remove(position);
            billAdapter.setItems(costList);
            saveListToValue();
            refreshSummary();
        }
    }

    /**
     * 是否可以编辑
     */
    public void applyModifiable(final boolean modifiable) {
        // Turning this back on shows the add icon again but leaves the swipe menu off, since only
        // the constructor installs it.
        this.modifiable = modifiable;
        addIcon.setVisibility(swipeEnabled && this.modifiable ? View.VISIBLE : View.GONE);
        if (!this.modifiable) {
            itemRecycler.setSwipeMenuCreator(null);
            itemRecycler.setOnItemMenuClickListener(null);
        }
    }

    //隐藏添加按钮
    public void disableAdd() {
        // bindComponent2 calls applyModifiable, which can show the icon again, so this must run
        // after binding to keep the icon hidden. The disabled flag still stops new swipe menus.
        addIcon.setVisibility(View.GONE);
        disabled = true;
    }

    @Override
    public void bindComponent(ApplyDetailBean.DataBean.DtComponentListBean component) {
        // Editable components use the amount label and read-only ones the selected-order label.
        // The choice shows on the next refreshSummary.
        if (component.isCanModify()) {
            labelResId = R.string.label_amount_html;
        } else {
            labelResId = R.string.label_ash_select_order_count_amount;
        }
        MutableLiveData<ApplyDetailBean.DataBean.DtComponentListBean> componentLiveData = componentViewModel.getComponent(component.getComponentId());
        // With no live data for this component id, the bean is bound once. Otherwise the
        // activity-scoped observer rebinds on every posted value, and on the current value if one
        // is already set.
        if (componentLiveData == null) {
            bindComponent2(component);
        } else {
            componentLiveData.observe((BaseActivity) itemView.getContext(), this::bindComponent2);
        }
    }


    public TextView getTitleView() {
        return titleView;
    }

    private void bindComponent2(final ApplyDetailBean.DataBean.DtComponentListBean component) {
        // Stored for later saves, add clicks and the detail routing in onRangeChanged.
        componentBean = component;
        String lable = component.getLabel();
        titleView.setText(lable);
        if (component.isCanModify()) {
            //可使用
            titleView.setTextColor(Color.parseColor("#313333"));
        } else {
            //不可使用
            titleView.setTextColor(Color.parseColor("#CCCCCC"));
        }
        String value = component.getValue();
        // An empty value leaves costList and the adapter as they were.
        if (!TextUtils.isEmpty(value)) {
            List<CostListBean.DataBean.ResultBean> list = (List<CostListBean.DataBean.ResultBean>)
                    JsonUtils.fromJsonType(value, new TypeToken<List<CostListBean.DataBean.ResultBean>>() {
                    }.getType());
            // The parsed list replaces costList, so later loadCostList calls refill this new list.
            costList = list;
            if (costList != null && costList.size() > 0) {
                if (paymentControlIcon != null && attachVisible) {
                    paymentControlIcon.setVisibility(View.VISIBLE);
                }
            }
            // refreshAdapterData reads componentBean, which is set above.
            refreshAdapterData();
        }
        // Runs on every bind, so the add icon and swipe menu follow the component's modify flag.
        applyModifiable(component.isCanModify());
        refreshSummary();
    }

    private void refreshSummary() {
        // Worked example: rows of 12.5 and 7.5 give a total of 20.0 and a count of 2. The string
        // "20.0" goes to formatMoney, and the label is filled with "2" and the formatted total,
        // then rendered as HTML.
        double totalAmount = 0.0;
        int totalCount = 0;
        if (costList != null && costList.size() > 0) {
            for (CostListBean.DataBean.ResultBean bean : costList) {
                totalAmount += bean.getAmountDouble();
                totalCount++;
            }
        }

        String total = DecimalUtils.formatMoney(Double.toString(totalAmount));
        String count = String.valueOf(totalCount);
        orderInfoView.setText(Html.fromHtml(itemView.getContext().getString(labelResId, count, total)));
        // The total becomes the calculator's base amount only when the view model is
        // AmountCalculator, which happens for type 1.
        if (modifiable) {
            if (componentViewModel instanceof AmountCalculator) {
                ((AmountCalculator) componentViewModel).setBaseAmount(totalAmount);
            }
        }
    }

    @SensorsDataInstrumented
    private void onAddClick(BaseActivity activity, View view) {
        // Requires a bound componentBean.
        final int componentId = componentBean.getComponentId();
        final String value = componentBean.getValue();
        // With routing on, opens the self-payment page with the component id and the current
        // value. Otherwise the value is emitted through the activity's GlobalViewModel, and
        // nothing happens when the context is not an AppCompatActivity.
        if (useRouter) {
            ActivityJump.openSelfPaymentWithOrder(activity, componentId, null, value, 3);
        } else {
            final GlobalViewModel expenseViewModel = obtainExpenseViewModel();
            if (expenseViewModel != null) {
                expenseViewModel.emitOrderSelection(null, value);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onRangeChanged(int start, int itemCount) {
        // itemCount is used as the row index into costList and start as an action code, so callers
        // must pass them that way.
        String id = costList.get(itemCount).getId();
        Activity activity = (Activity) (itemView.getContext());
        // The intent's "data" extra is forwarded as the user type only when no component is bound.
        String userType = activity.getIntent().getStringExtra("data");
        if (componentBean == null) {
            ActivityJump.openSelfDetail(itemView.getContext(), id, userType);
        } else {
            // Only action 2 on a modifiable, unrestricted component opens the editable page. Every
            // other case opens the read-only detail with an empty user type.
            if (componentBean.isCanModify() && start == 2 && !restricted) {
                ActivityJump.openAddSelfOrder(activity, id, "自付单据详情", 9);
            } else {
                ActivityJump.openSelfDetail(itemView.getContext(), id, "");
            }
        }
    }

    public void loadCostList(List<CostListBean.DataBean.ResultBean> costList) {
        // Clears and refills the holder's own list rather than keeping the caller's, so the
        // caller's later changes do not reach the adapter.
        this.costList.clear();
        this.costList.addAll(costList);
        if (costList != null && costList.size() > 0) {
            // Icons are shown when rows exist but are not hidden again for an empty list.
            if (unfoldIcon != null) {
                unfoldIcon.setVisibility(View.VISIBLE);
            }
            if (paymentControlIcon != null) {
                paymentControlIcon.setVisibility(View.VISIBLE);
            }
        }
        // These adapter settings come from the setters, so the setters must be called before this
        // method to take effect.
        billAdapter.setOptionEnabled(editable);
        billAdapter.setShowOperateView(showLabel);
        billAdapter.setItemStyle(multiSelect ? 1 : 0);
        billAdapter.setOrderInfoList(orderInfoList);
        billAdapter.setItems(this.costList);
        refreshSummary();
        // The drag tip shows under the same condition that enables long-press drag.
        if (showTotal && editable) {
            dragTipView.setVisibility(View.VISIBLE);
        } else {
            dragTipView.setVisibility(View.GONE);
        }
    }

    /**
     * 创建侧滑菜单按钮
     */
    private void createSwipeMenu(View parent, SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
        // The right menu gets a 10dp spacer, then a 70dp white item with the delete icon.
        // Nothing is added once disabled is set.
        if (disabled) return;
        Context context = parent.getContext();
        int width = ScreenUtils.dpToPx(Objects.requireNonNull(context), 10.0F);
        int width1 = ScreenUtils.dpToPx(parent.getContext(), 70.0F);
        SwipeMenuItem swipeMenuItem = new SwipeMenuItem(parent.getContext());
        swipeMenuItem.setHeight(Color.WHITE);
        swipeMenuItem.setWidth(width);
        swipeRightMenu.addMenuItem(swipeMenuItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(parent.getContext());
        deleteItem.setImage(R.drawable.common_icon_list_card_delete);
        deleteItem.setHeight(Color.WHITE);
        deleteItem.setWidth(width1);
        swipeRightMenu.addMenuItem(deleteItem);
    }

    @SensorsDataInstrumented
    private void onUnfoldLayoutClick
            (ConstraintLayout constraintLayout, View itemView, View v) {
        //改变整体背景色
        constraintLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                R.color.color_f3f4f5));
        // Flips the shared expanded flag but updates only the unfold icon's image. Every click
        // also sets the layout background to the same fixed color.
        if (expanded) {
            expanded = false;
            itemRecycler.setVisibility(View.GONE);
            unfoldIcon.setImageResource(R.drawable.sgcc_icon_payment_order_close);
        } else {
            expanded = true;
            itemRecycler.setVisibility(View.VISIBLE);
            unfoldIcon.setImageResource(R.drawable.sgcc_icon_payment_order_open);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 控制列表显示隐藏
     *
     * @param view
     */
    @SensorsDataInstrumented
    private void onUnfoldClick(View view) {
        // Only the control icon's image changes, so after this toggle the unfold icon can show the
        // opposite state.
        if (expanded) {
            expanded = false;
            itemRecycler.setVisibility(View.GONE);
            paymentControlIcon.setImageResource(R.drawable.sgcc_icon_payment_order_close);
        } else {
            expanded = true;
            itemRecycler.setVisibility(View.VISIBLE);
            paymentControlIcon.setImageResource(R.drawable.sgcc_icon_payment_order_open);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * 列表拖拽排序回调
     */
    public ItemTouchHelper.Callback createDragCallback() {
        ItemTouchHelper.Callback simpleCallback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                LogUtils2.logInfoWithTag("SelfPaymentAddViewHolder", "getMovementFlags");
                int dragFlags;
                int swipeFlags;
                //拖拽的标志
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                //滑动的标志
                swipeFlags = 0;
                // Only vertical drag is allowed; the swipe flags are zero.
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getBindingAdapterPosition();//拖动的item原来的位置
                int toPosition = target.getBindingAdapterPosition();//要拖动到的位置
                LogUtils2.logInfoWithTag("SelfPaymentAddViewHolder", "fromPosition = " + fromPosition + ", toPosition = " + toPosition);
                // Moves the row one step at a time, so the rows in between shift by one. Dragging
                // from 1 to 4 swaps 1 with 2, 2 with 3 and 3 with 4, leaving the dragged row at 4.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(billAdapter.getList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(billAdapter.getList(), i, i - 1);
                    }
                }
                // The new order goes to the tagging view model on every move step, not once when
                // the drag ends.
                billAdapter.notifyItemMoved(fromPosition, toPosition);
                //保存调整后的单据顺序
                taggingViewModel.sendSaveFlowtaskOrderSequenceDTOResultBean(billAdapter.getList());
                return true;
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                // viewHolder is null when the state returns to idle, so it is touched only for an
                // active drag. clearView then restores the transparent background.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                // Read when a gesture starts, so changing editable or showTotal affects the next
                // gesture without rebuilding the callback.
                return editable && showTotal;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return editable && showTotal;
            }
        };
        return simpleCallback;
    }

    /**
     * 隐藏己付款清单数据
     */
    public void hideList() {
        // Only the list view is hidden. expanded keeps its value, so the next toggle acts on the
        // old flag.
        itemRecycler.setVisibility(View.GONE);
    }

    public void setRestricted(boolean disabled) {
        // The parameter is stored as restricted, which stops onRangeChanged from opening the
        // editable detail page.
        this.restricted = disabled;
    }

    public void setShowTotal(boolean showTotal) {
        // Read by loadCostList for the drag tip and by the drag callback.
        this.showTotal = showTotal;
    }

    public void setEditable(boolean editable) {
        // Also enables the adapter's row options in loadCostList.
        this.editable = editable;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setAttachVisible(boolean attachVisible) {
        // Read only in bindComponent2.
        this.attachVisible = attachVisible;
    }

    public void setUseRouter(boolean useRouter) {
        // Read at each add click.
        this.useRouter = useRouter;
    }

    public void setOrderInfoList(ArrayList<KOrderInfoDTOItemBean> orderInfoList) {
        // Handed to the adapter on the next loadCostList.
        this.orderInfoList = orderInfoList;
    }
}
