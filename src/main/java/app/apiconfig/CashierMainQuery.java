/*
 * Builds the same "cashier" and "main" parameters as CashierMainConfig, through the inherited
 * buildParams.
 */
package app.apiconfig;

import apibase.BaseRequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainQuery extends BaseRequestConfig {
    @Override
    protected JSONObject buildRequestParams() throws JSONException {
        return buildParams("cashier", "main");
    }
}
