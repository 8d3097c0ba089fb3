/*
 * Checker that never interrupts, so validation always moves on to the next step.
 */
package trip.template.form;

import com.daltaza.fkb.saas.android.bean.Template;

public class NoopTemplateChecker implements TemplateChecker {
    @Override
    public boolean check(int componentId, Template template, TemplateProvider provider, String reasonIdentifier) {
        return false;
    }
}
