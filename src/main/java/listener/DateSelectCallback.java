package listener;

/**
 * Told when the check box of a row changes.
 */
public interface DateSelectCallback {
    void onItemCheckChanged(boolean isChecked, int position);
}
