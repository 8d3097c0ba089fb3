/*
 * Declares a factory for Kotlin flexible types built from a protobuf type, an id and two bounds.
 * ThrowingFlexibleTypeFactory is a single shared implementation that refuses every request. It
 * suits callers that must never meet a flexible type.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public interface FlexibleTypeFactory {
    KotlinType createFlexibleType(ProtoBuf.Type proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound);

    final class ThrowingFlexibleTypeFactory implements FlexibleTypeFactory {

        /**
         * Single shared instance; the private constructor prevents others.
         */
        public static final ThrowingFlexibleTypeFactory INSTANCE = new ThrowingFlexibleTypeFactory();

        private ThrowingFlexibleTypeFactory() {}

        @Override
        public KotlinType createFlexibleType(ProtoBuf.Type proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound) {
            // Each argument is checked for null first, so a null input fails on that check before
            // the general refusal below.
            Intrinsics.checkNotNullParameter(proto, "proto");
            Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
            Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
            Intrinsics.checkNotNullParameter(upperBound, "upperBound");

            // Every call that passes the checks ends here.
            throw new IllegalArgumentException("This method should not be used.");
        }
    }
}
