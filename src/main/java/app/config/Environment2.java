/*
 * Lists the selectable environments, each with a numeric code that ApiConfig hands to
 * ConfigManager when switching.
 */
package app.config;

public enum Environment2 {

    DEV(0),           // 开发环境
    TEST(1),          // 测试环境
    PRE_RELEASE(2),   // 预发布环境
    BACKUP(3),        // 备份环境
    RELEASE(4),        // 正式环境
    URL_K8S_DEV(203), // 开发环境（K8S）
    URL_K8S_FAT(204), // 测试环境（K8S）
    URL_K8S_UAT(205);  // 用户验收环境（K8S）

    final int code;

    Environment2(int code) {
        this.code = code;
    }


}
