/*
 * Declares a reader's state: identifiers and names, session key, connection and readiness flags,
 * timeout and token setters, reflective load and invoke hooks, and a lock setter that may throw.
 */
package ble.gatt;

public interface ReaderState {

    String getReaderId();

    String getSessionKey() throws Throwable;

    String getEndpointName();

    boolean isConnected();

    void recordEvent(String event, long time);

    boolean isActive();

    boolean isReady();

    boolean isAuthenticated();

    long getTimeout();

    void setToken(String newToken);

    boolean hasPendingCommand();

    String getCommandName();

    String getStatusMessage();

    long parseLongValue(String hex);

    String getAppletName();

    /**
     * EndpointCheckStep throws ENDPOINT_ERROR when this returns null or isEnabled is false, and
     * reports SUCCESS only when both pass.
     */
    String getKeyAlias();

    String loadReflectively() throws IllegalAccessException, NoSuchMethodException;

    void reset();

    void invokeByName(String methodName) throws IllegalAccessException, NoSuchMethodException;

    boolean isEnabled();

    void setTimeoutMillis(long timeoutMillis);

    String getDeviceName();

    long getLastUpdated();

    String getVersion();

    String getCountryCode();

    void setLocked(boolean isLocked) throws Throwable;

}
