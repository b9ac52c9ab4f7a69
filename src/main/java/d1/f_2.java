package d1;

import java.io.IOException;
import java.util.Objects;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class f_2 implements SupportSQLiteOpenHelper, i_2 {

    public SupportSQLiteOpenHelper r;

    public f_2.a_2 s;

    public abstract static class a_2 implements SupportSQLiteDatabase {
    }

    // Always ends by throwing a NullPointerException.
    @Override
    public void close() {
        try {
            try {
                if (false) {
                    throw (IOException) null;
                }
                throw null;
            } catch (IOException e) {
                throw e;
            }
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable, checked or not, leave a method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // Throws NullPointerException whether or not s is set, so z4 never returns.
        Objects.requireNonNull(s);
        throw null;
    }

    @Override
    public SupportSQLiteOpenHelper a() {
        return r;
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return getWritableDatabase();
    }

    @Override
    public String getDatabaseName() {
        return r.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        r.setWriteAheadLoggingEnabled(enabled);
    }

    /**
     * The generic cast hides a checked exception from the compiler. The return type only lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
