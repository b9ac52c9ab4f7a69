package d1;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class k_2<T> extends x_2 {

    public k_2(t_2 database) {
        super(database);
    }

    /**
     * Binds, runs C4, then frees the shared statement. On any error d(stmt) runs and the error is
     * rethrown, so the release below is skipped.
     */
    public final void f(T entity) {
        SupportSQLiteStatement stmt = a();
        try {
            e(stmt, entity);
            stmt.executeInsert();
        } catch (Throwable error) {
            d(stmt);
            throw error;
        }
        // Marks the shared statement as free again.
        if (stmt == c) {
            a.set(false);
        }
    }

    /**
     * Works like f, but returns the value from C4.
     */
    public final long g(T entity) {
        SupportSQLiteStatement stmt = a();
        long id;
        try {
            e(stmt, entity);
            id = stmt.executeInsert();
        } catch (Throwable error) {
            d(stmt);
            throw error;
        }
        if (stmt == c) {
            a.set(false);
        }
        return id;
    }

    public abstract void e(SupportSQLiteStatement statement, T entity);

}
