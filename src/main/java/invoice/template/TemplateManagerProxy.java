/*
 * Exposes one shared TemplateManager, created eagerly with a TemplateDataManager inside, and
 * forwards every call unchanged to its delegate. The delegate owns the cache, so after setDelegate
 * all later calls go to the new implementation. Templates held by the previous delegate can then
 * no longer be reached through the proxy.
 */
package invoice.template;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.List;

/**
 * 模板操作对提供者
 */
public class TemplateManagerProxy implements TemplateManager {

    // 单例模式
    private static TemplateManagerProxy instance = new TemplateManagerProxy();

    private TemplateManager delegate = null;

    public static TemplateManagerProxy getInstance(){
        return instance;
    }

    private TemplateManagerProxy(){
        // 初始化请求实现类
        delegate = new TemplateDataManager();
    }


    @Override
    public void initData(List<Template> templateList, List<FromBody> fromBodyList, String pageKey) {
        delegate.initData(templateList, fromBodyList, pageKey);
    }

    @Override
    public void initData(List<Template> templateList, List<FromBody> fromBodyList, String pageKey, int style) {
        delegate.initData(templateList, fromBodyList, pageKey, style);
    }

    @Override
    public void ModifyData(String pageKey,int componentId) {
        delegate.ModifyData(pageKey,componentId);
    }

    @Override
    public void applyStyle(String pageKey,int style) {
        delegate.applyStyle(pageKey,style);
    }

    /**
     * 提供自定义的实现
     * @param delegate
     */
    public void setDelegate(TemplateManager delegate) {
        // Passing null leaves the proxy with no delegate, so the next forwarded call throws
        // NullPointerException.
        this.delegate = delegate;
    }

    @Override
    public void clearTemplate(String pageKey) {
        delegate.clearTemplate(pageKey);
    }

    @Override
    public Template getTemplate(int componentId, String pageKey) {
        return delegate.getTemplate(componentId,pageKey);
    }

    @Override
    public boolean isCheckTemplate(String pageKey) {
        return delegate.isCheckTemplate(pageKey);
    }
}
