/*
 * Shows the user's insurance policies as a paged list with pull-to-refresh and load-more, and lets
 * each row open an encrypted policy-detail web page, start a policy return, or apply for an
 * invoice. Every request goes through the InsuranceModel presenter, and results come back to
 * onData or onError3 keyed by a type number: 1 is a first page, 2 is a further page, 3 and 4 are
 * OrderPublicBean outcomes, and 1048576 is a login response. The pageIndex field is shared by all
 * list loads; callers reset it to 1 before a first-page load, and each non-empty page moves it
 * forward. The return and invoice actions need the token that requestLoginToken fetches through
 * TicketApi; while the token is empty they fetch it again instead of sending.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.CustomStateOptions;
import app.quanotec.net.basemoudel.view.StatusView;

import callback.DataCallback;

import com.google.gson.Gson;
import com.jalbevia.trip.R;
import com.jalbevia.trip.train.bean.InsuranceDetailBean;
import com.jalbevia.trip.train.bean.OrderPublicBean;
import com.jalbevia.trip.train.view.TrainConfirmPopupWindow;
import com.jalbevia.trip.train.view.insurance.BuyInsuranceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.daltaza.fkb.saas.android.adapter.InsurancePolicyAdapter;
import com.daltaza.fkb.saas.android.bean.InsuranceListBean;
import com.daltaza.fkb.saas.android.bean.InsuranceListBean.DataBean.InsuranceBean;
import com.daltaza.fkb.saas.android.bean.SingleLoginBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.config.ServerConfig;

import app.imageviewer.ConfirmListener;

import app.net.headers.CommonHeaders;

import app.approval.InsuranceModel;

import app.invoice.ItemBinder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.loading.LoadingDialogHelper;

import app.util2.StatusBarHelper;

import app.ctrip.ticket.TicketApi;
import app.ctrip.ticket.TicketType;

import toast.ToastUtils2;

import app.train.StringChain;
import app.train.TrainNavigator;

import app.util.LogUtils2;
import app.util.RsaEncryptor;

public class InsurancePolicyListActivity extends BaseActivity implements View.OnClickListener, DataCallback,
    OnRefreshListener, OnLoadMoreListener {

  private InsuranceModel presenter;

  private SmartRefreshLayout refreshLayout;
  private SwipeRecyclerView recyclerView;
  private StatusView statusView;
  private InsurancePolicyAdapter adapter;
  private Context context;

  /**
   * Rows per page for refresh and load-more; the retry listener passes the literal 10, which has
   * the same value.
   */
  private final int pageSize = 10;
  /**
   * Number of the next page to request; it starts at 1, and a first-page load must set it back to
   * 1 because loadFirstPage reads it.
   */
  private int pageIndex = 1;//页码
  /**
   * Holds only the most recently shown confirm window; every dismiss helper closes whatever this
   * field points to.
   */
  private TrainConfirmPopupWindow dialog;
  private List<InsuranceBean> insuranceList = new ArrayList<>();
  private TicketApi orderPresenter;
  /**
   * Stays null until a type 1048576 response supplies it; the return and invoice actions check it
   * before sending anything.
   */
  private String token = null;

  @Override
  public int getLayoutId() {
    return R.layout.activity_insurance_policy_list;
  }

  @Override
  public void bindListeners() {
    findViewById(R.id.back).setOnClickListener(this);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
  }

  @Override
  protected void initWindow() {
    context = this;
    StatusBarHelper.applyTo(this);
  }

  @Override
  public void onData(Object data, int type) {
    // The loading dialog is dismissed for every result type, including the login response that
    // requestLoginToken waits for.
    LoadingDialogHelper.dismissAfter(0);
    switch (type) {
      case 1:
        refreshLayout.finishRefresh();
        InsuranceListBean insuranceData = (InsuranceListBean) data;
        InsuranceListBean.DataBean dataBean = insuranceData.getData();
        // A response without data or list returns after finishRefresh, so the rows and state view
        // keep their previous content.
        if (dataBean == null || dataBean.getList() == null) {
          return;
        }

        List<InsuranceListBean.DataBean.InsuranceBean> insuranceList = dataBean.getList();
        if (insuranceList.size() > 0) {
          // The first page replaces all rows, and pageIndex then becomes 2 so the next load-more
          // asks for page 2.
          adapter.replaceData(insuranceList);
          pageIndex++;
          // Load-more is disabled once the adapter holds as many rows as the server total; a total
          // of "8" with 8 rows on the first page ends paging at once.
          if (!TextUtils.isEmpty(dataBean.getTotalSize()) &&
              Integer.parseInt(dataBean.getTotalSize()) == adapter.getItemCount()) {
            refreshLayout.setNoMoreData(true);
          }
          statusView.showContent();
        } else {
          // An empty first page clears old rows and shows the empty-state text rather than an
          // error.
          adapter.clearData();
          statusView.showEmpty(getString(R.string.sgcc_no_policy_data));
        }
        break;
      case 2:
        refreshLayout.finishLoadMore();
        InsuranceListBean insuranceMoreData = (InsuranceListBean) data;
        InsuranceListBean.DataBean dataDataBean = insuranceMoreData.getData();
        if (dataDataBean == null || dataDataBean.getList() == null) {
          return;
        }
        List<InsuranceListBean.DataBean.InsuranceBean> insuranceListMore = dataDataBean.getList();
        // An empty further page leaves pageIndex unchanged, so the next load-more asks for the
        // same page again; for example, pages of 10, 10 and 5 with total "25" reach 25 rows and
        // turn off load-more.
        if (insuranceListMore != null && insuranceListMore.size() > 0) {
          pageIndex++;
          adapter.addData(insuranceListMore);
          if (!TextUtils.isEmpty(dataDataBean.getTotalSize()) &&
              Integer.parseInt(dataDataBean.getTotalSize()) == adapter.getItemCount()) {
            refreshLayout.setNoMoreData(true);
          }
        }
        break;
      case 3:
        OrderPublicBean cancelApplyBean = (OrderPublicBean) data;
        // A bizCode of "1" opens a success dialog whose button reloads from page 1; any other code
        // passes the server message to BuyInsuranceHelper.
        if (cancelApplyBean.getData().getBizCode().equals("1")) {
          showConfirmDialog(getString(R.string.train_return_insurance_success),
              getString(R.string.train_return_insurance_goon_success), null,
              view -> reloadAfterReturn(view), "", getString(R.string.train_alert_positive));
        } else {
          BuyInsuranceHelper helper = new BuyInsuranceHelper();
          helper.showInsuranceText(this, cancelApplyBean.getData().getMessage());
        }
        break;
      case 4:
        OrderPublicBean cancelBean = (OrderPublicBean) data;
        // A bizCode of "1" or "2" opens a dialog, but only "1" reloads the list; any other code
        // shows nothing.
        if (cancelBean.getData().getBizCode().equals("1")) {
          showConfirmDialog(getString(R.string.str_invoice_confirm), cancelBean.getData().getMessage(), null,
              view -> reloadAfterApply(view), "", getString(R.string.train_alert_positive));
        } else if (cancelBean.getData().getBizCode().equals("2")) {
          showConfirmDialog(getString(R.string.str_apply_failure), cancelBean.getData().getMessage(), null,
              view -> dismissDialogOnly(view), "", getString(R.string.train_alert_positive));
        }
        break;
      case 1048576:
        SingleLoginBean bean = (SingleLoginBean) data;
        SingleLoginBean.DataBean.TmcLoginBean tmcLoginBean = bean.getData().getTmcLogin();
        // A login reply without tmcLogin leaves token as it was, so the actions keep asking for a
        // new login.
        if (tmcLoginBean == null) {
          return;
        }
        token = tmcLoginBean.getToken();
        // The token also goes into the shared request headers, so later presenter calls carry it.
        CommonHeaders.getInstance().putHeader("token", token);
        break;
      default:
        break;
    }
  }

  /**
   * Each call builds a new window and overwrites dialog. Gravity.FILL at offset 0,0 shows it over
   * the whole decor view.
   */
  public void showConfirmDialog(String title, String msg, View.OnClickListener cancelListener,
      View.OnClickListener confirmListener, String canceltext, String confirmText) {
    dialog = new TrainConfirmPopupWindow(this, title,
        msg, cancelListener, confirmListener, canceltext, confirmText,
        getResources().getColor(R.color.color_999999),
        getResources().getColor(R.color.color_0ab3b3));
    dialog.showAtLocation(getWindow().getDecorView(), Gravity.FILL, 0, 0);
  }

  @Override
  public void initData() {
    adapter = new InsurancePolicyAdapter(context);
    adapter.setActionListener(new ItemBinder() {
      @Override
      public void bindView(View view, int position) {
        // Position indexes the adapter's current data, so it must match the row that was bound.
        InsuranceBean insuranceBean = adapter.getData().get(position);
        String reqOrderNo = insuranceBean.getOrderId();
        String id = insuranceBean.getOrderToken();
        String orderId = insuranceBean.getInsuranceId();
        // A fresh timestamp and nonce go into the payload on every tap, so two taps on the same
        // row give different encrypted data.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = StringChain.createNoticeCode();

        InsuranceDetailBean insuranceDetailBean = new InsuranceDetailBean();
        insuranceDetailBean.setNonce(nonce);
        insuranceDetailBean.setTimestamp(timestamp);
        insuranceDetailBean.setReqOrderNo(reqOrderNo);
        insuranceDetailBean.setOrderId(orderId);
        insuranceDetailBean.setOrderToken(id);

        Gson gson = new Gson();
        // The detail payload is turned to JSON, RSA-encrypted, Base64-encoded and URL-encoded in
        // that order before it becomes the data parameter.
        String param = gson.toJson(insuranceDetailBean);
        try {
          // This Base64 text is decoded into the key bytes that RsaEncryptor receives.
          String back = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCR1Wge43oplCEmZ0y5oSDe4rS0m71YkEYvLettBQnv1RsYmgWpZkMblU/8Kq+6rVI82wdGwSiVqSuAeciDobPb0hVGvna1QN+JFDCWgXk1+ygkwvATgbRfi1zfIa2dRVj4ejU2geug8F88sjRjUR5c0a/Kmtdauz5LBMvzTM/jWwIDAQAB";
          byte[] bt = Base64.decode(back.getBytes(), Base64.DEFAULT);
          byte[] data = RsaEncryptor.encrypt(param.getBytes(), bt);
          String urlOld = ServerConfig.BASE_H5_URL + "wap/Policyinformation?data=";
          // Base64.DEFAULT adds line breaks, and URLEncoder.encode then escapes them together with
          // '+', '/' and '='.
          String urlStr = Base64.encodeToString(data, Base64.DEFAULT);
          String url = urlOld + URLEncoder.encode(urlStr);
          TrainNavigator.openWebView(InsurancePolicyListActivity.this, "保单详情", url);
        } catch (Exception e) {
          LogUtils2.logStackTrace(e);
        }
      }
    });
    // The return action runs only after the user confirms in BuyInsuranceHelper's dialog, and it
    // sends the order id and policy number.
    adapter.setPolicyListener(insurance -> {
      BuyInsuranceHelper helper = new BuyInsuranceHelper();
      helper.showBuyInsurance(context, new ConfirmListener() {
        @Override
        public void onConfirm() {
          String reqOrderNo = insurance.getOrderId();
          String orderId = insurance.getPolicyNo();
          // With no token, the tap starts a new login and sends nothing, so the user must confirm
          // again afterwards.
          if (TextUtils.isEmpty(token)) {
            ToastUtils2.showToast(getString(R.string.str_tmc_token));
            requestLoginToken();
          } else {
            LoadingDialogHelper.show(InsurancePolicyListActivity.this);
            presenter.refundInsurance(reqOrderNo, orderId, "");
          }
        }
      });
    });
    adapter.setSubListener(insurance -> showCancelConfirm(insurance));
    recyclerView.setAdapter(adapter);
    presenter = new InsuranceModel(this, this);
    // Runs last because loadFirstPage needs presenter; initData also needs initView to have set
    // recyclerView first.
    loadFirstPage();
  }

  private void loadFirstPage() {
    LoadingDialogHelper.show(this);
    // Result type 1 routes the reply to the first-page branch of onData.
    presenter.loadInsurances(1, pageIndex, pageSize);
  }

  @Override
  public void initConfig() {

  }

  @Override
  public void initView(Bundle savedInstanceState) {
    TextView titleBar = findViewById(R.id.title_bar);
    titleBar.setText(getString(R.string.label_my_insurance_policy));
    recyclerView = findViewById(R.id.apply_recyclerView);
    // context is set in initWindow; here it only feeds the layout manager and the divider.
    LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(
        new DividerItemDecoration(context, 1, R.drawable.sgcc_shape_radius8_f3f4f5));
    refreshLayout = findViewById(R.id.refreshLayout);
    statusView = findViewById(R.id.status_view);
    orderPresenter = new TicketApi(this);
    // The token is requested as soon as the screen is built, before any row action.
    requestLoginToken();
  }

  @Override
  public void onError3(int type) {
    LoadingDialogHelper.dismissAfter(0);
    switch (type) {
      case 1: {
        // A failed first page always drops old rows and then offers a retry state that reloads
        // page 1.
        adapter.clearData();
        refreshLayout.finishRefresh();
        if (adapter.getItemCount() == 0) {
          statusView.showState(new CustomStateOptions()
              .message(getString(R.string.status_no_pagelose))
              .image(R.drawable.base_icon_status_empty)
              .buttonText(getString(R.string.status_retry))
              .buttonClickListener(retryClickListener));
        }
        break;
      }
      // A failed further page only stops the spinner; pageIndex is unchanged, so the same page is
      // asked for again.
      case 2:
        refreshLayout.finishLoadMore();
        break;
      default:
        break;
    }
  }

  private final View.OnClickListener retryClickListener = new View.OnClickListener() {
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
      pageIndex = 1;
      LoadingDialogHelper.show(InsurancePolicyListActivity.this);
      presenter.loadInsurances(1, pageIndex, 10);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
  };

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.back) {
      finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // No loading dialog is shown here because the refresh layout's own footer shows progress.
    presenter.loadInsurances(2, pageIndex, pageSize);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    pageIndex = 1;
    // Turns load-more back on, because an earlier full list may have turned it off.
    refreshLayout.setNoMoreData(false);
    presenter.loadInsurances(1, pageIndex, pageSize);
  }

  /**
   * Cancel only closes the window, while Go on calls cancelInsurance for this row.
   */
  private void showCancelConfirm(InsuranceBean subBean) {
    showConfirmDialog(getString(R.string.str_invoice_confirm),
        getString(R.string.str_tips_invoice),
        view -> dismissDialog(view),
        view -> cancelInsurance(subBean, view),
        getString(R.string.cancel), getString(R.string.str_go_on));
  }

  @SensorsDataInstrumented
  private void dismissDialog(View view) {
    dialog.dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void cancelInsurance(InsuranceBean subBean, View view) {
    // The window is closed before the token check, so the user sees the toast on the list when no
    // token exists.
    dialog.dismiss();
    if (TextUtils.isEmpty(token)) {
      ToastUtils2.showToast(getString(R.string.str_tmc_token));
      requestLoginToken();
    } else {
      LoadingDialogHelper.show(this);
      presenter.requestInvoice(subBean.getOrderId(), subBean.getPolicyNo());
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void dismissDialogOnly(View view) {
    dialog.dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Does the same as reloadAfterApply: it closes the dialog and reloads from page 1.
   */
  @SensorsDataInstrumented
  private void reloadAfterReturn(View view) {
    dialog.dismiss();
    pageIndex = 1;
    loadFirstPage();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @SensorsDataInstrumented
  private void reloadAfterApply(View view) {
    dialog.dismiss();
    pageIndex = 1;
    loadFirstPage();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void requestLoginToken() {
    //token 未初始化
    LoadingDialogHelper.show(this);
    // If fromValue(101) gives null, the loading dialog is closed at once because no login reply
    // will arrive to close it.
    TicketType ticketType = TicketType.Companion.fromValue(101);
    if (ticketType == null) {
      LoadingDialogHelper.dismiss();
    } else {
      orderPresenter.loginByTicketType(ticketType, 3, null);
    }
  }
}
