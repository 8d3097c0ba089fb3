/*
 * Captures the generic list type of component beans so Gson can serialize each element by its
 * declared type.
 */
package reim.travel

import com.google.gson.reflect.TypeToken
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

class ComponentListTypeToken :
        TypeToken<List<out ApplyDetailBean.DataBean.DtComponentListBean?>?>()
