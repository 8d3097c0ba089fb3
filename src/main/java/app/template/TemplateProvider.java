/*
 * Contract for storing form templates under a key and looking them up by componentId. The three-
 * and four-argument initData forms differ only in the style argument; in DefaultTemplateStore,
 * isCheckTemplate returns true when validation fails.
 */
package app.template;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import java.util.List;

public interface TemplateProvider {

    Template getTemplate(int componentId, String key);

    void initData(List<Template> datas, List<FromBody> bdatas, String key);

    void initData(List<Template> datas, List<FromBody> bdatas, String key, int style);

    boolean isCheckTemplate(String key);
}
