/*
 * Lists application forms loaded through ApplicationFormModel, filtered by a type and a date
 * range, and lets the user pick several before confirming them. initView builds the list and seeds
 * the adapter's selection from ReimburseSession. initData then reads the intent's type options
 * and maxLen and calls reload, whose result arrives in onSuccess or onFailure. Each load
 * refills applicationForms in place and re-marks forms whose xmlOrderNo matches an earlier pick.
 * The two filter popups share createPopup for highlighting, and confirming writes the adapter's
 * selection back to ReimburseSession and returns RESULT_OK.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.ActivityInitializer;
import listener.ChangeListener;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.ApplicationFormAdapter;
import com.jalbevia.trip.reimbursement.bean.ApplicationFormBean;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.remote.ApplicationFormModel;
import com.jalbevia.trip.reimbursement.view.ListPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.reimburse.ReimburseSession;
import navigation.ActivityJump;

import com.lxj.xpopup.interfaces.XPopupCallback;

import app.util2.StatusBarHelper;

/**
 * 描述：  选择申请单
 */
public class SelectApplicationFormActivity extends BaseActivity implements View.OnClickListener, ChangeListener, ActivityInitializer {

    //申请单列表
    private ArrayList <ApplicationFormBean.Data.DataItem> applicationForms = new ArrayList<>();
    /**
     * Created in initData, so reload must not run before initData.
     */
    private ApplicationFormModel model;
    private ApplicationFormAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The empty string equals the value of the "全部" option, so the first load has no type filter
     * and picking "全部" at start does not reload.
     */
    private String selectedType = "";   //申请单类型
    private String selectedDate = "";   //申请日期
    private TextView typeText, dateText;
    private FrameLayout documentsTypeFrame, dateFrame;
    private View typeDivider, dateDivider;
    private ListPopupView typePopup, datePopup;
    private TextView confirmButton;
    /**
     * Read from the "maxLen" intent extra, 0 when absent, and handed to the adapter in initData.
     */
    private int maxLen;
    private StatusView statusView;
    /**
     * After getIntentData this holds only the intent's selected entries, with "全部" inserted at
     * index 0, which is the order the type popup shows.
     */
    private ArrayList<ComponentOptions> typeOptions = null; //申请单类型列表
    /**
     * Comma-joined values of the intent's selected type options, each followed by a comma, built
     * once and sent with every reload. Example: selected values A then B are walked backwards,
     * giving "B,A,".
     */
    private StringBuilder selectedTypeIds = new StringBuilder();


    @Override
    public void setConfirmEnabled(boolean enable) {
        // The adapter gets this activity as its ChangeListener in initListener, so it can switch
        // the confirm button as the selection changes.
        confirmButton.setEnabled(enable);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this, true);
        TextView headView = findViewById(R.id.title_bar);
        headView.setText(getString(R.string.rts_select_application_form));
        documentsTypeFrame = findViewById(R.id.frame_documents_type);
        typeText = findViewById(R.id.text_documents_type);
        typeDivider = findViewById(R.id.vLineType);
        dateFrame = findViewById(R.id.frame_date);
        dateText = findViewById(R.id.text_date);
        dateDivider = findViewById(R.id.vLineDate);
        statusView = findViewById(R.id.status_view);
        recyclerView = findViewById(R.id.recyclerView_reimbursement);
        confirmButton = findViewById(R.id.tvConfirm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at startup if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.divider_transparent_8)));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the same list object that onSuccess refills and the item
        // click handler indexes.
        adapter = new ApplicationFormAdapter(R.layout.item_select_application_form, applicationForms, this);
        adapter.bindToRecyclerView(recyclerView);
        // The selection confirmed earlier is reused, and the confirm button starts enabled only
        // when it is non-empty.
        ArrayList<ApplicationFormBean.Data.DataItem> cacheLst = new ArrayList<>(ReimburseSession.getInstance().getFormItems());
        adapter.addSelectedItems(cacheLst);
        confirmButton.setEnabled(cacheLst.size() > 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_select_application_form;
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.applyStatusBar(this);
    }


    @Override
    public void initData() {
        // Must come before reload because selectedTypeIds is filled here and is sent with the
        // request.
        getIntentData();
        adapter.setMaxCount(maxLen);
        model = new ApplicationFormModel(this, this);
        reload();
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
        documentsTypeFrame.setOnClickListener(this);
        dateFrame.setOnClickListener(this);
        adapter.setSelectionListener(this);
        // The position indexes applicationForms directly, which works because the adapter shows
        // that same list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityJump.openApplyDetailWithStatus(SelectApplicationFormActivity.this
                    , applicationForms.get(position).getXmlOrderNo(), -1, null);
        });
    }

    /**
     * 提取列表 之前选中的
     */
    private void restoreSelection(ArrayList<ApplicationFormBean.Data.DataItem> applicationForms) {
        // Works on a copy so that removing matched entries leaves the adapter's selected list
        // untouched.
        ArrayList<ApplicationFormBean.Data.DataItem> selectedLst = new ArrayList<>();
        selectedLst.addAll(adapter.getSelectedItems());
        if (selectedLst.size() == 0) { //之前没有选中的
            return;
        }
        for (int index = 0; index < applicationForms.size(); index++) {
            // Stops scanning the new list once every earlier pick has been matched.
            if (selectedLst.size() == 0) { //之前选中的已经处理完
                break;
            }
            // Walks backwards so that remove(i) does not shift entries that have not been checked
            // yet. Example: picks [X, Y] against list [Y, Z, X]: Y matches at index 0, X matches
            // at index 2, and the copy is then empty.
            for (int i = selectedLst.size() - 1; i >= 0; i--) {
                if (selectedLst.get(i).isSelected()) { //之前选中的
                    if (selectedLst.get(i).getXmlOrderNo().equals(applicationForms.get(index).getXmlOrderNo())) {
                        //同一个
                        applicationForms.get(index).setSelected(true);
                        selectedLst.remove(i);
                    }
                }
            }
        }
    }


    @Override
    public void onSuccess(Object data, int requestCode) {
        LoadingDialogHelper.dismiss();
        statusView.showContent();
        ApplicationFormBean applicationFormBean = (ApplicationFormBean) data;
        // Clears and refills rather than reassigning, so the adapter and the click handler keep
        // seeing the same list instance.
        if (applicationForms.size() > 0) {
            applicationForms.clear();
        }
        applicationForms.addAll(applicationFormBean.getData().getList());
        // Runs before setNewData so the restored flags are shown on the first bind.
        restoreSelection(applicationForms);
        adapter.setNewData(applicationForms);
    }

    /**
     * 接口请求异常回调
     *
     * @param requestCode 请求代号
     * @param errorCode   服务器返回的错误代码  1 无数据，2  页面遗失，3  无网络
     */
    @Override
    public void onFailure(int requestCode, int errorCode) {
        // Codes 3 and 2 drop both the list and the selection. Code 1 keeps them. Any other code
        // only dismisses the loading dialog.
        LoadingDialogHelper.dismiss();
        if (errorCode == 3) { //无网络
            adapter.getSelectedItems().clear();
            applicationForms.clear();
            adapter.notifyDataSetChanged();
            // The retry button reloads with the current filters.
            statusView.showState(new CustomStateOptions().message(getString(R.string.status_no_offline_click)).image(R.drawable.base_icon_status_offline).buttonText(null).buttonClickListener(v -> {
                reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }));
        } else if (errorCode == 2) { //页面遗失
            adapter.getSelectedItems().clear();
            applicationForms.clear();
            adapter.notifyDataSetChanged();
            statusView.showState(new CustomStateOptions().message(getString(R.string.status_no_pagelose)).image(R.drawable.base_icon_status_empty).buttonText(null).buttonClickListener(v -> {
                reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }));
        } else if (errorCode == 1) { //空数据
            // An empty result shows a status with no button and no retry.
            statusView.showEmpty(getString(R.string.rts_have_no_application));
            statusView.showState(new CustomStateOptions().message(getString(R.string.rts_have_no_application)).image(R.drawable.base_icon_status_empty).buttonText(null).buttonClickListener(null));
        }
    }

    private void reload() {
        // Either onSuccess or onFailure dismisses this dialog.
        LoadingDialogHelper.showLoading(this);
        model.loadApplicationForms(selectedType, selectedDate, selectedTypeIds.toString());
    }

    private List<ComponentOptions> buildDateOptions() {
        List<ComponentOptions> dateOptions = new ArrayList<>();
        // Each label maps to a code string sent as the date filter. "全部" uses the empty string,
        // which equals the initial selectedDate.
        dateOptions.add(new ComponentOptions("全部",""));
        dateOptions.add(new ComponentOptions("近一周","1"));
        dateOptions.add(new ComponentOptions("近半个月","2"));
        dateOptions.add(new ComponentOptions("近一个月","3"));
        dateOptions.add(new ComponentOptions("近三个月","4"));
        dateOptions.add(new ComponentOptions("近半年","5"));
        return dateOptions;
    }

    /**
     * On show, the tapped filter's text and divider take the primary color and the other divider
     * is reset. On dismiss, the text and the active divider go back to their defaults.
     */
    private BasePopupView createPopup(View anchor, ListPopupView listPopupView, TextView currentText, View activeLine, View inactiveLine) {
        return new XPopup.Builder(this)
                .atView(anchor)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        currentText.setTextColor(getResources().getColor(R.color.textColor));
                        activeLine.setBackgroundColor(getResources().getColor(R.color.dividerColor));
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        currentText.setTextColor(getResources().getColor(R.color.colorPrimary));
                        activeLine.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        inactiveLine.setBackgroundColor(getResources().getColor(R.color.dividerColor));
                    }
                })
                .asCustom(listPopupView);
    }

    private void onTypeSelected(ComponentOptions options, int index) {
        // Picking the value already in effect returns early, so no request is sent. index counts
        // from the "全部" entry at 0, matching the popup data.
        if (selectedType.equals(typeOptions.get(index).getValue())) {
            return;
        }
        // Only selectedType changes here; selectedTypeIds stays as built from the intent and goes
        // out with every reload.
        selectedType = options.getValue();
        typeText.setText(typeOptions.get(index).getRename());
        reload();
    }

    private void onDateSelected(List<ComponentOptions> dateOptions, ComponentOptions options, int index) {
        // Same early return as for the type filter, compared against the list this popup was built
        // from.
        if (selectedDate.equals(dateOptions.get(index).getValue())) {
            return;
        }
        selectedDate = options.getValue();
        dateText.setText(dateOptions.get(index).getRename());
        reload();
    }

    private void showTypePopup(View anchor) {
        // The popup is built once and reused, so its options are those present at the first tap.
        if (typePopup == null) {
            ListPopupView listPopupView = new ListPopupView(this);
            listPopupView.setListViewSelectListener((options, index) -> onTypeSelected(options, index));
            listPopupView.setData(typeOptions);
            typePopup = (ListPopupView) createPopup(anchor, listPopupView, typeText, typeDivider, dateDivider);
        }
        typePopup.show();
    }

    private void showDatePopup(View anchor) {
        if (datePopup == null) {
            ListPopupView listPopupView = new ListPopupView(this);
            List<ComponentOptions> dateOptions = buildDateOptions();
            // The lambda captures dateOptions so that index always refers to the list this popup
            // displays.
            listPopupView.setListViewSelectListener((options, index) -> onDateSelected(dateOptions, options, index));
            listPopupView.setData(dateOptions);
            datePopup = (ListPopupView) createPopup(anchor, listPopupView, dateText, dateDivider, typeDivider);
        }
        datePopup.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tvConfirm) {
            // This stored list is what initView reads the next time the screen opens.
            ReimburseSession.getInstance().setFormItems(adapter.getSelectedItems());
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.frame_documents_type) {
            showTypePopup(v);
        } else if (id == R.id.frame_date) {
            showDatePopup(v);
        }
        // Tracking runs for every click, including back and confirm after finish() has been
        // called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Must run only once, since every call appends to selectedTypeIds again.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        typeOptions = (ArrayList<ComponentOptions>) intent.getSerializableExtra("key_documentstype");
        if (typeOptions == null) {
            typeOptions = new ArrayList<>();
        }
        // Walks backwards so that removing unselected options does not skip entries. Kept options
        // add their value to selectedTypeIds.
        for (int i = typeOptions.size() - 1; i >= 0; i--) {
            if (!typeOptions.get(i).isSelected()) {
                typeOptions.remove(i);
            } else {
                selectedTypeIds.append(typeOptions.get(i).getValue()).append(",");
            }
        }
        // Added after the loop, so its empty value never reaches selectedTypeIds.
        typeOptions.add(0, new ComponentOptions("全部", ""));
        maxLen = intent.getIntExtra("maxLen", 0);
    }

    public Drawable loadDrawable(int id) {
        Drawable drawable = Objects.requireNonNull(ContextCompat.getDrawable(this, id));
        // Sets bounds to the minimum size so the drawable can be drawn without further sizing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

}
