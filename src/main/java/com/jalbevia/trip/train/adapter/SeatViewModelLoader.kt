/*
 * Supplies the lazily created seat view model; ViewModelProvider scoped to the activity returns
 * the same instance for every adapter in that activity.
 */
package com.jalbevia.trip.train.adapter

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import train.list.TrainListViewModel

// 仅在 AppCompatActivity 中获取 ViewModel，否则返回 null
internal class SeatViewModelLoader(private val context: Context) : Function0<TrainListViewModel?> {
    override fun invoke(): TrainListViewModel? {
        return if (context is AppCompatActivity) ViewModelProvider(context).get(TrainListViewModel::class.java) else null
    }
}
