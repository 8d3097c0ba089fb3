/*
 * Shows the customer-service tab: on load it requests the problem list and keeps a loading dialog
 * up until the reply or an error arrives, then fills a ProblemAdapter with only the groups that
 * hold questions. Beside the list, an online-service icon opens the online service page, and a
 * phone button asks for CALL_PHONE through PermissionCallback, which calls back into
 * showCallDialog on a grant. One Handler schedules a slide animation of the online icon three
 * seconds after the tab first resumes or is shown again. That Handler drops pending runs when the
 * tab is hidden or its view is destroyed.
 */
package app.home2;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.approval.ProblemRequest;
import app.loading.CallDialog;
import app.loading.LoadingDialogHelper;
import navigation.ActivityJump;
import app.user.UserManager;
import app.util.PermissionDialog;

import callback.DataCallback;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.NewProblemBean;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tracking.EventTracker;
import tracking.TrackEvent;

import problem.ProblemAdapter;

import ui.fragment.BaseFragment;

/**
 * 客服
 */
public class CustomerServiceFragment extends BaseFragment implements DataCallback {
    /**
     * True until the first onHiddenChanged call; while it is true onResume schedules the blink,
     * and after that only showing the tab again does.
     */
    private boolean isFirstResume = true;
    /**
     * Created with no explicit Looper, so it posts to the looper of the thread that builds the
     * fragment; every pending blink goes through it, so one removeCallbacksAndMessages(null)
     * cancels them all.
     */
    private final Handler handler = new Handler();

    private ProblemAdapter adapter;

    private ImageView serviceOnlineView;
    private TextView callPhoneView;

    /**
     * Both animators move serviceOnlineView along translationX between 0 and the width gap
     * computed in initView; they are built there, so the hide and show callbacks need initView to
     * have run.
     */
    private ObjectAnimator hideAnimator;
    private ObjectAnimator blinkAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_service;
    }

    @Override
    public void initData() {
        // The dialog is dismissed in onData or onError3, whichever the request reports back
        // through this DataCallback.
        LoadingDialogHelper.show(requireContext());
        ProblemRequest request = new ProblemRequest(this);
        request.request();
    }

    /**
     * Package-private so PermissionCallback can call it once CALL_PHONE is granted; the number
     * shown comes from UserManager.
     */
    final void showCallDialog() {
        String tel = UserManager.getInstance(getContext()).getServiceTel2();
        CallDialog callDialog = new CallDialog(requireContext(), tel);
        // Cancel and confirm taps on the dialog each log their own tracking event through the two
        // static helpers below.
        callDialog.setDismissListener(CustomerServiceFragment::trackCancelClick);
        callDialog.setCallListener(CustomerServiceFragment::trackSureClick);
        callDialog.show();
    }

    private static void trackCancelClick() {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventName("s_service_phone_cancel");
        trackEvent.setEventDesc("客服_联系电话_弹窗取消点击事件");
        EventTracker.track(trackEvent);
    }

    private static void trackSureClick() {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventName("s_service_phone_sure");
        trackEvent.setEventDesc("客服_联系电话_弹窗确认点击事件");
        EventTracker.track(trackEvent);
    }


    @Override
    public void onData(Object data, int requestId) {
        LoadingDialogHelper.dismiss();
        // Only requestId 2 is handled; any other id just gets the loading dialog dismissed above.
        if (requestId == 2) {
            NewProblemBean problemBean = (NewProblemBean) data;
            // A null bean, null data, or a null or empty list leaves the adapter showing what it
            // had.
            if (problemBean == null) {
                return;
            }
            NewProblemBean.DataBean dataBean = problemBean.getData();
            if (dataBean == null) {
                return;
            }
            List<NewProblemBean.DataBean.ListBean> list = dataBean.getList();
            if (list != null && list.size() > 0) {
                // Drops groups whose question list is empty, in place through the Iterator so
                // removal during the walk is allowed; groups with 3, 0 and 2 questions leave the
                // first and third.
                Iterator<NewProblemBean.DataBean.ListBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    NewProblemBean.DataBean.ListBean it = iterator.next();
                    if (it.getQuestionList().size() > 0) {
                        continue;
                    }
                    iterator.remove();
                }
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError3(int requestId) {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void initView(View rootView, @Nullable Bundle savedInstanceState) {
        TextView titleView = rootView.findViewById(R.id.service_title_view);
        TextPaint paint = titleView.getPaint();
        paint.setFakeBoldText(true);

        //初始化列表View
        RecyclerView rvList = rootView.findViewById(R.id.service_list_view);
        serviceOnlineView = rootView.findViewById(R.id.service_online_view);
        callPhoneView = rootView.findViewById(R.id.item_ns_call_service_phone_view);

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new ProblemAdapter();
        rvList.setAdapter(adapter);

        FragmentActivity activity = requireActivity();
        Drawable openDrawable = ContextCompat.getDrawable(activity, R.drawable.sgcc_icon_service_open);
        // Fails at once if the drawable cannot be loaded, since its intrinsic width is needed
        // below.
        Objects.requireNonNull(openDrawable);
        int openWidth = openDrawable.getIntrinsicWidth();
        Drawable closeDrawable = ContextCompat.getDrawable(activity, R.drawable.sgcc_icon_service_close);
        Objects.requireNonNull(closeDrawable);
        int closeWidth = closeDrawable.getIntrinsicWidth();
        // With an open icon 120 px wide and a closed one 40 px wide, destinationX is 80, so
        // blinkAnimator slides the view 80 px right over 500 ms and hideAnimator brings it back to
        // 0 in 50 ms.
        int destinationX = openWidth - closeWidth;

        hideAnimator = ObjectAnimator.ofFloat(serviceOnlineView, "translationX", destinationX, 0).setDuration(50);
        blinkAnimator = ObjectAnimator.ofFloat(serviceOnlineView, "translationX", 0, destinationX).setDuration(500);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Any hide or show ends the first-resume phase, so later resumes leave the blink to this
        // method.
        isFirstResume = false;
        if (hidden) {
            // Hiding drops a blink still waiting and moves the icon back to its start position;
            // showing cancels that move and schedules a new blink 3 s later.
            handler.removeCallbacksAndMessages(null);
            hideAnimator.start();
        } else {
            hideAnimator.cancel();
            handler.postDelayed(this::blinkAfterHidden, 3000L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            handler.postDelayed(this::blinkOnResume, 3000L);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears pending blinks before the view goes, so no delayed run starts an animator after
        // the view is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void bindListeners() {
        // Needs the views assigned in initView; with null views setOnClickListener would throw.
        serviceOnlineView.setOnClickListener(this::onOnlineClicked);
        callPhoneView.setOnClickListener(this::onCallPhoneClicked);
    }

    @SensorsDataInstrumented
    private void onCallPhoneClicked(View view) {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventName("service_phone");
        trackEvent.setEventDesc("点击客服_电话");
        EventTracker.track(trackEvent);

        // On a grant PermissionCallback opens the call dialog; on refusal it shows a no-permission
        // toast.
        PermissionDialog.requestPermissionsWithRetryDialog(requireActivity(), false,
                new PermissionCallback(this), "我们需要您授权”电话“权限，用于支持一键拨打客服电话功能，请您同意",
                Manifest.permission.CALL_PHONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOnlineClicked(View view) {
        ActivityJump.openUdeskService(getHostContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void blinkAfterHidden() {
        blinkAnimator.start();
    }

    private void blinkOnResume() {
        blinkAnimator.start();
    }
}
