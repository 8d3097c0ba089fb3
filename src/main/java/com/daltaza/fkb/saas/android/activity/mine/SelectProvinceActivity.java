/*
 * Shows a single-choice list loaded from the url and request body passed in the launching intent,
 * filters it as the user types, and returns the chosen entry as JSON. When the "type" extra is 1,
 * a tap does not finish the screen; instead it opens a second selection for the tapped entry's
 * code under request code 4100, and the "data" extra that comes back is passed on as this screen's
 * own result. Data flows from loadData through SelectProvincePresenter into onSuccess2, which
 * stores items and fills the adapter, and filterItems always works from items. initData reads the
 * extras and touches titleView and adapter, so initView must have run before it.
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

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.callback.ResultListener;
import navigation.ActivityJump;
import app.dialog.LoadingDialogHelper;
import app.filter.SpecialCharFilter;
import presenter.SelectProvincePresenter;
import app.util.Logger;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.SelectSingleAdapter;
import com.daltaza.fkb.saas.android.bean.SelectSingleBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.util2.PinyinHelper;
import app.util2.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.OnItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省份选择
 */
public class SelectProvinceActivity extends BaseActivity implements View.OnClickListener, ResultListener, OnItemClickListener, TextWatcher {
    private SelectSingleAdapter adapter;
    private SelectProvincePresenter presenter;
    private String url;
    private String data;
    private int type;
    private TextView titleView;
    /**
     * Full list from the last response; it may be null if the response had none, in which case
     * filtering does nothing.
     */
    private List<SelectSingleBean.DataBean> items;
    private EditText editText;
    private PinyinHelper pinyinHelper;

    /**
     * True only for a keyword under 6 characters whose length equals the name's and whose every
     * character, ignoring case, starts the pinyin of the name character at the same index.
     * Anything else, including an exception, gives false.
     */
    private boolean matchesPinyinPrefix(String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return false;
        }
        try {
            // 如果关键字长度大于等于6，直接返回false
            if (keyword.length() < 6){
                char[] texts = text.toCharArray();
                int length = texts.length;
                char[] keywordTexts = keyword.toCharArray();
                if (length == keywordTexts.length){
                    for (int i = 0; i < length; i++) {
                        String string1 = pinyinHelper.toPinyin(String.valueOf(texts[i])).toUpperCase(Locale.getDefault());
                        String string2 = String.valueOf(keywordTexts[i]).toUpperCase(Locale.getDefault());
                        if (!TextUtils.isEmpty(string1) && string1.startsWith(string2)){
                            continue;
                        }else {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }catch (Exception e){
            //  ignore exception
        }
        return false;
    }
    /**
     * Unlike the full list, the filtered result is not stored; onItemClick reads the bean back
     * through adapter.getItem, so positions still match what is shown.
     */
    private void filterItems(String text) {
        List<SelectSingleBean.DataBean> filterItems = new ArrayList<>();
        if (items == null){
            return;
        }
        if (TextUtils.isEmpty(text)){
            adapter.setItems(items);
        }else {
            for (SelectSingleBean.DataBean entry : items) {
                String key = entry.getName();
                // Keeps an entry whose name contains the text ignoring case, whose full pinyin
                // starts with it, or whose characters' pinyin start with its letters one to one.
                if (key.toUpperCase(Locale.getDefault()).contains(text.toUpperCase(Locale.getDefault()))
                        || pinyinHelper.toPinyin(key)
                        .toUpperCase(Locale.getDefault())
                        .startsWith(text.toUpperCase(Locale.getDefault()))
                        || matchesPinyinPrefix(key, text)) {
                    filterItems.add(entry);
                }
            }
            adapter.setItems(filterItems);
        }
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        editText.addTextChangedListener(this);
    }

    @Override
    protected void applyStatusBar() {
        super.applyStatusBar();
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void loadData() {
        // The request uses the url and data extras read in initData, and the presenter created
        // there.
        super.loadData();
        LoadingDialogHelper.showLoading(this);
        presenter.requestList(url, data, 0);
    }

    @Override
    public void onSuccess2(Object value, int requestType) {
        LoadingDialogHelper.dismissWithDelay(0L);
        SelectSingleBean selectSingleBean = (SelectSingleBean) value;
        items = selectSingleBean.getData();
        adapter.setItems(items);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the tapped entry's code is sent on, as the provinceCode field of the request body
        // for the next selection.
        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("provinceCode", adapter.getItemAt(position).getCode());
            // Type 1 hands off to the follow-up selection and returns here, so this screen
            // finishes only when that result arrives in onActivityResult.
            if (type == 1) {
                ActivityJump.openSelectProvince(this, "user/bankcard/bankAreas", dataJson.toString(),
                        4100, 2, "请选择城市");
                return;
            }
        } catch (JSONException e) {
            // A JSON error is only logged and falls through to returning the tapped entry itself.
            Logger.printStackTrace(e);
        }
        finishWithSelection(position);
    }


    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        data = getIntent().getStringExtra("data");
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        adapter.setItemStyle(type);
        presenter = new SelectProvincePresenter(this, this);
        pinyinHelper = PinyinHelper.getInstance();
    }

    @Override
    public void initView(Bundle bundle) {
        titleView = findViewById(R.id.title_bar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new SelectSingleAdapter(this);
        adapter.setListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        editText = findViewById(R.id.et_search);
        // Search input passes SpecialCharFilter and is capped at 20 characters.
        editText.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(20)});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen finishes on any result for 4100, even one with no data; RESULT_OK with the
        // relayed "data" string is set only when data is present.
        if (requestCode == 4100) {
            if (data != null) {
                String result = data.getStringExtra("data");
                Intent intent = new Intent();
                intent.putExtra("data", result);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onFailure2(int requestType) {
        // A failed load only hides the loading dialog; the list stays as it was and no retry is
        // offered.
        LoadingDialogHelper.dismissWithDelay(0L);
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
        return R.layout.activity_select_province;
    }

    /**
     * The bean comes from the adapter, so it is the entry at this position in the currently
     * filtered list.
     */
    private void finishWithSelection(int position) {
        Intent intent = new Intent();
        SelectSingleBean.DataBean bean = adapter.getItemAt(position);
        String json = new Gson().toJson(bean);
        intent.putExtra("data", json);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        filterItems(s.toString());
    }
}
