/*
 * Login modes pairing a display name with a priority, 8 for BIND_SMS down to 1 for SMS.
 */
package app.login.auth

enum class LoginModeType(val label: String, val priority: Int) {
    BIND_SMS("短信绑定手机号", 8),
    BIND_PASS("密码绑定手机号", 7),
    ISC("企业账号登录", 6),
    FINGER("指纹登录", 5),
    GRAPHIC("手势登录", 4),
    ACCOUNT("账号密码登录", 3),
    ONE_KEY_LOGIN("一键登录", 2),
    SMS("短信验证码登录", 1);
}
