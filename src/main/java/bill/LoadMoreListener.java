package bill;

/**
 * Told that the row at a position, the last of a list, was bound, so that more rows can be loaded.
 */
public interface LoadMoreListener {
    void onLoadMore(int position);
}
