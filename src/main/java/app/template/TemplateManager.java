/*
 * Process-wide entry point for template data that forwards every TemplateProvider call to a
 * delegate. The delegate starts as a DefaultTemplateStore and can be replaced with setDelegate.
 */
package app.template;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import java.util.List;

/**
 * 模板管理类
 */
public class TemplateManager  implements TemplateProvider {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static TemplateManager INSTANCE = new TemplateManager();
    private TemplateProvider delegate = null;

    private TemplateManager() {
        delegate = new DefaultTemplateStore();
    }

    @Override
    public void initData(List<Template> datas, List<FromBody> bdatas, String key) {
        delegate.initData(datas, bdatas, key);
    }

    @Override
    public void initData(List<Template> datas, List<FromBody> bdatas, String key, int style) {
        delegate.initData(datas, bdatas, key, style);
    }

    public static TemplateManager getInstance() {
        return INSTANCE;
    }

    public void setDelegate(TemplateProvider delegate) {
        // Replacing the delegate does not carry over data already stored, so later calls see only
        // the new delegate's state.
        this.delegate = delegate;
    }

    @Override
    public Template getTemplate(int componentId, String key) {
        return delegate.getTemplate(componentId, key);
    }

    @Override
    public boolean isCheckTemplate(String key) {
        return delegate.isCheckTemplate(key);
    }
}
