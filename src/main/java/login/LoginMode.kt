/*
 * Lists the login methods, each pairing a display label with an integer priority, from BIND_SMS at
 * 8 down to SMS at 1.
 */
package login

/**
 * 登录方式
 */
enum class LoginMode(
    private val modeName:String,
    val priority:Int) {
    /** 短信绑定手机号 **/
    BIND_SMS("短信绑定手机号", 8),

    /** 密码绑定手机号 **/
    BIND_PASS("密码绑定手机号", 7),

    /** 企业账号登录 **/
    ISC("企业账号登录", 6),

    /** 指纹登录 **/
    FINGER("指纹登录", 5),

    /** 手势登录 **/
    GRAPHIC("手势登录", 4),

    /** 账号密码登录 **/
    ACCOUNT("账号密码登录", 3),

    /**一键登录**/
    ONE_KEY_LOGIN("一键登录", 2),


    /**短信验证码登录**/
    SMS("短信验证码登录", 1);

    fun getModeName(): String {
        return modeName
    }
}
