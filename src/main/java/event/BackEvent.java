package event;

/**
 * Posted when the approval list is left.
 */
public class BackEvent {
}
