/*
 * Shows the user's bound access accounts as a list of title and content rows, with buttons to
 * cancel or update the binding. initView wires the buttons, creates the presenter with this
 * activity as its result listener, shows a loading dialog and fires the request. The presenter
 * answers through onSuccess or onFailure, and both close the dialog. A successful answer is
 * unwrapped from bean to data to list, and each entry becomes an inflated row appended to
 * accountContainer.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback.ResultListener;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.IscUserInfo;
import com.daltaza.fkb.saas.android.bean.IscUserInfoBean;
import com.daltaza.fkb.saas.android.bean.IscUserInfoData;

import app.dialog.LoadingDialogHelper;

import java.util.List;

import navigation.ActivityJump;

import presenter.IscUserInfoPresenter;

import app.util2.StatusBarHelper;

public class LookForAccessAccountActivity extends BaseActivity
        implements View.OnClickListener, ResultListener {

    private View backButton;
    private IscUserInfoPresenter accessPresenter;
    private LinearLayout accountContainer;

    @Override
    public int getLayoutId() {
        StatusBarHelper.setTranslucentStatus(this);
        return R.layout.activity_access_acount;
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setTranslucentStatus(this);
    }

    @Override
    public void initData() {

    }

    @SensorsDataInstrumented
    private void onUpdateInfoClick(View v) {
        // 更新信息
        ActivityJump.openAccessFirmAccountNotDestroy(this, "2");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelBindClick(View v) {
        // 取消绑定
        ActivityJump.openAccessFirmAccountNotDestroy(this, "0");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.title_bar);
        titleView.setText("查看绑定信息");

        backButton = findViewById(R.id.back);
        accountContainer = findViewById(R.id.allLayout);
        // The two binding buttons differ only in the string code handed to Navigator.openIscBind:
        // "0" for cancel and "2" for update.
        findViewById(R.id.tvCancelBind).setOnClickListener(view -> onCancelBindClick(view));
        findViewById(R.id.tvUpdateInfo).setOnClickListener(view -> onUpdateInfoClick(view));

        // The activity is passed for both arguments, so the presenter's results come back through
        // onSuccess and onFailure below.
        accessPresenter = new IscUserInfoPresenter(this, this);
        // The request is fired from initView, so the list loads once each time the activity is
        // created, after accountContainer has been assigned.
        requestAccessAccounts();
    }

    @Override
    public void initListener() {
        // backButton is assigned in initView, so this throws a NullPointerException if it runs
        // before that.
        backButton.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    void requestAccessAccounts() {
        LoadingDialogHelper.showLoading(this);
        // onSuccess here never checks the key, so any result shape is handled by its type alone.
        accessPresenter.requestIscUserInfo(1);
    }

    @Override
    public void onFailure2(int key) {
        LoadingDialogHelper.dismissWithDelay(0);
    }

    @Override
    public void onSuccess2(Object result, int key) {
        LoadingDialogHelper.dismissWithDelay(0);
        if (result == null) {
            return;
        }
        // Rows are added only for an IscUserInfoBean whose data is non-null and whose IscResp list
        // is non-empty; any other result leaves the container as it is.
        if (result instanceof IscUserInfoBean) {
            IscUserInfoBean accessAccountBean = (IscUserInfoBean) result;
            IscUserInfoData accessAccountData = accessAccountBean.getData();
            if (accessAccountData != null) {
                List<IscUserInfo> list = accessAccountData.getIscResp();
                if (list != null && list.size() > 0) {
                    addAccessAccounts(list);
                }
            }
        }
    }

    /**
     * Rows are appended in list order without clearing, so each call adds to the rows already
     * shown.
     */
    private void addAccessAccounts(List<IscUserInfo> accounts) {
        for (int i = 0; i < accounts.size(); i++) {
            IscUserInfo account = accounts.get(i);
            View view = createAccountItemView(account);
            accountContainer.addView(view);
        }
    }

    private View createAccountItemView(final IscUserInfo account) {
        // The row is inflated with a null parent, so it is not attached here and its root layout
        // attributes are not applied; addAccessAccounts attaches it.
        View view = LayoutInflater
                .from(this).inflate(R.layout.item_access_acount, null);
        TextView tvIscTite = view.findViewById(R.id.tvIscTite);
        TextView tvIscContent = view.findViewById(R.id.tvIscContent);
        // A null entry, or an empty title or content, leaves that text view with the layout's
        // default text.
        if (account != null) {
            String title = account.getTitle();
            String content = account.getContent();
            if (!TextUtils.isEmpty(title)) {
                tvIscTite.setText(account.getTitle());
            }
            if (!TextUtils.isEmpty(content)) {
                tvIscContent.setText(account.getContent());
            }
        }
        return view;
    }

}
