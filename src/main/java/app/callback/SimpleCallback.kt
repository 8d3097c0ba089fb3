/*
 * Adds nothing to ResponseCallback; HotelInvoiceTitleManager subclasses it anonymously and
 * overrides both methods.
 */
package app.callback

abstract class SimpleCallback<T> : ResponseCallback<T>() {

}
