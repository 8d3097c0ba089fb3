package ticket;

import flight.launch.LaunchType;

/**
 * How the ticket (flight) module is entered: only to look up flights, or to book against a
 * travel application.
 */
public enum TicketLaunchMode {
    ONLY_QUERY(LaunchType.ONLY_QUERY),
    NORMAL(LaunchType.NORMAL);

    private final LaunchType launchType;

    TicketLaunchMode(LaunchType launchType) {
        this.launchType = launchType;
    }

    LaunchType getLaunchType() {
        return launchType;
    }
}
