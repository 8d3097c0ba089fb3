/*
 * Renders a seat as one centred image that fills the frame and switches between selectable and
 * locked pictures by the bound item's allowed flag. The item stays on the view so a row can read
 * it later and change the image.
 */
package com.evtevia.trip.cio.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.jalbevia.trip.checkinonline.R
import com.evtevia.trip.cio.bean.KCIOSeatItemBean

@SuppressLint("ViewConstructor")
class SeatLevelThreeView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    private var seatItemBean: KCIOSeatItemBean? = null

    private val seatImage:ImageView = ImageView(context)

    init {
        addView(seatImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
    }

    fun setSeatItemBean(seatItemBean: KCIOSeatItemBean){
        this.seatItemBean = seatItemBean
        // Any value other than true, null included, draws the lock image.
        if(seatItemBean.allowed == true){
            setSeatImage(R.drawable.cio_image_seat_level_three_can_select)
        }else{
            setSeatImage(R.drawable.cio_image_seat_level_three_lock)
        }
    }

    fun setSeatImage(@DrawableRes id:Int){
        seatImage.setImageResource(id)
    }

    fun getSeatItemBean() = seatItemBean
}
