package core;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers of the hotel screens.
 */
public class ListUtil {

    /** A new list of list's items from index from up to (not including) to, both clamped to the list. */
    public static <T> List<T> slice(List<T> list, int from, int to) {
        List<T> part = new ArrayList<>();
        if (list == null) {
            return part;
        }
        int end = Math.min(to, list.size());
        for (int i = Math.max(0, from); i < end; i++) {
            part.add(list.get(i));
        }
        return part;
    }
}
