/*
 * Database callback that reports whether the events table holds at least one row for the store and
 * transport context it captures. The only constructor sets kind 1, so apply takes that path. Its
 * kind 0 branch would instead run an SQL string from s with bind arguments from t.
 */
package d1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;

public final class e_2 implements Function, o4.SQLiteEventStore.Function {
    // Selects which wrapped callback this instance performs.
    public final int kind;
    public final Object s;
    /**
     * Second captured value: the transport context for kind 1, or bind arguments for kind 0.
     */
    public final Object t;

    /**
     * Sets kind to 1, so apply takes its default branch.
     */
    public e_2(o4.SQLiteEventStore store, TransportContext transportContext) {
        kind = 1;
        this.s = store;
        this.t = transportContext;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                {
                    String sql = (String) this.s;
                    Object[] bindArgs = (Object[]) this.t;
                    ((SupportSQLiteDatabase) input).execSQL(sql, bindArgs);
                    return null;
                }
            default:
                {
                    o4.SQLiteEventStore store = (o4.SQLiteEventStore) this.s;
                    TransportContext transportContext = (TransportContext) this.t;
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    Encoding encoding = o4.SQLiteEventStore.PROTOBUF_ENCODING;
                    // With no stored id for the context, no query runs and the answer is false.
                    Long contextId = store.getTransportContextId(database, transportContext);
                    Boolean hasEvents;
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // The query runs through store.getDb(); because of LIMIT 1, moveToNext is
                        // true exactly when some event row carries this context id.
                        Cursor cursor = store.getDb()
                                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});
                        try {
                            hasEvents = cursor.moveToNext();
                        } finally {
                            // Closing in finally releases the cursor even if moveToNext throws.
                            cursor.close();
                        }
                    }
                    return hasEvents;
                }
        }
    }
}
