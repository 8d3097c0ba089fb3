/*
 * Enumerates booking modes, each holding a fixed integer code from 1 to 6.
 */
package app.config4;

public enum BookingType {
    TICKET_CHANGE(1),

    ONLY_QUERY(2),

    NORMAL(3),

    ORDER_DETAILS(4),

    VOICE_BOOKING_ONLY_QUERY(5),

    VOICE_BOOKING(6);

    final int code;


    BookingType(int code){
        this.code = code;
    }
}
