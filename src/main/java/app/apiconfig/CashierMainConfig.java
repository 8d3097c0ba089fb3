/*
 * Request config that builds its parameters by passing "cashier" and "main" to buildParams.
 */
package app.apiconfig;

import apibase.BaseRequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainConfig extends BaseRequestConfig {
    @Override
    protected JSONObject buildRequestParams() throws JSONException {
        return buildParams("cashier", "main");
    }
}
