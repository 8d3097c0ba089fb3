/*
 * A per-component hook that TemplateDataManager calls from ModifyData and applyStyle, passing
 * itself as the manager.
 */
package invoice.template;

import com.jalbevia.trip.lnvoiceclip.bean.Template;

/**
 * 二级 - 扩展
 */
public interface TemplateModifier {


    void modify(int componentID, Template template, TemplateManager templateManager, String pageKey);
}
