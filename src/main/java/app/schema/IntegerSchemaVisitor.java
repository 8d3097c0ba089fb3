package app.schema;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;

/// <summary>
/// Visitor returned by {@link SchemaVisitorFactory#createNumberVisitor}.
/// </summary>
public  interface IntegerSchemaVisitor extends ProviderAware
{
    /// <summary>
    /// Called with a {@link BeanProperty}.
    /// </summary>
    void visitSchemaType(BeanProperty type) throws JsonMappingException;

    /// <summary>
    /// Called with a {@link BeanProperty}.
    /// </summary>
    void visitSchemaTypeEnd(BeanProperty type) throws JsonMappingException;

}
