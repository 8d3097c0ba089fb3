package invoice.template.handler;

import app.common.TemplateUtil;

import app.util2.JsonUtils;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import invoice.template.TemplateManager;
import invoice.template.TemplateModifier;

import java.util.List;

/**
 * 模版明细行样式处理器。
 *
 * <p>将模版 style 设置为 9000061，并根据 110038 与 110105 模版 fromBody 中的 details，
 * 以原首行为基准为每一行明细复制一组模版并填充。</p>
 *
 * <b>影响范围</b>：<br>
 * - 更新模版的 {@code style} 字段，以及 110038、110105 模版的 {@code details} 字段。<br>
 */
public class DetailsStyleHandler implements TemplateModifier {

    /**
     * 以首组模版为基准，按源明细行数重建目标明细。
     *
     * @param detailsTarget 目标模版明细，为空时不处理
     * @param detailsSource fromBody 中的明细
     */
    private void adjustDetailsBlocks(List<List<Template>> detailsTarget, List<List<FromBody>> detailsSource) {
        // 1. 取第一组模板作为基准目标项
        if (detailsTarget.isEmpty()) {
            return;
        }
        List<Template> baseGroup = detailsTarget.get(0);

        // 2. 清空原明细行
        detailsTarget.clear();

        // 3. 根据源明细行数，重复复制目标模板并填充数据
        for (int i = 0; i < detailsSource.size(); i++) {
            // 深拷贝模版结构
            List<Template> copiedGroup = JsonUtils.fromJsonList(JsonUtils.toJson3(baseGroup), Template.class);

            // 使用 fromBody 填充复制的模版
            List<FromBody> sourceItem = detailsSource.get(i);
            // Each copy is filled from its own source row, so row i of the result matches row i of
            // fromBody. Three source rows give three groups.
            TemplateUtil.syncPositions(copiedGroup, sourceItem);

            // 添加到目标 details 中
            detailsTarget.add(copiedGroup);
        }
    }

    /**
     * 设置 style 为 9000061，并重建 110038 与 110105 模版的明细。
     *
     * @param templateType 模板类型
     * @param template     要处理的模版对象
     * @param manager      模版管理器，用于获取 110038、110105 模版
     * @param invoiceKey   当前发票的 Key
     */
    @Override
    public void modify(int templateType, Template template, TemplateManager manager, String invoiceKey) {
        // 设置 style
        if (template != null) {
            // The detail rebuilds below run whether or not template is null.
            template.setStyle(9000061);
        }

        // Templates 110038 and 110105 are looked up by invoiceKey and rebuilt independently. If
        // either is absent, it is left untouched.
        Template fieldTemplate = manager.getTemplate(110038, invoiceKey);
        if (fieldTemplate != null) {
            List<List<FromBody>> details = fieldTemplate.getFromBody().getDetails();
            List<List<Template>> details2 = fieldTemplate.getDetails();

            // adjustDetailsBlocks reads the first group before clearing; an empty details2 is left
            // as is. An empty fromBody details list leaves it empty. The list is rebuilt
            // in place, so setDetails stores the same list object.
            adjustDetailsBlocks(details2, details);

            fieldTemplate.setDetails(details2);
        }


        Template fieldTemplate2 = manager.getTemplate(110105, invoiceKey);
        if (fieldTemplate2 != null) {
            List<List<FromBody>> details = fieldTemplate2.getFromBody().getDetails();
            List<List<Template>> details2 = fieldTemplate2.getDetails();

            adjustDetailsBlocks(details2, details);

            fieldTemplate2.setDetails(details2);
        }
    }
}
