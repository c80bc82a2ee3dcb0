/*
 * Stand-in for the mobile-keys SDK's NetworkParameters (the SDK is in no registry): the socket
 * timeouts of network reader sessions, in milliseconds.
 */
package com.assaabloy.mobilekeys.api.network;

public final class NetworkParameters {

    private final int connectionTimeout;
    private final int packetTimeout;

    public NetworkParameters(int connectionTimeout, int packetTimeout) {
        this.connectionTimeout = connectionTimeout;
        this.packetTimeout = packetTimeout;
    }

    public int connectionTimeout() {
        return connectionTimeout;
    }

    public int packetTimeout() {
        return packetTimeout;
    }
}
