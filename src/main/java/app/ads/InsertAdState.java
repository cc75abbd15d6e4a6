package app.ads;

/**
 * The one shared instance (INSTANCE) that InsertAdCallback holds; it carries no state.
 */
public final class InsertAdState {
    public static final InsertAdState INSTANCE = new InsertAdState();

    private InsertAdState() {
    }
}
