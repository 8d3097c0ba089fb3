package event;

/**
 * Posted to switch the main screen to another tab; index is the tab's position.
 */
public class FragmentSwitchEvent {
    private final int index;

    public FragmentSwitchEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
