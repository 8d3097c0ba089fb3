/*
 * Lets the user pick an address from their history or from a keyword search, and returns the
 * chosen item to the caller as the "select_code" extra. The boolean flag picks the mode: true
 * loads history with request tag 4 for cityName, and false searches by the typed keyword with tag
 * 6. requestAddresses shows a loading dialog and asks the presenter. The reply arrives in onData,
 * which dismisses the dialog and either fills the shared adapter or shows an empty state, while
 * onError3 and the offline callback show a page whose retry reruns the current request.
 * initListener uses historyAdapter and searchButton, so it needs initView to have run first.
 */
package com.daltaza.fkb.saas.android.activity.coming_bjcar;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.CarServiceModel;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.util2.StatusBarHelper;

import adapter.StateListener;
import callback.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.CarHistoryAdapter;
import com.daltaza.fkb.saas.android.bean.CarUsuallyAddressList;
import com.daltaza.fkb.saas.android.view.ClearEditText;

public class SelectCommonAddressActivity extends BaseActivity implements View.OnClickListener, DataCallback, StateListener {
    private TextView searchButton;
    private LinearLayout headerLayout;
    private ClearEditText searchEditText;
    /**
     * The same adapter serves both modes; onData sets sort type 1 for history and 2 for search
     * results before swapping in the new list.
     */
    private CarHistoryAdapter historyAdapter;
    private CarServiceModel presenter;
    /**
     * true: 显示历史记录 / false: 搜索模式
     */
    private boolean flag = true;
    /**
     * Used only by history requests; initData fixes it to "北京".
     */
    private String cityName;

    private StatusView statusView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_common_address;
    }

    @Override
    public void initListener() {
        findViewById(R.id.tvCity).setOnClickListener(this);
        // Returns the tapped item with result code 0, the value of Activity.RESULT_CANCELED, so
        // the caller recognises a selection by the "select_code" extra.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("select_code", historyAdapter.getData().get(position));
                setResult(0, intent);
                finish();
            }
        });
        searchButton.setOnClickListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action always switches to search mode and requests at once.
                // Returning true consumes the action, and other actions fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = false;
                    searchButton.setText("取消");// 取消
                    requestAddresses();
                    return true;
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field gets size 12 with normal style, and typed text gets size 16 with
                // fake bold. Passing NORMAL to setTypeface is what clears the fake-bold flag set
                // in the other branch.
                if (TextUtils.isEmpty(searchEditText.getText())) {
                    searchEditText.setTextSize(12);
                    searchEditText.setTypeface(null, Typeface.NORMAL);
                } else {
                    searchEditText.setTextSize(16);
                    TextPaint paint = searchEditText.getPaint();//获取画笔  

                    //加粗  
                    paint.setFakeBoldText(true);
                }
                // In history mode the button acts as "search" and is enabled only for non-blank
                // input, so "  " disables it. In search mode it acts as "cancel" and stays
                // enabled.
                if (flag) {
                    searchButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                } else {
                    searchButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Picks the request from flag. History sends tag 4 with cityName and an empty keyword. Search
     * sends tag 6 with the typed keyword, or "" when the text is null.
     */
    private void requestAddresses(){
        LoadingDialogHelper.show(SelectCommonAddressActivity.this);
        if (flag) {
            presenter.loadUsualAddresses(4, cityName, "");
        } else {
            //搜索时城市固定为北京
            presenter.loadUsualAddresses(6, "北京", searchEditText.getText() != null ? searchEditText.getText().toString() : "");
        }
    }
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.apply(this);
    }

    @Override
    public void onData(Object data, int tag) {
        // onData treats tag 4 as a history reply and any other tag as a search reply.
        LoadingDialogHelper.dismissAfter(0L);
        CarUsuallyAddressList carUsualList = (CarUsuallyAddressList) data;
        if (tag == 4) {
            // A null response or a null or empty history list hides the header and shows the "no
            // history" state with no button.
            if (carUsualList == null || carUsualList.getData().getHisUsuallyAddressResList() == null || carUsualList.getData().getHisUsuallyAddressResList().size() == 0) {
                headerLayout.setVisibility(View.GONE);
                statusView.showState(new CustomStateOptions().message("您还没有历史记录")
                        .image(R.drawable.sgcc_icon_home_my_trip_empty)
                        .buttonText("")
                        .buttonClickListener(null));
            } else {
                historyAdapter.setSortType(1);
                historyAdapter.setNewData(carUsualList.getData().getHisUsuallyAddressResList());
                statusView.showContent();
                // The header is shown only when history entries are present.
                headerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Search results never show the header, whether or not any were found.
            headerLayout.setVisibility(View.GONE);
            if (carUsualList == null || carUsualList.getData().getUsuallyAddressResList() == null || carUsualList.getData().getUsuallyAddressResList().size() == 0) {
                statusView.showState(new CustomStateOptions().message("暂无搜索结果")
                        .image(R.drawable.base_icon_status_no_content)
                        .buttonText("")
                        .buttonClickListener(null));
            } else {
                historyAdapter.setSortType(2);
                historyAdapter.setNewData(carUsualList.getData().getUsuallyAddressResList());
                statusView.showContent();
            }
        }

    }

    @Override
    public void initData() {
        String data = getIntent().getStringExtra("data");
        cityName = "北京";
        // The activity is passed as both constructor arguments. setListener routes network-state
        // changes to onStateChanged2.
        presenter = new CarServiceModel(this, this);
        presenter.setListener(this);
        // flag starts true, so the first load is always the history list.
        requestAddresses();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        headerLayout = findViewById(R.id.head);
        statusView = findViewById(R.id.statusView);
        searchEditText = findViewById(R.id.cetSearch);
        searchButton = findViewById(R.id.tvSearch);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; onData fills it with setNewData.
        recyclerView.setAdapter(historyAdapter = new CarHistoryAdapter(null));//历史地点列表
    }

    @Override
    public void onError3(int errorNum) {
        LoadingDialogHelper.dismissAfter(0L);
        // A failed request swaps the page for an error view whose retry calls requestAddresses in
        // the current mode.
        statusView.showPageLose(retryListener);
        headerLayout.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        final int viewId = v.getId();
        if (viewId == R.id.tvCity) {
            // The city view closes the page without setting a result.
            finish();
        } else if (viewId == R.id.tvSearch) {
            // Toggles mode before requesting. When cancelling, flag is set to true before the text
            // is cleared. That order makes the text watcher see history mode and an empty field,
            // so the button ends up disabled.
            if (flag) {
                flag = false;
                searchButton.setText("取消");// 取消
            } else {
                flag = true;
                searchButton.setText("搜索");// 搜索
                searchEditText.setText("");
            }
            requestAddresses();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onStateChanged2(boolean isOffline, int netType) {
        // Only the offline case changes the view; coming back online does nothing here.
        if (isOffline) {
            statusView.showNoOffline(retryListener);
        }
    }
    /**
     * Shared by the error page and the offline page.
     */
    private final View.OnClickListener retryListener = v -> onRetryClick(v);

    @SensorsDataInstrumented
    private void onRetryClick(View view){
        requestAddresses();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
