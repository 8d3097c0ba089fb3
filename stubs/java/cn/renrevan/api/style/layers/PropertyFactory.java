// Stand-in for the map/location SDK's layer property builders.
package cn.renrevan.api.style.layers;

import cn.renrevan.api.style.expressions.Expression;

public class PropertyFactory {
    public static PropertyValue<String> visibility(String value) { return new PropertyValue<>("visibility", value); }
    public static PropertyValue<String> lineCap(String value) { return new PropertyValue<>("line-cap", value); }
    public static PropertyValue<String> lineJoin(String value) { return new PropertyValue<>("line-join", value); }
    public static PropertyValue<Object> lineColor(int color) { return new PropertyValue<>("line-color", color); }
    public static PropertyValue<Object> lineColor(Expression value) { return new PropertyValue<>("line-color", value); }
    public static PropertyValue<Object> lineWidth(Float value) { return new PropertyValue<>("line-width", value); }
    public static PropertyValue<Object> lineWidth(Expression value) { return new PropertyValue<>("line-width", value); }
    public static PropertyValue<Object> lineOpacity(Float value) { return new PropertyValue<>("line-opacity", value); }
    public static PropertyValue<Object> lineOffset(Float value) { return new PropertyValue<>("line-offset", value); }
    public static PropertyValue<Object> lineOffset(Expression value) { return new PropertyValue<>("line-offset", value); }
}
