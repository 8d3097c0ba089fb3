/*
 * Edits a trip as a list of form components. loadData asks TravelFormModel for the form, and
 * onData with tag 1 fills componentList and hands it to DtComponentAdapter. bindView, given to the
 * adapter through setComponentStyle, opens a city or date picker chosen by the row's component id,
 * and picked values go back into the adapter. Save checks that every component has data, posts
 * componentList, and onData with tag 2 returns the server's "data" JSON to the caller and
 * finishes. The request identifiers come from the FeeInfo singleton and the intent in initData,
 * and the city list loads on a worker thread started from initView.
 */
package com.daltaza.fkb.saas.android.activity.reimburse.trip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.TravelFormModel;
import app.captcha.EditTripHelper;
import app.ext.JsonObjectExtensionsKt;
import app.invoice.ItemBinder;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import reimbursement.FeeInfo;
import app.util2.StatusBarHelper;
import apply.dt.DtComponentAdapter;
import callback.DataCallback;
import citycache.CityHistoryCache;
import toast.ToastUtils2;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.EditTripBean;
import com.daltaza.fkb.saas.android.bean.EditTripCity;
import com.daltaza.fkb.saas.android.bean.EditTripData;
import com.daltaza.fkb.saas.android.greendao.City;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 编辑行程。
 */
public class EditTripActivity extends BaseActivity implements DataCallback, ItemBinder {
    private TextView titleBar;

    private View back;

    private View btSave;


    private long userId;
    private String reimTravelId = "";

    private DtComponentAdapter tripAdapter;
    /**
     * One list instance shared by the adapter, the empty check, the save request and bindView; it
     * is cleared and refilled, never replaced.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> componentList = new ArrayList<>();

    private int perfectType;
    /**
     * Filled by loadCities on a worker thread and null until that finishes.
     */
    private List<City> cities;
    private String companyId = "";
    private String userCode = "";
    private int bankUserId;
    private int hasSchedule;
    private EditTripHelper cityPicker;

    private TravelFormModel presenter;
    private List<EditTripCity> tripCities;//行程城市数据


    /**
     * Stops at the first component whose data is empty, shows its placeholder as a toast and
     * returns true. A list with no components returns false, so saving is allowed.
     */
    private boolean hasEmptyComponent() {
        if (componentList == null) {
            return true;
        }


        for (int i = 0; i < componentList.size(); i++) {
            ApplyDetailBean.DataBean.DtComponentListBean component = componentList.get(i);
            if (TextUtils.isEmpty(component.getData())) {
                ToastUtils2.showMessage(component.getPlaceholder());
                return true;
            }
        }

        return false;

    }

    private void loadCities() {
        new Thread() {
            @Override
            public void run() {
                // Reads the city list off the main thread.
                CityHistoryCache cityHistoryCache = new CityHistoryCache(EditTripActivity.this, 0);
                cities = cityHistoryCache.getCityList();
            }

        }.start();
    }

    @SensorsDataInstrumented
    private void onSaveClick(View view) {
        if (!hasEmptyComponent()) {
            LoadingDialogHelper.show(this);
            // bankUserId goes out as a string, e.g. 0 becomes "0".
            presenter.saveTripForm(userCode, companyId, bankUserId + "", reimTravelId, componentList, hasSchedule);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void initListener() {
        back.setOnClickListener(v -> onBackClick(v));
        btSave.setOnClickListener(v -> onSaveClick(v));
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarHelper.setStatusBarStyle(this);

    }

    @Override
    public void loadData() {
        LoadingDialogHelper.show(this);
        // Uses identifiers set in initData and the presenter built in initView, so both have to
        // run before this.
        presenter.loadTripForm(userCode, userId, perfectType, reimTravelId, companyId);

    }

    @Override
    public void onData(Object result, int requestTag) {
        LoadingDialogHelper.dismiss();

        switch (requestTag) {
            case 1:
                // 刷新组件
                if (result instanceof EditTripBean) {
                    EditTripData data = ((EditTripBean) result).getData();
                    if (data != null) {
                        tripCities = data.getTripCities();
                        List<ApplyDetailBean.DataBean.DtComponentListBean> components = data.getComponentList();
                        // An empty or missing component list keeps the previous components, and
                        // the adapter is given the same list again.
                        if (components != null && components.size() > 0) {
                            componentList.clear();
                            componentList.addAll(components);
                        }
                        tripAdapter.setComponents(componentList);
                    }
                }
                break;
            case 2:
                JSONObject json = JsonObjectExtensionsKt.parseJsonObjectOrEmpty((String) result);
                // The "msg" toast appears only when "code" is "1", but the result is returned and
                // the screen closed whatever the code.
                if ("1".equals(JsonObjectExtensionsKt.getStringOrEmpty(json, "code"))) {
                    ToastUtils2.showMessage(JsonObjectExtensionsKt.getStringOrEmpty(json, "msg"));
                }

                String dataJson = JsonObjectExtensionsKt.getStringOrEmpty(json, "data");

                Intent data = new Intent();
                data.putExtra("dataJsonStr", dataJson);
                //设置返回数据
                setResult(RESULT_OK, data);
                finish();
                break;

        }
    }

    @Override
    public void onError3(int requestTag) {
        // Only the loading dialog is dismissed; the screen stays open and the request is not
        // repeated.
        LoadingDialogHelper.dismiss();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_trip;
    }

    @Override
    public void initData() {
        userCode = FeeInfo.getInstance().getApplicantId();
        companyId = FeeInfo.getInstance().getReimOrgId();
        // userId is taken from FeeInfo's getTimestamp value.
        userId = FeeInfo.getInstance().getTimestamp();
        bankUserId = getIntent().getIntExtra("bankUserId", 0);
        reimTravelId = getIntent().getStringExtra("reim_travel_id");
        // When the extra is absent, perfect_type defaults to 2.
        perfectType = getIntent().getIntExtra("perfect_type", 2);
        //标题值
        String title = getIntent().getStringExtra("EditTripTitle");
        // titleBar is looked up in initView, so initView has to run before initData.
        titleBar.setText(title);

        String customFieldsTree = FeeInfo.getInstance().getApplyId();
        if (customFieldsTree != null) {
            JSONObject applyId = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(customFieldsTree);
            // A missing or empty "hasSchedule" gives 0, "1" gives 1, and a non-numeric value makes
            // Integer.parseInt throw NumberFormatException. A null FeeInfo apply id leaves
            // hasSchedule at its default 0.
            boolean isEmpty = TextUtils.isEmpty(JsonObjectExtensionsKt.getStringOrEmpty(applyId, "hasSchedule"));
            if (isEmpty) {
                hasSchedule = 0;
            } else {
                hasSchedule = Integer.parseInt(JsonObjectExtensionsKt.getStringOrEmpty(applyId, "hasSchedule"));
            }
        }

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = findViewById(R.id.title_bar);
        back = findViewById(R.id.back);
        btSave = findViewById(R.id.btSave);
        RecyclerView recyclerView = findViewById(R.id.mp_edit_trip_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tripAdapter = new DtComponentAdapter();
        tripAdapter.setComponentStyle(this);
        recyclerView.setAdapter(tripAdapter);
        loadCities();

        cityPicker = new EditTripHelper();
        presenter = new TravelFormModel(this, this);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void bindView(View view, int position) {
        TextView data = view.findViewById(R.id.table_content);
        ApplyDetailBean.DataBean.DtComponentListBean componentBean = componentList.get(position);
        int componentId = componentBean.getComponentId();
        // Only ids 13000 to 13003 open a picker; any other id does nothing. The date pickers get
        // the row's table_content TextView as well as the component.
        switch (componentId) {
            case 13000:
                cityPicker.chooseCityAt(this, cities, componentBean, 3, tripCities, (id, value, title) -> updateTripField(id, value, title));
                break;
            case 13001:
                cityPicker.chooseCity(this, cities, componentBean, tripCities, (id, value, title) -> updateCityField(id, value, title));
                break;
            case 13002:
                cityPicker.showStartPicker(this, componentBean, data);
                break;
            case 13003:
                cityPicker.showEndPicker(this, componentBean, data);
                break;
        }


    }

    /**
     * Writes the picked value and title into the adapter's component with this id; updateCityField
     * does the same for the other city picker.
     */
    private void updateTripField(int id, String value, String title) {
        tripAdapter.updateComponentValue(id, value, title);
    }


    private void updateCityField(int id, String value, String title) {
        tripAdapter.updateComponentValue(id, value, title);
    }

}
