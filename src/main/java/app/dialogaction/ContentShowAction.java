/*
 * Opens the reimbursement list screen through InvoiceNavigator with the tapped template's content
 * string; the context is cast to Activity, so it must be one.
 */
package app.dialogaction;

import android.app.Activity;
import android.os.Message;

import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.recycler.BasePresenter;
import app.invoice2.InvoiceNavigator;

/**
 *打开内容显示
 */
public class ContentShowAction extends BasePresenter<Template> {

    @Override
    public void action(Message msg) {
        Template template = (Template) msg.obj;
        String fees = template.getContent();
        InvoiceNavigator.startReimList((Activity) getContext(), fees);
    }
}
