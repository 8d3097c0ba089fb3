/*
 * Request whose body is the base class's createParams result for "cashier" and "main", keeping the
 * base version.
 */
package sdkconfig;

import request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainConfigRequest extends BaseRequest {

    @Override
    protected JSONObject buildBody() throws JSONException {
        return createParams("cashier", "main");
    }

}
