package invoice.template.handler;

import com.jalbevia.trip.lnvoiceclip.bean.Template;

import invoice.template.TemplateManager;
import invoice.template.TemplateModifier;

/**
 * 为模版配置 style 字段。
 *
 * <p>将模版 style 固定设置为 9000014。
 */
public class Style9000014Handler implements TemplateModifier {

    /**
     * 设置模版 style 为 9000014。
     *
     * @param templateType 模版类型
     * @param template     目标模版对象
     * @param manager      模板管理器
     * @param invoiceKey   发票 key
     */
    @Override
    public void modify(int templateType, Template template, TemplateManager manager, String invoiceKey) {
        // A null template is skipped. templateType, manager and invoiceKey are not read, so every
        // non-null template gets this same style.
        if (template != null) {
            template.setStyle(9000014);
        }
    }
}
