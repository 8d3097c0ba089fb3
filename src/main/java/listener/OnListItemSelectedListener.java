package listener;

/**
 * Told which part of a list row was chosen (a code the row defines) and the row's position.
 */
public interface OnListItemSelectedListener {
    void onItemSelected(int type, int position);
}
