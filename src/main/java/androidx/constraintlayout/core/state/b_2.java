package androidx.constraintlayout.core.state;

/**
 * The one shared instance (u) that InsertAdCallback holds and checks before it stores a new
 * interstitial ad; it carries no state.
 */
public final class b_2 {
    public static final b_2 u = new b_2();

    private b_2() {
    }
}
