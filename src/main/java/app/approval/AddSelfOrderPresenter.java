/*
 * Runs a form whose fields are components picked out by a numeric componentId. onItemClick opens a
 * picker, option menu, amount dialog or person window for the tapped component. The chosen result
 * is written back through adapter.updateComponentValue, and on some paths also into applyDetail.
 * Loaded data comes in through bindApplyDetail or onApplyResult, which run parseComponents to set
 * defaults and styles, applyComponentValues to seed the AmountStore, and loadDateValues to cache
 * the four tracked dates. Date, option and amount edits then update shared state: the cached
 * dates, the JSON option tables rateArray, typeArray and sharedArray, and the fee figures.
 * buildSubmitJson runs validateForm and then packs applyDetail into the request JSON.
 */
package app.approval;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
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

import listener.OnItemClickListener;
import callback.DataCallback;
import citycache.CityHistoryCache;
import app.util2.AppUtils;
import app.util2.DecimalUtils;
import app.util2.JsonUtils;
import app.util2.NumberUtils;
import app.ext.BeanListExtensionsKt;
import app.ext.JsonExtensions;
import app.ext.JsonObjectExtensionsKt;
import app.ext.StringExtKt;
import kotlin.Unit;
import app.loading.LoadingDialogHelper;
import app.navigation.CityUtils;
import app.navigation.EventSender;
import app.common.EventBusHelper;
import app.navigation.PhotoSourceMenu;
import app.ui.listener.Personnel;
import app.picker.DateType;
import app.picker.SelectionMode;
import com.lxj.xpopup.interfaces.SimpleCallback;
import app.request.NetworkExtendKt;
import picker.DateSelectCallback;
import toast.FileUtil;
import toast.ToastUtils2;
import app.config2.AmountStore;
import reimbursement.FeeInfo;
import app.user.UserManager;
import app.util.DateUtils;
import app.util.LogUtils2;

import java.lang.reflect.Type;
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
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Presenter for the add-self-order form. The form is a list of components keyed by a numeric
 * componentId and rendered by AddSelfOrderAdapter, with amounts tracked in AmountStore. Values
 * live both in applyDetail and in the adapter's list, so many edits update both.
 */
public class AddSelfOrderPresenter implements AmountCNYDialog.AmountListener, OnItemClickListener {

    private final Context context;
    private final Activity activity;
    private final SelectListMenu selectMenu;
    private final AmountCNYDialog amountDialog;
    private final PhotoSourceMenu photoPicker;
    private final ExpenseSelfModel uploadHelper;
    private final PayeeModel payeeLoader;

    private String extraCode;
    private String taxRate;
    /**
     * Token passed with every convertOfdToPdf call when a stored file is opened for preview. It
     * starts empty until setUploadToken supplies one.
     */
    private String uploadToken = "";
    private AddSelfOrderAdapter adapter;
    private AmountStore feeCalculator;
    /**
     * Passed to parseComponents in onApplyResult state 4, where it decides whether an empty 10013
     * component takes the option labelled with the default tax. onApplyResult state 1 and
     * onCostTypeSelected set it to true, and no path in this class sets it back to false.
     */
    private boolean forceRefresh = false;
    /**
     * Comes from the 10035 component's value in parseComponents or from the hotel standard in
     * onApplyResult state 7. handleMessage passes it to refreshFeeAmounts.
     */
    private double amountLimit;
    /**
     * Applied only in bindRecyclerView, so setAdapterMode has to be called before that to take
     * effect. Once data is bound, adapter.setMode is called again with applyDetail.getFeeType().
     */
    private int adapterMode;


    private boolean fromHomePage;
    private String tripOrderNo;
    /**
     * parseComponents sets this to false at the start and to true only when the component list
     * holds a 10035 component. notifyFormChanged requests the hotel standard only while it is
     * true.
     */
    private boolean amountReady;

    private RecyclerView recyclerView;
    /**
     * Read from the first otherprop object of component 10036. In validateForm it makes a
     * non-required 10038 mandatory once the changed amount is above zero.
     */
    private boolean needChangeDesc;

    /**
     * Parsed from component 10025's otherprop. Element 0 is an object keyed by option label, and
     * each key holds the array that is handed to adapter.setReturnArray.
     */
    private JSONArray rateArray;
    /**
     * Value of the selected 10025 option. "Y" turns on the exact item-sum check in validateForm
     * and is the flag passed to refreshTaxSplit.
     */
    private String selectedOptionValue;
    /**
     * Read from component 10037's first otherprop object. It is one of the three conditions
     * isSpecialInvoice checks.
     */
    private boolean relatedInvoice;

    /**
     * Parsed from component 10012's otherprop. Element 0 maps an invoice-type label to the array
     * passed to setInvoiceTypeArray.
     */
    private JSONArray typeArray;
    /**
     * Parsed from component 10051's otherprop, keyed by option label, and used to feed
     * setTaxDeductibleArray. selectedFlagValue holds the value of the 10051 option currently
     * applied, so picking the same option again is skipped.
     */
    private JSONArray sharedArray;
    private String selectedFlagValue;
    /**
     * Holds the dicId of the current cost type, taken from component 10040 in parseComponents.
     * onItemClick uses it to mark the selected row in the cost-type dialog, and onCostTypeSelected
     * compares against it.
     */
    private CostTypeBean.DataBean.OrgdicListBean costType;
    /**
     * Receives the new cost type's data and templateId when the user picks a different cost type.
     */
    private DateSelectCallback templateView;
    private List<CostTypeBean.DataBean.OrgdicListBean> costTypeList;

    private ApplyDetailBean.DataBean applyDetail;
    /**
     * Value of component 10012. onItemClick uses it to preselect the invoice-type popup, and
     * isSpecialInvoice searches it for "专用".
     */
    private String invoiceType;
    /**
     * Set from outside. A value of -1 stops the 10019 person picker from opening.
     */
    private int selectedIndex;


    /**
     * People offered by the 10019 picker and by the menu branch in onMenuItemClick. loadActTypes
     * fills it from FeeInfo, or with one entry for the current user.
     */
    private final List<ActType> actTypes = new ArrayList<>();
    /**
     * City history for the city picker. It is filled on the UI thread after a background read.
     */
    private final List<City> cities = new ArrayList<>();
    /**
     * Cached parsed values of components 10003, 10004, 10009 and 10010. The pickers use them to
     * bound each other's ranges, and check-in and check-out also feed the day-span calculation.
     */
    private Date startDate;
    private Date endDate;
    private Date checkInDate;
    private Date checkOutDate;
    /**
     * Starts true and is updated by updateDateCutoff. Together with fee type 1, a true value
     * blocks manual entry of component 10006 in onItemClick.
     */
    private boolean dateAfterCutoff = true;

    /**
     * Each picker is rebuilt every time it is shown. The selection callbacks read these fields, so
     * they always act on the picker built most recently.
     */
    private VerticalTimeSelectorView dateTimePicker;
    private VerticalTimeSelectorView datePicker;
    /**
     * Serialized snapshot of applyDetail taken after onApplyResult states 1 and 4. isFormUnchanged
     * compares against it.
     */
    private String savedFormJson;
    /**
     * Next payee page to request. The first-page response raises it to 2, a refresh sets it to 2,
     * each load-more that appends raises it by one, and dismissing the window puts it back to 1.
     */
    private int pageIndex = 1;
    /**
     * Set only while the payee window built by showPayeeWindow is open. The payee callbacks
     * null-check it because results can arrive after the window has been dismissed.
     */
    private PersonnelSelectionWindow personWindow = null;

    public AddSelfOrderPresenter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.selectMenu = new SelectListMenu(this.context);
        selectMenu.setItemClickListener(this::onMenuItemClick);
        this.amountDialog = new AmountCNYDialog(this.context);
        amountDialog.setListener(this);
        this.photoPicker = new PhotoSourceMenu(this.activity);
        // Users for whom hasIntegrate is true get the photo items. Everyone else gets file mode 1
        // with album and file items.
        if (UserManager.getInstance(activity).hasIntegrate()) {
            photoPicker.showPhotoItems();
        } else {
            photoPicker.setFileMode(1);
            photoPicker.showPhotoAlbumFileItems();
        }

        // The loading dialog is dismissed before any result is handled. Every result then goes to
        // onApplyResult with its state code, and an error only dismisses the dialog.
        this.uploadHelper = new ExpenseSelfModel(this.activity, new DataCallback() {
            @Override
            public void onData(Object data, int state) {
                LoadingDialogHelper.dismissAfter(0);
                AddSelfOrderPresenter.this.onApplyResult(data, state);
            }

            @Override
            public void onError3(int i) {
                LoadingDialogHelper.dismissAfter(0);
            }
        });
        this.payeeLoader = new PayeeModel(this.context, new DataCallback() {
            @Override
            public void onData(Object data, int state) {
                // Codes 1000, 1001 and 1002 match the request codes that onItemClick,
                // onRefreshPayees and onLoadMorePayees pass to loadPayees. Code 1003 puts its list
                // into the open window as search results.
                switch (state) {
                    case 1000:
                        // Raised before the window opens, so the first load-more asks for page 2.
                        // For example, onItemClick requests page 1, this makes pageIndex 2, and
                        // showPayeeWindow then shows page 1's list.
                        pageIndex++;
                        showPayeeWindow(data);
                        break;
                    case 1001:
                        LoadingDialogHelper.dismiss();
                        onPayeeRefreshed(data);
                        break;
                    case 1002:
                        LoadingDialogHelper.dismiss();
                        onPayeeLoadedMore(data);
                        break;
                    case 1003:
                        LoadingDialogHelper.dismiss();
                        if (null == data) {
                            return;
                        }
                        if (!(data instanceof PayeeListBean)) {
                            return;
                        }
                        PayeeListBean.DataBean preList = ((PayeeListBean) data).getData();
                        if (personWindow != null) {
                            personWindow.showSearchResults(preList.getList());
                        }
                        break;
                }
            }

            // An error ends both the pull-to-refresh and the load-more animations. Otherwise the
            // window would stay in a loading state.
            @Override
            public void onError3(int i) {
                LoadingDialogHelper.dismiss();
                if (personWindow != null) {
                    personWindow.getWindowRefreshLayout().finishRefresh();
                    personWindow.getWindowRefreshLayout().finishLoadMore();
                }
            }
        });
    }

    /**
     * Empties the value and data of every component in applyDetail, so applyDetail must already be
     * set. onApplyResult state 3 calls this before rebinding the adapter.
     */
    public void clearFormValues() {
        for (ApplyDetailBean.DataBean.DtComponentListBean item : applyDetail.getDtComponentList()) {
            item.setValue("");
            item.setData("");
        }
    }

    /**
     * Returns null for null input. Each resulting path is passed to FileUtil.checkFile.
     */
    public List<String> buildMediaPaths(List<String> paths) {
        if (null == paths) {
            return null;
        }
        // Each input path becomes a LocalMedia whose path and compress path are both that string,
        // with a JPEG mime type.
        List<LocalMedia> medias = new ArrayList<>();
        for (String string : paths) {
            LocalMedia media = new LocalMedia();
            media.setCompressPath(string);
            media.setPath(string);
            media.setMimeType(PictureMimeType.MIME_TYPE_JPEG);
            medias.add(media);
        }


        List<String> selectPath = new ArrayList<>();

        // An empty input list gives an empty result. Only null input gives null.
        if (medias.isEmpty()) {
            return selectPath;
        }
        for (int i = 0; i < medias.size(); i++) {
            LocalMedia localMedia = medias.get(i);
            String path;
            // Because the compress path and the original path are the same string here, the second
            // and third branches both return the input path unchanged.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed()) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMedia.getCompressPath();
            } else {
                // 原图
                path = localMedia.getPath();
            }
            FileUtil.checkFile(path);
            selectPath.add(path);
        }
        return selectPath;
    }

    /**
     * FeeInfo's list replaces the current entries when it is non-empty. Otherwise one ActType for
     * the current user is appended, so the picker always has at least one person.
     */
    public void loadActTypes() {
        List<ActType> list = FeeInfo.getInstance().getActTypes();
        if (list != null && !list.isEmpty()) {
            actTypes.clear();
            actTypes.addAll(list);
        } else {
            ActType type = new ActType();
            type.setUserId(UserManager.getInstance(context).getUserId2());
            type.setUserName(UserManager.getInstance(context).getUserName2());
            actTypes.add(type);
        }

        // The city cache is read off the UI thread. The results are added on the UI thread, so the
        // cities list is only modified there.
        new Thread() {
            @Override
            public void run() {
                CityHistoryCache cache = new CityHistoryCache(context, 0);
                List<City> list1 = cache.getCityList();
                if (!list1.isEmpty()) {
                    activity.runOnUiThread(() -> cities.addAll(list1));
                }
            }
        }.start();
    }

    /**
     * Binds a template's component list. The three adapter tables are reset to null first, so a
     * list without 10012, 10025 or 10051 keeps no table from an earlier list.
     * parseComponents(true) then fills defaults, including the default tax for an empty 10013, and
     * applyComponentValues seeds the calculator. Dates are loaded last, after setDataBean. That
     * order matters because updateDateCutoff calls adapter.setAllChecked. savedFormJson is not
     * updated here.
     */
    public void bindApplyDetail(List<CostTypeBean.DataBean.OrgdicListBean> typeList,
                                ApplyDetailBean.DataBean data) {
        this.costTypeList = typeList;
        applyDetail = data;
        adapter.setInvoiceTypeArray(null, applyDetail.getDtComponentList());
        adapter.setReturnArray(null);
        adapter.setTaxDeductibleArray(null, applyDetail.getDtComponentList());

        parseComponents(true);
        applyComponentValues();

        adapter.setMode(applyDetail.getFeeType());

        if (!TextUtils.isEmpty(applyDetail.getDefaultTax())) {
            feeCalculator.setTaxRate(applyDetail.getDefaultTax());
        }
        adapter.setDataBean(applyDetail);

        loadDateValues();
    }

    public void fillFromInvoiceRecognition(List<InvoiceRecognitionBean.ResultBean.ListBean> list,
                                           String fileUrl, String fileId) {

        // For each adapter row, the first recognition result with the same componentId overwrites
        // its data and value and triggers that id's side effects. Rows 10026 and 10029 then get
        // the file reference whether or not they matched. Amount values go through
        // Double.parseDouble, so a non-numeric recognized amount throws.
        for (ApplyDetailBean.DataBean.DtComponentListBean item : adapter.getList()) {
            for (InvoiceRecognitionBean.ResultBean.ListBean bean : list) {
                if (item.getComponentId() == bean.getComponentId()) {
                    item.setData(bean.getData());
                    item.setValue(bean.getValue());
                    // A start or check-in date taken from recognition updates the cutoff state the
                    // same way a picked date does.
                    if (item.getComponentId() == 10003) {
                        startDate = parseDate(item);
                        updateDateCutoff(startDate);
                    }
                    if (item.getComponentId() == 10004) {
                        endDate = parseDate(item);
                    }
                    if (item.getComponentId() == 10009) {
                        checkInDate = parseDate(item);
                        updateDateCutoff(checkInDate);
                    }
                    if (item.getComponentId() == 10010) {
                        checkOutDate = parseDate(item);
                    }
                    if (item.getComponentId() == 10020) {
                        feeCalculator.setExtraFee(Double.parseDouble(bean.getValue()));
                    }
                    if (item.getComponentId() == 10022) {
                        feeCalculator.setSurcharge(Double.parseDouble(bean.getValue()));
                    }
                    if (item.getComponentId() == 10021) {
                        feeCalculator.setServiceFee(Double.parseDouble(bean.getValue()));
                    }
                    if (item.getComponentId() == 10006) {
                        feeCalculator.setTotalAmount(Double.parseDouble(bean.getValue()));
                    }
                    // The table is looked up by the component's label (data). If typeArray has
                    // that label, component 10051 is forced to "否" with value "N" and its table is
                    // rebuilt for that label before the invoice-type table is applied. The amounts
                    // are then recomputed for the new invoice type.
                    if (item.getComponentId() == 10012) {
                        try {
                            invoiceType = item.getValue();
                            if (typeArray.getJSONObject(0).has(item.getData())) {
                                List<ApplyDetailBean.DataBean.DtComponentListBean> tmList = adapter.getList();
                                for (ApplyDetailBean.DataBean.DtComponentListBean bean1 : tmList) {
                                    if (bean1.getComponentId() == 10051) {
                                        bean1.setData("否");
                                        selectedFlagValue = "N";
                                        bean1.setValue("N");
                                        adapter.setTaxDeductibleArray(sharedArray.getJSONObject(0).getJSONArray(bean1.getData()), tmList);
                                        break;
                                    }
                                }

                                adapter.setInvoiceTypeArray(typeArray.getJSONObject(0).getJSONArray(item.getData()), tmList);
                            }
                            adapter.refreshAmount(isSpecialInvoice());
                        } catch (JSONException exception) {
                            LogUtils2.logStackTrace(exception);
                        }
                    }
                    if (item.getComponentId() == 10025 && !TextUtils.isEmpty(item.getOtherprop())) {
                        String otherprop = item.getOtherprop();
                        try {
                            rateArray = new JSONArray(otherprop);
                            selectedOptionValue = item.getValue();
                            adapter.setReturnArray(rateArray.getJSONObject(0).getJSONArray(item.getData()));
                        } catch (JSONException exception) {
                            LogUtils2.logStackTrace(exception);
                        }
                    }
                    if (item.getComponentId() == 10051) {
                        if (TextUtils.isEmpty(item.getOtherprop())) {
                            return;
                        }
                        try {
                            // An empty 10051 value defaults to the second option, but only when
                            // there are at least two options.
                            if ((item.getValue() == null || item.getValue().isEmpty()) &&
                                    item.getOptionsJsonObject() != null &&
                                    item.getOptionsJsonObject().size() > 1) {
                                item.setValue(item.getOptionsJsonObject().get(1).getValue());
                                item.setData(item.getOptionsJsonObject().get(1).getLabel());
                            }
                            sharedArray = new JSONArray(item.getOtherprop());
                            selectedFlagValue = item.getValue();
                            adapter.setTaxDeductibleArray(sharedArray.getJSONObject(0).getJSONArray(item.getData()),
                                    adapter.getList());
                        } catch (JSONException exception) {
                            LogUtils2.logStackTrace(exception);
                        }
                    }

                    // Data containing "%" is passed to setTaxRate as text. Otherwise the value is
                    // read as a percentage and scaled by 0.01, so a value of "6" gives a ratio of
                    // about 0.06.
                    if (item.getComponentId() == 10013) {
                        if (item.getData() != null && !item.getData().isEmpty()) {
                            if (item.getData().contains("%")) {
                                feeCalculator.setTaxRate(item.getData());
                            } else {
                                // the value is a percentage
                                BigDecimal decimal = new BigDecimal(item.getValue());
                                feeCalculator.setTaxRatio(decimal.multiply(BigDecimal.valueOf(0.01f)).floatValue());
                            }
                        }
                    }
                    // Only the first matching recognition result is applied to a row.
                    break;
                }
            }

            // The uploaded file's URL goes into data and its id into value.
            if (item.getComponentId() == 10026) {
                item.setData(fileUrl);
                item.setValue(fileId);
            }

            // The existing data must parse as a JSON object. The feeTypeDesc is kept and httpUrl,
            // fileId and a zero region are added. The same JSON then goes into both data and
            // value, which lets validateForm find "httpUrl" in data. Data that is not a JSON
            // object is logged and left unchanged.
            if (item.getComponentId() == 10029) {
                try {
                    JSONObject object = new JSONObject(item.getData());
                    object.put("feeTypeDesc", object.has("feeTypeDesc") ? object.getString("feeTypeDesc") : "");
                    object.put("httpUrl", fileUrl);
                    object.put("fileId", fileId);
                    object.put("region", "[0,0,0,0]");
                    item.setData(object.toString());
                    item.setValue(object.toString());
                } catch (JSONException exception) {
                    LogUtils2.logStackTrace(exception);
                }
            }
        }
        refreshAdapter();
    }

    /**
     * Returns false until onApplyResult state 1 or 4 has taken a snapshot. After that, any edit
     * that changes applyDetail's Gson form counts as a change.
     */
    public boolean isFormUnchanged() {
        if (null != savedFormJson) {
            return savedFormJson.equals(JsonUtils.toJson3(applyDetail));
        }
        return false;
    }

    /**
     * Returns true when a check fails, after showing its toast or dialog, and false when
     * everything passes. Components are checked in list order and the first failure stops the run.
     * As a side effect, component 10050's share list is serialized into its data and value.
     */
    public boolean validateForm() {
        if (applyDetail == null || applyDetail.getDtComponentList() == null) {
            return true;
        }
        // With return option "Y", the fee items must add up to the total exactly.
        if ("Y".equals(selectedOptionValue) && feeCalculator.getItemTotal() != feeCalculator.getTotalAmount()) {
            ToastUtils2.showRes(R.string.label_fee_conflict);
            return true;
        }
        double total = feeCalculator.getTotalAmount();
        List<SelfFeeListBean> list = null;
        List<ApplyDetailBean.DataBean.DtComponentListBean> items = applyDetail.getDtComponentList();

        ShareRuleBean ruleBean = null;

        // -1 marks a tax or no-tax component that is missing or hidden. The sum check after the
        // loop runs only when both have been read.
        double taxDouble = -1;
        double noTaxDouble = -1;

        double personA = 0;
        double personB = 0;
        boolean personAVisible = false;
        boolean personBVisible = false;

        for (ApplyDetailBean.DataBean.DtComponentListBean item : items) {
            int id = item.getComponentId();
            String data = item.getData();
            String value = item.getValue();

            // Rejects a value with a trailing dot. For example, "2." fails and "2" passes.
            if (10011 == id) {
                if (value != null && value.endsWith(".")) {
                    ToastUtils2.show("入住天数不合法");
                    return true;
                }
            }

            // The share list is written into data and value here, and continue skips the generic
            // required check for this row. The rule labels come from the first otherprop object.
            if (10050 == id) {
                list = item.getShareFeeList();
                ruleBean = item.getOtherpropJsonObject().get(0).getShareItem();
                item.setData(JsonUtils.toJson3(list));
                item.setValue(item.getData());
                continue;
            }
            // The value is a JSON object. When its "value" is "Y", a non-empty "feeOverDesc" is
            // required. The toast uses the first otherprop placeholder when there is one.
            if (10049 == id) {
                JSONObject object = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(value);
                if (JsonObjectExtensionsKt.getStringOrEmpty(object, "value").equals("Y") &&
                        TextUtils.isEmpty(JsonObjectExtensionsKt.getStringOrEmpty(object, "feeOverDesc"))) {
                    List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> objects = item.getOtherpropJsonObject();
                    if (objects != null && !objects.isEmpty()) {
                        ToastUtils2.show(item.getOtherpropJsonObject().get(0).getPlaceholder());
                    } else {
                        ToastUtils2.show("请输入超标原因");
                    }
                    return true;
                }
            }
            // A required 10029 row passes only when its data contains "httpUrl", which the upload
            // path writes.
            if (10029 == id) {
                if (item.getRequired() && (TextUtils.isEmpty(data) || !data.contains("httpUrl"))) {
                    ToastUtils2.show("请上传图片");
                    return true;
                }
            }

            if (10041 == id) {
                if (item.getRequired() && TextUtils.isEmpty(value)) {
                    ToastUtils2.show(item.getPlaceholder());
                    return true;
                }
            }

            // Hidden rows are skipped, and an empty visible row counts as 0, so it still takes
            // part in the sum check after the loop.
            if (10017 == id && adapter.isComponentVisible(id)) {
                if (TextUtils.isEmpty(data)) {
                    noTaxDouble = 0;
                } else {
                    noTaxDouble = Double.parseDouble(data);
                }
            }


            if (10014 == id && adapter.isComponentVisible(id)) {
                if (TextUtils.isEmpty(data)) {
                    taxDouble = 0;
                } else {
                    taxDouble = Double.parseDouble(data);
                }
            }

            // When 10038 is not required, it still becomes mandatory if needChangeDesc (read from
            // 10036's otherprop) is set and the changed amount is above zero.
            if (10038 == id) {
                if (item.getRequired()) {
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.show(item.getPlaceholder());
                        return true;
                    }
                } else if (needChangeDesc) {
                    if (feeCalculator.getChangedAmount() > 0 && TextUtils.isEmpty(value)) {
                        ToastUtils2.show(item.getPlaceholder());
                        return true;
                    }
                }
            }

            if (10053 == id && adapter.isComponentVisible(id)) {
                if (item.getRequired() && TextUtils.isEmpty(value)) {
                    ToastUtils2.show(item.getPlaceholder());
                    return true;
                }
            }

            // A visible row marks itself as seen even when it is empty, and then counts as 0 in
            // the amount checks below.
            if (10054 == id && adapter.isComponentVisible(id)) {
                if (item.getRequired() && TextUtils.isEmpty(value)) {
                    ToastUtils2.show(item.getPlaceholder());
                    return true;
                }
                personAVisible = true;
                if (!TextUtils.isEmpty(value)) {
                    personA = Double.parseDouble(value);
                }
            }

            if (10055 == id && adapter.isComponentVisible(id)) {
                if (item.getRequired() && TextUtils.isEmpty(value)) {
                    ToastUtils2.show(item.getPlaceholder());
                    return true;
                }
                personBVisible = true;
                if (!TextUtils.isEmpty(value)) {
                    personB = Double.parseDouble(value);
                }
            }

            // This runs on every iteration once a person field has been seen. A lone amount is
            // checked first, then the combined amount once both 10054 and 10055 are read. Example:
            // total 100.00 with 60.00 and 50.00 gives 110.00 and is rejected; 60.00 alone
            // passes.
            if (personAVisible && personBVisible) {
                if (DecimalUtils.compareDoubles(feeCalculator.getTotalAmount(), DecimalUtils.addHalfUp(personA, personB)) < 0) {
                    ToastUtils2.show("固定培训费和非固定培训费的总额不能大于报销总金额");
                    return true;
                }
            } else if (personAVisible) {
                if (DecimalUtils.compareDoubles(feeCalculator.getTotalAmount(), personA) < 0) {
                    ToastUtils2.show("固定培训费金额不能大于报销总金额");
                    return true;
                }
            } else if (personBVisible) {
                if (DecimalUtils.compareDoubles(feeCalculator.getTotalAmount(), personB) < 0) {
                    ToastUtils2.show("非固定培训费金额不能大于报销总金额");
                    return true;
                }
            }

            // This generic check covers every required, visible row that is still in the loop.
            // 10015 needs a length of 8, 10 or 12, matching the maxlen of 12 set in
            // parseComponents. 10016 needs a length from 8 up to its maxlen, and 10045 and 10046
            // need only a value. All other rows need both value and data to be non-empty.
            if (item.getRequired() && adapter.isComponentVisible(id)) {
                if (id == 10015) {
                    if (value == null || (value.length() != 8 && value.length() != 10 && value.length() != 12)) {
                        ToastUtils2.show(item.getPlaceholder());
                        return true;
                    }
                } else if (id == 10016) {
                    if (value == null || value.length() < 8 || value.length() > item.getMaxlen()) {
                        ToastUtils2.show("请输入正确的发票号码");
                        return true;
                    }
                } else if (id == 10045 || id == 10046) {
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils2.show(item.getPlaceholder());
                        return true;
                    }
                } else if (value == null || value.isEmpty() || data == null || data.isEmpty()) {
                    ToastUtils2.show(item.getPlaceholder());
                    return true;
                }
            }
        }
        // The total is rounded to two places before the comparison. Example: total
        // 106.00 with tax 6.00 and no-tax 100.00 passes; 6.00 with 99.00 opens the dialog.
        double sum = DecimalUtils.addHalfUp(taxDouble, noTaxDouble);
        if (taxDouble >= 0 && noTaxDouble >= 0 &&
                sum != NumberUtils.round2(total)) {

            // The dialog only informs the user. Its button just dismisses it, and the form stays
            // invalid.
            IOSDialog dialog = new IOSDialog(context);
            dialog.setTitle("请输入正确的税额或不含税金额");
            dialog.setMessageCentered("参考提示: 不含税金额=含税金额-税额");
            dialog.setPositiveButtonResId(R.string.positive, (dialog1, which) -> {
                dialog.dismiss();
            });
            dialog.show();
            return true;
        }
        // The share list is checked only when a 10050 row exists and every other check passed. The
        // result is negated because validateShareList returns true on success.
        if (list != null) {
            return !validateShareList(list, ruleBean);
        }
        return false;
    }

    /**
     * Returns true when every share row is complete: name, distinct personId, amount, check-in,
     * check-out and hotel days. Row amounts are summed and must equal the total; for
     * example, rows 60.00 and 40.00 pass against 100.00. A non-numeric amount throws
     * NumberFormatException.
     */
    private boolean validateShareList(List<SelfFeeListBean> list, ShareRuleBean ruleBean) {
        Double sum = 0D;
        double total = feeCalculator.getTotalAmount();
        HashMap<String, SelfFeeListBean> map = new HashMap<>();
        for (SelfFeeListBean bean : list) {
            if (TextUtils.isEmpty(bean.getPersonName())) {
                ToastUtils2.show(ruleBean.getShareUserNameLabel() + "不能为空");
                return false;
            }
            // Duplicates are detected by personId alone. Because HashMap accepts a null key, a
            // second row with a null personId also counts as a duplicate.
            if (map.containsKey(bean.getPersonId())) {
                ToastUtils2.show(ruleBean.getShareUserNameLabel() + "不能重复");
                return false;
            }
            map.put(bean.getPersonId(), bean);
            if (TextUtils.isEmpty(bean.getAmount())) {
                ToastUtils2.show("请填写" + ruleBean.getShareAmountLabel());
                return false;
            }
            if (TextUtils.isEmpty(bean.getInTime())) {
                ToastUtils2.show("请选择" + ruleBean.getCheckInLabel());
                return false;
            }
            if (TextUtils.isEmpty(bean.getOutTime())) {
                ToastUtils2.show("请选择" + ruleBean.getCheckOutLabel());
                return false;
            }
            if (TextUtils.isEmpty(bean.getHotelDay())) {
                ToastUtils2.show("请输入" + ruleBean.getHotelDayLabel());
                return false;
            }
            sum = NumberUtils.sumTwo(sum, Double.parseDouble(bean.getAmount()));
        }
        // sum is unboxed here, so this is a numeric comparison with no rounding tolerance.
        if (total != sum) {
            ToastUtils2.show("分摊金额总和不等于报销总金额");
            return false;
        }
        return true;
    }


    /**
     * Copies stored amounts into the calculator. An empty value leaves the calculator's current
     * figure unchanged, so figures from earlier edits remain.
     */
    private void applyComponentValues() {
        for (ApplyDetailBean.DataBean.DtComponentListBean item : applyDetail.getDtComponentList()) {
            if (item.getComponentId() == 10006) {
                if (item.getValue() != null && !item.getValue().isEmpty()) {
                    feeCalculator.setTotalAmount(Double.parseDouble(item.getValue()));
                }
            }
            if (item.getComponentId() == 10017) {
                if (!TextUtils.isEmpty(item.getValue())) {
                    feeCalculator.setAmountWithoutTax(Double.parseDouble(item.getValue()));
                }
            }
            if (item.getComponentId() == 10013) {
                if (item.getData() != null && !item.getData().isEmpty()) {
                    if (item.getData().contains("%")) {
                        feeCalculator.setTaxRate(item.getData());
                    } else {
                        // the value is a percentage
                        BigDecimal decimal = new BigDecimal(item.getValue());
                        feeCalculator.setTaxRatio(decimal.multiply(BigDecimal.valueOf(0.01f)).floatValue());
                    }
                }
            }
            if (item.getComponentId() == 10022) {
                if (!TextUtils.isEmpty(item.getValue())) {
                    feeCalculator.setSurcharge(Double.parseDouble(item.getValue()));
                }
            }
            if (item.getComponentId() == 10021) {
                if (!TextUtils.isEmpty(item.getValue())) {
                    feeCalculator.setServiceFee(Double.parseDouble(item.getValue()));
                }
            }

            if (item.getComponentId() == 10020) {
                if (!TextUtils.isEmpty(item.getValue())) {
                    feeCalculator.setExtraFee(Double.parseDouble(item.getValue()));
                }
            }

            if (item.getComponentId() == 10023) {
                if (!TextUtils.isEmpty(item.getValue())) {
                    feeCalculator.setSubtotal(Double.parseDouble(item.getValue()));
                }
            }
        }
    }

    /**
     * Only the start of the range is used, and a null start is ignored. The Unit return exists
     * only to satisfy the Kotlin callback type.
     */
    private Unit onDateRangeSelected(int sourceId, Date start, Date endDate) {
        if (start == null) {
            return null;
        }
        applyDateSelection(start, sourceId);
        return null;
    }

    /**
     * Builds a date-only picker. By default it spans 60 months before to 60 months after now,
     * computed in the GMT+8 zone. rangeType narrows the range: 1 caps the end at endDate, 2 starts
     * it at startDate, 3 keeps the default, 4 caps it at checkOutDate, 5 starts it at checkInDate,
     * and 6 ends it today. The month count is recalculated from the final range, which replaces
     * the earlier value of 121.
     */
    private void showDatePicker(int rangeType, int sourceId) {
        datePicker = new VerticalTimeSelectorView(context);
        datePicker.setShowRestHoliday(true);
        datePicker.setMode(DateType.DATE);
        datePicker.setCalendarCountMonth(10 * 12 + 1);
        datePicker.setCanChoiceBeforeToday(true);

        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar endCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        endCal.setTime(new Date());
        endCal.add(Calendar.MONTH, 60);
        start.setTime(new Date());
        start.add(Calendar.MONTH, -5 * 12);

        switch (rangeType) {
            case 1:
                if (null != endDate) {
                    endCal.setTime(endDate);
                }
                break;
            case 2:
                if (null != startDate) {
                    start.setTime(startDate);
                }
                break;
            case 3:
                endCal.setTime(new Date());
                endCal.add(Calendar.MONTH, 60);
                start.setTime(new Date());
                start.add(Calendar.MONTH, -5 * 12);
                break;
            case 4:
                if (null != checkOutDate) {
                    endCal.setTime(checkOutDate);
                }
                break;
            case 5:
                if (null != checkInDate) {
                    start.setTime(checkInDate);
                }
                break;
            case 6:
                endCal.setTime(new Date());
                break;
        }
        datePicker.setBenchmarkDate(start.getTime());
        int monthCount = DateUtils.getInclusiveMonthCount(start.getTime(), endCal.getTime());
        datePicker.setCalendarCountMonth(monthCount);
        datePicker.setControlRange(true);
        datePicker.setStartRangeDate(start.getTime());
        datePicker.setEndRangeDate(endCal.getTime());
        datePicker.setCanChoiceBeforeToday(true);
        datePicker.setOnDateSelectCallback((startTime, endTime) -> {
            return onDateRangeSelected(sourceId, startTime, endTime);
        });
    }

    /**
     * fromHomePage decides where buildSubmitJson takes tripOrderNo from.
     */
    public void setTripContext(boolean fromHomePage, String tripOrderNo) {
        this.fromHomePage = fromHomePage;
        this.tripOrderNo = tripOrderNo;
    }

    /**
     * Creates the adapter and registers this class for its clicks. It must run before any bind,
     * since the binding paths dereference adapter.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new AddSelfOrderAdapter(context);
        adapter.setMode(adapterMode);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }


    /**
     * Same range rules as showDatePicker, with date and time. There is no rangeType 6 case, so
     * that value keeps the default range.
     */
    private void showDateTimePicker(int rangeType, int sourceId) {
        dateTimePicker = new VerticalTimeSelectorView(context);
        dateTimePicker.setShowRestHoliday(true);
        dateTimePicker.setMode(DateType.DATE_TIME);
        dateTimePicker.setCanChoiceBeforeToday(true);

        Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        Calendar endCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));

        endCalendar.setTime(new Date());
        endCalendar.add(Calendar.MONTH, 60);
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.MONTH, -5 * 12);
        switch (rangeType) {
            case 1:
                if (null != endDate) {
                    endCalendar.setTime(endDate);
                }
                break;
            case 2:
                if (null != startDate) {
                    startCalendar.setTime(startDate);
                }
                break;
            case 3:
                endCalendar.setTime(new Date());
                endCalendar.add(Calendar.MONTH, 60);
                startCalendar.setTime(new Date());
                startCalendar.add(Calendar.MONTH, -5 * 12);
                break;
            case 4:
                if (null != checkOutDate) {
                    endCalendar.setTime(checkOutDate);
                }
                break;
            case 5:
                if (null != checkInDate) {
                    startCalendar.setTime(checkInDate);
                }
                break;
        }
        dateTimePicker.setBenchmarkDate(startCalendar.getTime());
        int monthCount = DateUtils.getInclusiveMonthCount(startCalendar.getTime(), endCalendar.getTime());
        dateTimePicker.setCalendarCountMonth(monthCount);
        dateTimePicker.setControlRange(true);
        dateTimePicker.setStartRangeDate(startCalendar.getTime());
        dateTimePicker.setEndRangeDate(endCalendar.getTime());
        dateTimePicker.setOnDateSelectCallback((st, ed) -> {
            return onDateTimeRangeSelected(sourceId, st, ed);
        });
    }

    /**
     * Both parts are needed because parseDateTime merges the picked day and time. A null result
     * is ignored.
     */
    private Unit onDateTimeRangeSelected(int sourceId, Date st, Date ed) {
        if (st == null || ed == null) {
            return null;
        }
        // parseDateTime merges the two parts into one Date. It reads the dateTimePicker field,
        // which is the picker opened last.
        Date choiceDate = dateTimePicker.parseDateTime(st, ed);
        if (choiceDate == null) {
            return null;
        }
        applyPickedDate(choiceDate, sourceId);
        return null;
    }

    /**
     * The branch is chosen by the type that onItemClick stored with setType when it opened the
     * menu, and idx indexes that component's options. In the 10019 branch idx indexes actTypes
     * instead, and the choice is written both to the adapter and into applyDetail.
     */
    private void onMenuItemClick(View view, int idx) {
        selectMenu.dismiss();

        if (selectMenu.getType() == 10019) {
            ActType type = actTypes.get(idx);
            adapter.updateComponentValue(selectMenu.getType(), type.getUserName(), type.getUserId() + "");

            for (ApplyDetailBean.DataBean.DtComponentListBean item : applyDetail.getDtComponentList()) {
                if (item.getComponentId() == 10019) {
                    item.setValue(type.getUserId() + "");
                    item.setData(type.getUserName());
                }
            }
            notifyFormChanged();

            applyActorToFees(type);
            return;
        }
        // Value and data both hold JSON objects. A "Y" choice keeps any existing feeOverDesc in
        // the value. Any other choice clears feeOverDesc in both. This branch writes the component
        // directly and refreshes, without calling updateComponentValue.
        if (selectMenu.getType() == 10049) {
            ApplyDetailBean.DataBean.DtComponentListBean item = adapter.findComponent(selectMenu.getType());
            ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option = item.getOptionsJsonObject().get(idx);

            JSONObject tObj = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(item.getValue());
            JsonObjectExtensionsKt.putObject(tObj, "value", option.getValue());

            JSONObject object;
            if ("Y".equals(option.getValue())) {
                item.setValue(tObj.toString());
                object = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(item.getData());
                JsonObjectExtensionsKt.putObject(object, "value", option.getLabel());
            } else {
                JsonObjectExtensionsKt.putObject(tObj, "feeOverDesc", "");
                item.setValue(tObj.toString());
                object = JsonObjectExtensionsKt.parseJsonObjectOrEmpty(item.getData());
                JsonObjectExtensionsKt.putObject(object, "value", option.getLabel());
                JsonObjectExtensionsKt.putObject(object, "feeOverDesc", "");
            }

            item.setData(object.toString());
            refreshAdapter();
            return;
        }
        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option = adapter.findComponent(selectMenu.getType())
                .getOptionsJsonObject().get(idx);

        adapter.updateComponentValue(selectMenu.getType(), option.getLabel(), option.getValue());

        if (selectMenu.getType() == 10025) {
            applyRateOption(option);
        }

        // Picking the option that is already applied does nothing. A new option swaps the
        // tax-deductible table for that option's label.
        if (selectMenu.getType() == 10051) {
            try {
                if (option.getValue().equals(selectedFlagValue)) {
                    return;
                }
                selectedFlagValue = option.getValue();
                adapter.setTaxDeductibleArray(sharedArray.getJSONObject(0).getJSONArray(option.getLabel()), adapter.getList());
            } catch (JSONException exception) {
                LogUtils2.logStackTrace(exception);
            }
        }
        if (selectMenu.getType() == 10041) {
            applyTaxOption(option);
        }
    }

    /**
     * A choice labelled "是" selects the 10013 option labelled "3%" and sets the calculator's rate
     * to "3%". Any other choice selects the "0%" option and sets the ratio to 0. A 10013 row with
     * no options is skipped.
     */
    private void applyTaxOption(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option) {
        for (ApplyDetailBean.DataBean.DtComponentListBean item : applyDetail.getDtComponentList()) {
            if (item.getComponentId() == 10013) {
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = item.getOptionsJsonObject();
                if (options == null || options.isEmpty()) {
                    continue;
                }

                for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean : options) {
                    String target = option.getLabel().equals("是") ? "3%" : "0%";
                    if (bean.getLabel().equals(target)) {
                        item.setData(bean.getLabel());
                        item.setValue(bean.getValue());
                    }
                }
            }
        }
        if (option.getLabel().equals("是")) {
            feeCalculator.setTaxRate("3%");
        } else {
            feeCalculator.setTaxRatio(0);
        }
        EventBusHelper.postTaxRateChanged();
    }

    /**
     * The array is fetched first, so a label missing from rateArray throws and nothing changes.
     * Re-selecting the same value keeps the fees; a new value zeroes the total and clears all
     * fees and amounts.
     */
    private void applyRateOption(ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option) {
        try {
            JSONArray array = rateArray.getJSONObject(0).getJSONArray(option.getLabel());
            if (option.getValue().equals(selectedOptionValue)) {
                return;
            }
            selectedOptionValue = option.getValue();
            feeCalculator.setTotalAmount(0);
            feeCalculator.reset();
            adapter.clearAmounts();
            adapter.setReturnArray(array);
        } catch (JSONException exception) {
            LogUtils2.logStackTrace(exception);
        }
    }

    /**
     * The cast holds because the window was filled from actTypes. The choice is applied the same
     * way as the 10019 menu branch.
     */
    private Unit onPersonSelected(Personnel personnel) {
        ActType type = (ActType) personnel;
        adapter.updateComponentValue(10019, type.getUserName(), type.getUserId() + "");

        for (ApplyDetailBean.DataBean.DtComponentListBean item : applyDetail.getDtComponentList()) {
            if (item.getComponentId() == 10019) {
                item.setValue(type.getUserId() + "");
                item.setData(type.getUserName());
            }
        }
        notifyFormChanged();
        applyActorToFees(type);
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (applyDetail == null) {
            return;
        }
        // position indexes applyDetail's component list, so adapter rows must line up with that
        // list. Date components must have a non-null dateformat, because the date branches call
        // contains on it.
        ApplyDetailBean.DataBean.DtComponentListBean component = applyDetail.getDtComponentList().get(position);
        int id = component.getComponentId();
        String format = component.getDateformat();
        switch (id) {
            case 10001:
            case 10002:
            case 10024:
                // The city picker's result goes through saveFieldValue. Only component 10024 goes
                // on to trigger notifyFormChanged there.
                CityUtils.showCityPickerSimple(activity, cities, component, 3, (fid, value, data) -> {
                    saveFieldValue(fid, value, data);
                });
                break;
            case 10003:
                // A format containing "HH" selects the date-time picker. Range type 1 keeps the
                // start on or before endDate, and the "请" character is stripped from the
                // placeholder to form the title.
                if (format.contains("HH")) {
                    showDateTimePicker(1, id);
                    dateTimePicker.setTitle(component.getPlaceholder().replace("请", ""));
                    dateTimePicker.setLastChoiceDate(startDate);
                    dateTimePicker.setLastChoiceTime(startDate);
                    new XPopup.Builder(context)
                            .asCustom(dateTimePicker)
                            .show();
                } else {
                    showDatePicker(1, id);
                    datePicker.setTitle(component.getPlaceholder().replace("请", ""));
                    datePicker.setLastChoiceDate(startDate);
                    new XPopup.Builder(context)
                            .asCustom(datePicker)
                            .show();
                }
                break;
            case 10004:
                if (format.contains("HH")) {
                    showDateTimePicker(2, id);
                    dateTimePicker.setTitle(component.getPlaceholder().replace("请", ""));
                    dateTimePicker.setLastChoiceDate(endDate);
                    dateTimePicker.setLastChoiceTime(endDate);
                    new XPopup.Builder(context)
                            .asCustom(dateTimePicker)
                            .show();
                } else {
                    showDatePicker(2, id);
                    datePicker.setTitle(component.getPlaceholder().replace("请", ""));
                    datePicker.setLastChoiceDate(endDate);
                    new XPopup.Builder(context)
                            .asCustom(datePicker)
                            .show();
                }
                break;

            case 10006:
                // With fee type 1, the total can be entered by hand only while dateAfterCutoff is
                // false. That flag is set by updateDateCutoff.
                if (dateAfterCutoff && applyDetail.getFeeType() == 1) return;
                amountDialog.setPrecision(id);
                amountDialog.show();
                break;
            case 10009:
                if (format.contains("HH")) {
                    showDateTimePicker(4, id);
                    dateTimePicker.setTitle("选择入住时间");
                    dateTimePicker.setLastChoiceDate(checkInDate);
                    dateTimePicker.setLastChoiceTime(checkInDate);
                    new XPopup.Builder(context)
                            .asCustom(dateTimePicker)
                            .show();
                } else {
                    showDatePicker(4, id);
                    datePicker.setTitle("选择入住时间");
                    datePicker.setLastChoiceDate(checkInDate);
                    new XPopup.Builder(context)
                            .asCustom(datePicker)
                            .show();
                }
                break;
            case 10010:
                if (format.contains("HH")) {
                    showDateTimePicker(5, id);
                    dateTimePicker.setTitle("选择退房时间");
                    // In the date-time picker, check-out opens on the check-in date when no
                    // check-out date is set yet.
                    if (null == checkOutDate && null != checkInDate) {
                        dateTimePicker.setLastChoiceDate(checkInDate);
                        dateTimePicker.setLastChoiceTime(checkInDate);
                    } else {
                        dateTimePicker.setLastChoiceDate(checkOutDate);
                        dateTimePicker.setLastChoiceTime(checkOutDate);
                    }
                    new XPopup.Builder(context).asCustom(dateTimePicker).show();
                } else {
                    showDatePicker(5, id);
                    datePicker.setTitle("选择退房时间");
                    datePicker.setLastChoiceDate(checkOutDate);
                    new XPopup.Builder(context)
                            .asCustom(datePicker)
                            .show();
                }
                break;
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
            case 10051:
                // These ids share the list menu. A component without options opens nothing, and
                // the menu's type records which component the result belongs to.
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = component.getOptionsJsonObject();
                if (options == null || options.isEmpty()) {
                    return;
                }
                selectMenu.addOptions(options);
                selectMenu.setType(id);
                selectMenu.show();
                break;

            case 10026:
                // The tap is routed by view id. The delete button clears the file. A tap on the
                // picture converts the stored value to PDF for preview, with the loading dialog
                // shown. Any other view opens the photo picker for a single file.
                if (view.getId() == R.id.pic_delete) {
                    component.setValue(null);
                    component.setData(null);
                    refreshAdapter();
                } else if (view.getId() == R.id.pic) {
                    String value = component.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        LoadingDialogHelper.show(context);
                        uploadHelper.convertOfdToPdf(value, uploadToken);
                    }
                } else {
                    photoPicker.enableCameraMode();
                    photoPicker.showWithLimit(1);
                }
                break;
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
            case 10055:
                // setPrecision stores the component id, not a number of decimals.
                // onAmountConfirmed reads it back through getPrecision to find which row to
                // update.
                amountDialog.setPrecision(id);
                amountDialog.show();
                break;
            case 10027:
                // Range type 6 ends the calendar today. A previous value is parsed with the fixed
                // yyyy/MM/dd pattern, not with the component's own dateformat.
                showDatePicker(6, id);
                datePicker.setTitle(component.getPlaceholder().replace("请", ""));
                if (!TextUtils.isEmpty(component.getValue())) {
                    datePicker.setLastChoiceDate(DateUtils.parseWithFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA), component.getValue()));
                }
                new XPopup.Builder(context)
                        .asCustom(datePicker)
                        .show();
                break;
            case 10029:
                if (view.getId() == R.id.pic_delete) {
                    component.setValue(null);
                    component.setData(null);
                    refreshAdapter();
                } else if (view.getId() == R.id.rl_pic) {
                    // The file id is read from the JSON in the value. A missing or unparseable
                    // value leaves it empty, and then no preview is started.
                    String uploadFileId = "";
                    try {
                        JSONObject object = new JSONObject(component.getValue());
                        if (object.has("fileId")) {
                            uploadFileId = object.getString("fileId");
                        }
                    } catch (Exception exception) {
                        LogUtils2.logStackTrace(exception);
                    }
                    if (!TextUtils.isEmpty(uploadFileId)) {
                        LoadingDialogHelper.show(context);
                        uploadHelper.convertOfdToPdf(uploadFileId, uploadToken);
                    }
                } else {
                    photoPicker.enableCameraMode();
                    photoPicker.showWithLimit(1);
                }
                break;
            case 10012:
            case 10013:
                String targetValue = "";
                // An empty 10013 clears taxRate, so the popup opens with nothing preselected.
                // 10013 preselects by label through taxRate, while 10012 preselects by value
                // through invoiceType.
                if (id == 10013 && TextUtils.isEmpty(component.getData())) {
                    taxRate = "";
                }
                targetValue = id == 10013 ? taxRate : invoiceType;
                String title = id == 10013 ? context.getString(R.string.str_select_rate) : context.getString(R.string.str_select_invoice_type);
                List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJsonObjectBeans = component.getOptionsJsonObject();
                if (optionsJsonObjectBeans == null || optionsJsonObjectBeans.isEmpty()) {
                    return;
                }
                SelfPaymentBottomPop paymentBottomPop = new SelfPaymentBottomPop(context);
                paymentBottomPop.setTitle(title);
                paymentBottomPop.updateItems(optionsJsonObjectBeans, targetValue);
                paymentBottomPop.setOnItemClickListener((v, selectedPosition, selectedValue) -> onOptionSelected(id,
                        component, v, selectedPosition, selectedValue));

                new XPopup.Builder(activity).isDestroyOnDismiss(true).moveUpToKeyboard(false).autoOpenSoftInput(false).autoFocusEditText(false).asCustom(paymentBottomPop).show();
                break;
            case 10019:
                if (selectedIndex == -1) {
                    return;
                }
                PersonnelSelectionWindow personnelController = new PersonnelSelectionWindow(context);
                personnelController.setTitle("选择报销人");
                personnelController.setMode(SelectionMode.SINGLE_CHOICE);
                personnelController.setItemType(10001);
                personnelController.setList(actTypes);
                // The current selection is matched by comparing the stored value with each user id
                // as a string.
                String value = component.getValue();
                List<Personnel> selectedList = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    for (ActType type : actTypes) {
                        if (value.equals(String.valueOf(type.getUserId()))) {
                            selectedList.add(type);
                        }
                    }
                }
                personnelController.setSelectedList(selectedList);
                personnelController.setOnSingleItemClickCallBack(this::onPersonSelected);
                new XPopup.Builder(context).moveUpToKeyboard(false)
                        .asCustom(personnelController).show();
                break;
            case 10039:
                // Always starts again from page 1, 40 rows at a time. When FeeInfo has no act
                // codes, a one-element list holding the current user id is used. The response
                // comes back as code 1000 and opens the payee window.
                pageIndex = 1;
                String actCodes = FeeInfo.getInstance().collectActCodes();
                if (TextUtils.isEmpty(actCodes)) {
                    actCodes = "[" + UserManager.getInstance(context).getUserId2() + "]";
                }
                payeeLoader.loadPayees(1000, pageIndex, 40, actCodes, 1);
                break;
            case 10040:
                if (component.getOtherpropJsonObject() == null || component.getOtherpropJsonObject().isEmpty()) {
                    break;
                }
                // The dialog opens only when the first otherprop's isModify is the string "true".
                // The row whose dicId matches the current costType is then marked as selected.
                if (!TextUtils.isEmpty(component.getOtherpropJsonObject().get(0).isModify()) &&
                        component.getOtherpropJsonObject().get(0).isModify().equals("true")) {

                    for (CostTypeBean.DataBean.OrgdicListBean bean : costTypeList) {
                        if (TextUtils.isEmpty(String.valueOf(bean.getDicId()))) {
                            bean.setSelected(false);
                        } else {
                            bean.setSelected(String.valueOf(bean.getDicId()).equals(String.valueOf(costType.getDicId())));
                        }
                    }
                    SelectExpenseDetailDialog dialog = new SelectExpenseDetailDialog(context);
                    dialog.setData(costTypeList);
                    dialog.setOnItemClickListener(position1 -> {
                        onCostTypeSelected(position1);
                    });
                    new XPopup.Builder(context).autoDismiss(false).maxHeight((int) (XPopupUtils.getAppHeight(context) * 0.9)).asCustom(dialog).show();
                }
                break;
            case 10052:
                title = "选择" + component.getLabel();
                optionsJsonObjectBeans = component.getOptionsJsonObject();
                if (optionsJsonObjectBeans == null || optionsJsonObjectBeans.isEmpty()) {
                    return;
                }
                SelfPaymentBottomPop paymentBottomPop2 = new SelfPaymentBottomPop(context);
                paymentBottomPop2.setTitle(title);
                paymentBottomPop2.updateItems(optionsJsonObjectBeans, component.getValue());
                paymentBottomPop2.setOnItemClickListener((v, selectedPosition, selectedValue) -> onPlainOptionSelected(id,
                        v, selectedPosition, selectedValue));

                new XPopup.Builder(activity).isDestroyOnDismiss(true).moveUpToKeyboard(false).autoOpenSoftInput(false).autoFocusEditText(false).asCustom(paymentBottomPop2).show();
                break;
            default:
                // Components without a dedicated case are dispatched by their type string. Unknown
                // or null types do nothing.
                String type = component.getType();
                if (type == null) {
                    return;
                }
                switch (type) {
                    case "amount_text":
                        amountDialog.setPrecision(id);
                        amountDialog.show();
                        break;
                    case "date_text":
                        if (component.getDateformat().contains("HH")) {
                            showDateTimePicker(3, id);
                            if (!TextUtils.isEmpty(component.getData())) {
                                Date lastChoice = DateUtils.parseDate(DateUtils.getFormatOrDefault(component.getDateformat()), component.getData());
                                dateTimePicker.setLastChoiceDate(lastChoice);
                                dateTimePicker.setLastChoiceTime(lastChoice);
                            }
                            dateTimePicker.setTitle(component.getPlaceholder().replace("请", ""));
                            new XPopup.Builder(context).asCustom(dateTimePicker).show();
                        } else {
                            showDatePicker(3, id);
                            datePicker.setTitle(component.getPlaceholder().replace("请", ""));
                            if (!TextUtils.isEmpty(component.getData())) {
                                datePicker.setLastChoiceDate(DateUtils.parseDate(DateUtils.getFormatOrDefault(component.getDateformat()), component.getData()));
                            }
                            new XPopup.Builder(context).asCustom(datePicker).show();
                        }
                        break;
                    case "radio_text":
                        showOptionWindow(true, component);
                        break;
                    case "checkbox_text":
                        showOptionWindow(false, component);
                        break;
                }
                break;
        }
    }

    /**
     * Choosing the current cost type does nothing. A new one updates the cached dicId, sets
     * forceRefresh so the next parse applies the default tax to an empty 10013, and hands the
     * type's data and templateId to templateView.
     */
    private void onCostTypeSelected(int position1) {
        if (costType.getDicId() == costTypeList.get(position1).getDicId()) {
            return;
        }
        int templateId = costTypeList.get(position1).getTemplateId();
        costType.setDicId(costTypeList.get(position1).getDicId());
        String data = costTypeList.get(position1).getData();
        forceRefresh = true;
        templateView.onSelected(data, templateId);
    }

    private void onPlainOptionSelected(int id, View v, int selectedPosition, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean selectedValue) {
        if (null == selectedValue) {
            return;
        }
        adapter.updateComponentValue(id, selectedValue.getLabel(), selectedValue.getValue());
    }

    private void onOptionSelected(int id, ApplyDetailBean.DataBean.DtComponentListBean component, View v, int selectedPosition, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean selectedValue) {
        if (null == selectedValue) {
            return;
        }

        // The label and value always go to the adapter. Rate and invoice-type picks then update
        // the calculator and the dependent tables.
        adapter.updateComponentValue(id, selectedValue.getLabel(), selectedValue.getValue());

        if (component.getComponentId() == 10013) {
            taxRate = selectedValue.getLabel();
            feeCalculator.setTaxRate(selectedValue.getLabel());
            EventBusHelper.postTaxRateChanged();
            adapter.refreshAmount(isSpecialInvoice());
        }

        if (component.getComponentId() == 10012) {
            try {
                invoiceType = selectedValue.getValue();
                // Same reset as the recognition path: a label that is present in typeArray forces
                // 10051 to "否" and "N" before the invoice-type table is applied. Here the walk is
                // over applyDetail's list rather than the adapter's list.
                if (typeArray.getJSONObject(0).has(selectedValue.getLabel())) {
                    List<ApplyDetailBean.DataBean.DtComponentListBean> list = applyDetail.getDtComponentList();

                    for (ApplyDetailBean.DataBean.DtComponentListBean bean : list) {
                        if (bean.getComponentId() == 10051) {
                            bean.setData("否");
                            selectedFlagValue = "N";
                            bean.setValue("N");
                            adapter.setTaxDeductibleArray(sharedArray.getJSONObject(0).getJSONArray(bean.getData()), applyDetail.getDtComponentList());
                            break;
                        }
                    }

                    adapter.setInvoiceTypeArray(typeArray.getJSONObject(0).getJSONArray(selectedValue.getLabel()), applyDetail.getDtComponentList());
                }
                adapter.refreshAmount(isSpecialInvoice());
            } catch (JSONException exception) {
                LogUtils2.logStackTrace(exception);
            }
        }
    }

    /**
     * Wraps the single choice in a list and serializes it, so single and multiple choices share
     * the joining done in saveMultiOptions.
     */
    private void onSingleSelectItem(DTSingleSelectWindow window, View v,
                                    int position, ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> list = new ArrayList<>();
        list.add(bean);
        saveMultiOptions(JsonUtils.toJson3(list), window.getComponentId());
    }

    private void saveFieldValue(int dicId, String value, String data) {
        adapter.updateComponentValue(dicId, value, data);

        if (dicId == 10024) {
            notifyFormChanged();
        }
    }

    private void onPayeeLoadedMore(Object data) {
        if (null == data) {
            return;
        }
        if (!(data instanceof PayeeListBean)) {
            return;
        }
        PayeeListBean.DataBean preList = ((PayeeListBean) data).getData();
        if (personWindow != null) {
            personWindow.getWindowRefreshLayout().finishLoadMore();
            // For example, with a total of 3 pages and pageIndex 3, the window is marked as having
            // no more data, page 3's items are appended and pageIndex becomes 4. A later response
            // with pageIndex 4 appends nothing.
            if (pageIndex >= preList.getTotalPage()) {
                personWindow.getWindowRefreshLayout().setNoMoreData(true);
            }
            if (pageIndex <= preList.getTotalPage()) {
                personWindow.updateItemList(preList.getList(), false);
                pageIndex++;
            }
        }
    }

    private void onPayeeRefreshed(Object data) {
        if (null == data) {
            return;
        }
        if (!(data instanceof PayeeListBean)) {
            return;
        }
        PayeeListBean.DataBean preList = ((PayeeListBean) data).getData();
        if (personWindow != null) {
            personWindow.getWindowRefreshLayout().finishRefresh();
            personWindow.updateItemList(preList.getList(), true);
            // A refresh replaces the list with page 1, so the next load-more asks for page 2.
            pageIndex = 2;
        }
    }

    private Unit onRefreshPayees(Integer pageIndex1) {
        pageIndex = 1;
        LoadingDialogHelper.show(activity);
        String actCodes = FeeInfo.getInstance().collectActCodes();
        if (TextUtils.isEmpty(actCodes)) {
            actCodes = "[" + UserManager.getInstance(context).getUserId2() + "]";
        }
        LoadingDialogHelper.show(context);
        // pageIndex was just reset to 1, so the request asks for the first page. The window's own
        // page number goes in the last argument.
        payeeLoader.loadPayees(1001, pageIndex, 40, actCodes, pageIndex1);
        return null;
    }

    private Unit onLoadMorePayees(Integer pageIndex1) {
        String actCodes = FeeInfo.getInstance().collectActCodes();
        if (TextUtils.isEmpty(actCodes)) {
            actCodes = "[" + UserManager.getInstance(context).getUserId2() + "]";
        }
        LoadingDialogHelper.show(activity);
        // Requests the page held in the field, which the previous response has already advanced.
        payeeLoader.loadPayees(1002, pageIndex, 40, actCodes, pageIndex1);
        return null;
    }

    private Unit onPayeeSelected(Personnel personnel) {
        PayeeListBean.DataBean.ListBean bean = (PayeeListBean.DataBean.ListBean) personnel;
        // The payee's name and id go only to the adapter row for 10039.
        adapter.updateComponentValue(10039, bean.getUserName(), bean.getUserId());
        return null;
    }

    private Unit onPayeeSearch(Editable content, Integer pageIndex) {
        LoadingDialogHelper.show(activity);
        payeeLoader.searchPayees(content, pageIndex);
        return null;
    }

    private void showPayeeWindow(Object data) {
        if (null == data) {
            return;
        }
        if (!(data instanceof PayeeListBean)) {
            return;
        }
        List<PayeeListBean.DataBean.ListBean> list = ((PayeeListBean) data).getData().getList();

        List<PayeeBean> personnels = new ArrayList<>();
        // The current payee is rebuilt as a PayeeBean from the 10039 row's value and data, so the
        // window can show it as selected.
        ApplyDetailBean.DataBean.DtComponentListBean preBean = adapter.findComponent(10039);
        if (!TextUtils.isEmpty(preBean.getValue())) {
            PayeeBean person = new PayeeBean();
            person.setUserId(preBean.getValue());
            person.setUserName(preBean.getData());
            personnels.add(person);
        }
        personWindow = new PersonnelSelectionWindow(context);
        personWindow.setTitle("选择收款人");
        personWindow.setMode(SelectionMode.SINGLE_CHOICE);
        personWindow.setItemType(10002);
        personWindow.setShowSearch(true);
        personWindow.setEnableRefresh(true);
        personWindow.setEnableLoadMore(true);
        personWindow.setLoadMode(UserManager.getInstance(context).getSupplierPayeeFlag());
        personWindow.setNetworkSearch(true);
        personWindow.setList(list);
        personWindow.setSelectedList(personnels);
        personWindow.setOnRefreshCallBack(this::onRefreshPayees);
        personWindow.setOnLoadMoreCallBack(this::onLoadMorePayees);
        personWindow.setOnSingleItemClickCallBack(this::onPayeeSelected);
        personWindow.setOnNetworkSearchCallBack(this::onPayeeSearch);

        new XPopup.Builder(activity)
                .enableDrag(false)
                .moveUpToKeyboard(false)
                .autoOpenSoftInput(false)
                .setPopupCallback(new SimpleCallback() {
                    // Clearing the field stops late responses from touching a closed window. The
                    // page is reset for the next time it opens.
                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        personWindow = null;
                        pageIndex = 1;
                    }
                })
                .asCustom(personWindow)
                .show();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Handles loader results by state code. Null data is ignored.
     */
    public void onApplyResult(Object data, int state) {
        if (data == null) {
            return;
        }
        switch (state) {
            case 1:
                // Takes a fresh form from the response. Unlike state 4 and bindApplyDetail, this
                // path does not reset the adapter tables, seed the calculator or load the cached
                // dates. The snapshot is taken after parseComponents has applied its defaults.
                forceRefresh = true;
                applyDetail = ((ApplyDetailBean) data).getData();
                if (applyDetail == null) {
                    return;
                }
                costTypeList = applyDetail.getFeeDetailList();
                parseComponents(forceRefresh);

                adapter.setMode(applyDetail.getFeeType());
                if (!TextUtils.isEmpty(applyDetail.getDefaultTax())) {
                    feeCalculator.setTaxRate(applyDetail.getDefaultTax());
                }

                adapter.setDataBean(applyDetail);
                savedFormJson = JsonUtils.toJson3(applyDetail);
                break;
            case 3:
                clearFormValues();
                adapter.setDataBean(applyDetail);
                recyclerView.scrollToPosition(0);
                break;
            case 4:
                try {
                    // The data is a raw JSON string whose data.dtContentDetail.dtContent is itself
                    // a JSON string holding the form. msgList and feeDetailList are optional. A
                    // missing required key throws, which is logged, and finally still takes the
                    // snapshot of whichever applyDetail is current.
                    JSONObject object = new JSONObject((String) data);
                    JSONObject dataObject = object.getJSONObject("data");
                    String dtContent = dataObject.getJSONObject("dtContentDetail").getString("dtContent");
                    if (dataObject.has("msgList")) {
                        List<SystemCheckListBean> list = JsonUtils.fromJsonType(dataObject.getJSONArray("msgList").toString(),
                                new TypeToken<List<SystemCheckListBean>>() {
                                }.getType());
                        adapter.setSystemChecks(list);
                    }
                    if (dataObject.has("feeDetailList")) {
                        costTypeList = JsonUtils.fromJsonType(dataObject.getJSONArray("feeDetailList").toString(),
                                new TypeToken<List<CostTypeBean.DataBean.OrgdicListBean>>() {
                                }.getType());
                    }
                    applyDetail = JsonUtils.fromJson3(dtContent, ApplyDetailBean.DataBean.class);

                    adapter.setInvoiceTypeArray(null, applyDetail.getDtComponentList());
                    adapter.setReturnArray(null);
                    adapter.setTaxDeductibleArray(null, applyDetail.getDtComponentList());

                    parseComponents(forceRefresh);

                    applyComponentValues();

                    adapter.setMode(applyDetail.getFeeType());

                    adapter.setDataBean(applyDetail);
                    loadDateValues();
                } catch (JSONException exception) {
                    LogUtils2.logStackTrace(exception);
                } finally {
                    savedFormJson = JsonUtils.toJson3(applyDetail);
                }
                break;
            case 7:
                double limit = ((SelfHotelStandardBean.DataBean) data).getHotelStandard();
                amountLimit = limit;
                adapter.refreshFeeAmounts(feeCalculator, limit, isSpecialInvoice());
                break;
            case 8:
                LoadingDialogHelper.dismiss();
                OfdToPdfBean ofdToPdf = (OfdToPdfBean) data;
                if (Boolean.TRUE.equals(ofdToPdf.getSuccess())) {
                    PdfBean pdfBean = ofdToPdf.getData();
                    if (pdfBean == null || pdfBean.getPdfUrl() == null) {
                        return;
                    }
                    String oldUrl = pdfBean.getPdfUrl();
                    // The preview name is the text after the last "/". A URL without "/" uses the
                    // whole string, because lastIndexOf returns -1 and adding 1 gives 0.
                    AppUtils.previewFile(context, oldUrl, oldUrl.substring(oldUrl.lastIndexOf("/") + 1));
                } else {
                    ToastUtils2.show(ofdToPdf.getMsg());
                }
                break;
        }
    }

    /**
     * Both message codes first refresh all amounts with 0. The first then recomputes the amounts
     * for the current invoice type, and the second recomputes fee amounts against amountLimit.
     */
    public void handleMessage(Message m) {
        if (m.what == 1048592) {
            adapter.refreshAllAmounts(feeCalculator, 0);
            adapter.refreshAmount(isSpecialInvoice());
        }
        if (m.what == 1048597) {
            adapter.refreshAllAmounts(feeCalculator, 0);
            adapter.refreshFeeAmounts(feeCalculator, amountLimit, isSpecialInvoice());
        }
    }

    public void setAdapterMode(int adapterMode) {
        this.adapterMode = adapterMode;
    }

    /**
     * Returns "" when there is no form, when validation fails or when JSON building throws.
     * validateForm has to run before serialization because it writes the share list into component
     * 10050.
     */
    public String buildSubmitJson(String tDictId, int templateId, String ocrId) {
        if (applyDetail == null || applyDetail.getDtComponentList() == null) {
            return "";
        }
        // 参数校验

        if (validateForm()) {
            return "";
        }

        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {

            // The amount is the value of the 10006 row. If several rows have that id, the last one
            // wins.
            for (ApplyDetailBean.DataBean.DtComponentListBean item : applyDetail.getDtComponentList()) {
                if (item.getComponentId() == 10006) {
                    object.put("amount", item.getValue());
                }
            }

            if (fromHomePage) {
                object.put("homePage", true);
                object.put("tripOrderNo", tripOrderNo);
            } else {
                object.put("tripOrderNo", FeeInfo.getInstance().getApplicantId());
            }
            object.put("bizreimbursementOrderNo", FeeInfo.getInstance().getReimOrgId());
            if (tDictId != null) {
                object.put("id", tDictId);
            }
            object1.put("templateId", templateId);

            // dtContent holds the whole form as a Gson string nested inside the request object,
            // not as nested JSON.
            object1.put("dtContent", NetworkExtendKt.getGson().toJson(applyDetail));
            object.put("dtContentDetail", object1);
            object.put("ocrId", ocrId);

            if (FeeInfo.getInstance().isNeedRefresh() ){
                object.put("costSourceType", "1");
            }else {
                object.put("costSourceType", "0");
            }

        } catch (JSONException exception) {
            return "";
        }
        return object.toString();
    }

    /**
     * Runs one pass that sets defaults, styles, cached tables and calculator figures. It also
     * builds one seed share row. That row sits in shareFeeList by reference, so fields set on it
     * later in the loop or after it still reach the list given to component 10050.
     */
    private void parseComponents(boolean forceRefresh) {
        List<ApplyDetailBean.DataBean.DtComponentListBean> components
                = applyDetail.getDtComponentList();
        amountReady = false;
        List<SelfFeeListBean> shareFeeList = new ArrayList<>();
        SelfFeeListBean selfFeeListBean = new SelfFeeListBean();
        shareFeeList.add(selfFeeListBean);
        String shareFeeDateFormat = null;
        for (ApplyDetailBean.DataBean.DtComponentListBean item : components) {
            int id = item.getComponentId();
            String data = item.getData();
            String value = item.getValue();
            if (id == 10014 || id == 10017) {
                item.setStyle("1");
            }
            if (id == 10053) {
                item.setStyle("1");
            }
            if (id == 10054 || id == 10055) {
                //固定，非固定培训费
                item.setStyle("1");
            }
            // The maxlen of 12 matches the lengths of 8, 10 and 12 that validateForm accepts for
            // 10015.
            if (id == 10015) {
                item.setMaxlen(12);
                item.setType("number_letter");
            }

            if (id == 10016) {
                item.setType("number_letter");
            }

            if (item.getComponentId() == 10009) {
                checkInDate = parseDate(item);
            }
            if (item.getComponentId() == 10010) {
                checkOutDate = parseDate(item);
            }
            if (item.getComponentId() == 10011) {
                selfFeeListBean.setHotelDay(item.getData());
            }
            if (id == 10006) {
                item.setStyle("1");
                selfFeeListBean.setAmount(item.getData());
                List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> propObjects
                        = item.getOtherpropJsonObject();

                if (propObjects != null && !propObjects.isEmpty()) {
                    // A canBeEdit of "false" forces the amount to "0.00" and switches the style to
                    // 2.
                    if ("false".equals(propObjects.get(0).getCanBeEdit())) {
                        item.setData("0.00");
                        item.setValue("0.00");
                        item.setStyle(String.valueOf(2));
                    }
                }
            }

            // The date format for the share rows comes from the first otherprop. Empty data takes
            // the seed row. Otherwise the stored list is deserialized from data.
            if (id == 10050) {
                shareFeeDateFormat = item.getOtherpropJsonObject()
                        .get(0).getDateformat();
                if (TextUtils.isEmpty(item.getData())) {
                    item.setShareFeeList(shareFeeList);
                } else {
                    List<SelfFeeListBean> list = JsonUtils.fromJsonList(item.getData(), SelfFeeListBean.class);
                    item.setShareFeeList(list);
                }
            }

            if (id == 10013) {
                // The default tax is applied only when forceRefresh is true and the value is
                // empty, by picking the option whose label equals defaultTax. Any other case
                // simply caches the current label in taxRate.
                if (forceRefresh && TextUtils.isEmpty(value)) {
                    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJsonObjectBeans = item.getOptionsJsonObject();
                    if (optionsJsonObjectBeans == null || optionsJsonObjectBeans.isEmpty()) {
                        continue;
                    }
                    for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean bean : optionsJsonObjectBeans) {
                        if (bean.getLabel().equals(applyDetail.getDefaultTax())) {
                            taxRate = bean.getLabel();
                            item.setData(bean.getLabel());
                            item.setValue(bean.getValue());
                        }
                    }
                } else {
                    taxRate = item.getData();
                }
            }

            if (id == 10025) {
                String otherprop = item.getOtherprop();
                if (TextUtils.isEmpty(otherprop)) {
                    return;
                }
                try {
                    // An empty 10025 value defaults to the second option when there are at least
                    // two. The table for the chosen label is then sent to the adapter.
                    if ((value == null || value.isEmpty()) && item.getOptionsJsonObject() != null &&
                            item.getOptionsJsonObject().size() > 1) {
                        item.setValue(item.getOptionsJsonObject().get(1).getValue());
                        item.setData(item.getOptionsJsonObject().get(1).getLabel());
                    }
                    rateArray = new JSONArray(otherprop);
                    selectedOptionValue = item.getValue();
                    adapter.setReturnArray(rateArray.getJSONObject(0).getJSONArray(item.getData()));
                } catch (JSONException exception) {
                    LogUtils2.logStackTrace(exception);
                }
            }

            if (id == 10051) {
                if (TextUtils.isEmpty(item.getOtherprop())) {
                    return;
                }
                try {
                    if ((value == null || value.isEmpty()) && item.getOptionsJsonObject() != null &&
                            item.getOptionsJsonObject().size() > 1) {
                        item.setValue(item.getOptionsJsonObject().get(1).getValue());
                        item.setData(item.getOptionsJsonObject().get(1).getLabel());
                    }
                    sharedArray = new JSONArray(item.getOtherprop());
                    selectedFlagValue = item.getValue();
                    adapter.setTaxDeductibleArray(sharedArray.getJSONObject(0).getJSONArray(item.getData()), applyDetail.getDtComponentList());
                } catch (JSONException exception) {
                    LogUtils2.logStackTrace(exception);
                }
            }

            if (id == 10012) {
                String otherprop = item.getOtherprop();
                if (TextUtils.isEmpty(otherprop)) {
                    return;
                }
                // An empty value takes the second option when there are several, otherwise the
                // first. For example, options [A, B] give B and [A] gives A. The table is applied
                // only when the otherprop text contains the value as a substring.
                if (value == null || value.isEmpty()) {
                    List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = item.getOptionsJsonObject();
                    if (options != null) {
                        ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean defaultOption = options.size() > 1 ? options.get(1) : options.get(0);

                        item.setValue(defaultOption.getValue());
                        item.setData(defaultOption.getLabel());
                    }
                }
                invoiceType = item.getValue();
                typeArray = JsonExtensions.toJsonArray(otherprop);

                if (otherprop.contains(item.getValue())) {
                    JSONObject typeObject = JsonExtensions.getJsonObjectOrEmpty(typeArray, 0);
                    JSONArray array = JsonObjectExtensionsKt.getJsonArray(typeObject, item.getValue());
                    adapter.setInvoiceTypeArray(array, applyDetail.getDtComponentList());
                }
            }

            if (id == 10040) {
                if (costType == null) {
                    costType = new CostTypeBean.DataBean.OrgdicListBean();
                }
                // The dicId text goes through Integer.parseInt, so a non-numeric id throws. An
                // empty id leaves the cached dicId unchanged.
                String dicId = item.getOtherpropJsonObject().get(0).getDicId();
                if (!TextUtils.isEmpty(dicId)) {
                    costType.setDicId(Integer.parseInt(dicId));
                }
            }

            if (id == 10028 || id == 10023) {
                // Turns both fields into "" when both are empty. This covers the case where they
                // were null.
                if (TextUtils.isEmpty(data) && TextUtils.isEmpty(value)) {
                    item.setData("");
                    item.setValue("");
                }
            }


            if (id == 10035) {
                amountReady = true;
                if (!TextUtils.isEmpty(value)) {
                    amountLimit = Double.parseDouble(value);
                }
            }

            if (id == 10037) {
                relatedInvoice = item.getOtherpropJsonObject().get(0).isRelatedInvoiceType();
            }

            if (id == 10034) {
                if (!TextUtils.isEmpty(value)) {
                    feeCalculator.setStandardAmount(Double.parseDouble(value));
                }
            }


            if (id == 10036) {
                needChangeDesc = item.getOtherpropJsonObject().get(0).isNeedChangeDesc();
            }

            // Makes sure feeTypeDesc carries the fee detail name, and keeps data and value holding
            // the same JSON.
            if (item.getComponentId() == 10029) {
                try {
                    JSONObject object;
                    if (!TextUtils.isEmpty(item.getValue())) {
                        object = new JSONObject(item.getValue());
                    } else {
                        object = new JSONObject();
                    }
                    JsonObjectExtensionsKt.putObject(object, "feeTypeDesc", applyDetail.getFeeDetailName());
                    item.setData(object.toString());
                    item.setValue(object.toString());
                } catch (JSONException exception) {
                    LogUtils2.logStackTrace(exception);
                }
            }

            // An empty reimbursee is filled from FeeInfo's current act, and the same person goes
            // into the seed share row. When there is no current act, the row is left as it is.
            if (item.getComponentId() == 10019) {
                if (TextUtils.isEmpty(item.getData()) || TextUtils.isEmpty(item.getValue())) {
                    ActType type = FeeInfo.getInstance().getCurrentAct();
                    if (type == null) {
                        continue;
                    }
                    item.setData(type.getUserName());
                    item.setValue(String.valueOf(type.getUserId()));
                    selfFeeListBean.setPersonName(item.getData());
                    selfFeeListBean.setPersonId(item.getValue());
                }
            }
        }

        // The seed row's check-in and check-out times are set after the loop, once both dates are
        // known, using the share date format.
        if (checkInDate != null && !TextUtils.isEmpty(shareFeeDateFormat)) {
            selfFeeListBean.setInTime(DateUtils.formatWithPattern(shareFeeDateFormat, checkInDate.getTime()));
        }
        if (checkOutDate != null && !TextUtils.isEmpty(shareFeeDateFormat)) {
            selfFeeListBean.setOutTime(DateUtils.formatWithPattern(shareFeeDateFormat, checkOutDate.getTime()));
        }
    }

    private boolean isSpecialInvoice() {
        // True only when invoiceType contains "专用", relatedInvoice is set, and FeeInfo's check
        // flag is off.
        boolean b = !TextUtils.isEmpty(invoiceType) && invoiceType.contains("专用") && relatedInvoice;
        return b & !FeeInfo.getInstance().isCheckFlag();
    }

    @Override
    public void onAmountConfirmed(double amount) {
        // pos is the component id that onItemClick stored with setPrecision. The amount is
        // formatted to two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
        int pos = amountDialog.getPrecision();
        ApplyDetailBean.DataBean.DtComponentListBean item = adapter.findComponent(pos);
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String amountString = decimalFormat.format(amount);
        // The tax and no-tax amounts may not exceed the total; a larger entry is dropped.
        if ((item.getComponentId() == 10017 || item.getComponentId() == 10014)
                && feeCalculator.getTotalAmount() < amount) {
            ToastUtils2.show("超过总金额");
            return;
        }
        adapter.updateComponentValue(pos, amountString, amountString);

        // Only the no-tax figure is stored in the calculator. The other half of the tax and no-tax
        // pair is then filled in by updateAutoCalc.
        if (pos == 10014 || pos == 10017) {
            if (pos == 10017) {
                feeCalculator.setAmountWithoutTax(amount);
            }
            adapter.updateAutoCalc(pos == 10014 ? 10017 : 10014, amount, feeCalculator);
            adapter.refreshAmount(isSpecialInvoice());
            return;
        }

        // Sets the total and the subtotal to the same amount.
        if (pos == 10023) {
            feeCalculator.setTotalAmount(amount);
            feeCalculator.setSubtotal(amount);
            adapter.resetTaxValues(amount);
            refreshAdapter();
        }

        if (pos == 10006) {
            // The total is parsed back from the formatted string, so the stored figure equals the
            // two-decimal value the user sees.
            feeCalculator.setTotalAmount(Double.parseDouble(amountString));
            EventBusHelper.postAmountChanged();
            return;
        }

        // Extra fees, surcharges and service fees each update the calculator, and then the tax
        // split is recomputed with the rate option's "Y" flag.
        if (pos == 10020 || pos == 10022) {
            double amount1 = Double.parseDouble(amountString);
            if (pos == 10020) {
                feeCalculator.setExtraFee(amount1);
            }

            if (pos == 10022) {
                feeCalculator.setSurcharge(amount1);
            }

            adapter.refreshTaxSplit("Y".equals(selectedOptionValue), feeCalculator, 0);
        }

        if (pos == 10021) {
            feeCalculator.setServiceFee(Double.parseDouble(amountString));
            adapter.refreshTaxSplit("Y".equals(selectedOptionValue), feeCalculator, 0);
        }

        if (pos == 10036) {
            feeCalculator.setChangedAmount(Double.parseDouble(amountString));
            adapter.updateComponentValue(pos, amountString, amountString);
            adapter.refreshAmount(isSpecialInvoice());
        }
    }

    // fills the payee with the chosen person when no payee is set yet
    private void applyActorToFees(ActType type) {
        // Writes only into applyDetail, then refreshes the list so the row shows the new payee.
        for (ApplyDetailBean.DataBean.DtComponentListBean item : applyDetail.getDtComponentList()) {
            if (item.getComponentId() == 10039) {
                if (TextUtils.isEmpty(item.getData())) {
                    item.setValue(type.getUserId() + "");
                    item.setData(type.getUserName());
                    refreshAdapter();
                }
            }
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes the formatted text into both fields of the row.
     */
    private void saveDisplayValue(int fieldId, String formatted) {
        adapter.updateComponentValue(fieldId, formatted, formatted);
    }

    /**
     * Returns null for an empty value. When the pattern contains "HH:mm" but the value has no
     * colon, " 00:00" is appended so a date-only value still parses as midnight. The dateformat
     * must not be null, because contains is called on it.
     */
    public Date parseDate(ApplyDetailBean.DataBean.DtComponentListBean component) {
        String pattern = component.getDateformat();
        SimpleDateFormat format = DateUtils.getFormatOrDefault(pattern);
        String raw = component.getValue();
        if (raw == null || raw.isEmpty()) {
            return null;
        }
        if (pattern.contains("HH:mm") && !raw.contains(":")) {
            raw += " 00:00";
        }
        return DateUtils.parseWithFormat(format, raw);
    }

    /**
     * Caches the four dates from the bound form. Both the start date and the check-in date update
     * the cutoff, and because check-in comes later in the list order here, it decides the result
     * when both exist.
     */
    private void loadDateValues() {
        for (ApplyDetailBean.DataBean.DtComponentListBean item : applyDetail.getDtComponentList()) {
            if (item.getComponentId() == 10003) {
                startDate = parseDate(item);
                updateDateCutoff(startDate);
            }
            if (item.getComponentId() == 10004) {
                endDate = parseDate(item);
            }
            if (item.getComponentId() == 10009) {
                checkInDate = parseDate(item);
                updateDateCutoff(checkInDate);
            }
            if (item.getComponentId() == 10010) {
                checkOutDate = parseDate(item);
            }
        }
    }

    /**
     * Fee types 5 and 7 never change the cutoff state, and a null date keeps the last one.
     * Otherwise controls follow whether the date is after the end of day given by
     * getEndOfDay(2019, 2, 31). The result also gates manual entry of 10006 in onItemClick.
     */
    private void updateDateCutoff(Date pickedDate) {
        int type = applyDetail.getFeeType();
        if (type == 5 || type == 7) {
            return;
        }
        if (pickedDate == null) {
            return;
        }
        Date cutoff = DateUtils.getEndOfDay(2019, 2, 31);
        boolean afterCutoff = pickedDate.after(cutoff);
        adapter.setAllChecked(afterCutoff, feeCalculator);
        dateAfterCutoff = afterCutoff;
    }

    /**
     * Handles the date-only picker. The chosen day is truncated to the start of the day before it
     * is stored and formatted.
     */
    private void applyDateSelection(Date pickedDate, int componentId) {
        ApplyDetailBean.DataBean.DtComponentListBean component = adapter.findComponent(componentId);
        SimpleDateFormat format = DateUtils.getFormatOrDefault(component.getDateformat());
        Date start = DateUtils.getStartOfDay(pickedDate);
        if (start == null) {
            return;
        }
        switch (componentId) {
            case 10003:
                updateDateCutoff(start);
                startDate = start;
                saveDisplayValue(componentId, format.format(start));
                if (null != applyDetail) {
                    // After the start date changes the cutoff, the 10006 row is redrawn.
                    int index = BeanListExtensionsKt.indexOfComponent(applyDetail.getDtComponentList(), 10006);
                    if (-1 != index) {
                        adapter.notifyItemChanged(index);
                    }
                }
                break;
            case 10004:
                endDate = start;
                saveDisplayValue(componentId, format.format(start));
                break;
            case 10009:
                checkInDate = start;
                saveDisplayValue(componentId, format.format(start));
                // When check-out is after check-in, the positive day span is filled into the
                // auto-calculated field. A span of zero or less leaves that field untouched.
                int day = DateUtils.getSpanDays(checkInDate, checkOutDate);
                if (day > 0) {
                    adapter.fillAutoCalc(String.valueOf(day));
                }
                updateDateCutoff(checkInDate);
                break;
            case 10010:
                checkOutDate = start;
                saveDisplayValue(componentId, format.format(start));
                day = DateUtils.getSpanDays(checkInDate, checkOutDate);
                if (day > 0) {
                    adapter.fillAutoCalc(String.valueOf(day));
                }
                break;
            default:
                saveDisplayValue(componentId, format.format(start));
                break;
        }
        notifyFormChanged();
    }

    /**
     * Handles the date-time picker. The picked time is kept as it is, without truncation.
     */
    private void applyPickedDate(Date pickedDate, int componentId) {
        SimpleDateFormat format = DateUtils.getFormatOrDefault(adapter.findComponent(componentId).getDateformat());
        switch (componentId) {
            case 10003:
                String formatted = format.format(pickedDate);
                startDate = pickedDate;
                saveDisplayValue(10003, formatted);
                updateDateCutoff(startDate);
                break;
            case 10004:
                endDate = pickedDate;
                saveDisplayValue(10004, format.format(pickedDate));
                break;
            case 10009:
                checkInDate = pickedDate;
                saveDisplayValue(10009, format.format(pickedDate));
                int day = DateUtils.getSpanDays(checkInDate, checkOutDate);
                updateDateCutoff(checkInDate);
                if (day > 0) {
                    adapter.fillAutoCalc(String.valueOf(day));
                }
                break;
            case 10010:
                checkOutDate = pickedDate;
                saveDisplayValue(10010, format.format(pickedDate));
                day = DateUtils.getSpanDays(checkInDate, checkOutDate);
                if (day > 0) {
                    adapter.fillAutoCalc(String.valueOf(day));
                }
                break;
        }
        notifyFormChanged();
    }

    /**
     * Joins the chosen options with commas, labels and values separately. For example, options A
     * with value 1 and B with value 2 give "A,B" and "1,2". An empty selection writes two empty
     * strings.
     */
    private void saveMultiOptions(String serialized, int componentId) {
        Type type = new TypeToken<List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean>>() {
        }.getType();
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> selected =
                JsonUtils.fromJsonType(serialized, type);
        StringBuilder valueBuilder = new StringBuilder();
        StringBuilder labelBuilder = new StringBuilder();
        for (int i = 0; i < selected.size(); i++) {
            if (i != 0) {
                valueBuilder.append(",");
                labelBuilder.append(",");
            }
            ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean option =
                    selected.get(i);
            valueBuilder.append(option.getValue());
            labelBuilder.append(option.getLabel());
        }
        adapter.updateComponentValue(componentId, labelBuilder.toString(), valueBuilder.toString());
    }

    private Unit onMultiSelectConfirmed(DTMultipleSelectWindow dialog, String data) {
        saveMultiOptions(data, dialog.getComponentId());
        return null;
    }

    private void showOptionWindow(boolean singleSelect, ApplyDetailBean.DataBean.DtComponentListBean component) {
        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> options = component.getOptionsJsonObject();
        // The placeholder is used as the title, or the label when the placeholder is empty. The
        // multiple-choice window gets its preselection by splitting the stored value.
        String target = component.getPlaceholder();
        String boxTitle = component.getLabel();
        String cValue = component.getData();
        String value = component.getValue();
        BottomPopupView view = null;

        if (singleSelect) {
            DTSingleSelectWindow dialog = new DTSingleSelectWindow(activity);
            view = dialog;
            if (TextUtils.isEmpty(target)) {
                dialog.setTitle(boxTitle);
            } else {
                dialog.setTitle(target);
            }
            dialog.setTargetLabel(cValue);
            dialog.setTargetValue(value);
            dialog.setOptions(options);
            dialog.setComponentId(component.getComponentId());
            dialog.setOnItemClickListener2((view1, pos, option) -> {
                onSingleSelectItem(dialog, view1, pos, option);
            });
        } else {
            DTMultipleSelectWindow dialog = new DTMultipleSelectWindow(activity);
            view = dialog;
            if (TextUtils.isEmpty(target)) {
                dialog.setTitle(boxTitle);
            } else {
                dialog.setTitle(target);
            }
            dialog.setList(options);
            dialog.setComponentId(component.getComponentId());
            dialog.setSelectedList(StringExtKt.splitToList(value));
            dialog.setOnMultipleItemClickListener2(d -> {
                return onMultiSelectConfirmed(dialog, d);
            });
        }

        new XPopup.Builder(activity).isDestroyOnDismiss(true).asCustom(view).show();
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    /**
     * Must be set before any data is bound, because binding and editing paths dereference the
     * calculator.
     */
    public void setFeeCalculator(AmountStore feeCalculator) {
        this.feeCalculator = feeCalculator;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    /**
     * Must be set before the user changes the cost type, because onCostTypeSelected calls it.
     */
    public void setTemplateView(DateSelectCallback templateView) {
        this.templateView = templateView;
    }

    private void notifyFormChanged() {
        // Runs only for forms with a 10035 component. It shows the loading dialog, which the
        // uploadHelper callback dismisses, and sends the whole component list to
        // loadHotelStandard.
        if (amountReady) {
            LoadingDialogHelper.show(activity);
            uploadHelper.loadHotelStandard(applyDetail.getDtComponentList());
        }
    }
}
