package app.schema;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

/// <summary>
/// Visitor returned by {@link SchemaVisitorFactory#createObjectVisitor}.
/// </summary>
public interface ObjectSchemaVisitor extends ProviderAware {
    /// <summary>
    /// Called with a {@link SchemaType}.
    /// </summary>
    void visitType(SchemaType type) throws JsonMappingException;

    /// <summary>
    /// Called with a {@link CostCentreHelper} and the Java type that goes with it.
    /// </summary>
    void visitProperty(CostCentreHelper routeNo, JavaType javaType) throws JsonMappingException;

}
