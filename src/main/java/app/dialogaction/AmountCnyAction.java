/*
 * Lets the user enter an amount in an RTSAmountCNYDialog and writes it into the tapped template's
 * form body. action keeps the message, template and form body in fields so that onAmount, which
 * the dialog calls later, can update them. It also looks up a follow-up action by the template's
 * component id. onAmount stores the value, reruns that follow-up with the same message, runs
 * action 100006 when the message's what was 100006, and refreshes the row.
 */
package app.dialogaction;

import android.os.Message;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;
import com.jalbevia.trip.lnvoiceclip.dialog.RTSAmountCNYDialog;

import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;
import app.util.LogUtils2;
import app.util2.DecimalUtils;

public class AmountCnyAction extends BaseAction<Template> implements RTSAmountCNYDialog.OnTextChangeListener, RTSAmountCNYDialog.OnAmountListener {
    private Template template;
    private IAction callback;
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

        RTSAmountCNYDialog dialog = new RTSAmountCNYDialog(getContext());
        dialog.setOnTextChangeListener(this);
        dialog.setOnAmountListener(this);
        dialog.show();

        // This may be null; onAmount then skips the follow-up.
        callback = getActionManager().getAction(template.getComponentId());
    }

    @Override
    public void onAmount(double content) {
        // The formatted text is only logged; the stored value is String.valueOf(content), so 12
        // becomes "12.0".
        String formatMoney = DecimalUtils.formatMoney("" + content);
        LogUtils2.logError("金额："+formatMoney);
        LogUtils2.logError("id="+template.getComponentId()+"----");
        fromBody.setValue(String.valueOf(content));
        fromBody.setValueData(String.valueOf(content));
        template.setFromBody(fromBody);

        // The message still holds the same template object, whose form body now carries the new
        // amount.
        if (this.callback != null) {
            this.callback.action(this.message);
        }

        if (this.what == 100006) {
            IAction amountAction = getActionManager().getAction(100006);
            amountAction.action(Message.obtain());
        }
        int position = template.getPosition();
        LogUtils2.logError("content："+formatMoney+"-------"+ template.getFromBody().getValueData()+"------"+position);
        notifyItemChanged(position);
    }

    @Override
    public void onTextChanged(CharSequence original, CharSequence converted) {

    }

}
