package com.daltaza.fkb.saas.android.activity.message;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import ui.fragment.BaseFragment;

import callback.DataCallback;

import com.google.android.material.tabs.TabLayout;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.MessageCenterBean;

import app.common.EventBusHelper;
import navigation.ActivityJump;
import app.common.TabUtils;
import app.common.TabViewHelper;

import app.dialog.LoadingDialogHelper;

import app.message.list.BusinessMessageFragment;
import app.message.list.MessageListFragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.approval.MessageModel;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

public class MessageListActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, DataCallback {
    private TextView businessTitle, businessCount, rightBar, orderTitle, orderCount, noticeTitle, noticeCount;
    private ImageView businessMoreIcon, noticeMoreIcon;
    private View actionBar;
    private MessageModel presenter;
    private LinearLayout tipSettingLayout;
    private boolean needRefresh = false;//是否需要刷新
    private int markReadType;//标为已读类型
    private TabLayout tabLayout;
    private BusinessMessageFragment businessFragment;
    private MessageListFragment orderFragment;
    private MessageListFragment noticeFragment;
    private BaseFragment currentFragment;

    private IOSDialog dialog;

    private void showFragment(BaseFragment fragment) {
        if (fragment == null || fragment.isVisible() || currentFragment == fragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans;
        trans = fm.beginTransaction();
        if (!fragment.isAdded()) {
            trans.add(R.id.message_list_fragment_container, fragment).commit();
        } else {
            if (fragment.isHidden()) {
                fm.beginTransaction().show(fragment).commit();
            }
        }

        if (currentFragment != null) {
            fm.beginTransaction().hide(currentFragment).commit();
        }

        currentFragment = fragment;
        currentFragment.onPostCreate();
    }

    private void highlightTab(@NonNull TextView toHighlight, @NonNull TextView disabled1, @NonNull TextView disabled2) {
        toHighlight.setTextColor(Color.parseColor("#313333"));
        toHighlight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_16));
        toHighlight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        disabled1.setTextColor(Color.parseColor("#636666"));
        disabled1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_14));
        disabled1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        disabled2.setTextColor(Color.parseColor("#636666"));
        disabled2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_14));
        disabled2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void setListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tvOpenReceiveMsg).setOnClickListener(this);
        findViewById(R.id.ivCloseMessageTip).setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
        rightBar.setOnClickListener(this);

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarHelper.applyStatusBar(this);
        EventBusHelper.register(this);
    }

    public void decreaseNoticeCount(int type, boolean show) {
        if (type != noticeFragment.getPageType()) return;
        String currentCount = noticeCount.getText().toString();
        if (!TextUtils.isEmpty(currentCount) && show) {
            int currentCountNum = Integer.parseInt(currentCount);
            setNoticeCount(currentCountNum - 1);
        }
    }

    void buildTabs(MessageCenterBean messageCenterBean) {
        //业务处理
        int count = 0;
        MessageCenterBean.DataBean.BusinessInformBean businessInform = messageCenterBean.getData().getBusinessInform();
        TabLayout.Tab tab = tabLayout.newTab().setText(R.string.sgcc_business_processing).setTag(0).setContentDescription("MESSAGE_BUSINESS_PROCESSING");
        tab.setCustomView(R.layout.layout_message_customview_left);
        if (tab.getCustomView() != null) {
            businessTitle = tab.getCustomView().findViewById(com.evdara.sop.R.id.tv_tab_title);
            businessCount = tab.getCustomView().findViewById(R.id.tv_message_count);
            businessMoreIcon = tab.getCustomView().findViewById(R.id.ivMsgMore);
        }
        if (businessInform != null) {
            tabLayout.addTab(tab, false);
            count++;
            businessTitle.setText(businessInform.getName());
            TabViewHelper.bindTabView(tab.view, this);
        }

        //订单信息
        MessageCenterBean.DataBean.OrderInformBean orderInformBean = messageCenterBean.getData().getOrderInform();
        TabLayout.Tab tab1 = tabLayout.newTab().setText(R.string.sgcc_order_information).setTag(1).setContentDescription("MESSAGE_ORDER_INFORMATION");
        tab1.setCustomView(R.layout.layout_message_customview_right);
        if (tab1.getCustomView() != null) {
            orderTitle = tab1.getCustomView().findViewById(R.id.tv_tab_title_right);
            orderCount = tab1.getCustomView().findViewById(R.id.tv_message_count_right);
        }
        if (orderInformBean != null) {
            tabLayout.addTab(tab1, false);
            count++;
            orderTitle.setText(orderInformBean.getName());
            TabViewHelper.bindTabView(tab1.view, this);
        }

        //通知公告
        MessageCenterBean.DataBean.NoticeInformBean noticeInformBean = messageCenterBean.getData().getNoticeInform();
        TabLayout.Tab tab2 = tabLayout.newTab().setText(R.string.sgcc_notice_label).setTag(2).setContentDescription("MESSAGE_BUSINESS_PROCESSING");
        tab2.setCustomView(R.layout.layout_message_customview_left);
        if (tab2.getCustomView() != null) {
            noticeTitle = tab2.getCustomView().findViewById(com.evdara.sop.R.id.tv_tab_title);
            noticeCount = tab2.getCustomView().findViewById(R.id.tv_message_count);
            noticeMoreIcon = tab2.getCustomView().findViewById(R.id.ivMsgMore);
        }
        if (noticeInformBean != null) {
            TabViewHelper.bindTabView(tab2.view, this);
            noticeTitle.setText(noticeInformBean.getName());
            tabLayout.addTab(tab2, false);
            count++;
        }

        TabUtils.adjustTabWidth(tabLayout, count);
        tabLayout.selectTab(tabLayout.getTabAt(0));
    }

    public void setBusinessCount(int count) {
        if (count > 0) {
            if (count > 99) {
                businessCount.setVisibility(View.GONE);
                businessMoreIcon.setVisibility(View.VISIBLE);
            } else {
                businessCount.setVisibility(View.VISIBLE);
                businessMoreIcon.setVisibility(View.GONE);
                businessCount.setText(count + "");
            }
        } else {
            businessMoreIcon.setVisibility(View.GONE);
            businessCount.setVisibility(View.GONE);
        }
    }
    public void setNoticeCount(int count) {
        if (count > 0) {
            if (count > 99) {
                noticeCount.setVisibility(View.GONE);
                noticeMoreIcon.setVisibility(View.VISIBLE);
            } else {
                noticeCount.setVisibility(View.VISIBLE);
                noticeMoreIcon.setVisibility(View.GONE);
                noticeCount.setText(count + "");
            }
        } else {
            noticeMoreIcon.setVisibility(View.GONE);
            noticeCount.setVisibility(View.GONE);
        }
    }

    public void setCountByType(int count, int msgType) {
        if (msgType == orderFragment.getPageType()) {
            if (count > 0) {
                orderCount.setVisibility(View.VISIBLE);
            } else {
                orderCount.setVisibility(View.GONE);
            }
        } else if (msgType == noticeFragment.getPageType()) {
            setNoticeCount(count);
        }
    }

    @Override
    public void onData(Object object, int tag) {
        LoadingDialogHelper.dismissWithDelay(0L);
        switch (tag) {
            // message categories loaded
            case 1:
                MessageCenterBean messageCenterBean = (MessageCenterBean) object;
                if (messageCenterBean == null || messageCenterBean.getData() == null) return;
                buildTabs(messageCenterBean);

                if (messageCenterBean.getData().getBusinessInform() != null) {
                    businessFragment.setPageType(messageCenterBean.getData().getBusinessInform().getId());
                    setBusinessCount(messageCenterBean.getData().getBusinessInform().getCount());
                    businessFragment.refreshData();
                }
                if (messageCenterBean.getData().getOrderInform() != null) {
                    orderFragment.setPageType(messageCenterBean.getData().getOrderInform().getId());
                    setCountByType(messageCenterBean.getData().getOrderInform().getCount(), messageCenterBean.getData().getOrderInform().getId());
                }
                if (messageCenterBean.getData().getNoticeInform() != null) {
                    noticeFragment.setPageType(messageCenterBean.getData().getNoticeInform().getId());
                    setNoticeCount(messageCenterBean.getData().getNoticeInform().getCount());
                }
                break;
            // all messages of the selected tab marked as read
            case 2:
                ToastUtils2.showToast("已全部标为已读");
                if (tabLayout.getSelectedTabPosition() == 0) {
                    businessFragment.refreshData();
                    businessCount.setVisibility(View.GONE);
                    businessMoreIcon.setVisibility(View.GONE);
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    orderFragment.releaseAdapter();
                    orderCount.setVisibility(View.GONE);
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    noticeFragment.releaseAdapter();
                    noticeCount.setVisibility(View.GONE);
                    noticeMoreIcon.setVisibility(View.GONE);
                }

                break;
            case 3:
                BaseBean bean = (MessageCenterBean) object;
                String msg = getString(R.string.bad_net);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    msg = bean.getMsg();
                }
                if (!isFinishing()) {
                    dialog.setMessageCentered(msg);
                    dialog.show();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(Message message) {
        switch (message.what) {
            // business list must be reloaded on the next resume
            case 1048610:
                needRefresh = true;
                break;
        }
    }

    @Override
    public void initData() {
        businessFragment = BusinessMessageFragment.newInstance();
        orderFragment = MessageListFragment.newInstance();
        noticeFragment = MessageListFragment.newInstance();
        showFragment(businessFragment);
        presenter = new MessageModel(this, this);
        LoadingDialogHelper.showLoading(this);
        presenter.loadMessageCenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_bar)).setText(R.string.sgcc_message_center);
        actionBar = findViewById(cn.udesk.R.id.action_bar);
        rightBar = findViewById(R.id.right_bar);
        rightBar.setText(R.string.sgcc_mark_as_read);
        tipSettingLayout = (LinearLayout) findViewById(R.id.layoutTipSetting);
        dialog = new IOSDialog(this);
        dialog.setTitle(R.string.label_cancel_title);
        dialog.setPositiveButtonAndDismiss("我知道了", this::finishOnConfirm);
        tabLayout = findViewById(R.id.tablayout_message);
    }

    @Override
    public void onError3(int tag) {
        LoadingDialogHelper.dismissWithDelay(0L);
        if (tag == 1 && !isFinishing()) {
            dialog.setMessageCentered(getString(R.string.bad_net));
            dialog.show();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tvOpenReceiveMsg) {
            ActivityJump.openMessageManager(this);
        } else if (v.getId() == R.id.ivCloseMessageTip) {
            tipSettingLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.right_bar) {
            if (tabLayout.getSelectedTabPosition() == 0) {
                markReadType = businessFragment.getPageType();
            } else if (tabLayout.getSelectedTabPosition() == 1) {
                markReadType = orderFragment.getPageType();
            } else if (tabLayout.getSelectedTabPosition() == 2) {
                markReadType = noticeFragment.getPageType();
            }

            LoadingDialogHelper.showLoading(this);
            presenter.markMessageRead(markReadType);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            if (businessFragment != null) {
                businessFragment.refreshData();
                needRefresh = false;
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    public View getActionBarView() {
        return actionBar;
    }

    @SensorsDataInstrumented
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tag = (int) tab.getTag();
        switch (tag) {
            case 0:
                highlightTab(businessTitle, noticeTitle, orderTitle);
                TrackEvent trackEventBuilder = new TrackEvent();
                trackEventBuilder.setEventId("s_business_processing");
                trackEventBuilder.setEventName("消息中心_业务处理");
                showFragment(businessFragment);
                EventTracker.track(trackEventBuilder);
                break;
            case 1:
                highlightTab(orderTitle, noticeTitle, businessTitle);
                TrackEvent trackEventBuilder1 = new TrackEvent();
                trackEventBuilder1.setEventId("s_order_information");
                trackEventBuilder1.setEventName("消息中心_订单信息");
                showFragment(orderFragment);
                EventTracker.track(trackEventBuilder1);
                break;
            default:
                highlightTab(noticeTitle, businessTitle, orderTitle);
                showFragment(noticeFragment);

                break;
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @SensorsDataInstrumented
    private void finishOnConfirm(DialogInterface dialog, int which) {
        finish();
        SensorsDataAutoTrackHelper.trackDialog(dialog,which);

    }
}
