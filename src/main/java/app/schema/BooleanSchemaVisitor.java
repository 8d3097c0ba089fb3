package app.schema;

/// <summary>
/// Visitor returned by {@link SchemaVisitorFactory#createNullVisitor}; adds nothing to {@link SchemaVisitor}.
/// </summary>
public  interface BooleanSchemaVisitor extends SchemaVisitor
{
}
