/*
 * Gson type token describing a List of City for hot-city parsing.
 */
package citycache

import com.google.gson.reflect.TypeToken
import com.daltaza.fkb.saas.android.greendao.City

class HotCityTypeToken : TypeToken<List<City>>()
