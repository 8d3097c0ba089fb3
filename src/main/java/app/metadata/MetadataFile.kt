package app.metadata

import extensions.ExtensionRegistry
import proto.ClassFileData
import java.io.InputStream

/**
 * 读取并解析元数据
 * */
public fun InputStream.readMetadata(): Pair<ClassFileData?, BinaryVersion> {
    use { input ->
        val version = BinaryVersion.read(input)
        val metadata: ClassFileData? = if (version.isCompatible()) {
            input.let {
                val extension = ExtensionRegistry.newInstance().also(ExtensionRegistrar:: register)
                ClassFileData.read(it, extension)
            }
        } else {
            null
        }
        return metadata to version
    }
}
