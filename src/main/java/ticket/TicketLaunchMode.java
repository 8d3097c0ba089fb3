package ticket;

import flight.launch.LaunchType;

/**
 * How the ticket (flight) module is entered: only to look up flights, or to book against a
 * travel application; the voice modes do either with the route the voice assistant gave.
 */
public enum TicketLaunchMode {
    ONLY_QUERY(LaunchType.ONLY_QUERY),
    NORMAL(LaunchType.NORMAL),
    VOICE_ONLY_QUERY(LaunchType.VOICE_ONLY_QUERY),
    VOICE_BOOKING(LaunchType.VOICE_BOOKING);

    private final LaunchType launchType;

    TicketLaunchMode(LaunchType launchType) {
        this.launchType = launchType;
    }

    LaunchType getLaunchType() {
        return launchType;
    }
}
