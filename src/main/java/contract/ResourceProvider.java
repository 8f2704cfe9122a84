package contract;

import android.content.Context;

/** What the tracking screen's view model reads through its screen: the context and its strings. */
public interface ResourceProvider {
    Context getContext();

    String getString(int resource);
}
