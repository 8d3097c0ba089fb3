/*
 * Turns a JSON response string into one ReimbursementResultBean. It takes the "data" object, reads
 * a template id and an embedded content string from a detail sub-object, then fills the bean from
 * a long series of optional keys. Nested objects and arrays are re-serialized with toString() and
 * handed to JsonUtils for typed mapping, while flags and counts are read directly with org.json
 * getters. Any JSONException, including one from a required key, is logged and turns the whole
 * result into null, so callers get either a bean or nothing.
 */
package app.navigation;

import com.approvalflow.viewholder.bean.ApproveReadBean;
import com.approvalflow.viewholder.bean.NodeHisListBean;
import com.google.gson.reflect.TypeToken;
import com.daltaza.fkb.saas.android.bean.ActSubsidyResultBean;
import com.daltaza.fkb.saas.android.bean.ActType;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;
import com.daltaza.fkb.saas.android.bean.ReimburseListBean;
import com.daltaza.fkb.saas.android.bean.ReimbursementResultBean;
import com.daltaza.fkb.saas.android.bean.SettlementSheetBean;
import com.daltaza.fkb.saas.android.bean.SubsidyRelationBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util2.JsonUtils;

public class ReimbursementParser {
    /**
     * Only "data", the detail object's "templateId" and its "dtContent" are required; every other
     * key is read only when has() reports it, so an absent key leaves that field of the bean
     * untouched.
     */
    public static ReimbursementResultBean parseReimbursement(String content) {
        JSONObject jsonObject1;
        try {
            jsonObject1 = new JSONObject(content).getJSONObject("data");
            JSONObject object;
            // The first detail key wins when both are present; the second is checked only as a
            // fallback.
            if (jsonObject1.has("dtContentDetail")) {
                object = jsonObject1.getJSONObject("dtContentDetail");
            } else if (jsonObject1.has("dtContentDetailDidi")) {
                object = jsonObject1.getJSONObject("dtContentDetailDidi");
            } else {
                // With neither key present, this empty object makes getInt("templateId") below
                // throw, so the method ends in the catch and returns null.
                object = new JSONObject();
            }

            ReimbursementResultBean resultBean = new ReimbursementResultBean();
            int templateId = object.getInt("templateId");

            resultBean.setTemplateId(templateId);

            // dtContent is read as a string and parsed a second time into the detail data model.
            String dtContent = object.getString("dtContent");
            ApplyDetailBean.DataBean modelData = JsonUtils.fromJson3(dtContent,
                    ApplyDetailBean.DataBean.class);
            resultBean.setModelData(modelData);

            // Nested objects are re-serialized with toString() so the same string-based JsonUtils
            // mapping can build the typed bean.
            if (jsonObject1.has("bizTripInfoVo")) {
                JSONObject bizTripInfoVo = jsonObject1.getJSONObject("bizTripInfoVo");
                String tripString = bizTripInfoVo.toString();
                ApplyListBean.DataBean.ResultBean resultBean1 = JsonUtils.fromJson3(tripString,
                        ApplyListBean.DataBean.ResultBean.class);
                resultBean.setResultBean(resultBean1);
            }
            if (jsonObject1.has("histReimbursementListVo")) {
                String reimburse = jsonObject1.getJSONObject("histReimbursementListVo").toString();
                ReimburseListBean.DataBean.ResultBean reimburseHeadBean = JsonUtils.fromJson3(reimburse,
                        ReimburseListBean.DataBean.ResultBean.class);
                resultBean.setReimburseHeadBean(reimburseHeadBean);
            }

            if (jsonObject1.has("userList")) {
                JSONArray userList = jsonObject1.getJSONArray("userList");
                // The anonymous TypeToken subclass keeps the generic List<ActType> type at
                // runtime, which a plain List.class could not express.
                Type actTypesType = new TypeToken<List<ActType>>() {
                }.getType();
                List<ActType> actList = JsonUtils.fromJsonType(userList.toString(), actTypesType);
                resultBean.setActList(actList);
            }
            // Supplementary users have the same element type but go to a separate field, so the
            // two lists are not merged.
            if (jsonObject1.has("supplementUserList")) {
                JSONArray supplementUserList = jsonObject1.getJSONArray("supplementUserList");
                Type actTypesType = new TypeToken<List<ActType>>() {
                }.getType();
                List<ActType> actList = JsonUtils.fromJsonType(supplementUserList.toString(), actTypesType);
                resultBean.setSupplementUserList(actList);
            }

            // A present key whose value cannot be read as the requested type throws JSONException
            // and discards the whole result, not just this field.
            if (jsonObject1.has("flowIsOK")) {
                resultBean.setFlowIsOK(jsonObject1.getBoolean("flowIsOK"));
            }

            if (jsonObject1.has("flowNodeHisVoList")) {
                JSONArray hisVoList = jsonObject1.getJSONArray("flowNodeHisVoList");
                List<NodeHisListBean> flowNodeHisVoList = JsonUtils.fromJsonList(hisVoList.toString(), NodeHisListBean.class);
                resultBean.setFlowNodeHisVoList(flowNodeHisVoList);
            }

            // Counts are stored as strings: a readCount of 3 becomes "3".
            if (jsonObject1.has("readCount")) {
                resultBean.setReadCount(String.valueOf(jsonObject1.getInt("readCount")));
            }

            if (jsonObject1.has("informantCount")) {
                resultBean.setInformantCount(String.valueOf(jsonObject1.getInt("informantCount")));
            }

            // The mapped list is copied into a new ArrayList before it is stored.
            if (jsonObject1.has("flowInformantHisList")) {
                JSONArray hisList = jsonObject1.getJSONArray("flowInformantHisList");
                ArrayList<ApproveReadBean> list = new ArrayList<>(JsonUtils.fromJsonList(hisList.toString(), ApproveReadBean.class));
                resultBean.setFlowInformantHisList(list);
            }

            if (jsonObject1.has("flowStatusDesc")) {
                resultBean.setFlowStatusDesc(jsonObject1.getString("flowStatusDesc"));
            }

            List<SubsidyRelationBean> relationBeanList;
            // Unlike the other optional lists, a missing scheduleObjs still sets an empty list, so
            // this field is assigned on every successful parse.
            if (jsonObject1.has("scheduleObjs")) {
                JSONArray scheduleObjs = jsonObject1.getJSONArray("scheduleObjs");
                Type scheduleObjsType = new TypeToken<List<SubsidyRelationBean>>() {
                }.getType();
                relationBeanList = JsonUtils.fromJsonType(scheduleObjs.toString(), scheduleObjsType);
            } else {
                relationBeanList = new ArrayList<>();
            }

            resultBean.setSubsidyRelationBeanList(relationBeanList);
            // advanCarObj maps to the settlement sheet bean and subsidyResult below maps to the
            // subsidy result bean, each only when present.
            if (jsonObject1.has("advanCarObj")) {
                String carObj = jsonObject1.getJSONObject("advanCarObj").toString();
                SettlementSheetBean settlementSheetBean = JsonUtils.fromJson3(carObj, SettlementSheetBean.class);
                resultBean.setSettlementSheetBean(settlementSheetBean);
            }

            if (jsonObject1.has("subsidyResult")) {
                String actSubsidy = jsonObject1.getJSONObject("subsidyResult").toString();
                ActSubsidyResultBean actSubsidyResultBean = JsonUtils.fromJson3(actSubsidy, ActSubsidyResultBean.class);
                resultBean.setActSubsidyResultBean(actSubsidyResultBean);
            }
            // Risk-check entries are mapped into SystemCheckListBean items through their own type
            // token.
            if (jsonObject1.has("bizReimRiskTaskMsgDetailDtoList")) {
                JSONArray riskList = jsonObject1.getJSONArray("bizReimRiskTaskMsgDetailDtoList");
                Type riskType = new TypeToken<List<SystemCheckListBean>>() {
                }.getType();
                List<SystemCheckListBean> fromJsonType = JsonUtils.fromJsonType(riskList.toString(), riskType);
                resultBean.setRiskListBean(fromJsonType);
            }

            // These four flags are copied one by one; each stays at the bean's default when its
            // key is missing.
            if (jsonObject1.has("canCancel")) {
                resultBean.setCanCancel(jsonObject1.getBoolean("canCancel"));
            }

            if (jsonObject1.has("showHistory")) {
                resultBean.setShowHistory(jsonObject1.getBoolean("showHistory"));
            }

            if (jsonObject1.has("canEdit")) {
                resultBean.setCanEdit(jsonObject1.getBoolean("canEdit"));
            }

            if (jsonObject1.has("canEditCostInfo")) {
                resultBean.setCanEditCostInfo(jsonObject1.getBoolean("canEditCostInfo"));
            }
            // subsidyComputeWay is stored as the raw integer from the response.
            if (jsonObject1.has("subsidyComputeWay")) {
                resultBean.setSubsidyComputeWay(jsonObject1.getInt("subsidyComputeWay"));
            }

            // Organization subsidy settings are mapped with a TypeToken for the nested
            // OrgSettingSubsidyVoBean list type.
            if (jsonObject1.has("orgSettingSubsidyVoList")) {
                JSONArray array = jsonObject1.getJSONArray("orgSettingSubsidyVoList");
                Type riskType = new TypeToken<List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean>>() {
                }.getType();
                List<ApplyDetailBean.DataBean.OrgSettingSubsidyVoBean> fromJsonType = JsonUtils.fromJsonType(array.toString(), riskType);
                resultBean.setOrgSettingSubsidyVoList(fromJsonType);
            }

            if (jsonObject1.has("reimType")) {
                resultBean.setReimType(jsonObject1.getInt("reimType"));
            }

            return resultBean;
        } catch (JSONException e) {
            // The stack trace is logged and null is returned, so callers must check for null
            // before using the result.
            LogUtils2.logStackTrace(e);
            return null;
        }
    }
}
