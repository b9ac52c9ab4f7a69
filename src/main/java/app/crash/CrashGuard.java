package app.crash;

import com.facebook.FacebookSdk;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Records throwables swallowed by guarded code and remembers the
 * objects they were reported for.
 */
public final class CrashGuard {

    /** Set externally; while false, {@link #report} does nothing. */
    public static boolean enabled;

    /**
     * Weak keys drop an entry once its target is garbage collected, so tracking never keeps an
     * object alive. Equal objects share one entry.
     */
    public static final Set<Object> trackedObjects =
            Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Adds the target to the tracked objects and, when a context is
     * available, logs the throwable and saves a CrashShield report.
     */
    public static final void report(Throwable t, Object target) {
        // While disabled, nothing is tracked, logged or saved.
        if (!enabled) {
            return;
        }
        trackedObjects.add(target);
        // Without a context, only tracking happens; no log line or report is written.
        if (FacebookSdk.isInitialized()) {
            ExceptionAnalyzer.execute(t);
            InstrumentData.Type kind = InstrumentData.Type.CrashShield;
            InstrumentData.Builder.build(t, kind).save();
        }
    }

    /** True if the object was passed to {@link #report} and has not been
     *  garbage collected since. */
    public static final boolean isTracked(Object target) {
        return trackedObjects.contains(target);
    }
}
