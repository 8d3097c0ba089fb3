/*
 * Single-method callback that hands one int result to its implementer.
 */
package cn.jiguang.report;

public interface IntCallback {
    void onResult(int i);
}
