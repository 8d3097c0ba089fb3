/*
 * Shows a list of posts fetched for the id passed in the launching intent, lets the user narrow it
 * by typing, and returns the tapped post to the caller as JSON in the "data" extra with RESULT_OK.
 * Loading goes through PostPresenter, whose onSuccess2 or onFailure2 callback fills the list or
 * switches the StatusView to its empty or error state; the retry listener repeats the same
 * request. Every text change reruns filterPosts over the full postList. shownPosts is kept equal
 * to whatever was last given to the adapter, so a click position maps back to the right bean.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PostAdapter;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.view.StatusView;
import app.callback.ResultListener;
import client.StatusListener;
import app.dialog.LoadingDialogHelper;
import app.filter.SpecialCharFilter;
import presenter.PostPresenter;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.PostBean;

import app.util2.PinyinHelper;
import app.util2.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.OnItemClickListener;

/**
 * 岗位
 */
public class PostActivity extends BaseActivity implements ResultListener, View.OnClickListener, OnItemClickListener, TextWatcher, StatusListener {
    private PostAdapter adapter;
    private PostPresenter presenter;
    /**
     * Read from the "id" extra, 0 when absent, and sent with every list request, retries included.
     */
    private int selectedId;
    private EditText searchEditText;
    private PinyinHelper pinyinHelper;
    /**
     * Full list from the last response; filtering always starts from it, and it is null when the
     * response data has no list, which makes filtering a no-op.
     */
    private List<PostBean.DataBean.ListBean> postList = new ArrayList<PostBean.DataBean.ListBean>();
    // 当前列表中显示的岗位
    private List<PostBean.DataBean.ListBean> shownPosts = new ArrayList<>();
    private StatusView statusView;

    /**
     * True only when keyword is shorter than 6 characters, has exactly as many characters as text,
     * and each keyword character, case-folded, is a prefix of the pinyin of the text character at
     * the same index. For example, a two-character name matches "cw" only if its first character's
     * pinyin starts with C and its second's with W, while "cw" never matches a three-character
     * name. Empty input or any exception gives false.
     */
    private boolean matchesPinyinPrefix(String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return false;
        }
        try {
            // 如果关键字长度大于等于6，直接返回false
            if (keyword.length() < 6) {
                char[] texts = text.toCharArray();
                int length = texts.length;
                char[] keywordTexts = keyword.toCharArray();
                if (length == keywordTexts.length) {
                    for (int i = 0; i < length; i++) {
                        // Each character is converted on its own, so the comparison is per
                        // character rather than against the whole name's pinyin.
                        String string1 = pinyinHelper.toPinyin(String.valueOf(texts[i]))
                                .toUpperCase(Locale.getDefault());
                        String string2 = String.valueOf(keywordTexts[i]).toUpperCase(Locale.getDefault());
                        if (!TextUtils.isEmpty(string1) && string1.startsWith(string2)) {
                            continue;
                        } else {
                            return false;
                        }
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            //  ignore exception
        }
        return false;
    }

    /**
     * An entry is kept if its name contains the text ignoring case, if the name's full pinyin
     * starts with the text, or if the text spells the per-character pinyin prefixes checked by
     * matchesPinyinPrefix.
     */
    private void filterPosts(String text) {
        List<PostBean.DataBean.ListBean> filterPostList = new ArrayList<>();
        // Nothing to filter before a list has loaded or when the last response carried no list.
        if (postList == null) {
            return;
        }
        // Clearing the search restores the full list without running the matchers.
        if (TextUtils.isEmpty(text)) {
            adapter.setData(postList);
            shownPosts = postList;
        } else {
            filterPostList.clear();
            for (PostBean.DataBean.ListBean entry : postList) {
                String key = entry.getDutiesName();
                if (key.toUpperCase(Locale.getDefault()).contains(text.toUpperCase(Locale.getDefault()))
                        || pinyinHelper.toPinyin(key)
                        .toUpperCase(Locale.getDefault())
                        .startsWith(text.toUpperCase(Locale.getDefault()))
                        || matchesPinyinPrefix(key, text)) {
                    filterPostList.add(entry);
                }
            }
            // shownPosts must follow the adapter, since onItemClick indexes into it.
            adapter.setData(filterPostList);
            shownPosts = filterPostList;
        }
    }

    private void loadPosts() {
        LoadingDialogHelper.showLoading(this);
        presenter.requestPostList(selectedId);
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
    }

    @Override
    protected void applyStatusBar() {
        super.applyStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void onSuccess2(Object value, int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        PostBean postBean = (PostBean) value;
        if (postBean.getData() != null) {
            postList = postBean.getData().getList();
            // A null or empty list shows the empty state and leaves the adapter with its previous
            // rows.
            if (postList != null && postList.size() != 0) {
                statusView.showContent();
                adapter.setData(postList);
                shownPosts = postList;
            } else {
                statusView.showEmpty();
            }
        } else {
            statusView.showEmpty();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The position is an index into the currently shown, possibly filtered, list, not into
        // postList.
        String json = new Gson().toJson(shownPosts.get(position));
        intent.putExtra("data", json);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
        selectedId = getIntent().getIntExtra("id", 0);
        presenter = new PostPresenter(this, this);
        pinyinHelper = PinyinHelper.getInstance();
        loadPosts();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.title_bar);
        title.setText("请选择岗位");
        searchEditText = findViewById(R.id.et_search);
        statusView = findViewById(R.id.status_view);
        RecyclerView recyclerView = findViewById(R.id.post_recycleView);
        adapter = new PostAdapter(this, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Input passes SpecialCharFilter and is capped at 20 characters, which bounds the keyword
        // that filterPosts works with.
        searchEditText.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(20)});
    }

    @Override
    public void onFailure2(int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        statusView.showPageLose(retryListener);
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
    public int getLayoutId() {
        return R.layout.activity_post;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        filterPosts(charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onStatusChanged(boolean retry, int what) {
        // Only a retry signal changes the view, and it offers the same reload as the error state.
        if (retry) {
            statusView.showNoOffline(retryListener);
        }
    }

    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            loadPosts();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
