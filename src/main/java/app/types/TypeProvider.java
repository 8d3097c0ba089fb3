package app.types;

import wq.o0_2;

public interface TypeProvider {

    o0_2 getType();

    /**
     * Provider with no type. Callers must accept null from getType.
     */
    final class NullTypeProvider implements TypeProvider {

        public static final NullTypeProvider INSTANCE = new NullTypeProvider();

        private NullTypeProvider() {}

        @Override
        public o0_2 getType() {
            return null;
        }
    }
}
