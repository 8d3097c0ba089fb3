/*
 * Checks a list of reimbursement form templates before submission and offers helpers that write
 * picked values back into their FromBody objects. validateForm walks the templates in list order,
 * runs the checks tied to each component id, shows one toast for the first failure and returns
 * true; false means every check passed. Related fields come from three places: the list itself,
 * DataHelper (keyed by component id and the activity's hash code as a decimal string), and the
 * ReimburseSession singleton, which holds loan items, bill items, a ratio and the remark and error
 * texts. The other methods copy option labels and values into FromBody objects and then refresh an
 * adapter or return a result Intent. The static pendingTemplate must be set before
 * applyPendingOptions runs, and that call clears it.
 */
package app.attachment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jalbevia.trip.reimbursement.activity.EditCostDetails1Activity;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAdapter;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.DataHelper;
import com.jalbevia.trip.reimbursement.adapter.edit_cost_details.EditCostDetailsAdapter;
import com.jalbevia.trip.reimbursement.bean.Advance;
import com.jalbevia.trip.reimbursement.bean.BankCard;
import com.jalbevia.trip.reimbursement.bean.BillCount;
import com.jalbevia.trip.reimbursement.bean.BillItemData;
import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.LoanBean;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.OrderDetailsData;
import com.jalbevia.trip.reimbursement.bean.OtherPropAdvanceBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileGroups;
import com.jalbevia.trip.reimbursement.bean.PurchaseComponentOptions;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.bean.ValueBean;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ui.adapter.BillAdapter;
import app.reimburse.ReimburseSession;
import app.reimbursement.navigation.MoneyMath;
import app.reimbursement.navigation.PicUpManagerProxy;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import toast.ToastUtils2;

/**
 * Every member is static, so no instance is needed; pendingTemplate is the only state kept between
 * calls, and it is shared by every caller in the process.
 */
public class FormValidator {

    /**
     * Read by applyPendingOptions without a null check and set back to null there, so it holds one
     * pending target at a time and must be assigned again before each such call.
     */
    public static Template pendingTemplate = null;//回调时需要更新的template

    /**
     * 验证表单数据，不通过返回true，通过返回false
     */
    public static boolean validateForm(List<Template> keyValues, Object activity, Double amount, Double otherAmount) {
        // The whole check runs inside this try. Any runtime exception, such as Double.parseDouble
        // on empty or non-numeric text, a missing FromBody or a failed cast, reaches the catch at
        // the end. There it becomes a generic toast and a true result, so a malformed form blocks
        // submission rather than crashing. The checks stop at the first failure, so at most one
        // message appears per call.
        try {
            // A null or empty list skips every check, including the invoice-total check after the
            // loop, and the method returns false.
            if (keyValues != null && keyValues.size() > 0) {
                for (Template template : keyValues) {
                    // Read once per template and used by several component branches below; some
                    // branches also call isRequired() directly.
                    boolean isRequired = template.getRequired();

                    // For this component, the value holds a JSON list of BillCount pages. Their
                    // subTotal and subTax are summed and compared with the valueData of templates
                    // 110017 and 110018, which are looked up through DataHelper for this activity
                    // rather than taken from keyValues.
                    if (template.getComponentId() == 110146) {
                        FromBody fromBody = template.getFromBody();
                        String value = fromBody.getValue();
                        if (!TextUtils.isEmpty(value)) {
                            List<BillCount> count = JsonUtils.fromJsonList(value, BillCount.class);
                            // The lookup key is the activity's hashCode rendered as a decimal
                            // string, so it finds the templates registered for this same activity
                            // object; a null activity throws here and ends in the catch.
                            Template noTax = DataHelper.getInstance().getTemplate(110017,Integer.toString(activity.hashCode()));
                            Template tax = DataHelper.getInstance().getTemplate(110018, Integer.toString(activity.hashCode()));
                            if (count != null && count.size() > 0) {
                                Double noTaxTemp = 0.0, taxTemp = 0.0;
                                for (int j = 0; j < count.size(); j++) {
                                    BillCount countTemp = count.get(j);
                                    String subTax = countTemp.getSubTax();
                                    String subTotal = countTemp.getSubTotal();
                                    // An empty page subtotal or subtax counts as "0", so a page
                                    // that is only partly filled does not throw during parsing.
                                    if (TextUtils.isEmpty(subTax)) {
                                        subTax = "0";
                                    }
                                    if (TextUtils.isEmpty(subTotal)) {
                                        subTotal = "0";
                                    }
                                    // The running totals stay Double and are turned back into text
                                    // with + "" before each MoneyMath.addStr call, which takes
                                    // both operands as strings.
                                    noTaxTemp = MoneyMath.addStr(noTaxTemp + "", subTotal);
                                    taxTemp = MoneyMath.addStr(taxTemp + "", subTax);
                                }
                                // Each comparison runs only when the compared template exists, has
                                // a FromBody and has non-empty valueData; otherwise it is skipped
                                // without a message.
                                if (noTax != null) {
                                    FromBody noTaxFrom = noTax.getFromBody();
                                    if (noTaxFrom != null) {
                                        String valueData = noTaxFrom.getValueData();
                                        if (!TextUtils.isEmpty(valueData)) {
                                            Double noTaxD = Double.parseDouble(valueData);
                                            // The test is exact double inequality. Text such as
                                            // "10.50" parses to the same double as "10.5", so
                                            // those match, but any difference in the last bit of
                                            // the sum fails.
                                            if (noTaxTemp.doubleValue() != noTaxD.doubleValue()) {
                                                ToastUtils2.show("\u6bcf\u9875\u7684\u5c0f\u8ba1\u91d1\u989d\u4e4b\u548c\u4e0e\u4e0d\u542b\u7a0e\u91d1\u989d\u4e0d\u4e00\u81f4\uff0c\u8bf7\u8c03\u6574");
                                                return true;
                                            }
                                        }
                                    }
                                }
                                // The same pattern as the 110017 check, applied to the summed
                                // subTax against template 110018.
                                if (tax != null) {
                                    FromBody taxFrom = tax.getFromBody();
                                    if (taxFrom != null) {
                                        String valueData = taxFrom.getValueData();
                                        if (!TextUtils.isEmpty(valueData)) {
                                            Double taxD = Double.parseDouble(valueData);
                                            if (taxTemp.doubleValue() != taxD.doubleValue()) {
                                                ToastUtils2.show("\u6bcf\u9875\u7684\u5c0f\u8ba1\u7a0e\u989d\u4e4b\u548c\u4e0e\u7a0e\u989d\u4e0d\u4e00\u81f4\uff0c\u8bf7\u8c03\u6574");
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //关联采购订单支付总金额（含税）应等于支付金额（含税）总和
                    if (template.getComponentId() == 100032) {
                        // Runs only when otherprop parses to PurchaseComponentOptions with the
                        // auto-calc-by-proportion flag set; with empty otherprop or a false flag,
                        // the component is not checked.
                        String otherprop = template.getOtherprop();
                        if (!TextUtils.isEmpty(otherprop)) {
                            PurchaseComponentOptions options = JsonUtils.fromJson3(otherprop, PurchaseComponentOptions.class);
                            if (options != null && options.isAutoCalcByReimbAmountProportion()) {
                                FromBody fromBody = template.getFromBody();
                                if (fromBody != null) {
                                    String valueData = fromBody.getValueData();
                                    if (!TextUtils.isEmpty(valueData)) {
                                        // The guard above requires valueData to be non-empty,
                                        // while the rows themselves are parsed from value.
                                        List<OrderDetailsData.DataDTO.ListDTO> list = JsonUtils.fromJsonList(fromBody.getValue(), OrderDetailsData.DataDTO.ListDTO.class);
                                        if (list != null && list.size() > 0) {
                                            //关联采购订单支付总金额（含税）
                                            String paymentAmount = list.get(0).getPurchasePaymentAmountWithTax();
                                            //代表支付金额（含税）总和
                                            double paymentAmountIncludeTax = 0;
                                            // The reference total is the first row's
                                            // purchasePaymentAmountWithTax, and null rows are
                                            // skipped in the sum. For rows paying 30 and 70
                                            // against a first-row total of 100, the check passes.
                                            for (int i = 0; i < list.size(); i++) {
                                                OrderDetailsData.DataDTO.ListDTO dto = list.get(i);
                                                if (dto != null) {
                                                    paymentAmountIncludeTax = MoneyMath.addStr(paymentAmountIncludeTax + "", dto.getPaymentAmountIncludeTax());
                                                }
                                            }

                                            // An empty reference total skips the comparison;
                                            // otherwise exact double equality with the row sum is
                                            // required.
                                            if (!TextUtils.isEmpty(paymentAmount)) {
                                                if (Double.parseDouble(paymentAmount) != paymentAmountIncludeTax) {
                                                    ToastUtils2.show("\u5173\u8054\u91c7\u8d2d\u8ba2\u5355\u652f\u4ed8\u603b\u91d1\u989d\uff08\u542b\u7a0e\uff09\u5e94\u7b49\u4e8e\u652f\u4ed8\u91d1\u989d\uff08\u542b\u7a0e\uff09\u603b\u548c\uff0c\u8bf7\u8c03\u6574");
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //价税合计(小写)
                    if (template.getComponentId() == 110136) {
                        // In order: an empty value fails only when required; a non-empty value
                        // must be non-zero, must not be below template 110018 or 110017, and must
                        // equal their sum. For example, tax 13 and untaxed 100 pass with 113; 112
                        // clears both lower-bound checks but fails the sum check.
                        FromBody fromBody = template.getFromBody();
                        String valueData = fromBody.getValueData();
                        if (isRequired && TextUtils.isEmpty(valueData)) {
                            ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                            return true;
                        }
                        if (!TextUtils.isEmpty(valueData)) {
                            // Parsed once and reused for all four comparisons below; non-numeric
                            // text throws into the catch.
                            double vatD = Double.parseDouble(valueData);
                            if (vatD == 0) {
                                ToastUtils2.show("\u4ef7\u7a0e\u5408\u8ba1\uff08\u5c0f\u5199\uff09\u4e0d\u80fd\u4e3a0");
                                return true;
                            }
                            // Looked up through DataHelper for this activity rather than from
                            // keyValues; a null tax template skips this bound and the sum check
                            // below.
                            Template tax = DataHelper.getInstance().getTemplate(110018, Integer.toString(activity.hashCode()));
                            if (tax != null) {
                                String taxData = tax.getFromBody().getValueData();
                                if (!TextUtils.isEmpty(taxData)) {
                                    double taxD = Double.parseDouble(taxData);
                                    if (vatD < taxD) {
                                        ToastUtils2.show("\u4ef7\u7a0e\u5408\u8ba1\uff08\u5c0f\u5199\uff09\u4e0d\u80fd\u5c0f\u4e8e\u7a0e\u989d");
                                        return true;
                                    }
                                }
                            }
                            // The untaxed template is also found through DataHelper; its bound is
                            // checked only after the tax bound has passed.
                            Template noTax = DataHelper.getInstance().getTemplate(110017, Integer.toString(activity.hashCode()));
                            if (noTax != null) {
                                String noTaxData = noTax.getFromBody().getValueData();
                                if (!TextUtils.isEmpty(noTaxData)) {
                                    double taxD = Double.parseDouble(noTaxData);
                                    if (vatD < taxD) {
                                        ToastUtils2.show("\u4ef7\u7a0e\u5408\u8ba1\uff08\u5c0f\u5199\uff09\u4e0d\u80fd\u5c0f\u4e8e\u4e0d\u542b\u7a0e\u91d1\u989d");
                                        return true;
                                    }
                                }
                            }
                            // Reached only when both lower bounds passed. Both values are read
                            // again, and the total must match MoneyMath.add2 of tax and untaxed
                            // exactly.
                            if(tax != null && noTax != null){
                                String taxData = tax.getFromBody().getValueData();
                                String noTaxData = noTax.getFromBody().getValueData();
                                if(!TextUtils.isEmpty(noTaxData) && !TextUtils.isEmpty(taxData)){
                                    if(vatD != MoneyMath.add2(Double.parseDouble(taxData), Double.parseDouble(noTaxData))){
                                        ToastUtils2.show("\u4ef7\u7a0e\u5408\u8ba1\uff08\u5c0f\u5199\uff09\u5e94\u7b49\u4e8e\u7a0e\u989d\u4e0e\u4e0d\u542b\u7a0e\u91d1\u989d\u603b\u548c");
                                        return true;
                                    }
                                }
                            }
                        }
                    }

                    //收款人信息
                    if (template.getComponentId() == 100049) {
                        // Both related templates come through DataHelper for this activity; each
                        // is only null-checked before its valueData is read further down.
                        Template agent = DataHelper.getInstance().getTemplate(100032, Integer.toString(activity.hashCode()));
                        Template isAdvance = DataHelper.getInstance().getTemplate(100033, Integer.toString(activity.hashCode()));
                        FromBody fromBody = template.getFromBody();
                        // Holds the payee list as JSON; each multi-payee check below parses it
                        // again on its own.
                        String valueData = fromBody.getValueData();
                        // When the session has any loan item, more than one payee fails. The same
                        // rule applies below when template 100032 or 100033 carries a value, so
                        // any one of the three conditions is enough.
                        List<LoanBillBean.DataDTO.ListDTO> loanLists = ReimburseSession.getInstance().getLoanItems();
                        if (loanLists != null && loanLists.size() > 0) {
                            List<BankCard> bankCards = JsonUtils.fromJsonList(valueData, BankCard.class);
                            if (bankCards != null && bankCards.size() > 1) {
                                ToastUtils2.show("\u501f\u6b3e\u6838\u9500\u3001\u91c7\u8d2d\u62a5\u8d26\u548c\u9884\u4ed8\u6b3e\u6838\u9500\u4e1a\u52a1\uff0c\u4e0d\u652f\u6301\u6dfb\u52a0\u591a\u4e2a\u6536\u6b3e\u4eba");
                                return true;
                            }
                        }
                        // A non-empty valueData on template 100032 alone triggers the same
                        // single-payee limit.
                        if (agent != null) {
                            String agents = agent.getFromBody().getValueData();
                            if (!TextUtils.isEmpty(agents)) {
                                List<BankCard> bankCards = JsonUtils.fromJsonList(valueData, BankCard.class);
                                if (bankCards != null && bankCards.size() > 1) {
                                    ToastUtils2.show("\u501f\u6b3e\u6838\u9500\u3001\u91c7\u8d2d\u62a5\u8d26\u548c\u9884\u4ed8\u6b3e\u6838\u9500\u4e1a\u52a1\uff0c\u4e0d\u652f\u6301\u6dfb\u52a0\u591a\u4e2a\u6536\u6b3e\u4eba");
                                    return true;
                                }
                            }
                        }
                        // Likewise, a non-empty valueData on template 100033 triggers the
                        // single-payee limit.
                        if (isAdvance != null) {
                            String valueData1 = isAdvance.getFromBody().getValueData();
                            if (!TextUtils.isEmpty(valueData1)) {
                                List<BankCard> bankCards = JsonUtils.fromJsonList(valueData, BankCard.class);
                                if (bankCards != null && bankCards.size() > 1) {
                                    ToastUtils2.show("\u501f\u6b3e\u6838\u9500\u3001\u91c7\u8d2d\u62a5\u8d26\u548c\u9884\u4ed8\u6b3e\u6838\u9500\u4e1a\u52a1\uff0c\u4e0d\u652f\u6301\u6dfb\u52a0\u591a\u4e2a\u6536\u6b3e\u4eba");
                                    return true;
                                }
                            }
                        }

                        // An empty payee list skips every count and amount check below. Otherwise
                        // the payee count must not exceed optionsLimit; with a limit of 2, three
                        // cards fail even if their amounts are valid.
                        if (!TextUtils.isEmpty(valueData)) {
                            List<BankCard> bankCards = JsonUtils.fromJsonList(valueData, BankCard.class);
                            if (bankCards != null && bankCards.size() > template.getOptionsLimit()) {
                                ToastUtils2.show("\u6536\u6b3e\u4eba\u6570\u91cf\u4e0a\u9650\u4e3a" + template.getOptionsLimit() + "\uff0c\u8bf7\u8c03\u6574");
                                return true;
                            } else if (bankCards != null && bankCards.size() != 0) {
                                for (int i = 0; i < bankCards.size(); i++) {
                                    BankCard bankCard = bankCards.get(i);
                                    String occupyRmbAmount = bankCard.getReimbAmount();
                                    double paymentAmount = Double.parseDouble(bankCard.getPaymentAmount());
                                    if (paymentAmount > Double.parseDouble(occupyRmbAmount)) {
                                        ToastUtils2.show("\u6536\u6b3e\u4eba\u7684\u672c\u6b21\u652f\u4ed8\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u672c\u6b21\u62a5\u9500\u91d1\u989d\uff0c\u8bf7\u8c03\u6574");
                                        return true;
                                    }
                                }
                                //收款人金额是否满足报销金额
                                Template count = DataHelper.getInstance().getTemplate(100006, Integer.toString(activity.hashCode()));
                                if (count != null) {
                                    FromBody fromBodyAccount = count.getFromBody();
                                    double temp = 0;
                                    for (int i = 0; i < bankCards.size(); i++) {
                                        temp = MoneyMath.add2(Double.parseDouble(bankCards.get(i).getReimbAmount()), temp);
                                    }

                                    if (!TextUtils.isEmpty(fromBodyAccount.getValueData())) {
                                        if (temp != Double.parseDouble(fromBodyAccount.getValueData())) {
                                            ToastUtils2.show("\u6536\u6b3e\u4eba\u7684\u672c\u6b21\u62a5\u9500\u91d1\u989d\u4e4b\u548c\u4e0e\u62a5\u9500\u91d1\u989d\u4e0d\u4e00\u81f4\uff0c\u8bf7\u8c03\u6574");
                                            return true;
                                        }
                                    }
                                }

                                //收款人金额是否满足支付金额
                                Template pay = DataHelper.getInstance().getTemplate(100013, Integer.toString(activity.hashCode()));
                                if (pay != null) {
                                    FromBody fromBodyTemp = pay.getFromBody();
                                    double temp = 0;
                                    for (int i = 0; i < bankCards.size(); i++) {
                                        temp = MoneyMath.add2(Double.parseDouble(bankCards.get(i).getPaymentAmount()), temp);
                                    }

                                    if (!TextUtils.isEmpty(fromBodyTemp.getValueData())) {
                                        if (temp != Double.parseDouble(fromBodyTemp.getValueData())) {
                                            ToastUtils2.show("\u6536\u6b3e\u4eba\u7684\u672c\u6b21\u652f\u4ed8\u91d1\u989d\u4e4b\u548c\u4e0e\u652f\u4ed8\u91d1\u989d\u4e0d\u4e00\u81f4\uff0c\u8bf7\u8c03\u6574");
                                            return true;
                                        }
                                    }
                                } else {
                                    double temp = 0;
                                    for (int i = 0; i < bankCards.size(); i++) {
                                        temp = MoneyMath.add2(Double.parseDouble(bankCards.get(i).getPaymentAmount()), temp);
                                    }
                                    if (temp != 0) {
                                        ToastUtils2.show("\u6536\u6b3e\u4eba\u7684\u672c\u6b21\u652f\u4ed8\u91d1\u989d\u4e4b\u548c\u4e0e\u652f\u4ed8\u91d1\u989d\u4e0d\u4e00\u81f4\uff0c\u8bf7\u8c03\u6574");
                                        return true;
                                    }
                                }
                            }
                        }
                    }

                    // Runs only when the template is required: value and valueData must both be
                    // non-empty, and valueData must not be zero by MoneyMath.isZero. Non-numeric
                    // valueData throws from Double.valueOf into the catch.
                    if (isRequired && (template.getComponentId() == 100047 || template.getComponentId() == 100048)) {
                        FromBody fromBody = template.getFromBody();
                        String value = fromBody.getValue();
                        String valueData = fromBody.getValueData();
                        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(valueData) || MoneyMath.isZero(Double.valueOf(valueData))) {
                            ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a0");
                            return true;
                        }
                    }
                    //预付款核销
                    if (template.getComponentId() == 100033) {
                        // A required but empty valueData fails first. When the field is not
                        // required, the Advance is still parsed from value and checked if it
                        // yields an object.
                        FromBody fromBody = template.getFromBody();
                        String valueData = fromBody.getValueData();
                        if (isRequired && TextUtils.isEmpty(valueData)) {
                            ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                            return true;
                        }
                        // otherprop may be empty or fail to parse. The resulting null only
                        // switches off the optional pay-amount check at the end of this branch.
                        OtherPropAdvanceBean otherPropAdvanceBean = JsonUtils.fromJson3(template.getOtherprop(), OtherPropAdvanceBean.class);
                        Advance advance = JsonUtils.fromJson3(fromBody.getValue(), Advance.class);
                        // All six amounts are parsed before any test, so one empty field throws
                        // into the catch. The order is then: occupyAdvanceAmount > 0,
                        // occupyRmbAmount > 0, occupyAdvanceAmount ≤ advanceBalance, and
                        // invoiceAmount ≥ occupyRmbAmount. For example, a balance of 500 with 600
                        // occupied fails the third test.
                        if (advance != null) {
                            double occupyAdvanceAmount = Double.parseDouble(advance.getOccupyAdvanceAmount());
                            double invoiceAmount = Double.parseDouble(advance.getInvoiceAmount());
                            double occupyRmbAmount = Double.parseDouble(advance.getOccupyRmbAmount());
                            double advanceAmount = Double.parseDouble(advance.getAdvanceAmount());
                            double thisPayAmount = Double.parseDouble(advance.getThisPayAmount());
                            double advanceBalance = Double.parseDouble(advance.getAdvanceBalance());
                            if (occupyAdvanceAmount <= 0) {
                                ToastUtils2.show("\u6838\u9500\u9884\u4ed8\u6b3e\u989d\u5e94\u5927\u4e8e0.00\uff0c\u8bf7\u8c03\u6574");
                                return true;
                            }
                            if (occupyRmbAmount <= 0) {
                                ToastUtils2.show("\u672c\u6b21\u6838\u9500\u91d1\u989d\uff08\u4eba\u6c11\u5e01\uff09\u5e94\u5927\u4e8e0.00\uff0c\u8bf7\u8c03\u6574");
                                return true;
                            }
                            if (occupyAdvanceAmount > advanceBalance) {
                                ToastUtils2.show("\u6838\u9500\u9884\u4ed8\u6b3e\u989d\u4e0d\u80fd\u5927\u4e8e\u5269\u4f59\u9884\u4ed8\u6b3e\u91d1\u989d\uff0c\u8bf7\u8c03\u6574");
                                return true;
                            }
                            if (invoiceAmount < occupyRmbAmount) {
                                ToastUtils2.show("\u9884\u4ed8\u6b3e\u6838\u9500\u7684\u53d1\u7968\u91d1\u989d\u4e0d\u80fd\u5c0f\u4e8e\u672c\u6b21\u6838\u9500\u91d1\u989d\uff08\u4eba\u6c11\u5e01\uff09");
                                return true;
                            }

                            // Reconciles the advance invoice amount. If template 100004 holds at
                            // least one bill item, invoiceAmount must equal sumInvoiceAmount of
                            // those items exactly. In every other case (no 100004, an empty value
                            // or an empty list), template 100006 is handed to checkAdvanceInvoice,
                            // if it exists.
                            Template loanInvoice = DataHelper.getInstance().getTemplate(100004, Integer.toString(activity.hashCode()));
                            Template invoice = DataHelper.getInstance().getTemplate(100006, Integer.toString(activity.hashCode()));
                            if (loanInvoice != null) {
                                String valueData1 = loanInvoice.getFromBody().getValueData();
                                if (!TextUtils.isEmpty(valueData1)) {
                                    List<BillItemData> loanInvoiceLists = JsonUtils.fromJsonList(valueData1, BillItemData.class);
                                    Double sum = 0.0;
                                    if (loanInvoiceLists != null && loanInvoiceLists.size() > 0) {
                                        sum = sumInvoiceAmount(loanInvoiceLists);
                                        // Exact double comparison: bills of 60 and 40 match an
                                        // invoiceAmount of 100, but 100.01 fails.
                                        if (invoiceAmount != sum) {
                                            ToastUtils2.show("\u9884\u4ed8\u6b3e\u6838\u9500\u7684\u53d1\u7968\u91d1\u989d\u4e0e\u53d1\u7968\u8bb0\u5f55\u4e2d\u7684\u53d1\u7968\u91d1\u989d\u4e4b\u548c\u4e0d\u76f8\u7b49\uff0c\u8bf7\u8c03\u6574");
                                            return true;
                                        }
                                    } else {
                                        if(invoice != null){
                                            // A true result from checkAdvanceInvoice ends
                                            // validation with true. Any toast for that case comes
                                            // from checkAdvanceInvoice itself, not from this
                                            // branch.
                                            if (checkAdvanceInvoice(invoiceAmount, invoice))
                                                return true;
                                        }
                                    }
                                } else {
                                    if(invoice != null){
                                        if (checkAdvanceInvoice(invoiceAmount, invoice))
                                            return true;
                                    }
                                }
                            } else {
                                if(invoice != null){
                                    if (checkAdvanceInvoice(invoiceAmount, invoice))
                                        return true;
                                }
                            }

                            // Checked after the invoice reconciliation, so an invoice mismatch is
                            // reported before a negative pay amount.
                            if (thisPayAmount < 0) {
                                ToastUtils2.show("\u9884\u4ed8\u6b3e\u6838\u9500\u7684\u672c\u6b21\u652f\u4ed8\u91d1\u989d\u4e0d\u80fd\u4e3a\u8d1f\u6570\uff0c\u8bf7\u8c03\u6574");
                                return true;
                            }

                            if (otherPropAdvanceBean != null) {
                                boolean showTaxAmount = otherPropAdvanceBean.getShowTaxAmount();
                                boolean showTaxRate = otherPropAdvanceBean.getShowTaxRate();
                                boolean showThisPayAmount = otherPropAdvanceBean.getShowThisPayAmount();

                                // When showThisPayAmount is set, template 100013's value must not
                                // exceed thisPayAmount, with empty text read as 0.0. For example,
                                // a pay amount of 200 with 250 entered fails, while an empty entry
                                // always passes.
                                if (showThisPayAmount) {
                                    Template account = DataHelper.getInstance().getTemplate(100013, Integer.toString(activity.hashCode()));
                                    if (account != null) {

                                        FromBody fromBodyAccount = account.getFromBody();
                                        if (fromBodyAccount != null) {
                                            String valueData2 = fromBodyAccount.getValueData();
                                            if (TextUtils.isEmpty(valueData2)) {
                                                valueData2 = "0.0";
                                            }
                                            double reimbursementAmount = Double.parseDouble(valueData2);
                                            if (reimbursementAmount > thisPayAmount) {
                                                ToastUtils2.show("\u652f\u4ed8\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u9884\u4ed8\u6b3e\u6838\u9500\u7684\u672c\u6b21\u652f\u4ed8\u91d1\u989d\u4e4b\u548c\uff0c\u8bf7\u8c03\u6574");
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //上传图像选择验证
                    if (template.getComponentId() == 100031) {

                        // Uploads still in progress fail before the required test, so this
                        // component blocks submission while images are uploading even when it is
                        // optional.
                        boolean allDone = PicUpManagerProxy.getInstance().allDone();
                        if (!allDone) {
                            ToastUtils2.show("\u56fe\u50cf\u6b63\u5728\u4e0a\u4f20\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85");
                            return true;
                        }
                        OtherPropFileBean otherPropFileBean = null;
                        String otherprop = template.getOtherprop();
                        // Empty otherprop gives a fresh OtherPropFileBean with the group flag
                        // false, so the group scan below depends only on what that bean's
                        // getGroups returns.
                        if (!TextUtils.isEmpty(otherprop)) {
                            otherPropFileBean = JsonUtils.fromJson3(otherprop, OtherPropFileBean.class);
                        } else {
                            otherPropFileBean = new OtherPropFileBean();
                            otherPropFileBean.setHasGroupFlag(false);
                        }

                        //本身非必填时，任一分组必填即视为必填
                        boolean mRequiredTemp = template.getRequired();
                        // An optional upload field becomes required when any of its groups is
                        // marked groupRequired; the scan stops at the first such group.
                        if (!mRequiredTemp) {
                            List<OtherPropFileGroups> groups = otherPropFileBean.getGroups();
                            if (groups != null && groups.size() > 0) {
                                for (int i = 0; i < groups.size(); i++) {
                                    if (groups.get(i).isGroupRequired()) {
                                        mRequiredTemp = true;
                                        break;
                                    }
                                }
                            }
                        }


                        if (mRequiredTemp) {

                            // The test uses one overall count of finished uploads from
                            // PicUpManagerProxy, so any single finished image satisfies the
                            // requirement.
                            int countDone = PicUpManagerProxy.getInstance().countDone();
                            if (countDone == 0) {
                                ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                return true;
                            }
                        }
                    }
                    //支付金额
                    if (template.getComponentId() == 100013) {
                        // Looks only in keyValues. Since the list is non-null here,
                        // getTemplateOrEmpty returns null when component 100032 is absent, and
                        // both checks below then skip.
                        Template balance = getTemplateOrEmpty(keyValues, 100032);
                        if (balance != null) {
                            FromBody fromBodyTemp = template.getFromBody();
                            FromBody fromBodyTa = balance.getFromBody();
                            String valueData = fromBodyTemp.getValueData();
                            String valueData1 = fromBodyTa.getValueData();
                            if (!TextUtils.isEmpty(valueData1)) {
                                if (!TextUtils.isEmpty(valueData)) {
                                    // Here the order rows are parsed from 100032's valueData. The
                                    // payment may not exceed the sum of the rows'
                                    // paymentAmountIncludeTax; rows of 30 and 70 allow up to 100,
                                    // so 120 fails.
                                    List<OrderDetailsData.DataDTO.ListDTO> list = JsonUtils.fromJsonList(valueData1, OrderDetailsData.DataDTO.ListDTO.class);
                                    if (list != null && list.size() > 0) {
                                        double paymentAmountIncludeTax = 0;
                                        for (int i = 0; i < list.size(); i++) {
                                            paymentAmountIncludeTax = MoneyMath.add2(paymentAmountIncludeTax, Double.parseDouble(list.get(i).getPaymentAmountIncludeTax()));
                                        }
                                        LogUtils2.logError("paymentAmountIncludeTax==" + paymentAmountIncludeTax);
                                        LogUtils2.logError("valueData1==" + valueData);

                                        if (Double.parseDouble(valueData) > paymentAmountIncludeTax) {
                                            ToastUtils2.show("\u652f\u4ed8\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u652f\u4ed8\u91d1\u989d\uff08\u542b\u7a0e\uff09\u603b\u548c\uff1b");
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                        // Second bound on the payment amount: it may not exceed template 100006
                        // from the same list, when both values are non-empty.
                        Template taTemp = getTemplateOrEmpty(keyValues, 100006);
                        FromBody fromBodyTemp = template.getFromBody();
                        if (taTemp != null) {
                            FromBody fromBodyTa = taTemp.getFromBody();
                            String valueData = fromBodyTemp.getValueData();
                            String valueData1 = fromBodyTa.getValueData();
                            if (!TextUtils.isEmpty(valueData1) && !TextUtils.isEmpty(valueData)) {
                                if (Double.parseDouble(valueData) > Double.parseDouble(valueData1)) {
                                    ToastUtils2.show("\u652f\u4ed8\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u62a5\u9500\u91d1\u989d");
                                    return true;
                                }
                            }
                        }
                    }
                    //报销金额不能大于发票总金额
                    if (template.getComponentId() == 100006) {
                        // A non-empty amount must not exceed the session ratio. A ratio of exactly
                        // 0 switches this check off, so 350 passes with ratio 0 and fails with
                        // ratio 300.
                        FromBody fromBodyTa = template.getFromBody();
                        if (!TextUtils.isEmpty(fromBodyTa.getValueData())) {
                            double valueData1 = Double.parseDouble(fromBodyTa.getValueData());
                            double ratios = ReimburseSession.getInstance().getRatio();
                            if (ratios != 0 && valueData1 > ratios) {
                                ToastUtils2.show("\u62a5\u9500\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u53d1\u7968\u603b\u91d1\u989d");
                                return true;
                            }
                        }
                    }

                    //实收金额
                    if (template.getComponentId() == 100029) {
                        // This template's value is the upper bound: template 100013 from the list
                        // must not exceed it, and the check is skipped when either value is empty.
                        Template taTemp = getTemplateOrEmpty(keyValues, 100013);
                        FromBody fromBodyTemp = template.getFromBody();
                        if (taTemp != null) {
                            FromBody fromBodyTa = taTemp.getFromBody();
                            String valueData = fromBodyTemp.getValueData();
                            String valueData1 = fromBodyTa.getValueData();
                            if (!TextUtils.isEmpty(valueData) && !TextUtils.isEmpty(valueData1)) {
                                double temp = Double.parseDouble(valueData);
                                if (Double.parseDouble(valueData1) > temp) {
                                    ToastUtils2.show("\u652f\u4ed8\u603b\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u5b9e\u6536\u91d1\u989d");
                                    return true;
                                }
                            }
                        }
                    }

                    //核销总金额
                    if (template.getComponentId() == 100028) {
                        // This template's value must not exceed template 100006 from the list;
                        // equal values pass.
                        Template taTemp = getTemplateOrEmpty(keyValues, 100006);
                        FromBody fromBodyTemp = template.getFromBody();
                        if (taTemp != null) {
                            FromBody fromBodyTa = taTemp.getFromBody();
                            String valueData = fromBodyTa.getValueData();
                            String valueData1 = fromBodyTemp.getValueData();
                            if (!TextUtils.isEmpty(valueData) && !TextUtils.isEmpty(valueData1)) {
                                double temp = Double.parseDouble(valueData);
                                if (Double.parseDouble(valueData1) > temp) {
                                    ToastUtils2.show("\u6838\u9500\u603b\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u62a5\u9500\u91d1\u989d");
                                    return true;
                                }
                            }
                        }
                    }

                    //添加借款
                    if (template.getComponentId() == 100027) {
                        // Besides validating, this branch rewrites the template. Each session loan
                        // item becomes a LoanBean, and the JSON of that list goes into both value
                        // and valueData, so the template reflects the session even if a later
                        // check fails. With no loan items, only a required field fails.
                        List<LoanBillBean.DataDTO.ListDTO> loanLists = ReimburseSession.getInstance().getLoanItems();
                        if (loanLists != null && loanLists.size() > 0) {
                            List<LoanBean> loanBeans = new ArrayList<LoanBean>();
                            for (int i = 0; i < loanLists.size(); i++) {
                                LoanBillBean.DataDTO.ListDTO dataDTO = loanLists.get(i);
                                LoanBean loanBean = new LoanBean();
                                loanBean.setLoanNo(dataDTO.getXmlOrderNo());
                                loanBean.setLoanAmount(dataDTO.getLoanAmount());
                                loanBean.setLoanName(dataDTO.getXmlOrderName());
                                loanBean.setSurplusAmount(dataDTO.getBalance());//剩余可核销
                                // The write-off amount is turned into text by string concatenation
                                // before it is stored on the bean.
                                loanBean.setWriteOffAmount(dataDTO.getWriteOffAmount() + "");//本次核销
                                loanBeans.add(loanBean);
                            }
                            FromBody fromBody = template.getFromBody();
                            String json = "";
                            if (loanBeans.size() > 0) {
                                json = JsonUtils.toJson3(loanBeans);
                            }
                            fromBody.setValueData(json);
                            fromBody.setValue(json);
                        } else {
                            if (template.isRequired()) {
                                ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                return true;
                            }
                        }
                    }

                    //添加发票验证
                    if (template.getComponentId() == 100004) {
                        // Like the loan branch, this writes the JSON of the session's bill items
                        // into both value and valueData. With no bill items, the FromBody is left
                        // as it was, and only a required field fails.
                        List<BillItemData> billItemDataList = ReimburseSession.getInstance().getBillItems();
                        if (billItemDataList != null && billItemDataList.size() > 0) {
                            FromBody fromBody = template.getFromBody();
                            //将发票转为字符串
                            String value = JsonUtils.toJson3(billItemDataList);
                            fromBody.setValueData(value);
                            fromBody.setValue(value);
                        } else {
                            if (template.isRequired()) {
                                ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                return true;
                            }
                        }
                    }

                    // Required-field checks, chosen by component id, run after the
                    // component-specific checks above for the same template. Component 100016 is
                    // left out of the final catch-all because its data comes from the session and
                    // is checked after this block.
                    if (isRequired) {
                        //验证模版非空
                        if (template.getComponentId() == 100002) {
                            // Only an empty value fails here; valueData is not read for this
                            // component.
                            FromBody fromBody = template.getFromBody();
                            String value = fromBody.getValue();
                            if (value == null || value.length() == 0) {
                                if (TextUtils.isEmpty(value)) {
                                    ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                    return true;
                                }
                            }
                        } else if (template.getComponentId() == 110005) {
                            //发票金额
                            FromBody fromBody = template.getFromBody();
                            // In order, the invoice amount must be non-empty, non-zero,
                            // non-negative, and no less than templates 110018 and 110017 taken
                            // from keyValues. The exact sum is checked after the loop.
                            String valueData = fromBody.getValueData();
                            if (TextUtils.isEmpty(valueData)) {
                                ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                return true;
                            }
                            Double invoiceAmount = Double.parseDouble(valueData);
                            if (invoiceAmount == 0) {
                                ToastUtils2.show("\u53d1\u7968\u91d1\u989d\u4e0d\u80fd\u4e3a0");
                                return true;
                            }
                            if (invoiceAmount < 0) {
                                ToastUtils2.show("\u53d1\u7968\u91d1\u989d\u4e0d\u80fd\u4e3a\u8d1f\u6570");
                                return true;
                            }
                            // Taken from keyValues rather than DataHelper; a missing tax or
                            // untaxed template skips its bound.
                            Template tax = getTemplateOrEmpty(keyValues, 110018);
                            Template noTax = getTemplateOrEmpty(keyValues, 110017);
                            if (tax != null) {
                                String taxData = tax.getFromBody().getValueData();
                                if (taxData != null && taxData.length() > 0) {
                                    Double taxD = Double.parseDouble(taxData);
                                    if (invoiceAmount < taxD) {
                                        ToastUtils2.show("\u53d1\u7968\u91d1\u989d\u4e0d\u80fd\u5c0f\u4e8e\u7a0e\u989d");
                                        return true;
                                    }
                                }
                            }
                            if (noTax != null) {
                                String noTaxData = noTax.getFromBody().getValueData();
                                if (noTaxData != null && noTaxData.length() > 0) {
                                    Double noTaxD = Double.parseDouble(noTaxData);
                                    if (invoiceAmount < noTaxD) {
                                        ToastUtils2.show("\u53d1\u7968\u91d1\u989d\u4e0d\u80fd\u5c0f\u4e8e\u4e0d\u542b\u7a0e\u91d1\u989d");
                                        return true;
                                    }
                                }
                            }
                        } else if (template.getComponentId() == 100008) {
                            FromBody fromBody = template.getFromBody();
                            String value = fromBody.getValue();
                            String valueData = fromBody.getValueData();
                            // With showDetails equal to 1, template 100006 must be in the list and
                            // non-zero, and valueData must hold a non-empty MainEntity list. Each
                            // entity amount must be non-zero, and their add2 sum must compare
                            // equal to 100006, so entities of 40 and 60 pass against 100. A
                            // missing 100006 returns true without any toast.
                            if (template.getOtherpropJsonObject() != null
                                    && template.getOtherpropJsonObject().getShowDetails() == 1) {

                                Template balance = getTemplateOrEmpty(keyValues, 100006);
                                if (balance == null) {
                                    return true;
                                }
                                String reiCount = balance.getFromBody().getValueData();
                                if (TextUtils.isEmpty(reiCount) || MoneyMath.isZero(Double.valueOf(reiCount))) {
                                    ToastUtils2.show(balance.getLabel() + "\u4e0d\u80fd\u4e3a0");
                                    return true;
                                }
                                List<MainEntity> carInfoItems = JsonUtils.fromJsonList(valueData, MainEntity.class);
                                if (carInfoItems == null || carInfoItems.size() == 0) {
                                    ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                    return true;
                                }
                                double temp = 0;
                                for (MainEntity entity : carInfoItems) {
                                    if (MoneyMath.isZero(entity.getAmount())) {
                                        ToastUtils2.show("\u8f66\u724c\u8d39\u7528\u91d1\u989d\u4e0d\u80fd\u4e3a0");
                                        return true;
                                    }
                                    temp = MoneyMath.add2(temp, entity.getAmount());
                                }
                                // MoneyMath.compare decides equality here, instead of the != used
                                // in the other sum checks.
                                if (MoneyMath.compare(temp, Double.valueOf(reiCount)) != 0) {
                                    ToastUtils2.show("\u8f66\u724c\u8d39\u7528\u91d1\u989d\u603b\u548c\u4e0d\u7b49\u4e8e\u62a5\u9500\u91d1\u989d");
                                    return true;
                                }
                            } else {
                                // Without the details display, only value and valueData are
                                // required to be non-empty.
                                if (TextUtils.isEmpty(value) || TextUtils.isEmpty(valueData)) {
                                    ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                    return true;
                                }
                            }
                        } else if (template.getComponentId() == 100006) {
                            //报销金额
                            FromBody fromBody = template.getFromBody();
                            String value = fromBody.getValue();
                            String valueData = fromBody.getValueData();
                            // Both strings must be non-empty, and valueData must not be zero by
                            // MoneyMath.isZero. This runs in addition to the ratio bound already
                            // applied to this component earlier in the same iteration.
                            if (value == null || valueData == null || value.length() == 0 || valueData.length() == 0 || MoneyMath.isZero(Double.valueOf(valueData))) {
                                ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a0");
                                return true;
                            }
                        } else if (template.getComponentId() == 100009) {
                            FromBody fromBody = template.getFromBody();
                            String value = fromBody.getValue();
                            String valueData = fromBody.getValueData();
                            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(valueData)) {
                                ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                return true;
                            }
                            // value must hold JSON for a ValueBean. A result that does not parse
                            // to an object, or one whose inner value is empty, fails with the same
                            // message as an empty field.
                            ValueBean valueBean = JsonUtils.fromJson3(value, ValueBean.class);
                            if (valueBean == null) {
                                ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                return true;
                            } else {
                                if (TextUtils.isEmpty(valueBean.getValue())) {
                                    ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                    return true;
                                }
                            }
                        } else if (template.getComponentId() != 100016) {
                            FromBody fromBody = template.getFromBody();
                            String value = fromBody.getValue();
                            String valueData = fromBody.getValueData();
                            // Default rule for every other required component: value and valueData
                            // must both be non-empty.
                            if (value == null || valueData == null || value.length() == 0 || valueData.length() == 0) {
                                ToastUtils2.show(template.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                return true;
                            }
                        }
                    }
                    if (template.getComponentId() == 100016) {
                        // A required 100016 fails when both session texts are empty. When either
                        // text is present, the two amounts passed by the caller must be equal, or
                        // the user is sent to a confirm dialog instead of a toast.
                        String remarkText = ReimburseSession.getInstance().getRemarkText();
                        String errText = ReimburseSession.getInstance().getErrorText();
                        if (isRequired && TextUtils.isEmpty(remarkText) && TextUtils.isEmpty(errText)) {
                            ToastUtils2.show("\u5206\u644a\u6570\u636e\u4e0d\u80fd\u4e3a\u7a7a");
                            return true;
                        }
                        if (!TextUtils.isEmpty(remarkText) || !TextUtils.isEmpty(errText)) {
                            //分摊数据
                            FromBody fromBodyTa = template.getFromBody();
                            String valueData1 = fromBodyTa.getValueData();
                            // Double.equals compares the exact values, and amount must be non-null
                            // here or the call throws into the catch. For example, 100.0 against
                            // 100.0 passes, while 100.0 against 100.01 opens the dialog.
                            if (!amount.equals(otherAmount)) {
                                ((EditCostDetails1Activity) activity).showConfirmDialog(HintMessageCancelDialog.newInstance(), "\u62a5\u9500\u91d1\u989d\u5df2\u53d8\u66f4\uff0c\u8bf7\u66f4\u65b0\u5206\u644a\u8be6\u60c5", 6);
                                return true;
                            }
                        }
                    }
                    //验证明细必填项，并且“通行日期止”不能早于“通行日期起”
                    if (template.getComponentId() == 110038 || template.getComponentId() == 110105) {
                        List<List<Template>> details = template.getDetails();
                        if(details != null && details.size() > 0){
                            for (int i =0; i< details.size();i++){
                                List<Template> templateList = details.get(i);

                                if(templateList != null && templateList.size() > 0){
                                    for (int j =0; j< templateList.size();j++){
                                        Template template1 = templateList.get(j);
                                        if(template1.getRequired()){
                                            FromBody fromBody = template1.getFromBody();
                                            if(fromBody != null){
                                                String valueData = fromBody.getValueData();
                                                if(TextUtils.isEmpty(valueData)){
                                                    ToastUtils2.show(template1.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                                                    return true;
                                                }
                                            }
                                        }
                                        //验证通行日期起止
                                        Template template86 = getTemplateOrEmpty(templateList, 110086);
                                        Template template87 = getTemplateOrEmpty(templateList, 110087);
                                        if(template86 != null && template87 != null){
                                            FromBody fromBodyTemp1 = template86.getFromBody();
                                            FromBody fromBodyTemp2 = template87.getFromBody();

                                            String dateformat = template86.getDateformat();
                                            if(!TextUtils.isEmpty(fromBodyTemp1.getValueData()) && !TextUtils.isEmpty(fromBodyTemp2.getValueData())){

                                                // A null or malformed pattern makes the
                                                // SimpleDateFormat constructor throw, which reaches
                                                // the outer catch and returns true.
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateformat);
                                                try {
                                                    Date parseata86 = simpleDateFormat.parse(fromBodyTemp1.getValueData());
                                                    Date parseata87 = simpleDateFormat.parse(fromBodyTemp2.getValueData());

                                                    if(parseata86.getTime() > parseata87.getTime()){
                                                        ToastUtils2.show("\u201c\u901a\u884c\u65e5\u671f\u6b62\u201d\u4e0d\u80fd\u65e9\u4e8e\u201c\u901a\u884c\u65e5\u671f\u8d77\u201d");
                                                        return true;
                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                //发票金额应等于税额与不含税金额之和
                Template invoiceMoney = findTemplate(keyValues, 110005);
                Template noTax = findTemplate(keyValues, 110017);
                Template tax = findTemplate(keyValues, 110018);

                if (invoiceMoney != null) {
                    if (noTax != null) {
                        if (tax != null) {
                            FromBody fromBodyTemp = invoiceMoney.getFromBody();
                            FromBody fromBodyTemp1 = noTax.getFromBody();
                            String valueData = tax.getFromBody().getValueData();
                            String valueData1 = fromBodyTemp1.getValueData();
                            String valueData2 = fromBodyTemp.getValueData();
                            if(!TextUtils.isEmpty(valueData1) && !TextUtils.isEmpty(valueData2) &&!TextUtils.isEmpty(valueData)){
                                double temp = Double.parseDouble(valueData1);
                                if (Double.parseDouble(valueData2) != MoneyMath.add2(temp,Double.parseDouble(valueData)) ) {
                                    ToastUtils2.show("\u53d1\u7968\u91d1\u989d\u4e0d\u7b49\u4e8e\u7a0e\u989d\u4e0e\u4e0d\u542b\u7a0e\u91d1\u989d\u603b\u548c");
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils2.logError(ex.toString());
            ToastUtils2.show("\u8868\u5355\u6570\u636e\u6709\u8bef\uff0c\u8bf7\u60a8\u6838\u5bf9\u8bc6\u522b\u7ed3\u679c");
            return true;
        }
        // Reached only when every check passed, or when the list was null or empty.
        return false;
    }

    /**
     * Declared native, so its body comes through JNI rather than Java. validateForm passes it the
     * advance invoice amount and template 100006, and treats a true result as a failed check.
     */
    private static native boolean checkAdvanceInvoice(double invoiceAmount, Template templateTemp);


    /**
     * 发票金额求和
     */
    public static Double sumInvoiceAmount(List<BillItemData> loanInvoiceLists) {
        // A null list gives 0. Entries with a null amount are skipped, an empty amount counts as
        // "0", and any other non-numeric text throws NumberFormatException to the caller. For
        // amounts "10", null, "" and "5.5", only 10, 0 and 5.5 are passed to add2.
        Double summed = 0d;
        if (loanInvoiceLists == null)
            return summed;
        for (int i = 0; i < loanInvoiceLists.size(); i++) {
            String invoiceAmount = loanInvoiceLists.get(i).getInvoiceAmount();
            if (invoiceAmount == null) {
                continue;
            }
            if (invoiceAmount.equals("")) {
                invoiceAmount = "0";
            }
            Double temp = Double.parseDouble(invoiceAmount);
            summed = MoneyMath.add2(summed, temp);
        }
        return summed;
    }

    /**
     * 获取fromBody的集合
     */
    public static List<FromBody> getFromBodies(List<Template> template) {
        // A null input returns null, not an empty list. Entries keep the template order, including
        // null FromBodies, so index i holds template i's FromBody.
        if (template != null) {
            List<FromBody> fromBodies = new ArrayList<>();
            for (Template temp : template) {
                FromBody fromBody = temp.getFromBody();
                fromBodies.add(fromBody);
            }
            return fromBodies;
        }
        return null;
    }

    /**
     * 获取第一个匹配的Template，列表为空时返回一个新的Template
     */
    public static Template getTemplateOrEmpty(List<Template> template, int componentId) {

        // A null list returns a new empty Template rather than null, while a non-null list without
        // a match returns null. The callers' null checks therefore only catch a missing match when
        // the list itself was present.
        if (template == null)
            return new Template();
        for (Template template1 : template) {
            if (template1.getComponentId() == componentId)
                return template1;
        }
        return null;
    }

    /**
     * 获取模板
     */
    public static Template findTemplate(List<Template> templates, int componentId) {
        // Returns the first template with the id, or null if none has it; a null list throws from
        // the for-each.
        for (Template template : templates) {
            if (template.getComponentId() == componentId) {
                return template;
            }
        }
        return null;
    }

    /**
     * 更新一个item数据,并通知刷新
     */
    public static void updateFromBody(FromBody fromBody, List<Template> templates, BaseAdapter adapter) {
        // The FromBody's position is used as the index into templates. An out-of-range position
        // throws from get, and a null entry throws the RuntimeException below. Only that row is
        // refreshed; invalid arguments are just logged.
        if (fromBody != null && templates != null && templates.size() > 0 && adapter != null) {
            int position = fromBody.getPosition();
            Template template = templates.get(position);
            if (template == null) {
                throw new RuntimeException("This template is null");
            }
            template.setFromBody(fromBody);
            adapter.notifyItemChanged(position);
        } else {
            LogUtils2.logError("the param of notifyItemChanged is error");
        }
    }

    /**
     * 重置fromBody的值信息，并通知刷新
     */
    public static void applyOptionsToItem(ComponentOptions options, List<Template> templates, BillAdapter adapter) {
        if (options != null && templates != null && adapter != null) {
            // The option's label goes into value (the shown text) and its value into valueData,
            // and only that row is redrawn. The position must be a valid index into templates.
            int position = options.getPostiton();
            Template template = templates.get(position);
            FromBody fromBody = template.getFromBody();
            fromBody.setValue(options.getLabel());
            fromBody.setValueData(options.getValue());
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * 将选项值写入待更新的template并刷新
     */
    public static void applyPendingOptions(ComponentOptions options, List<Template> templates, BillAdapter adapter) {
        // options must be non-null, and pendingTemplate must be set before the call; the templates
        // parameter is not used to find the target. For a label of "13%", the trailing character
        // is removed, giving "13"; a label without "%" leaves "0".
        String label = options.getLabel();
        String value = options.getValue();

        String valueTemp = "0";
        if(label != null && label.length() > 0){
            if(label.contains("%")){
                valueTemp = label.substring(0, label.length()-1);
            }
        }
        LogUtils2.logError("valueTemp==" + valueTemp);
        FromBody fromBodyTemp = pendingTemplate.getFromBody();
        Template template = pendingTemplate;

        fromBodyTemp.setValue(label);
        fromBodyTemp.setValueData(value);
        template.setFromBody(fromBodyTemp);
        // The whole list is refreshed, because only the template object is known here, not its row
        // index.
        adapter.notifyDataSetChanged();
        // Clearing it means the next option callback needs a newly assigned target, and a stale
        // template is never written twice.
        pendingTemplate = null;
    }

    /**
     * 将值填写入fromBody
     */
    public static void setOptionValues(ComponentOptions options, List<Template> templates, BillAdapter adapter) {
        // Same writes as applyOptionsToItem, but with no null checks and no adapter refresh, so
        // the caller must notify the adapter itself.
        int position = options.getPostiton();
        Template template = templates.get(position);
        FromBody fromBody = template.getFromBody();
        fromBody.setValue(options.getLabel());
        fromBody.setValueData(options.getValue());
    }

    /**
     * 返回到调用方，并填写好返回值
     */

    public static void returnResultToCaller(Activity activity, FromBody fromBody, List<MainEntity> entityList, String label) {
        // An empty entity list is treated like a missing argument: the call only logs, and the
        // activity is neither given a result nor finished.
        if (activity == null || fromBody == null || entityList == null || entityList.size() <= 0) {
            LogUtils2.logError("context == null || fromBody == null || temp == null");
            return;
        }
        // The activity's own launching Intent is reused, so the result carries its original extras
        // plus the "data" extra holding the updated FromBody.
        Intent intentTemp = activity.getIntent();
        // The entity list is serialized into valueData, and the label into value, before the
        // FromBody is attached.
        String carInfoItems = JsonUtils.toJson3(entityList);
        fromBody.setValueData(carInfoItems);
        fromBody.setValue(label);
        intentTemp.putExtra("data", fromBody);
        activity.setResult(Activity.RESULT_OK, intentTemp);
        activity.finish();
    }

    /**
     * Returns a picked entity that fills two values (a WBS and its project) to the caller: value
     * gets s, valueData gets title.
     */
    public static void openEntityPairResult(Activity activity, FromBody fromBody, MainEntity entity, String s,  String title,  MainEntity entity1) {
        // Delegates with the same activity, FromBody, entity, s and title, so the result is built
        // exactly as in openEntityResult.
        openEntityResult(activity, fromBody, entity, s, title);
    }

    /**
     * Returns one picked entity to the caller in the "data" extra of its launching intent: value
     * gets s (what the row shows), valueData gets title.
     */
    public static void openEntityResult(Activity activity, FromBody fromBody, MainEntity entity, String s,  String title) {
        // entity is only null-checked; none of its fields are copied into the result.
        if (activity == null || fromBody == null || entity == null) {
            LogUtils2.logError("activity == null || fromBody == null || entity == null");
            return;
        }
        Intent intentTemp = activity.getIntent();
        fromBody.setValue(s);
        fromBody.setValueData(title);
        intentTemp.putExtra("data", fromBody);
        activity.setResult(Activity.RESULT_OK, intentTemp);
        activity.finish();
    }

    /**
     * 请求返回时需要重新设置fromBody
     */
    public static void syncFromBodies(List<Template> keyValues, List<FromBody> fromBodies) {
        // Does nothing unless both lists are non-null and of equal size. Each template i is
        // compared with every FromBody j: a matching component id sets the FromBody's position to
        // i and attaches it. A FromBody with a duplicated id ends up on the last matching
        // template, with that template's index.
        if (keyValues != null && fromBodies != null && keyValues.size() == fromBodies.size()) {
            for (int i = 0; i < keyValues.size(); i++) {
                Template template = keyValues.get(i);

                for (int j = 0; j < fromBodies.size(); j++) {
                    FromBody fromBody = fromBodies.get(j);
                    if (fromBody != null) {
                        // An empty value on a 100002 FromBody is set to "0" in both fields. This
                        // change happens on every outer pass, and it also touches the caller's
                        // objects.
                        if (fromBody.getComponentId() == 100002) {
                            //空值默认为0
                            if (TextUtils.isEmpty(fromBody.getValue())) {
                                fromBody.setValue("0");
                                fromBody.setValueData("0");
                            }
                        }
                    }

                    if (fromBody != null && template.getComponentId() == fromBody.getComponentId()) {
                        fromBody.setPosition(i);
                        template.setFromBody(fromBody);
                    } else {
                        // The style defaults below are applied on every non-matching pair, not
                        // only when no FromBody matches. A template that finds its FromBody still
                        // gets these styles from the other iterations whenever the list has more
                        // than one entry.
                        if (template.getComponentId() == 100005) {
                            template.setStyle(201);
                        } else if (template.getComponentId() == 100002) {
                            // autoFlag 0 sets style 3 and showType 3, and autoFlag 1 sets style 4;
                            // any other value leaves the style unchanged.
                            if (template.getAutoFlag() == 0) {
                                template.setStyle(3);
                                template.setShowType(3);
                            } else if (template.getAutoFlag() == 1) {
                                template.setStyle(4);
                            }
                        }
                        if (template.getComponentId() == 120005) {
                            template.setStyle(222);
                        }
                        if (template.getComponentId() == 100008) {
                            template.setStyle(204);
                        }
                    }

                }

            }
        }
    }
    /**
     * 填充数据
     */
    public static void fillBillItemsValue(List<Template> templates, EditCostDetailsAdapter adapter) {
        // adapter is only null-checked and is never notified here, so the caller must refresh the
        // view. The 100004 template's value and valueData are both set to the JSON of the
        // session's bill items; a missing template or FromBody is only logged.
        if (templates != null && adapter != null) {
            Template template = getTemplateOrEmpty(templates, 100004);
            if (template != null) {
                FromBody fromBody = template.getFromBody();
                if (fromBody != null) {
                    String json = JsonUtils.toJson3(ReimburseSession.getInstance().getBillItems());
                    fromBody.setValue(json);
                    fromBody.setValueData(json);
                } else {
                    LogUtils2.logError("fromBody is null");
                }
            } else {
                LogUtils2.logError("template is null");
            }
        }
    }

}
