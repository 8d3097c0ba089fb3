/*
 * Reads a version header from a stream and, only when that version is compatible, parses the rest
 * as a package fragment with the built-in extensions registered; the stream is closed in both
 * cases.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import java.io.InputStream

/**
 * 读取并解析元数据
 * */
public fun InputStream.readMetadata(): Pair<ProtoBuf.PackageFragment?, BinaryVersion> {
    use { input ->
        val version = BinaryVersion.read(input)
        val metadata: ProtoBuf.PackageFragment? = if (version.isCompatible()) {
            input.let {
                val extension = ExtensionRegistryLite.newInstance().also(BuiltInsProtoBuf:: registerAllExtensions)
                ProtoBuf.PackageFragment.parseFrom(it, extension)
            }
        } else {
            // An incompatible version yields null metadata paired with the version that was read.
            null
        }
        return metadata to version
    }
}
