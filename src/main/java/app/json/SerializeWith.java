package app.json;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allowed on classes and on other annotations, and kept at runtime so reflection can read it.
 */
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeWith {
    // Defaults to PropertyNamingStrategy itself, so the annotation may be used without naming a class.
    Class<? extends PropertyNamingStrategy> value() default PropertyNamingStrategy.class;
}
