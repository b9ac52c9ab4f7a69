// Stand-in for Crashlytics' report-file filter of CrashlyticsReportPersistence (firebase-crashlytics is not served): accepts the files of one session.
package s7;

import java.io.File;
import java.io.FilenameFilter;

public final class b_2 implements FilenameFilter {
    private final String sessionId;

    public b_2(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
