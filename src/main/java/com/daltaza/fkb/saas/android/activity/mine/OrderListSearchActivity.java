/*
 * Shows a searchable, filterable order list: the user narrows it by document type, order status,
 * submission date range and a search keyword. initView reads the "status" TravelType from the
 * intent, wires the views and popups, and asks the presenter for ticket statuses with request code
 * 3. onSuccess passes the returned list to applyTicketStatuses, which fills both popups through
 * the shared TicketStatusHelper and creates and shows the single OrderListFragment. Filter values
 * live in fields shared by every handler, and each filter change reloads the fragment with all of
 * them. listFragment stays null until statuses arrive; the date and search handlers check for that
 * first.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.OrderTypeBean;
import com.daltaza.fkb.saas.android.bean.StatusInfo;
import com.daltaza.fkb.saas.android.bean.TicketStatusBean;
import com.daltaza.fkb.saas.android.bean.TicketStatusData;
import com.daltaza.fkb.saas.android.view.ClearEditText;
import com.daltaza.fkb.saas.android.view.PopUpWindowList;
import com.daltaza.fkb.saas.android.view.ScheduledTimePopWindow;

import callback.ActivityInitializer;

import ui.fragment.BaseFragment;

import helper.TicketStatusHelper;

import java.util.ArrayList;
import java.util.List;

import app.config.TravelType;

import order.list.OrderListFragment;

import presenter.OrderListPresenter;

import common.ActivityInjector;

public class OrderListSearchActivity extends BaseActivity implements ScheduledTimePopWindow.ScheduleSelectListener, ActivityInitializer {

    private View screeningConditionsView, firstDividerView, secondDividerView, thirdDividerView;

    private TextView documentTypeText;
    private TextView todoText, submissionDateText;
    private ClearEditText searchEditText;
    private PopUpWindowList documentTypePopup, todoPopup;

    private ScheduledTimePopWindow scheduledTimePopWindow;
    private BaseFragment currentFragment;
    private OrderListFragment listFragment;
    private TicketStatusHelper statusHelper;
    private OrderListPresenter presenter;
    /**
     * Set from the intent; its code seeds statusCode and picks which ticket type
     * applyTicketStatuses selects.
     */
    private TravelType orderStatus;

    /**
     * Filter state passed unchanged to every loadOrders call; the strings start empty and
     * timeRangeIndex stays -1 until a range is chosen in the date popup.
     */
    private int statusCode = 0;
    private String todoFilter = "";
    private String startDate = "";
    private String endDate = "";
    private String searchKeyword = "";
    private int timeRangeIndex = -1;

    private List<StatusInfo> statusInfos;

    /**
     * The new fragment reaches listFragment through the assignment inside the setter argument; the
     * OrderTypeBean itself is local to this method.
     */
    private void bindStatusFragment(int index, TravelType orderType) {
        OrderTypeBean bean = new OrderTypeBean();
        bean.setOrderType(orderType);
        bean.setIndex(index);
        bean.setBaseFragment(listFragment = createFragment(orderType));
    }

    /**
     * Uses the same "status" key that initView reads from the activity's own intent extras.
     */
    private OrderListFragment createFragment(TravelType orderType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", orderType);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void onDocumentTypeSelected(String text, int index) {
        documentTypeText.setText(text);
        statusInfos = statusHelper.getStatusInfos(text);
        todoPopup.setItems(-1, statusHelper.getStatusNames(statusInfos));
        todoText.setText("订单状态");
        statusCode = statusHelper.getStatusCode(text);
        todoFilter = "";
        listFragment.resetSort();
        listFragment.loadOrders(statusCode, todoFilter, startDate, endDate, searchKeyword, timeRangeIndex);
    }

    /**
     * Runs through post from initView, so the divider and anchor views are laid out before the
     * popup attaches to them.
     */
    private void showDocumentTypePopup() {
        documentTypePopup.setAttLineView(firstDividerView);
        documentTypePopup.showUpList(documentTypeText);
    }

    private void onDocumentTypeClick(View view) {
        documentTypePopup.showPopup(screeningConditionsView);
    }

    /**
     * The status filter sent to the list is the visible item text itself, not a code.
     */
    private void onTodoSelected(String text, int index) {
        todoText.setText(text);
        todoFilter = text;
        listFragment.resetState();
        listFragment.loadOrders(statusCode, todoFilter, startDate, endDate, searchKeyword, timeRangeIndex);
    }

    private void showTodoPopup() {
        todoPopup.setAttLineView(secondDividerView);
        todoPopup.showUpList(todoText);
    }

    private void onTodoClick(View view) {
        todoPopup.showPopup(screeningConditionsView);
    }

    /**
     * The popup is built on first use; on later opens restoreSelection pushes the stored range and
     * dates back so it shows the active filter.
     */
    private void onSubmissionDateClick(View view) {
        if (scheduledTimePopWindow == null) {
            scheduledTimePopWindow = ScheduledTimePopWindow.newInstance(this);
            scheduledTimePopWindow.setScheduleListener(this);
            scheduledTimePopWindow.setIndicatorViews(submissionDateText, thirdDividerView);
        } else {
            scheduledTimePopWindow.restoreSelection(timeRangeIndex, startDate, endDate);
        }
        scheduledTimePopWindow.show(this, screeningConditionsView);
    }

    /**
     * The helper must receive the list first, because getTicketNames and getStatusInfos read from
     * it. Index i is used both to read the name and as the popup's selected item, so names are
     * expected in the same order as dataList. With no match no fragment is created; with several
     * matches each creates and switches to a new fragment, and the last one stays. orderStatus
     * must already be set from the intent.
     */
    private void applyTicketStatuses(List<TicketStatusData> dataList) {
        statusHelper.setTicketStatuses(dataList);
        for (int i = 0; i < dataList.size(); i++) {
            TicketStatusData status = dataList.get(i);
            if (status.getTicketType() == orderStatus.getCode()) {
                ArrayList<String> ticketNames = statusHelper.getTicketNames();
                documentTypeText.setText(ticketNames.get(i));
                documentTypePopup.setItems(i, ticketNames);
                statusInfos = statusHelper.getStatusInfos(status.getTicketName());
                todoPopup.setItems(-1, statusHelper.getStatusNames(statusInfos));
                bindStatusFragment(i, orderStatus);
                switchFragment(listFragment);
            }
        }
    }

    /**
     * Skips a null target, one already visible, or the current one. An unadded fragment is added
     * to the container and a hidden one is shown. The previous fragment is hidden in a separate
     * transaction, and onVisible is called after currentFragment is updated.
     */
    private void switchFragment(BaseFragment to) {
        if (to != null
                && !to.isVisible()
                && currentFragment != to) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.add(R.id.order_list_fragment_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else if (to.isHidden()) {
                manager.beginTransaction().show(to).commit();
            }
            if (currentFragment != null) {
                manager.beginTransaction().hide(currentFragment).commit();
            }
            currentFragment = to;
            to.onVisible();
        }
    }

    /**
     * Only request code 3 with a TicketStatusBean is handled; null or empty data leaves the screen
     * with no list fragment.
     */
    @Override
    public void onSuccess(Object object, int functionFront) {
        if (functionFront == 3 && object instanceof TicketStatusBean) {
            TicketStatusBean bean = (TicketStatusBean) object;
            List<TicketStatusData> data = bean.getData();
            if (data != null && !data.isEmpty()) {
                applyTicketStatuses(data);
            }
        }
    }

    @Override
    public void onFailure(int functionFront, int state) {

    }

    /**
     * The parameters shadow the date fields, hence the this. prefixes. The label shows
     * selectedTime, while the list receives the start and end dates and the index.
     */
    @Override
    public void onScheduleSelected(int rangeIndex, String selectedTime, String startDate, String endDate) {
        this.timeRangeIndex = rangeIndex;
        this.startDate = startDate;
        this.endDate = endDate;
        submissionDateText.setText(selectedTime);
        if (listFragment != null) {
            listFragment.resetState();
            listFragment.loadOrders(statusCode, todoFilter, this.startDate, this.endDate, searchKeyword, timeRangeIndex);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A restored instance would otherwise leave old fragments in the container next to the one
     * built in applyTicketStatuses.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Fragments restored into the container are dropped; the tabs' fragments are built fresh.
        if (savedInstanceState != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction restored = manager.beginTransaction();
            for (Fragment f : manager.getFragments()) {
                if (f.getId() == R.id.order_list_fragment_container) restored.remove(f);
            }
            restored.commit();
        }
        // Without extras or a "status" value, statusCode stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderStatus = (TravelType) bundle.getSerializable("status");
        }
        if (orderStatus != null) {
            statusCode = orderStatus.getCode();
        }

        searchEditText = findViewById(R.id.et_search);
        // Typing only updates searchKeyword and does not reload; the list refreshes on the search
        // key below or on the next filter change.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                searchKeyword = content;
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other IME actions return false and go
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKeyword = v.getText().toString();

                    if (listFragment != null) {
                        listFragment.resetSort();
                        listFragment.loadOrders(statusCode, todoFilter, startDate, endDate, searchKeyword, timeRangeIndex);
                    }

                    return true;
                }
                return false;
            }
        });

        firstDividerView = findViewById(R.id.vline1);
        secondDividerView = findViewById(R.id.vline2);
        thirdDividerView = findViewById(R.id.vline3);
        screeningConditionsView = findViewById(R.id.screening_conditions);
        documentTypeText = findViewById(R.id.mp_sa_document_type_text_view);
        documentTypePopup = new PopUpWindowList(this);
        documentTypePopup.setOnItemClickListener((text, index) -> onDocumentTypeSelected(text, index));
        // Deferred with post so the popup setup runs after documentTypeText is laid out; the same
        // holds for the status popup below.
        documentTypeText.post(this::showDocumentTypePopup);
        documentTypeText.setOnClickListener(this::onDocumentTypeClick);

        todoText = findViewById(R.id.mp_sa_todo_text_view);
        todoPopup = new PopUpWindowList(this);
        todoPopup.setOnItemClickListener((text, index) -> onTodoSelected(text, index));
        todoText.post(this::showTodoPopup);
        findViewById(R.id.mp_sa_todo_parent_layout).setOnClickListener(this::onTodoClick);

        submissionDateText = findViewById(R.id.mp_sa_submission_date_text_view);
        findViewById(R.id.mp_sa_submission_date_parent_layout).setOnClickListener(this::onSubmissionDateClick);
        findViewById(R.id.back).setOnClickListener(this::onBackClick);

        statusHelper = TicketStatusHelper.getInstance();
        presenter = new OrderListPresenter(this);

        // The intent value, 0 if absent, goes as the second argument, while 3 is the request code
        // that onSuccess checks.
        int functionFront = getIntent().getIntExtra("functionFront", 0);
        presenter.request(3, functionFront);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list_search;
    }

    @Override
    protected void initInjection() {
        ActivityInjector.inject(this);
    }

    /**
     * Registers a listener on the same back view that initView also sets, and both finish the
     * activity.
     */
    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this::onBackButtonClick);
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    @Override
    public void initData() {
    }
}
