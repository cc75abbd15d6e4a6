package event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's name for the event bus: hands on to the served EventBus's default instance, so that
 * screens registered here and events posted anywhere in the app meet on one bus.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
