package com.android.sgcc.hotel.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers for the search rows.
 */
class StrUtil {

    private StrUtil() {
    }

    /**
     * Start index of every occurrence of keyword in text at or after from; empty for a null or
     * empty text or keyword.
     */
    static List<Integer> index(String text, String keyword, int from) {
        List<Integer> positions = new ArrayList<>();
        if (text == null || keyword == null || keyword.isEmpty()) {
            return positions;
        }
        int pos = text.indexOf(keyword, from);
        while (pos >= 0) {
            positions.add(pos);
            pos = text.indexOf(keyword, pos + keyword.length());
        }
        return positions;
    }
}
