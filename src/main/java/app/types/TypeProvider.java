package app.types;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * Declares a source of a SimpleType; NullTypeProvider is a shared instance that always supplies
 * null.
 */
public interface TypeProvider {

    SimpleType getType();

    final class NullTypeProvider implements TypeProvider {

        public static final NullTypeProvider INSTANCE = new NullTypeProvider();

        private NullTypeProvider() {}

        @Override
        public SimpleType getType() {
            return null;
        }
    }
}
