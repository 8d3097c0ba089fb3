/*
 * Reacts to a response bean's status code for an activity: two codes send the user to login and
 * close the page, and any other code shows the bean's message.
 */
@file:JvmName("BeanStatusHandlerKt")

package net.status

import app.quanotec.net.basemoudel.remote.base.BaseActivity
import navigation.ActivityJump
import app.util.LogUtils2
import com.evtevia.trip.net.bean.KBaseBean
import toast.ToastUtils2

/**
 * 处理 返回bean的status
 */
fun <T> BaseActivity.handleBeanStatus(bean: KBaseBean<T>?) {
    // A null bean is only logged, with no toast or navigation.
    if (bean == null) {
        LogUtils2.logLongError(this.javaClass.simpleName, "bean is null")
        return
    }
    val statusCode = bean.statusCode
    if (null != statusCode && statusCode == 90001) {
        // 跳转登录页并关闭当前页
        ActivityJump.jumpLoginAndDeleteAll(
            this,
            true
        )
        finish()
        return
    } else if (null != statusCode && statusCode == 90003) {
        // 跳转登录页并关闭当前页
        ActivityJump.jumpLoginAndDeleteSetting(
            this,
            true
        )
        finish()
        return
    }
    // Reached for every other code, including a null one.
    ToastUtils2.show(bean.msg)
    LogUtils2.logLongError(this.javaClass.simpleName, "msg = " + bean.msg)
}
