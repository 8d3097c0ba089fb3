/*
 * A validator whose check never fails: validate always returns false, so isCheckTemplate moves on.
 */
package invoice.template;

import com.jalbevia.trip.lnvoiceclip.bean.Template;

/**
 * 二级 - 验证管理器
 */
public class DefaultTemplateValidator implements TemplateValidator{
    @Override
    public boolean validate(int componentId,Template template,TemplateManager templateService, String pageKey) {
        return false;
    }
}
