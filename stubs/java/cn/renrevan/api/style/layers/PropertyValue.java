// Stand-in for the map/location SDK's layer property value: a name and a value or expression.
package cn.renrevan.api.style.layers;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T getValue() { return value; }
}
