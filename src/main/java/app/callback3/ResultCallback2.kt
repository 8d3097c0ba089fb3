/*
 * Declares a callback that receives the chosen ServerEnvironment value.
 */
package app.callback3

import app.config.ServerEnvironment

/**
 * 服务器环境选择回调
 */
interface ResultCallback2 {
    fun onResult(choose: ServerEnvironment)
}
