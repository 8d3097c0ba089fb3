// Stand-in for JCore's ApiCallback: the result of an SDK call.
package cn.jiguang.api;

public interface ApiCallback {
    void onResult(int code, String message);
}
