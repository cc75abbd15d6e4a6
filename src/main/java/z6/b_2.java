package z6;

import org.greenrobot.eventbus.EventBus;

/**
 * The event bus under its shrunk name: b() is the default bus, f asks whether a subscriber is
 * registered, k registers, m unregisters and g posts an event. Each hands on to the served
 * EventBus's default instance.
 */
public final class b_2 {
    private static final b_2 DEFAULT = new b_2();

    private b_2() {
    }

    public static b_2 b() {
        return DEFAULT;
    }

    public boolean f(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void k(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void m(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void g(Object event) {
        EventBus.getDefault().post(event);
    }
}
