/*
 * Shows a drop-down filter window where the user picks a position from a tree of up to three
 * columns and, in a separate horizontal row, one distance item. The constructor inflates the
 * layout and looks up views. It builds the three column adapters over shared mutable lists and
 * restores any preselected path. Column clicks refill those lists and set the select flags stored
 * on the data bean's own items, so the bean holds the selection that dismiss later hands to
 * SelectionListener. Distance picks live in a name-keyed map and are reported through
 * DistanceListener. A hint label shows the current choice, and reset, confirm and cancel also work
 * on the global HotelSearchParams state.
 */
package app.popup;

import app.ui.listener.ComponentCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.activity.HotelListActivity;
import com.android.sgcc.hotel.adapter.multilevel.DistanceMenuAdapter;
import com.android.sgcc.hotel.adapter.multilevel.MultipleLevelMenuPosition1Adapter;
import com.android.sgcc.hotel.adapter.multilevel.MultipleLevelMenuPosition2Adapter;
import com.android.sgcc.hotel.adapter.multilevel.MultipleLevelMenuPosition3Adapter;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.android.sgcc.hotel.bean.HotelListRequestBean;
import com.android.sgcc.hotel.bean.HotelStarBean;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.LogUtils2;

import org.json.JSONObject;

import hotel.common.HotelSearchParams;

import app.util2.JsonUtils;

import app.ext.JsonObjectExtensionsKt;

import app.ext.ContextExtensions;

import app.headers.HotelDistanceCondition;

import tracking.EventTracker;

import toast.ToastUtils2;

import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.callback4.OnResetListener;

/**
 * Selection state lives in two places: the select flags on the bean items, and the column indices
 * and lists kept here. Every click handler keeps the two in step and then notifies the adapters.
 */
public class MultiLevelMenuPositionPopup extends PopupWindow {
    private static final String TAG = "MultiLevelMenuPositionPop";
    private final View contentView;
    private final Context context;
    /**
     * The bean whose items are shown and whose select flags are changed in place. The same
     * instance is passed to SelectionListener on dismiss, so listeners read the user's picks from
     * those flags.
     */
    private final MultipleLevelMenuPositionBean data;
    private LinearLayout contentLayout;
    private RecyclerView level1RecyclerView;
    private RecyclerView level2RecyclerView;
    private RecyclerView level3RecyclerView;
    /**
     * The same list object as data.data.list, or a fresh empty list when there is no data. Reset
     * and cross-branch clearing loops walk it, so changes made through it reach the bean directly.
     */
    private List<MultipleLevelMenuPositionBean.DataBean.ItemBean> topItems;
    // 数据
    private final ArrayList<MultipleLevelMenuPositionBean.DataBean.ItemBean> level1List = new ArrayList<>();
    /**
     * Middle column. It is empty whenever the current top item is shown as two columns, and
     * several methods use that emptiness to decide that third-column items hang directly under the
     * top item.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBean.ItemBean> level2List = new ArrayList<>();
    /**
     * Right column. It holds the children of either the current top item or the current middle
     * item, and is always rebuilt with clear plus addAll so the adapter keeps the same list
     * object.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBean.ItemBean> level3List = new ArrayList<>();
    // 适配器们,初始化时全部先填充数据
    private MultipleLevelMenuPosition1Adapter level1Adapter;
    private MultipleLevelMenuPosition2Adapter level2Adapter;
    private MultipleLevelMenuPosition3Adapter level3Adapter;
    private SelectionListener selectionListener;
    private OnResetListener resetListener;

    /**
     * Keyed by item name. A click clears the map before putting, so clicks leave at most one
     * entry, while showAsDropDown adds the globally stored item without clearing first.
     */
    private final Map<String, HotelDistanceItemBean> selectedDistances = new HashMap<>();

    /**
     * The adapter starts on an empty list; initDistanceView later gives it distanceItems as its
     * data source.
     */
    private final DistanceMenuAdapter distanceAdapter = new DistanceMenuAdapter(new ArrayList<HotelDistanceItemBean>());

    /**
     * Holds a copy of the constructor's list. When it is empty, the distance row is hidden.
     */
    private final List<HotelDistanceItemBean> distanceItems = new ArrayList<>();

    // 距离筛选区域
    private LinearLayout distanceLayout;
    private TextView hintText;
    private RecyclerView distanceRecyclerView;

    /**
     * Index into level1List of the top item whose children are currently shown.
     * isCompleteSelected2, updateSelectedHint and onLevel3ItemClick read it without a range check,
     * so it must stay below level1List.size() whenever that list is non-empty.
     */
    private int level1Index = 0; // 一级菜单Index
    /**
     * Index into level2List. It only has meaning while level2List is non-empty, and
     * onLevel3ItemClick uses it to tell the current branch apart from the ones it clears.
     */
    private int level2Index = 0; // 二级菜单Index

    private DistanceListener distanceListener;

    private ComponentCallback itemClickListener;

    /**
     * Call order matters. contentView must be set before bindViews, and bindViews runs initLists,
     * which sets topItems before initDistanceView reads it through refreshHintText and
     * shouldHideDistanceLayout. distanceList must not be null, because addAll would throw.
     */
    public MultiLevelMenuPositionPopup(Context context,
                                       MultipleLevelMenuPositionBean data,
                                       List<HotelDistanceItemBean> distanceList) {
        this.context = context;
        this.data = data;
        distanceItems.addAll(distanceList);
        // The layout is inflated with no parent, so the window's width and height come from
        // initWindow rather than from the layout root.
        contentView = View.inflate(context, R.layout.pop_multi_level_menu_layout, null);
        setContentView(contentView);
        bindViews();
        initWindow();
        bindClickListeners();
        initDistanceView();
    }

    /** Marks the path to the kept position item; whether there was one (as MultiLevelMenuPopup.markSelectedPosition). */
    public boolean markSelectedPosition(MultipleLevelMenuPositionBean data) {
        return MultiLevelMenuPopup.markSelectedPosition(context, data);
    }

    private void initWindow() {
        // 窗口配置
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.anim.push_bottom_in);
        setFocusable(true);
        // A transparent but non-null background keeps the window see-through. Together with
        // focusable, it lets the window take key events and outside touches.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Runs once, from the constructor. showAsDropDown redoes the visibility and hint each time the
     * window opens, because the selection and the global distance may have changed by then.
     */
    private void initDistanceView() {
        // 显示距离View
        refreshHintText();

        // 绑定距离列表adapter
        // 给adapter设置数据源
        distanceAdapter.setNewData(distanceItems);
        distanceRecyclerView.setAdapter(distanceAdapter);

        // Adds horizontal spacing between the distance chips, matching the horizontal layout
        // manager set in initLists.
        DividerItemDecoration divider = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, R.drawable.ui_divider_width_8);
        distanceRecyclerView.addItemDecoration(divider);

        if (shouldHideDistanceLayout()) {
            distanceLayout.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
        }

        // This block only logs the external distance items.
        if (HotelDistanceCondition.hasDistanceItem()) {
            LogUtils2.logInfoWithTag("MultiLevelMenuPositionPop", "外部地标数据 = " + HotelDistanceCondition.getDistanceItems());
        }
    }

    /**
     * Toggles one distance item. For example, with A selected, tapping A removes it and reports
     * null; tapping B instead clears A, stores B and reports B. The map is then pushed to the
     * adapter, district picks under flag "0" top items are cleared, and the hint is recomputed.
     */
    private void onDistanceItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<HotelDistanceItemBean> data = distanceAdapter.getData();
        // Guards against an empty adapter list before data.get(position) is called.
        if (data.isEmpty()) {
            return;
        }
        HotelDistanceItemBean item = data.get(position);
        String key = item.getName();
        if (selectedDistances.containsKey(key)) {
            selectedDistances.remove(key);
            if (distanceListener != null) {
                distanceListener.onDistanceChanged(null);
            }
        } else {
            // Clearing first keeps the distance selection single-choice.
            selectedDistances.clear();
            selectedDistances.put(item.getName(), item);
            if (distanceListener != null) {
                distanceListener.onDistanceChanged(item);
            }
        }
        distanceAdapter.setSelectedItems(selectedDistances);
        // Redraws every row, because the old selection and the new one can be anywhere in the
        // list.
        distanceAdapter.notifyItemRangeChanged(0, distanceAdapter.getData().size());
        // 恢复所有level页面的select
        for (MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean : topItems) {
            // 仅清除flag为0的一级条目下的二级select, 剩余的不管
            if (Objects.equals(itemBean.flag, "0")) {
                // 反选
                if (itemBean.list != null && !itemBean.list.isEmpty()) {
                    for (MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean2 : itemBean.list) {
                        itemBean2.select = false;
                    }
                }
            }
        }

        // Guards level1List.get(level1Index) below.
        if (level1List.isEmpty()) {
            return;
        }
        // Under a flag "0" top item the children were just cleared, so the hint falls back to the
        // distance or default text. Otherwise the picked item's name is shown only when a full
        // path is still selected.
        if (Objects.equals(level1List.get(level1Index).flag, "0")) {
            // 调整显示的View为 距离View
            updateHintText();
        } else {
            // 如果此时选中的条目不是完全匹配,显示距离信息
            if (isCompleteSelected2()) {
                LogUtils2.logInfoWithTag(TAG, "完全匹配");
                // 此时完全匹配,显示选中条目的名字
                updateSelectedHint();
            } else {
                LogUtils2.logInfoWithTag(TAG, "不完全匹配");
                updateHintText();
            }
        }
    }

    private void bindClickListeners() {
        // 取消按钮
        contentView.findViewById(R.id.back).setOnClickListener(this::onCancelClick);
        // 重置
        contentView.findViewById(R.id.tv_multi_level_pop_no).setOnClickListener(this::onResetClick);
        // 提交
        contentView.findViewById(R.id.tv_multi_level_pop_ok).setOnClickListener(this::onConfirmClick);

        // 距离筛选列表
        distanceAdapter.setOnItemClickListener((adapter, view, position) ->
                onDistanceItemClick(adapter, view, position));
    }

    public void setResetListener(OnResetListener resetListener) {
        this.resetListener = resetListener;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setDistanceListener(DistanceListener listener) {
        this.distanceListener = listener;
    }


    /**
     * Sets up the layout managers, then the top column from data, then adapters over the three
     * field lists. Because the adapters hold those very lists, later clear and addAll calls
     * followed by a notify are enough to redraw.
     */
    private void initLists() {
        // 距离列表
        LinearLayoutManager distanceLayoutManager = new LinearLayoutManager(context);
        distanceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        distanceRecyclerView.setLayoutManager(distanceLayoutManager);

        // 所有RecyclerView
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        level1RecyclerView.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        level2RecyclerView.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        level3RecyclerView.setLayoutManager(layoutManager3);

        // 将一级菜单传递到顶部列表
        List<MultipleLevelMenuPositionBean.DataBean.ItemBean> level1List;
        // With no usable data, the whole position area is hidden and an empty list is used, so
        // topItems is never null after this point.
        if (data == null || data.data == null || data.data.list == null || data.data.list.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
            level1List = new ArrayList<>();
        } else {
            level1List = data.data.list;
        }
        this.topItems = level1List;

        // Copies references, not items: flags set through level1List change the bean items too.
        this.level1List.addAll(level1List);

        // The this-qualified names are needed because the local level1List shadows the field. The
        // adapters must get the field lists that the click handlers later refill.
        level1Adapter = new MultipleLevelMenuPosition1Adapter(R.layout.item_multi_level_1_layout, MultiLevelMenuPositionPopup.this.level1List);
        level2Adapter = new MultipleLevelMenuPosition2Adapter(R.layout.item_multi_level_2_layout, MultiLevelMenuPositionPopup.this.level2List);
        level3Adapter = new MultipleLevelMenuPosition3Adapter(R.layout.item_multi_level_3_layout, MultiLevelMenuPositionPopup.this.level3List);

        // 为三个Adapter分别添加点击事件
        bindLevel1Click();
        bindLevel2Click();
        bindLevel3Click();

        // 绑定recyclerview adapter
        level1RecyclerView.setAdapter(level1Adapter);
        level2RecyclerView.setAdapter(level2Adapter);
        level3RecyclerView.setAdapter(level3Adapter);

        // 将系统初始化传递的默认值选中效果显示出来
        selectDefaultItems();
    }

    private void bindViews() {
        // 距离筛选
        distanceLayout = contentView.findViewById(R.id.menu_multiple_level_distance_layout);
        hintText = contentView.findViewById(R.id.menu_multiple_level_distance_hint_view);
        distanceRecyclerView = contentView.findViewById(R.id.menu_multiple_level_distance_list_view);
        // 位置菜单
        contentLayout = contentView.findViewById(R.id.dialog_pb_hotel_position_content_layout);
        level1RecyclerView = contentView.findViewById(R.id.rv_multi_level1);
        level2RecyclerView = contentView.findViewById(R.id.rv_multi_level2);
        level3RecyclerView = contentView.findViewById(R.id.rv_multi_level3);
        // initLists runs here because it needs every view found above, and the constructor relies
        // on topItems being set by the time bindViews returns.
        initLists();
    }

    // 是否完全选择了 一级-二级-三级
    private boolean isCompleteSelected2() {
        // top(1级) - content(2级) - grid(3级)
        if (level1List.isEmpty()) {
            LogUtils2.logLongError(TAG, "isCompleteSelected() -> level1List is empty");
            return false;
        }
        // A top item without a child list can never count as complete.
        if (level1List.get(level1Index).list == null) {
            return false;
        }
        // top是否选中
        boolean topSelected = level1List.get(level1Index).select;

        // An empty middle column means the selectable items are the top item's direct children.
        if (level2List.isEmpty()) {
            // 一级条目下是否有选中的条目
            boolean contentSelected = false;
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean : level1List.get(level1Index).list) {
                if (itemBean.select) {
                    contentSelected = true;
                    break;
                }
            }
            return topSelected && contentSelected;
        } else {
            // 二级条目是否选中
            boolean contentSelected = level2List.get(level2Index).select;
            boolean gridSelected = false;
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean : level2List.get(level2Index).list) {
                if (itemBean.select) {
                    gridSelected = true;
                    break;
                }
            }
            // 三者都被选中
            return topSelected && contentSelected && gridSelected;
        }
    }

    /**
     * Decides visibility in this order: hide if any area-type top item is selected, or if the
     * first top item is area-type and selected; otherwise show only when distance items exist.
     * Example: topItems [area not selected, other selected] with three distance items gives false,
     * so the row shows.
     */
    private boolean shouldHideDistanceLayout() {
        // 当选中的如果是: 行政区域, 则外部完全不显示距离筛选View
        boolean hasData = topItems != null && !topItems.isEmpty();
        boolean isArea = hasData && Objects.equals(topItems.get(0).dataType, "areaData");
        boolean isSelected = hasData && topItems.get(0).select;
        boolean isSelectedArea = false;
        if (hasData) {
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean bean : topItems) {
                if (Objects.equals(bean.dataType, "areaData") && bean.select) {
                    isSelectedArea = true;
                    break;
                }
            }
        }
        // These lines only log the three intermediate results.
        LogUtils2.logInfoWithTag("MultiLevelMenuPositionPop", "isFirstArea = " + isArea);
        LogUtils2.logInfoWithTag("MultiLevelMenuPositionPop", "isFirstAreaSelect = " + isSelected);
        LogUtils2.logInfoWithTag("MultiLevelMenuPositionPop", "isSelectArea = " + isSelectedArea);

        if (isSelectedArea) {
            // 选中了行政区域
            return true;
        }

        if (isArea && isSelected) {
            return true;
        }
        // 如果distance数据不为空, 则显示
        if (!this.distanceItems.isEmpty()) {
            // distance数据不为空
            return false;
        }

        return true;
    }

    /**
     * Calls the overridden dismiss, so the selection listener fires and incomplete picks are
     * cleared even on cancel.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Picks the list that holds the third-column items, then writes each selected item into the
     * hint, so with several selected the last one wins. Example: [A selected, B, C selected with
     * parentName "P"] leaves the hint as "PC".
     */
    private void updateSelectedHint() {
        List<MultipleLevelMenuPositionBean.DataBean.ItemBean> selectedItems;
        if (level2List.isEmpty()) {
            // 选择的是1级列表条目
            if (level1List.isEmpty()) {
                selectedItems = new ArrayList<>();
            } else {
                selectedItems = level1List.get(level1Index).list;
            }
        } else {
            selectedItems = level2List.get(level2Index).list;
        }
        // With nothing to read from, the current hint is left unchanged.
        if (selectedItems == null || selectedItems.isEmpty()) {
            LogUtils2.logLongError("MultiLevelMenuPositionPop", "level3List为空，不修改距离信息");
            return;
        }
        for (MultipleLevelMenuPositionBean.DataBean.ItemBean item : selectedItems) {
            if (!item.select) {
                continue;
            }
            if (TextUtils.isEmpty(item.parentName)) {
                hintText.setText(item.name);
            } else {
                hintText.setText(String.format("%s%s", item.parentName, item.name));
            }
        }
    }

    /**
     * The event is built before dismiss, so it reflects HotelSearchParams as it stands when
     * confirm is pressed, not the reset that dismiss may apply to the menu flags.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // 事件上报：查询--公共酒店预订
        trackQueryEvent();

        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds the event only from the global HotelSearchParams singleton, not from this popup's
     * lists. The menu items and distance item must already have been stored there by other code.
     */
    private void trackQueryEvent() {
        HotelSearchParams mProperties = HotelSearchParams.getInstance();

        JSONObject properties = new JSONObject();
        JsonObjectExtensionsKt.putInt(properties, "userId", mProperties.getResultCount());
        JsonObjectExtensionsKt.putObject(properties, "city", mProperties.getCityName());
        JsonObjectExtensionsKt.putObject(properties, "cityCode", mProperties.getSearchCity());  // 城市编码cityCode
        JsonObjectExtensionsKt.putDouble(properties, "lowPrice", mProperties.getMinPrice().doubleValue());
        JsonObjectExtensionsKt.putDouble(properties, "highPrice", mProperties.getMaxPrice().doubleValue());
        JsonObjectExtensionsKt.putLong(properties, "timestamp", System.currentTimeMillis());

        // Joins the names of selected stars with "/". Selected names A and B give "A/B", and no
        // selection gives an empty string.
        StringBuilder stars = new StringBuilder();
        List<HotelStarBean> starList = mProperties.getStarList();
        for (int i = 0; i < starList.size(); i++) {
            HotelStarBean item = starList.get(i);
            if (item.isSelected()) {
                if (stars.length() > 0) {
                    stars.append("/");
                }
                stars.append(item.getName());
            }
        }
        JsonObjectExtensionsKt.putObject(properties, "stars", stars.toString());

        // One entry for each stored menu item, with the name made by joining parentName and name
        // without a separator, followed by one entry for the stored distance item if there is one.
        List<HotelListRequestBean.ComprehensiveListBean> comprehensiveList = new ArrayList<>();

        // 为集合添加元素
        List<MultipleLevelMenuPositionBean.DataBean.ItemBean> itemBeanList = mProperties.getMenuItems();
        if (itemBeanList != null && !itemBeanList.isEmpty()) {
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean item : itemBeanList) {
                HotelListRequestBean.ComprehensiveListBean comprehensiveBean = new HotelListRequestBean.ComprehensiveListBean();
                comprehensiveBean.type = item.type;
                comprehensiveBean.code = item.code;
                // 拼接 parentName 和 name
                if (TextUtils.isEmpty(item.parentName)) {
                    comprehensiveBean.name = item.name;
                } else {
                    comprehensiveBean.name = item.parentName + item.name;
                }
                comprehensiveList.add(comprehensiveBean);
            }
        }

        HotelDistanceItemBean item = mProperties.getDistanceItem();
        if (item != null) {
            HotelListRequestBean.ComprehensiveListBean comprehensiveBean = new HotelListRequestBean.ComprehensiveListBean();
            comprehensiveBean.code = item.getCode();
            comprehensiveBean.name = item.getName();
            // The distance type is turned into a string to fit the same field used for menu item
            // types.
            comprehensiveBean.type = String.valueOf(item.getType());
            comprehensiveList.add(comprehensiveBean);
        }

        // The list is serialised with JsonUtils.toJson3 before it is put into the event
        // properties.
        JsonObjectExtensionsKt.putObject(properties, "comprehensiveList", JsonUtils.toJson3(comprehensiveList));
        LogUtils2.logInfoWithTag("MultiLevelMenuPositionPop", "查询事件 = " + properties);

        EventTracker.track("PublicHotelQuery", properties);

    }

    /**
     * Restores defaults without closing the window. In order, it may clear the stored position,
     * resets the hint and the distance map, calls resetListener, clears all menu flags, and then
     * reruns selectDefaultItems. Because no item is selected by then, the columns fall back to the
     * first top item that has children.
     */
    @SensorsDataInstrumented
    private void onResetClick(View view) {
        // The stored position item and the activity's search header are cleared only when there is
        // no keyword and markSelectedPosition(data) returns true.
        String keyword = HotelSearchParams.getInstance().getKeyword();
        // 点击重置,重置选项,包括距离信息
        if (TextUtils.isEmpty(keyword) && markSelectedPosition(data)) {
            // 清除选中的位置条目
            HotelSearchParams.getInstance().setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());

            // The check limits the header changes to the case where the popup was built on that
            // activity; the code then sets the activity's public view fields directly.
            if (context instanceof HotelListActivity) {
                ((HotelListActivity) context).emptyHint.setVisibility(View.GONE);

                ((HotelListActivity) context).searchHintText.setText(R.string.hotel_search_hotel_hint_sou);
            }

        }

        // Uses the same fallback as updateHintText: the global distance name, or a fixed label
        // chosen by isFiltered.
        String distanceName = HotelDistanceCondition.getDistanceItemName();
        if (TextUtils.isEmpty(distanceName)) {
            if (HotelSearchParams.getInstance().isFiltered()) {
                hintText.setText("我");
            } else {
                hintText.setText("市中心");
            }
        } else {
            hintText.setText(distanceName);
        }

        // distanceListener is not called here; outside code learns of the reset only through
        // resetListener.
        selectedDistances.clear();
        distanceAdapter.setSelectedItems(selectedDistances);
        distanceAdapter.notifyItemRangeChanged(0, distanceAdapter.getData().size());

        if (resetListener != null) {
            resetListener.onReset();
        }

        // resetSelection must run first, so selectDefaultItems finds no selected top item and
        // rebuilds the columns from the default.
        resetSelection();

        selectDefaultItems();

        HotelSearchParams.getInstance().setDirty(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 恢复所有条目为没选中的状态
     */
    private void resetSelection() {
        // Clears every flag at all three levels; a top item without a child list only has its own.
        if (topItems == null || topItems.isEmpty()) {
            LogUtils2.logLongError(TAG, "resetList() -> list is null or empty");
            return;
        }
        // Only flags on the shared item objects change. No adapter is notified here, so callers
        // that need a redraw must notify afterwards, as selectDefaultItems does on reset.
        for (int i = 0; i < topItems.size(); i++) {
            topItems.get(i).select = false;
            if (topItems.get(i).list == null) {
                continue;
            }
            for (int j = 0; j < topItems.get(i).list.size(); j++) {
                // 判断topItems.get(i).list.get(j)有没有子集,有的话再往下一层级
                if (topItems.get(i).list.get(j).list != null && !topItems.get(i).list.get(j).list.isEmpty()) {
                    for (int k = 0; k < topItems.get(i).list.get(j).list.size(); k++) {
                        topItems.get(i).list.get(j).select = false;
                        topItems.get(i).list.get(j).list.get(k).select = false;
                    }
                } else {
                    topItems.get(i).list.get(j).select = false;
                }
            }
        }
    }

    /**
     * 重新加载一级菜单数据
     */
    public void refreshLevel1Data() {
        List<MultipleLevelMenuPositionBean.DataBean.ItemBean> level1List;

        if (data == null || data.data == null || data.data.list == null || data.data.list.isEmpty()) {
            level1List = new ArrayList<>();
        } else {
            level1List = data.data.list;
        }
        this.topItems = level1List;

        this.level1List.clear();
        this.level1List.addAll(level1List);
    }

    /**
     * A top item with no children is refused with a toast, and the index stays unchanged.
     * Otherwise the item's level decides the layout: "2" puts its children straight into the right
     * column and hides the middle; "3" fills the middle with its children and the right column
     * with the chosen middle item's children. Any other level leaves both lower columns as they
     * were.
     */
    private void onLevel1ItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils2.logInfoWithTag(TAG, "adapter1 Item点击事件触发, position = " + position);
        // 先刷新2级,3级数据,再刷新1级
        if (level1List.get(position).list == null || level1List.get(position).list.isEmpty()) {
            ToastUtils2.showToast("该筛选条目下无数据");
            return;
        }
        level1Index = position;
        MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean = level1List.get(position);

        LogUtils2.logInfoWithTag(TAG, itemBean.toString());

        // 判断列表第一项level 2-还是3
        switch (itemBean.level) {
            case "2":
                // 清空content列表
                level2List.clear();
                level3List.clear();
                level3List.addAll(itemBean.list);
                // 隐藏中间List
                level2RecyclerView.setVisibility(View.GONE);
                // Copies the top item's selection mode onto each child as form: "1" when
                // selectType is "1", and "2" for every other value.
                for (int i = 0; i < itemBean.list.size(); i++) {
                    if (Objects.equals(level1List.get(position).selectType, "1")) {
                        // 单选
                        itemBean.list.get(i).form = "1";
                    } else {
                        itemBean.list.get(i).form = "2";
                    }
                }
                break;
            case "3":
                if (itemBean.list == null || itemBean.list.isEmpty()) {
                    LogUtils2.logLongError(TAG, "level1ItemBean.list is null or empty");
                    break;
                }

                // 填充level2数据, 清空level3数据
                level2List.clear();
                level2List.addAll(itemBean.list);

                level3List.clear();
                // Shows the first middle item that is already selected and records its index; its
                // children take their form from that middle item's selectType.
                for (int i = 0; i < itemBean.list.size(); i++) {
                    if (itemBean.list.get(i).select) {
                        // 刷新level3列表并跳出循环
                        level3List.addAll(itemBean.list.get(i).list);
                        level2Index = i;
                        // 按selectType设置三级条目的选择形式
                        for (int j = 0; j < itemBean.list.get(i).list.size(); j++) {
                            if ("1".equals(itemBean.list.get(i).selectType)) {
                                // 单选
                                itemBean.list.get(i).list.get(j).form = "1";
                            } else {
                                itemBean.list.get(i).list.get(j).form = "2";
                            }
                        }
                        break;
                    }
                }
                // When no middle item was selected, the first one becomes the default and its flag
                // and the top item's flag are set. The earlier empty check ensures index 0 exists.
                if (level3List.isEmpty()) {
                    itemBean.select = true;
                    // 默认选中第一个二级条目
                    level2List.get(0).select = true;
                    level3List.addAll(itemBean.list.get(0).list);
                    level2Index = 0;

                    // 按selectType设置三级条目的选择形式
                    for (int j = 0; j < itemBean.list.get(0).list.size(); j++) {
                        if (Objects.equals(itemBean.list.get(0).selectType, "1")) {
                            // 单选
                            itemBean.list.get(0).list.get(j).form = "1";
                        } else {
                            itemBean.list.get(0).list.get(j).form = "2";
                        }
                    }
                }
                // 该处无条件显示
                level2RecyclerView.setVisibility(View.VISIBLE);
                break;
        }

        // Visibility here depends on the clicked item's dataType. shouldHideDistanceLayout looks
        // at selected flags instead, so it can decide differently on the next show.
        if (Objects.equals(itemBean.dataType, "areaData")) {
            // 选中行政区域时隐藏距离筛选
            distanceLayout.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(distanceItems.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // Only the top flags become single-choice here. Descendants of other top items keep their
        // flags until a third-column click clears them.
        itemBean.select = true;

        // 单选: 如果选中某一级菜单(一级)只渲染当前点击的条目,其他条目渲染为未选中
        for (int i = 0; i < level1List.size(); i++) {
            if (i != position) {
                level1List.get(i).select = false;
            }
        }

        adapter.notifyDataSetChanged();
        // 刷新二级, 三级菜单
        level2Adapter.notifyDataSetChanged();
        level3Adapter.notifyDataSetChanged();
    }

    /**
     * A click on the already-selected middle item does nothing. Otherwise the middle column is
     * made single-choice, the right column is swapped to that item's children with form set from
     * its selectType, and no third-column flags are changed.
     */
    private void onLevel2ItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils2.logInfoWithTag(TAG, "adapter2 Item点击事件触发, position = " + position);
        // 如果2级菜单选中的菜单的select为true,应该无反应
        if (level2List.get(position).select) {
            return;
        }
        // 2级菜单单选逻辑
        level2Index = position;
        // 单选
        level2List.get(position).select = true;
        for (int i = 0; i < level2List.size(); i++) {
            if (i != position) {
                level2List.get(i).select = false;
            }
        }
        level3List.clear();
        level3List.addAll(level2List.get(position).list);
        // 按selectType设置三级条目的选择形式
        for (int i = 0; i < level2List.get(position).list.size(); i++) {
            if ("1".equals(level2List.get(position).selectType)) {
                // 单选
                level2List.get(position).list.get(i).form = "1";
            } else {
                level2List.get(position).list.get(i).form = "2";
            }
        }
        adapter.notifyDataSetChanged();
        // 刷新三级菜单
        level3Adapter.notifyDataSetChanged();
    }

    /**
     * Toggles a third-column item using the mode of its parent: the current middle item when one
     * exists, otherwise the top item. In both modes a selected item is deselected. In mode "1" an
     * unselected item is selected and its siblings cleared. In mode "2" an item whose all equals
     * "isAll" clears its siblings, and any other item clears a leading "isAll" item. Example:
     * [isAll selected, X, Y]; tap X gives [-, X, -]; tap isAll gives [isAll, -, -].
     */
    private void onLevel3ItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (level1List.isEmpty()) {
            LogUtils2.logLongError(TAG, "initAdapter3() -> level1List is empty");
            return;
        }
        LogUtils2.logInfoWithTag(TAG, "adapter3 Item点击事件触发, position = " + position);
        // The search is marked dirty on every tap, including taps that only deselect.
        HotelSearchParams.getInstance().setDirty(true);
        MultipleLevelMenuPositionBean.DataBean.ItemBean level1ItemBean = level1List.get(level1Index);
        MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean = level3List.get(position);

        if (itemBean.select) {
            // 当level2List为空时,说明level1为根节点
            if (level2List.isEmpty()) {
                switch (level1ItemBean.selectType) {
                    case "2":
                    case "1":
                        // 单选 or 复选 都支持点击取消
                        itemBean.select = false;
                        break;
                    default:
                        LogUtils2.logLongError(TAG, "1 default -> level1ItemBean.selectType:" + level1ItemBean.selectType);
                        break;
                }
            } else {
                switch (level2List.get(level2Index).selectType) {
                    case "2":
                    case "1":
                        // 单选 or 复选 都支持点击取消
                        itemBean.select = false;
                        break;
                    default:
                        LogUtils2.logLongError(TAG, "2 default -> level1ItemBean.selectType:" + level1ItemBean.selectType);
                        break;
                }
            }
        } else {
            if (level2List.isEmpty()) {
                switch (level1ItemBean.selectType) {
                    case "2":
                        // 如果点击"不限"则清空其他所有选项
                        if (!TextUtils.isEmpty(itemBean.all) && Objects.equals(itemBean.all, "isAll")) {
                            itemBean.select = true;

                            for (int i = 0; i < level3List.size(); i++) {
                                if (i != position) {
                                    level3List.get(i).select = false;
                                }
                            }
                            break;
                        }
                        if (!TextUtils.isEmpty(level3List.get(0).all) && Objects.equals(level3List.get(0).all, "isAll")) {
                            level3List.get(0).select = false;
                        }
                        // 选中
                        itemBean.select = true;
                        break;
                    case "1":
                        itemBean.select = true;
                        for (int i = 0; i < level3List.size(); i++) {
                            if (i != position) {
                                level3List.get(i).select = false;
                            }
                        }
                        break;
                    default:
                        LogUtils2.logLongError(TAG, "3 default -> level1ItemBean.selectType:" + level1ItemBean.selectType);
                        break;
                }
            } else {
                switch (level2List.get(level2Index).selectType) {
                    case "2":
                        // 如果点击"不限"则清空其他所有选项
                        if (!TextUtils.isEmpty(itemBean.all) && "isAll".equals(itemBean.all)) {
                            itemBean.select = true;
                            for (int i = 0; i < level3List.size(); i++) {
                                if (i != position) {
                                    level3List.get(i).select = false;
                                }
                            }
                            break;
                        }
                        if (!TextUtils.isEmpty(level3List.get(0).all) && "isAll".equals(level3List.get(0).all)) {
                            level3List.get(0).select = false;
                        }
                        itemBean.select = true;
                        break;
                    case "1":
                        itemBean.select = true;
                        for (int i = 0; i < level3List.size(); i++) {
                            if (i != position) {
                                level3List.get(i).select = false;
                            }
                        }
                        break;
                    default:
                        LogUtils2.logLongError(TAG, "4 default -> level1ItemBean.selectType:" + level1ItemBean.selectType);
                        break;
                }
            }
        }

        // 恢复所有level页面的select
        for (int i = 0; i < topItems.size(); i++) {
            topItems.get(i).select = false;

            for (int j = 0; j < topItems.get(i).list.size(); j++) {
                if (topItems.get(i).list.get(j).list != null && !topItems.get(i).list.get(j).list.isEmpty()) {
                    for (int k = 0; k < topItems.get(i).list.get(j).list.size(); k++) {
                        if (i == level1Index && j == level2Index) {
                            break;
                        }
                        topItems.get(i).list.get(j).select = false;
                        topItems.get(i).list.get(j).list.get(k).select = false;
                    }

                } else {
                    if (i == level1Index) {
                        break;
                    }
                    topItems.get(i).list.get(j).select = false;
                }
            }
        }

        // The loop cleared every top flag, so the current path is marked again. It stays marked
        // even if the tap just deselected the last child, and isCompleteSelected2 on dismiss is
        // what catches that case.
        if (level2List.isEmpty()) {
            topItems.get(level1Index).select = true;
        } else {
            topItems.get(level1Index).select = true;
            topItems.get(level1Index).list.get(level2Index).select = true;
        }

        level1Adapter.notifyDataSetChanged();
        level2Adapter.notifyDataSetChanged();
        // Redraws all rows of the third column, because single-choice and "isAll" handling can
        // change any of them.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());

        // Picks under a flag "0" top item clear the distance selection and report null, the
        // reverse of onDistanceItemClick.
        if (Objects.equals(level1ItemBean.flag, "0")) {
            // 选择行政区县的数据,需要把距离View中选中的条目清空
            LogUtils2.logInfoWithTag(TAG, "选择行政区县，清空选中的距离数据");
            selectedDistances.clear();
            distanceAdapter.setSelectedItems(selectedDistances);
            distanceAdapter.notifyItemRangeChanged(0, distanceAdapter.getItemCount());
            if (distanceListener != null) {
                distanceListener.onDistanceChanged(null);
            }

        }

        // The hint follows only the tapped item, so in mode "2" it names the last tapped item.
        // When that item was deselected, the fixed label chosen by isFiltered is shown.
        if (HotelSearchParams.getInstance().isFiltered()) {
            if (itemBean.select) {
                if (TextUtils.isEmpty(itemBean.parentName)) {
                    hintText.setText(itemBean.name);
                } else {
                    hintText.setText(String.format("%s%s", itemBean.parentName, itemBean.name));
                }
            } else {
                hintText.setText("我");
            }
        } else {
            if (itemBean.select) {
                if (TextUtils.isEmpty(itemBean.parentName)) {
                    hintText.setText(itemBean.name);
                } else {
                    hintText.setText(String.format("%s%s", itemBean.parentName, itemBean.name));
                }
            } else {
                hintText.setText("市中心");
            }
        }

        // This loop only logs the selected names at each level.
        for (MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean2 : topItems) {
            if (itemBean2.select) {
                LogUtils2.logInfoWithTag(TAG, "Level 1 name = " + itemBean2.name);
            }
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean3 : itemBean2.list) {
                if (itemBean3.select) {
                    LogUtils2.logInfoWithTag(TAG, "Level 2 name = " + itemBean3.name);
                }
                if (itemBean3.list != null && !itemBean3.list.isEmpty()) {
                    for (MultipleLevelMenuPositionBean.DataBean.ItemBean bean : itemBean3.list) {
                        if (bean.select) {
                            LogUtils2.logInfoWithTag(TAG, "Level 3 name = " + bean.name);
                        }
                    }
                }
            }
        }
        // 为外部通知
        if (itemClickListener != null) {
            // Called after all flags, adapters and the hint are updated, with the tapped
            // third-column row and its position.
            itemClickListener.onItemClick(view, position);
        }
    }

    public void setItemClickListener(ComponentCallback listener) {
        this.itemClickListener = listener;
    }

    /**
     * Walks selected top items, then their selected children. A child without children gives its
     * own name, as in a two-column menu; otherwise the first selected grandchild gives parentName
     * plus name. A later match overwrites an earlier one, and "" means nothing is selected.
     * Example: top T, middle M, grandchild G with parentName "P" gives "PG".
     */
    private String getSelectedName() {
        if (topItems == null || topItems.isEmpty()) {
            return "";
        }
        String selectedName = "";
        for (MultipleLevelMenuPositionBean.DataBean.ItemBean item1 : topItems) {
            if (!item1.select) {
                continue;
            }
            LogUtils2.logInfoWithTag(TAG, "item level1 name = " + item1.name);
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean item2 : item1.list) {
                if (!item2.select) {
                    continue;
                }
                LogUtils2.logInfoWithTag(TAG, "item level2 name = " + item2.name);
                if (item2.list == null || item2.list.isEmpty()) {
                    selectedName = item2.name;
                    continue;
                }
                for (MultipleLevelMenuPositionBean.DataBean.ItemBean item3 : item2.list) {
                    if (!item3.select) {
                        continue;
                    }
                    if (TextUtils.isEmpty(item3.parentName)) {
                        selectedName = item3.name;
                    } else {
                        selectedName = item3.parentName + item3.name;
                    }
                    LogUtils2.logInfoWithTag(TAG, "item level3 name = " + item3.name);
                    break;
                }
            }
        }
        return selectedName;
    }

    /**
     * Shows the global distance name when there is one; otherwise a fixed label chosen by
     * isFiltered. The menu selection is ignored here.
     */
    public void updateHintText() {
        String distanceItemName = HotelDistanceCondition.getDistanceItemName();
        if (TextUtils.isEmpty(distanceItemName)) {
            if (HotelSearchParams.getInstance().isFiltered()) {
                hintText.setText("我");
            } else {
                hintText.setText("市中心");
            }
        } else {
            hintText.setText(distanceItemName);
        }
    }

    /**
     * Priority order: the global distance name, then the selected menu name from getSelectedName,
     * then a fixed label chosen by isFiltered.
     */
    private void refreshHintText() {
        // 优先显示距离数据
        String distanceItemName = HotelDistanceCondition.getDistanceItemName();
        boolean isFiltered = HotelSearchParams.getInstance().isFiltered();
        String selectedComprehensiveName = getSelectedName();

        if (TextUtils.isEmpty(distanceItemName)) {
            if (isFiltered) {
                if (TextUtils.isEmpty(selectedComprehensiveName)) {
                    hintText.setText("我");
                } else {
                    // 综合筛选显示名字
                    hintText.setText(selectedComprehensiveName);
                }
            } else {
                if (TextUtils.isEmpty(selectedComprehensiveName)) {
                    hintText.setText("市中心");
                } else {
                    hintText.setText(selectedComprehensiveName);
                }
            }
        } else {
            hintText.setText(distanceItemName);
        }
    }

    /**
     * Refills the list in place. It does not notify the adapter or change visibility;
     * showAsDropDown(View) reads the new contents when it decides whether to show the row. The
     * argument must not be null.
     */
    public void setDistanceItems(List<HotelDistanceItemBean> distanceItems) {
        this.distanceItems.clear();
        this.distanceItems.addAll(distanceItems);
    }

    /**
     * The listener gets the bean before the reset below, so it sees the flags as the user left
     * them. If the path is incomplete, the indices go back to 0 and all flags are cleared, but no
     * adapter is notified, so the columns redraw on their next notify.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(data);
        }
        boolean isCompleteSelected = isCompleteSelected2();
        LogUtils2.logInfoWithTag(TAG, "completeSelected = " + isCompleteSelected);
        // 未完整选择时重置选中状态
        if (!isCompleteSelected) {
            // 把level1Index,level2Index置为0
            level1Index = 0;
            level2Index = 0;
            resetSelection();
        }
    }

    /**
     * 根据已选择level获取相应数据填充menu
     */
    @SuppressLint("NotifyDataSetChanged")
    public void selectDefaultItems() {
        // if there is an initial selection
        int selectedIndex = 0;
        // level1Index is set to 0 on each miss and to i on the first hit, so after the loop it
        // equals selectedIndex. With an empty list it keeps its old value.
        for (int i = 0; i < level1List.size(); i++) {
            if (level1List.get(i).select) {
                selectedIndex = i;
                this.level1Index = i;
                break;

            } else {
                this.level1Index = 0;
            }
        }

        // A top item without children can't be picked (its click is refused), so the first one
        // with children stands in for it; when none has any, the lower columns are cleared. Depth
        // is decided by whether its first child has children, not by the level field that
        // onLevel1ItemClick uses.
        if (!level1List.isEmpty()) {
            if (level1List.get(selectedIndex).list == null || level1List.get(selectedIndex).list.isEmpty()) {
                for (int i = 0; i < level1List.size(); i++) {
                    if (level1List.get(i).list != null && !level1List.get(i).list.isEmpty()) {
                        selectedIndex = i;
                        this.level1Index = i;
                        break;
                    }
                }
            }
            if (level1List.get(selectedIndex).list == null || level1List.get(selectedIndex).list.isEmpty()) {
                level2List.clear();
                level3List.clear();
                level1Adapter.notifyDataSetChanged();
                level2Adapter.notifyDataSetChanged();
                level3Adapter.notifyDataSetChanged();
                level2RecyclerView.setVisibility(View.GONE);
                return;
            }
            // 模拟点击一级菜单
            MultipleLevelMenuPositionBean.DataBean.ItemBean itemBean = level1List.get(selectedIndex);
            itemBean.select = true;

            // 根据第一个二级条目是否有子集判断菜单层级
            if (itemBean.list.get(0).list == null || itemBean.list.get(0).list.isEmpty()) {
                level2List.clear();
                level3List.clear();
                // 刷新level3，清空level2List、level3List
                level3List.addAll(itemBean.list);

                level1Adapter.notifyDataSetChanged();
                level3Adapter.notifyDataSetChanged();
                level2RecyclerView.setVisibility(View.GONE);
                for (int i = 0; i < itemBean.list.size(); i++) {
                    if ("1".equals(itemBean.selectType)) {
                        // 单选
                        itemBean.list.get(i).form = "1";
                    } else {
                        itemBean.list.get(i).form = "2";
                    }
                }

            } else {
                level2List.clear();
                level3List.clear();

                // The middle column gets all children, and position is the first selected one, or
                // 0. Its children fill the right column, with form set from that middle item's
                // selectType.
                level2List.addAll(itemBean.list);
                int position = 0;
                for (int i = 0; i < level2List.size(); i++) {
                    if (level2List.get(i).select) {
                        position = i;
                        level2Index = i;
                        break;
                    } else {
                        level2Index = 0;
                    }
                }

                // 选择itemBean.list中的某一个，并刷新3级目录
                level3List.addAll(itemBean.list.get(position).list);

                // 刷新所有列表
                level1Adapter.notifyDataSetChanged();
                level2Adapter.notifyDataSetChanged();
                level3Adapter.notifyDataSetChanged();
                level2RecyclerView.setVisibility(View.VISIBLE);
                for (int i = 0; i < itemBean.list.get(position).list.size(); i++) {
                    if ("1".equals(itemBean.list.get(position).selectType)) {
                        itemBean.list.get(position).list.get(i).form = "1";
                    } else {
                        itemBean.list.get(position).list.get(i).form = "2";
                    }
                }
            }
        }
    }

    /**
     * On API 24 exactly, the window is placed with showAtLocation at the anchor's bottom edge in
     * window coordinates plus yOff, and xOff is taken from the window's left edge. Example: anchor
     * top 200, height 48 and yOff 10 give y = 258. Other levels use the normal drop-down.
     */
    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, location[1] + anchor.getHeight() + yOff);
        } else {
            super.showAsDropDown(anchor, xOff, yOff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Same placement rule as the three-argument overload with zero offsets. Only this overload
        // also syncs the distance selection, the row visibility and the hint below.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }

        // 设置显示的距离选中条目
        HotelDistanceItemBean itemBean = HotelSearchParams.getInstance().getDistanceItem();
        // With no stored distance the map is emptied; otherwise the stored item is added if its
        // name is missing, and any entries already in the map stay.
        if (itemBean == null) {
            selectedDistances.clear();
        } else {
            String name = itemBean.getName();
            if (!selectedDistances.containsKey(name)) {
                // 当前未选中,添加至数据并为选中状态
                selectedDistances.put(name, itemBean);
            }
        }
        distanceAdapter.setSelectedItems(selectedDistances);
        distanceAdapter.notifyItemRangeChanged(0, distanceAdapter.getItemCount());

        // Visibility is recomputed at every show because flags and distance items may have changed
        // since construction. The hint is refreshed only when the row is shown.
        if (shouldHideDistanceLayout()) {
            distanceLayout.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
            refreshHintText();
        }

    }

    /**
     * 位置选择弹窗回调
     */
    public interface SelectionListener {
        /**
         * Called from every dismiss with the constructor's bean; its items' select flags carry the
         * chosen path.
         */
        void onSelectionChanged(MultipleLevelMenuPositionBean data);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindLevel1Click() {
        // Each column's click listener forwards to its handler, which refills the shared lists and
        // notifies the adapters.
        level1Adapter.setOnItemClickListener((adapter, view, position) ->
                onLevel1ItemClick(adapter, view, position));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindLevel2Click() {
        level2Adapter.setOnItemClickListener((adapter, view, position) ->
                onLevel2ItemClick(adapter, view, position));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindLevel3Click() {
        level3Adapter.setOnItemClickListener((adapter, view, position) ->
                onLevel3ItemClick(adapter, view, position));
    }

    public interface DistanceListener {
        /**
         * Receives the newly picked item, or null when a pick is toggled off or cleared by a flag
         * "0" district pick. It is not called on reset.
         */
        void onDistanceChanged(HotelDistanceItemBean distanceItemBean);
    }

    /**
     * Calls super directly so the placement does not loop back through the overridden
     * showAtLocation.
     */
    private Unit showPopupAt(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        return Unit.INSTANCE;
    }

    /**
     * Every showAtLocation call passes through runIfAlive with the popup's context, including the
     * API 24 path of showAsDropDown. showPopupAt returns Unit only to fit that callback.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        ContextExtensions.runIfAlive(context, () -> showPopupAt(parent, gravity, x, y));
    }

}
