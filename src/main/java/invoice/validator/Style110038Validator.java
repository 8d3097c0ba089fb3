/*
 * Checks each row of a detail-table template. It returns true after showing a toast at the first
 * problem, and false when it finds none. In each row, a required child that has a FromBody with an
 * empty value stops the check. Next, if the row holds both components 110086 and 110087 with
 * values, both are parsed with the start component's date pattern, and a start later than the end
 * also stops the check. Rows are checked in order, so no later row is looked at once one fails.
 */
package invoice.validator;

import android.text.TextUtils;

import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import invoice.template.TemplateManager;
import invoice.template.TemplateValidator;
import toast.ToastUtils2;

/**
 * 二级 - 验证：明细（110038）每行的必填项，以及“通行日期止”不能早于“通行日期起”
 */
public class Style110038Validator implements TemplateValidator {

    @Override
    public boolean validate(int componentId, Template template, TemplateManager templateManager, String pageKey) {
        List<List<Template>> details = template.getDetails();
        // A template with no detail table passes.
        if (details == null) {
            return false;
        }
        for (List<Template> row : details) {
            // Null rows are skipped rather than reported.
            if (row == null) {
                continue;
            }
            for (Template child : row) {
                FromBody fromBody = child.getFromBody();
                // A child with no FromBody is not checked, even when it is required.
                if (child.getRequired() && fromBody != null && TextUtils.isEmpty(fromBody.getValueData())) {
                    ToastUtils2.show(child.getLabel() + "\u4e0d\u80fd\u4e3a\u7a7a");
                    return true;
                }
            }
            // find returns the first child with that id, or null. A row missing either date
            // component therefore skips the order check.
            Template start = find(row, 110086);
            Template end = find(row, 110087);
            if (start != null && end != null && start.getFromBody() != null && end.getFromBody() != null) {
                String from = start.getFromBody().getValueData();
                String to = end.getFromBody().getValueData();
                // Both values and the start component's pattern must be present. The end
                // component's own pattern is not read, so both values are parsed with the start's
                // pattern.
                if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to) && !TextUtils.isEmpty(start.getDateformat())) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat(start.getDateformat());
                        Date d1 = format.parse(from);
                        Date d2 = format.parse(to);
                        // Equal times pass; only a start strictly after the end fails, for example
                        // a start on the 5th and an end on the 4th of the same month.
                        if (d1.getTime() > d2.getTime()) {
                            ToastUtils2.show("\u201c\u901a\u884c\u65e5\u671f\u6b62\u201d\u4e0d\u80fd\u65e9\u4e8e\u201c\u901a\u884c\u65e5\u671f\u8d77\u201d");
                            return true;
                        }
                    } catch (ParseException e) {
                        // A value that does not match the pattern only prints a stack trace, and
                        // the row then counts as valid.
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Scans one row in order and compares ids as ints.
     */
    private static Template find(List<Template> row, int componentId) {
        for (Template t : row) {
            if (t.getComponentId() == componentId) {
                return t;
            }
        }
        return null;
    }
}
