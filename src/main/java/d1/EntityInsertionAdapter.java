package d1;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds, runs executeInsert, then frees the shared statement. On any error release(stmt) runs and the error is
     * rethrown, so the release below is skipped.
     */
    public final void insert(T entity) {
        SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable error) {
            release(stmt);
            throw error;
        }
        // Marks the shared statement as free again.
        if (stmt == this.stmt) {
            lock.set(false);
        }
    }

    /**
     * Works like insert, but returns the value from executeInsert.
     */
    public final long insertAndReturnId(T entity) {
        SupportSQLiteStatement stmt = acquire();
        long id;
        try {
            bind(stmt, entity);
            id = stmt.executeInsert();
        } catch (Throwable error) {
            release(stmt);
            throw error;
        }
        if (stmt == this.stmt) {
            lock.set(false);
        }
        return id;
    }

    public abstract void bind(SupportSQLiteStatement statement, T entity);

}
