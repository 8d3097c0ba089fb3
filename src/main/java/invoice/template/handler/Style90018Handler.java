package invoice.template.handler;

import com.jalbevia.trip.lnvoiceclip.bean.Template;

import invoice.template.TemplateManager;
import invoice.template.TemplateModifier;

/**
 * 为模版配置 style 字段。
 *
 * <p>将模版 style 固定设置为 90018。
 */
public class Style90018Handler implements TemplateModifier {

    /**
     * 设置模版 style 为 90018。
     *
     * @param templateType 模版类型
     * @param template     目标模版对象
     * @param manager      模板管理器
     * @param invoiceKey   发票 key
     */
    @Override
    public void modify(int templateType, Template template, TemplateManager manager, String invoiceKey) {
        // Null templates are ignored. The other arguments are unused, so every non-null template
        // gets the same style.
        if (template != null) {
            template.setStyle(90018);
        }
    }
}
