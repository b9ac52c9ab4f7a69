// Stand-in for Crashlytics' CrashlyticsReportPersistence (firebase-crashlytics is not served): its three report folders and file listing.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CrashlyticsReportPersistence {
    public final File reportsDirectory;
    public final File priorityReportsDirectory;
    public final File nativeReportsDirectory;

    public CrashlyticsReportPersistence(File reports, File priorityReports, File nativeReports) {
        this.reportsDirectory = reports;
        this.priorityReportsDirectory = priorityReports;
        this.nativeReportsDirectory = nativeReports;
    }

    /** The folder's files that the filter accepts; none when the folder can't be listed. */
    public static List<File> getFilesInDirectory(File folder, FilenameFilter filter) {
        File[] files = folder.listFiles(filter);
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    /** The lists joined in order into one list. */
    @SafeVarargs
    public static List<File> combineReportFiles(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
