/*
 * Initializer that opens a named file from the app's assets, wraps it in a StreamProvider and
 * registers that provider with ProviderRegistry. The Context and asset name are fixed at
 * construction, and all the work happens when initialize() is called.
 */
package assets;

import android.content.Context;

import provider.Initializer;
import provider.ProviderRegistry;
import provider.StreamProvider;

import java.io.IOException;
import java.io.InputStream;

final class AssetLoader extends Initializer {
    private final Context context;
    private final String assetName;

    AssetLoader(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    protected void initialize() {
        InputStream stream = null;
        StreamProvider provider;
        try {
            stream = context.getAssets().open(assetName);
            provider = new StreamProvider(stream);
        } catch (IOException error) {
            // A missing or unreadable asset is turned into an unchecked exception that names the
            // asset and keeps the IOException as its cause.
            throw new IllegalStateException(assetName + " missing from assets", error);
        } finally {
            // The stream is closed whether or not StreamProvider construction succeeded, and a
            // failure while closing is ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) { /* quiet */ }
            }
        }
        // Reached only when both the open and the StreamProvider construction completed without
        // throwing; otherwise nothing is registered.
        ProviderRegistry.register(provider);
    }
}
