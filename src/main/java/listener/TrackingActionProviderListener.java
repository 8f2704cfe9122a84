package listener;

/**
 * What the tracking screen's menu (util.TrackingActionProvider) asks of the screen that shows it.
 */
public interface TrackingActionProviderListener {
    void sharingShortUrl();

    void startModifyActivity();

    void pegItem();

    boolean isPegItem();
}
