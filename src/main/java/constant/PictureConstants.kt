package constant

import com.daltaza.fkb.saas.android.bean.PicBean

/**
 * The pictures of the open fee form, shared by the form and its uploads; the form clears it when
 * it closes.
 */
object PictureConstants {
    @JvmField
    val PICTURE_BEAN_LIST: MutableList<PicBean> = ArrayList()
}
