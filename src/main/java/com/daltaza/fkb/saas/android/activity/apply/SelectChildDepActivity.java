/*
 * Lets the user pick a department from a sub-list passed in through the "data" extra, filtering it
 * as the search text changes. Each keystroke calls filterDepartments, which keeps names that match
 * by case-insensitive substring, by the pinyin of the whole name, or by per-character initials.
 * Adapter callbacks either select a row or open another instance for that row's own children.
 * Selecting serializes the row's code with Gson, broadcasts it under what 65544 and closes. Any
 * instance that receives a 65544 message also closes, so one pick can close several stacked
 * department screens.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.callback3.RangeCallback;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.util.LogUtils2;
import app.util2.AppUtils;
import app.util2.PinyinHelper;
import app.util2.StatusBarHelper;

import filter.EmojiInputFilter;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.apply.SelectDepAdapter;
import com.daltaza.fkb.saas.android.bean.DepCodeBean;
import com.daltaza.fkb.saas.android.bean.DepartmentBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class SelectChildDepActivity extends BaseActivity implements RangeCallback, View.OnClickListener, TextWatcher {
    RecyclerView recyclerView;
    SelectDepAdapter adapter;
    String title;
    /**
     * List from the intent. filterDepartments always filters this list, not the adapter's current
     * rows, so clearing the search brings back every row.
     */
    List<DepartmentBean.DataBean> departments;
    private PinyinHelper pinyinHelper;
    private EditText searchEdit;

    // 根据拼音部分匹配
    private boolean matchPinyinPrefix(String name, String pinyinStr) {

        // True only when three things hold: the search has fewer than 6 characters, it is exactly
        // as long as the name, and the pinyin of each name character, upper-cased, starts with the
        // search character at the same index. Example: a three-character name matches "abc" when
        // the pinyin of its characters start with A, B and C in turn. Any exception gives false.
        try {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pinyinStr)) {
                return false;
            }
            // Searches of 6 or more characters are rejected, so names of 6 or more characters
            // never match through this rule.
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

        // Nothing happens when the intent carried no list.
        if (this.departments == null) {
            return;
        }

        if (TextUtils.isEmpty(search)) {
            adapter.setDepartments(departments);
        } else {
            matches.clear();
            for (DepartmentBean.DataBean temp : departments) {
                String depName = temp.getDeptName();
                // A row is kept if any of three tests passes: the name contains the search, the
                // pinyin of the whole name starts with it, or the per-character initials match.
                // Every comparison is upper-cased in the default locale.
                if (depName.toUpperCase(Locale.getDefault()).contains(search.toUpperCase(Locale.getDefault()))
                        || pinyinHelper.toPinyin(depName).toUpperCase(Locale.getDefault()).startsWith(search.toUpperCase(Locale.getDefault()))
                        || matchPinyinPrefix(depName, search)) {
                    matches.add(temp);
                }
            }
            adapter.setDepartments(matches);
        }

    }

    /**
     * Returns false so the EditText still handles the press itself. dispatchTouchEvent hides the
     * cursor on every press first; this puts it back only when the press lands on the search box.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            searchEdit.setCursorVisible(true);
        }
        return false;
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);

        searchEdit.addTextChangedListener(this);
        searchEdit.setOnTouchListener(this::onSearchTouch);
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();

        StatusBarHelper.setStatusBar(this);
    }

    /**
     * Reads the row that onRangeChanged toggled just before calling this and broadcasts its JSON
     * under what 65544. finish runs even when the try block throws JSONException.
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
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Any press hides the keyboard and the search cursor before normal dispatch. Other events
        // go to the window first, then to onTouchEvent.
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
    public void initData() {
        // The unchecked cast may give null; filterDepartments returns early in that case. The
        // adapter is used here, so initView must already have created it.
        departments = (List<DepartmentBean.DataBean>) getIntent().getSerializableExtra("data");
        adapter.setDepartments(departments);
        pinyinHelper = PinyinHelper.getInstance();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with postSticky in onDestroy.
        EventSender.removeSticky(this);

        title = getIntent().getStringExtra("title");
        searchEdit = findViewById(R.id.et_search);
        ((TextView) findViewById(R.id.title_bar)).setText(title);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SelectDepAdapter(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        adapter.setCallback(this);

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
    public void onRangeChanged(int what, int position) {
        // Code 1 selects the row and returns it. Code 2 opens another instance with the same
        // title, but only when the row has a sub-list.
        if (what == 1) {
            adapter.toggleSelection(position);
            returnSelection();
        } else if (what == 2) {
            DepartmentBean.DataBean dataBean = adapter.getDepartment(position);
            if (dataBean.getData() != null)
                ActivityJump.openSelectChildDep(this, adapter.getDepartment(position).getData(), title);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCode(Message msg) {
        // Listens for the same code that returnSelection broadcasts, so a pick made in a deeper
        // screen also closes this one.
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
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters on every keystroke; the other two TextWatcher methods do nothing.
        filterDepartments(s.toString());
    }
}
