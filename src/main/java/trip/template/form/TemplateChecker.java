package trip.template.form;

import com.daltaza.fkb.saas.android.bean.Template;

/**
 * 模板校验器
 */
public interface TemplateChecker {
    /**
     * 校验模版数据
     * @return true 表示校验中断，剩下的校验终止，
     */
    boolean check(int componentId, Template template, TemplateProvider templateProvider, String reasonIdentifier);
}
