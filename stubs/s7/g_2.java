// Stand-in for Crashlytics' CrashlyticsReportPersistence (firebase-crashlytics is not served): its three report folders and file listing.
package s7;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class g_2 {
    public final File c;
    public final File d;
    public final File e;

    public g_2(File reports, File priorityReports, File nativeReports) {
        this.c = reports;
        this.d = priorityReports;
        this.e = nativeReports;
    }

    /** The folder's files that the filter accepts; none when the folder can't be listed. */
    public static List<File> e(File folder, FilenameFilter filter) {
        File[] files = folder.listFiles(filter);
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    /** The lists joined in order into one list. */
    @SafeVarargs
    public static List<File> a(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
