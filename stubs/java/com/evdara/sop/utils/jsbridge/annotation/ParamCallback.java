// Stand-in for the cashier SDK's JS bridge: the parameter through which the Java method answers the page.
package com.evdara.sop.utils.jsbridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamCallback {
}
