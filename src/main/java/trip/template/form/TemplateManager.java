/*
 * Gives one process-wide entry point to template data by forwarding every TemplateProvider call to
 * a delegate. The instance is built eagerly and starts with a TemplateStore as delegate. Data set
 * up through initData lives in the delegate, so it must be initialized before getTemplate or
 * isCheckTemplate are used.
 */
package trip.template.form;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import java.util.List;

/**
 * 模版管理类，作为Template模块的对外接口
 * 1.初始化参数，reasonIdentifier 事由id的标识
 */
public class TemplateManager implements TemplateProvider {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static TemplateManager INSTANCE = new TemplateManager();

    private TemplateProvider delegate = null;

    private TemplateManager() {
        delegate = new TemplateStore();
    }

    @Override
    public void initData(List<Template> templates, List<FromBody> bodies, String reasonIdentifier) {
        delegate.initData(templates, bodies, reasonIdentifier);
    }

    @Override
    public void initData(List<Template> templates, List<FromBody> bodies, String reasonIdentifier, int style) {
        delegate.initData(templates, bodies, reasonIdentifier, style);

    }

    public static TemplateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the backing provider; templates initialized on the previous delegate are not
     * reachable through the new one.
     */
    public void setDelegate(TemplateProvider delegate) {
        this.delegate = delegate;
    }


    @Override
    public Template getTemplate(int componentId, String reasonIdentifier) {
        return delegate.getTemplate(componentId, reasonIdentifier);
    }

    @Override
    public boolean isCheckTemplate(String reasonIdentifier) {
        return delegate.isCheckTemplate(reasonIdentifier);
    }
}
