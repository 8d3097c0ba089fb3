/*
 * Template-method base: onCreate calls a long fixed sequence of empty hooks, so a subclass fills
 * in only the steps it needs and may rely on every earlier hook having run. onResume calls
 * refreshData on each return to the front, including right after the first onCreate. onDestroy
 * runs its two tear-down hooks before super.onDestroy.
 */
package app.quanotec.net.basemoudel.remote.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. onCreate runs the hooks in a fixed order: first the set-up hooks
 * (status bar, event bus, injection; each screen overrides the one its code names), then
 * setContentView(getLayoutId()), initView(savedInstanceState), the listener hooks, and last the
 * data hooks. onDestroy runs the tear-down hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first, as Android requires, so every hook runs on a created
        // activity.
        super.onCreate(savedInstanceState);
        initStatusBar();
        initLifecycle();
        setStatusBar();
        setupStatusBar();
        applyStatusBar();
        setStatusBarStyle();
        initSystemBar();
        initImmersion();
        initTheme();
        initWindow();
        initConfig();
        initPlugins();
        initPresenter();
        initTrack();
        initBefore();
        inject();
        injectViews();
        injectDependencies();
        initInjection();
        registerBus();
        registerEventBus();
        registerEvents();
        initCore();
        initStatusBarAndEvents();
        initBeforeView();
        onPreInit();
        // All set-up hooks above run before the content view exists, so none of them can look up
        // views; window or theme changes made there come before setContentView.
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView, leaving the subclass to set its content itself,
        // for example in initView.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // savedInstanceState is null on a fresh start and holds the saved state after recreation.
        initView(savedInstanceState);
        initListener();
        initListeners();
        bindListeners();
        bindObservers();
        setListeners();
        bindClickListeners();
        initOnClick();
        setItemCallback();
        // Data hooks run last, once views and listeners are bound, so results loaded here find
        // their views and handlers in place.
        initData();
        afterViewInit();
        loadData();
        loadFeeTypes();
        requestLoanBills();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first show, right after onCreate, so a screen that loads in both
        // loadData and refreshData requests twice.
        refreshData();
    }

    /** Reloads what the screen shows each time it comes to the front; empty by default. */
    public void refreshData() {
    }

    @Override
    protected void onDestroy() {
        // The tear-down hooks run before super.onDestroy, while the activity is still alive.
        onPageDestroy();
        onRelease();
        super.onDestroy();
    }

    /** The screen's layout; 0 means the screen sets its content itself. */
    public int getLayoutId() {
        return 0;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    protected void bindListeners() {
    }

    public void bindObservers() {
    }

    public void setListeners() {
    }

    public void bindClickListeners() {
    }

    protected void initOnClick() {
    }

    protected void setItemCallback() {
    }

    public void afterViewInit() {
    }

    public void loadData() {
    }

    public void loadFeeTypes() {
    }

    protected void requestLoanBills() {
    }

    protected void initStatusBar() {
    }

    protected void initLifecycle() {
    }

    protected void setStatusBar() {
    }

    protected void setupStatusBar() {
    }

    protected void applyStatusBar() {
    }

    protected void setStatusBarStyle() {
    }

    protected void initSystemBar() {
    }

    protected void initImmersion() {
    }

    protected void initTheme() {
    }

    protected void initWindow() {
    }

    protected void initConfig() {
    }

    protected void initPlugins() {
    }

    protected void initPresenter() {
    }

    protected void initTrack() {
    }

    protected void initBefore() {
    }

    protected void inject() {
    }

    protected void injectViews() {
    }

    protected void injectDependencies() {
    }

    protected void initInjection() {
    }

    protected void registerBus() {
    }

    protected void registerEventBus() {
    }

    protected void registerEvents() {
    }

    protected void initCore() {
    }

    protected void initStatusBarAndEvents() {
    }

    protected void initBeforeView() {
    }

    protected void onPreInit() {
    }

    protected void onPageDestroy() {
    }

    protected void onRelease() {
    }
}
