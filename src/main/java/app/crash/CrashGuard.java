package app.crash;

import com.facebook.c_2;

import app.report.AnrReport;
import app.report.ThrowableLogger;
import app.sdk.AppContextHolder;
import app.sdk.SdkSettings;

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
        HashSet<c_2> behaviors = SdkSettings.behaviors;
        // Without a context, only tracking happens; no log line or report is written.
        if (AppContextHolder.hasContext()) {
            ThrowableLogger.log(t);
            AnrReport.Kind kind = AnrReport.Kind.CrashShield;
            new AnrReport(t, kind, null).save();
        }
    }

    /** True if the object was passed to {@link #report} and has not been
     *  garbage collected since. */
    public static final boolean isTracked(Object target) {
        return trackedObjects.contains(target);
    }
}
