/*
 * Extension helpers that pick a text colour or an image resource from a boolean state.
 */
package app.headers

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.sgcc.hotel.R

/**
 * 按状态设置文字颜色
 */
fun TextView.setTextColorByState(state:Boolean,defaultColor:Int){
    // A true state always uses the fixed color_c6cccc resource; defaultColor is a colour resource
    // id passed to ContextCompat.getColor, not a colour value.
    if(state){
        setTextColor(ContextCompat.getColor(this.context, R.color.color_c6cccc))
    }else{
        setTextColor(ContextCompat.getColor(this.context, defaultColor))
    }
}

/**
 * 按状态设置图片
 */
fun ImageView.setImageByState(state:Boolean,selectedResId:Int,defaultResId:Int){
    if(state){
        setImageResource(selectedResId)
    }else{
        setImageResource(defaultResId)
    }
}
