/*
 * Adds nothing to ResponseCallback, so subclasses still implement both onSuccess and onError.
 */
package callback

abstract class SimpleResponseCallback<T>() : ResponseCallback<T>() {
}
