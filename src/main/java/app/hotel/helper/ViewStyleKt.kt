/*
 * Extension helpers that choose a text color or an image resource from a selected flag.
 */
package app.hotel.helper

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.sgcc.hotel.R

/**
 * 根据view的选中状态, 同时设置状态设置颜色
 */
fun TextView.setTextColorByState(isSelected: Boolean, normalColor: Int) {
    if (isSelected) {
        // A selected view always gets this fixed color and ignores normalColor; normalColor must
        // be a color resource id, not a color value, because it is passed to
        // ContextCompat.getColor.
        this.setTextColor(ContextCompat.getColor(context,R.color.color_c6cccc))
    } else {
        this.setTextColor(ContextCompat.getColor(context,normalColor))
    }
}

/**
 * 根据view的选中状态, 设置对应的图片
 */
fun ImageView.setImageByState(isSelected: Boolean, selectedImageRes: Int, normalImageRes: Int) {
    if (isSelected) {
        setImageResource(selectedImageRes)
    } else {
        setImageResource(normalImageRes)
    }
}
