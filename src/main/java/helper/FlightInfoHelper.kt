package helper

/**
 * Helper object the public flight list screen builds once per screen (through its provider); the
 * screen calls no members on it yet.
 */
class FlightInfoHelper
