/*
 * Adds extension-style helpers that read names out of a NameResolver by index.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class NameResolverKt {

    public static final ClassId classIdAt(NameResolver nameResolver, int index) {
        Intrinsics.checkNotNullParameter(nameResolver, "<this>");
        // The qualified name and the local-class flag are both read at the same index; the ClassId
        // is parsed from them.
        ClassId classId =ClassId.Companion.fromString(nameResolver.getQualifiedClassName(index),nameResolver.isLocalClassName(index));


        // Fails if the parse returns null, so callers always get a non-null ClassId.
        Intrinsics.checkNotNullExpressionValue(classId, "fromString(getQualifiedC\u2026 isLocalClassName(index))");
        return classId;
    }

    public static final Name nameAt( NameResolver nameResolver, int index) {
        Intrinsics.checkNotNullParameter(nameResolver, "<this>");
        // The raw string at the index is turned into a Name by guessByFirstCharacter, and the
        // check below again rejects a null result.
        Name name = Name.guessByFirstCharacter(nameResolver.getString(index));
        Intrinsics.checkNotNullExpressionValue(name, "guessByFirstCharacter(getString(index))");
        return name;
    }
}
