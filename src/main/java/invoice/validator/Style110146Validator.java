/*
 * Checks a template whose value is a JSON list of BillCount pages. The subtotals of every page,
 * summed, are compared with the value of component 110017. The tax amounts, summed, are compared
 * with the value of component 110018. Both components are looked up under the same page key. It
 * returns true after showing a toast at the first mismatch. Otherwise it returns false, including
 * when there is no value, no page or no target value to compare.
 */
package invoice.validator;

import android.text.TextUtils;

import com.jalbevia.trip.lnvoiceclip.bean.BillCount;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.List;

import app.reimbursement.navigation.MoneyMath;
import app.util2.JsonUtils;
import invoice.template.TemplateManager;
import invoice.template.TemplateValidator;
import toast.ToastUtils2;

/**
 * 二级 - 验证：每页小计（110146）之和须等于不含税金额（110017），小计税额之和须等于税额（110018）
 */
public class Style110146Validator implements TemplateValidator {

    @Override
    public boolean validate(int componentId, Template template, TemplateManager templateManager, String pageKey) {
        FromBody fromBody = template.getFromBody();
        if (fromBody == null || TextUtils.isEmpty(fromBody.getValue())) {
            return false;
        }
        // JsonUtils parses the value into BillCount objects; a null or empty result means there
        // are no pages, and the check passes.
        List<BillCount> pages = JsonUtils.fromJsonList(fromBody.getValue(), BillCount.class);
        if (pages == null || pages.isEmpty()) {
            return false;
        }
        Double subTotalSum = 0.0, subTaxSum = 0.0;
        for (BillCount page : pages) {
            // A blank subtotal or tax counts as "0", so a page missing one still adds to the other
            // sum.
            String subTotal = TextUtils.isEmpty(page.getSubTotal()) ? "0" : page.getSubTotal();
            String subTax = TextUtils.isEmpty(page.getSubTax()) ? "0" : page.getSubTax();
            // The running sum is passed as text, for example "0.0" for the first page, together
            // with the page's value. The Double that comes back becomes the new sum.
            subTotalSum = MoneyMath.addStr(subTotalSum + "", subTotal);
            subTaxSum = MoneyMath.addStr(subTaxSum + "", subTax);
        }
        // The subtotal sum is checked first; when it differs, the tax sum is not checked.
        if (differs(templateManager.getTemplate(110017, pageKey), subTotalSum)) {
            ToastUtils2.show("\u6bcf\u9875\u7684\u5c0f\u8ba1\u91d1\u989d\u4e4b\u548c\u4e0e\u4e0d\u542b\u7a0e\u91d1\u989d\u4e0d\u4e00\u81f4\uff0c\u8bf7\u8c03\u6574");
            return true;
        }
        if (differs(templateManager.getTemplate(110018, pageKey), subTaxSum)) {
            ToastUtils2.show("\u6bcf\u9875\u7684\u5c0f\u8ba1\u7a0e\u989d\u4e4b\u548c\u4e0e\u7a0e\u989d\u4e0d\u4e00\u81f4\uff0c\u8bf7\u8c03\u6574");
            return true;
        }
        return false;
    }

    private static boolean differs(Template target, Double sum) {
        // A missing target component, or a blank target value, counts as no mismatch.
        if (target == null || target.getFromBody() == null || TextUtils.isEmpty(target.getFromBody().getValueData())) {
            return false;
        }
        return Double.parseDouble(target.getFromBody().getValueData()) != sum.doubleValue();
    }
}
