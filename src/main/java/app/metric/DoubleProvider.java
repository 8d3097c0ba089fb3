/*
 * Single-method interface that supplies a double on demand through getValue.
 */
package app.metric;

/**
 * 双精度值提供器接口
 */
public interface DoubleProvider {
    double getValue();
}
