/*
 * Builds java.lang.reflect proxies around a handler object, each backed by a
 * ProxyInvocationHandler that receives the handler, an optional interceptor and the weak and
 * uiThread flags. Every overload ends in the array-based getProxy, which always uses the handler's
 * class loader. The overloads differ only in which interfaces they pass and which flags they set.
 * Every getUIProxy form sets uiThread to true.
 */
package com.obrinor.bluetooth.library.utils.proxy;

import java.lang.reflect.Proxy;

public class ProxyUtils {

    /**
     * The cast to T is unchecked, so assigning the result to a type the proxy does not implement
     * fails with ClassCastException at the caller. Proxy.newProxyInstance throws
     * IllegalArgumentException if an entry is not an interface or is not visible from the
     * handler's class loader.
     */
    public static <T> T getProxy(Object handler, Class<?>[] interfaces, ProxyInterceptor proxyInterceptor, boolean weak, boolean uiThread) {
        return (T) Proxy.newProxyInstance(
                handler.getClass().getClassLoader(),
                interfaces,
                new ProxyInvocationHandler(handler, proxyInterceptor, weak, uiThread));
    }

    /**
     * 获取代理对象
     * @param handler 服务实例
     * @param interfaceClass 服务接口类
     * @param proxyInterceptor 代理处理器
     * @param weak 是否是弱引用形式
     * @param uiThread 是否在ui线程执行
     * @return 代理后的实例
     */
    public static <T> T getProxy(Object handler, Class<?> interfaceClass, ProxyInterceptor proxyInterceptor, boolean weak, boolean uiThread) {
        Class<?>[] interfaces = new Class<?>[] {interfaceClass};
        return getProxy(handler, interfaces, proxyInterceptor, weak, uiThread);
    }

    public static <T> T getProxy(Object handler, Class<?> interfaceClass, ProxyInterceptor proxyInterceptor) {
        // Plain proxy with both flags false.
        return getProxy(handler, interfaceClass, proxyInterceptor, false, false);
    }

    public static <T> T getProxy(Object handler, ProxyInterceptor proxyInterceptor) {
        // Uses only the interfaces the handler's class declares directly, not those of its
        // superclasses. Despite the name, it ends with uiThread set to true and weak set to false.
        return getUIProxy(handler, handler.getClass().getInterfaces(), proxyInterceptor);
    }

    public static <T> T getUIProxy(Object handler, Class<?>[] interfaces, ProxyInterceptor proxyInterceptor) {
        return getProxy(handler, interfaces, proxyInterceptor, false, true);
    }

    public static <T> T getUIProxy(Object handler, Class<?> interfaceClass) {
        return getUIProxy(handler, interfaceClass, null);
    }

    public static <T> T getUIProxy(Object handler) {
        return getUIProxy(handler, handler.getClass().getInterfaces(), null);
    }

    public static <T> T getUIProxy(Object handler, Class<?> interfaceClass, ProxyInterceptor proxyInterceptor) {
        return getUIProxy(handler, new Class<?>[] {interfaceClass}, proxyInterceptor);
    }

    /**
     * The only overload that sets weak to true; it also sets uiThread to true and passes no
     * interceptor.
     */
    public static <T> T getWeakUIProxy(Object handler, Class<?> interfaceClass) {
        return getProxy(handler, interfaceClass, null, true, true);
    }
}
