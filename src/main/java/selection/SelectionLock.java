package selection;

/**
 * Asked by a picker's row before it flags an entry: while locked, no further entry may be flagged
 * (unflagging is always allowed).
 */
public interface SelectionLock {

    /**
     * How many entries a picker lets the user flag: NONE none, SINGLE one.
     */
    final class SelectionMode {
        public static final int NONE = 0;
        public static final int SINGLE = 1;
    }

    boolean isLocked();
}
