package listener;

/**
 * Asked to delete the row at a position.
 */
public interface DeleteListener {
    void onDelete(int position);
}
