/*
 * Shows a two-tab list of check-in flights and, on first entry, a service agreement popup when the
 * agreement is not yet accepted. initView builds one CIOFlightTypeBean per tab, each owning a
 * CIOFlightFragment with an AccountType argument, and adds the tabs tagged with their position in
 * flightTypes. onTabSelected reads that tag back to restyle the tabs and swap fragments through
 * switchFragment, which shows the target and hides the previous one. initData starts the agreement
 * query, and onData answers it for API type 69634 with a countdown popup that neither back press
 * nor an outside touch can close. The consent line under the tabs carries a clickable span that
 * opens the agreement.
 */
package com.jalbevia.trip.checkinonline.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import agreement.AgreementOpener;
import app.navigation.TabLayoutHelper;
import app.checkin.flight.CIOFlightFragment;
import app.config5.AccountType;
import app.ext.ThrowableExtKt;
import app.util.LogUtils2;
import app.util.Md5Utils;
import app.util2.StatusBarHelper;
import ui.fragment.BaseFragment;
import callback.DataCallback;
import touch.DensityUtil;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.checkinonline.R;
import com.jalbevia.trip.checkinonline.bean.CIOFlightTypeBean;
import com.jalbevia.trip.checkinonline.model.FlightDynamicModel;
import com.lxj.xpopup.XPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.cio.bean.KCIOServiceAgreementBean;
import com.evtevia.ui.window.CountDownListWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Description : 值机航班列表
 * Title : CIOFlightListActivity
 */
public class CIOFlightListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, DataCallback{
    /**
     * Assigned in initView; initListeners, postAdjustTabPadding and addFlightTypeTab dereference
     * it, so they rely on initView having run first.
     */
    private TabLayout tabLayout;
    private TextView consentAgreementView;

    /**
     * Each bean's position here equals the index stored as its tab's tag, so tabs and beans must
     * be added together in the same order, starting at 0.
     */
    private final List<CIOFlightTypeBean> flightTypes = new ArrayList<CIOFlightTypeBean>();

    private FlightDynamicModel presenter;

    /**
     * The fragment now on screen; switchFragment compares against it to skip redundant switches
     * and hides it when another fragment takes over.
     */
    private BaseFragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.cio_activity_flight_list;
    }

    @Override
    public void initListeners() {
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClicked);

        // 添加tab切换监听
        tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * 创建切换栏/tab
     * @param title 标题
     * @param checked 是否被选中
     * @return Tab
     */
    public TabLayout.Tab createTab(String title, boolean checked) {
        if (tabLayout == null) {
            return null;
        }
        // The custom view comes from cio_layout_tab_item, and bindTabView looks up its tvTitle.
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.cio_layout_tab_item);

        // 创建tab样式试图
        bindTabView(tab, title, checked);

        return tab;
    }

    /**
     * 刷新切换栏，可以修改样式、资源
     * @param tab tab
     * @param title 标题
     * @param checked 是否被选中
     */
    public void bindTabView(TabLayout.Tab tab, String title, boolean checked) {
        // A tab without a custom view is left unstyled.
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        TextView tvTitle = customView.findViewById(R.id.tvTitle);

        // A null or empty title keeps the current text; updateTabView passes null so that only the
        // colour and size change.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The selected tab gets the darker colour and 17 instead of 16 for text size.
        tvTitle.setTextColor(Color.parseColor(checked? "#313333": "#636666"));
        tvTitle.setTextSize(checked? 17: 16);
    }

    /**
     * 数据回调
     * @param apiType 接口类型
     * @param data 响应数据
     */
    @Override
    public void onData(Object data, int apiType) {
        final String TAG = "CIOFlightListActivity";
        // Only API type 69634 is handled here; data for any other type is ignored.
        if (apiType == 69634) {
            KCIOServiceAgreementBean cioServiceAgreementBean = (KCIOServiceAgreementBean) data;
            if (cioServiceAgreementBean == null || cioServiceAgreementBean.getData() == null) {
                return;
            }

            String agreeStatus = cioServiceAgreementBean.getData().getAgreeStatus();
            // 0未同意
            if (!TextUtils.isEmpty(agreeStatus)
                    && !Objects.equals(agreeStatus, "0")) {
                LogUtils2.logInfoWithTag(TAG, "服务协议已确认");
                return;
            }

            // 协议弹窗
            CountDownListWindow window = new CountDownListWindow(this);
            window.setTitle(cioServiceAgreementBean.getData().getTitle());

            List<String> agreementContent = cioServiceAgreementBean.getData().getAgreementContent();
            // A null content list is replaced by an empty one so the window always receives a
            // list.
            if (agreementContent == null) {
                window.setAgreementContent(new ArrayList<String>());
            } else {
                window.setAgreementContent(agreementContent);
            }

            Integer countdown = cioServiceAgreementBean.getData().getCountdown();
            // The countdown falls back to 5 when the response leaves it null.
            if (countdown == null) {
                window.setTime(5);
            } else {
                window.setTime(countdown);
            }

            // Agreeing closes the popup first, then reports acceptance through the presenter, then
            // tracks the click.
            window.setAgreeClickListener(v -> {
                window.dismiss();
                presenter.agreeServiceAgreement();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            XPopup.Builder builder = new XPopup.Builder(this);
            // Back press and outside touches are both disabled, so the popup stays until the
            // window itself dismisses it.
            builder.dismissOnBackPressed(Boolean.FALSE)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(window).show();
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onError3(int apiType) {
        final String TAG = "CIOFlightListActivity";
        // A failed agreement query is only logged; no popup is shown and the flight list stays
        // usable.
        if (apiType == 69634) {
            LogUtils2.logLongError(TAG, "服务协议查询失败");
            return;
        }
    }

    @Override
    public void initData() {
        // The activity is handed to the model as its DataCallback, and onData and onError3 handle
        // API type 69634 for the agreement query started on the next line.
        presenter = new FlightDynamicModel(this, this);
        presenter.queryServiceAgreement();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.cio_flight_list_tab_layout);
        consentAgreementView = findViewById(R.id.cio_flight_list_consent_agreement_view);
        // Needs consentAgreementView assigned just above, since it sets the span text on it.
        initAgreementText();

        // 优化Tab间距
        postAdjustTabPadding();

        // 可滚动
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);


        // Tab 0 (own flights) is added selected and tab 1 (agency flights) unselected; each index
        // is also the bean's position in flightTypes.
        addFlightTypeTab(0, AccountType.MINE, R.string.cio_my_flight, true);
        addFlightTypeTab(1, AccountType.AGENCY, R.string.cio_agency_flight, false);
        // currentFragment is still null here, so this only adds the first fragment without hiding
        // anything.
        switchFragment(flightTypes.get(0).getBaseFragment());

        TabLayoutHelper.adjustTabWidth(tabLayout, 2);
    }

    /**
     * 添加Tab信息
     * @param index 索引
     * @param cioFlightType 类型
     * @param titleId 标题
     * @param selected 是否被选中
     */
    private void addFlightTypeTab(int index, AccountType cioFlightType, int titleId, boolean selected) {
        // The bean ties the tab index, the account type and that tab's fragment together for later
        // lookup.
        CIOFlightTypeBean flightTypeBean = new CIOFlightTypeBean();
        flightTypeBean.setIndex(index);
        flightTypeBean.setCioFlightType(cioFlightType);
        flightTypeBean.setBaseFragment(createFragment(cioFlightType));
        flightTypes.add(flightTypeBean);
        // The index is stored as the tag; onTabSelected and updateTabSelection cast it back to
        // int.
        tabLayout.addTab(createTab(getResources().getString(titleId), selected)
                .setTag(index), selected);
    }

    /**
     * 添加tab内容
     * @param cioFlightType 处理类型
     * @return Fragment
     */
    private BaseFragment createFragment(AccountType cioFlightType) {
        Bundle bundle = new Bundle();
        // The AccountType travels to CIOFlightFragment as a serializable argument under the key
        // "status".
        bundle.putSerializable("status", cioFlightType);
        CIOFlightFragment fragment = new CIOFlightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reaches the tab strip, the TabLayout's first child, and reads each tab view's private
     * mTextView by reflection. Each tab loses its padding, is sized to its text width and gets
     * 10dp margins on both sides. If the field is missing or not accessible, the exception goes to
     * printStackIfDebug and the remaining tabs keep their layout.
     */
    private void adjustTabPadding() {
        try {
            LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout.LayoutParams params;

            // 边距
            int w = DensityUtil.dp2px(10.0F);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);

                Field field = child.getClass().getDeclaredField("mTextView");
                Md5Utils.makeAccessible(field);
                TextView tv = (TextView) field.get(child);

                // 设置间距为0
                child.setPadding(0, 0, 0, 0);

                // A null text view leaves the width at 0.
                int width = 0;
                if (tv != null) {
                    width = tv.getWidth();
                }

                // 宽度为0时手动测量
                if (width == 0 && tv != null) {
                    tv.measure(0, 0);
                    width += tv.getMeasuredWidth();
                }

                params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = width;
                params.leftMargin = w;
                params.rightMargin = w;
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException | IllegalAccessException e) {
            ThrowableExtKt.printStackIfDebug(e);
        }
    }

    public void postAdjustTabPadding() {
        // Posting defers the adjustment until after initView has added the tabs and the view has
        // been attached, since no tabs exist when this is called.
        tabLayout.post(this::adjustTabPadding);
    }

    public void updateTabView(TabLayout.Tab tab, boolean selected) {
        // Passes a null title so only the selected or unselected style changes.
        bindTabView(tab, null, selected);
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a tag are only tracked; they have no entry in flightTypes.
        Object tag = tab.getTag();
        if (tag == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }

        // Tag 0 selects own flights and tag 1 agency flights, each restyled and then swapped in.
        int index = (int) tag;
        updateTabSelection(index);
        switchFragment(flightTypes.get(index).getBaseFragment());
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    /**
     * 切换fragment
     * @param toFragment 目标fragment
     */
    private void switchFragment(BaseFragment toFragment) {
        // Skips a null target, one that is already visible and one that is already current.
        if (toFragment == null || toFragment.isVisible() || currentFragment == toFragment) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fgTransaction = fm.beginTransaction();

        // The first switch to a fragment adds it to the container; later switches show it again if
        // it was hidden.
        if (!toFragment.isAdded()) {
            fgTransaction.add(R.id.cio_flight_list_container, toFragment).commit();
        } else {
            // fragment已经被添加到fragmentManager了，直接显示
            if(toFragment.isHidden()) {
                fm.beginTransaction().show(toFragment).commit();
            }
        }

        // The previous fragment is hidden in its own transaction after the target has been added
        // or shown.
        if (currentFragment != null) {
            // 隐藏current fragment
            fm.beginTransaction().hide(currentFragment).commit();
        }

        currentFragment = toFragment;

        // onPostCreate runs on every switch, including the first add from initView.
        currentFragment.onPostCreate();
    }

    /**
     * 刷新切换栏样式
     * @param checkedIndex 当前选中索引
     */
    private void updateTabSelection(int checkedIndex) {
        // Every tagged tab is restyled; with checkedIndex 1, tab 0 becomes grey at 16 and tab 1
        // dark at 17.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt == null || tabAt.getTag() == null) {
                continue;
            }

            int index = (int) tabAt.getTag();
            updateTabView(tabAt, checkedIndex == index);
        }
    }

    private void initAgreementText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(R.string.cio_tips_aggrent));

        // Clicking the span opens the agreement page, and updateDrawState removes the default link
        // underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                AgreementOpener.open(CIOFlightListActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // This colour shows behind the span while it is being pressed.
        consentAgreementView.setHighlightColor(Color.parseColor("#FDFCEC"));
        // Characters 9 up to but not including 15 get both the click and the blue colour; the
        // string resource must be at least 15 characters long, or setSpan throws.
        ssb.setSpan(clickableSpan, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2A5FD1")),
                9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        consentAgreementView.setMovementMethod(LinkMovementMethod.getInstance());
        consentAgreementView.setText(ssb);
    }

    @SensorsDataInstrumented
    private void onBackClicked(View v) {
        // Closes the list screen, then tracks the click.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.apply(this);
    }
}
