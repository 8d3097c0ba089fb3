/*
 * Request whose body comes from createParams with "sdkConfig" and "obtain", and which reports
 * version "5.0.0" instead of the base class value.
 */
package sdkconfig;

import request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigRequest extends BaseRequest {

    @Override
    protected JSONObject buildBody() throws JSONException {
        return createParams("sdkConfig", "obtain");
    }

    @Override
    protected String getVersion() {
        return "5.0.0";
    }

}
