/*
 * An immutable name and value pair in which the name is required and the value may be null.
 */
package namevalue;

public class BasicNameValuePair implements NameValuePair{
	private final String name;

    private final String value;

	
    public BasicNameValuePair(final String name, final String value) {
        super();
        // A null name is rejected, but a null value is stored as it is.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }
    
    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
