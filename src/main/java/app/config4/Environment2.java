/*
 * Lists deployment environments, each bound to an integer code that getCode returns; the codes
 * jump from 4 to 203.
 */
package app.config4;

public enum Environment2 {

    /**开发环境**/
    DEV(0),

    /**测试环境*/
    TEST(1),

    /**预发环境*/
    PRE_RELEASE(2),

    BACKUP(3),

    RELEASE(4),

    /***k8s开发**/
    URL_K8S_DEV(203),

    /**k8s测试环境**/
    URL_K8S_FAT(204),

    /**预发环境-k8s**/
    URL_K8S_UAT(205);

    final int code;

    Environment2(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
