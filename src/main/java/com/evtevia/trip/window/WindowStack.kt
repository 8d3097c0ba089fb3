/*
 * Keeps one shared queue of prioritized windows and shows them one at a time on an Activity.
 * addWrapper only queues a wrapper and hooks its dismiss listener; dismissCurrent shows the
 * current top. Each dismissal then removes that wrapper, runs its callback and shows the next top,
 * so the queue drains highest priority first.
 */
package com.evtevia.trip.window

import android.app.Activity
import app.window.api.DialogWindow
import app.window.api.OnWindowDismissListener

/**
 * 弹层管理器
 */
class WindowStack private constructor() {

    /**
     * Insertion order matters: getTopWrapper breaks priority ties by position.
     */
    private val wrappers : ArrayList<WindowPriority> = ArrayList()

    /* *
     * 暂停
     */
    private var suspended :Boolean = false

    companion object{

        private val INSTANCE = WindowStack()

        fun getInstance(): WindowStack {
            return INSTANCE
        }

    }

    @Synchronized
    private fun getTopWrapper():WindowPriority?{
        if(wrappers.isEmpty()){
            return null
        }
        var priority = -1
        var index = -1
        // The first wrapper seeds the search whatever its priority; with priorities [5, 9, 9] the
        // index ends at 2, because >= lets later equal entries win.
        for ((i,wrapper) in wrappers.withIndex()){
            if(i == 0){
                index = 0
                priority = wrapper.priority
            }else if(wrapper.priority >= priority){
                index = i
                priority = wrapper.priority
            }
        }
        return if(index == -1) null else wrappers[index]
    }

    /**
     * Every wrapper with the same priority is compared, so an equal wrapper counts as present even
     * when an unequal wrapper shares its priority.
     */
    private fun containsWrapper(windowWrapper: WindowPriority):Boolean{
        if(wrappers.isEmpty()){
            return false
        }
        // Matches by equality, so a wrapper is a duplicate wherever it sits in the list.
        val wrapper = wrappers.find {
            it.priority == windowWrapper.priority && it == windowWrapper
        }
        return wrapper == windowWrapper
    }

    @Synchronized
    private fun dismissTopIfAlive(activity : Activity){
        if(suspended){//暂停状态
            return
        }
        val topWrapper = getTopWrapper() ?: return
        if(activity.isDestroyed || activity.isFinishing){//Activity已销毁或正在结束
            return
        }
        topWrapper.window?.showOn(activity)
    }

    @Synchronized
    fun addWrapper(activity: Activity, windowWrapper: WindowPriority, callBack: (() -> Unit) ?= null) {
        if(containsWrapper(windowWrapper)){//已经存在：避免重复添加
            return
        }
        // Replaces any listener already set on the window.
        windowWrapper.window?.onWindowDismissListener = object : OnWindowDismissListener{
            override fun onWindowDismiss() {
                // Removed before dismissTopIfAlive runs, so the dismissed wrapper is never picked
                // as the next top.
                wrappers.remove(windowWrapper)
                callBack?.invoke()
                dismissTopIfAlive(activity)
            }

        }
        // Queued only; nothing is shown here.
        wrappers.add(windowWrapper)
    }

    /**
     * Calls showOn on the current top window, which starts the chain that later dismissals
     * continue.
     */
    @Synchronized
    fun dismissCurrent(activity: Activity){
        val topWrapper = getTopWrapper() ?: return
        if(topWrapper.window == null){
            return
        }
        if(activity.isDestroyed || activity.isFinishing){//Activity已销毁或正在结束
            return
        }
        topWrapper.window?.showOn(activity)
    }

    fun getPopupByPriority(priority : Int): DialogWindow?{
        // With several wrappers at one priority, returns the earliest added.
        return wrappers.find{ it.priority == priority }?.window
    }
}
