/*
 * Implements IModifyData natively. Its Java helper rebuilds a grid of template rows, using the
 * first row as a prototype and making one copy for each form-body group.
 */
package reimbursement.modify;

import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IDataCache;
import com.jalbevia.trip.reimbursement.adapter.core.datahelper.IModifyData;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.attachment.FormValidator;

import java.util.List;

import app.util2.JsonUtils;

public class TemplateListModifier implements IModifyData {
    // implemented in native code
    @Override
    public native void modifyData(int dataIndex, Template templateBean, IDataCache dataCache, String nestKey);

    /**
     * templates must hold at least one row, or get(0) throws. After the clear it holds exactly
     * fromBodies.size() rows, so an empty fromBodies leaves it empty.
     */
    private void fillTemplates(List<List<Template>> templates, List<List<FromBody>> fromBodies) {
        List<Template> row01 = templates.get(0);
        templates.clear();
        for (int i = 0; i < fromBodies.size(); i++) {
            // Each row is rebuilt from the prototype's JSON and then synced to the form-body group
            // at the same index.
            List<Template> row = JsonUtils.fromJsonList(JsonUtils.toJson3(row01), Template.class);
            FormValidator.syncFromBodies(row, fromBodies.get(i));
            templates.add(row);
        }
    }
}
