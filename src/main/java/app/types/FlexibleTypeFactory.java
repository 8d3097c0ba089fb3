package app.types;

import wq.g0_2;
import wq.o0_2;

/**
 * Creates a flexible type from a proto entry, an id and a lower and an upper bound.
 */
public interface FlexibleTypeFactory {
    g0_2 createFlexibleType(zp.q_2 proto, String flexibleId, o0_2 lowerBound, o0_2 upperBound);

    /**
     * Implementation that rejects every call. Use the shared INSTANCE, since the constructor is
     * private.
     */
    final class ThrowingFlexibleTypeFactory implements FlexibleTypeFactory {

        public static final ThrowingFlexibleTypeFactory INSTANCE = new ThrowingFlexibleTypeFactory();

        private ThrowingFlexibleTypeFactory() {}

        @Override
        public g0_2 createFlexibleType(zp.q_2 proto, String flexibleId, o0_2 lowerBound, o0_2 upperBound) {
            so.m_2.g(proto, "proto");
            so.m_2.g(flexibleId, "flexibleId");
            so.m_2.g(lowerBound, "lowerBound");
            so.m_2.g(upperBound, "upperBound");

            // This is reached on every call, so any caller that uses this factory fails here.
            throw new IllegalArgumentException("This method should not be used.");
        }
    }
}
