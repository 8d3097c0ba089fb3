/*
 * A Gson exclusion strategy that skips any class or field annotated with GsonExclude, so a Gson
 * configured with it leaves them out.
 */
package app.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz.getAnnotation(GsonExclude.class) != null;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes attributes) {
        return attributes.getAnnotation(GsonExclude.class) != null;
    }
}
