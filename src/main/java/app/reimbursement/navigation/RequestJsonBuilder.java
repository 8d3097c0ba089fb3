/*
 * Collects the fields of a request body in one JSONObject. create() makes an empty builder, each
 * put method writes one key and returns the builder for chaining, and build() turns the object
 * into text. Form values (FromBody) and form templates (Template) are flattened into arrays of
 * objects, including their nested rows of details. A JSONException inside a put method is logged
 * and the chain continues, so the failed key is simply absent from the result.
 */
package app.reimbursement.navigation;

import com.jalbevia.trip.reimbursement.bean.ComponentOptions;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.PageView;
import com.jalbevia.trip.reimbursement.bean.ProjectBean;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.util.LogUtils2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON request body through chained put calls.
 */
public class RequestJsonBuilder {

    /** A project kept as JSON in a form value (type, code, name); null for empty text. */
    public ProjectBean getProjectBean(String key) {
        // Does not touch the builder's JSON; JsonUtils parses the text into a ProjectBean.
        return app.util2.JsonUtils.fromJson3(key, ProjectBean.class);
    }

    /** Puts the paging of a list request as a "pageView" object (pageIndex, pageSize, usePage). */
    public RequestJsonBuilder putPageView(PageView bean) {
        // A null bean leaves the builder unchanged and writes no pageView key.
        if (bean == null) return this;
        try {
            JSONObject page = new JSONObject();
            page.put("pageIndex", bean.getPageIndex());
            page.put("pageSize", bean.getPageSize());
            page.put("usePage", bean.getUsePage());
            json.put("pageView", page);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return this;
    }

    private final JSONObject json;

    private RequestJsonBuilder() {
        json = new JSONObject();
    }

    public String build() {
        // The text is also written to the error log before it is returned; the object stays in
        // place, so puts made after build still count in a later build.
        String jsonString = json.toString();
        LogUtils2.logError(jsonString);
        return jsonString;
    }

    public RequestJsonBuilder putDouble(String key, double value) {
        try {
            // JSONObject rejects NaN and infinite doubles with JSONException, which is only
            // printed here, so such a key is left out.
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public RequestJsonBuilder putInt(String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return this;
    }

    public RequestJsonBuilder putObject(String key, Object object) {
        try {
            // In Android's JSONObject a null value removes any earlier mapping for key, and
            // writing the same key twice replaces the earlier value.
            json.put(key, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public RequestJsonBuilder putBoolean(String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }
        return this;
    }

    public RequestJsonBuilder putStringList(String key, List<String> stringList) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < stringList.size(); i++) {
                // Each string is written as an integer, so ["3", "12"] becomes [3, 12]; a
                // non-numeric entry throws NumberFormatException out of the method, because only
                // JSONException is caught.
                jsonArray.put(Integer.parseInt(stringList.get(i)));
            }

            json.put(key, jsonArray);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        return this;
    }

    public RequestJsonBuilder putFromBodies(String moduleId, List<FromBody> fromBodyList) {

        // A null or empty list writes nothing, so moduleId is absent rather than mapped to an
        // empty array.
        if (fromBodyList != null && fromBodyList.size() > 0) {
            JSONArray outerJsonArray = new JSONArray();

            try {
                for (FromBody body : fromBodyList) {
                    JSONObject innerJson = new JSONObject();
                    innerJson.put("componentId", body.getComponentId());
                    innerJson.put("thirdPartyCode", body.getThirdPartyCode());
                    // Null valueData and value are sent as empty strings, so both keys always
                    // appear.
                    innerJson.put("valueData", body.getValueData() == null ? "" : body.getValueData());
                    innerJson.put("value", body.getValue() == null ? "" : body.getValue());
                    innerJson.put("id", body.getId());
                    innerJson.put("baseFlag", body.getBaseFlag());

                    List<List<FromBody>> details = body.getDetails();
                    // details is a list of rows, each a list of FromBody, and becomes an array of
                    // arrays: rows [a, b] and [c] give [[{a}, {b}], [{c}]]. Child entries get the
                    // six plain fields only, without their own details.
                    if (details != null && details.size() > 0) {
                        JSONArray outerDetails = new JSONArray();
                        for (int i = 0; i < details.size(); i++) {
                            List<FromBody> bodiesList = details.get(i);
                            JSONArray fbArray = new JSONArray();
                            for (int j = 0; j < bodiesList.size(); j++) {
                                FromBody childFb = bodiesList.get(j);
                                JSONObject childInnerJson = new JSONObject();
                                childInnerJson.put("componentId", childFb.getComponentId());
                                childInnerJson.put("thirdPartyCode", childFb.getThirdPartyCode());
                                childInnerJson.put("valueData", childFb.getValueData() == null ? "" : childFb.getValueData());
                                childInnerJson.put("value", childFb.getValue() == null ? "" : childFb.getValue());
                                childInnerJson.put("id", childFb.getId());
                                childInnerJson.put("baseFlag", childFb.getBaseFlag());
                                fbArray.put(childInnerJson);
                            }
                            outerDetails.put(fbArray);
                        }

                        innerJson.put("details", outerDetails);
                    }

                    outerJsonArray.put(innerJson);
                }

                // The array is attached only after every entry succeeded, so a failure inside the
                // loop leaves moduleId out entirely.
                json.put(moduleId, outerJsonArray);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
            }

        }

        return this;
    }

    public RequestJsonBuilder putStringArray(String key, String[] values) {
        try {
            JSONArray jsonArray = new JSONArray();

            for (int i = 0; i < values.length; i++) {
                // Unlike putStringList, the values stay strings.
                jsonArray.put(values[i]);
            }

            json.put(key, jsonArray);
        } catch (JSONException e) {
            LogUtils2.logStackTrace(e);
        }

        return this;
    }

    /**
     * Serializes the templates, including their nested details, under the given key.
     */
    public RequestJsonBuilder putTemplates(String moduleId, List<Template> templates) {
        // An empty list still writes an empty array under moduleId, unlike putFromBodies.
        JSONArray jsonArray = new JSONArray();
        try {

            for (int i = 0; i < templates.size(); i++) {
                Template templateBean = templates.get(i);
                // Each top-level template and every template inside its details goes through
                // templateToJson, so both levels carry the same field set.
                JSONObject object = templateToJson(templateBean);
                List<List<Template>> details = templateBean.getDetails();
                if (details != null && details.size() > 0) {
                    JSONArray dArray = new JSONArray();
                    for (int j = 0; j < details.size(); j++) {
                        JSONArray dInnerArray = new JSONArray();
                        List<Template> templateList = details.get(j);
                        for (int k = 0; k < templateList.size(); k++) {
                            dInnerArray.put(templateToJson(templateList.get(k)));
                        }
                        dArray.put(dInnerArray);
                    }
                    // Details become an array of rows, each row an array of template objects,
                    // mirroring the List<List<Template>> shape.
                    object.put("details", dArray);
                }

                jsonArray.put(object);
            }

            // If templateToJson throws, control skips this put, so moduleId is left out while the
            // partial array is still logged below.
            json.put(moduleId, jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils2.logError("jsonArray=" + jsonArray.toString());
        return this;
    }

    private JSONObject templateToJson(Template templateBean) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("templateId", templateBean.getTemplateId());
        object.put("componentId", templateBean.getComponentId());
        object.put("label", templateBean.getLabel());
        object.put("placeholder", templateBean.getPlaceholder());
        object.put("maxlen", templateBean.getMaxlen());
        // componentOptions is put as the object the getter returns, while optionsJsonObject below
        // is rebuilt explicitly as label and value pairs.
        object.put("componentOptions", templateBean.getComponentOptions());
        object.put("otherprop", templateBean.getOtherprop());

        object.put("required", templateBean.getRequired());
        object.put("dateformat", templateBean.getDateformat());
        object.put("thirdPartyCode", templateBean.getThirdPartyCode());
        object.put("style", templateBean.getStyle());
        object.put("showType", templateBean.getShowType());
        object.put("optionsLimit", templateBean.getOptionsLimit());
        object.put("autoFlag", templateBean.getAutoFlag());
        object.put("id", templateBean.getId());
        object.put("baseFlag", templateBean.getBaseFlag());
        object.put("invoiceDetailFlag", templateBean.getInvoiceDetailFlag());
        object.put("invoiceDetailBlongId", templateBean.getInvoiceDetailBlongId());
        List<ComponentOptions> optionsJsonObject = templateBean.getOptionsJsonObject();
        // optionsJsonObject is added only when the list has entries; otherwise the key is absent.
        if (optionsJsonObject != null && optionsJsonObject.size() > 0) {
            JSONArray optionJsonArray = new JSONArray();
            for (int j = 0; j < optionsJsonObject.size(); j++) {
                JSONObject optionObj = new JSONObject();
                ComponentOptions optionsOptionsJsonObject = optionsJsonObject.get(j);
                optionObj.put("label", optionsOptionsJsonObject.getLabel());
                optionObj.put("value", optionsOptionsJsonObject.getValue());
                optionJsonArray.put(optionObj);
            }
            object.put("optionsJsonObject", optionJsonArray);
        }
        return object;
    }

    /**
     * This is the only way to obtain a builder, since the constructor is private; each call starts
     * from an empty object.
     */
    public static RequestJsonBuilder create() {
        return new RequestJsonBuilder();
    }
}
