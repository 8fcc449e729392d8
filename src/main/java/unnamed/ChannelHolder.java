package unnamed;

/** The app's colour scheme, resolved from the theme setting and the system night mode. */
public enum ChannelHolder {
    LIGHT,
    DARK,
    RED
}
