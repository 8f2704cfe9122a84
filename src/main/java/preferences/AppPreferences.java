package preferences;

/**
 * Flags of the running app that the sign-up, verification and tutorial screens hand on to each
 * other. Held in memory for the life of the process.
 */
public final class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();

    private boolean loggedIn;
    private boolean pendingFlag;
    private boolean authCompleted;
    private boolean flag;
    private boolean userRegistered;
    private boolean needVerification;
    private boolean notificationAccessGranted;
    private boolean phoneAuthenticated;
    private boolean exitRequested;
    private boolean tutorialCompleted;
    private boolean showTutorial;

    private AppPreferences() {
    }

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }

    public void setAuthCompleted(boolean authCompleted) {
        this.authCompleted = authCompleted;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setUserRegistered(boolean userRegistered) {
        this.userRegistered = userRegistered;
    }

    public void setNeedVerification(boolean needVerification) {
        this.needVerification = needVerification;
    }

    public boolean isNotificationAccessGranted() {
        return notificationAccessGranted;
    }

    /** The phone's identity checked: the main tab screen then loads the user of that phone (its reload). */
    public void setPhoneAuthenticated(boolean phoneAuthenticated) {
        this.phoneAuthenticated = phoneAuthenticated;
        state.AppStateFlags.getInstance().setReloadRequested(phoneAuthenticated);
    }

    public void setExitRequested(boolean exitRequested) {
        this.exitRequested = exitRequested;
    }

    public boolean getTutorialCompleted() {
        return tutorialCompleted;
    }

    public void setTutorialCompleted(boolean tutorialCompleted) {
        this.tutorialCompleted = tutorialCompleted;
    }

    public boolean getShowTutorial() {
        return showTutorial;
    }

    public void setShowTutorial(boolean showTutorial) {
        this.showTutorial = showTutorial;
    }
}
