/*
 * Stands in for a missing internal of the mobile-keys SDK: ErrorReporter, hears what goes wrong in
 * the SDK. report hands a CardEvent to onSession when it carries a session, else to onEvent.
 */
package ble.gatt;

public interface ErrorReporter {

    void onStart();

    void onError(String message);

    void onWarning(String message, int level);

    void onEvent(CardEvent.Event event);

    void onSession(CardEvent event);

    default void report(CardEvent event) {
        if (event.getSession() != null) {
            onSession(event);
        } else {
            onEvent(event.getEvent());
        }
    }
}
