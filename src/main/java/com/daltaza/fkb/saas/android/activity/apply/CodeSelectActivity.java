/*
 * Lets the user pick a cost-assignment code from a server-loaded list, or, in WBS mode, type a WBS
 * code by hand and have it checked. initView, initData, initListener and loadData depend on each
 * other's fields, so the views and adapter must exist before initData and initListener, and the
 * presenters must exist before loadData. Loaded rows are kept in listBeans and filtered on each
 * keystroke by name, code and pinyin. A list pick, or an accepted manual code, ends in
 * finishWithBean, which broadcasts the bean as JSON and returns its code as the activity result.
 */
package com.daltaza.fkb.saas.android.activity.apply;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ReimWbsModel;
import reimbursement.PersonPickHelper;
import app.callback3.RetryCallback;
import app.config.CostAssignmentType;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.loading.LoadingDialogHelper;
import app.navigation.EventSender;
import app.user.UserManager;
import app.util2.AppUtils;
import app.util2.PinyinHelper;
import app.util2.StatusBarHelper;

import callback.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.apply.CodeSelectAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.CodeBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;
import com.daltaza.fkb.saas.android.window.WBSTipsView;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.lxj.xpopup.enums.PopupAnimation;

public class CodeSelectActivity extends BaseActivity implements DataCallback, TextWatcher, RetryCallback {

    private EditText searchInput;
    private TextView rightBar;
    private String recordId;
    /**
     * Unfiltered rows from the last list response; filterList always starts from this copy, so
     * clearing the search restores every row.
     */
    private List<ApplyCommonBean.DataBean.ListBean> listBeans;
    /**
     * Read from the "type" extra; when it equals the WBS code it switches on manual entry, hides
     * filtering and shows the save button.
     */
    private int selectType;
    /**
     * Read from the "businessType" extra, defaulting to -1; it picks which list request loadData
     * sends and is passed on to the WBS check.
     */
    private int businessType;

    protected CodeSelectAdapter codeAdapter;
    protected PersonPickHelper applyPresenter;
    protected ReimWbsModel wbsPresenter;
    /**
     * Passed to the adapter constructor in initView; this class never assigns it.
     */
    protected boolean hasFilter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_select;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(v -> onBackClick(v));
        rightBar.setOnClickListener(v -> onSaveClick(v));
        // Uses codeAdapter, so initView must already have created the adapter.
        codeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        bindListeners();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.apply(this);
    }

    @Override
    public void loadData() {
        UserManager userManager = UserManager.getInstance(this);
        if (selectType == CostAssignmentType.WBS.getCode()) {
            wbsPresenter.findReimWbsList(userManager.getUserId2());
            // In WBS mode the search box becomes a manual entry field, so its compound drawables
            // are removed and its hint changes.
            searchInput.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    null,
                    null);
            searchInput.setHint("请手动输入WBS编号");
        } else if (businessType == 7) {
            applyPresenter.loadClockInInnerList(selectType, recordId, selectType, businessType, getIntent().getStringExtra("dateStr"), null, null);
        } else if (businessType == 4) {
            // Holds at most one order number, and only when the "listOrderNo" extra is non-empty;
            // otherwise an empty list is sent.
            ArrayList<String> strings = new ArrayList<>();
            if (!TextUtils.isEmpty(getIntent().getStringExtra("listOrderNo"))) {
                strings.add(getIntent().getStringExtra("listOrderNo"));
            }
            applyPresenter.loadClockInInnerList(selectType, recordId, selectType, businessType, getIntent().getStringExtra("dateStr"), strings, null);
        } else {
            applyPresenter.loadInterOrderListSimple(selectType, recordId, selectType);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.title_bar);
        String titleStr = getIntent().getStringExtra("title");
        businessType = getIntent().getIntExtra("businessType", -1);
        title.setText(titleStr);

        searchInput = findViewById(R.id.et_search);
        rightBar = findViewById(R.id.right_bar);
        rightBar.setText(R.string.save);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(CodeSelectActivity.this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, R.drawable.sgcc_shape_radius10_00000000));
        // A non-empty "select_code" extra marks that code as preselected in the adapter.
        codeAdapter = new CodeSelectAdapter(hasFilter, 0);
        String select_code = getIntent().getStringExtra("select_code");
        if (!TextUtils.isEmpty(select_code)) {
            codeAdapter.setDefaultCode(select_code);
        }
        recyclerView.setAdapter(codeAdapter);
    }

    @Override
    public void initData() {
        // Stays open until onData or onError3 dismisses it.
        LoadingDialogHelper.show(this);
        recordId = getIntent().getStringExtra("id");
        selectType = getIntent().getIntExtra("type", 0);
        codeAdapter.setTitleMode(selectType);
        // The save button is needed only for manual WBS entry; list modes finish on an item tap
        // instead.
        if (selectType != CostAssignmentType.WBS.getCode()) {
            rightBar.setVisibility(View.GONE);
        }
        wbsPresenter = new ReimWbsModel(this);
        applyPresenter = new PersonPickHelper(this, this);
        pinyinHelper = PinyinHelper.getInstance();
    }

    protected void bindListeners() {
        searchInput.addTextChangedListener(this);
        searchInput.setOnTouchListener((v, event) -> onSearchTouch(v, event));
    }

    /**
     * Returns false so the EditText still handles the touch; it runs after dispatchTouchEvent has
     * hidden the cursor, so tapping the box shows it again.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            searchInput.setCursorVisible(true);
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In WBS mode the typed text is the code to save, not a filter, so the list is left as it
        // is.
        if (selectType == CostAssignmentType.WBS.getCode()) {
            return;
        }
        filterList(s.toString());
    }

    // Each input character must begin the converted form of the source character at the same position.
    private boolean matchesInitials(String source, String input) {
        // Returns false for empty text, for input of six or more characters, for any length
        // difference and for any exception thrown while converting. Example: a two-character
        // source whose converted forms start with "ZHANG" and "SAN" matches "zs", but not "zsa"
        // (lengths differ) or "zx".
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(input)) return false;
        try {
            if (input.length() < 6) {
                char[] sources = source.toCharArray();
                int length = sources.length;
                char[] inputs = input.toCharArray();
                if (length != inputs.length) return false;
                for (int i = 0; i < length; i++) {
                    String sourcePinyin = pinyinHelper.toPinyin(String.valueOf(sources[i])).toUpperCase(Locale.getDefault());
                    String in = String.valueOf(inputs[i]).toUpperCase(Locale.getDefault());
                    if (TextUtils.isEmpty(sourcePinyin) || !sourcePinyin.startsWith(in)) return false;
                }
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The tests run in this order: name contains the text, code contains it, then the monomer WBS
     * code and then its description, each checked by pinyin containment or by matchesInitials. A
     * row is added at the first test it passes, so it never appears twice. Does nothing while no
     * list has loaded.
     */
    private void filterList(String str) {
        if (listBeans == null || listBeans.size() == 0) return;
        List<ApplyCommonBean.DataBean.ListBean> list = new ArrayList<>();
        List<ApplyCommonBean.DataBean.ListBean> temp = new ArrayList<>(listBeans);
        if (TextUtils.isEmpty(str)) {
            codeAdapter.setData(listBeans, str);
            return;
        }
        for (ApplyCommonBean.DataBean.ListBean bean : temp) {
            String name = bean.getName().toUpperCase(Locale.getDefault());
            String text = str.toUpperCase(Locale.getDefault());
            if (name.contains(text)) {
                list.add(bean);
            } else {
                String code = bean.getCode();
                if (code != null && code.toUpperCase(Locale.getDefault()).contains(text)) {
                    list.add(bean);
                } else {
                    String monomerWbsCode = bean.getMonomerWbsCode();
                    // The search text is converted once here and compared with the converted
                    // monomer fields below.
                    String contentPinyin = pinyinHelper.toPinyin(str).toUpperCase(Locale.getDefault());
                    if (monomerWbsCode != null && (pinyinHelper.toPinyin(monomerWbsCode).toUpperCase(Locale.getDefault()).contains(contentPinyin) || matchesInitials(monomerWbsCode, str))) {
                        list.add(bean);
                    } else {
                        String monomerWbsDesc = bean.getMonomerWbsDesc();
                        if (monomerWbsDesc != null && (pinyinHelper.toPinyin(monomerWbsDesc).toUpperCase(Locale.getDefault()).contains(contentPinyin) || matchesInitials(monomerWbsDesc, str))) {
                            list.add(bean);
                        }
                    }
                }
            }
        }
        codeAdapter.setData(list, str);
    }

    private PinyinHelper pinyinHelper;

    /**
     * flag 1004 carries a CodeBean from the WBS check, and every other flag is read as an
     * ApplyCommonBean list response.
     */
    @Override
    public void onData(Object data, int flag) {
        LoadingDialogHelper.dismissAfter(0);
        if (flag == 1004) {
            final CodeBean bean = (CodeBean) data;
            WBSTipsView wbsTipsView = new WBSTipsView(this);
            wbsTipsView.setSelectFinishListener(this);
            // A "0" code shows the message in a popup with this activity as its listener. Any
            // other code accepts the typed WBS code at once through onRetry.
            if ("0".equals(bean.getCode())) {
                wbsTipsView.setMessage(bean.getMsg());
                new XPopup.Builder(this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(wbsTipsView)
                        .show();
            } else {
                onRetry();
            }
        } else {
            ApplyCommonBean bean = (ApplyCommonBean) data;
            // Replaces the rows that filterList searches and shows them unfiltered.
            listBeans = bean.getData().getList();
            codeAdapter.setData(listBeans, null);
        }
    }

    @Override
    public void onError3(int errorCode) {
        LoadingDialogHelper.dismissAfter(0);
    }

    /**
     * The click is tracked on both the empty-input return and the normal path.
     */
    @SensorsDataInstrumented
    private void onSaveClick(View v) {
        String code = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show(R.string.toast_please_input_wbs);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        LoadingDialogHelper.show(this);
        UserManager userManager = UserManager.getInstance(this);
        // Sends the trimmed text for checking and opens the loading dialog; the answer is handled
        // in onData.
        wbsPresenter.checkReimWbsData(code, userManager.getUserId2(), 0, null, businessType,null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onRetry() {
        ApplyCommonBean.DataBean.ListBean bean = new ApplyCommonBean.DataBean.ListBean();
        bean.setCode(searchInput.getText().toString().trim());
        finishWithBean(bean);
    }

    /**
     * Shared exit for list picks and manual codes. The bean goes out as JSON with selectType
     * through EventSender, and its code is returned under "data" with RESULT_OK.
     */
    public void finishWithBean(ApplyCommonBean.DataBean.ListBean bean) {
        AppUtils.hideSoftInput(this);
        EventSender.sendWhatStringArg(65543, new Gson().toJson(bean), selectType);
        Intent intent = new Intent();
        intent.putExtra("data", bean.getCode());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Finishes only when toggleSelection returns true; otherwise the tap only changes the
        // selection.
        if (codeAdapter.toggleSelection(position)) {
            finishWithBean(codeAdapter.getSelectedItem());
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        AppUtils.hideSoftInput(this);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each ACTION_DOWN hides the keyboard and cursor before normal dispatch, so tapping anywhere
     * outside the search box closes input. Other actions go to the window first and fall back to
     * onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.hideSoftInput(this);
            searchInput.setCursorVisible(false);
            return super.dispatchTouchEvent(ev);
        }
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }
}
