/*
 * Marks a type or another annotation at runtime with a Jackson ValueInstantiator class, given
 * through its required value.
 */
package app.json;

import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DeserializeWith {
    Class<? extends ValueInstantiator> value();
}
