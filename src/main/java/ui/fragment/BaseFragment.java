package ui.fragment;

import android.os.Bundle;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class BaseFragment extends Fragment {
    protected View rootView;

    /**
     * The subclass hooks always run in this order, and all of them run before onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With attachToRoot false, the inflated layout itself is returned and container only
        // supplies layout params; the fragment adds the view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView, savedInstanceState);
        initData();
        onViewInflated();
        // Listeners are bound last, after views and data are set up.
        bindListeners();

        return rootView;
    }

    /**
     * 返回布局资源 ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 如有自定义逻辑可复写
     */
    public void onViewInflated() {};

    /**
     * 绑定监听器
     */
    public abstract void bindListeners();

    /**
     * 已废弃，空实现
     */
    @Deprecated
    public void onLegacySetup() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each tracked callback calls super first and then reports the same event to
     * FragmentTrackHelper. Keep that order in new overrides.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    // 空实现，子类可复写
    public void onPostCreate() {}

    /** Told by the host when it switches this fragment into view; empty here, subclasses override. */
    public void onVisible() {}

    /** Told by the host when it switches this fragment out of view; empty here, subclasses override. */
    public void onHide() {}

    /** Told by the host when it switches back to this fragment and wants its data reloaded; empty here, subclasses override. */
    public void refresh() {}

    /** The activity this fragment is attached to, or null when detached. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The context this fragment is attached to, or null when detached. */
    public Context getHostContext() {
        return getContext();
    }

    /** Same as getHostContext: null once the fragment is detached. */
    public Context getAttachedContext() {
        return getContext();
    }
}
