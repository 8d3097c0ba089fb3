// Stand-in for the map/location SDK's style expressions: kept as an operator and its arguments (no map renders here).
package cn.renrevan.api.style.expressions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {
    protected final String operator;
    protected final List<Object> arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = new ArrayList<>(Arrays.asList(arguments));
    }

    public String getOperator() { return operator; }
    public List<Object> getArguments() { return arguments; }

    public static Expression literal(Object value) { return new Expression("literal", value); }
    public static Expression get(String key) { return new Expression("get", key); }
    public static Expression zoom() { return new Expression("zoom"); }
    public static Expression color(int color) { return new Expression("to-color", String.format("#%08X", color)); }

    public static Expression match(Expression input, Expression... cases) {
        Object[] args = new Object[cases.length + 1];
        args[0] = input;
        System.arraycopy(cases, 0, args, 1, cases.length);
        return new Expression("match", args);
    }

    public static Interpolator linear() { return new Interpolator("linear"); }

    public static Stop stop(Object input, Object output) { return new Stop(input, output); }

    public static Expression interpolate(Interpolator interpolator, Expression input, Stop... stops) {
        Object[] args = new Object[stops.length + 2];
        args[0] = interpolator;
        args[1] = input;
        System.arraycopy(stops, 0, args, 2, stops.length);
        return new Expression("interpolate", args);
    }

    public static class Interpolator extends Expression {
        Interpolator(String type) { super(type); }
    }

    public static class Stop {
        public final Object input;
        public final Object output;

        Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }
    }

    @Override
    public String toString() { return "[" + operator + ", " + arguments + "]"; }
}
