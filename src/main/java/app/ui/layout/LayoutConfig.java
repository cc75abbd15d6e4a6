package app.ui.layout;

/**
 * What a pull-to-refresh layout hands out through ConfigProvider.getConfig(): the settings of its
 * content. Nothing in the app reads a member of it.
 */
public interface LayoutConfig {
}
