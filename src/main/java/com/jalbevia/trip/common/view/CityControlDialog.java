/*
 * A bottom popup that shows one flat list of cities in a four-column grid, lets the user narrow it
 * by typing, and closes as soon as one city is tapped. setCityModel must be called before the
 * popup is created, because initViews reads the model's title, hints, flags and city list, and the
 * first preselected city becomes the highlighted one. Each text change runs afterTextChanged,
 * which filters model.cityList and switches between the grid and the empty view. A tap goes
 * through onItemClick to selectCity, which builds the result list, hands it to the model's confirm
 * listener and dismisses. onDismiss then clears the model's links to the dialogs.
 */
package com.jalbevia.trip.common.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common_components.R;
import com.jalbevia.trip.common.adapter.city.CommonCityControlGridAdapter;
import com.jalbevia.trip.common.bean.city.CommonCityBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.city.CityHelper;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制数据的城市选择弹框
 */
public class CityControlDialog extends BottomPopupView implements TextWatcher {
    /**
     * Shown in place of the grid when a search matches no city.
     */
    private LinearLayout emptyView;
    LinearLayout contentLayout;
    TextView cancelView;

    private ImageView clearView;
    private EditText searchView;
    private CommonCityModel model;
    private CommonCityControlGridAdapter gridAdapter;
    private RecyclerView recyclerView;

    public CityControlDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.cc_dialog_city_control;
    }

    /**
     * City highlighted in the grid: the first preselected city, or null when none was given, and
     * replaced on each tap.
     */
    private CommonCityBean selectedCity;

    /**
     * Result list handed to the confirm listener. It is this dialog's own list, seeded with copies
     * of the model's preselected entries, so adding to it leaves model.selectedCityList untouched.
     */
    private final List<CommonCityBean> selectedCityList = new ArrayList<>();

    @Override
    protected void onCreate() {
        // initViews must run before bindListeners, because the listeners are attached to views
        // that initViews looks up.
        initViews();
        bindListeners();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clears both of the model's dialog fields and then drops this dialog's model reference,
        // so the model no longer points at a dismissed popup.
        if (model != null){
            model.controlDialog = null;
            model.unControlDialog = null;
        }
        model = null;
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        clearView.setOnClickListener(this::onClearClick);
        searchView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * An empty query restores the full model.cityList, hides the clear button and keeps the
     * current highlight. Otherwise the list is filtered. When nothing matches, the grid and
     * content are set INVISIBLE, which keeps their space, and only the empty view shows.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (TextUtils.isEmpty(text)) {
            gridAdapter.setSelectedCity(selectedCity);
            gridAdapter.setNewData(model.cityList);
            contentLayout.setVisibility(View.VISIBLE);
            clearView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            clearView.setVisibility(View.VISIBLE);
            List<CommonCityBean> list = filterCities(text);
            if (list.isEmpty()) {
                recyclerView.setVisibility(View.INVISIBLE);
                contentLayout.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                gridAdapter.setSelectedCity(selectedCity);
                gridAdapter.setNewData(list);
                contentLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.scrollToPosition(0);
                emptyView.setVisibility(View.INVISIBLE);
            }
        }
        // Runs after every change, including the no-match case where the grid is hidden.
        recyclerView.scrollToPosition(0);
    }

    /**
     * Case-sensitive substring match on the display name, the full pinyin and the short pinyin.
     * The result keeps the order of model.cityList, and each city is added at most once because
     * the three checks are joined by or.
     */
    private List<CommonCityBean> filterCities(String text) {
        List<CommonCityBean> targetList = new ArrayList<>();
        for (CommonCityBean city : model.cityList) {
            if (city.getShowName().contains(text)
                    || city.getPinYin().contains(text)
                    || city.getJianPin().contains(text)
            ) {
                targetList.add(city);
            }
        }
        return targetList;
    }

    /**
     * Must be called before the popup is created. A null or empty preselected list leaves
     * selectedCity null, so no cell starts highlighted.
     */
    public void setCityModel(CommonCityModel model) {
        this.model = model;
        List<CommonCityBean> selectedCityList = model.selectedCityList;
        if (selectedCityList != null && !selectedCityList.isEmpty()) {
            this.selectedCityList.addAll(model.selectedCityList);
            selectedCity = this.selectedCityList.get(0);
        }
    }

    private void initViews() {
        cancelView = findViewById(R.id.csm_dialog_cc_cancel_view);

        TextView titleView = findViewById(R.id.csm_dialog_cc_title_view);
        titleView.setText(model.title);
        clearView = findViewById(R.id.csm_dialog_cc_clear_view);
        searchView = findViewById(R.id.csm_dialog_cc_search_view);
        searchView.setHint(model.searchHint);
        // Returns true only for IME_ACTION_UNSPECIFIED, which marks that editor action as handled.
        // Other actions fall through to the default behaviour.
        searchView.setOnEditorActionListener(((textView, actionId, keyEvent) -> actionId == EditorInfo.IME_ACTION_UNSPECIFIED));

        TextView tvBottomTip = findViewById(R.id.tv_bottom);
        if (TextUtils.isEmpty(model.bottomTip)) {
            tvBottomTip.setVisibility(GONE);
        } else {
            tvBottomTip.setVisibility(VISIBLE);
            tvBottomTip.setText(model.bottomTip);
        }

        emptyView = findViewById(R.id.layoutEmptyView);
        emptyView.setVisibility(View.GONE);


        recyclerView = findViewById(R.id.recycler_station);
        View searchLayout = findViewById(R.id.csm_dialog_cc_search_layout);
        // The search row is hidden unless the model asks for it, but the text watcher is attached
        // either way.
        searchLayout.setVisibility(model.showSearchBar ? VISIBLE : GONE);
        contentLayout = findViewById(R.id.csm_dialog_cc_content_layout);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter starts with the whole list and the preselected highlight, before any search
        // has run.
        gridAdapter = new CommonCityControlGridAdapter(model.cityList, selectedCity);
        gridAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(gridAdapter);

        TextView topTitle = findViewById(R.id.topTitle);
        if(TextUtils.isEmpty(model.topTitle)){
            topTitle.setVisibility(GONE);
        } else {
            topTitle.setVisibility(VISIBLE);
            topTitle.setText(model.topTitle);
        }
    }

    @SensorsDataInstrumented
    private void onClearClick(View view) {
        // Setting null text fires afterTextChanged with an empty value, which restores the full
        // list.
        searchView.setText(null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        // The model's context is cast to Activity, so the model must have been built from an
        // Activity.
        AppUtils.hideSoftInput((Activity) model.context);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reads the city from the adapter's current data, so a tap while searching picks from the
     * filtered list, not from model.cityList.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedCity = (CommonCityBean) adapter.getData().get(position);
        gridAdapter.setSelectedCity(selectedCity);
        adapter.notifyDataSetChanged();
        selectCity(this.selectedCity);
    }

    /**
     * Without a confirm listener, a tap only moves the highlight and the popup stays open. A city
     * already in the list is not added again. Otherwise, with selectLimit 1 the list is emptied
     * first, so preselected A plus a tap on B gives [B]; with any other limit B is appended,
     * giving [A, B]. The listener is called either way.
     */
    private void selectCity(CommonCityBean cityBean) {
        if (model.confirmListener == null) {
            return;
        }
        if (!CityHelper.isInSelectedList(selectedCityList, cityBean)) {
            if (model.selectLimit == 1) {
                selectedCityList.clear();
            }
            selectedCityList.add(cityBean);
        }
        model.confirmListener.onConfirm(selectedCityList);
        AppUtils.hideSoftInput((Activity) model.context);
        dismiss();
    }

}
