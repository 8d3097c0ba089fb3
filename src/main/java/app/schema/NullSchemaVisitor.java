package app.schema;

/// <summary>
/// Visitor returned by {@link SchemaVisitorFactory#createBooleanVisitor}; adds nothing to {@link SchemaVisitor}.
/// </summary>
public interface NullSchemaVisitor extends SchemaVisitor {
}
