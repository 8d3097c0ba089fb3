/*
 * Drives a two-level flight filter sheet whose chosen options are kept in one list that is also
 * the grid adapter's data. Callers hand in the category list, any earlier choices and the
 * child-ticket flags before the popup is built. onCreate() then creates the views and adapters and
 * binds listeners that keep the option checked flags in screenList, selectedOptions and the
 * checkbox in step. Reset clears everything and posts a Message with what 513 on the default
 * EventBus. Confirm posts what 512 carrying the chosen list and the child flag.
 */
package com.evtevia.tmc.flight.window;

import android.content.Context;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.tmc.flight.R;
import com.evtevia.tmc.flight.adapter.FilterFirstAdapter;
import com.evtevia.tmc.flight.adapter.FilterSecondAdapter;
import com.evtevia.tmc.flight.adapter.SelectedOptionAdapter;
import com.evtevia.tmc.flight.bean.FilterOptionWrapperBean;
import com.evtevia.tmc.flight.bean.PrivateFlightBean;
import com.evtevia.tmc.flight.bean.SelectedOptionBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import flight.PrivateFlightLogger;

/**
 * Bottom-sheet filter with a first-level category list, a second-level option list for the checked
 * category, a three-column grid of chosen options and a child-ticket checkbox. setList must be
 * called before the popup is built, because onCreate() reads screenList.
 */
public class PrivateFilterPopupWindow extends BottomPopupView implements View.OnClickListener {

    private View cancelView;
    private View resetView;
    private TextView confirmView;
    /**
     * Index into screenList of the category whose options the second list shows; it starts at 0,
     * matching the first category that setList checks.
     */
    private int selectedFirstIndex = 0;

    private CheckBox childTicketCheckBox;
    private SelectedOptionAdapter selectedAdapter;
    private FilterFirstAdapter firstAdapter;
    private FilterSecondAdapter secondAdapter;

    private RecyclerView selectedGridView;

    private List<PrivateFlightBean.DataBean.ScreenListBean> screenList;
    /**
     * Passed to the SelectedOptionAdapter constructor and again to every setNewData call, so adds
     * and removes here are what the grid shows. Each entry's first and second index point back
     * into screenList.
     */
    private List<SelectedOptionBean> selectedOptions = new ArrayList<>();
    /**
     * Height of the grid when it holds two entries, which with three columns is one row; used as
     * the row height when the grid is capped.
     */
    private int listHeight;
    /**
     * Built once and reused, so the checkbox listener adds and removes this same object.
     */
    private SelectedOptionBean childTicketOption;
    /**
     * Mirrors the checkbox after onCreate(); read in onCreate() to seed the checkbox and list, and
     * sent with confirm.
     */
    private boolean selectChild;
    private boolean selectChildEnable;

    public PrivateFilterPopupWindow(Context context) {
        super(context);
    }

    /**
     * Width wraps and the height is the given value; the grid is centred between the parent's
     * edges and kept just above the child-ticket checkbox. A fresh object is built on every
     * resize.
     */
    private ConstraintLayout.LayoutParams buildListLayoutParams(int height) {
        ConstraintLayout.LayoutParams listParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, height);
        listParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        listParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        listParams.bottomToTop = R.id.window_select_child_ticket_view;
        return listParams;
    }

    /**
     * The null check keeps a single child-ticket entry if onCreate() runs again.
     */
    private void initChildTicketOption() {
        if (childTicketOption == null) {
            // 9999 indices mark the child ticket entry, which has no place in the screen list
            childTicketOption = new SelectedOptionBean();
            childTicketOption.setFirstIndex(9999);
            childTicketOption.setSecondIndex(9999);
            childTicketOption.setParentType("childTicketType");
            childTicketOption.setCompareType("0");
            PrivateFlightBean.DataBean.ScreenListBean.OptionListBean childTickectOption = new PrivateFlightBean.DataBean.ScreenListBean.OptionListBean();
            childTickectOption.setOptionCanSelect("1");
            childTickectOption.setOptionValue("1");
            childTickectOption.setOptionName("儿童票");
            childTicketOption.setOptionListBean(childTickectOption);
        }
    }

    /**
     * Must run after onCreate() has created every view and adapter it touches.
     */
    private void bindListeners() {
        // All three clicks go to onClick(), which dispatches on view id.
        cancelView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        childTicketCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updated before the list changes so confirm reports the box's state. The checkbox
                // only calls back on a real change, so the entry is not added twice from here.
                selectChild = isChecked;
                if (isChecked) {
                    selectedOptions.add(childTicketOption);
                } else {
                    selectedOptions.remove(childTicketOption);
                }
                // setNewData refreshes the whole adapter, which reaches the onChanged observer
                // below and resizes the grid.
                selectedAdapter.setNewData(selectedOptions);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        // Only full-refresh notifications resize the grid, and every path above ends in
        // setNewData. Sizes 1 to 6 wrap, which is at most two rows of three. From 7 entries the
        // height becomes three rows: a 120 px row gives 360 px.
        selectedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (selectedOptions.size() == 0) {
                    selectedGridView.setLayoutParams(buildListLayoutParams(LayoutParams.WRAP_CONTENT));
                    return;
                }
                // At two entries the grid has one row, whether the second entry was just added or
                // a third was just removed.
                if (selectedOptions.size() == 2) {
                    listHeight = selectedGridView.getHeight();
                }
                // From seven items on, cap the grid at three rows and scroll to the newest item
                if (selectedOptions.size() >= 7) {
                    if (listHeight == 0 && selectedGridView.getChildCount() > 0) {
                        // The count skipped two, so take one row's height from the first item.
                        listHeight = selectedGridView.getChildAt(0).getHeight();
                    }
                    int layoutHeight = listHeight * 3;
                    selectedGridView.setLayoutParams(buildListLayoutParams(layoutHeight));
                    // New entries are appended, so the last position is the newest.
                    selectedGridView.scrollToPosition(selectedAdapter.getData().size() - 1);
                    return;
                }
                selectedGridView.setLayoutParams(buildListLayoutParams(LayoutParams.WRAP_CONTENT));
            }
        });
        // Marks only the clicked category as checked and shows its options. Options whose
        // optionCanSelect is empty or "0" are removed from that category's list in place.
        // optionIndex counts only kept options, so it is the position the next kept option will
        // have. Example: options [A, B, C] with B not selectable and C chosen at index 2. Removing
        // B at optionIndex 1 shifts C's entry to 1, its new place.
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedFirstIndex = position;
                for (int index = 0; index < screenList.size(); index++) {
                    PrivateFlightBean.DataBean.ScreenListBean screenBean = screenList.get(index);
                    screenBean.setChecked(false);
                }
                PrivateFlightBean.DataBean.ScreenListBean firstScreenBean = screenList.get(position);
                // Every category was just unchecked, so toggling leaves this one as the only
                // checked category.
                firstScreenBean.toggle();
                firstAdapter.setNewData(screenList);
                List<PrivateFlightBean.DataBean.ScreenListBean.OptionListBean> secondOptionList = firstScreenBean.getOptionList();
                Iterator<PrivateFlightBean.DataBean.ScreenListBean.OptionListBean> it = secondOptionList.iterator();
                int optionIndex = 0;
                while (it.hasNext()) {
                    PrivateFlightBean.DataBean.ScreenListBean.OptionListBean optionBean = it.next();
                    String optionCanSelect = optionBean.getOptionCanSelect();
                    if (!TextUtils.isEmpty(optionCanSelect) && !"0".equals(optionCanSelect)) {
                        optionIndex++;
                        continue;
                    }
                    it.remove();
                    // Chosen entries of this category that sat after the removed option move up by one
                    for (SelectedOptionBean selected : selectedOptions) {
                        if (selected.getFirstIndex() == position && selected.getSecondIndex() > optionIndex) {
                            selected.setSecondIndex(selected.getSecondIndex() - 1);
                        }
                    }
                }
                // The pruned list is now what both the second list and the observer below read
                // through selectedFirstIndex.
                secondAdapter.setNewData(secondOptionList);
            }
        });
        // Handles per-item change notices from the second list. positionStart is taken as the
        // index of the changed option in the shown category, and only that one option is looked at
        // even when itemCount is larger. Its checked flag decides whether an entry is appended or
        // removed.
        secondAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                PrivateFlightBean.DataBean.ScreenListBean firstBean = screenList.get(selectedFirstIndex);
                List<PrivateFlightBean.DataBean.ScreenListBean.OptionListBean> optionList = firstBean.getOptionList();
                PrivateFlightBean.DataBean.ScreenListBean.OptionListBean secondOptionBean = optionList.get(positionStart);
                if (secondOptionBean.isChecked()) {
                    SelectedOptionBean selectedOptionBean = new SelectedOptionBean();
                    // These indices are what the grid's click handler later uses to find and
                    // uncheck this option.
                    selectedOptionBean.setFirstIndex(selectedFirstIndex);
                    selectedOptionBean.setSecondIndex(positionStart);
                    selectedOptionBean.setParentType(firstBean.getScreenType());
                    selectedOptionBean.setCompareType(firstBean.getCompareType());
                    selectedOptionBean.setOptionListBean(secondOptionBean);
                    selectedOptions.add(selectedOptionBean);
                } else {
                    // Removes every chosen entry of the shown category whose option name matches.
                    for (Iterator<SelectedOptionBean> it = selectedOptions.iterator(); it.hasNext(); ) {
                        SelectedOptionBean optionBean = it.next();
                        if (optionBean.getFirstIndex() == selectedFirstIndex
                                && optionBean.getOptionListBean().getOptionName().equals(secondOptionBean.getOptionName())) {
                            it.remove();
                        }
                    }
                }
                // Refreshes the grid and so triggers the resize observer.
                selectedAdapter.setNewData(selectedOptions);
            }
        });
        // Removing a chosen entry also clears its checked state at the source. The child-ticket
        // entry is recognised by its 9999 index. Unchecking the box also runs the checkbox
        // listener, which removes it and refreshes.
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectedOptionBean option = selectedOptions.get(position);
                int firstIndex = option.getFirstIndex();
                int secondIndex = option.getSecondIndex();
                if (9999 == firstIndex || 9999 == secondIndex) {
                    childTicketCheckBox.setChecked(false);
                    selectedOptions.remove(childTicketOption);
                    selectedAdapter.setNewData(selectedOptions);
                    return;
                }
                // Relies on the index shifting done when categories are pruned; a stale
                // secondIndex would point at the wrong option.
                PrivateFlightBean.DataBean.ScreenListBean parentOption = screenList.get(firstIndex);
                List<PrivateFlightBean.DataBean.ScreenListBean.OptionListBean> optionList = parentOption.getOptionList();
                PrivateFlightBean.DataBean.ScreenListBean.OptionListBean childOption = optionList.get(secondIndex);
                childOption.setChecked(false);
                // The second list only shows one category, so it is refreshed only when the entry
                // belongs to it.
                if (firstIndex == selectedFirstIndex) {
                    secondAdapter.setNewData(optionList);
                }
                selectedOptions.remove(position);
                selectedAdapter.setNewData(selectedOptions);
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initChildTicketOption();
        if (selectChild) {
            selectedOptions.add(childTicketOption);
        }
        cancelView = findViewById(R.id.window_filter_cancel_view);
        resetView = findViewById(R.id.window_filter_reset_view);
        confirmView = findViewById(R.id.window_filter_confirm_view);

        TextPaint textPaint = confirmView.getPaint();
        textPaint.setFakeBoldText(true);

        selectedGridView = findViewById(R.id.window_selected_grid_view);
        // Three columns; this count is why two entries make one row and seven need three.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3);
        selectedGridView.setLayoutManager(gridManager);
        selectedAdapter = new SelectedOptionAdapter(selectedOptions);
        selectedGridView.setAdapter(selectedAdapter);

        childTicketCheckBox = findViewById(R.id.window_select_child_ticket_view);
        // Listeners are not bound yet, so this does not add childTicketOption again after the add
        // above.
        childTicketCheckBox.setChecked(selectChild);
        childTicketCheckBox.setEnabled(selectChildEnable);

        RecyclerView firstListView = findViewById(R.id.window_filter_first_list_view);
        RecyclerView secondListView = findViewById(R.id.window_filter_second_list_view);

        firstAdapter = new FilterFirstAdapter(screenList);
        firstListView.setAdapter(firstAdapter);

        // Uses the options of the category at selectedFirstIndex as given; unselectable options
        // are only pruned once a category is clicked.
        secondAdapter = new FilterSecondAdapter(screenList.get(selectedFirstIndex).getOptionList());
        secondListView.setAdapter(secondAdapter);

        bindListeners();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The ids differ, so at most one branch runs, and tracking runs for every click.
        int id = v.getId();
        if (id == R.id.window_filter_cancel_view) {
            // Posts nothing; checked flags already written into the screenList beans stay as they
            // are.
            dismiss();
        }

        // Keeps the shown category checked so the first list still marks the open category.
        // Unchecking the box runs its listener before the list is cleared. The 513 message carries
        // no payload.
        if (id == R.id.window_filter_reset_view) {
            for (PrivateFlightBean.DataBean.ScreenListBean screenBean : screenList) {
                screenBean.setChecked(false);
                for (PrivateFlightBean.DataBean.ScreenListBean.OptionListBean option : screenBean.getOptionList()) {
                    option.setChecked(false);
                }
            }
            screenList.get(selectedFirstIndex).setChecked(true);
            firstAdapter.setNewData(screenList);
            secondAdapter.setNewData(screenList.get(selectedFirstIndex).getOptionList());
            childTicketCheckBox.setChecked(false);
            selectedOptions.clear();
            selectedAdapter.setNewData(selectedOptions);
            int messageWhat1 = 513;
            Message messageReset = Message.obtain();
            messageReset.what = messageWhat1;
            EventBus.getDefault().post(messageReset);
        }

        if (id == R.id.window_filter_confirm_view) {
            // The posted wrapper holds the selectedOptions list object itself, plus the child
            // flag.
            dismiss();
            FilterOptionWrapperBean wrapperBean = new FilterOptionWrapperBean();
            wrapperBean.setCurrentSelectOptionList(selectedOptions);
            wrapperBean.setSelectChild(selectChild);
            int messageWhat512 = 512;
            Message messageConfirm = Message.obtain();
            messageConfirm.what = messageWhat512;
            messageConfirm.obj = wrapperBean;
            EventBus.getDefault().post(messageConfirm);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Appends without clearing, so a second call adds the entries again. Null or empty input is
     * only logged.
     */
    public void setCurrentSelectOptionList(List<SelectedOptionBean> currentSelectOptionList) {
        if (currentSelectOptionList != null && currentSelectOptionList.size() > 0) {
            selectedOptions.addAll(currentSelectOptionList);
        } else {
            PrivateFlightLogger.logErrorWithTag("PrivateFilterPopupWindow", "currentSelectOptionList is null");
        }
    }

    /**
     * Keeps the caller's list, so flag changes made by the popup land on the caller's beans. An
     * empty list throws at get(0).
     */
    public void setList(List<PrivateFlightBean.DataBean.ScreenListBean> screenList) {
        this.screenList = screenList;
        PrivateFlightBean.DataBean.ScreenListBean screen0 = screenList.get(0);
        screen0.setChecked(true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_private_filter_window;
    }

    /**
     * Only read in onCreate(); calling it after the popup is built does not change the checkbox.
     */
    public void setSelectChild(boolean selectChild) {
        this.selectChild = selectChild;
    }

    /**
     * Read only in onCreate(), where it sets whether the checkbox can be toggled.
     */
    public void setSelectChildEnable(boolean selectChildEnable) {
        this.selectChildEnable = selectChildEnable;
    }
}
