/*
 * Declares one create method per schema kind, each taking a Jackson JavaType and returning a
 * visitor interface, plus getProvider from ProviderAware. DefaultSchemaVisitorFactory keeps the
 * SerializerProvider given to its constructor and answers every create call with null, so callers
 * must treat null as no visitor for that type. Subclasses can override just the create methods
 * they need and inherit null for the rest.
 */
package app.schema;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializerProvider;

/// <summary>
/// Factory for the visitor of each schema type; {@link DefaultSchemaVisitorFactory}
/// returns null for all of them.
/// </summary>
public interface SchemaVisitorFactory extends ProviderAware {
    ArraySchemaVisitor createStringVisitor(JavaType type)
            throws JsonMappingException;

    IntegerSchemaVisitor createNumberVisitor(JavaType type)
            throws JsonMappingException;

    ContainerSchemaVisitor createIntegerVisitor(JavaType type)
            throws JsonMappingException;

    NullSchemaVisitor createBooleanVisitor(JavaType type)
            throws JsonMappingException;

    EnumSchemaVisitor createEnumVisitor(JavaType type)
            throws JsonMappingException;

    AnySchemaVisitor createArrayVisitor(JavaType type)
            throws JsonMappingException;

    ObjectSchemaVisitor createObjectVisitor(JavaType type)
            throws JsonMappingException;

    BooleanSchemaVisitor createNullVisitor(JavaType type)
            throws JsonMappingException;

    UnknownSchemaVisitor createAnyVisitor(JavaType type)
            throws JsonMappingException;

    class DefaultSchemaVisitorFactory implements SchemaVisitorFactory {
        /**
         * Protected so that subclasses can hand the provider to the visitors they build; only the
         * constructor sets it here.
         */
        protected SerializerProvider provider;

        /**
         * Stores the provider as passed, with no null check, so getProvider returns null if null
         * was given.
         */
        public DefaultSchemaVisitorFactory(SerializerProvider p) {
            provider = p;
        }

        @Override
        public ArraySchemaVisitor createStringVisitor(JavaType type) throws JsonMappingException {
            // Null means no visitor for this type, so a caller that uses the result must check it
            // first.
            return null;
        }

        @Override
        public IntegerSchemaVisitor createNumberVisitor(JavaType type) throws JsonMappingException {
            return null;
        }

        @Override
        public ContainerSchemaVisitor createIntegerVisitor(JavaType type) throws JsonMappingException {
            return null;
        }

        @Override
        public NullSchemaVisitor createBooleanVisitor(JavaType type) throws JsonMappingException {
            return null;
        }

        @Override
        public SerializerProvider getProvider() {
            // Returns the provider from the constructor unchanged.
            return provider;
        }

        @Override
        public EnumSchemaVisitor createEnumVisitor(JavaType type) throws JsonMappingException {
            return null;
        }

        @Override
        public AnySchemaVisitor createArrayVisitor(JavaType type) throws JsonMappingException {
            return null;
        }

        @Override
        public ObjectSchemaVisitor createObjectVisitor(JavaType type) throws JsonMappingException {
            return null;
        }

        @Override
        public BooleanSchemaVisitor createNullVisitor(JavaType type) throws JsonMappingException {
            return null;
        }

        @Override
        public UnknownSchemaVisitor createAnyVisitor(JavaType type) throws JsonMappingException {
            return null;
        }
    }
}
