/*
 * Copies cost-centre, fee, payee and platform-payment data into the component list of an
 * apply-detail record, and into the shared objects returned by FeeInfo.getInstance() and
 * AmountManager.getInstance(). The component-filling methods walk original.getDtComponentList()
 * and act on each component by its numeric id. Cost-centre components get their data and value
 * JSON from fillComponentFields. Payment components get platform totals from fillPlatformPayment.
 * applyFeeAmounts parses server fee JSON into ActType amount and movement-flag fields.
 * fillOutAmounts later reads those same fields from the first act type held by FeeInfo and writes
 * them into component 11009.
 */
package app.apply2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyCommonBean;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.PayeeBean;
import com.daltaza.fkb.saas.android.bean.PaymentItemBean;
import com.daltaza.fkb.saas.android.bean.ReimBankListBean;

import app.ext.JsonObjectExtensionsKt;
import app.user.AmountManager;
import app.user.ApplyCommonCache;
import reimbursement.FeeInfo;
import app.user.UserManager;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import app.util2.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请单数据填充
 */
public class ApplyDataFiller {

    /**
     * Sets the calendar start and end times on actType from one fee entry, and both keys must be
     * present there. If either key is missing, it falls back to FeeInfo's start and end dates, but
     * only when both are non-null. Otherwise actType keeps whatever times it already had.
     */
    private void fillCalendarTimes(ActType actType, JSONObject jsonObject) {
        try {
            // 优先使用返回数据里的日历起止时间，否则取共享管理中的日期
            if (jsonObject.has("calendarRealStartTime") && jsonObject.has("calendarRealEndTime")) {
                actType.setCalendarRealStartTime(jsonObject.getLong("calendarRealStartTime"));
                actType.setCalendarRealEndTime(jsonObject.getLong("calendarRealEndTime"));
            } else {
                FeeInfo reimShareManager = FeeInfo.getInstance();
                boolean isCalendarPassed = reimShareManager.getStartDate() != null && reimShareManager.getEndDate() != null;
                if (isCalendarPassed) {
                    actType.setCalendarRealStartTime(reimShareManager.getStartDate().getTime());
                    actType.setCalendarRealEndTime(reimShareManager.getEndDate().getTime());
                }
            }
        } catch (JSONException e) {
            // A non-numeric time is logged and swallowed here, so one bad entry does not abort the
            // surrounding parsing in applyFeeAmounts.
            LogUtils2.logStackTrace(e);
        }
    }



    /**
     * 带入常用信息
     */
    public void applyCommonBean(ApplyDetailBean.DataBean original, ApplyCommonBean.DataBean.ListBean applyCommonBean) {
        // Either argument being null makes the call a no-op; the component list of original must
        // itself be non-null.
        if (original == null) {
            return;
        }
        if (applyCommonBean == null) {
            return;
        }

        // Despite its name, this flag ends up true when the cost-centre value changed, judged by
        // the value JSON before and after filling. It is overwritten for each 11002 component, so
        // with several of them the last one decides.
        boolean isEqualCostCenter = false;
        for (ApplyDetailBean.DataBean.DtComponentListBean component : original.getDtComponentList()) {
            int type = component.getComponentId();
            // Component 11010 takes the department name as data and the department number as
            // value, but only for WBS-identified common entries.
            if (type == 11010 && applyCommonBean.isWbsIdentificationType()) {
                component.setData(applyCommonBean.getDepartmentName());
                component.setValue(applyCommonBean.getDepartmentNo());
            }

            if (type == 11002) {
                // Concatenation of the value JSON's value and costTypeAddInfo, taken before the
                // rewrite; e.g. {"value":"C1","costTypeAddInfo":"W9"} gives "C1W9".
                String costCenterCustomize = JsonObjectExtensionsKt.getStringOrEmpty(JsonObjectExtensionsKt.parseJsonObjectOrEmpty(component.getValue()), "value") + JsonObjectExtensionsKt.getStringOrEmpty(JsonObjectExtensionsKt.parseJsonObjectOrEmpty(component.getValue()), "costTypeAddInfo");

                // Three cases choose the arguments for fillComponentFields. WBS entries pass their
                // WBS code, construction flag and identification type, with isCheck false.
                // Entrusted construction passes "Y" with isCheck true. All others pass "N", and
                // isCheck is true only when both the cost-centre code and name are non-empty. For
                // example, code "C1" with name "Centre" gives canEditCostAllocation 2, while an
                // empty code gives 1.
                if (applyCommonBean.isWbsIdentificationType()) {
                    fillComponentFields(component, applyCommonBean.getCostCentreName(), applyCommonBean.getWbsCode(),
                            applyCommonBean.getIsEntrustConstruction(), applyCommonBean.getWbsIdentificationType(),
                            applyCommonBean.getCostCentreCode(), false,
                            applyCommonBean.getProjectType(), applyCommonBean.getProjectTypeName());
                } else if (applyCommonBean.isEntrustConstruction()) {
                    fillComponentFields(component, applyCommonBean.getCostCentreName(), "", "Y",
                            "", applyCommonBean.getCostCentreCode(), true,
                            applyCommonBean.getProjectType(), applyCommonBean.getProjectTypeName());
                } else {
                    fillComponentFields(component, applyCommonBean.getCostCentreName(), "", "N",
                            "", applyCommonBean.getCostCentreCode(),
                            !TextUtils.isEmpty(applyCommonBean.getCostCentreCode()) && !TextUtils.isEmpty(applyCommonBean.getCostCentreName()),
                            applyCommonBean.getProjectType(), applyCommonBean.getProjectTypeName());
                }

                // Re-reads the value JSON after fillComponentFields rewrote it and compares it
                // with the snapshot, so a new code or WBS code sets the flag.
                isEqualCostCenter = !(JsonObjectExtensionsKt.getStringOrEmpty(JsonObjectExtensionsKt.parseJsonObjectOrEmpty(component.getValue()), "value") + JsonObjectExtensionsKt.getStringOrEmpty(JsonObjectExtensionsKt.parseJsonObjectOrEmpty(component.getValue()), "costTypeAddInfo")).equals(costCenterCustomize);
            }
        }

        // 成本中心有变更时重置相关组件
        if (isEqualCostCenter) {
            // On a change, 11054 is refilled through SecureFeeController.fillSecureFee with
            // "N"/"否" and empty fields. Components 11065 and 11061 are cleared, but only while
            // FeeInfo's reimbursement sub-type is 1.
            for (ApplyDetailBean.DataBean.DtComponentListBean component : original.getDtComponentList()) {
                if (component.getComponentId() == 11054) {
                    SecureFeeController.fillSecureFee(component, "N", "否", "", "", false);
                }
                if (component.getComponentId() == 11065
                        || component.getComponentId() == 11061) {
                    FeeInfo reimShareManager = FeeInfo.getInstance();
                    if (reimShareManager.getReimSubType() == 1) {
                        component.setData(null);
                        component.setValue(null);
                    }
                }
            }
        }
    }

    /**
     * Rewrites the data JSON with names and the value JSON with codes, using the same rules for
     * both. Each side starts from its existing contents, so unrelated keys survive. An empty name
     * or code keeps the old "value". costTypeAddInfo becomes the WBS code (or "") when
     * wbsIdentificationType is non-empty, and "" when isCheck is set; otherwise "" is added only
     * if the key is absent. Whenever costTypeAddInfo is written, costTypeDesc is dropped.
     * canEditCostAllocation is 2 with isCheck and 1 without.
     */
    private void fillComponentFields(ApplyDetailBean.DataBean.DtComponentListBean component,
                                     String costCenterName, String wbsCode, String entrustConstruction,
                                     String wbsIdentificationType, String costCenterCode, boolean isCheck,
                                     String projectType, String projectTypeName) {
        // One try covers both objects. If the existing data string fails to parse, the error is
        // logged and the value JSON is not touched either. If only the value fails, the new data
        // has already been saved.
        try {
            JSONObject dataJson;
            if (TextUtils.isEmpty(component.getData())) {
                dataJson = new JSONObject();
            } else {
                dataJson = new JSONObject(component.getData());
            }
            if (!TextUtils.isEmpty(costCenterName)) {
                dataJson.put("value", costCenterName);
            }

            if (!TextUtils.isEmpty(wbsIdentificationType)) {
                String costTypeAddInfo = TextUtils.isEmpty(wbsCode) ? "" : wbsCode;
                dataJson.put("costTypeAddInfo", costTypeAddInfo);

                if (dataJson.has("costTypeDesc")) {
                    dataJson.remove("costTypeDesc");
                }
            } else if (isCheck) {
                dataJson.put("costTypeAddInfo", "");
                if (dataJson.has("costTypeDesc")) {
                    dataJson.remove("costTypeDesc");
                }
            } else {
                if (!dataJson.has("costTypeAddInfo")) {
                    dataJson.put("costTypeAddInfo", "");
                    if (dataJson.has("costTypeDesc")) {
                        dataJson.remove("costTypeDesc");
                    }
                }
            }
            // 设置投资方
            dataJson.put("investors", "");
            // 设置是否委托施工
            dataJson.put("isEntrustConstruction", entrustConstruction);

            dataJson.put("wbsIdentificationType", wbsIdentificationType);

            dataJson.put("projectType", projectType);
            dataJson.put("projectTypeName", projectTypeName);

            dataJson.put("canEditCostAllocation", isCheck ? 2 : 1);

            component.setData(dataJson.toString());

            JSONObject valueJson;
            if (TextUtils.isEmpty(component.getValue())) {
                valueJson = new JSONObject();
            } else {
                valueJson = new JSONObject(component.getValue());
            }
            // The value side stores the cost-centre code where the data side stored the name; an
            // empty code leaves the previous code in place.
            if (!TextUtils.isEmpty(costCenterCode)) {
                valueJson.put("value", costCenterCode);
            }

            if (!TextUtils.isEmpty(wbsIdentificationType)) {
                String costTypeAddInfo = TextUtils.isEmpty(wbsCode) ? "" : wbsCode;
                valueJson.put("costTypeAddInfo", costTypeAddInfo);

                if (valueJson.has("costTypeDesc")) {
                    valueJson.remove("costTypeDesc");
                }

            } else if (isCheck) {
                valueJson.put("costTypeAddInfo", "");
                if (valueJson.has("costTypeDesc")) {
                    valueJson.remove("costTypeDesc");
                }
            } else {
                if (!valueJson.has("costTypeAddInfo")) {
                    valueJson.put("costTypeAddInfo", "");

                    if (valueJson.has("costTypeDesc")) {
                        valueJson.remove("costTypeDesc");
                    }
                }
            }
            // 设置投资方
            valueJson.put("investors", "");
            // 设置是否委托施工
            valueJson.put("isEntrustConstruction", entrustConstruction);

            valueJson.put("wbsIdentificationType", wbsIdentificationType);

            valueJson.put("projectType", projectType);
            valueJson.put("projectTypeName", projectTypeName);
            valueJson.put("canEditCostAllocation", isCheck ? 2 : 1);
            component.setValue(valueJson.toString());
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    /**
     * Copies amounts from server JSON into the given act types by matching each entry's "id" to
     * ActType.getCode(). Component 11017 expects an object of named arrays, 11018 expects a bare
     * array, and any other id does nothing. A missing "id" or "amount", or malformed JSON, throws
     * JSONException to the caller and may leave some act types already updated.
     */
    public void applyFeeAmounts(List<ActType> actTypes, String foodFeeData, int componentId) throws JSONException {
        FeeInfo reimShareManager = FeeInfo.getInstance();

        switch (componentId) {
            case 11017:
                // Null or empty data leaves every act type unchanged.
                if (TextUtils.isEmpty(foodFeeData)) {
                    break;
                }
                JSONObject foodJsonObject = new JSONObject(foodFeeData);
                // Every act type scans every array, so one without a match keeps its earlier
                // amounts, and with duplicate ids the last match wins. Example: code 5 with
                // foodFee [{"id":5,"amount":12.5}] sets foodAmount to 12.5f. amountMovementFlag is
                // copied only if present.
                for (ActType actType : actTypes) {
                    if (foodJsonObject.has("foodFee")) {
                        JSONArray foodArray = foodJsonObject.getJSONArray("foodFee");
                        for (int i = 0; i < foodArray.length(); i++) {
                            JSONObject json = foodArray.getJSONObject(i);
                            if (json.getInt("id") == actType.getCode()) {
                                actType.setFoodAmount((float) json.getDouble("amount"));
                                // 日历起始结束时间对应
                                fillCalendarTimes(actType, json);

                                if (json.has("amountMovementFlag")) {
                                    actType.setFoodOutManual(json.getInt("amountMovementFlag"));
                                }
                            }
                        }
                    }

                    // publicFee amounts land in the public amount, which fillOutAmounts shows
                    // under the alias "arrive".
                    if (foodJsonObject.has("publicFee")) {
                        JSONArray publicArray = foodJsonObject.getJSONArray("publicFee");
                        for (int i = 0; i < publicArray.length(); i++) {
                            JSONObject json = publicArray.getJSONObject(i);
                            if (json.getInt("id") == actType.getCode()) {
                                actType.setPublicAmount((float) json.getDouble("amount"));
                                // 日历起始结束时间对应
                                fillCalendarTimes(actType, json);

                                if (json.has("amountMovementFlag")) {
                                    actType.setPublicOutManual(json.getInt("amountMovementFlag"));
                                }
                            }
                        }
                    }

                    if (foodJsonObject.has("economizeFee")) {
                        JSONArray economizeArray = foodJsonObject.getJSONArray("economizeFee");
                        for (int i = 0; i < economizeArray.length(); i++) {
                            JSONObject json = economizeArray.getJSONObject(i);
                            if (json.getInt("id") == actType.getCode()) {
                                actType.setEconomizeFee((float) json.getDouble("amount"));
                                // 日历起始结束时间对应
                                fillCalendarTimes(actType, json);
                                if (json.has("amountMovementFlag")) {
                                    actType.setEconomizeOutManual(json.getInt("amountMovementFlag"));
                                }
                            }
                        }
                    }

                    if (foodJsonObject.has("otherFee")) {
                        JSONArray otherjArray = foodJsonObject.getJSONArray("otherFee");
                        for (int i = 0; i < otherjArray.length(); i++) {
                            JSONObject json = otherjArray.getJSONObject(i);
                            if (json.getInt("id") == actType.getCode()) {
                                actType.setOtherAmount((float) json.getDouble("amount"));
                                // 日历起始结束时间对应
                                fillCalendarTimes(actType, json);
                                // Unlike the other categories, otherFee resets its flag to 1 when
                                // amountMovementFlag is absent, instead of keeping the previous
                                // flag.
                                if (json.has("amountMovementFlag")) {
                                    actType.setOtherOutManual(json.getInt("amountMovementFlag"));
                                } else {
                                    actType.setOtherOutManual(1);
                                }
                            }
                        }
                    }

                    if (foodJsonObject.has("cityTrafficFee")) {
                        JSONArray cityTrafficArray = foodJsonObject.getJSONArray("cityTrafficFee");
                        for (int i = 0; i < cityTrafficArray.length(); i++) {
                            JSONObject json = cityTrafficArray.getJSONObject(i);
                            if (json.getInt("id") == actType.getCode()) {
                                actType.setCityTrafficFee((float) json.getDouble("amount"));
                                // 日历起始结束时间对应
                                fillCalendarTimes(actType, json);
                                if (json.has("amountMovementFlag")) {
                                    actType.setCityTrafficOutManual(json.getInt("amountMovementFlag"));
                                }
                            }
                        }
                    }

                    if (foodJsonObject.has("otherPublicFee")) {
                        JSONArray otherPublicArray = foodJsonObject.getJSONArray("otherPublicFee");
                        for (int i = 0; i < otherPublicArray.length(); i++) {
                            JSONObject json = otherPublicArray.getJSONObject(i);
                            if (json.getInt("id") == actType.getCode()) {
                                actType.setOtherPublicFee((float) json.getDouble("amount"));
                                // 日历起始结束时间对应
                                fillCalendarTimes(actType, json);
                                if (json.has("amountMovementFlag")) {
                                    actType.setOtherPublicOutManual(json.getInt("amountMovementFlag"));
                                }
                            }
                        }
                    }
                }
                break;
            case 11018:
                if (TextUtils.isEmpty(foodFeeData)) {
                    break;
                }
                JSONArray deductionJsonArray = new JSONArray(foodFeeData);
                for (ActType actType : actTypes) {
                    for (int i = 0; i < deductionJsonArray.length(); i++) {
                        // The quick-calc flag is raised for every entry scanned, whether or not
                        // its id matches. Any non-empty array combined with at least one act type
                        // turns it on.
                        reimShareManager.setQuickCalc(true);
                        JSONObject json = deductionJsonArray.getJSONObject(i);
                        if (actType.getCode() == (json.getInt("id"))) {
                            reimShareManager.setQuickCalc(true);
                            actType.setDeductionAmount((float) json.getDouble("amount"));
                        }
                    }
                }
                break;
        }
    }


    /**
     * 根据单据类型填充各组件
     */
    public void fillComponentsFromType(ActType actType, ApplyDetailBean.DataBean original, List<PaymentItemBean> paymentItemList, DetailHelper detailHelper) {
        // Fills each component from actType according to its id, and each id is tested
        // independently; a component matching none is left untouched. actType and the component
        // list must be non-null, and detailHelper must be non-null when an 11002 component
        // appears.
        if (original == null) {
            return;
        }
        for (ApplyDetailBean.DataBean.DtComponentListBean component : original.getDtComponentList()) {
            int componentId = component.getComponentId();
            if (11010 == componentId) {
                component.setData(actType.getCostCenterName());
                component.setValue(actType.getCostCenter());
            }

            if (11002 == componentId) {
                // Cost-centre filling for 11002 here is delegated to detailHelper rather than to
                // fillComponentFields.
                detailHelper.fillCostCenter(component);
            }
            if (componentId == 11065
                    || componentId == 11061) {
                FeeInfo reimShareManager = FeeInfo.getInstance();
                if (reimShareManager.getReimSubType() == 1) {
                    component.setData(null);
                    component.setValue(null);
                }
            }
            if (11054 == componentId) {
                SecureFeeController.fillSecureFee(component, "N", "否", "", "", false);
            }
            // 费用类型
            if (11013 == componentId) {
                component.setData(actType.getCostTypeDesc());
                component.setValue(actType.getCostTypeCode());
            }
            // 利润中心
            if (11001 == componentId) {
                component.setData(actType.getProfitCenterName());
                component.setValue(actType.getProfitCenter());
                // The profit-centre code is also recorded as the apply id in ApplyCommonCache.
                ApplyCommonCache.getInstance().setApplyId(actType.getProfitCenter());
            }
            if (11000 == componentId) {
                // Stores the code as value and the user name as data, then hands a one-element
                // list holding this act type to FeeInfo.loadActTypes.
                component.setValue(actType.getCode() + "");
                component.setData(actType.getUserName());
                List<ActType> list = new ArrayList<>();
                list.add(actType);
                FeeInfo.getInstance().loadActTypes(list);
            }
            if (11006 == componentId) {
                // fillPlatformPayment rescans the whole list for 11006 itself, so it runs once for
                // each 11006 component met in this loop.
                fillPlatformPayment(paymentItemList, original);
            }

            if (11012 == componentId) {
                component.setData(actType.getUserName());
                component.setValue(actType.getCode() + "");
            }
            // 差旅报销对象
            if (11036 == componentId) {
                // The trip reimbursement list held by FeeInfo is stored as JSON text in the value;
                // data is left as it was.
                component.setValue(JsonUtils.toJson3(FeeInfo.getInstance().getTripReimList()));
            }
        }
    }

    /**
     * 加载收款人列表
     */
    public void loadPayees(Context context, String json) {
        // Parses a JSON array of payees and stores them on FeeInfo. A null context or an empty
        // string returns without touching FeeInfo's payees.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            return;
        }
        UserManager userManager = UserManager.getInstance(context);
        List<PayeeBean> payees = new ArrayList<>();
        try {
            JSONArray payeeJsonArray = new JSONArray(json);
            for (int i = 0; i < payeeJsonArray.length(); i++) {
                JSONObject json2 = payeeJsonArray.getJSONObject(i);
                PayeeBean payee = new PayeeBean();
                // userName, userId and amount are required. A missing key throws JSONException,
                // which skips setPayees, so no partial list is stored. amount is read as a string
                // and parsed to double, and userType defaults to "1".
                payee.setUserName(json2.getString("userName"));
                payee.setUserId(json2.getString("userId"));
                payee.setAmount(Double.parseDouble(json2.getString("amount")));
                payee.setUserType(json2.has("userType") ? json2.getString("userType") : "1");
                // Bank details are attached only when the user's payment type is not four and the
                // entry has a bankId. bankName, cardNo and bankType are then required too.
                boolean isNotPaymentTypeFour = !userManager.isPaymentTypeFour();
                if (isNotPaymentTypeFour && json2.has("bankId")) {
                    String bankId = json2.getString("bankId");
                    ReimBankListBean bankListBean = new ReimBankListBean();
                    bankListBean.setBankName(json2.getString("bankName"));
                    bankListBean.setBankId(bankId);
                    bankListBean.setCardNo(json2.getString("cardNo"));
                    bankListBean.setBankType(json2.getString("bankType"));
                    payee.setSelectBank(bankListBean);
                }
                payees.add(payee);
            }
            FeeInfo.getInstance().setPayees(payees);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
    }

    /**
     * 填充平台支付组件及平台总金额
     */
    public void fillPlatformPayment(List<PaymentItemBean> paymentItemList, ApplyDetailBean.DataBean original) {
        // The list is first filtered by FeeInfo. A null result clears every 11006 component and
        // sets AmountManager's base amount to 0.
        paymentItemList = FeeInfo.getInstance().filterPaymentItems(paymentItemList);
        for (ApplyDetailBean.DataBean.DtComponentListBean component : original.getDtComponentList()) {
            if (11006 != component.getComponentId()) {
                continue;
            }
            if (paymentItemList == null) {
                component.setData(null);
                component.setValue(null);
                AmountManager.getInstance().setBaseAmount(0);
                continue;
            }
            // A non-null list fills only the first 11006 component before the loop breaks. Data
            // holds the Gson JSON of the items, and value holds platformTotalAmount and
            // orderNoList. Example: amounts "100.50" and "20" with record ids r1 and r2 give total
            // 120.5 and orderNoList [r1, r2]. An empty list gives 0 and []. Each amount must be a
            // numeric string for Double.parseDouble.
            Gson gsonPayment = new Gson();
            component.setData(gsonPayment.toJson(paymentItemList));
            double total = 0;
            JSONObject newValue = new JSONObject();
            JSONArray orderNoList = new JSONArray();
            for (PaymentItemBean paymentItemBean : paymentItemList) {
                total += Double.parseDouble(paymentItemBean.getAmount());
                orderNoList.put(paymentItemBean.getRecordId());
            }
            JsonObjectExtensionsKt.putDouble(newValue, "platformTotalAmount", total);
            JsonObjectExtensionsKt.putObject(newValue, "orderNoList", orderNoList);

            // The same total becomes AmountManager's base amount.
            AmountManager.getInstance().setBaseAmount(total);

            JsonObjectExtensionsKt.putDouble(newValue, "platformTotalAmount", total);
            JsonObjectExtensionsKt.putObject(newValue, "orderNoList", orderNoList);

            component.setValue(newValue.toString());
            break;
        }
    }

    /**
     * Writes the first act type's amounts into the first 11009 component, or zeroes them. With
     * status true, each category's amount is formatted through NumberUtils.toFixedString and its
     * movement flag is copied from the act type. With status false, the component shows "0.00"
     * with flag 1, and the act type's own amount and flag are reset too, so later reads of that
     * ActType see zero.
     */
    void fillOutAmounts(boolean status, ApplyDetailBean.DataBean original) {
        List<ApplyDetailBean.DataBean.DtComponentListBean> components = original.getDtComponentList();
        if (components == null || components.isEmpty()) {
            return;
        }
        List<ActType> actTypes = FeeInfo.getInstance().getActTypes();
        // No act types, or a null first entry, makes the call a no-op.
        ActType actType = actTypes.isEmpty() ? null : actTypes.get(0);
        if (actType == null) {
            return;
        }
        String value;
        // 只处理第一个 11009 组件
        for (ApplyDetailBean.DataBean.DtComponentListBean component : components) {
            if (11009 != component.getComponentId()) {
                continue;
            }
            value = component.getValue();
            try {
                JSONObject jsonObject;
                if (TextUtils.isEmpty(value)) {
                    jsonObject = new JSONObject();
                } else {
                    // Starts from the existing value JSON, so keys other than the category aliases
                    // are kept; the merged result is written to both data and value.
                    jsonObject = new JSONObject(value);
                }
                List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> objectBeanList = component.getOtherpropJsonObject();
                // getOtherpropJsonObject must be non-null here. The alias "arrive" maps to the act
                // type's public amount, and aliases not listed in the switch are skipped.
                for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean objectBean : objectBeanList) {

                    String s = "0.00";
                    switch (objectBean.getBizAlias()) {
                        case "foodFee":
                            if (status) {
                                objectBean.setAmountOutMovementFlag(actType.getFoodOutManual());
                                s = NumberUtils.toFixedString(actType.getFoodAmount());
                                objectBean.setValue(s);
                            } else {
                                objectBean.setAmountOutMovementFlag(1);
                                objectBean.setValue(s);

                                actType.setFoodOutManual(1);
                                actType.setFoodAmount(0);
                            }

                            jsonObject.put(objectBean.getBizAlias(), s);
                            break;
                        case "arrive":
                            if (status) {
                                objectBean.setAmountOutMovementFlag(actType.getPublicOutManual());
                                s = NumberUtils.toFixedString(actType.getPublicAmount());
                                objectBean.setValue(s);
                            } else {
                                objectBean.setAmountOutMovementFlag(1);
                                objectBean.setValue(s);

                                actType.setPublicOutManual(1);
                                actType.setPublicAmount(0);
                            }
                            jsonObject.put(objectBean.getBizAlias(), s);
                            break;
                        case "economizeFee":
                            if (status) {
                                objectBean.setAmountOutMovementFlag(actType.getEconomizeOutManual());
                                s = NumberUtils.toFixedString(actType.getEconomizeFee());
                                objectBean.setValue(s);
                            } else {
                                objectBean.setAmountOutMovementFlag(1);
                                objectBean.setValue(s);

                                actType.setEconomizeOutManual(1);
                                actType.setEconomizeFee(0);
                            }
                            jsonObject.put(objectBean.getBizAlias(), s);
                            break;
                        case "cityTrafficFee":
                            if (status) {
                                objectBean.setAmountOutMovementFlag(actType.getCityTrafficOutManual());
                                s = NumberUtils.toFixedString(actType.getCityTrafficFee());
                                objectBean.setValue(s);
                            } else {
                                objectBean.setAmountOutMovementFlag(1);
                                objectBean.setValue(s);

                                actType.setCityTrafficOutManual(1);
                                actType.setCityTrafficFee(0);
                            }
                            jsonObject.put(objectBean.getBizAlias(), s);
                            break;
                        case "otherPublicFee":
                            if (status) {
                                objectBean.setAmountOutMovementFlag(actType.getOtherPublicOutManual());
                                s = NumberUtils.toFixedString(actType.getOtherPublicFee());
                                objectBean.setValue(s);
                            } else {
                                objectBean.setAmountOutMovementFlag(1);
                                objectBean.setValue(s);

                                actType.setOtherPublicOutManual(1);
                                actType.setOtherPublicFee(0);
                            }
                            jsonObject.put(objectBean.getBizAlias(), s);
                            break;
                        // otherFee only forces its movement flag to 1 on both sides. Its amount is
                        // neither written to the JSON nor reset, whatever status is.
                        case "otherFee":
                            objectBean.setAmountOutMovementFlag(1);
                            actType.setOtherOutManual(1);
                            break;

                    }
                }
                component.setData(jsonObject.toString());
                component.setValue(jsonObject.toString());
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
            // The loop also stops after a parse failure, which is logged and leaves that
            // component's data and value unchanged.
            break;
        }
    }
}
