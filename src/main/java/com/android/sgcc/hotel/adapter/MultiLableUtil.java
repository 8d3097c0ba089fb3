package com.android.sgcc.hotel.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a hotel's feature text into its labels.
 */
class MultiLableUtil {

    private MultiLableUtil() {
    }

    /**
     * The labels of a text joined by commas, semicolons or bars (either width), blanks dropped; null
     * for a null text.
     */
    static String[] returnMultipleLabel(String text) {
        if (text == null) {
            return null;
        }
        List<String> labels = new ArrayList<>();
        for (String part : text.split("[,，;；|｜]")) {
            String label = part.trim();
            if (!label.isEmpty()) {
                labels.add(label);
            }
        }
        return labels.toArray(new String[0]);
    }
}
