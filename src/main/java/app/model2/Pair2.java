/*
 * Holds two values in final fields, and equality and hash come from those two values alone, so
 * pairs holding equal values act as equal keys in maps and sets.
 */
package app.model2;

import java.util.Objects;

/**
 * Two values held together, read through the public first and second fields.
 */
public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> Pair2<F, S> of(F first, S second) {
        return new Pair2<>(first, second);
    }

    @Override
    public boolean equals(Object o) {
        // Null fails instanceof, so it is never equal; a null first or second is matched through
        // Objects.equals.
        if (!(o instanceof Pair2)) return false;
        Pair2<?, ?> p = (Pair2<?, ?>) o;
        return Objects.equals(first, p.first) && Objects.equals(second, p.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
