// Stand-in for the cashier SDK's JS bridge: marks a Java method the page may call, by name.
package com.evdara.sop.utils.jsbridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface InvokeJavaInterface {
    String value();
}
