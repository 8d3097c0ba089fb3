/*
 * Shows a three-column filter menu in a PopupWindow, built from a nested
 * MultipleLevelMenuPositionBean whose item objects the columns edit in place through their select
 * and form fields. Construction inflates the layout, creates the three RecyclerViews' adapters and
 * runs refreshSelection, so the first selected top item is open before the popup is shown, or the
 * first one with children when that item has none. Clicking a top item fills the middle and right
 * columns. When the first child of that item has no children, the middle column is hidden and the
 * children go straight to the right column. Right-column clicks follow the parent's selectType:
 * "1" keeps one item selected, and "2" allows several, with an "isAll" entry that excludes the
 * others. OK dismisses the popup, which hands the edited bean to the DismissListener, and then
 * reports the selected-item count to the IndexCallback.
 */
package hotel.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.hotel.R;
import com.evtevia.tmc.hotel.activity.PrivateHotelListActivity;
import com.evtevia.tmc.hotel.adapter.multilevel.MultipleLevelMenuPosition1Adapter;
import com.evtevia.tmc.hotel.adapter.multilevel.MultipleLevelMenuPosition2Adapter;
import com.evtevia.tmc.hotel.adapter.multilevel.MultipleLevelMenuPosition3Adapter;
import com.evtevia.tmc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;

import app.callback4.IndexCallback;
import app.util.LogUtils2;
import hotel.HotelSearchParams;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

//显示多级菜单
public class MultiLevelMenuPopup extends PopupWindow {

    /**
     * Inflated root; every view lookup and every button listener goes through it.
     */
    private final View contentView;
    /**
     * Used for layout managers and strings. onResetClick casts it to PrivateHotelListActivity, so
     * a reset that restores a match needs the popup to have been created with that activity.
     */
    private final Context context;
    // 多级数据源
    private final MultipleLevelMenuPositionBean menuBean;
    /**
     * Left column rows: the same item objects as menuBean.data.list, so select flags written here
     * change the bean that is later passed to the DismissListener.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBeanX.DataBean> level1Items = new ArrayList<>();
    /**
     * Middle column rows: the children of the open top item in three-column mode, and empty in
     * two-column mode. deselectItem and selectItem use this emptiness to tell the two modes apart.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBeanX.DataBean> level2Items = new ArrayList<>();
    /**
     * Right column rows: the grandchildren of the open top item, or its children when the middle
     * column is hidden. The three lists are final and given to the adapters once; the middle and
     * right lists are only cleared and refilled, each time followed by notifyDataSetChanged.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBeanX.DataBean> level3Items = new ArrayList<>();
    // 选择指示器
    private int selectedLevel1Index = 0;
    /**
     * Index in level2Items whose selectType rules right-column clicks in three-column mode.
     * selectedLevel1Index plays that role in two-column mode.
     */
    private int selectedLevel2Index = 0;
    // 三栏列表
    private RecyclerView level1View, level2View, level3View;
    // 三栏适配器
    private MultipleLevelMenuPosition1Adapter level1Adapter;
    private MultipleLevelMenuPosition2Adapter level2Adapter;
    private MultipleLevelMenuPosition3Adapter level3Adapter;
    /**
     * Either the bean's own top list or a fresh empty list, so it is never null after
     * construction; onResetClick walks it to clear flags.
     */
    private List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> topItems;
    // 消失监听
    private DismissListener dismissListener;
    /**
     * Receives the result of countSelectedItems when OK is pressed.
     */
    private IndexCallback countListener;

    /**
     * Callback for every dismiss path, given the same bean instance that the popup edited.
     */
    public interface DismissListener {
        void onDismiss(MultipleLevelMenuPositionBean menuBean);
    }

    /**
     * findViews also builds the adapters and applies the initial selection, so the columns are
     * filled before initWindow runs or any click listener is set.
     */
    public MultiLevelMenuPopup(Context context, MultipleLevelMenuPositionBean menuBean) {
        this.context = context;
        this.menuBean = menuBean;
        //添加布局文件
        contentView = View.inflate(context, R.layout.hotel_private_pop_multi_level_menu_layout, null);
        //设置布局内容
        setContentView(contentView);

        findViews();
        initWindow();
        //添加按钮点击处理
        initClickListeners();
        onSetupComplete();
    }

    /**
     * 计算选中的条目数
     *
     * @return 选中的条目数
     */
    private int countSelectedItems() {
        // Walks every top item, not just the open one. A selected middle item with children adds
        // one for each selected child, and a selected middle item without children adds one for
        // itself. Example: child A selected with two of its three children selected, plus child B
        // selected with no children, gives 3. In two-column mode the right-column flags sit on the
        // top item's children, so each selected one counts once. Null or empty data gives 0.
        int count = 0;
        if (menuBean != null && menuBean.data != null && menuBean.data.list != null && !menuBean.data.list.isEmpty()) {
            for (MultipleLevelMenuPositionBean.DataBeanX.DataBean level1ItemBean : menuBean.data.list) {
                if (level1ItemBean.list == null) {
                    continue;
                }
                for (MultipleLevelMenuPositionBean.DataBeanX.DataBean level2ItemBean : level1ItemBean.list) {
                    // Unselected middle items are skipped, even when children under them are still
                    // flagged.
                    if (level2ItemBean.select) {
                        if (level2ItemBean.list != null && !level2ItemBean.list.isEmpty()) {
                            for (MultipleLevelMenuPositionBean.DataBeanX.DataBean level3ItemBean : level2ItemBean.list) {
                                if (level3ItemBean.select) {
                                    // Logs the full path of each counted item.
                                    LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level1ItemBean name = " + level1ItemBean.name);
                                    LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level2ItemBean name = " + level2ItemBean.name);
                                    LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level3ItemBean name = " + level3ItemBean.name);
                                    count++;
                                }
                            }
                        } else {
                            LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level1ItemBean name = " + level1ItemBean.name);
                            LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level2ItemBean name = " + level2ItemBean.name);
                            count++;
                        }
                    }
                }
            }
        }
        return count;
    }

    //设置包含视图
    private void initWindow() {
        // Full width under the anchor, with a height fitted to the columns.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.anim.push_bottom_in);
        // Focusable lets the popup receive focus and key events while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 按钮点击处理
     */
    private void initClickListeners() {
        // Back and OK both end in dismiss(), so the DismissListener fires for either one; only OK
        // reports the count. The reset button leaves the popup open.
        contentView.findViewById(R.id.back)
                .setOnClickListener(this::onCloseClick);
        contentView.findViewById(R.id.tv_multi_level_pop_no)
                .setOnClickListener(this::onResetClick);
        contentView.findViewById(R.id.tv_multi_level_pop_ok)
                .setOnClickListener(this::onConfirmClick);
    }

    /**
     * 构造适配器
     */
    private void initRecyclerAdapters() {
        // 一级栏目列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        // Needs the RecyclerViews that findViews has just set. The method ends with
        // refreshSelection, which notifies the adapters created here, so that call has to stay
        // after them.
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        level1View.setLayoutManager(layoutManager1);

        // 二级栏目列表
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        level2View.setLayoutManager(layoutManager2);

        // 三级栏目列表
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
        layoutManager3.setOrientation(RecyclerView.VERTICAL);
        level3View.setLayoutManager(layoutManager3);

        // 获取初始数据
        if (menuBean != null && menuBean.data != null && menuBean.data.list != null && menuBean.data.list.size() != 0) {
            // Shares the bean's list object, so topItems and the bean always agree.
            topItems = menuBean.data.list;
        } else {
            topItems = new ArrayList<>();
        }
        // level1Items is filled only here and no other method changes its members, so left-column
        // click positions stay valid for the popup's whole life.
        level1Items.addAll(topItems);

        // 一级栏目适配器
        level1Adapter = new MultipleLevelMenuPosition1Adapter(R.layout.hotel_private_item_multi_level_1_layout, level1Items);
        // 二级栏目适配器
        level2Adapter = new MultipleLevelMenuPosition2Adapter(R.layout.hotel_private_item_multi_level_2_layout, level2Items);
        // 三级栏目适配器
        level3Adapter = new MultipleLevelMenuPosition3Adapter(R.layout.hotel_private_item_multi_level_3_layout, level3Items);

        //设置点击监听
        bindLevel1Click();
        bindLevel2Click();
        bindLevel3Click();

        // 一级栏目列表
        level1View.setAdapter(level1Adapter);
        // 二级栏目列表
        level2View.setAdapter(level2Adapter);
        // 三级栏目列表
        level3View.setAdapter(level3Adapter);

        //刷新选中
        refreshSelection();
    }

    /**
     * 找到layout中的组件并保存其引用，以便后面使用
     */
    private void findViews() {
        // Besides finding the columns, this builds the adapters and the initial selection, so
        // anything that needs the adapters must run after it.
        level1View = contentView.findViewById(R.id.rv_multi_level1);
        level2View = contentView.findViewById(R.id.rv_multi_level2);
        level3View = contentView.findViewById(R.id.rv_multi_level3);
        //构建适配器并显示数据
        initRecyclerAdapters();
    }

    /**
     * 一级栏目点击
     *
     * @param adapter  适配器
     * @param view     视图
     * @param position 点击索引
     */
    private void onLevel1Click(BaseQuickAdapter adapter, View view, int position) {
        //有二级
        if (level1Items.get(position).list != null && level1Items.get(position).list.size() >= 1) {
            // A top item with children becomes the open one. Whether its first child has children
            // decides the mode for the whole item, the same rule that refreshSelection uses. A top
            // item without children only shows a toast and leaves every column as it was.
            selectedLevel1Index = position;
            if (level1Items.get(position).list.get(0).list != null && level1Items.get(position).list.get(0).list.size() >= 1) {
                level2Items.clear();
                level3Items.clear();

                // The middle column shows the children; the first selected child is opened in the
                // right column and recorded in selectedLevel2Index.
                level2Items.addAll(level1Items.get(position).list);
                //循环找出选中的二级
                for (int m = 0; m < level1Items.get(position).list.size(); m++) {
                    if (level1Items.get(position).list.get(m).select) {
                        level3Items.addAll(level1Items.get(position).list.get(m).list);
                        selectedLevel2Index = m;
                        for (int i = 0; i < level1Items.get(position).list.get(m).list.size(); i++) {
                            // Each shown grandchild gets form "1" when the middle item's
                            // selectType is "1", and "2" for any other value, null included.
                            if ("1".equals(level1Items.get(position).list.get(m).selectType)) {
                                level1Items.get(position).list.get(m).list.get(i).form = "1";
                            } else {
                                level1Items.get(position).list.get(m).list.get(i).form = "2";
                            }
                        }
                        // Only the first selected middle item is opened.
                        break;
                    }
                }
                //没选中的二级就选中第一个并更新数据源
                if (level3Items.size() < 1) {
                    // Reached when no middle item gave the right column any rows: the first child
                    // is selected and opened, and selectedLevel2Index goes back to 0.
                    level1Items.get(position).select = true;
                    level2Items.get(0).select = true;

                    level3Items.addAll(level1Items.get(position).list.get(0).list);
                    selectedLevel2Index = 0;
                    for (int i = 0; i < level1Items.get(position).list.get(0).list.size(); i++) {
                        if ("1".equals(level1Items.get(position).list.get(0).selectType)) {
                            level1Items.get(position).list.get(0).list.get(i).form = "1";
                        } else {
                            level1Items.get(position).list.get(0).list.get(i).form = "2";
                        }
                    }
                }
                // The middle column may still be hidden by an earlier two-column top item.
                level2View.setVisibility(View.VISIBLE);
            } else {
                level2Items.clear();
                level3Items.clear();
                // Two-column mode: the top item's children go straight to the right column, and
                // their form follows the top item's own selectType.
                level3Items.addAll(level1Items.get(position).list);
                level2View.setVisibility(View.GONE);

                for (int i = 0; i < level1Items.get(position).list.size(); i++) {
                    if ("1".equals(level1Items.get(position).selectType)) {
                        level1Items.get(position).list.get(i).form = "1";
                    } else {
                        level1Items.get(position).list.get(i).form = "2";
                    }
                }
            }
            // Left-column selection is exclusive. Clearing the other top items leaves their
            // children's flags set, so picks made under them still count in countSelectedItems.
            level1Items.get(position).select = true;
            for (int i = 0; i < level1Items.size(); i++) {
                if (i != position) {
                    level1Items.get(i).select = false;
                }
            }
            // Here adapter is level1Adapter; all three columns are redrawn because all three lists
            // may have changed.
            adapter.notifyDataSetChanged();
            level2Adapter.notifyDataSetChanged();
            level3Adapter.notifyDataSetChanged();
        } else {
            // Shows a toast saying this entry has no data.
            ToastUtils2.show("该筛选条目下无数据");
        }
    }

    /**
     * 二级栏目点击
     *
     * @param adapter  适配器
     * @param view     视图
     * @param position 点击索引
     */
    private void onLevel2Click(BaseQuickAdapter adapter, View view, int position) {
        //已选中则保持原状态
        if (level2Items.get(position).select) {
            return;
        }
        // A click on the already selected middle item returned above, leaving the right column and
        // its flags as they are. Otherwise the selection is exclusive and the clicked item's
        // children replace the right column. Flags on the previous item's children stay set, but
        // countSelectedItems ignores them because their parent is no longer selected.
        selectedLevel2Index = position;
        level2Items.get(position).select = true;
        for (int i = 0; i < level2Items.size(); i++) {
            if (i != position) {
                level2Items.get(i).select = false;
            }
        }

        level3Items.clear();
        level3Items.addAll(level2Items.get(position).list);
        //每次list等数据改变,需要更新form的值
        for (int i = 0; i < level2Items.get(position).list.size(); i++) {
            // Same form rule as in onLevel1Click: "1" for selectType "1", and "2" otherwise.
            if ("1".equals(level2Items.get(position).selectType)) {
                level2Items.get(position).list.get(i).form = "1";
            } else {
                level2Items.get(position).list.get(i).form = "2";
            }
        }
        // Only the middle and right columns change; left-column flags are untouched.
        adapter.notifyDataSetChanged();
        level3Adapter.notifyDataSetChanged();
    }

    /**
     * 三级栏目点击
     *
     * @param adapter  适配器
     * @param view     视图
     * @param position 点击索引
     */
    private void onLevel3Click(BaseQuickAdapter adapter, View view, int position) {
        // 设置脏标记
        HotelSearchParams.getInstance().setDirty(true);
        // Every right-column click marks the search parameters dirty, then toggles the item: a
        // selected item goes through deselectItem and any other item through selectItem. Both
        // helpers read the selectType of the column's parent.
        if (level3Items.get(position).select) {
            deselectItem(adapter, position);
        } else {
            selectItem(adapter, position);
        }
        // Also redraws in the branches where the helpers do not notify, such as single-choice
        // deselect in three-column mode and selectType values other than "1" or "2".
        adapter.notifyDataSetChanged();
    }

    /**
     * 重置点击
     *
     * @param v 视图
     */
    @SensorsDataInstrumented
    private void onResetClick(View v) {
        //关键字为空时
        if (TextUtils.isEmpty(HotelSearchParams.getInstance().getKeyword())) {
            //循环menuBean寻找当初选择的属性值
            if (restoreSelection(menuBean)) {
                // With no search keyword, the stored attribute is looked up in the bean. When it
                // is found, the attribute is replaced by an empty DataBean and the host activity's
                // search bar goes back to its hint, with the clear view hidden. When a keyword is
                // set, this part is skipped and the attribute stays.
                HotelSearchParams.getInstance().setAttribute(new MultipleLevelMenuPositionBean
                        .DataBeanX.DataBean());
                // Requires context to be a PrivateHotelListActivity; any other Context fails this
                // cast.
                PrivateHotelListActivity mPrivateHotelListActivity
                        = (PrivateHotelListActivity) context;
                mPrivateHotelListActivity.searchDeleteView.setVisibility(View.GONE);
                mPrivateHotelListActivity.searchHintView
                        .setText(R.string.private_hotel_search_hotel_hint_sou);
            }
        }

        // Runs after restoreSelection, so every flag restoreSelection just set is cleared again,
        // and its only effect here is its return value. Every level-1, level-2 and level-3 flag
        // ends false, and refreshSelection then selects the first level-1 item with children again.
        for (int i = 0; i < topItems.size(); i++) {
            topItems.get(i).select = false;
            if (topItems.get(i).list == null) {
                continue;
            }
            for (int ii = 0; ii < topItems.get(i).list.size(); ii++) {
                if (topItems.get(i).list.get(ii).list == null || topItems.get(i).list.get(ii).list.isEmpty()) {
                    topItems.get(i).list.get(ii).select = false;
                    continue;
                }
                for (int iii = 0; iii < topItems.get(i).list.get(ii).list.size(); iii++) {
                    topItems.get(i).list.get(ii).select = false;
                    topItems.get(i).list.get(ii).list.get(iii).select = false;
                }
            }
        }
        refreshSelection();

        //设置脏标记
        HotelSearchParams.getInstance().setDirty(true);
        // Reports the click to the Sensors analytics SDK, as each click handler in this class does
        // at its end.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * OK点击事件
     *
     * @param v 视图
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // dismiss() runs first, so the DismissListener receives the bean before the count callback
        // fires.
        dismiss();
        int count = countSelectedItems();
        LogUtils2.logInfoWithTag("MultiLevelMenuPop", "count = " + count);
        if (countListener != null) {
            // Without a listener the count is only logged.
            countListener.onIndexChanged(count);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 取消选择
     */

    private void deselectItem(BaseQuickAdapter adapter, int position) {
        // An empty level2Items means two-column mode, where the open top item's selectType
        // applies; otherwise the open middle item's selectType applies. With "1" the item is
        // cleared. With "2" in three-column mode, a selected "isAll" entry stays selected, so only
        // picking another entry clears it. Any other selectType leaves the flag unchanged.
        if (level2Items.size() < 1) {
            // 总行数为一（即二级） 且为单选
            if ("1".equals(level1Items.get(selectedLevel1Index).selectType)) {
                level3Items.get(position).select = false;
                adapter.notifyDataSetChanged();
            } else if ("2".equals(level1Items.get(selectedLevel1Index).selectType)) {
                // 总行数为一（即二级） 且为多选
                //判断all是否为Is All
                if (!TextUtils.isEmpty(level3Items.get(position).all)
                        && "isAll".equals(level3Items.get(position).all)) {
                    level3Items.get(position).select = false;
                    adapter.notifyDataSetChanged();
                } else {
                    level3Items.get(position).select = false;
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (level2Items.size() > 0) {
            // 总行数为多行（即三级）且二级是单选
            if ("1".equals(level2Items.get(selectedLevel2Index).selectType)) {
                // No notify here; the call in onLevel3Click redraws the column.
                level3Items.get(position).select = false;
            } else if ("2".equals(level2Items.get(selectedLevel2Index).selectType)) {
                // 总行数为多行（即三级）且二级是多选
                //判断all是否为Is All
                if (!TextUtils.isEmpty(level3Items.get(position).all)
                        && "isAll".equals(level3Items.get(position).all)) {
                    // Setting true again keeps the "isAll" entry selected.
                    level3Items.get(position).select = true;
                    adapter.notifyDataSetChanged();
                } else {
                    level3Items.get(position).select = false;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * 选择项目
     */
    private void selectItem(BaseQuickAdapter adapter, int position) {
        // Uses the same mode test as deselectItem. selectType "1" makes the clicked item the only
        // one selected. "2" is multi-choice with an "isAll" entry. Example with rows isAll
        // (selected), A and B: clicking B clears isAll and leaves B, clicking A then leaves A and
        // B selected, and clicking isAll again leaves only isAll.
        if (level2Items.size() < 1) {
            // 总行数为一（即二级） 且为单选
            if ("1".equals(level1Items.get(selectedLevel1Index).selectType)) {
                level3Items.get(position).select = true;
                for (int i = 0; i < level3Items.size(); i++) {
                    if (i != position) {
                        level3Items.get(i).select = false;
                    }
                }
                adapter.notifyDataSetChanged();
            } else if ("2".equals(level1Items.get(selectedLevel1Index).selectType)) {
                // 总行数为一（即二级） 且为多选
                //判断all是否为Is All
                if (!TextUtils.isEmpty(level3Items.get(position).all)
                        && "isAll".equals(level3Items.get(position).all)) {
                    level3Items.get(position).select = true;
                    for (int i = 0; i < level3Items.size(); i++) {
                        if (i != position) {
                            level3Items.get(i).select = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Only index 0 is checked for the "isAll" entry.
                    if (!TextUtils.isEmpty(level3Items.get(0).all)
                            && "isAll".equals(level3Items.get(0).all)) {
                        level3Items.get(0).select = false;
                    }
                    level3Items.get(position).select = true;
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (level2Items.size() > 0) {
            // 总行数为多行（即三级）且二级是单选
            if ("1".equals(level2Items.get(selectedLevel2Index).selectType)) {
                level3Items.get(position).select = true;
                for (int i = 0; i < level3Items.size(); i++) {
                    if (i != position) {
                        level3Items.get(i).select = false;
                    }
                }
                adapter.notifyDataSetChanged();
            } else if ("2".equals(level2Items.get(selectedLevel2Index).selectType)) {
                // 总行数为多行（即三级）且二级是多选
                //判断all是否为Is All
                if (!TextUtils.isEmpty(level3Items.get(position).all)
                        && "isAll".equals(level3Items.get(position).all)) {
                    level3Items.get(position).select = true;
                    for (int i = 0; i < level3Items.size(); i++) {
                        if (i != position) {
                            level3Items.get(i).select = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Same rule as in two-column mode: only index 0 is checked for the "isAll"
                    // entry.
                    if (!TextUtils.isEmpty(level3Items.get(0).all)
                            && "isAll".equals(level3Items.get(0).all)) {
                        level3Items.get(0).select = false;
                    }
                    level3Items.get(position).select = true;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 关闭点击
     *
     * @param v 视图
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Closes without counting. The DismissListener still gets the bean with any changes made
        // in the columns, and countListener is not called.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Every call to dismiss(), from the close and OK buttons or from outside callers, also passes
     * the edited bean to the DismissListener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(menuBean);
        }
    }

    /**
     * 构造完成时调用的方法。
     */
    private void onSetupComplete() {
    }

    /**
     * 设置PopupWindow消失的监听处理
     *
     * @param dismissListener 监听处理
     */
    public void setDismissListener(DismissListener dismissListener) {
        // Replaces any earlier listener; null turns the callback off.
        this.dismissListener = dismissListener;
    }

    /**
     * 根据上次选中的属性恢复选中状态
     *
     * @return 是否找到上次选中的属性
     */
    public boolean restoreSelection(MultipleLevelMenuPositionBean menuBean) {
        // Searches the bean passed in, which need not be the field, for the first leaf whose type
        // and code equal the stored attribute, and flags the whole path to it. Leaves are
        // grandchildren when a top item's first child has children, and otherwise children with a
        // non-null name. Other flags are not cleared. Needs menuBean.data.list and the attribute
        // to be non-null, and a non-null type on each leaf it compares.
        HotelSearchParams params = HotelSearchParams.getInstance();
        // 一级列表
        List<MultipleLevelMenuPositionBean.DataBeanX.DataBean> list = menuBean.data.list;
        // An empty top list logs the no-data string and reports no match.
        if (list.size() < 1) {
            LogUtils2.logLongError("MultiLevelMenuPop",
                    context.getString(R.string.private_filtrate_condition_no_data));
            return false;
        }

        for (int i = 0; i < list.size(); i++) {
            //判断有没有第二级
            if (list.get(i).list == null || list.get(i).list.size() < 1) {
                // Top items without children hold no leaves.
                continue;
            }

            //判断有没有第三级
            if (list.get(i).list.get(0).list != null
                    && list.get(i).list.get(0).list.size() >= 1) {
                // 总行数为多行（即三级）的层级
                for (int i1 = 0; i1 < list.get(i).list.size(); i1++) {
                    for (int i2 = 0; i2 < list.get(i).list.get(i1).list.size(); i2++) {
                        String Type = list.get(i).list.get(i1).list.get(i2).type;
                        String Code = list.get(i).list.get(i1).list.get(i2).code;
                        if (Type.equals(params.getAttribute().type)
                                && Code.equals(params.getAttribute().code)) {
                            list.get(i).select = true;
                            list.get(i).list.get(i1).select = true;
                            list.get(i).list.get(i1).list.get(i2).select = true;
                            return true;
                        }
                    }
                }
            } else {
                // 总行数为一（即二级）的层级
                for (int i1 = 0; i1 < list.get(i).list.size(); i1++) {
                    if (list.get(i).list.get(i1).name != null) {
                        String Type = list.get(i).list.get(i1).type;
                        String Code = list.get(i).list.get(i1).code;
                        if (Type.equals(params.getAttribute().type)
                                && Code.equals(params.getAttribute().code)) {
                            list.get(i).select = true;
                            list.get(i).list.get(i1).select = true;
                            return true;
                        }
                    }
                }
            }
        }
        // No match: every flag stays as it was.
        return false;
    }

    /**
     * 刷新选择
     */
    public void refreshSelection() {
        //无数据时不刷新
        if (level1Items.isEmpty()) {
            // Opens one top item and fills the other columns from the current flags; with no top
            // items nothing happens.
            return;
        }
        //寻找一级选择的下标
        int selPos1 = 0;
        // Takes the first selected top item, or index 0 when none is selected; selectedLevel1Index
        // follows that choice.
        for (int i = 0; i < level1Items.size(); i++) {
            if (level1Items.get(i).select) {
                selPos1 = i;
                selectedLevel1Index = selPos1;
                break;
            } else {
                selectedLevel1Index = 0;
            }
        }
        // If the chosen item has no children, the first top item with children is taken instead.
        // If no top item has children, the method returns and leaves the columns as they were.
        if (level1Items.get(selPos1).list == null || level1Items.get(selPos1).list.isEmpty()) {
            for (int i = 0; i < level1Items.size(); i++) {
                if (level1Items.get(i).list != null && !level1Items.get(i).list.isEmpty()) {
                    selPos1 = i;
                    break;
                }
            }
            if (level1Items.get(selPos1).list == null || level1Items.get(selPos1).list.isEmpty()) {
                return;
            }
            selectedLevel1Index = selPos1;
        }
        // Unlike onLevel1Click, other top items keep their flags; only this one is forced on.
        level1Items.get(selPos1).select = true;

        // A level-1 item without children is passed over (its click is refused too), so the chosen
        // one has at least one child. Whether that first child has children decides between three
        // columns and two.
        if (level1Items.get(selPos1).list.get(0).list != null
                && level1Items.get(selPos1).list.get(0).list.size() >= 1) {
            level2Items.clear();
            level3Items.clear();

            level2Items.addAll(level1Items.get(selPos1).list);

            //寻找二级选择的下标
            int selPos2 = 0;
            // Opens the first selected middle item, or index 0 when none is; flags on the other
            // middle items are not cleared.
            for (int i = 0; i < level2Items.size(); i++) {
                if (level2Items.get(i).select) {
                    selPos2 = i;
                    selectedLevel2Index = selPos2;
                    break;
                } else {
                    selectedLevel2Index = 0;
                }
            }
            level2Items.get(selPos2).select = true;
            level3Items.addAll(level1Items.get(selPos1).list.get(selPos2).list);

            // The adapters are notified before the form values below are written. RecyclerView
            // rebinds on its next layout pass, so the forms are in place when the rows are drawn.
            level1Adapter.notifyDataSetChanged();
            level2Adapter.notifyDataSetChanged();
            level3Adapter.notifyDataSetChanged();

            level2View.setVisibility(View.VISIBLE);

            // Same form rule: "1" when the middle item's selectType is "1", and "2" otherwise.
            for (int i = 0; i < level1Items.get(selPos1).list.get(selPos2).list.size(); i++) {
                if ("1".equals(level1Items.get(selPos1).list.get(selPos2).selectType)) {
                    level1Items.get(selPos1).list.get(selPos2).list.get(i).form = "1";
                } else {
                    level1Items.get(selPos1).list.get(selPos2).list.get(i).form = "2";
                }
            }
        } else {
            level2Items.clear();
            level3Items.clear();
            // Two-column mode works as in onLevel1Click: the children go to the right column, the
            // middle column is hidden, and the forms come from the top item's selectType.
            level3Items.addAll(level1Items.get(selPos1).list);

            level1Adapter.notifyDataSetChanged();
            level3Adapter.notifyDataSetChanged();
            level2View.setVisibility(View.GONE);

            for (int i = 0; i < level1Items.get(selPos1).list.size(); i++) {
                if ("1".equals(level1Items.get(selPos1).selectType)) {
                    level1Items.get(selPos1).list.get(i).form = "1";
                } else {
                    level1Items.get(selPos1).list.get(i).form = "2";
                }
            }
        }
    }

    /**
     * On API level 24 only, the popup is placed with showAtLocation instead. y is the anchor's top
     * in its window plus its height plus yOff, and x is xOff alone, measured from the window's
     * left edge rather than from the anchor. Example: anchor top 300, height 120 and yOff 10 give
     * y 430. Other versions use the platform drop-down.
     */
    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // 获取对应SDK版本 24 7.0
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            //获得y轴的偏移量
            showAtLocation(anchor, Gravity.NO_GRAVITY,
                    xOff, location[1] + anchor.getHeight() + yOff);
        } else {
            super.showAsDropDown(anchor, xOff, yOff);
        }
    }

    /**
     * Same API-24 placement with no offsets: x is 0 and y is just below the anchor.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            //获得y轴的偏移量
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

    /**
     * Left-column clicks go to onLevel1Click, which receives level1Adapter as its adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void bindLevel1Click() {
        level1Adapter.setOnItemClickListener((adapter, view, position) ->
                onLevel1Click(adapter, view, position)
        );
    }

    /**
     * Middle-column clicks go to onLevel2Click, which receives level2Adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void bindLevel2Click() {
        level2Adapter.setOnItemClickListener((adapter, view, position) ->
                onLevel2Click(adapter, view, position)
        );
    }

    /**
     * Right-column clicks go to onLevel3Click, which receives level3Adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void bindLevel3Click() {
        level3Adapter.setOnItemClickListener((adapter, view, position) ->
                onLevel3Click(adapter, view, position)
        );
    }

    /**
     * Optional; without it onConfirmClick only logs the count.
     */
    public void setCountListener(IndexCallback countListener) {
        this.countListener = countListener;
    }
}
