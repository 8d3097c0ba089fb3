/*
 * Shows a bottom sheet of companies with a search box that filters them by short name. The list
 * given to setCompanyList stays the source. Each text change builds a filtered copy of the
 * matches, hands it and the current keyword to the adapter, and shows or hides the clear button.
 * The list and the row click callback are read once when the popup is created, so both must be set
 * before showCompanyPopup. The keyboard's search action applies the same filter again and hides
 * the soft input.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ISCCompanyBean;

import app.invoice.ItemBinder;

import java.util.ArrayList;
import java.util.List;

import app.adapter.IscCompanyAdapter;

import app.util.ScreenUtils;

public class SelectCompanyWindow extends BottomPopupView {

    private EditText searchInput;
    private ImageView clearButton;
    private TextView cancelView;
    private RecyclerView recyclerView;
    private IscCompanyAdapter adapter;
    /**
     * The unfiltered source list. Filtering builds new lists and never changes this one, so
     * clearing the search restores every entry.
     */
    private List<ISCCompanyBean.DataBean.ISCDataBean> companyList;
    private ItemBinder itemClickListener;
    /**
     * Starts empty, so a search action before any typing shows the whole list.
     */
    private String keyword="";

    public SelectCompanyWindow(Context context) {
        super(context);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        searchInput.setOnEditorActionListener(this::onSearchAction);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword=s.toString();
                // Empty text restores the full list and hides the clear button, for example after
                // clearSearchText.
                if (TextUtils.isEmpty(keyword)) {
                    clearButton.setVisibility(View.GONE);
                    adapter.setCompanies(companyList);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    List<ISCCompanyBean.DataBean.ISCDataBean> target=new ArrayList<>();
                    for (ISCCompanyBean.DataBean.ISCDataBean iscDataBean : companyList) {
                        // Case-sensitive substring match on the short name. With keyword "Tech", a
                        // short name that contains "tech" only in lower case is left out.
                        if (iscDataBean.getShortName().contains(keyword))
                            target.add(iscDataBean);
                    }
                    adapter.setCompanies(target);
                }
                // The keyword is passed on for both the full and the filtered list, so an empty
                // keyword is sent too.
                adapter.setKeyword(keyword);
                adapter.notifyDataSetChanged();
            }
        });
        clearButton.setOnClickListener(this::clearSearchText);
        cancelView.setOnClickListener(this::onCancelClick);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initViews() {
        searchInput = (EditText) findViewById(R.id.et_isc_sc_search_input_view);
        clearButton = (ImageView) findViewById(R.id.iv_isc_sc_clear_search_view);
        cancelView = (TextView) findViewById(R.id.tv_isc_sc_cancel_view);
        recyclerView = (RecyclerView) findViewById(R.id.rc_isc_sc_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IscCompanyAdapter();
        adapter.setCompanies(companyList);
        // itemClickListener is read only here, so setting it after creation does not reach the
        // adapter.
        adapter.setListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Nothing to filter: the full list is shown, and returning false lets the editor apply its
        // default handling for the action.
        if (TextUtils.isEmpty(keyword)){
            adapter.setCompanies(companyList);
            adapter.notifyDataSetChanged();
            return false;
        }
        List<ISCCompanyBean.DataBean.ISCDataBean> target=new ArrayList<>();
        for (ISCCompanyBean.DataBean.ISCDataBean iscDataBean : companyList) {
            if (iscDataBean.getShortName().contains(keyword))
                target.add(iscDataBean);
        }
        adapter.setCompanies(target);
        adapter.notifyDataSetChanged();
        // After the matches are shown and the keyboard is hidden, returning true marks the action
        // as handled. Unlike afterTextChanged, this path does not pass the keyword to the adapter.
        dismissOrHideSoftInput();
        return true;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initViews();
        bindListeners();
    }

    /**
     * 显示当前popup
     */
    public void showCompanyPopup() {
        // Builds a fresh XPopup around this view. Tapping outside or pressing back closes it, and
        // a shadow sits behind it. The edit text neither takes focus nor opens the keyboard on
        // show, and the sheet does not shift up for the keyboard.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .hasShadowBg(true)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(this)
                .show();
    }

    @SensorsDataInstrumented
    private void clearSearchText(View v) {
        // Setting empty text fires afterTextChanged, which restores the full list and hides this
        // button.
        searchInput.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnItemClickListener(ItemBinder itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public IscCompanyAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_select_company;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 73% of the screen height, truncated to int. A 2000px screen gives
        // 1460px.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.73);
    }

    /**
     * Changes the shown rows only if called before onCreate. After that, it replaces the source
     * used by the next filter pass, while the rows on screen stay as they are until then.
     */
    public void setCompanyList(List<ISCCompanyBean.DataBean.ISCDataBean> companyList) {
        this.companyList=companyList;
    }

    public List<ISCCompanyBean.DataBean.ISCDataBean> getCompanyList() {
        return companyList;
    }
}
