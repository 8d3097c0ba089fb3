/*
 * Holds the details of a version mismatch: the actual and expected versions, the file path and the
 * class id. Instances compare and hash by all four fields. Only the versions may be null.
 */
package app.types;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class IncompatibleVersionErrorData<T> {

    private final ClassId classId;
    private final String filePath;
    private final T actualVersion;
    private final T expectedVersion;

    /**
     * Null filePath or classId fails here at construction, which lets hashCode call their hashCode
     * without null checks.
     */
    public IncompatibleVersionErrorData(T actualVersion, T expectedVersion, String filePath, ClassId classId) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(classId, "classId");

        this.actualVersion = actualVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IncompatibleVersionErrorData)) return false;

        // The cast is unchecked because T is erased, so records with different T compare equal
        // when their field values do.
        IncompatibleVersionErrorData<T> that = (IncompatibleVersionErrorData<T>) o;

        // areEqual treats two nulls as equal, matching the hash code's use of 0 for a null
        // version.
        if (!Intrinsics.areEqual(actualVersion, that.actualVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(expectedVersion, that.expectedVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(filePath, that.filePath)) {
            return false;
        }
        return Intrinsics.areEqual(classId, that.classId);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With result starting at 0, the first term is just the actual version's hash; for
        // example, two null versions leave result at 0 before filePath is mixed in.
        result = 31 * result + (actualVersion != null ? actualVersion.hashCode() : 0);
        result = 31 * result + (expectedVersion != null ? expectedVersion.hashCode() : 0);
        // Field order matches equals, and each step multiplies by 31 before adding, so swapping
        // the versions usually changes the hash.
        result = 31 * result + filePath.hashCode();
        result = 31 * result + classId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "IncompatibleVersionErrorData(actualVersion=" + actualVersion + ", " +
               "expectedVersion=" + expectedVersion + ", filePath=" + filePath + ", classId=" + classId + ")";
    }
}
