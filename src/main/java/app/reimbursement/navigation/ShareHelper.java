/*
 * Helpers for the apportionment (share) data of a form. They snapshot it as JSON for change
 * checks, recompute the amount still to be shared, and read or write the share choice kept as JSON
 * in template 100016. toJsonWithDepartments serializes a share-amount request and fills its
 * department list from the given entities.
 */
package app.reimbursement.navigation;

import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.PostCalcShareAmountBean;
import com.jalbevia.trip.reimbursement.bean.ShareIdBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.attachment.FormValidator;

import app.util.LogUtils2;

import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareHelper {
    /**
     * The apportionment as JSON text, compared before leaving to see whether anything changed.
     */
    public static String snapshot(ApportionDetailBean.DataBean data) {
        return JsonUtils.toJson3(data);
    }

    /**
     * Sets the amount still to share: amount less the sum of the share list's amounts.
     */
    public static void updateWaitShareAmount(double amount, ApportionDetailBean.DataBean data) {
        if (data == null) {
            return;
        }
        double shared = 0.0;
        // A null share list counts as nothing shared, which leaves the whole amount to share.
        if (data.getShareList() != null) {
            for (com.jalbevia.trip.reimbursement.bean.ShareItemBean item : data.getShareList()) {
                // Summing through MoneyMath.add2 keeps decimal amounts exact: 30.1 and 20.2 add to
                // 50.3, so an amount of 100 leaves 49.7 to share.
                shared = MoneyMath.add2(shared, item.getShareAmount());
            }
        }
        data.setWaitShareAmount(MoneyMath.subtract2(amount, shared));
    }

    /**
     * The share choice stored in template 100016 of the page's form, or null when there is none.
     */
    public static ShareIdBean findShareIdBean(String pageKey) {
        Template template = com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper.getInstance().getTemplate(100016, pageKey);
        if (template == null || template.getFromBody() == null) {
            return null;
        }
        String value = template.getFromBody().getValue();
        // Empty text is treated like a missing value, so parsing is attempted only on non-empty
        // JSON.
        if (value == null || value.length() == 0) {
            return null;
        }
        return JsonUtils.fromJson3(value, ShareIdBean.class);
    }

    public static void applyShareTemplate(List<Template> templates, String data, String thirdPartyCode, int autoFlag) {
        if (templates == null || templates.size() == 0) return;
        Template eTemplate = FormValidator.getTemplateOrEmpty(templates, 100016);
        if (eTemplate != null) {
            JSONObject object = new JSONObject();
            try {
                // With autoFlag 1 the data argument becomes the shareId, otherwise thirdPartyCode
                // does; autoFlag 0 with code "X" gives {"shareId":"X","autoShare":0}.
                object.put("shareId", autoFlag == 1 ? data : thirdPartyCode);
                object.put("autoShare", autoFlag);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            FromBody fb = eTemplate.getFromBody();
            // value and valueData get the same JSON text, in the shape findShareIdBean parses from
            // a template 100016 value.
            fb.setValue(object.toString());
            fb.setValueData(object.toString());

            LogUtils2.logError(object.toString());
        }
    }

    public static String toJsonWithDepartments(PostCalcShareAmountBean postCalcShareAmountBean, List<MainEntity> flitPassengerList) {
        if (postCalcShareAmountBean == null) return "{}";
        // With no entities the bean is serialized as it is and keeps whatever deptList it already
        // has.
        if (flitPassengerList == null || flitPassengerList.size() == 0) {
            return JsonUtils.toJson3(postCalcShareAmountBean);
        } else {
            // Each entity contributes only its code and name, and the new list replaces deptList
            // on the bean passed in, so the caller's bean is changed.
            List<PostCalcShareAmountBean.ApprotionDepartment> deptList = new ArrayList<>();
            for (MainEntity entity : flitPassengerList) {
                PostCalcShareAmountBean.ApprotionDepartment department = new PostCalcShareAmountBean.ApprotionDepartment();
                department.setCode(entity.getCode());
                department.setName(entity.getName());
                deptList.add(department);
            }
            postCalcShareAmountBean.setDeptList(deptList);
            return JsonUtils.toJson3(postCalcShareAmountBean);
        }
    }
}
