/*
 * Base dialog for the reimbursement screens. Subclasses supply a layout id and an initView hook;
 * this class inflates the layout, keeps the inflated root for its generic findViewById, and calls
 * initView once the view exists. onCreate picks a frameless style, using the subclass theme or a
 * fallback. onCreateView applies any window animation, and onStart stretches the window to full
 * width with a transparent background. Callers show a dialog through showDialog, which replaces
 * any fragment already under the same tag, and get results through the shared ResultListener,
 * which subclasses call with their arguments bundle.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 基础弹窗
 *
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 根视图
     */
    private View rootView = null;
    int pendingStyle = 0;

    /**
     * Returns early when there is no activity or this dialog is already visible, so repeated taps
     * do not stack two copies. The old fragment with the same tag is removed and the new one shown
     * in one transaction, and arguments are attached before show so initView and the click
     * handlers can read them.
     */
    public void showDialog(FragmentActivity mContext, Bundle bundle, String tag) {
        if (mContext == null || isShowing()) return;
        FragmentManager fm = mContext.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        if (bundle != null) {
            setArguments(bundle);
        }
        show(ft, tag);
    }

    /**
     * Stays false until the framework has created the dialog object, so a freshly constructed
     * instance never counts as showing.
     */
    public boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero theme id means no override; every subclass shown here returns 0, so each gets the
        // AppCompat minimum-width dialog theme without a frame.
        if (getThemeResId() == 0) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_AppCompat_Dialog_MinWidth);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, getThemeResId());
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Zero skips the animation; otherwise the subclass style is applied to the dialog window
        // before the content is inflated.
        if (getAnimationStyle() != 0) {
            getDialog().getWindow().setWindowAnimations(getAnimationStyle());
        }
        // attachToRoot is false because the dialog window, not the container, hosts the returned
        // view.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();


    /**
     * Each tracked override below calls super first and then forwards the same lifecycle event to
     * the analytics SDK's fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Leaves the theme's window size when there is no window or no activity.
        if (getDialog().getWindow() == null || getActivity() == null) {
            return;
        }
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width with content height, combined with the BOTTOM gravity the list dialogs set in
        // initView, makes a sheet along the screen's bottom edge; gravity survives because the
        // existing attributes are reused.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView must be stored before initView runs, since subclass initView calls
        // findViewById, which reads it; findViewById is only usable after this point.
        rootView = view;
        initView();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Overwrites the current window size; does nothing while the dialog object does not exist.
     */
    protected void setDialogWidthAndHeight(int width, int height) {
        if (getDialog() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = width;
            layoutParams.height = height;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Changes only gravity on the current window attributes; subclasses call it from initView,
     * when the dialog already exists.
     */
    protected void setGravity(int gravity) {
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = gravity;
            dialogWindow.setAttributes(lp);
        }
    }


    /**
     * Hook returning a window animation style; zero means no animation.
     */
    protected int getAnimationStyle() {
        return 0;
    }

    public void close() {
        this.dismiss();
    }

    /**
     * Hook returning a theme resource for onCreate; zero selects the default theme.
     */
    protected int getThemeResId() {
        return 0;
    }

    /**
     * 使用泛型绑定控件
     *
     * @param <T> 继承View的控件
     * @return 返回控件
     */
    public <T extends View> T findViewById(int viewID) {
        // Generic so callers get a typed view without a cast; the type is unchecked, so a wrong
        // target type fails with ClassCastException at the assignment.
        return rootView.findViewById(viewID);
    }


    /**
     * Set by the caller before showing; each subclass checks it for null before reporting a
     * choice.
     */
    protected ResultListener resultListener;

    /**
     * 返回值数据
     */
    public interface ResultListener {
        /**
         * @param tag    用户自定义的tag，用于区分数据来源
         * @param bundle 返回额外参数
         */
        void onResult(int tag, int id, Bundle bundle);
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    /**
     * Shows with no arguments under the empty tag, so any earlier fragment registered under the
     * empty tag is removed first.
     */
    public void show2(FragmentActivity fragmentActivity) {
        showDialog(fragmentActivity, null, "");
    }
}
