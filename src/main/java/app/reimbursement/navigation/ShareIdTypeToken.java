/*
 * Gson type token carrying ShareIdBean, for parsing JSON into that type.
 */
package app.reimbursement.navigation;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.reimbursement.bean.ShareIdBean;

class ShareIdTypeToken extends TypeToken<ShareIdBean> {
}
