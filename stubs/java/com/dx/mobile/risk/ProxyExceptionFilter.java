// Stand-in for the dx risk SDK's ProxyExceptionFilter: maps an exception thrown through an SDK proxy.
package com.dx.mobile.risk;

import java.lang.reflect.Method;

public interface ProxyExceptionFilter {
    Throwable filter(Throwable cause, Object proxy, Object thisObject, Method method, Object[] args);
}
