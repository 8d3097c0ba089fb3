/*
 * Drives the home screen. initView binds the views and the adapter, initData creates the models
 * and starts the version check, and a pull-to-refresh reloads the unread and bill counts and
 * requests the user config for the current user id. The user-setting result with id 22 writes the
 * new login data and settings, then fans out into banner, backlog, trip, bulletin, unread-message
 * and bill-count loads. Their results are routed back by id into the HomePageAdapter, the badge
 * views and the bottom list dialog. Trip pages are counted in tripPageNo and bottom-list pages in
 * applyPageNo; each goes back to 1 before a fresh first page is requested. Quick-navigation taps
 * are dispatched by a numeric type to screens, presenters, permission requests or URL loads, and
 * the URL replies open web views.
 */
package app.home2;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import loginapi.UserAccountApi;
import config.ApiPaths;
import ui.fragment.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import callback.DataCallback;
import app.config.ServerConfig;
import app.util2.AppUtils;
import event.BackEvent;
import app.ext.DimensionExtensionsKt;
import app.ext.RecyclerViewExtensionsKt;
import app.callback3.ApplyItemCallback;
import app.callback3.DataChangeCallback;
import app.callback3.FinishCallback;
import app.callback3.NameListCallback;
import headers.LcHeadHelper;
import app.loading.LoadingDialogHelper;
import remote.model.AppDataModel;
import navigation.ActivityJump;
import app.navigation.EventSender;
import app.navigation.FlutterBridge;
import permission.PermissionRequester;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import rts.UserPrefs;
import app.approval.HomeModel;
import app.approval.SsoResultHandler;
import push.PushHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.reimburse.ReimburseSession;
import adapter.StateListener;
import toast.ToastUtils2;
import tracking.EventTracker;
import tracking.TrackEvent;
import app.user.QuickEntryManager;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util.PermissionDialog;
import app.util.ScreenUtils;
import app.viewmodel2.IndexViewModel;
import voice.VoiceLauncher;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.jalbevia.trip.lnvoiceclip.activity.InvoiceFolderListActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.business.patrol.ui.activity.CalendarClockInActivity;
import com.evtevia.trip.web.CdfVipShoppingActivity;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.layoutmanager.FixLinearLayoutManager;
import com.daltaza.fkb.saas.android.activity.business.BusinessListActivity;
import com.daltaza.fkb.saas.android.activity.message.MessageListActivity;
import com.daltaza.fkb.saas.android.adapter.home.HomePageAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.BannerDataBean;
import com.daltaza.fkb.saas.android.bean.EhaiBean;
import com.daltaza.fkb.saas.android.bean.EhaiData;
import com.daltaza.fkb.saas.android.bean.InsuranceBean;
import com.daltaza.fkb.saas.android.bean.InsuranceData;
import com.daltaza.fkb.saas.android.bean.IscssoBean;
import com.daltaza.fkb.saas.android.bean.LoginInfoBean;
import com.daltaza.fkb.saas.android.bean.MessageHomeBean;
import com.daltaza.fkb.saas.android.bean.MyIntegralBean;
import com.daltaza.fkb.saas.android.bean.MyTripBean;
import com.daltaza.fkb.saas.android.bean.TourProduceBean;
import com.daltaza.fkb.saas.android.bean.UserSettingBean;
import com.daltaza.fkb.saas.android.bean.WaitBillCountBean;
import com.daltaza.fkb.saas.android.bean.WaitBillCountData;
import com.daltaza.fkb.saas.android.dialog.BottomListDialog;
import com.daltaza.fkb.saas.android.view.CircleTextView;
import com.daltaza.fkb.saas.android.view.HomeSecondmentPopWindow;
import com.daltaza.fkb.saas.android.view.PopUpWindowList;
import com.daltaza.fkb.saas.android.view.PopWindowShowCompanyNameView;
import com.daltaza.fkb.saas.android.view.toast.IntegralToast;
import com.daltaza.fkb.saas.android.window.GrayscaleWindow;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page fragment. Network results arrive in onData(data, id) and failures in
 * onError3(id), both keyed by the request id given when loading. The fragment also receives
 * bottom list dialog state, apply-list selection, pull-to-refresh and trip item actions. It is
 * registered on EventBus from initView until onDestroy.
 */
public class HomePageFragment extends BaseFragment implements DataCallback, StateListener, ApplyItemCallback, FinishCallback, OnRefreshLoadMoreListener, DataChangeCallback<MyTripBean.DataBean.ResultBean> {
    /**
     * Copied from userManager in initData and sent with the push registration id when an id-22
     * settings result is applied.
     */
    private int currentUserId;//当前用户ID
    private String userAccount;
    private UserManager userManager;
    private TextView companyNameView;
    private View speechRecognitionView;
    private FrameLayout messageLayout;
    private CircleTextView messageCountView;
    private ImageView messageMoreView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HomePageAdapter adapter;
    private PopUpWindowList companyPopupList;
    /**
     * Holds -1 when the org id list is empty or the stored user id is not in it, because indexOf
     * returns -1 for a missing element.
     */
    private int selectedCompanyIndex = -1;//当前选择的公司索引
    private BottomListDialog bottomListDialog;
    private HomeSecondmentPopWindow secondmentPopWindow;
    private HomeModel homeTripPresenter;
    private IndexViewModel homeViewModel;
    private View headView;
    /**
     * Next page to request for the bottom apply list. It is reset to 1 before each first-page load
     * and advanced only after a non-empty page arrives.
     */
    private int applyPageNo = 1;
    /**
     * onDataChanged also overwrites this with the trip item action type, so later handleStatus
     * calls and bottom-list reloads read that value.
     */
    private int selectedTabType = 0;//底部弹窗列表的状态类型
    /**
     * Last backlog count parsed successfully. It is kept as the fallback in onError3 and
     * passed to the approval list.
     */
    private int todoCount;//处理快捷导航的头部数据
    private SPUtils spUtils;
    /**
     * Page counter for trip load-more. Refresh and the id-1 result reset it to 1, and each
     * non-empty id-2 page advances it, so page 1 replaces the list and later pages append.
     */
    private int tripPageNo = 1;
    private AppDataModel sessionManager;
    private UserAccountApi companySwitcher;//公司切换控制器
    private SsoResultHandler orderPresenter;

    /**
     * Builds a fresh HomePageAdapter and attaches it, so banner, header and trip data held by the
     * previous adapter are dropped. Each caller also issues new loads around this call to refill
     * it.
     */
    private void setupAdapter() {
        adapter = new HomePageAdapter(requireContext());
        adapter.setTripClickListener(this);//设置item点击事件
        // Quick-navigation taps arrive with an action id, which onQuickNavItemClick dispatches; a
        // null id is ignored there.
        adapter.setNumberListener((view, position, actionId) -> {
            onQuickNavItemClick(view, position, actionId);
        });
        recyclerView.setAdapter(adapter);
    }

    //设置公司名称和点击事件
    private void setupCompanyName() {
        companyNameView.setText(userManager.getOrgName2());
        // With a non-empty org list, the name opens the company picker and gets a down arrow.
        // Otherwise a tap only shows the full name in a popup.
        if (userManager.getOrgList2() != null && !userManager.getOrgList2().isEmpty()) {
            companyNameView.setOnClickListener(this::showCompanyPicker);
            Drawable rightDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_deep_grey_down, requireActivity().getTheme());
            // Stays 0 when the drawable cannot be loaded, and this width is what the tip window
            // receives as its anchor width.
            int drawableWidth = 0;
            if (rightDrawable != null) {
                drawableWidth = rightDrawable.getMinimumWidth();
                rightDrawable.setBounds(0, 0, drawableWidth, rightDrawable.getMinimumHeight());
                companyNameView.setCompoundDrawables(null, null, rightDrawable, null);
            }
            // The tip is shown only while the stored flag is unset, and showSecondmentTip sets it.
            // Posting waits for layout, because the tip's margin reads
            // speechRecognitionView.getLeft().
            if (!spUtils.getBoolean("first_show_secondment", false)) {
                secondmentPopWindow = new HomeSecondmentPopWindow(requireContext());
                // Copied into an effectively final local so the posted lambda can capture it.
                int markerWidth = drawableWidth;
                companyNameView.post(() -> showSecondmentTip(markerWidth));
            }
            // Runs only on the picker branch, so with no org list selectedCompanyIndex keeps its
            // previous value.
            syncSelectedCompanyIndex();
        } else {
            companyNameView.setOnClickListener(this::onCompanyNameClick);
        }
    }

    /**
     * Copies the user's phone, invoice-folder flag, payment type, org code and email into the
     * ReimburseSession singleton. Those user fields are skipped when getUser2 returns null, but
     * the user and org ids, the expense category style and the special-role flag are written
     * regardless.
     */
    private void saveUserPrefs() {
        UserSettingBean.DataBean.UserBean user = userManager.getUser2();
        if (user != null) {
            String phone = user.getMobile();
            ReimburseSession.getInstance().setTag(phone);

            //是否有发票夹
            boolean hasInvoice = userManager.hasInvoiceFolder();
            ReimburseSession.getInstance().setEnabled(hasInvoice);

            //付款主体
            String payment = user.getReimburPaymentType();
            ReimburseSession.getInstance().setExtraInfo(payment);

            //组织id
            String orgCode = user.getOrgCode();
            ReimburseSession.getInstance().setSelectedId(orgCode);

            String email = user.getEmail();
            ReimburseSession.getInstance().setReason(email);
        }
        int orgId = userManager.getOrgId2();
        int userId = userManager.getUserId2();
        boolean isprojectvariable = userManager.isSpecialRole();
        UserPrefs.getInstance(getContext()).setUserId(userId);
        UserPrefs.getInstance(getContext()).setOrgId(orgId);
        ReimburseSession.getInstance().setPendingKey(userManager.getExpenCateStyle());
        ReimburseSession.getInstance().setEditable(isprojectvariable);
    }

    // 灰度开关打开时将整个页面饱和度置为0
    private void updateGrayscale() {
        // Returns without effect while there is no root view. userManager is fetched here when
        // initView has not set it yet.
        if (rootView == null) {
            return;
        }
        if (userManager == null) {
            userManager = UserManager.getInstance(getAttachedContext());
        }
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 renders the whole hardware layer in grayscale. Any other flag value sets
        // saturation 1, so clearing the flag undoes the effect on the next call.
        if (userManager.getGrayFlag2() == 1) {
            cm.setSaturation(0);
        } else {
            cm.setSaturation(1);
        }
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        rootView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Reloads every home section after an id-70 settings result. The adapter is replaced after the
     * loads are queued, and signal 1048601 is sent last, matching the order used by the 65609
     * event.
     */
    private void refreshHomeData() {
        homeTripPresenter.loadBulletins();
        homeTripPresenter.loadUnreadMessageSum();
        homeTripPresenter.startDelayedLoad();
        homeTripPresenter.loadBanners(0);
        homeTripPresenter.loadBacklogCount();
        homeTripPresenter.loadMyTrips(1, tripPageNo, 1);
        homeTripPresenter.loadWaitBillCount(userManager.getHasIscBinding2());
        setupAdapter();
        EventSender.sendSignal1048601();
    }

    /**
     * Looks up the stored user id in org list kind 2, the same list updateCompany reads ids from.
     * An empty or null list gives -1.
     */
    private void syncSelectedCompanyIndex() {
        List<String> orgList = userManager.getOrgInfoList(2);
        if (orgList != null && !orgList.isEmpty()) {
            selectedCompanyIndex = orgList.indexOf(String.valueOf(userManager.getUserId2()));
        } else {
            selectedCompanyIndex = -1;
        }
    }

    @SensorsDataInstrumented
    private void showCompanyPicker(View v) {
        // When companyPopupList is null nothing is shown, but the click is still tracked. Names
        // come from list kind 1, while the marked row and the chosen position index list kind 2,
        // so the two lists must share the same order.
        if (companyPopupList != null) {
            // The cast requires getOrgInfoList(1) to return an ArrayList; any other List type
            // throws ClassCastException.
            companyPopupList.setItems(selectedCompanyIndex, (ArrayList<String>) userManager.getOrgInfoList(1));
            companyPopupList.setOnItemClickListener(companyItemClickListener);
            if (getAttachedContext() != null) {
                // The popup is anchored below headView, 10 dp down, without shadow or animation,
                // and closes on an outside touch or on back.
                new XPopup.Builder(requireActivity())
                        .dismissOnTouchOutside(true)
                        .dismissOnBackPressed(true)
                        .atView(headView)
                        .popupPosition(PopupPosition.Bottom)
                        .moveUpToKeyboard(false)
                        .hasShadowBg(false)
                        .isRequestFocus(true)
                        .offsetY(XPopupUtils.dp2px(getAttachedContext(), 10))
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .asCustom(companyPopupList)
                        .show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The right margin is the distance from speechRecognitionView's left edge to the screen's
     * right edge, plus 16 dp. For example, on a 1080 px screen with left at 900 px and 16 dp equal
     * to 48 px, the margin is 228 px.
     */
    private void showSecondmentTip(int drawableWidth) {
        int screenWidth = ScreenUtils.getScreenWidth(requireContext());
        int spacing = DimensionExtensionsKt.dpToPx(16);
        int speechViewLeft = speechRecognitionView.getLeft();
        secondmentPopWindow.setMarginEnd(screenWidth - speechViewLeft + spacing);
        secondmentPopWindow.setAnchorWidth(drawableWidth);
        secondmentPopWindow.showAnchoredTo(companyNameView);
        // The flag is set after showing, which makes this a one-time display until the preference
        // is cleared.
        spUtils.putBoolean("first_show_secondment", true);
    }

    @Override
    public void onData(Object data, int id) {
        // Each case casts data to the type its request id returns; a wrong type for an id throws
        // ClassCastException.
        switch (id) {
            case 9:  // Banner 数据
                BannerDataBean bannerBean = (BannerDataBean) data;
                adapter.setBanner(bannerBean);
                break;
            case 22:  // 用户设置
                // The refresh is ended and load-more re-enabled before any check, so each early
                // return in this case still leaves the header finished.
                LoadingDialogHelper.dismissAfter(300L);
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                UserSettingBean userSettingBean = (UserSettingBean) data;
                if (userSettingBean == null) {
                    // A missing result re-syncs selectedCompanyIndex to the user id already
                    // stored, so the picker index matches the account actually in use.
                    syncSelectedCompanyIndex();
                    return;
                }
                // statusCode 为 -1 视异常结果处理
                if (userSettingBean.getStatusCode() == -1) {
                    // A status code of -1 shows the server message in a one-button dialog and
                    // applies nothing else.
                    syncSelectedCompanyIndex();
                    IOSDialog mIsShowDialog = new IOSDialog(requireActivity());
                    mIsShowDialog.setTitle(R.string.prompt);
                    mIsShowDialog.setMessageCentered(userSettingBean.getMsg());
                    mIsShowDialog.negativeButton.setVisibility(View.GONE);
                    // The single button only dismisses the dialog and records the click; nothing
                    // is reloaded.
                    mIsShowDialog.setPositiveButtonResId(R.string.i_see, (d, i) -> dismissIseeDialog(mIsShowDialog, d, i));
                    mIsShowDialog.show();
                    return;
                }
                if (userSettingBean.getData() != null && userSettingBean.getData().getUser() != null) {
                    // A non-zero user id is pushed into companySwitcher and written, with the new
                    // token, into both the stored login info and the saved token. A zero id skips
                    // this block but still applies the settings below.
                    int changedUserId = userSettingBean.getData().getUser().getUserId();
                    if (changedUserId != 0) {//获取并保存登录信息
                        companySwitcher.setCachedUserId(changedUserId);
                        LoginInfoBean loginInfoBean = userManager.readLoginInfo();
                        loginInfoBean.getData().setUserId(changedUserId);
                        loginInfoBean.getData().setToken(userSettingBean.getData().getToken());
                        userManager.saveLoginInfo(loginInfoBean);
                        userManager.saveToken(userSettingBean.getData().getToken());//补充token
                    }
                } else {
                    // Without data or user, the settings are not saved and no section is reloaded.
                    syncSelectedCompanyIndex(); // data/user 为 null，同步索引
                    return;
                }
                // Settings are saved first because updateGrayscale, setupCompanyName, the
                // bill-count load and saveUserPrefs all read them back through userManager.
                userManager.saveUserSetting(userSettingBean);
                updateGrayscale();
                homeViewModel.triggerRefresh();
                setupCompanyName();
                setupAdapter();
                homeTripPresenter.loadBanners(0);
                homeTripPresenter.loadBacklogCount();
                homeTripPresenter.loadMyTrips(1, tripPageNo, 1);
                homeTripPresenter.loadBulletins();
                homeTripPresenter.loadUnreadMessageSum();
                homeTripPresenter.loadWaitBillCount(userManager.getHasIscBinding2());
                EventSender.sendSignal1048601();
                // Registers the push id together with currentUserId and userAccount, which were
                // captured in initData.
                String pushId = PushHelper.getRegistrationId(requireActivity());
                sessionManager.addChannelMessage(pushId, currentUserId, userAccount);
                homeTripPresenter.startDelayedLoad();
                // The prompt flag is stored per user id; for example, user 1234 reads key
                // open_tmc_prompt1234, and the flag defaults to false.
                boolean openTmcPrompt = spUtils.getBoolean("open_tmc_prompt" + userManager.getUserId2(), false);
                homeViewModel.setLoading(openTmcPrompt);
                saveUserPrefs();
                break;
            case 70: {
                UserSettingBean settingBean = (UserSettingBean) data;
                if (settingBean == null) {
                    return;
                }
                if (settingBean.getData() == null) {
                    return;
                }
                // The old gray flag is kept so a change can be detected after saving. Signal
                // 1048648 is sent only when bizSetting is present and the flag differs; it is the
                // same message value onMessageEvent answers with updateGrayscale.
                int oldGrayFlag = userManager.getGrayFlag2();
                userManager.saveUserSetting(settingBean);
                homeViewModel.triggerRefresh();
                // 灰度开关发生变化时通知
                if (settingBean.getData().getBizSetting() != null && oldGrayFlag != userManager.getGrayFlag2()) {
                    EventSender.sendSignal1048648();
                }
                refreshHomeData();
            }
            break;
            case 1: {
                // First-page trip result. The page counter is reset and the refresh ended before
                // the null checks, so a null result still stops the spinner.
                tripPageNo = 1;
                LoadingDialogHelper.dismiss();
                refreshLayout.finishRefresh();
                MyTripBean myTripBean = (MyTripBean) data;
                if (myTripBean == null) {
                    return;
                }
                MyTripBean.DataBean myTripBeanData = myTripBean.getData();
                if (myTripBeanData == null) {
                    return;
                }
                // The tip state receives the total size before the list changes, even when the
                // page itself is empty.
                adapter.setTipState(myTripBeanData.getTotalSize());
                RecyclerViewExtensionsKt.notifyViewTypeChanged(adapter, 5);
                List<MyTripBean.DataBean.ResultBean> tripList = myTripBeanData.getList();
                // A null or empty list clears the old trips instead of leaving stale rows visible.
                if (tripList == null || tripList.isEmpty()) {
                    adapter.clearTrips();
                } else {
                    adapter.replaceTrips(tripList);
                }
            }
            break;
            case 2: {
                // Load-more result. A non-empty page replaces the list while tripPageNo is 1 and
                // appends otherwise, then advances the counter. For example, right after a refresh
                // the first load-more replaces and sets the counter to 2, and the next page
                // appends.
                refreshLayout.finishLoadMore();
                MyTripBean lastMyTripBean = (MyTripBean) data;
                if (lastMyTripBean == null) {
                    // A null bean or null data returns with the footer finished but without
                    // marking no more data.
                    return;
                }
                MyTripBean.DataBean lastMyTripBeanData = lastMyTripBean.getData();
                if (lastMyTripBeanData == null) {
                    return;
                }
                adapter.setTipState(lastMyTripBeanData.getTotalSize());
                RecyclerViewExtensionsKt.notifyViewTypeChanged(adapter, 5);
                List<MyTripBean.DataBean.ResultBean> tripList = lastMyTripBeanData.getList();
                if (tripList != null && !tripList.isEmpty()) {
                    if (tripPageNo == 1) {
                        adapter.replaceTrips(tripList);
                    } else {
                        adapter.appendTrips(tripList);
                    }
                    tripPageNo++;
                } else {
                    // An empty page stops further load-more until a refresh or an id-22 result
                    // calls setNoMoreData(false).
                    refreshLayout.setNoMoreData(true);
                }
            }
            break;
            case 10:  // 待办数量
                try {
                    JSONObject backlogJson = new JSONObject((String) data);
                    todoCount = backlogJson.getInt("data");
                    adapter.setHeaderState(todoCount);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                    adapter.setHeaderState(0);
                }
                break;
            case 6: {
                // Next page of the bottom apply list, requested by onFinish. An empty page returns
                // without advancing applyPageNo, so the same page is asked for next time.
                bottomListDialog.stopRefreshing();
                ApplyListBean applyListBean = (ApplyListBean) data;
                if (applyListBean == null) {
                    return;
                }
                ApplyListBean.DataBean applyListData = applyListBean.getData();
                List<ApplyListBean.DataBean.ResultBean> applyList = applyListData.getList();
                if (applyList == null || applyList.isEmpty()) {
                    return;
                }
                applyPageNo++;
                bottomListDialog.appendResults(applyListData.getTotalSize(), applyList);
            }
            break;
            case 5: {
                // First page of the bottom apply list, requested by selectTripType or the reload
                // listener. The results are shown and the dialog is opened even for an empty list,
                // and applyPageNo advances only past a non-empty page.
                LoadingDialogHelper.dismiss();
                ApplyListBean quickBookingBean = (ApplyListBean) data;
                List<ApplyListBean.DataBean.ResultBean> quickBookingList = quickBookingBean.getData().getList();
                if (quickBookingList != null && !quickBookingList.isEmpty()) {
                    applyPageNo++;
                }
                bottomListDialog.showResults(quickBookingList);
                bottomListDialog.show();
            }
            break;
            case 12:  // 未读消息
                MessageHomeBean messageBean = (MessageHomeBean) data;
                updateMessageBadge(messageBean);
                break;
            case 14:
                // Reply to the version check. Only versionStatus 1 opens the update window, and
                // that window cannot be dismissed by an outside touch or by back. A missing field
                // throws JSONException, which is logged, and no window appears.
                String jsonString = (String) data;
                try {
                    JSONObject jsonData = new JSONObject(jsonString).getJSONObject("data");
                    int versionStatus = jsonData.getInt("versionStatus");
                    if (1 == versionStatus) {
                        String updateVersion = jsonData.getString("updateVersion");
                        String versionDescription = jsonData.getString("versionDescription");
                        GrayscaleWindow grayscaleWindow = new GrayscaleWindow(requireActivity());
                        grayscaleWindow.setVersion(updateVersion);//设置版本号
                        grayscaleWindow.setContent(versionDescription);//设置版本数据
                        new XPopup.Builder(requireActivity())
                                .dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(grayscaleWindow)
                                .show();
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                break;
            case 13: {
                // The points result and the NFT result can each show their own toast, in display
                // modes 0 and 1. The NFT toast additionally needs isPopUp equal to 1.
                MyIntegralBean myIntegralBean = (MyIntegralBean) data;
                if (myIntegralBean == null || myIntegralBean.getData() == null) {
                    return;
                }
                if (myIntegralBean.getData().getPointsResult() != null) {
                    IntegralToast integralToast = new IntegralToast(requireContext());
                    integralToast.setDisplayMode(0);
                    integralToast.show("积分+" + myIntegralBean.getData().getPointsResult().getPointTrends());
                }
                if (myIntegralBean.getData().getNftResult() != null && myIntegralBean.getData().getNftResult().getIsPopUp() == 1) {
                    IntegralToast integralToast = new IntegralToast(requireContext());
                    integralToast.setDisplayMode(1);
                    integralToast.show(myIntegralBean.getData().getNftResult().getContent());
                }
            }
            break;
            case 18: {
                // Cases 18 to 21 answer the URL loads that onQuickNavItemClick starts after
                // showing the loading dialog. Each case closes that dialog and opens a web view
                // only for a non-empty URL.
                LoadingDialogHelper.dismissAfter(0L);
                TourProduceBean tourProduceBean = (TourProduceBean) data;
                if (tourProduceBean.getData() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(tourProduceBean.getData().getUrl())) {
                    ActivityJump.openHandDapWebView(getAttachedContext(), "掌上DAP", tourProduceBean.getData().getUrl());
                }
            }
            break;
            case 19: {
                LoadingDialogHelper.dismissAfter(0L);
                IscssoBean iscssoBean = (IscssoBean) data;
                if (iscssoBean.getData() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(iscssoBean.getData().getUrl())) {
                    ActivityJump.openHandDapWebView(getAttachedContext(), "移动报账", iscssoBean.getData().getUrl());
                }
            }
            break;
            case 20:
                LoadingDialogHelper.dismissAfter(0L);
                // Cases 20 and 21 check the type with instanceof, so a payload of another type is
                // ignored instead of throwing.
                if (data instanceof InsuranceBean) {
                    InsuranceData insuranceData = ((InsuranceBean) data).getData();
                    if (insuranceData != null) {
                        String dataUrl = insuranceData.getData();
                        if (!TextUtils.isEmpty(dataUrl)) {
                            ActivityJump.openHandDapWebView(getAttachedContext(), "保险产品", dataUrl);
                        }
                    }
                }
                break;
            case 21:
                LoadingDialogHelper.dismissAfter(0L);
                if (data instanceof EhaiBean) {
                    EhaiData ehaiData = ((EhaiBean) data).getData();
                    if (ehaiData != null) {
                        String urlLink = ehaiData.getUrlLink();
                        if (!TextUtils.isEmpty(urlLink)) {
                            ActivityJump.openHandDapWebView(getAttachedContext(), "租车服务", urlLink);
                        }
                    }
                }
                break;
            case 200:
                if (data instanceof WaitBillCountBean) {
                    WaitBillCountData waitBillCountData = ((WaitBillCountBean) data).getData();
                    if (waitBillCountData != null) {
                        String waitBillCount = waitBillCountData.getWaitBillCount();
                        // A null or empty count leaves the previous tip text in place.
                        if (!TextUtils.isEmpty(waitBillCount)) {
                            adapter.setTipText(waitBillCount);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Counts above 99 replace the number with the "more" indicator; for example, 120 hides the
     * count and shows messageMoreView. Counts from 1 to 99 show the number, and 0 or less hides
     * both views.
     */
    private void updateMessageBadge(MessageHomeBean messageHomeBean) {
        if (messageHomeBean == null || messageHomeBean.getData() == null) {
            return;
        }
        int unreadMessageCount = messageHomeBean.getData().getSum();
        if (unreadMessageCount > 0) {
            if (unreadMessageCount > 99) {
                messageCountView.setVisibility(View.GONE);
                messageMoreView.setVisibility(View.VISIBLE);
            } else {
                messageCountView.setText(String.valueOf(unreadMessageCount));
                messageCountView.setVisibility(View.VISIBLE);
                messageMoreView.setVisibility(View.GONE);
            }
        } else {
            messageCountView.setVisibility(View.GONE);
            messageMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRangeChanged(int requestId, int offset) {
    }

    @Override
    public void onApplyItemSelected(int tripType, ApplyListBean.DataBean.ResultBean item) {
        // The handler is reset for source 10001 before either path. The null-item path searches by
        // selectedTabType, which selectTripType set when the list was opened.
        orderPresenter.resetForSource(10001);
        //如果item是null,查看更多
        if (item == null) {
            orderPresenter.startSearch(selectedTabType);
            return;
        }
        orderPresenter.setOrderNo(item.getOrderNo());
        orderPresenter.handleStatus(selectedTabType, item.getJumpCtrip(), item.getIsRelation());
    }

    @Override
    public void onDataChanged(int type, MyTripBean.DataBean.ResultBean item) {
        // The type is stored before branching, so bottom-list reloads and handleStatus use it
        // afterwards.
        selectedTabType = type;
        // Type 55 tracks the tap, then either shows relationMsg when relationStatus is the string
        // "2", or opens reimbursement creation with the trip serialized by Gson plus its order
        // number.
        if (type == 55) {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("home");
            trackEvent.setModule("home");
            trackEvent.setEventId("s_home_travel_Reimbursement");
            trackEvent.setElementId("travel_Reimbursement");
            trackEvent.setEventName("首页_我的行程_去报销点击事件");
            EventTracker.track(trackEvent);
            if ("2".equals(item.getRelationStatus())) {
                IOSDialog dialog = new IOSDialog(requireContext());
                dialog.setMessageCentered(item.getRelationMsg());
                dialog.setPositiveButtonAndDismiss("知道了", (d, i) -> dismissKnownDialog(dialog, d, i));
                dialog.show();
            } else {
                String tripJson = new Gson().toJson(item);
                String orderNo = item.getOrderNo();
                ActivityJump.openCreateReimburse(requireActivity(), tripJson, orderNo, 1, true);
            }
        } else if (type == 1006) {
            NameListCallback locationCallback = new NameListCallback() {
                @Override
                public void onListReady(List<String> permissions) {
                    ToastUtils2.show("未获取到定位权限，无法进行打卡");
                }

                @Override
                public void onSuccess() {
                    HomePageFragment.this.startActivity(new Intent(HomePageFragment.this.requireContext(), CalendarClockInActivity.class));
                }
            };
            PermissionDialog.requestPermissionsWithRetryDialog(requireActivity(), false, locationCallback,
                    "我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        } else {
            // Other types route through the handler as source 10002, passing 0 where
            // onApplyItemSelected passes the item's jump value.
            orderPresenter.resetForSource(10002);
            orderPresenter.setOrderNo(item.getOrderNo());
            orderPresenter.handleStatus(selectedTabType, 0, item.getIsRelation());
        }
    }

    @Override
    public void initData() {
        // Depends on userManager, which initView sets. spUtils is created first because
        // setupCompanyName reads the secondment flag from it.
        spUtils = new SPUtils(requireActivity());
        homeViewModel = new ViewModelProvider(requireActivity()).get(IndexViewModel.class);
        setupCompanyName();
        // HomeModel results return through onData and onError3 under the id passed with each load.
        homeTripPresenter = new HomeModel(requireActivity(), this);
        homeTripPresenter.setListener(this);
        orderPresenter = new SsoResultHandler(requireActivity());
        sessionManager = new AppDataModel(requireActivity(), this);
        companySwitcher = new UserAccountApi(this);//公司切换控制器
        bottomListDialog = new BottomListDialog(requireActivity());
        bottomListDialog.setActionListener(this);//底部弹窗的加载状态监听
        // Item taps in the bottom list come back through onApplyItemSelected.
        bottomListDialog.setSelectionCallback(this);
        String deviceId = AppUtils.getUniqueId(requireActivity());
        // The version check's reply is parsed in onData case 14.
        homeTripPresenter.checkAppVersion(deviceId);
        currentUserId = userManager.getUserId2();
        userAccount = userManager.getUserName2();
    }

    @Override
    public void onError3(int id) {
        // The loading dialog is closed for any failing id; ids without a case get only that.
        LoadingDialogHelper.dismiss();
        switch (id) {
            case 10:
                if (adapter.getHeaderState() == null || adapter.getHeaderState() == 0) {
                    if (todoCount != 0) {
                        adapter.setHeaderState(todoCount);
                    } else {
                        adapter.setHeaderState(0);
                    }
                }
                break;
            case 1:
                refreshLayout.finishRefresh();
                break;
            case 70:
                refreshLayout.finishRefresh();
                adapter.setHeaderState(0);
                break;
            case 2:
                refreshLayout.finishLoadMore();
                break;
            case 5:
                // A failed first page shows status action 2, whose button reloads page 1 through
                // reloadClickListener.
                bottomListDialog.showStatusAction(2, reloadClickListener);
                break;
            case 6:
                bottomListDialog.stopRefreshing();
                break;
            case 22:
                refreshLayout.finishRefresh();
                // Same index restore as an id-22 result that is not applied.
                syncSelectedCompanyIndex();
                break;
        }
    }

    @Override
    public void onViewInflated() {
        // autoRefresh runs the pull-to-refresh path, so onRefresh performs the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so this must run once per
        // instance, balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);// 在 fragment 中注册
        userManager = UserManager.getInstance(requireActivity());
        headView = view.findViewById(R.id.head_view);
        companyNameView = view.findViewById(R.id.home_page_company_name_view);
        companyNameView.getPaint().setFakeBoldText(true);
        speechRecognitionView = view.findViewById(R.id.home_page_speech_recognition_view);
        messageLayout = view.findViewById(R.id.home_page_message_layout);
        messageCountView = view.findViewById(R.id.home_page_message_count_view);
        messageMoreView = view.findViewById(R.id.home_page_message_more_view);
        refreshLayout = view.findViewById(R.id.home_page_refresh_layout);
        // A 500 ms rebound and a 0.2 drag rate make the pull move the header only a fifth of the
        // finger distance.
        refreshLayout.setReboundDuration(500);
        refreshLayout.setDragRate(0.2f);
        recyclerView = view.findViewById(R.id.home_page_recycler_view);
        recyclerView.setLayoutManager(new FixLinearLayoutManager(requireContext()));

        companyPopupList = new PopUpWindowList(requireActivity());
        companyPopupList.configure(R.layout.item_list_secondment, R.drawable.icon_deep_grey_up, R.drawable.icon_deep_grey_down, 1, companyNameView);
        // The voice entry is hidden here, although bindListeners still attaches its click handler.
        speechRecognitionView.setVisibility(View.GONE);
        //设置适配器
        setupAdapter();
        // At start grayscale is applied only when the flag is 1. Later changes go through
        // updateGrayscale from case 22 or the 1048648 event.
        if (userManager.getGrayFlag2() == 1) {
            updateGrayscale();
        }
        saveUserPrefs();
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(this);//设置监听事件
        messageLayout.setOnClickListener(this::openMessageList);
        speechRecognitionView.setOnClickListener(this::onVoiceClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        homeTripPresenter.loadUnreadMessageSum();
        homeTripPresenter.loadWaitBillCount(userManager.getHasIscBinding2());
        tripPageNo = 1;
        this.refreshLayout.setNoMoreData(false);
        int userId = userManager.getUserId2();
        companySwitcher.fetchUserConfigByUserId(String.valueOf(userId));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests page tripPageNo under id 2, which onData's load-more case handles.
        homeTripPresenter.loadMyTrips(10, tripPageNo, 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Delivered on the main thread. Value 200 routes business 302 as source 10003, like
        // quick-nav type 2003, and 65609 reloads the first trip page with a new adapter.
        if (200 == message.what) {
            orderPresenter.resetForSource(10003);
            orderPresenter.routeBusiness(302, 0);
        }
        if (1048648 == message.what) {
            updateGrayscale();
        }
        if (65609 == message.what) {
            homeTripPresenter.loadMyTrips(1, tripPageNo, 1);
            setupAdapter();
            EventSender.sendSignal1048601();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodoClickEvent(BackEvent event) {
        // Any BackEvent refreshes the backlog count and the bill count.
        homeTripPresenter.loadBacklogCount();
        homeTripPresenter.loadWaitBillCount(userManager.getHasIscBinding2());
    }

    /**
     * Only the position of the tapped row is used to pick the org id; the row text is passed along
     * unused.
     */
    private final PopUpWindowList.ItemClickListener companyItemClickListener = (data, position) -> {
        // 点击事件处理
        switchCompany(data, position);
    };

    // 切换公司
    private void switchCompany(String orgInfoList, int position) {
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventId("s_home_Secondment_Company");
        trackEvent.setEventName("首页_借调_借调公司切换");
        EventTracker.track(trackEvent);
        selectedCompanyIndex = position;//设置已选择数据为默认选择数据
        // onError3 closes this dialog if the request fails.
        LoadingDialogHelper.show(requireActivity());
        updateCompany(companySwitcher, position);
    }

    private void updateCompany(UserAccountApi controller, int index) {
        // Looks up the org id at the same position in list kind 2; a position beyond that list
        // throws IndexOutOfBoundsException.
        String changedCompanyId = userManager.getOrgInfoList(2).get(index);
        //更新公司信息
        controller.fetchAppLoginConfigDefault(changedCompanyId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);  // 在 fragment 的 onDestroy 方法中取消注册
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only reshowing after a hide reloads the unread sum; the other sections are not refreshed
        // here.
        if (!hidden) {
            homeTripPresenter.loadUnreadMessageSum();
        }
    }

    @SensorsDataInstrumented
    private static void dismissIseeDialog(IOSDialog dialog, DialogInterface d, int i) {
        // Dismisses first, then records the dialog click with the analytics helper;
        // dismissKnownDialog below does the same.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(d, i);
    }

    @SensorsDataInstrumented
    private static void dismissKnownDialog(IOSDialog dialog, DialogInterface d, int i) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(d, i);
    }

    /**
     * 显示提示窗体
     */
    private IOSDialog createBindDialog() {
        IOSDialog dialog = new IOSDialog(requireContext());
        // Cancel has no listener, and confirm dismisses the dialog and opens account binding
        // through onBindConfirmed. The caller must call show.
        dialog.setNegativeButtonWithLayout(getResources().getString(R.string.cancel), null);
        dialog.setMessageCentered("您还未完成统一权限管理平台账号绑定，是否立即绑定？");
        dialog.setPositiveButtonAndDismiss(getResources().getString(R.string.confirm_bind), (d, i) -> onBindConfirmed(d, i));
        dialog.setNegativeButtonTextColor(requireContext().getColor(R.color.color_999999));
        return dialog;
    }

    /**
     * Restarts the bottom list from page 1 with the last selectedTabType, answered in case 5. Both
     * the failure status and the state-5 status use it.
     */
    private final View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            LoadingDialogHelper.show(requireContext());
            applyPageNo = 1;
            homeTripPresenter.loadQuickBookings(10, applyPageNo, selectedTabType, 5);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void onQuickNavItemClick(View v, int position, Integer tripType) {
        // A null type is ignored. Types 1 to 4, 8 to 10 and 101 to 103 open the bottom booking
        // list, other listed types open screens, request permissions or start URL loads, and
        // unlisted types do nothing.
        if (tripType == null) {
            return;
        }
        int type = tripType;
        if (1 == type
                || 2 == type
                || 3 == type
                || 4 == type
                || 8 == type
                || 9 == type
                || 10 == type
                || 101 == type
                || 102 == type
                || 103 == type) {
            selectTripType(type);
        } else if (type == 6) {
            orderPresenter.resetForSource(10003);
            orderPresenter.routeBusiness(6, 0);
        } else if (type == 4001) {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("home");
            trackEvent.setModule("home");
            trackEvent.setEventId("s_home_insAH_cost");
            trackEvent.setElementId("s_home_insAH_cost");
            trackEvent.setEventName("首页_快捷导航_因私机酒");
            EventTracker.track(trackEvent);
            ActivityJump.openTravel(requireActivity());
        } else if (type == 11) {
            ActivityJump.openTrainingCenterList(requireContext());
        } else if (type == 1001) {//出差申请
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("home");
            trackEvent.setModule("home");
            trackEvent.setEventId("s_home_apply");
            trackEvent.setElementId("apply");
            trackEvent.setEventName("首页_首页_出差申请点击事件");
            EventTracker.track(trackEvent);
            ActivityJump.openApplyList(requireContext());
        } else if (type == 1002) {//差旅报销
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("home");
            trackEvent.setModule("home");
            trackEvent.setEventId("s_home_Reimbursement");
            trackEvent.setElementId("Reimbursement");
            trackEvent.setEventName("首页_首页_差旅报销点击事件");
            EventTracker.track(trackEvent);
            ActivityJump.openReimburseList(requireContext());
        } else if (type == 1003) {
            ActivityJump.openDidiHome(requireContext());
        } else if (type == 1004) {//待办业务
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("home");
            trackEvent.setModule("home");
            trackEvent.setEventId("s_home_ToDo");
            trackEvent.setElementId("ToDo");
            trackEvent.setEventName("首页_首页_待办点击事件");
            EventTracker.track(trackEvent);
            ActivityJump.openApprovalList(requireContext(), todoCount);
        } else if (type == 1005) { // 移动报销跳转
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setEventId("s_home_navigation_MobileReimbursement");
            trackEvent.setEventName("首页_快捷导航_移动报销");
            EventTracker.track(trackEvent);
            ActivityJump.openReimbursementList(requireActivity());
        } else if (type == 1006) { // 考勤打卡
            //普通权限申请
            PermissionDialog.requestPermissionsWithRetryDialog(requireActivity(), false, new ClockInPermissionCallback(this),
                    "我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        } else if (type == 1007) { // 发票
            // The current token is put into the shared header helper before the invoice folder
            // opens.
            String token = UserManager.getInstance(getAttachedContext()).getToken2();
            LcHeadHelper.getInstance().putHeader("token", token);
            Intent intent = new Intent(requireContext(), InvoiceFolderListActivity.class);
            startActivity(intent);
        } else if (type == 1008) {
            startActivity(new Intent(requireContext(), BusinessListActivity.class));
        } else if (type == 2001) {
            // 借调关系已结束时不允许预订
            if ("E".equals(userManager.getLoanUserStatus2())) {
                ToastUtils2.show("您的借调关系已结束，无法进行差旅订单相关操作");
                return;
            }
            // Booking home opens only when QuickEntryManager reports a visible entry; otherwise a
            // not-enabled toast is shown.
            if (new QuickEntryManager(getContext(), true).hasVisibleItem()) {
                ActivityJump.openBookingHome(requireContext(), 0);
                return;
            }
            ToastUtils2.show("公司尚未开通预订业务，请联系公司管理员");
        } else if (type == 2002) {
            ActivityJump.openAttorney(requireActivity());
        } else if (type == 2003) {
            orderPresenter.resetForSource(10003);
            orderPresenter.routeBusiness(302, 0);
        } else if (type == 2004) {
            LoadingDialogHelper.show(requireActivity());
            // Unlike types 2003 and 2013, this branch shows the loading dialog and does not reset
            // the handler's source first.
            orderPresenter.routeBusiness(2004, 2);
        } else if (type == 2005) {
            ActivityJump.openReimbursementList(requireActivity());
        } else if (type == 2006) {
            ActivityJump.openCalendarClockIn(requireActivity());
        } else if (type == 2007) {//报表分析
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("home");
            trackEvent.setModule("Reportanalysis");
            trackEvent.setEventId("t_home_reportanalysis");
            trackEvent.setElementId("home_reportanalysis");
            trackEvent.setEventName("首页_报表分析按钮点击事件");
            EventTracker.track(trackEvent);
            ActivityJump.openPersonalReport(requireActivity());
        } else if (type == 2008) {
            ActivityJump.openBusinessToolbox(requireActivity());
        } else if (type == 2009) { // 预算查询
            // Built by plain concatenation: the role id directly follows budgetQueryPath and the
            // token follows "&token=", with nothing URL-encoded.
            String url = ServerConfig.H5_BASE_URL + ApiPaths.budgetQueryPath + userManager.getRoleId2() + "&token=" + userManager.getToken2();
            ActivityJump.openWhiteTitle(requireActivity(), getResources().getString(R.string.budget_query), url);
        } else if (type == 2010) {
            ActivityJump.openRelationApplyType1(requireActivity());
        } else if (type == 2011) {
            LoadingDialogHelper.show(requireActivity());
            homeTripPresenter.loadTourUrl();
        } else if (type == 2012) {
            FlutterBridge.BridgeHelper companion = FlutterBridge.BridgeHelper;
            // This fragment is registered on the header channel before the Flutter activity
            // starts.
            companion.registerHeaderChannel(this);
            companion.startFlutterActivity(requireContext());
        } else if (type == 2013) {
            orderPresenter.resetForSource(10003);
            orderPresenter.routeBusiness(402, 0);
        } else if (type == 2014) {
            // 未绑定统一权限管理平台账号时先提示绑定
            if (!UserManager.getInstance(requireContext()).getHasIscBinding2()) {
                IOSDialog dialog = createBindDialog();
                dialog.show();
                return;
            }
            LoadingDialogHelper.show(requireActivity());
            homeTripPresenter.loadIscssoUrl();
        } else if (type == 2015) {
            ActivityJump.openVisitFamilyList(requireActivity());
        } else if (type == 4003) {
            startActivity(new Intent(requireActivity(), CdfVipShoppingActivity.class).setType("CDF"));
        } else if (type == 4004) {
            LoadingDialogHelper.show(requireActivity());
            homeTripPresenter.loadInsuranceUrl("1");
        } else if (type == 4005) {
            LoadingDialogHelper.show(requireActivity());
            homeTripPresenter.loadEhaiUrl();
        }
    }

    private void selectTripType(int type) {
        //底部列表展示数据
        selectedTabType = type;
        bottomListDialog.setPageType(type);
        boolean showQuery = !(8 == selectedTabType || 9 == selectedTabType || 10 == selectedTabType);
        bottomListDialog.setOnlyQueryVisible(showQuery);
        applyPageNo = 1;
        LoadingDialogHelper.show(requireActivity());
        homeTripPresenter.loadQuickBookings(10, applyPageNo, selectedTabType, 5);
    }

    @SensorsDataInstrumented
    private void openMessageList(View v) {
        Intent intent = new Intent(requireContext(), MessageListActivity.class);
        // Opens the message list without a transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onVoiceClick(View v) {
        String tips = "我们需要您授权\u201d录音\u201c、\u201d存储\u201c权限，用于支持语音小助手语音识别功能，请您同意";
        // The second argument is true here but false for the location requests; on a grant,
        // recordPermissionCallback starts the voice assistant.
        PermissionDialog.requestPermissionsWithRetryDialog(requireActivity(), true, recordPermissionCallback, tips, "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCompanyNameClick(View v) {
        // Used when the user has no org list: the org name is shown in a popup under headView.
        new PopWindowShowCompanyNameView(requireActivity()).setCompanyName(userManager.getOrgName2()).showPopup(requireActivity(), headView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onFinish() {
        // Loads the next apply page under id 6, using applyPageNo as advanced by earlier non-empty
        // pages.
        homeTripPresenter.loadQuickBookings(10, applyPageNo, selectedTabType, 6);
    }

    @Override
    public void onStateChanged2(boolean isBottomStatus, int state) {
        // Only state 5 reacts, by showing status action 1 with the reload listener; isBottomStatus
        // is not read.
        if (state == 5) {
            bottomListDialog.showStatusAction(1, reloadClickListener);
        }
    }

    @SensorsDataInstrumented
    private void onBindConfirmed(DialogInterface d, int i) {
        ActivityJump.openAccessFirmAccountNotDestroy(requireActivity(), "1");
        SensorsDataAutoTrackHelper.trackDialog(d, i);
    }

    /**
     * On a grant, tracks the tap and starts the voice assistant with the token and user name in a
     * Bundle. A denial does nothing here.
     */
    private final NameListCallback recordPermissionCallback = new NameListCallback() {
        @Override
        public void onSuccess() {
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setPage("home");
            trackEvent.setModule("Smartvoice");
            trackEvent.setEventId("t_home_hotel_smartvoice");
            trackEvent.setElementId("home_smartvoice");
            trackEvent.setEventName("首页_智能语音按钮点击事件");
            EventTracker.track(trackEvent);
            String token = userManager.getToken2();
            String userName = userManager.getUserName2();
            Bundle bundle = new Bundle();
            bundle.putString("token", token);
            bundle.putString("userName", userName);
            new VoiceLauncher().start(HomePageFragment.this.requireActivity(), bundle);
        }

        @Override
        public void onListReady(List<String> permissions) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1025, both location permissions are rechecked and the outcome is
        // toasted; clock-in is not opened from here.
        if (requestCode == 1025) {
            if (PermissionRequester.hasPermissions(requireContext(), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                ToastUtils2.show("已在设置页面授予定位权限");
            } else {
                ToastUtils2.show("定位权限获取失败");
            }
        }
    }
}
