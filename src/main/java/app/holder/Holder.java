/*
 * Generic mutable holder pairing a public value with an enabled flag.
 */
package app.holder;

public class Holder <T> {
    public T value;
    public boolean enabled;

}
