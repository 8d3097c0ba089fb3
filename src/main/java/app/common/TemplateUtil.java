/*
 * Static helpers that copy a chosen option's label and value into a template's FromBody and then
 * refresh the list adapter. One path looks the template up by component id and tag; the other
 * writes into the shared pendingTemplate and clears it afterwards. syncPositions numbers bodies by
 * their template's index.
 */
package app.common;

import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import app.flight.invoice.TemplateAdapter;
import app.util.LogUtils2;
import invoice.template.TemplateManagerProxy;

import java.util.ArrayList;
import java.util.List;

public class TemplateUtil {

    /**
     * Set outside these methods. applyPendingOption writes into it and then resets it to null, so
     * it must be set again before each call.
     */
    public static Template pendingTemplate = null;

    public static List<FromBody> collectFromBodies(List<Template> templates) {
        // Null input gives null rather than an empty list; otherwise the bodies keep template
        // order.
        if (templates != null) {
            List<FromBody> result = new ArrayList<>();
            for (Template tmpl : templates) {
                result.add(tmpl.getFromBody());
            }
            return result;
        }
        return null;
    }

    public static void applyOptionToTemplate(ComponentOptions option, TemplateAdapter adapter, String tag) {
        if (option == null || adapter == null) return;
        int componentId = option.getComponentId();
        // The body found by component id and tag takes the option label as its display value and
        // the option value as its data.
        Template target = TemplateManagerProxy.getInstance().getTemplate(componentId, tag);
        FromBody fb = target.getFromBody();
        fb.setValue(option.getLabel());
        fb.setValueData(option.getValue());
        target.setFromBody(fb);
        adapter.notifyDataSetChanged();
    }

    public static void applyPendingOption(ComponentOptions option, List<Template> templates, TemplateAdapter adapter) {
        String label = option.getLabel();
        String value = option.getValue();
        String raw = "0";
        // A label such as "15%" gives raw "15", which is only logged.
        if (label != null && label.length() > 0 && label.contains("%")) {
            raw = label.substring(0, label.length() - 1);
        }
        LogUtils2.logError("valueTemp==" + raw);
        Template target = pendingTemplate;
        FromBody fb = target.getFromBody();
        fb.setValue(label);
        fb.setValueData(value);
        target.setFromBody(fb);
        adapter.notifyDataSetChanged();
        pendingTemplate = null;
    }

    public static void syncPositions(List<Template> templates, List<FromBody> bodies) {
        if (templates == null || bodies == null) return;
        // Lists of different sizes are left untouched. Each body gets the index of the template
        // with its component id; with duplicate ids, the later template's index wins.
        if (templates.size() != bodies.size()) return;
        for (int p = 0; p < templates.size(); p++) {
            Template tmpl = templates.get(p);
            for (int b = 0; b < bodies.size(); b++) {
                FromBody fb = bodies.get(b);
                if (tmpl.getComponentId() == fb.getComponentId()) {
                    fb.setPosition(p);
                    tmpl.setFromBody(fb);
                }
            }
        }
    }
}
