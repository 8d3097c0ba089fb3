/*
 * Stores templates per reason identifier, each paired by list index with its form body and keyed
 * by component id. initData checks the two lists match in size, links each template to its body
 * and replaces the map for that identifier. getTemplate reads from that map, and isCheckTemplate
 * walks it, running any registered checker and then a required-field check, stopping at the first
 * failure with a toast. Lookups for an identifier that was never initialized give null or false.
 */
package trip.template.form;

import android.text.TextUtils;

import com.daltaza.fkb.saas.android.bean.FromBody;
import com.daltaza.fkb.saas.android.bean.Template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils2;
import trip.template.registry.TemplateCheckerRegistry;

/**
 * 模板存储器
 */
public class TemplateStore implements TemplateProvider {
    /**
     * One map per reason identifier; each initData call puts a fresh map, replacing the whole
     * earlier set for that identifier.
     */
    private Map<String, Map<Integer, Template>> templatesByKey = new HashMap<>();

    private List<Template> templates = new ArrayList<>();

    @Override
    public Template getTemplate(int componentId, String reasonIdentifier) {
        // Gives null when the identifier was never initialized or the component id is not in its
        // map.
        String key = reasonIdentifier;
        Map<Integer, Template> templateMap = templatesByKey.get(key);

        Template template = null;
        if (templateMap != null) {
            template = templateMap.get(componentId);
        }

        return template;
    }

    /**
     * with template build a map with form
     */
    @Override
    public void initData(List<Template> templates, List<FromBody> fromBodies, String reasonIdentifier) {
        // On mismatched sizes it shows a toast and returns, leaving any earlier data for this
        // identifier in place.
        if (templates.size() != fromBodies.size()) {
            ToastUtils2.show("模版数据和表单数据不一致");

            return;
        }

        //去除重复项
        Map<Integer, Template> oldTemplates = templatesByKey.get(reasonIdentifier);
        if (oldTemplates != null) {
            oldTemplates.remove(reasonIdentifier);
        }

        Map<Integer, Template> element = new HashMap<>();

        this.templates.clear();
        this.templates.addAll(templates);

        // Both body and template get the same index, e.g. the third pair gets position 2, and the
        // body is attached to its template.
        for (int index = 0; index < templates.size(); ++index) {
            Template template = templates.get(index);
            FromBody body = fromBodies.get(index);
            body.setPosition(index);
            template.setPosition(index);
            template.setFromBody(body);
            // If two templates share a component id, the later one replaces the earlier in the
            // map.
            element.put(template.getComponentId(), template);
        }

        templatesByKey.put(reasonIdentifier, element);
    }

    @Override
    public boolean isCheckTemplate(String reasonIdentifier) {
        String key = reasonIdentifier;
        Map<Integer, Template> templateMap = templatesByKey.get(key);
        // No stored templates means nothing blocks, so false is returned.
        if (templateMap == null || templateMap.size() <= 0) {
            return false;
        }

        // 遍历模版
        for (Map.Entry<Integer, Template> templateEntry : templateMap.entrySet()) {
            Integer componentId = templateEntry.getKey();
            Template template = templateEntry.getValue();

            // A registered checker returning true ends the whole check at once, before the
            // required-field test for that template.
            TemplateChecker checker = TemplateCheckerRegistry.getInstance().getChecker(componentId);
            if (checker != null) {
                boolean interrupted = checker.check(componentId, template, this, reasonIdentifier);
                if (interrupted) {
                    return true;
                }
            }
            // 不能为空校验
            if (template.isRequired() && TextUtils.isEmpty(template.getFromBody().getValueData())) {
                ToastUtils2.show(template.getLabel() + "不能空");
                return true;
            }
        }

        return false;
    }

    /**
     * with template build a map with form
     */

    @Override
    public void initData(List<Template> templates, List<FromBody> fromBodies, String reasonIdentifier, int dynamicLayoutStyle) {
        if (templates.size() != fromBodies.size()) {
            ToastUtils2.show("模版数据和表单数据不一致");

            return;
        }


        //去除重复项
        Map<Integer, Template> oldTemplates = templatesByKey.get(reasonIdentifier);
        // As in the three-argument variant, the flat list is cleared, so it holds only this
        // call's templates.
        this.templates.clear();

        if (oldTemplates != null) {
            oldTemplates.remove(reasonIdentifier);
        }


        Map<Integer, Template> element = new HashMap<>();


        for (int index = 0; index < templates.size(); ++index) {
            Template template = templates.get(index);
            FromBody body = fromBodies.get(index);
            body.setPosition(index);
            template.setPosition(index);
            template.setFromBody(body);

            // 判断是否修改样式
            int componentId = template.getComponentId();
            // These component ids always get a fixed style, whatever dynamicLayoutStyle is passed.
            switch (componentId) {
                case 100004: {
                    template.setStyle(102);
                }
                break;

                case 100011: {
                    template.setStyle(101);
                }
                break;

                case 100012: {
                    template.setStyle(105);
                }
                break;
                case 100013: {
                    template.setStyle(8);
                }
                break;

                default: {
                    // A template already styled 103 keeps it; any other style is replaced, e.g.
                    // style 1 with dynamicLayoutStyle 7 becomes 7.
                    if (template.getStyle() != 103) {
                        template.setStyle(dynamicLayoutStyle);
                    }
                }
            }



            this.templates.add(template);
            element.put(template.getComponentId(), template);
        }

        templatesByKey.put(reasonIdentifier, element);
    }


}
