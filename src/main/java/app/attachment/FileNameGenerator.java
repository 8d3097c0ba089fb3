/*
 * Builds attachment file names from an ordered list of rename-template fields, and also keeps a
 * shared two-level string store. Each build method walks the fields in list order and appends one
 * piece per field, chosen by its string type code. A piece can be fixed text, a sequence name, the
 * current date in one of three formats, or a shortened profit-center code from the reimbursement
 * session. The template-aware variant can also append values read from specific form templates.
 * The singleton instance holds two independent maps, cached and temp, each keyed first by an outer
 * key and then by an inner key.
 */
package app.attachment;

import android.text.TextUtils;

import app.reimburse.ReimburseSession;
import app.util.DateUtils;

import com.jalbevia.trip.reimbursement.bean.EnclosureRenameTemplateField;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileNameGenerator {
    /**
     * Created eagerly. The key-value stores below belong to this instance, while the static build
     * methods use none of that state.
     */
    private static final FileNameGenerator INSTANCE = new FileNameGenerator();

    /**
     * 多字段构建文件名, 遍历模板, 模板中的每个字段按顺序添加到文件名中
     */
    public static String buildFileName(List<EnclosureRenameTemplateField> fields) {
        // Pieces are joined with no separator, so an empty field list yields an empty string.
        StringBuilder fileNameBuilder = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            EnclosureRenameTemplateField field = fields.get(i);
            // The type code is a string, so a null code makes the switch throw
            // NullPointerException. Codes other than 1 to 7 append nothing.
            switch (field.getType()) {
                case "4":// 固定字符
                    // A null fixed text is appended as the four letters "null", since
                    // StringBuilder renders null strings that way.
                    fileNameBuilder.append(field.getFixedCharacter());
                    break;
                case "5":// 序号
                    fileNameBuilder.append(field.getSequenceName());
                    break;
                case "1":// 日期(年月日)
                    // Each date case reads the clock anew. yyyyMMdd gives eight digits, yyyy four
                    // and yyyyMM six.
                    fileNameBuilder.append(DateUtils.createFormat("yyyyMMdd").format(new Date()));
                    break;
                case "2":// 年
                    fileNameBuilder.append(DateUtils.createFormat("yyyy").format(new Date()));
                    break;
                case "3":// 年月
                    fileNameBuilder.append(DateUtils.createFormat("yyyyMM").format(new Date()));
                    break;
                case "6":// 超过五位时只取后四位
                    String profitCenter2 = ReimburseSession.getInstance().getProfitCenter2();
                    if (!TextUtils.isEmpty(profitCenter2)) {
                        // Codes longer than five characters keep only their last four: 1234567
                        // becomes 4567, while the five-character 12345 stays whole. Null or empty
                        // codes add nothing.
                        if (profitCenter2.length() > 5) {
                            profitCenter2 = profitCenter2.subSequence(profitCenter2.length() - 4, profitCenter2.length()).toString();
                        }
                        fileNameBuilder.append(profitCenter2);
                    }
                    break;
                case "7":// 影像或电子档
                    // Appends a fixed literal, whereas buildFileNameWithTemplates derives a
                    // two-letter marker from a template value for this code.
                    fileNameBuilder.append("影像或电子档");
            }
        }
        return fileNameBuilder.toString();
    }

    /**
     * Codes 1 to 6 behave as in buildFileName. Code 7 inspects a template value, and codes 8, 9
     * and 10 copy template values, each template looked up by id in templates.
     */
    public static String buildFileNameWithTemplates(List<EnclosureRenameTemplateField> fields, List<Template> templates) {
        StringBuilder fileNameBuilder = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            EnclosureRenameTemplateField field = fields.get(i);
            switch (field.getType()) {
                case "4":// 固定字符
                    fileNameBuilder.append(field.getFixedCharacter());
                    break;
                case "5":// 序号
                    fileNameBuilder.append(field.getSequenceName());
                    break;
                case "1":// 日期(年月日)
                    fileNameBuilder.append(DateUtils.createFormat("yyyyMMdd").format(new Date()));
                    break;
                case "2":// 年
                    fileNameBuilder.append(DateUtils.createFormat("yyyy").format(new Date()));
                    break;
                case "3":// 年月
                    fileNameBuilder.append(DateUtils.createFormat("yyyyMM").format(new Date()));
                    break;
                case "6":// 超过五位时只取后四位
                    String profitCenter2 = ReimburseSession.getInstance().getProfitCenter2();
                    if (!TextUtils.isEmpty(profitCenter2)) {
                        if (profitCenter2.length() > 5) {
                            profitCenter2 = profitCenter2.subSequence(profitCenter2.length() - 4, profitCenter2.length()).toString();
                        }
                        fileNameBuilder.append(profitCenter2);
                    }
                    break;
                case "7":// 影像或电子档
                    // If template 110002 or its FromBody is null, nothing is appended; otherwise
                    // exactly one of the two markers is.
                    Template template = FormValidator.getTemplateOrEmpty(templates, 110002);
                    if (template != null) {
                        FromBody fromBody = template.getFromBody();
                        if (fromBody != null) {
                            String value = fromBody.getValue();
                            String append = "DZ";
                            // The extension is matched case-insensitively: a.JPG or b.heic yields
                            // YX, while a null value or c.pdf keeps DZ.
                            if (value != null && (value.toLowerCase().endsWith(".jpg") || value.toLowerCase().endsWith(".png") ||
                                    value.toLowerCase().endsWith(".jpeg") || value.toLowerCase().endsWith(".heic"))) {
                                append = "YX";
                            }
                            fileNameBuilder.append(append);
                        }
                    }
                    break;
                case "8":
                    // Codes 8, 9 and 10 each append the value of one template id verbatim through
                    // appendTemplateValue.
                    appendTemplateValue(fileNameBuilder, FormValidator.getTemplateOrEmpty(templates, 110003));
                    break;
                case "9":
                    appendTemplateValue(fileNameBuilder, FormValidator.getTemplateOrEmpty(templates, 110004));
                    break;
                case "10":
                    appendTemplateValue(fileNameBuilder, FormValidator.getTemplateOrEmpty(templates, 110053));
                    break;
            }
        }
        return fileNameBuilder.toString();
    }

    /**
     * Appends the value only when the template, its FromBody and a non-empty value are all
     * present. Otherwise nothing is added, so a missing piece shortens the name instead of
     * failing.
     */
    private static void appendTemplateValue(StringBuilder fileNameBuilder, Template template) {
        if (null != template) {
            FromBody fromBody = template.getFromBody();
            if (null != fromBody) {
                String value = fromBody.getValue();
                if (!TextUtils.isEmpty(value)) {
                    fileNameBuilder.append(value);
                }
            }
        }
    }

    public static FileNameGenerator getInstance() {
        return INSTANCE;
    }

    /**
     * Maps an outer key to an inner map. Inner maps are created lazily on first put and are never
     * removed by this class.
     */
    private Map<String, Map<String, String>> cachedValues = new HashMap<>();
    private Map<String, Map<String, String>> tempValues = new HashMap<>();

    /**
     * Returns null both when the outer key has no map and when the inner key is absent, which
     * callers cannot tell apart from a stored null.
     */
    public String getTempValue(String outerKey, String innerKey) {
        Map<String, String> innerMap = tempValues.get(outerKey);
        return null == innerMap ? null : innerMap.get(innerKey);
    }

    public String getCachedValue(String outerKey, String innerKey) {
        Map<String, String> innerMap = cachedValues.get(outerKey);
        return null == innerMap ? null : innerMap.get(innerKey);
    }

    /**
     * Creates the inner map for a new outer key, then overwrites any existing value under the
     * inner key.
     */
    public void putTempValue(String outerKey, String innerKey, String innerValue) {
        Map<String, String> innerMap = tempValues.get(outerKey);
        if (null == innerMap) {
            innerMap = new HashMap<>();
            tempValues.put(outerKey, innerMap);
        }
        innerMap.put(innerKey, innerValue);
    }

    /**
     * Same steps as putTempValue but on cachedValues; the two stores never share entries.
     */
    public void putCachedValue(String outerKey, String innerKey, String innerValue) {
        Map<String, String> innerMap = cachedValues.get(outerKey);
        if (null == innerMap) {
            innerMap = new HashMap<>();
            cachedValues.put(outerKey, innerMap);
        }
        innerMap.put(innerKey, innerValue);
    }
}
