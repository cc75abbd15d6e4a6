package core;

import kotlin.coroutines.CoroutineContext;

/**
 * The key under which a coroutine context marks an undispatched start; CrashLogger asks the
 * context for it.
 */
public final class UndispatchedMarker implements CoroutineContext.Key<CoroutineContext.Element> {
    public static final UndispatchedMarker INSTANCE = new UndispatchedMarker();

    private UndispatchedMarker() {
    }
}
