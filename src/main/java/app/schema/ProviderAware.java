/*
 * Lets a visitor or factory expose the Jackson SerializerProvider it works with.
 */
package app.schema;

import com.fasterxml.jackson.databind.SerializerProvider;

public interface ProviderAware {
    SerializerProvider getProvider();
}
