// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (firebase-crashlytics is not served): holds the native component once it is provided.
package k7;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>(null);
}
