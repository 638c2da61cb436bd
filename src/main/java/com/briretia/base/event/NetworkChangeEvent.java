package com.briretia.base.event;

/**
 * Posted on every connectivity broadcast with the state at that moment.
 */
public class NetworkChangeEvent {
    public final boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
