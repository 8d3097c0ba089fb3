/*
 * Builds the same "cashier"/"main" body as CashierMainConfigRequest and keeps the base class
 * version.
 */
package sdkconfig;

import request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainRequest extends BaseRequest {

    @Override
    protected JSONObject buildBody() throws JSONException {
        return createParams("cashier", "main");
    }

}
