/*
 * Gives Gson the full UserSettingBean type for parsing configuration JSON.
 */
package app.account

import com.google.gson.reflect.TypeToken
import com.daltaza.fkb.saas.android.bean.UserSettingBean

class UserSettingTypeToken : TypeToken<UserSettingBean>() {
}
