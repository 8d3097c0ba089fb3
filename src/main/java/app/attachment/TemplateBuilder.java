/*
 * Assembles a Template step by step. The constructor creates the template and attaches a fresh
 * FromBody to it, and each setter writes one property onto that same template and returns the
 * builder so that calls can be chained.
 */
package app.attachment;

import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.SystemCheckListBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.List;

public class TemplateBuilder {

    private Template template;
    private FromBody fromBody;

    public TemplateBuilder() {
        template = new Template();
        fromBody = new FromBody();
        template.setFromBody(fromBody);
    }

    public native Template a();

    public TemplateBuilder setLabel(String label) {
        template.setLabel(label);
        return this;
    }

    public TemplateBuilder setStyle(int style) {
        template.setStyle(style);
        return this;
    }

    public TemplateBuilder setSystemCheckListBeans(List<SystemCheckListBean> beanList) {
        template.setSystemCheckListBeans(beanList);
        return this;
    }
}
