// Stand-in for datatransport's SQLiteEventStore (transport-runtime is not served): an event store over one SQLite database with transport_contexts, events and event_metadata tables.
package o4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class p_2 {
    public static final g4.a_2 v = new g4.a_2("proto");

    public final EventStoreConfig u;
    private final SQLiteDatabase database;

    public p_2(SQLiteDatabase database, EventStoreConfig config) {
        this.database = database;
        this.u = config;
    }

    public SQLiteDatabase b() {
        return database;
    }

    /** The row id of the transport context's backend, or null when it has none. */
    public Long c(SQLiteDatabase db, j4.h_2 transportContext) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ?",
                new String[]{transportContext.a}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Applies the function to the cursor and closes the cursor. */
    public static <T> T f(Cursor cursor, b_2<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface b_2<T, U> {
        U apply(T input);
    }

    /** One metadata row of an event: name a, value b. */
    public static final class c_2 {
        public final String a;
        public final String b;

        public c_2(String name, String value, Object unused) {
            this.a = name;
            this.b = value;
        }
    }

    public static final class EventStoreConfig {
        private final int loadBatchSize;

        public EventStoreConfig(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int c() {
            return loadBatchSize;
        }
    }
}
