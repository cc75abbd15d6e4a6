package com.galsavel.gameapp.event;

/**
 * EventBus event of a login-state change; object is what the sender attaches to it.
 */
public class EventBusForIsLoginData {
    private final Object object;

    public EventBusForIsLoginData(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
