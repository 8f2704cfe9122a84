package state;

/**
 * Requests that another screen leaves for the main tab screen, which acts on each one when it
 * resumes and then clears it.
 */
public final class AppStateFlags {
    private static final AppStateFlags INSTANCE = new AppStateFlags();

    private volatile boolean finishRequested;
    private volatile boolean reloadRequested;
    private volatile boolean deviceCheckRequested;

    private AppStateFlags() {
    }

    public static AppStateFlags getInstance() {
        return INSTANCE;
    }

    public boolean isFinishRequested() {
        return finishRequested;
    }

    public void setFinishRequested(boolean finishRequested) {
        this.finishRequested = finishRequested;
    }

    public boolean isReloadRequested() {
        return reloadRequested;
    }

    public void setReloadRequested(boolean reloadRequested) {
        this.reloadRequested = reloadRequested;
    }

    public boolean isDeviceCheckRequested() {
        return deviceCheckRequested;
    }

    public void setDeviceCheckRequested(boolean deviceCheckRequested) {
        this.deviceCheckRequested = deviceCheckRequested;
    }
}
