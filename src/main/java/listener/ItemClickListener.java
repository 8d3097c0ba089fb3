package listener;

/**
 * Click on an entry of a list: what was clicked (a row bean, a view or a position) and what goes
 * with it (its position, its item or nothing).
 */
public interface ItemClickListener {
    void onItemClick(Object item, Object extra);
}
