/*
 * Lists flight picture beans in a RecyclerView, followed by an add-picture tile while fewer than
 * maxCount pictures exist. Item count and view type together decide whether that tail tile exists,
 * and only picture rows are bound to data. Listeners given to the setters are passed to holders
 * when the holders are created, and each mutation method updates the backing list and then
 * notifies the RecyclerView.
 */
package app.flight6

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.flight.picture.ClickCallbackViewHolder
import app.flight.picture.EmptyViewHolder
import app.flight.upload.PrivateFlightPictureViewHolder
import app.invoice.ItemBinder
import app.window.api.MediaResultListener
import app.window.api.StatusListener
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.PrivateFlightPictureBean

class PictureListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal val maxCount = 20

    private val pictures: MutableList<PrivateFlightPictureBean> = arrayListOf()

    private var listener: ItemBinder? = null

    private var addPictureListener: MediaResultListener? = null

    private var errorListener: StatusListener? = null

    /**
     * One extra row for the add tile below the cap of 20: 3 pictures give 4 items, while exactly
     * 20 pictures give 20 items.
     */
    override fun getItemCount(): Int {
        return if (pictures.size == maxCount) {
            pictures.size
        } else {
            pictures.size + 1
        }
    }

    /**
     * Type 1001 marks the add tile, placed only at the last position while below the cap; every
     * other position is a picture row (1000). With 3 pictures, position 3 is 1001 and positions 0
     * to 2 are 1000.
     */
    override fun getItemViewType(position: Int): Int {
        if (pictures.size != maxCount) {
            if (position == itemCount - 1) {
                return 1001
            }
        }
        return 1000
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1000 -> {
                (holder as PrivateFlightPictureViewHolder).bind(pictures[position])
            }
        }
    }

    /**
     * Listeners are read at the moment a holder is created, so they should be set before the list
     * first lays out; holders built earlier keep whatever value was current then.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1000 -> {
                var view = inflater.inflate(R.layout.item_prf_upload_normal_layout, parent, false)
                val holder = PrivateFlightPictureViewHolder(view)
                holder.setItemClickListener(this@PictureListAdapter.listener)
                holder.setUploadCallback(this@PictureListAdapter.errorListener)
                holder
            }

            1001 -> {
                var view = inflater.inflate(R.layout.item_prf_upload_add_layout, parent, false)
                val holder = ClickCallbackViewHolder(view)
                holder.setListener(this@PictureListAdapter.addPictureListener)
                holder
            }

            else -> {
                var view = inflater.inflate(R.layout.item_prf_upload_empty_layout, parent, false)
                return EmptyViewHolder(view)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearPictures() {
        this.pictures.clear()
        notifyDataSetChanged()
    }

    /**
     * position must be a valid picture index, otherwise removeAt throws IndexOutOfBoundsException.
     */
    fun removePicture(position: Int) {
        this.pictures.removeAt(position)
        notifyItemRemoved(position)
        // Below maxCount the add slot comes back at the end.
        if (pictures.size == maxCount - 1) {
            notifyItemInserted(pictures.size)
        }
    }

    /**
     * Copies the beans of newList into the backing list, so later changes to the caller's list are
     * not seen; a full refresh follows because row counts and types may all change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPictures(newList: List<PrivateFlightPictureBean>) {
        this.pictures.clear()
        this.pictures.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy; edits made through it send no notifications to
     * the RecyclerView.
     */
    fun getList(): MutableList<PrivateFlightPictureBean> = this.pictures

    fun getPicture(position: Int): PrivateFlightPictureBean {
        return this.pictures[position]
    }

    fun setAddPictureListener(addPictureListener: MediaResultListener){
        this.addPictureListener = addPictureListener
    }

    fun setErrorListener(errorListener: StatusListener) {
        this.errorListener = errorListener
    }

    fun setListener(listener: ItemBinder) {
        this.listener = listener
    }
}
