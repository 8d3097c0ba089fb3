/*
 * Loads departments through DepartmentModel and lets the user search them and pick one, or drill
 * into a department's children with openSelectChildDep. initView reads the title and "type"
 * extras. initData creates the model and calls loadDepartments. onData stores the response in
 * departmentBean, which filterDepartments searches on each text change. Errors and offline notices
 * show a status page whose retry reloads through loadDepartments. A pick is serialized with Gson
 * and broadcast under what 65544, and any instance that receives that message closes.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import adapter.StateListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.DepartmentModel;
import app.callback3.RangeCallback;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.util.LogUtils2;
import app.util2.AppUtils;
import app.util2.PinyinHelper;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import filter.EmojiInputFilter;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.apply.SelectDepAdapter;
import com.daltaza.fkb.saas.android.bean.DepCodeBean;
import com.daltaza.fkb.saas.android.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SelectDepartmentActivity extends BaseActivity implements DataCallback, RangeCallback, View.OnClickListener, TextWatcher, StateListener, TextView.OnEditorActionListener {
    private SelectDepAdapter adapter;
    private DepartmentModel model;
    private String title;

    /**
     * Latest response. filterDepartments does nothing while it or its data is null.
     */
    private DepartmentBean departmentBean;
    private PinyinHelper pinyinHelper;
    private EditText searchEdit;
    private StatusView statusView;

    /**
     * Read from the "type" extra, defaulting to -1; only 0 picks loadDepartments(-1).
     */
    private int type;

    // 根据拼音部分匹配
    private boolean matchPinyinPrefix(String name, String pinyinStr) {

        // True only when three things hold: the search has fewer than 6 characters, it is as long
        // as the name, and each name character's pinyin starts with the search character at the
        // same index. Example: a two-character name matches "bm" when the pinyin of its characters
        // begin with B and M. "bmx" fails on length. Exceptions give false.
        try {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pinyinStr)) {
                return false;
            }
            if (pinyinStr.length() >= 6) {
                return false;
            }
            char[] nameChar = name.toCharArray();
            int nameLen = nameChar.length;
            char[] pinyinChar = pinyinStr.toCharArray();
            int pinyinLen = pinyinChar.length;
            if (nameLen != pinyinLen) {
                return false;
            }
            for (int index = 0; index < nameLen; index++) {
                String namePinyinChar = pinyinHelper.toPinyin(String.valueOf(nameChar[index]));
                namePinyinChar = namePinyinChar.toUpperCase(Locale.getDefault());
                String pinyinCharStr = String.valueOf(pinyinChar[index]).toUpperCase(Locale.getDefault());
                if (TextUtils.isEmpty(namePinyinChar) || !namePinyinChar.startsWith(pinyinCharStr)) {
                    // index位置字未匹配到,则全部未匹配
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void filterDepartments(String search) {
        List<DepartmentBean.DataBean> matches = new ArrayList<>();
        // No response yet means there is nothing to filter.
        if (departmentBean == null || departmentBean.getData() == null) {
            return;
        }

        if (TextUtils.isEmpty(search)) {
            // An empty search restores the full response list.
            adapter.setDepartments(departmentBean.getData());
        } else {
            for (DepartmentBean.DataBean temp : departmentBean.getData()) {
                String depName = temp.getDeptName();
                // Example: the search "ab" keeps any name containing "AB" in any letter case, or
                // whose full pinyin begins with "AB".
                boolean contains = depName.toUpperCase(Locale.getDefault()).contains(search.toUpperCase(Locale.getDefault()));//全称包含
                boolean startsWith = pinyinHelper.toPinyin(depName).toUpperCase(Locale.getDefault()).startsWith(search.toUpperCase(Locale.getDefault()));//拼音开头

                if (contains || startsWith || matchPinyinPrefix(depName, search)) {//除了包含还有首字母匹配
                    matches.add(temp);
                }
            }
            adapter.setDepartments(matches);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);

        searchEdit.addTextChangedListener(this);
        // Returns false so the EditText still handles the press. The cursor reappears after
        // dispatchTouchEvent hid it on the same press.
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    searchEdit.setCursorVisible(true);
                }
                return false;
            }
        });
        // The search key only hides the keyboard, because filtering has already run on each
        // keystroke.
        searchEdit.setOnEditorActionListener(this);
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();

        StatusBarHelper.setStatusBar(this);
    }

    /**
     * Reads the row toggled by onRangeChanged and broadcasts its JSON under what 65544. finish
     * runs even if JSONException is thrown.
     */
    public void returnSelection() {
        try {
            int pos = adapter.getSelectedPosition();
            DepCodeBean bean = adapter.getDepCode(pos);
            String json = new Gson().toJson(bean);
            EventSender.sendWhatString(65544, json);

        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        finish();
    }

    @Override
    public void onData(Object response, int what) {
        LoadingDialogHelper.dismissAfter(0L);

        // Stored even when null or empty, so later searches use this response.
        departmentBean = (DepartmentBean) response;


        // Missing or empty data shows the empty status and leaves the adapter's rows as they were.
        if (departmentBean != null && departmentBean.getData() != null && departmentBean.getData().size() > 0) {
            adapter.setDepartments(departmentBean.getData());
            statusView.showContent();
        } else {
            statusView.showEmpty();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Any press hides the keyboard and the cursor before normal dispatch. Other events go to
        // the window first, then to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput(this);
            searchEdit.setCursorVisible(false);
            return super.dispatchTouchEvent(ev);
        }

        if (getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev)) {
            return true;
        }

        return false;
    }

    @Override
    public void onError3(int what) {
        LoadingDialogHelper.dismissAfter(0L);

        // The page-lost status carries retryListener, so a tap reloads.
        statusView.showPageLose(retryListener);
    }

    @Override
    public void initData() {
        pinyinHelper = PinyinHelper.getInstance();
        // This screen is both the data callback and the state listener, so offline notices reach
        // onStateChanged2.
        model = new DepartmentModel(this, this);
        model.setListener(this);
        // loadDepartments reads type, which initView sets. If initView had not run yet, the
        // field's default 0 would pick loadDepartments(-1).
        loadDepartments();
    }

    private void loadDepartments() {
        LoadingDialogHelper.show(this);
        // 0 sends -1. Any other value, including the -1 default when the extra is missing, uses
        // the no-argument call.
        if (type == 0)
            model.loadDepartments(-1);
        else
            model.loadDepartments();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventSender.removeSticky(this);

        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", -1);
        ((TextView) findViewById(R.id.title_bar)).setText(title);

        searchEdit = findViewById(R.id.et_search);
        statusView = findViewById(R.id.status_view);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SelectDepAdapter(this);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);

        // Emoji input is filtered out and the search is capped at 20 characters.
        searchEdit.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});//最长限制20
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_department;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventSender.postSticky(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the search action; other actions return false and are handled as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideSoftInput(SelectDepartmentActivity.this);
            searchEdit.setCursorVisible(false);
            return true;
        }
        return false;
    }

    @Override
    public void onRangeChanged(int what, int position) {
        if (what == 1) {
            adapter.toggleSelection(position);
            returnSelection();
        } else if (what == 2) {
            // Opens a child picker with the row's sub-list and this screen's title.
            ActivityJump.openSelectChildDep(this, adapter.getDepartment(position).getData(), title);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message msg) {
        // Listens for the same code that returnSelection broadcasts, so a pick in a child screen
        // also closes this one.
        if (msg.what == 65544) {//关闭，

            finish();

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onStateChanged2(boolean isOffline, int what) {
        // Only an offline notice changes the status; online notices leave the current view alone.
        if (isOffline) {
            statusView.showOffline(retryListener);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        filterDepartments(s.toString());
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        LoadingDialogHelper.show(this);
        // Reloads with the same type choice as the first load.
        loadDepartments();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Set when the object is constructed, so it exists before any status page uses it.
     */
    private View.OnClickListener retryListener = this::onRetryClick;

}
