package invoice.template.handler;

import com.jalbevia.trip.lnvoiceclip.bean.Template;

import invoice.template.TemplateManager;
import invoice.template.TemplateModifier;

/**
 * 修改模板 style 的处理器。
 *
 * <p>用于将模板 style 统一设置为 420。</p>
 */
public class Style420Handler implements TemplateModifier {

    /**
     * 将指定模板的 style 设置为 420。
     *
     * @param templateType 当前处理的模板类型
     * @param template     需要修改的模板对象
     * @param manager      模板管理器
     * @param invoiceKey   当前上下文的发票 Key
     */
    @Override
    public void modify(int templateType, Template template, TemplateManager manager, String invoiceKey) {
        if (template != null) {
            template.setStyle(420);
        }
    }
}
