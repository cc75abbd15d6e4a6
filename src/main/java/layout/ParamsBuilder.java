package layout;

/**
 * What a pull-to-refresh layout hands its header and footer when it sets them up
 * (LayoutListener.onInitialized). The views here use nothing of it.
 */
public interface ParamsBuilder {
}
