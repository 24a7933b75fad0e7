package app.config;

/** The app's name and package, set by VideoListActivity for the rate prompt and its buttons. */
public final class AppInfo {
    public static String appName;
    public static String packageName;

    private AppInfo() {
    }
}
