/*
 * Base class for the app's bottom-sheet style dialogs: subclasses supply a layout id and an
 * initView hook, and this class inflates the layout, stores its root so findView works, and sizes
 * the window to full width and content height when it starts. Callers show a dialog through
 * showFragment or showInActivity, which first drop any fragment already under the same tag.
 * Lifecycle and visibility callbacks are forwarded to the Sensors Data tracking helper after the
 * framework call. Subclasses report confirm clicks through the shared ButtonActionListener.
 */
package com.jalbevia.trip.lnvoiceclip.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalbevia.trip.lnvoiceclip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import listener.ButtonActionListener;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set by setListener; subclasses call it from their click handlers, and it may be null, so
     * each use must check it first.
     */
    protected ButtonActionListener listener;
    private View rootView = null;
    int count = 0;

    /**
     * Layout inflated in onCreateView; it must contain every id the subclass later looks up with
     * findView.
     */
    protected abstract int getLayoutId();

    /**
     * Does nothing when the activity is null or this dialog is already visible. Any fragment
     * already under the same tag is removed in the same transaction that adds this one, so a
     * repeat call swaps the old one out instead of stacking a second copy. Arguments are replaced
     * only for a non-null bundle, so a null bundle keeps whatever arguments were set before.
     */
    public void showFragment(FragmentActivity activity, Bundle bundle, String tag) {
        if (activity == null || isShowing()) {
            return;
        }
        FragmentManager ft = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = ft.beginTransaction();
        Fragment fragment = ft.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        if (bundle != null) {
            setArguments(bundle);
        }
        show(fragmentTransaction, tag);
    }

    public boolean isShowing() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 means the subclass chose none, so the AppCompat minimum-width dialog theme
        // is used; either way STYLE_NO_FRAME removes the default frame.
        if(getThemeStyle() == 0) {
            setStyle(STYLE_NO_FRAME, R.style.Theme_AppCompat_Dialog_MinWidth);
        } else {
            setStyle(STYLE_NO_FRAME, getThemeStyle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window animations are set here, once the dialog exists, so they apply the first time the
        // window appears.
        if (getAnimationRes() != 0) {
            getDialog().getWindow().setWindowAnimations(getAnimationRes());
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The transparent background lets the layout's own shape show, and the width and height
        // settings make the dialog span the screen and fit its content; doing this in onStart
        // means it is applied each time the dialog starts.
        if(getDialog().getWindow() != null && getActivity() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Subclasses override this to give a style resource; the default of 0 selects the fallback
     * theme in onCreate.
     */
    protected int getThemeStyle() {return 0;}

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView must be stored before initView runs, because subclasses call findView from
        // initView.
        rootView = view;
        initView();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected abstract void initView();

    /**
     * Only takes effect once the dialog exists, so subclasses call it from initView or later.
     */
    protected void setGravity(int gravity) {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = gravity;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * A value of 0 leaves the window's default animations in place.
     */
    protected int getAnimationRes() {
        return 0;
    }

    public void setListener(ButtonActionListener listener) {
        this.listener = listener;
    }

    /**
     * 快速化显示 Fragment
     */
    public void showInActivity(FragmentActivity fragmentActivity) {
        // Uses the empty string as the tag, so each call replaces any fragment shown earlier under
        // that same empty tag.
        showFragment(fragmentActivity, null, "");
    }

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

    public void closeDialog() {
        dismiss();
    }

    /**
     * Valid only after onViewCreated has stored rootView; the result is cast to whatever view type
     * the caller assigns it to.
     */
    public <T extends View> T findView(int resId) {
        return rootView.findViewById(resId);
    }

}
