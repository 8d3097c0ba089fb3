package app.schema;

import java.util.Set;

/// <summary>
/// Base interface for other visitor interfaces.
/// </summary>
public  interface SchemaVisitor {
    /**
     * Required names and definitions come through setters, not constructor arguments.
     */
    void setRequiredNames(Set<String> requiredNames);

    void setDefinitions(SchemaDefinitions definitions);
}
