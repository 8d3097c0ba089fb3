package app.schema;

import com.fasterxml.jackson.core.JsonParser;

/// <summary>
/// Visitor returned by {@link SchemaVisitorFactory#createStringVisitor}.
/// </summary>
public interface ArraySchemaVisitor extends SchemaVisitor {
    /// <summary>
    /// Called with a {@link JsonParser.NumberType}.
    /// </summary>
    void acceptGenerator(JsonParser.NumberType gen);

}
