package appstate;

/**
 * Process-wide state of the app's start: set once the splash screen is done.
 */
public final class AppState {
    private static final AppState INSTANCE = new AppState();

    private volatile boolean splashFinished;

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }

    public void setSplashFinished(boolean splashFinished) {
        this.splashFinished = splashFinished;
    }
}
