/*
 * Forwards a date field's Message unchanged to strategy 2000001 when the template's date format
 * has no hour pattern, or to strategy 2000000 otherwise; a template without a FromBody is not
 * forwarded.
 */
package app.form;

import android.os.Message;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import app.recycler.BasePresenter;

/**
 * 功能：根据配置判断日期样式
 */

public class DateFieldRouter extends BasePresenter<Template> {
    private Template template;

    @Override
    public void action(Message msg) {
        template = (Template) msg.obj;
        FromBody fromBody = template.getFromBody();
        if (fromBody == null) {
            return;
        }
        String dateformat = template.getDateformat();
        //格式中不含小时则只选择日期
        boolean normal = dateformat == null || (!dateformat.contains("HH") && !dateformat.contains("hh"));
        BasePresenter<Template> action;
        if (normal) {
            action = getItemManager().getStrategy(2000001);
        } else {
            action = getItemManager().getStrategy(2000000);
        }
        action.action(msg);
    }

}
