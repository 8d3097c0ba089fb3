package app.schema;

import com.fasterxml.jackson.core.JsonParser;

/// <summary>
/// Visitor returned by {@link SchemaVisitorFactory#createArrayVisitor}.
/// </summary>
public interface AnySchemaVisitor extends SchemaVisitor
{
    /// <summary>
    /// Called with a {@link JsonParser.NumberType}.
    /// </summary>
    void acceptGenerator(JsonParser.NumberType genarator);

}
