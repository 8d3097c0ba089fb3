/*
 * Builds one horizontal row of a seat map from a list of items. Each item becomes, by its
 * seatType, a seat view, a grey label, a blank cell or an exit label, and all of them are sized
 * from the screen width. Seat views are chosen by cabinType and pass clicks to the listener given
 * to setOnSeatItemClickListener. selectSeat later walks the built children and redraws each seat
 * view, toggling the checked state of the one whose number matches. cabinType, useParentPadding
 * and extraDistance are read only while addSeats runs, so they must be set before it.
 */
package com.evtevia.trip.cio.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.json.dpToPxInt
import app.json.getScreenWidth
import com.jalbevia.trip.checkinonline.R
import com.evtevia.trip.cio.bean.KCIOSeatItemBean

@SuppressLint("ViewConstructor")
class SeatRowLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr, defStyleRes) {
    init {
        orientation = HORIZONTAL
    }

    /**
     * Any value other than "F" or "C" falls through to SeatLevelThreeView.
     */
    var cabinType = "F"

    /**
     * Stays null until set; while it is null, a click on a seat does nothing because the call is
     * null-safe.
     */
    private var onSeatItemClickListener:((KCIOSeatItemBean)-> Unit)? = null

    /**
     * When true, the row width is the screen width minus the parent's start and end padding; when
     * false, extraDistance is subtracted instead.
     */
    var useParentPadding = true

    /**
     * Pixels taken off the screen width only when useParentPadding is false.
     */
    var extraDistance = 0

    fun setOnSeatItemClickListener(onSeatItemClickListener: (KCIOSeatItemBean) -> Unit) {
        this.onSeatItemClickListener = onSeatItemClickListener
    }

    /**
     * A null or empty list adds nothing. Null entries are skipped but still count in list.size, so
     * the other items keep the same share of the width.
     */
    fun addSeats(list: List<KCIOSeatItemBean?>?){
        if (list == null) {
            return
        }
        if (list.isEmpty()){
            return
        }
        // The row must already be attached to a ViewGroup parent when this runs, since both
        // padding reads cast it.
        val start = (parent as ViewGroup).paddingStart
        val end = (parent as ViewGroup).paddingEnd
        // Row width, shared evenly among the items of the row
        val itemWidth = if(useParentPadding){
            // For example, a 1080 px screen with 30 px padding on each side gives 1020. Six items
            // then each get 1020 / 6 = 170 px squares, and integer division drops any remainder.
            context.getScreenWidth() - start - end
        }else{
            context.getScreenWidth() - extraDistance
        }
        list.forEachIndexed { index, kcioSeatItemBean ->
            if (kcioSeatItemBean == null) {
                return@forEachIndexed
            }
            // A seatType outside "1" to "5" adds no child for that item.
            when (kcioSeatItemBean.seatType) {
                // Seat, drawn by cabin class
                "1" -> {
                    // The item is bound at creation, so the seat view already shows its selectable
                    // or locked image when it is added.
                    val seatImage: FrameLayout = (if(cabinType == "F") SeatLevelOneView(context).apply { setSeatItemBean(kcioSeatItemBean) } else if(cabinType == "C") SeatLevelTwoView(context).apply { setSeatItemBean(kcioSeatItemBean) } else SeatLevelThreeView(context).apply { setSeatItemBean(kcioSeatItemBean) })
                    // The listener field is read at click time, so a listener set after addSeats
                    // still receives clicks.
                    seatImage.setOnClickListener {
                        onSeatItemClickListener?.invoke(kcioSeatItemBean)
                    }
                    addView(seatImage, ViewGroup.LayoutParams(itemWidth / list.size, itemWidth / list.size))
                }
                "2" -> {
                    // Type "2" shows the item's seatNum as a centred grey label in a square cell.
                    val tvSeat = TextView(context).apply {
                        gravity = Gravity.CENTER
                        setTextColor(ContextCompat.getColor(context,R.color.color_949999))
                        textSize = 14f
                        text = kcioSeatItemBean.seatNum
                    }
                    addView(tvSeat,ViewGroup.LayoutParams(itemWidth / list.size, itemWidth / list.size))
                }
                "3" -> {
                    // Type "3" is an empty square cell that keeps the columns in line.
                    addView(Space(context), ViewGroup.LayoutParams(itemWidth / list.size, itemWidth / list.size))
                }
                // Emergency exit label, aligned to the side of the row it is on
                "4" -> {
                    val exit = TextView(context).apply {
                        text = "安全出口"
                        textSize = 12f
                        setTextColor(ContextCompat.getColor(context,R.color.color_6987dc))
                        // Index 0 puts the exit at the row's start, so its text hugs the start
                        // with a 10 dp inset; any other position hugs the end.
                        if(index == 0){
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                            setPadding(10.dpToPxInt, 0, 0, 0)
                        }else{
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            setPadding(0,0,10.dpToPxInt,0)
                        }
                    }
                    // Width is half the row rather than one share, while the height stays one
                    // share; with 1020 px and six items the label is 510 by 170.
                    addView(exit,ViewGroup.LayoutParams(itemWidth / 2, itemWidth / list.size))
                }
                "5" -> {
                    // Type "5" becomes a blank cell when seatNum is null or empty, and otherwise
                    // the same grey label as type "2".
                    if(kcioSeatItemBean.seatNum.isNullOrEmpty()){
                        addView(Space(context), ViewGroup.LayoutParams(itemWidth / list.size, itemWidth / list.size))
                    }else{
                        val tvSeat = TextView(context).apply {
                            gravity = Gravity.CENTER
                            setTextColor(ContextCompat.getColor(context,R.color.color_949999))
                            textSize = 14f
                            text = kcioSeatItemBean.seatNum
                        }
                        addView(tvSeat,ViewGroup.LayoutParams(itemWidth / list.size, itemWidth / list.size))
                    }
                }
            }
        }


    }

    /**
     * Only seat-view children are touched; labels and spaces fall outside the when. Locked seats
     * keep the lock image. The allowed seat matching target flips both isChecked and its image, so
     * a second call with the same number deselects it. Every other allowed seat is redrawn as
     * selectable.
     */
    fun selectSeat(target:String){
        for(i in 0 until childCount){
            val view = getChildAt(i)
            when(view){
                is SeatLevelOneView ->{
                    // Only an explicit false is treated as locked in this pass.
                    if(view.getSeatItemBean()?.allowed == false){
                        view.setSeatImage(R.drawable.cio_image_seat_level_one_lock)
                    }else{
                        if (view.getSeatItemBean()?.seatNum == target) {
                            // Reading isChecked before writing it makes this a toggle: checked
                            // becomes unchecked, and unchecked becomes checked.
                            if(view.getSeatItemBean()?.isChecked == true){
                                view.setSeatImage(R.drawable.cio_image_seat_level_one_can_select)
                                view.getSeatItemBean()?.isChecked = false
                            }else{
                                view.setSeatImage(R.drawable.cio_image_seat_level_one_selected)
                                view.getSeatItemBean()?.isChecked = true
                            }
                        } else {
                            view.setSeatImage(R.drawable.cio_image_seat_level_one_can_select)
                            view.getSeatItemBean()?.isChecked = false
                        }
                    }

                }
                is SeatLevelTwoView ->{
                    // The same rules as the first branch, using the level-two images.
                    if(view.getSeatItemBean()?.allowed == false){
                        view.setSeatImage(R.drawable.cio_image_seat_level_two_lock)
                    }else{
                        if (view.getSeatItemBean()?.seatNum == target) {
                            if(view.getSeatItemBean()?.isChecked == true){
                                view.setSeatImage(R.drawable.cio_image_seat_level_two_can_select)
                                view.getSeatItemBean()?.isChecked = false
                            }else{
                                view.setSeatImage(R.drawable.cio_image_seat_level_two_selected)
                                view.getSeatItemBean()?.isChecked = true
                            }
                        } else {
                            view.setSeatImage(R.drawable.cio_image_seat_level_two_can_select)
                            view.getSeatItemBean()?.isChecked = false
                        }
                    }
                }
                is SeatLevelThreeView ->{
                    // The same rules again, with the level-three images.
                    if(view.getSeatItemBean()?.allowed == false){
                        view.setSeatImage(R.drawable.cio_image_seat_level_three_lock)
                    }else{
                        if (view.getSeatItemBean()?.seatNum == target) {
                            if(view.getSeatItemBean()?.isChecked == true){
                                view.setSeatImage(R.drawable.cio_image_seat_level_three_can_select)
                                view.getSeatItemBean()?.isChecked = false
                            }else{
                                view.setSeatImage(R.drawable.cio_image_seat_level_three_selected)
                                view.getSeatItemBean()?.isChecked = true
                            }
                        } else {
                            view.setSeatImage(R.drawable.cio_image_seat_level_three_can_select)
                            view.getSeatItemBean()?.isChecked = false
                        }
                    }
                }
            }
        }
    }

}
