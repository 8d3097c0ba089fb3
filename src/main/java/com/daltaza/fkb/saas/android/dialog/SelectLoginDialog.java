/*
 * Bottom popup offering other login modes. showLoginPopup decides whether to open it at all, from
 * the caller's list of enabled mode names and whether WeChat is installed. onCreate then sizes
 * five tiles and hides the ones whose mode is not enabled. The ACCOUNT, GRAPHIC, FINGER and ISC
 * tiles hand a LoginMode name to LoginViewModel and close; the bind tile opens BindLoginView,
 * whose BindLoginListener calls back into requestWechatLogin. The llLayout3 tile's visibility is
 * not changed here.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.daltaza.fkb.saas.android.view.BindLoginView;

import app.config.AppConfig;
import app.login.LoginViewModel;
import app.util.ScreenUtils;
import login.LoginMode;
import toast.ToastUtils2;

import java.util.ArrayList;

/**
 * Popup that lets the user pick another login mode. Each tile passes a LoginMode name to the view
 * model and then calls dismiss().
 */
public class SelectLoginDialog extends BottomPopupView implements View.OnClickListener {
    /**
     * Mode names as plain strings, matched exactly by contains().
     */
    private ArrayList<String> loginTypes;
    private LoginViewModel listener;
    /**
     * Recreated in showLoginPopup and again in requestWechatLogin, each time with
     * AppConfig.wxAppId.
     */
    private IWXAPI wxApi;

    public SelectLoginDialog(Context context, ArrayList<String> loginTypes,
                             LoginViewModel listener) {
        super(context);
        this.loginTypes = loginTypes;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        LinearLayout llLayout1 = findViewById(R.id.llLayout1);
        LinearLayout llLayout2 = findViewById(R.id.llLayout2);
        LinearLayout llLayout3 = findViewById(R.id.llLayout3);
        LinearLayout llLayout4 = findViewById(R.id.llLayout4);
        LinearLayout llLayout5 = findViewById(R.id.llLayout5);

        // Sized so four tiles fit per row. For example, a 1080 px screen minus 20dp at 3x density
        // (60 px) gives 1020, and >> 2 divides that by four to 255 px. All five tiles get this
        // width.
        int width = ScreenUtils.getRealScreenWidth(getContext()) - ScreenUtils.dpToPx(getContext(), 20f);
        width = width >> 2;
        llLayout1.getLayoutParams().width = width;
        llLayout2.getLayoutParams().width = width;
        llLayout3.getLayoutParams().width = width;
        llLayout4.getLayoutParams().width = width;
        llLayout5.getLayoutParams().width = width;
        llLayout1.setOnClickListener(this::onAccountLoginClick);
        llLayout2.setOnClickListener(this::onGraphicLoginClick);
        llLayout3.setOnClickListener(this::onBindLoginClick);
        llLayout4.setOnClickListener(this::onFingerLoginClick);
        llLayout5.setOnClickListener(this::onIscLoginClick);

        // The first tile needs both "账号密码登录" and "短信验证码登录" in the list; either one alone hides it.
        if (loginTypes.contains("账号密码登录") && loginTypes.contains("短信验证码登录")) {
            llLayout1.setVisibility(View.VISIBLE);
        } else {
            llLayout1.setVisibility(View.GONE);
        }
        if (loginTypes.contains("手势登录")) {
            llLayout2.setVisibility(View.VISIBLE);
        } else {
            llLayout2.setVisibility(View.GONE);
        }
        if (loginTypes.contains("指纹登录")) {
            llLayout4.setVisibility(View.VISIBLE);
        } else {
            llLayout4.setVisibility(View.GONE);
        }
        if (loginTypes.contains("企业账号登录")) {
            llLayout5.setVisibility(View.VISIBLE);
        } else {
            llLayout5.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_login;
    }

    public void showLoginPopup() {
        wxApi = WXAPIFactory.createWXAPI(getContext(), AppConfig.wxAppId, true);
        // The popup opens if any of these four names is listed or WeChat is installed. Only when
        // none of these holds does the toast appear instead.
        if (!loginTypes.contains("企业账号登录") && !loginTypes.contains("手势登录") &&
                !loginTypes.contains("账号密码登录") && !loginTypes.contains("指纹登录") &&
                !wxApi.isWXAppInstalled()) {
            ToastUtils2.show("暂未开通其他登录方式");
        } else {
            // autoFocusEditText(false) keeps XPopup from focusing an input when it opens, and
            // asCustom(this) shows this view as the popup.
            XPopup.Builder builder = new XPopup.Builder(getContext()).autoFocusEditText(false);
            builder.asCustom(this).show();
        }
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only tracks the click; the tiles and the cancel button use their own listeners, set in
        // onCreate.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 微信登录
     */
    final void requestWechatLogin() {
        wxApi = WXAPIFactory.createWXAPI(getContext(), AppConfig.wxAppId, true);
        // sendReq hands the request to the WeChat app with the snsapi_userinfo scope; the reply
        // does not come back through this class.
        if (wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "登录";
            wxApi.sendReq(req);
        } else {
            ToastUtils2.show("未安装微信!");
        }
    }

    /**
     * 微信绑定登录
     */
    @SensorsDataInstrumented
    private void onBindLoginClick(View v) {
        BindLoginView bindLoginView = new BindLoginView(getContext());
        bindLoginView.setListener(new BindLoginListener(this, bindLoginView));
        // The bind popup is shown before dismiss() on this dialog. BindLoginListener keeps a reference
        // to this dialog so it can call requestWechatLogin() later.
        bindLoginView.showPopup();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 手势登录
     */
    @SensorsDataInstrumented
    private void onGraphicLoginClick(View v) {
        // The mode name is written to the view model before dismiss(), so it is in place once the
        // popup closes.
        listener.setLoginModeName(LoginMode.GRAPHIC.getModeName());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * 账号登录
     */
    @SensorsDataInstrumented
    private void onAccountLoginClick(View v) {
        listener.setLoginModeName(LoginMode.ACCOUNT.getModeName());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 指纹登录
     */
    @SensorsDataInstrumented
    private void onFingerLoginClick(View v) {
        listener.setLoginModeName(LoginMode.FINGER.getModeName());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * 企业账号登录
     */
    @SensorsDataInstrumented
    private void onIscLoginClick(View v) {
        listener.setLoginModeName(LoginMode.ISC.getModeName());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
