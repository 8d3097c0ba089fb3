/*
 * Shows a drop-down location filter with up to three columns of nested DataBean items from
 * menuData and a horizontal row of distance choices. The tree in menuData holds the selection
 * itself through each bean's select flag: rootItems and levelOneItems point at the same beans, and
 * clicks rewrite the flags in place. Construction binds the views, fills the columns from those
 * flags and sets the distance hint text. On each dismiss, menuData goes back to the menu listener,
 * and a selection that doesn't reach a leaf is wiped. The no-argument showAsDropDown pulls the
 * current distance choice back from HotelSearchParams before each showing.
 */
package hotel.popup;

import app.ui.listener.ComponentCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.activity.PrivateHotelListActivity;
import com.evtevia.tmc.hotel.adapter.multilevel.DistanceMenuAdapter;
import com.evtevia.tmc.hotel.adapter.multilevel.MultipleLevelMenuPosition1Adapter;
import com.evtevia.tmc.hotel.adapter.multilevel.MultipleLevelMenuPosition2Adapter;
import com.evtevia.tmc.hotel.adapter.multilevel.MultipleLevelMenuPosition3Adapter;
import com.evtevia.tmc.hotel.bean.HotelDistanceItemBean;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.LogUtils2;
import hotel.HotelSearchParams;
import app.callback4.OnResetListener;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

public class MultiLevelMenuPositionPopup extends PopupWindow {

    /**
     * Tag shared by every LogUtils2 call in this popup.
     */
    private static final String MLMP_POP = "MultiLevelMenuPositionPop";
    /**
     * dataType that marks a root item as area data; while such a root is selected, or is the
     * current level-one column entry, the distance row is hidden.
     */
    private static final String MULTIPLE_LEVEL_AREA_DATA_TYPE = "areaData";

    private final Context context;
    private final View contentView;
    private OnMenuSelectListener menuSelectListener;
    private OnResetListener resetListener;
    /**
     * The same object is handed to menuSelectListener on dismiss, so the listener reads the
     * selection from the nested select flags.
     */
    private final MultipleLevelMenuPositionBean menuData;   // 选择多级菜单的Bean类
    private RecyclerView levelOneList, levelTwoList, levelThreeList;
    private MultipleLevelMenuPosition1Adapter levelOneAdapter;
    private MultipleLevelMenuPosition2Adapter levelTwoAdapter;
    private MultipleLevelMenuPosition3Adapter levelThreeAdapter;
    /**
     * Either menuData.data.list itself or a fresh empty list when there is no data, so flags
     * written through rootItems change menuData directly.
     */
    private List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> rootItems;    // 根节点元素，也是层级1元素
    /**
     * Holds the same bean references as rootItems, so both see a select flag set through either
     * one; refreshRootItems rebuilds it.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBeanX.DataBean> levelOneItems = new ArrayList<>();
    /**
     * Children of the current level-one item when it has three levels, and empty when it has two.
     * Several methods tell the two shapes apart by whether this list is empty.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBeanX.DataBean> levelTwoItems = new ArrayList<>();
    /**
     * The rightmost visible column: grandchildren of the current level-one item in the three-level
     * shape, its direct children in the two-level shape.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBeanX.DataBean> levelThreeItems = new ArrayList<>();

    private LinearLayout distanceLayout;    // 距离布局
    private TextView distanceHintView;      // 距离提示视图
    private RecyclerView distanceList;      // 距离列表
    /**
     * Keyed by item name; a click clears it before adding, so clicks keep it to one entry.
     */
    private final Map<String, HotelDistanceItemBean> selectedDistances = new HashMap<>();   // 选中的距离Item条目
    /**
     * Created empty and filled from distanceItems in initDistanceView.
     */
    private final DistanceMenuAdapter distanceAdapter = new DistanceMenuAdapter(new ArrayList<>());
    /**
     * A copy of the list passed in; shouldHideDistanceLayout and onLevelOneClick hide the distance
     * row when it is empty.
     */
    private final List<HotelDistanceItemBean> distanceItems = new ArrayList<>();

    private OnDistanceSelectListener distanceSelectListener;

    /**
     * Indexes into levelOneItems and levelTwoItems for the columns on screen; dismiss resets both
     * to 0 after an incomplete selection.
     */
    private int selectedOneIndex = 0;   // 布局层级中元素1选中的索引
    private int selectedTwoIndex = 0;   // 布局层级中元素2选中的索引
    private LinearLayout contentLayout;

    /**
     * Called after each level-three click, with that click's view and position.
     */
    private ComponentCallback itemClickListener;

    /**
     * 多级菜单监听回调接口
     */
    public interface OnMenuSelectListener {
        /**
         * Receives menuData on every dismiss, whether it comes from the OK button or the cancel
         * button.
         */
        void onSelected(MultipleLevelMenuPositionBean positionBean);
    }

    /**
     * 设置距离监听事件处理
     */
    public interface OnDistanceSelectListener {
        /**
         * Receives the chosen item, or null when a tap, an area pick or a reset clears the choice.
         */
        void onDistanceSelected(HotelDistanceItemBean item);
    }

    /**
     * 创建多级位置菜单弹窗
     * @param context 上下文
     * @param menuData 多级菜单数据Bean类
     * @param distanceItems 距离List
     */
    public MultiLevelMenuPositionPopup(Context context, MultipleLevelMenuPositionBean menuData, List<HotelDistanceItemBean> distanceItems) {
        this.context = context;
        this.menuData = menuData;
        // The list is copied, so later changes to the caller's list are not seen here; a null list
        // throws NullPointerException.
        this.distanceItems.addAll(distanceItems);

        contentView = View.inflate(context, R.layout.hotel_private_pop_multi_level_menu_layout, null);
        setContentView(contentView);

        // bindViews has to run before initDistanceView: it sets rootItems and restores the column
        // flags, and initDistanceView reads both through buildSelectedText and
        // shouldHideDistanceLayout.
        bindViews();
        setupWindow();
        bindClickListeners();

        initDistanceView();
    }

    /**
     * 初始化距离View视图
     */
    private void initDistanceView() {
        // With a restored path the hint shows its text; otherwise it shows "我" when sorting by
        // distance and "市中心" when not.
        boolean hotelMode = HotelSearchParams.getInstance().isSortByDistance();
        String selectDistanceHintText = buildSelectedText();
        if (hotelMode) {
            if (TextUtils.isEmpty(selectDistanceHintText)) {
                distanceHintView.setText("我");
            } else {
                distanceHintView.setText(selectDistanceHintText);
            }
        } else {
            if (TextUtils.isEmpty(selectDistanceHintText)) {
                distanceHintView.setText("市中心");
            } else {
                distanceHintView.setText(selectDistanceHintText);
            }
        }
        // The adapter gets the list before it is attached, so the first layout already has the
        // items.
        distanceAdapter.setNewData(distanceItems);
        distanceList.setAdapter(distanceAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL, R.drawable.ui_divider_width_8);
        distanceList.addItemDecoration(itemDecoration);
        // Visibility here depends only on the restored root flags; showAsDropDown repeats the same
        // check each time the popup opens.
        if (shouldHideDistanceLayout()) {
            distanceLayout.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否需要隐藏距离布局
     * @return true：隐藏布局
     */
    private boolean shouldHideDistanceLayout() {
        // Both this flag and the next one look only at the first root. The loop below checks every
        // root for a selected area item.
        boolean isFirstArea = rootItems != null && rootItems.size() > 0 && Objects.equals(rootItems.get(0).dataType, MULTIPLE_LEVEL_AREA_DATA_TYPE);
        boolean select = rootItems != null && rootItems.size() > 0 && rootItems.get(0).select;
        boolean isSelectArea = false;
        if (rootItems != null && rootItems.size() > 0) {
            for (MultipleLevelMenuPositionBean.DataBeanX.DataBean rootItem : rootItems) {
                if (Objects.equals(rootItem.dataType, MULTIPLE_LEVEL_AREA_DATA_TYPE) && rootItem.select) {
                    isSelectArea = true;
                    break;
                }
            }
        }
        LogUtils2.logInfoWithTag(MLMP_POP, "isFirstArea = " + isFirstArea);
        LogUtils2.logInfoWithTag(MLMP_POP, "isFirstAreaSelect = " + select);
        LogUtils2.logInfoWithTag(MLMP_POP, "isSelectArea = " + isSelectArea);
        // Hidden when there is nothing to show or an area root is selected. For example, with
        // roots [area(selected), subway], isFirstArea, select and isSelectArea are all true, so
        // the row hides.
        return distanceItems.isEmpty() || (isFirstArea && select) || isSelectArea;
    }

    /**
     * A focusable window with a background drawable set can be closed by the back key or a touch
     * outside, and either route goes through dismiss.
     */
    private void setupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.anim.push_bottom_in);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 按钮点击事件监听
     */
    private void bindClickListeners() {
        // 取消事件监听
        contentView.findViewById(R.id.back).setOnClickListener(this::onCancelClick);
        // 重置事件监听
        contentView.findViewById(R.id.tv_multi_level_pop_no).setOnClickListener(this::onResetClick);
        // 确认事件监听
        contentView.findViewById(R.id.tv_multi_level_pop_ok).setOnClickListener(this::onOkClicked);
        // 设置距离单项点击事件
        distanceAdapter.setOnItemClickListener((adapter, view, position) -> onDistanceItemClick(adapter, view, position));
    }

    /**
     * 距离条目点击事件
     */
    private void onDistanceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the chosen entry clears it; a tap on any other entry replaces the choice.
        // Either way the listener is told, with null or with the new item.
        HotelDistanceItemBean item = distanceAdapter.getData().get(position);
        String itemName = item.getName();
        if (selectedDistances.containsKey(itemName)) {
            // 点击之前选中的条目，取消选中
            selectedDistances.remove(itemName);
            if (distanceSelectListener != null) {
                distanceSelectListener.onDistanceSelected(null);
            }
            selectedDistance = null;
        } else {
            // 单选
            selectedDistances.clear();
            selectedDistances.put(item.getName(), item);
            if (distanceSelectListener != null) {
                distanceSelectListener.onDistanceSelected(item);
            }
            selectedDistance = item;
        }
        // Every row is rebound, because the highlight of both the old and the new entry may
        // change.
        distanceAdapter.setSelectedItems(selectedDistances);
        distanceAdapter.notifyItemRangeChanged(0, distanceAdapter.getData().size());
        // 取消行政区县下所有条目的选中
        for (MultipleLevelMenuPositionBean.DataBeanX.DataBean rootItem : rootItems) {
            if (Objects.equals(rootItem.flag, "0")) {
                if ((rootItem.list != null) && (rootItem.list.size() > 0)) {
                    for (MultipleLevelMenuPositionBean.DataBeanX.DataBean DataBeanX : rootItem.list) {
                        DataBeanX.select = false;
                    }
                }
            }
        }
        // The hint falls back to the default text when there are no columns or the current
        // level-one item has flag "0". Otherwise it shows the selected leaf only when
        // isSelectionComplete finds a full path, and the default text when it doesn't.
        if (levelOneItems.isEmpty() || Objects.equals(levelOneItems.get(selectedOneIndex).flag, "0")) {
            // 行政区县：提示文字显示为我或市中心
            resetHintText();
        } else if (isSelectionComplete()) { // 判断是否完全匹配
            // 当前选中数据完全匹配
            LogUtils2.logInfoWithTag(MLMP_POP, "完全匹配");
            updateHintText();
        } else {
            LogUtils2.logInfoWithTag(MLMP_POP, "不完全匹配");
            resetHintText();
        }
    }

    /**
     * 根据当前选中的条目更新距离提示文字
     */
    private void updateHintText() {
        // The leaves come from the current level-two item in the three-level shape, or from the
        // current level-one item in the two-level shape.
        List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> items;
        if (levelTwoItems.size() > 0) {
            items = levelTwoItems.get(selectedTwoIndex).list;
        } else {
            items = levelOneItems.get(selectedOneIndex).list;
        }
        if (items == null || items.isEmpty()) {
            LogUtils2.logLongError(MLMP_POP, "level3List为空，不修改距离信息");
            return;
        }
        for (MultipleLevelMenuPositionBean.DataBeanX.DataBean item : items) {
            if (!item.select) {
                continue;
            }
            if (TextUtils.isEmpty(item.parentName)) {
                distanceHintView.setText(item.name);
            } else {
                distanceHintView.setText(String.format("%s%s", item.parentName, item.name));
            }
        }
    }

    /**
     * 取消按钮点击事件
     */
    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        // Cancel doesn't roll back the clicks; dismiss still reports menuData and clears only an
        // incomplete path.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 重置按钮点击事件
     */
    @SensorsDataInstrumented
    private void onResetClick(View v) {
        // The matching step runs only when no keyword is set, and it needs context to be a
        // PrivateHotelListActivity, or the casts below throw ClassCastException.
        if (TextUtils.isEmpty(HotelSearchParams.getInstance().getKeyword())) {
            boolean isMatchItem = selectMatchingItem(menuData);
            // 存在匹配的多级菜单条目时，将确定参数清除掉
            if (isMatchItem) {
                // An empty DataBean replaces the stored attribute, so a later selectMatchingItem
                // compares against its type and code.
                HotelSearchParams.getInstance().setAttribute(new MultipleLevelMenuPositionBean.DataBeanX.DataBean());
                ((PrivateHotelListActivity)context).searchDeleteView.setVisibility(View.GONE);
                ((PrivateHotelListActivity)context).searchHintView.setText(R.string.private_hotel_search_hotel_hint_sou);
            }
        }
        // The distance choice is dropped from the map and from the row's highlight before
        // resetListener runs.
        selectedDistances.clear();
        distanceAdapter.setSelectedItems(selectedDistances);
        distanceAdapter.notifyItemRangeChanged(0, distanceAdapter.getData().size());
        if (resetListener != null) {
            resetListener.onReset();
        }

        selectedDistance = null;

        // clearSelections first, so restoreSelection finds no selected flag and falls back to the
        // first level-one item with children, marking only that item as selected.
        clearSelections();
        restoreSelection();
        // Marks the shared search parameters as changed.
        HotelSearchParams.getInstance().setDirty(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 清除所有选择项
     */
    private void clearSelections() {
        // A root without a child list only has its own flag cleared. Level-two flags are cleared
        // together with their children, or on their own when they have none.
        for (int i = 0; i < rootItems.size(); i++) {
            // 遍历取消所有item选中
            rootItems.get(i).select = false;
            // A root with a null list has no children to clear.
            if (rootItems.get(i).list == null) {
                continue;
            }
            for (int j = 0; j < rootItems.get(i).list.size(); j++) {
                if (rootItems.get(i).list.get(j).list == null || rootItems.get(i).list.get(j).list.size() < 1) {
                    rootItems.get(i).list.get(j).select = false;
                    continue;
                }
                // Grandchildren are the deepest level cleared; the level-two flag is cleared once
                // for each grandchild.
                for (int k = 0; k < rootItems.get(i).list.get(j).list.size(); k++) {
                    rootItems.get(i).list.get(j).select = false;
                    rootItems.get(i).list.get(j).list.get(k).select = false;
                }
            }
        }
    }

    /**
     * 构建选中的文字
     * @return 选中条目的文字，没有选中时为空字符串
     */
    private String buildSelectedText() {
        // Walks every selected root, then every selected child in it. A child without children
        // gives its own name. A child with children gives its first selected grandchild, as
        // parentName plus name.
        String selectText = "";
        if (rootItems == null || rootItems.size() == 0) {
            return selectText;
        }
        for (MultipleLevelMenuPositionBean.DataBeanX.DataBean item1 : rootItems) {
            if (!item1.select) {
                continue;
            }
            LogUtils2.logInfoWithTag(MLMP_POP, "item level1 name = " + item1.name);
            // Each selected root is expected to have a non-null list here.
            for (MultipleLevelMenuPositionBean.DataBeanX.DataBean item2 : item1.list) {
                if (!item2.select) {
                    continue;
                }
                LogUtils2.logInfoWithTag(MLMP_POP, "item level2 name = " + item2.name);
                if (item2.list == null || item2.list.size() == 0) {
                    // 只有两层数据
                    selectText = item2.name;
                    // Matches are not returned straight away, so a later selected path overwrites
                    // an earlier one; the last full path found sets the text.
                    continue;
                }
                // 有三层数据
                for (MultipleLevelMenuPositionBean.DataBeanX.DataBean item3 : item2.list) {
                    if (!item3.select) {
                        continue;
                    }
                    if (TextUtils.isEmpty(item3.parentName)) {
                        selectText = item3.name;
                    } else {
                        selectText = item3.parentName + item3.name;
                    }
                    LogUtils2.logInfoWithTag(MLMP_POP, "item level3 name = " + item3.name);
                    break;
                }
            }
        }
        return selectText;
    }

    /**
     * 绑定View视图
     */
    private void bindViews() {
        // Every view is found before initLevelLists, which sets layout managers and adapters on
        // these views.
        distanceLayout = contentView.findViewById(R.id.menu_multiple_level_distance_layout);
        distanceHintView = contentView.findViewById(R.id.menu_multiple_level_distance_hint_view);
        distanceList = contentView.findViewById(R.id.menu_multiple_level_distance_list_view);
        contentLayout = contentView.findViewById(R.id.dialog_pr_hotel_position_content_layout);
        levelOneList = contentView.findViewById(R.id.rv_multi_level1);
        levelTwoList = contentView.findViewById(R.id.rv_multi_level2);
        levelThreeList = contentView.findViewById(R.id.rv_multi_level3);
        initLevelLists();
    }

    /**
     * 初始化层级布局
     */
    private void initLevelLists() {
        // Only the distance row scrolls horizontally; the three columns are vertical lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        distanceList.setLayoutManager(linearLayoutManager);

        LinearLayoutManager manager1 = new LinearLayoutManager(context);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        levelOneList.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        levelTwoList.setLayoutManager(manager2);
        LinearLayoutManager manager3 = new LinearLayoutManager(context);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        levelThreeList.setLayoutManager(manager3);
        // With no data, the column area is hidden and rootItems becomes an empty list, so later
        // loops over it run zero times.
        if (menuData == null || menuData.data == null || menuData.data.list == null || menuData.data.list.size() == 0) {
            contentLayout.setVisibility(View.GONE);
            rootItems = new ArrayList<>();
        } else {
            rootItems = menuData.data.list;
        }
        // The level-one adapter is built on this list, so each later change to levelOneItems needs
        // a notify call to show.
        levelOneItems.addAll(rootItems);
        levelOneAdapter = new MultipleLevelMenuPosition1Adapter(R.layout.hotel_private_item_multi_level_1_layout, levelOneItems);
        levelTwoAdapter = new MultipleLevelMenuPosition2Adapter(R.layout.hotel_private_item_multi_level_2_layout, levelTwoItems);
        levelThreeAdapter = new MultipleLevelMenuPosition3Adapter(R.layout.hotel_private_item_multi_level_3_layout, levelThreeItems);

        // The listeners are bound before the adapters are attached, so no tap can reach an adapter
        // without a handler.
        bindLevelOneClick();
        bindLevelTwoClick();
        bindLevelThreeClick();

        levelOneList.setAdapter(levelOneAdapter);
        levelTwoList.setAdapter(levelTwoAdapter);
        levelThreeList.setAdapter(levelThreeAdapter);

        // 根据数据中的选中状态恢复选择
        restoreSelection();
    }

    /**
     * 一级列表点击事件监听
     */
    @SuppressLint("NotifyDataSetChanged")
    private void bindLevelOneClick() {
        // Each tap goes to onLevelOneClick, which gets the adapter the tap came from.
        levelOneAdapter.setOnItemClickListener((adapter, view, position) -> onLevelOneClick(adapter, view, position));
    }

    /**
     * level1列表点击事件
     * 可能存在层级2，层级3不存在的情况
     */
    private void onLevelOneClick(BaseQuickAdapter adapter, View view, int position) {
        // An item without children is refused with a toast, and selectedOneIndex stays where it
        // was.
        LogUtils2.logInfoWithTag(MLMP_POP, "adapter1 Item点击事件触发, position = " + position);
        // 二级列表动态刷新
        // 三级列表动态刷新
        if (levelOneItems.get(position).list == null || levelOneItems.get(position).list.size() < 1) {
            ToastUtils2.showToast("该筛选条目下无数据");
            return;
        }
        selectedOneIndex = position;
        // The first child decides the shape: if it has children of its own, the whole level-one
        // item is treated as three levels.
        MultipleLevelMenuPositionBean.DataBeanX.DataBean dataBeanX1 = levelOneItems.get(position).list.get(0);
        // 下级有三层数据
        if (dataBeanX1.list != null && dataBeanX1.list.size() >= 1) {
            levelTwoItems.clear();
            levelThreeItems.clear();

            levelTwoItems.addAll(levelOneItems.get(position).list);
            // The first level-two item already selected becomes the current one, and its children
            // fill the third column.
            for (int j = 0; j < levelOneItems.get(position).list.size(); j++) {
                // 判断level1中左侧item的子集list是否有select == true的，如果有，则将对应level2右侧item刷新为level2的子集list
                if (levelOneItems.get(position).list.get(j).select) {
                    levelThreeItems.addAll(levelOneItems.get(position).list.get(j).list);
                    selectedTwoIndex = j;
                    for (int k = 0; k < levelOneItems.get(position).list.get(j).list.size(); k++) {
                        // Copies the level-two selectType into each leaf's form: "1" stays "1" and
                        // any other value, null included, becomes "2".
                        if ("1".equals(levelOneItems.get(position).list.get(j).selectType)) {
                            levelOneItems.get(position).list.get(j).list.get(k).form = "1";
                        } else {
                            levelOneItems.get(position).list.get(j).list.get(k).form = "2";
                        }
                    }
                    break;
                }
            }
            // 三级列表仍为空时，默认选中第一个二级条目
            if (levelThreeItems.size() < 1) {
                // If no level-two item was selected, the level-one item and its first child are
                // marked selected and that child's leaves are shown.
                levelOneItems.get(position).select = true;
                levelTwoItems.get(0).select = true;
                levelThreeItems.addAll(dataBeanX1.list);
                selectedTwoIndex = 0;
                // 刷新level1中子集list的form
                for (int k = 0; k < dataBeanX1.list.size(); k++) {
                    if ("1".equals(dataBeanX1.selectType)) {
                        dataBeanX1.list.get(k).form = "1";
                    } else {
                        dataBeanX1.list.get(k).form = "2";
                    }
                }
            }
            // 展开二级布局列表
            levelTwoList.setVisibility(View.VISIBLE);
        } else {
            // 下级有二层数据
            levelTwoItems.clear();
            levelThreeItems.clear();
            // In the two-level shape the children go straight into the right column, and the
            // middle column is hidden.
            levelThreeItems.addAll(levelOneItems.get(position).list);
            // 折叠二级布局列表
            levelTwoList.setVisibility(View.GONE);
            // 刷新level3的form
            for (int k = 0; k < levelOneItems.get(position).list.size(); k++) {
                if ("1".equals(levelOneItems.get(position).selectType)) {
                    levelOneItems.get(position).list.get(k).form = "1";
                } else {
                    levelOneItems.get(position).list.get(k).form = "2";
                }
            }
        }
        // 根据一级下级数据更新距离布局
        if (Objects.equals(levelOneItems.get(position).dataType, MULTIPLE_LEVEL_AREA_DATA_TYPE)) {
            distanceLayout.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(distanceItems.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // 处理选中状态
        levelOneItems.get(position).select = true;
        for (int i = 0; i < levelOneItems.size(); i++) {
            if (i != position) {
                levelOneItems.get(i).select = false;
            }
        }

        // notifyDataSetChanged is used because whole lists were replaced.
        adapter.notifyDataSetChanged();
        levelTwoAdapter.notifyDataSetChanged();
        levelThreeAdapter.notifyDataSetChanged();
    }

    /**
     * 二级列表点击事件监听
     */
    @SuppressLint("NotifyDataSetChanged")
    private void bindLevelTwoClick() {
        // Each tap goes to onLevelTwoClick; the middle column is only visible, and only filled, in
        // the three-level shape.
        levelTwoAdapter.setOnItemClickListener((adapter, view, position) -> onLevelTwoClick(adapter, view, position));
    }

    /**
     * 二级列表Item点击事件
     */
    private void onLevelTwoClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the already selected item does nothing, so the right column keeps its state.
        LogUtils2.logInfoWithTag(MLMP_POP, "adapter2 Item点击事件触发, position = " + position);
        // 如果当前Item已经选中，跳过
        if (levelTwoItems.get(position).select) {
            return;
        }
        // 更新选中索引
        selectedTwoIndex = position;
        levelTwoItems.get(position).select = true;
        for (int k = 0; k < levelTwoItems.size(); k++) {
            // 遍历层级2集合，将其他未点击的level2 item置为未选中
            if (k != position) {
                levelTwoItems.get(k).select = false;
            }
        }
        // 更新三级布局刷新
        levelThreeItems.clear();
        // The tapped item's list must be non-null, because addAll of null throws.
        levelThreeItems.addAll(levelTwoItems.get(position).list);
        // 刷新三级下级form值
        for (int k = 0; k < levelTwoItems.get(position).list.size(); k++) {
            if ("1".equals(levelTwoItems.get(position).selectType)) {
                levelTwoItems.get(position).list.get(k).form = "1";
            } else {
                levelTwoItems.get(position).list.get(k).form = "2";
            }
        }
        adapter.notifyDataSetChanged();
        levelThreeAdapter.notifyDataSetChanged();
    }

    /**
     * 三级列表点击事件监听
     */
    @SuppressLint("NotifyDataSetChanged")
    private void bindLevelThreeClick() {
        // Each tap goes to onLevelThreeClick, which applies the single-select and multi-select
        // rules.
        levelThreeAdapter.setOnItemClickListener((adapter, view, position) -> onLevelThreeClick(adapter, view, position));
    }

    /**
     * level组最后层级Item点击监听事件
     */
    private void onLevelThreeClick(BaseQuickAdapter adapter, View view, int position) {
        // Any level-three tap marks the search parameters changed, even when the flags end up as
        // before.
        LogUtils2.logInfoWithTag(MLMP_POP, "adapter3 Item点击事件触发, position = " + position);
        HotelSearchParams.getInstance().setDirty(true);
        // Read before any flags change, so the area check below uses the level-one item that was
        // on screen at the tap.
        String parentFlag = levelOneItems.get(selectedOneIndex).flag;
        // Re-tapping a selected leaf clears it in both shapes and both modes, except in the
        // two-level multi-select case, where an "isAll" leaf stays selected.
        if (levelThreeItems.get(position).select) {
            if (levelTwoItems.size() < 1) {
                // 表明点击的item属于层级2，且父级为level1
                if ("1".equals(levelOneItems.get(selectedOneIndex).selectType)) {
                    // 单选，取消选中
                    levelThreeItems.get(position).select = false;
                } else if ("2".equals(levelOneItems.get(selectedOneIndex).selectType)) {
                    // 多选，不限（isAll）条目保持选中
                    levelThreeItems.get(position).select = !TextUtils.isEmpty(levelThreeItems.get(position).all) && "isAll".equals(levelThreeItems.get(position).all);
                }
            } else {
                // 表明点击的item可能属于层级3，也可能属于层级2，父级为level2
                int size = levelTwoItems.size();
                if ("1".equals(levelTwoItems.get(selectedTwoIndex).selectType)) {
                    // 单选，取消选中
                    levelThreeItems.get(position).select = false;
                } else if ("2".equals(levelTwoItems.get(selectedTwoIndex).selectType)) {
                    // 多选，取消选中
                    levelThreeItems.get(position).select = false;
                }
            }
        } else {
            // 点击之前其他Item，以下是新的Item被选中
            if (levelTwoItems.size() < 1) {
                // 表明点击的item属于层级2，且父级为level1
                if ("1".equals(levelOneItems.get(selectedOneIndex).selectType)) {
                    // 单选
                    levelThreeItems.get(position).select = true;
                    for (int k = 0; k < levelThreeItems.size(); k++) {
                        if (k != position) {
                            levelThreeItems.get(k).select = false;
                        }
                    }
                } else if ("2".equals(levelOneItems.get(selectedOneIndex).selectType)) {
                    // 多选，不限（isAll）与其他条目互斥
                    if (!TextUtils.isEmpty(levelThreeItems.get(position).all) && "isAll".equals(levelThreeItems.get(position).all)) {
                        // 点击的是不限
                        levelThreeItems.get(position).select = true;
                        for (int k = 0; k < levelThreeItems.size(); k++) {
                            if (k != position) {
                                levelThreeItems.get(k).select = false;
                            }
                        }
                    } else {
                        // 在非不限中点击
                        if (!TextUtils.isEmpty(levelThreeItems.get(0).all) && "isAll".equals(levelThreeItems.get(0).all)) {
                            // 取消不限的选中状态
                            levelThreeItems.get(0).select = false;
                        }
                        levelThreeItems.get(position).select = true;
                    }
                }
            } else {
                // 表明点击的item可能属于层级3，也可能属于层级2，父级为level2
                int size = levelTwoItems.size();
                if ("1".equals(levelTwoItems.get(selectedTwoIndex).selectType)) {
                    // 单选
                    levelThreeItems.get(position).select = true;
                    for (int k = 0; k < levelThreeItems.size(); k++) {
                        if (k != position) {
                            levelThreeItems.get(k).select = false;
                        }
                    }
                } else if ("2".equals(levelTwoItems.get(selectedTwoIndex).selectType)) {
                    // 多选，不限（isAll）与其他条目互斥
                    if (!TextUtils.isEmpty(levelThreeItems.get(position).all) && "isAll".equals(levelThreeItems.get(position).all)) {
                        // 点击的是不限
                        levelThreeItems.get(position).select = true;
                        for (int k = 0; k < levelThreeItems.size(); k++) {
                            if (k != position) {
                                levelThreeItems.get(k).select = false;
                            }
                        }
                    } else {
                        // 在非不限中点击
                        if (!TextUtils.isEmpty(levelThreeItems.get(0).all) && "isAll".equals(levelThreeItems.get(0).all)) {
                            // 取消不限的选中状态
                            levelThreeItems.get(0).select = false;
                        }
                        levelThreeItems.get(position).select = true;
                    }
                }
            }
        }
        // 修改rootItems的选中状态，清除之前选中item
        for (int i = 0; i < rootItems.size(); i++) {
            rootItems.get(i).select = false;
            for (int j = 0; j < rootItems.get(i).list.size(); j++) {
                // 没有下级时取消选中并进入下次循环
                if (rootItems.get(i).list.get(j).list == null || rootItems.get(i).list.get(j).list.size() < 1) {
                    if (i == selectedOneIndex) {
                        // 如果已经遍历到当前选择的一级区域，则跳出循环
                        break;
                    }
                    rootItems.get(i).list.get(j).select = false;
                    continue;
                }
                // 不为空，遍历孙item，取消选中
                for (int k = 0; k < rootItems.get(i).list.get(j).list.size(); k++) {
                    if (i == selectedOneIndex && j == selectedTwoIndex) {
                        // 如果已经遍历到当前选择的item，则跳出循环
                        break;
                    }
                    rootItems.get(i).list.get(j).select = false;
                    rootItems.get(i).list.get(j).list.get(k).select = false;
                }
            }
        }
        // 赋值rootItems选中状态
        if (levelTwoItems.size() > 0) {
            rootItems.get(selectedOneIndex).select = true;
            rootItems.get(selectedOneIndex).list.get(selectedTwoIndex).select = true;
        } else {
            rootItems.get(selectedOneIndex).select = true;
        }

        levelOneAdapter.notifyDataSetChanged();
        levelTwoAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        // Picking anything under a level-one item with flag "0" drops the distance choice
        // everywhere: the field, the map, the highlight and the listener.
        boolean equals = Objects.equals(parentFlag, "0");
        if (equals) {
            // 如果点击行政区县，清空选中的距离数据
            LogUtils2.logInfoWithTag(MLMP_POP, "选择行政区县，清空选中的距离数据");
            selectedDistance = null;
            selectedDistances.clear();
            distanceAdapter.setSelectedItems(selectedDistances);
            distanceAdapter.notifyItemRangeChanged(0, distanceAdapter.getItemCount());
            if (distanceSelectListener != null) {
                distanceSelectListener.onDistanceSelected(null);
            }
        }
        // The hint follows the tapped leaf: its parentName plus name when it ended selected, else
        // the default text for the sort mode.
        boolean hotelMode = HotelSearchParams.getInstance().isSortByDistance();
        MultipleLevelMenuPositionBean.DataBeanX.DataBean item3 = levelThreeItems.get(position);
        if (hotelMode) {
            if (item3.select) {
                if (TextUtils.isEmpty(item3.parentName)) {
                    distanceHintView.setText(item3.name);
                } else {
                    distanceHintView.setText(String.format("%s%s", item3.parentName, item3.name));
                }
            } else {
                distanceHintView.setText("我");
            }
        } else {
            if (item3.select) {
                if (TextUtils.isEmpty(item3.parentName)) {
                    distanceHintView.setText(item3.name);
                } else {
                    distanceHintView.setText(String.format("%s%s", item3.parentName, item3.name));
                }
            } else {
                distanceHintView.setText("市中心");
            }
        }
        // Logs the selected names at each level; nothing is changed here.
        for (MultipleLevelMenuPositionBean.DataBeanX.DataBean rootItem : rootItems) {
            if (rootItem.select) {
                LogUtils2.logInfoWithTag(MLMP_POP, "Level 1 name = " + rootItem.name);
            }
            for (MultipleLevelMenuPositionBean.DataBeanX.DataBean DataBeanX : rootItem.list) {
                if (DataBeanX.select) {
                    LogUtils2.logInfoWithTag(MLMP_POP, "Level 2 name = " + DataBeanX.name);
                }
                if ((DataBeanX.list == null) || (DataBeanX.list.size() <= 0)) {
                    continue;
                }
                for (MultipleLevelMenuPositionBean.DataBeanX.DataBean item4 : DataBeanX.list) {
                    if (item4.select) {
                        LogUtils2.logInfoWithTag(MLMP_POP, "Level 3 name = " + item4.name);
                    }
                }
            }
        }
        // Runs after the flags and the hint are updated, so the callback sees the final state.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    /**
     * 退出菜单，监听回调
     */
    @Override
    public void dismiss() {
        // The listener gets menuData with the flags as the user left them. Only afterwards does an
        // incomplete selection wipe every flag and reset both indexes. The columns are not rebuilt
        // here; restoreSelection does that.
        super.dismiss();
        if (menuSelectListener != null) {
            menuSelectListener.onSelected(menuData);
        }
        boolean completeSelected = isSelectionComplete();
        LogUtils2.logInfoWithTag(MLMP_POP, "completeSelected = " + completeSelected);
        if (!completeSelected) {
            // 未完全匹配，返回到rootItem的第一位，并将所有选中状态置为false
            selectedOneIndex = 0;
            selectedTwoIndex = 0;
            clearSelections();
        }
    }

    /**
     * Default hint: "我" when sorting by distance, "市中心" otherwise.
     */
    public void resetHintText() {
        boolean hotelMode = HotelSearchParams.getInstance().isSortByDistance();
        if (hotelMode) {
            distanceHintView.setText("我");
        } else {
            distanceHintView.setText("市中心");
        }
    }

    /**
     * 判断当前选中的层级是否完全选择
     * @return true：各层级都有选中条目
     */
    private boolean isSelectionComplete() {
        // In the three-level shape it needs the level-one item, the current level-two item and one
        // of its leaves selected. In the two-level shape it needs the level-one item and one of
        // its children. For example, a root selected with no leaf selected gives false.
        boolean isSelected = false;
        if (levelOneItems.isEmpty() || levelOneItems.get(selectedOneIndex).list == null) {
            return false;
        }
        boolean oneItemSelected = levelOneItems.get(selectedOneIndex).select;
        if (levelTwoItems.size() > 0) {
            boolean twoItemSelected = levelTwoItems.get(selectedTwoIndex).select;
            // The current level-two item's list is iterated without a null check.
            for (MultipleLevelMenuPositionBean.DataBeanX.DataBean item : levelTwoItems.get(selectedTwoIndex).list) {
                if (item.select) {
                    isSelected = true;
                    break;
                }
            }
            return oneItemSelected && twoItemSelected && isSelected;
        }
        for (MultipleLevelMenuPositionBean.DataBeanX.DataBean item : levelOneItems.get(selectedOneIndex).list) {
            if (item.select) {
                isSelected = true;
                break;
            }
        }
        return oneItemSelected && isSelected;
    }

    /**
     * 根据搜索参数中的属性选中匹配的菜单条目
     * @param bean 多级菜单数据
     * @return true：找到并选中了匹配的条目
     */
    public boolean selectMatchingItem(MultipleLevelMenuPositionBean bean) {
        // Looks for the item whose type and code equal those of the stored attribute; the first
        // match in tree order is marked selected along its path, and the method returns at once.
        HotelSearchParams params = HotelSearchParams.getInstance();
        List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> level1Item = (bean == null || bean.data == null) ? null : bean.data.list;
        if (level1Item == null || level1Item.size() < 1) {
            LogUtils2.logLongError(MLMP_POP, context.getString(R.string.private_filtrate_condition_no_data));
            return false;
        }

        for (int i = 0; i < level1Item.size(); i++) {
            // A level-one item without children is skipped; the search goes on with the next one.
            if (level1Item.get(i).list == null || level1Item.get(i).list.size() < 1) {
                // 遇到没有下级数据的一级条目，跳过
                continue;
            }
            // The root's first child decides the shape, as in onLevelOneClick.
            if (level1Item.get(i).list.get(0).list == null || level1Item.get(i).list.get(0).list.size() < 1) {
                // 只有两层数据
                for (int k = 0; k < level1Item.get(i).list.size(); k++) {
                    // Only a null name is skipped. The type is read with equals on the item's own
                    // field, so a null type would throw.
                    if (level1Item.get(i).list.get(k).name == null) {
                        // item为null，直接结束本次循环
                        continue;
                    }

                    // 基于每次筛选数据都根据type和code判断唯一性
                    if (level1Item.get(i).list.get(k).type.equals(params.getAttribute().type)
                        && level1Item.get(i).list.get(k).code.equals(params.getAttribute().code)) {
                        level1Item.get(i).select = true;
                        level1Item.get(i).list.get(k).select = true;
                        return true;
                    }
                }
                continue;
            }
            // 存在三层级数据
            for (int j = 0; j < level1Item.get(i).list.size(); j++) {
                // Three-level roots are searched through every level-two item's list; each of
                // these lists must be non-null.
                for (int k = 0; k < level1Item.get(i).list.get(j).list.size(); k++) {
                    if (level1Item.get(i).list.get(j).list.get(k).type.equals(params.getAttribute().type)
                        && level1Item.get(i).list.get(j).list.get(k).code.equals(params.getAttribute().code)) {
                        level1Item.get(i).select = true;
                        level1Item.get(i).list.get(j).select = true;
                        level1Item.get(i).list.get(j).list.get(k).select = true;
                        return true;
                    }
                }
            }
        }
        // No match leaves every flag as it was.
        return false;
    }

    /**
     * 恢复用户上次的选择状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public void restoreSelection() {
        // The first selected level-one item wins. Until one is found, selectedOneIndex stays 0.
        int selectOne = 0;
        for (int i = 0; i < levelOneItems.size(); i++) {
            if (levelOneItems.get(i).select) {
                selectOne = i;
                selectedOneIndex = i;
                break;
            }
            // 索引置为默认值
            selectedOneIndex = 0;
        }
        // An empty first column skips everything, leaving the indexes and the other columns as
        // they were.
        if (levelOneItems.size() > 0) {
            // A level-one item without children can't be picked (its click is refused), so the
            // first one with children stands in for it. When none has any, nothing is selected and
            // the other columns are cleared.
            if (levelOneItems.get(selectOne).list == null || levelOneItems.get(selectOne).list.isEmpty()) {
                for (int i = 0; i < levelOneItems.size(); i++) {
                    if (levelOneItems.get(i).list != null && !levelOneItems.get(i).list.isEmpty()) {
                        selectOne = i;
                        selectedOneIndex = i;
                        break;
                    }
                }
            }
            if (levelOneItems.get(selectOne).list == null || levelOneItems.get(selectOne).list.isEmpty()) {
                levelTwoItems.clear();
                levelThreeItems.clear();
                levelTwoList.setVisibility(View.GONE);
                levelOneAdapter.notifyDataSetChanged();
                levelTwoAdapter.notifyDataSetChanged();
                levelThreeAdapter.notifyDataSetChanged();
                return;
            }
            // Forces that item to be selected even if nothing was. get(0) decides between two and
            // three levels.
            levelOneItems.get(selectOne).select = true;
            // The first child decides the shape here too.
            if (levelOneItems.get(selectOne).list.get(0).list != null
                && levelOneItems.get(selectOne).list.get(0).list.size() >= 1) {
                // 说明有第三层级
                levelTwoItems.clear();
                levelThreeItems.clear();

                levelTwoItems.addAll(levelOneItems.get(selectOne).list);

                // The first selected level-two item wins, as in onLevelOneClick. Unlike there, the
                // fallback to index 0 does not mark that item selected.
                int selectTwo = 0;
                for (int i = 0; i < levelTwoItems.size(); i++) {
                    if (levelTwoItems.get(i).select) {
                        selectTwo = i;
                        selectedTwoIndex = i;
                        break;
                    }
                    // 没有选中的二级条目时，索引为0
                    selectedTwoIndex = 0;
                }
                // 刷新level2及level3数据
                levelThreeItems.addAll(levelOneItems.get(selectOne).list.get(selectTwo).list);
                levelOneAdapter.notifyDataSetChanged();
                levelTwoAdapter.notifyDataSetChanged();
                levelThreeAdapter.notifyDataSetChanged();
                levelTwoList.setVisibility(View.VISIBLE);
                // The third column's leaves take their form from the chosen level-two selectType:
                // "1" stays "1", anything else becomes "2".
                for (int i = 0; i < levelOneItems.get(selectOne).list.get(selectTwo).list.size(); i++) {
                    if ("1".equals(levelOneItems.get(selectOne).list.get(selectTwo).selectType)) {
                        levelOneItems.get(selectOne).list.get(selectTwo).list.get(i).form = "1";
                    } else {
                        levelOneItems.get(selectOne).list.get(selectTwo).list.get(i).form = "2";
                    }
                }
            } else {
                // 只有两层级
                levelTwoItems.clear();
                levelThreeItems.clear();
                // In the two-level shape the children fill the right column and take their form
                // from the level-one selectType.
                levelThreeItems.addAll(levelOneItems.get(selectOne).list);
                levelOneAdapter.notifyDataSetChanged();
                levelThreeAdapter.notifyDataSetChanged();
                levelTwoList.setVisibility(View.GONE);
                for (int i = 0; i < levelOneItems.get(selectOne).list.size(); i++) {
                    if ("1".equals(levelOneItems.get(selectOne).selectType)) {
                        levelOneItems.get(selectOne).list.get(i).form = "1";
                    } else {
                        levelOneItems.get(selectOne).list.get(i).form = "2";
                    }
                }
            }
        }
    }

    /**
     * Called from onResetClick after the distance choice has been cleared and before the columns
     * are reset.
     */
    public void setResetListener(OnResetListener listener) {
        this.resetListener = listener;
    }

    // 显示菜单
    // Android 7.0（API 24）上使用showAtLocation按锚点位置显示
    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        // On API 24 the window is placed by hand: x is the offset, and y is the anchor's top in
        // the window plus its height plus yOffset. For example, an anchor at 300 with height 120
        // and yOffset 10 gives 430. Gravity 0 places from the top-left.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, 0, xOffset, location[1] + anchor.getHeight() + yOffset);
        } else {
            super.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    /**
     * Unlike the overload with offsets, this one also syncs the distance highlight from
     * HotelSearchParams each time the popup is shown.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, 0, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }

        // 更新距离布局数据
        HotelDistanceItemBean distanceItem = HotelSearchParams.getInstance().getDistanceItem();

        // No stored distance clears the map. A stored one is added by name, and entries already in
        // the map are kept.
        if (distanceItem == null) {
            // 表示没有选择距离
            selectedDistances.clear();
        } else {
            String itemName = distanceItem.getName();
            if (!selectedDistances.containsKey(itemName)) {
                selectedDistances.put(itemName, distanceItem);
            }
        }
        distanceAdapter.setSelectedItems(selectedDistances);
        distanceAdapter.notifyItemRangeChanged(0, distanceAdapter.getItemCount());

        // Visibility is checked again against the current root flags and distance items.
        if (shouldHideDistanceLayout()) {
            distanceLayout.setVisibility(View.GONE);
        } else {
            distanceLayout.setVisibility(View.VISIBLE);
        }
    }

    // 设置菜单选择的回调监听
    public void setMenuSelectListener(OnMenuSelectListener listener) {
        // Replaces any earlier listener; dismiss calls only the latest one.
        this.menuSelectListener = listener;
    }

    public void setDistanceSelectListener(OnDistanceSelectListener distanceSelectListener) {
        // Only one listener is kept; it is told about picks and about clears.
        this.distanceSelectListener = distanceSelectListener;
    }

    /**
     * The last distance picked in this popup. A second tap on it, a reset, a level-one item with
     * flag "0", or clearSelectedDistance sets it back to null.
     */
    private HotelDistanceItemBean selectedDistance;

    // 确认菜单，监听回调
    @SensorsDataInstrumented
    private void onOkClicked(View v) {
        // OK and cancel both only dismiss; the reporting happens in dismiss.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 将rootItems重新赋值
     */
    public void refreshRootItems() {
        // Points rootItems at menuData's current list again and refills levelOneItems with the
        // same references. The adapters are not notified here, so the columns don't change until
        // something like restoreSelection notifies them.
        if (menuData == null || menuData.data == null || menuData.data.list == null || menuData.data.list.isEmpty()) {
            rootItems = new ArrayList<>();
        } else {
            rootItems = menuData.data.list;
        }
        levelOneItems.clear();
        levelOneItems.addAll(rootItems);
    }

    /**
     * 设置距离Item数据
     *
     * @param mDistanceItems 距离条目列表
     */
    public void setDistanceItems(List<HotelDistanceItemBean> mDistanceItems) {
        // Replaces the contents of the list that shouldHideDistanceLayout and onLevelOneClick
        // check for emptiness.
        distanceItems.clear();
        distanceItems.addAll(mDistanceItems);
    }

    /**
     * 清空先前选择的距离Item
     */
    public void clearSelectedDistance() {
        // Only the field is cleared; the map, the highlight and the distance listener are left as
        // they are.
        this.selectedDistance = null;
    }

    public void setItemClickListener(ComponentCallback selectCallback) {
        // Replaces any earlier callback; only the latest one is told about level-three clicks.
        this.itemClickListener = selectCallback;
    }
}
