package flight.launch

import android.content.Context

/**
 * Opens one of the flight screens; FlightNavigator picks the launcher for its LaunchType.
 */
interface FlightLauncher {
    fun launch(context: Context?)
}
