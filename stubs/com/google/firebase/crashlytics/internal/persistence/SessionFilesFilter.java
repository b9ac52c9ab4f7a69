// Stand-in for Crashlytics' report-file filter of CrashlyticsReportPersistence (firebase-crashlytics is not served): accepts the files of one session.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class SessionFilesFilter implements FilenameFilter {
    private final String sessionId;

    public SessionFilesFilter(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
