package app.model.tier;

/**
 * The states of a pull-to-refresh layout (com.android.widget.refresh): pulling, released, working
 * and finishing, for the header (refresh) and the footer (load more). The flags tell which end a
 * state belongs to and whether the user is dragging, the end is opening or finishing.
 */
public enum RefreshState {
    None(0, false, false, false),
    PullDownToRefresh(1, true, false, false),
    PullUpToLoad(2, true, false, false),
    PullDownCanceled(1, false, false, false),
    PullUpCanceled(2, false, false, false),
    ReleaseToRefresh(1, true, false, false),
    ReleaseToLoad(2, true, false, false),
    RefreshReleased(1, false, false, false),
    LoadReleased(2, false, false, false),
    Refreshing(1, false, true, false),
    Loading(2, false, true, false),
    RefreshFinish(1, false, false, true),
    LoadFinish(2, false, false, true);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isDragging;
    public final boolean isOpening;
    public final boolean isFinishing;

    /**
     * role 1 is the header, 2 the footer, 0 neither.
     */
    RefreshState(int role, boolean dragging, boolean opening, boolean finishing) {
        this.isHeader = role == 1;
        this.isFooter = role == 2;
        this.isDragging = dragging;
        this.isOpening = opening;
        this.isFinishing = finishing;
    }
}
