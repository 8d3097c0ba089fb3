package event;

/**
 * Posted when the cabin class of the flight search changes.
 */
public class CabinChangeEvent {
}
