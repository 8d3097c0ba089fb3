/*
 * Picks a date or date-time action by the template's date pattern and hands it the unchanged
 * message: patterns containing "HH" go to action 80002 and all others to 80001. Nothing happens if
 * the template has no form body.
 */
package app.dialogaction;

import android.os.Message;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;

public class DateTimeRouterAlt extends BaseAction<Template> {

    private Template template;
    @Override
    public void action(Message msg) {
        template = (Template) msg.obj;
        FromBody fromBody = template.getFromBody();
        if (fromBody == null) {
            return;
        }
        String format = template.getDateformat();
        int actionCode;
        // The check is on the literal "HH", so "yyyy-MM-dd HH:mm" picks 80002 and "yyyy-MM-dd"
        // picks 80001.
        if(format.contains("HH")){
            actionCode = 80002;

        }else {
            actionCode = 80001;
        }
        IAction dateTimePickAction = getActionManager().getAction(actionCode);
        dateTimePickAction.action(msg);
    }
}
