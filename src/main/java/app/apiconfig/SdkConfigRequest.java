/*
 * Request config that reports version "5.0.0" through getVersion and builds its parameters from
 * "sdkConfig" and "obtain".
 */
package app.apiconfig;

import apibase.BaseRequestConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigRequest extends BaseRequestConfig {
    @Override
    protected String getVersion() {
        return "5.0.0";
    }

    @Override
    protected JSONObject buildRequestParams() throws JSONException {
        return buildParams("sdkConfig", "obtain");
    }
}
