/*
 * A contract for reading a name and its value.
 */
package namevalue;

public interface NameValuePair {
    String getName();

    String getValue();
}
