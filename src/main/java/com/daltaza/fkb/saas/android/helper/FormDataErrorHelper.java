/*
 * Gathers the values of a form's components (DtComponentListBean items) into each component's data
 * and value strings, and checks them before the form is submitted. The first problem found is
 * shown as a toast or dialog. The component lists are read from the FeeInfo singleton and
 * AmountManager, which also supply the payees, selected acts, cost list and trip list.
 * setupFileSorts first builds a component's attachment buckets; collectFileData later flattens
 * them back into data and value, and is called by fillAutoFields and all three validators.
 * fillPayeeData serializes payees silently for fillAutoFields, and with messages through
 * validatePayee for validateForm. Each validator returns true at the first failure, so components
 * earlier in the list may already have been rewritten.
 */
package com.daltaza.fkb.saas.android.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jalbevia.trip.R;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.CostListBean;
import com.daltaza.fkb.saas.android.bean.FileSortBean;
import com.daltaza.fkb.saas.android.bean.FileSortRelationBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.ReimBankListBean;
import com.daltaza.fkb.saas.android.bean.TripFileClassifications;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;

import toast.ToastUtils2;

import app.user.AmountManager;
import reimbursement.FeeInfo;
import app.user.UserManager;

import bank.BankDialog;

import app.apply2.SecureFeeController;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.DateUtils;
import app.util.LogUtils2;

import app.ext.JsonExtensions;
import app.ext.JsonObjectExtensionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.DecimalUtils;
import app.util2.NumberUtils;
import app.util2.JsonUtils;

/**
 * 表单数据收集、校验与保存的辅助类
 */
public class FormDataErrorHelper {

    /**
     * Used only for the UserManager lookups and for building the IOSDialog in
     * validateDtComponents.
     */
    private final Context context;
    private final FeeInfo dataStore;
    /**
     * Stays null until setSelectedCategory is called. While it is null or empty, validateForm
     * skips components 11030 and 11031 entirely, including the generic required check at its end.
     */
    private String selectedCategory;

    public FormDataErrorHelper(Context context) {
        this.context = context;
        // All helpers share this FeeInfo instance, so the fill and validate methods read
        // and write the same store.
        this.dataStore = FeeInfo.getInstance();
    }

    /**
     * 用逗号拼接所有图片 URL
     */
    private String joinPicUrls(List<PicBean> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            PicBean bean = list.get(i);
            if (bean.getUrl() != null) {
                // The comma is added only when something was already appended, so entries with a
                // null URL leave no stray separators. For example, URLs [a, null, b] give "a,b",
                // and an empty list gives "".
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(bean.getUrl());
            }
        }
        return builder.toString();
    }

    /**
     * 检查整个差旅组件是否存在未完善的行程
     *
     * @return true 存在未完善的行程，false 所有行程都已完善
     */
    private boolean hasIncompleteTrip() {
        // Returns true at the first DTO whose perfectType is not 1. A null trip list, or trips
        // whose DTO lists are all complete, gives false.
        List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> list = dataStore.getTripReimList();
        if (list != null) {
            for (TripReimbursementBean.DataBean.ReimTravel4AppListBean tripItem : list) {
                List<TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean> dtoList = tripItem.getReimTravelDtoList();
                for (TripReimbursementBean.DataBean.ReimTravel4AppListBean.ReimTravelDtoListBean dto : dtoList) {
                    // perfectType 为 1 表示已完善
                    if (dto.getPerfectType() != 1) {
                        return true; // 存在未完善的行程
                    }
                }
            }
        }
        return false;
    }

    /**
     * 填充文件分类数据
     */
    private void fillFileSorts(ApplyDetailBean.DataBean.DtComponentListBean componentListBean, List<FileSortBean> fileSortBeanList, boolean ascription) {
        // 组件 17 和 11014 存的是逗号分隔的 URL 字符串
        if (componentListBean.getComponentId() == 17 || componentListBean.getComponentId() == 11014) {
            // With no stored data the buckets built by getFileSortRelationBean stay empty, and
            // collectFileData will then flag any bucket marked required.
            if (componentListBean.getData() == null || componentListBean.getData().isEmpty()) {
                return;
            }
            // Each comma-separated piece becomes one PicBean. For example, "a,b" yields two pics.
            // Each pic is given status 1, which hasUploadingPic and collectFileData treat as
            // finished, so restored files never block submission.
            String[] urls = componentListBean.getData().split(",");
            for (String url : urls) {
                PicBean picBean = new PicBean();
                picBean.setUrl(url);
                picBean.setStatus(1);
                picBean.setCanDelete(ascription);
                // A pic is added to every bucket whose classification id equals its
                // classificationId, so it can end up in several buckets or in none. A pic that
                // matches takes that bucket's required flag.
                for (FileSortBean sortBean : fileSortBeanList) {
                    if (picBean.getClassificationId() == sortBean.getTripFileClassifications().getId()) {
                        picBean.isRequire(sortBean.getTripFileClassifications().isRequired());
                        sortBean.getList().add(picBean);
                    }
                }
            }
            return;
        }

        // 其他组件：普通 PicBean 列表
        List<PicBean> datas = JsonUtils.fromJsonList(componentListBean.getData(), PicBean.class);
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            PicBean picBean = datas.get(i);
            // Status 1 marks the restored pics as finished. canDelete follows the flag that
            // setupFileSorts passes in as canRead.
            picBean.setStatus(1);
            picBean.setCanDelete(ascription);
            for (FileSortBean sortBean : fileSortBeanList) {
                if (picBean.getClassificationId() == sortBean.getTripFileClassifications().getId()) {
                    picBean.isRequire(sortBean.getTripFileClassifications().isRequired());
                    sortBean.getList().add(picBean);
                }
            }
        }
    }

    /**
     * 保存收款人列表
     */
    public static void savePayeeList(String payeeListJson) {
        // userName, userId, userType and amount are read with getString, so an entry missing any
        // of them throws JSONException. That abandons the whole batch before setPayees is reached.
        // The bank fields are optional and default to "". An empty amount counts as "0", so
        // {"amount":""} gives 0.0.
        ArrayList<PayeeBean> payeeBeans = new ArrayList<>();
        try {
            JSONArray saveArray = new JSONArray(payeeListJson);
            for (int i = 0; i < saveArray.length(); i++) {

                JSONObject saveObject = saveArray.getJSONObject(i);

                PayeeBean payeeBean = new PayeeBean();
                payeeBean.setUserName(saveObject.getString("userName"));
                payeeBean.setUserId(saveObject.getString("userId"));
                payeeBean.setUserType(saveObject.getString("userType"));
                String tempAmount = saveObject.getString("amount");
                if (TextUtils.isEmpty(tempAmount)) {
                    tempAmount = "0";
                }
                payeeBean.setAmount(Double.parseDouble(tempAmount));

                ReimBankListBean bankListBean = new ReimBankListBean();
                bankListBean.setBankName(saveObject.has("bankName") ? saveObject.getString("bankName") : "");
                bankListBean.setBankId(saveObject.has("bankId") ? saveObject.getString("bankId") : "");
                bankListBean.setCardNo(saveObject.has("cardNo") ? saveObject.getString("cardNo") : "");
                bankListBean.setBankType(saveObject.has("bankType") ? saveObject.getString("bankType") : "");

                payeeBean.setSelectBank(bankListBean);
                payeeBeans.add(payeeBean);
            }
            // The stored payees are replaced only after every entry has parsed. If any entry
            // throws JSONException, this line is skipped and the previous payees stay in FeeInfo.
            FeeInfo.getInstance().setPayees(payeeBeans);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    /**
     * 添加默认 FileSort
     */
    private void addDefaultFileSort(ApplyDetailBean.DataBean.DtComponentListBean dtBean, boolean required, List<FileSortBean> fileSortBeans) {
        // Builds a single unnamed bucket that uses the component's maxlen and the given required
        // flag. This gives components without explicit classifications one list to upload into.
        TripFileClassifications classifications = new TripFileClassifications();
        classifications.setMaxlen(dtBean.getMaxlen());
        classifications.setRequired(required);
        fileSortBeans.add(new FileSortBean(classifications, new ArrayList<>()));
    }

    /**
     * 填充收款人相关数据（设置 data 字段和可选的校验）
     *
     * @param showError 是否在校验失败时显示错误提示
     * @return true 校验通过，false 校验失败
     */
    private boolean fillPayeeData(ApplyDetailBean.DataBean.DtComponentListBean dtCompBean, List<PayeeBean> payeeBeans,
                                  int isRelation, boolean showError) {
        // Unlike the validators in this class, this method returns true on success. data and value
        // are written only after every check has passed, so a failure leaves the component
        // unchanged.
        JSONArray payeeArray = new JSONArray();
        double companyTotal = AmountManager.getInstance().calculateCompanyTotal();
        // A company total above zero with no payees fails, but only when showError is set. This
        // check runs before the loop over payeeBeans.
        if (showError && DecimalUtils.compareDoubles(companyTotal, 0) > 0 && (payeeBeans == null || payeeBeans.isEmpty())) {
            ToastUtils2.show("请在收款信息中添加收款人");
            return false;
        }

        double totalAmount = 0;
        for (PayeeBean payeeBean : payeeBeans) {
            ReimBankListBean bankBean = payeeBean.getSelectBank();
            // For relation 11, unless the user is payment type four, each payee must have chosen a
            // bank. Otherwise a missing bank is replaced by an empty one so the JSON fields below
            // are still written.
            if (isRelation == 11 && !UserManager.getInstance(context).isPaymentTypeFour()) {
                // A missing bank fails only when showError is set. Without showError, an empty
                // ReimBankListBean stands in, so bankId is put as null and the other bank fields
                // are put as "".
                if (showError && bankBean == null) {
                    ToastUtils2.show(String.format("请%s选择收款方式", payeeBean.getUserName()));
                    return false;
                }
            }
            if (bankBean == null) {
                bankBean = new ReimBankListBean();
            }

            JSONObject payeeObject = new JSONObject();
            try {
                // The amount is added to the running total before the negative-amount check. A
                // failure there returns before the partly built payeeObject is added to the array.
                totalAmount += payeeBean.getAmount();
                payeeObject.put("userId", payeeBean.getUserId());
                payeeObject.put("userName", payeeBean.getUserName());
                payeeObject.put("bankId", bankBean.getBankId());
                payeeObject.put("userType", payeeBean.getUserType());
                payeeObject.put("bankType", bankBean.getBankType() == null ? "" : bankBean.getBankType());
                if (showError && DecimalUtils.compareDoubles(payeeBean.getAmount(), 0) < 0) {
                    ToastUtils2.showRes(R.string.label_payee_amount_hint);
                    return false;
                }
                // The amount is stored as the string form of the double, so 12.5 becomes "12.5".
                payeeObject.put("amount", "" + payeeBean.getAmount());
                payeeObject.put("bankName", bankBean.getBankName() == null ? "" : bankBean.getBankName());
                payeeObject.put("cardNo", bankBean.getCardNo() == null ? "" : bankBean.getCardNo());

                payeeArray.put(payeeObject);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }

        // The sum goes through NumberUtils.round2 and is then compared to the company total with
        // exact equality. This applies only for relation 11 with showError set. For example,
        // payees of 30 and 20 against a company total of 60 fail with label_payee_hint_new.
        totalAmount = NumberUtils.round2(totalAmount);
        if (showError && isRelation == 11 && totalAmount != companyTotal) {
            ToastUtils2.showRes(R.string.label_payee_hint_new);
            return false;
        }

        // data and value get the same JSON array, one object per payee, in the order of the list.
        dtCompBean.setData(payeeArray.toString());
        dtCompBean.setValue(payeeArray.toString());
        return true;
    }

    /**
     * An empty list returns a new empty JSONArray without serializing anything. Otherwise the list
     * is serialized with toJson3 and parsed back, and a parse failure is rethrown unchecked.
     */
    public JSONArray toJsonArray(List<PicBean> attachmentImages) {
        JSONArray jsonArray = new JSONArray();
        if (attachmentImages.isEmpty()) return jsonArray;
        String json = JsonUtils.toJson3(attachmentImages);
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public String toIdReferenceJson(List<PicBean> attachmentImages) {
        JSONArray json = new JSONArray();
        // An empty list returns "" rather than "[]". A non-empty list in which every URL is null
        // returns "[]". Each kept pic becomes {"id": upId, "reference": ascription}.
        if (attachmentImages.isEmpty()) return "";
        for (int i = 0; i < attachmentImages.size(); i++) {
            PicBean picBean = attachmentImages.get(i);
            if (picBean.getUrl() != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", picBean.getUpId());
                    jsonObject.put("reference", picBean.getAscription());
                    json.put(jsonObject);
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }
        }
        return json.toString();
    }

    /**
     * Decides a component's attachment buckets and its fileUpType, using only the first otherprop
     * entry or a blank one. If a travel-type rule matches, it decides everything and returns
     * early. Otherwise the component's own flags are used, and in that case fileUpType is only
     * ever 2 or 0.
     */
    FileSortRelationBean getFileSortRelationBean(ApplyDetailBean.DataBean.DtComponentListBean componentListBean) {
        List<FileSortBean> fileSortBeans = new ArrayList<>();
        FileSortRelationBean fileSortRelationBean = new FileSortRelationBean();
        fileSortRelationBean.setFileSortBeans(fileSortBeans);

        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean opBean;
        if (componentListBean.getOtherpropJsonObject() != null && !componentListBean.getOtherpropJsonObject().isEmpty()) {
            opBean = componentListBean.getOtherpropJsonObject().get(0);
        } else {
            opBean = new ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean();
        }

        // 处理差旅类型规则
        if (opBean.getTravelTypeRules() != null) {
            for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean.TravelTypeRules opRule : opBean.getTravelTypeRules()) {
                // The first rule whose value equals the selected travel type is used, and any
                // later matches are ignored. fileUpType is 1 for onlyFile rules, otherwise 2 when
                // the component allows upload, otherwise 0.
                if (opRule.getValue().equals(componentListBean.getSelectTravelType())) {
                    int fileUpType;
                    if (opRule.isOnlyFile()) {
                        fileUpType = 1;
                    } else {
                        if (componentListBean.isFileUpload()) {
                            fileUpType = 2;
                        } else {
                            fileUpType = 0;
                        }
                    }
                    fileSortRelationBean.setFileUpType(fileUpType);

                    // A rule that has the classification flag and a non-empty classification list
                    // gets one empty bucket per classification. Every other matched rule gets one
                    // default bucket carrying the rule's required flag.
                    if (opRule.isHasAttachmentClassification()) {
                        boolean hasClassificationList = opRule.getTripFileClassifications() != null && !opRule.getTripFileClassifications().isEmpty();
                        if (hasClassificationList) {
                            for (TripFileClassifications fileClassifications : opRule.getTripFileClassifications()) {
                                fileSortBeans.add(new FileSortBean(fileClassifications, new ArrayList<>()));
                            }
                        } else {
                            addDefaultFileSort(componentListBean, opRule.isRequired(), fileSortBeans);
                        }
                    } else {
                        addDefaultFileSort(componentListBean, opRule.isRequired(), fileSortBeans);
                    }
                    return fileSortRelationBean;
                }
            }
        }

        // 默认分类设置
        if (opBean.isHasAttachmentClassification()) {
            for (TripFileClassifications fileClassifications : opBean.getTripFileClassifications()) {
                fileSortBeans.add(new FileSortBean(fileClassifications, new ArrayList<>()));
            }
        } else {
            addDefaultFileSort(componentListBean, componentListBean.getRequired(), fileSortBeans);
        }

        if (componentListBean.isFileUpload()) {
            fileSortRelationBean.setFileUpType(2);
        } else {
            fileSortRelationBean.setFileUpType(0);
        }

        return fileSortRelationBean;
    }

    /**
     * Must run for a component before collectFileData, which reads the FileSortRelationBean stored
     * here. canRead is passed through as the canDelete flag of every restored pic.
     */
    public void setupFileSorts(
            ApplyDetailBean.DataBean.DtComponentListBean componentListBean,
            boolean canRead) {
        FileSortRelationBean fileSortRelationBean = getFileSortRelationBean(componentListBean);
        // A null or empty data string skips filling, so the freshly built buckets are stored
        // empty.
        if (componentListBean.getData() != null && !TextUtils.isEmpty(componentListBean.getData())) {
            fillFileSorts(componentListBean, fileSortRelationBean.getFileSortBeans(), canRead);
        }
        componentListBean.setFileSortBeans(fileSortRelationBean);
    }

    /**
     * Returns true at the first failing component and false when all pass. A null form, or one
     * without components, also returns true. Components 19 and 17 are checked through
     * collectFileData and then skip every later check, including the generic required one.
     */
    public boolean validateDtComponents(ApplyDetailBean.DataBean formDetailBean, Date startTime, int relation) {
        if (formDetailBean == null) {
            return true;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentListBeans = formDetailBean.getDtComponentList();
        if (dtComponentListBeans == null || dtComponentListBeans.isEmpty()) {
            return true;
        }

        for (ApplyDetailBean.DataBean.DtComponentListBean dtBean : dtComponentListBeans) {
            int componentId = dtBean.getComponentId();
            if (componentId == 19 || componentId == 17) {
                //is RequiredAttachment
                if (collectFileData(dtBean)) {
                    return true;
                }
                continue;
            } else if (componentId == 10 && dtBean.getRequired()) {
                // An empty required value shows the placeholder here without returning. Component
                // 10 is not exempt from the generic required check further down, which then
                // returns true.
                if (dtBean.getValue() == null || dtBean.getValue().isEmpty()) {
                    ToastUtils2.show(dtBean.getPlaceholder());
                } else if (formDetailBean.getIsRelation() != 6 &&
                        !UserManager.getInstance(context).hasApplyForOrderSelectPastTime()) {
                    // Today is formatted and re-parsed with the component's date format, which
                    // drops any precision the format lacks. With "yyyy-MM-dd", today at 15:00
                    // becomes today at 00:00. A start time of today 09:00 then passes, while one
                    // of yesterday fails. The check is skipped for relation 6 and for users
                    // allowed to pick a past time.
                    SimpleDateFormat format1 = DateUtils.getFormatOrDefault(dtBean.getDateformat());
                    Date date1 = DateUtils.parseDate(format1, format1.format(new Date()));
                    if (date1 != null && startTime != null
                            && date1.after(startTime)) {
                        ToastUtils2.showRes(R.string.label_start_no_current_data);
                        return true;
                    }
                }
            }

            String json = dtBean.getValue();
            // The value of component 7 is a JSON object. Values "1", "6", "7" and "8", or a
            // non-empty costTypeAddInfo, pass through the empty branch. Any other value fails.
            if (componentId == 7 && !TextUtils.isEmpty(json)) {
                try {
                    JSONObject object = new JSONObject(json);
                    String value = "";
                    if (object.has("value")) {
                        value = object.getString("value");
                    }
                    if (("1".equals(value) || "6".equals(value) || "7".equals(value) || "8".equals(value)) ||
                            (object.has("costTypeAddInfo") && !TextUtils.isEmpty(object.getString("costTypeAddInfo")))) {
                    } else {
                        // A toast is shown for each option whose value matches. The method returns
                        // true even when no option matches, and then no message appears. Malformed
                        // JSON is only logged, and the component goes on to the later checks.
                        List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJsonObjectBeans = dtBean.getOptionsJsonObject();
                        if (optionsJsonObjectBeans != null && !optionsJsonObjectBeans.isEmpty()) {
                            for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObjectBean : optionsJsonObjectBeans) {
                                if (value.equals(optionsJsonObjectBean.getValue())) {
                                    ToastUtils2.show("请选择" + optionsJsonObjectBean.getLabel());
                                }
                            }
                        }
                        return true;
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }

            // Component 40 is judged entirely by SecureFeeController, and continue skips the
            // generic required check.
            if (componentId == 40) {
                boolean hasError = SecureFeeController.validateSecureFee(dtBean);
                if (hasError) {
                    return true;
                }
                continue;
            } else if (dtBean.getComponentId() == 39) {
                // isShow comes from the first element of the otherprop JSON array. If parsing
                // fails it stays false, so an empty required value then passes. Component 39 is
                // also exempt from the generic check.
                boolean isShow = false;
                try {
                    JSONArray jsonArray = new JSONArray(dtBean.getOtherprop());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0) + "");
                    if (jsonObject.has("isShow")) {
                        isShow = jsonObject.getBoolean("isShow");
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                if (dtBean.getRequired() && TextUtils.isEmpty(dtBean.getValue()) && isShow) {
                    ToastUtils2.show(dtBean.getPlaceholder());
                    return true;
                }
            }
            if (dtBean.getComponentId() == 53) {
                String reimburseWay = "";
                // Uses the value of the first component 14 in the list. If there is none,
                // reimburseWay stays "" and component 53 is never required. Component 53 is exempt
                // from the generic check.
                for (ApplyDetailBean.DataBean.DtComponentListBean dtBean1 : dtComponentListBeans) {
                    if (dtBean1.getComponentId() == 14) {
                        reimburseWay = dtBean1.getValue();
                        break;
                    }
                }
                if (dtBean.getRequired() && TextUtils.isEmpty(dtBean.getValue()) && "18".equals(reimburseWay)) {
                    ToastUtils2.show(dtBean.getPlaceholder());
                    return true;
                }
            }

            if (dtBean.getComponentId() == 18 && relation == 105) {
                // Only for relation 105: an empty data string or "[]" opens a blocking dialog
                // instead of a toast.
                if (TextUtils.isEmpty(dtBean.getData()) || "[]".equals(dtBean.getData())) {
                    IOSDialog iosDialog = new IOSDialog(context);
                    iosDialog.setTitle("提示");
                    iosDialog.setMessageCentered("请点击+按钮关联订单，否则无法提交");
                    iosDialog.dividerView.setVisibility(View.GONE);
                    iosDialog.setPositiveButtonAndDismiss("我知道了", (dialog, which) -> {
                        iosDialog.dismiss();
                    });
                    iosDialog.show();
                    return true;
                }
            }

            // Generic rule: any required component with a null or empty value fails with its
            // placeholder. Components 32, 39 and 53 are exempt because their requirement depends
            // on the conditions above.
            if (dtBean.getRequired() && (dtBean.getValue() == null || dtBean.getValue().isEmpty())
                    && (dtBean.getComponentId() != 32) &&
                    (dtBean.getComponentId() != 39) &&
                    (dtBean.getComponentId() != 53)) {
                ToastUtils2.show(dtBean.getPlaceholder());
                return true;
            }
        }

        return false;
    }

    public boolean hasUploadingPic(List<PicBean> attachmentImages) {
        if (attachmentImages == null || attachmentImages.isEmpty()) return false;
        for (PicBean pic : attachmentImages) {
            // Any status other than 1 counts as still uploading. A null or empty list gives false.
            if (pic.getStatus() != 1) {
                return true;
            }
        }
        return false;
    }

    public boolean hasUploadingPicInMap(Map<Integer, List<PicBean>> fileToPicList) {
        if (fileToPicList == null || fileToPicList.isEmpty()) return false;
        for (Integer key : fileToPicList.keySet()) {
            // Null or empty lists in the map are skipped. The first pic whose status is not 1
            // anywhere in the map gives true.
            List<PicBean> picList = fileToPicList.get(key);
            if (picList == null || picList.isEmpty()) continue;
            for (PicBean pic : picList) {
                if (pic.getStatus() != 1) {
                    return true; // 存在未上传完成的图片
                }
            }
        }
        return false;
    }

    /**
     * 检查是否存在金额大于 0 的外部人员费用
     */
    public boolean hasOutsidersCost() {
        // 获取已选费用列表
        List<ActType> acts = dataStore.getSelectedActs();
        if (acts != null) {
            // 遍历所有费用
            for (ActType act : acts) {
                long actCode = act.getCode();
                // 检查是否为外部人员费用且金额大于 0
                if (act.isOutsiders() && dataStore.calcPayeeTotal(actCode) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes computed values from FeeInfo and AmountManager into component data and value before
     * submission. It returns true when something is missing. A null form or component list also
     * returns true.
     */
    public boolean fillAutoFields(ApplyDetailBean.DataBean formDetailBean, int relation) {
        if (formDetailBean == null || formDetailBean.getDtComponentList() == null) {
            return true;
        }

        for (ApplyDetailBean.DataBean.DtComponentListBean dtBean : formDetailBean.getDtComponentList()) {
            if (dtBean.getComponentId() == 11028 || dtBean.getComponentId() == 11014) {
                //is RequiredAttachment
                if (collectFileData(dtBean)) {
                    return true;
                }
            } else {
                if (dtBean.getComponentId() == 11015) {
                    //差旅分类选择
                    dtBean.setData(dataStore.actTypesToJson());
                    dtBean.setValue(dataStore.actTypesToJson());
                }
                if (dtBean.getComponentId() == 11016) {
                    //收款人
                    String payeeStr = dataStore.buildPayeeJson();
                    dtBean.setData(payeeStr);
                    dtBean.setValue(payeeStr);
                }
                if (dtBean.getComponentId() == 11018) {
                    //垫支冲账
                    String deductionStr = dataStore.buildDeductionJson();
                    dtBean.setValue(deductionStr);
                    dtBean.setData(deductionStr);
                }
                if (dtBean.getComponentId() == 11009) {
                    LogUtils2.logDebug("ReimburseType.TRAVEL_ALLOWANCE" + JsonUtils.toJson3(dtBean.getOtherpropJsonObject()));
                }
                if (dtBean.getComponentId() == 11017) {
                    //转账记录
                    String movementStr = dataStore.buildFeeMovementJson(dtBean);
                    dtBean.setData(movementStr);
                    dtBean.setValue(movementStr);
                }
                if (dtBean.getComponentId() == 11008) {
                    //个人借款合计
                    double sum = AmountManager.getInstance().calculatePersonalTotal();
                    // The pattern has no grouping separator and always keeps two decimals, so
                    // 1234.5 gives "1234.50" and 0 gives "0.00". The separator symbols come from
                    // the default locale.
                    DecimalFormat df = new DecimalFormat("##0.00");
                    String tempNum = df.format(sum);
                    dtBean.setData(tempNum);
                    dtBean.setValue(tempNum);
                }
                if (dtBean.getComponentId() == 11007) {
                    // 费用项目明细
                    List<CostListBean.DataBean.ResultBean> costList = dataStore.getCostList();
                    // An empty or null cost list is stored as "" rather than "[]". This keeps the
                    // value empty for the emptiness checks elsewhere.
                    if (costList == null || costList.isEmpty()) {
                        dtBean.setValue("");
                        dtBean.setData("");
                    } else {
                        String costListJson = JsonUtils.toJson3(costList);
                        dtBean.setValue(costListJson);
                        dtBean.setData(costListJson);
                    }
                }

                if (dtBean.getComponentId() == 11022) {
                    // 收款信息
                    if (fillPayeeData(dtBean, dataStore.getPayees(), relation, false)) {
                        continue;
                    }
                    return true;
                }

                // 11015 is listed here, and its value was just set from actTypesToJson above, so
                // an empty act-type JSON result fails here.
                if (dtBean.getComponentId() == 11023
                        || dtBean.getComponentId() == 11024
                        || dtBean.getComponentId() == 11000 || dtBean.getComponentId() == 11015) {

                    // These components must hold a value at this point.
                    if (dtBean.getValue() == null || dtBean.getValue().isEmpty()) {
                        ToastUtils2.show("报销人、出发日期、返回日期、报销金额不能为空，请选择！");
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 整体校验表单，包括汇总金额、差旅行程完善性、各个组件、费控组件等。
     *
     * @return true 表示校验不通过，false 表示通过
     */
    public boolean validateForm(ApplyDetailBean.DataBean formDetailBean, int relation, boolean showError) {
        // Checks run in this order: company total, trip completeness, then each component in list
        // order. A null form fails. A form without components passes, unlike in
        // validateDtComponents, which returns true in that case.
        if (formDetailBean == null) return true;

        // 汇总金额校验
        if (AmountManager.getInstance().calculateCompanyTotal() < 0.0) {
            ToastUtils2.showRes(R.string.amount_min_0);
            return true;
        }

        // 差旅行程完善性校验
        if (hasIncompleteTrip()) {
            ToastUtils2.show("有未完善的行程");
            return true;
        }

        List<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentListBeans = formDetailBean.getDtComponentList();
        if (dtComponentListBeans == null || dtComponentListBeans.isEmpty()) {
            return false;
        }

        for (ApplyDetailBean.DataBean.DtComponentListBean dtBean : dtComponentListBeans) {
            int componentId = dtBean.getComponentId();
            boolean required = dtBean.getRequired();
            final String label = dtBean.getLabel();

            // The personal total is refreshed with the same two-decimal formatting as in
            // fillAutoFields.
            if (dtBean.getComponentId() == 11008) {
                //个人借款合计
                double sum = AmountManager.getInstance().calculatePersonalTotal();
                DecimalFormat df = new DecimalFormat("##0.00");
                String tempNum = df.format(sum);
                dtBean.setData(tempNum);
                dtBean.setValue(tempNum);
            }

            if (componentId == 11028 || componentId == 11014) {
                if (collectFileData(dtBean)) {
                    return true;
                }
                continue;
            }

            if (componentId == 11015) {
                //差旅分类选择
                dtBean.setData(dataStore.actTypesToJson());
                dtBean.setValue(dataStore.actTypesToJson());
            }

            if (componentId == 11056) {
                // Only the first otherprop entry is updated. It gets flag 1 when any car-agree
                // user id exists, otherwise 0.
                boolean eagreeCarFlag = dataStore.carAgreeUserIds().size() > 0;
                if (eagreeCarFlag) {
                    if (dtBean.getOtherpropJsonObject() != null &&
                            !dtBean.getOtherpropJsonObject().isEmpty()) {
                        dtBean.getOtherpropJsonObject().get(0).setEagreeCarFlag(1);
                    }
                } else {
                    if (dtBean.getOtherpropJsonObject() != null &&
                            !dtBean.getOtherpropJsonObject().isEmpty()) {
                        dtBean.getOtherpropJsonObject().get(0).setEagreeCarFlag(0);
                    }
                }
            }

            // 外出审批单
            if (componentId == 11060) {
                // The component is required only when a leader act exists. The visibility flag is
                // set after this check, and 11060 is exempt from the generic required check below.
                boolean leaderActs = dataStore.hasLeaderAct();
                if (required && leaderActs && TextUtils.isEmpty(dtBean.getValue())) {
                    ToastUtils2.show(dtBean.getPlaceholder());
                    return true;
                }
                dtBean.setShowOutgoingApproval(leaderActs);
            }

            // 收款人
            if (componentId == 11016) {

                // Payee data is written only after both checks pass: no outsider act with a
                // positive total, and no negative act amount.
                if (hasOutsidersCost()) {
                    ToastUtils2.show("请补充员工供应商编码或修改报销金额");
                    return true;
                }
                if (!dataStore.allActsNonNegative()) {
                    ToastUtils2.showRes(R.string.amount_min_0);
                    return true;
                }
                if (hasOutsidersCost()) {
                    ToastUtils2.show("请补充员工供应商编码或修改报销金额");
                    return true;
                }
                String payeeStr = dataStore.buildPayeeJson();
                dtBean.setData(payeeStr);
                dtBean.setValue(payeeStr);
            }

            if (componentId == 11018) {
                String deductionStr = dataStore.buildDeductionJson();
                if (required) {
                    // A required deduction must parse as a non-empty JSON array. If it does not,
                    // the toast is shown and the component keeps its old value.
                    JSONArray array = JsonExtensions.toJsonArrayOrNull(deductionStr);
                    if (array == null || array.length() == 0) {
                        ToastUtils2.show(dtBean.getPlaceholder());
                        return true;
                    }
                }
                dtBean.setValue(deductionStr);
                dtBean.setData(deductionStr);
            }

            if (componentId == 11017) {

                List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherOption = dtBean.getOtherpropJsonObject();

                // 转账记录
                String movementStr = dataStore.buildFeeMovementJson(dtBean);
                dtBean.setData(movementStr);
                dtBean.setValue(movementStr);
                JSONObject result = JsonObjectExtensionsKt.parseJsonObject(movementStr);
                if (result == null) {
                    return true;
                }
                if (otherOption != null && !otherOption.isEmpty()) {
                    for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean opBean : otherOption) {
                        // Each required otherprop entry needs its bizAlias key in the result. A
                        // missing key fails, and so does a key whose array is empty.
                        if (opBean.isRequired()) {
                            String bizAlias = opBean.getBizAlias();
                            if (!result.has(bizAlias)) {
                                ToastUtils2.show(opBean.getPlaceholder());
                                return true;
                            }
                            if (JsonObjectExtensionsKt.getJsonArrayOrDefault(result, bizAlias, new JSONArray()).length() == 0) {
                                ToastUtils2.show(opBean.getPlaceholder());
                                return true;
                            }
                        }
                    }
                }
            }

            if (11009 == componentId) {
                LogUtils2.logDebug("ReimburseType.TRAVEL_ALLOWANCE" + JsonUtils.toJson3(dtBean));
            }

            if (componentId == 11007) {
                // 费用项目明细
                if (dataStore.getCostList() == null || dataStore.getCostList().isEmpty()) {
                    dtBean.setValue("");
                    dtBean.setData("");
                } else {
                    // For relation 11 only, the list returned by getCostList is sorted in place
                    // using BankDialog as the Comparator, then serialized.
                    if (relation == 11) {
                        Collections.sort(dataStore.getCostList(), new BankDialog());
                    }
                    String costListJson = JsonUtils.toJson3(dataStore.getCostList());
                    dtBean.setValue(costListJson);
                    dtBean.setData(costListJson);
                }
            }

            // Read after the rewrites above, so the checks that follow see the freshly computed
            // value.
            final String json = dtBean.getValue();
            // 费用类型选择
            if (componentId == 11002 && dtBean.getData() != null) {
                try {
                    // The value is parsed as a JSON object. Values "1" and "6", or a non-empty
                    // costTypeAddInfo, pass. Other values fail after a toast for each matching
                    // option. A missing "value" key fails only when the component is required.
                    // Parse errors are logged, and the component continues to the checks below.
                    JSONObject object = new JSONObject(json);
                    String value = "";
                    if (object.has("value")) {
                        value = object.getString("value");
                        if ("1".equals(value) || "6".equals(value)) {
                        } else if (object.has("costTypeAddInfo") && !TextUtils.isEmpty(object.getString("costTypeAddInfo"))) {
                        } else {
                            List<ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean> optionsJsonObjectBeans = dtBean.getOptionsJsonObject();
                            if (optionsJsonObjectBeans != null && !optionsJsonObjectBeans.isEmpty()) {
                                for (ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean optionsJsonObjectBean : optionsJsonObjectBeans) {
                                    if (value.equals(optionsJsonObjectBean.getValue())) {
                                        ToastUtils2.show("请选择" + optionsJsonObjectBean.getLabel());
                                    }
                                }
                            }
                            return true;
                        }
                    } else if (required) {
                        ToastUtils2.show(dtBean.getPlaceholder());
                        return true;
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
            }

            boolean isPurchaseType = (componentId == 11025
                    || componentId == 11026
                    || componentId == 11027);
            // Purchase components 11025–11027 are checked only when showError is set. Being in
            // this branch, they also bypass the generic required check in the else branch.
            if (isPurchaseType) {
                if (showError) {
                    if (required && (json == null || json.isEmpty())) {
                        ToastUtils2.show("请选择" + label);
                        return true;
                    }
                }
            } else {
                if (componentId == 11030) {
                    // Checked only when selectedCategory equals the fixed label. Otherwise
                    // continue skips the rest, including the generic check.
                    if (TextUtils.isEmpty(selectedCategory)) {
                        continue;
                    }
                    boolean snbxObject = selectedCategory.equals("承保对象");
                    boolean isEmptyOrSelect = (json == null || json.isEmpty());
                    if (!snbxObject) {
                        continue;
                    }
                    if (required && isEmptyOrSelect) {
                        ToastUtils2.show("请选择" + label);
                        return true;
                    }
                }
                if (componentId == 11031) {
                    // Same gating as 11030, with a different fixed label.
                    if (TextUtils.isEmpty(selectedCategory)) {
                        continue;
                    }
                    boolean snbxObject = selectedCategory.equals("贷款类型");
                    boolean isEmptyOrSelect = (json == null || json.isEmpty());
                    if (!snbxObject) {
                        continue;
                    }
                    if (required && isEmptyOrSelect) {
                        ToastUtils2.show("请选择" + label);
                        return true;
                    }
                }
                // 收款人校验
                if (componentId == 11022) {
                    // validatePayee returns true when the payees are valid, hence the negation.
                    // continue skips the generic check.
                    if (!validatePayee(dtBean, dataStore.getPayees(), relation)) {
                        return true;
                    }
                    continue;
                } else if (componentId == 11038) {
                    // When the value's "value" field is "true", a non-empty description key is
                    // required, and the message comes from the first otherprop entry's
                    // placeholder. A missing "value" key throws JSONException, which is logged.
                    if (required && TextUtils.isEmpty(json)) {
                        ToastUtils2.show(dtBean.getPlaceholder());
                        return true;
                    } else {
                        try {
                            JSONObject object = new JSONObject(json);
                            if ("true".equals(object.getString("value"))) {
                                if (!object.has("hotelSubsidyDesc") || TextUtils.isEmpty(object.getString("hotelSubsidyDesc"))) {
                                    ToastUtils2.show(dtBean.getOtherpropJsonObject().get(0).getPlaceholder());
                                    return true;
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils2.logStackTrace(e);
                        }
                    }
                } else if (componentId == 11054) {
                    boolean hasError = SecureFeeController.validateSecureFee(dtBean);
                    if (hasError) {
                        return true;
                    }
                    continue;
                } else if (componentId == 11037) {
                    // Same pattern as 11038, but with the hotelFeeOverDesc key.
                    if (required && TextUtils.isEmpty(json)) {
                        ToastUtils2.show(dtBean.getPlaceholder());
                        return true;
                    } else {
                        try {
                            JSONObject object = new JSONObject(json);
                            if ("true".equals(object.getString("value"))) {
                                if (!object.has("hotelFeeOverDesc") || TextUtils.isEmpty(object.getString("hotelFeeOverDesc"))) {
                                    ToastUtils2.show(dtBean.getOtherpropJsonObject().get(0).getPlaceholder());
                                    return true;
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils2.logStackTrace(e);
                        }
                    }
                } else if (dtBean.getComponentId() == 11053) {
                    // Same isShow gating as component 39 in validateDtComponents. 11053 is exempt
                    // from the generic check below.
                    boolean isShow = false;
                    try {
                        JSONArray jsonArray = new JSONArray(dtBean.getOtherprop());
                        JSONObject jsonObject = new JSONObject(jsonArray.get(0) + "");
                        if (jsonObject.has("isShow")) {
                            isShow = jsonObject.getBoolean("isShow");
                        }
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                    if (dtBean.getRequired() && TextUtils.isEmpty(dtBean.getValue()) && isShow) {
                        ToastUtils2.show(dtBean.getPlaceholder());
                        return true;
                    }
                }

                boolean isOtherOptionRequired = false;
                // A component 11003 whose first otherprop entry counts attachments automatically
                // is exempt from the generic required check.
                if (dtBean.getComponentId() == 11003
                        && dtBean.getOtherpropJsonObject() != null
                        && !dtBean.getOtherpropJsonObject().isEmpty()
                        && dtBean.getOtherpropJsonObject().get(0) != null) {
                    isOtherOptionRequired = dtBean.getOtherpropJsonObject().get(0).isHasAttachNumAutoCount();
                }
                // Generic required check for everything else that reached this point, with 11053
                // and 11060 exempt.
                if (!isOtherOptionRequired && (required &&
                        (json == null || json.isEmpty())) && (componentId != 11053)
                        && (componentId != 11060)) {
                    ToastUtils2.show("请选择" + label);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Lighter pass that returns true on the first error, or when the form or its component list is
     * null or empty. Component 19 goes through collectFileData. Component 52 is required only when
     * its otherprop says isShow. Every other required component needs a non-empty value.
     */
    public boolean validateBasicComponents(ApplyDetailBean.DataBean formDetailBean, Date startTime) {
        if (formDetailBean == null) {
            return true;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean> dtComponentListBeans = formDetailBean.getDtComponentList();
        if (dtComponentListBeans == null || dtComponentListBeans.isEmpty()) {
            return true;
        }

        for (ApplyDetailBean.DataBean.DtComponentListBean dtBean : dtComponentListBeans) {
            if (dtBean.getComponentId() == 19) {
                if (collectFileData(dtBean)) {
                    return true;
                }
                continue;
            } else if (dtBean.getComponentId() == 52) {
                boolean isShow = false;
                try {
                    JSONArray jsonArray = new JSONArray(dtBean.getOtherprop());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0) + "");
                    if (jsonObject.has("isShow")) {
                        isShow = jsonObject.getBoolean("isShow");
                    }
                } catch (JSONException e) {
                    LogUtils2.logStackTrace(e);
                }
                if (dtBean.getRequired() && TextUtils.isEmpty(dtBean.getValue()) && isShow) {
                    ToastUtils2.show(dtBean.getPlaceholder());
                    return true;
                }
            }
            if (dtBean.getRequired() && (dtBean.getValue() == null || dtBean.getValue().isEmpty()) && dtBean.getComponentId() != 52) {
                ToastUtils2.show(dtBean.getPlaceholder());
                return true;
            }
        }
        return false;
    }

    /**
     * 收集组件中的文件数据，校验是否上传完成、是否为必填项，并更新组件的 data 字段。
     *
     * @param dtBean 当前组件
     * @return true 表示有校验错误
     */
    public boolean collectFileData(ApplyDetailBean.DataBean.DtComponentListBean dtBean) {
        // Walks the buckets in order and stops at the first pic whose status is not 1, or the
        // first required bucket that is empty. For example, buckets [[a], []] where the second is
        // required fail with the second bucket's classification name. When all pass, the files are
        // flattened in bucket order into dbList.
        List<PicBean> dbList = new ArrayList<>();
        if (!dtBean.getFileSortBeans().getFileSortBeans().isEmpty()) {
            for (int i = 0; i < dtBean.getFileSortBeans().getFileSortBeans().size(); i++) {
                List<PicBean> fileList = dtBean.getFileSortBeans().getFileSortBeans().get(i).getList();
                for (PicBean pic : fileList) {
                    if (pic.getStatus() != 1) {
                        ToastUtils2.show("图像正在上传，请耐心等待");
                        return true;
                    }
                }
                if (dtBean.getFileSortBeans().getFileSortBeans().get(i).getTripFileClassifications().isRequired()
                        && fileList.isEmpty()) {
                    ToastUtils2.show("请上传" + dtBean.getFileSortBeans().getFileSortBeans().get(i).getTripFileClassifications().getClassificationName() + "附件");
                    return true;
                }
                dbList.addAll(fileList);
            }
        }

        // Components 17 and 11014 store the comma-joined URLs in both fields. Other components
        // store the full pic JSON in data and the id/reference JSON in value. An empty dbList
        // gives a value of "" there, which generic required checks treat as empty.
        if (dtBean.getComponentId() == 17 || dtBean.getComponentId() == 11014) {
            String data = joinPicUrls(dbList);
            dtBean.setData(data);
            dtBean.setValue(data);
        } else {
            dtBean.setData(JsonUtils.toJson3(dbList));
            dtBean.setValue(toIdReferenceJson(dbList));
        }
        return false;
    }

    /**
     * 校验收款人信息（带错误提示）
     *
     * @return true 校验通过，false 校验失败
     */
    private boolean validatePayee(ApplyDetailBean.DataBean.DtComponentListBean dtCompBean,
                                  List<PayeeBean> payeeBeans, int isRelation) {
        // Delegates with showError set, so every failure shows a message. It returns true when
        // valid, the opposite of the validators' convention.
        return fillPayeeData(dtCompBean, payeeBeans, isRelation, true);
    }

    /**
     * Must be called before validateForm for components 11030 and 11031 to be validated at all.
     */
    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
    }
}
