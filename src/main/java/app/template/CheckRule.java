/*
 * Per-component validation hook; returning true makes DefaultTemplateStore.isCheckTemplate stop
 * and report a failed check.
 */
package app.template;

import com.daltaza.fkb.saas.android.bean.Template;

/**
 * 是否走组件检查
 */
public interface CheckRule {

    boolean check(int componentId, Template template, TemplateProvider provider, String key);
}
