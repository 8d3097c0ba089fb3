/*
 * Caches form templates per page key; each page maps a component id to a Template that has been
 * paired with its FromBody data. initData builds a page's map from two lists aligned by index and
 * replaces whatever that page had cached. ModifyData and applyStyle hand cached templates to the
 * modifier that OperationFactory returns for each id. getTemplate looks up one template,
 * isCheckTemplate checks required fields, and clearTemplate drops the page. Modifiers and
 * validators receive this manager, so they can read other components of the same page.
 */
package invoice.template;

import app.action2.OperationFactory;
import app.action2.SecondaryActionFactory;
import app.common.TemplateUtil;
import toast.ToastUtils2;
import app.util.LogUtils2;
import app.util2.JsonUtils;

import android.text.TextUtils;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板获取数据管理-实现类
 */
public class TemplateDataManager implements TemplateManager{

    // <PageKey,<ComponentId,Template>>
    private Map<String, Map<Integer, Template>> templateCache = new HashMap<>();

    /**
     * Holds the last list given to the four-argument initData; the three-argument overload never
     * sets it.
     */
    private List<Template> templates;

    /**
     * Does nothing if the page has no cached map or the factory returns no modifier for the id. If
     * the page exists but the id is not cached, the modifier still runs, with a null template.
     */
    @Override
    public void ModifyData(String pageKey,int componentId) {
        Map<Integer,Template> componentUpdates = templateCache.get(pageKey);
        if (componentUpdates != null){
            Template template = componentUpdates.get(componentId);

            TemplateModifier templateModifier = OperationFactory.create().createOperation(componentId);
            if (templateModifier != null) {
                templateModifier.modify(componentId, template, this, pageKey);
            }
        }
    }



    /**
     * The style is set on each template before its modifier runs, so every modifier sees the new
     * style. The visiting order follows HashMap iteration, not form order.
     */
    @Override
    public void applyStyle(String pageKey,int style) {
        Map<Integer,Template> componentUpdates = templateCache.get(pageKey);
        if (componentUpdates != null && componentUpdates.size() > 0) {
            for (Map.Entry<Integer, Template> entry : componentUpdates.entrySet()) {
                Integer key = entry.getKey();
                Template value = entry.getValue();
                value.setStyle(style);
                TemplateModifier templateModifier = OperationFactory.create().createOperation(key);
                if (templateModifier != null) {
                    templateModifier.modify(key, value, this, pageKey);
                }

            }
        }
    }

    @Override
    public void clearTemplate(String pageKey) {
        if(templateCache.containsKey(pageKey)){
            // 如果包含删除集合
            templateCache.remove(pageKey);
        }
    }

    /**
     * Returns null when the page was never loaded, was cleared, or has no template with this id.
     */
    @Override
    public Template getTemplate(int componentId, String pageKey) {
        Map<Integer, Template> map = templateCache.get(pageKey);
        if(map != null){
            return map.get(componentId);
        }

        return null;
    }

    /**
     * The lists must have equal length and be paired by index. Before pairing, each Template gets
     * the style and each FromBody gets its list index as its position. On a length mismatch, a
     * toast is shown and the method returns without touching the cache. A null list throws
     * NullPointerException at the size check.
     */
    @Override
    public void initData(List<Template> templateList, List<FromBody> fromBodyList, String pageKey,int style) {
        if (templateList.size() != fromBodyList.size()) {
            ToastUtils2.show("\u6a21\u7248\u6570\u636e\u548c\u8868\u5355\u6570\u636e\u4e0d\u4e00\u81f4");
            return;
        }
        this.templates = templateList;
        Map<Integer, Template> componentUpdates = templateCache.get(pageKey);
        if(componentUpdates != null){
            templateCache.remove(pageKey);
        }
        Map<Integer,Template> componentUpdatesNew =  new HashMap<>();
        if (templateList.size() == fromBodyList.size()) {
            componentUpdatesNew.clear();
            for (int i = 0; i < templateList.size(); i++) {
                Template template = templateList.get(i);
                template.setStyle(style);
                FromBody fromBody = fromBodyList.get(i);
                fromBody.setPosition(i);
                // A pair is used only when both sides carry the same component id. A mismatched
                // pair is logged and skipped, and the rest of the list still loads. If matched
                // pairs repeat an id, the later template replaces the earlier one in the map.
                if (template.getComponentId() == fromBody.getComponentId()) {
                    template.setFromBody(fromBody);
                    componentUpdatesNew.put(template.getComponentId(),template);
                    // 详情处理
                    List<List<FromBody>> fromBodyDetails = fromBody.getDetails();
                    List<List<Template>> templateDetails = template.getDetails();
                    // Rebuilds the detail rows to fit the data, using the first template group as
                    // the prototype for every FromBody detail row. For example, 3 data rows and 2
                    // template groups give 3 groups, each copied from the first. With no data rows
                    // or no template groups, the details stay as they were.
                    if (fromBodyDetails != null && fromBodyDetails.size() > 0 && templateDetails != null && templateDetails.size() > 0) {
                        // 以第一组模板为样板构建详情
                        List<Template> templateChildList = templateDetails.get(0);
                        templateDetails.clear();
                        // 遍历数据，加入详情
                        for (int childIndex = 0; childIndex < fromBodyDetails.size(); childIndex++) {
                            // The JSON round trip creates new Template objects, so rows do not
                            // share instances with each other or with the prototype.
                            List<Template> tp2 = JsonUtils.fromJsonList(JsonUtils.toJson3(templateChildList), Template.class);
                            TemplateUtil.syncPositions(tp2, fromBodyDetails.get(childIndex));
                            templateDetails.add(tp2);
                        }
                    }
                    // The page entry is replaced on the first matched pair. If no pair matches,
                    // the page has no entry.
                    templateCache.put(pageKey,componentUpdatesNew);
                } else {
                    LogUtils2.logError(template.getComponentId() + "!=" + fromBody.getComponentId());
                }
            }
        } else {
            throw new RuntimeException("templateList\u6570\u636e\u9519\u8bef");
        }
    }

    /**
     * Returns true at the first required component that fails. Returns false when every required
     * component passes or nothing is cached for the page. Components that are not required are
     * skipped. With several failures, the toast shown belongs to whichever comes first in HashMap
     * iteration order.
     */
    @Override
    public boolean isCheckTemplate(String pageKey) {
        Map<Integer, Template> componentUpdates = templateCache.get(pageKey);
        if (componentUpdates != null && componentUpdates.size() > 0) {
            for (Map.Entry<Integer, Template> entry : componentUpdates.entrySet()) {
                Integer key = entry.getKey();
                Template value = entry.getValue();
                if (value.getRequired()) {
                    LogUtils2.logError(value.getRequired() + "======" + value.getComponentId());
                    // 判断不是空的
                    if (TextUtils.isEmpty(value.getFromBody().getValueData())) {
                        ToastUtils2.show(value.getPlaceholder());
                        return true;
                    }
                    // 通过二级处理来处理校验
                    TemplateValidator templateValidator = SecondaryActionFactory.create().createSecondaryAction(key);
                    // The secondary validator runs only after the emptiness check passes; a
                    // missing validator or a false result moves on to the next component.
                    if (templateValidator != null) {
                        boolean result = templateValidator.validate(key, value, this, pageKey);
                        if (result) {
                            return result;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike the four-argument overload, this one sets no style or position and leaves the
     * templates field unchanged. The old page entry is removed before the list check, so null
     * lists or unequal lengths throw RuntimeException after that page's cache is already gone.
     */
    @Override
    public void initData(List<Template> templateList, List<FromBody> fromBodyList, String pageKey) {
        Map<Integer, Template> componentUpdates = templateCache.get(pageKey);
        if(componentUpdates != null){
            templateCache.remove(pageKey);
        }

        Map<Integer,Template> componentUpdatesNew=  new HashMap<>();
        if (templateList != null && fromBodyList != null && templateList.size() == fromBodyList.size()) {
            componentUpdatesNew.clear();
            for (int i = 0; i < templateList.size(); i++) {
                Template template = templateList.get(i);
                FromBody fromBody = fromBodyList.get(i);
                if (template.getComponentId() == fromBody.getComponentId()) {
                    template.setFromBody(fromBody);
                    componentUpdatesNew.put(template.getComponentId(),template);
                    // 详情处理
                    List<List<FromBody>> fromBodyDetails = fromBody.getDetails();
                    List<List<Template>> templateDetails = template.getDetails();
                    if (fromBodyDetails != null && fromBodyDetails.size() > 0 && templateDetails != null && templateDetails.size() > 0) {
                        // 以第一组模板为样板构建详情
                        List<Template> templateChildList = templateDetails.get(0);
                        templateDetails.clear();
                        // 遍历数据，加入详情
                        for (int childIndex = 0; childIndex < fromBodyDetails.size(); childIndex++) {
                            List<Template> tp2 = JsonUtils.fromJsonList(JsonUtils.toJson3(templateChildList), Template.class);
                            TemplateUtil.syncPositions(tp2, fromBodyDetails.get(childIndex));
                            templateDetails.add(tp2);
                        }
                    }
                    templateCache.put(pageKey,componentUpdatesNew);
                } else {
                    LogUtils2.logError(template.getComponentId() + "!=" + fromBody.getComponentId());
                }
            }
        } else {
            throw new RuntimeException("templateList\u6570\u636e\u9519\u8bef");
        }
    }

}
