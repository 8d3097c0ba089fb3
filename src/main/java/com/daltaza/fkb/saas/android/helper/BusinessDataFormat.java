/*
 * Checks an application form held in the activity's ApplyViewModel before it moves on, and turns
 * its components into JSON. validateForm first stops if any picture is still uploading. It then
 * copies the current picture lists into components 509 and 589. Only when isSubmitClick is true
 * does it walk every component with its per-id rules, showing the first problem as a toast. It
 * returns true when a toast was shown and the form must not proceed, and false otherwise; the
 * counts read from components 548 and 549 are kept in fields and feed a headcount check after the
 * loop.
 */
package com.daltaza.fkb.saas.android.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.util.LogUtils2;
import app.util2.JsonUtils;

import applyform.ApplyViewModel;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.bean.BusinessFeeAmountBean;
import com.daltaza.fkb.saas.android.bean.BusinessWbsBean;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;
import com.daltaza.fkb.saas.android.bean.ExpertFeeServiceBean;
import com.daltaza.fkb.saas.android.bean.OtherComponentsBean;
import com.daltaza.fkb.saas.android.bean.OtherCostTypeDTOListBean;
import com.daltaza.fkb.saas.android.bean.PicBean;
import com.daltaza.fkb.saas.android.bean.PracticePerson;

import app.expense.holder.PicUploadViewHolder;

import toast.ToastUtils2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessDataFormat {
    /**
     * Must be a BaseActivity: both methods cast it to get the activity-scoped ApplyViewModel, so
     * any other Context throws ClassCastException.
     */
    Context context;
    /**
     * A value of -1 means no count has been read yet. These fields are only ever written, never
     * reset, so a later call keeps counts read by an earlier submit call.
     */
    private int standardCount = -1;
    private int actualCount = -1;

    public BusinessDataFormat(Context context) {
        this.context = context;
    }

    public String getFormJson(){

        // A provider scoped to the activity returns the same ApplyViewModel instance the rest of
        // the screen uses. The JSON therefore reflects the components as currently edited,
        // including picture data written by validateForm.
        ViewModelProvider viewModelProvider = new ViewModelProvider((BaseActivity) context);
        return JsonUtils.toJson3(viewModelProvider.get(ApplyViewModel.class).getComponents());
    }

    /**
     * Returns true when a problem was found and shown as a toast, so the caller must not proceed;
     * false means nothing blocked the form.
     */
    public boolean validateForm( boolean isSubmitClick){
        FormDataErrorHelper formDataErrorHelper = new FormDataErrorHelper(context);
        // Read through the class rather than the view model, so this is one list shared by every
        // upload holder.
        List<PicBean> pictureBeans = PicUploadViewHolder.pictureBeans;
        if (formDataErrorHelper.hasUploadingPic(pictureBeans)) {
            // Stops before any component is touched, so no picture data is written while uploads
            // are pending.
            ToastUtils2.show("\u6709\u56fe\u50cf\u672a\u4e0a\u4f20\u6210\u529f\uff0c\u8bf7\u5220\u9664\u6216\u8005\u91cd\u65b0\u4e0a\u4f20");
            return true;
        }
        ViewModelProvider viewModelProvider = new ViewModelProvider((BaseActivity) context);
        ApplyViewModel applyViewModel = viewModelProvider.get(ApplyViewModel.class);
        Map<Integer, List<PicBean>> pictureList = applyViewModel.getPictures();
        // Second pending-upload check, this time on the view model's map of indexed picture lists.
        if (formDataErrorHelper.hasUploadingPicInMap(pictureList)) {
            ToastUtils2.show("\u6709\u56fe\u50cf\u672a\u4e0a\u4f20\u6210\u529f\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20");
            return true;
        }
        // Runs before and regardless of isSubmitClick, so every call rewrites component 509 with
        // the shared pictures as a JSON array plus their id reference JSON.
        applyViewModel.setComponentValue(509, formDataErrorHelper.toJsonArray(pictureBeans).toString(),
            formDataErrorHelper.toIdReferenceJson(pictureBeans));
        // Component 589 is synced only when the form contains it.
        if(applyViewModel.getComponent(589)!=null){
            if(applyViewModel.getEditable()){
                DtComponentListBean item = applyViewModel.getComponent(589).getValue();
                if (item != null) {
                    // When editable, 589's options hold one enclosure entry per picture list.
                    // Entry i is paired with getPictureList(i) by position, so the options order
                    // must match the indices of the picture map.
                    List<EnclosureBean> enclosureBeanList = JsonUtils.fromJsonList(item.getOptions(), EnclosureBean.class);
                    if (enclosureBeanList != null) {
                        int size = enclosureBeanList.size();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                EnclosureBean enclosureBean = enclosureBeanList.get(i);
                                List<PicBean> pictures = applyViewModel.getPictureList(i);
                                enclosureBean.setEnclosure(formDataErrorHelper.toIdReferenceJson(pictures));
                                enclosureBean.setData(formDataErrorHelper.toJsonArray(pictures).toString());
                            }
                        }
                    }
                    // The options are serialized again and the component stored back, so the
                    // updated enclosure data reaches getFormJson.
                    item.setOptions(JsonUtils.toJson3(enclosureBeanList));
                    applyViewModel.setComponent(589, item);
                }
            }else{
                // Read-only forms have no per-entry lists, so 589 takes the same shared picture
                // list as 509.
                applyViewModel.setComponentValue(589, formDataErrorHelper.toJsonArray(pictureBeans).toString(),
                    formDataErrorHelper.toIdReferenceJson(pictureBeans));
            }
        }
        //获取组件列表
        List<DtComponentListBean> componentList = applyViewModel.getComponents();
        // With no components there is nothing to check, and the headcount check below is skipped
        // too.
        if (componentList == null) {
            return false;
        }
        // Required-field checks run only on submit. Each failing branch shows one toast and
        // returns true at the first problem, so later components are not reached.
        if (isSubmitClick) {
            //是否需要提示都在这里
            //组件必填性校验
            for (DtComponentListBean bean : componentList) {
                // Required style-12 components carry cost rows. Each row needs a name, an amount,
                // and sometimes a cost description.
                if (bean.getRequired() && bean.getStyle() == 12) {
                    //判断，各类费用
                    List<DtComponentListBean.EveryCostListBean> everyCostListBeans = bean.getEveryCostList();
                    for (DtComponentListBean.EveryCostListBean everyCostListBean : everyCostListBeans) {
                        if (TextUtils.isEmpty(everyCostListBean.getCostName())) {
                            ToastUtils2.show("\u8bf7\u8f93\u5165\u8d39\u7528\u540d\u79f0");
                            return true;
                        }
                        // The amount matters only for rows with isSelect equal to 0, where a
                        // negative amount fails: -1 is rejected, 0 passes.
                        if(everyCostListBean.getIsSelect()==0
                            && everyCostListBean.getAmount()<0){
                            ToastUtils2.show("\u8bf7\u8f93\u5165"+everyCostListBean.getCostName()+"\u7684\u91d1\u989d");
                            return true;
                        }
                        /*如果打开了费用说明开关，此处为空也进行提醒*/
                        DtComponentListBean.OtherpropJsonObjectBean otherpropJsonObject = bean.getOtherpropJsonObject().get(0);
                        // Whether a description is needed comes from the first otherprop entry of
                        // the component, not from the row.
                        if (otherpropJsonObject.isExpenseDescription() && TextUtils.isEmpty(everyCostListBean.getCostInfo())) {
                            ToastUtils2.show("\u8bf7\u8f93\u5165\u8d39\u7528\u8bf4\u660e");
                            return true;
                        }
                    }
                } else {
                    /*
                     * 此处特殊处理，附件上传
                     * */
                    if (bean.getComponentId() == 509 && bean.getRequired()) {
                        // Component 509 data is the JSON array written above. An empty array
                        // string therefore fails just like an empty value.
                        if (TextUtils.isEmpty(bean.getData()) || "[]".equals(bean.getData())) {
                            ToastUtils2.show("\u8bf7\u9009\u62e9\u4e0a\u4f20\u9644\u4ef6");
                            return true;
                        }
                    }
                    /**
                     * 此组件是一组组件
                     *
                     * */
                    if (bean.getComponentId() == 551) {
                        /*判断组件是否必填，交由组件子类判空处理去*/
                        List<OtherComponentsBean> otherComponents = bean.getOtherComponents();
                        // Every child of every group is checked with the plain required rule, and
                        // its placeholder becomes the message.
                        for (OtherComponentsBean otherComponent : otherComponents) {
                            List<DtComponentListBean> childList = otherComponent.getChildList();
                            for (DtComponentListBean dtComponentListBean : childList) {
                                if (dtComponentListBean.getRequired()) {
                                    if (TextUtils.isEmpty(dtComponentListBean.getData())) {
                                        ToastUtils2.show(dtComponentListBean.getPlaceholder());
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                //Android-共有组件跨币种费用明细
                if (bean.getComponentId() == 552) {
                    // Checks on each currency row are switched on by the parent component's flags,
                    // not the row's. A null row list passes.
                    List<OtherCostTypeDTOListBean> otherCostTypeDTOListBeans = bean.getOtherCostTypeDTOList();
                    if (otherCostTypeDTOListBeans != null) {
                        for (OtherCostTypeDTOListBean otherCostTypeDTOListBean : otherCostTypeDTOListBeans) {
                            if (bean.getMoneyTypeRequired() && TextUtils.isEmpty(otherCostTypeDTOListBean.getMoneyType())) {
                                ToastUtils2.show("\u8bf7\u9009\u62e9\u8d27\u5e01\u7c7b\u578b");
                                return true;
                            }
                            if (bean.getCostAmountRequired() && (TextUtils.isEmpty(otherCostTypeDTOListBean.getCostAmount())
                                || otherCostTypeDTOListBean.getCostAmount().length() == 0)) {
                                ToastUtils2.show("\u8bf7\u8f93\u5165\u8d39\u7528");
                                return true;
                            }
                            if (bean.getRateRequired() && TextUtils.isEmpty(otherCostTypeDTOListBean.getRate())) {
                                // The rate message is supplied by the row itself.
                                ToastUtils2.show(otherCostTypeDTOListBean.getRateInfo());
                                return true;
                            }

                        }
                    }
                    /***
                     *<business-meal>公务宴请标准人数<business-meal>
                     */
                } else if (bean.getComponentId() == 548) {
                    // An empty required value fails. Otherwise a non-empty value is parsed into
                    // standardCount for the check after the loop; a non-numeric value makes
                    // Integer.parseInt throw NumberFormatException, which nothing here catches.
                    if (bean.getRequired() && TextUtils.isEmpty(bean.getValue())) {
                        ToastUtils2.show(bean.getPlaceholder());
                        return true;
                    } else {
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            standardCount = Integer.parseInt(bean.getValue());
                        }
                    }
                    //<business-meal>公务宴请实际人数（大写）<business-meal>
                }else if(bean.getComponentId()==549){
                    // Same rule for the actual count, stored in actualCount.
                    if (bean.getRequired() && TextUtils.isEmpty(bean.getValue())) {
                        ToastUtils2.show(bean.getPlaceholder());
                        return true;
                    } else {
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            actualCount = Integer.parseInt(bean.getValue());
                        }
                    }
                } else if (bean.getComponentId() == 558) {
                    //判断，wbs编号
                    if (bean.getRequired()) {
                        // The data is a JSON list of WBS entries, and a null or empty parsed list
                        // fails with the placeholder. Each entry needs a code, and also an amount
                        // when the first otherprop entry sets wbsAmountInput.
                        String json = bean.getData();
                        if (TextUtils.isEmpty(json)) {
                            ToastUtils2.show(bean.getPlaceholder());
                            return true;
                        }
                        List<BusinessWbsBean> wbsBeans = JsonUtils.fromJsonList(json, BusinessWbsBean.class);
                        if (wbsBeans != null && wbsBeans.size() != 0) {
                            for (BusinessWbsBean wbsBean : wbsBeans) {
                                if (TextUtils.isEmpty(wbsBean.getCode())) {
                                    ToastUtils2.show("\u8bf7\u9009\u62e9WBS");
                                    return true;
                                }
                                DtComponentListBean.OtherpropJsonObjectBean otherpropJsonObjectBean = bean.getOtherpropJsonObject().get(0);
                                if (otherpropJsonObjectBean.isWbsAmountInput() && TextUtils.isEmpty(wbsBean.getAmount())) {
                                    ToastUtils2.show("\u8bf7\u8f93\u5165\u91d1\u989d");
                                    return true;
                                }
                            }
                        } else {
                            ToastUtils2.show(bean.getPlaceholder());
                            return true;
                        }
                    }
                } else if (bean.getComponentId() == 557) {
                    if (bean.getRequired()) {
                        // Each purchase row is checked in order: name, then quantity, then unit
                        // price. The messages come from the row.
                        List<BusinessFeeAmountBean> businessFeeAmountBeans = bean.getPurchaseCostList();
                        for (BusinessFeeAmountBean amountBean : businessFeeAmountBeans) {
                            if (TextUtils.isEmpty(amountBean.getCostName())) {
                                ToastUtils2.show(amountBean.getCostNameInfo());
                                return true;
                            } else if (amountBean.getQuantity() == null) {
                                ToastUtils2.show(amountBean.getQuantityInfo());
                                return true;
                            } else if (TextUtils.isEmpty(amountBean.getUnitPrice())) {
                                ToastUtils2.show(amountBean.getUnitPriceInfo());
                                return true;
                            }else if (amountBean.getQuantity() == null){
                                ToastUtils2.show(amountBean.getQuantityInfo());
                                return true;
                            }
                        }
                    }
                } else if (bean.getComponentId() == 571){
                    // Unlike most components, 571 and 572 fail on empty data whether or not they
                    // are marked required.
                    if (TextUtils.isEmpty(bean.getData())){
                        ToastUtils2.show("\u8bf7\u9009\u62e9\u7533\u8bf7\u4eba\u5229\u6da6\u4e2d\u5fc3");
                        return true;
                    }
                } else  if (bean.getComponentId() == 572){
                    if (TextUtils.isEmpty(bean.getData())){
                        ToastUtils2.show("\u8bf7\u9009\u62e9\u7533\u8bf7\u4eba\u6210\u672c\u4e2d\u5fc3");
                        return true;
                    }
                }else if (bean.getComponentId() == 577){
                    List<DtComponentListBean.AdvanceLower> advanceLowerList = bean.getAdvanceLowerList();
                    String otherProp = bean.getOtherprop();
                    boolean isOpenWBS = false;
                    try {
                        // Whether WBS fields are needed comes from isShowWBS in the first object
                        // of the otherprop JSON array. A parse failure is only logged and leaves
                        // the WBS checks off.
                        JSONArray jsonArray = new JSONArray(otherProp);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if(jsonObject.has("isShowWBS")){
                            isOpenWBS = jsonObject.getBoolean("isShowWBS");
                        }
                    } catch (JSONException e) {
                        LogUtils2.logStackTrace(e);
                    }
                    // Header fields are checked before any row, so an empty scope is reported
                    // ahead of any row problem.
                    if(TextUtils.isEmpty(bean.getScopeBusiness())){
                        ToastUtils2.show("\u8bf7\u9009\u62e9\u4e1a\u52a1\u8303\u56f4");
                        return true;
                    }
                    if(TextUtils.isEmpty(bean.getCurrencyCompany())){
                        ToastUtils2.show("\u8bf7\u9009\u62e9\u8d27\u5e01\u7c7b\u578b\u53ca\u5355\u4f4d");
                        return true;
                    }
                    // Each advance row needs a cost type and detail. WBS code and name are needed
                    // only when WBS is on. Advance, exchange rate, tax rate and cost date are
                    // needed only when the row's own display flag is set.
                    for (DtComponentListBean.AdvanceLower advanceLower : advanceLowerList) {
                        if(TextUtils.isEmpty(advanceLower.getCostType())){
                            ToastUtils2.show("\u8bf7\u9009\u62e9\u8d39\u7528\u7c7b\u578b");
                            return true;
                        }
                        if(TextUtils.isEmpty(advanceLower.getCostDetailed())){
                            ToastUtils2.show("\u8bf7\u9009\u62e9\u8d39\u7528\u660e\u7ec6");
                            return true;
                        }
                        if (isOpenWBS){
                            if(TextUtils.isEmpty(advanceLower.getWbsCode())){
                                ToastUtils2.show("\u8bf7\u9009\u62e9WBS\u7f16\u7801");
                                return true;
                            }
                            if(TextUtils.isEmpty(advanceLower.getWbsName())){
                                ToastUtils2.show("\u8bf7\u9009\u62e9WBS\u540d\u79f0");
                                return true;
                            }
                        }
                        if(advanceLower.getAdvanceDisplay()){
                            if(TextUtils.isEmpty(advanceLower.getAdvance())){
                                ToastUtils2.show("\u8bf7\u586b\u5199\u9884\u4ed8\u6b3e\u91d1\u989d");
                                return true;
                            }
                        }
                        if(advanceLower.getExchangeRateDisplay()){
                            if(TextUtils.isEmpty(advanceLower.getExchangeRate())){
                                ToastUtils2.show("\u8bf7\u586b\u5199\u6c47\u7387");
                                return true;
                            }
                        }
                        if(advanceLower.getTaxRateDisplay()){
                            if(TextUtils.isEmpty(advanceLower.getTaxRate())){
                                ToastUtils2.show("\u8bf7\u586b\u5199\u7a0e\u7387");
                                return true;
                            }
                        }
                        if(advanceLower.getCostDateDisplay()){
                            if(TextUtils.isEmpty(advanceLower.getCostDate())){
                                ToastUtils2.show("\u8bf7\u9009\u62e9\u8d39\u7528\u53d1\u751f\u65f6\u95f4");
                                return true;
                            }
                        }
                    }
                 }else if (bean.getComponentId() == 583) {
                    //合同收款方式非空校验
                    if (TextUtils.isEmpty(bean.getName())) {
                        // Component 583 is judged by its name field, not its data, and regardless
                        // of the required flag.
                        ToastUtils2.show("\u8bf7\u9009\u62e9\u6536\u6b3e\u65b9\u5f0f");
                        return true;
                    }
                }else if(bean.getComponentId()==589){
                    if (bean.getRequired()) {
                        // Editable forms check the picture map, and any single non-empty list is
                        // enough. Read-only forms check the data written before the loop, where an
                        // empty array string counts as empty.
                        if (applyViewModel.getEditable()) {
                            Map<Integer, List<PicBean>> integerListMap = applyViewModel.getPictures();
                            Iterator<List<PicBean>> iterator = integerListMap.values().iterator();
                            boolean hasPicture = false;
                            while (iterator.hasNext()) {
                                List<PicBean> pictures = iterator.next();
                                // One non-empty picture set satisfies this component; validation
                                // continues with later components and the headcount check.
                                if (pictures.size() > 0) {
                                    hasPicture = true;
                                    break;
                                }
                            }
                            if (!hasPicture) {
                                ToastUtils2.show("\u8bf7\u81f3\u5c11\u4e0a\u4f20\u4e00\u4e2a\u9644\u4ef6");
                                return true;
                            }
                        } else {
                            if (TextUtils.isEmpty(bean.getData()) || "[]".equals(bean.getData())) {
                                ToastUtils2.show("\u8bf7\u9009\u62e9\u4e0a\u4f20\u9644\u4ef6");
                                return true;
                            }
                        }
                    }
                }else {
                    // Components without a dedicated rule fall back to needing non-empty data when
                    // marked required.
                    if (bean.getRequired()) {
                        if (TextUtils.isEmpty(bean.getData())) {
                            ToastUtils2.show(bean.getPlaceholder());
                            return true;
                        }
                    }
                    /*
                     * 请输入大于等于1张，若当前附件张数0且不允许为0，前端提示不允许为0，请重新输入。
                     * */
                    if (bean.getComponentId() == 508) {
                        DtComponentListBean.OtherpropJsonObjectBean otherpropJsonObjectBean = bean.getOtherpropJsonObject().get(0);
                        // Component 508 rejects the exact string "0" unless the first otherprop
                        // entry allows zero.
                        if (!otherpropJsonObjectBean.isZero() && "0".equals(bean.getData())) {
                            ToastUtils2.show("\u9644\u4ef6\u5f20\u6570\u4e0d\u5141\u8bb8\u8f93\u51650\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165\u3002");
                            return true;
                        }
                    }
                }
                /*
                 * 验证专家费用单数据，必填项，工作时长不能为空，实际收款账号不能为空。
                 * */
                if (bean.getRequired() && !TextUtils.isEmpty(bean.getData())) {
                    if (bean.getComponentId() == 590) {
                        // A null parse result skips the check. When meeting info is present, at
                        // least one labor person is needed. Each listed person needs a duration
                        // unit and a receiving account.
                        ExpertFeeServiceBean expertFeeServiceBean = JsonUtils.fromJson3(bean.getData(), ExpertFeeServiceBean.class);
                        if (!(expertFeeServiceBean == null)) {
                            List<PracticePerson> practicePersonList = expertFeeServiceBean.getIndividLaborWagePersonInfos();
                            if (!(expertFeeServiceBean.getBizMeetInfo() == null)) {
                                if (practicePersonList == null || practicePersonList.size() == 0) {
                                    ToastUtils2.show("\u672a\u6dfb\u52a0\u52b3\u52a1\u8d39\u4eba\u5458\uff0c\u8bf7\u8c03\u6574");
                                    return true;
                                }
                            }
                            for (int i = 0; practicePersonList != null && i < practicePersonList.size(); i++) {
                                PracticePerson practicePerson = practicePersonList.get(i);
                                if (TextUtils.isEmpty(practicePerson.getChargeUnitDesc())) {
                                    ToastUtils2.show("\u8bf7\u9009\u62e9\u65f6\u957f\u5355\u4f4d");
                                    return true;
                                }
                                if (TextUtils.isEmpty(practicePerson.getBankCardNum())) {
                                    ToastUtils2.show("\u8bf7\u9009\u62e9\u6536\u6b3e\u8d26\u53f7");
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after the loop even when isSubmitClick is false, using counts from this or any
        // earlier call. A standardCount still at -1 skips the rule.
        if(standardCount<0){
            return false;
        }
        // Below 5, the actual count must be strictly less than the standard: standard 3 allows at
        // most 2. If 549 was never read, actualCount is -1 and passes.
        if (standardCount < 5) {
            if (actualCount >= standardCount) {
                ToastUtils2.show("\u966a\u540c\u4eba\u6570\u4e0d\u7b26\u5408\uff0c\u8bf7\u4fee\u6539\u540e\u63d0\u4ea4");
                return true;
            }
        } else if (standardCount == 5) {
            // At exactly 5, up to 5 is allowed and 6 fails.
            if (actualCount > standardCount) {
                ToastUtils2.show("\u966a\u540c\u4eba\u6570\u4e0d\u7b26\u5408\uff0c\u8bf7\u4fee\u6539\u540e\u63d0\u4ea4");
                return true;
            }
        } else {
            // Above 5, the limit is standard / 2 + 2.5, computed in double to keep the half.
            // Standard 8 gives 6.5, so 6 passes and 7 fails; standard 7 gives 6.0, so 6 fails.
            if ((double) actualCount >= (((double) standardCount) / 2 + 2.5)) {
                ToastUtils2.show("\u966a\u540c\u4eba\u6570\u4e0d\u7b26\u5408\uff0c\u8bf7\u4fee\u6539\u540e\u63d0\u4ea4");
                return true;
            }
        }
        return  false;
    }
}
