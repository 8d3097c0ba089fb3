/*
 * Draws one seat as a single centred image that fills the frame. The image is a selectable or a
 * locked picture, chosen from the bound seat item's allowed flag. The item is kept so that a
 * parent row can read it back and redraw the seat through setSeatImage.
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
class SeatLevelOneView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    private var seatItemBean: KCIOSeatItemBean? = null

    private val seatImage: ImageView = ImageView(context)

    init {
        addView(seatImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
    }

    fun setSeatItemBean(seatItemBean: KCIOSeatItemBean){
        this.seatItemBean = seatItemBean
        // Only an explicit true counts as allowed, so false and null both show the lock image.
        if(seatItemBean.allowed == true){
            setSeatImage(R.drawable.cio_image_seat_level_one_can_select)
        }else{
            setSeatImage(R.drawable.cio_image_seat_level_one_lock)
        }
    }

    fun setSeatImage(@DrawableRes id:Int){
        seatImage.setImageResource(id)
    }

    fun getSeatItemBean() = seatItemBean
}
