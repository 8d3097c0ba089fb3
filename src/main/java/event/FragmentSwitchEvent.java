package event;

/**
 * Posted to switch the main screen to another tab.
 */
public class FragmentSwitchEvent {
}
