/*
 * Offers three one-line callbacks: a function from a database to its path, an extractor for the
 * installer's name used in library version reporting, and a Crashlytics JSON report parser. The
 * shared instances r, s and t behave the same, because the constructor discards its argument.
 */
package d1;

import android.content.Context;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.io.IOException;

public final class d_2 implements Function, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser {

    public static final d_2 r = new d_2(0);

    public static final d_2 s = new d_2(1);

    public static final d_2 t = new d_2(2);

    public d_2(int kind) {
    }

    @Override
    public Object apply(Object input) {
        return ((SupportSQLiteDatabase) input).getPath();
    }

    @Override
    public String extract(Object object) {
        Context context = (Context) object;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // No recorded installer yields an empty string; otherwise "my store/app" becomes
        // "my_store_app".
        return installerPackageName != null ? safeValue(installerPackageName) : "";
    }

    @Override
    public Object parse(JsonReader source) throws IOException {
        // An IOException from the reader passes to the caller.
        return CrashlyticsReportJsonTransform.parseJson(source);
    }

    /**
     * The installer name as FirebaseCommonRegistrar reports it (its own safeValue is private):
     * spaces and slashes become underscores.
     */
    private static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
