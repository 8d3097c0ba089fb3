/*
 * Shows one seat as a full-size centred image whose picture comes from the bound item's allowed
 * flag. It keeps that item so a containing row can read it later and swap the picture with
 * setSeatImage.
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
class SeatLevelTwoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    private val seatImage: ImageView = ImageView(context)

    private var seatItemBean: KCIOSeatItemBean? = null

    init {
        addView(seatImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        })
    }

    fun setSeatItemBean(seatItemBean: KCIOSeatItemBean){
        this.seatItemBean = seatItemBean
        // Both false and a null allowed fall to the else branch and show the lock picture.
        if(seatItemBean.allowed == true){
            setSeatImage(R.drawable.cio_image_seat_level_two_can_select)
        }else{
            setSeatImage(R.drawable.cio_image_seat_level_two_lock)
        }
    }

    fun setSeatImage(@DrawableRes id:Int){
        seatImage.setImageResource(id)
    }

    fun getSeatItemBean() = seatItemBean
}
