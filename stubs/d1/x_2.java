// Stand-in for androidx.room.SharedSQLiteStatement: room-runtime keeps the lock and statement fields that d1.k_2 reads (a, c) private.
package d1;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class x_2 {
    /** True while the shared statement c is handed out. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final t_2 b;
    public volatile SupportSQLiteStatement c;

    public x_2(t_2 database) {
        this.b = database;
    }

    /** The SQL this statement runs. */
    public abstract String createQuery();

    /** The shared statement, compiled once, while it is free; otherwise a statement of its own. */
    public SupportSQLiteStatement a() {
        b.assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = b.compileStatement(createQuery());
            }
            return c;
        }
        return b.compileStatement(createQuery());
    }

    /** Frees the shared statement when it is the one given back. */
    public void d(SupportSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
