/*
 * Holds the shared mergeMode flag read by order search, and the callback interface for search-icon
 * visibility.
 */
package com.daltaza.fkb.saas.android.activity.mine.mergeorder;

public class MergeOrderConstants {
    public static int mergeMode = 0;

    public interface SearchVisibilityListener {
        void onSearchVisibilityChanged(boolean isVisible);
    }
}
