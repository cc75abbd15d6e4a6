package androidx.constraintlayout.core.state;

/**
 * The one shared instance (INSTANCE) that InsertAdCallback holds and checks before it stores a new
 * interstitial ad; it carries no state.
 */
public final class InsertAdState {
    public static final InsertAdState INSTANCE = new InsertAdState();

    private InsertAdState() {
    }
}
