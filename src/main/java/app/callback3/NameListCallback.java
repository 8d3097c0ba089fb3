/*
 * Signals success without data and, separately, delivers a list of name strings.
 */
package app.callback3;

import java.util.List;

public interface NameListCallback {
    void onSuccess();

    void onListReady(List<String> compNameList);
}
