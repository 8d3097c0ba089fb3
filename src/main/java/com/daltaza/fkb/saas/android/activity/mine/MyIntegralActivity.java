/*
 * Points page that shows one or two IntegralFragment instances (arguments 0 and 1), chosen by the
 * intent's "type" extra. Type 3 shows both behind a two-tab switch, type 2 only the second, and
 * any other value (default 1) only the first. initView sizes the status-bar spacer and the toolbar
 * block. initData builds the fragment list and shows its first entry. initListener hooks a scroll
 * helper that calls onScrollAlpha to fade the title, rule text and back icon. switchFragment
 * tracks currentFragment so that each switch shows or adds the new fragment and hides the old one.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config.ServerConfig;

import ui.fragment.BaseFragment;

import app.fragment.IntegralFragment;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityJump;

import scroll.ScrollAlphaListener;

import app.util2.StatusBarHelper;

import app.support.ToolbarScrollListener;

import tracking.EventTracker;
import tracking.TrackEvent;

/**
 * 我的积分页面
 */
public class MyIntegralActivity extends BaseActivity implements ScrollAlphaListener {
    private View backLayout;
    private ImageView backImage;
    private TextView titleView;
    private TextView rightText;
    private RelativeLayout statusBarLayout;

    /**
     * The fragment last passed through switchFragment; it is hidden when another one is shown.
     */
    private BaseFragment currentFragment;
    /**
     * Index 0 is always shown first. In two-tab mode index 0 is the public fragment and 1 the
     * private one, and the tab handlers index into this list directly.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private TextView publicTab;
    private TextView privateTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initListener() {
        // 标题栏随页面滚动变化
        ToolbarScrollListener helper = new ToolbarScrollListener(this,
                (NestedScrollView) findViewById(cn.udesk.R.id.scrollView));
        // The helper needs statusBarLayout, which is only assigned in initView.
        helper.init(statusBarLayout);
        helper.setScrollCallback(this);
        backLayout.setOnClickListener(this::onBackClick);
        rightText.setOnClickListener(view -> onRuleClick(view));

        publicTab.setOnClickListener(this::onPublicTabClick);
        privateTab.setOnClickListener(this::onPrivateTabClick);
    }

    @SensorsDataInstrumented
    private void onRuleClick(View v) {
        trackRuleView();
        // The rule page URL is ServerConfig.baseUrl followed by a fixed path; the page may go
        // back, and type 0 is the plain page.
        ActivityJump.openFullScreenWeb(this, ServerConfig.baseUrl + "points/ruleInstructions",
                getString(R.string.lable_title_integral_rule),
                true,
                0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPublicTabClick(View view) {
        // The selected tab gets darker text and the bottom-line drawable, and the other tab gets
        // the lighter color and no drawable; onPrivateTabClick mirrors this.
        switchFragment(fragments.get(0));
        publicTab.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.sgcc_icon_unselect_left, getTheme()));
        privateTab.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dcf4f3_14_half, getTheme()));
        publicTab.setTextColor(getColor(R.color.color_313333));
        privateTab.setTextColor(getColor(R.color.color_636666));
        publicTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                ResourcesCompat.getDrawable(getResources(),
                        R.drawable.sgcc_icon_tab_bottom_line, getTheme()));
        privateTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPrivateTabClick(View view) {
        // Index 1 exists only when type was 3, the only mode where the tabs are made visible.
        switchFragment(fragments.get(1));

        privateTab.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.sgcc_icon_unselect_right, getTheme()));
        publicTab.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.dcf4f3_14_half, getTheme()));

        privateTab.setTextColor(getColor(R.color.color_313333));
        publicTab.setTextColor(getColor(R.color.color_636666));

        privateTab.setCompoundDrawablesWithIntrinsicBounds(null, null,
                null, ResourcesCompat.getDrawable(getResources(),
                        R.drawable.sgcc_icon_tab_bottom_line,
                        getTheme()));
        publicTab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void trackRuleView() {
        TrackEvent builder = new TrackEvent();
        builder.setEventId("s_my_integral_rule");
        builder.setEventName("我的_我的积分_规则说明");
        EventTracker.track(builder);
    }

    @Override
    public void initData() {
        BaseFragment publicFragment = IntegralFragment.newInstance(0);
        BaseFragment privateFragment = IntegralFragment.newInstance(1);

        // A missing extra counts as 1, which shows the first fragment alone.
        int extra = getIntent().getIntExtra("type", 1);
        if (extra == 3) {
            fragments.add(publicFragment);
            fragments.add(privateFragment);
            findViewById(R.id.tabLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.twoFragment).setVisibility(View.VISIBLE);
        } else if (extra == 2) {
            findViewById(R.id.oneFragment).setVisibility(View.VISIBLE);
            fragments.add(privateFragment);
        } else {
            fragments.add(publicFragment);
            findViewById(R.id.oneFragment).setVisibility(View.VISIBLE);
        }
        // The first entry is shown in every mode, whether the page has one fragment or two.
        switchFragment(fragments.get(0));
        // Single mode is set only when the list holds one fragment, that is, for any type other
        // than 3.
        if (fragments.size() == 1) {
            ((IntegralFragment) fragments.get(0)).collapseInfoTop();
        }
        // Only the public tab's background is set here as the starting selected look; the other
        // tab styles keep their layout defaults until a tab is clicked.
        publicTab.setBackground(ContextCompat.getDrawable(
                this, R.drawable.sgcc_icon_unselect_left));
    }

    private void switchFragment(BaseFragment fragment) {
        // Returns early for null, for a fragment already visible, or for the current one, so
        // repeated taps on the same tab do nothing.
        if (fragment == null || fragment.isVisible()) {
            return;
        }
        if (currentFragment == fragment) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // A new fragment is added to the R.id.fragment container, and a hidden one is shown again;
        // each step runs in its own transaction.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment, fragment).commit();
        } else if (fragment.isHidden()) {
            manager.beginTransaction().show(fragment).commit();
        }
        // The previous fragment is hidden after the new one is shown, then currentFragment moves
        // and onShow runs on every real switch.
        if (currentFragment != null) {
            manager.beginTransaction().hide(currentFragment).commit();
        }
        currentFragment = fragment;
        fragment.onVisible();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fragments restored into the container are dropped; the tabs' fragments are built fresh.
        if (savedInstanceState != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction restored = manager.beginTransaction();
            for (Fragment f : manager.getFragments()) {
                if (f.getId() == R.id.fragment) restored.remove(f);
            }
            restored.commit();
        }
        backLayout = findViewById(R.id.back_layout);
        backImage = findViewById(R.id.back);
        titleView = findViewById(cn.udesk.R.id.title);
        rightText = findViewById(R.id.rightTV);
        View statusBar = findViewById(R.id.status_bar);
        publicTab = findViewById(R.id.publicTV);
        privateTab = findViewById(R.id.privateTV);
        // The spacer matches the status bar height, and the toolbar block is status bar plus
        // actionBarSize. For example, 72 px plus 168 px gives 240 px; the action bar height is
        // truncated to an int.
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                statusBar.getLayoutParams();
        params.height = statusBarHeight;
        statusBar.setLayoutParams(params);
        TypedArray actionbarSizeTypedArray = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        float actionBarHeight = actionbarSizeTypedArray.getDimension(0, 0);
        // The TypedArray is recycled right after its one value is read.
        actionbarSizeTypedArray.recycle();
        statusBarLayout = findViewById(R.id.status_bar_layout);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) statusBarLayout.getLayoutParams();
        layoutParams.height = (statusBarHeight + (int) actionBarHeight);
        statusBarLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onScrollAlpha(float alpha) {
        // alpha scales the alpha channel of white, so 0.5 gives (int) 127.5 = 127. Only an alpha
        // of exactly 1 switches to the dark #313333 color, and the title and rule text always
        // share the same color.
        int color = Color.argb((int) (alpha * 255), 255, 255, 255);
        if (alpha == 1) {
            color = Color.parseColor("#313333");
        }
        titleView.setTextColor(color);
        rightText.setTextColor(color);
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ui_icon_back_white);
        if (upArrow == null) {
            return;
        }
        // A mutated copy is built from the icon's constant state, or from the icon itself when it
        // has none, and sized to the icon's intrinsic bounds. The copy is what the back image ends
        // up showing.
        Drawable.ConstantState constantState = upArrow.getConstantState();
        Drawable drawable = DrawableCompat.wrap(constantState == null ? upArrow : constantState.newDrawable()).mutate();
        drawable.setBounds(0, 0, upArrow.getIntrinsicWidth(), upArrow.getIntrinsicHeight());
        DrawableCompat.setTint(drawable, color);
        backImage.setImageDrawable(upArrow);
        backImage.setImageDrawable(drawable);
    }
}
