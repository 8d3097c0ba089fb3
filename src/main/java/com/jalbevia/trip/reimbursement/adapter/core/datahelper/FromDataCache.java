/*
 * Keeps form templates per screen key. initData pairs each Template with the FromBody at the same
 * index, attaches the body, expands detail rows and stores the template in a map keyed by
 * component id. The put, get and Modify methods change that map, ModifyAllDefData runs each stored
 * template through a modify rule and isCheckTemplate runs each one through a check rule. Calls for
 * a key that initData never stored do nothing, or return null or false.
 */
package com.jalbevia.trip.reimbursement.adapter.core.datahelper;

import android.content.Context;

import com.jalbevia.trip.reimbursement.adapter.core.cache.CheckDataManager;
import com.jalbevia.trip.reimbursement.adapter.core.cache.ModifyDataManager;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import toast.ToastUtils2;

import app.attachment.FormValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.LogUtils2;

import app.util2.JsonUtils;

public class FromDataCache implements IDataCache {

    // Context
    private Context context;
    // 表单数据
    private Map<String, Map<Integer, Template>> hashMap = new HashMap<>();
    /**
     * Last list accepted by either initData, whatever its key; null before that.
     */
    private List<Template> templateList;

    public FromDataCache(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void ModifyAllData(String key) {
        Map<Integer, Template> integerTemplateMap = hashMap.get(key);
        if (integerTemplateMap != null) integerTemplateMap.clear();
    }

    @Override
    public void ModifyData(String key, int position) {
        // Puts a null value rather than removing the entry. The key stays, but the loops in
        // ModifyAllDefData and isCheckTemplate skip it.
        Map<Integer, Template> integerTemplateMap = hashMap.get(key);
        if (integerTemplateMap != null) integerTemplateMap.put(position, null);
    }

    @Override
    public void ModifyAllDefData(String key, int dataType) {
        Map<Integer, Template> integerTemplateMap = hashMap.get(key);
        if (integerTemplateMap != null) {
            Set<Integer> integers = integerTemplateMap.keySet();
            // The rule is chosen by the template's modify component id, and dataType is passed as
            // the rule's first argument. A failure for one template is logged and the loop moves
            // on to the rest.
            for (Integer integer : integers) {
                Template template = integerTemplateMap.get(integer);
                if (template == null) {
                    continue;
                }
                try {
                    ModifyDataManager.create().get(template.getModifyComponentId()).modifyData(dataType, template, this, key);
                } catch (Exception e) {
                    LogUtils2.logError(e.getMessage());
                }
            }
        }
    }

    @Override
    public void putTemplate(Template template, int position, String key) {
        Map<Integer, Template> integerTemplateMap = hashMap.get(key);
        // Only updates a key that initData already stored. The position is used as the map key,
        // the same key space that initData fills with component ids.
        if (integerTemplateMap != null) integerTemplateMap.put(position, template);
    }

    @Override
    public Template getTemplate(int position, String key) {
        Map<Integer, Template> integerTemplateMap = hashMap.get(key);
        if (integerTemplateMap != null) return integerTemplateMap.get(position);
        return null;
    }

    @Override
    public void initData(List<Template> templateList, List<FromBody> fromBodyList, String key, int mode) {

        // On a size mismatch the user sees a toast and the previous map for this key is kept,
        // since removal comes after this check.
        if (templateList.size() != fromBodyList.size()) {
            ToastUtils2.show("模版数据和表单数据不一致");
            return;
        }

        this.templateList = templateList;

        // Removing the old map first means stale templates never survive a reload.
        hashMap.remove(key);

        Map<Integer, Template> map = new HashMap<>();
        if (templateList.size() != fromBodyList.size()) {
            throw new RuntimeException("templateList数据错误");
        }
        map.clear();
        for (int i = 0; i < templateList.size(); i++) {
            Template template = templateList.get(i);
            // Style and autoFlag are set on every template, including ones whose body does not
            // match.
            template.setStyle(mode);
            template.setAutoFlag(-1);

            FromBody fromBody = fromBodyList.get(i);
            fromBody.setPosition(i);
            // Compared by index, so each template must sit at the same position as its body. When
            // two templates share a component id, only the later one stays in the map.
            if (template.getComponentId() == fromBody.getComponentId()) {

                template.setFromBody(fromBody);
                map.put(template.getComponentId(), template);
                // 补充明细数据
                List<List<FromBody>> bodies = fromBody.getDetails();
                List<List<Template>> templates = template.getDetails();
                // The template's first detail row serves as a prototype. It is copied through JSON
                // once per body row and synced with that row, so 3 body rows replace the template
                // rows with 3 separate copies. A template without detail rows, or a body without
                // details, is left as it is.
                if (bodies != null && bodies.size() > 0 && templates != null && templates.size() > 0) {
                    List<Template> templateChild = templates.get(0);
                    templates.clear();
                    for (int j = 0; j < bodies.size(); j++) {
                        String json = JsonUtils.toJson3(templateChild);
                        List<Template> tmp = JsonUtils.fromJsonList(json, Template.class);
                        FormValidator.syncFromBodies(tmp, bodies.get(j));
                        templates.add(tmp);
                    }
                }
                // Runs only for matched pairs. If none match, the key is left without a map.
                hashMap.put(key, map);
            } else {
                LogUtils2.logError(template.getComponentId() + "!=" + fromBody.getComponentId());
            }
        }
    }

    @Override
    public void initData(List<Template> templateList, List<FromBody> fromBodyList, String key) {

        LogUtils2.logError("-------------" + hashMap.size() + "-------------");

        if (templateList.size() != fromBodyList.size()) {
            ToastUtils2.show("模版数据和表单数据不一致");
            return;
        }

        this.templateList = templateList;


        hashMap.remove(key);

        Map<Integer, Template> map = new HashMap<>();
        if (templateList.size() != fromBodyList.size()) {
            throw new RuntimeException("templateList数据错误");
        }
        map.clear();
        // Same pairing as the mode variant, but without setting style or autoFlag.
        for (int i = 0; i < templateList.size(); i++) {
            Template template = templateList.get(i);

            FromBody fromBody = fromBodyList.get(i);
            fromBody.setPosition(i);
            if (template.getComponentId() == fromBody.getComponentId()) {

                template.setFromBody(fromBody);
                map.put(template.getComponentId(), template);
                // 补充明细数据
                List<List<FromBody>> bodies = fromBody.getDetails();
                List<List<Template>> templates = template.getDetails();
                if (bodies != null && bodies.size() > 0 && templates != null && templates.size() > 0) {
                    List<Template> templateChild = templates.get(0);
                    templates.clear();
                    for (int j = 0; j < bodies.size(); j++) {
                        String json = JsonUtils.toJson3(templateChild);
                        List<Template> tmp = JsonUtils.fromJsonList(json, Template.class);
                        FormValidator.syncFromBodies(tmp, bodies.get(j));
                        templates.add(tmp);
                    }
                }
                hashMap.put(key, map);
            } else {
                LogUtils2.logError(template.getComponentId() + "!=" + fromBody.getComponentId());
            }
        }

    }

    /**
     * True when a template fails its check (its label is toasted); false for a key that was never
     * initialised, an empty map or when every non-null template passes. Stops at the first failure.
     */
    @Override
    public boolean isCheckTemplate(String key) {
        Map<Integer, Template> integerTemplateMap = hashMap.get(key);
        if (integerTemplateMap == null) {
            return false;
        }
        Set<Integer> integers = integerTemplateMap.keySet();
        // HashMap order decides which failing template is reported first. The map key, a component
        // id, is passed to the rule as its position.
        for (Integer integer : integers) {
            Template template = integerTemplateMap.get(integer);
            if (template == null) {
                continue;
            }
            if (!CheckDataManager.create().get(template.getCheckComponentId()).isCheck(integer, template, this, key)) {
                ToastUtils2.show(template.getLabel() + "不能为空");
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        // Removes every key, so the per-key methods act as before any initData; templateList is
        // kept.
        hashMap.clear();
    }

    @Override
    public List<Template> getTemplateList() {
        return templateList;
    }

    @Override
    public void clearTemplate(String key) {
        // Empties this key's map but keeps it, so later putTemplate calls for the key still store
        // values.
        Map<Integer, Template> map = hashMap.get(key);
        if (map != null) map.clear();

    }

}
