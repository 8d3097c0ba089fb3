package event;

/**
 * Posted when a to-do entry is tapped, so the home page reloads its to-do counts.
 */
public class TodoClickEvent {
}
