package listener;

import java.util.ArrayList;

/** Progress of a background gathering run, reported by ChameleonWrapper. */
public interface ShopWebViewListener {
    /** The run ended without a result. */
    void onStop();

    /** The run's status code changed (login failed, gathering, gathering success...). */
    void onStatusChanged(int status);

    /** The purchases gathered by the run. */
    void onGatheringResult(ArrayList purchaseInfoList);
}
