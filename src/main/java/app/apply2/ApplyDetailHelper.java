/*
 * Resets the values of a form's components, which are held as JSON strings in ApplyDetailBean
 * component beans. It can either wipe every component or change only those with particular
 * component ids. Cost-allocation components are rewritten in place by fillCostAllocation.
 * Secure-fee components go through SecureFeeController.fillSecureFee, and that call does nothing
 * while the controller's static training-edit flag is set. The caller passes in the bean tree and
 * reads it back afterward; nothing is kept between calls.
 */
package app.apply2;

import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.user.ApplyCommonCache;
import reimbursement.FeeInfo;

import java.util.List;

import app.util.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyDetailHelper {

    /**
     * The shared ApplyCommonCache is cleared before the null check, so the cache is emptied even
     * when dataBean is null. After that, each component's value and data become null, and so does
     * every entry's value in its other-props list.
     */
    public void clearDetailValues(ApplyDetailBean.DataBean dataBean) {
        ApplyCommonCache.getInstance().clear();
        if (dataBean == null) {
            return;
        }
        List<ApplyDetailBean.DataBean.DtComponentListBean> list = dataBean.getDtComponentList();
        if (list != null && list.size() > 0) {
            for (ApplyDetailBean.DataBean.DtComponentListBean bean : list) {
                List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> otherProps = bean.getOtherpropJsonObject();
                if (otherProps != null && otherProps.size() > 0) {
                    for (ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean otherpropJsonObjectBean : otherProps) {
                        otherpropJsonObjectBean.setValue(null);
                    }
                }
                bean.setValue(null);
                bean.setData(null);
            }
        }
    }

    /***
     * 申请单表单特殊处理的组件值
     */
    public void resetSpecialComponents(ApplyDetailBean.DataBean dataBean) {
        // Expects a non-null dataBean. Only components with id 7, 40, 6 or 28 change; all other
        // components keep their values.
        List<ApplyDetailBean.DataBean.DtComponentListBean> list = dataBean.getDtComponentList();
        if (list != null && list.size() > 0) {
            for (ApplyDetailBean.DataBean.DtComponentListBean bean : list) {
                if (bean.getComponentId() == 7) {
                    fillCostAllocation(bean);
                }
                if (bean.getComponentId() == 40) {
                    // Resets the component to the "N"/"否" state with no fee code and not bound.
                    // This is skipped while training edit is on.
                    SecureFeeController.fillSecureFee(bean, "N", "否", "", "", false);
                }
                if (bean.getComponentId() == 6 || bean.getComponentId() == 28) {
                    bean.setData(null);
                    bean.setValue(null);
                }
            }
        }
    }

    /**
     * 申请单处理成差标特殊处理的组件值
     */
    public void resetAllComponents(ApplyDetailBean.DataBean dataBean) {
        // Follows the same pattern as resetSpecialComponents over a different set of ids, and also
        // expects a non-null dataBean.
        List<ApplyDetailBean.DataBean.DtComponentListBean> list = dataBean.getDtComponentList();
        if (list != null && list.size() > 0) {
            for (ApplyDetailBean.DataBean.DtComponentListBean bean : list) {
                if (bean.getComponentId() == 11002) {
                    fillCostAllocation(bean);
                }
                if (bean.getComponentId() == 11065
                        || bean.getComponentId() == 11061) {
                    // Ids 11065 and 11061 are cleared only when the shared FeeInfo reimbursement
                    // sub-type is 1; otherwise they keep their values.
                    if (FeeInfo.getInstance().getReimSubType() == 1) {
                        bean.setData(null);
                        bean.setValue(null);
                    }
                }
                if (bean.getComponentId() == 11054) {
                    SecureFeeController.fillSecureFee(bean, "N", "否", "", "", false);
                }
                if (bean.getComponentId() == 11010 || bean.getComponentId() == 11013 || bean.getComponentId() == 11046) {
                    bean.setData(null);
                    bean.setValue(null);
                }
            }
        }
    }

    public void fillCostAllocation(ApplyDetailBean.DataBean.DtComponentListBean bean) {
        if (bean == null) {
            return;
        }
        // Both value and data must hold text. If either is null or empty, nothing changes.
        if (TextUtils.isEmpty(bean.getValue()) || TextUtils.isEmpty(bean.getData())) {
            return;
        }
        try {
            JSONObject valueObj = new JSONObject(bean.getValue());
            valueObj.has("canEditCostAllocation");
            // The component is kept only when its "value" entry equals "1". In that case the same
            // project fields are blanked in both value and data, isEntrustConstruction becomes
            // "N", canEditCostAllocation becomes 1 and costTypeDesc is dropped. Any other entry,
            // or no entry at all, clears both fields. Example: {"value":"1","projectType":"A"}
            // becomes {"value":"1","projectType":"","investors":"",…,"canEditCostAllocation":1},
            // while {"value":"0"} leaves both fields null.
            if (valueObj.has("value") && "1".equals(valueObj.getString("value"))) {
                valueObj.put("investors", "");
                valueObj.put("isEntrustConstruction", "N");
                valueObj.put("wbsIdentificationType", "");
                valueObj.put("projectType", "");
                valueObj.put("projectTypeName", "");
                valueObj.put("canEditCostAllocation", 1);
                if (valueObj.has("costTypeDesc")) {
                    valueObj.remove("costTypeDesc");
                }
                bean.setValue(valueObj.toString());
                JSONObject dataObj = new JSONObject(bean.getData());
                dataObj.put("investors", "");
                dataObj.put("isEntrustConstruction", "N");
                dataObj.put("wbsIdentificationType", "");
                dataObj.put("projectType", "");
                dataObj.put("projectTypeName", "");
                dataObj.put("canEditCostAllocation", 1);
                if (dataObj.has("costTypeDesc")) {
                    dataObj.remove("costTypeDesc");
                }
                bean.setData(dataObj.toString());
            } else {
                //否 清空值
                bean.setValue(null);
                bean.setData(null);
            }
        } catch (JSONException e) {
            // A parse failure is logged, not thrown. If the value text itself fails to parse,
            // neither field changes.
            LogUtils2.logStackTrace(e);
        }
    }

}
