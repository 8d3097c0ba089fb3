/*
 * Edits a numeric form field through an RTSAmountCNYDialog whose decimal places, integer limit and
 * maximum length come from the message's Bundle. On confirm, the text for component 110150 is
 * checked as a page count against template 110146, which is looked up under this page's tag. A
 * failed check shows a toast and returns before the form body changes. Accepted text is stored
 * unchanged in both value and valueData, and the row at the template's position is refreshed.
 */
package app.dialogaction;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.jalbevia.trip.lnvoiceclip.bean.BillCount;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.lnvoiceclip.dialog.RTSAmountCNYDialog;

import java.util.List;

import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import toast.ToastUtils2;
import app.util.LogUtils2;
import app.util2.JsonUtils;
import app.util2.DecimalUtils;

import invoice.template.TemplateManagerProxy;

public class AmountCnyPageAction extends BaseAction<Template> implements RTSAmountCNYDialog.OnTextChangeListener, RTSAmountCNYDialog.OnTextConfirmListener {

    private Template template;
    private Message message;
    private FromBody fromBody;
    private int position;
    private int what;

    @Override
    public void action(Message msg) {
        message = msg;
        what = msg.what;
        template = (Template) msg.obj;
        position = template.getPosition();
        fromBody = template.getFromBody();
        Bundle data = msg.getData();
        RTSAmountCNYDialog dialog = new RTSAmountCNYDialog(getContext());
        // Message.getData creates an empty Bundle when none was set, so the defaults 2, 13 and 10
        // apply unless the sender put these keys.
        if (data != null) {
            int pointIndex = data.getInt("pointIndex", 2);
            int pointIndexMaxLength = data.getInt("pointIndexMaxLength", 13);
            int pointIndexMaxLengthNoPointIndex = data.getInt("pointIndexMaxLengthNoPointIndex", 10);
            dialog.setDecimalPlaces(pointIndex);
            // pointIndexMaxLength feeds setIntegerLimit and pointIndexMaxLengthNoPointIndex feeds
            // setMaxLength.
            dialog.setIntegerLimit(pointIndexMaxLength);
            dialog.setMaxLength(pointIndexMaxLengthNoPointIndex);
        }
        dialog.setOnTextChangeListener(this);
        dialog.setOnTextConfirmListener(this);
        dialog.show();
    }

    @Override
    public void onConfirm(String text) {
        // This is only logged; the value stored below is the raw text.
        String formatMoney = DecimalUtils.formatMoney("" + text);
        LogUtils2.logError("金额："+formatMoney);
        LogUtils2.logError("id="+template.getComponentId()+"----");
        if(template.getComponentId()==110150){
            if(text.equals("0")){
                ToastUtils2.show("页数不能为0");
                return;
            }
            //发票总数
            Template billCountTemplate = TemplateManagerProxy.getInstance().getTemplate(110146, getPageTag().hashCode() + "");
            // The lookup key is the string form of the page tag's hashCode. When no template is
            // found, no page checks run and any text is accepted.
            if(billCountTemplate!=null){
                String value = billCountTemplate.getFromBody().getValue();
                List<BillCount> billCounts = JsonUtils.fromJsonList(value, BillCount.class);
                // With a non-empty list only the first entry's page count is used. If that count
                // is empty, the text is accepted without the integer check. Example: a count of
                // "3" rejects "4" and accepts "3".
                if (billCounts!=null&&billCounts.size()>0) {
                    String pageCount = billCounts.get(0).getPageCount();
                    if (!TextUtils.isEmpty(pageCount)) {
                        if (!isInteger(text)) {
                            ToastUtils2.show("页数必须为整数");
                            return;
                        }
                        int page = Integer.parseInt(pageCount);// 有页数
                        int page2 = Integer.parseInt(text);     // 输入的页数
                        if(page2>page){
                            ToastUtils2.show("页数不能大于发票总页数");
                            return;
                        }
                    }
                }else{
                    // With a null or empty list the text must be an integer no greater than 1, so
                    // "1" passes and "2" is rejected.
                    if (!isInteger(text)) {
                        ToastUtils2.show("页数必须为整数");
                        return;
                    }
                    int page1 = Integer.parseInt(text);
                    if(page1>1){
                        ToastUtils2.show("页数不能大于发票总页数");
                        return;
                    }
                }
            }
        }

        // This is reached only when every applicable check passed.
        fromBody.setValue(String.valueOf(text));
        fromBody.setValueData(String.valueOf(text));
        template.setFromBody(fromBody);
        int position = template.getPosition();
        LogUtils2.logError("content："+formatMoney+"-------"+ template.getFromBody().getValueData()+"------"+position);
        notifyItemChanged(position);
    }

    /**
     * The tag comes from the base action; its hashCode is the page key for the template lookup
     * above.
     */
    private Object getPageTag() {
        return getTag();
    }

    /**
     * Returns true when Integer.parseInt accepts the string; decimals such as "1.5", blank text
     * and values beyond the int range give false.
     */
    private static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onTextChanged(CharSequence original, CharSequence converted) {

    }
}
