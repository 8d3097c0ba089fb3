/*
 * A check rule that never fails, so isCheckTemplate moves straight on to the required-field test.
 */
package app.template;

import com.daltaza.fkb.saas.android.bean.Template;

public class NoOpCheckRule implements CheckRule{

    @Override
    public boolean check(int componentId, Template template, TemplateProvider provider, String key) {
        return false;
    }
}
