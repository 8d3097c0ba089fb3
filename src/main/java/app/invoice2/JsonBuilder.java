/*
 * Fluent builder for one JSON object sent as a request body. create() is the only way to get an
 * instance. The put methods add keys to the shared object and return the builder, so calls chain,
 * and toJsonString() ends the chain and logs the text. Template and form-body lists are turned
 * into arrays of objects, and their "details" become arrays of arrays. JSON errors are logged or
 * printed and never thrown, so a failed put leaves its key missing.
 */
package app.invoice2;

import com.jalbevia.trip.lnvoiceclip.bean.ComponentOptions;
import com.jalbevia.trip.lnvoiceclip.bean.FromBody;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.List;

import app.util.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {

    /**
     * The single object every put method writes into; a later put with the same key replaces the
     * earlier value.
     */
    private final JSONObject json;

    private JsonBuilder() {
        json = new JSONObject();
    }

    /**
     * Copies the template fields under fixed keys. org.json's put removes the key when the value
     * is null, so null fields are left out. "optionsJsonObject" is written only for a non-empty
     * option list, with each entry reduced to its label and value.
     */
    private JSONObject toTemplateJson(Template t) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("templateId", t.getTemplateId());
        object.put("componentId", t.getComponentId());
        object.put("label", t.getLabel());
        object.put("placeholder", t.getPlaceholder());
        object.put("maxlen", t.getMaxlen());
        object.put("componentOptions", t.getComponentOptions());
        object.put("otherprop", t.getOtherprop());
        object.put("required", t.getRequired());
        object.put("dateformat", t.getDateformat());
        object.put("thirdPartyCode", t.getThirdPartyCode());
        object.put("style", t.getStyle());
        object.put("showType", t.getShowType());
        object.put("optionsLimit", t.getOptionsLimit());
        object.put("autoFlag", t.getAutoFlag());
        object.put("id", t.getId());
        object.put("baseFlag", t.getBaseFlag());
        object.put("invoiceDetailFlag", t.getInvoiceDetailFlag());
        object.put("invoiceDetailBlongId", t.getInvoiceDetailBlongId());
        List<ComponentOptions> optionsList = t.getOptionsJsonObject();
        if (optionsList != null && optionsList.size() > 0) {
            JSONArray array = new JSONArray();
            for (int a = 0; a < optionsList.size(); ++a) {
                JSONObject obj = new JSONObject();
                ComponentOptions options = optionsList.get(a);
                obj.put("label", options.getLabel());
                obj.put("value", options.getValue());
                array.put(obj);
            }
            object.put("optionsJsonObject", array);
        }
        return object;
    }

    /**
     * Serializes the current state and logs it each time; the builder stays usable afterwards.
     */
    public String toJsonString() {
        String string = json.toString();
        LogUtils2.logError(string);
        return string;
    }

    public JsonBuilder putInt(String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return this;
    }

    /**
     * Puts any value as given, and a null value removes the key. Errors are printed to stderr
     * instead of going through LogUtils2.
     */
    public JsonBuilder putObject(String key, Object object) {
        try {
            json.put(key, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * A null or empty list writes nothing, so the key stays absent. Null valueData and value
     * become "" so those keys are always present. Only one level of details is written, and the
     * sub-entries' own details are ignored.
     */
    public JsonBuilder putFromBodies(String key, List<FromBody> fromBodies) {
        if (fromBodies != null && fromBodies.size() > 0) {
            JSONArray array = new JSONArray();
            try {
                for (FromBody body : fromBodies) {
                    JSONObject object = new JSONObject();
                    object.put("componentId", body.getComponentId());
                    object.put("thirdPartyCode", body.getThirdPartyCode());
                    object.put("valueData", body.getValueData() == null ? "" : body.getValueData());
                    object.put("value", body.getValue() == null ? "" : body.getValue());
                    object.put("id", body.getId());
                    object.put("baseFlag", body.getBaseFlag());
                    List<List<FromBody>> details = body.getDetails();
                    if (details != null && details.size() > 0) {
                        JSONArray jsonArray = new JSONArray();
                        for (int a = 0; a < details.size(); ++a) {
                            List<FromBody> subList = details.get(a);
                            JSONArray subJsonArray = new JSONArray();
                            for (int b = 0; b < subList.size(); ++b) {
                                FromBody subFromBody = subList.get(b);
                                JSONObject subJsonObject = new JSONObject();
                                subJsonObject.put("componentId", subFromBody.getComponentId());
                                subJsonObject.put("thirdPartyCode", subFromBody.getThirdPartyCode());
                                subJsonObject.put("valueData", subFromBody.getValueData() == null ? "" : subFromBody.getValueData());
                                subJsonObject.put("value", subFromBody.getValue() == null ? "" : subFromBody.getValue());
                                subJsonObject.put("id", subFromBody.getId());
                                subJsonObject.put("baseFlag", subFromBody.getBaseFlag());
                                subJsonArray.put(subJsonObject);
                            }
                            jsonArray.put(subJsonArray);
                        }
                        object.put("details", jsonArray);
                    }
                    array.put(object);
                }
                // The array is attached only after every entry is built, so an exception part-way
                // leaves the key unset rather than half-filled.
                json.put(key, array);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }
        }
        return this;
    }

    /**
     * items must not be null. An empty list still writes an empty array under the key, unlike
     * putFromBodies. Nested details go through toTemplateJson and so carry the full template
     * fields.
     */
    public JsonBuilder putTemplates(String key, List<Template> items) {

        JSONArray jsonArray = new JSONArray();

        try {
            for (int a = 0; a < items.size(); ++a) {
                Template item = items.get(a);
                JSONObject itemJson = toTemplateJson(item);
                List<List<Template>> details = item.getDetails();
                if (details != null && details.size() > 0) {
                    JSONArray jsonArray2 = new JSONArray();
                    for (int b = 0; b < details.size(); ++b) {
                        JSONArray jsonArray3 = new JSONArray();
                        List<Template> details2 = details.get(b);
                        for (int c = 0; c < details2.size(); ++c) {
                            jsonArray3.put(toTemplateJson(details2.get(c)));
                        }
                        jsonArray2.put(jsonArray3);
                    }
                    itemJson.put("details", jsonArray2);
                }
                jsonArray.put(itemJson);
            }
            json.put(key, jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logged even after a JSONException, in which case it shows the array built up to the
        // failure, while the key itself was never set.
        LogUtils2.logError("jsonArray=" + jsonArray.toString());

        return this;
    }

    /**
     * Sole factory, because the constructor is private; each call returns a new builder with an
     * empty object.
     */
    public static JsonBuilder create() {
        return new JsonBuilder();
    }
}
