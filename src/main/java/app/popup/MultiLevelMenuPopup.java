/*
 * A full-width popup that lets the user pick filter entries from a tree of
 * MultipleLevelMenuPositionBean items shown in three columns: level 1, level 2 and leaves. All
 * choice state lives in the items' select flags, and the three adapter lists hold references to
 * the same tree items, so a change made through a column changes the tree itself. The constructor
 * builds the views and adapters, then refreshLevels fills columns 2 and 3 from the flags already
 * set. Clicks in columns 1 and 2 change which children are shown, and leaf clicks toggle flags
 * under the parent's selectType rule. Confirm counts the picks and reports them through
 * SelectCountListener, and every dismiss hands the bean to DismissListener.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sgcc.hotel.R;
import com.android.sgcc.hotel.activity.HotelListActivity;
import com.android.sgcc.hotel.adapter.multilevel.MultipleLevelMenuPosition1Adapter;
import com.android.sgcc.hotel.adapter.multilevel.MultipleLevelMenuPosition2Adapter;
import com.android.sgcc.hotel.adapter.multilevel.MultipleLevelMenuPosition3Adapter;
import com.android.sgcc.hotel.bean.multilevel.MultipleLevelMenuPositionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

import hotel.common.HotelSearchParams;

import toast.ToastUtils2;

import listener.SelectCountListener;

public class MultiLevelMenuPopup extends PopupWindow
{
    /**
     * Used for layout managers and strings. In onResetClick it is also cast to HotelListActivity.
     */
    private final Context context;
    private final View contentView;
    /**
     * Root of the tree. Its data.list is the level-1 list, and it is the object handed to
     * DismissListener after the flags have been edited.
     */
    private final MultipleLevelMenuPositionBean menuBean;

    private RecyclerView level1List;
    private RecyclerView level2List;
    private RecyclerView level3List;

    private MultipleLevelMenuPosition1Adapter level1Adapter;
    private MultipleLevelMenuPosition2Adapter level2Adapter;
    private MultipleLevelMenuPosition3Adapter level3Adapter;

    /**
     * The same list object as menuBean.data.list when that list has entries, otherwise a fresh
     * empty list. onResetClick walks it to clear every flag.
     */
    private List<MultipleLevelMenuPositionBean.DataBean.ItemBean> topItems;

    /**
     * Filled once in setupAdapters with the level-1 entries and never refilled. The entries are
     * shared with the tree, so flags set here are seen by onConfirmClick.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBean.ItemBean> level1Items
            = new ArrayList<>();
    /**
     * Children of the level-1 entry that is open. It stays empty when that entry's children are
     * themselves leaves, and selectItem and deselectItem use that emptiness to decide which
     * parent's selectType applies.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBean.ItemBean> level2Items
            = new ArrayList<>();
    /**
     * Leaves shown in column 3. These are either the open level-1 entry's children in two-level
     * mode, or the open level-2 entry's children.
     */
    private final ArrayList<MultipleLevelMenuPositionBean.DataBean.ItemBean> level3Items
            = new ArrayList<>();

    /**
     * Index in level1Items of the open entry. selectItem and deselectItem read its selectType in
     * two-level mode.
     */
    private int level1Index = 0;
    /**
     * Index in level2Items of the open entry. selectItem and deselectItem read its selectType in
     * three-level mode.
     */
    private int level2Index = 0;

    private DismissListener dismissListener;
    private SelectCountListener selectListener;

    /**
     * Step order matters: the content view must be set before findViews looks views up in it, and
     * findViews already builds the adapters and runs refreshLevels. menuBean and menuBean.data
     * must be non-null, and data.list needs at least one entry for refreshLevels to index into.
     */
    public MultiLevelMenuPopup(Context context, MultipleLevelMenuPositionBean menuBean)
    {
        this.context = context;
        this.menuBean = menuBean;

        contentView = View.inflate(context, R.layout.pop_multi_level_menu_layout, null);
        setContentView(contentView);

        findViews();
        setupPopupWindow();
        bindClickListeners();
        initDefaults();
    }

    private void initDefaults()
    {
    }

    private void bindClickListeners()
    {
        // Reset, confirm and back buttons. Reset keeps the popup open, while confirm and back both
        // close it through the overridden dismiss.
        contentView.findViewById(R.id.tv_multi_level_pop_no).setOnClickListener(this::onResetClick);
        contentView.findViewById(R.id.tv_multi_level_pop_ok).setOnClickListener(this::onConfirmClick);
        contentView.findViewById(R.id.back).setOnClickListener(this::onBackClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v)
    {
        // dismiss also fires the dismiss listener, so back reports the bean with its current flags
        // but never a count.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v)
    {
        dismiss();
        if (menuBean == null || menuBean.data == null || menuBean.data.list == null || menuBean.data.list.isEmpty())
        {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int count = 0;

        // A level-1 item without a child list adds nothing. A selected level-2 entry with
        // children adds one per selected child, and one without children adds 1. Example: entry A
        // with two of three children picked, plus childless entry B, gives 3. Picks under an
        // unselected level-2 entry are not counted.
        for (MultipleLevelMenuPositionBean.DataBean.ItemBean level1ItemBean : menuBean.data.list)
        {
            if (level1ItemBean.list == null)
            {
                continue;
            }
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean level2ItemBean : level1ItemBean.list)
            {
                if (level2ItemBean.select)
                {
                    if (level2ItemBean.list != null && !level2ItemBean.list.isEmpty())
                    {
                        for (MultipleLevelMenuPositionBean.DataBean.ItemBean level3ItemBean : level2ItemBean.list)
                        {
                            if (level3ItemBean.select)
                            {
                                LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level1ItemBean name = " + level1ItemBean.name);
                                LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level2ItemBean name = " + level2ItemBean.name);
                                LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level3ItemBean name = " + level3ItemBean.name);
                                count++;
                            }
                        }
                    }
                    else
                    {
                        LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level1ItemBean name = " + level1ItemBean.name);
                        LogUtils2.logInfoWithTag("MultiLevelMenuPop", "level2ItemBean name = " + level2ItemBean.name);
                        count++;
                    }
                }
            }
        }

        LogUtils2.logInfoWithTag("MultiLevelMenuPop", "count = " + count);
        // Optional listener. Without one, the count is only logged.
        if (selectListener != null)
        {
            selectListener.onSelectCount(count);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onResetClick(View v)
    {
        // The position item and the search header are cleared only when no keyword is set and
        // markSelectedPosition(menuBean) returns true. The context must then be a HotelListActivity.
        if (TextUtils.isEmpty(HotelSearchParams.getInstance().getKeyword()))
        {
            if (markSelectedPosition(menuBean))
            {
                HotelSearchParams.getInstance().setSelectedItem(new MultipleLevelMenuPositionBean.DataBean.ItemBean());
                ((HotelListActivity) context).emptyHint.setVisibility(View.GONE);
                ((HotelListActivity) context).searchHintText.setText(R.string.hotel_search_hotel_hint_sou);
            }
        }

        // Clears the select flag on every level-1 entry, level-2 entry and leaf. The path marked
        // by markSelectedPosition just above is cleared too, so on reset only that call's return
        // value has an effect. Because level1Items shares these objects, the columns see the
        // cleared flags.
        for (int i = 0; i < topItems.size(); i++)
        {
            topItems.get(i).select = false;
            if (topItems.get(i).list == null)
            {
                continue;
            }
            for (int j = 0; j < topItems.get(i).list.size(); j++)
            {
                if (topItems.get(i).list.get(j).list == null || topItems.get(i).list.get(j).list.size() < 1)
                {
                    topItems.get(i).list.get(j).select = false;
                }
                else
                {
                    for (int k = 0; k < topItems.get(i).list.get(j).list.size(); k++)
                    {
                        topItems.get(i).list.get(j).select = false;
                        topItems.get(i).list.get(j).list.get(k).select = false;
                    }
                }
            }
        }
        // Rebuilds the columns from the cleared tree. The first level-1 entry with children is
        // re-selected, and its first level-2 entry is opened.
        refreshLevels();
        // Marks the shared search parameters changed, as every leaf click in onLevel3Click does.
        HotelSearchParams.getInstance().setDirty(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setupPopupWindow()
    {
        // Full screen width, with the height following the inflated content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.anim.push_bottom_in);
        // Focusable so the popup takes input such as the back key. ColorDrawable(0) is a fully
        // transparent background.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void setupAdapters()
    {
        // Each column gets its own vertical layout manager, because a LinearLayoutManager can
        // belong to one RecyclerView only.
        LinearLayoutManager level1Manager = new LinearLayoutManager(context);
        level1Manager.setOrientation(LinearLayoutManager.VERTICAL);
        level1List.setLayoutManager(level1Manager);

        LinearLayoutManager level2Manager = new LinearLayoutManager(context);
        level2Manager.setOrientation(LinearLayoutManager.VERTICAL);
        level2List.setLayoutManager(level2Manager);

        LinearLayoutManager level3Manager = new LinearLayoutManager(context);
        level3Manager.setOrientation(LinearLayoutManager.VERTICAL);
        level3List.setLayoutManager(level3Manager);

        // Reading menuBean.data.list here is why menuBean and its data must be non-null when the
        // popup is built.
        if (menuBean.data.list == null || menuBean.data.list.isEmpty())
        {
            topItems = new ArrayList<>();
        }
        else
        {
            topItems = menuBean.data.list;
        }

        // Each adapter is given one of the final list fields and is later refreshed by clear,
        // addAll and notify on that same object. Replacing a field with a new list would leave its
        // adapter showing old data.
        level1Items.addAll(topItems);

        level1Adapter = new MultipleLevelMenuPosition1Adapter(R.layout.item_multi_level_1_layout, level1Items);
        level2Adapter = new MultipleLevelMenuPosition2Adapter(R.layout.item_multi_level_2_layout, level2Items);
        level3Adapter = new MultipleLevelMenuPosition3Adapter(R.layout.item_multi_level_3_layout, level3Items);
        // Click listeners are set before the adapters are attached, and refreshLevels runs last.
        // This lets the initial select flags from the bean decide what columns 2 and 3 show.
        setLevel1ClickListener();
        setLevel2ClickListener();
        setLevel3ClickListener();
        level1List.setAdapter(level1Adapter);
        level2List.setAdapter(level2Adapter);
        level3List.setAdapter(level3Adapter);
        refreshLevels();
    }

    /**
     * Marks the path to the item kept as the selected position (same type and code) and tells
     * whether one was found; only the first match counts.
     */
    public boolean markSelectedPosition(MultipleLevelMenuPositionBean bean)
    {
        return markSelectedPosition(context, bean);
    }

    /** The body of markSelectedPosition, shared with MultiLevelMenuPositionPopup.markSelectedPosition. */
    static boolean markSelectedPosition(Context context, MultipleLevelMenuPositionBean bean)
    {
        // The stored selection is matched by type and code with equals called on the tree item.
        // Tree items searched here need non-null type and code, and bean.data.list must be
        // non-null.
        MultipleLevelMenuPositionBean.DataBean.ItemBean selected = HotelSearchParams.getInstance().getSelectedItem();
        List<MultipleLevelMenuPositionBean.DataBean.ItemBean> list = bean.data.list;
        if (list.size() < 1)
        {
            // An empty level-1 list is logged as an error, and the method reports no match.
            LogUtils2.logLongError("MultiLevelMenuPop", context.getString(R.string.private_filtrate_condition_no_data));
            return false;
        }
        for (MultipleLevelMenuPositionBean.DataBean.ItemBean level1 : list)
        {
            if (level1.list == null || level1.list.size() < 1)
            {
                continue;
            }
            // Depth is decided from the first level-2 entry only. When it has leaves, every
            // level-2 entry of that level-1 entry is searched at depth three and must have a
            // non-null leaf list. Example: one level-1 entry with leaf-bearing children is matched
            // on leaves, and another with leaf children is matched on level 2.
            boolean threeLevels = level1.list.get(0).list != null && level1.list.get(0).list.size() >= 1;
            for (MultipleLevelMenuPositionBean.DataBean.ItemBean level2 : level1.list)
            {
                if (threeLevels)
                {
                    for (MultipleLevelMenuPositionBean.DataBean.ItemBean level3 : level2.list)
                    {
                        if (level3.type.equals(selected.type) && level3.code.equals(selected.code))
                        {
                            // Sets the flags along the found path. Flags set elsewhere in the tree
                            // are not cleared.
                            level1.select = level2.select = level3.select = true;
                            return true;
                        }
                    }
                }
                else if (level2.name != null && level2.type.equals(selected.type) && level2.code.equals(selected.code))
                {
                    level1.select = level2.select = true;
                    return true;
                }
            }
        }
        return false;
    }

    private void findViews()
    {
        // Runs after the constructor has set the content view, since all lookups go through
        // contentView. It ends by building the adapters.
        level1List = contentView.findViewById(R.id.rv_multi_level1);
        level2List = contentView.findViewById(R.id.rv_multi_level2);
        level3List = contentView.findViewById(R.id.rv_multi_level3);
        setupAdapters();
    }

    public void setDismissListener(DismissListener dismissListener)
    {
        // Called on every dismiss, including back and confirm.
        this.dismissListener = dismissListener;
    }

    public void setSelectListener(SelectCountListener selectListener)
    {
        // Called only from confirm, and only when the tree has entries.
        this.selectListener = selectListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setLevel1ClickListener()
    {
        level1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {

                // An entry without children only shows a toast. Neither the highlight nor the
                // other columns change.
                if (level1Items.get(position).list == null || level1Items.get(position).list.size() < 1)
                {
                    ToastUtils2.showToast("该筛选条目下无数据");
                }
                else
                {
                    level1Index = position;
                    // Only the first child is checked. If it has no leaves, the children go
                    // straight into column 3 and column 2 is hidden. Leaving level2Items empty
                    // puts selectItem and deselectItem into two-level mode.
                    if (level1Items.get(position).list.get(0).list == null
                            || level1Items.get(position).list.get(0).list.size() < 1)
                    {
                        level2Items.clear();
                        level3Items.clear();
                        level3Items.addAll(level1Items.get(position).list);
                        level2List.setVisibility(View.GONE);
                        // Copies the level-1 entry's selectType choice into each child's form: "1"
                        // when selectType is "1", and "2" for any other value.
                        for (int m = 0; m < level1Items.get(position).list.size(); m++)
                        {
                            if ("1".equals(level1Items.get(position).selectType))
                            {
                                level1Items.get(position).list.get(m).form = "1";
                            }
                            else
                            {
                                level1Items.get(position).list.get(m).form = "2";
                            }
                        }
                    }
                    else
                    {
                        level2Items.clear();
                        level3Items.clear();
                        // Three-level mode opens the first child whose select flag is set, shows
                        // its leaves and records it in level2Index.
                        level2Items.addAll(level1Items.get(position).list);
                        for (int m = 0; m < level1Items.get(position).list.size(); m++)
                        {
                            if (level1Items.get(position).list.get(m).select)
                            {
                                level3Items.addAll(level1Items.get(position).list.get(m).list);
                                level2Index = m;
                                // Stamps form on the opened child's leaves from that child's
                                // selectType, using the same "1"/"2" rule.
                                for (int n = 0; n < level1Items.get(position).list.get(m).list.size(); n++)
                                {
                                    if ("1".equals(level1Items.get(position).list.get(m).selectType))
                                    {
                                        level1Items.get(position).list.get(m).list.get(n).form = "1";
                                    }
                                    else
                                    {
                                        level1Items.get(position).list.get(m).list.get(n).form = "2";
                                    }
                                }
                                break;
                            }
                        }
                        // Runs when the scan left level3Items empty. Child 0 is then marked
                        // selected, and its leaves are opened with form stamped.
                        if (level3Items.size() < 1)
                        {
                            level1Items.get(position).select = true;
                            level2Items.get(0).select = true;
                            level3Items.addAll(level1Items.get(position).list.get(0).list);
                            level2Index = 0;
                            for (int n = 0; n < level1Items.get(position).list.get(0).list.size(); n++)
                            {
                                if ("1".equals(level1Items.get(position).list.get(0).selectType))
                                {
                                    level1Items.get(position).list.get(0).list.get(n).form = "1";
                                }
                                else
                                {
                                    level1Items.get(position).list.get(0).list.get(n).form = "2";
                                }
                            }
                        }
                        level2List.setVisibility(View.VISIBLE);
                    }
                    // Only one level-1 entry is selected at a time. Flags on level-2 entries and
                    // leaves under the other level-1 entries are kept, so those picks survive the
                    // switch and still count on confirm.
                    level1Items.get(position).select = true;
                    for (int j = 0; j < level1Items.size(); j++)
                    {
                        if (j != position)
                        {
                            level1Items.get(j).select = false;
                        }
                    }
                    // Notifies all three columns, because the contents of level2Items and
                    // level3Items may both have been replaced.
                    adapter.notifyDataSetChanged();
                    level2Adapter.notifyDataSetChanged();
                    level3Adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setLevel2ClickListener()
    {
        level2Adapter.setOnItemClickListener((adapter, view, position) -> onLevel2Click(adapter, view, position));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setLevel3ClickListener()
    {
        level3Adapter.setOnItemClickListener((adapter, view, position) -> onLevel3Click(adapter, view, position));
    }

    /**
     * Rebuilds columns 2 and 3 from the select flags. The first selected level-1 entry wins, or
     * index 0 if none is selected, and it is forced to selected. level1Items must be non-empty;
     * an entry without children gives way to the first one that has some.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshLevels()
    {
        // Scans for the first selected level-1 entry and records it in level1Index. When none is
        // set, index 0 is used.
        int firstSelectedLevel1 = 0;
        boolean hasSelectedLevel1 = false;
        for (int i = 0; i < level1Items.size(); i++)
        {
            if (level1Items.get(i).select)
            {
                level1Index = i;
                firstSelectedLevel1 = i;
                hasSelectedLevel1 = true;
                break;
            }
        }

        if (!hasSelectedLevel1)
        {
            level1Index = 0;
            firstSelectedLevel1 = 0;
        }

        // A level-1 entry without children can't be picked (its click is refused), so the first
        // one with children stands in for it; when none has any, nothing is selected.
        if (level1Items.get(firstSelectedLevel1).list == null || level1Items.get(firstSelectedLevel1).list.isEmpty())
        {
            for (int i = 0; i < level1Items.size(); i++)
            {
                if (level1Items.get(i).list != null && !level1Items.get(i).list.isEmpty())
                {
                    level1Index = i;
                    firstSelectedLevel1 = i;
                    break;
                }
            }
            if (level1Items.get(firstSelectedLevel1).list == null || level1Items.get(firstSelectedLevel1).list.isEmpty())
            {
                return;
            }
        }

        // Other level-1 flags are left as they are. Only the first selected entry decides what is
        // shown.
        level1Items.get(firstSelectedLevel1).select = true;

        // Same two-mode split as a level-1 click. When the first child has no leaves, the children
        // are shown as leaves and column 2 is hidden.
        if (level1Items.get(firstSelectedLevel1).list.get(0).list == null
                || level1Items.get(firstSelectedLevel1).list.get(0).list.size() < 1)
        {
            level2Items.clear();
            level3Items.clear();
            level3Items.addAll(level1Items.get(firstSelectedLevel1).list);
            level1Adapter.notifyDataSetChanged();
            level3Adapter.notifyDataSetChanged();
            level2List.setVisibility(View.GONE);

            // Stamps form on the shown leaves from the level-1 entry's selectType, with "1" kept
            // and any other value giving "2".
            for (int m = 0; m < level1Items.get(firstSelectedLevel1).list.size(); m++)
            {
                if ("1".equals(level1Items.get(firstSelectedLevel1).selectType))
                {
                    level1Items.get(firstSelectedLevel1).list.get(m).form = "1";
                }
                else
                {
                    level1Items.get(firstSelectedLevel1).list.get(m).form = "2";
                }
            }
        }
        else
        {
            level2Items.clear();
            level3Items.clear();
            // Three-level mode: the children fill column 2, and the first selected one, or child
            // 0, supplies the leaves.
            level2Items.addAll(level1Items.get(firstSelectedLevel1).list);

            int firstSelectedLevel2 = 0;
            boolean hasSelectedLevel2 = false;
            for (int i = 0; i < level2Items.size(); i++)
            {
                if (level2Items.get(i).select)
                {
                    level2Index = i;
                    firstSelectedLevel2 = i;
                    hasSelectedLevel2 = true;
                    break;
                }
            }

            // With no selected level-2 entry, entry 0 is shown and marked selected.
            if (!hasSelectedLevel2)
            {
                level2Index = 0;
                firstSelectedLevel2 = 0;
                level2Items.get(0).select = true;
            }

            // The chosen level-2 entry must have a non-null leaf list here.
            level3Items.addAll(level1Items.get(firstSelectedLevel1).list.get(firstSelectedLevel2).list);
            level1Adapter.notifyDataSetChanged();
            level2Adapter.notifyDataSetChanged();
            level3Adapter.notifyDataSetChanged();
            level2List.setVisibility(View.VISIBLE);

            // Stamps form on the opened leaves from the chosen level-2 entry's selectType.
            for (int m = 0; m < level1Items.get(firstSelectedLevel1).list.get(firstSelectedLevel2).list.size(); m++)
            {
                if ("1".equals(level1Items.get(firstSelectedLevel1).list.get(firstSelectedLevel2).selectType))
                {
                    level1Items.get(firstSelectedLevel1).list.get(firstSelectedLevel2).list.get(m).form = "1";
                }
                else
                {
                    level1Items.get(firstSelectedLevel1).list.get(firstSelectedLevel2).list.get(m).form = "2";
                }
            }
        }
    }

    private void onLevel2Click(BaseQuickAdapter adapter, View view, int position)
    {

        // Tapping the entry that is already open does nothing, and no notify is sent.
        if (level2Items.get(position).select)
        {
            return;
        }

        level2Index = position;
        level2Items.get(position).select = true;
        // Single choice in column 2. Leaf flags under the previously open entry stay set, but
        // onConfirmClick counts only picks under a selected level-2 entry. Example: with two
        // leaves picked under A, opening B makes confirm count only B's picks, although A's leaves
        // still have select set.
        for (int j = 0; j < level2Items.size(); j++)
        {
            if (j != position)
            {
                level2Items.get(j).select = false;
            }
        }

        level3Items.clear();
        // Column 2 is shown only in three-level mode, where a level-2 entry's leaf list is
        // expected to be non-null.
        level3Items.addAll(level2Items.get(position).list);

        for (int i = 0; i < level2Items.get(position).list.size(); i++)
        {
            if ("1".equals(level2Items.get(position).selectType))
            {
                level2Items.get(position).list.get(i).form = "1";
            }
            else
            {
                level2Items.get(position).list.get(i).form = "2";
            }
        }

        adapter.notifyDataSetChanged();
        level3Adapter.notifyDataSetChanged();
    }

    private void onLevel3Click(BaseQuickAdapter adapter, View view, int position)
    {
        // Any leaf tap marks the search parameters changed, even one that leaves the flags
        // unchanged.
        HotelSearchParams.getInstance().setDirty(true);

        if (level3Items.get(position).select)
        {
            deselectItem(adapter, position);
        }
        else
        {
            selectItem(adapter, position);
        }

        // Notifying after the helper returns refreshes column 3 in every branch, including
        // branches that do not notify themselves.
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectItem(BaseQuickAdapter adapter, int position)
    {
        // Empty level2Items means two-level mode, so the rule comes from the open level-1 entry.
        // Otherwise it comes from the open level-2 entry. For a selectType other than "1" or "2"
        // the tap changes nothing.
        if (level2Items.size() < 1)
        {

            // selectType "1" is single choice: the tapped leaf is set and every other leaf is
            // cleared.
            if ("1".equals(level1Items.get(level1Index).selectType))
            {
                level3Items.get(position).select = true;
                for (int j = 0; j < level3Items.size(); j++)
                {
                    if (j != position)
                    {
                        level3Items.get(j).select = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
            else if ("2".equals(level1Items.get(level1Index).selectType))
            {
                // In mode "2", tapping the leaf whose all field is "isAll" selects it alone and
                // clears the rest.
                if (!TextUtils.isEmpty(level3Items.get(position).all) && "isAll".equals(level3Items.get(position).all))
                {
                    level3Items.get(position).select = true;
                    for (int j = 0; j < level3Items.size(); j++)
                    {
                        if (j != position)
                        {
                            level3Items.get(j).select = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    // Any other leaf is added to the choices, and the "isAll" flag is cleared only
                    // when that leaf sits at index 0. Example: with leaves [All, A, B] and A
                    // picked, tapping B leaves A and B selected, and tapping All then leaves only
                    // All.
                    if (!TextUtils.isEmpty(level3Items.get(0).all) && "isAll".equals(level3Items.get(0).all))
                    {
                        level3Items.get(0).select = false;
                    }
                    level3Items.get(position).select = true;
                    adapter.notifyDataSetChanged();
                }
            }
        }
        else
        {
            int size = level2Items.size();

            // Same rules as two-level mode, taken from the open level-2 entry's selectType.
            if ("1".equals(level2Items.get(level2Index).selectType))
            {
                level3Items.get(position).select = true;
                for (int j = 0; j < level3Items.size(); j++)
                {
                    if (j != position)
                    {
                        level3Items.get(j).select = false;
                    }
                }
                adapter.notifyDataSetChanged();
            }
            else if ("2".equals(level2Items.get(level2Index).selectType))
            {
                if (!TextUtils.isEmpty(level3Items.get(position).all) && "isAll".equals(level3Items.get(position).all))
                {
                    level3Items.get(position).select = true;
                    for (int j = 0; j < level3Items.size(); j++)
                    {
                        if (j != position)
                        {
                            level3Items.get(j).select = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    if (!TextUtils.isEmpty(level3Items.get(0).all) && "isAll".equals(level3Items.get(0).all))
                    {
                        level3Items.get(0).select = false;
                    }
                    level3Items.get(position).select = true;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void deselectItem(BaseQuickAdapter adapter, int position)
    {
        if (level2Items.size() < 1)
        {
            // Two-level mode uses the open level-1 entry's selectType. Under "1" the leaf is
            // simply cleared.
            if ("1".equals(level1Items.get(level1Index).selectType))
            {
                level3Items.get(position).select = false;
                adapter.notifyDataSetChanged();
            }
            else if ("2".equals(level1Items.get(level1Index).selectType))
            {
                // Under "2", tapping a selected "isAll" leaf keeps it selected, so it can only be
                // cleared by picking another leaf.
                if (!TextUtils.isEmpty(level3Items.get(position).all) && "isAll".equals(level3Items.get(position).all))
                {
                    level3Items.get(position).select = true;
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    level3Items.get(position).select = false;
                    adapter.notifyDataSetChanged();
                }
            }
        }
        else
        {
            int size = level2Items.size();

            // Three-level mode clears the tapped leaf under both "1" and "2". onLevel3Click
            // notifies the adapter afterwards either way.
            if ("1".equals(level2Items.get(level2Index).selectType))
            {
                level3Items.get(position).select = false;
            }
            else if ("2".equals(level2Items.get(level2Index).selectType))
            {
                level3Items.get(position).select = false;
                adapter.notifyDataSetChanged();
            }
        }
    }


    // region 显示/隐藏控制
    @Override
    public void showAsDropDown(View anchor)
    {
        // On API level 24 the position is computed by hand: x is 0, and y is the anchor's top in
        // its window plus its height. Example: an anchor at y 200 with height 48 places the
        // popup's top at 248.
        if (Build.VERSION.SDK_INT == 24)
        {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        }
        else
        {
            super.showAsDropDown(anchor);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff)
    {
        if (Build.VERSION.SDK_INT == 24)
        {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Same placement as the one-argument form, with xoff used as x and yoff added to y.
            // Example: anchor top 200, height 48, yoff 10 gives 258.
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        }
        else
        {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void dismiss()
    {
        // The window closes first, then the listener gets the bean, whose select flags carry the
        // user's edits.
        super.dismiss();

        if (dismissListener != null)
        {
            dismissListener.onDismiss(menuBean);
        }
    }
    // endregion

    // region 回调接口
    public interface DismissListener
    {
        /**
         * Receives the same bean passed to the constructor, with its tree flags as edited in the
         * popup.
         */
        void onDismiss(MultipleLevelMenuPositionBean menuBean);
    }
    // endregion
}
