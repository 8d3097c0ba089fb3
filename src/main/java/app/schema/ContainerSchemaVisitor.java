package app.schema;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

/// <summary>
/// Visitor returned by {@link SchemaVisitorFactory#createIntegerVisitor}.
/// </summary>
public  interface ContainerSchemaVisitor extends ProviderAware
{
    /// <summary>
    /// Called with a {@link CostCentreHelper} and a Java type; counterpart of {@link #visitLeave}.
    /// </summary>
    void visitEnter(CostCentreHelper routeNo, JavaType type) throws JsonMappingException;

    /// <summary>
    /// Called with a {@link CostCentreHelper} and a Java type; counterpart of {@link #visitEnter}.
    /// </summary>
    void visitLeave(CostCentreHelper routeNo, JavaType type) throws JsonMappingException;
}
