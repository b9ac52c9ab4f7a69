/*
 * Open helper that wraps another SupportSQLiteOpenHelper held in delegateOpenHelper and exposes it
 * through getDelegate. Database-name lookup and write-ahead-logging settings pass straight to the
 * delegate. Both database getters go through getWritableDatabase, which consults autoClosingDb.
 * The type of autoClosingDb is an abstract nested class that declares no members of its own.
 */
package d1;

import java.io.IOException;
import java.util.Objects;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AutoClosingRoomOpenHelper implements SupportSQLiteOpenHelper, DelegatingOpenHelper {

    /**
     * Must be set before getDatabaseName or setWriteAheadLoggingEnabled is called, since both
     * dereference it without a null check.
     */
    public SupportSQLiteOpenHelper delegateOpenHelper;

    public AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase autoClosingDb;

    public abstract static class AutoClosingSupportSQLiteDatabase implements SupportSQLiteDatabase {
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
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // Throws NullPointerException whether or not autoClosingDb is set, so it never returns.
        Objects.requireNonNull(autoClosingDb);
        throw null;
    }

    @Override
    public SupportSQLiteOpenHelper getDelegate() {
        return delegateOpenHelper;
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // Readable and writable requests are not told apart: this returns whatever the writable
        // getter does.
        return getWritableDatabase();
    }

    @Override
    public String getDatabaseName() {
        return delegateOpenHelper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegateOpenHelper.setWriteAheadLoggingEnabled(enabled);
    }

    /**
     * Casting to the type variable lets a checked Throwable leave close without a throws clause;
     * the cast is erased, so it performs no check at runtime.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
