/*
 * Forwards the tapped template's message to one of two registered actions, chosen by the
 * template's date pattern: 80002 when the pattern contains "HH", otherwise 80001. A null form body
 * stops it before routing.
 */
package app.dialogaction;

import android.os.Message;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.adapter.core.BaseAction;

public class DateTimeRouter extends BaseAction<Template> {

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
        // The match is case-sensitive, so "yyyy-MM-dd HH:mm" routes to 80002, while "yyyy-MM-dd"
        // or a 12-hour "hh" pattern routes to 80001.
        if(format.contains("HH")){
            actionCode = 80002;
        }else {
            actionCode = 80001;
        }
        IAction dateTimePickAction = getActionManager().getAction(actionCode);
        dateTimePickAction.action(msg);
    }
}
