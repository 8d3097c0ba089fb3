package detail;

/**
 * Told when the detail entry at a position is deleted from a bill's detail list.
 */
public interface BillDetailListener {
    void onDetailRemoved(int position);
}
