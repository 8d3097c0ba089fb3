/*
 * Keeps a list of pictures for upload along with item, delete and picture listeners.
 * updatePictures, clearPictures and removePicture each change the list and then signal a full
 * redraw. getPicture reads it by index. Each picture is a row; below maxCount pictures a last
 * "add" row follows, whose click reaches the item listener with its position (the list size).
 */
package com.android.sgcc.flightlib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ActionCallback
import app.ui.widget.PictureListener
import app.flight.viewholder.PublicFlightPictureViewHolder
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.PublicFlightPictureBean
import listener.OnItemClickListener

class PublicFlightUploadPicAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemListener: OnItemClickListener? = null
    private var picDeleteListener: ActionCallback? = null
    private var pictureListener: PictureListener? = null
    private val maxCount: Int = 20
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val pictures: MutableList<PublicFlightPictureBean> = mutableListOf()

    /**
     * Returns the backing list itself, so edits made through it skip the notify calls that the
     * update methods make.
     */
    val list: MutableList<PublicFlightPictureBean>
        get() = pictures

    fun setPictureListener(listener: PictureListener?) {
        pictureListener = listener
    }

    fun setPicDeleteListener(callback: ActionCallback?) {
        picDeleteListener = callback
    }

    fun setItemListener(listener: OnItemClickListener?) {
        itemListener = listener
    }

    /**
     * Replaces the whole contents, so passing an empty list is the same as clearPictures.
     */
    fun updatePictures(newList: List<PublicFlightPictureBean>) {
        pictures.clear()
        pictures.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * An out-of-range position returns null instead of throwing.
     */
    fun getPicture(position: Int): PublicFlightPictureBean? = pictures.getOrNull(position)

    fun clearPictures() {
        pictures.clear()
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions are ignored, with no removal and no refresh.
     */
    fun removePicture(position: Int) {
        if (position in pictures.indices) {
            pictures.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ADD) {
            val view = inflater.inflate(R.layout.item_upload_add, viewGroup, false)
            val holder = object : RecyclerView.ViewHolder(view) {}
            view.setOnClickListener { itemListener?.onItemClick(it, holder.bindingAdapterPosition) }
            return holder
        }
        val view = inflater.inflate(R.layout.item_upload_airline_certificate, viewGroup, false)
        return PublicFlightPictureViewHolder(view).apply {
            itemListener?.let { setItemActionListener(it) }
            pictureListener?.let { setUploadPresenter(it) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < pictures.size) TYPE_PICTURE else TYPE_ADD
    }

    override fun getItemCount(): Int = if (pictures.size >= maxCount) pictures.size else pictures.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PublicFlightPictureViewHolder) {
            holder.bind(pictures[position])
        }
    }

    companion object {
        private const val TYPE_PICTURE = 1000
        private const val TYPE_ADD = 1001
    }

}
