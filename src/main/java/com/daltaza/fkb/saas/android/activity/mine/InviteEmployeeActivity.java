/*
 * Lets the user pick a department and invite employees to the organisation through a two-item
 * share menu, a QR code or a copied link. The invite link is built in two steps: initView stores a
 * prefix that holds the user id, and selectCode appends the department id and URL-encoded name
 * when a department message arrives on the event bus. A departmentId of 0 means no department has
 * been chosen yet, and all three invite buttons stop with a toast until one is chosen. initData
 * builds the share text from the user and organisation names, and the SMS and share paths both use
 * it with the link.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.ext.ContextExtensions;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.DepCodeBean;
import com.daltaza.fkb.saas.android.bean.QuickBean;
import com.daltaza.fkb.saas.android.dialog.SelectGridMenu;
import com.daltaza.fkb.saas.android.view.QrCodePopup;

import app.callback3.ItemClickCallback;

import app.config.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.share.ShareContent;
import app.share.WxShareHelper;

import app.util2.StatusBarHelper;

import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.user.UserManager;

public class InviteEmployeeActivity extends BaseActivity implements View.OnClickListener, ItemClickCallback {
  private TextView departmentView;
  private TextView companyNameView;
  private LinearLayout faceToFaceView;

  /**
   * Item positions matter: onItemClick treats position 0 as the first item added in initData and
   * position 1 as the second.
   */
  private SelectGridMenu shareMenu;
  /**
   * 0 is the default and means no department has been chosen; every invite button checks this.
   */
  private int departmentId;
  private String shareText;
  /**
   * Stays null until the first department selection arrives.
   */
  private String inviteLink;
  private String inviteUrlPrefix;

  @Override
  public int getLayoutId() {
    return R.layout.activity_invite_employee;
  }

  @Override
  public void bindListeners() {
    findViewById(R.id.choose_department).setOnClickListener(this);
    findViewById(R.id.back).setOnClickListener(this);
    findViewById(R.id.btn_invite).setOnClickListener(this);
    findViewById(R.id.face_to_face).setOnClickListener(this);
    findViewById(R.id.link_invite).setOnClickListener(this);
  }

  @Override
  protected void initWindow() {
    super.initWindow();
    StatusBarHelper.applyTo(this);
  }

  @Override
  public void initData() {
    shareMenu = new SelectGridMenu(this);
    List<QuickBean> drawableIds = new ArrayList<>();
    drawableIds.add(new QuickBean(R.drawable.sgcc_icon_invite_wechat, "微信邀请"));
    drawableIds.add(new QuickBean(R.drawable.sgcc_icon_invite_msg, "短信邀请"));
    shareMenu.setData(drawableIds);
    shareMenu.setItemClickListener(this);
    companyNameView.setText(UserManager.getInstance(this).getOrgName2());
    // For example, user "A" in organisation "B" gives "A邀请您加入B".
    shareText = UserManager.getInstance(this).getUserName2() + "邀请您加入" + UserManager.getInstance(this).getOrgName2();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // Paired with the postSticky call in onDestroy.
    EventSender.removeSticky(this);
    TextView titleBar = findViewById(R.id.title_bar);
    titleBar.setText(R.string.invite_employee_title);
    departmentView = findViewById(R.id.choose_department);
    companyNameView = findViewById(R.id.company_name);
    faceToFaceView = findViewById(R.id.face_to_face);
    int userId = UserManager.getInstance(this).getUserId2();
    // The prefix ends with the inviteeDepartmentId parameter name, so appending the id completes
    // that parameter.
    inviteUrlPrefix = ServerConfig.h5BaseUrl + "invitation/travelInvitation?inviteeUserId=" + userId
        + "&inviteeDepartmentId=";
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.choose_department) {
      // The old link and departmentId stay until a new selection arrives.
      ActivityJump.openSelectDepartmentTypeZero(this, 4, "选择部门");
    } else if (id == R.id.back) {
      finish();
    } else if (id == R.id.btn_invite) {
      // Each guard branch records the click itself before returning, because the early return
      // skips the tracking call at the end.
      if (departmentId == 0) {
        ToastUtils2.showToast("请先选择部门");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      TrackEvent trackEvent = new TrackEvent();
      trackEvent.setEventName("s_my_Company_share");
      trackEvent.setEventDesc("公司管理_分享邀请员工加入");
      EventTracker.track(trackEvent);
      shareMenu.show();
    } else if (id == R.id.face_to_face) {
      if (departmentId == 0) {
        ToastUtils2.showToast("请先选择部门");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      TrackEvent trackEvent = new TrackEvent();
      trackEvent.setEventName("s_my_Company_face");
      trackEvent.setEventDesc("公司管理_面对面邀请");
      EventTracker.track(trackEvent);
      QrCodePopup popup = new QrCodePopup();
      // The QR code encodes inviteLink and is anchored on the face-to-face view.
      popup.showSimpleZxing(faceToFaceView, this, inviteLink);
    } else if (id == R.id.link_invite) {
      if (departmentId == 0) {
        ToastUtils2.showToast("请先选择部门");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
      }
      TrackEvent trackEvent = new TrackEvent();
      trackEvent.setEventName("s_my_Company_copy");
      trackEvent.setEventDesc("公司管理_复制邀请链接");
      EventTracker.track(trackEvent);
      ContextExtensions.copyToClipboard(this, inviteLink);
      ToastUtils2.showToast("复制链接成功");
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventSender.postSticky(this);
  }

  /**
   * Runs on the main thread because it updates views. Only messages whose what is 65544 are
   * handled, and obj must be a JSON string of DepCodeBean.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void selectCode(Message message) {
    if (message.what == 65544) {
      String code = (String) message.obj;
      DepCodeBean dep = new Gson().fromJson(code, DepCodeBean.class);
      // Once a name is shown, the label is centred.
      departmentView.setGravity(Gravity.CENTER);
      departmentView.setText(dep.getDeptName());
      departmentId = dep.getId();
      // The department name is appended URL encoded; id 12 gives the prefix
      // followed by "12&companyName=" and the encoded name.
      inviteLink = inviteUrlPrefix + departmentId + "&companyName=" + Uri.encode(dep.getDeptName());
    }
  }

  @Override
  public void onItemClick(View view, int position, QuickBean item) {
    // Any position other than 0 or 1 does nothing.
    switch (position) {
      case 0:
        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setEventName("s_my_Company_weixin");
        trackEvent.setEventDesc("公司管理_通过微信分享邀请员工加入");
        EventTracker.track(trackEvent);

        shareInviteToWeixin();
        break;
      case 1:
        TrackEvent trackEvent1 = new TrackEvent();
        trackEvent1.setEventName("s_my_Company_msm");
        trackEvent1.setEventDesc("公司管理_通过短信分享邀请员工加入");
        EventTracker.track(trackEvent1);
        sendSmsInvite();
        break;
    }
  }

  /**
   * 发送短信邀请加入
   */
  private void sendSmsInvite() {
    // smsto: without a number lets the user pick the recipient, and sms_body fills in the share
    // text and link.
    Uri smsToUri = Uri.parse("smsto:");

    // 创建intent实例
    Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
    // 添加拓展数据
    mIntent.putExtra("sms_body", shareText + "邀请链接：" + inviteLink);

    // 调用该系统发送短信的界面
    startActivity(mIntent);
  }

  /**
   * 通过微信分享邀请员工加入
   */
  private void shareInviteToWeixin() {
    ShareContent content = new ShareContent();
    // Scene 0, the link, the title and the description are all passed to WxShareHelper in one
    // ShareContent.
    content.setScene(0);
    content.setUrl(inviteLink);
    content.setTitle(shareText);
    content.setThumbnail(BitmapFactory.decodeResource(getResources(), R.drawable.sgcc_icon_share_content));
    content.setDescription(getResources().getString(R.string.share_desc));
    WxShareHelper.getInstance().shareWebpage(content);
  }
}
