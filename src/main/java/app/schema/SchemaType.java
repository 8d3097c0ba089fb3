package app.schema;

import java.util.HashMap;
import java.util.Map;

/// <summary>
/// Schema type names; {@link #TYPES_BY_NAME} maps each lower-case name to its value.
/// </summary>
public enum SchemaType {
    STRING,
    NUMBER,
    INTEGER,
    BOOLEAN,
    OBJECT,
    ARRAY,
    NULL,
    ANY;

    /// <summary>
    /// Lookup from lower-case type name to type.
    /// </summary>
    private static final Map<String, SchemaType> TYPES_BY_NAME = new HashMap<String, SchemaType>();

    static {
        SchemaType[] types = SchemaType.values();

        for (SchemaType type : types) {
            // Keys are lower-cased enum names, so lookups need lower-case input, e.g. "string"
            // gives STRING.
            TYPES_BY_NAME.put(type.name().toLowerCase(), type);
        }
    }
}
