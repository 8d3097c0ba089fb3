/*
 * A per-component check that isCheckTemplate runs on required fields; returning true stops
 * validation.
 */
package invoice.template;

import com.jalbevia.trip.lnvoiceclip.bean.Template;

/**
 * 二级 - 验证
 */
public interface TemplateValidator {


    boolean validate(int componentId,Template template,TemplateManager templateManager, String pageKey);
}
