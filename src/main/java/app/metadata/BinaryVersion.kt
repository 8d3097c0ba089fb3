/*
 * Reads a metadata version from a stream and checks it against the fixed version 1.0.7 through the
 * library BinaryVersion base class.
 */
package app.metadata

import java.io.DataInputStream
import java.io.InputStream

public class BinaryVersion(
    vararg numbers: Int
) : kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion(*numbers) {

    public fun isCompatible(): Boolean {
        return isCompatibleTo(currentVersion)
    }

    public companion object {

        @JvmField
        public val currentVersion = BinaryVersion(1, 0, 7)

        @JvmField
        public val emptyVersion = BinaryVersion()

        /**
         * Expects a big-endian int count followed by that many ints, so 3,1,0,7 gives 1.0.7. A
         * count of zero or less reads nothing further and gives an empty version.
         */
        public fun read(input: InputStream): BinaryVersion {
            val data = DataInputStream(input)
            val size = data.readInt()
            val versionNumbers = (1..size).map { data.readInt() }.toIntArray()
            return BinaryVersion(*versionNumbers)
        }
    }
}
