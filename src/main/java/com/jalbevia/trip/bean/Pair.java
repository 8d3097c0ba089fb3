package com.jalbevia.trip.bean;

import java.io.Serializable;
import java.util.Objects;

public class Pair<F, S> implements Serializable {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }


    /**
     * Checks the two objects for equality by delegating to their respective {@link Object#equals(Object)} methods.
     */
    @Override
    public boolean equals(Object object) {
        // The instanceof check cannot see generic types, so pairs with equal values match whatever
        // their type parameters.
        if (!(object instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) object;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    /**
     * Creates an {@link android.util.Pair}.
     *
     * @param first  the first object in the Pair
     * @param second the second object in the pair
     * @return a Pair that is templatized with the types of first and second
     */
    public static <A, B> android.util.Pair<A, B> create(A first, B second) {
        // This returns the platform android.util.Pair, not this class. The two are not equal to
        // each other.
        return new android.util.Pair<>(first, second);
    }

    @Override
    public int hashCode() {
        // This uses XOR, which agrees with equals and treats null as 0. A pair whose two values
        // have equal hashes gets 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
