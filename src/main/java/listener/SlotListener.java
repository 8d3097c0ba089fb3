package listener;

/**
 * Receives the slot text recognised in speech.
 */
public interface SlotListener {
    void onSlots(String slots);
}
