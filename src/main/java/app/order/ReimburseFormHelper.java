/*
 * Drives one dynamic reimbursement form: a list of components keyed by integer ids, shown by
 * AddSelfOrderAdapter and edited through pickers, option menus, an amount keypad and payee or
 * reimburser selectors that onItemClick opens by component id. Every edit is written back into
 * formBean's component list, directly or through adapter.updateComponentValue, and mirrored into
 * the shared AmountStore, which the adapter reads when it recalculates totals, tax and
 * hotel-standard figures. Form data arrives through applyFormData or, asynchronously, through
 * onRequestResult, and loadFormValues, applyPriceFields and loadDateFields rebuild the derived
 * state from it. Recognition and OCR results are merged in by onInvoiceRecognized. validateForm
 * and submitOrder gate and serialise the submission. bindRecyclerView and setCalculator must run
 * before any data is loaded, because almost every path uses adapter and amountCalculator.
 */
package app.order;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.trip.window.DTMultipleSelectWindow;
import com.evtevia.trip.window.DTSingleSelectWindow;
import com.evtevia.trip.window.SelfPaymentBottomPop;
import com.evtevia.ui.dialog.IOSDialog;
import com.evtevia.ui.window.PersonnelSelectionWindow;
import com.evtevia.ui.window.VerticalTimeSelectorView;
import com.daltaza.fkb.saas.android.adapter.reimburse.AddSelfOrderAdapter;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostTypeBean;
import com.daltaza.fkb.saas.android.bean.InvoiceRecognitionBean;
import com.daltaza.fkb.saas.android.bean.OcrInvoiceResultListBean;
import com.daltaza.fkb.saas.android.bean.OfdToPdfBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;
import com.daltaza.fkb.saas.android.bean.PdfBean;
import com.daltaza.fkb.saas.android.bean.SelfFeeListBean;
import com.daltaza.fkb.saas.android.bean.SelfHotelStandardBean;
import com.daltaza.fkb.saas.android.bean.ShareRuleBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;
import com.daltaza.fkb.saas.android.dialog.AmountCNYDialog;
import com.daltaza.fkb.saas.android.dialog.SelectExpenseDetailDialog;
import com.daltaza.fkb.saas.android.dialog.SelectListMenu;
import com.daltaza.fkb.saas.android.greendao.City;

import app.callback.ResultListener;
import callback.DataCallback;
import app.city.cache.CityCacheManager;
import app.common.AttachmentPicker;
import app.navigation.CityUtils;
import app.common.EventBusHelper;
import navigation.ActivityJump;
import app.config.ApiConfig;
import app.config.OcrComponentMaps;
import app.config2.AmountStore;
import app.config2.ApplyDetailManager;
import app.config2.UserManager;
import app.approval.PayeeModel;
import app.dialog.LoadingDialogHelper;
import app.request.NetworkExtendKt;
import app.json.CollectionExtKt;
import app.json.JsonArrays;
import app.json.JsonObjects;
import app.json.StringExtKt;
import listener.OnItemClickListener;
import picker.DateSelectCallback;
import app.ui.listener.Personnel;
import app.picker.DateType;
import app.picker.SelectionMode;
import com.lxj.xpopup.interfaces.XPopupCallback;
import listener.OnItemClickListener;
import app.common.MoneyFormatter;
import app.util2.AppUtils;
import app.util2.JsonUtils;
import app.util.Logger;
import toast.ToastUtils2;
import app.util.DateUtils;
import app.util.Logger;
import kotlin.Unit;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报销模板表单的公共逻辑
 */
public class ReimburseFormHelper implements AmountCNYDialog.AmountListener, OnItemClickListener {
    private final Context context;
    private final Activity activity;
    /**
     * Single-choice menu shared by all plain option components; the component id set on it before
     * show() decides, in onSingleMenuItemClick, how the chosen position is applied.
     */
    private final SelectListMenu selectListMenu;
    /**
     * Amount keypad shared by every amount component; callers set the component id before show()
     * so that onAmountConfirmed knows which component and which calculator field to update.
     */
    private final AmountCNYDialog amountDialog;
    /**
     * Configured once in the constructor; used for the uploads of components 10026 and 10029.
     */
    private final AttachmentPicker attachmentPicker;
    /**
     * Cost types offered by SelectExpenseDetailDialog; replaced by the fee detail list whenever a
     * template or a saved order is loaded.
     */
    private List<CostTypeBean.DataBean.OrgdicListBean> orgTypeList;
    /**
     * Async loader whose results return through onRequestResult with request codes 1, 3, 4, 7 and
     * 8; the loading dialog is closed on every result.
     */
    private final CostInfoModel costInfoModel;
    // 日期是否晚于分界日期
    private boolean afterCutoff = true;
    /**
     * Payee loader whose results return with request codes 1000 to 1003, handled in the
     * constructor's listener.
     */
    private final PayeeModel payeeLoader;
    // 收款人列表分页页码
    private int page = 1;
    // 收款人选择弹窗
    private PersonnelSelectionWindow personnelWindow = null;

    /**
     * Created by bindRecyclerView; almost every method uses it without a null check, so binding
     * must come first.
     */
    private AddSelfOrderAdapter adapter;
    private ConstraintLayout bottomLayout;
    private RecyclerView recyclerView;
    /**
     * Passed to convertToPdf when an attached invoice is opened.
     */
    private String labelText = "";
    /**
     * Recreated by every showDateTimePicker call, so callers must invoke that method before
     * setting a title or a last choice on it.
     */
    private VerticalTimeSelectorView dateTimeSelector;
    /**
     * Set when the user switches cost type or when a template detail arrives, then passed to
     * loadFormValues as its default-tax fallback flag.
     */
    private boolean costTemplateSwitched = false;
    /**
     * Recreated by every showDatePicker call; as with dateTimeSelector, configure it only after
     * that call.
     */
    private VerticalTimeSelectorView dateSelector;

    /**
     * Receives switchTemplate when the user picks a different cost type.
     */
    private DateSelectCallback templatePresenter;
    // 模板表单数据
    private ApplyDetailBean.DataBean formBean;
    //开始时间 结束时间
    private Date startDate, endDate;
    // 入住时间 退房时间
    private Date checkInDate, checkOutDate;
    /**
     * A value of -1 stops the reimburser selector (component 10019) from opening.
     */
    private int mode;
    /**
     * A non-empty value is required for the bottom layout to show; cleared when the user deletes
     * the attached picture.
     */
    private String picUrl;
    /**
     * Applied as the adapter's picture limit in bindRecyclerView, so it must be set before
     * binding.
     */
    private int adapterStyle;
    private String orderId;
    // 报销人列表
    private final List<ActType> actTypes = new ArrayList<>();
    //所有的城市
    private final List<City> cities = new ArrayList<>();
    // 加载后的表单快照
    private String lastSnapshot;
    //金额计算
    private AmountStore amountCalculator;
    /**
     * Parsed from recognition results or taken from a loaded template; passed to every adapter
     * amount refresh.
     */
    private int switchInvoiceType;
    /**
     * Sent only when homePage is true; otherwise submitOrder takes the trip order number from
     * ApplyDetailManager.
     */
    private String tripOrderNo;

    private boolean homePage;
    //是否需要重新获取住宿标准
    private boolean pendingRefresh;
    /**
     * Current value of fee-type component 10025; "Y" turns on the over-standard rule in
     * validateForm and the over flag in adapter.recalculate, and a repeat of the same value is
     * ignored.
     */
    private String lastOverTag;
    /**
     * Current value of component 10051; choosing the option that is already current is ignored in
     * onSingleMenuItemClick.
     */
    private String lastSwitchTag;
    /**
     * Parsed from the otherprop of 10025; its first object maps an option label to the array
     * handed to adapter.setFeeTypeArray.
     */
    private JSONArray feeTypeArray;
    /**
     * Parsed from the otherprop of 10051; its first object maps an option label to the array
     * handed to adapter.setTaxDeductibleArray.
     */
    private JSONArray shareArray;
    /**
     * Parsed from the otherprop of 10012; its first object is keyed by invoice type, and a hit
     * both resets 10051 and installs that type's array.
     */
    private JSONArray invoiceArray;
    /**
     * Current invoice type value, read by isSpecialInvoice.
     */
    private String invoiceType;
    /**
     * Read from the first otherprop of 10036; when true, 10038 becomes required once the changed
     * amount is above zero.
     */
    private boolean needChangeDesc;
    /**
     * Created lazily in loadFormValues from the dicId of 10040; switchCostTemplate compares its
     * dicId with the picked cost type.
     */
    private CostTypeBean.DataBean.OrgdicListBean selectedCostType;
    /**
     * Read from the value of 10035 at load time and replaced by request 7 results; handed to
     * adapter.applyHotelStandard.
     */
    private double hotelStandard;
    // 是否关联发票类型
    private boolean relatedInvoiceType;
    /**
     * Label of the chosen tax-rate option, used to preselect it in the tax-rate popup.
     */
    private String taxRate;


    /**
     * Wires the shared menu and keypad back into this helper, sets up the attachment picker, and
     * builds the two loaders whose results drive most later updates.
     */
    public ReimburseFormHelper(Context appContext, Activity host) {
        context = appContext;
        activity = host;
        selectListMenu = new SelectListMenu(appContext);
        selectListMenu.setItemClickListener(this::onSingleMenuItemClick);
        //金额键盘
        amountDialog = new AmountCNYDialog(appContext);
        amountDialog.setListener(this);
        attachmentPicker = new AttachmentPicker(host);
        // Integrated users get the camera and file items; everyone else gets file mode 1 with the
        // full menu.
        if (UserManager.getInstance(host).hasIntegrate()) {
            attachmentPicker.initCameraAndFileItems();
        } else {
            attachmentPicker.setFileMode(1);
            attachmentPicker.showAllMenu();
        }
        // Both outcomes close the loading dialog at once; only a success is forwarded to
        // onRequestResult.
        ResultListener resultListener = new ResultListener() {
            @Override
            public void onSuccess2(Object result, int requestCode) {
                LoadingDialogHelper.dismissWithDelay(0L);
                onRequestResult(result, requestCode);
            }

            @Override
            public void onFailure2(int requestCode) {
                LoadingDialogHelper.dismissWithDelay(0L);
            }
        };
        costInfoModel = new CostInfoModel(host, resultListener);

        payeeLoader = new PayeeModel(appContext, new DataCallback() {
            @Override
            public void onData(Object result, int requestCode) {
                // Request 1000 is the first page and opens the selector, 1001 is a
                // pull-to-refresh, 1002 loads the next page, and 1003 returns network search
                // results.
                switch (requestCode) {
                    case 1000:
                        // Advanced before the window is built, so that after page 1 arrives the
                        // next load-more asks for page 2.
                        page++;
                        showPayeeSelector(result);
                        break;
                    case 1001:
                        LoadingDialogHelper.dismiss();
                        onPayeeRefreshResult(result);
                        break;
                    case 1002:
                        LoadingDialogHelper.dismiss();
                        onPayeeLoadMoreResult(result);
                        break;
                    case 1003:
                        LoadingDialogHelper.dismiss();
                        if (result == null) return;
                        if (!(result instanceof PayeeListBean)) return;
                        PayeeListBean.DataBean data = ((PayeeListBean) result).getData();
                        // The window may already be closed when search results arrive, since
                        // onDismiss sets the field to null.
                        if (personnelWindow != null) {
                            personnelWindow.showSearchResults(data.getList());
                        }
                        break;
                }
            }

            @Override
            public void onError3(int requestCode) {
                LoadingDialogHelper.dismiss();
                if (personnelWindow != null) {
                    personnelWindow.getWindowRefreshLayout().finishRefresh();
                    personnelWindow.getWindowRefreshLayout().finishLoadMore();
                }

            }
        });
    }

    /**
     * True only when the invoice type contains "专用", the 10037 option relatedInvoiceType is set
     * and ApplyDetailManager reports no exemption; any empty invoice type gives false.
     */
    private boolean isSpecialInvoice() {
        return (!TextUtils.isEmpty(invoiceType) && invoiceType.contains("专用") && relatedInvoiceType)
                & !ApplyDetailManager.getInstance().isSpecialInvoiceExempt();
    }

    private void refreshAdapter() {
        // Rebinds every row, then re-evaluates the bottom bar, because deletes and uploads change
        // whether a picture is present.
        adapter.notifyDataSetChanged();
        updateBottomVisibility();
    }

    private void updateBottomVisibility() {
        // The bar shows only when picUrl is set and there is a picture: either an httpUrl in the
        // JSON value of 10029 or data on 10026. With picUrl set but both empty, it is hidden.
        JSONObject jsonObject = JsonObjects.parseObject(adapter.findComponent(10029).getValue());
        String httpUrl = JsonObjects.getString(jsonObject, "httpUrl");
        ApplyDetailBean.DataBean.DtComponentListBean component1 = adapter.findComponent(10026);
        boolean show = !TextUtils.isEmpty(picUrl)
                && (!TextUtils.isEmpty(httpUrl) || !TextUtils.isEmpty(component1.getData()));
        if (bottomLayout != null) {
            bottomLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        // Builds a new adapter on every call, so any earlier adapter state is lost; the picture
        // limit comes from adapterStyle at this moment.
        this.recyclerView = recyclerView;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddSelfOrderAdapter(context);
        adapter.setPictureLimit(adapterStyle);
        this.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    public void bindBottomLayout(ConstraintLayout bottomLayout) {
        // A null layout is ignored; a tap on the layout opens the invoice upload screen through
        // openImagePicker.
        if (bottomLayout != null) {
            this.bottomLayout = bottomLayout;
            this.bottomLayout.setOnClickListener(this::openImagePicker);
        }
    }

    public void setCalculator(AmountStore calculator) {
        this.amountCalculator = calculator;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setModeValue(int mode) {
        this.mode = mode;
    }

    public void clearCache() {
        adapter.clearShareFees();
    }

    public void clearFormValues() {
        // Blanks value and data of every component in place; request code 3 calls this before
        // rebinding the same form.
        List<ApplyDetailBean.DataBean.DtComponentListBean> itemList = formBean.getDtComponentList();
        for (ApplyDetailBean.DataBean.DtComponentListBean item : itemList) {
            item.setValue("");
            item.setData("");
        }
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTemplatePresenter(DateSelectCallback itemClickListener) {
        this.templatePresenter = itemClickListener;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setAdapterStyle(int adapterStyle) {
        this.adapterStyle = adapterStyle;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void handleMessage(Message msg) {
        // Both message codes refresh the adapter's amounts from the calculator first; this one
        // then re-applies the special-invoice flag, the next one re-applies the hotel standard.
        if (msg.what == 1048592) {
            adapter.refreshAllAmounts(amountCalculator, switchInvoiceType);
            adapter.refreshAmount(isSpecialInvoice());
        }

        if (msg.what == 1048597) {
            adapter.refreshAllAmounts(amountCalculator, switchInvoiceType);
            adapter.refreshFeeAmounts(amountCalculator, hotelStandard,
                    isSpecialInvoice());
        }
    }

    public void setHomePageInfo(boolean homePage, String tripOrderNo) {
        this.homePage = homePage;
        this.tripOrderNo = tripOrderNo;
    }

    public void loadSelectionData() {
        // The manager's reimburser list replaces the local list; when the manager has none, a
        // single entry for the current user is appended.
        List<ActType> actTypes = ApplyDetailManager.getInstance().getActTypes();
        if (null != actTypes && !actTypes.isEmpty()) {
            this.actTypes.clear();
            this.actTypes.addAll(actTypes);
        } else {
            ActType actType = new ActType();
            actType.setUserId(UserManager.getInstance(context).getUserId2());
            actType.setUserName(UserManager.getInstance(context).getUserName2());
            this.actTypes.add(actType);
        }

        // 在子线程中读取城市列表
        new Thread() {
            @Override
            public void run() {
                CityCacheManager cityCacheManager = new CityCacheManager(context, 0);
                List<City> cities = cityCacheManager.getAllCities();
                if (!cities.isEmpty()) {
                    activity.runOnUiThread(() -> {
                        ReimburseFormHelper.this.cities.clear();
                        ReimburseFormHelper.this.cities.addAll(cities);
                    });
                }
            }
        }.start();
    }

    public void applyFormData(List<CostTypeBean.DataBean.OrgdicListBean> orgTypeList, ApplyDetailBean.DataBean formData) {
        // Order matters: the option arrays are cleared, loadFormValues(true) fills defaults and
        // reinstalls arrays for the current selections, applyPriceFields seeds the calculator, and
        // only then is the data bound. lastSnapshot is not set here, so isFormUnchanged returns
        // false until a request result records one.
        this.orgTypeList = orgTypeList;
        this.formBean = formData;
        adapter.setInvoiceTypeArray(null, formData.getDtComponentList());
        adapter.setReturnArray(null);
        adapter.setTaxDeductibleArray(null, formBean.getDtComponentList());
        loadFormValues(true);
        applyPriceFields();

        adapter.setMode(formBean.getFeeType());
        // A template default tax replaces any rate that applyPriceFields took from component
        // 10013.
        if (!TextUtils.isEmpty(formBean.getDefaultTax())) {
            amountCalculator.setTaxRate(formBean.getDefaultTax());
        }
        adapter.setDataBean(formBean);
        updateBottomVisibility();
        loadDateFields();
    }

    public void applyInvoiceRecognition(List<InvoiceRecognitionBean.ResultBean.ListBean> list,
                                        String url, String fileId) {
        // For each adapter component, the first recognized item with the same id supplies data and
        // value, and side state is then updated by id; 10026 and 10029 always take the uploaded
        // file's url and id, whether recognized or not.
        List<ApplyDetailBean.DataBean.DtComponentListBean> itemList = adapter.getList();
        for (ApplyDetailBean.DataBean.DtComponentListBean sub : itemList) {
            for (InvoiceRecognitionBean.ResultBean.ListBean subList : list) {
                if (sub.getComponentId() == subList.getComponentId()) {
                    sub.setData(subList.getData());
                    sub.setValue(subList.getValue());
                    if (sub.getComponentId() == 10003) {
                        // Dates are parsed with the component's own format; start and check-in
                        // dates also recompute the cutoff flag that locks the total amount.
                        startDate = parseComponentDate(sub);
                        updateAfterCutoff(startDate);
                    }

                    if (sub.getComponentId() == 10004) {
                        endDate = parseComponentDate(sub);
                    }

                    if (sub.getComponentId() == 10009) {
                        checkInDate = parseComponentDate(sub);
                        updateAfterCutoff(checkInDate);
                    }

                    if (sub.getComponentId() == 10010) {
                        checkOutDate = parseComponentDate(sub);
                    }

                    if (sub.getComponentId() == 10020) {
                        // Recognized amounts go through Double.parseDouble, so a value that is not
                        // a number throws NumberFormatException here.
                        amountCalculator.setExtraFee(Double.parseDouble(subList.getValue()));
                    }

                    if (sub.getComponentId() == 10022) {
                        amountCalculator.setSurcharge(Double.parseDouble(subList.getValue()));
                    }

                    if (sub.getComponentId() == 10021) {
                        amountCalculator.setServiceFee(Double.parseDouble(subList.getValue()));
                    }

                    if (sub.getComponentId() == 10006) {
                        amountCalculator.setTotalAmount(Double.parseDouble(subList.getValue()));
                    }
                    // A recognized invoice type with an entry in invoiceArray forces 10051 to
                    // "否"/"N" and reloads its array before the invoice-type array is installed,
                    // the same sequence that onInvoiceOptionSelected and applyOcrResult follow.
                    if (sub.getComponentId() == 10012) {
                        try {
                            invoiceType = sub.getValue();
                            if (invoiceArray.getJSONObject(0).has(sub.getData())) {
                                for (ApplyDetailBean.DataBean.DtComponentListBean ditm : itemList) {
                                    if (ditm.getComponentId() == 10051) {
                                        ditm.setData("否");
                                        lastSwitchTag = "N";
                                        ditm.setValue("N");
                                        adapter.setTaxDeductibleArray(shareArray.getJSONObject(0).getJSONArray(ditm.getData()),
                                                adapter.getList());
                                        break;
                                    }
                                }
                                adapter.setInvoiceTypeArray(invoiceArray.getJSONObject(0).getJSONArray(sub.getData()),
                                        adapter.getList());
                            }
                            adapter.refreshAmount(isSpecialInvoice());
                        } catch (JSONException e) {
                            Logger.printStackTrace(e);
                        }
                    }
                    if (sub.getComponentId() == 10025) {
                        String tag = sub.getOtherprop();
                        if (TextUtils.isEmpty(tag)) break;
                        try {
                            // The fee-type map comes from this component's otherprop and is keyed
                            // by the selected data label.
                            feeTypeArray = new JSONArray(tag);
                            lastOverTag = sub.getValue();
                            adapter.setReturnArray(feeTypeArray.getJSONObject(0).getJSONArray(sub.getData()));

                        } catch (JSONException e) {
                            Logger.printStackTrace(e);
                        }
                    }
                    if (sub.getComponentId() == 10051) {
                        String tag = sub.getOtherprop();
                        if (TextUtils.isEmpty(tag)) break;
                        try {
                            // With no value and at least two options, the second option is chosen
                            // by default before its array is looked up.
                            if ((sub.getValue() == null || sub.getValue().isEmpty()) &&
                                    sub.getOptionsJsonObject() != null &&
                                    sub.getOptionsJsonObject().size() > 1) {
                                // 默认选中第二个选项
                                ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean itm =
                                        sub.getOptionsJsonObject().get(1);
                                sub.setValue(itm.getValue());
                                sub.setData(itm.getLabel());
                            }
                            shareArray = new JSONArray(sub.getOtherprop());
                            lastSwitchTag = sub.getValue();
                            adapter.setTaxDeductibleArray(shareArray.getJSONObject(0).getJSONArray(sub.getData()),
                                    adapter.getList());
                        } catch (JSONException e) {
                            Logger.printStackTrace(e);
                        }
                    }

                    // Example: data "6%" is passed to setTaxRate unchanged, while data without a
                    // percent sign and a value "6" gives 6 × 0.01 = 0.06 for setTaxRatio; the
                    // value must parse as a BigDecimal.
                    if (sub.getComponentId() == 10013 && sub.getData() != null && !sub.getData().isEmpty()) {
                        // 税率带%时直接设置，否则按百分比换算
                        if (sub.getData().contains("%")) {
                            amountCalculator.setTaxRate(sub.getData());
                        } else {
                            BigDecimal valueBigDecimal = new BigDecimal(sub.getValue());
                            float price = valueBigDecimal.multiply(BigDecimal.valueOf(0.01f)).floatValue();
                            amountCalculator.setTaxRatio(price);
                        }
                    }
                    // Only the first recognition item with a matching id is applied to each
                    // component.
                    break;
                }
            }
            if (sub.getComponentId() == 10026) {
                sub.setData(url);
                sub.setValue(fileId);
            }

            if (sub.getComponentId() == 10029) {
                // Keeps any existing feeTypeDesc (empty if absent), adds the new httpUrl and
                // fileId and a zero region, and stores the same JSON string as both data and
                // value, which updateBottomVisibility and validateForm then read.
                try {
                    JSONObject dataObject = new JSONObject(sub.getData());
                    dataObject.put("feeTypeDesc", dataObject.has("feeTypeDesc") ? dataObject.getString("feeTypeDesc") : "");
                    dataObject.put("httpUrl", url);
                    dataObject.put("fileId", fileId);
                    dataObject.put("region", "[0,0,0,0]");
                    sub.setData(dataObject.toString());
                    sub.setValue(dataObject.toString());
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            }
        }
        refreshAdapter();
    }

    public boolean isFormUnchanged() {
        // Compares a fresh JSON serialisation of formBean with the snapshot taken after the last
        // load; without a snapshot the form always counts as changed.
        String snapshot = lastSnapshot;
        if (snapshot != null) {
            return snapshot.equals(JsonUtils.toJson3(formBean));
        }
        return false;
    }

    public boolean validateForm() {
        // Returns true when the form must not be submitted, after showing a toast or dialog, and
        // false when it passes; it also writes the share-fee list of 10050 back into that
        // component.
        if (formBean == null || formBean.getDtComponentList() == null) {
            return true;
        }
        // In over-standard mode the sum of the fee items must equal the total exactly; for example
        // items of 80 and 20 against a total of 100 pass, against 90 they fail.
        if ("Y".equals(lastOverTag) && amountCalculator.getItemTotal() != amountCalculator.getTotalAmount()) {
            ToastUtils2.showRes(R.string.label_fee_conflict);
            return true;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean> list = formBean.getDtComponentList();
        double totalFee = amountCalculator.getTotalAmount();
        // -1 marks a tax or without-tax component that is not visible; the combined tax check
        // after the loop runs only when both were seen.
        double taxFee = -1;
        double plusTax = -1;
        int fixedNum = 0;
        int nonFixedNum = 0;
        double fixedFee = 0;
        double nonFixedFee = 0;
        List<SelfFeeListBean> selfFeeList = null;
        ShareRuleBean shareItem = null;
        for (ApplyDetailBean.DataBean.DtComponentListBean subBean : list) {
            int componentId = subBean.getComponentId();
            String data = subBean.getData();
            String value = subBean.getValue();
            // A day count ending in a dot, such as "3.", is rejected before any other rule runs.
            if (10011 == componentId && value != null && value.endsWith(".")) {
                ToastUtils2.showText("入住天数不合法");
                return true;
            }

            if (componentId == 10050) {
                // The share list is serialised back into data and value, and the first otherprop
                // supplies the labels checkShareFees uses; continue skips the generic required
                // check for this component.
                selfFeeList = subBean.getShareFeeList();
                shareItem = subBean.getOtherpropJsonObject()
                        .get(0).getShareItem();
                subBean.setData(JsonUtils.toJson3(selfFeeList));
                subBean.setValue(subBean.getData());
                continue;
            }

            if (componentId == 10049) {
                // The value is JSON; when its "value" is "Y", a non-empty feeOverDesc is required,
                // and the toast shows the first otherprop placeholder or a default message.
                JSONObject jsonObject = JsonObjects.parseObject(value);
                if (JsonObjects.getString(jsonObject, "value").equals("Y")) {
                    boolean empty = TextUtils.isEmpty(JsonObjects.getString(jsonObject, "feeOverDesc"));
                    if (empty) {
                        if (subBean.getOtherpropJsonObject() != null && !subBean.getOtherpropJsonObject().isEmpty()) {
                            String placeholder = subBean.getOtherpropJsonObject().get(0).getPlaceholder();
                            ToastUtils2.showText(placeholder);
                        } else {
                            ToastUtils2.showText("请输入超标原因");
                        }
                        return true;
                    }
                }
            }


            // A required image counts as present only when its data contains "httpUrl", which
            // applyInvoiceRecognition writes on upload.
            if (componentId == 10029 && subBean.getRequired()) {
                if (TextUtils.isEmpty(data) || !data.contains("httpUrl")) {
                    ToastUtils2.showText("请上传图片");
                    return true;
                }
            }

            if (componentId == 10041) {
                if (subBean.getRequired()) {
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.showText(subBean.getPlaceholder());
                        return true;
                    }
                }
            }

            // Visible without-tax and tax components are parsed from data, with empty data
            // counting as 0, so both take part in the final check.
            if (10017 == componentId && adapter.isComponentVisible(componentId)) {
                if (!TextUtils.isEmpty(data)) {
                    plusTax = Double.parseDouble(data);
                } else {
                    plusTax = 0;
                }
            }

            if (10014 == componentId && adapter.isComponentVisible(componentId)) {
                if (!TextUtils.isEmpty(data)) {
                    taxFee = Double.parseDouble(data);
                } else {
                    taxFee = 0;
                }
            }

            // When not required, 10038 still becomes required once needChangeDesc is set and a
            // changed amount above zero has been entered.
            if (componentId == 10038) {
                if (subBean.getRequired()) {
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.showText(subBean.getPlaceholder());
                        return true;
                    }
                } else {
                    if (needChangeDesc) {
                        if (amountCalculator.getChangedAmount() > 0 && TextUtils.isEmpty(value)) {
                            ToastUtils2.showText(subBean.getPlaceholder());
                            return true;
                        }
                    }
                }
            }

            if (componentId == 10053 && adapter.isComponentVisible(componentId)) {
                if (subBean.getRequired() && TextUtils.isEmpty(value)) {
                    ToastUtils2.showText(subBean.getPlaceholder());
                    return true;
                }
            }
            // Visible fixed and non-fixed training fees record their amount, and a flag marks them
            // as seen; an empty value counts as zero.
            if (componentId == 10054 && adapter.isComponentVisible(componentId)) {
                if (subBean.getRequired() && TextUtils.isEmpty(value)) {
                    ToastUtils2.showText(subBean.getPlaceholder());
                    return true;
                }
                if (!TextUtils.isEmpty(value)) {
                    fixedFee = Double.parseDouble(value);
                }
                fixedNum = 1;
            }

            if (componentId == 10055 && adapter.isComponentVisible(componentId)) {
                if (subBean.getRequired() && TextUtils.isEmpty(value)) {
                    ToastUtils2.showText(subBean.getPlaceholder());
                    return true;
                }
                if (!TextUtils.isEmpty(value)) {
                    nonFixedFee = Double.parseDouble(value);
                }
                nonFixedNum = 1;
            }

            // Runs inside the loop after every component, so it fires as soon as the fees seen so
            // far exceed the total. Example: total 1000, fixed 600 and non-fixed 500 give 1100,
            // which is rejected.
            if (fixedNum != 0 && nonFixedNum != 0) {
                //固定培训费和非固定培训费的总额
                double cataLogMoney = MoneyFormatter.add(fixedFee, nonFixedFee);
                if (MoneyFormatter.compare(amountCalculator.getTotalAmount(), cataLogMoney) < 0) {
                    ToastUtils2.showText("固定培训费和非固定培训费的总额不能大于报销总金额");
                    return true;
                }
            }
            else if (fixedNum != 0) {
                double cataLogMoney = fixedFee;
                if (MoneyFormatter.compare(amountCalculator.getTotalAmount(), cataLogMoney) < 0) {
                    ToastUtils2.showText("固定培训费金额不能大于报销总金额");
                    return true;
                }
            }
            else if (nonFixedNum != 0) {
                double cataLogMoney = nonFixedFee;
                if (MoneyFormatter.compare(amountCalculator.getTotalAmount(), cataLogMoney) < 0) {
                    ToastUtils2.showText("非固定培训费金额不能大于报销总金额");
                    return true;
                }
            }

            // Generic rule for required, visible components; ids with their own rules above may
            // also be checked here.
            if (subBean.getRequired() && adapter.isComponentVisible(componentId)) {
                if (componentId == 10015) {
                    // Null, or a length other than 8, 10 or 12, is rejected; for example a
                    // 9-character value fails.
                    if (value == null || value.length() != 8
                            && value.length() != 10 && value.length() != 12) {
                        ToastUtils2.showText(subBean.getPlaceholder());
                        return true;
                    }
                } else if (componentId == 10016) {
                    // Invoice numbers need at least 8 characters and no more than the component's
                    // maxlen.
                    if (value == null || value.length() < 8 || value.length() > subBean.getMaxlen()) {
                        ToastUtils2.showText("请输入正确的发票号码");
                        return true;
                    }
                } else if (componentId == 10045 || componentId == 10046) {
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.showText(subBean.getPlaceholder());
                        return true;
                    }
                } else {
                    // Any other required component needs both a value and display data.
                    if (value == null || value.isEmpty() || data == null || data.isEmpty()) {
                        ToastUtils2.showText(subBean.getPlaceholder());
                        return true;
                    }
                }
            }
        }

        // The tax and without-tax amounts must add up to the rounded total. Example: total 106,
        // tax 6 and without-tax 100 pass; without-tax 99.99 opens the correction dialog.
        double result = MoneyFormatter.add(taxFee, plusTax);
        if (taxFee >= 0 && plusTax >= 0 && result != MoneyFormatter.round(totalFee)) {
            IOSDialog dialog = new IOSDialog(context);
            dialog.setTitle("请输入正确的税额或不含税金额");
            dialog.setMessageCentered("参考提示: 不含税金额=含税金额-税额");
            dialog.setPositiveButtonResId(R.string.positive, (dialog1, which) -> dismissErrorDialog(dialog, dialog1, which));
            dialog.show();
            return true;
        }

        // checkShareFees returns true on success, so its result is negated to keep this method's
        // true-means-invalid sense.
        if (selfFeeList != null) {
            return !(checkShareFees(selfFeeList, shareItem));
        }
        return false;
    }

    private boolean checkShareFees(List<SelfFeeListBean> list, ShareRuleBean rule) {
        // Each row needs a person name whose personId has not appeared before, an amount, check-in
        // and check-out times and a day count; the amounts are summed with MoneyFormatter.add and
        // must equal the total. Example: total 300 with rows of 100 and 200 passes. Returns false
        // after a toast.
        double count = amountCalculator.getTotalAmount();
        double amount = 0;
        HashMap<String, SelfFeeListBean> hashMap = new HashMap<>();
        for (SelfFeeListBean item : list) {
            if (TextUtils.isEmpty(item.getPersonName())) {
                ToastUtils2.showText(rule.getShareUserNameLabel() + "不能为空");
                return false;
            } else {
                if (hashMap.containsKey(item.getPersonId())) {
                    ToastUtils2.showText(rule.getShareUserNameLabel() + "不能重复");
                    return false;
                } else {
                    hashMap.put(item.getPersonId(), item);
                }
            }
            if (TextUtils.isEmpty(item.getAmount())) {
                ToastUtils2.showText("请填写" + rule.getShareAmountLabel());
                return false;
            }

            if (TextUtils.isEmpty(item.getInTime())) {
                ToastUtils2.showText("请选择" + rule.getCheckInLabel());
                return false;
            }
            if (TextUtils.isEmpty(item.getOutTime())) {
                ToastUtils2.showText("请选择" + rule.getCheckOutLabel());
                return false;
            }
            if (TextUtils.isEmpty(item.getHotelDay())) {
                ToastUtils2.showText("请输入" + rule.getHotelDayLabel());
                return false;
            }
            amount = MoneyFormatter.add(amount, Double.parseDouble(item.getAmount()));
        }
        if (count != amount) {
            ToastUtils2.showText("分摊金额总和不等于报销总金额");
            return false;
        }
        return true;
    }

    // 组装提交给服务端的json
    public String submitOrder(String id, int templateId, String ocrId) {
        // Returns an empty string when there is no form, when validation fails or when building
        // the JSON throws; otherwise it returns the request body.
        if (formBean == null || formBean.getDtComponentList() == null) {
            return "";
        }

        if (validateForm()) {
            return "";
        }
        JSONObject object = new JSONObject();
        JSONObject pams = new JSONObject();
        try {
            List<ApplyDetailBean.DataBean.DtComponentListBean> itemList = formBean.getDtComponentList();
            for (ApplyDetailBean.DataBean.DtComponentListBean sub : itemList) {
                // The amount comes from the value of 10006; a form without that component produces
                // no "amount" key.
                if (sub.getComponentId() == 10006) {
                    object.put("amount", sub.getValue());
                }
            }

            // Home-page orders send the trip order number given to setHomePageInfo; all others
            // take it from ApplyDetailManager.
            if (homePage) {
                object.put("homePage", true);
                object.put("tripOrderNo", tripOrderNo);
            } else {
                object.put("tripOrderNo", ApplyDetailManager.getInstance().getTripOrderNo());
            }

            object.put("bizreimbursementOrderNo", ApplyDetailManager.getInstance().getReimbursementOrderNo());

            if (id != null) {
                object.put("id", id);
            }

            pams.put("templateId", templateId);
            // The whole form is serialised with Gson as dtContent and nested with the template id
            // under dtContentDetail.
            pams.put("dtContent", NetworkExtendKt.getGson().toJson(formBean));
            object.put("dtContentDetail", pams);
            object.put("ocrId", ocrId);
            if (ApplyDetailManager.getInstance().hasCostSource()) {
                object.put("costSourceType", "1");
            } else {
                object.put("costSourceType", "0");
            }

        } catch (JSONException e) {
            return "";
        }
        return object.toString();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes formBean's component list directly, so adapter rows must match that
        // list one to one. Known ids get their own picker, and the default branch falls back on
        // the component type.
        if (formBean == null) return;
        //根据点击的position 找到控件 根据控件类型弹出对应的弹框
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean = formBean.getDtComponentList().get(position);
        int id = componentListBean.getComponentId();
        String dateFormat = componentListBean.getDateformat();
        switch (id) {
            case 10001:
            case 10002:
            case 10024:
                // City components open the city picker with the cached cities; the choice comes back
                // through onComponentValueChanged.
                CityUtils.showCityPickerSimple(activity, cities, componentListBean, 3, this::onComponentValueChanged);
                break;
            case 10003: {
                // A date format containing "HH" selects the date-time picker. The show method must
                // run first because it creates the selector that is then titled (placeholder minus
                // "请") and preset with the last choice.
                if (dateFormat.contains("HH")) {
                    showDateTimePicker(1, componentListBean);
                    dateTimeSelector.setTitle(componentListBean.getPlaceholder().replace("请", ""));
                    dateTimeSelector.setLastChoiceDate(startDate);
                    dateTimeSelector.setLastChoiceTime(startDate);
                    new XPopup.Builder(context).asCustom(dateTimeSelector).show();
                } else {
                    showDatePicker(1, componentListBean);
                    dateSelector.setTitle(componentListBean.getPlaceholder().replace("请", ""));
                    dateSelector.setLastChoiceDate(startDate);
                    new XPopup.Builder(context).asCustom(dateSelector).show();
                }
                break;
            }
            case 10004: {
                if (dateFormat.contains("HH")) {
                    showDateTimePicker(2, componentListBean);
                    dateTimeSelector.setTitle(componentListBean.getPlaceholder().replace("请", ""));
                    dateTimeSelector.setLastChoiceDate(endDate);
                    dateTimeSelector.setLastChoiceTime(endDate);
                    new XPopup.Builder(context).asCustom(dateTimeSelector).show();
                } else {
                    showDatePicker(2, componentListBean);
                    dateSelector.setTitle(componentListBean.getPlaceholder().replace("请", ""));
                    dateSelector.setLastChoiceDate(endDate);
                    new XPopup.Builder(context).asCustom(dateSelector).show();
                }
                break;
            }
            case 10005:
            case 10007:
            case 10018:
            case 10025:
            case 10030:
            case 10031:
            case 10033:
            case 10041:
            case 10048:
            case 10049:
            // All these ids use the shared single-choice menu; a component with no options does
            // nothing.
            case 10051: {
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsArray = componentListBean.getOptionsJsonObject();
                if (optionsArray != null && !optionsArray.isEmpty()) {
                    selectListMenu.addOptions(optionsArray);
                    selectListMenu.setType(id);
                    selectListMenu.show();
                }
                break;
            }
            case 10006:
                // The total amount cannot be edited when the date is after the cutoff and the fee
                // type is 1, because the amount is then derived elsewhere.
                if (afterCutoff && formBean.getFeeType() == 1) {
                    return;
                }
                amountDialog.setPrecision(id);
                amountDialog.show();
                break;
            case 10009: {
                if (dateFormat.contains("HH")) {
                    showDateTimePicker(4, componentListBean);
                    dateTimeSelector.setTitle("选择入住时间");
                    dateTimeSelector.setLastChoiceDate(checkInDate);
                    dateTimeSelector.setLastChoiceTime(checkInDate);
                    new XPopup.Builder(context).asCustom(dateTimeSelector).show();
                } else {
                    showDatePicker(4, componentListBean);
                    dateSelector.setTitle("选择入住时间");
                    dateSelector.setLastChoiceDate(checkInDate);
                    new XPopup.Builder(context).asCustom(dateSelector).show();
                }
                break;
            }
            case 10010: {
                if (dateFormat.contains("HH")) {
                    showDateTimePicker(5, componentListBean);
                    dateTimeSelector.setTitle("选择退房时间");
                    // Before a check-out date exists, the picker opens on the check-in date.
                    if (checkOutDate == null && checkInDate != null) {
                        dateTimeSelector.setLastChoiceDate(checkInDate);
                        dateTimeSelector.setLastChoiceTime(checkInDate);
                    } else {
                        dateTimeSelector.setLastChoiceDate(checkOutDate);
                        dateTimeSelector.setLastChoiceTime(checkOutDate);
                    }
                    new XPopup.Builder(context).asCustom(dateTimeSelector).show();
                } else {
                    showDatePicker(5, componentListBean);
                    dateSelector.setTitle("选择退房时间");
                    dateSelector.setLastChoiceDate(checkOutDate);
                    new XPopup.Builder(context).asCustom(dateSelector).show();
                }
                break;
            }
            case 10012:
            case 10013: {
                // An empty tax component clears the remembered rate, so the popup opens with
                // nothing preselected.
                if (id == 10013 && TextUtils.isEmpty(componentListBean.getData())) {
                    taxRate = "";
                }
                // The tax-rate popup preselects the remembered label, and the invoice popup
                // preselects the current invoice type.
                String selected = id == 10013 ? taxRate : invoiceType;
                String title = id == 10013 ? context.getString(R.string.str_select_rate)
                        : context.getString(R.string.str_select_invoice_type);
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = componentListBean.getOptionsJsonObject();
                if (options != null && !options.isEmpty()) {
                    SelfPaymentBottomPop pop = new SelfPaymentBottomPop(context);
                    pop.setTitle(title);
                    pop.updateItems(options, selected);
                    pop.setOnItemClickListener((v, p, option) -> onInvoiceOptionSelected(id, componentListBean, v, p, option));
                    new XPopup.Builder(activity).isDestroyOnDismiss(true)
                            .moveUpToKeyboard(false).autoOpenSoftInput(false).autoFocusEditText(false).asCustom(pop).show();
                }
                break;
            }
            case 10014:
            case 10017:
            case 10020:
            case 10021:
            case 10022:
            case 10023:
            case 10036:
            case 10047:
            case 10053:
            case 10054:
            case 10055: {
                amountDialog.setPrecision(id);
                amountDialog.show();
                break;
            }
            case 10019: {
                // The current reimburser is preselected by comparing the component value with each
                // userId as a string.
                if (mode == -1) return;
                PersonnelSelectionWindow personnelWindow = new PersonnelSelectionWindow(context);
                personnelWindow.setTitle("选择报销人");
                personnelWindow.setMode(SelectionMode.SINGLE_CHOICE);
                personnelWindow.setItemType(10001);
                personnelWindow.setList(actTypes);

                String componentValue = componentListBean.getValue();
                List<ActType> selectedList = new ArrayList<>();
                if (!TextUtils.isEmpty(componentValue)) {
                    for (ActType actType : actTypes) {
                        if (componentValue.equals(String.valueOf(actType.getUserId()))) {
                            selectedList.add(actType);
                        }
                    }
                }
                personnelWindow.setSelectedList(selectedList);
                personnelWindow.setOnSingleItemClickCallBack(this::onActTypeSelected);
                new XPopup.Builder(context).moveUpToKeyboard(false)
                        .asCustom(personnelWindow).show();
                break;
            }
            case 10026: {
                // The delete button clears picUrl and the component; tapping the picture opens it
                // as a PDF; any other tap opens the upload menu with the prompt from
                // getUploadPrompt2.
                int vid = view.getId();
                //点击了删除按钮
                if (vid == R.id.pic_delete) {
                    picUrl = "";
                    componentListBean.setValue(null);
                    componentListBean.setData(null);
                    refreshAdapter();
                    return;
                }
                if (vid == R.id.pic) {
                    convertInvoiceToPdf(componentListBean.getValue(), componentListBean.getData());
                    return;
                }
                attachmentPicker.setCameraMode();
                attachmentPicker.showUploadPopup(1, getUploadPrompt2());
                break;
            }
            case 10027: {
                showDatePicker(6, componentListBean);
                dateSelector.setTitle(componentListBean.getPlaceholder().replace("请", ""));
                if (!TextUtils.isEmpty(componentListBean.getValue())) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                    dateSelector.setLastChoiceDate(DateUtils.parse(format, componentListBean.getValue()));
                }
                new XPopup.Builder(context).asCustom(dateSelector).show();
                break;
            }
            case 10029: {
                int vid = view.getId();
                //点击了删除按钮
                if (vid == R.id.pic_delete) {
                    picUrl = "";
                    componentListBean.setValue(null);
                    componentListBean.setData(null);
                    refreshAdapter();
                    return;
                }

                //点击了展示图片
                if (vid == R.id.rl_pic) {
                    JSONObject jsonObject = JsonObjects.parseObject(componentListBean.getValue());
                    convertInvoiceToPdf(JsonObjects.getString(jsonObject, "fileId"),
                            JsonObjects.getString(jsonObject, "httpUrl"));
                    return;
                }

                attachmentPicker.setCameraMode();
                attachmentPicker.showUploadPopup(1, getUploadPrompt2());
                break;
            }
            //选择收款人
            case 10039: {
                // A new selector always starts from page 1, with 40 items per page; when the
                // manager has no related staff ids, the current user's id is sent as a one-element
                // array "[id]".
                page = 1;
                String zkRelStaffIdArr = ApplyDetailManager.getInstance().getRelStaffIds();
                if (TextUtils.isEmpty(zkRelStaffIdArr)) {
                    String id2 = String.valueOf(UserManager.getInstance(context).getUserId2());
                    zkRelStaffIdArr = "[" + id2 + "]";
                }
                payeeLoader.loadPayees(1000, page, 40, zkRelStaffIdArr, 1);
                break;

            }
            case 10040: {
                Object object = componentListBean.getOtherpropJsonObject();
                // The cost type can be changed only when the first otherprop's isModify equals
                // "true"; the list then marks as selected the entry whose dicId matches the
                // current one, compared as strings.
                if (object == null
                        || componentListBean.getOtherpropJsonObject().isEmpty()
                        || TextUtils.isEmpty(componentListBean.getOtherpropJsonObject().
                        get(0).isModify())
                        || !componentListBean.getOtherpropJsonObject().get(0).isModify().equals("true")) {
                    break;
                }
                for (CostTypeBean.DataBean.OrgdicListBean costTypeBean : orgTypeList) {
                    costTypeBean.setSelected(!TextUtils.isEmpty(String.valueOf(costTypeBean.getDicId()))
                            && String.valueOf(costTypeBean.getDicId())
                            .equals(String.valueOf(selectedCostType.getDicId())));
                }
                new XPopup.Builder(context).autoDismiss(false).maxHeight((int) (XPopupUtils.getAppHeight(context) * 0.9))
                        .asCustom(createExpenseDetailDialog()).show();
                break;
            }
            case 10052: {
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = componentListBean.getOptionsJsonObject();
                if (options != null && !options.isEmpty()) {
                    SelfPaymentBottomPop pop = new SelfPaymentBottomPop(context);
                    pop.setTitle("选择" + componentListBean.getLabel());
                    pop.updateItems(options, componentListBean.getValue());
                    pop.setOnItemClickListener((v, p, option) -> onOptionSelected(id, v, p, option));
                    new XPopup.Builder(activity).isDestroyOnDismiss(true)
                            .moveUpToKeyboard(false).autoOpenSoftInput(false).autoFocusEditText(false).asCustom(pop).show();
                }
                break;
            }
            default:
                // Components not matched by id are handled by type: amount_text uses the keypad,
                // date_text the pickers with range action 3, and radio_text or checkbox_text the
                // option windows; other types do nothing.
                String type = componentListBean.getType();
                if (type == null) return;

                switch (type) {
                    case "amount_text":
                        amountDialog.setPrecision(id);
                        amountDialog.show();
                        break;
                    case "date_text": {
                        if (componentListBean.getDateformat().contains("HH")) {
                            showDateTimePicker(3, componentListBean);
                            if (!TextUtils.isEmpty(componentListBean.getData())) {
                                // The stored data string is parsed with the component's date format
                                // to preset the picker.
                                Date lastChoice = DateUtils.parseDate(DateUtils.getFormatOrDefault(componentListBean.getDateformat()), componentListBean.getData());
                                dateTimeSelector.setLastChoiceDate(lastChoice);
                                dateTimeSelector.setLastChoiceTime(lastChoice);
                            }
                            dateTimeSelector.setTitle(componentListBean.getPlaceholder().replace("请", ""));
                            new XPopup.Builder(context).asCustom(dateTimeSelector).show();
                        } else {
                            showDatePicker(3, componentListBean);
                            dateSelector.setTitle(componentListBean.getPlaceholder().replace("请", ""));
                            if (!TextUtils.isEmpty(componentListBean.getData())) {
                                dateSelector.setLastChoiceDate(DateUtils.parseDate(DateUtils.getFormatOrDefault(componentListBean.getDateformat()), componentListBean.getData()));
                            }
                            new XPopup.Builder(context).asCustom(dateSelector).show();
                        }
                        break;
                    }
                    case "radio_text":
                        showOptionWindow(true, componentListBean);
                        break;
                    case "checkbox_text":
                        showOptionWindow(false, componentListBean);
                        break;
                }
        }
    }

    // 显示单选或多选弹窗
    private void showOptionWindow(boolean isSingle, ApplyDetailBean.DataBean.DtComponentListBean componentListBean) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = componentListBean.getOptionsJsonObject();
        String placeholder = componentListBean.getPlaceholder();
        String label = componentListBean.getLabel();
        String data = componentListBean.getData();
        String value = componentListBean.getValue();
        BottomPopupView popupView;
        if (isSingle) {
            DTSingleSelectWindow window = new DTSingleSelectWindow(activity);
            popupView = window;
            // The placeholder is the title when present, else the label. The single window starts
            // from the current label and value, the multiple window from the comma-split value
            // list, and both report back through saveOptionSelection.
            if (TextUtils.isEmpty(placeholder)) {
                window.setTitle(label);
            } else {
                window.setTitle(placeholder);
            }
            window.setTargetLabel(data);
            window.setTargetValue(value);
            window.setOptions(options);
            window.setComponentId(componentListBean.getComponentId());
            window.setOnItemClickListener2((v, p, bean) -> onSingleOptionClick(window, v, p, bean));
        } else {
            DTMultipleSelectWindow window = new DTMultipleSelectWindow(activity);
            popupView = window;
            if (TextUtils.isEmpty(placeholder)) {
                window.setTitle(label);
            } else {
                window.setTitle(placeholder);
            }
            window.setList(options);
            window.setComponentId(componentListBean.getComponentId());
            window.setSelectedList(StringExtKt.splitComma(value));
            window.setOnMultipleItemClickListener2(str -> onMultiSelectionChanged(window, str));
        }

        new XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(popupView)
                .show();
    }

    /**
     * Returns null because the Kotlin callback expects Unit.
     */
    private Unit onMultiSelectionChanged(DTMultipleSelectWindow window, String listString) {
        saveOptionSelection(listString, window.getComponentId());
        return null;
    }

    private void onSingleOptionClick(DTSingleSelectWindow window, View view, int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObjectBean) {
        // The single choice is wrapped in a one-element list, so it follows the same JSON path as
        // multiple choice.
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> lists = new ArrayList<>();
        lists.add(optionsJsonObjectBean);
        String listString = JsonUtils.toJson3(lists);
        saveOptionSelection(listString, window.getComponentId());
    }

    private void saveOptionSelection(String listString, int componentId) {
        // Joins the chosen options with commas. The builder named label collects option values and
        // the one named value collects labels, so the update receives labels then values: options
        // A/1 and B/2 give ("A,B", "1,2").
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> mList = JsonUtils.fromJsonType(listString,
                new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>>() {
                }.getType());
        StringBuilder label = new StringBuilder();
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (i != 0) {
                label.append(",");
                value.append(",");
            }
            ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObjectBean = mList.get(i);
            label.append(optionsJsonObjectBean.getValue());
            value.append(optionsJsonObjectBean.getLabel());
        }
        adapter.updateComponentValue(componentId,
                value.toString(), label.toString());
    }

    @Override
    public void onAmountConfirmed(double amount) {
        // The amount is formatted with two decimals, for example 12.5 becomes "12.50", and that
        // text is stored as both display and value.
        int componentId = amountDialog.getPrecision();
        ApplyDetailBean.DataBean.DtComponentListBean item =
                adapter.findComponent(componentId);
        String dataValue = new DecimalFormat("##0.00").format(amount);
        // Tax and without-tax amounts may not exceed the total; a larger entry shows a toast and
        // is dropped.
        if ((item.getComponentId() == 10017) || (item.getComponentId() == 10014)) {
            double taxFee = amountCalculator.getTotalAmount();
            if (taxFee < amount) {//输入的金额大于了总金额
                ToastUtils2.showText("超过总金额");
                return;
            }
        }

        adapter.updateComponentValue(componentId,
                dataValue, dataValue);
        // A tax entry recalculates the without-tax counterpart, so the two stay consistent with
        // the total.
        if (componentId == 10014) {
            adapter.updateAutoCalc(10017, amount, amountCalculator);
            adapter.refreshAmount(isSpecialInvoice());
            return;
        }
        if (componentId == 10017) {
            // A without-tax entry goes to the calculator first so that the tax amount and the
            // linked tax component are derived from it.
            amountCalculator.setAmountWithoutTax(amount);
            adapter.updateTotalByType(switchInvoiceType, amountCalculator);
            adapter.updateAutoCalc(10014, amount,
                    amountCalculator);
            adapter.refreshAmount(isSpecialInvoice());
            return;
        }

        // A subtotal also becomes the total, and processing continues to the id checks below.
        if (componentId == 10023) {
            amountCalculator.setTotalAmount(amount);
            amountCalculator.setSubtotal(amount);
            adapter.resetTaxValues(amount);
            refreshAdapter();
        }

        // The total is stored from the rounded text, not the raw amount, and an event announces
        // the change.
        if (componentId == 10006) {
            amountCalculator.setTotalAmount(Double.parseDouble(dataValue));
            EventBusHelper.postAmountChanged();
            return;
        }
        // Extra fees and surcharges go to the calculator, and the adapter recalculates using the
        // current over-standard flag.
        if (componentId == 10020 || componentId == 10022) {
            double pay = Double.parseDouble(dataValue);

            if (componentId == 10020) {
                amountCalculator.setExtraFee(pay);
            }

            if (componentId == 10022) {
                amountCalculator.setSurcharge(pay);
            }

            adapter.refreshTaxSplit("Y".equals(lastOverTag), amountCalculator, switchInvoiceType);
            return;
        }

        if (componentId == 10021) {
            amountCalculator.setServiceFee(Double.parseDouble(dataValue));
            adapter.refreshTaxSplit("Y".equals(lastOverTag), amountCalculator, switchInvoiceType);
        }

        // The changed amount is stored for the 10038 rule in validateForm, and the special-invoice
        // flag is refreshed.
        if (componentId == 10036) {
            amountCalculator.setChangedAmount(Double.parseDouble(dataValue));
            adapter.updateComponentValue(componentId,
                    dataValue, dataValue);
            adapter.refreshAmount(isSpecialInvoice());
        }
    }

    @SensorsDataInstrumented
    private static void dismissErrorDialog(IOSDialog dialog, DialogInterface dd, int yy) {
        // Closes the dialog and records the click for Sensors analytics.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dd, yy);
    }

    @SensorsDataInstrumented
    private void openImagePicker(View view) {
        // Opens the invoice upload screen with the serialised component list and the current
        // picUrl, using request code 5913, the same value onInvoiceRecognized handles as a picture
        // result.
        ActivityJump.openOcrDetail(activity,
                JsonUtils.toJson3(formBean.getDtComponentList()), "", 2, picUrl,
                5913);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openInvoiceHelp(View view) {
        // Opens the help page that explains XML-format invoices, built from ApiConfig.apiUrl.
        ActivityJump.openWebPage(activity, "什么是XML格式发票？",
                ApiConfig.apiUrl + "upLoadHelpBook/operateHelpBookAndroid");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 转换发票为PDF文件
    private void convertInvoiceToPdf(String fileId, String url) {
        // Does nothing without a fileId; otherwise the conversion result returns to
        // onRequestResult as request code 8.
        Logger.error("xmlOrOfdToPdf" + fileId + url);
        if (!TextUtils.isEmpty(fileId)) {
            LoadingDialogHelper.showLoading(context);
            costInfoModel.convertToPdf(fileId, labelText, url);
        }
    }

    public void showInvoiceFormatError(String des) {
        // The dialog cannot be dismissed by tapping outside or by back, only with its single
        // button; the message row opens the invoice help page.
        final IOSDialog dialog = new IOSDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle("发票格式错误");
        dialog.messageView.setVisibility(View.GONE);
        View v = LayoutInflater.from(context).inflate(R.layout.item_self_invoice_submit, null);
        dialog.setCustomView(v);

        v.findViewById(R.id.dialog_ios_style_message_view).setOnClickListener(this::openInvoiceHelp);
        TextView tvDes = v.findViewById(R.id.tv_msg);
        tvDes.setText(des);

        dialog.setPositiveButtonTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
        dialog.setPositiveButtonTextSize(18);
        dialog.setPositiveButtonAndDismiss("我已知晓", null);
        dialog.show();
    }

    //展示收款人
    private void showPayeeSelector(Object result) {
        // The current payee from 10039 is preselected. The window is kept in a field so that
        // refresh, load-more and search results can update it, and onDismiss clears that field and
        // resets the page.
        if (null == result) return;
        if (!(result instanceof PayeeListBean)) return;
        PayeeListBean bean = (PayeeListBean) result;
        List<PayeeListBean.DataBean.ListBean> datas = bean.getData().getList();
        List<PayeeBean> selectedBeans = new ArrayList<>();
        ApplyDetailBean.DataBean.DtComponentListBean componentListBean = adapter.findComponent(10039);
        if (!TextUtils.isEmpty(componentListBean.getValue())) {
            PayeeBean payeeBean = new PayeeBean();
            payeeBean.setUserId(componentListBean.getValue());
            payeeBean.setUserName(componentListBean.getData());
            selectedBeans.add(payeeBean);
        }

        personnelWindow = new PersonnelSelectionWindow(context);
        personnelWindow.setTitle("选择收款人");
        personnelWindow.setMode(SelectionMode.SINGLE_CHOICE);
        personnelWindow.setItemType(10002);
        personnelWindow.setShowSearch(true);
        personnelWindow.setEnableRefresh(true);
        personnelWindow.setEnableLoadMore(true);
        personnelWindow.setLoadMode(UserManager.getInstance(context).getSupplierPayeeMode());
        //包含网络搜索
        personnelWindow.setNetworkSearch(true);
        personnelWindow.setList(datas);
        personnelWindow.setSelectedList(selectedBeans);
        personnelWindow.setOnRefreshCallBack(this::onPayeeRefresh);
        personnelWindow.setOnLoadMoreCallBack(this::onPayeeLoadMore);
        personnelWindow.setOnSingleItemClickCallBack(this::onPayeeSelected);
        personnelWindow.setOnNetworkSearchCallBack(this::onPayeeSearch);
        new XPopup.Builder(activity).enableDrag(false)
                .moveUpToKeyboard(false).autoOpenSoftInput(false).setPopupCallback(new XPopupCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                personnelWindow = null;
                page = 1;
            }
        }).asCustom(personnelWindow).show();
    }

    private Unit onActTypeSelected(Personnel personInfo) {
        // Writes the choice through the adapter and again into formBean's list, then may reload
        // the hotel standard and fills an empty payee with the same person.
        ActType actType = (ActType) personInfo;
        adapter.updateComponentValue(10019,
                actType.getUserName(),
                actType.getUserId() + "");
        for (ApplyDetailBean.DataBean.DtComponentListBean itm : formBean.getDtComponentList()) {
            if (itm.getComponentId() == 10019) {
                itm.setValue(actType.getUserId() + "");
                itm.setData(actType.getUserName());
            }
        }
        notifyFormChanged();
        applyActType(actType);
        return null;
    }

    private void applyActType(ActType item) {
        // The payee is filled only when it has no data yet, so a payee the user chose is never
        // replaced.
        List<ApplyDetailBean.DataBean.DtComponentListBean> itemList = formBean.getDtComponentList();
        for (ApplyDetailBean.DataBean.DtComponentListBean sub : itemList) {
            if (sub.getComponentId() == 10039) {
                if (TextUtils.isEmpty(sub.getData())) {
                    sub.setValue(item.getUserId() + "");
                    sub.setData(item.getUserName());
                    refreshAdapter();
                }
            }
        }
    }

    private void applyPriceFields() {
        // Seeds the calculator from values already stored in the form; blank values are skipped,
        // and the tax rate uses the same percent rule as in applyInvoiceRecognition.
        List<ApplyDetailBean.DataBean.DtComponentListBean> detailComponentList = formBean.getDtComponentList();
        for (ApplyDetailBean.DataBean.DtComponentListBean sub : detailComponentList) {
            if (sub.getComponentId() == 10006) {
                if (sub.getValue() != null && !sub.getValue().isEmpty()) {
                    amountCalculator.setTotalAmount(Double.parseDouble(sub.getValue()));
                }
            }

            if (sub.getComponentId() == 10017 && !TextUtils.isEmpty(sub.getValue())) {
                amountCalculator.setAmountWithoutTax(Double.parseDouble(sub.getValue()));
            }

            if (sub.getComponentId() == 10013) {
                if (sub.getData() == null || sub.getData().isEmpty()) {
                    continue;
                }
                // 税率带%时直接设置，否则按百分比换算
                if (sub.getData().contains("%")) {
                    amountCalculator.setTaxRate(sub.getData());
                } else {
                    BigDecimal valueBigDecimal = new BigDecimal(sub.getValue());
                    float price = valueBigDecimal.multiply(BigDecimal.valueOf(0.01f)).floatValue();
                    amountCalculator.setTaxRatio(price);
                }
            }

            if (sub.getComponentId() == 10022 && !TextUtils.isEmpty(sub.getValue())) {
                amountCalculator.setSurcharge(Double.parseDouble(sub.getValue()));
            }

            if (sub.getComponentId() == 10021 && !TextUtils.isEmpty(sub.getValue())) {
                amountCalculator.setServiceFee(Double.parseDouble(sub.getValue()));
            }

            if (sub.getComponentId() == 10020 && !TextUtils.isEmpty(sub.getValue())) {
                amountCalculator.setExtraFee(Double.parseDouble(sub.getValue()));
            }

            if (sub.getComponentId() == 10023 && !TextUtils.isEmpty(sub.getValue())) {
                amountCalculator.setSubtotal(Double.parseDouble(sub.getValue()));
            }
        }
    }

    private SelectExpenseDetailDialog createExpenseDetailDialog() {
        // The dialog lists orgTypeList, and a pick goes to switchCostTemplate with its position.
        SelectExpenseDetailDialog dialog = new SelectExpenseDetailDialog(context);
        dialog.setData(orgTypeList);
        dialog.setOnItemClickListener(this::switchCostTemplate);
        return dialog;
    }

    // 切换模板
    private void switchCostTemplate(int position) {
        // Only a cost type with a different dicId triggers a switch; the switched flag then makes
        // the next saved-order load use default fallbacks.
        if (selectedCostType.getDicId() != orgTypeList.get(position).getDicId()) {
            int id = orgTypeList.get(position).getTemplateId();
            selectedCostType.setDicId(orgTypeList.get(position).getDicId());
            String costTypeName = orgTypeList.get(position).getData();
            costTemplateSwitched = true;
            templatePresenter.onSelected(costTypeName, id);
        }
    }

    private void loadDateFields() {
        // Rebuilds the four date fields from stored values; start and check-in dates also
        // recompute the cutoff flag.
        List<ApplyDetailBean.DataBean.DtComponentListBean> detailComponentList = formBean.getDtComponentList();
        for (ApplyDetailBean.DataBean.DtComponentListBean sub : detailComponentList) {
            if (sub.getComponentId() == 10003) {
                startDate = parseComponentDate(sub);
                updateAfterCutoff(startDate);
            }

            if (sub.getComponentId() == 10004) {
                endDate = parseComponentDate(sub);
            }

            if (sub.getComponentId() == 10009) {
                checkInDate = parseComponentDate(sub);
                updateAfterCutoff(checkInDate);
            }

            if (sub.getComponentId() == 10010) {
                checkOutDate = parseComponentDate(sub);
            }
        }
    }

    private void updateAfterCutoff(Date date) {
        // Fee types 5 and 7 never change the flag, and a null date is ignored. Otherwise the date
        // counts as after the cutoff only when strictly later than the fixed date from
        // DateUtils.createDate; the adapter is told first, then the field is updated.
        int feeType = formBean.getFeeType();
        if (feeType == 5
                || feeType == 7) {
            return;
        }

        if (date == null) return;
        Date date2 = DateUtils.createDate(2019, 2, 31);
        boolean chodice = date.after(date2);
        adapter.setAllChecked(chodice, amountCalculator);
        this.afterCutoff = chodice;
    }

    //收款人刷新
    private Unit onPayeeRefresh(Integer p) {
        // Restarts at page 1 with request 1001; the result handler then sets page to 2.
        page = 1;
        LoadingDialogHelper.showLoading(activity);
        String zkRelStaffIdArr = ApplyDetailManager.getInstance().getRelStaffIds();
        if (TextUtils.isEmpty(zkRelStaffIdArr)) {
            String id = String.valueOf(UserManager.getInstance(context).getUserId2());
            zkRelStaffIdArr = "[" + id + "]";
        }

        LoadingDialogHelper.showLoading(context);
        payeeLoader.loadPayees(1001, page, 40, zkRelStaffIdArr, p);
        return null;
    }

    //收款人加载更多
    private Unit onPayeeLoadMore(Integer p) {
        // Requests the current page with request 1002; the result handler advances it.
        String zkRelStaffIdArr = ApplyDetailManager.getInstance().getRelStaffIds();
        if (TextUtils.isEmpty(zkRelStaffIdArr)) {
            String id = String.valueOf(UserManager.getInstance(context).getUserId2());
            zkRelStaffIdArr = "[" + id + "]";
        }

        LoadingDialogHelper.showLoading(activity);
        payeeLoader.loadPayees(1002, page, 40, zkRelStaffIdArr, p);
        return null;
    }

    //选择收款人
    private Unit onPayeeSelected(Personnel personInfo) {
        // The payee's name becomes the display text and the userId the stored value.
        PayeeListBean.DataBean.ListBean payeeBean = (PayeeListBean.DataBean.ListBean) personInfo;
        adapter.updateComponentValue(10039,
                payeeBean.getUserName(), payeeBean.getUserId());
        return null;
    }

    //网络搜索
    private Unit onPayeeSearch(Editable editable, Integer integer) {
        // Search results return as request 1003 and replace the open window's list.
        LoadingDialogHelper.showLoading(activity);
        payeeLoader.searchPayees(editable, integer);
        return null;
    }

    private void onPayeeRefreshResult(Object result) {
        // Replaces the list and sets page to 2, since page 1 has just been loaded; results
        // arriving after the window closed are dropped.
        if (result == null) return;
        if (!(result instanceof PayeeListBean)) return;
        PayeeListBean listBean = (PayeeListBean) result;
        PayeeListBean.DataBean data = listBean.getData();
        if (personnelWindow != null) {
            personnelWindow.getWindowRefreshLayout().finishRefresh();
            personnelWindow.updateItemList(data.getList(), true);
            page = 2;
        }
    }

    private void onPayeeLoadMoreResult(Object result) {
        // When page has reached totalPage, the extra call on the refresh layout runs; the list is
        // appended and page advanced only while page ≤ totalPage. With totalPage 3, the page-3
        // result is appended and page becomes 4, and a further result is not appended.
        if (result == null) return;
        if (!(result instanceof PayeeListBean)) return;
        PayeeListBean listBean = (PayeeListBean) result;
        PayeeListBean.DataBean data = listBean.getData();
        if (personnelWindow != null) {
            personnelWindow.getWindowRefreshLayout().finishLoadMore();
            if (page >= data.getTotalPage()) {
                personnelWindow.getWindowRefreshLayout().setNoMoreData(true);
            }
            if (page <= data.getTotalPage()) {
                personnelWindow.updateItemList(data.getList(), false);
                page++;
            }
        }
    }

    public void onInvoiceRecognized(int mode, String result, String targetPath, int code,
                                    InvoiceRecognitionBean.ResultBean resultBean, String switchInvoiceType) {
        // An empty switch type becomes 0; any other value must be an integer.
        this.switchInvoiceType = TextUtils.isEmpty(switchInvoiceType) ? 0 : Integer.parseInt(switchInvoiceType);
        // For recognition results, code 2 means the user returned without doing anything, so
        // nothing is applied. Otherwise the recognition list is merged first and the OCR result
        // second, with the recognition map; picture results use only the OCR step with the picture
        // map.
        if (mode == 5904) {
            if (code == 2) {
                Logger.error("识别后自动跳到此界面，啥也没干直接点返回了");
                return;
            }
            applyInvoiceRecognition(resultBean.getList(), resultBean.getUrl(), resultBean.getFileId());
            applyOcrResult(result, targetPath, OcrComponentMaps.recognitionMap());
        }

        if (mode == 5913) {
            applyOcrResult(result, targetPath, OcrComponentMaps.pictureMap());
        }
    }

    private void applyOcrResult(String ocrResult, String selectedInvoiceType, ArrayMap<Integer, Long> map) {
        // The map turns a form component id into an OCR component id; data and value are copied
        // when the ids match, the OCR id is not 11000023L and the form component is visible.
        List<OcrInvoiceResultListBean> ocrResultList =
                JsonUtils.fromJsonType(ocrResult, new TypeToken<List<OcrInvoiceResultListBean>>() {
                }.getType());

        List<ApplyDetailBean.DataBean.DtComponentListBean> list = formBean.getDtComponentList();
        for (ApplyDetailBean.DataBean.DtComponentListBean subBean : list) {
            for (OcrInvoiceResultListBean sub : ocrResultList) {
                if (map != null && map.get(subBean.getComponentId()) != null) {
                    Long componentId = map.get(subBean.getComponentId());
                    if (componentId != null && componentId == sub.getComponentid()
                            && sub.getComponentid() != 11000023L
                            && adapter.isComponentVisible(subBean.getComponentId())) {
                        subBean.setData(sub.getData());
                        subBean.setValue(sub.getValue());
                    }
                }

                // Runs once for every OCR item, so the total and invoice type are re-applied on
                // every pass of the inner loop.
                if (subBean.getComponentId() == 10006 && !TextUtils.isEmpty(subBean.getValue())) {
                    amountCalculator.setTotalAmount(Double.parseDouble(subBean.getValue()));
                }

                // The selected invoice type, passed in as targetPath, overrides the recognized one
                // and triggers the same 10051 reset and array install as a manual choice.
                if (subBean.getComponentId() == 10012 && !TextUtils.isEmpty(selectedInvoiceType)) {
                    subBean.setData(selectedInvoiceType);
                    subBean.setValue(selectedInvoiceType);
                    try {
                        invoiceType = subBean.getValue();
                        if (invoiceArray.getJSONObject(0).has(subBean.getData())) {
                            for (ApplyDetailBean.DataBean.DtComponentListBean ditm : adapter.getList()) {
                                if (ditm.getComponentId() == 10051) {
                                    ditm.setData("否");
                                    lastSwitchTag = "N";
                                    ditm.setValue("N");
                                    adapter.setTaxDeductibleArray(shareArray.getJSONObject(0).getJSONArray(ditm.getData()),
                                            adapter.getList());
                                    break;
                                }
                            }
                            adapter.setInvoiceTypeArray(invoiceArray.getJSONObject(0).getJSONArray(subBean.getData()),
                                    adapter.getList());
                        }
                        adapter.refreshAmount(isSpecialInvoice());
                    } catch (JSONException e) {
                        Logger.printStackTrace(e);
                    }
                }
            }
        }
        refreshAdapter();
    }

    public void onRequestResult(Object result, int requestCode) {
        // Code 1 loads a template, 3 clears the current form, 4 loads a saved order, 7 returns a
        // hotel standard and 8 a PDF conversion; a null result is ignored.
        if (result == null) return;
        if (requestCode == 1) {
            costTemplateSwitched = true;
            ApplyDetailBean.DataBean data = ((ApplyDetailBean) result).getData();
            formBean = data;
            if (data == null) return;
            // Loading a template marks the form as switched, so default tax fallbacks apply, and
            // records a snapshot after binding for isFormUnchanged.
            switchInvoiceType = data.getSwitchInvoiceType();
            orgTypeList = formBean.getFeeDetailList();
            loadFormValues(costTemplateSwitched);
            adapter.setMode(formBean.getFeeType());
            if (!TextUtils.isEmpty(formBean.getDefaultTax())) {
                amountCalculator.setTaxRate(formBean.getDefaultTax());
            }
            adapter.setDataBean(formBean);
            updateBottomVisibility();
            lastSnapshot = JsonUtils.toJson3(formBean);
        } else if (requestCode == 3) {
            clearFormValues();
            adapter.setDataBean(formBean);
            // After a clear the list returns to the top so that the blanked fields are visible.
            recyclerView.scrollToPosition(0);
        } else if (requestCode == 4) {
            try {
                // The saved form lives at data.dtContentDetail.dtContent as a JSON string; msgList
                // and feeDetailList are optional.
                JSONObject jsonObject = new JSONObject((String) result).getJSONObject("data");
                String content = jsonObject.getJSONObject("dtContentDetail").getString("dtContent");
                if (jsonObject.has("msgList")) {
                    List<SystemCheckListBean> checkList = JsonUtils.fromJsonType(jsonObject.getJSONArray("msgList").toString(),
                            new TypeToken<List<SystemCheckListBean>>() {
                            }.getType());
                    adapter.setSystemChecks(checkList);
                }
                if (jsonObject.has("feeDetailList")) {
                    orgTypeList = JsonUtils.fromJsonType(jsonObject.getJSONArray("feeDetailList").toString(),
                            new TypeToken<List<CostTypeBean.DataBean.OrgdicListBean>>() {
                            }.getType());
                }
                formBean = JsonUtils.fromJson3(content, ApplyDetailBean.DataBean.class);
                adapter.setInvoiceTypeArray(null, formBean.getDtComponentList());
                adapter.setReturnArray(null);
                adapter.setTaxDeductibleArray(null, formBean.getDtComponentList());
                loadFormValues(costTemplateSwitched);
                applyPriceFields();
                adapter.setMode(formBean.getFeeType());
                adapter.setDataBean(formBean);
                updateBottomVisibility();
                loadDateFields();
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            } finally {
                // The snapshot is taken even when parsing failed, so the current formBean counts
                // as unchanged.
                lastSnapshot = JsonUtils.toJson3(formBean);
            }
        } else if (requestCode == 7) {
            hotelStandard = ((SelfHotelStandardBean.DataBean) result).getHotelStandard();
            adapter.refreshFeeAmounts(amountCalculator, hotelStandard, isSpecialInvoice());
        } else if (requestCode == 8) {
            LoadingDialogHelper.dismiss();
            OfdToPdfBean pdfResult = (OfdToPdfBean) result;
            // A statusCode of -1, or a success flag that is not TRUE, shows the server message;
            // otherwise the PDF opens under the name after the last "/", so "a/b/c.pdf" opens as
            // "c.pdf".
            if (pdfResult.getStatusCode() == -1) {
                ToastUtils2.showText(pdfResult.getMsg());
                return;
            }
            if (Boolean.TRUE.equals(pdfResult.getSuccess())) {
                PdfBean pdfBean = pdfResult.getData();
                if (pdfBean != null && pdfBean.getPdfUrl() != null) {
                    String pdfUrl = pdfBean.getPdfUrl();
                    AppUtils.previewFile(context, pdfUrl, pdfUrl.substring(pdfUrl.lastIndexOf("/") + 1));
                }
            } else {
                ToastUtils2.showText(pdfResult.getMsg());
            }
        }
    }

    // 将图片路径转换为最终上传的路径
    public List<String> toMediaPaths(List<String> paths) {
        // Null input returns null, empty input an empty list; each path is wrapped in a LocalMedia
        // with the same compress and original path.
        if (paths == null) {
            return null;
        }
        List<LocalMedia> mediaList = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(path);
            media.setPath(path);
            media.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
            mediaList.add(media);
        }
        List<String> result = new ArrayList<>();
        if (mediaList.isEmpty()) {
            return result;
        }
        for (int i = 0; i < mediaList.size(); i++) {
            LocalMedia media = mediaList.get(i);
            String cutPath;
            // Picks the cut path for a cut, uncompressed item, the original path for any other
            // uncompressed item, and the compress path otherwise.
            if (media.isCut() && !media.isCompressed()) {
                cutPath = media.getCutPath();
            } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                cutPath = media.getPath();
            } else {
                cutPath = media.getCompressPath();
            }
            Logger.log(cutPath);
            result.add(cutPath);
        }
        return result;
    }

    private void updateComponentText(int id, String value) {
        adapter.updateComponentValue(id, value, value);
    }

    private Unit onDateRangeChosen(int componentId, Date start, Date end) {
        // The selector combines the chosen day and time; a null result or a missing half leaves
        // the component unchanged.
        if (start != null && end != null) {
            Date date = dateTimeSelector.parseDateTime(start, end);
            if (date == null) return null;
            applyDateValue(date, componentId);
        }
        return null;
    }

    private void onComponentValueChanged(int componentId, String label, String value) {
        // Only the 10024 city can trigger a reload of the hotel standard.
        adapter.updateComponentValue(componentId, label, value);
        if (componentId == 10024) {
            notifyFormChanged();
        }
    }

    // 需要时重新获取住宿标准
    private void notifyFormChanged() {
        // Set by loadFormValues only when the form has a 10035 component, so forms without a hotel
        // standard never reload it.
        if (pendingRefresh) {
            LoadingDialogHelper.showLoading(activity);
            costInfoModel.loadHotelStandard(formBean.getDtComponentList());
        }
    }

    private void applyDateValue(Date date, int componentId) {
        // Each date is formatted with its own component's date format; check-in and check-out also
        // fill the day count when DateUtils.daysBetween gives a positive number.
        ApplyDetailBean.DataBean.DtComponentListBean component = adapter.findComponent(componentId);
        SimpleDateFormat df = DateUtils.getFormat(component.getDateformat());
        if (componentId == 10004) {
            endDate = date;
            updateComponentText(10004, df.format(date));
        } else if (componentId == 10003) {
            String result = df.format(date);
            startDate = date;
            updateComponentText(10003, result);
            updateAfterCutoff(startDate);
        } else if (componentId == 10009) {
            checkInDate = date;
            updateComponentText(10009, df.format(date));
            int dayCount = DateUtils.daysBetween(checkInDate, checkOutDate);
            updateAfterCutoff(checkInDate);
            if (dayCount > 0) {
                adapter.fillAutoCalc(String.valueOf(dayCount));
            }
        } else if (componentId == 10010) {
            checkOutDate = date;
            updateComponentText(10010, df.format(date));
            int dayCount = DateUtils.daysBetween(checkInDate, checkOutDate);
            if (dayCount > 0) {
                adapter.fillAutoCalc(String.valueOf(dayCount));
            }
        }
        notifyFormChanged();
    }

    //选择日期
    private Unit onStartDateRangeChosen2(int componentId, Date start, Date end) {
        // Only the start of the returned range is used, since these pickers choose a single day.
        if (start == null) {
            return null;
        }
        onDateChosen(start, componentId);
        return null;
    }

    private void onDateChosen(Date date, int componentId) {
        ApplyDetailBean.DataBean.DtComponentListBean component = adapter.findComponent(componentId);
        SimpleDateFormat df = DateUtils.getFormat(component.getDateformat());
        // The chosen day goes through DateUtils.normalizeDate, and a null result aborts.
        Date selectedDate = DateUtils.normalizeDate(date);
        if (selectedDate == null) return;
        String result;
        switch (componentId) {
            case 10003:
                startDate = selectedDate;
                updateAfterCutoff(startDate);
                result = df.format(startDate);
                updateComponentText(10003, result);
                if (formBean != null) {
                    // The total-amount row is rebound because its editability depends on the
                    // cutoff flag just recomputed.
                    int amountPosition = CollectionExtKt.indexOfComponentId(formBean.getDtComponentList(), 10006);
                    if (-1 != amountPosition) {
                        adapter.notifyItemChanged(amountPosition);
                    }
                }
                break;
            case 10004:
                endDate = selectedDate;
                updateComponentText(10004, df.format(endDate));
                break;
            case 10009: {
                checkInDate = selectedDate;
                result = df.format(checkInDate);
                updateComponentText(10009, result);
                int dayCount = DateUtils.daysBetween(checkInDate, checkOutDate);
                if (dayCount > 0) {
                    adapter.fillAutoCalc(String.valueOf(dayCount));
                }
                updateAfterCutoff(checkInDate);
                break;
            }
            case 10010: {
                checkOutDate = selectedDate;
                result = df.format(checkOutDate);
                updateComponentText(10010, result);
                int dayCount = DateUtils.daysBetween(checkInDate, checkOutDate);
                if (dayCount > 0) {
                    adapter.fillAutoCalc(String.valueOf(dayCount));
                }
                break;
            }
            default:
                updateComponentText(componentId, df.format(selectedDate));
                break;
        }
        notifyFormChanged();
    }

    private void onSingleMenuItemClick(View view, int position) {
        // The menu is closed first. The reimburser, the over-standard flag and all other
        // components are handled separately, and fee type, tax-deductible and tax-option choices
        // also update dependent state.
        selectListMenu.dismiss();
        if (selectListMenu.getType() == 10019) {
            // The position indexes actTypes directly, so the menu options must be in the same
            // order as that list.
            ActType actType = actTypes.get(position);
            adapter.updateComponentValue(selectListMenu.getType(), actType.getUserName(),
                    actType.getUserId() + "");
            // 选择报销人后 更新报销人数据
            List<ApplyDetailBean.DataBean.DtComponentListBean> itemList = formBean.getDtComponentList();
            for (ApplyDetailBean.DataBean.DtComponentListBean sub : itemList) {
                if (sub.getComponentId() == 10019) {
                    sub.setValue(actType.getUserId() + "");
                    sub.setData(actType.getUserName());
                }
            }
            notifyFormChanged();
            applyActType(actType);
            return;
        }

        if (selectListMenu.getType() == 10049) {
            ApplyDetailBean.DataBean.DtComponentListBean itm = adapter.findComponent(selectListMenu.getType());
            ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean item =
                    itm.getOptionsJsonObject().get(position);
            // 解析之前的值
            JSONObject detailObject = JsonObjects.parseObject(itm.getValue());
            // The value JSON keeps its other keys. Choosing "Y" keeps any reason; any other choice
            // blanks feeOverDesc in both value and data, so a reason from an earlier "Y" is not
            // kept.
            JsonObjects.putObject(detailObject, "value", item.getValue());
            JSONObject object;
            if ("Y".equals(item.getValue())) {
                itm.setValue(detailObject.toString());
                object = JsonObjects.parseObject(itm.getData());
                JsonObjects.putObject(object, "value", item.getLabel());
            } else {
                JsonObjects.putObject(detailObject, "feeOverDesc", "");
                itm.setValue(detailObject.toString());
                object = JsonObjects.parseObject(itm.getData());
                JsonObjects.putObject(object, "value", item.getLabel());
                JsonObjects.putObject(object, "feeOverDesc", "");
            }
            itm.setData(object.toString());
            refreshAdapter();
            return;
        }


        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean item =
                adapter.findComponent(selectListMenu.getType()).getOptionsJsonObject().get(position);
        adapter.updateComponentValue(selectListMenu.getType(), item.getLabel(), item.getValue());
        if (selectListMenu.getType() == 10025) {
            applyFeeTypeOption(item);
        }
        if (selectListMenu.getType() == 10051) {
            try {
                // Choosing the option that is already current leaves the tax-deductible array as
                // it is.
                if (item.getValue().equals(lastSwitchTag)) {
                    return;
                }
                lastSwitchTag = item.getValue();
                adapter.setTaxDeductibleArray(shareArray.getJSONObject(0).getJSONArray(item.getLabel()),
                        adapter.getList());
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }
        }
        if (selectListMenu.getType() == 10041) {
            applyTaxOption(item);
        }
    }

    private void applyFeeTypeOption(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean item) {
        try {
            // The array is looked up before the repeat check, so a label missing from the map
            // throws and is logged before anything is reset.
            JSONArray array = feeTypeArray.getJSONObject(0).getJSONArray(item.getLabel());
            if (item.getValue().equals(lastOverTag)) return;
            lastOverTag = item.getValue();
            // A new fee type zeroes the total, resets the calculator and clears the fee items
            // before the new array is installed.
            amountCalculator.setTotalAmount(0);
            amountCalculator.reset();
            adapter.clearAmounts();
            adapter.setReturnArray(array);
        } catch (JSONException e) {
            Logger.printStackTrace(e);
        }
    }

    // 选择“是”时税率为3%，否则为0%
    private void applyTaxOption(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean item) {
        // Also selects the matching "3%" or "0%" option in component 10013 so that the form shows
        // the rate the calculator uses, then announces the change.
        List<ApplyDetailBean.DataBean.DtComponentListBean> itemList = formBean.getDtComponentList();
        for (ApplyDetailBean.DataBean.DtComponentListBean sub : itemList) {
            if (sub.getComponentId() == 10013) {
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> list =
                        sub.getOptionsJsonObject();
                if (list == null || list.isEmpty()) {
                    continue;
                }

                for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean subItem : list) {
                    if (subItem.getLabel().equals(item.getLabel().equals("是") ? "3%" : "0%")) {
                        sub.setData(subItem.getLabel());
                        sub.setValue(subItem.getValue());
                    }
                }
            }
        }

        if (item.getLabel().equals("是")) {
            amountCalculator.setTaxRate("3%");
        } else {
            amountCalculator.setTaxRatio(0.0);
        }
        EventBusHelper.postTaxRateChanged();
    }

    private void onInvoiceOptionSelected(int componentId, ApplyDetailBean.DataBean.DtComponentListBean component,
                                         View view, int position,
                                         ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option) {
        // Writes the choice first. A tax-rate choice updates the remembered label, the calculator
        // and the special-invoice flag; an invoice-type choice resets 10051 and installs the
        // type's array when the invoice map has an entry for the option label.
        if (option == null) {
            return;
        }
        adapter.updateComponentValue(componentId, option.getLabel(), option.getValue());
        if (component.getComponentId() == 10013) {
            taxRate = option.getLabel();
            amountCalculator.setTaxRate(option.getLabel());
            EventBusHelper.postTaxRateChanged();
            adapter.refreshAmount(isSpecialInvoice());
        }
        if (component.getComponentId() == 10012) {
            try {
                invoiceType = option.getValue();
                if (invoiceArray.getJSONObject(0).has(option.getLabel())) {
                    for (ApplyDetailBean.DataBean.DtComponentListBean ditm : formBean.getDtComponentList()) {
                        if (ditm.getComponentId() != 10051) {
                            continue;
                        }
                        ditm.setData("否");
                        lastSwitchTag = "N";
                        ditm.setValue("N");
                        adapter.setTaxDeductibleArray(shareArray.getJSONObject(0).getJSONArray(ditm.getData()),
                                formBean.getDtComponentList());
                        break;
                    }
                    adapter.setInvoiceTypeArray(invoiceArray.getJSONObject(0).getJSONArray(option.getLabel()),
                            formBean.getDtComponentList());
                }
                adapter.refreshAmount(isSpecialInvoice());
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }
        }
    }

    private void onOptionSelected(int componentId, View view, int position,
                                  ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option) {
        if (option == null) {
            return;
        }
        // Component 10052 only stores the chosen label and value, with no further effects.
        adapter.updateComponentValue(componentId, option.getLabel(), option.getValue());
    }

    private String getUploadPrompt2() {
        // Prefers the prompt of 10026; a component id of 0 counts as absent and falls back to
        // 10029; with no otherprop the prompt is empty.
        ApplyDetailBean.DataBean.DtComponentListBean bean = adapter.findComponent(10026);
        if (bean.getComponentId() != 0) {
            if (bean.getOtherpropJsonObject() == null || bean.getOtherpropJsonObject().isEmpty()) {
                return "";
            }
            return bean.getOtherpropJsonObject().get(0).getUploadPrompt();
        } else {
            bean = adapter.findComponent(10029);
            if (bean.getComponentId() == 0 || bean.getOtherpropJsonObject() == null || bean.getOtherpropJsonObject().isEmpty()) {
                return "";
            }
            return bean.getOtherpropJsonObject().get(0).getUploadPrompt();
        }
    }

    // 初始化表单各控件的数据
    private void loadFormValues(boolean defaultFallback) {
        // Cleared first so that only a form containing 10035 enables hotel-standard reloads. The
        // scan sets display styles and input types, reads the check-in and check-out dates, builds
        // a one-row default share list and applies option defaults, all before the adapter binds.
        pendingRefresh = false;
        List<ApplyDetailBean.DataBean.DtComponentListBean> list = formBean.getDtComponentList();
        List<SelfFeeListBean> feeList = new ArrayList<>();
        SelfFeeListBean feeSelf = new SelfFeeListBean();
        feeList.add(feeSelf);
        String tag = null;
        for (ApplyDetailBean.DataBean.DtComponentListBean sub : list) {
            int id = sub.getComponentId();
            String data = sub.getData();
            String value = sub.getValue();
            // Style "1" is given to the tax, without-tax, training-fee and total amount
            // components.
            if (id == 10014 || id == 10017) {
                sub.setStyle("1");
            }

            if (id == 10053) {
                sub.setStyle("1");
            }
            if (id == 10054 || id == 10055) {
                sub.setStyle("1");
            }

            //设置长度为12  type 为number_letter
            if (id == 10015) {
                sub.setMaxlen(12);
                sub.setType("number_letter");
            }
            if (id == 10016) {
                sub.setType("number_letter");
            }
            // Only the dates are read here; the cutoff flag is left to loadDateFields.
            if (sub.getComponentId() == 10009) {
                checkInDate = parseComponentDate(sub);
            }
            if (sub.getComponentId() == 10010) {
                checkOutDate = parseComponentDate(sub);
            }
            // The default share row collects the day count, the amount from the data of 10006 and,
            // further down, the default reimburser.
            if (sub.getComponentId() == 10011) {
                feeSelf.setHotelDay(sub.getData());
            }
            if (id == 10006) {
                sub.setStyle("1");
                feeSelf.setAmount(sub.getData());
            }
            if (id == 10050) {
                // The first otherprop supplies the date format for the share row's times. An empty
                // component gets the default row, which is filled further down through the same
                // object; otherwise the saved rows are parsed.
                tag = sub.getOtherpropJsonObject()
                        .get(0).getDateformat();
                if (TextUtils.isEmpty(sub.getData())) {
                    sub.setShareFeeList(feeList);
                } else {
                    List<SelfFeeListBean> itemList = JsonUtils.fromJsonList(sub.getData(), SelfFeeListBean.class);
                    sub.setShareFeeList(itemList);
                }
            }
            if (id == 10013) {
                // 是否使用默认税率
                if (defaultFallback && TextUtils.isEmpty(value)) {
                    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options =
                            sub.getOptionsJsonObject();
                    if (options == null || options.isEmpty()) {
                        continue;
                    }

                    for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean itm : options) {
                        if (itm.getLabel().equals(formBean.getDefaultTax())) {
                            taxRate = itm.getLabel();
                            sub.setData(itm.getLabel());
                            sub.setValue(itm.getValue());
                        }
                    }
                } else {
                    taxRate = sub.getData();
                }
            }
            if (id == 10025) {
                String tag2 = sub.getOtherprop();
                if (TextUtils.isEmpty(tag2)) continue;
                try {
                    if ((value == null || value.isEmpty()) &&
                            sub.getOptionsJsonObject() != null &&
                            sub.getOptionsJsonObject().size() > 1) {
                        // 默认选中第二个选项
                        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean itm =
                                sub.getOptionsJsonObject().get(1);
                        sub.setValue(itm.getValue());
                        sub.setData(itm.getLabel());
                    }
                    // The array is installed for the selected option, so the adapter shows that
                    // fee type's items right away.
                    feeTypeArray = new JSONArray(tag2);
                    lastOverTag = sub.getValue();
                    adapter.setReturnArray(feeTypeArray.getJSONObject(0).getJSONArray(sub.getData()));

                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }

            }
            if (id == 10051) {
                String tag2 = sub.getOtherprop();
                if (TextUtils.isEmpty(tag2)) continue;
                try {
                    if ((value == null || value.isEmpty()) &&
                            sub.getOptionsJsonObject() != null &&
                            sub.getOptionsJsonObject().size() > 1) {
                        // 默认选中第二个选项
                        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean itm =
                                sub.getOptionsJsonObject().get(1);
                        sub.setValue(itm.getValue());
                        sub.setData(itm.getLabel());
                    }
                    shareArray = new JSONArray(sub.getOtherprop());
                    lastSwitchTag = sub.getValue();
                    // The tax-deductible array for the current or default option is installed
                    // against the full component list.
                    adapter.setTaxDeductibleArray(shareArray.getJSONObject(0).getJSONArray(sub.getData()),
                            formBean.getDtComponentList());
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            }
            // 发票类型
            if (id == 10012) {
                String tag2 = sub.getOtherprop();
                if (TextUtils.isEmpty(tag2)) continue;
                if (value == null || value.isEmpty()) {
                    // 默认选中第二个选项，只有一个时选第一个
                    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options =
                            sub.getOptionsJsonObject();
                    if (options != null) {
                        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean itm;
                        if (options.size() > 1) {
                            itm = options.get(1);
                        } else {
                            itm = options.get(0);
                        }
                        sub.setValue(itm.getValue());
                        sub.setData(itm.getLabel());
                    }
                }
                // The array is installed only when the raw otherprop text contains the chosen
                // value, and the lookup then uses that value as the key.
                invoiceType = sub.getValue();
                invoiceArray = JsonArrays.parseArray(tag2);
                if (tag2.contains(sub.getValue())) {
                    JSONArray array = JsonObjects.getArray(JsonArrays.getObjectAt(invoiceArray, 0), sub.getValue());
                    adapter.setInvoiceTypeArray(array,
                            formBean.getDtComponentList());
                }
            }
            if (id == 10040) {
                // The current cost type's dicId comes from the first otherprop; an empty dicId
                // leaves the previous one in place.
                if (selectedCostType == null) {
                    selectedCostType = new CostTypeBean.DataBean.OrgdicListBean();
                }
                String dicId = sub.getOtherpropJsonObject().get(0).getDicId();
                if (!TextUtils.isEmpty(dicId)) {
                    selectedCostType.setDicId(Integer.parseInt(dicId));
                }
            }

            if (id == 10028 || id == 10023) {
                // A null pair is normalised to empty strings for these two components.
                if (TextUtils.isEmpty(data) && TextUtils.isEmpty(value)) {
                    sub.setData("");
                    sub.setValue("");
                }
            }

            // 住宿标准
            if (id == 10035) {
                pendingRefresh = true;
                if (!TextUtils.isEmpty(value)) {
                    hotelStandard = Double.parseDouble(value);
                }
            }
            if (id == 10037) {
                // Read from the first otherprop; isSpecialInvoice needs this flag.
                relatedInvoiceType = sub.getOtherpropJsonObject().get(0).isRelatedInvoiceType();
            }

            if (id == 10034 && !TextUtils.isEmpty(value)) {
                // The standard amount goes to the calculator only when a value is stored.
                amountCalculator.setStandardAmount(Double.parseDouble(value));
            }

            if (id == 10036) {
                needChangeDesc = sub.getOtherpropJsonObject().get(0).isNeedChangeDesc();
            }

            if (sub.getComponentId() == 10029) {
                try {
                    JSONObject object;
                    // The picture JSON always gets the form's fee detail name as feeTypeDesc and
                    // is stored as both data and value.
                    if (!TextUtils.isEmpty(sub.getValue())) {
                        object = new JSONObject(sub.getValue());
                    } else {
                        object = new JSONObject();
                    }
                    JsonObjects.putObject(object, "feeTypeDesc", formBean.getFeeDetailName());
                    sub.setData(object.toString());
                    sub.setValue(object.toString());
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            }

            // 值为空时使用默认报销人
            if (id == 10019) {
                // A missing reimburser is filled from the manager's default, which also becomes
                // the default share row's person.
                if (TextUtils.isEmpty(data) || TextUtils.isEmpty(value)) {
                    ActType item = ApplyDetailManager.getInstance().getDefaultActType();
                    if (item != null) {
                        sub.setData(item.getUserName());
                        sub.setValue(String.valueOf(item.getUserId()));
                        feeSelf.setPersonName(sub.getData());
                        feeSelf.setPersonId(sub.getValue());
                    }
                }
            }

        }



        // Times are written to the share row only when a 10050 date format was found.
        if (checkInDate != null) {
            if (!TextUtils.isEmpty(tag)) {
                feeSelf.setInTime(DateUtils.format(tag, checkInDate.getTime()));
            }
        }

        if (checkOutDate != null) {
            if (!TextUtils.isEmpty(tag)) {
                feeSelf.setOutTime(DateUtils.format(tag, checkOutDate.getTime()));
            }
        }
    }

    private void showDatePicker(int dateAction, ApplyDetailBean.DataBean.DtComponentListBean componentListBean) {
        // The range defaults to 60 months either side of now and is then narrowed by the action: 1
        // ends at the end date, 2 starts at the start date, 4 ends at check-out, 5 starts at
        // check-in, 6 ends today, and 3 keeps the default. The number of months shown comes from
        // monthsBetween over the final range.
        dateSelector = new VerticalTimeSelectorView(context);
        dateSelector.setShowRestHoliday(true);
        dateSelector.setMode(DateType.DATE);
        // Replaced further down by the month count of the final range.
        dateSelector.setCalendarCountMonth(121);
        dateSelector.setCanChoiceBeforeToday(true);
        Calendar rangeStart = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar rangeEnd = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        rangeEnd.setTime(new Date());
        rangeEnd.add(Calendar.MONTH, 60);
        rangeStart.setTime(new Date());
        rangeStart.add(Calendar.MONTH, -60);
        int c_id = componentListBean.getComponentId();
        switch (dateAction) {
            case 1:
                if (endDate != null) {
                    rangeEnd.setTime(endDate);
                }
                break;
            case 2:
                if (startDate != null) {
                    rangeStart.setTime(startDate);
                }
                break;
            case 3:
                rangeEnd.setTime(new Date());
                rangeEnd.add(Calendar.MONTH, 60);
                rangeStart.setTime(new Date());
                rangeStart.add(Calendar.MONTH, -60);
                break;
            case 4:
                if (checkOutDate != null) {
                    rangeEnd.setTime(checkOutDate);
                }
                break;
            case 5:
                if (checkInDate != null) {
                    rangeStart.setTime(checkInDate);
                }

                break;
            case 6:
                rangeEnd.setTime(new Date());
                break;
        }
        dateSelector.setBenchmarkDate(rangeStart.getTime());
        int calendarCount = DateUtils.monthsBetween(rangeStart.getTime(), rangeEnd.getTime());
        dateSelector.setCalendarCountMonth(calendarCount);
        dateSelector.setControlRange(true);
        dateSelector.setStartRangeDate(rangeStart.getTime());
        dateSelector.setEndRangeDate(rangeEnd.getTime());
        dateSelector.setCanChoiceBeforeToday(true);
        // The component id is captured so that the choice is written back to the component that
        // opened the picker.
        dateSelector.setOnDateSelectCallback((start, end) -> onStartDateRangeChosen2(c_id,
                start, end));
    }

    private void showDateTimePicker(int dateAction, ApplyDetailBean.DataBean.DtComponentListBean componentListBean) {
        // Same range rules as showDatePicker without action 6; the choice goes through
        // onDateRangeChosen so that the time is kept.
        dateTimeSelector = new VerticalTimeSelectorView(context);
        dateTimeSelector.setShowRestHoliday(true);
        dateTimeSelector.setMode(DateType.DATE_TIME);
        dateTimeSelector.setCanChoiceBeforeToday(true);
        Calendar rangeStart = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar rangeEnd = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        rangeEnd.setTime(new Date());
        rangeEnd.add(Calendar.MONTH, 60);
        rangeStart.setTime(new Date());
        rangeStart.add(Calendar.MONTH, -60);
        int c_id = componentListBean.getComponentId();
        switch (dateAction) {
            case 1:
                if (endDate != null) {
                    rangeEnd.setTime(endDate);
                }
                break;
            case 2:
                if (startDate != null) {
                    rangeStart.setTime(startDate);
                }
                break;
            case 3:
                rangeEnd.setTime(new Date());
                rangeEnd.add(Calendar.MONTH, 60);
                rangeStart.setTime(new Date());
                rangeStart.add(Calendar.MONTH, -60);
                break;
            case 4:
                if (checkOutDate != null) {
                    rangeEnd.setTime(checkOutDate);
                }
                break;
            case 5:
                if (checkInDate != null) {
                    rangeStart.setTime(checkInDate);
                }

                break;
        }

        dateTimeSelector.setBenchmarkDate(rangeStart.getTime());
        int calendarCount = DateUtils.monthsBetween(rangeStart.getTime(), rangeEnd.getTime());
        dateTimeSelector.setCalendarCountMonth(calendarCount);
        dateTimeSelector.setControlRange(true);
        dateTimeSelector.setStartRangeDate(rangeStart.getTime());
        dateTimeSelector.setEndRangeDate(rangeEnd.getTime());
        dateTimeSelector.setOnDateSelectCallback((start, end) -> onDateRangeChosen(c_id, start, end));


    }

    // 按控件的日期格式解析控件的值
    public Date parseComponentDate(ApplyDetailBean.DataBean.DtComponentListBean node) {
        SimpleDateFormat format = DateUtils.getFormat(node.getDateformat());
        String value = node.getValue();

        if (value == null || value.isEmpty()) {
            return null;
        }
        // When the format includes "HH:mm" and the value has no colon, " 00:00" is appended, so a
        // day-only value parses as midnight.
        if (node.getDateformat().contains("HH:mm")) {
            if (!value.contains(":")) {
                value += " 00:00";
            }
        }

        return DateUtils.parse(format, value);
    }
}
