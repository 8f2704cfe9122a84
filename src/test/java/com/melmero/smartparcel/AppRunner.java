package com.melmero.smartparcel;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Runs a test under the manifest's application class as a device starts it: the manifest's content providers are
 * installed before Application.onCreate (androidx.startup's provider starts WorkManager, which the app class uses),
 * and the package has a signing certificate (self-signed, not the debug one), which the app class reads.
 * Plain RobolectricTestRunner does neither.
 */
public class AppRunner extends RobolectricTestRunner {
    private AndroidSandbox sandbox;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void configureSandbox(Sandbox sandbox, FrameworkMethod method) {
        super.configureSandbox(sandbox, method);
        this.sandbox = (AndroidSandbox) sandbox;
        installContentProviders(true);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        super.finallyAfterTest(method);
        installContentProviders(false);
    }

    private void installContentProviders(boolean install) {
        ReflectionHelpers.callInstanceMethod(sandbox.getTestEnvironment(), "setInstallContentProviders",
                ClassParameter.from(boolean.class, install));
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        return new Class<?>[] {SignedPackageManager.class};
    }

    /** The installed package with a signing certificate. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class SignedPackageManager extends ShadowApplicationPackageManager {
        private static final String CERTIFICATE = "MIIBVDCB/KADAgECAgkA5nWSBRR4QI8wCgYIKoZIzj0EAwIwHjEcMBoGA1UEAxMTUm9ib2xlY3RyaWMgcGFja2FnZTAgFw0yNjEyMTkwNzM2NDdaGA8yMTI2MTEyNTA3MzY0N1owHjEcMBoGA1UEAxMTUm9ib2xlY3RyaWMgcGFja2FnZTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABNj6qheVgInT7czfBanA7xWD/UneLgNvr1fxFJDvzJInkWRNLIT7vNohCZgCGo9+Q69pDKMSGdBRnvHDzwbfr+qjITAfMB0GA1UdDgQWBBShIt55Z3bymK/bimXiriu3ArspcTAKBggqhkjOPQQDAgNHADBEAiADnSDyI6ZI/nmJhydy7i1bnhN8k/F38i6cji7ovUqxxAIgIeEAAkGcVO2llVpqDbVr633Ke3bDgXs7QV+JSBQK73M=";

        @Implementation
        @Override
        protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
            PackageInfo info = super.getPackageInfo(packageName, flags);
            if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null) {
                info.signatures = new Signature[] {new Signature(Base64.decode(CERTIFICATE, Base64.DEFAULT))};
            }
            return info;
        }
    }
}
