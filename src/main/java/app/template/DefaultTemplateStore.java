/*
 * Holds form templates grouped by a caller key and, within each key, by componentId. Each template
 * is paired with the form body at the same index. initData fills a key's map, and the
 * four-argument form also assigns display styles. getTemplate looks a template up, and
 * isCheckTemplate validates a key's templates through CheckRegistry rules and required-field
 * tests; both find nothing until initData has run for that key.
 */
package app.template;

import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import check.CheckRegistry;
import toast.ToastUtils2;

/**
 * 提供默认的模板数据处理
 */
public class DefaultTemplateStore implements TemplateProvider {

    /**
     * Maps key to (componentId to template). When two templates under one key share a componentId,
     * only the later one is kept.
     */
    private Map<String, Map<Integer, Template>> templatesByKey = new HashMap<>();

    /**
     * Flat list of templates: the three-argument initData appends to it, while the four-argument
     * one clears it first.
     */
    private List<Template> templates = new ArrayList<>();

    public DefaultTemplateStore() {
    }

    @Override
    public Template getTemplate(int componentId, String key) {
        Map<Integer, Template> cachedTemplates = templatesByKey.get(key);
        // An unknown key gives null, and so does an unknown componentId.
        if (cachedTemplates != null) {
            return cachedTemplates.get(componentId);
        }
        return null;
    }

    /**
     * 设置模板和bodyItem的初始位置（bodyItem.position）
     * 根据templates的componentId:int 设置key并缓存到templatesByKey
     */
    @Override
    public void initData(List<Template> templates, List<FromBody> bodies, String key) {
        // Templates and bodies are paired by index, so mismatched lengths stop here with a toast
        // and leave the stored data unchanged.
        if (templates.size() != bodies.size()) {
            ToastUtils2.show("模版数据和表单数据不一致");
            return;
        }

        Map<Integer, Template> cachedTemplates = templatesByKey.get(key);
        if (cachedTemplates != null) {
            cachedTemplates.remove(key);
        }

        // A fresh map is built and put under the key, replacing any earlier map for it.
        cachedTemplates = new HashMap<>();
        this.templates.addAll(templates);

        Template template;
        FromBody body;

        int i = 0;
        while (i < templates.size()) {
            template = templates.get(i);
            body = bodies.get(i);
            body.setPosition(i);            // 记录业务数据的初始位置
            template.setPosition(i);        // 记录模板数据的初始位置
            template.setFromBody(body);
            int componentId = template.getComponentId();
            cachedTemplates.put(componentId, template);
            ++i;
        }
        templatesByKey.put(key, cachedTemplates);
    }

    @Override
    public boolean isCheckTemplate(String key) {
        Map<Integer, Template> cachedTemplates = templatesByKey.get(key);
        // A key with no templates yields no failed check.
        if (cachedTemplates == null || cachedTemplates.size() <= 0) {
            return false;
        }

        Template template;
        Iterator<Map.Entry<Integer, Template>> iterator = cachedTemplates.entrySet().iterator();
        // Iterates in HashMap order rather than by template position, so when several templates
        // fail, the one reported need not be the first on the form.
        while (iterator.hasNext()) {
            Map.Entry<Integer, Template> entry = iterator.next();
            Integer componentId = entry.getKey();
            template = entry.getValue();

            // 按组件查找对应的数据校验规则
            CheckRule rule = CheckRegistry.getInstance().get(componentId);
            // A rule that returns true ends the check at once, before the required-field test for
            // this template runs.
            if (rule != null && rule.check(componentId, template, this, key)) {
                return true;
            }

            // initData set the body, so getFromBody is available here. A required template with an
            // empty value shows its label in a toast and fails the check.
            if (template.isRequired() && TextUtils.isEmpty(template.getFromBody().getValueData())) {
                ToastUtils2.show(template.getLabel() + "不能空");
                return true;
            }
        }
        return false;
    }

    @Override
    public void initData(List<Template> templates, List<FromBody> bodies, String key, int style) {
        if (templates.size() != bodies.size()) {
            ToastUtils2.show("模版数据和表单数据不一致");
            return;
        }

        Map<Integer, Template> oldMap = templatesByKey.get(key);
        this.templates.clear();
        if (oldMap != null)
            oldMap.remove(key);

        Map<Integer, Template> cachedTemplates = new HashMap<>();

        Template template;
        FromBody body;

        int i = 0;
        while (i < templates.size()) {
            template = templates.get(i);
            body = bodies.get(i);
            body.setPosition(i);
            template.setPosition(i);        // 记录模板数据的初始位置
            template.setFromBody(body);

            int componentId = template.getComponentId();
            // These four componentIds get fixed styles whatever style argument is passed.
            switch (componentId) {
                case 100004:
                    template.setStyle(102);
                    break;
                case 100011:
                    template.setStyle(101);
                    break;
                case 100012:
                    template.setStyle(105);
                    break;
                case 100013:
                    template.setStyle(8);
                    break;
                default:
                    // Every other template takes the given style, unless it already has style 103,
                    // which is kept.
                    if (template.getStyle() != 103) {
                        template.setStyle(style);
                    }
            }

            DefaultTemplateStore.this.templates.add(template);
            cachedTemplates.put(template.getComponentId(), template);
            ++i;
        }
        templatesByKey.put(key, cachedTemplates);
    }
}
