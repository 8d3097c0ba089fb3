package com.obrinor.bluetooth.library.utils.proxy;

import java.lang.reflect.Method;

/**
 * Consulted by ProxyInvocationHandler, which ProxyUtils builds around every proxy it creates.
 */
public interface ProxyInterceptor {

    /**
     * 拦截方法请求，如拦截则不予执行，直执响应于@return
     * @param proxy 实例
     * @param method 方法
     * @param args 参数列表
     * @return 返回值
     */
    boolean onIntercept(final Object proxy, final Method method, final Object[] args);

}
