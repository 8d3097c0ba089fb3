/*
 * Snapshots the joined text of a set of views and later checks whether it has changed. A call with
 * a null builder stores the text in a shared static buffer and returns false. A later call with a
 * builder appends the current text to it and reports whether it equals the snapshot.
 */
package app.navigation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class TextContentComparer {
    private static StringBuilder cachedBuilder;

    public static boolean contentMatches(StringBuilder builder, View... views) {
        if (builder != null) {
            for (View view : views) {
                if (view instanceof EditText) {
                    builder.append(((EditText) view).getText());
                } else if (view instanceof TextView) {
                    builder.append(((TextView) view).getText());
                }
            }
            // The builder must start empty, and a null-builder call must have come first;
            // otherwise cachedBuilder is null.
            return cachedBuilder.toString().equals(builder.toString());
        } else {
            cachedBuilder = new StringBuilder(50);
            for (View view : views) {
                if (view instanceof EditText) {
                    cachedBuilder.append(((EditText) view).getText());
                } else if (view instanceof TextView) {
                    cachedBuilder.append(((TextView) view).getText());
                }
            }
            return false;
        }
    }
}
