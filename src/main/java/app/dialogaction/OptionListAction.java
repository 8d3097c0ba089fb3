/*
 * Opens the single- or multi-select screen for a template's options, after stamping each option
 * with the form body's position and the template's component id. Nothing happens when the option
 * list is null or empty.
 */
package app.dialogaction;

import app.common.TemplateUtil;

import android.app.Activity;
import android.os.Message;

import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.List;

import app.recycler.BasePresenter;
import app.invoice2.InvoiceNavigator;

public class OptionListAction extends BasePresenter<Template> {
    @Override
    public void action(Message msg) {
        Template template = (Template) msg.obj;
        int position = template.getFromBody().getPosition();
        List<ComponentOptions> options = template.getOptionsJsonObject();

        if (options != null && options.size() > 0) {
            for (ComponentOptions option : options) {
                option.setPostiton(position);
                option.setComponentId(template.getComponentId());
            }

            // A limit of zero or below is raised to 1, so a limit of 0 still opens the screen with
            // a limit of 1.
            int optionsLimit = template.optionsLimit;
            if (optionsLimit <= 1) {
                optionsLimit = 1;
            }
            // For these three components the template is kept in the static
            // TemplateUtil.pendingTemplate, which stays set after this method returns.
            if (template.getComponentId() == 110030 || template.getComponentId() == 110045||template.getComponentId() == 110143) {
                TemplateUtil.pendingTemplate = template;
            }
            InvoiceNavigator.startMoreOrSingleSelect((Activity) getContext(), template.getOptionsJsonObject(), optionsLimit,
                    template.getPlaceholder(), template.getId(),
                    4100);
        }
    }

}
