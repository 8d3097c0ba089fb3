/*
 * Shows a full-screen dialog anchored to the bottom where the user picks an address: from saved
 * home and office lists, by choosing a city, or by keyword search within the selected city.
 * onCreate runs initParameter, initViews, bindListeners and initData in that order, because each
 * step reads fields the one before it set. The presenter created in initData answers through
 * onData (type 1 for the default lists, type 2 for search results), onError3 and onStateChanged2.
 * Row events from the adapter come back to onViewLongClick keyed by viewType, and a chosen address
 * goes to the callback before the dialog closes.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StateListener;

import app.approval.HomeAddressPresenter;
import app.callback3.AddressCallback;
import app.callback3.ViewLongClickCallback;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;
import app.loading.LoadingDialogHelper;
import app.util.KeyboardUtils2;
import app.util2.JsonUtils;
import app.util2.KeyboardHeightProvider;

import callback.DataCallback;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.activity.didi.DidiSetHomeAddressActivity;
import com.daltaza.fkb.saas.android.adapter.didi.SetAddressAdapter;
import com.daltaza.fkb.saas.android.bean.ChooseAddressParameter;
import com.daltaza.fkb.saas.android.bean.DidiAddressAllBean;
import com.daltaza.fkb.saas.android.bean.DidiAddressBean;
import com.daltaza.fkb.saas.android.bean.DidiCityBean;
import com.daltaza.fkb.saas.android.bean.DidiSearchAddressBean;
import com.daltaza.fkb.saas.android.bean.TopAddressBean;

import toast.ToastUtils2;

import java.util.Iterator;
import java.util.List;

public class DidiChooseAddressDialog extends Dialog implements DataCallback, StateListener, View.OnClickListener, ViewLongClickCallback {

    /**
     * Holds the city list and the address groups keyed by viewType (1 home, 2 office, 4 search
     * results); setMode decides which of them is rendered.
     */
    private SetAddressAdapter adapter;
    private final Context context;
    private View contentView, emptyView;
    private StatusView statusView;
    private EditText searchEdit;
    private TextView cityNameView, cancelView, searchView;
    private HomeAddressPresenter presenter;
    private AddressCallback callback;
    /**
     * Starts as an empty bean so the first selectCity can clear its flag without a null check;
     * searchAddresses sends its name and code.
     */
    private DidiCityBean selectedCity = new DidiCityBean();
    private List<DidiCityBean> cityList;
    /**
     * True when the last request was a search, so retryListener repeats the same kind of request.
     */
    boolean searching = false;
    private View topSearchLayout;
    /**
     * Copied from the parameter in initParameter: 1 and 2 load server defaults, 3 takes its cities
     * from the parameter, and it also picks the search hint.
     */
    private int importType = 1;
    /**
     * Set from the server's isShowSearch in onData and passed to adapter.setMode whenever the list
     * is not in search mode.
     */
    private boolean showSearch = true;
    private ChooseAddressParameter parameter;

    public void setParameter(ChooseAddressParameter parameter) {
        this.parameter = parameter;
    }

    public void setCallback(AddressCallback callback) {
        this.callback = callback;
    }

    public DidiChooseAddressDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    //监听搜索的动态
    private void onSearchTextChanged(String s) {
        //有输入
        boolean hasInputNow = !TextUtils.isEmpty(s);
        if (!hasInputNow) {
            //没内容
            refreshList(false);
        }
        if (hasInputNow != hasInput) {
            updateSearchState(hasInputNow);
        }
    }

    /**
     * Must run before initViews and initData, which both read parameter and importType.
     */
    private void initParameter() {
        if (parameter == null) {
            ToastUtils2.show("缺少必备参数！");
            dismiss();
            return;
        }
        importType = parameter.getImportType();
    }

    /**
     * Position indexes into the group stored under viewType; viewType 0 is the city list and is
     * ignored here. The callback must be set before a row is tapped.
     */
    private void selectAddress(int position, int viewType) {
        TopAddressBean addresses = adapter.getTopAddress(viewType);
        if (viewType != 0) {
            if (addresses != null && addresses.getList() != null && !addresses.getList().isEmpty()) {
                DidiAddressBean addressItem = addresses.getList().get(position);
                callback.onAddressSelected(addressItem);
                dismiss();
            }
        }
    }

    private void setSearchVisible(boolean visible) {
        showSearch = visible;
        topSearchLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the loading dialog and replays a search or the default load depending on searching.
     */
    private final View.OnClickListener retryListener = v -> {
        showLoading();
        if (searching) {
            searchAddresses();
        } else {
            requestDefaultAddresses();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    private void requestDefaultAddresses() {
        showLoading();
        // Use type, time and import type are all sent as strings.
        presenter.loadAddresses(String.valueOf(parameter.getUseType()), String.valueOf(parameter.getTime()), String.valueOf(importType));
    }

    private void searchAddresses() {
        if (selectedCity == null) {
            return;
        }
        showLoading();
        // The keyword is trimmed, so surrounding spaces are not sent.
        presenter.searchAddress(selectedCity.getCityName(), selectedCity.getCityCode(), searchEdit.getText().toString().trim());
    }

    /**
     * Remembers whether the box held text at the last change, letting onSearchTextChanged act only
     * on transitions.
     */
    boolean hasInput = false;

    /**
     * While there is text the search button replaces the cancel button, and the reverse when it is
     * empty.
     */
    private void updateSearchState(boolean isSearching) {
        hasInput = isSearching;
        cancelView.setVisibility(isSearching ? View.GONE : View.VISIBLE);
        searchView.setVisibility(isSearching ? View.VISIBLE : View.GONE);
    }

    /**
     * Leaving search mode hides the keyboard and drops any status overlay before the adapter
     * re-renders in the new mode.
     */
    public void refreshList(boolean searching) {
        this.searching = searching;
        if (!searching) {
            KeyboardUtils2.hideKeyboard(searchEdit);
            hideStatus();
        }
        statusView.setVisibility(View.VISIBLE);
        adapter.setMode(importType, searching, showSearch);
    }

    @Override
    public void onData(Object obj, int type) {
        // The loading dialog is closed for every result type, even when the data turns out to be
        // empty.
        LoadingDialogHelper.dismissAfter(0L);
        if (type == 1) {
            DidiAddressAllBean allBean = (DidiAddressAllBean) obj;
            if (allBean == null || allBean.getData() == null) {
                return;
            }
            DidiAddressAllBean.DataBean data = allBean.getData();
            cityList = data.getCityList();
            // The first city is selected automatically so a search always has a city to send.
            if (cityList != null && !cityList.isEmpty()) {
                selectCity(cityList.get(0));
            }
            List<DidiAddressBean> homeList = data.getHomeAddressList(),
                    officeList = data.getOfficeAddressList();
            //city,home,office 都是空
            if ((cityList == null || cityList.isEmpty())
                    && (homeList == null || homeList.isEmpty())
                    && (officeList == null || officeList.isEmpty())) {
                showEmptyStatus();
                return;
            }
            hideStatus();
            setSearchVisible(data.isShowSearch());
            adapter.setCityList2(cityList);
            if (homeList != null && !homeList.isEmpty()) {
                // The keys 1 and 2 here are the viewType values that onViewLongClick later
                // receives for these rows.
                adapter.addTopAddress(homeList, 1);
            }
            if (officeList != null && !officeList.isEmpty()) {
                adapter.addTopAddress(officeList, 2);
            }
            adapter.setMode(importType, false, showSearch);
        }
        //搜索出来的所有数据。
        else if (type == 2) {
            DidiSearchAddressBean bean = (DidiSearchAddressBean) obj;
            if (bean == null || bean.getData() == null) {
                return;
            }
            // The address list is serialized and parsed again into a typed list of
            // DidiAddressBean, and null entries are removed so the adapter receives only real
            // items.
            List<DidiAddressBean> list = (List<DidiAddressBean>) JsonUtils.fromJsonType(JsonUtils.toJson3(bean.getData().getAddressList()), new TypeToken<List<DidiAddressBean>>() {
            }.getType());
            Iterator<DidiAddressBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    iterator.remove();
                }
            }
            if (list.isEmpty()) {
                showEmptyStatus();
            } else {
                hideStatus();
            }
            // Search results go under key 4, and the adapter is forced into search mode with the
            // search bar shown.
            adapter.addTopAddress(list, 4);
            adapter.setMode(importType, true, true);
        }
    }

    @Override
    public void onViewLongClick(View v, int position, int viewType) {
        switch (viewType) {
            case 0:
                if (cityList != null && !cityList.isEmpty()) {
                    selectCity(cityList.get(position));
                }
                break;
            case 1:
                if (v.getId() == R.id.tv_cancel) {
                    dismiss();
                }
                if (v.getId() == R.id.iv_modify) {
                    dismiss();
                    openSetAddress(importType);
                } else if (v.getId() == R.id.root_view) {
                    selectAddress(position, viewType);
                }
                break;
            case 2:
            case 4:
                selectAddress(position, viewType);
                break;
        }
    }

    @Override
    public void dismiss() {
        KeyboardUtils2.hideKeyboard(searchEdit);
        if (cityList != null && !cityList.isEmpty()) {
            for (DidiCityBean bean : cityList) {
                bean.setSelect(false);
            }
        }
        super.dismiss();
    }

    public void initData() {
        // The presenter must exist before requestDefaultAddresses runs, and this dialog receives
        // both its data and its state changes.
        presenter = new HomeAddressPresenter(context, this);
        presenter.setStateListener(this);

        // Import type 3 makes no request: the cities come from the parameter and the dialog closes
        // if there are none; other unknown types load nothing.
        if (importType == 1 || importType == 2) {
            requestDefaultAddresses();
        } else if (importType == 3) {
            cityList = parameter.getCityList();
            if (cityList == null || cityList.isEmpty()) {
                dismiss();
                return;
            }
            KeyboardUtils2.showKeyboard(searchEdit);
            selectCity(cityList.get(0));
            adapter.setCityList2(cityList);
            searching = false;
        } else {
            searching = false;

        }

        // Every branch ends in non-search mode unless a search was already active.
        refreshList(searching);
    }

    /**
     * Tapping the empty area or cancel closes the dialog, tapping the content area only hides the
     * keyboard, and each text change goes to onSearchTextChanged.
     */
    public void bindListeners() {
        emptyView.setOnClickListener(this);
        findViewById(R.id.ll_city).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void initViews() {
        contentView = findViewById(R.id.fl_content);
        emptyView = findViewById(R.id.view_empty);
        cancelView = findViewById(R.id.tv_cancel);
        searchView = findViewById(R.id.tv_search);
        cityNameView = findViewById(R.id.tv_city_name);
        statusView = findViewById(R.id.status_set_view);
        topSearchLayout = findViewById(R.id.ll_top_search);
        searchEdit = findViewById(R.id.et_search);
        // The adapter gets this dialog as the listener for all four row groups, so onViewLongClick
        // tells them apart by viewType.
        RecyclerView listView = findViewById(R.id.rv_set_address);
        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new SetAddressAdapter(context);
        adapter.setCityListener(this);
        adapter.setHomeListener(this);
        adapter.setOfficeListener(this);
        adapter.setSearchListener(this);
        listView.setAdapter(adapter);

        // The cast requires the dialog to be built with an Activity context.
        KeyboardHeightProvider.attach((Activity) context, new KeyboardHeightProvider.KeyboardListener() {
            @Override
            public void onKeyboardOpened(int height) {

            }

            @Override
            public void onKeyboardClosed(int height) {
                // Focus is dropped whenever the keyboard closes.
                searchEdit.clearFocus();
            }
        });

        searchView.setOnClickListener(this);
        // Type 1 asks for a departure, type 2 for a destination, and any other type for a general
        // address.
        searchEdit.setHint(parameter.getImportType() == 1 ? "搜索出发地" : parameter.getImportType() == 2 ? "搜索目的地" : "搜索地址");
        // The dialog opens with the cancel button showing and the search button hidden.
        updateSearchState(false);
    }

    @Override
    public void onError3(int method) {
        LoadingDialogHelper.dismissAfter(0L);
        showLoseStatus();
    }

    public void openSetAddress(int importType) {
        Intent intent = new Intent(context, DidiSetHomeAddressActivity.class);
        intent.putExtra("type", importType);
        context.startActivity(intent);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.view_empty || i == R.id.tv_cancel) {
            dismiss();
        } else if (i == R.id.fl_content) {
            KeyboardUtils2.hideKeyboard(searchEdit);
        } else if (i == R.id.tv_search) {
            KeyboardUtils2.hideKeyboard(searchEdit);
            // Setting searching here makes a later retry repeat the search instead of the default
            // load.
            searching = true;
            searchAddresses();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        //设置布局
        View view = View.inflate(getContext(), R.layout.dialog_didi_choose_address, null);
        setContentView(view);
        //设置背景和宽度
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        initParameter();
        initViews();
        bindListeners();
        initData();
    }

    /**
     * Moves the select flag from the previous city to the new one and shows its name; bean must
     * not be null.
     */
    public void selectCity(DidiCityBean bean) {
        selectedCity.setSelect(false);
        selectedCity = bean;
        selectedCity.setSelect(true);
        cityNameView.setText(bean.getCityName());
    }

    private void hideStatus() {
        statusView.showContent();
    }

    /**
     * Shown for empty results, with no button to press.
     */
    private void showEmptyStatus() {
        statusView.showState(new CustomStateOptions()
                .message("暂无符合的结果")
                .image(R.drawable.base_icon_status_no_content)
                .buttonText(null)
                .buttonClickListener(null));
    }

    /**
     * No button text is set, yet retryListener is attached so the user can request again.
     */
    private void showLoseStatus() {
        statusView.showState(new CustomStateOptions()
                .message(context.getResources().getString(R.string.status_no_pagelose))
                .image(R.drawable.base_icon_status_lose_no_person)
                .buttonText(null)
                .buttonClickListener(retryListener));
    }

    private void showLoading() {
        LoadingDialogHelper.show(context);
    }

    private void showRetryStatus() {
        // The offline view uses the same retryListener as the lost-page state.
        statusView.showNoOffline(retryListener);
    }

    @Override
    public void onStateChanged2(boolean offline, int type) {
        if (offline) {
            showRetryStatus();
        }
    }
}
