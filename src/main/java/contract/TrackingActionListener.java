package contract;

import listener.TrackingActionProviderListener;

/** The tracking screen's name for the listener its menu (util.TrackingActionProvider) calls. */
public interface TrackingActionListener extends TrackingActionProviderListener {
}
